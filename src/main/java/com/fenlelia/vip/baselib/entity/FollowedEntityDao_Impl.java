/*
 * Maps FollowedEntity objects to followed_entity rows. It looks rows up by user id or by device
 * id, combined with a match id, a sport type, a league id or a list of match ids. The constructor
 * prepares the insert, update and delete-by-id adapters and six fixed delete statements once.
 * Methods that take a list build their SQL on each call, with one placeholder per element. Reads
 * copy each row into a new entity through its setters and release the cursor and query in finally.
 * Writes run inside a transaction that is marked successful only after the statement returns.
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
 * Reads and writes rows of the followed_entity table. Every write runs in its own transaction, and every
 * read closes its cursor before returning. Query values are bound as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowedEntityDao_Impl implements FollowedEntityDao {
  // Every adapter and shared statement below is created against this instance, and every
  // transaction in the class is opened on it.
  private final RoomDatabase __db;

  // Adapter that writes all nine columns with INSERT OR REPLACE; a row with the same key is
  // replaced instead of raising an error.
  private final EntityInsertionAdapter<FollowedEntity> __insertionAdapterOfFollowedEntity;

  // Adapter that deletes by id only; the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<FollowedEntity> __deletionAdapterOfFollowedEntity;

  // Adapter that rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<FollowedEntity> __updateAdapterOfFollowedEntity;

  // This and the five statements below have fixed SQL, so each is compiled once and reused through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchIdAndDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndMatchId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceIdAndSportType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndSportType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FollowedEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowedEntity = new EntityInsertionAdapter<FollowedEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: id 1, userId 2, deviceId 3, matchId 4,
        // sportType 5, leagueId 6, matchJson 7, count 8, followedTime 9.
        return "INSERT OR REPLACE INTO `followed_entity` (`id`,`userId`,`deviceId`,`matchId`,`sportType`,`leagueId`,`matchJson`,`count`,`followedTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedEntity value) {
        // A null id binds NULL, so SQLite assigns a new id for the autoGenerate key. A set id that
        // already exists replaces that row.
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
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getMatchId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMatchId());
        }
        if (value.getSportType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSportType());
        }
        if (value.getLeagueId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLeagueId());
        }
        if (value.getMatchJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMatchJson());
        }
        // count and followedTime are primitives, so they are bound without a null check and are
        // always written as numbers.
        stmt.bindLong(8, value.getCount());
        stmt.bindLong(9, value.getFollowedTime());
      }
    };
    this.__deletionAdapterOfFollowedEntity = new EntityDeletionOrUpdateAdapter<FollowedEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id = NULL` matches nothing, so deleting an entity that was
        // never inserted has no effect.
        return "DELETE FROM `followed_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFollowedEntity = new EntityDeletionOrUpdateAdapter<FollowedEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the nine columns, then the id again for the WHERE clause.
        return "UPDATE OR ABORT `followed_entity` SET `id` = ?,`userId` = ?,`deviceId` = ?,`matchId` = ?,`sportType` = ?,`leagueId` = ?,`matchJson` = ?,`count` = ?,`followedTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedEntity value) {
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
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getMatchId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMatchId());
        }
        if (value.getSportType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSportType());
        }
        if (value.getLeagueId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLeagueId());
        }
        if (value.getMatchJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMatchJson());
        }
        stmt.bindLong(8, value.getCount());
        stmt.bindLong(9, value.getFollowedTime());
        // Index 10 feeds the WHERE clause. With a null id, no row matches and the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByMatchIdAndDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so the row must belong to this device and this match.
        final String _query = "DELETE FROM followed_entity WHERE matchId = ? AND deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserIdAndMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM followed_entity WHERE userId = ? AND matchId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every followed row of one user at once, whatever its device, sport or match.
        final String _query = "DELETE FROM followed_entity WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDeviceIdAndSportType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The sportType placeholder comes first in this SQL even though
        // deleteByDeviceIdAndSportType takes deviceId first. Its bind code follows the SQL order,
        // not the parameter order.
        final String _query = "DELETE FROM followed_entity WHERE sportType = ? AND deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserIdAndSportType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same ordering as above: sportType is index 1 and userId is index 2.
        final String _query = "DELETE FROM followed_entity WHERE sportType = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement clears the table for every user and device.
        final String _query = "DELETE FROM followed_entity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<FollowedEntity> getByMatchIdAndDeviceId(final long matchId, final String deviceId) {
    // Two placeholders, so the pooled query below takes two argument slots.
    final String _sql = "SELECT * FROM followed_entity WHERE matchId = ? AND deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // matchId goes to index 1 and deviceId to index 2, matching the placeholder order in the SQL.
    _statement.bindLong(_argIndex, matchId);
    _argIndex++;
    // A null deviceId binds NULL, which matches no row, so the result is then an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex++;
    // Throws if a suspending transaction is active, before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The nine indexes are looked up by name once per query, not per row, so column order in the
      // table does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      // Sized to the row count; with no match the loop never runs and an empty list is returned,
      // never null.
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row gets a new entity whose fields are set one by one through the setters.
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        // matchId is read back with getString, which returns the stored value as text.
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        // count and followedTime are primitives, so they are set directly without an isNull check.
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowedEntity> getByUserId(final String userId) {
    // Returns every row of the user across all devices, sports and matches.
    final String _sql = "SELECT * FROM followed_entity WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL; `userId = NULL` is never true, so the result is an empty list.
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
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowedEntity> getByUserIdAndMatchId(final String userId, final long matchId) {
    // Rows must match both the user and the match; the user's rows for other matches are left out.
    final String _sql = "SELECT * FROM followed_entity WHERE userId = ? AND matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId goes to index 1 and matchId to index 2, the reverse of getByMatchIdAndDeviceId's
    // binding order, because here userId comes first in the SQL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    // matchId is bound as a long into the second slot.
    _statement.bindLong(_argIndex, matchId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final FollowedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the stored row. For a new entity with a null id, this is the id
      // SQLite just assigned.
      final long _result = __insertionAdapterOfFollowedEntity.insertAndReturnId(entity);
      // If the insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FollowedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing and raises no error.
      __updateAdapterOfFollowedEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FollowedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most the one row with this entity's id.
      __deletionAdapterOfFollowedEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMatchIdAndDeviceId(final long matchId, final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after endTransaction, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchIdAndDeviceId.acquire();
    int _argIndex = 1;
    // matchId goes to index 1 and deviceId to index 2, the order of the placeholders in this
    // statement.
    _stmt.bindLong(_argIndex, matchId);
    _argIndex++;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMatchIdAndDeviceId.release(_stmt);
    }
  }

  @Override
  public void deleteByUserIdAndMatchId(final String userId, final long matchId) {
    __db.assertNotSuspendingTransaction();
    // userId is bound first, then matchId, matching `userId = ? AND matchId = ?`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserIdAndMatchId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, matchId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserIdAndMatchId.release(_stmt);
    }
  }

  @Override
  public void deleteByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    // A null userId binds NULL and deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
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
  public List<FollowedEntity> getByMatchIdListAndUserId(final List<Integer> matchIds, final String userId) {
    // The SQL is built on each call because the number of placeholders depends on the list.
    // Example: matchIds [7, 9] and userId "u" produce `SELECT * FROM followed_entity WHERE matchId
    // IN (?,?) AND userId = ?`, with 7 at index 1, 9 at index 2 and "u" at index 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM followed_entity WHERE matchId IN ");
    _stringBuilder.append("(");
    // A null list throws here. An empty list builds `IN ()`, which SQLite evaluates as false, so
    // the query returns an empty list.
    final int _inputSizeMatchIds = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeMatchIds);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The query takes one argument slot per match id plus one for userId, the same count as the
    // placeholders written above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSizeMatchIds + 1);
    int _argIndex = 1;
    // Ids are bound in list order from index 1. A null element binds NULL and matches no row, and
    // duplicates only repeat a value inside the IN list.
    for (Integer _item : matchIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop, _argIndex equals the list size plus one, which is the slot of the userId
    // placeholder.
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
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      // Rows come back in the order SQLite returns them, not in the order of matchIds, since the
      // SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowedEntity> getByMatchIdListAndDeviceId(final List<Integer> matchIds, final String deviceId) {
    // Same construction as getByMatchIdListAndUserId, except the last condition is on deviceId.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM followed_entity WHERE matchId IN ");
    _stringBuilder.append("(");
    final int _inputSizeMatchIds = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeMatchIds);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND deviceId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot for each match id and one more for deviceId; an empty list again yields an empty
    // result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSizeMatchIds + 1);
    int _argIndex = 1;
    for (Integer _item : matchIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // deviceId takes the last slot, the list size plus one.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A shared statement cannot serve here because the SQL text changes with the list size, so a new
  // statement is compiled on each call. An empty list builds `IN ()`, which deletes nothing.
  @Override
  public void deleteByMatchIdListAndUserId(final List<Integer> matchIds, final String userId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM followed_entity WHERE matchId IN ");
    _stringBuilder.append("(");
    final int _inputSizeMatchIds = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeMatchIds);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled outside the transaction; only the execution below runs inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each match id takes the next index from 1, and a null element binds NULL and removes
    // nothing.
    for (Integer _item : matchIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId takes the final index, the list size plus one.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    // If the delete throws, the transaction ends without being marked successful and no row is
    // removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDeviceIdAndSportType(final String deviceId, final int sportType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceIdAndSportType.acquire();
    int _argIndex = 1;
    // sportType is bound at index 1 although it is the second parameter, because the shared SQL
    // lists sportType before deviceId.
    _stmt.bindLong(_argIndex, sportType);
    _argIndex++;
    // deviceId fills index 2; a null deviceId deletes nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceIdAndSportType.release(_stmt);
    }
  }

  @Override
  public void deleteByUserIdAndSportType(final String userId, final int sportType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserIdAndSportType.acquire();
    int _argIndex = 1;
    // sportType goes to index 1 and userId to index 2, following the SQL rather than the method
    // signature.
    _stmt.bindLong(_argIndex, sportType);
    _argIndex++;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserIdAndSportType.release(_stmt);
    }
  }

  @Override
  public List<FollowedEntity> getByUserIdAndSportTypeAndLeagueId(final String userId, final int sportType, final String leagueId) {
    // All three conditions must hold: bind order is userId at 1, sportType at 2, leagueId at 3. A
    // null userId or leagueId matches no row.
    final String _sql = "SELECT * FROM followed_entity WHERE userId = ? AND sportType = ? AND leagueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    // The int sportType is bound as a long into the middle slot.
    _statement.bindLong(_argIndex, sportType);
    _argIndex++;
    if (leagueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leagueId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowedEntity> getBySportTypeAndDeviceIdAndLeagueId(final int sportType, final String deviceId, final String leagueId) {
    // Bind order is sportType at 1, deviceId at 2 and leagueId at 3, matching this SQL, which puts
    // sportType first.
    final String _sql = "SELECT * FROM followed_entity WHERE sportType = ? AND deviceId = ? AND leagueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportType);
    _argIndex++;
    // A null deviceId or leagueId binds NULL, so the list comes back empty.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex++;
    if (leagueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leagueId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowedEntity> getByUserIdAndSportType(final String userId, final int sportType) {
    // Returns all of the user's rows for one sport, across every league and match.
    final String _sql = "SELECT * FROM followed_entity WHERE userId = ? AND sportType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    // sportType fills the second slot, after userId.
    _statement.bindLong(_argIndex, sportType);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowedEntity> getBySportTypeAndDeviceId(final int sportType, final String deviceId) {
    // sportType is bound first here, then deviceId, matching this SQL's order.
    final String _sql = "SELECT * FROM followed_entity WHERE sportType = ? AND deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportType);
    _argIndex++;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_cursor, "matchJson");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followedTime");
      final List<FollowedEntity> _result = new ArrayList<FollowedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowedEntity _item = new FollowedEntity();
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
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.setDeviceId(null);
        } else {
          _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchId)) {
          _item.setMatchId(null);
        } else {
          _item.setMatchId(_cursor.getString(_cursorIndexOfMatchId));
        }
        if (_cursor.isNull(_cursorIndexOfSportType)) {
          _item.setSportType(null);
        } else {
          _item.setSportType(_cursor.getString(_cursorIndexOfSportType));
        }
        if (_cursor.isNull(_cursorIndexOfLeagueId)) {
          _item.setLeagueId(null);
        } else {
          _item.setLeagueId(_cursor.getString(_cursorIndexOfLeagueId));
        }
        if (_cursor.isNull(_cursorIndexOfMatchJson)) {
          _item.setMatchJson(null);
        } else {
          _item.setMatchJson(_cursor.getString(_cursorIndexOfMatchJson));
        }
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setFollowedTime(_cursor.getLong(_cursorIndexOfFollowedTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByMatchIdListAndUserIdAndSportType(final List<String> matchIds, final int sportType, final String userId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Despite the method name, this uses NOT IN: it removes the user's rows of this sport whose
    // matchId is absent from the list, and keeps the listed ones. Example: rows with matchId "5",
    // "6" and "7" and the list ["5", "7"] leave "5" and "7" and delete "6".
    _stringBuilder.append("DELETE FROM followed_entity WHERE matchId NOT IN ");
    _stringBuilder.append("(");
    // With an empty list, `NOT IN ()` is true, so every row of this sportType and userId is
    // deleted. A null list throws here.
    final int _inputSizeMatchIds = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeMatchIds);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND sportType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Elements are bound as text with bindString. A null element makes `NOT IN` yield NULL or
    // false for every row, so nothing is deleted.
    for (String _item : matchIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // sportType takes the slot after the list and userId the one after that. With two ids, the
    // indexes are 1 and 2 for the ids, 3 for sportType and 4 for userId.
    _stmt.bindLong(_argIndex, sportType);
    _argIndex++;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    // The whole multi-row delete commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMatchIdListAndDeviceIdAndSportType(final List<String> matchIds, final int sportType, final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same NOT IN rule as the user variant above, scoped to one device instead of one user.
    _stringBuilder.append("DELETE FROM followed_entity WHERE matchId NOT IN ");
    _stringBuilder.append("(");
    final int _inputSizeMatchIds = matchIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeMatchIds);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND sportType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deviceId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Match ids take indexes 1 to n, bound as text, and a null element prevents any row from being
    // deleted.
    for (String _item : matchIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // sportType is at n+1 and deviceId at n+2. A null deviceId matches nothing, so nothing is
    // deleted.
    _stmt.bindLong(_argIndex, sportType);
    _argIndex++;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after endTransaction, so the shared statement is returned even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // Empties the table in one statement, inside its own transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Long> insertAll(final List<FollowedEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in list order. All inserts share this transaction, so one
      // failing entity rolls back the whole list.
      final List<Long> _result = __insertionAdapterOfFollowedEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FollowedEntity> getByMatchIdListAndUserIdInBatches(final List<Integer> matchIds, final String userId, final int batchSize) {
    // Passes straight through to the default method declared on FollowedEntityDao; this class adds
    // no SQL of its own here.
    return FollowedEntityDao.super.getByMatchIdListAndUserIdInBatches(matchIds, userId, batchSize);
  }

  @Override
  public List<FollowedEntity> getByMatchIdListAndDeviceIdInBatches(final List<Integer> matchIds, final String deviceId, final int batchSize) {
    // Like the method above, this defers entirely to the interface's default implementation,
    // passing its three arguments unchanged.
    return FollowedEntityDao.super.getByMatchIdListAndDeviceIdInBatches(matchIds, deviceId, batchSize);
  }
}
