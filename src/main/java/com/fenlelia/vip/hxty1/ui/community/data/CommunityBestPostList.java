/*
 * Feed row holding the best-post list of CircleItem entries, read under bestPosts; its row type
 * starts as TYPE_BEST_POST (1) unless the JSON or setItemViewType replaces it.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import adapter.ListItem;

import app.callback2.CircleItem;

public class CommunityBestPostList implements ListItem {
    @SerializedName("itemViewType")
    private int itemViewType = CommunityHotConstant.TYPE_BEST_POST;
    @SerializedName("bestPosts")
    List<CircleItem> bestPosts;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public List<CircleItem> getBestPosts() {
        return bestPosts;
    }

    public void setBestPosts(List<CircleItem> bestPosts) {
        this.bestPosts = bestPosts;
    }
}
