/*
 * Room generates the implementation of this interface to read and write match_list_item rows.
 * Queries filter either on matchId or on sport type, time and status, and the default method
 * splits a long id list into several IN queries whose results it concatenates.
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
public interface MatchListItemEntityDao {
  @Query("SELECT * FROM match_list_item")
  List<MatchListItemEntity> getAll();

  @Query("SELECT * FROM match_list_item WHERE matchId = :matchId")
  List<MatchListItemEntity> getByMatchId(long matchId);

  @Query("SELECT * FROM match_list_item WHERE matchId IN (:matchIds)")
  List<MatchListItemEntity> getByMatchIds(List<Integer> matchIds);

  @Query("SELECT * FROM match_list_item WHERE sportType = :sportType AND matchTime >= :matchTime AND status = :status")
  List<MatchListItemEntity> getBySportTypeAndMatchTimeAndStatus(int sportType, long matchTime, int status);

  /**
   * REPLACE conflicts only on the id primary key, the entity's one constraint. A null id gets a
   * new row, and its id is returned.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(MatchListItemEntity matchListItemEntity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  List<Long> insertAll(List<MatchListItemEntity> matchListItemEntities);

  @Update
  void update(MatchListItemEntity matchListItemEntity);

  @Delete
  void delete(MatchListItemEntity matchListItemEntity);

  @Query("DELETE FROM match_list_item")
  void deleteAll();

  @Query("DELETE FROM match_list_item WHERE matchId = :matchId")
  void deleteByMatchId(long matchId);

  // Queries the ids in chunks of batchSize to stay below SQLite's bound-parameter limit
  default List<MatchListItemEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
    List<MatchListItemEntity> matchListItem = new ArrayList<>();
    // Trace: 1200 ids with batchSize 500 run three queries, over indexes 0-499, 500-999 and
    // 1000-1199. An empty list runs no query at all, and batchSize must be positive for i to
    // advance.
    for (int i = 0; i < matchIds.size(); i += batchSize) {
      List<Integer> batch = matchIds.subList(i, Math.min(i + batchSize, matchIds.size()));
      matchListItem.addAll(getByMatchIds(batch));
    }
    return matchListItem;
  }
}
