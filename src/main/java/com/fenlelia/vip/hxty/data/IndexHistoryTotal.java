/*
 * Carries a summary for one bookId and matchId: win, draw, lose, their rates, adWR, value0, value1
 * and valuex, plus isSameLeague. It has the same fields as IndexHistoryData but does not extend
 * ResponseListBean, so it has no list of rows. Ids, names and isSameLeague go through
 * ValueUtils.nullToEmpty, and every value field goes through ValueUtils.nullToDefault with "-".
 * The setters store raw values.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class IndexHistoryTotal {

    @SerializedName("bookId")
    private String bookId;
    @SerializedName("bookName")
    private String bookName;
    @SerializedName("draw")
    private String draw;
    @SerializedName("drawRate")
    private String drawRate;
    /**
     * Held as a String, not a boolean, unlike IndexParams.isSameHistory, so callers must compare
     * it as text.
     */
    @SerializedName("isSameLeague")
    private String isSameLeague;
    @SerializedName("lose")
    private String lose;
    @SerializedName("loseRate")
    private String loseRate;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("win")
    private String win;
    @SerializedName("adWR")
    private String adWR;
    @SerializedName("value0")
    private String value0;
    @SerializedName("value1")
    private String value1;
    @SerializedName("valuex")
    private String valuex;

    public String getBookId() {
        return ValueUtils.nullToEmpty(bookId);
    }

    public String getBookName() {
        return ValueUtils.nullToEmpty(bookName);
    }

    public String getDraw() {
        return ValueUtils.nullToDefault(draw, "-");
    }

    public String getDrawRate() {
        return ValueUtils.nullToDefault(drawRate, "-");
    }

    public String getIsSameLeague() {
        // Uses nullToEmpty rather than the "-" default, so a missing flag reads the same way a
        // missing id does.
        return ValueUtils.nullToEmpty(isSameLeague);
    }

    public String getLose() {
        return ValueUtils.nullToDefault(lose, "-");
    }

    public String getLoseRate() {
        return ValueUtils.nullToDefault(loseRate, "-");
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getWin() {
        return ValueUtils.nullToDefault(win, "-");
    }

    /**
     * Exposes adWR under the name WRate, as IndexHistoryData does.
     */
    public String getWRate() {
        return ValueUtils.nullToDefault(adWR, "-");
    }

    /**
     * value0, value1 and valuex share the "-" default with win, draw and lose.
     */
    public String getValue0() {
        return ValueUtils.nullToDefault(value0, "-");
    }

    public String getValue1() {
        return ValueUtils.nullToDefault(value1, "-");
    }

    public String getValuex() {
        return ValueUtils.nullToDefault(valuex, "-");
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setDrawRate(String drawRate) {
        this.drawRate = drawRate;
    }

    public void setIsSameLeague(String isSameLeague) {
        this.isSameLeague = isSameLeague;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setLoseRate(String loseRate) {
        this.loseRate = loseRate;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValuex(String valuex) {
        this.valuex = valuex;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }
}
