/*
 * Typed list response whose items are FocusBean records; the item type is fixed through the
 * generic parameter of ResponseListBean.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class FocusListBean extends ResponseListBean<FocusListBean.FocusBean> {


    /**
     * Public mutable fields with no getters. When a value is absent, numeric fields default to 0
     * and string fields to null; rates are doubles, while counts are ints.
     */
    public static class FocusBean {

        public int continuousRed;
        public String createTime;
        public int fansAmount;
        public String headImgUrl;
        public int id;
        public boolean isAttention;
        public int informationCount;
        public int levelLabel;
        public int monthChampionCount;
        public double monthResponseRate;
        public int negativeNumber;
        public String nickname;
        public String personalDesc;
        public int platformLabel;
        public double quarterResponseRate;
        public int redNumber;
        public int userId;
        public double weekResponseRate;
        public int weekWin;
        public int weekNum;
        public int newCount;
        public int weekChampionCount;
    }

}
