/*
 * Reads a video URL, title and thumbnail from an untyped data item.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

/**
 * 视频播放信息接口
 */

public interface PlayInfo {

    String getVideoUrl(Object data);

    String getTitle(Object data);

    String getThumbUrl(Object data);
}
