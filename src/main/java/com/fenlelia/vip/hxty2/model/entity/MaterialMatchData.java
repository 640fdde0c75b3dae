/*
 * Binds the generic ResponseListBean to MaterialMatch elements without adding members.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;
import com.fenlelia.vip.hxty2.entity.MaterialMatch;

public class MaterialMatchData extends ResponseListBean<MaterialMatch> {
}
