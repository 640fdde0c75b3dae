package com.fenlelia.vip.common.base.template;

/**
 * Base of the data beans that the item template screens show.
 */
public class BaseBean {
}
