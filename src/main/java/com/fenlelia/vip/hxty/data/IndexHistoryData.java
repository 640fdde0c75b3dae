/*
 * Holds a summary keyed by bookId and matchId (win, draw, lose, their rates, value0, value1,
 * valuex and adWR) together with the list of IndexHistoryItem rows inherited from
 * ResponseListBean. Gson fills the fields through their SerializedName keys. The getters pass ids
 * and names through ValueUtils.nullToEmpty and every value field through ValueUtils.nullToDefault
 * with "-". The setters store values unchanged, so a raw field and its getter can differ.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

import java.util.List;

public class IndexHistoryData extends ResponseListBean<IndexHistoryItem> {

    @SerializedName("bookId")
    private String bookId;
    @SerializedName("bookName")
    private String bookName;
    @SerializedName("draw")
    private String draw;
    @SerializedName("drawRate")
    private String drawRate;
    @SerializedName("lose")
    private String lose;
    @SerializedName("loseRate")
    private String loseRate;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("win")
    private String win;
    @SerializedName("value0")
    private String value0;
    @SerializedName("value1")
    private String value1;
    @SerializedName("valuex")
    private String valuex;
    @SerializedName("adWR")
    private String adWR;

    public String getBookId() {
        return ValueUtils.nullToEmpty(bookId);
    }

    public String getBookName() {
        return ValueUtils.nullToEmpty(bookName);
    }

    public String getDraw() {
        // Value fields use "-" as their null default, while getBookId, getBookName and getMatchId
        // use nullToEmpty instead, so the two groups read differently when the JSON omits them.
        return ValueUtils.nullToDefault(draw, "-");
    }

    public String getDrawRate() {
        return ValueUtils.nullToDefault(drawRate, "-");
    }

    @Override
    public List<IndexHistoryItem> getList() {
        // Passes the inherited list field through ValueUtils.emptyIfNull rather than returning it
        // raw. setList, by contrast, stores whatever it is given, including null.
        return ValueUtils.emptyIfNull(list);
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

    public String getValue0() {
        return ValueUtils.nullToDefault(value0, "-");
    }

    public String getValue1() {
        return ValueUtils.nullToDefault(value1, "-");
    }

    public String getValuex() {
        return ValueUtils.nullToDefault(valuex, "-");
    }

    /**
     * Reads adWR: this getter and its setter are named WRate, while the field and the JSON key are
     * adWR.
     */
    public String getWRate() {
        return ValueUtils.nullToDefault(adWR, "-");
    }

    public String getWin() {
        return ValueUtils.nullToDefault(win, "-");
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

    @Override
    public void setList(List<IndexHistoryItem> list) {
        this.list = list;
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

    public void setWin(String win) {
        this.win = win;
    }
}
