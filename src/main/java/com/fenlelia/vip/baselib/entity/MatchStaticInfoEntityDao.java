/*
 * Room DAO for the match_static_info table. Inserts replace conflicting rows, update and delete
 * work by entity, and queries look up rows by matchId, by seasonId, or all at once. Deletes work
 * by matchId or on the whole table. The default batch method hands large ID lists to
 * MatchStaticInfoBatchQuery, which splits them into several IN queries against getByMatchIdList.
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
public interface MatchStaticInfoEntityDao {
    /**
     * REPLACE removes the conflicting row and inserts the new one; the returned long is the
     * inserted row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchStaticInfoEntity matchStaticInfo);
    
    /**
     * Returns one row ID per inserted entity, in the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchStaticInfoEntity> matchStaticInfos);
    
    @Update
    void update(MatchStaticInfoEntity matchStaticInfo);
    
    @Delete
    void delete(MatchStaticInfoEntity matchStaticInfo);
    
    @Query("SELECT * FROM match_static_info WHERE matchId = :matchId")
    List<MatchStaticInfoEntity> getByMatchId(long matchId);
    
    /**
     * 通过比赛ID列表批量查询比赛静态信息
     * @param matchIdList 比赛ID列表
     * @return 比赛静态信息集合
     */
    @Query("SELECT * FROM match_static_info WHERE matchId IN (:matchIdList)")
    List<MatchStaticInfoEntity> getByMatchIdList(List<Integer> matchIdList);
    
    /**
     * 通过比赛ID列表分批查询比赛静态信息
     * 用于处理大量比赛ID查询
     * @param matchIds 比赛ID列表
     * @param batchSize 每批处理的数量
     * @return 比赛静态信息集合
     */
    default List<MatchStaticInfoEntity> getByMatchIdListInBatches(List<Integer> matchIds, int batchSize) {
        // Passes this DAO so every slice goes through getByMatchIdList above.
        return com.fenlelia.vip.baselib.entity.MatchStaticInfoBatchQuery.getByMatchIdListInBatches(this, matchIds, batchSize);
    }
    
    @Query("SELECT * FROM match_static_info WHERE seasonId = :seasonId")
    List<MatchStaticInfoEntity> findStaticInfoBySeasonId(int seasonId);
    
    @Query("SELECT * FROM match_static_info")
    List<MatchStaticInfoEntity> getAll();
    
    @Query("DELETE FROM match_static_info")
    void deleteAll();
    
    /**
     * Deletes every row whose matchId equals the argument, not just one.
     */
    @Query("DELETE FROM match_static_info WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);
}
