/*
 * Room row for the chat_black_bean table that pairs a user id with another user's id and a room
 * id. Room builds rows through the only constructor, whose parameter names match the fields.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 黑名单数据
 */
@Entity(tableName = "chat_black_bean")
public class ChatBlackBean {
        /**
         * A boxed Long, so passing null to the constructor lets Room generate the key on insert.
         */
        @ColumnInfo(name = "id")
        @PrimaryKey(autoGenerate = true)
        private Long id;
        @ColumnInfo(name = "userId")
        private String userId;

        /**
         * isBlack in the DAO matches this field together with roomId.
         */
        @ColumnInfo(name = "otherId")
        private String otherId;

        @ColumnInfo(name = "roomId")
        private String roomId;

    public ChatBlackBean(Long id, String userId, String otherId, String roomId) {
        this.id = id;
        this.userId = userId;
        this.otherId = otherId;
        this.roomId = roomId;
    }

    public Long getId() {
        return id;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
