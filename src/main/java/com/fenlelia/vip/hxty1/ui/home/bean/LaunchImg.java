/*
 * Models one launch-screen entry as read by Gson: ids, title, date strings, a file type, a jump
 * type with its target address, a sort value and a status. Two fields sit outside that server
 * shape: a Bitmap held in memory and a localPath string. This class stores the values as given and
 * does no parsing or checks.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class LaunchImg {

    /**
     * Codes for fileType. Any other number matches neither constant.
     */
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Codes for jumpType. They reuse the values 1 and 2 from the file-type constants, so a bare
     * number means nothing until you know which field it came from.
     */
    public static final int TYPE_JUMP_IMG_TEXT = 1;
    public static final int TYPE_JUMP_H5 = 2;
    public static final int TYPE_JUMP_OTHER = 3;




    @SerializedName("contentId")
    private String contentId;
    @SerializedName("endDate")
    private String endDate;
    //1、图片开机画面 2、视频开机画面
    @SerializedName("fileType")
    private int fileType;
    //图片地址
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    /**
     * A plain int, so an entry whose JSON omits sort reads as 0.
     */
    @SerializedName("sort")
    private int sort;
    /**
     * Kept as a raw string, like endDate. No date parsing or range check happens in this class.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;

    private Bitmap bitmap;

    /**
     * Gson can build instances through this constructor, leaving unset ints at 0 and strings null.
     */
    public LaunchImg() {
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getContentId() {
        return contentId;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFileType() {
        return fileType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getSort() {
        return sort;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared after the accessors but mapped like the other fields, under the JSON name
     * "localPath". It stays null until set or read in.
     */
    @SerializedName("localPath")
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
