/*
 * Room data-access interface for match_extends: it reads all rows, one row by matchId or many by a
 * list of match ids, and inserts with REPLACE, updates and deletes. getByMatchIdsInBatches splits
 * a long id list into chunks, runs the IN query once per chunk and concatenates the results.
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
public interface MatchExtendsEntityDao {

    @Query("SELECT * FROM match_extends")
    List<MatchExtendsEntity> getAll();

    /**
     * Returns a single entity: null when no row matches, and when several rows share the matchId,
     * only the first row the query yields.
     */
    @Query("SELECT * FROM match_extends WHERE matchId = :matchId")
    MatchExtendsEntity getByMatchId(long matchId);

    /**
     * Room binds one placeholder per id, so the query grows with the list; the batched default
     * below caps each call at batchSize ids.
     */
    @Query("SELECT * FROM match_extends WHERE matchId IN (:matchIds)")
    List<MatchExtendsEntity> getByMatchIds(List<Integer> matchIds);

    /**
     * REPLACE deletes any row that clashes on the primary key and inserts this one; the result is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchExtendsEntity entity);

    @Update
    void update(MatchExtendsEntity entity);

    @Delete
    void delete(MatchExtendsEntity entity);

    @Query("DELETE FROM match_extends WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @Query("DELETE FROM match_extends")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchExtendsEntity> entities);

    /**
     * Works like the batched reads in the followed-entity DAO: batchSize must be above zero, and
     * each chunk is a subList view of matchIds. Example: 5 ids with batchSize 2 run three queries,
     * over [0,2), [2,4) and [4,5). An empty list returns an empty result without querying.
     */
    default List<MatchExtendsEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
        List<MatchExtendsEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int toIndex = Math.min(i + batchSize, matchIds.size());
            List<Integer> batch = matchIds.subList(i, toIndex);
            result.addAll(getByMatchIds(batch));
        }
        return result;
    }
}
