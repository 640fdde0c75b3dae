/*
 * Runs database inserts, reads and deletes for match static info, follow records, a chat black
 * list check, match list items, period stats and extended match info away from the main thread,
 * and hands each result back on the main thread. Each public method only queues a task on a shared
 * four-thread pool and returns at once. The private worker it names calls a single DAO method
 * inside try/catch. A static notify helper then passes either the value or the exception to a
 * Callback2, through a Handler bound to the main Looper. All callers share one lazily built
 * instance, so the database handle, the pool and the handler are shared by every request. Up to
 * four tasks run at once, so two calls made one after the other are not ordered against each
 * other; a caller that needs a save to finish before a load must start the load from the save's
 * onSuccess.
 */
package app.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenlelia.vip.baselib.dao.AppDatabase;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.entity.MatchListItemEntity;
import com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntity;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 比赛/事件/赛事通用数据仓库（后台线程）
 * - 所有数据库操作在后台线程执行
 * - 结果通过 Callback 回到主线程
 */
public class MatchRepository {

    /**
     * Obtained once in the constructor from AppDatabase.getInstance; every worker reaches its DAO
     * through this field, so all tasks share one database object.
     */
    private final AppDatabase database;
    /**
     * Fixed pool of four threads that this class never shuts down. Tasks beyond four wait in the
     * pool's queue in submission order, but once running they may finish in any order.
     */
    private final ExecutorService executor;
    /**
     * Bound to the main Looper, so every Runnable posted through it, and with it every onSuccess
     * and onError, runs on the main thread in the order the posts were made.
     */
    private final Handler mainHandler;

