/*
 * Holds four lists of league filters, one per category named in the field comments. Each getter
 * runs its list through ValueUtils.emptyIfNull, so callers can iterate without a null check of
 * their own as long as that helper returns a list.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

/**
 * 情报管理-情报筛选组
 */

public class MaterialFilterGroup {
    private List<MaterialFilter> all; // 所有赛事
    private List<MaterialFilter> five; // 顶级赛事
    private List<MaterialFilter> hot; // 热门赛事
    private List<MaterialFilter> jc; // 竞彩赛事

    public List<MaterialFilter> getAll() {
        return ValueUtils.emptyIfNull(all);
    }

    public List<MaterialFilter> getFive() {
        return ValueUtils.emptyIfNull(five);
    }

    public List<MaterialFilter> getHot() {
        return ValueUtils.emptyIfNull(hot);
    }

    public List<MaterialFilter> getJc() {
        return ValueUtils.emptyIfNull(jc);
    }

    /**
     * Each setter stores the list reference as passed; a null argument is only masked later, when
     * the getter reads it.
     */
    public void setAll(List<MaterialFilter> all) {
        this.all = all;
    }

    public void setFive(List<MaterialFilter> five) {
        this.five = five;
    }

    public void setHot(List<MaterialFilter> hot) {
        this.hot = hot;
    }

    public void setJc(List<MaterialFilter> jc) {
        this.jc = jc;
    }

}
