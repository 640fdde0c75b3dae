package com.fenlelia.vip.baselib.entity;

import androidx.room.Dao;

/** Room access to the chat_msg_body table; the app declares no queries on it yet. */
@Dao
public interface ChatMsgBodyDao {
}