    /**
     * Private, so instances come only from getInstance. The context is used solely to fetch the
     * database; the pool and handler are created here, so each extra instance would bring its own
     * four-thread pool.
     */
    private MatchRepository(Context context) {
        this.database = AppDatabase.getInstance(context);
        this.executor = Executors.newFixedThreadPool(4);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /** 回调接口：成功/失败（带泛型返回值） */
    public interface Callback2<T> {
        /**
         * Called on the main thread with the DAO's result. For Callback2<Void> operations the
         * value is always null, and for lists it is the same list object the DAO returned, with no
         * copy made in this class.
         */
        void onSuccess(T result);
        /**
         * Called on the main thread in place of onSuccess when the DAO call throws an Exception;
         * the worker posts either the success message or this one.
         */
        void onError(Exception e);
    }

    /**
     * Set on the first getInstance call and not cleared anywhere in this class, so the repository,
     * its pool and its handler stay for the life of the process.
     */
    private static volatile MatchRepository instance;

    /** 获取单例实例 */
    public static synchronized MatchRepository getInstance() {
        // The whole method is synchronized, so two threads calling at the same moment cannot both
        // see null and build two repositories; every later call still takes the lock but returns
        // the cached object.
        if (instance == null) {
            // ResourceUtils.getContext() must already return a usable Context on the first call,
            // because the constructor hands it straight to AppDatabase.getInstance.
            instance = new MatchRepository(ResourceUtils.getContext());
        }
        return instance;
    }

    // =========================================================
    // 静态信息
    // =========================================================

    /** 保存静态信息，回调返回插入的 rowId */
    public void saveStaticInfo(final MatchStaticInfoEntity entity, final Callback2<Long> cb) {
        // Returns before the insert runs; the row id arrives later through cb on the main thread,
        // and with a null cb the insert still runs but nobody hears the outcome.
        executor.execute(() -> insertStaticInfo(entity, cb));
    }

    /**
     * Runs on a pool thread. The id is stored in a local first so the posted lambda captures a
     * fixed value; if insert throws, no success is posted and the exception is posted instead.
     */
    private void insertStaticInfo(MatchStaticInfoEntity entity, Callback2<Long> cb) {
        try {
            long id = database.getMatchStaticInfoEntityDao().insert(entity);
            // The null check guards only the post, so with no callback the row is still written
            // and its id is dropped.
            if (cb != null) mainHandler.post(() -> notifyStaticInsertedId(cb, id));
        } catch (Exception ex) {
            // Only Exception subclasses are caught; an Error thrown by the DAO ends the task on
            // the pool thread, and cb receives neither onSuccess nor onError.
            if (cb != null) mainHandler.post(() -> notifyStaticInsertError(cb, ex));
        }
    }

    /**
     * Static, so the posted lambda holds only cb and id and no reference to the repository; it
     * forwards the value on the main thread.
     */
    private static void notifyStaticInsertedId(Callback2<Long> cb, long id) {
        cb.onSuccess(id);
    }

    private static void notifyStaticInsertError(Callback2<Long> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 根据赛季 ID 加载静态信息 */
    public void loadStaticInfoBySeasonAsync(final int seasonId, final Callback2<List<MatchStaticInfoEntity>> cb) {
        // seasonId goes unchanged to findStaticInfoBySeasonId, and whatever list that returns is
        // passed to onSuccess with no null or empty check here.
        executor.execute(() -> loadStaticInfoBySeason(seasonId, cb));
    }

    /**
     * Follows the same worker pattern as insertStaticInfo: one DAO read, then one post that
     * carries either the list or the exception.
     */
    private void loadStaticInfoBySeason(int seasonId, Callback2<List<MatchStaticInfoEntity>> cb) {
        try {
            List<MatchStaticInfoEntity> list = database.getMatchStaticInfoEntityDao().findStaticInfoBySeasonId(seasonId);
            if (cb != null) mainHandler.post(() -> notifyStaticInfoSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyStaticInfoError(cb, ex));
        }
    }

    private static void notifyStaticInfoSuccess(Callback2<List<MatchStaticInfoEntity>> cb, List<MatchStaticInfoEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyStaticInfoError(Callback2<List<MatchStaticInfoEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    // =========================================================
    // FollowedEntity 增删改查
    // =========================================================

    /** 保存关注数据 */
    public void saveFollowed(final FollowedEntity followed, final Callback2<Long> cb) {
        // A FollowedEntity saved here is not seen by a load issued right after this call until the
        // insert task has run; chain the load from onSuccess when the order matters.
        executor.execute(() -> insertFollowed(followed, cb));
    }

    private void insertFollowed(FollowedEntity followed, Callback2<Long> cb) {
        try {
            // The long from insert is forwarded as the result with no check on its value.
            long id = database.getFollowedEntityDao().insert(followed);
            if (cb != null) mainHandler.post(() -> notifyInsertedId(cb, id));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyInsertError(cb, ex));
        }
    }

    private static void notifyInsertedId(Callback2<Long> cb, long id) {
        cb.onSuccess(id);
    }

    private static void notifyInsertError(Callback2<Long> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 批量保存关注数据 */
    public void saveFollowedAll(final List<FollowedEntity> followeds, final Callback2<List<Long>> cb) {
        // The whole list goes to insertAll in one DAO call; if that call throws, cb gets a single
        // onError and no id list at all.
        executor.execute(() -> insertFollowedAll(followeds, cb));
    }

    private void insertFollowedAll(List<FollowedEntity> followeds, Callback2<List<Long>> cb) {
        try {
            // ids holds whatever list insertAll returns; its size is not compared with followeds
            // here.
            List<Long> ids = database.getFollowedEntityDao().insertAll(followeds);
            if (cb != null) mainHandler.post(() -> notifyInsertedIds(cb, ids));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyInsertIdsError(cb, ex));
        }
    }

    private static void notifyInsertedIds(Callback2<List<Long>> cb, List<Long> ids) {
        cb.onSuccess(ids);
    }

    private static void notifyInsertIdsError(Callback2<List<Long>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按 matchId 与 deviceId 查询关注 */
    public void loadFollowedByMatchDevice(long matchId, String deviceId, Callback2<List<FollowedEntity>> cb) {
        // matchId is a long here, while the multi-id loaders take List<Integer>, so callers must
        // pass ids in the type each method declares.
        executor.execute(() -> loadFollowedByMatchAndDevice(matchId, deviceId, cb));
    }

    private void loadFollowedByMatchAndDevice(long matchId, String deviceId, Callback2<List<FollowedEntity>> cb) {
        try {
            List<FollowedEntity> list = database.getFollowedEntityDao().getByMatchIdAndDeviceId(matchId, deviceId);
            if (cb != null) mainHandler.post(() -> notifyFollowedSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyFollowedError(cb, ex));
        }
    }

    private static void notifyFollowedSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyFollowedError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按多个 matchId 与 deviceId 查询关注 */
    public void loadFollowedByMatchIdsDevice(List<Integer> matchIds, String deviceId, Callback2<List<FollowedEntity>> cb) {
        executor.execute(() -> loadFollowedByMatchIdsAndDevice(matchIds, deviceId, cb));
    }

    private void loadFollowedByMatchIdsAndDevice(List<Integer> matchIds, String deviceId, Callback2<List<FollowedEntity>> cb) {
        try {
            // 900 is handed to the DAO as its last argument, the same figure the period-stats and
            // extends loaders use, while loadStaticInfoByMatchIds passes 750. Each is a separate
            // literal, so changing one leaves the others as they are.
            List<FollowedEntity> list = database.getFollowedEntityDao().getByMatchIdListAndDeviceIdInBatches(matchIds, deviceId, 900);
            if (cb != null) mainHandler.post(() -> notifyBatchFollowedSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyBatchFollowedError(cb, ex));
        }
    }

    private static void notifyBatchFollowedSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyBatchFollowedError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按 sportType 与 deviceId 查询关注 */
    public void loadFollowedBySportDevice(int sportType, String deviceId, Callback2<List<FollowedEntity>> cb) {
        // sportType and deviceId go to getBySportTypeAndDeviceId in the same order they arrive,
        // with no filtering or checks in this class.
        executor.execute(() -> loadFollowedBySportAndDevice(sportType, deviceId, cb));
    }

    private void loadFollowedBySportAndDevice(int sportType, String deviceId, Callback2<List<FollowedEntity>> cb) {
        try {
            List<FollowedEntity> list = database.getFollowedEntityDao().getBySportTypeAndDeviceId(sportType, deviceId);
            if (cb != null) mainHandler.post(() -> notifySportTypeSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifySportTypeError(cb, ex));
        }
    }

    private static void notifySportTypeSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifySportTypeError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按 sportType、deviceId、leagueId 查询关注 */
    public void loadFollowedBySportDeviceLeagueAsync(final int sportType, final String deviceId, final String leagueId, final Callback2<List<FollowedEntity>> cb) {
        // leagueId is a String, unlike sportType, and is passed unchanged as the third query
        // argument.
        executor.execute(() -> loadFollowedBySportDeviceLeague(sportType, deviceId, leagueId, cb));
    }

    private void loadFollowedBySportDeviceLeague(int sportType, String deviceId, String leagueId, Callback2<List<FollowedEntity>> cb) {
        try {
            List<FollowedEntity> list = database.getFollowedEntityDao().getBySportTypeAndDeviceIdAndLeagueId(sportType, deviceId, leagueId);
            if (cb != null) mainHandler.post(() -> notifySportLeagueSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifySportLeagueError(cb, ex));
        }
    }

    private static void notifySportLeagueSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifySportLeagueError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按用户与赛事查询关注 */
    public void loadFollowedByUserMatch(final String userId, final long matchId, final Callback2<List<FollowedEntity>> cb) {
        // Here the user id selects the rows, in place of the device id used by the matching
        // device-based loader; a long matchId goes with it.
        executor.execute(() -> loadFollowedByUserAndMatch(userId, matchId, cb));
    }

    private void loadFollowedByUserAndMatch(String userId, long matchId, Callback2<List<FollowedEntity>> cb) {
        try {
            List<FollowedEntity> list = database.getFollowedEntityDao().getByUserIdAndMatchId(userId, matchId);
            if (cb != null) mainHandler.post(() -> notifyUserMatchSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyUserMatchError(cb, ex));
        }
    }

    private static void notifyUserMatchSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyUserMatchError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按用户与多个赛事查询关注 */
    public void loadFollowedByUserMatchIds(final String userId, final List<Integer> matchIds, final Callback2<List<FollowedEntity>> cb) {
        // The argument order flips here: the public method takes userId then matchIds, while the
        // private worker takes matchIds then userId, so an edit to either signature must keep this
        // call in step.
        executor.execute(() -> loadFollowedByMatchIdsAndUser(matchIds, userId, cb));
    }

    private void loadFollowedByMatchIdsAndUser(List<Integer> matchIds, String userId, Callback2<List<FollowedEntity>> cb) {
        try {
            // Uses the same 900 argument as the device-based multi-id query, applied to the
            // user-based DAO method.
            List<FollowedEntity> list = database.getFollowedEntityDao().getByMatchIdListAndUserIdInBatches(matchIds, userId, 900);
            if (cb != null) mainHandler.post(() -> notifyUserBatchSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyUserBatchError(cb, ex));
        }
    }

    private static void notifyUserBatchSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyUserBatchError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按用户与 sportType 查询关注 */
    public void loadFollowedByUserSport(final String userId, final int sportType, final Callback2<List<FollowedEntity>> cb) {
        executor.execute(() -> loadFollowedByUserAndSport(userId, sportType, cb));
    }

    private void loadFollowedByUserAndSport(String userId, int sportType, Callback2<List<FollowedEntity>> cb) {
        try {
            List<FollowedEntity> list = database.getFollowedEntityDao().getByUserIdAndSportType(userId, sportType);
            // Success and error reach the same cb through separate static helpers; nothing else in
            // this class uses the list.
            if (cb != null) mainHandler.post(() -> notifyUserSportSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyUserSportError(cb, ex));
        }
    }

    private static void notifyUserSportSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyUserSportError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按用户、sportType 与 leagueId 查询关注 */
    public void loadFollowedByUserSportLeague(final String userId, final int sportType, final String leagueId, final Callback2<List<FollowedEntity>> cb) {
        executor.execute(() -> loadFollowedByUserSportLeague2(userId, sportType, leagueId, cb));
    }

    private void loadFollowedByUserSportLeague2(String userId, int sportType, String leagueId, Callback2<List<FollowedEntity>> cb) {
        try {
            // userId, sportType and leagueId keep the order the public method received them in.
            List<FollowedEntity> list = database.getFollowedEntityDao().getByUserIdAndSportTypeAndLeagueId(userId, sportType, leagueId);
            if (cb != null) mainHandler.post(() -> notifyUserSportLeagueSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyUserSportLeagueError(cb, ex));
        }
    }

    private static void notifyUserSportLeagueSuccess(Callback2<List<FollowedEntity>> cb, List<FollowedEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyUserSportLeagueError(Callback2<List<FollowedEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按 userId 删除关注 */
    public void deleteByUser(final String userId, final Callback2<Void> cb) {
        // Callback2<Void> tells the caller only that deleteByUserId returned without an exception;
        // nothing about how many rows were removed is passed on.
        executor.execute(() -> deleteFollowedByUser(userId, cb));
    }

    private void deleteFollowedByUser(String userId, Callback2<Void> cb) {
        try {
            database.getFollowedEntityDao().deleteByUserId(userId);
            if (cb != null) mainHandler.post(() -> notifyDeleteUserDone(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyDeleteUserError(cb, ex));
        }
    }

    private static void notifyDeleteUserDone(Callback2<Void> cb) {
        // null is the only value a Void callback can receive, so onSuccess here just signals
        // completion.
        cb.onSuccess(null);
    }

    private static void notifyDeleteUserError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按用户与 matchId 删除关注 */
    public void deleteByUserMatch(final String userId, final long matchId, final Callback2<Void> cb) {
        // Removes follows for one user and one long matchId; to remove by device, use
        // deleteByMatchDevice, which takes matchId first.
        executor.execute(() -> deleteFollowedByUserMatch(userId, matchId, cb));
    }

    private void deleteFollowedByUserMatch(String userId, long matchId, Callback2<Void> cb) {
        try {
            database.getFollowedEntityDao().deleteByUserIdAndMatchId(userId, matchId);
            if (cb != null) mainHandler.post(() -> notifyDeleteUserMatchDone(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyDeleteUserMatchError(cb, ex));
        }
    }

    private static void notifyDeleteUserMatchDone(Callback2<Void> cb) {
        cb.onSuccess(null);
    }

    private static void notifyDeleteUserMatchError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按 deviceId 与 sportType 删除关注 */
    public void deleteByDeviceSport(final String deviceId, final int sportType, final Callback2<Void> cb) {
        // The parameter order is deviceId then sportType, the reverse of deleteByMatchDevice,
        // which takes matchId before deviceId.
        executor.execute(() -> deleteFollowedByDeviceSport(deviceId, sportType, cb));
    }

    private void deleteFollowedByDeviceSport(String deviceId, int sportType, Callback2<Void> cb) {
        try {
            database.getFollowedEntityDao().deleteByDeviceIdAndSportType(deviceId, sportType);
            if (cb != null) mainHandler.post(() -> notifyDeleteDone(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyDeleteError(cb, ex));
        }
    }

    private static void notifyDeleteDone(Callback2<Void> cb) {
        cb.onSuccess(null);
    }

    private static void notifyDeleteError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按 userId 与 sportType 删除关注 */
    public void deleteByUserSport(final String userId, final int sportType, final Callback2<Void> cb) {
        executor.execute(() -> deleteFollowedByUserSport(userId, sportType, cb));
    }

    private void deleteFollowedByUserSport(String userId, int sportType, Callback2<Void> cb) {
        try {
            // The call mirrors the device-based delete above, with userId taking the place of
            // deviceId.
            database.getFollowedEntityDao().deleteByUserIdAndSportType(userId, sportType);
            if (cb != null) mainHandler.post(() -> notifyDeleteUserSportDone(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyDeleteUserSportError(cb, ex));
        }
    }

    private static void notifyDeleteUserSportDone(Callback2<Void> cb) {
        cb.onSuccess(null);
    }

    private static void notifyDeleteUserSportError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 按 matchId 与 deviceId 删除关注 */
    public void deleteByMatchDevice(final long matchId, final String deviceId, final Callback2<Void> cb) {
        executor.execute(() -> deleteFollowedByMatchDevice(matchId, deviceId, cb));
    }

    private void deleteFollowedByMatchDevice(long matchId, String deviceId, Callback2<Void> cb) {
        try {
            // As with the other deletes, success only means that the DAO call returned normally.
            database.getFollowedEntityDao().deleteByMatchIdAndDeviceId(matchId, deviceId);
            if (cb != null) mainHandler.post(() -> notifyDeleteMatchDone(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyDeleteMatchError(cb, ex));
        }
    }

    private static void notifyDeleteMatchDone(Callback2<Void> cb) {
        cb.onSuccess(null);
    }

    private static void notifyDeleteMatchError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 批量按 matchId 列表、sportType 与 deviceId 删除关注 */
    public void deleteByMatchesDeviceSport(final List<String> matchIds, final int sportType, final String deviceId, final Callback2<Void> cb) {
        // matchIds here is a List<String>, unlike the List<Integer> taken by the loaders;
        // sportType comes before deviceId both here and in the DAO call.
        executor.execute(() -> deleteFollowedByMatchesDeviceSport(matchIds, sportType, deviceId, cb));
    }

    private void deleteFollowedByMatchesDeviceSport(List<String> matchIds, int sportType, String deviceId, Callback2<Void> cb) {
        try {
            // No batch size goes to this list-based delete, unlike the list-based loads.
            database.getFollowedEntityDao().deleteByMatchIdListAndDeviceIdAndSportType(matchIds, sportType, deviceId);
            if (cb != null) mainHandler.post(() -> notifyDeleteBatchDone(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyDeleteBatchError(cb, ex));
        }
    }

    private static void notifyDeleteBatchDone(Callback2<Void> cb) {
        cb.onSuccess(null);
    }

    private static void notifyDeleteBatchError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 批量按 matchId 列表、sportType 与 userId 删除关注 */
    public void deleteByMatchesUserSport(final List<String> matchIds, final int sportType, final String userId, final Callback2<Void> cb) {
        executor.execute(() -> deleteFollowedByMatchesUserSport(matchIds, sportType, userId, cb));
    }

    private void deleteFollowedByMatchesUserSport(List<String> matchIds, int sportType, String userId, Callback2<Void> cb) {
        try {
            // Same shape as the device-based list delete, with userId as the last argument.
            database.getFollowedEntityDao().deleteByMatchIdListAndUserIdAndSportType(matchIds, sportType, userId);
            if (cb != null) mainHandler.post(() -> notifyDeleteUserBatchDone(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyDeleteUserBatchError(cb, ex));
        }
    }

    private static void notifyDeleteUserBatchDone(Callback2<Void> cb) {
        cb.onSuccess(null);
    }

    private static void notifyDeleteUserBatchError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    // =========================================================
    // 黑名单 / 比赛列表项
    // =========================================================

    /** 查询是否在黑名单中 */
    public void isBlack2(final String userId, final String deviceId, final Callback2<Boolean> cb) {
        // Reads the chat black list DAO, not the follow DAO; the primitive result is boxed to
        // Boolean when handed to cb.
        executor.execute(() -> queryIsBlack(userId, deviceId, cb));
    }

    private void queryIsBlack(String userId, String deviceId, Callback2<Boolean> cb) {
        try {
            // isBlack is a primitive, so on the success path onSuccess never sees a null Boolean.
            boolean isBlack = database.getChatBlackBeanDao().isBlack(userId, deviceId);
            if (cb != null) mainHandler.post(() -> notifyBlackSuccess(cb, isBlack));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyBlackError(cb, ex));
        }
    }

    private static void notifyBlackSuccess(Callback2<Boolean> cb, boolean value) {
        cb.onSuccess(value);
    }

    private static void notifyBlackError(Callback2<Boolean> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 根据运动类型、比赛时间与状态查询比赛列表 */
    public void loadMatchListBySportTime(final int sportId, final long start, final int status0, final Callback2<List<MatchListItemEntity>> cb) {
        // start is a long and status0 an int; all three values go to
        // getBySportTypeAndMatchTimeAndStatus in the order sportId, start, status0.
        executor.execute(() -> loadMatchListBySportTimeStatus(sportId, start, status0, cb));
    }

    private void loadMatchListBySportTimeStatus(int sportId, long start, int status0, Callback2<List<MatchListItemEntity>> cb) {
        try {
            List<MatchListItemEntity> list = database.getMatchListItemEntityDao().getBySportTypeAndMatchTimeAndStatus(sportId, start, status0);
            if (cb != null) mainHandler.post(() -> notifyMatchListSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyMatchListError(cb, ex));
        }
    }

    private static void notifyMatchListSuccess(Callback2<List<MatchListItemEntity>> cb, List<MatchListItemEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyMatchListError(Callback2<List<MatchListItemEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    // =========================================================
    // MatchPeriodAndStatsEntity（比分信息）
    // =========================================================

    /** 批量保存比分数据 */
    public void insertPeriodStats(final List<MatchPeriodAndStatsEntity> items, final Callback2<Void> cb) {
        // No value from insertAll is read, so a success carries only null.
        executor.execute(() -> insertPeriodStatsAll(items, cb));
    }

    private void insertPeriodStatsAll(List<MatchPeriodAndStatsEntity> items, Callback2<Void> cb) {
        try {
            database.getMatchPeriodAndStatsEntityDao().insertAll(items);
            // notifyEmptySuccess is reached only after insertAll has returned without throwing.
            if (cb != null) mainHandler.post(() -> notifyEmptySuccess(cb));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyInsertAllError(cb, ex));
        }
    }

    private static void notifyEmptySuccess(Callback2<Void> cb) {
        cb.onSuccess(null);
    }

    private static void notifyInsertAllError(Callback2<Void> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 根据 List<Integer> 批量加载比分数据 */
    public void loadPeriodStats(final List<Integer> matchIds, final Callback2<List<MatchPeriodAndStatsEntity>> cb) {
        executor.execute(() -> loadPeriodStatsByIds(matchIds, cb));
    }

    private void loadPeriodStatsByIds(List<Integer> matchIds, Callback2<List<MatchPeriodAndStatsEntity>> cb) {
        try {
            // Ids are looked up with the same 900 argument as the follow queries; the list goes to
            // cb unchanged.
            List<MatchPeriodAndStatsEntity> list = database.getMatchPeriodAndStatsEntityDao().getByMatchIdsInBatches(matchIds, 900);
            if (cb != null) mainHandler.post(() -> notifyPeriodStatsSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyPeriodStatsError(cb, ex));
        }
    }

    private static void notifyPeriodStatsSuccess(Callback2<List<MatchPeriodAndStatsEntity>> cb, List<MatchPeriodAndStatsEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyPeriodStatsError(Callback2<List<MatchPeriodAndStatsEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    // =========================================================
    // MatchExtendsEntity（扩展信息）
    // =========================================================

    /** 批量保存扩展信息 */
    public void saveMatchExtendsAll(final List<MatchExtendsEntity> items, final Callback2<List<Long>> cb) {
        executor.execute(() -> insertMatchExtendsAll(items, cb));
    }

    private void insertMatchExtendsAll(List<MatchExtendsEntity> items, Callback2<List<Long>> cb) {
        try {
            // Unlike the period-stats insert, this insertAll yields a List<Long>, which is
            // forwarded to the caller.
            List<Long> ids = database.getMatchExtendsEntityDao().insertAll(items);
            if (cb != null) mainHandler.post(() -> notifyInsertedExtendsIds(cb, ids));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyInsertExtendsError(cb, ex));
        }
    }

    private static void notifyInsertedExtendsIds(Callback2<List<Long>> cb, List<Long> ids) {
        cb.onSuccess(ids);
    }

    private static void notifyInsertExtendsError(Callback2<List<Long>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 批量根据 List<Integer> 加载扩展信息 */
    public void loadMatchExtends(final List<Integer> matchIds, final Callback2<List<MatchExtendsEntity>> cb) {
        executor.execute(() -> loadMatchExtendsByIds(matchIds, cb));
    }

    private void loadMatchExtendsByIds(List<Integer> matchIds, Callback2<List<MatchExtendsEntity>> cb) {
        try {
            // Reads extends rows for the given ids with the 900 argument and reports them through
            // its own pair of helpers.
            List<MatchExtendsEntity> list = database.getMatchExtendsEntityDao().getByMatchIdsInBatches(matchIds, 900);
            if (cb != null) mainHandler.post(() -> notifyMatchExtendsSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyMatchExtendsError(cb, ex));
        }
    }

    private static void notifyMatchExtendsSuccess(Callback2<List<MatchExtendsEntity>> cb, List<MatchExtendsEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyMatchExtendsError(Callback2<List<MatchExtendsEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    // =========================================================
    // MatchStaticInfoEntity（简略信息）
    // =========================================================

    /** 批量根据 List<Integer> 加载简略信息 */
    public void loadStaticInfoByMatches(final List<Integer> matchIds, final Callback2<List<MatchStaticInfoEntity>> cb) {
        executor.execute(() -> loadStaticInfoByMatchIds(matchIds, cb));
    }

    private void loadStaticInfoByMatchIds(List<Integer> matchIds, Callback2<List<MatchStaticInfoEntity>> cb) {
        try {
            // Passes 750 rather than the 900 used by the other multi-id loaders in this class.
            List<MatchStaticInfoEntity> list = database.getMatchStaticInfoEntityDao().getByMatchIdListInBatches(matchIds, 750);
            if (cb != null) mainHandler.post(() -> notifyMatchStaticBatchSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyMatchStaticBatchError(cb, ex));
        }
    }

    private static void notifyMatchStaticBatchSuccess(Callback2<List<MatchStaticInfoEntity>> cb, List<MatchStaticInfoEntity> list) {
        cb.onSuccess(list);
    }

    private static void notifyMatchStaticBatchError(Callback2<List<MatchStaticInfoEntity>> cb, Exception ex) {
        cb.onError(ex);
    }

    /** 根据单个 matchId 加载简略信息 */
    public void loadStaticInfoByMatch(final long matchId, final Callback2<List<MatchStaticInfoEntity>> cb) {
        // Takes a single long id but still delivers a list, since getByMatchId returns
        // List<MatchStaticInfoEntity>, so callers must handle any number of entries.
        executor.execute(() -> loadStaticInfoByMatchId(matchId, cb));
    }

    private void loadStaticInfoByMatchId(long matchId, Callback2<List<MatchStaticInfoEntity>> cb) {
        try {
            // The list from getByMatchId is posted as is; an empty list still counts as onSuccess.
            List<MatchStaticInfoEntity> list = database.getMatchStaticInfoEntityDao().getByMatchId(matchId);
            if (cb != null) mainHandler.post(() -> notifyMatchStaticSuccess(cb, list));
        } catch (Exception ex) {
            if (cb != null) mainHandler.post(() -> notifyMatchStaticError(cb, ex));
        }
    }

    private static void notifyMatchStaticSuccess(Callback2<List<MatchStaticInfoEntity>> cb, List<MatchStaticInfoEntity> list) {
        cb.onSuccess(list);
    }

    /**
     * The last of the error helpers; like every other one, it runs on the main thread and forwards
     * the exception without wrapping it.
     */
    private static void notifyMatchStaticError(Callback2<List<MatchStaticInfoEntity>> cb, Exception ex) {
        cb.onError(ex);
    }
}
