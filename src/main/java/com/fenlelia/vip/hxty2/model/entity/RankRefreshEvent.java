/*
 * Carries a rankType and dataRange pair as an event; its public fields are not final.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class RankRefreshEvent {
    public String rankType;
    public String dataRange;

    public RankRefreshEvent(String rankType, String dataRange) {
        this.rankType = rankType;
        this.dataRange = dataRange;
    }
}
