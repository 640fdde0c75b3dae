/*
 * Hot-feed row types: 0 hot circles, 1 best posts, 2 content posts.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

public class CommunityHotConstant {
    public static final int TYPE_HOT_CIRCLES = 0;// 热门圈子
    public static final int TYPE_BEST_POST = 1;// 精选
    public static final int TYPE_CONTENT_POST = 2;// 内容
}
