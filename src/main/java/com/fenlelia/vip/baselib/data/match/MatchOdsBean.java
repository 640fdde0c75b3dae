/*
 * Holds one match's entries, each a MatchOdsItemBean keyed in the JSON by a numeric string. Java
 * names cannot start with a digit, so each key maps to a field with a leading underscore, such as
 * "121" to _121. Only matchId, _9 and _130 have setters; the rest are set through the public
 * fields or the constructor.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class MatchOdsBean {
    @SerializedName("matchId")
    public int matchId;

    @SerializedName("1")
    public MatchOdsItemBean _1;
    @SerializedName("2")
    public MatchOdsItemBean _2;
    @SerializedName("3")
    public MatchOdsItemBean _3;

    @SerializedName("9")
    public MatchOdsItemBean _9;
    @SerializedName("121")
    public MatchOdsItemBean _121;
    @SerializedName("122")
    public MatchOdsItemBean _122;
    @SerializedName("128")
    public MatchOdsItemBean _128;
    @SerializedName("130")
    public MatchOdsItemBean _130;

    public MatchOdsBean() {

    }

    /**
     * The parameter order differs from the field order, with _121, _128, _122, _9 and _130 after
     * _1, _2 and _3, so arguments must follow this signature. matchId is not set here and stays 0.
     */
    public MatchOdsBean(MatchOdsItemBean _1, MatchOdsItemBean _2, MatchOdsItemBean _3, MatchOdsItemBean _121, MatchOdsItemBean _128, MatchOdsItemBean _122, MatchOdsItemBean _9, MatchOdsItemBean _130) {
        this._1 = _1;
        this._2 = _2;
        this._3 = _3;
        this._121 = _121;
        this._128 = _128;
        this._122 = _122;
        this._9 = _9;
        this._130 = _130;
    }

    public int getMatchId() {
        return matchId;
    }

    public MatchOdsItemBean get_1() {
        return _1;
    }

    public MatchOdsItemBean get_121() {
        return _121;
    }

    public MatchOdsItemBean get_122() {
        return _122;
    }

    public MatchOdsItemBean get_128() {
        return _128;
    }

    public MatchOdsItemBean get_130() {
        return _130;
    }

    public MatchOdsItemBean get_2() {
        return _2;
    }

    public MatchOdsItemBean get_3() {
        return _3;
    }

    public MatchOdsItemBean get_9() {
        return _9;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void set_130(MatchOdsItemBean _130) {
        this._130 = _130;
    }

    public void set_9(MatchOdsItemBean _9) {
        this._9 = _9;
    }
}
