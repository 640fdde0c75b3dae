/*
 * Serializable response holding two HistoryFirstBean groups, all and cur, plus three value
 * strings. Getters return fields as stored, with no defaults for null, unlike the o-value getters
 * on HistoryMatchBean.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.io.Serializable;

public class HistoryTPResBean implements Serializable {

    /**
     * Both groups are null until set, so reading their list or counts needs a null check first.
     */
    private HistoryFirstBean all;
    private HistoryFirstBean cur;
    private String value0;
    private String value0ForType1;
    private String value0ForType2;

    public HistoryFirstBean getAll() {
        return all;
    }

    public HistoryFirstBean getCur() {
        return cur;
    }

    public String getValue0() {
        return value0;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public void setAll(HistoryFirstBean all) {
        this.all = all;
    }

    public void setCur(HistoryFirstBean cur) {
        this.cur = cur;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }
}
