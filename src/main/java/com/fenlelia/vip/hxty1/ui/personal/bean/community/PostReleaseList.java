package com.fenlelia.vip.hxty1.ui.personal.bean.community;

import com.fenlelia.vip.common.data.bean.ResponseListBean;
import com.fenlelia.vip.hxty1.data.CommunityPost;

/**
 * 个人中心发表帖子列表实体类
 */
public class PostReleaseList extends ResponseListBean<CommunityPost> {
}
