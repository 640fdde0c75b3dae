/*
 * The Room database that declares nine entity tables at schema version 1, with Converters for
 * column types. It exposes DAOs for six of those entities. getInstance lazily builds one shared
 * instance. Because it is synchronized, concurrent first callers get the same object. The builder
 * keeps only the application context and allows queries on the main thread.
 */
package com.fenlelia.vip.baselib.dao;

import app.data.Converters;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.entity.BehaviorEntity;
import com.fenlelia.vip.baselib.entity.ChatBlackBean;
import com.fenlelia.vip.baselib.entity.ChatBlackBeanDao;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.baselib.entity.FollowedEntityDao;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntityDao;
import com.fenlelia.vip.baselib.entity.MatchListItemEntity;
import com.fenlelia.vip.baselib.entity.MatchListItemEntityDao;
import com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntity;
import com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntityDao;

/**
 * Changing any entity requires raising version and giving the builder a migration. Otherwise Room
 * will not open a database file created with the old schema. With exportSchema false, no schema
 * file is written.
 */
@Database(entities = {
        ChatMsgBody.class
        , ChatBlackBean.class
        , BehaviorEntity.class
        , FollowedEntity.class
        , MatchStaticInfoEntity.class
        , MatchListItemEntity.class
        , MatchPeriodAndStatsEntity.class
        , MatchExtendsEntity.class
        , UserInfo.class
},
        version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    // volatile makes the published instance visible to threads that read the field.
    private static volatile AppDatabase instance;

    // Any Context may be passed in; the database keeps only the application context.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    // allowMainThreadQueries turns off Room's check that throws when a query runs on the main
    // thread.
    private static AppDatabase create(Context context) {
        // 第3个参数是数据库名字
        return Room.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class,
                "ballworld.db").allowMainThreadQueries().build();
    }


    // Room generates the implementations of these getters in the database subclass it builds.
    public abstract ChatBlackBeanDao getChatBlackBeanDao();
    public abstract FollowedEntityDao getFollowedEntityDao();
    public abstract MatchStaticInfoEntityDao getMatchStaticInfoEntityDao();
    public abstract MatchListItemEntityDao getMatchListItemEntityDao();
    public abstract MatchPeriodAndStatsEntityDao getMatchPeriodAndStatsEntityDao();
    public abstract MatchExtendsEntityDao getMatchExtendsEntityDao();

}
