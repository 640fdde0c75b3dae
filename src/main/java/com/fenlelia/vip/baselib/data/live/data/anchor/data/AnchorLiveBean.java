/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.data;

public class AnchorLiveBean {
}
