/*
 * ResponseListBean specialised to String elements; declares nothing of its own.
 */
package com.fenlelia.vip.anchor;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class AnchorRecordBeanList  extends ResponseListBean<String> {
}
