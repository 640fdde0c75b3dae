/*
 * Keeps the Room database for a DAO that declares no queries, so it runs no SQL and needs no type
 * converters.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room implementation of ChatMsgBodyDao, which declares no queries. */
public final class ChatMsgBodyDao_Impl implements ChatMsgBodyDao {
  private final RoomDatabase __db;

  public ChatMsgBodyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
