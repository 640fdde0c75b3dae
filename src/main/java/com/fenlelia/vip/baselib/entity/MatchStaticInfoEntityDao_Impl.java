/*
 * Stores and loads MatchStaticInfoEntity objects in the match_static_info table through Room on an
 * Android SQLite database. The constructor builds three adapters (insert, delete, update) and two
 * reusable delete statements, all tied to the same RoomDatabase. Each write method runs its
 * statement inside a transaction that is marked successful only when no exception escapes. Each of
 * the four query methods binds its arguments to a pooled RoomSQLiteQuery, copies every column of
 * each matching row by name into a new entity, and closes the cursor and releases the query in a
 * finally block. The batched lookup hands its work to MatchStaticInfoBatchQuery and passes this
 * DAO as the target.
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
 * Implements MatchStaticInfoEntityDao for the match_static_info table. Binding goes by fixed
 * positions and reading goes by column names, so every SQL string and column list below must stay
 * in step with the entity's fields and with each other.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchStaticInfoEntityDao_Impl implements MatchStaticInfoEntityDao {
  // Database handle shared by every adapter and statement built in the constructor. All
  // transactions and queries in this class go through it, so one instance serves exactly one
  // database.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Both insert and insertAll use it, so they share
  // one statement definition and one binding order.
  private final EntityInsertionAdapter<MatchStaticInfoEntity> __insertionAdapterOfMatchStaticInfoEntity;

  // Deletes a single row matched by the entity's id. No other field of the entity takes part in
  // the match.
  private final EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity> __deletionAdapterOfMatchStaticInfoEntity;

  // Rewrites all 24 columns of the row whose id equals the entity's id. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity> __updateAdapterOfMatchStaticInfoEntity;

  // Reusable statement that removes every row with a given matchId. deleteByMatchId binds its one
  // placeholder on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchId;

  // Reusable statement with no placeholders that empties the table. Only deleteAll uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the SQL-backed helpers. No statement is executed here, so
  // constructing the DAO leaves table contents untouched.
  public MatchStaticInfoEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL, and bind fills its 24 placeholders from one
    // entity each time the adapter writes that entity.
    this.__insertionAdapterOfMatchStaticInfoEntity = new EntityInsertionAdapter<MatchStaticInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row collides with a unique constraint, such as an
        // existing id, the old row is removed and the new values are inserted. Inserting an entity
        // whose id already exists therefore overwrites that row instead of failing. The 24 columns
        // listed here set positions 1 to 24 used by bind.
        return "INSERT OR REPLACE INTO `match_static_info` (`id`,`matchId`,`countryId`,`enLeagueName`,`leagueName`,`tcLeagueName`,`leagueLevelColor`,`leagueLogo`,`level`,`seasonId`,`groupId`,`tennisType`,`fontColor`,`hasHot`,`enHostTeamName`,`tcHostTeamName`,`hostTeamLogo`,`enGuestTeamName`,`tcGuestTeamName`,`guestTeamLogo`,`hostTeamRank`,`guestTeamRank`,`aniUrl`,`anchorImg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions follow the column list in createQuery exactly. Moving, adding or removing a
      // column means changing both the SQL and every index below in the same way; otherwise values
      // land in the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, MatchStaticInfoEntity value) {
        // A null id is bound as SQL NULL. When id is an integer primary key, SQLite then picks the
        // key itself, and insertAndReturnId reports it.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // matchId and countryId are bound without a null test, so these fields carry a value on
        // every insert.
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.countryId);
        // Each text field follows the same pattern: null becomes SQL NULL, and any other value is
        // bound as a string.
        if (value.enLeagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.enLeagueName);
        }
        if (value.leagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leagueName);
        }
        if (value.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tcLeagueName);
        }
        if (value.leagueLevelColor == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.leagueLevelColor);
        }
        if (value.leagueLogo == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leagueLogo);
        }
        // level, seasonId, groupId and tennisType go in as integers at positions 9 to 12, with no
        // null handling.
        stmt.bindLong(9, value.level);
        stmt.bindLong(10, value.seasonId);
        stmt.bindLong(11, value.groupId);
        stmt.bindLong(12, value.tennisType);
        if (value.fontColor == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fontColor);
        }
        // hasHot is stored as an integer at position 14, between fontColor and enHostTeamName,
        // matching its place in the column list.
        stmt.bindLong(14, value.hasHot);
        if (value.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.enHostTeamName);
        }
        if (value.tcHostTeamName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tcHostTeamName);
        }
        if (value.hostTeamLogo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.hostTeamLogo);
        }
        if (value.enGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.enGuestTeamName);
        }
        if (value.tcGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tcGuestTeamName);
        }
        if (value.guestTeamLogo == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.guestTeamLogo);
        }
        if (value.hostTeamRank == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.hostTeamRank);
        }
        if (value.guestTeamRank == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.guestTeamRank);
        }
        if (value.aniUrl == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.aniUrl);
        }
        // anchorImg fills the last placeholder, 24. The number of positions bound here has to
        // match the 24 '?' marks in the SQL.
        if (value.anchorImg == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.anchorImg);
        }
      }
    };
    // Deletion adapter: its statement uses the id alone, so callers may pass an entity whose other
    // fields are stale or empty.
    this.__deletionAdapterOfMatchStaticInfoEntity = new EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by primary key only. handle returns the number of rows removed, and delete
        // discards it.
        return "DELETE FROM `match_static_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchStaticInfoEntity value) {
        // With a null id the WHERE clause compares id = NULL, which is never true in SQL, so
        // nothing is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Update adapter: it binds 25 values, the 24 new column values followed by the id used in the
    // WHERE clause.
    this.__updateAdapterOfMatchStaticInfoEntity = new EntityDeletionOrUpdateAdapter<MatchStaticInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an error, rather
        // than replacing or skipping rows. id itself is among the SET columns and is written back
        // with the same value it is matched on.
        return "UPDATE OR ABORT `match_static_info` SET `id` = ?,`matchId` = ?,`countryId` = ?,`enLeagueName` = ?,`leagueName` = ?,`tcLeagueName` = ?,`leagueLevelColor` = ?,`leagueLogo` = ?,`level` = ?,`seasonId` = ?,`groupId` = ?,`tennisType` = ?,`fontColor` = ?,`hasHot` = ?,`enHostTeamName` = ?,`tcHostTeamName` = ?,`hostTeamLogo` = ?,`enGuestTeamName` = ?,`tcGuestTeamName` = ?,`guestTeamLogo` = ?,`hostTeamRank` = ?,`guestTeamRank` = ?,`aniUrl` = ?,`anchorImg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchStaticInfoEntity value) {
        // Positions 1 to 24 mirror the insertion binder field for field, because the SET list
        // names the same columns in the same order.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.matchId);
        stmt.bindLong(3, value.countryId);
        if (value.enLeagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.enLeagueName);
        }
        if (value.leagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leagueName);
        }
        if (value.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tcLeagueName);
        }
        if (value.leagueLevelColor == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.leagueLevelColor);
        }
        if (value.leagueLogo == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leagueLogo);
        }
        stmt.bindLong(9, value.level);
        stmt.bindLong(10, value.seasonId);
        stmt.bindLong(11, value.groupId);
        stmt.bindLong(12, value.tennisType);
        if (value.fontColor == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fontColor);
        }
        stmt.bindLong(14, value.hasHot);
        if (value.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.enHostTeamName);
        }
        if (value.tcHostTeamName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tcHostTeamName);
        }
        if (value.hostTeamLogo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.hostTeamLogo);
        }
        if (value.enGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.enGuestTeamName);
        }
        if (value.tcGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tcGuestTeamName);
        }
        if (value.guestTeamLogo == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.guestTeamLogo);
        }
        if (value.hostTeamRank == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.hostTeamRank);
        }
        if (value.guestTeamRank == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.guestTeamRank);
        }
        if (value.aniUrl == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.aniUrl);
        }
        if (value.anchorImg == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.anchorImg);
        }
        // Position 25 is the WHERE id. With id 7 the statement becomes SET id = 7, ... WHERE id =
        // 7, so row 7 receives every field of the entity. A null id matches no row, and the update
        // changes nothing.
        if (value.id == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.id);
        }
      }
    };
    // The SQL has a single '?' for matchId, which is bound fresh after each acquire in
    // deleteByMatchId.
    this.__preparedStmtOfDeleteByMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_static_info WHERE matchId = ?";
        return _query;
      }
    };
    // It has no parameters, so the acquired statement runs without any binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_static_info";
        return _query;
      }
    };
  }

  // Reports that this DAO needs no type converters. Every field is bound and read directly as an
  // integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one entity and returns the row id SQLite reports for that insert.
  @Override
  public long insert(final MatchStaticInfoEntity staticInfo) {
    // This check comes first in every method, so a call made inside a suspending transaction fails
    // before any statement runs.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      // Binds the entity, executes the insert and returns its row id.
      long _result = __insertionAdapterOfMatchStaticInfoEntity.insertAndReturnId(staticInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs in finally, so the transaction is closed whether it commits or rolls
      // back.
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction. A failure on any element rolls back the elements
  // already written, so the table gets all of them or none. If an outer transaction is already
  // open, the final commit waits for that outer transaction.
  @Override
  public List<Long> insertAll(final List<MatchStaticInfoEntity> staticInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity, in list order. For an empty list no row is written and
      // the returned list is empty.
      List<Long> _result = __insertionAdapterOfMatchStaticInfoEntity.insertAndReturnIdsList(staticInfoList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id, inside its own transaction.
  @Override
  public void delete(final MatchStaticInfoEntity staticInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. Its count of removed rows is dropped, so the
      // caller cannot tell whether anything matched.
      __deletionAdapterOfMatchStaticInfoEntity.handle(staticInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same id with all of this entity's fields.
  @Override
  public void update(final MatchStaticInfoEntity staticInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has that id, the UPDATE affects zero rows and raises no error. The count
      // returned by handle is discarded.
      __updateAdapterOfMatchStaticInfoEntity.handle(staticInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row for one match id, however many there are, in one transaction.
  @Override
  public void deleteByMatchId(final long matchId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. It must be given back with release, which the finally block
    // below does even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; the statement executes only inside it.
    _stmt.bindLong(_argIndex, matchId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that number is ignored. Zero
      // matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so this call owns the statement until the transaction is
      // closed; after that the next call can reuse it.
      __preparedStmtOfDeleteByMatchId.release(_stmt);
    }
  }

  // Deletes every row of match_static_info in a single transaction; the table itself remains.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // A DELETE without a WHERE clause. On an empty table it removes nothing and still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets a later deleteAll reuse it instead of building a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row whose seasonId equals the argument, each as a new entity. When nothing
  // matches it returns an empty list, never null.
  @Override
  public List<MatchStaticInfoEntity> findStaticInfoBySeasonId(final int seasonId) {
    final String _sql = "SELECT * FROM match_static_info WHERE seasonId = ?";
    // Takes a pooled query object sized for one argument. The finally block hands it back with
    // release, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    // Checked before the query runs, as in the write methods.
    __db.assertNotSuspendingTransaction();
    // The false argument tells Room not to copy the result into memory first, and null means no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. SELECT * returns columns in
      // table order, and the name lookup keeps the mapping right even if that order differs.
      // getColumnIndexOrThrow throws when a column is missing, so a table lacking any field fails
      // the whole query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      // The row count sizes the list up front. With zero rows the loop body never runs, and the
      // empty list is returned.
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      // Each row yields a fresh entity. moveToNext returns false after the last row, which ends
      // the loop.
      while(_cursor.moveToNext()) {
        final MatchStaticInfoEntity _item;
        _item = new MatchStaticInfoEntity();
        // id is the only numeric field with a null check: a NULL key comes back as null, and any
        // other value as a Long.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        // matchId and countryId are read with getInt, without a null check.
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        // Text columns mirror the write side: SQL NULL becomes a null field, and any other value
        // becomes the stored string.
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        // level, seasonId, groupId and tennisType are read as ints without null handling, in the
        // same order they were bound.
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item.hostTeamRank = null;
        } else {
          _item.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item.guestTeamRank = null;
        } else {
          _item.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item.aniUrl = null;
        } else {
          _item.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        // Rows are added in cursor order. The SQL has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run on every exit, including when a column lookup throws, so neither the cursor
      // nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the whole table into memory, one entity per row, with no filter and no order. A large
  // table produces an equally large list.
  @Override
  public List<MatchStaticInfoEntity> getAll() {
    final String _sql = "SELECT * FROM match_static_info";
    // Zero arguments: the SQL has no placeholders, so nothing is bound before querying.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      // Same row mapping as findStaticInfoBySeasonId, getByMatchId and getByMatchIdList. All four
      // must change together when a column is added.
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchStaticInfoEntity _item;
        _item = new MatchStaticInfoEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item.hostTeamRank = null;
        } else {
          _item.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item.guestTeamRank = null;
        } else {
          _item.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item.aniUrl = null;
        } else {
          _item.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows stored for one match id as a list, so zero, one or several rows can come
  // back.
  @Override
  public List<MatchStaticInfoEntity> getByMatchId(final long matchId) {
    final String _sql = "SELECT * FROM match_static_info WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument goes into the single placeholder as a 64-bit integer.
    _statement.bindLong(_argIndex, matchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      // The mapping below matches the other queries field for field.
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchStaticInfoEntity _item;
        _item = new MatchStaticInfoEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item.hostTeamRank = null;
        } else {
          _item.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item.guestTeamRank = null;
        } else {
          _item.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item.aniUrl = null;
        } else {
          _item.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose matchId is any of the given ids, using one SELECT with an IN list that
  // has one placeholder per id.
  @Override
  public List<MatchStaticInfoEntity> getByMatchIdList(final List<Integer> matchIds) {
    // The SQL is built on every call because the number of placeholders depends on the list size;
    // unlike the other queries, it cannot use a fixed string.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_static_info WHERE matchId IN (");
    // The list's size is read here, so a null list throws at this call.
    final int _inputSize = matchIds.size();
    // Appends one '?' per id, separated by commas. For three ids the SQL ends with IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, for example 3 for three ids, and sets the size of
    // the pooled query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order, starting at position 1. For [3, 8, null], positions 1 and 2 get 3
    // and 8, and position 3 gets NULL. A duplicate id is bound twice, but each matching row is
    // still returned once, because IN only tests membership.
    for (Integer _item : matchIds) {
      // A null element binds SQL NULL. A comparison with NULL is never true, so null elements add
      // no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the assembled query with the bound ids. From here on the method reads rows exactly like
    // the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTennisType = CursorUtil.getColumnIndexOrThrow(_cursor, "tennisType");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfAniUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aniUrl");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      // Rows come back in the order SQLite produces them, not in the order of matchIds. Ids with
      // no stored row add nothing.
      final List<MatchStaticInfoEntity> _result = new ArrayList<MatchStaticInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchStaticInfoEntity _item_1;
        _item_1 = new MatchStaticInfoEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1.countryId = _cursor.getInt(_cursorIndexOfCountryId);
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item_1.enLeagueName = null;
        } else {
          _item_1.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item_1.leagueName = null;
        } else {
          _item_1.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item_1.tcLeagueName = null;
        } else {
          _item_1.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item_1.leagueLevelColor = null;
        } else {
          _item_1.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item_1.leagueLogo = null;
        } else {
          _item_1.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item_1.level = _cursor.getInt(_cursorIndexOfLevel);
        _item_1.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item_1.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item_1.tennisType = _cursor.getInt(_cursorIndexOfTennisType);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item_1.fontColor = null;
        } else {
          _item_1.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item_1.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item_1.enHostTeamName = null;
        } else {
          _item_1.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item_1.tcHostTeamName = null;
        } else {
          _item_1.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item_1.hostTeamLogo = null;
        } else {
          _item_1.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item_1.enGuestTeamName = null;
        } else {
          _item_1.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item_1.tcGuestTeamName = null;
        } else {
          _item_1.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item_1.guestTeamLogo = null;
        } else {
          _item_1.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamRank)) {
          _item_1.hostTeamRank = null;
        } else {
          _item_1.hostTeamRank = _cursor.getString(_cursorIndexOfHostTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamRank)) {
          _item_1.guestTeamRank = null;
        } else {
          _item_1.guestTeamRank = _cursor.getString(_cursorIndexOfGuestTeamRank);
        }
        if (_cursor.isNull(_cursorIndexOfAniUrl)) {
          _item_1.aniUrl = null;
        } else {
          _item_1.aniUrl = _cursor.getString(_cursorIndexOfAniUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item_1.anchorImg = null;
        } else {
          _item_1.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup runs on every exit path, as in the other queries.
      _cursor.close();
      _statement.release();
    }
  }

  // Passes this DAO, the id list and batchSize to MatchStaticInfoBatchQuery and returns its list
  // unchanged. No database call happens in this method itself.
  @Override
  public List getByMatchIdListInBatches(final List matchIds,
      final int batchSize) {
    // MatchStaticInfoEntityDao_Impl.this is the current instance, so the helper gets the same DAO,
    // and through it the same database handle, as every other caller of this object.
    return MatchStaticInfoBatchQuery.getByMatchIdListInBatches(MatchStaticInfoEntityDao_Impl.this, matchIds, batchSize);
  }
}
