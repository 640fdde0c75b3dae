/*
 * Fixes ResponseListBean's generic parameter to AnchorInfo, giving a concrete type.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class AnchorResponse extends ResponseListBean<AnchorInfo> {

}
