/*
 * Holds the comment, like and share counts and the like flag for one item, either set directly or
 * filled by Gson under the same keys.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

public class InfoFunctionItemData {

    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("isLike")
    public boolean isLike;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("shareCount")
    public int shareCount;

    public InfoFunctionItemData() {

    }

    /**
     * Arguments run comment count, like count, share count, then the flag, which is not the order
     * the fields are declared in.
     */
    public InfoFunctionItemData(int commentCount, int likeCount, int shareCount, boolean isLike) {
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.isLike = isLike;
    }
}
