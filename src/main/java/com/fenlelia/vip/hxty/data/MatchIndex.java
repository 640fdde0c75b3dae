/*
 * Holds one company's odds row for a match, filled by Gson, and formats its fields for list and
 * wheel display. Most string getters replace missing values with "-" or "", and the Europe
 * variants add 1 to the odds unless the type is 2 or 128. doJiChange and doChuChange compare this
 * row's valueForType* or value0ForType* strings against another row's and store the sign of each
 * difference in the three change fields, which the getters then expose. As a Comparator, an
 * instance orders rows by createTime in the direction set by its own isSort flag.
 */
package com.fenlelia.vip.hxty.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

import adapter.ListItem;
import app.state2.StringUtils;
import ui.wheel.WheelItem;

/**
 * 所有比赛下面的玩法
 */
public class MatchIndex implements Serializable, Comparator<MatchIndex>, WheelItem, ListItem {

    /**
     * Every instance reports the same list item type, 0, so an adapter cannot tell odds rows apart
     * by type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    // 是否选中
    public boolean isSelected;

    public boolean flashing1 = false;
    public boolean flashing2 = false;
    public boolean flashing3 = false;
    public long startTime = 0;
    public int stepNum = 0;

    @SerializedName("typeId")
    private String typeId;
    /**
     * Read only by compare, and only from the instance acting as the comparator, not from the two
     * rows being compared.
     */
    @SerializedName("isSort")
    private boolean isSort; // true :从小到大排序 false:从大到小排序
    @SerializedName("ovalue")
    public String ovalue;
    @SerializedName("ovalueNum")
    private String ovalueNum;
    @SerializedName("ovalue0")
    private String ovalue0;
    @SerializedName("ovalue0Num")
    private String ovalue0Num;
    @SerializedName("ovalueSlash")
    private String ovalueSlash;
    @SerializedName("ovalue0Slash")
    private String ovalue0Slash;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("vsScore")
    private String vsScore;
    @SerializedName("showIcon")
    private boolean showIcon = false;
    @SerializedName("fisertJS")
    private boolean fisertJS = false;
    private String value2;
    @SerializedName("value0ForType2")
    public String value0ForType2;
    @SerializedName("value0ForType1")
    public String value0ForType1;
    @SerializedName("value0ForTypeX")
    public String value0ForTypeX;

    /**
     * Like retrunRate below, this field has no annotation, so the JSON key must match the field
     * name spelling exactly. Its getter shows "-" when the value is null or empty.
     */
    private String retrunRate0; // 初赔
    @SerializedName("bookName")
    private String bookName; // 公司名称
    @SerializedName("bookId")
    private String bookId; // 公司id
    @SerializedName("matchId")
    private String matchId; // 比赛id
    @SerializedName("oddTime")
    private String oddTime;
    @SerializedName("oddType")
    private String oddType;//盘口类型
    @SerializedName("isAvgBookId")
    private boolean isAvgBookId; //是否平均
    @SerializedName("isMinBookId")
    private boolean isMinBookId;//是否最低
    @SerializedName("isMaxBookId")
    private boolean isMaxBookId; // 是否最大
    private boolean majorFlag;
    @SerializedName("valueForType2")
    public String valueForType2;
    @SerializedName("valueForType1")
    public String valueForType1;
    @SerializedName("valueForTypeX")
    public String valueForTypeX;

    private String retrunRate; // 即时
    /**
     * Each change field holds the Double.compare sign of this row's value against another row's:
     * positive when this row is larger, and 0 when equal or never compared. Only doJiChange and
     * doChuChange write these fields.
     */
    private int homeOdsChange = 0; // 主队赔率变换
    private int awayOdsChange = 0; //客队赔率
    private int drawOdsChange = 0;

    public boolean isLock = true;

