/*
 * Maps ChatBlackBean objects to table rows and back, using the one RoomDatabase passed to the
 * constructor. The constructor builds three entity adapters and two shared delete statements once.
 * Each write method runs one of them between beginTransaction and endTransaction. Each read method
 * fills a pooled RoomSQLiteQuery, binds arguments from index 1, copies the cursor column by column
 * and releases both in a finally block. A null bean field is written as SQL NULL, and a NULL
 * column is read back as a null field.
 */
package com.fenlelia.vip.baselib.entity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of the chat_black_bean table. Every write runs in its own transaction, and every
 * read closes its cursor before returning. Query values are bound as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatBlackBeanDao_Impl implements ChatBlackBeanDao {
  // Every adapter and shared statement below is bound to this same instance, so all of them share
  // its connection and transaction state.
  private final RoomDatabase __db;

  // Adapter that writes all four columns with INSERT OR REPLACE. An insert whose key collides with
  // an existing row replaces that row instead of throwing.
  private final EntityInsertionAdapter<ChatBlackBean> __insertionAdapterOfChatBlackBean;

  // Adapter that deletes by id alone; every other field of the bean passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<ChatBlackBean> __deletionAdapterOfChatBlackBean;

  // Adapter that rewrites all four columns of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<ChatBlackBean> __updateAdapterOfChatBlackBean;

  // Compiled on first use; acquire and release let later calls reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public ChatBlackBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatBlackBean = new EntityInsertionAdapter<ChatBlackBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes in bind(): id is 1, userId is 2, otherId is
        // 3 and roomId is 4.
        return "INSERT OR REPLACE INTO `chat_black_bean` (`id`,`userId`,`otherId`,`roomId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBlackBean value) {
        // Each getter is null-checked first because passing a null Long to bindLong would throw
        // when it is unboxed. A null goes to bindNull instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getOtherId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOtherId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
      }
    };
    this.__deletionAdapterOfChatBlackBean = new EntityDeletionOrUpdateAdapter<ChatBlackBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_black_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBlackBean value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting a bean with no
        // id removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChatBlackBean = new EntityDeletionOrUpdateAdapter<ChatBlackBean>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws out of handle(). The caller's transaction
        // then ends without setTransactionSuccessful and rolls back.
        return "UPDATE OR ABORT `chat_black_bean` SET `id` = ?,`userId` = ?,`otherId` = ?,`roomId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBlackBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getOtherId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOtherId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        // The id is bound a second time, at index 5, for the WHERE clause. Indexes 1 and 5 carry
        // the same value, so the key column is only rewritten to itself.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement empties the whole table.
        final String _query = "DELETE FROM chat_black_bean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding a null userId makes `userId = NULL`, which matches no row, so nothing is
        // deleted.
        final String _query = "DELETE FROM chat_black_bean WHERE userId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps straight to a SQLite integer or text value,
    // so no type converter is needed.
    return Collections.emptyList();
  }

  @Override
  public long insert(final ChatBlackBean chatBlackBean) {
    // Throws if a suspending transaction is active on this database, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row just written; when REPLACE removed an older row, this is the
      // id of the new one.
      final long _result = __insertionAdapterOfChatBlackBean.insertAndReturnId(chatBlackBean);
      // Marked successful only after the insert returns; if the insert throws, endTransaction
      // rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ChatBlackBean> chatBlackBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per bean, in list order. All inserts share this one transaction, so a
      // failure on any bean rolls back every bean in the list.
      final List<Long> _result = __insertionAdapterOfChatBlackBean.insertAndReturnIdsList(chatBlackBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatBlackBean chatBlackBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose id matches no row changes nothing and raises no error.
      __updateAdapterOfChatBlackBean.handle(chatBlackBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatBlackBean chatBlackBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most the row with this bean's id; an unknown id is a silent no-op.
      __deletionAdapterOfChatBlackBean.handle(chatBlackBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction. It is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChatBlackBean> getAll() {
    final String _sql = "SELECT * FROM chat_black_bean";
    // Takes zero argument slots because the SQL has no placeholders; the query goes back to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so the mapping does not depend on the
      // table's column order. A missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<ChatBlackBean> _result = new ArrayList<ChatBlackBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatBlackBean _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        // Built through the four-argument constructor, in the order id, userId, otherId, roomId.
        _item = new ChatBlackBean(_tmpId, _tmpUserId, _tmpOtherId, _tmpRoomId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatBlackBean findByUserId(final String userId) {
    final String _sql = "SELECT * FROM chat_black_bean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final ChatBlackBean _result;
      // Only the first row is read, and the SQL has no ORDER BY, so if several rows share the
      // userId, which one comes back is not defined. With no matching row, or a null userId, the
      // result is null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpOtherId;
        if (_cursor.isNull(_cursorIndexOfOtherId)) {
          _tmpOtherId = null;
        } else {
          _tmpOtherId = _cursor.getString(_cursorIndexOfOtherId);
        }
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        _result = new ChatBlackBean(_tmpId, _tmpUserId, _tmpOtherId, _tmpRoomId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    // The binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public boolean isBlack(final String otherUid, final String roomId) {
    // EXISTS returns exactly one row holding 1 or 0. Example: with a row (otherId "a", roomId
    // "r"), isBlack("a", "r") reads 1 and returns true. isBlack("a", null) binds NULL, `roomId =
    // NULL` is never true, so it reads 0 and returns false.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM chat_black_bean WHERE otherId = ? AND roomId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (otherUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherUid);
    }
    _argIndex++;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        // Fallback for a cursor with no row; this treats the pair as not listed.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
