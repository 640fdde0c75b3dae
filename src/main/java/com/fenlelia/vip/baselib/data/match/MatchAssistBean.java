/*
 * Holds one match's display data as public fields with no getters or defaults: host and guest
 * names, logos and ranks, competition names, logo and colours, and league, group and area ids.
 * Every field except the long matchId is a String.
 */
package com.fenlelia.vip.baselib.data.match;

public class MatchAssistBean {

    public String areaId;

    public String guestEnName;

    public String guestLogo;

    public String guestRank;

    public String guestTraName;

    public String hostEnName;

    public String hostLogo;

    public String hostRank;

    public String hostTraName;

    public long matchId;

    public String matchLevel;

    public String matchLogo;

    public String matchTraName;

    public String hotFlag;
    public String matchColor;
    public String txtColor;
    public String matchEnName;
    public String matchFullName;

    public String leagueId;//赛事联赛id
    public String groupId;//赛事联赛组id
    public String tennisType;//网球赛事专用赛事类型id

}
