/*
 * Implements BehaviorEntityDao over a RoomDatabase by pairing fixed SQL strings with binding and
 * cursor-mapping code for the eleven columns of behavior_entity. The constructor builds the
 * insert, delete and update adapters and the two shared delete statements once. Write methods run
 * them inside a transaction. Read methods acquire a pooled query, bind arguments in placeholder
 * order, map rows through column indices looked up by name, and close the cursor and release the
 * query in finally blocks. Every method first asserts that the database is not inside a suspending
 * transaction.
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
 * Reads and writes rows of the behavior_entity table. Every write runs in its own transaction, and every
 * read closes its cursor before returning. Query values are bound as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BehaviorEntityDao_Impl implements BehaviorEntityDao {
  // Every adapter and shared statement below is tied to this database, and every transaction in
  // this class begins and ends on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that conflicts with an existing one on a unique key replaces
  // it instead of failing.
  private final EntityInsertionAdapter<BehaviorEntity> __insertionAdapterOfBehaviorEntity;

  // Matches on id alone; the entity's other fields are ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<BehaviorEntity> __deletionAdapterOfBehaviorEntity;

  // Rewrites all eleven columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<BehaviorEntity> __updateAdapterOfBehaviorEntity;

  // A single reusable statement with no placeholders that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A reusable statement with one placeholder for the type, bound fresh by deleteByType on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  // All six statements are built here once against __db and reused on every later call.
  public BehaviorEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBehaviorEntity = new EntityInsertionAdapter<BehaviorEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indices 1 to 11 in bind below. Adding or moving a
        // column means changing both together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `behavior_entity` (`id`,`userId`,`uploadTimes`,`entryDate`,`behaviorType`,`uploadContent`,`isUploadSuccess`,`reservedField1`,`reservedField2`,`reservedField3`,`reservedField4`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BehaviorEntity value) {
        // Nullable object fields bind NULL when absent. For example, an entity with a null id
        // binds NULL at index 1 instead of a number.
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
        // uploadTimes has no null branch because it is bound straight from a number; behaviorType
        // at index 5 is handled the same way.
        stmt.bindLong(3, value.getUploadTimes());
        if (value.getEntryDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntryDate());
        }
        stmt.bindLong(5, value.getBehaviorType());
        if (value.getUploadContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadContent());
        }
        // Stores the boolean as 1 for true and 0 for false. The readers below turn any nonzero
        // value back into true.
        stmt.bindLong(7, value.getIsUploadSuccess() ? 1 : 0);
        if (value.getReservedField1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReservedField1());
        }
        if (value.getReservedField2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReservedField2());
        }
        if (value.getReservedField3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReservedField3());
        }
        if (value.getReservedField4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReservedField4());
        }
      }
    };
    this.__deletionAdapterOfBehaviorEntity = new EntityDeletionOrUpdateAdapter<BehaviorEntity>(__db) {
      @Override
      public String createQuery() {
        // Only index 1 is bound. An entity with a null id binds NULL, which never equals anything
        // in SQL, so no row is deleted.
        return "DELETE FROM `behavior_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BehaviorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBehaviorEntity = new EntityDeletionOrUpdateAdapter<BehaviorEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop this statement with an error, which propagates
        // out of handle in update.
        return "UPDATE OR ABORT `behavior_entity` SET `id` = ?,`userId` = ?,`uploadTimes` = ?,`entryDate` = ?,`behaviorType` = ?,`uploadContent` = ?,`isUploadSuccess` = ?,`reservedField1` = ?,`reservedField2` = ?,`reservedField3` = ?,`reservedField4` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BehaviorEntity value) {
        // Indices 1 to 11 follow the insert binding. The id also fills SET `id`, so the matched
        // row keeps the same key.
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
        stmt.bindLong(3, value.getUploadTimes());
        if (value.getEntryDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntryDate());
        }
        stmt.bindLong(5, value.getBehaviorType());
        if (value.getUploadContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadContent());
        }
        stmt.bindLong(7, value.getIsUploadSuccess() ? 1 : 0);
        if (value.getReservedField1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReservedField1());
        }
        if (value.getReservedField2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReservedField2());
        }
        if (value.getReservedField3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReservedField3());
        }
        if (value.getReservedField4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReservedField4());
        }
        // Index 12 is the WHERE placeholder and receives the same id again to pick the row. A null
        // id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This query has no placeholders, so deleteAll executes it without binding anything.
        final String _query = "DELETE FROM behavior_entity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteByType before each execution.
        final String _query = "DELETE FROM behavior_entity WHERE behaviorType = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because no column here needs a type converter; all values bind as long,
  // string or a 1/0 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final BehaviorEntity behavior) {
    // This check runs before beginTransaction, so a call from the wrong context fails before any
    // write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row, including when it replaced an
      // existing one.
      final long _result = __insertionAdapterOfBehaviorEntity.insertAndReturnId(behavior);
      // Success is marked only after the insert returns. If the insert throws, endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<BehaviorEntity> behaviorEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so a failure partway rolls back the rows already
      // written. The returned ids follow the list order, and an empty list writes nothing and
      // returns an empty list.
      final List<Long> _result = __insertionAdapterOfBehaviorEntity.insertAndReturnIdsList(behaviorEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BehaviorEntity> getByType(final int behaviorType) {
    final String _sql = "SELECT * FROM behavior_entity WHERE behaviorType = ?";
    // Takes a pooled query object sized for one argument; the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // behaviorType fills the only placeholder, at index 1.
    _statement.bindLong(_argIndex, behaviorType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The assertion runs just before the query, and the cursor opens outside the try, so a failure
    // to open it leaves nothing to close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. A missing column throws
      // here instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      // The list is presized to the row count. When no row matches, the loop never runs and an
      // empty list is returned, not null.
      final List<BehaviorEntity> _result = new ArrayList<BehaviorEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BehaviorEntity _item = new BehaviorEntity();
        // Each nullable column is checked with isNull first, so a SQL NULL id becomes Java null
        // and not the number getLong would give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        // uploadTimes and behaviorType are read straight as ints with no null check, matching how
        // the insert binds them.
        _item.setUploadTimes(_cursor.getInt(_cursorIndexOfUploadTimes));
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _item.setEntryDate(null);
        } else {
          _item.setEntryDate(_cursor.getString(_cursorIndexOfEntryDate));
        }
        _item.setBehaviorType(_cursor.getInt(_cursorIndexOfBehaviorType));
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _item.setUploadContent(null);
        } else {
          _item.setUploadContent(_cursor.getString(_cursorIndexOfUploadContent));
        }
        // Any nonzero stored value reads back as true: 1 gives true and 0 gives false.
        _item.setIsUploadSuccess(_cursor.getInt(_cursorIndexOfIsUploadSuccess) != 0);
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _item.setReservedField1(null);
        } else {
          _item.setReservedField1(_cursor.getString(_cursorIndexOfReservedField1));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _item.setReservedField2(null);
        } else {
          _item.setReservedField2(_cursor.getString(_cursorIndexOfReservedField2));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _item.setReservedField3(null);
        } else {
          _item.setReservedField3(_cursor.getString(_cursorIndexOfReservedField3));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _item.setReservedField4(null);
        } else {
          _item.setReservedField4(_cursor.getString(_cursorIndexOfReservedField4));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first and then the query returns to the pool, on both the normal path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BehaviorEntity getById(final long id) {
    // id is bound as a long, so the full 64-bit key reaches SQLite without narrowing.
    final String _sql = "SELECT * FROM behavior_entity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      // Only the first row is mapped. With no matching id, _result is set to null and returned
      // rather than an exception.
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setUploadTimes(_cursor.getInt(_cursorIndexOfUploadTimes));
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _result.setEntryDate(null);
        } else {
          _result.setEntryDate(_cursor.getString(_cursorIndexOfEntryDate));
        }
        _result.setBehaviorType(_cursor.getInt(_cursorIndexOfBehaviorType));
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _result.setUploadContent(null);
        } else {
          _result.setUploadContent(_cursor.getString(_cursorIndexOfUploadContent));
        }
        _result.setIsUploadSuccess(_cursor.getInt(_cursorIndexOfIsUploadSuccess) != 0);
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _result.setReservedField1(null);
        } else {
          _result.setReservedField1(_cursor.getString(_cursorIndexOfReservedField1));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _result.setReservedField2(null);
        } else {
          _result.setReservedField2(_cursor.getString(_cursorIndexOfReservedField2));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _result.setReservedField3(null);
        } else {
          _result.setReservedField3(_cursor.getString(_cursorIndexOfReservedField3));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _result.setReservedField4(null);
        } else {
          _result.setReservedField4(_cursor.getString(_cursorIndexOfReservedField4));
        }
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
  public void update(final BehaviorEntity behavior) {
    // handle binds the entity and runs the UPDATE. The changed-row count it returns is not used,
    // so an id matching no row returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the UPDATE aborts on a constraint, setTransactionSuccessful is skipped and
      // endTransaction rolls the transaction back.
      __updateAdapterOfBehaviorEntity.handle(behavior);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BehaviorEntity behavior) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null id or one with no row deletes nothing and raises no error.
      __deletionAdapterOfBehaviorEntity.handle(behavior);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before the transaction and returns it in finally after
    // endTransaction, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it completes with nothing changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByType(final String behaviorType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // A null type binds NULL, which the = comparison never matches, so no rows are deleted.
    if (behaviorType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, behaviorType);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      // Deletes every row of the bound type in one statement inside the transaction; if none
      // match, it completes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public BehaviorEntity findBehaviorEntityByUserAndContentAndType(final String userId, final String uploadContent, final int behaviorType) {
    // LIMIT 1 together with moveToFirst returns at most one row, even if several rows share these
    // three values. Which one comes back is not fixed, because there is no ORDER BY.
    final String _sql = "SELECT * FROM behavior_entity WHERE userId = ? AND uploadContent = ? AND behaviorType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments bind in placeholder order: userId at 1, uploadContent at 2, behaviorType at 3. A
    // null userId or uploadContent binds NULL, which = never matches, so the lookup returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (uploadContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadContent);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, behaviorType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      // Returns null when no row matches, so callers must check before reading fields.
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setUploadTimes(_cursor.getInt(_cursorIndexOfUploadTimes));
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _result.setEntryDate(null);
        } else {
          _result.setEntryDate(_cursor.getString(_cursorIndexOfEntryDate));
        }
        _result.setBehaviorType(_cursor.getInt(_cursorIndexOfBehaviorType));
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _result.setUploadContent(null);
        } else {
          _result.setUploadContent(_cursor.getString(_cursorIndexOfUploadContent));
        }
        // Any nonzero flag reads as true, as in the other readers.
        _result.setIsUploadSuccess(_cursor.getInt(_cursorIndexOfIsUploadSuccess) != 0);
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _result.setReservedField1(null);
        } else {
          _result.setReservedField1(_cursor.getString(_cursorIndexOfReservedField1));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _result.setReservedField2(null);
        } else {
          _result.setReservedField2(_cursor.getString(_cursorIndexOfReservedField2));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _result.setReservedField3(null);
        } else {
          _result.setReservedField3(_cursor.getString(_cursorIndexOfReservedField3));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _result.setReservedField4(null);
        } else {
          _result.setReservedField4(_cursor.getString(_cursorIndexOfReservedField4));
        }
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
  public BehaviorEntity findBehaviorEntityByUserAndReservedField1AndType(final String userId, final String reservedField1, final int behaviorType) {
    // Same lookup as the uploadContent variant, but keyed on reservedField1 in its place, with
    // userId and behaviorType bound as before.
    final String _sql = "SELECT * FROM behavior_entity WHERE userId = ? AND reservedField1 = ? AND behaviorType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    // A null reservedField1 binds NULL and so finds nothing, even when stored rows hold NULL in
    // that column, because = never matches NULL.
    if (reservedField1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reservedField1);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, behaviorType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      // Maps only the first row that LIMIT 1 lets through.
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setUploadTimes(_cursor.getInt(_cursorIndexOfUploadTimes));
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _result.setEntryDate(null);
        } else {
          _result.setEntryDate(_cursor.getString(_cursorIndexOfEntryDate));
        }
        _result.setBehaviorType(_cursor.getInt(_cursorIndexOfBehaviorType));
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _result.setUploadContent(null);
        } else {
          _result.setUploadContent(_cursor.getString(_cursorIndexOfUploadContent));
        }
        _result.setIsUploadSuccess(_cursor.getInt(_cursorIndexOfIsUploadSuccess) != 0);
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _result.setReservedField1(null);
        } else {
          _result.setReservedField1(_cursor.getString(_cursorIndexOfReservedField1));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _result.setReservedField2(null);
        } else {
          _result.setReservedField2(_cursor.getString(_cursorIndexOfReservedField2));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _result.setReservedField3(null);
        } else {
          _result.setReservedField3(_cursor.getString(_cursorIndexOfReservedField3));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _result.setReservedField4(null);
        } else {
          _result.setReservedField4(_cursor.getString(_cursorIndexOfReservedField4));
        }
      } else {
        // No row with that user, reservedField1 and type gives a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BehaviorEntity findBehaviorEntity(final String userId, final String uploadContent, final int behaviorType) {
    // Uses the same SQL and binding order as findBehaviorEntityByUserAndContentAndType, so both
    // match the same rows for the same arguments.
    final String _sql = "SELECT * FROM behavior_entity WHERE userId = ? AND uploadContent = ? AND behaviorType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (uploadContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadContent);
    }
    _argIndex++;
    // behaviorType binds at index 3 as a number after the two string arguments.
    _statement.bindLong(_argIndex, behaviorType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUploadTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTimes");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
      final int _cursorIndexOfBehaviorType = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorType");
      final int _cursorIndexOfUploadContent = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadContent");
      final int _cursorIndexOfIsUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadSuccess");
      final int _cursorIndexOfReservedField1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField1");
      final int _cursorIndexOfReservedField2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField2");
      final int _cursorIndexOfReservedField3 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField3");
      final int _cursorIndexOfReservedField4 = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedField4");
      final BehaviorEntity _result;
      // Maps the first row only; an empty result leaves _result null, and null is returned.
      if (_cursor.moveToFirst()) {
        _result = new BehaviorEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setUploadTimes(_cursor.getInt(_cursorIndexOfUploadTimes));
        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
          _result.setEntryDate(null);
        } else {
          _result.setEntryDate(_cursor.getString(_cursorIndexOfEntryDate));
        }
        _result.setBehaviorType(_cursor.getInt(_cursorIndexOfBehaviorType));
        if (_cursor.isNull(_cursorIndexOfUploadContent)) {
          _result.setUploadContent(null);
        } else {
          _result.setUploadContent(_cursor.getString(_cursorIndexOfUploadContent));
        }
        _result.setIsUploadSuccess(_cursor.getInt(_cursorIndexOfIsUploadSuccess) != 0);
        if (_cursor.isNull(_cursorIndexOfReservedField1)) {
          _result.setReservedField1(null);
        } else {
          _result.setReservedField1(_cursor.getString(_cursorIndexOfReservedField1));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField2)) {
          _result.setReservedField2(null);
        } else {
          _result.setReservedField2(_cursor.getString(_cursorIndexOfReservedField2));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField3)) {
          _result.setReservedField3(null);
        } else {
          _result.setReservedField3(_cursor.getString(_cursorIndexOfReservedField3));
        }
        if (_cursor.isNull(_cursorIndexOfReservedField4)) {
          _result.setReservedField4(null);
        } else {
          _result.setReservedField4(_cursor.getString(_cursorIndexOfReservedField4));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The try begins before the column lookups, so this close also runs when
      // getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }
}
