/*
 * Groups the string codes for circle post sort order and recommend-status filtering.
 */
package com.fenlelia.vip.circle.model.entity;

public interface Constants {

    /* 排序状态
     */
    interface Sort{
        /*回复排序*/
        String RESP = "0";
        /*发帖排序*/
        String POST = "1";
    }

    /* 推荐状态
     */
    interface RecommendStatus{
        /*普通*/
        String ALL = "0";
        /*精华*/
        String GOOD = "1";
    }
}
