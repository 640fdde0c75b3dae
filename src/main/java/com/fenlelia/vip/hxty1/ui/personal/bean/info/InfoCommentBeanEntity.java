package com.fenlelia.vip.hxty1.ui.personal.bean.info;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * 媒体号评论信息
 */
public class InfoCommentBeanEntity extends ResponseListBean<InfoCommentBean> {
}
