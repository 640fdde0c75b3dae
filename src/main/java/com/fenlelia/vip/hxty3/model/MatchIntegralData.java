/*
 * Bundles the data for a promotion bracket view: a list of promotion matches and a nested untyped
 * list named for lines; the getters return the stored lists themselves, so changes made through
 * them affect this object.
 */
package com.fenlelia.vip.hxty3.model;

import java.util.List;

public class MatchIntegralData {

    List<List<Object>> pvpLineList;

    List<MatchIntegralPromotion>pvpList;

    public MatchIntegralData() {
    }

    public List<List<Object>> getPvpLineList() {
        return this.pvpLineList;
    }

    public List<MatchIntegralPromotion> getPvpList() {
        return this.pvpList;
    }

    public void setPvpLineList(List<List<Object>> pvpLineList) {
        this.pvpLineList = pvpLineList;
    }

    public void setPvpList(List<MatchIntegralPromotion>pvpList ) {
        this.pvpList = pvpList;
    }
}
