/*
 * Maps the numeric video-quality codes 1, 2 and 3 to display labels.
 */
package com.fenlelia.vip.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;

/**
 * @description 视频质量枚举 1：SD 标清；2：HD 高清；3：BHD 蓝光
 */

public enum VideoType {
    SD(1, "标清"),
    HD(2, "高清"),
    BHD(3, "蓝光");

    @SerializedName("index")
    private int index;
    @SerializedName("name")
    private String name;

    VideoType(int index, String itemName) {
        this.index = index;
        this.name = itemName;
    }

    /**
     * Linear scan over values(): name(2) returns "高清", and an unknown code such as 0 returns "".
     * This static overload differs from the inherited no-argument name(), which returns the
     * constant identifier such as "HD".
     */
    public static String name(int index) {
        VideoType[] videoTypes = VideoType.values();
        for (VideoType videoType : videoTypes) {
            if (videoType.getIndex() == index)
                return videoType.getName();
        }
        return "";
    }

    public int getIndex() {
        return index;
    }


    public String getName() {
        return name;
    }


}
