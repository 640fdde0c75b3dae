package com.fenlelia.vip.user.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * Paged response of CommunityPostList items that also carries its own createdDate.
 */
public class CommunityPost extends ResponseListBean<CommunityPostList>{

    String createdDate;
}
