/*
 * Same three string fields as ClubTeamSeasonIdBean, but public with no accessors.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

public class SeasonIdFromTeamId {
    public String seasonId;
    public String teamId;
    public String type;
}
