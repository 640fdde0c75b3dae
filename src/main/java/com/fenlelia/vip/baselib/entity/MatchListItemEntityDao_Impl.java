/*
 * Stores and loads MatchListItemEntity objects in the match_list_item table of a Room database.
 * The constructor builds five reusable statement objects over the shared __db: one binder for
 * INSERT OR REPLACE, one for DELETE by id, one for UPDATE by id, and two fixed DELETE statements.
 * Each write method wraps one of these in its own transaction. The four query methods run a SELECT
 * *, look up the position of each of the 65 columns by name, and copy every cursor row field by
 * field into a new entity added to a list. The bind order on the write side and the column names
 * on the read side follow the same 65-column list, so a new column must be added to every SQL
 * string, binder and reader here, in matching position.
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
 * The "unchecked" suppression covers the raw List types in getByMatchIdsInBatches, where the
 * untyped list is passed straight to the interface method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchListItemEntityDao_Impl implements MatchListItemEntityDao {
  // The database that every adapter and statement below is tied to. All transactions and queries
  // in this class open on it, so they share transaction state with any other code using the same
  // RoomDatabase instance.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its 65-slot binder. Both insert and insertAll go
  // through it, so one compiled statement is reused across calls instead of being rebuilt for each
  // row.
  private final EntityInsertionAdapter<MatchListItemEntity> __insertionAdapterOfMatchListItemEntity;

  // Binder for DELETE by primary key. Only the id field of the entity passed in is read; every
  // other field is ignored.
  private final EntityDeletionOrUpdateAdapter<MatchListItemEntity> __deletionAdapterOfMatchListItemEntity;

  // Binder for UPDATE by id. It writes all 65 columns, so an update replaces every stored value
  // with the entity's current values, not just the fields that changed.
  private final EntityDeletionOrUpdateAdapter<MatchListItemEntity> __updateAdapterOfMatchListItemEntity;

  // Shared statement that removes every row with a given matchId. It is acquired and released
  // around each deleteByMatchId call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchId;

  // Shared statement with no parameters that empties the table; only deleteAll uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the adapters as plain objects. Each supplies its SQL through createQuery, which Room
  // calls only when the statement is first compiled, so building the DAO does not touch the
  // database.
  public MatchListItemEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT text with a bind routine. Placeholders are filled by position, so bind
    // index N must carry the value for the Nth column named in the INSERT list.
    this.__insertionAdapterOfMatchListItemEntity = new EntityInsertionAdapter<MatchListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on the primary key or a unique
        // constraint deletes the old row before this one is inserted. Re-inserting an entity with
        // the same id therefore overwrites it instead of failing. The column list names 65 columns
        // and VALUES has 65 placeholders; both counts must equal the highest index used in bind.
        return "INSERT OR REPLACE INTO `match_list_item` (`id`,`leagueId`,`sportType`,`leagueName`,`enLeagueName`,`tcLeagueName`,`leagueLogo`,`matchId`,`matchTime`,`hostTeamId`,`hostTeamName`,`tcHostTeamName`,`hostTeamFullName`,`guestTeamFullName`,`enHostTeamName`,`guestTeamId`,`guestTeamName`,`tcGuestTeamName`,`enGuestTeamName`,`hostTeamScore`,`guestTeamScore`,`hostHalfScore`,`guestHalfScore`,`seasonId`,`lmtMode`,`hasLive`,`hasVid`,`status`,`statusCode`,`statusLable`,`timePlayed`,`leagueColor`,`leagueLevelColor`,`hostTeamLogo`,`guestTeamLogo`,`hostTeamScoreEndTime`,`guestTeamScoreEndTime`,`hasTips`,`hasNews`,`hasAnchor`,`hasHot`,`fontColor`,`hostCurrentDisk`,`guestCurrentDisk`,`groupId`,`gameScore`,`hostGameScore`,`guestGameScore`,`hostCorner`,`guestCorner`,`side`,`peopleNum`,`round`,`homeTeamNormalScore`,`awayTeamNormalScore`,`hostTeamRank`,`guestTeamRank`,`hostTeamShow`,`guestTeamShow`,`asiaRate`,`focus`,`level`,`jcRound`,`anchorImg`,`anchorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 65 placeholders from one entity. Reference-typed fields are checked for null and
      // sent as SQL NULL, because bindString rejects null and unboxing a null Long would throw
      // NullPointerException. Primitive fields are bound as they are.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final MatchListItemEntity entity) {
        // id is a nullable Long, so a new entity can carry no id. Slot 1 then gets NULL, and when
        // id is the table's INTEGER PRIMARY KEY, SQLite assigns the next rowid, which insert
        // returns.
        if (entity.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.id);
        }
        // leagueId and sportType have no null case and are always written. A field never set on
        // the entity is stored as its Java default of 0.
        stmt.bindLong(2, entity.leagueId);
        stmt.bindLong(3, entity.sportType);
        // Slots 4 to 7 repeat the null-or-string pattern for the league text fields. A null keeps
        // the column NULL, which the readers below turn back into null. An empty string is stored
        // and read back as an empty string.
        if (entity.leagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.leagueName);
        }
        if (entity.enLeagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.enLeagueName);
        }
        if (entity.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.tcLeagueName);
        }
        if (entity.leagueLogo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.leagueLogo);
        }
        // Slots 8 to 10 are never NULL. matchId is the value that deleteByMatchId, getByMatchId
        // and getByMatchIds filter on, so the value bound here decides which of those calls find
        // the row.
        stmt.bindLong(8, entity.matchId);
        stmt.bindLong(9, entity.matchTime);
        stmt.bindLong(10, entity.hostTeamId);
        if (entity.hostTeamName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.hostTeamName);
        }
        if (entity.tcHostTeamName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.tcHostTeamName);
        }
        if (entity.hostTeamFullName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.hostTeamFullName);
        }
        if (entity.guestTeamFullName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.guestTeamFullName);
        }
        if (entity.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.enHostTeamName);
        }
        // Slot 15 holds enHostTeamName and slot 16 holds guestTeamId, so the order follows the
        // INSERT column list rather than grouping host and guest fields. Reordering these calls
        // without reordering the SQL would store values under the wrong columns.
        stmt.bindLong(16, entity.guestTeamId);
        if (entity.guestTeamName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.guestTeamName);
        }
        if (entity.tcGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.tcGuestTeamName);
        }
        if (entity.enGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.enGuestTeamName);
        }
        // Slots 20 to 29 are all primitives written through bindLong, including the has* flags.
        // These stay plain integers and are not converted like the two boolean fields further
        // down.
        stmt.bindLong(20, entity.hostTeamScore);
        stmt.bindLong(21, entity.guestTeamScore);
        stmt.bindLong(22, entity.hostHalfScore);
        stmt.bindLong(23, entity.guestHalfScore);
        stmt.bindLong(24, entity.seasonId);
        stmt.bindLong(25, entity.lmtMode);
        stmt.bindLong(26, entity.hasLive);
        stmt.bindLong(27, entity.hasVid);
        stmt.bindLong(28, entity.status);
        stmt.bindLong(29, entity.statusCode);
        // statusLable is the only nullable text among the status columns. Slot 30 sits between
        // statusCode at 29 and timePlayed at 31.
        if (entity.statusLable == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.statusLable);
        }
        stmt.bindLong(31, entity.timePlayed);
        // Slots 32 to 35 are four nullable strings bound the same null-or-string way. A null
        // colour or logo is kept as NULL, not as an empty string.
        if (entity.leagueColor == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.leagueColor);
        }
        if (entity.leagueLevelColor == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.leagueLevelColor);
        }
        if (entity.hostTeamLogo == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.hostTeamLogo);
        }
        if (entity.guestTeamLogo == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.guestTeamLogo);
        }
        // Slots 36 to 41 are primitives with no null check: the two end-time values and the four
        // has* flags.
        stmt.bindLong(36, entity.hostTeamScoreEndTime);
        stmt.bindLong(37, entity.guestTeamScoreEndTime);
        stmt.bindLong(38, entity.hasTips);
        stmt.bindLong(39, entity.hasNews);
        stmt.bindLong(40, entity.hasAnchor);
        stmt.bindLong(41, entity.hasHot);
        if (entity.fontColor == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.fontColor);
        }
        // hostCurrentDisk, guestCurrentDisk and groupId fill slots 43 to 45. The gameScore fields
        // that follow are strings, not numbers, so they use the nullable path.
        stmt.bindLong(43, entity.hostCurrentDisk);
        stmt.bindLong(44, entity.guestCurrentDisk);
        stmt.bindLong(45, entity.groupId);
        if (entity.gameScore == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.gameScore);
        }
        if (entity.hostGameScore == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, entity.hostGameScore);
        }
        if (entity.guestGameScore == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, entity.guestGameScore);
        }
        // Slots 49 to 52 bind primitive values directly. round, at slot 53, is text and may be
        // null.
        stmt.bindLong(49, entity.hostCorner);
        stmt.bindLong(50, entity.guestCorner);
        stmt.bindLong(51, entity.side);
        stmt.bindLong(52, entity.peopleNum);
        if (entity.round == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, entity.round);
        }
        // homeTeamNormalScore and awayTeamNormalScore are ordinary integer columns at slots 54 and
        // 55 and are bound like the other primitives.
        stmt.bindLong(54, entity.homeTeamNormalScore);
        stmt.bindLong(55, entity.awayTeamNormalScore);
        if (entity.hostTeamRank == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, entity.hostTeamRank);
        }
        if (entity.guestTeamRank == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, entity.guestTeamRank);
        }
        // SQLite has no boolean storage class, so hostTeamShow is stored as an integer: true
        // becomes 1 and false becomes 0. For example, true gives _tmp = 1, so slot 58 holds 1. The
        // readers map any non-zero value back to true.
        final int _tmp;
        _tmp = entity.hostTeamShow ? 1 : 0;
        stmt.bindLong(58, _tmp);
        final int _tmp_1;
        // guestTeamShow gets the same conversion into slot 59. The separate name _tmp_1 only
        // avoids a clash with _tmp in the same scope.
        _tmp_1 = entity.guestTeamShow ? 1 : 0;
        stmt.bindLong(59, _tmp_1);
        // asiaRate is the only value bound with bindDouble, so slot 60 is stored as a REAL. Every
        // other numeric column here is bound as an integer.
        stmt.bindDouble(60, entity.asiaRate);
        stmt.bindLong(61, entity.focus);
        stmt.bindLong(62, entity.level);
        // The last three slots, 63 to 65, are nullable strings. Index 65 is the final placeholder
        // and matches anchorId, the 65th name in the INSERT column list.
        if (entity.jcRound == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, entity.jcRound);
        }
        if (entity.anchorImg == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, entity.anchorImg);
        }
        if (entity.anchorId == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, entity.anchorId);
        }
      }
    };
    // Reuses one compiled DELETE and binds only the primary key, so the stored row is found by id
    // alone. Two entity objects with equal ids delete the same row.
    this.__deletionAdapterOfMatchListItemEntity = new EntityDeletionOrUpdateAdapter<MatchListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Room's delete and update adapters match on the entity's primary key, so id is that key.
        // One call removes at most one row.
        return "DELETE FROM `match_list_item` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MatchListItemEntity entity) {
        // An entity with a null id binds NULL. Because NULL = NULL is not true in SQL, the WHERE
        // clause matches nothing, and deleting an entity that never got an id does nothing and
        // raises no error.
        if (entity.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.id);
        }
      }
    };
    // Uses the same EntityDeletionOrUpdateAdapter type as the deletion adapter. It differs only in
    // its SQL and in binding 66 values instead of one.
    this.__updateAdapterOfMatchListItemEntity = new EntityDeletionOrUpdateAdapter<MatchListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, if the new values break a constraint, SQLite undoes this statement's
        // changes and raises an error. The error propagates out of update and the transaction is
        // never marked successful, so it rolls back. The statement sets all 65 columns, including
        // id, and finds the row through the final WHERE placeholder, for 66 placeholders in total.
        return "UPDATE OR ABORT `match_list_item` SET `id` = ?,`leagueId` = ?,`sportType` = ?,`leagueName` = ?,`enLeagueName` = ?,`tcLeagueName` = ?,`leagueLogo` = ?,`matchId` = ?,`matchTime` = ?,`hostTeamId` = ?,`hostTeamName` = ?,`tcHostTeamName` = ?,`hostTeamFullName` = ?,`guestTeamFullName` = ?,`enHostTeamName` = ?,`guestTeamId` = ?,`guestTeamName` = ?,`tcGuestTeamName` = ?,`enGuestTeamName` = ?,`hostTeamScore` = ?,`guestTeamScore` = ?,`hostHalfScore` = ?,`guestHalfScore` = ?,`seasonId` = ?,`lmtMode` = ?,`hasLive` = ?,`hasVid` = ?,`status` = ?,`statusCode` = ?,`statusLable` = ?,`timePlayed` = ?,`leagueColor` = ?,`leagueLevelColor` = ?,`hostTeamLogo` = ?,`guestTeamLogo` = ?,`hostTeamScoreEndTime` = ?,`guestTeamScoreEndTime` = ?,`hasTips` = ?,`hasNews` = ?,`hasAnchor` = ?,`hasHot` = ?,`fontColor` = ?,`hostCurrentDisk` = ?,`guestCurrentDisk` = ?,`groupId` = ?,`gameScore` = ?,`hostGameScore` = ?,`guestGameScore` = ?,`hostCorner` = ?,`guestCorner` = ?,`side` = ?,`peopleNum` = ?,`round` = ?,`homeTeamNormalScore` = ?,`awayTeamNormalScore` = ?,`hostTeamRank` = ?,`guestTeamRank` = ?,`hostTeamShow` = ?,`guestTeamShow` = ?,`asiaRate` = ?,`focus` = ?,`level` = ?,`jcRound` = ?,`anchorImg` = ?,`anchorId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MatchListItemEntity entity) {
        // Slots 1 to 65 mirror the insert binder index for index. Slot 1 rewrites id with the same
        // value used in the WHERE clause, so the key itself does not change.
        if (entity.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.id);
        }
        stmt.bindLong(2, entity.leagueId);
        stmt.bindLong(3, entity.sportType);
        if (entity.leagueName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.leagueName);
        }
        if (entity.enLeagueName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.enLeagueName);
        }
        if (entity.tcLeagueName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.tcLeagueName);
        }
        if (entity.leagueLogo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.leagueLogo);
        }
        // As in the insert binder, slots 8 to 10 carry matchId, matchTime and hostTeamId and are
        // never NULL.
        stmt.bindLong(8, entity.matchId);
        stmt.bindLong(9, entity.matchTime);
        stmt.bindLong(10, entity.hostTeamId);
        if (entity.hostTeamName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.hostTeamName);
        }
        if (entity.tcHostTeamName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.tcHostTeamName);
        }
        if (entity.hostTeamFullName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.hostTeamFullName);
        }
        if (entity.guestTeamFullName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.guestTeamFullName);
        }
        if (entity.enHostTeamName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.enHostTeamName);
        }
        stmt.bindLong(16, entity.guestTeamId);
        if (entity.guestTeamName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.guestTeamName);
        }
        if (entity.tcGuestTeamName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.tcGuestTeamName);
        }
        if (entity.enGuestTeamName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.enGuestTeamName);
        }
        stmt.bindLong(20, entity.hostTeamScore);
        stmt.bindLong(21, entity.guestTeamScore);
        stmt.bindLong(22, entity.hostHalfScore);
        stmt.bindLong(23, entity.guestHalfScore);
        stmt.bindLong(24, entity.seasonId);
        stmt.bindLong(25, entity.lmtMode);
        stmt.bindLong(26, entity.hasLive);
        stmt.bindLong(27, entity.hasVid);
        stmt.bindLong(28, entity.status);
        stmt.bindLong(29, entity.statusCode);
        if (entity.statusLable == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.statusLable);
        }
        stmt.bindLong(31, entity.timePlayed);
        if (entity.leagueColor == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.leagueColor);
        }
        if (entity.leagueLevelColor == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.leagueLevelColor);
        }
        if (entity.hostTeamLogo == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.hostTeamLogo);
        }
        if (entity.guestTeamLogo == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.guestTeamLogo);
        }
        stmt.bindLong(36, entity.hostTeamScoreEndTime);
        stmt.bindLong(37, entity.guestTeamScoreEndTime);
        stmt.bindLong(38, entity.hasTips);
        stmt.bindLong(39, entity.hasNews);
        stmt.bindLong(40, entity.hasAnchor);
        stmt.bindLong(41, entity.hasHot);
        if (entity.fontColor == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.fontColor);
        }
        stmt.bindLong(43, entity.hostCurrentDisk);
        stmt.bindLong(44, entity.guestCurrentDisk);
        stmt.bindLong(45, entity.groupId);
        if (entity.gameScore == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.gameScore);
        }
        if (entity.hostGameScore == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, entity.hostGameScore);
        }
        if (entity.guestGameScore == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, entity.guestGameScore);
        }
        stmt.bindLong(49, entity.hostCorner);
        stmt.bindLong(50, entity.guestCorner);
        stmt.bindLong(51, entity.side);
        stmt.bindLong(52, entity.peopleNum);
        if (entity.round == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, entity.round);
        }
        stmt.bindLong(54, entity.homeTeamNormalScore);
        stmt.bindLong(55, entity.awayTeamNormalScore);
        if (entity.hostTeamRank == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, entity.hostTeamRank);
        }
        if (entity.guestTeamRank == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, entity.guestTeamRank);
        }
        // Uses the same 1/0 encoding as the insert binder, so rows written by either path read
        // back the same way.
        final int _tmp;
        _tmp = entity.hostTeamShow ? 1 : 0;
        stmt.bindLong(58, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.guestTeamShow ? 1 : 0;
        stmt.bindLong(59, _tmp_1);
        stmt.bindDouble(60, entity.asiaRate);
        stmt.bindLong(61, entity.focus);
        stmt.bindLong(62, entity.level);
        if (entity.jcRound == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, entity.jcRound);
        }
        if (entity.anchorImg == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, entity.anchorImg);
        }
        if (entity.anchorId == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, entity.anchorId);
        }
        // Slot 66 binds id a second time for WHERE id = ?. With a null id this is NULL, the
        // comparison is never true, no row is updated and no error is raised.
        if (entity.id == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, entity.id);
        }
      }
    };
    // Filters on matchId, not id, so one call can remove many rows. For example, three rows stored
    // with matchId 42 are all deleted by deleteByMatchId(42).
    this.__preparedStmtOfDeleteByMatchId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This text is returned when the statement is first compiled; later calls reuse that
        // compiled statement.
        final String _query = "DELETE FROM match_list_item WHERE matchId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed, but the table and its schema remain.
        final String _query = "DELETE FROM match_list_item";
        return _query;
      }
    };
  }

  // Returns an empty list because every column here is bound and read with the cursor's built-in
  // integer, real and text methods. No type converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Wraps a single insert in its own transaction. The returned long is the rowid SQLite reports
  // for the inserted row; with OR REPLACE, that is the new row even when an old one was replaced.
  @Override
  public long insert(final MatchListItemEntity entity) {
    // Room's guard, which throws when a blocking DAO call is made inside a coroutine-based
    // transaction on this database. It runs before beginTransaction, so nothing is opened if it
    // throws.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction on this thread, this begin nests inside it, and
    // nothing is committed until the outer transaction ends.
    __db.beginTransaction();
    try {
      // Binds the entity through the bind routine above, runs the INSERT and returns the rowid.
      final long _result = __insertionAdapterOfMatchListItemEntity.insertAndReturnId(entity);
      // Marking success just before return is what lets endTransaction commit. If the insert
      // throws, this line is skipped.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths: it commits when the transaction was marked successful and rolls back
      // otherwise, and any exception still leaves the method.
      __db.endTransaction();
    }
  }

  // Inserts all items in one transaction, so either every row is written or, on any exception,
  // none are. The result holds one rowid per item in input order; for items [a, b, c] it has size
  // 3, and index 1 is b's rowid.
  @Override
  public List<Long> insertAll(final List<MatchListItemEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty input list writes nothing and yields an empty list.
      final List<Long> _result = __insertionAdapterOfMatchListItemEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id matches the entity's id. Callers cannot tell whether a row existed,
  // because nothing is returned.
  @Override
  public void delete(final MatchListItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle acquires the DELETE statement, binds the id and runs it. The row count it produces
      // is not used.
      __deletionAdapterOfMatchListItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the entity's id. Updating an entity whose row no
  // longer exists changes nothing and reports nothing.
  @Override
  public void update(final MatchListItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 66 values and runs the UPDATE. The void signature discards the count of
      // rows changed.
      __updateAdapterOfMatchListItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes the shared statement, binds matchId and runs it inside a transaction. The statement is
  // released in finally, after endTransaction, so it is returned even when the delete throws.
  @Override
  public void deleteByMatchId(final long matchId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free, and a fresh one when
    // another caller holds it. Concurrent calls therefore do not overwrite each other's bound
    // argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMatchId.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction. The value is held on the statement, so this order
    // does not change what runs.
    _stmt.bindLong(_argIndex, matchId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is dropped. Deleting
      // a matchId that has no rows does nothing and reports nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Every acquire needs a matching release. Without it, the cached statement stays marked as
      // in use and every later call compiles a new one.
      __preparedStmtOfDeleteByMatchId.release(_stmt);
    }
  }

  // Follows the same acquire, execute and release steps as deleteByMatchId, with nothing to bind.
  // All rows go in one transaction, so an error leaves the table unchanged.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. The row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns rows whose sportType and status match exactly and whose matchTime is at or after the
  // given value. Without ORDER BY, the order is whatever SQLite yields. No matches give an empty
  // list, not null.
  @Override
  public List<MatchListItemEntity> getBySportTypeAndMatchTimeAndStatus(final int sportType,
      final long matchTime, final int status) {
    // The >= makes the time bound inclusive. With matchTime 1000, rows at 1000 and 1500 qualify
    // and a row at 999 does not.
    final String _sql = "SELECT * FROM match_list_item WHERE sportType = ? AND matchTime >= ? AND status = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object that holds at least 3 arguments. The
    // finally block below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are 1-based and follow the placeholder order in the SQL: sportType at 1, matchTime
    // at 2, status at 3. Swapping these indices would compare each column with the wrong value.
    _statement.bindLong(_argIndex, sportType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, matchTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
    // The guard runs after binding and before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory (false) and without a cancellation
    // signal (null). The cursor stays live until it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop, rather than for each row.
      // getColumnIndexOrThrow throws if one of the 65 columns is absent, so a schema missing a
      // column fails here before any entity is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // getCount gives the number of result rows and sets the list's initial capacity, so adding
      // rows never resizes it. With no matches the capacity is 0 and an empty list is returned.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last one.
      while(_cursor.moveToNext()) {
        final MatchListItemEntity _item;
        // A fresh entity for each row, so entries in the returned list never share state.
        _item = new MatchListItemEntity();
        // id is read only when the column is not NULL. getLong on a NULL column would give 0
        // instead of null, making the entity look as if it had a stored id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        // Primitive fields are read without an isNull check. On Android's SQLite cursor, a NULL in
        // these columns reads as 0.
        _item.leagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        // matchTime comes back through getLong, which keeps the full 64-bit value bound at insert.
        // matchId and hostTeamId come back through getInt.
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.matchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item.hostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item.hostTeamName = null;
        } else {
          _item.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item.hostTeamFullName = null;
        } else {
          _item.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item.guestTeamFullName = null;
        } else {
          _item.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        _item.guestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item.guestTeamName = null;
        } else {
          _item.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        _item.hostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item.guestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item.hostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item.guestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.lmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item.statusLable = null;
        } else {
          _item.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        // timePlayed is read as a long, like the two score end times below.
        _item.timePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item.leagueColor = null;
        } else {
          _item.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        _item.hostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item.guestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item.guestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item.gameScore = null;
        } else {
          _item.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item.hostGameScore = null;
        } else {
          _item.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item.guestGameScore = null;
        } else {
          _item.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        _item.hostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item.guestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item.side = _cursor.getInt(_cursorIndexOfSide);
        _item.peopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item.round = null;
        } else {
          _item.round = _cursor.getString(_cursorIndexOfRound);
        }
        _item.homeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item.awayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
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
        // The stored integer becomes a boolean by comparing it with 0. 1 gives true and 0 gives
        // false; any other non-zero value also gives true, and a NULL reads as 0 and so as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHostTeamShow);
        _item.hostTeamShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _item.guestTeamShow = _tmp_1 != 0;
        _item.asiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item.focus = _cursor.getInt(_cursorIndexOfFocus);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        // anchorId is the last of the 65 fields. After it, every column for this row has been
        // copied and the entity is added to the list.
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        _result.add(_item);
      }
      // The list is complete before it is returned, so the caller never sees the cursor.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both sit in finally, so they happen even
      // when a column lookup or read throws. The cursor is closed first, then the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row, with no filter and no ordering. An empty table gives an empty list. All rows
  // are loaded into memory at once, so the list grows with the table.
  @Override
  public List<MatchListItemEntity> getAll() {
    final String _sql = "SELECT * FROM match_list_item";
    // The SQL has no placeholders, so the pooled query is acquired for zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the writes, the reads run without beginTransaction; DBUtil.query opens the cursor
    // directly on the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // Uses the same row-to-entity mapping as getBySportTypeAndMatchTimeAndStatus, with each
      // column index found above reused for every row.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchListItemEntity _item;
        _item = new MatchListItemEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.leagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.matchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item.hostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item.hostTeamName = null;
        } else {
          _item.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item.hostTeamFullName = null;
        } else {
          _item.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item.guestTeamFullName = null;
        } else {
          _item.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        _item.guestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item.guestTeamName = null;
        } else {
          _item.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        _item.hostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item.guestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item.hostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item.guestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.lmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item.statusLable = null;
        } else {
          _item.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        _item.timePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item.leagueColor = null;
        } else {
          _item.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        _item.hostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item.guestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item.guestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item.gameScore = null;
        } else {
          _item.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item.hostGameScore = null;
        } else {
          _item.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item.guestGameScore = null;
        } else {
          _item.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        _item.hostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item.guestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item.side = _cursor.getInt(_cursorIndexOfSide);
        _item.peopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item.round = null;
        } else {
          _item.round = _cursor.getString(_cursorIndexOfRound);
        }
        _item.homeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item.awayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHostTeamShow);
        _item.hostTeamShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _item.guestTeamShow = _tmp_1 != 0;
        _item.asiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item.focus = _cursor.getInt(_cursorIndexOfFocus);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        _result.add(_item);
      }
      // Rows keep the order in which the cursor delivered them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with this matchId, not a single entity. delete and update key on id rather
  // than matchId, so zero, one or many rows can match. For example, two stored rows with matchId 7
  // give a list of size 2.
  @Override
  public List<MatchListItemEntity> getByMatchId(final long matchId) {
    final String _sql = "SELECT * FROM match_list_item WHERE matchId = ?";
    // There is one placeholder, so the pooled query is acquired for 1 argument and matchId goes at
    // index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A matchId that no row holds simply gives an empty list.
    _statement.bindLong(_argIndex, matchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order that
      // SELECT * returns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // Rows are copied in cursor order. The SQL has no ORDER BY, so callers must not rely on that
      // order.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchListItemEntity _item;
        _item = new MatchListItemEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.leagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item.leagueName = null;
        } else {
          _item.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item.enLeagueName = null;
        } else {
          _item.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item.tcLeagueName = null;
        } else {
          _item.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item.leagueLogo = null;
        } else {
          _item.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item.matchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item.hostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item.hostTeamName = null;
        } else {
          _item.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item.tcHostTeamName = null;
        } else {
          _item.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item.hostTeamFullName = null;
        } else {
          _item.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item.guestTeamFullName = null;
        } else {
          _item.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item.enHostTeamName = null;
        } else {
          _item.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        _item.guestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item.guestTeamName = null;
        } else {
          _item.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item.tcGuestTeamName = null;
        } else {
          _item.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item.enGuestTeamName = null;
        } else {
          _item.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        _item.hostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item.guestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item.hostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item.guestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.lmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item.statusLable = null;
        } else {
          _item.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        _item.timePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item.leagueColor = null;
        } else {
          _item.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item.leagueLevelColor = null;
        } else {
          _item.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item.hostTeamLogo = null;
        } else {
          _item.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item.guestTeamLogo = null;
        } else {
          _item.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        _item.hostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item.guestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item.fontColor = null;
        } else {
          _item.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item.hostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item.guestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item.gameScore = null;
        } else {
          _item.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item.hostGameScore = null;
        } else {
          _item.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item.guestGameScore = null;
        } else {
          _item.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        _item.hostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item.guestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item.side = _cursor.getInt(_cursorIndexOfSide);
        _item.peopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item.round = null;
        } else {
          _item.round = _cursor.getString(_cursorIndexOfRound);
        }
        _item.homeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item.awayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHostTeamShow);
        _item.hostTeamShow = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _item.guestTeamShow = _tmp_1 != 0;
        _item.asiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item.focus = _cursor.getInt(_cursorIndexOfFocus);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item.jcRound = null;
        } else {
          _item.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item.anchorImg = null;
        } else {
          _item.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item.anchorId = null;
        } else {
          _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup follows the other readers: the cursor is closed first, then the pooled query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the SQL at call time because the IN list needs one placeholder per element. The result
  // holds every row whose matchId equals any listed value. A row appears at most once even if its
  // value is repeated in the input.
  @Override
  public List<MatchListItemEntity> getByMatchIds(final List<Integer> matchIds) {
    // The SQL is built in this builder as the prefix, the placeholders, then the closing
    // parenthesis.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_list_item WHERE matchId IN (");
    // The list size fixes both the placeholder count and the argument count. A null list throws
    // NullPointerException here, before any SQL is run.
    final int _inputSize = matchIds.size();
    // appendPlaceholders writes that many question marks separated by commas; for size 3 the text
    // becomes "... matchId IN (?,?,?)". For size 0 nothing is appended, giving "IN ()", which
    // SQLite accepts and which matches no row, so an empty list returns an empty result.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Adds the number of fixed placeholders, of which this SQL has none, to the list size. For
    // three ids, the query expects 3 bound arguments.
    final int _argCount = 0 + _inputSize;
    // The SQL text changes with the list size, so each distinct size gives a different statement.
    // SQLite caps how many parameters one statement may carry, so a very long list can fail when
    // the query is prepared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at index 1, matching the placeholders left to
    // right. For example, [5, null, 9] binds 5 at 1, NULL at 2 and 9 at 3.
    for (Integer _item : matchIds) {
      // A null element is bound as NULL. An IN list comparison with NULL is never true for that
      // element, so nulls match no row and cause no exception.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // The Integer is unboxed and widened to long for bindLong.
        _statement.bindLong(_argIndex, _item);
      }
      // _argIndex advances for every element, null or not, so positions stay aligned with the
      // placeholders.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfEnLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "enLeagueName");
      final int _cursorIndexOfTcLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLeagueName");
      final int _cursorIndexOfLeagueLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLogo");
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfHostTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamId");
      final int _cursorIndexOfHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamName");
      final int _cursorIndexOfTcHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcHostTeamName");
      final int _cursorIndexOfHostTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamFullName");
      final int _cursorIndexOfGuestTeamFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamFullName");
      final int _cursorIndexOfEnHostTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enHostTeamName");
      final int _cursorIndexOfGuestTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamId");
      final int _cursorIndexOfGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamName");
      final int _cursorIndexOfTcGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "tcGuestTeamName");
      final int _cursorIndexOfEnGuestTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "enGuestTeamName");
      final int _cursorIndexOfHostTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScore");
      final int _cursorIndexOfGuestTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScore");
      final int _cursorIndexOfHostHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostHalfScore");
      final int _cursorIndexOfGuestHalfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestHalfScore");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLmtMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lmtMode");
      final int _cursorIndexOfHasLive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLive");
      final int _cursorIndexOfHasVid = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfStatusLable = CursorUtil.getColumnIndexOrThrow(_cursor, "statusLable");
      final int _cursorIndexOfTimePlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "timePlayed");
      final int _cursorIndexOfLeagueColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueColor");
      final int _cursorIndexOfLeagueLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueLevelColor");
      final int _cursorIndexOfHostTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamLogo");
      final int _cursorIndexOfGuestTeamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamLogo");
      final int _cursorIndexOfHostTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamScoreEndTime");
      final int _cursorIndexOfGuestTeamScoreEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamScoreEndTime");
      final int _cursorIndexOfHasTips = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTips");
      final int _cursorIndexOfHasNews = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNews");
      final int _cursorIndexOfHasAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAnchor");
      final int _cursorIndexOfHasHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHot");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfHostCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCurrentDisk");
      final int _cursorIndexOfGuestCurrentDisk = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCurrentDisk");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gameScore");
      final int _cursorIndexOfHostGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "hostGameScore");
      final int _cursorIndexOfGuestGameScore = CursorUtil.getColumnIndexOrThrow(_cursor, "guestGameScore");
      final int _cursorIndexOfHostCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "hostCorner");
      final int _cursorIndexOfGuestCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "guestCorner");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleNum");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfHomeTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeTeamNormalScore");
      final int _cursorIndexOfAwayTeamNormalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayTeamNormalScore");
      final int _cursorIndexOfHostTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamRank");
      final int _cursorIndexOfGuestTeamRank = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamRank");
      final int _cursorIndexOfHostTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "hostTeamShow");
      final int _cursorIndexOfGuestTeamShow = CursorUtil.getColumnIndexOrThrow(_cursor, "guestTeamShow");
      final int _cursorIndexOfAsiaRate = CursorUtil.getColumnIndexOrThrow(_cursor, "asiaRate");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfJcRound = CursorUtil.getColumnIndexOrThrow(_cursor, "jcRound");
      final int _cursorIndexOfAnchorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorImg");
      final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
      // From here the mapping matches the other readers; only the local names differ.
      final List<MatchListItemEntity> _result = new ArrayList<MatchListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The row variable is named _item_1 because _item is already used by the binding loop
        // above.
        final MatchListItemEntity _item_1;
        _item_1 = new MatchListItemEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.leagueId = _cursor.getInt(_cursorIndexOfLeagueId);
        _item_1.sportType = _cursor.getInt(_cursorIndexOfSportType);
        if (_cursor.isNull(_cursorIndexOfLeagueName)) {
          _item_1.leagueName = null;
        } else {
          _item_1.leagueName = _cursor.getString(_cursorIndexOfLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfEnLeagueName)) {
          _item_1.enLeagueName = null;
        } else {
          _item_1.enLeagueName = _cursor.getString(_cursorIndexOfEnLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfTcLeagueName)) {
          _item_1.tcLeagueName = null;
        } else {
          _item_1.tcLeagueName = _cursor.getString(_cursorIndexOfTcLeagueName);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLogo)) {
          _item_1.leagueLogo = null;
        } else {
          _item_1.leagueLogo = _cursor.getString(_cursorIndexOfLeagueLogo);
        }
        _item_1.matchId = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1.matchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _item_1.hostTeamId = _cursor.getInt(_cursorIndexOfHostTeamId);
        if (_cursor.isNull(_cursorIndexOfHostTeamName)) {
          _item_1.hostTeamName = null;
        } else {
          _item_1.hostTeamName = _cursor.getString(_cursorIndexOfHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcHostTeamName)) {
          _item_1.tcHostTeamName = null;
        } else {
          _item_1.tcHostTeamName = _cursor.getString(_cursorIndexOfTcHostTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamFullName)) {
          _item_1.hostTeamFullName = null;
        } else {
          _item_1.hostTeamFullName = _cursor.getString(_cursorIndexOfHostTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamFullName)) {
          _item_1.guestTeamFullName = null;
        } else {
          _item_1.guestTeamFullName = _cursor.getString(_cursorIndexOfGuestTeamFullName);
        }
        if (_cursor.isNull(_cursorIndexOfEnHostTeamName)) {
          _item_1.enHostTeamName = null;
        } else {
          _item_1.enHostTeamName = _cursor.getString(_cursorIndexOfEnHostTeamName);
        }
        _item_1.guestTeamId = _cursor.getInt(_cursorIndexOfGuestTeamId);
        if (_cursor.isNull(_cursorIndexOfGuestTeamName)) {
          _item_1.guestTeamName = null;
        } else {
          _item_1.guestTeamName = _cursor.getString(_cursorIndexOfGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfTcGuestTeamName)) {
          _item_1.tcGuestTeamName = null;
        } else {
          _item_1.tcGuestTeamName = _cursor.getString(_cursorIndexOfTcGuestTeamName);
        }
        if (_cursor.isNull(_cursorIndexOfEnGuestTeamName)) {
          _item_1.enGuestTeamName = null;
        } else {
          _item_1.enGuestTeamName = _cursor.getString(_cursorIndexOfEnGuestTeamName);
        }
        _item_1.hostTeamScore = _cursor.getInt(_cursorIndexOfHostTeamScore);
        _item_1.guestTeamScore = _cursor.getInt(_cursorIndexOfGuestTeamScore);
        _item_1.hostHalfScore = _cursor.getInt(_cursorIndexOfHostHalfScore);
        _item_1.guestHalfScore = _cursor.getInt(_cursorIndexOfGuestHalfScore);
        _item_1.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item_1.lmtMode = _cursor.getInt(_cursorIndexOfLmtMode);
        _item_1.hasLive = _cursor.getInt(_cursorIndexOfHasLive);
        _item_1.hasVid = _cursor.getInt(_cursorIndexOfHasVid);
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.statusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        if (_cursor.isNull(_cursorIndexOfStatusLable)) {
          _item_1.statusLable = null;
        } else {
          _item_1.statusLable = _cursor.getString(_cursorIndexOfStatusLable);
        }
        _item_1.timePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        if (_cursor.isNull(_cursorIndexOfLeagueColor)) {
          _item_1.leagueColor = null;
        } else {
          _item_1.leagueColor = _cursor.getString(_cursorIndexOfLeagueColor);
        }
        if (_cursor.isNull(_cursorIndexOfLeagueLevelColor)) {
          _item_1.leagueLevelColor = null;
        } else {
          _item_1.leagueLevelColor = _cursor.getString(_cursorIndexOfLeagueLevelColor);
        }
        if (_cursor.isNull(_cursorIndexOfHostTeamLogo)) {
          _item_1.hostTeamLogo = null;
        } else {
          _item_1.hostTeamLogo = _cursor.getString(_cursorIndexOfHostTeamLogo);
        }
        if (_cursor.isNull(_cursorIndexOfGuestTeamLogo)) {
          _item_1.guestTeamLogo = null;
        } else {
          _item_1.guestTeamLogo = _cursor.getString(_cursorIndexOfGuestTeamLogo);
        }
        _item_1.hostTeamScoreEndTime = _cursor.getLong(_cursorIndexOfHostTeamScoreEndTime);
        _item_1.guestTeamScoreEndTime = _cursor.getLong(_cursorIndexOfGuestTeamScoreEndTime);
        _item_1.hasTips = _cursor.getInt(_cursorIndexOfHasTips);
        _item_1.hasNews = _cursor.getInt(_cursorIndexOfHasNews);
        _item_1.hasAnchor = _cursor.getInt(_cursorIndexOfHasAnchor);
        _item_1.hasHot = _cursor.getInt(_cursorIndexOfHasHot);
        if (_cursor.isNull(_cursorIndexOfFontColor)) {
          _item_1.fontColor = null;
        } else {
          _item_1.fontColor = _cursor.getString(_cursorIndexOfFontColor);
        }
        _item_1.hostCurrentDisk = _cursor.getInt(_cursorIndexOfHostCurrentDisk);
        _item_1.guestCurrentDisk = _cursor.getInt(_cursorIndexOfGuestCurrentDisk);
        _item_1.groupId = _cursor.getInt(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGameScore)) {
          _item_1.gameScore = null;
        } else {
          _item_1.gameScore = _cursor.getString(_cursorIndexOfGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfHostGameScore)) {
          _item_1.hostGameScore = null;
        } else {
          _item_1.hostGameScore = _cursor.getString(_cursorIndexOfHostGameScore);
        }
        if (_cursor.isNull(_cursorIndexOfGuestGameScore)) {
          _item_1.guestGameScore = null;
        } else {
          _item_1.guestGameScore = _cursor.getString(_cursorIndexOfGuestGameScore);
        }
        _item_1.hostCorner = _cursor.getInt(_cursorIndexOfHostCorner);
        _item_1.guestCorner = _cursor.getInt(_cursorIndexOfGuestCorner);
        _item_1.side = _cursor.getInt(_cursorIndexOfSide);
        _item_1.peopleNum = _cursor.getInt(_cursorIndexOfPeopleNum);
        if (_cursor.isNull(_cursorIndexOfRound)) {
          _item_1.round = null;
        } else {
          _item_1.round = _cursor.getString(_cursorIndexOfRound);
        }
        _item_1.homeTeamNormalScore = _cursor.getInt(_cursorIndexOfHomeTeamNormalScore);
        _item_1.awayTeamNormalScore = _cursor.getInt(_cursorIndexOfAwayTeamNormalScore);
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
        // _tmp_2 and _tmp_3 likewise avoid earlier local names. They hold the integer forms of the
        // two show flags before the non-zero test.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHostTeamShow);
        _item_1.hostTeamShow = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGuestTeamShow);
        _item_1.guestTeamShow = _tmp_3 != 0;
        _item_1.asiaRate = _cursor.getFloat(_cursorIndexOfAsiaRate);
        _item_1.focus = _cursor.getInt(_cursorIndexOfFocus);
        _item_1.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfJcRound)) {
          _item_1.jcRound = null;
        } else {
          _item_1.jcRound = _cursor.getString(_cursorIndexOfJcRound);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorImg)) {
          _item_1.anchorImg = null;
        } else {
          _item_1.anchorImg = _cursor.getString(_cursorIndexOfAnchorImg);
        }
        if (_cursor.isNull(_cursorIndexOfAnchorId)) {
          _item_1.anchorId = null;
        } else {
          _item_1.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
        }
        _result.add(_item_1);
      }
      // The list can be shorter or longer than matchIds: ids with no rows add nothing, and one id
      // can return several rows.
      return _result;
    } finally {
      // As in the other readers, this finally block runs whether the mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Batched lookup is implemented by the DAO interface's default logic.
  @Override
  public List getByMatchIdsInBatches(List matchIds, int batchSize) {
    // The Interface.super form is required here: calling getByMatchIdsInBatches without it would
    // invoke this same override and recurse without end. This class adds nothing around the call,
    // so the batching rules are those of the interface's default body.
    return MatchListItemEntityDao.super.getByMatchIdsInBatches(matchIds, batchSize);
  }
}
