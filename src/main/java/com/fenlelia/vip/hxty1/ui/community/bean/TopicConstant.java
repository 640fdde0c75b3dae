/*
 * Post type codes: 0 text, 1 image, 2 video.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

public class TopicConstant {

    public static final int TYPE_TOPIC_TEXT = 0;//文本

    public static final int TYPE_TOPIC_IMAGE = 1;//图片帖子

    public static final int TYPE_TOPIC_VIDEO = 2;//视频帖子

}
