/*
 * Same as InfoPlayInfo except the video address, which is passed through the VideoUrlProxy built
 * on the app context; title and thumbnail are inherited unchanged.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.data.InfoNews;

import video.VideoUrlProxy;

/**
 * 资讯视频播放信息类，播放地址经代理转换
 */
public class InfoPlayInfoCache extends InfoPlayInfo {
    @Override
    public String getVideoUrl(Object o) {
        if (o != null && o instanceof InfoNews)
            return VideoUrlProxy.getInstance(ResourceUtils.getAppContext()).getProxyUrl(((InfoNews) o).getPlayUrl());
        else
            return "";
    }
}
