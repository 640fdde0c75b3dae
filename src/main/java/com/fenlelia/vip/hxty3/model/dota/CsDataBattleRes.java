/*
 * Wraps the head-to-head response: a name and logo per team, a CsDataAchieve total per side, and
 * battle lists per side, all filled by Gson from the keys named on each field. The class only
 * stores and returns these values. Getters hand back the stored list references with no copy, so a
 * caller that modifies a returned list changes this object's state.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class CsDataBattleRes {
    // 战绩对比数据的Res
    @SerializedName("awayBattleList")
    private List<CsDataBattle> awayBattleList;      // 右半边vs列表

    @SerializedName("awayLogo")
    private String awayLogo;            // 客队logo

    @SerializedName("awayName")
    private String awayName;            // 客队名称

    @SerializedName("awayTotal")
    private CsDataAchieve awayTotal;          // 右半边vs指标

    @SerializedName("hostBattleList")
    private List<CsDataBattle> hostBattleList;     // 左半边vs列表

    @SerializedName("hostLogo")
    private String hostLogo;            // 主队logo

    @SerializedName("hostName")
    private String hostName;            // 主队名称

    @SerializedName("hostTotal")
    private CsDataAchieve hostTotal;            // 左半边vs指标

    /**
     * A second pair of lists alongside awayBattleList and hostBattleList. Nothing here relates or
     * merges the two pairs, and toString leaves this pair out.
     */
    @SerializedName("totalAwayBattleList")
    private List<CsDataBattle> totalAwayBattleList;

    @SerializedName("totalHostBattleList")
    private List<CsDataBattle> totalHostBattleList;

    public List<CsDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public CsDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public List<CsDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public CsDataAchieve getHostTotal() {
        return hostTotal;
    }

    public List<CsDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public List<CsDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }

    public void setAwayBattleList(List<CsDataBattle> awayBattleList) {
        this.awayBattleList = awayBattleList;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayTotal(CsDataAchieve awayTotal) {
        this.awayTotal = awayTotal;
    }

    public void setHostBattleList(List<CsDataBattle> hostBattleList) {
        this.hostBattleList = hostBattleList;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostTotal(CsDataAchieve hostTotal) {
        this.hostTotal = hostTotal;
    }

    public void setTotalAwayBattleList(List<CsDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }

    public void setTotalHostBattleList(List<CsDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, which calls CsDataBattle.toString on each element,
        // and the two totals print through CsDataAchieve.toString, so one call can produce long
        // output. totalAwayBattleList and totalHostBattleList are not included.
        return StringDecoder.decode("", "") + awayBattleList +
                StringDecoder.decode("", "") + awayLogo + '\'' +
                StringDecoder.decode("", "") + awayName + '\'' +
                StringDecoder.decode("", "") + awayTotal +
                StringDecoder.decode("", "") + hostBattleList +
                StringDecoder.decode("", "") + hostLogo + '\'' +
                StringDecoder.decode("", "") + hostName + '\'' +
                StringDecoder.decode("", "") + hostTotal +
                '}';
    }}
