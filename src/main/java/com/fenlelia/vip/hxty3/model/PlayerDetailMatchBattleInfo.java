/*
 * One game within a player's match record, used as a leaf in a node-based list. It holds hero,
 * spell, equipment and kill, death and assist stats as strings, plus a win flag.
 */
package com.fenlelia.vip.hxty3.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseNode;

public class PlayerDetailMatchBattleInfo extends BaseNode {
    public int matchType;
    public List<String> equipmentImgList;
    public String battleId;
    public String matchId;
    public String summonerSpellsOneImg;
    public String summonerSpellsTwoImg;
    public String statKill;
    public String statDeath;
    public String statAssists;
    public String rating;
    public String heroId;
    public String heroName;
    public String heroImg;
    public String kda;
    public String kd;
    public String avg;
    /**
     * Gson reads the JSON key kill into kpr and death into dpr, so these Java names differ from
     * the wire names.
     */
    @SerializedName("kill")
    public String kpr;
    @SerializedName("death")
    public String dpr;
    public String summonerSpellsOne;
    public String summonerSpellsTwo;
    public String statLevel;
    public String adr;
    public boolean win;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf with no children.
        return null;
    }
}
