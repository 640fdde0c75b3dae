package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * 此乃服务器返回的响应数据
 */

public class MaterialResponseData extends ResponseListBean<MaterialData> {
}
