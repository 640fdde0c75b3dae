/*
 * Gson-mapped player statistics for a competition ranking, turned into lists of DataItem cells for
 * display tables. Each of the four instance row builders formats the stat fields into cells tagged
 * with a numeric type. The static title builders produce header cells carrying the same type
 * codes, so a row cell and its header can be matched by type. The row builders share the cached
 * cellLists field, so only the first of them called on an object actually builds the list.
 * getLeftItem and getPosition supply the leading player column: logo, name and a title chosen by
 * the parsed position.
 */
package com.fenlelia.vip.hxty3.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.BigDecimalUtils;

import codec.StringDecoder;

/**
 * Instances are filled by Gson, so any stat absent from the JSON stays at its Java default of 0
 * (or null for the strings) and is formatted as such; for example, a missing kast shows as "0.0".
 */
public class CompetitionPlayerRankingBean {
    /**
     * Cache of built row cells shared by all four row builders; it is never cleared, so after one
     * builder fills it, calling a different builder on the same object returns the first builder's
     * cells.
     */
    private List<DataItem> cellLists;                   //列表数据
    /**
     * Gson fills this from either the "gpm" or the "rating" key, so one bean can read several
     * response shapes; the other fields with alternate names follow the same pattern.
     */
    @SerializedName(alternate = "rating", value = "gpm")
    public float gpm;                 //发展
    @SerializedName(value = "position",  alternate = {})
    public String position;
    /**
     * Three JSON keys feed this one field; if a response carried more than one of them, Gson keeps
     * whichever it reads last.
     */
    @SerializedName(alternate = {"pkillSoldier", "roundDeath"}, value = "killSoldier")
    public float killSoldier;          //对敌杀伤
    /**
     * Read from "matchCount" or "mapCount"; as an int it is shown without a decimal part, e.g. 15
     * gives "15".
     */
    @SerializedName(alternate = "mapCount", value = "matchCount")
    public int matchCount;             //场次
    /**
     * Read from "warRate" or "headShotRate".
     */
    @SerializedName(alternate = "headShotRate", value = "warRate")
    public float warRate;                 //爆头率
    @SerializedName("playerName")
    public String playerName;           //选手名称
    @SerializedName("playerLogoUrl")
    public String playerLogoUrl;
    @SerializedName("playerId")
    public int playerId;
    /**
     * Read from "pminHarm" or "roundKill".
     */
    @SerializedName(alternate = "roundKill", value = "pminHarm")
    public float pminHarm;               //回合击杀
    /**
     * Read from "pfrontKillSoldier" or "adr".
     */
    @SerializedName(alternate = "adr", value = "pfrontKillSoldier")
    public float pfrontKillSoldier;
    @SerializedName("kpr")
    public float kpr;                 //击杀
    @SerializedName("kda")
    public float kda;                 //战绩
    @SerializedName("kast")
    public float kast;                   //回合发挥
    @SerializedName("dpr")
    public float dpr;                 //死亡
    /**
     * Accepts "xpm", "roundAssist" or "pbearDamage".
     */
    @SerializedName(alternate = {"roundAssist", "pbearDamage"}, value = "xpm")
    public float xpm;
    @SerializedName("poppoSiteKillSoldier")
    public float poppoSiteKillSoldier;
    @SerializedName("apr")
    public float apr;                 //助攻


    /**
     * Builds nine cells with types 0, 1, 2, 6, 7, 8, 9, 10 and 12, matching getCsgoTitleList one
     * to one; type 0 combines kda with kpr and dpr, gpm, pminHarm, xpm and killSoldier go through
     * BigDecimalUtils.round with 2, and warRate, pfrontKillSoldier and kast are printed raw.
     */
    public List<DataItem> getCsgoRowList(){
        // A non-empty cache short-circuits; an empty list of size 0 is treated like null and
        // rebuilt.
        if(cellLists != null && cellLists.size() > 0)
            return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = BigDecimalUtils.round(kda, 1);
        // Float-to-string concatenation: kpr 0.8f and dpr 0.6f give "0.8", then the string
        // returned by StringDecoder.decode, then "0.6".
        item.secondValue = kpr + StringDecoder.decode("", "") + dpr;
        cellLists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);

