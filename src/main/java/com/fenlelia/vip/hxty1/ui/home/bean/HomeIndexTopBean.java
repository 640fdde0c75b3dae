/*
 * A Gson-mapped feed item for the home page, with article text, counters, media fields, an author
 * in userBean and a list of HomeIndexImgBean images. It also implements Parcelable, writing 13
 * values in a fixed order that the Parcel constructor reads back in the same order. userBean and
 * imgList are not in that sequence, so after a Parcel round trip both are null. There is no public
 * no-arg constructor, so Gson builds instances without calling the Parcel constructor.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeIndexTopBean implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("preview")
    private String preview;
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * commentNumber is a String while commentCount below is an int, and the two are mapped from
     * separate JSON keys.
     */
    @SerializedName("commentNumber")
    private String commentNumber;
    @SerializedName("showType")
    private int showType;
    @SerializedName("appShowType")
    private int appShowType;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("userBean")
    private HomeIndexUserBean userBean;
    @SerializedName("imgList")
    private List<HomeIndexImgBean> imgList;

    /**
     * itemViewType is mapped from JSON like the other fields but can also be set by
     * setItemViewType, and the Parcel carries whichever value it holds.
     */
    @SerializedName("itemViewType")
    private int itemViewType;

    @SerializedName("hasFocus")
    private boolean hasFocus;

    /**
     * The read order (id, title, imgUrl, preview, commentNumber, showType, appShowType, mediaType,
     * playUrl, likeCount, commentCount, itemViewType, hasFocus) differs from the field declaration
     * order but must match writeToParcel exactly. Any mismatch shifts every later value into the
     * wrong field.
     */
    protected HomeIndexTopBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        preview = in.readString();
        commentNumber = in.readString();
        showType = in.readInt();
        appShowType = in.readInt();
        mediaType = in.readInt();
        playUrl = in.readString();
        likeCount = in.readInt();
        commentCount = in.readInt();
        itemViewType = in.readInt();
        // hasFocus travels as one byte, so any nonzero byte reads back as true.
        hasFocus = in.readByte() != 0;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * Android uses this static field to rebuild instances with createFromParcel and to allocate
     * null-filled arrays with newArray.
     */
    public static final Creator<HomeIndexTopBean> CREATOR = new Creator<HomeIndexTopBean>() {
        @Override
        public HomeIndexTopBean createFromParcel(Parcel in) {
            return new HomeIndexTopBean(in);
        }

        @Override
        public HomeIndexTopBean[] newArray(int size) {
            return new HomeIndexTopBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPreview() {
        return preview;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public int getShowType() {
        return showType;
    }

    public int getAppShowType() {
        return appShowType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPlayUrl() {
        return playUrl;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public HomeIndexUserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(HomeIndexUserBean userBean) {
        this.userBean = userBean;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<HomeIndexImgBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<HomeIndexImgBean> imgList) {
        this.imgList = imgList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved here, so the Parcel constructor must call readString or
        // readInt at the same positions.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.preview);
        dest.writeString(this.commentNumber);
        dest.writeInt(this.showType);
        dest.writeInt(this.appShowType);
        dest.writeInt(this.mediaType);
        dest.writeString(this.playUrl);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.itemViewType);
        // A boolean is written as byte 1 for true and 0 for false, which the constructor decodes
        // with != 0.
        dest.writeByte((byte) (this.hasFocus ? 1 : 0));
    }


}
