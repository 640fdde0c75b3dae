/*
 * Gives ResponseListBean the concrete element type MaterialBuy for purchase list responses.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class MaterialBuyList extends ResponseListBean<MaterialBuy> {
}
