/*
 * One row of a player's per-hero statistics, with every value a public string. getItemType reports
 * itemType, so an adapter working on ListItem can pick the row layout.
 */
package com.fenlelia.vip.hxty3.model;

import adapter.ListItem;

public class PlayerDetailHeroData implements ListItem {
    /**
     * Defaults to 1 for the no-arg constructor; the int constructor lets a caller make a row of
     * another type with no stats filled in.
     */
    public int itemType = 1;
    public String adWR, winNum,loseNum,timeCount,playCount,ptime,heroId;
    public String heroName;
    public String heroLogo;
    public String kda;
    public String kprCount;
    public String dprCount;
    public String aprCount;
    public String kpr;
    public String dpr;
    public String apr;
    public String firstBloodsCount;
    public String firstBloodsRate;
    public String teamFirstTowerCount;
    public String teamFirstTowerRate;
    public String teamFiveKillCount;
    public String teamFiveKillRate;
    public String teamTenKillCount;
    public String teamTenKillRate;

    public PlayerDetailHeroData() {
    }

    public PlayerDetailHeroData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
