package com.fenlelia.vip.hxty1.data;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

import java.io.Serializable;

/**
 * A page of a news article's comments as the comments request returns it.
 */
public class CommentList extends ResponseListBean<CommitBean> implements Serializable {
}
