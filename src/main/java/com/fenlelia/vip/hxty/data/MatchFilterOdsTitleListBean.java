/*
 * Pairs a title with a list of FilterOdsBean entries. The constructor and setResultList store the
 * list reference itself, so later changes to the caller's list show through getResultList.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchFilterOdsTitleListBean {

    // 条件赔率 数据结构
    public MatchFilterOdsTitleListBean(String title, List<FilterOdsBean> resultList) {
        this.title = title;
        this.resultList = resultList;
    }

    @SerializedName("title")
    private String title;
    @SerializedName("resultList")
    private List<FilterOdsBean> resultList;

    public List<FilterOdsBean> getResultList() {
        return resultList;
    }

    public String getTitle() {
        return title;
    }

    public void setResultList(List<FilterOdsBean> resultList) {
        this.resultList = resultList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
