package com.fenlelia.vip.anchor;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * 主播回放响应bean
 */
public class AnchorRecordResponse extends ResponseListBean<AnchorRecordGroup> {
}
