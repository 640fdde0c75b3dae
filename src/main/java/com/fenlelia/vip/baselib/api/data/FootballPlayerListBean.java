/*
 * Coach id, name and picture plus the list of lineup rows, all public fields.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

public class FootballPlayerListBean {

    public int coachId;
    public String coachName;
    public String coachPic;
    public List<FootballLineupThisMatchData> list;
}
