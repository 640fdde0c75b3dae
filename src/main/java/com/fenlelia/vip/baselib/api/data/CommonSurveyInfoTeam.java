/*
 * Team entry with championNum, teamId, teamLogo and teamName in public mutable fields. The
 * constructor takes two ints and then two Strings, so swapping championNum and teamId still
 * compiles.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class CommonSurveyInfoTeam implements Serializable {
    public int championNum;
    public int teamId;
    public String teamLogo;
    public String teamName;

    public CommonSurveyInfoTeam(int championNum, int teamId, String teamLogo, String teamName) {
        this.championNum = championNum;
        this.teamId = teamId;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
    }
}
