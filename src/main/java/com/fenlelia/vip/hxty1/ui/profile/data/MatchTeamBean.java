package com.fenlelia.vip.hxty1.ui.profile.data;

import java.io.Serializable;

/**
 * A team of a league's team ranking: its name, its total and its number of players.
 */
public class MatchTeamBean implements Serializable {
    public String cnName;
    public int total;
    public String playerNum;
}
