package com.fenlelia.vip.hxty1.ui.community.data;

import com.fenlelia.vip.common.data.bean.ResponseListBean;
import com.fenlelia.vip.hxty1.data.CommunityPost;

/**
 * 社区帖子列表
 */
public class CommunityPostBean extends ResponseListBean<CommunityPost> {
}
