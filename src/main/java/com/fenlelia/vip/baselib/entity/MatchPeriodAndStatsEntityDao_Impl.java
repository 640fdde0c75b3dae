/*
 * Implements the DAO contract on a RoomDatabase with fixed SQL against match_period_and_stats. The
 * constructor builds five reusable statement holders once. Each write acquires one, binds the
 * entity's fields and runs inside beginTransaction, setTransactionSuccessful and endTransaction,
 * so a thrown exception rolls the write back. Each read acquires a pooled RoomSQLiteQuery, binds
 * its arguments, opens a cursor and maps every row to a new MatchPeriodAndStatsEntity, closing the
 * cursor and releasing the query in finally. The batched lookup is handed to
 * MatchPeriodAndStatsBatchQuery along with this instance.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchPeriodAndStatsEntityDao_Impl implements MatchPeriodAndStatsEntityDao {
  // The database that every statement is compiled against and every transaction is opened on.
  private final RoomDatabase __db;

  // Compiled once and reused. It binds the four columns in the order id, matchId, periodJson,
  // penaltyJson.
  private final EntityInsertionAdapter<MatchPeriodAndStatsEntity> __insertionAdapterOfMatchPeriodAndStatsEntity;

  private final EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity> __deletionAdapterOfMatchPeriodAndStatsEntity;

  private final EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity> __updateAdapterOfMatchPeriodAndStatsEntity;

  // A shared statement is reused across calls: acquire hands out the compiled statement, and
  // release must follow so the next caller can have it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MatchPeriodAndStatsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchPeriodAndStatsEntity = new EntityInsertionAdapter<MatchPeriodAndStatsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key be deleted and replaced instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `match_period_and_stats` (`id`,`matchId`,`periodJson`,`penaltyJson`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchPeriodAndStatsEntity value) {
        // A null id is bound as SQL NULL instead of being unboxed, since unboxing a null Long
        // would throw.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.id);
        }
        // matchId is bound with no null check, unlike the id and the two JSON columns.
        statement.bindLong(2, value.matchId);
        if (value.periodJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.periodJson);
        }
        if (value.penaltyJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.penaltyJson);
        }
      }
    };
    this.__deletionAdapterOfMatchPeriodAndStatsEntity = new EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `match_period_and_stats` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchPeriodAndStatsEntity value) {
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so no
        // row is deleted.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfMatchPeriodAndStatsEntity = new EntityDeletionOrUpdateAdapter<MatchPeriodAndStatsEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifth placeholder repeats the id to find the row. OR ABORT makes a constraint
        // conflict throw, and the caller's transaction then rolls back.
        return "UPDATE OR ABORT `match_period_and_stats` SET `id` = ?,`matchId` = ?,`periodJson` = ?,`penaltyJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchPeriodAndStatsEntity value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.id);
        }
        statement.bindLong(2, value.matchId);
        if (value.periodJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.periodJson);
        }
        if (value.penaltyJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.penaltyJson);
        }
        // A null id here gives id = NULL in the WHERE clause, so the update reaches no row.
        if (value.id == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteByMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_period_and_stats WHERE matchId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_period_and_stats";
        return _query;
      }
    };
  }

  // No type converters are needed because each column is read and written as a long, an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final MatchPeriodAndStatsEntity entity) {
    // Throws if a suspending (coroutine) transaction is active, since this blocking call would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id to the DELETE and executes it. The affected-row count it
      // returns is dropped.
      __deletionAdapterOfMatchPeriodAndStatsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, so it stays reserved for this call the whole time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public void deleteByMatchId(final long matchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts. Index 1 is the only placeholder in matchId =
    // ?.
    _stmt.bindLong(_argIndex, matchId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMatchId.release(_stmt);
    }
  }

  @Override
  public List<MatchPeriodAndStatsEntity> getAll() {
    final String _sql = "SELECT * FROM match_period_and_stats";
    // The zero means the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The lookup throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfPeriodJson = CursorUtil.getColumnIndexOrThrow(_cursor, "periodJson");
      final int _cursorIndexOfPenaltyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyJson");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final List<MatchPeriodAndStatsEntity> _result = new ArrayList<MatchPeriodAndStatsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MatchPeriodAndStatsEntity _item;
        _item = new MatchPeriodAndStatsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        if (_cursor.isNull(_cursorIndexOfPeriodJson)) {
          _item.periodJson = null;
        } else {
          _item.periodJson = _cursor.getString(_cursorIndexOfPeriodJson);
        }
        if (_cursor.isNull(_cursorIndexOfPenaltyJson)) {
          _item.penaltyJson = null;
        } else {
          _item.penaltyJson = _cursor.getString(_cursorIndexOfPenaltyJson);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MatchPeriodAndStatsEntity> getByMatchId(final long matchId) {
    final String _sql = "SELECT * FROM match_period_and_stats WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single bound argument fills the one placeholder; RoomSQLiteQuery.acquire was sized for
    // exactly one.
    _statement.bindLong(_argIndex, matchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfPeriodJson = CursorUtil.getColumnIndexOrThrow(_cursor, "periodJson");
      final int _cursorIndexOfPenaltyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyJson");
      final List<MatchPeriodAndStatsEntity> _result = new ArrayList<MatchPeriodAndStatsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MatchPeriodAndStatsEntity _item;
        _item = new MatchPeriodAndStatsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        if (_cursor.isNull(_cursorIndexOfPeriodJson)) {
          _item.periodJson = null;
        } else {
          _item.periodJson = _cursor.getString(_cursorIndexOfPeriodJson);
        }
        if (_cursor.isNull(_cursorIndexOfPenaltyJson)) {
          _item.penaltyJson = null;
        } else {
          _item.penaltyJson = _cursor.getString(_cursorIndexOfPenaltyJson);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MatchPeriodAndStatsEntity> getByMatchIds(final List<Integer> matchIds) {
    // The SQL text is rebuilt on each call because the number of placeholders follows the list
    // size. For three ids the text ends in "IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_period_and_stats WHERE matchId IN (");
    final int _inputSize = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, since acquire sizes its binding
    // slots from it and the loop below fills slots 1 to n in list order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : matchIds) {
      // A null entry binds NULL, and matchId IN (..., NULL) never matches on that entry, so nulls
      // add no rows. A duplicate id adds no extra rows either, because IN tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfPeriodJson = CursorUtil.getColumnIndexOrThrow(_cursor, "periodJson");
      final int _cursorIndexOfPenaltyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyJson");
      final List<MatchPeriodAndStatsEntity> _result = new ArrayList<MatchPeriodAndStatsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MatchPeriodAndStatsEntity _item_1;
        _item_1 = new MatchPeriodAndStatsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        if (_cursor.isNull(_cursorIndexOfPeriodJson)) {
          _item_1.periodJson = null;
        } else {
          _item_1.periodJson = _cursor.getString(_cursorIndexOfPeriodJson);
        }
        if (_cursor.isNull(_cursorIndexOfPenaltyJson)) {
          _item_1.penaltyJson = null;
        } else {
          _item_1.penaltyJson = _cursor.getString(_cursorIndexOfPenaltyJson);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The raw List types still override the generic interface method through erasure, and the
  // class-level unchecked suppression covers them. The id list and batchSize are passed unchanged
  // to MatchPeriodAndStatsBatchQuery together with this DAO, and its list is returned as is.
  @Override
  public List getByMatchIdsInBatches(final List matchIds, final int batchSize) {
    return MatchPeriodAndStatsBatchQuery.getByMatchIdsInBatches(MatchPeriodAndStatsEntityDao_Impl.this, matchIds, batchSize);
  }

  @Override
  public long insert(final MatchPeriodAndStatsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite gave the written row. Under REPLACE this is the
      // row that took the conflicting row's place.
      long _result = __insertionAdapterOfMatchPeriodAndStatsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // The return value is taken before finally runs. endTransaction still commits, because
      // setTransactionSuccessful was already called.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<MatchPeriodAndStatsEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so if any insert throws, none of them is kept. The
      // returned ids follow the input order.
      List<Long> _result = __insertionAdapterOfMatchPeriodAndStatsEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MatchPeriodAndStatsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count returned by handle is dropped, so an update that matched no row finishes without
      // any signal.
      __updateAdapterOfMatchPeriodAndStatsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
