/*
 * Room data-access interface for the followed_entity table, whose rows tie a matchId to either a
 * userId or a deviceId and also carry sportType and leagueId. Callers read, delete or replace rows
 * by the user key or the device key, optionally narrowed by match, sport or league. The two
 * default methods split a long list of match ids into fixed-size chunks, call the matching IN
 * query once per chunk, and join the results into one list.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FollowedEntityDao {

    /**
     * Returns a list rather than one row, so every row stored for the same match and device comes
     * back, and an empty list if none match.
     */
    @Query("SELECT * FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdAndDeviceId(long matchId, String deviceId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId")
    List<FollowedEntity> getByUserId(String userId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    List<FollowedEntity> getByUserIdAndMatchId(String userId, long matchId);

    /**
     * With REPLACE, a row that clashes on the primary key or any unique constraint is deleted and
     * this one is inserted in its place; the return value is the new SQLite row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FollowedEntity entity);

    /**
     * Matches the stored row by primary key; if no row has that key, nothing changes.
     */
    @Update
    void update(FollowedEntity entity);

    @Delete
    void delete(FollowedEntity entity);

    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    void deleteByMatchIdAndDeviceId(long matchId, String deviceId);

    @Query("DELETE FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    void deleteByUserIdAndMatchId(String userId, long matchId);

    @Query("DELETE FROM followed_entity WHERE userId = :userId")
    void deleteByUserId(String userId);

    /**
     * Room expands the list into one bound placeholder per element, so the query grows with the
     * list; the InBatches defaults below limit each call to batchSize ids.
     */
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    List<FollowedEntity> getByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdListAndDeviceId(List<Integer> matchIds, String deviceId);

    @Query("DELETE FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    void deleteByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    @Query("DELETE FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId")
    void deleteByDeviceIdAndSportType(String deviceId, int sportType);

    @Query("DELETE FROM followed_entity WHERE sportType = :sportType AND userId = :userId")
    void deleteByUserIdAndSportType(String userId, int sportType);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType AND leagueId = :leagueId")
    List<FollowedEntity> getByUserIdAndSportTypeAndLeagueId(String userId, int sportType, String leagueId);

    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId AND leagueId = :leagueId")
    List<FollowedEntity> getBySportTypeAndDeviceIdAndLeagueId(int sportType, String deviceId, String leagueId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    List<FollowedEntity> getByUserIdAndSportType(String userId, int sportType);

    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId")
    List<FollowedEntity> getBySportTypeAndDeviceId(int sportType, String deviceId);

    /**
     * NOT IN keeps only the listed matches: every row for this sport and user whose matchId is
     * absent from matchIds is deleted.
     */
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND userId = :userId")
    void deleteByMatchIdListAndUserIdAndSportType(List<String> matchIds, int sportType, String userId);

    /**
     * Same pruning as the user variant, keyed by deviceId instead of userId.
     */
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND deviceId = :deviceId")
    void deleteByMatchIdListAndDeviceIdAndSportType(List<String> matchIds, int sportType, String deviceId);

    @Query("DELETE FROM followed_entity")
    void deleteAll();

    /**
     * Returns one row id per entity, in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<FollowedEntity> entities);

    /**
     * Each chunk is a subList view of matchIds, so the list must not be changed during the call;
     * batchSize must be above zero, since with zero i never advances. Example: 1200 ids with
     * batchSize 500 gives chunks [0,500), [500,1000) and [1000,1200), so three queries run. An
     * empty list runs no query and returns an empty list.
     */
    default List<FollowedEntity> getByMatchIdListAndUserIdInBatches(List<Integer> matchIds, String userId, int batchSize) {
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            // Math.min clamps the final chunk to the list's end, so a short last chunk is still
            // queried.
            int toIndex = Math.min(i + batchSize, matchIds.size());
            List<Integer> batch = matchIds.subList(i, toIndex);
            result.addAll(getByMatchIdListAndUserId(batch, userId));
        }
        return result;
    }

    /**
     * Same chunking as the user variant, filtering each chunk by deviceId instead.
     */
    default List<FollowedEntity> getByMatchIdListAndDeviceIdInBatches(List<Integer> matchIds, String deviceId, int batchSize) {
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int toIndex = Math.min(i + batchSize, matchIds.size());
            List<Integer> batch = matchIds.subList(i, toIndex);
            result.addAll(getByMatchIdListAndDeviceId(batch, deviceId));
        }
        return result;
    }

}
