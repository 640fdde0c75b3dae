/*
 * Supplies a player with the video address, title and thumbnail of a CommunityPost, where the
 * thumbnail is the post's image URL; null or any object that is not a CommunityPost yields an
 * empty string.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.fenlelia.vip.hxty1.data.CommunityPost;

/**
 * 社区视频播放信息类
 */
public class CommunityPlayInfo implements PlayInfo {
    @Override
    public String getVideoUrl(Object o) {
        if (o != null && o instanceof CommunityPost)
            return ((CommunityPost) o).getVideoUrl();
        else
            return "";
    }

    @Override
    public String getTitle(Object o) {
        if (o != null && o instanceof CommunityPost)
            return ((CommunityPost) o).getTitle();
        else
            return "";
    }

    @Override
    public String getThumbUrl(Object o) {
        if (o != null && o instanceof CommunityPost)
            return ((CommunityPost) o).getImgUrl();
        else
            return "";
    }
}
