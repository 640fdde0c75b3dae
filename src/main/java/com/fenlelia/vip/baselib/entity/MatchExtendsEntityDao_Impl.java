/*
 * Stores and reads MatchExtendsEntity rows in the match_extends table through a Room database. The
 * constructor builds one insertion adapter, one update adapter, one id-based deletion adapter and
 * two reusable DELETE statements, and the public methods run them. Each write runs in its own
 * transaction that commits only once setTransactionSuccessful is reached, so an exception before
 * that rolls the change back. Reads bind their arguments into a pooled RoomSQLiteQuery, look up
 * each column index by name and copy each cursor row field by field into a new entity. The INSERT
 * and UPDATE statements and their bind methods share one thirteen-column order, from id to
 * hotValue, so a column change must be made in all of them together.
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
public final class MatchExtendsEntityDao_Impl implements MatchExtendsEntityDao {
  // Every adapter and shared statement is bound to this database, and each method uses it for
  // transactions and for the assertNotSuspendingTransaction check.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row whose key collides with an existing row replaces that
  // row instead of failing.
  private final EntityInsertionAdapter<MatchExtendsEntity> __insertionAdapterOfMatchExtendsEntity;

  // Matches rows by id alone; the other fields of the passed entity play no part in a delete.
  private final EntityDeletionOrUpdateAdapter<MatchExtendsEntity> __deletionAdapterOfMatchExtendsEntity;

  private final EntityDeletionOrUpdateAdapter<MatchExtendsEntity> __updateAdapterOfMatchExtendsEntity;

  // A SharedSQLiteStatement reuses one compiled statement across calls, so each use must be paired
  // as acquire then release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the helper objects; each one supplies its SQL through createQuery when it needs a
  // statement.
  public MatchExtendsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchExtendsEntity = new EntityInsertionAdapter<MatchExtendsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `match_extends` (`id`,`matchId`,`hasAnchor`,`anchorId`,`anchorImg`,`hasNews`,`hasTips`,`hasHot`,`hasLive`,`hasVid`,`jcRound`,`lastTime`,`hotValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchExtendsEntity value) {
        // Placeholders are 1-based and follow the column list: 1 is id, 2 is matchId and so on up
        // to 13 for hotValue. A null id is bound as SQL NULL rather than skipped, so the positions
        // of later columns stay fixed.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // matchId, hasAnchor and the other non-string fields are bound without a null check.
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.hasAnchor);
        // anchorId, anchorImg and jcRound are the only string columns, and each is bound as NULL
        // when the field is null.
        if (value.anchorId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.anchorId);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.anchorImg);
        }
        stmt.bindLong(6, value.hasNews);
        stmt.bindLong(7, value.hasTips);
        stmt.bindLong(8, value.hasHot);
        stmt.bindLong(9, value.hasLive);
        stmt.bindLong(10, value.hasVid);
        if (value.jcRound == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.jcRound);
        }
        stmt.bindLong(12, value.lastTime);
        stmt.bindLong(13, value.hotValue);
      }
    };
    this.__deletionAdapterOfMatchExtendsEntity = new EntityDeletionOrUpdateAdapter<MatchExtendsEntity>(__db) {
      @Override
      public String createQuery() {
        // With a null id this becomes WHERE id = NULL, which is never true in SQL, so no row is
        // deleted.
        return "DELETE FROM `match_extends` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchExtendsEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfMatchExtendsEntity = new EntityDeletionOrUpdateAdapter<MatchExtendsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error. The SET list
        // writes all thirteen columns, id included, and a fourteenth placeholder selects the
        // target row.
        return "UPDATE OR ABORT `match_extends` SET `id` = ?,`matchId` = ?,`hasAnchor` = ?,`anchorId` = ?,`anchorImg` = ?,`hasNews` = ?,`hasTips` = ?,`hasHot` = ?,`hasLive` = ?,`hasVid` = ?,`jcRound` = ?,`lastTime` = ?,`hotValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchExtendsEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.hasAnchor);
        if (value.anchorId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.anchorId);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.anchorImg);
        }
        stmt.bindLong(6, value.hasNews);
        stmt.bindLong(7, value.hasTips);
        stmt.bindLong(8, value.hasHot);
        stmt.bindLong(9, value.hasLive);
        stmt.bindLong(10, value.hasVid);
        if (value.jcRound == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.jcRound);
        }
        stmt.bindLong(12, value.lastTime);
        stmt.bindLong(13, value.hotValue);
        // Placeholder 14 fills WHERE id = ?, so the row is found by the entity's current id. A
        // null id matches no row, and the update then changes nothing.
        if (value.id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteByMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this matchId, so it can delete several rows or none.
        final String _query = "DELETE FROM match_extends WHERE matchId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_extends";
        return _query;
      }
    };
  }

  // Empty because every column maps directly to a number or a string, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final MatchExtendsEntity extends_) {
    // Room check that this blocking call is not being made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row. With REPLACE, a row that conflicts is deleted first
      // and the new row is inserted in its place.
      final long _result = __insertionAdapterOfMatchExtendsEntity.insertAndReturnId(extends_);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs even when the insert throws, and without the success mark it rolls
      // back instead of committing.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<MatchExtendsEntity> extends_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes every entity inside one transaction, so a failure part way rolls back the whole
      // batch. The ids come back one per entity, in input order.
      final List<Long> _result = __insertionAdapterOfMatchExtendsEntity.insertAndReturnIdsList(extends_);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MatchExtendsEntity extends_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so an entity whose id matches no row passes
      // without any error.
      __updateAdapterOfMatchExtendsEntity.handle(extends_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MatchExtendsEntity extends_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, a delete that matches no row is silent.
      __deletionAdapterOfMatchExtendsEntity.handle(extends_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMatchId(final long matchId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. matchId fills the only
    // placeholder, index 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, matchId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both happen in finally so a
      // failed delete still frees the shared statement.
      __db.endTransaction();
      // Hands the compiled statement back so a later call can reuse it.
      __preparedStmtOfDeleteByMatchId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Has no placeholders, so it runs without binding and clears the whole table in one
      // transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public MatchExtendsEntity getByMatchId(final long matchId) {
    final String _sql = "SELECT * FROM match_extends WHERE matchId = ?";
    // Takes a query object from Room's pool sized for one argument; it must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    // Reads are not wrapped in a transaction and run as a single query.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied into memory first, and null means
    // no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the SELECT * column order does not matter, but a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfHotValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hotValue");
      final MatchExtendsEntity _result;
      // Only the first row is read. If several rows share the matchId the rest are ignored, and no
      // row gives null.
      if(_cursor.moveToFirst()) {
        _result = new MatchExtendsEntity();
        // Nullable columns are tested with isNull first, because getLong and getString cannot
        // express SQL NULL for the boxed and string fields.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _result.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _result.anchorId = null;
        } else {
          _result.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _result.anchorImg = null;
        } else {
          _result.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _result.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _result.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _result.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _result.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _result.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _result.jcRound = null;
        } else {
          _result.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        _result.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _result.hotValue = _cursor.getInt(_cursorIndexOfHotValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MatchExtendsEntity> getByMatchIds(final List<Integer> matchIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built at call time because the number of placeholders depends on the list. For
    // example, three ids give "SELECT * FROM match_extends WHERE matchId IN (?,?,?)", with the ids
    // bound to indexes 1 to 3.
    _stringBuilder.append("SELECT * FROM match_extends WHERE matchId IN (");
    // SQLite caps how many bound parameters one statement may have, so the list size here is
    // limited by that cap.
    final int _inputSize = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size; the added 0 means the query has no fixed arguments
    // besides the IN list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (Integer _item : matchIds) {
      // A null element is bound as NULL, which never equals any matchId in an IN test, so it adds
      // no rows.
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
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfHotValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hotValue");
      // Pre-sizes the list to the cursor's row count, so it never has to grow while rows are
      // added.
      final List<MatchExtendsEntity> _result = new ArrayList<MatchExtendsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and ends the
      // loop when it returns false. No rows give an empty list, not null.
      while (_cursor.moveToNext()) {
        final MatchExtendsEntity _item_1;
        _item_1 = new MatchExtendsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item_1.anchorId = null;
        } else {
          _item_1.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item_1.anchorImg = null;
        } else {
          _item_1.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _item_1.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item_1.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item_1.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item_1.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item_1.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item_1.jcRound = null;
        } else {
          _item_1.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        _item_1.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _item_1.hotValue = _cursor.getInt(_cursorIndexOfHotValue);
        // Rows follow the cursor order, not the order of matchIds. Duplicate ids in the input add
        // no duplicate rows, since IN only tests membership.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates to the interface's default implementation.
  @Override
  public List<MatchExtendsEntity> getByMatchIdsInBatches(final List<Integer> matchIds, final int batchSize) {
    return MatchExtendsEntityDao.super.getByMatchIdsInBatches(matchIds, batchSize);
  }

  @Override
  public List<MatchExtendsEntity> getAll() {
    // There is no ORDER BY, so the row order in the returned list is whatever SQLite yields.
    final String _sql = "SELECT * FROM match_extends";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfHotValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hotValue");
      // Mapping matches getByMatchIds row for row, so a change to a column read must be repeated
      // in all three query methods.
      final List<MatchExtendsEntity> _result = new ArrayList<MatchExtendsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MatchExtendsEntity _item;
        _item = new MatchExtendsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _item.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        _item.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        _item.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _item.hotValue = _cursor.getInt(_cursorIndexOfHotValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
