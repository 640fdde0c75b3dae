/*
 * One match in a player's history, used as an expandable node with team, score and tournament
 * fields. Its children are the entries in expandNode.
 */
package com.fenlelia.vip.hxty3.model;

import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;

public class PlayerDetailMatchRecord extends BaseExpandNode {
    public int itemType = 1;
    public String matchTime;
    public String tournamentName;
    public String sportId;
    public String tournamentId;
    public String matchId;
    public String hostLogo;
    public String awayLogo;
    public String homeTeamId;
    public String homeTeamName;
    public String awayTeamId;
    public String awayTeamName;
    public String hostScore;
    public String awayScore;
    public List<PlayerDetailMatchBattleInfo> matchBattleInfo;
    /**
     * getChildNode returns this list, not matchBattleInfo, so battle rows appear as children only
     * once placed here. While it is null the node has no children.
     */
    public List<BaseNode> expandNode;

    public PlayerDetailMatchRecord() {
    }

    /**
     * Sets only the time, tournament name and item type, leaving the team, score and list fields
     * null.
     */
    public PlayerDetailMatchRecord(String matchTime,
            String tournamentName,
            int itemType) {

        this.itemType = itemType;

        this.matchTime = matchTime;
        this.tournamentName = tournamentName;
    }
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return expandNode;
    }
}
