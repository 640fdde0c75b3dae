/*
 * Holds one team's statistics as read by Gson and turns its flat numeric fields into row lists for
 * a multi-type list adapter. getRcvDataType chooses a section sequence for the sport code it is
 * given. Each section is a DataType whose item type selects the layout. The get...Datas builders
 * fill those sections, and getHeadViewData builds the separate type-0 header from the player list.
 * Many fields accept alternate JSON keys, so one field can carry a different statistic depending
 * on the payload. For example, apr is also filled from "pround", and the CS builders read it as
 * rounds per game. MapData builds its single expandable child node lazily.
 */
package com.fenlelia.vip.baselib.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

import com.chad.library.adapternew.base.entity.node.BaseNode;

import app.strings.StringConstants;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CompetetionDataBean implements Serializable {

    /**
     * One section of the adapter's list. getItemType returns whatever setItemType stored, and the
     * adapter uses that to pick a layout. Only the fields that match the section are filled and
     * the rest stay null. Type 0 uses players, types 1 and 2 use list (type 2 also uses teamName),
     * type 3 uses heroList and type 4 uses mapList.
     */
    public static class DataType implements MultiItemEntity {
        @Override
        public int getItemType() {
            return itemType;
        }
        public int itemType;
        public List<TeamPlayer> players;
        public String teamName;
        public List<DataItem> list;
        public List<BaseNode> mapList;
        public List<HeroRankingBean> heroList;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * One cell row, with two layouts. In the team lists, firstValue is the formatted value,
     * secondValue is the label and isSelect is set per row. In the capacity lists, firstValue is
     * the label, secondValue is the team figure and thirdValue is the all-teams figure. isSelect
     * is never set in the capacity lists, so it stays false there.
     */
    public static class DataItem {
        public String firstValue;
        public String secondValue;
        public String thirdValue;
        public boolean isSelect;
    }

    //带子节点的实体类
    public static class MapData extends BaseExpandNode {
        @SerializedName("adMapWR")
        public float adMapWR;
        @SerializedName("adPistolWR")
        public float adPistolWR;
        @SerializedName("ctRate")
        public float ctRate;
        @SerializedName("id")
        public int id;
        @SerializedName("mapLogo")
        public String mapLogo;
        @SerializedName("mapName")
        public String mapName;
        @SerializedName("mapUseCount")
        public int mapUseCount;
        @SerializedName("mapWinCount")
        public int mapWinCount;
        @SerializedName("pround")
        public float pround;
        @SerializedName("recentRecords")
        public String recentRecords;
        @SerializedName("trate")
        public float trate;
        @SerializedName("win5Rate")
        public float win5Rate;

        /**
         * Created on the first getChildNode call and cached after that. Later changes to the map's
         * float fields do not reach the child that was already built.
         */
        private List<BaseNode> childs;

        @Override
        public List<BaseNode> getChildNode() {
            // The first call builds a list holding exactly one MapDataChild, and every later call
            // returns that same list. Three floats are turned into strings by concatenation, so
            // pround 12.5f becomes "12.5" and 50f becomes "50.0". ctRate and trate are kept as
            // floats.
            if (childs == null) {
                childs = new ArrayList<>();
                MapDataChild mapDataChild = new MapDataChild(1);
                mapDataChild.pround = "" + pround;
                mapDataChild.pistolWR = "" + adPistolWR;
                mapDataChild.win5Rate = "" + win5Rate;
                mapDataChild.ctRate = ctRate;
                mapDataChild.trate = trate;
                childs.add(mapDataChild);
            }
            return childs;
        }
    }

    public static class MapDataChild extends BaseNode implements Serializable {

        /**
         * The type argument is not stored, because the constructor body is empty.
         */
        public MapDataChild(int type) {

        }

        /**
         * Has no child list, so this node is a leaf under its MapData.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        public String pround;
        public String pistolWR;
        public String win5Rate;
        public float ctRate;
        public float trate;

    }

    /**
     * Builds sections in display order for sportId, and returns an empty list (never null) for a
     * code that matches no branch. The sequences are: DOTA gives types 1, 2, 3. CS gives 1, 2, and
     * 4 only when mapData has entries. LOL gives 1, 2, 3. KOG gives only type 1. The type-0 header
     * is not part of this list; it comes from getHeadViewData.
     */
    public List<DataType> getRcvDataType(int sportId) {

        List<DataType> list = new ArrayList<>();
        if (sportId == MatchEnum.DOTA.code) {
            DataType teamDataType = new DataType();
            teamDataType.setItemType(1);
            teamDataType.list = getDotaTeamDatas();
            list.add(teamDataType);

            DataType capacityDataType = new DataType();
            capacityDataType.setItemType(2);
            // Uses cnName if it is non-empty, otherwise enName, otherwise "".
            capacityDataType.teamName = getCompetetionTeamName();
            capacityDataType.list = getDotaCapacityDatas();
            list.add(capacityDataType);

            DataType heroDataType = new DataType();
            heroDataType.setItemType(3);
            // Shares the bean's heroList reference rather than copying it. The section is added
            // even when heroList is null.
            heroDataType.heroList = this.heroList;
            list.add(heroDataType);


        } else if (sportId == MatchEnum.CS.code) {

            DataType teamDataType = new DataType();
            teamDataType.setItemType(1);
            teamDataType.list = getCsgoTeamDatas();
            list.add(teamDataType);

            DataType capacityDataType = new DataType();
            capacityDataType.setItemType(2);
            capacityDataType.teamName = getCompetetionTeamName();
            capacityDataType.list = getCsgoCapacityDatas();
            list.add(capacityDataType);

            DataType mapDataType = new DataType();
            mapDataType.setItemType(4);
            // The map section is added only when mapData is non-null and non-empty, so a CS result
            // has either two or three sections.
            if (this.mapData != null && this.mapData.size() > 0) {
                // The copy widens List<MapData> to List<BaseNode>. Later adds or removes on
                // mapData do not change this list.
                mapDataType.mapList = new ArrayList<>(this.mapData);
                list.add(mapDataType);
            }
        } else if (sportId == MatchEnum.LOL.code) {

            DataType teamDataType = new DataType();
            teamDataType.setItemType(1);
            teamDataType.list = getLolTeamDatas();
            list.add(teamDataType);

            DataType capacityDataType = new DataType();
            capacityDataType.setItemType(2);
            capacityDataType.teamName = getCompetetionTeamName();
            // LOL uses its own team rows but reuses the DOTA capacity builder, so it reads the
            // same team and all-teams fields.
            capacityDataType.list = getDotaCapacityDatas();
            list.add(capacityDataType);

            DataType heroDataType = new DataType();
            heroDataType.setItemType(3);
            heroDataType.heroList = this.heroList;
            list.add(heroDataType);

        } else if (sportId == MatchEnum.KOG.code) {

            DataType teamDataType = new DataType();
            teamDataType.setItemType(1);
            // KOG gets the full LOL team row set and no further sections.
            teamDataType.list = getLolTeamDatas();
            list.add(teamDataType);
        }
        return list;
    }

    /**
     * Returns 20 rows in a fixed order. The first eight (win/lose through assists per game) have
     * isSelect true, and the remaining twelve have it false. Percent rows append "%" to the raw
     * float text, so adWR 55.5f shows as "55.5%" and 60f as "60.0%". No rounding is applied.
     */
    public List<DataItem> getLolTeamDatas() {
        List<DataItem> itemList = new ArrayList<>();
        DataItem totalDataItem = new DataItem();
        StringBuilder totalStr = new StringBuilder();
        // Joins two ints, so win 12 and lose 5 give "12/5".
        totalStr.append(win).append("/").append(lose);
        totalDataItem.firstValue = totalStr.toString();
        totalDataItem.secondValue = "胜/负";
        totalDataItem.isSelect = true;
        itemList.add(totalDataItem);

        DataItem adWRDataItem = new DataItem();
        adWRDataItem.firstValue = adWR + "%";
        adWRDataItem.secondValue = StringConstants.winRateLabel;
        adWRDataItem.isSelect = true;
        itemList.add(adWRDataItem);

        DataItem adWRCtDataItem = new DataItem();
        // adWRRed is filled from either "adWRRed" or "adWRCt", so the red-side row and the CS CT
        // row read the same field.
        adWRCtDataItem.firstValue = adWRRed + "%";
        adWRCtDataItem.secondValue = "红方" + StringConstants.winRateLabel;
        adWRCtDataItem.isSelect = true;
        itemList.add(adWRCtDataItem);

        DataItem adWRTDataItem = new DataItem();
        adWRTDataItem.firstValue = adWRBlue + "%";
        adWRTDataItem.secondValue = "蓝方" + StringConstants.winRateLabel;
        adWRTDataItem.isSelect = true;
        itemList.add(adWRTDataItem);

        DataItem kdDataItem = new DataItem();
        kdDataItem.firstValue = kda + "";
        kdDataItem.secondValue = "KDA";
        kdDataItem.isSelect = true;
        itemList.add(kdDataItem);

        DataItem kprDataItem = new DataItem();
        kprDataItem.firstValue = kpr + "";
        kprDataItem.secondValue = "场均击杀";
        kprDataItem.isSelect = true;
        itemList.add(kprDataItem);

        DataItem dprDataItem = new DataItem();
        dprDataItem.firstValue = dpr + "";
        dprDataItem.secondValue = "场均死亡";
        dprDataItem.isSelect = true;
        itemList.add(dprDataItem);

        DataItem aprDataItem = new DataItem();
        aprDataItem.firstValue = apr + "";
        aprDataItem.secondValue = "场均助攻";
        aprDataItem.isSelect = true;
        itemList.add(aprDataItem);

        DataItem pdrakesDataItem = new DataItem();
        pdrakesDataItem.firstValue = pdrakes + "";
        pdrakesDataItem.secondValue = "场均小龙";
        pdrakesDataItem.isSelect = false;
        itemList.add(pdrakesDataItem);

        DataItem pnashorsDataItem = new DataItem();
        pnashorsDataItem.firstValue = pnashors + "";
        pnashorsDataItem.secondValue = "场均大龙";
        pnashorsDataItem.isSelect = false;
        itemList.add(pnashorsDataItem);

        DataItem ptowersDataItem = new DataItem();
        ptowersDataItem.firstValue = ptowers + "";
        ptowersDataItem.secondValue = "场均推塔";
        ptowersDataItem.isSelect = false;
        itemList.add(ptowersDataItem);

        DataItem puntowersDataItem = new DataItem();
        puntowersDataItem.firstValue = punTowers + "";
        puntowersDataItem.secondValue = "场均被推塔";
        puntowersDataItem.isSelect = false;
        itemList.add(puntowersDataItem);

        DataItem firstDrakesRateDataItem = new DataItem();
        firstDrakesRateDataItem.firstValue = firstDrakesRate + "%";
        firstDrakesRateDataItem.secondValue = "首小龙率";
        firstDrakesRateDataItem.isSelect = false;
        itemList.add(firstDrakesRateDataItem);

        DataItem drakesControlDataItem = new DataItem();
        drakesControlDataItem.firstValue = drakesControlRate + "%";
        drakesControlDataItem.secondValue = "小龙控制率";
        drakesControlDataItem.isSelect = false;
        itemList.add(drakesControlDataItem);

        DataItem firstNashorsRateDataItem = new DataItem();
        firstNashorsRateDataItem.firstValue = firstNashorsRate + "%";
        firstNashorsRateDataItem.secondValue = "首大龙率";
        firstNashorsRateDataItem.isSelect = false;
        itemList.add(firstNashorsRateDataItem);

        DataItem nashorsControlRateDataItem = new DataItem();
        nashorsControlRateDataItem.firstValue = nashorsControlRate + "%";
        nashorsControlRateDataItem.secondValue = "大龙控制率";
        nashorsControlRateDataItem.isSelect = false;
        itemList.add(nashorsControlRateDataItem);

        DataItem ptimeDataItem = new DataItem();
        // Zero short-circuits to "0:00" without calling the formatter. Otherwise ptime is treated
        // as seconds. The cast happens before the multiply, so the fraction is dropped: 1935.7
        // becomes 1935, then 1935000 ms is formatted with "mm:ss".
        ptimeDataItem.firstValue = ptime == 0 ? "0:00" : DateUtils.formatTimestamp((long) ptime * 1000, "mm:ss");
        ptimeDataItem.secondValue = "场均时长";
        ptimeDataItem.isSelect = false;
        itemList.add(ptimeDataItem);

        DataItem pthanTimeDataItem = new DataItem();
        pthanTimeDataItem.firstValue = pthanTime + "%";
        pthanTimeDataItem.secondValue = "时长>36min";
        pthanTimeDataItem.isSelect = false;
        itemList.add(pthanTimeDataItem);

        DataItem pwinTimeDataItem = new DataItem();
        // Here the multiply happens before the cast, so the fraction survives: 1935.7 becomes
        // 1935700 ms. This differs from the ptime row.
        pwinTimeDataItem.firstValue = pwinTime == 0 ? "0:00" : DateUtils.formatTimestamp((long) (pwinTime * 1000), "mm:ss");
        pwinTimeDataItem.secondValue = "平均胜利时长";
        pwinTimeDataItem.isSelect = false;
        itemList.add(pwinTimeDataItem);

        DataItem ploseTimeDataItem = new DataItem();
        ploseTimeDataItem.firstValue = ploseTime == 0 ? "0:00" : DateUtils.formatTimestamp((long) (ploseTime * 1000), "mm:ss");
        ploseTimeDataItem.secondValue = "平均失败时长";
        ploseTimeDataItem.isSelect = false;
        itemList.add(ploseTimeDataItem);

        return itemList;
    }

    /**
     * Returns 8 rows, all with isSelect true. The map count comes from matchCount, which Gson also
     * fills from "mapCount". The T row reads adWRBlue (alternate key "adWRT") and comes before the
     * CT row, which reads adWRRed (alternate key "adWRCt").
     */
    public List<DataItem> getCsgoTeamDatas() {
        List<DataItem> itemList = new ArrayList<>();
        DataItem mapCountDataItem = new DataItem();
        StringBuilder mapCountStr = new StringBuilder();
        mapCountStr.append(matchCount);
        mapCountDataItem.firstValue = mapCountStr.toString();
        mapCountDataItem.secondValue = "地图总数";
        mapCountDataItem.isSelect = true;
        itemList.add(mapCountDataItem);

        DataItem totalDataItem = new DataItem();
        StringBuilder totalStr = new StringBuilder();
        totalStr.append(win).append("/").append(lose);
        totalDataItem.firstValue = totalStr.toString();
        totalDataItem.secondValue = "胜/负";
        totalDataItem.isSelect = true;
        itemList.add(totalDataItem);

        DataItem TAdWR = new DataItem();
        TAdWR.firstValue = adWRBlue + "%";
        TAdWR.secondValue = "T回合" + StringConstants.winRateLabel;
        TAdWR.isSelect = true;
        itemList.add(TAdWR);

        DataItem CTAdWR = new DataItem();
        CTAdWR.firstValue = adWRRed + "%";
        CTAdWR.secondValue = "CT回合" + StringConstants.winRateLabel;
        CTAdWR.isSelect = true;
        itemList.add(CTAdWR);

        DataItem kdDataItem = new DataItem();
        // In CS payloads kda is filled from "kd", which matches the "KD" label.
        kdDataItem.firstValue = kda + "";
        kdDataItem.secondValue = "KD";
        kdDataItem.isSelect = true;
        itemList.add(kdDataItem);

        DataItem killCountDataItem = new DataItem();
        killCountDataItem.firstValue =killCount + "";
        killCountDataItem.secondValue = "总击杀数";
        killCountDataItem.isSelect = true;
        itemList.add(killCountDataItem);

        DataItem deathCountDataItem = new DataItem();
        deathCountDataItem.firstValue = deathCount + "";
        deathCountDataItem.secondValue = "总死亡数";
        deathCountDataItem.isSelect = true;
        itemList.add(deathCountDataItem);

        DataItem roundCountDataItem = new DataItem();
        roundCountDataItem.firstValue = roundCount + "";
        roundCountDataItem.secondValue = "总回合数";
        roundCountDataItem.isSelect = true;
        itemList.add(roundCountDataItem);

        return itemList;
    }

    /**
     * Returns 14 rows. The first eight have isSelect true and the last six false. Unlike the LOL
     * list, the blue-side row (adWRBlue) comes before the red-side row (adWRRed), and there are no
     * drake or nashor rows.
     */
    public List<DataItem> getDotaTeamDatas() {
        List<DataItem> itemList = new ArrayList<>();
        DataItem totalDataItem = new DataItem();
        StringBuilder totalStr = new StringBuilder();
        totalStr.append(win).append("/").append(lose);
        totalDataItem.firstValue = totalStr.toString();
        totalDataItem.secondValue = "胜/负";
        totalDataItem.isSelect = true;
        itemList.add(totalDataItem);

        DataItem adWRDataItem = new DataItem();
        adWRDataItem.firstValue = adWR + "%";
        adWRDataItem.secondValue = StringConstants.winRateLabel;
        adWRDataItem.isSelect = true;
        itemList.add(adWRDataItem);

        DataItem adWRTDataItem = new DataItem();
        adWRTDataItem.firstValue = adWRBlue + "%";
        adWRTDataItem.secondValue = "天辉";
        adWRTDataItem.isSelect = true;
        itemList.add(adWRTDataItem);

        DataItem adWRCtDataItem = new DataItem();
        adWRCtDataItem.firstValue = adWRRed + "%";
        adWRCtDataItem.secondValue = "夜魇";
        adWRCtDataItem.isSelect = true;
        itemList.add(adWRCtDataItem);

        DataItem kdDataItem = new DataItem();
        kdDataItem.firstValue = kda + "";
        kdDataItem.secondValue = "KDA";
        kdDataItem.isSelect = true;
        itemList.add(kdDataItem);

        DataItem kprDataItem = new DataItem();
        kprDataItem.firstValue = kpr + "";
        kprDataItem.secondValue = "场均击杀";
        kprDataItem.isSelect = true;
        itemList.add(kprDataItem);

        DataItem dprDataItem = new DataItem();
        dprDataItem.firstValue = dpr + "";
        dprDataItem.secondValue = "场均死亡";
        dprDataItem.isSelect = true;
        itemList.add(dprDataItem);

        DataItem aprDataItem = new DataItem();
        aprDataItem.firstValue = apr + "";
        aprDataItem.secondValue = "场均助攻";
        aprDataItem.isSelect = true;
        itemList.add(aprDataItem);


        DataItem ptowersDataItem = new DataItem();
        ptowersDataItem.firstValue = ptowers + "";
        ptowersDataItem.secondValue = "场均推塔";
        ptowersDataItem.isSelect = false;
        itemList.add(ptowersDataItem);

        DataItem puntowersDataItem = new DataItem();
        puntowersDataItem.firstValue = punTowers + "";
        puntowersDataItem.secondValue = "场均被推塔";
        puntowersDataItem.isSelect = false;
        itemList.add(puntowersDataItem);

        DataItem ptimeDataItem = new DataItem();
        // Truncates to whole seconds before converting to milliseconds, the same as the LOL ptime
        // row. Zero gives "0:00".
        ptimeDataItem.firstValue = ptime == 0 ? "0:00" : DateUtils.formatTimestamp((long) ptime * 1000, "mm:ss");
        ptimeDataItem.secondValue = "场均时长";
        ptimeDataItem.isSelect = false;
        itemList.add(ptimeDataItem);

        DataItem pthanTimeDataItem = new DataItem();
        pthanTimeDataItem.firstValue = pthanTime + "%";
        pthanTimeDataItem.secondValue = "时长>36min";
        pthanTimeDataItem.isSelect = false;
        itemList.add(pthanTimeDataItem);

        DataItem pwinTimeDataItem = new DataItem();
        pwinTimeDataItem.firstValue = pwinTime == 0 ? "0:00" : DateUtils.formatTimestamp((long) (pwinTime * 1000), "mm:ss");
        pwinTimeDataItem.secondValue = "平均胜利时长";
        pwinTimeDataItem.isSelect = false;
        itemList.add(pwinTimeDataItem);

        DataItem ploseTimeDataItem = new DataItem();
        ploseTimeDataItem.firstValue = ploseTime == 0 ? "0:00" : DateUtils.formatTimestamp((long) (ploseTime * 1000), "mm:ss");
        ploseTimeDataItem.secondValue = "平均失败时长";
        ploseTimeDataItem.isSelect = false;
        itemList.add(ploseTimeDataItem);

        return itemList;
    }

    /**
     * Returns null when player is null or empty, so callers must null-check the result before
     * adding a header. Otherwise it returns a type-0 section that shares the bean's player list.
     */
    public DataType getHeadViewData() {
        DataType headDataType = null;
        if (player != null && player.size() > 0) {
            headDataType = new DataType();
            headDataType.setItemType(0);
            headDataType.players = this.player;
        }
        return headDataType;
    }

    public static class TeamPlayer implements Serializable {
        @SerializedName("cnName")
        public String cnName;
        @SerializedName("enName")
        public String enName;
        @SerializedName("id")
        public Integer id;
        @SerializedName("picUrl")
        public String picUrl;
        @SerializedName("position")
        public String position;
        @SerializedName("sportId")
        public Integer sportId;
        @SerializedName("teamId")
        public Integer teamId;

        /**
         * Prefers cnName, falls back to enName, and returns "" when both are null or empty. The
         * result is never null.
         */
        public String getPlayerName() {
            if (!TextUtils.isEmpty(cnName))
                return cnName;

            if (!TextUtils.isEmpty(enName))
                return enName;

            return "";
        }

        /**
         * A null, empty or literal "null" position is rewritten to "0" in the field itself before
         * parsing. Because of this, calling the method changes the object's state.
         */
        public int getPosition() {
            if (TextUtils.isEmpty(position) || position.equals("null")) {
                position = "0";
            }
            return NumberUtils.parseInt(position);
        }

        /**
         * Maps the parsed position to a label, and the switch overwrites the initial "未知" in every
         * case. isShort chooses a role name over a numbered slot. For example, position "3" gives
         * 中单 when short and 三号位 otherwise. Position 6 gives 未知 when short and 教练 otherwise. Any
         * value outside 0 to 6 gives "".
         */
        public String getPostionDes(boolean isShort) {
            int pos = getPosition();
            String posDes = "未知";
            switch (pos) {
                case 0:
                    posDes = "未知";
                    break;
                case 1:
                    posDes = isShort ? "上单" : "一号位";
                    break;
                case 2:
                    posDes = isShort ? "打野" : "二号位";
                    break;
                case 3:
                    posDes = isShort ? "中单" : "三号位";
                    break;
                case 4:
                    posDes = isShort ? "ADC" : "四号位";
                    break;
                case 5:
                    posDes = isShort ? "辅助" : "五号位";
                    break;
                case 6:
                    posDes = isShort ? "未知" : "教练";
                    break;
                default:
                    posDes = "";
                    break;
            }
            return posDes;
        }
    }

    /**
     * Uses the same cnName, then enName, then "" fallback as TeamPlayer.getPlayerName, applied to
     * the team's own fields.
     */
    public String getCompetetionTeamName() {
        if (!TextUtils.isEmpty(cnName)) {
            return cnName;
        }

        if (!TextUtils.isEmpty(enName)) {
            return enName;
        }


        return "";
    }

    /**
     * Returns 6 comparison rows, each pairing a team figure with an all-teams figure. The values
     * are raw float text with no "%" suffix, so adTeamWR 52f shows as "52.0".
     */
    public List<DataItem> getDotaCapacityDatas() {
        List<DataItem> itemList = new ArrayList<>();

        DataItem adWRDataItem = new DataItem();
        adWRDataItem.firstValue = StringConstants.winRateLabel;
        adWRDataItem.secondValue = adTeamWR + "";
        adWRDataItem.thirdValue = adAllTeamWR + "";
        itemList.add(adWRDataItem);

        DataItem kpr5DataItem = new DataItem();
        kpr5DataItem.firstValue = "五杀率";
        kpr5DataItem.secondValue = teamFiveKillRate + "";
        kpr5DataItem.thirdValue = allTeamFiveKillRate + "";
        itemList.add(kpr5DataItem);

        DataItem kpr10DataItem = new DataItem();
        kpr10DataItem.firstValue = "十杀率";
        kpr10DataItem.secondValue = teamTenKillRate + "";
        kpr10DataItem.thirdValue = allTeamTenKillRate + "";
        itemList.add(kpr10DataItem);

        DataItem teamAveTimeDataItem = new DataItem();
        teamAveTimeDataItem.firstValue = "场均时长";
        teamAveTimeDataItem.secondValue = teamAveTime + "";
        teamAveTimeDataItem.thirdValue = allTeamAveTime + "";
        itemList.add(teamAveTimeDataItem);

        DataItem ptowerDataItem = new DataItem();
        ptowerDataItem.firstValue = "一塔率";
        ptowerDataItem.secondValue = teamFirstTowerRate + "";
        ptowerDataItem.thirdValue = allTeamFirstTowerRate + "";
        itemList.add(ptowerDataItem);

        DataItem pbloodDataItem = new DataItem();
        pbloodDataItem.firstValue = "一血率";
        pbloodDataItem.secondValue = teamFirstBloodRate + "";
        pbloodDataItem.thirdValue = allTeamFirstBloodRate + "";
        itemList.add(pbloodDataItem);

        return itemList;
    }

    /**
     * Returns 6 rows built on the shared fields, which hold CS statistics through their alternate
     * keys. The win-rate row reads adWR instead of adTeamWR. The five-round and ten-round rows
     * come from "fiveRoundFirstWin" and "tenRoundFirstWin". The R16 row comes from
     * "periodTwoFirstWin" and the R1 row from "periodOneFirstWin", each with its all-teams partner
     * key.
     */
    public List<DataItem> getCsgoCapacityDatas() {
        List<DataItem> itemList = new ArrayList<>();
        DataItem adWRDataItem = new DataItem();
        adWRDataItem.firstValue = StringConstants.winRateLabel;
        adWRDataItem.secondValue = adWR + "";
        adWRDataItem.thirdValue = adAllTeamWR + "";
        itemList.add(adWRDataItem);

        DataItem kpr5DataItem = new DataItem();
        kpr5DataItem.firstValue = "先胜五轮";
        kpr5DataItem.secondValue = teamFiveKillRate + "";
        kpr5DataItem.thirdValue = allTeamFiveKillRate + "";
        itemList.add(kpr5DataItem);

        DataItem kpr10DataItem = new DataItem();
        kpr10DataItem.firstValue = "先胜十轮";
        kpr10DataItem.secondValue = teamTenKillRate + "";
        kpr10DataItem.thirdValue = allTeamTenKillRate + "";
        itemList.add(kpr10DataItem);

        DataItem prDataItem = new DataItem();
        prDataItem.firstValue = "场均回合";
        // The team figure is apr, filled from "pround", and the all-teams figure is dpr, filled
        // from "proundAllTeam". So in CS this row shows rounds per game rather than assists and
        // deaths.
        prDataItem.secondValue = apr + "";
        prDataItem.thirdValue = dpr + "";
        itemList.add(prDataItem);

        DataItem pround16DataItem = new DataItem();
        pround16DataItem.firstValue = "R16手枪胜";
        pround16DataItem.secondValue = teamFirstTowerRate + "";
        pround16DataItem.thirdValue = allTeamFirstTowerRate + "";
        itemList.add(pround16DataItem);

        DataItem pround1DataItem = new DataItem();
        pround1DataItem.firstValue = "R1手枪胜";
        pround1DataItem.secondValue = teamFirstBloodRate + "";
        pround1DataItem.thirdValue = allTeamFirstBloodRate + "";
        itemList.add(pround1DataItem);

        return itemList;
    }

    /**
     * Has no annotation, so under Gson's default naming it is read from the key "mapData". Only
     * the CS branch of getRcvDataType reads it.
     */
    public List<MapData> mapData;

    @SerializedName("totalEarnings")
    public String totalEarnings;
    @SerializedName("enName")
    public String enName;
    @SerializedName("sportId")
    public Integer sportId;
    @SerializedName("establishDate")
    public String establishDate;
    @SerializedName("region")
    public String region;
    @SerializedName("cnName")
    public String cnName;
    /**
     * Primitive fields stay 0 when their key is absent from the JSON, whereas the Integer fields
     * stay null.
     */
    @SerializedName("tournamentRank")
    public int tournamentRank;
    @SerializedName("id")
    public Integer id;
    @SerializedName("countryName")
    public String countryName;
    @SerializedName("worldRank")
    public int worldRank;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("isFollow")
    public int isFollow;
    @SerializedName("playerAge")
    public String playerAge;
    @SerializedName("heroList")
    public List<HeroRankingBean> heroList;
    @SerializedName("player")
    public List<TeamPlayer> player;

    /**
     * Gson accepts either the value key or the alternate key. If a payload has both, the one it
     * reads last wins.
     */
    @SerializedName(value = "adAllTeamWR", alternate = "adWRAllTeam")
    public float adAllTeamWR;

    @SerializedName(value = "allTeamFiveKillRate", alternate = "fiveRoundFirstWinAllTeam")
    public float allTeamFiveKillRate;
    @SerializedName(value = "allTeamTenKillRate", alternate = "tenRoundFirstWinAllTeam")
    public float allTeamTenKillRate;
    @SerializedName(value = "allTeamFirstBloodRate", alternate = "periodOneFirstWinAllTeam")
    public float allTeamFirstBloodRate;
    @SerializedName(value = "allTeamFirstTowerRate", alternate = "periodTwoFirstWinAllTeam")
    public float allTeamFirstTowerRate;

    @SerializedName("allTeamAveTime")
    public float allTeamAveTime;
    @SerializedName(value = "dpr", alternate = "proundAllTeam")
    public float dpr;

    @SerializedName("adTeamWR")
    public float adTeamWR;
    @SerializedName("adWR")
    public float adWR;
    @SerializedName(value = "teamFiveKillRate", alternate = "fiveRoundFirstWin")
    public float teamFiveKillRate;
    @SerializedName(value = "teamTenKillRate", alternate = "tenRoundFirstWin")
    public float teamTenKillRate;
    @SerializedName(value = "teamFirstBloodRate", alternate = "periodOneFirstWin")
    public float teamFirstBloodRate;
    @SerializedName(value = "teamFirstTowerRate", alternate = "periodTwoFirstWin")
    public float teamFirstTowerRate;

    @SerializedName("kpr")
    public float kpr;
    @SerializedName("ptime")
    public float ptime;
    @SerializedName("ptowers")
    public float ptowers;
    /**
     * Filled from "apr" or "pround". This is a separate field from MapData.pround.
     */
    @SerializedName(value = "apr", alternate = "pround")
    public float apr;

    @SerializedName(value = "kda", alternate = "kd")
    public float kda;
    @SerializedName("killCount")
    public int killCount;
    @SerializedName("deathCount")
    public int deathCount;
    @SerializedName("roundCount")
    public int roundCount;

    @SerializedName(value = "adWRRed", alternate = "adWRCt")
    public float adWRRed;
    @SerializedName(value = "adWRBlue", alternate = "adWRT")
    public float adWRBlue;

    /**
     * Filled from "matchCount" or "mapCount". It is read only by the CS team list, as the map
     * total.
     */
    @SerializedName(value = "matchCount", alternate = "mapCount")
    public int matchCount;
    @SerializedName("teamAveTime")
    public float teamAveTime;
    @SerializedName("battleFullRate")
    public float battleFullRate;

    @SerializedName("win")
    public int win;
    @SerializedName("lose")
    public int lose;

    @SerializedName("ploseTime")
    public float ploseTime;
    @SerializedName("pdrakes")
    public float pdrakes;
    @SerializedName("pnashors")
    public float pnashors;
    @SerializedName("punTowers")
    public float punTowers;
    @SerializedName("firstDrakesRate")
    public float firstDrakesRate;
    @SerializedName("drakesControlRate")
    public float drakesControlRate;
    @SerializedName("firstNashorsRate")
    public float firstNashorsRate;
    @SerializedName("nashorsControlRate")
    public float nashorsControlRate;

    /**
     * Shown with a "%" suffix in the over-36-minute rows of both the LOL and DOTA team lists.
     */
    @SerializedName("pthanTime")
    public float pthanTime;
    @SerializedName("pwinTime")
    public float pwinTime;
}
