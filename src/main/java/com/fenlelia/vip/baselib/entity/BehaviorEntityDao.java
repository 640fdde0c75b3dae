/*
 * Room data access for behavior_entity rows. It provides inserts that replace rows with a
 * conflicting key, lookups by type, id and content, and deletes.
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
public interface BehaviorEntityDao {
    /**
     * REPLACE means inserting a row whose id already exists overwrites that row. The returned long
     * is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BehaviorEntity behavior);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<BehaviorEntity> behaviorEntities);

    @Query("SELECT * FROM behavior_entity WHERE behaviorType = :behaviorType")
    List<BehaviorEntity> getByType(int behaviorType);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM behavior_entity WHERE id = :id")
    BehaviorEntity getById(long id);

    @Update
    void update(BehaviorEntity behavior);

    @Delete
    void delete(BehaviorEntity behavior);

    @Query("DELETE FROM behavior_entity")
    void deleteAll();

    @Query("DELETE FROM behavior_entity WHERE behaviorType = :behaviorType")
    void deleteByType(String behaviorType);

    /**
     * LIMIT 1 gives at most one match, and null when none exists. findBehaviorEntity below runs
     * the same query.
     */
    @Query("SELECT * FROM behavior_entity WHERE userId = :userId AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndContentAndType(String userId, String uploadContent, int behaviorType);

    /**
     * The same kind of lookup as the content query, but keyed on reservedField1. It also returns
     * null when nothing matches.
     */
    @Query("SELECT * FROM behavior_entity WHERE userId = :userId AND reservedField1 = :reservedField1 AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndReservedField1AndType(String userId,String reservedField1, int behaviorType);


    @Query("SELECT * FROM behavior_entity WHERE userId = :userId AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntity(String userId, String uploadContent, int behaviorType);
}
