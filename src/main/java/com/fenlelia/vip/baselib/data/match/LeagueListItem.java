/*
 * Represents a league header row in a match list, built from a schedule entry and holding that
 * league's matches in itemList. getItemType gives the fixed row type 10, and isOpen and
 * startPosition are plain mutable fields with defaults true and 0. The name and logo getters fall
 * back to other sources: the short league name, or the static-info cache looked up by seasonId,
 * whose logo is then kept in the field.
 */
package com.fenlelia.vip.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;

import app.matchdata.MatchStaticInfoCache;

import java.util.HashMap;
import java.util.Map;

import adapter.ListItem;

/**
 * 赛事联赛 list item
 *
 */

public class LeagueListItem implements ListItem {

    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("sportType")//运动类型
    public int sportType;
    @SerializedName("leagueName")
    public String leagueName = "";
    @SerializedName("enLeagueName")
    public String enLeagueName = "";
    @SerializedName("tcLeagueName")
    public String tcLeagueName;
    @SerializedName("leagueLogo")
    public String leagueLogo;
    @SerializedName("leagueColor")
    public String leagueColor = "";
    /** 联赛等级颜色值 */
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor = "";
    @SerializedName("allLeagueName")
    public String allLeagueName = "";

    /**
     * Not mapped by a SerializedName; it is the key getLeagueLogo uses for the static-info cache.
     */
    public int seasonId = 0;

    public boolean isOpen = true;

    public int startPosition = 0; // 起始位置

    public Map<Integer, MatchScheduleScoreBean> itemList = new HashMap<>();

    /**
     * Every field is set from the arguments, so a null leagueName or leagueColor replaces the
     * empty-string defaults.
     */
    public LeagueListItem(int leagueId, int sportType, String leagueName, String enLeagueName,
                          String tcLeagueName, String leagueLogo, String leagueColor, String leagueLevelColor, String allLeagueName, int seasonId) {
        this.leagueId = leagueId;
        this.sportType = sportType;
        this.leagueName = leagueName;
        this.enLeagueName = enLeagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueLogo = leagueLogo;
        this.leagueColor = leagueColor;
        this.leagueLevelColor = leagueLevelColor;
        this.allLeagueName = allLeagueName;
        this.seasonId = seasonId;
    }

    @Override
    public int getItemType() {
        return 10;
    }

    /**
     * Copies league fields from the schedule bean; isOpen, startPosition and itemList keep their
     * defaults, so itemList starts empty.
     */
    public static LeagueListItem buildLeagueListItem(MatchScheduleListItemBean scheduleBean){
        return new LeagueListItem(scheduleBean.leagueId, scheduleBean.sportType, scheduleBean.leagueName, scheduleBean.enLeagueName,
                scheduleBean.tcLeagueName, scheduleBean.leagueLogo, scheduleBean.leagueColor, scheduleBean.leagueLevelColor, scheduleBean.allLeagueName, scheduleBean.seasonId);
    }

    /**
     * Falls back to leagueName when allLeagueName is null or empty.
     */
    public String getAllLeagueName(){
        if(TextUtils.isEmpty(allLeagueName)){
            return leagueName;
        }
        return allLeagueName;
    }

    /**
     * Looks up the cache only while leagueLogo is null or empty; a hit is written into the field
     * so later calls skip the lookup, and a miss returns the field unchanged, so the next call
     * looks again.
     */
    public String getLeagueLogo(){
        if(TextUtils.isEmpty(leagueLogo)){
            MatchStaticInfoEntity matchStaticInfo = MatchStaticInfoCache.fetchStaticInfo(seasonId);
            if(null != matchStaticInfo){
                leagueLogo = matchStaticInfo.leagueLogo;
            }
        }
        return leagueLogo;
    }

    public void setAllLeagueName(String allLeagueName) {
        this.allLeagueName = allLeagueName;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }
}
