/*
 * Adds an updateNum count to a ResponseListBean of InfoNews items; Gson reads it from the
 * updateNum key, and it stays 0 when the key is absent.
 */
package com.fenlelia.vip.hxty1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.data.bean.ResponseListBean;
import com.fenlelia.vip.hxty1.data.InfoNews;

public class InfoNewsList extends ResponseListBean<InfoNews> {
    @SerializedName("updateNum")
    private int updateNum;

    public int getUpdateNum() {
        return updateNum;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }
}
