/*
 * Groups constants for live video playback: a value range for each quality tier, display labels,
 * URL formats, and codes for what triggered a source request. It also declares a callback for
 * quality changes.
 */
package com.fenlelia.vip.common.data.bean;

/**
 * 视频直播URL信息
 */
public class LiveVideo {

    /**
     * 各清晰度对应的取值区间
     */
    public static class Range {
        /**
         * The bounds are consecutive: each lower bound is one above the previous upper bound,
         * running from 0 up to Long.MAX_VALUE. The tier names match the ld, sd, hd and ud labels
         * in Definition.
         */
        public static final RangeL ld = new RangeL(0L, 90L);
        public static final RangeL sd = new RangeL(91L, 180L);
        public static final RangeL hd = new RangeL(181L, 350L);
        public static final RangeL ud = new RangeL(351L, Long.MAX_VALUE);
    }

    /**
     * 视频直播 清晰度
     */
    public static class Definition {
        public static final String ld = "流畅";
        public static final String sd = "标清";
        public static final String hd = "高清";
        public static final String ud = "蓝光";
        public static final String ori = "原画质";
        public static final String auto = "自动";
    }

    /**
     * 视频直播 链接格式
     */
    public static class Format {
        public static final String FORMAT_M3U8 = "m3u8";
        public static final String FORMAT_RTMP = "rtmp";
        public static final String FORMAT_FLV = "flv";
    }

    /**
     * 请求视频源 来源
     */
    public static class From {
        public static final int FROM_LOGIN = 0;
        public static final int FROM_MANUAL = 1;
        public static final int FROM_AUTO = 2;
    }

    public interface OnDefinitionChangeListener {
        /**
         * Receives the previous quality label and one of the From codes.
         */
        boolean onChange(String oldDefinition, int from);
    }
}
