/*
 * Groups the string codes for each kind of reportable content. Most sources pair a post code with
 * a comment code, but the microvideo and dynamic sources only have comment codes.
 */
package com.fenlelia.vip.common.data.bean;

/**
 * 举报的类型
 */
public class InspectionType {
    public static String HEADLINE_POST = "headline_post"; // 投稿资讯
    public static String HEADLINE_COMMENT = "headline_comment"; // 投稿资讯的评论
    public static String MATERIAL_POST = "material_post"; // 有料动态
    public static String MATERIAL_COMMENT = "material_comment"; // 有料动态评论
    public static String CMS_POST = "cms_post";// 投稿网站
    public static String CMS_COMMENT = "cms_comment";// 投稿网站评论
    public static String MICROVIDEO_COMMENT = "microvideo_comment";// 视频话题评论
    public static String DYNAMIC_COMMENT = "dynamic_comment";// 动态评论
}
