/*
 * Room data access for chat_black_bean rows. It covers replacing inserts, updates, deletes, and
 * the lookup that tells whether another user is listed for a given room.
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
public interface ChatBlackBeanDao {
        /**
         * REPLACE overwrites any row with the same id, and the call returns the inserted row id.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        long insert(ChatBlackBean chatBlackBean);

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        List<Long> insertAll(List<ChatBlackBean> chatBlackBeans);

        @Update
        void update(ChatBlackBean chatBlackBean);

        @Delete
        void delete(ChatBlackBean chatBlackBean);

        @Query("DELETE FROM chat_black_bean")
        void deleteAll();

        @Query("SELECT * FROM chat_black_bean")
        List<ChatBlackBean> getAll();

        /**
         * Several rows can share a userId, but this returns only one of them, or null when none
         * match.
         */
        @Query("SELECT * FROM chat_black_bean WHERE userId = :userId")
        ChatBlackBean findByUserId(String userId);

        /**
         * Removes every row with that userId, not only the one that findByUserId returns.
         */
        @Query("DELETE FROM chat_black_bean WHERE userId = :userId")
        void deleteByUserId(String userId);

        /**
         * 判断 otherUid 和 roomid 是否在数据库中
         *
         * @param otherUid 要检查的 uid
         * @param roomId 要检查的 roomid
         * @return 是否存在
         */
        @Query("SELECT EXISTS(SELECT 1 FROM chat_black_bean WHERE otherId = :otherUid AND roomId = :roomId)")
        boolean isBlack(String otherUid, String roomId);

}
