/*
 * Declares the Room data-access contract for the match_period_and_stats table. Reads return all
 * rows, the rows for one match id or the rows for a list of ids, and writes insert-or-replace,
 * update, or delete by entity, by match id or all at once.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MatchPeriodAndStatsEntityDao {
    @Query("SELECT * FROM match_period_and_stats")
    List<MatchPeriodAndStatsEntity> getAll();

    @Query("SELECT * FROM match_period_and_stats WHERE matchId = :matchId")
    List<MatchPeriodAndStatsEntity> getByMatchId(long matchId);

    @Query("SELECT * FROM match_period_and_stats WHERE matchId IN (:matchIds)")
    List<MatchPeriodAndStatsEntity> getByMatchIds(List<Integer> matchIds);

    /**
     * 按 batchSize 分批查询 matchIds 对应的数据，避免 IN 列表绑定的变量过多。
     */
    List<MatchPeriodAndStatsEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize);

    /**
     * REPLACE means a row whose key already exists is removed and written again instead of
     * failing. The returned value is the rowid of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchPeriodAndStatsEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchPeriodAndStatsEntity> entities);

    @Update
    void update(MatchPeriodAndStatsEntity entity);

    @Delete
    void delete(MatchPeriodAndStatsEntity entity);

    @Query("DELETE FROM match_period_and_stats WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @Query("DELETE FROM match_period_and_stats")
    void deleteAll();
}
