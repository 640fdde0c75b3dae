/*
 * Carries one map's ranking entry in public fields that callers read directly; Gson binds each
 * field through its @SerializedName key, and absent numeric keys stay 0.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

/**
 * 地图总排名数据Bean
 */

public class MapRankingBean {

    // 全面赢回合数
    @SerializedName("adWRCt")
    public float adWRCt;

    // 全面赢总回合比例
    @SerializedName("adWRT")
    public float adWRT;

    @SerializedName("mapId")
    public int mapId;

    @SerializedName("mapLogoUrl")
    public String mapLogoUrl;

    @SerializedName("mapName")
    public String mapName;

    @SerializedName("matchCount")
    public int matchCount;
}
