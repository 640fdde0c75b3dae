/*
 * Holds one hero's ranking statistics as parsed by Gson and turns them into table cells.
 * getLeftItem builds the left column from the logo URL and hero name, getRowList builds the data
 * cells, and the static getTitleList builds the header labels. Both list builders use the same
 * isSolo and isRank switches, the same order and the same type numbers 0 to 13. Called with the
 * same flags, the row and header lists therefore line up position by position. getLeftItem and
 * getRowList cache their result in the instance after the first call.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringConstants;

/**
 * 英雄排行返回
 */
public class HeroRankingBean {

    @SerializedName("adWR")
    public float adWR;
    @SerializedName("apr")
    public float apr;
    @SerializedName("banCount")
    public int banCount;
    @SerializedName("banRate")
    public float banRate;
    @SerializedName("dpr")
    public float dpr;
    /**
     * alternate lets Gson fill this field from either key, so responses using either spelling map
     * here. If both keys appear in one object, the one read last wins; the other alternates below
     * work the same way.
     */
    @SerializedName(value = "firstBloodRate", alternate = {"firstBloodsRate"})
    public float firstBloodRate;
    @SerializedName(value = "firstTowerRate", alternate = {"teamFirstTowerRate"})
    public float firstTowerRate;
    @SerializedName(value = "fiveKillRate", alternate = {"teamFiveKillRate"})
    public float fiveKillRate;
    @SerializedName("heroId")
    public int heroId;
    @SerializedName(value = "heroLogoUrl", alternate = {"heroLogo"})
    public String heroLogoUrl;
    @SerializedName("heroName")
    public String heroName;
    @SerializedName("kda")
    public float kda;
    @SerializedName("kpr")
    public float kpr;
    @SerializedName(value = "matchCount", alternate = {"playCount"})
    public int matchCount;

    @SerializedName("ptime")
    public float ptime;
    @SerializedName(value = "tenKillRate", alternate = {"teamTenKillRate"})
    public float tenKillRate;
    @SerializedName("useRate")
    public float useRate;

    /**
     * Built once by getLeftItem and then reused, so later changes to heroLogoUrl or heroName do
     * not show in it.
     */
    private DataItem leftItem;
    /**
     * Cache for getRowList. Once filled, later calls return it as is, and the flags they pass are
     * ignored.
     */
    private List<DataItem> cellLists;

    public DataItem getLeftItem() {
        if (leftItem == null) {
            // type is left at 0, the same value as the match-count cell, and secondValue carries
            // the hero name.
            leftItem = new DataItem();
            leftItem.fistValue = heroLogoUrl;
            leftItem.secondValue = heroName;
        }
        return leftItem;
    }

    /**
     * Adds the match count and adWR in every mode. isRank adds four cells, types 2 to 5; !isSolo
     * adds the four team rates; !isRank adds four per-game figures. For example, isSolo true with
     * isRank true gives 6 cells, types 0 to 5. isSolo false with isRank false gives 10 cells:
     * types 0, 1 and 6 to 13.
     */
    public List<DataItem> getRowList(boolean isSolo, boolean isRank) {
        // At least two cells are always added, so from the second call on this returns the cached
        // list.
        if (cellLists != null && cellLists.size() > 0) {
            return cellLists;
        }
        cellLists = new ArrayList<>();
        DataItem dataItem = new DataItem();
        dataItem.type = 0;
        dataItem.fistValue = String.valueOf(matchCount);
        cellLists.add(dataItem);

        DataItem dataItem2 = new DataItem();
        dataItem2.type = 1;
        // Floats are rendered with String.valueOf, with no rounding or percent scaling, so 0.523f
        // shows as "0.523".
        dataItem2.fistValue = String.valueOf(adWR);
        cellLists.add(dataItem2);
        if (isRank) {
            DataItem dataItem3 = new DataItem();
            dataItem3.type = 2;
            dataItem3.fistValue = String.valueOf(useRate);
            cellLists.add(dataItem3);

            DataItem dataItem4 = new DataItem();
            dataItem4.type = 3;
            dataItem4.fistValue = String.valueOf(banCount);
            cellLists.add(dataItem4);

            DataItem dataItem5 = new DataItem();
            dataItem5.type = 4;
            dataItem5.fistValue = String.valueOf(banRate);
            cellLists.add(dataItem5);
            DataItem dataItem6 = new DataItem();
            dataItem6.type = 5;
            dataItem6.fistValue = String.valueOf(kda);
            // Joins three floats with slashes; kpr 5.0, dpr 2.0 and apr 7.5 give "5.0/2.0/7.5".
            dataItem6.secondValue = kpr + "/" + dpr + "/" + apr;
            cellLists.add(dataItem6);
        }

        if (!isSolo) {
            DataItem dataItem7 = new DataItem();
            dataItem7.type = 6;
            dataItem7.fistValue = String.valueOf(firstBloodRate);
            cellLists.add(dataItem7);
            DataItem dataItem8 = new DataItem();
            dataItem8.type = 7;
            dataItem8.fistValue = String.valueOf(firstTowerRate);
            cellLists.add(dataItem8);
            DataItem dataItem9 = new DataItem();
            dataItem9.type = 8;
            dataItem9.fistValue = String.valueOf(fiveKillRate);
            cellLists.add(dataItem9);
            DataItem dataItem10 = new DataItem();
            dataItem10.type = 9;
            dataItem10.fistValue = String.valueOf(tenKillRate);
            cellLists.add(dataItem10);
        }

        if (!isRank) {
            DataItem dataItem11 = new DataItem();
            dataItem11.type = 10;
            // Multiplies by 1000 and truncates toward zero; for example, a ptime of 12.3456
            // becomes "12345".
            dataItem11.fistValue = String.valueOf((int) (ptime * 1000));
            cellLists.add(dataItem11);
            DataItem dataItem12 = new DataItem();
            dataItem12.type = 11;
            dataItem12.fistValue = kpr + "";
            cellLists.add(dataItem12);
            DataItem dataItem13 = new DataItem();
            dataItem13.type = 12;
            dataItem13.fistValue = apr + "";
            cellLists.add(dataItem13);
            DataItem dataItem14 = new DataItem();
            dataItem14.type = 13;
            dataItem14.fistValue = dpr + "";
            cellLists.add(dataItem14);
        }
        return cellLists;
    }

