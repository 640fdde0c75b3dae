/*
 * Implements PlayInfo for InfoNews items, mapping the video address to the item's play URL and the
 * thumbnail to its image URL; any other argument, including null, yields an empty string.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.fenlelia.vip.hxty1.data.InfoNews;

/**
 * 资讯视频播放信息类
 */
public class InfoPlayInfo implements PlayInfo {
    @Override
    public String getVideoUrl(Object o) {
        if (o != null && o instanceof InfoNews)
            return ((InfoNews) o).getPlayUrl();
        else
            return "";
    }

    @Override
    public String getTitle(Object o) {
        if (o != null && o instanceof InfoNews)
            return ((InfoNews) o).getTitle();
        else
            return "";
    }

    @Override
    public String getThumbUrl(Object o) {
        if (o != null && o instanceof InfoNews)
            return ((InfoNews) o).getImgUrl();
        else
            return "";
    }
}
