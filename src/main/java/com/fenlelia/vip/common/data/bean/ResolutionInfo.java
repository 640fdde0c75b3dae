/*
 * Describes one playable stream: a resolution type, a video format and its URL, plus a sort key
 * and a float-window flag. The TYPE_ and FORMAT_ constants supply string values for the first two
 * fields, and compareTo orders instances by sort alone, so a list of them can be sorted.
 */
package com.fenlelia.vip.common.data.bean;

public class ResolutionInfo implements Comparable<ResolutionInfo> {

    public static final String TYPE_ORI = "ori";
    public static final String TYPE_LD = "ld";
    public static final String TYPE_SD = "sd";
    public static final String TYPE_HD = "hd";
    public static final String TYPE_UD = "ud";
    public static final String FORMAT_RTMP = "rtmp";
    public static final String FORMAT_FLV = "flv";
    public static final String FORMAT_M3U8 = "m3u8";



    /**
     * 清晰度类型
     */
    private String resolutionType;
    /**
     * url 类型
     */
    private String videoFormat;

    /**
     * url
     */
    private String url;

    /**
     * This is the only field used by compareTo; it defaults to 0, so instances that are never
     * given a sort value tie with each other.
     */
    private int sort;

    /**
     * Not part of compareTo or toString.
     */
    private boolean isFromFloatWindow;

    public ResolutionInfo() {
    }

    public ResolutionInfo(String resolutionType, String videoFormat, String url) {
        this.resolutionType = resolutionType;
        this.videoFormat = videoFormat;
        this.url = url;
    }

    /**
     * Orders ascending by sort: 1 against 3 gives -1, 3 against 1 gives 1, and equal values give
     * 0. Type, format and URL are ignored, so different streams with the same sort compare as
     * equal.
     */
    @Override
    public int compareTo(ResolutionInfo o) {
        if (this.getSort() > o.getSort()) {
            return 1;
        } else if (this.getSort() < o.getSort()) {
            return -1;
        }

        return 0;
    }

    public String getResolutionType() {
        return resolutionType;
    }

    public int getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoFormat() {

        return videoFormat;
    }


    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        isFromFloatWindow = fromFloatWindow;
    }

    public void setResolutionType(String resolutionType) {
        this.resolutionType = resolutionType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    @Override
    public String toString() {
        return "ResolutionInfo{" +
                "resolutionType='" + resolutionType + '\'' +
                ", videoFormat='" + videoFormat + '\'' +
                ", url='" + url + '\'' +
                ", sort=" + sort +
                '}';
    }
}