    /**
     * Builds a new header list on every call, with no caching. Its cell types and order match
     * getRowList for the same flags; one label comes from StringConstants, and the rest are
     * literals.
     */
    public static List<DataItem> getTitleList(boolean isSolo, boolean isRank) {
        List<DataItem> list = new ArrayList<>();
        DataItem dataItemMatch = new DataItem();
        dataItemMatch.type = 0;
        dataItemMatch.fistValue = "出场次数";
        list.add(dataItemMatch);

        DataItem dataItem2 = new DataItem();
        dataItem2.type = 1;
        dataItem2.fistValue = StringConstants.winRateTitle;
        list.add(dataItem2);
        if (isRank) {
            DataItem dataItem3 = new DataItem();
            dataItem3.type = 2;
            dataItem3.fistValue = "出场率";
            list.add(dataItem3);

            DataItem dataItem4 = new DataItem();
            dataItem4.type = 3;
            dataItem4.fistValue = "禁用次数";
            list.add(dataItem4);

            DataItem dataItem5 = new DataItem();
            dataItem5.type = 4;
            dataItem5.fistValue = "禁用率";
            list.add(dataItem5);
            DataItem dataItem6 = new DataItem();
            dataItem6.type = 5;
            dataItem6.fistValue = "KDA";
            list.add(dataItem6);
        }

        if (!isSolo) {
            DataItem dataItem7 = new DataItem();
            dataItem7.type = 6;
            dataItem7.fistValue = "一血率";
            list.add(dataItem7);
            DataItem dataItem8 = new DataItem();
            dataItem8.type = 7;
            dataItem8.fistValue = "一塔率";
            list.add(dataItem8);
            DataItem dataItem9 = new DataItem();
            dataItem9.type = 8;
            dataItem9.fistValue = "五杀率";
            list.add(dataItem9);
            DataItem dataItem10 = new DataItem();
            dataItem10.type = 9;
            dataItem10.fistValue = "十杀率";
            list.add(dataItem10);
        }

        if (!isRank) {
            DataItem dataItem11 = new DataItem();
            dataItem11.type = 10;
            dataItem11.fistValue = "均场时长";
            list.add(dataItem11);
            DataItem dataItem12 = new DataItem();
            dataItem12.type = 11;
            dataItem12.fistValue = "均场击杀";
            list.add(dataItem12);
            DataItem dataItem13 = new DataItem();
            dataItem13.type = 12;
            dataItem13.fistValue = "均场助攻";
            list.add(dataItem13);
            DataItem dataItem14 = new DataItem();
            dataItem14.type = 13;
            dataItem14.fistValue = "均场死亡";
            list.add(dataItem14);
        }
        return list;
    }

    /**
     * One table cell. type identifies the column, fistValue holds the main text, and secondValue
     * is set only for the KDA cell and the left item, otherwise staying null.
     */
    public static class DataItem {
        public int type;
        public String fistValue;
        public String secondValue;
    }
}
