/*
 * Declares the SQLite schema of nine tables for a Room database, opens the database through a
 * RoomOpenHelper and hands out DAO objects bound to it. On first open the helper runs
 * createAllTables and stamps room_master_table with an identity hash, and on later opens
 * RoomOpenHelper compares that hash and calls onValidateSchema when it must check the live tables
 * against the column shapes listed here. onOpen stores the open database and starts the
 * invalidation tracker built by createInvalidationTracker, whose table list lets observers hear
 * about writes. DAO getters build each DAO lazily, once per database instance, and pass it this
 * database. The CREATE statements, the validation maps and the tracker's table list must change
 * together, or validation fails or observers stay silent.
 */
package com.fenlelia.vip.baselib.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenlelia.vip.baselib.entity.BehaviorEntityDao;
import com.fenlelia.vip.baselib.entity.BehaviorEntityDao_Impl;
import com.fenlelia.vip.baselib.entity.ChatBlackBeanDao;
import com.fenlelia.vip.baselib.entity.ChatBlackBeanDao_Impl;
import com.fenlelia.vip.baselib.entity.ChatMsgBodyDao;
import com.fenlelia.vip.baselib.entity.ChatMsgBodyDao_Impl;
import com.fenlelia.vip.baselib.entity.FollowedEntityDao;
import com.fenlelia.vip.baselib.entity.FollowedEntityDao_Impl;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntityDao;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntityDao_Impl;
import com.fenlelia.vip.baselib.entity.MatchListItemEntityDao;
import com.fenlelia.vip.baselib.entity.MatchListItemEntityDao_Impl;
import com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntityDao_Impl;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntityDao;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntityDao_Impl;
import com.fenlelia.vip.baselib.entity.UserInfoDao;
import com.fenlelia.vip.baselib.entity.UserInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete type behind AppDatabase. Every DAO it creates receives this instance, so all of
 * their queries share one open helper, one transaction state and one invalidation tracker;
 * clearing or closing this object affects every DAO at once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until getChatBlackBeanDao first runs. It is volatile so that a thread taking
  // the unlocked fast path in the getter sees a fully constructed object, because the write
  // happens under the lock on this while the first read does not.
  private volatile ChatBlackBeanDao _chatBlackBeanDao;

  // Holds the single FollowedEntityDao for this database; it is filled on first call to
  // getFollowedEntityDao and never reset afterwards.
  private volatile FollowedEntityDao _followedEntityDao;

  // Lazily created by getMatchStaticInfoEntityDao with the same volatile double-checked pattern.
  private volatile MatchStaticInfoEntityDao _matchStaticInfoEntityDao;

  // Lazily created by getMatchListItemEntityDao; once set, the same object is returned for the
  // life of this database.
  private volatile MatchListItemEntityDao _matchListItemEntityDao;

  // Lazily created by getMatchPeriodAndStatsEntityDao; volatile for the unlocked first read in
  // that getter.
  private volatile MatchPeriodAndStatsEntityDao _matchPeriodAndStatsEntityDao;

  // Lazily created by getMatchExtendsEntityDao; assigned only inside the synchronized block, read
  // outside it.
  private volatile MatchExtendsEntityDao _matchExtendsEntityDao;

  // Called by RoomDatabase during initialisation with the builder's configuration. Builds a
  // RoomOpenHelper callback that carries every schema hook below, wraps it in a
  // SupportSQLiteOpenHelper configuration and asks the configured factory for a helper. Nothing
  // touches the file yet: create, migrate or open happens only when a readable or writable
  // database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares this number with the file's
    // stored version to choose between creating, migrating and plainly opening. After any schema
    // change the number must rise and a Migration must be registered on the builder, or
    // destructive fallback allowed, otherwise opening throws.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs once for a brand-new file, before the onCreate callbacks. Every entity table except
      // user_info uses id INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and
      // never reuses one, even after deletes. IF NOT EXISTS keeps a repeat call from failing on
      // tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Eighteen columns. Only msgType, status, creatTime and isMute are NOT NULL, so an insert
        // must bind values for those four; the chat_msg_body validation map below marks exactly
        // these four with notNull true, and the two must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_msg_body` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionId` TEXT, `userId` TEXT, `nickName` TEXT, `avatar` TEXT, `msgType` INTEGER NOT NULL, `content` TEXT, `userType` TEXT, `userlevel` TEXT, `frontColor` TEXT, `status` INTEGER NOT NULL, `fromAccount` TEXT, `count` TEXT, `creatTime` INTEGER NOT NULL, `linkUserId` TEXT, `linkNickName` TEXT, `isMute` INTEGER NOT NULL, `extra` TEXT)");
        // Four columns: the auto id plus three TEXT columns, none of them NOT NULL, so a row can
        // be stored with all three missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_black_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `otherId` TEXT, `roomId` TEXT)");
        // Eleven columns, with uploadTimes, behaviorType and isUploadSuccess as NOT NULL integers;
        // the four reservedField columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `behavior_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uploadTimes` INTEGER NOT NULL, `entryDate` TEXT, `behaviorType` INTEGER NOT NULL, `uploadContent` TEXT, `isUploadSuccess` INTEGER NOT NULL, `reservedField1` TEXT, `reservedField2` TEXT, `reservedField3` TEXT, `reservedField4` TEXT)");
        // Here matchId, sportType and leagueId are TEXT, while the match tables below declare
        // matchId as INTEGER. A query that compares this matchId with one of theirs goes through
        // SQLite's type-affinity conversion rather than matching identical stored types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceId` TEXT, `matchId` TEXT, `sportType` TEXT, `leagueId` TEXT, `matchJson` TEXT, `count` INTEGER NOT NULL, `followedTime` INTEGER NOT NULL)");
        // Twenty-four columns; matchId is INTEGER NOT NULL but is neither unique nor indexed, so
        // several rows may carry the same matchId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_static_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `enLeagueName` TEXT, `leagueName` TEXT, `tcLeagueName` TEXT, `leagueLevelColor` TEXT, `leagueLogo` TEXT, `level` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `tennisType` INTEGER NOT NULL, `fontColor` TEXT, `hasHot` INTEGER NOT NULL, `enHostTeamName` TEXT, `tcHostTeamName` TEXT, `hostTeamLogo` TEXT, `enGuestTeamName` TEXT, `tcGuestTeamName` TEXT, `guestTeamLogo` TEXT, `hostTeamRank` TEXT, `guestTeamRank` TEXT, `aniUrl` TEXT, `anchorImg` TEXT)");
        // The widest table, with 65 columns. asiaRate is the only REAL column in the whole schema,
        // and every integer column here is NOT NULL, while all TEXT columns allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_list_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `leagueId` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `leagueName` TEXT, `enLeagueName` TEXT, `tcLeagueName` TEXT, `leagueLogo` TEXT, `matchId` INTEGER NOT NULL, `matchTime` INTEGER NOT NULL, `hostTeamId` INTEGER NOT NULL, `hostTeamName` TEXT, `tcHostTeamName` TEXT, `hostTeamFullName` TEXT, `guestTeamFullName` TEXT, `enHostTeamName` TEXT, `guestTeamId` INTEGER NOT NULL, `guestTeamName` TEXT, `tcGuestTeamName` TEXT, `enGuestTeamName` TEXT, `hostTeamScore` INTEGER NOT NULL, `guestTeamScore` INTEGER NOT NULL, `hostHalfScore` INTEGER NOT NULL, `guestHalfScore` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `lmtMode` INTEGER NOT NULL, `hasLive` INTEGER NOT NULL, `hasVid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `statusLable` TEXT, `timePlayed` INTEGER NOT NULL, `leagueColor` TEXT, `leagueLevelColor` TEXT, `hostTeamLogo` TEXT, `guestTeamLogo` TEXT, `hostTeamScoreEndTime` INTEGER NOT NULL, `guestTeamScoreEndTime` INTEGER NOT NULL, `hasTips` INTEGER NOT NULL, `hasNews` INTEGER NOT NULL, `hasAnchor` INTEGER NOT NULL, `hasHot` INTEGER NOT NULL, `fontColor` TEXT, `hostCurrentDisk` INTEGER NOT NULL, `guestCurrentDisk` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `gameScore` TEXT, `hostGameScore` TEXT, `guestGameScore` TEXT, `hostCorner` INTEGER NOT NULL, `guestCorner` INTEGER NOT NULL, `side` INTEGER NOT NULL, `peopleNum` INTEGER NOT NULL, `round` TEXT, `homeTeamNormalScore` INTEGER NOT NULL, `awayTeamNormalScore` INTEGER NOT NULL, `hostTeamRank` TEXT, `guestTeamRank` TEXT, `hostTeamShow` INTEGER NOT NULL, `guestTeamShow` INTEGER NOT NULL, `asiaRate` REAL NOT NULL, `focus` INTEGER NOT NULL, `level` INTEGER NOT NULL, `jcRound` TEXT, `anchorImg` TEXT, `anchorId` TEXT)");
        // matchId plus two TEXT columns whose names end in Json; SQLite stores them as plain
        // strings and checks nothing about their content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_period_and_stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `periodJson` TEXT, `penaltyJson` TEXT)");
        // Thirteen columns; like the other match tables it keys rows by the auto id, not by
        // matchId, so matchId values can repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_extends` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `hasAnchor` INTEGER NOT NULL, `anchorId` TEXT, `anchorImg` TEXT, `hasNews` INTEGER NOT NULL, `hasTips` INTEGER NOT NULL, `hasHot` INTEGER NOT NULL, `hasLive` INTEGER NOT NULL, `hasVid` INTEGER NOT NULL, `jcRound` TEXT, `lastTime` INTEGER NOT NULL, `hotValue` INTEGER NOT NULL)");
        // The only entity table without an auto id: uid is INTEGER NOT NULL and the primary key,
        // so the caller supplies it and a second insert with the same uid conflicts with the first
        // row. isNotify is the only INTEGER column here that accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`uid` INTEGER NOT NULL, `userName` TEXT, `token` TEXT, `adT` TEXT, `createTs` TEXT, `mobile` TEXT, `email` TEXT, `nickName` TEXT, `trueName` TEXT, `img` TEXT, `status` TEXT, `experienceLevel` INTEGER NOT NULL, `birthday` TEXT, `sex` TEXT, `certId` TEXT, `updateTs` TEXT, `userLevel` TEXT, `lockStatus` TEXT, `lastLoginTs` TEXT, `loginAddress` TEXT, `modifyPwd` TEXT, `isNotify` INTEGER, `areaNo` TEXT, `bindThirdsStr` TEXT, `certFlag` INTEGER NOT NULL, `personalDesc` TEXT, `ryToken` TEXT, `integralAmount` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `balance` TEXT, `validBalance` TEXT, `isRes` TEXT, `inviteUrl` TEXT, `isNewUser` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Room's bookkeeping table rather than an entity; no DAO reads it. It holds a single row
        // carrying the identity hash of this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42, which RoomOpenHelper reads back on each open and
        // compares with the first hash passed to its constructor below; the two strings must be
        // identical. INSERT OR REPLACE keeps a single row if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da22d77495b607dcea8204a001d574cc')");
      }

      // Called by RoomOpenHelper for a destructive migration, when no migration path exists and
      // the builder allows falling back; RoomOpenHelper then runs createAllTables again, so every
      // row in the nine tables is lost. room_master_table is left in place and its row is
      // rewritten by the re-creation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drops succeed on a file where some tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `chat_msg_body`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_black_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `behavior_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `followed_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `match_static_info`");
        _db.execSQL("DROP TABLE IF EXISTS `match_list_item`");
        _db.execSQL("DROP TABLE IF EXISTS `match_period_and_stats`");
        _db.execSQL("DROP TABLE IF EXISTS `match_extends`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        // mCallbacks is the list of callbacks registered on the builder, kept by RoomDatabase; it
        // may be null when none were added, hence the guard. Callbacks learn of the data loss only
        // after all nine drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can already insert into every table
      // here; it does nothing else.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens the file, after any create or migrate step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first because the invalidation tracker and the callbacks below reach the database
        // through this object.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection before user callbacks run, so
        // observers registered later have somewhere to record changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration. It removes the sync triggers Room keeps for FTS content tables;
      // none of the nine tables here is declared as an FTS table in createAllTables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing after migrations; no step here re-creates anything that onPreMigrate removed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds, table by table in the same order as createAllTables, the expected TableInfo, reads
      // the live one and returns on the first mismatch. Only when all nine match does it report
      // success. RoomOpenHelper turns a failed result into an IllegalStateException whose text is
      // the message built here, so the database cannot be opened with a schema that differs from
      // these expectations.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the column count, 18. Each Column takes name, declared type,
        // notNull, primary-key position (0 for none, 1 for the first key column), default value
        // (none is declared anywhere) and origin. For example, msgType is INTEGER, true, 0,
        // matching `msgType` INTEGER NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsChatMsgBody = new HashMap<String, TableInfo.Column>(18);
        // notNull is false although id is the primary key: the column is declared INTEGER PRIMARY
        // KEY AUTOINCREMENT without NOT NULL, and SQLite reports it as nullable, so expecting true
        // here would fail validation on every open.
        _columnsChatMsgBody.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userlevel", new TableInfo.Column("userlevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("frontColor", new TableInfo.Column("frontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("creatTime", new TableInfo.Column("creatTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("linkUserId", new TableInfo.Column("linkUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("linkNickName", new TableInfo.Column("linkNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both sets are empty; adding
        // an index or foreign key to the CREATE statement requires adding it here too, or the
        // comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMsgBody = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMsgBody = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMsgBody = new TableInfo("chat_msg_body", _columnsChatMsgBody, _foreignKeysChatMsgBody, _indicesChatMsgBody);
        // TableInfo.read queries the live table's columns, foreign keys and indices. A table that
        // does not exist in the file comes back with no columns and therefore never equals the
        // expected shape.
        final TableInfo _existingChatMsgBody = TableInfo.read(_db, "chat_msg_body");
        // The comparison covers table name, columns and foreign keys, so a single column whose
        // type, nullability or key position differs from the map makes the whole check fail.
        if (! _infoChatMsgBody.equals(_existingChatMsgBody)) {
          // The message names the table and its entity class, then prints the expected and found
          // shapes, so a log shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "chat_msg_body(com.fenlelia.vip.baselib.data.live.ChatMsgBody).\n"
                  + " Expected:\n" + _infoChatMsgBody + "\n"
                  + " Found:\n" + _existingChatMsgBody);
        }
        // Four entries, matching the four columns of chat_black_bean; only id carries a
        // primary-key position.
        final HashMap<String, TableInfo.Column> _columnsChatBlackBean = new HashMap<String, TableInfo.Column>(4);
        _columnsChatBlackBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatBlackBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatBlackBean.put("otherId", new TableInfo.Column("otherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatBlackBean.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatBlackBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatBlackBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatBlackBean = new TableInfo("chat_black_bean", _columnsChatBlackBean, _foreignKeysChatBlackBean, _indicesChatBlackBean);
        final TableInfo _existingChatBlackBean = TableInfo.read(_db, "chat_black_bean");
        if (! _infoChatBlackBean.equals(_existingChatBlackBean)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_black_bean(com.fenlelia.vip.baselib.entity.ChatBlackBean).\n"
                  + " Expected:\n" + _infoChatBlackBean + "\n"
                  + " Found:\n" + _existingChatBlackBean);
        }
        // Eleven entries; uploadTimes, behaviorType and isUploadSuccess are the only ones with
        // notNull true, matching the NOT NULL columns of behavior_entity.
        final HashMap<String, TableInfo.Column> _columnsBehaviorEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsBehaviorEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("uploadTimes", new TableInfo.Column("uploadTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("entryDate", new TableInfo.Column("entryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("behaviorType", new TableInfo.Column("behaviorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("uploadContent", new TableInfo.Column("uploadContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("isUploadSuccess", new TableInfo.Column("isUploadSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField1", new TableInfo.Column("reservedField1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField2", new TableInfo.Column("reservedField2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField3", new TableInfo.Column("reservedField3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField4", new TableInfo.Column("reservedField4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBehaviorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBehaviorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBehaviorEntity = new TableInfo("behavior_entity", _columnsBehaviorEntity, _foreignKeysBehaviorEntity, _indicesBehaviorEntity);
        final TableInfo _existingBehaviorEntity = TableInfo.read(_db, "behavior_entity");
        if (! _infoBehaviorEntity.equals(_existingBehaviorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "behavior_entity(com.fenlelia.vip.baselib.entity.BehaviorEntity).\n"
                  + " Expected:\n" + _infoBehaviorEntity + "\n"
                  + " Found:\n" + _existingBehaviorEntity);
        }
        // Nine entries. matchId, sportType and leagueId are expected as TEXT here, so changing
        // them to INTEGER in the CREATE statement alone would fail this check.
        final HashMap<String, TableInfo.Column> _columnsFollowedEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsFollowedEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("matchId", new TableInfo.Column("matchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("sportType", new TableInfo.Column("sportType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("leagueId", new TableInfo.Column("leagueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("matchJson", new TableInfo.Column("matchJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("followedTime", new TableInfo.Column("followedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedEntity = new TableInfo("followed_entity", _columnsFollowedEntity, _foreignKeysFollowedEntity, _indicesFollowedEntity);
        final TableInfo _existingFollowedEntity = TableInfo.read(_db, "followed_entity");
        if (! _infoFollowedEntity.equals(_existingFollowedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_entity(com.fenlelia.vip.baselib.entity.FollowedEntity).\n"
                  + " Expected:\n" + _infoFollowedEntity + "\n"
                  + " Found:\n" + _existingFollowedEntity);
        }
        // Twenty-four entries, one per column of match_static_info, from id through anchorImg.
        final HashMap<String, TableInfo.Column> _columnsMatchStaticInfo = new HashMap<String, TableInfo.Column>(24);
        _columnsMatchStaticInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("enLeagueName", new TableInfo.Column("enLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("leagueName", new TableInfo.Column("leagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tcLeagueName", new TableInfo.Column("tcLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("leagueLevelColor", new TableInfo.Column("leagueLevelColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("leagueLogo", new TableInfo.Column("leagueLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tennisType", new TableInfo.Column("tennisType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("hasHot", new TableInfo.Column("hasHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("enHostTeamName", new TableInfo.Column("enHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tcHostTeamName", new TableInfo.Column("tcHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("hostTeamLogo", new TableInfo.Column("hostTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("enGuestTeamName", new TableInfo.Column("enGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tcGuestTeamName", new TableInfo.Column("tcGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("guestTeamLogo", new TableInfo.Column("guestTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("hostTeamRank", new TableInfo.Column("hostTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("guestTeamRank", new TableInfo.Column("guestTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("aniUrl", new TableInfo.Column("aniUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("anchorImg", new TableInfo.Column("anchorImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchStaticInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchStaticInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchStaticInfo = new TableInfo("match_static_info", _columnsMatchStaticInfo, _foreignKeysMatchStaticInfo, _indicesMatchStaticInfo);
        final TableInfo _existingMatchStaticInfo = TableInfo.read(_db, "match_static_info");
        if (! _infoMatchStaticInfo.equals(_existingMatchStaticInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "match_static_info(com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity).\n"
                  + " Expected:\n" + _infoMatchStaticInfo + "\n"
                  + " Found:\n" + _existingMatchStaticInfo);
        }
        // Sixty-five entries, the widest map. Each integer column is notNull true and each TEXT
        // column notNull false, mirroring the CREATE statement column by column.
        final HashMap<String, TableInfo.Column> _columnsMatchListItem = new HashMap<String, TableInfo.Column>(65);
        _columnsMatchListItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueId", new TableInfo.Column("leagueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueName", new TableInfo.Column("leagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("enLeagueName", new TableInfo.Column("enLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("tcLeagueName", new TableInfo.Column("tcLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueLogo", new TableInfo.Column("leagueLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("matchTime", new TableInfo.Column("matchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamId", new TableInfo.Column("hostTeamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamName", new TableInfo.Column("hostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("tcHostTeamName", new TableInfo.Column("tcHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamFullName", new TableInfo.Column("hostTeamFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamFullName", new TableInfo.Column("guestTeamFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("enHostTeamName", new TableInfo.Column("enHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamId", new TableInfo.Column("guestTeamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamName", new TableInfo.Column("guestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("tcGuestTeamName", new TableInfo.Column("tcGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("enGuestTeamName", new TableInfo.Column("enGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamScore", new TableInfo.Column("hostTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamScore", new TableInfo.Column("guestTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostHalfScore", new TableInfo.Column("hostHalfScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestHalfScore", new TableInfo.Column("guestHalfScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("lmtMode", new TableInfo.Column("lmtMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasLive", new TableInfo.Column("hasLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasVid", new TableInfo.Column("hasVid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("statusLable", new TableInfo.Column("statusLable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("timePlayed", new TableInfo.Column("timePlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueColor", new TableInfo.Column("leagueColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueLevelColor", new TableInfo.Column("leagueLevelColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamLogo", new TableInfo.Column("hostTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamLogo", new TableInfo.Column("guestTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamScoreEndTime", new TableInfo.Column("hostTeamScoreEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamScoreEndTime", new TableInfo.Column("guestTeamScoreEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasTips", new TableInfo.Column("hasTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasNews", new TableInfo.Column("hasNews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasAnchor", new TableInfo.Column("hasAnchor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasHot", new TableInfo.Column("hasHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostCurrentDisk", new TableInfo.Column("hostCurrentDisk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestCurrentDisk", new TableInfo.Column("guestCurrentDisk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("gameScore", new TableInfo.Column("gameScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostGameScore", new TableInfo.Column("hostGameScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestGameScore", new TableInfo.Column("guestGameScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostCorner", new TableInfo.Column("hostCorner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestCorner", new TableInfo.Column("guestCorner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("side", new TableInfo.Column("side", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("peopleNum", new TableInfo.Column("peopleNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("round", new TableInfo.Column("round", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("homeTeamNormalScore", new TableInfo.Column("homeTeamNormalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("awayTeamNormalScore", new TableInfo.Column("awayTeamNormalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamRank", new TableInfo.Column("hostTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamRank", new TableInfo.Column("guestTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamShow", new TableInfo.Column("hostTeamShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamShow", new TableInfo.Column("guestTeamShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one REAL column of the schema; integers written here are stored with REAL affinity
        // and read back as floating-point values.
        _columnsMatchListItem.put("asiaRate", new TableInfo.Column("asiaRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("focus", new TableInfo.Column("focus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("jcRound", new TableInfo.Column("jcRound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("anchorImg", new TableInfo.Column("anchorImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("anchorId", new TableInfo.Column("anchorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchListItem = new TableInfo("match_list_item", _columnsMatchListItem, _foreignKeysMatchListItem, _indicesMatchListItem);
        final TableInfo _existingMatchListItem = TableInfo.read(_db, "match_list_item");
        if (! _infoMatchListItem.equals(_existingMatchListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "match_list_item(com.fenlelia.vip.baselib.entity.MatchListItemEntity).\n"
                  + " Expected:\n" + _infoMatchListItem + "\n"
                  + " Found:\n" + _existingMatchListItem);
        }
        // Four entries: the auto id, a NOT NULL matchId and the two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsMatchPeriodAndStats = new HashMap<String, TableInfo.Column>(4);
        _columnsMatchPeriodAndStats.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchPeriodAndStats.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchPeriodAndStats.put("periodJson", new TableInfo.Column("periodJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchPeriodAndStats.put("penaltyJson", new TableInfo.Column("penaltyJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchPeriodAndStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchPeriodAndStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchPeriodAndStats = new TableInfo("match_period_and_stats", _columnsMatchPeriodAndStats, _foreignKeysMatchPeriodAndStats, _indicesMatchPeriodAndStats);
        final TableInfo _existingMatchPeriodAndStats = TableInfo.read(_db, "match_period_and_stats");
        if (! _infoMatchPeriodAndStats.equals(_existingMatchPeriodAndStats)) {
          return new RoomOpenHelper.ValidationResult(false, "match_period_and_stats(com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntity).\n"
                  + " Expected:\n" + _infoMatchPeriodAndStats + "\n"
                  + " Found:\n" + _existingMatchPeriodAndStats);
        }
        // Thirteen entries; lastTime and hotValue join the flag columns as NOT NULL integers, and
        // anchorId, anchorImg and jcRound are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMatchExtends = new HashMap<String, TableInfo.Column>(13);
        _columnsMatchExtends.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasAnchor", new TableInfo.Column("hasAnchor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("anchorId", new TableInfo.Column("anchorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("anchorImg", new TableInfo.Column("anchorImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasNews", new TableInfo.Column("hasNews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasTips", new TableInfo.Column("hasTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasHot", new TableInfo.Column("hasHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasLive", new TableInfo.Column("hasLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasVid", new TableInfo.Column("hasVid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("jcRound", new TableInfo.Column("jcRound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hotValue", new TableInfo.Column("hotValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchExtends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchExtends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchExtends = new TableInfo("match_extends", _columnsMatchExtends, _foreignKeysMatchExtends, _indicesMatchExtends);
        final TableInfo _existingMatchExtends = TableInfo.read(_db, "match_extends");
        if (! _infoMatchExtends.equals(_existingMatchExtends)) {
          return new RoomOpenHelper.ValidationResult(false, "match_extends(com.fenlelia.vip.baselib.entity.MatchExtendsEntity).\n"
                  + " Expected:\n" + _infoMatchExtends + "\n"
                  + " Found:\n" + _existingMatchExtends);
        }
        // Thirty-four entries. Unlike every other table, the key column uid is expected as notNull
        // true with key position 1, because the CREATE statement declares it INTEGER NOT NULL
        // together with PRIMARY KEY(`uid`).
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(34);
        _columnsUserInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("adT", new TableInfo.Column("adT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("createTs", new TableInfo.Column("createTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("trueName", new TableInfo.Column("trueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("experienceLevel", new TableInfo.Column("experienceLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("certId", new TableInfo.Column("certId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("updateTs", new TableInfo.Column("updateTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userLevel", new TableInfo.Column("userLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lockStatus", new TableInfo.Column("lockStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lastLoginTs", new TableInfo.Column("lastLoginTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("loginAddress", new TableInfo.Column("loginAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("modifyPwd", new TableInfo.Column("modifyPwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only INTEGER column of user_info expected as nullable; code reading it must allow
        // for NULL.
        _columnsUserInfo.put("isNotify", new TableInfo.Column("isNotify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("areaNo", new TableInfo.Column("areaNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("bindThirdsStr", new TableInfo.Column("bindThirdsStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("certFlag", new TableInfo.Column("certFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("personalDesc", new TableInfo.Column("personalDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("ryToken", new TableInfo.Column("ryToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("integralAmount", new TableInfo.Column("integralAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("validBalance", new TableInfo.Column("validBalance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isRes", new TableInfo.Column("isRes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("inviteUrl", new TableInfo.Column("inviteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isNewUser", new TableInfo.Column("isNewUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.fenlelia.vip.baselib.data.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Reached only when all nine tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "da22d77495b607dcea8204a001d574cc", "4c027228b4a247c9006d9cb82c9e6c1b");
    // Names the file from the builder and routes every lifecycle event to the RoomOpenHelper
    // above. A null name gives an in-memory database that disappears when the helper closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. The helper is returned to RoomDatabase,
    // which keeps it and opens the file on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the nine entity tables that observers may watch. Both maps are empty because there are
  // no FTS shadow tables and no views; registering an observer for a table not named in this list
  // throws an IllegalArgumentException.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_msg_body","chat_black_bean","behavior_entity","followed_entity","match_static_info","match_list_item","match_period_and_stats","match_extends","user_info");
  }

  // Empties every entity table but keeps the schema and room_master_table, so the next open still
  // passes the identity check.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens the file if it is not open yet, which may trigger the create or migrate path above
    // before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through RoomDatabase rather than the raw database keeps the invalidation tracker in
      // sync, and the matching endTransaction lets observers of these tables be notified.
      super.beginTransaction();
      // DELETE without WHERE removes every row but leaves the AUTOINCREMENT counters in
      // sqlite_sequence untouched, so rows inserted after clearing get ids above the old maximum
      // rather than starting again at 1.
      _db.execSQL("DELETE FROM `chat_msg_body`");
      _db.execSQL("DELETE FROM `chat_black_bean`");
      _db.execSQL("DELETE FROM `behavior_entity`");
      _db.execSQL("DELETE FROM `followed_entity`");
      _db.execSQL("DELETE FROM `match_static_info`");
      _db.execSQL("DELETE FROM `match_list_item`");
      _db.execSQL("DELETE FROM `match_period_and_stats`");
      _db.execSQL("DELETE FROM `match_extends`");
      _db.execSQL("DELETE FROM `user_info`");
      // Reached only if all nine deletes succeeded. An exception skips it, so endTransaction rolls
      // everything back and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, closing the transaction opened above.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file and has an effect only
      // in WAL mode. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, the database is still in one at this point, and VACUUM is skipped instead of
      // failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation needs. RoomDatabase
  // uses this map during initialisation to check that the builder supplied an instance of each
  // listed converter, and fails if one is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatMsgBodyDao.class, ChatMsgBodyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatBlackBeanDao.class, ChatBlackBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BehaviorEntityDao.class, BehaviorEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowedEntityDao.class, FollowedEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchStaticInfoEntityDao.class, MatchStaticInfoEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchListItemEntityDao.class, MatchListItemEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchPeriodAndStatsEntityDao.class, MatchPeriodAndStatsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchExtendsEntityDao.class, MatchExtendsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty set: no auto-migration needs a spec object.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are defined, so moving beyond schema version 1 depends on migrations
  // registered on the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments gives an empty fixed-size list, so callers cannot add to it.
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read serves every call after the first, and only a
  // caller that finds null takes the lock on this.
  @Override
  public ChatBlackBeanDao getChatBlackBeanDao() {
    if (_chatBlackBeanDao != null) {
      return _chatBlackBeanDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock; without it two instances could exist and one would
        // be lost.
        if(_chatBlackBeanDao == null) {
          // The DAO receives this database, so it shares the helper, transactions and tracker with
          // every other DAO.
          _chatBlackBeanDao = new ChatBlackBeanDao_Impl(this);
        }
        return _chatBlackBeanDao;
      }
    }
  }

  // Same pattern as getChatBlackBeanDao: one FollowedEntityDao per database instance, created on
  // first request.
  @Override
  public FollowedEntityDao getFollowedEntityDao() {
    if (_followedEntityDao != null) {
      return _followedEntityDao;
    } else {
      synchronized(this) {
        // The second null check under the lock keeps two racing callers from each creating an
        // instance.
        if(_followedEntityDao == null) {
          _followedEntityDao = new FollowedEntityDao_Impl(this);
        }
        return _followedEntityDao;
      }
    }
  }

  // Returns the cached MatchStaticInfoEntityDao, creating it under the lock on this only when the
  // unlocked read finds null.
  @Override
  public MatchStaticInfoEntityDao getMatchStaticInfoEntityDao() {
    if (_matchStaticInfoEntityDao != null) {
      return _matchStaticInfoEntityDao;
    } else {
      synchronized(this) {
        // Only the first thread to reach this point under the lock creates the DAO; later ones
        // return the same object.
        if(_matchStaticInfoEntityDao == null) {
          _matchStaticInfoEntityDao = new MatchStaticInfoEntityDao_Impl(this);
        }
        return _matchStaticInfoEntityDao;
      }
    }
  }

  // Lazily builds the MatchListItemEntityDao with the same volatile double-checked scheme and
  // returns it on every later call.
  @Override
  public MatchListItemEntityDao getMatchListItemEntityDao() {
    if (_matchListItemEntityDao != null) {
      return _matchListItemEntityDao;
    } else {
      synchronized(this) {
        // Guarded by the lock, so at most one instance is ever assigned to the field.
        if(_matchListItemEntityDao == null) {
          _matchListItemEntityDao = new MatchListItemEntityDao_Impl(this);
        }
        return _matchListItemEntityDao;
      }
    }
  }

  // Returns the MatchPeriodAndStatsEntityDao, built once on first request and bound to this
  // database.
  @Override
  public MatchPeriodAndStatsEntityDao getMatchPeriodAndStatsEntityDao() {
    if (_matchPeriodAndStatsEntityDao != null) {
      return _matchPeriodAndStatsEntityDao;
    } else {
      synchronized(this) {
        // The second check inside the synchronized block handles a racing thread that created the
        // DAO first.
        if(_matchPeriodAndStatsEntityDao == null) {
          _matchPeriodAndStatsEntityDao = new MatchPeriodAndStatsEntityDao_Impl(this);
        }
        return _matchPeriodAndStatsEntityDao;
      }
    }
  }

  // Returns the MatchExtendsEntityDao, built once and shared across threads through the volatile
  // field.
  @Override
  public MatchExtendsEntityDao getMatchExtendsEntityDao() {
    if (_matchExtendsEntityDao != null) {
      return _matchExtendsEntityDao;
    } else {
      synchronized(this) {
        // As in the other getters, the check is repeated under the lock so a second construction
        // cannot replace an instance another caller already holds.
        if(_matchExtendsEntityDao == null) {
          _matchExtendsEntityDao = new MatchExtendsEntityDao_Impl(this);
        }
        return _matchExtendsEntityDao;
      }
    }
  }
}
