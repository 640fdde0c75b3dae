/*
 * Maps one team's ranking statistics from JSON through Gson and turns them into table cells for
 * four game layouts. Each get...RowList method builds the value cells from the stat fields. The
 * static get...TitleList method of the same name builds the header cells, with the same type codes
 * in the same order, so the two lists line up column by column. getLeftItem supplies the leading
 * cell that holds the logo and the name. The left cell and the row list are built on the first
 * call and then kept in the instance.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringConstants;

import app.util.BigDecimalUtils;

import codec.StringDecoder;

public class CompetitionTeamRankingBean {
    /**
     * Plain public fields that Gson fills by their serialized names; no getters or setters are
     * involved.
     */
    @SerializedName("teamId") public int teamId;
    @SerializedName("teamName") public String teamName;
    @SerializedName("teamLogoUrl") public String teamLogoUrl;

    /**
     * Every float field below reaches its cell through String.valueOf without rounding, unless its
     * cell says otherwise.
     */
    @SerializedName("adWR") public float adWR;
    @SerializedName("dpr") public float dpr;
    @SerializedName("kda") public float kda;
    @SerializedName("kpr") public float kpr;
    /**
     * With alternate names, Gson fills this field from either the ptowers key or the pround key
     * when reading; writing uses only ptowers. The fields below that also list an alternate key
     * work the same way.
     */
    @SerializedName(value = "ptowers", alternate = "pround") public float ptowers;
    @SerializedName("fiveKillRate") public float fiveKillRate;
    @SerializedName(value = "adWRFive", alternate = "firstDrakesRate") public float adWRFive;
    @SerializedName(value = "adWRTen", alternate = "firstNashorsRate") public float adWRTen;
    @SerializedName("tenKillRate") public float tenKillRate;
    @SerializedName(value = "drakesControlRate", alternate = "round26") public float drakesControlRate;
    @SerializedName("nashorsControlRate") public float nashorsControlRate;

    @SerializedName(value = "pbreakLine", alternate = "pdrakes") public float pbreakLine;

    @SerializedName("firstBloodRate") public float firstBloodRate;
    @SerializedName("firstTowerRate") public float firstTowerRate;
    /**
     * Appears as the type-7 cell, counted in whole thousandths, in the Dota, Lol and Kog rows; the
     * Csgo row has no type-7 cell.
     */
    @SerializedName("ptime") public float ptime;

    /**
     * Used only as the last part of the type-1 secondValue, and the Csgo row leaves it out.
     */
    @SerializedName("apr") public float apr;

    /**
     * Accepts mapCount as well; its int value becomes the type-0 cell at the head of every row
     * list.
     */
    @SerializedName(value = "matchCount", alternate = "mapCount") public int matchCount;
    /**
     * Feeds the type-13 cell, which only the Lol and Kog layouts include.
     */
    @SerializedName("pnashors") public float pnashors;

    /**
     * One cache shared by all four row getters: once any of them fills it, each of them returns
     * that same list, whatever layout it would have built.
     */
    private List<DataItem> cellLists;
    /**
     * Built once from teamLogoUrl and teamName; if those fields change after the first getLeftItem
     * call, the change does not show in this cell.
     */
    private DataItem leftItem;

    /**
     * Returns the cached leading cell, creating it on first use with the logo URL in fistValue and
     * the team name in secondValue; its type stays 0 by default.
     */
    public DataItem getLeftItem(){
        if (leftItem == null) {
            leftItem = new  DataItem();
            leftItem.fistValue = teamLogoUrl;
            leftItem.secondValue = teamName;
        }
        return leftItem;
    }

    /**
     * Builds ten cells with type codes 0 through 9 in ascending order, the same order as
     * getDotaTitleList.
     */
    public List<DataItem> getDotaRowList(){
        // A null or empty list counts as not yet built; every builder adds at least nine cells, so
        // a built list is never empty.
        if (cellLists != null && cellLists.size()>0) return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        // For example, matchCount 12 becomes "12".
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);

        item = new DataItem();
        item.type = 1;
        // kda goes through BigDecimalUtils.round with a scale argument of 1, while kpr and dpr on
        // the next line are printed as full floats.
        item.fistValue = BigDecimalUtils.round(kda,1);
        // Joins kpr, dpr and the rounded apr into one string, with the text that
        // StringDecoder.decode returns placed between them; for example, kpr 0.5f and dpr 0.25f
        // print as "0.5" and "0.25".
        item.secondValue = kpr + StringDecoder.decode("","")+ dpr+ StringDecoder.decode("","")+ BigDecimalUtils.round(apr, 1);
        cellLists.add(item);

        item = new DataItem();
        item.type = 2;
        // Raw float text, for example 0.625f becomes "0.625".
        item.fistValue = String.valueOf(adWR);
        cellLists.add(item);

        item = new DataItem();
        item.type = 3;
        item.fistValue = String.valueOf(firstBloodRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = String.valueOf(firstTowerRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 5;
        item.fistValue = String.valueOf(fiveKillRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = String.valueOf(tenKillRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 7;
        // Scales to thousandths and truncates toward zero, for example 0.0427 * 1000 = 42.7 gives
        // "42"; float rounding can make a value that looks whole land one lower.
        item.fistValue = String.valueOf((int) (ptime * 1000));
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = String.valueOf(ptowers);
        cellLists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = String.valueOf(pbreakLine);
        cellLists.add(item);
        return cellLists;
    }
    /**
     * Builds fifteen cells: the Dota set plus types 10 and 11, which come between 6 and 7, and
     * types 12 to 14 at the end, the same order as getLolTitleList.
     */
    public List<DataItem> getLolRowList(){
        if (cellLists != null && cellLists.size()>0) return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = BigDecimalUtils.round(kda,1);
        item.secondValue = kpr + StringDecoder.decode("","")+ dpr+ StringDecoder.decode("","")+ BigDecimalUtils.round(apr, 1);
        cellLists.add(item);

        item = new DataItem();
        item.type = 2;
        item.fistValue = String.valueOf(adWR);
        cellLists.add(item);

        item = new DataItem();
        item.type = 3;
        item.fistValue = String.valueOf(firstBloodRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = String.valueOf(firstTowerRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 5;
        item.fistValue = String.valueOf(fiveKillRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = String.valueOf(tenKillRate);
        cellLists.add(item);

        item = new DataItem();
        // Types 10 and 11 come before type 7 here, so the type codes are not in ascending order in
        // this layout.
        item.type = 10;
        item.fistValue = String.valueOf(adWRFive);
        cellLists.add(item);

        item = new DataItem();
        item.type = 11;
        item.fistValue = String.valueOf(adWRTen);
        cellLists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = String.valueOf((int) (ptime * 1000));
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = String.valueOf(ptowers);
        cellLists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = String.valueOf(pbreakLine);
        cellLists.add(item);

        item = new DataItem();
        item.type = 12;
        item.fistValue = String.valueOf(drakesControlRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 13;
        item.fistValue = String.valueOf(pnashors);
        cellLists.add(item);

        item = new DataItem();
        item.type = 14;
        item.fistValue = String.valueOf(nashorsControlRate);
        cellLists.add(item);
        return cellLists;
    }
    /**
     * Builds nine cells with types 0, 1, 2, 7, 8, 9, 12, 13 and 14, leaving out the kill-rate and
     * early-lead columns; the order matches getKogTitleList.
     */
    public List<DataItem> getKogRowList(){
        if (cellLists != null && cellLists.size()>0) return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = BigDecimalUtils.round(kda,1);
        item.secondValue = kpr + StringDecoder.decode("","")+ dpr+ StringDecoder.decode("","")+ BigDecimalUtils.round(apr, 1);
        cellLists.add(item);

        item = new DataItem();
        item.type = 2;
        item.fistValue = String.valueOf(adWR);
        cellLists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = String.valueOf((int) (ptime * 1000));
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = String.valueOf(ptowers);
        cellLists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = String.valueOf(pbreakLine);
        cellLists.add(item);

        item = new DataItem();
        item.type = 12;
        item.fistValue = String.valueOf(drakesControlRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 13;
        item.fistValue = String.valueOf(pnashors);
        cellLists.add(item);

        item = new DataItem();
        item.type = 14;
        item.fistValue = String.valueOf(nashorsControlRate);
        cellLists.add(item);
        return cellLists;
    }
    /**
     * Builds eleven cells. It has no types 7, 9, 13 or 14, and ends with the order 8, 12, 10, 11,
     * matching getCsgoTitleList.
     */
    public List<DataItem> getCsgoRowList(){
        if (cellLists != null && cellLists.size()>0) return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = BigDecimalUtils.round(kda,1);
        // Unlike the other layouts, the secondValue here stops after dpr, with no apr part.
        item.secondValue = kpr + StringDecoder.decode("","")+ dpr;
        cellLists.add(item);

        item = new DataItem();
        item.type = 2;
        item.fistValue = String.valueOf(adWR);
        cellLists.add(item);

        item = new DataItem();
        item.type = 3;
        item.fistValue = String.valueOf(firstBloodRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = String.valueOf(firstTowerRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 5;
        item.fistValue = String.valueOf(fiveKillRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = String.valueOf(tenKillRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = String.valueOf(ptowers);
        cellLists.add(item);

        item = new DataItem();
        item.type = 12;
        item.fistValue = String.valueOf(drakesControlRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 10;
        item.fistValue = String.valueOf(adWRFive);
        cellLists.add(item);

        item = new DataItem();
        item.type = 11;
        item.fistValue = String.valueOf(adWRTen);
        cellLists.add(item);
        return cellLists;
    }

    /**
     * One cell shape serves both header and value cells. type names the column, and a header and a
     * value cell with the same type belong to the same column. secondValue is set only on type-1
     * cells and on the left cell; otherwise it stays null.
     */
    public static class DataItem{
        public String fistValue;
        public String secondValue;
        public int type;
    }

    /**
     * Static, so a new list is built on every call with no caching; a caller can change what it
     * gets without affecting other callers.
     */
    public static List<CompetitionTeamRankingBean.DataItem> getDotaTitleList() {
        List<DataItem> titleList = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("","");
        // The header's second text is an empty literal, while the matching row cell carries the
        // kpr, dpr and apr string.
        item.secondValue = "";
        titleList.add(item);
        item = new DataItem();
        item.type = 2;
        // The type-2 header in every layout takes its text from StringConstants.rateLabel rather
        // than from StringDecoder.
        item.fistValue = StringConstants.rateLabel;
        titleList.add(item);
        item = new DataItem();
        item.type = 3;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 4;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 5;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 6;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 7;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 9;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        return titleList;
    }
    /**
     * Fifteen header cells in the same order as getLolRowList, including types 10 and 11 before
     * type 7.
     */
    public static List<CompetitionTeamRankingBean.DataItem> getLolTitleList() {
        List<DataItem> titleList = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("","");
        item.secondValue = "";
        titleList.add(item);
        item = new DataItem();
        item.type = 2;
        item.fistValue =  StringConstants.rateLabel;
        titleList.add(item);
        item = new DataItem();
        item.type = 3;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 4;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 5;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 6;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        // Keeping 10 and 11 here is what keeps the headers lined up with the Lol row, where they
        // also come before 7.
        item.type = 10;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 11;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 7;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 9;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 12;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 13;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 14;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        return titleList;
    }

    /**
     * Nine header cells matching getKogRowList; types 3 to 6, 10 and 11 are left out.
     */
    public static List<DataItem> getKogTitleList() {
        List<DataItem> titleList = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("","");
        item.secondValue = "";
        titleList.add(item);
        item = new DataItem();
        item.type = 2;
        item.fistValue = StringConstants.rateLabel;
        titleList.add(item);
        item = new DataItem();
        item.type = 7;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 9;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 12;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 13;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 14;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        return titleList;
    }

    /**
     * Eleven header cells matching getCsgoRowList, ending with the order 8, 12, 10, 11.
     */
    public static List<DataItem> getCsgoTitleList() {
        List<CompetitionTeamRankingBean.DataItem> titleList = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("","");
        item.secondValue = "";
        titleList.add(item);
        item = new DataItem();
        item.type = 2;
        item.fistValue = StringConstants.rateLabel;
        titleList.add(item);
        item = new DataItem();
        item.type = 3;
        // In this layout alone, the type-3 and type-4 headers add StringConstants.rateLabel after
        // their decoded text.
        item.fistValue = StringDecoder.decode("","") + StringConstants.rateLabel;
        titleList.add(item);
        item = new DataItem();
        item.type = 4;
        item.fistValue = StringDecoder.decode("","") + StringConstants.rateLabel;
        titleList.add(item);
        item = new DataItem();
        item.type = 5;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 6;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 12;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 10;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        item = new DataItem();
        item.type = 11;
        item.fistValue = StringDecoder.decode("","");
        titleList.add(item);
        return titleList;
    }

}