        item = new DataItem();
        item.type = 2;
        // String.valueOf prints the float's shortest decimal form, so 0.45f shows as "0.45" with
        // no rounding applied.
        item.fistValue = String.valueOf(warRate);
        cellLists.add(item);

        item = new DataItem();
        item.type = 6;
        // Rounded with 2 here, while the Kog, Lol and Oota builders print gpm unrounded.
        item.fistValue = BigDecimalUtils.round(gpm, 2);
        cellLists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = BigDecimalUtils.round(pminHarm, 2);
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = BigDecimalUtils.round(xpm, 2);
        cellLists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = BigDecimalUtils.round(killSoldier, 2);
        cellLists.add(item);

        item = new DataItem();
        item.type = 10;
        item.fistValue = String.valueOf(pfrontKillSoldier);
        cellLists.add(item);

        item = new DataItem();
        // The header for this cell is the type-12 entry of getCsgoTitleList; type 11 appears in
        // neither list for this game.
        item.type = 12;
        item.fistValue = String.valueOf(kast);
        cellLists.add(item);
        return cellLists;
    }

    /**
     * Builds nine cells with types 0 through 8 matching getKogTitleList; unlike the CSGO builder,
     * gpm, pminHarm and xpm are printed with String.valueOf instead of being rounded.
     */
    public List<DataItem> getKogRowList(){
        if(cellLists != null && cellLists.size() > 0)
            return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = BigDecimalUtils.round(kda, 1);
        // The second line of the type 0 cell joins three parts: raw kpr, raw dpr and apr rounded
        // by BigDecimalUtils.round with 1, each pair separated by the string returned by
        // StringDecoder.decode.
        item.secondValue = kpr + StringDecoder.decode("", "") + dpr + StringDecoder.decode("", "") + BigDecimalUtils.round(apr, 1);

        cellLists.add(item);
        item = new DataItem();
        item.type = 1;
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);
        item = new DataItem();
        item.type = 2;
        item.fistValue = String.valueOf(warRate);
        cellLists.add(item);
        item = new DataItem();
        item.type = 3;
        item.fistValue = String.valueOf(kpr);
        cellLists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = String.valueOf(apr);
        cellLists.add(item);


        item = new DataItem();
        item.type = 5;
        item.fistValue = String.valueOf(dpr);
        cellLists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = String.valueOf(gpm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = String.valueOf(pminHarm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = String.valueOf(xpm);
        cellLists.add(item);
        return cellLists;
    }

    /**
     * Same cells as getKogRowList plus a type 9 cell for killSoldier, ten in all, matching
     * getLolTitleList.
     */
    public List<DataItem> getLolRowList(){
        if(cellLists != null && cellLists.size() > 0)
            return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = BigDecimalUtils.round(kda, 1);
        item.secondValue = kpr + StringDecoder.decode("", "") + dpr + StringDecoder.decode("", "") + BigDecimalUtils.round(apr, 1);
        cellLists.add(item);
        item = new DataItem();
        item.type = 1;
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);
        item = new DataItem();
        item.type = 2;
        item.fistValue = String.valueOf(warRate);
        cellLists.add(item);
        item = new DataItem();
        item.type = 3;
        item.fistValue = String.valueOf(kpr);
        cellLists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = String.valueOf(apr);
        cellLists.add(item);


        item = new DataItem();
        item.type = 5;
        item.fistValue = String.valueOf(dpr);
        cellLists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = String.valueOf(gpm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = String.valueOf(pminHarm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = String.valueOf(xpm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = String.valueOf(killSoldier);
        cellLists.add(item);
        return cellLists;
    }

    /**
     * Same as getLolRowList plus types 10 and 11 for pfrontKillSoldier and poppoSiteKillSoldier,
     * twelve cells matching getDotaTitleList.
     */
    public List<DataItem> getOotaRowList(){
        if(cellLists != null && cellLists.size() > 0)
            return cellLists;
        cellLists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = BigDecimalUtils.round(kda, 1);
        item.secondValue = kpr + StringDecoder.decode("", "") + dpr + StringDecoder.decode("", "") + BigDecimalUtils.round(apr, 1);
        cellLists.add(item);
        item = new DataItem();
        item.type = 1;
        item.fistValue = String.valueOf(matchCount);
        cellLists.add(item);
        item = new DataItem();
        item.type = 2;
        item.fistValue = String.valueOf(warRate);
        cellLists.add(item);
        item = new DataItem();
        item.type = 3;
        item.fistValue = String.valueOf(kpr);
        cellLists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = String.valueOf(apr);
        cellLists.add(item);


        item = new DataItem();
        item.type = 5;
        item.fistValue = String.valueOf(dpr);
        cellLists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = String.valueOf(gpm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = String.valueOf(pminHarm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = String.valueOf(xpm);
        cellLists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = String.valueOf(killSoldier);
        cellLists.add(item);

        item = new DataItem();
        item.type = 10;
        item.fistValue = String.valueOf(pfrontKillSoldier);
        cellLists.add(item);

        item = new DataItem();
        item.type = 11;
        item.fistValue = String.valueOf(poppoSiteKillSoldier);
        cellLists.add(item);
        return cellLists;
    }

    /**
     * Header cells are built fresh on each call and not cached; they carry the same nine type
     * codes as getCsgoRowList in the same order, with label text from StringDecoder.decode.
     */
    public static List<DataItem> getCsgoTitleList(){
        List<DataItem> lists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 2;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 10;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 12;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);
        return lists;
    }

    /**
     * Twelve headers, types 0 to 11, paired with the cells of getOotaRowList.
     */
    public static List<DataItem> getDotaTitleList(){
        List<DataItem> lists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 2;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 3;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 5;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 10;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 11;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);
        return lists;
    }

    /**
     * Nine headers, types 0 to 8, paired with getKogRowList.
     */
    public static List<DataItem> getKogTitleList(){
        List<DataItem> lists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 2;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 3;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 5;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);
        return lists;
    }

    /**
     * Ten headers, types 0 to 9, paired with getLolRowList.
     */
    public static List<DataItem> getLolTitleList(){
        List<DataItem> lists = new ArrayList<>();
        DataItem item = new DataItem();
        item.type = 0;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 1;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 2;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 3;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 4;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 5;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 6;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 7;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 8;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);

        item = new DataItem();
        item.type = 9;
        item.fistValue = StringDecoder.decode("", "");
        lists.add(item);
        return lists;
    }

    /**
     * Generic display cell: type ties a value cell to its header, and the three string slots hold
     * whatever the producing method puts there, such as logo, name and title in getLeftItem.
     */
    public static class DataItem{
        public int type;
        public String fistValue;
        public String secondValue;
        public String thirdValue;
    }

    /**
     * Builds the fixed left column for the player: fistValue is the logo URL, secondValue the
     * name, and thirdValue a title picked by getPosition, with isOpposition choosing between two
     * titles for positions 1 to 6.
     */
    public DataItem getLeftItem(boolean isOpposition){
        DataItem item = new DataItem();
        item.fistValue = playerLogoUrl;
        item.secondValue = playerName;
        String title;
        // getPosition may rewrite the position field before parsing, so this method can change the
        // bean's state.
        switch (getPosition()){
            // Position 0 gets one title regardless of isOpposition.
            case 0:
                title = StringDecoder.decode("", "");
                break;
            case 1:
                title = isOpposition ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                break;
            case 2:
                title = isOpposition ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                break;
            case 3:
                title = isOpposition ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                break;
            case 4:
                title = isOpposition ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                break;
            case 5:
                title = isOpposition ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                break;
            case 6:
                title = isOpposition ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                break;
                // Any other parsed value, negative or above 6, returns early and leaves thirdValue
                // null.
                default:
                    // unknown positions get no title
                    return item;
        }
        // Reached only for positions 0 to 6, each of which assigns title.
        item.thirdValue = title;
        return item;
    }


    /**
     * Returns the position as an int via NumberUtils.parseInt; a null or empty position, or one
     * equal to a string from StringDecoder.decode, is first replaced in the field by another
     * decoded string.
     */
    public int getPosition(){
        // TextUtils.isEmpty covers both null and ""; the short-circuit || runs it first, so equals
        // is never called on null.
        if(TextUtils.isEmpty(position) || position.equals(StringDecoder.decode("", "")))
            position = StringDecoder.decode("", "");
        // Parsing happens on every call; the field keeps the text, not the parsed number.
        return NumberUtils.parseInt(position);
    }
}
