/*
 * Recommendation data read by Gson: posts as CircleItem entries and authors as CommunityPostAuthor
 * entries, each list null when its key is absent.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.callback2.CircleItem;

/**
 * 推荐的数据请求 Bean
 */
public class CommunityRecommendBean {
    @SerializedName("postRecommends")
    public List<CircleItem> postRecommends;
    @SerializedName("postAuthorRecommends")
    public List<CommunityPostAuthor> postAuthorRecommends;

}
