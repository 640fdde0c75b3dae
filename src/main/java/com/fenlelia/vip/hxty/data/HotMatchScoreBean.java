/*
 * Wraps one MatchScheduleListItemBean and a sport type as an adapter ListItem, so schedule results
 * and search results can share one list. The search constructor copies a
 * SearchScheduleListItemBean field by field into a new MatchScheduleListItemBean. getItemType then
 * picks the row layout from the wrapped match and sportType. matchDateLong is filled only by that
 * constructor or by setMatchDateLong, and otherwise stays 0.
 */
package com.fenlelia.vip.hxty.data;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.SearchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;

import adapter.ListItem;

public class HotMatchScoreBean implements ListItem {

    @SerializedName("match")
    public MatchScheduleListItemBean match;
    /**
     * Not derived from the wrapped match, so getMatchDateLong can disagree with
     * match.getMatchTime() if only one of them is updated.
     */
    private long matchDateLong;
    /**
     * Both constructors overwrite this default. It stays 1 only if neither runs (for example, if
     * Gson builds the object) and the JSON has no sportType.
     */
    public int sportType = 1;
    public static final int ITEM_TYPE_TIME =10;
    public static final int ITEM_TYPE_FOOTBALL_ANIM =11;

    public HotMatchScoreBean(MatchScheduleListItemBean match, int sportType) {
        this.match = match;
        this.sportType = sportType;
    }

    // 赛事搜索   SearchScheduleListItemBean  转换为MatchScheduleListItemBean
    public HotMatchScoreBean(SearchScheduleListItemBean bean) {
        // Copied before the try block, so sportType is kept even if one of the getters below
        // throws.
        sportType = bean.sportType;
        try {
            // The new bean is assigned to match only after every field is copied. If any getter
            // throws, match stays null and matchDateLong stays 0, and the exception is only
            // logged.
            MatchScheduleListItemBean match1 = new MatchScheduleListItemBean();
            match1.matchId = bean.getMatchId();
            match1.animUrl = bean.getAnimUrl();
            match1.matchTime = bean.getMatchTime();
            match1.hostTeamName = bean.getHomeTeamName();
            match1.guestTeamName = bean.getAwayTeamName();
            match1.hostTeamScore = bean.getHomeTeamScore();
            match1.guestTeamScore = bean.getAwayTeamScore();
            match1.status = bean.getStatus();
            match1.statusCode = bean.getStatusCode();
            match1.round = bean.getRoundType();
            match1.hasHot = bean.getIshot();
            match1.hostTeamLogo = bean.getHostTeamLogo();
            match1.guestTeamLogo = bean.getGuestTeamLogo();
            match1.hasTips = bean.getHasTips();
            match1.hasNews = bean.getHasProphecy();
            match1.anchorImg = bean.getAnchorLogo();
            match1.hasLiveSearch = bean.getHasLive();
            match1.leagueName = bean.getLeagueName();
            match1.leagueLevelColor = bean.getLeagueLevelColor();
            match1.jcRound = bean.getJcRound();
            match1.focus = bean.getFocus(); //是否关注
            match1.searchOds = bean.getOds(); //中心数据
            match1.timePlayed = bean.getTimePlayed();
            match1.leagueColor = bean.getLeagueColor();
            match = match1;
            matchDateLong = bean.getMatchDateLong();
        } catch (Exception e) {
            Log.d("devtag", "e:" + e.toString());
        }
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    private String defalutValue(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getItemType() {
        // An animated row needs all three conditions: a non-null match, canPlayAnim() true, and
        // sportType 1. For example, sportType 2 with an animatable match still returns 2.
        if (null != match && match.canPlayAnim() && sportType == 1)
            return ITEM_TYPE_FOOTBALL_ANIM;
        // unknown sport types fall back to type 1
        if (sportType == 1 || sportType == 2
                || sportType == 5 || sportType == 3)
            return sportType;
        // Example: sportType 4 reaches this line and yields 1, the same type as a sport-1 row that
        // cannot play the animation.
        return 1;
    }

    public String getMatchDate() {
        // Returns "" when match is null or its matchTime is 0 or negative. Otherwise the
        // millisecond time is formatted by DateUtils2.formatYearMonthDayMillis, and defalutValue
        // turns a null result into "".
        return defalutValue(match == null ? "" :
                match.getMatchTime() <= 0 ? ""
                        : DateUtils2.formatYearMonthDayMillis(match.getMatchTime()));
    }

    public long getMatchDateLong() {
        return matchDateLong;
    }

    public long getMatchTime() {
        // Returns 0 when there is no match, the same value getMatchDate treats as having no date.
        return match == null ? 0 : match.getMatchTime();
    }

    public int getSportType() {
        return sportType;
    }

    public void setMatch(MatchScheduleListItemBean match) {
        this.match = match;
    }

    public void setMatchDateLong(long matchDateLong) {
        this.matchDateLong = matchDateLong;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
