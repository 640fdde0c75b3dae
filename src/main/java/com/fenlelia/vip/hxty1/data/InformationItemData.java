/*
 * Carries one news list item parsed from JSON by Gson, with public fields that callers read and
 * write directly. It can copy its comment count, like count and like state into a separate
 * InfoFunctionItemData.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.widget.multiview.NineGridImageInfo;

import java.util.List;

public class InformationItemData {
    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("gray")
    public boolean gray;
    @SerializedName("id")
    public String  id;
    @SerializedName("imgUrl")
    public String  imgUrl;
    @SerializedName("isLike")
    public boolean isLike;
    @SerializedName("isTop")
    public boolean isTop;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("mediaType")
    public int     mediaType;
    @SerializedName("newsImgs")
    public List<NineGridImageInfo> newsImgs;
    @SerializedName("playUrl")
    public String  playUrl;
    @SerializedName("preview")
    public String  preview;
    @SerializedName("showType")
    public int     showType;
    @SerializedName("title")
    public String  title;
    @SerializedName("userInfoData")
    public UserInfoData userInfoData;
    @SerializedName("webShareUrl")
    public String       webShareUrl;
    /**
     * Starts as true through the initializer, and Gson keeps that value when the key is absent
     * because it builds the object through the implicit no-argument constructor.
     */
    @SerializedName("showUser")
    public boolean      showUser =true;

    /**
     * Builds a new object on each call and copies three primitive values into it, so later changes
     * here never reach the returned object.
     */
    public InfoFunctionItemData toInfoFunctionItemData() {
        InfoFunctionItemData itemData = new InfoFunctionItemData();
        itemData.commentCount = commentCount;
        itemData.likeCount = likeCount;
        itemData.isLike = isLike;
        return itemData;
    }
}
