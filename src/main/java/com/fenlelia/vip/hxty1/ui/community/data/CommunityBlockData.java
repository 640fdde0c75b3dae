package com.fenlelia.vip.hxty1.ui.community.data;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

import java.io.Serializable;

/**
 * A page of a user's posting bans, as the banned-list request returns it.
 */
public class CommunityBlockData extends ResponseListBean<CommunityBlockBean> implements Serializable {
}
