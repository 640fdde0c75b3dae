/*
 * Public-field holder for a league's ids, English and Chinese names and aliases, logo URL and
 * flags; int fields start at 0 and strings at null.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

public class MatchLeagueInfo {
    public int    id;
    public String enName;
    public String cnName;
    public String enAlias;
    public String cnAlias;
    public int    sportId;
    public int    currentSeasonId;
    public int    categoryId;
    public String logoUrl;
    public int    type;
    public int    isHot;
}
