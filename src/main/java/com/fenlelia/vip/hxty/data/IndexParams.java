/*
 * Carries the parameters for an index view (match id and time, book id and name, index type, key,
 * host and guest names, and related flags) as a Serializable bean that Gson can also read from
 * JSON. Getters differ in how they treat null. bookId, bookName, key, matchId and odsType go
 * through ValueUtils.nullToEmpty. hostName, guestName and typeId_ori return the raw field, which
 * can be null.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

/**
 * Serializable requires every field to be serializable as well; all current fields are Strings or
 * primitives.
 */
public class IndexParams implements Serializable {

    @SerializedName("bookId")
    private String bookId;
    @SerializedName("bookName")
    private String bookName;
    @SerializedName("indexType")
    private int indexType;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("typeId_ori")
    private String typeId_ori;
    @SerializedName("key")
    private String key;
    @SerializedName("isSameHistory")//true 相同联赛
    private boolean isSameHistory;

    /**
     * hostName and guestName are package-private, so other classes in this package can write them
     * directly and bypass the setters.
     */
    @SerializedName("hostName")
    String hostName;
    @SerializedName("guestName")
    String guestName;
    @SerializedName("matchType")
    private int matchType;
    /**
     * isHalf and odsType have no SerializedName, so Gson matches them by their field names.
     */
    boolean isHalf;
    private String odsType;

    public String getBookId() {
        return ValueUtils.nullToEmpty(bookId);
    }

    public String getBookName() {
        return ValueUtils.nullToEmpty(bookName);
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHostName() {
        return hostName;
    }

    public int getIndexType() {

        // An unset index type (0, the int default when the JSON lacks indexType or setIndexType
        // was never called) reads as 1. For example, new IndexParams().getIndexType() returns 1,
        // while after setIndexType(6) it returns 6.
        return indexType == 0 ? 1 : indexType;
    }

    public String getKey() {
        return ValueUtils.nullToEmpty(key);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public long getMatchTime() {
        // Unlike getIndexType, this getter applies no default, so an unset time reads as 0.
        return matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getOdsType() {
        return ValueUtils.nullToEmpty(odsType);
    }

    public String getTypeId_ori() {
        return typeId_ori;
    }

    public boolean isHalf() {
        return isHalf;
    }

    public boolean isSameHistory() {
        return isSameHistory;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setHalf(boolean half) {
        isHalf = half;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setOdsType(String odsType) {
        this.odsType = odsType;
    }

    public void setSameHistory(boolean sameHistory) {
        isSameHistory = sameHistory;
    }

    public void setTypeId_ori(String typeId_ori) {
        this.typeId_ori = typeId_ori;
    }
}
