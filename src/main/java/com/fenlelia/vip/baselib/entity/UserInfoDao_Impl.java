/*
 * Stores and loads UserInfo rows in the user_info table of a Room database. The constructor builds
 * reusable statement helpers: an insert-or-replace, a delete and an update keyed on uid, a
 * parameterised delete by uid and an unconditional delete. Every write method runs its helper
 * inside a transaction on the shared RoomDatabase. The two read methods build a one-off query,
 * look up each column's index by name and copy all 34 columns into new UserInfo objects through
 * their setters. Bind positions must follow the column order written in each SQL string, so adding
 * or reordering a column means editing the SQL text, both bind methods and both read loops
 * together.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlelia.vip.baselib.data.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance belongs to the RoomDatabase passed to its constructor and keeps its statement
 * helpers for its whole life, so one instance should be reused rather than built per call.
 */
@SuppressWarnings("unchecked")
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Database that every statement runs against; it supplies the transactions and the thread check
   * that each public method uses.
   */
  private final RoomDatabase __db;

  /**
   * Helper for INSERT OR REPLACE. An incoming row that conflicts with an existing one on a
   * uniqueness constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Helper for deleting one row by uid; only the uid of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  /**
   * Helper for updating one row by uid. It binds 35 parameters: 34 SET values followed by the uid
   * again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Shared statement behind deleteById. It is acquired and released per call so the compiled SQL
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared statement behind deleteAll, reused across calls in the same way as the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the helpers; no SQL runs here. Each helper asks for its createQuery text when it
   * first needs a statement.
   */
  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills the 34 placeholders in the same order as the column list, so
    // position 1 is uid and position 34 is isNewUser.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a conflict deletes the old row and inserts this one, so every column
        // takes the new object's values, including nulls.
        return "INSERT OR REPLACE INTO `user_info` (`uid`,`userName`,`token`,`adT`,`createTs`,`mobile`,`email`,`nickName`,`trueName`,`img`,`status`,`experienceLevel`,`birthday`,`sex`,`certId`,`updateTs`,`userLevel`,`lockStatus`,`lastLoginTs`,`loginAddress`,`modifyPwd`,`isNotify`,`areaNo`,`bindThirdsStr`,`certFlag`,`personalDesc`,`ryToken`,`integralAmount`,`amount`,`balance`,`validBalance`,`isRes`,`inviteUrl`,`isNewUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // bindString and bindLong need a value, so every nullable getter is checked first and a
        // Java null becomes SQL NULL. uid is bound as an integer even though other columns are
        // text.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getAdT() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdT());
        }
        if (value.getCreateTs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTs());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        if (value.getTrueName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrueName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // experienceLevel is bound with no null check, so a number is always written here. An int
        // value widens to long unchanged, so 7 is stored as 7.
        stmt.bindLong(12, value.getExperienceLevel());
        if (value.getBirthday() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getCertId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCertId());
        }
        if (value.getUpdateTs() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTs());
        }
        if (value.getUserLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserLevel());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLockStatus());
        }
        if (value.getLastLoginTs() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastLoginTs());
        }
        if (value.getLoginAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLoginAddress());
        }
        if (value.getModifyPwd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyPwd());
        }
        // The nullable Boolean isNotify is stored as an integer with three states: TRUE becomes 1,
        // FALSE becomes 0 and null becomes NULL. The read methods reverse this mapping.
        final Integer _tmp;
        if (value.getIsNotify() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsNotify() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp);
        }
        if (value.getAreaNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAreaNo());
        }
        if (value.getBindThirdsStr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBindThirdsStr());
        }
        // certFlag, like experienceLevel, is bound straight with bindLong and never as NULL.
        stmt.bindLong(25, value.getCertFlag());
        if (value.getPersonalDesc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPersonalDesc());
        }
        if (value.getRyToken() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRyToken());
        }
        // integralAmount and amount are numeric columns bound without null checks, while balance
        // and validBalance below are stored as text.
        stmt.bindLong(28, value.getIntegralAmount());
        stmt.bindLong(29, value.getAmount());
        // balance is kept as a string, so any arithmetic on it happens outside this class after
        // parsing.
        if (value.getBalance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBalance());
        }
        if (value.getValidBalance() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getValidBalance());
        }
        if (value.getIsRes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsRes());
        }
        if (value.getInviteUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getInviteUrl());
        }
        // Last insert parameter. Its position must stay equal to the count of placeholders in the
        // INSERT text, or the bind throws or shifts values into the wrong columns.
        stmt.bindLong(34, value.getIsNewUser());
      }
    };
    // Delete helper: it matches on uid alone, so the other fields of the passed UserInfo may be
    // stale without affecting which row goes.
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose uid equals the bound value are removed. One call deletes at most the
        // rows with that uid.
        return "DELETE FROM `user_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // A null uid binds NULL, and in SQL "uid = NULL" is never true, so deleting an object with
        // no uid removes nothing and raises no error.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
      }
    };
    // Update helper: it rewrites every column of the row whose uid matches, not only the fields
    // that changed, so a null field in the object clears that column.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because update()
        // wraps the call in a transaction, nothing from it is committed in that case.
        return "UPDATE OR ABORT `user_info` SET `uid` = ?,`userName` = ?,`token` = ?,`adT` = ?,`createTs` = ?,`mobile` = ?,`email` = ?,`nickName` = ?,`trueName` = ?,`img` = ?,`status` = ?,`experienceLevel` = ?,`birthday` = ?,`sex` = ?,`certId` = ?,`updateTs` = ?,`userLevel` = ?,`lockStatus` = ?,`lastLoginTs` = ?,`loginAddress` = ?,`modifyPwd` = ?,`isNotify` = ?,`areaNo` = ?,`bindThirdsStr` = ?,`certFlag` = ?,`personalDesc` = ?,`ryToken` = ?,`integralAmount` = ?,`amount` = ?,`balance` = ?,`validBalance` = ?,`isRes` = ?,`inviteUrl` = ?,`isNewUser` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Positions 1 to 34 are bound exactly as in the insert adapter above, and a change to one
        // bind method must be mirrored in the other.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getAdT() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdT());
        }
        if (value.getCreateTs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTs());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        if (value.getTrueName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrueName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        stmt.bindLong(12, value.getExperienceLevel());
        if (value.getBirthday() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getCertId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCertId());
        }
        if (value.getUpdateTs() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTs());
        }
        if (value.getUserLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserLevel());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLockStatus());
        }
        if (value.getLastLoginTs() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastLoginTs());
        }
        if (value.getLoginAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLoginAddress());
        }
        if (value.getModifyPwd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyPwd());
        }
        final Integer _tmp;
        if (value.getIsNotify() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsNotify() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp);
        }
        if (value.getAreaNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAreaNo());
        }
        if (value.getBindThirdsStr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBindThirdsStr());
        }
        stmt.bindLong(25, value.getCertFlag());
        if (value.getPersonalDesc() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPersonalDesc());
        }
        if (value.getRyToken() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRyToken());
        }
        stmt.bindLong(28, value.getIntegralAmount());
        stmt.bindLong(29, value.getAmount());
        if (value.getBalance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBalance());
        }
        if (value.getValidBalance() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getValidBalance());
        }
        if (value.getIsRes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsRes());
        }
        if (value.getInviteUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getInviteUrl());
        }
        // isNewUser fills SET position 34, the last SET value before the WHERE parameter.
        stmt.bindLong(34, value.getIsNewUser());
        // Position 35 is the WHERE uid and gets the same value as position 1, so uid is set to
        // itself. A null uid matches no row and the update changes nothing.
        if (value.getUid() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getUid());
        }
      }
    };
    // Deletes by a uid passed in directly, without needing a UserInfo object.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_info WHERE uid = ?";
        return _query;
      }
    };
    // Unconditional delete: every row of user_info goes, with no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_info";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column is read and written with plain bind and cursor
   * calls, with no type converters involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one row and returns the id that insertAndReturnId reports for it.
   */
  @Override
  public long insert(final UserInfo user) {
    // Rejects a blocking call made from inside a suspending Room transaction before any work
    // starts. Every public method here performs this check.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: endTransaction commits only if setTransactionSuccessful was
    // reached. An exception from the adapter skips that step, so the row is rolled back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserInfo.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction never stays open after a failed insert.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<UserInfo> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and yields an empty id list.
      List<Long> _result = __insertionAdapterOfUserInfo.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction below undoes the
      // delete.
      __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure here throws out of the UPDATE OR ABORT statement; the finally still
      // ends the transaction without committing.
      __updateAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String uid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, which is why it must be released in the
    // finally below even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null uid binds NULL, which matches no row, so the call deletes nothing.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // The statement is bound before the transaction opens; only executeUpdateDelete runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement returns for reuse only once
      // this call has finished with the database.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire-and-release pattern as deleteById, with nothing to bind.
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
  public UserInfo getById(final String uid) {
    final String _sql = "SELECT * FROM user_info WHERE uid = ?";
    // Takes a query object sized for one argument; it must be released once done, which the
    // finally block below guarantees.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, so the query finds nothing and the method returns null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed by this method; the finally block takes care of that.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by name before any row is read. A column missing from the
      // result throws here instead of silently reading the wrong value.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAdT = CursorUtil.getColumnIndexOrThrow(_cursor, "adT");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfTrueName = CursorUtil.getColumnIndexOrThrow(_cursor, "trueName");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExperienceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceLevel");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCertId = CursorUtil.getColumnIndexOrThrow(_cursor, "certId");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
      final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
      final int _cursorIndexOfLastLoginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTs");
      final int _cursorIndexOfLoginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAddress");
      final int _cursorIndexOfModifyPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPwd");
      final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotify");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfBindThirdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "bindThirdsStr");
      final int _cursorIndexOfCertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "certFlag");
      final int _cursorIndexOfPersonalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "personalDesc");
      final int _cursorIndexOfRyToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ryToken");
      final int _cursorIndexOfIntegralAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "integralAmount");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfValidBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "validBalance");
      final int _cursorIndexOfIsRes = CursorUtil.getColumnIndexOrThrow(_cursor, "isRes");
      final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
      final int _cursorIndexOfIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUser");
      final UserInfo _result;
      // Only the first matching row is read; if several rows shared this uid, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final Long _tmpUid;
        // Nullable columns are checked with isNull first so SQL NULL stays null in the object
        // instead of turning into 0 or a string.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmpAdT;
        if (_cursor.isNull(_cursorIndexOfAdT)) {
          _tmpAdT = null;
        } else {
          _tmpAdT = _cursor.getString(_cursorIndexOfAdT);
        }
        _result.setAdT(_tmpAdT);
        final String _tmpCreateTs;
        if (_cursor.isNull(_cursorIndexOfCreateTs)) {
          _tmpCreateTs = null;
        } else {
          _tmpCreateTs = _cursor.getString(_cursorIndexOfCreateTs);
        }
        _result.setCreateTs(_tmpCreateTs);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setNickName(_tmpNickName);
        final String _tmpTrueName;
        if (_cursor.isNull(_cursorIndexOfTrueName)) {
          _tmpTrueName = null;
        } else {
          _tmpTrueName = _cursor.getString(_cursorIndexOfTrueName);
        }
        _result.setTrueName(_tmpTrueName);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _result.setImg(_tmpImg);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final int _tmpExperienceLevel;
        // Read with no isNull check, so a stored NULL is not kept apart from a number and the
        // field always gets a plain int.
        _tmpExperienceLevel = _cursor.getInt(_cursorIndexOfExperienceLevel);
        _result.setExperienceLevel(_tmpExperienceLevel);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpCertId;
        if (_cursor.isNull(_cursorIndexOfCertId)) {
          _tmpCertId = null;
        } else {
          _tmpCertId = _cursor.getString(_cursorIndexOfCertId);
        }
        _result.setCertId(_tmpCertId);
        final String _tmpUpdateTs;
        if (_cursor.isNull(_cursorIndexOfUpdateTs)) {
          _tmpUpdateTs = null;
        } else {
          _tmpUpdateTs = _cursor.getString(_cursorIndexOfUpdateTs);
        }
        _result.setUpdateTs(_tmpUpdateTs);
        final String _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserLevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = _cursor.getString(_cursorIndexOfUserLevel);
        }
        _result.setUserLevel(_tmpUserLevel);
        final String _tmpLockStatus;
        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
          _tmpLockStatus = null;
        } else {
          _tmpLockStatus = _cursor.getString(_cursorIndexOfLockStatus);
        }
        _result.setLockStatus(_tmpLockStatus);
        final String _tmpLastLoginTs;
        if (_cursor.isNull(_cursorIndexOfLastLoginTs)) {
          _tmpLastLoginTs = null;
        } else {
          _tmpLastLoginTs = _cursor.getString(_cursorIndexOfLastLoginTs);
        }
        _result.setLastLoginTs(_tmpLastLoginTs);
        final String _tmpLoginAddress;
        if (_cursor.isNull(_cursorIndexOfLoginAddress)) {
          _tmpLoginAddress = null;
        } else {
          _tmpLoginAddress = _cursor.getString(_cursorIndexOfLoginAddress);
        }
        _result.setLoginAddress(_tmpLoginAddress);
        final String _tmpModifyPwd;
        if (_cursor.isNull(_cursorIndexOfModifyPwd)) {
          _tmpModifyPwd = null;
        } else {
          _tmpModifyPwd = _cursor.getString(_cursorIndexOfModifyPwd);
        }
        _result.setModifyPwd(_tmpModifyPwd);
        // isNotify comes back as a three-state Boolean through an Integer holder.
        final Boolean _tmpIsNotify;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsNotify)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsNotify);
        }
        // Any non-zero value maps to true (1 or 2 give true), 0 gives false and NULL gives null,
        // which mirrors the 1/0/NULL written by the bind methods.
        _tmpIsNotify = _tmp == null ? null : _tmp != 0;
        _result.setIsNotify(_tmpIsNotify);
        final String _tmpAreaNo;
        if (_cursor.isNull(_cursorIndexOfAreaNo)) {
          _tmpAreaNo = null;
        } else {
          _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        }
        _result.setAreaNo(_tmpAreaNo);
        final String _tmpBindThirdsStr;
        if (_cursor.isNull(_cursorIndexOfBindThirdsStr)) {
          _tmpBindThirdsStr = null;
        } else {
          _tmpBindThirdsStr = _cursor.getString(_cursorIndexOfBindThirdsStr);
        }
        _result.setBindThirdsStr(_tmpBindThirdsStr);
        final int _tmpCertFlag;
        // certFlag, integralAmount, amount and isNewUser below are all read as plain ints with no
        // null handling, matching how they are bound.
        _tmpCertFlag = _cursor.getInt(_cursorIndexOfCertFlag);
        _result.setCertFlag(_tmpCertFlag);
        final String _tmpPersonalDesc;
        if (_cursor.isNull(_cursorIndexOfPersonalDesc)) {
          _tmpPersonalDesc = null;
        } else {
          _tmpPersonalDesc = _cursor.getString(_cursorIndexOfPersonalDesc);
        }
        _result.setPersonalDesc(_tmpPersonalDesc);
        final String _tmpRyToken;
        if (_cursor.isNull(_cursorIndexOfRyToken)) {
          _tmpRyToken = null;
        } else {
          _tmpRyToken = _cursor.getString(_cursorIndexOfRyToken);
        }
        _result.setRyToken(_tmpRyToken);
        final int _tmpIntegralAmount;
        _tmpIntegralAmount = _cursor.getInt(_cursorIndexOfIntegralAmount);
        _result.setIntegralAmount(_tmpIntegralAmount);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        // balance and validBalance return as the same strings that were stored; no number parsing
        // happens here.
        _result.setBalance(_tmpBalance);
        final String _tmpValidBalance;
        if (_cursor.isNull(_cursorIndexOfValidBalance)) {
          _tmpValidBalance = null;
        } else {
          _tmpValidBalance = _cursor.getString(_cursorIndexOfValidBalance);
        }
        _result.setValidBalance(_tmpValidBalance);
        final String _tmpIsRes;
        if (_cursor.isNull(_cursorIndexOfIsRes)) {
          _tmpIsRes = null;
        } else {
          _tmpIsRes = _cursor.getString(_cursorIndexOfIsRes);
        }
        _result.setIsRes(_tmpIsRes);
        final String _tmpInviteUrl;
        if (_cursor.isNull(_cursorIndexOfInviteUrl)) {
          _tmpInviteUrl = null;
        } else {
          _tmpInviteUrl = _cursor.getString(_cursorIndexOfInviteUrl);
        }
        _result.setInviteUrl(_tmpInviteUrl);
        final int _tmpIsNewUser;
        // Last column copied. Any column added to the table must also get an index lookup above
        // and a copy step here.
        _tmpIsNewUser = _cursor.getInt(_cursorIndexOfIsNewUser);
        _result.setIsNewUser(_tmpIsNewUser);
      } else {
        // With no matching row the result is null, so callers must handle a missing user.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserInfo> getAll() {
    final String _sql = "SELECT * FROM user_info";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once, outside the loop, so every row is read by the same column
      // mapping.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAdT = CursorUtil.getColumnIndexOrThrow(_cursor, "adT");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfTrueName = CursorUtil.getColumnIndexOrThrow(_cursor, "trueName");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExperienceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceLevel");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfCertId = CursorUtil.getColumnIndexOrThrow(_cursor, "certId");
      final int _cursorIndexOfUpdateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTs");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userLevel");
      final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
      final int _cursorIndexOfLastLoginTs = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTs");
      final int _cursorIndexOfLoginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAddress");
      final int _cursorIndexOfModifyPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyPwd");
      final int _cursorIndexOfIsNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotify");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfBindThirdsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "bindThirdsStr");
      final int _cursorIndexOfCertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "certFlag");
      final int _cursorIndexOfPersonalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "personalDesc");
      final int _cursorIndexOfRyToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ryToken");
      final int _cursorIndexOfIntegralAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "integralAmount");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfValidBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "validBalance");
      final int _cursorIndexOfIsRes = CursorUtil.getColumnIndexOrThrow(_cursor, "isRes");
      final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
      final int _cursorIndexOfIsNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewUser");
      // The list is pre-sized from the row count. An empty table gives an empty list, never null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops when it returns false.
      while(_cursor.moveToNext()) {
        final UserInfo _item;
        // A fresh object per row, so the list never holds two references to the same UserInfo.
        _item = new UserInfo();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpAdT;
        if (_cursor.isNull(_cursorIndexOfAdT)) {
          _tmpAdT = null;
        } else {
          _tmpAdT = _cursor.getString(_cursorIndexOfAdT);
        }
        _item.setAdT(_tmpAdT);
        final String _tmpCreateTs;
        if (_cursor.isNull(_cursorIndexOfCreateTs)) {
          _tmpCreateTs = null;
        } else {
          _tmpCreateTs = _cursor.getString(_cursorIndexOfCreateTs);
        }
        _item.setCreateTs(_tmpCreateTs);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpTrueName;
        if (_cursor.isNull(_cursorIndexOfTrueName)) {
          _tmpTrueName = null;
        } else {
          _tmpTrueName = _cursor.getString(_cursorIndexOfTrueName);
        }
        _item.setTrueName(_tmpTrueName);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _item.setImg(_tmpImg);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final int _tmpExperienceLevel;
        _tmpExperienceLevel = _cursor.getInt(_cursorIndexOfExperienceLevel);
        _item.setExperienceLevel(_tmpExperienceLevel);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpCertId;
        if (_cursor.isNull(_cursorIndexOfCertId)) {
          _tmpCertId = null;
        } else {
          _tmpCertId = _cursor.getString(_cursorIndexOfCertId);
        }
        _item.setCertId(_tmpCertId);
        final String _tmpUpdateTs;
        if (_cursor.isNull(_cursorIndexOfUpdateTs)) {
          _tmpUpdateTs = null;
        } else {
          _tmpUpdateTs = _cursor.getString(_cursorIndexOfUpdateTs);
        }
        _item.setUpdateTs(_tmpUpdateTs);
        final String _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserLevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = _cursor.getString(_cursorIndexOfUserLevel);
        }
        _item.setUserLevel(_tmpUserLevel);
        final String _tmpLockStatus;
        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
          _tmpLockStatus = null;
        } else {
          _tmpLockStatus = _cursor.getString(_cursorIndexOfLockStatus);
        }
        _item.setLockStatus(_tmpLockStatus);
        final String _tmpLastLoginTs;
        if (_cursor.isNull(_cursorIndexOfLastLoginTs)) {
          _tmpLastLoginTs = null;
        } else {
          _tmpLastLoginTs = _cursor.getString(_cursorIndexOfLastLoginTs);
        }
        _item.setLastLoginTs(_tmpLastLoginTs);
        final String _tmpLoginAddress;
        if (_cursor.isNull(_cursorIndexOfLoginAddress)) {
          _tmpLoginAddress = null;
        } else {
          _tmpLoginAddress = _cursor.getString(_cursorIndexOfLoginAddress);
        }
        _item.setLoginAddress(_tmpLoginAddress);
        final String _tmpModifyPwd;
        if (_cursor.isNull(_cursorIndexOfModifyPwd)) {
          _tmpModifyPwd = null;
        } else {
          _tmpModifyPwd = _cursor.getString(_cursorIndexOfModifyPwd);
        }
        _item.setModifyPwd(_tmpModifyPwd);
        final Boolean _tmpIsNotify;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsNotify)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotify);
        }
        // Same three-state decoding as in getById: non-zero gives true, 0 gives false and NULL
        // gives null.
        _tmpIsNotify = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setIsNotify(_tmpIsNotify);
        final String _tmpAreaNo;
        if (_cursor.isNull(_cursorIndexOfAreaNo)) {
          _tmpAreaNo = null;
        } else {
          _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        }
        _item.setAreaNo(_tmpAreaNo);
        final String _tmpBindThirdsStr;
        if (_cursor.isNull(_cursorIndexOfBindThirdsStr)) {
          _tmpBindThirdsStr = null;
        } else {
          _tmpBindThirdsStr = _cursor.getString(_cursorIndexOfBindThirdsStr);
        }
        _item.setBindThirdsStr(_tmpBindThirdsStr);
        final int _tmpCertFlag;
        // Non-null int column read directly; the same rule holds for integralAmount, amount and
        // isNewUser further down.
        _tmpCertFlag = _cursor.getInt(_cursorIndexOfCertFlag);
        _item.setCertFlag(_tmpCertFlag);
        final String _tmpPersonalDesc;
        if (_cursor.isNull(_cursorIndexOfPersonalDesc)) {
          _tmpPersonalDesc = null;
        } else {
          _tmpPersonalDesc = _cursor.getString(_cursorIndexOfPersonalDesc);
        }
        _item.setPersonalDesc(_tmpPersonalDesc);
        final String _tmpRyToken;
        if (_cursor.isNull(_cursorIndexOfRyToken)) {
          _tmpRyToken = null;
        } else {
          _tmpRyToken = _cursor.getString(_cursorIndexOfRyToken);
        }
        _item.setRyToken(_tmpRyToken);
        final int _tmpIntegralAmount;
        _tmpIntegralAmount = _cursor.getInt(_cursorIndexOfIntegralAmount);
        _item.setIntegralAmount(_tmpIntegralAmount);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final String _tmpValidBalance;
        if (_cursor.isNull(_cursorIndexOfValidBalance)) {
          _tmpValidBalance = null;
        } else {
          _tmpValidBalance = _cursor.getString(_cursorIndexOfValidBalance);
        }
        _item.setValidBalance(_tmpValidBalance);
        final String _tmpIsRes;
        if (_cursor.isNull(_cursorIndexOfIsRes)) {
          _tmpIsRes = null;
        } else {
          _tmpIsRes = _cursor.getString(_cursorIndexOfIsRes);
        }
        _item.setIsRes(_tmpIsRes);
        final String _tmpInviteUrl;
        if (_cursor.isNull(_cursorIndexOfInviteUrl)) {
          _tmpInviteUrl = null;
        } else {
          _tmpInviteUrl = _cursor.getString(_cursorIndexOfInviteUrl);
        }
        _item.setInviteUrl(_tmpInviteUrl);
        final int _tmpIsNewUser;
        _tmpIsNewUser = _cursor.getInt(_cursorIndexOfIsNewUser);
        _item.setIsNewUser(_tmpIsNewUser);
        // The item is added only after all 34 setters have run, so no partly filled object appears
        // in the list.
        _result.add(_item);
      }
      // Returned after the loop finishes; the cursor is closed in the finally block on the way
      // out.
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if reading a row throws, so the query
      // object always returns for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
