package com.fenlelia.vip.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "match_extends")
public class MatchExtendsEntity {
    /**
     * Boxed Long, so null means not yet inserted; with autoGenerate, SQLite assigns the id when
     * the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;

    /**
     * Not declared unique and no index is set, so several rows may share one matchId.
     */
    @ColumnInfo(name = "matchId")
    public int matchId;

    //是否有主播开播
    @ColumnInfo(name = "hasAnchor")
    public int hasAnchor = 0;

    //主播ID
    @ColumnInfo(name = "anchorId")
    public String anchorId;

    //主播头像
    @ColumnInfo(name = "anchorImg")
    public String anchorImg;

    //是否有资讯
    @ColumnInfo(name = "hasNews")
    public int hasNews = 0;

    @ColumnInfo(name = "hasTips")
    public int hasTips = 0;

    //是否有热点
    @ColumnInfo(name = "hasHot")
    public int hasHot = 0;

    //是否有直播
    @ColumnInfo(name = "hasLive")
    public int hasLive = 0;

    //是否有录像
    @ColumnInfo(name = "hasVid")
    public int hasVid;

    //竞彩轮次
    @ColumnInfo(name = "jcRound")
    public String jcRound;

    //最后一次更新时间
    @ColumnInfo(name = "lastTime")
    public long lastTime = System.currentTimeMillis();

    //热度值
    @ColumnInfo(name = "hotValue")
    public int hotValue;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorImg() {
        return anchorImg;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasHot() {
        return hasHot;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasNews() {
        return hasNews;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasVid() {
        return hasVid;
    }

    /**
     * getHot and setHot are aliases: both pairs of accessors read and write hotValue.
     */
    public int getHot() {
        return hotValue;
    }

    public int getHotValue() {
        return hotValue;
    }

    public Long getId() {
        return id;
    }

    public String getJcRound() {
        return jcRound;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHasNews(int hasNews) {
        this.hasNews = hasNews;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    public void setHot(int hot) {
        this.hotValue = hot;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public MatchExtendsEntity() {
    }

    /**
     * Leaves id null so an insert gets a fresh auto id, and stamps lastTime with the current time
     * instead of taking it as a parameter.
     */
    @Ignore
    public MatchExtendsEntity(int matchId, int hasAnchor,
                              String anchorId, String anchorImg,
                              int hasNews, int hasTips,
                              int hasHot, int hasLive,
                              int hasVid, String jcRound, int hotValue) {
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = System.currentTimeMillis();
        this.hotValue = hotValue;
    }

    /**
     * Copies every column as given, including id and lastTime; inserted through the REPLACE
     * insert, a non-null id overwrites the existing row that has the same id.
     */
    @Ignore
    public MatchExtendsEntity(Long id, int matchId, int hasAnchor,
                              String anchorId, String anchorImg,
                              int hasNews, int hasTips,
                              int hasHot, int hasLive,
                              int hasVid, String jcRound, long lastTime, int hotValue) {
        this.id = id;
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = lastTime;
        this.hotValue = hotValue;
    }
}
