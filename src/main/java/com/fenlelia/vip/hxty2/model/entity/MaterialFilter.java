/*
 * Represents one league entry in a filter list by league id, name and sport type, with two
 * selection flags that both start false. One flag records the choice from the page's earlier
 * opening and the other the current one, so the two can differ while the page is open. The
 * constructor sets only the name; id and sport type stay unset until their setters run.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 情报管理-情报筛选
 */

public class MaterialFilter {
    private String leagueId;
    private String leagueName;
    private String sportType;

    private boolean isLastSelected; // 上一次打开此页面时，是否选中此联赛
    private boolean isSelected; // 此次打开此页面后，是否选择此联赛

    public MaterialFilter(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueId() {
        return ValueUtils.nullToEmpty(leagueId);
    }

    public String getLeagueName() {
        return ValueUtils.nullToEmpty(leagueName);
    }

    public String getSportType() {
        return ValueUtils.nullToEmpty(sportType);
    }

    public boolean isLastSelected() {
        return isLastSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLastSelected(boolean lastSelected) {
        isLastSelected = lastSelected;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

}