    /**
     * Compares this row's valueForType1, valueForType2 and valueForTypeX with second's, parsing
     * each as a float. For example, this "1.95" against second "1.80" sets homeOdsChange to 1. A
     * null value in second skips that field. A null or unparseable value on either side throws
     * inside the try and is swallowed, so the field keeps its previous sign rather than resetting
     * to 0.
     */
    public void doJiChange(MatchIndex second) {
        if (second.valueForType1 != null) {
            try {
                homeOdsChange = Double.compare(Float.parseFloat(this.valueForType1),
                        Float.parseFloat(second.valueForType1));
            } catch (Exception ignored) {
            }
        }
        if (second.valueForType2 != null) {
            try {
                awayOdsChange = Double.compare(Float.parseFloat(this.valueForType2),
                        Float.parseFloat(second.valueForType2));
            } catch (Exception ignored) {
            }
        }
        if (second.valueForTypeX != null) {
            try {
                drawOdsChange = Double.compare(Float.parseFloat(this.valueForTypeX),
                        Float.parseFloat(second.valueForTypeX));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does the same comparison as doJiChange over the value0ForType* fields. Both methods write
     * the same three change fields, so whichever runs last decides what the getters report.
     */
    public void doChuChange(MatchIndex second) {
        if (second.value0ForType1 != null) {
            try {
                homeOdsChange = Double.compare(Float.parseFloat(this.value0ForType1),
                        Float.parseFloat(second.value0ForType1));
            } catch (Exception ignored) {
            }
        }

        if (second.value0ForType2 != null) {
            try {
                awayOdsChange = Double.compare(Float.parseFloat(this.value0ForType2),
                        Float.parseFloat(second.value0ForType2));
            } catch (Exception ignored) {
            }
        }

        if (second.value0ForTypeX != null) {
            try {
                drawOdsChange = Double.compare(Float.parseFloat(this.value0ForTypeX),
                        Float.parseFloat(second.value0ForTypeX));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses this instance's isSort, not either argument's: true sorts by createTime ascending,
     * false descending. createTime is compared as a plain string, so ordering is lexicographic;
     * for example, "10" sorts before "9". A null createTime on either row throws
     * NullPointerException.
     */
    @Override
    public int compare(MatchIndex lhs, MatchIndex rhs) {
        if (isSort) {
            return lhs.createTime.compareTo(rhs.createTime);
        } else {
            return rhs.createTime.compareTo(lhs.createTime);
        }
    }

    /**
     * The wheel shows the masked name from getBookName, not the raw bookName.
     */
    @Override
    public String getWheelText() {
        return getBookName();
    }

    public int getAwayOdsChange() {
        return awayOdsChange;
    }

    /**
     * Null becomes an empty string, so callers can compare or concatenate the result without a
     * null check.
     */
    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    /**
     * A name containing any of the four listed keywords is returned whole. Any other non-empty
     * name has its last character replaced by "*", so "ABCD" becomes "ABC*" and a one-character
     * name becomes just "*". A null or empty name falls through to nullToEmpty.
     */
    public String getBookName() {
        if (bookName != null && bookName.length() > 0) {
            if (bookName.contains("最高") || bookName.contains("最低") || bookName.contains("平局") || bookName.contains("平均")) {
                return bookName;
            } else {
                return bookName.substring(0, bookName.length() - 1) + "*";
            }
        }
        return ValueUtils.nullToEmpty(bookName);
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getDrawOdsChange() {
        return drawOdsChange;
    }

    /**
     * 主队赔率变化
     *
     * @return int
     */
    public int getHomeOdsChange() {
        return homeOdsChange;
    }

    public String getMatchId() {
        return matchId == null ? "" : matchId;
    }

    /**
     * Returns null instead of throwing when matchId is missing or is not a plain decimal int.
     * Integer.parseInt does not trim, so " 12" also yields null, and so does an out-of-range value
     * such as "3000000000".
     */
    public Integer getMatchIdForInt() {
        if (matchId == null) {
            return null;
        }
        try {
            return Integer.parseInt(matchId);
        } catch (Exception e) {
            return null;
        }
    }

    public String getOddTime() {
        return StringUtils.orEmpty(oddTime);
    }

    public String getOddType() {
        return oddType == null ? "" : oddType;
    }

    /**
     * This getter and the ovalue-style getters after it show "-" when their field is null or
     * empty, so callers get a displayable string even when the server omitted the field.
     */
    public String getOvalue() {
        return TextUtils.isEmpty(ovalue) ? "-" : ovalue;
    }

    public String getOvalue0() {
        return TextUtils.isEmpty(ovalue0) ? "-" : ovalue0;
    }

    public String getOvalue0Num() {
        return TextUtils.isEmpty(ovalue0Num) ? "-" : ovalue0Num;
    }

    public String getOvalue0Slash() {
        return TextUtils.isEmpty(ovalue0Slash) ? "-" : ovalue0Slash;
    }

    public String getOvalueNum() {
        return TextUtils.isEmpty(ovalueNum) ? "-" : ovalueNum;
    }

    public String getOvalueSlash() {
        return TextUtils.isEmpty(ovalueSlash) ? "-" : ovalueSlash;
    }

    // * 即时 +
    public String getRetrunRate() {
        return TextUtils.isEmpty(retrunRate) ? "-" : retrunRate;
    }

    //  * 初赔+
    public String getRetrunRate0() {
        return TextUtils.isEmpty(retrunRate0) ? "-" : retrunRate0;
    }

    public String getTypeId() {
        return StringUtils.orEmpty(typeId);
    }

    /**
     * 获得赛事详情盘口id
     *
     * @return typeId
     */
    public String getTypeId4Query(boolean needAddOne) {
        if ("121".equals(typeId) || "1".equals(typeId)) {
            return needAddOne ? "13" : "1";
        } else if ("122".equals(typeId) || "3".equals(typeId)) {
            return needAddOne ? "14" : "3";
        } else if ("128".equals(typeId) || "2".equals(typeId)) {
            return needAddOne ? "12" : "2";
        } else if ("130".equals(typeId) || "9".equals(typeId)) {
            return needAddOne ? "26" : "9";
        } else {
            return typeId;
        }
    }

    public String getValue0ForType1() {
        return TextUtils.isEmpty(value0ForType1) ? "-" : value0ForType1;
    }

    /**
     * For typeId "2" or "128" the raw value is returned. Otherwise the string is read as an exact
     * BigDecimal and 1 is added, so "0.85" becomes "1.85" with no float rounding. A value
     * BigDecimal cannot parse, such as "1/2", is returned as it came.
     */
    public String getValue0ForType1ForEurope() {
        if (TextUtils.isEmpty(value0ForType1)) {
            return "-";
        } else {
            if (TextUtils.equals(typeId, "2") || TextUtils.equals(typeId, "128")) {
                return value0ForType1;
            } else {
                try {
                    BigDecimal bigDecimal1 = new BigDecimal(value0ForType1);
                    return bigDecimal1.add(BigDecimal.ONE).toString();
                } catch (Exception e) {
                    return value0ForType1;
                }
            }
        }
    }

    public String getValue0ForType2() {
        return TextUtils.isEmpty(value0ForType2) ? "-" : value0ForType2;
    }

    /**
     * Applies the same conversion as getValue0ForType1ForEurope, here to value0ForType2.
     */
    public String getValue0ForType2ForEurope() {
        if (TextUtils.isEmpty(value0ForType2)) {
            return "-";
        } else {
            if (TextUtils.equals(typeId, "2") || TextUtils.equals(typeId, "128")) {
                return value0ForType2;
            } else {
                try {
                    BigDecimal bigDecimal1 = new BigDecimal(value0ForType2);
                    return bigDecimal1.add(BigDecimal.ONE).toString();
                } catch (Exception e) {
                    return value0ForType2;
                }
            }
        }
    }

    public String getValue0ForTypeX() {
        return TextUtils.isEmpty(value0ForTypeX) ? "-" : value0ForTypeX;
    }

    /**
     * Unlike its neighbours, this getter applies no placeholder, so it can return null.
     */
    public String getValue2() {
        return value2;
    }

    public String getValueForType1() {
        return TextUtils.isEmpty(valueForType1) ? "-" : valueForType1;
    }

    /**
     * Applies the same type check and plus-one conversion as the value0 variants, here to
     * valueForType1.
     */
    public String getValueForType1ForEurope() {
        if (TextUtils.isEmpty(valueForType1)) {
            return "-";
        } else {
            if (TextUtils.equals(typeId, "2") || TextUtils.equals(typeId, "128")) {
                return valueForType1;
            } else {
                try {
                    BigDecimal bigDecimal1 = new BigDecimal(valueForType1);
                    return bigDecimal1.add(BigDecimal.ONE).toString();
                } catch (Exception e) {
                    return valueForType1;
                }
            }
        }
    }

    public String getValueForType2() {
        return TextUtils.isEmpty(valueForType2) ? "-" : valueForType2;
    }

    /**
     * Mirrors getValueForType1ForEurope for valueForType2; this class has no Europe variant for
     * the X values.
     */
    public String getValueForType2ForEurope() {
        if (TextUtils.isEmpty(valueForType2)) {
            return "-";
        } else {
            if (TextUtils.equals(typeId, "2") || TextUtils.equals(typeId, "128")) {
                return valueForType2;
            } else {
                try {
                    BigDecimal bigDecimal1 = new BigDecimal(valueForType2);
                    return bigDecimal1.add(BigDecimal.ONE).toString();
                } catch (Exception e) {
                    return valueForType2;
                }
            }
        }
    }

    public String getValueForTypeX() {
        return TextUtils.isEmpty(valueForTypeX) ? "-" : valueForTypeX;
    }

    public String getVsScore() {
        if (TextUtils.isEmpty(vsScore)) {
            return "-";
        }
        return ValueUtils.nullToEmpty(vsScore);
    }

    public boolean isAvgBookId() {
        return isAvgBookId;
    }

    public boolean isFisertJS() {
        return fisertJS;
    }

    public boolean isMajorFlag() {
        return majorFlag;
    }

    public boolean isMaxBookId() {
        return isMaxBookId;
    }

    public boolean isMinBookId() {
        return isMinBookId;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    /**
     * This flag also sets the direction of compare when this instance is used as a Comparator.
     */
    public boolean isSort() {
        return isSort;
    }

    public void setAvgBookId(boolean avgBookId) {
        isAvgBookId = avgBookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFisertJS(boolean fisertJS) {
        this.fisertJS = fisertJS;
    }

    public void setMajorFlag(boolean majorFlag) {
        this.majorFlag = majorFlag;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMaxBookId(boolean maxBookId) {
        isMaxBookId = maxBookId;
    }

    public void setMinBookId(boolean minBookId) {
        isMinBookId = minBookId;
    }

    public void setOddTime(String oddTime) {
        this.oddTime = oddTime;
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }

    public void setOvalue0Num(String ovalue0Num) {
        this.ovalue0Num = ovalue0Num;
    }

    public void setOvalue0Slash(String ovalue0Slash) {
        this.ovalue0Slash = ovalue0Slash;
    }

    public void setOvalueNum(String ovalueNum) {
        this.ovalueNum = ovalueNum;
    }

    public void setOvalueSlash(String ovalueSlash) {
        this.ovalueSlash = ovalueSlash;
    }

    public void setRetrunRate(String retrunRate) {
        this.retrunRate = retrunRate;
    }

    public void setRetrunRate0(String retrunRate0) {
        this.retrunRate0 = retrunRate0;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * Changing this after a sort affects only later sorts that use this instance as the
     * comparator.
     */
    public void setSort(boolean sort) {
        isSort = sort;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }

    public void setValue0ForTypeX(String value0ForTypeX) {
        this.value0ForTypeX = value0ForTypeX;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }

    public void setVsScore(String vsScore) {
        this.vsScore = vsScore;
    }
}
