/*
 * Room DAO for the user_info table keyed by uid. It offers replace-on-conflict inserts, update and
 * delete by entity, and lookup or delete by uid or across all rows.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenlelia.vip.baselib.data.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfo userInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<UserInfo> userInfoList);

    @Delete
    void delete(UserInfo userInfo);

    @Query("DELETE FROM user_info")
    void deleteAll();

    /**
     * Room returns null for a single-object query when no row has that uid.
     */
    @Query("SELECT * FROM user_info WHERE uid = :userId")
    UserInfo getById(String userId);

    @Query("SELECT * FROM user_info")
    List<UserInfo> getAll();

    /**
     * Deleting a uid that has no row changes nothing and does not throw.
     */
    @Query("DELETE FROM user_info WHERE uid = :userId")
    void deleteById(String userId);

    @Update
    void update(UserInfo userInfo);
}
