/*
 * Tracks live-stream watch time for a logged-in user and reports task milestones to the
 * user-center report endpoint. While watching is true, each addWatchTime call adds 10 seconds to a
 * persisted per-user total and to a session counter, then checks milestones. 300 session seconds
 * reports type 5; 1800 or 5400 total seconds reports type 6 or 7; a successful type 7 resets the
 * stored total. restoreLiveTime reloads the total, and reportOnStart sends type 2.
 */
package app.common;

import android.util.Log;

import androidx.annotation.NonNull;

import app.strings.StringConstants;
import app.util.MmkvUtils;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.manager.UserSession;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

public class PointManager {
    /**
     * 打点接口路径
     */
    public static final String reportUrl = StringConstants.API_PREFIX + "-usercenter/userExpTask/report";

    private long liveSeconds = 0; // mmkv存储，观看时会累加
    private long dailySeconds = 0; // 不存储，停止观看时清空
    private Disposable timerDisposable;
    private boolean watching = false;
    private RequestApi apiClient = new RequestApi();

    /**
     * The JVM creates INSTANCE only when getInstance first touches this holder, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final PointManager INSTANCE = new PointManager();
    }

    private PointManager() {
    }

    /**
     * Used by PointReportConsumer on request failure; the checked Exception from notifyFailed is
     * rethrown unchanged.
     */
    public static void notifyFailedSafely(ResultCallback callback, ApiError error) {
        try {
            notifyFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static PointManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static void notifyFailed(ResultCallback callback, ApiError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    // 上报观看时长
    private void reportMilestone() {
        // The exact-value checks fire once as a counter passes through them in 10-second steps:
        // 300 session seconds is 30 calls, and 1800 total is 180 calls from zero. Both checks run,
        // so one call can report two milestones.
        if (dailySeconds == 300) {
            // 观看5分钟
            reportTask(5);
        }
        if (liveSeconds == 1800) {
            // 观看30分钟
            reportTask(6);
        } else if (liveSeconds == 5400) {
            // 观看90分钟，上报成功后清除本地时长
            reportTask(7);
        }
    }

    private void reportTask(final int type) {
        // Each report replaces timerDisposable, so cancelReport can dispose only the most recent
        // request.
        timerDisposable = report(type, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                if (type == 7) {
                    // 如果上报的是观看时长任务，成功上报后需要清除本地的时长缓存
                    liveSeconds = 0;
                    MmkvUtils.putInt("mem_keep_live_" + UserSession.getUserInfo().getUid(), 0);
                }
                Log.d("PointManager_log", "新用户5分钟观看打点成功");
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d("PointManager_log", "新用户5分钟观看打点失败");
            }
        });
    }

    /**
     * Sends type 2 and ignores the outcome; skipped when logged out.
     */
    private void reportDefault() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        postReport(2, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
    }

    @NonNull
    private Disposable postReport(final int type, ResultCallback<String> callback) {
        // Posts JSON with the type to the base URL plus reportUrl. The response body goes to
        // callback.onSuccess, and failures reach callback.onFailed through PointReportConsumer.
        return apiClient
                .getApi(RxHttp.postJson(RequestApi.getBaseUrl() + reportUrl))
                .add("type", type)
                .asString()
                .subscribe(callback::onSuccess, new PointReportConsumer(callback));
    }

    public void addWatchTime() {
        // The call is ignored unless watching and logged in. The key includes the uid, so the
        // totals of different accounts are kept apart.
        if (!isWatching()) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            return;
        }
        // 增加直播观看的时长
        this.liveSeconds += 10;
        this.dailySeconds += 10;
        // 缓存本地
        MmkvUtils.putLong("mem_keep_live_" + UserSession.getUserInfo().getUid(), liveSeconds);
        // 上报
        reportMilestone();
    }

    public void cancelReport() {
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            this.timerDisposable.dispose();
        }
    }

    public void reportOnStart() {
        reportDefault();
    }

    public Disposable report(int type, ResultCallback<String> callback) {
        return postReport(type, callback);
    }

    /**
     * 从本地缓存恢复观看时长
     */
    public void restoreLiveTime() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        // A missing key reads as 0; the session counter is left unchanged.
        this.liveSeconds = MmkvUtils.getLongOrDefault("mem_keep_live_" + UserSession.getUserInfo().getUid(), 0);
    }

    public boolean isWatching() {
        return watching;
    }

    public void setWatching(boolean watching) {
        this.watching = watching;
        // Stopping resets only the session counter; the persisted total keeps growing across
        // sessions.
        if (!watching) {
            this.dailySeconds = 0;
        }
    }

    // 以非受检方式重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, letting a checked throwable escape
        // undeclared.
        throw (T) thrown;
    }
}
