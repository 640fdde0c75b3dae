/*
 * Serializable container that pairs one match's info with its odds list and its prophecy list. The
 * getters return the stored values unchanged, so each one is null until set.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;
import java.util.List;

public class BeforePublishDetailBean implements Serializable {

    private MatchInfoBean match;
    private List<OddInfoBean> ods;
    private List<ProBean> prophecyList;

    public MatchInfoBean getMatch() {
        return match;
    }

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public List<ProBean> getProphecyList() {
        return prophecyList;
    }

    public void setMatch(MatchInfoBean match) {
        this.match = match;
    }

    public void setOds(List<OddInfoBean> ods) {
        this.ods = ods;
    }

    public void setProphecyList(List<ProBean> prophecyList) {
        this.prophecyList = prophecyList;
    }

}
