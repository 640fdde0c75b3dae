/*
 * Room maps each instance to one followed_entity row, with one column per field under the same
 * name. FollowedEntityDao_Impl writes an instance through its getters and reads a row back through
 * its setters.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A followed match kept on the device: by user id when signed in, else by device id. */
@Entity(tableName = "followed_entity")
public class FollowedEntity {
    /**
     * The boxed Long lets a new entity carry a null id. With autoGenerate, SQLite then assigns the
     * next id when the entity is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    /**
     * The DAO's lookups filter on either this column or deviceId, each paired with other columns.
     */
    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "deviceId")
    private String deviceId;

    @ColumnInfo(name = "matchId")
    private String matchId;

    @ColumnInfo(name = "sportType")
    private String sportType;

    @ColumnInfo(name = "leagueId")
    private String leagueId;

    /**
     * Kept as a single text value, exactly as set; the DAO never filters on it.
     */
    @ColumnInfo(name = "matchJson")
    private String matchJson;

    /**
     * Primitive fields, so an entity that was never given a count or a followed time stores 0
     * rather than NULL.
     */
    @ColumnInfo(name = "count")
    private int count;

    @ColumnInfo(name = "followedTime")
    private long followedTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getMatchJson() {
        return matchJson;
    }

    public void setMatchJson(String matchJson) {
        this.matchJson = matchJson;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFollowedTime() {
        return followedTime;
    }

    public void setFollowedTime(long followedTime) {
        this.followedTime = followedTime;
    }
}
