/*
 * Drives a repeating ten-second tick on the main thread for the whole app, shared through one
 * instance. Each tick stamps the activity time, runs counter-based jobs (stats flush, watch time,
 * text fetch, service start, time sync), then starts an IO-thread heartbeat that posts refresh
 * events on separate intervals and may refresh domain configuration. The tick reschedules itself
 * through restartTicker, so restartTicker must be called once to start the cycle. The millisecond
 * timestamp fields are shared between the main-thread tick and the IO-thread heartbeat.
 */
package app.background;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.api2.AppApi;
import app.common.PointManager;
import app.common2.LiveActiveTracker;
import app.domain3.PingResultBean;
import event.RefreshEvent;
import app.format2.StatsReporter;
import request.ImageRequestTag;
import io.reactivex.Observable;
import app.reactive.ApiObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.scheduler.IoScheduler;
import app.state.AppGlobals;
import codec.StringDecoder;

import callback2.ResultCallback;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.api.DomainManager;
import com.fenlelia.vip.common.api.NewsIntegralApi;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.service.BaseService;
import com.fenlelia.vip1.app.service.IMMService;
import com.fenlelia.vip1.app.service.PmService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import net.welrolor.ApiResponse2;

public class AppLifecycleTimer {
    private static AppLifecycleTimer instance = null;
    private Context appContext;
    /**
     * Counts completed ticks; the modulo checks in runPeriodicTasks turn it into cadences, and
     * reportElapsed reuses its remainder by 3.
     */
    private int tickCount = 0;
    private final NewsIntegralApi requestQueue = new NewsIntegralApi();
    private final AppApi taskQueue = new AppApi();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean paused = false;
    /**
     * Zero-valued timestamps make every interval check pass on the first heartbeat, so each event
     * posts once right away.
     */
    private long lastActiveTime = 0;
    private long lastEvent10s = 0, lastEvent15s = 0, lastEvent30s = 0, lastEvent60s = 0;
    /**
     * idleStartTime holds 0 before the first heartbeat, a start time while waiting, and -1 after
     * its one-off post.
     */
    private long idleStartTime = 0, lastEvent5min = 0, lastEvent3min = 0, lastEvent5s = 0, lastEvent20s = 0;
    private long lastConfigTime = 0;

    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // Returning here without calling restartTicker ends the self-rescheduling chain.
            if (paused) return;
            lastActiveTime = System.currentTimeMillis();
            runPeriodicTasks();
            scheduleHeartbeat();
            // Reposts this runnable ten seconds later, which is what makes the tick repeat.
            restartTicker();
        }
    };

    private void scheduleHeartbeat() {
        if (AppGlobals.isFrontFlag()) {
            // The interval checks run on the IO scheduler only while the front flag is set; each
            // block posts and restamps once its elapsed time reaches its threshold.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override // app.reactive.ObservableOnSubscribe
                public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                    try {
                        if (System.currentTimeMillis() - lastEvent10s >= 10000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent10s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - lastEvent30s >= 30000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent30s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - lastEvent15s >= 15000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent15s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - lastEvent60s >= 60000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent60s = System.currentTimeMillis();
                        }

                        // Posts once, 30 minutes after the first heartbeat
                        if (System.currentTimeMillis() - idleStartTime > 1800000 && idleStartTime != -1) {
                            // On the first pass, now minus 0 exceeds the threshold, so only the
                            // start time is stored; a pass more than 1,800,000 ms later sets -1,
                            // which fails the guard from then on.
                            if (idleStartTime == 0) {
                                idleStartTime = System.currentTimeMillis();
                            } else {
                                idleStartTime = -1;
                                LiveEventBus.get(StringDecoder.decode("", ""), String.class).post("");
                            }
                        }

                        if (System.currentTimeMillis() - lastEvent5min >= 300000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent5min = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - lastEvent3min >= 180000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent3min = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - lastEvent5s >= 5000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent5s = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - lastEvent20s >= 20000) {
                            LiveEventBus.get(StringDecoder.decode("", ""), RefreshEvent.class).post(new RefreshEvent());
                            lastEvent20s = System.currentTimeMillis();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Emits after the catch, so a failed post still produces a value; the observer
                    // below ignores every signal.
                    observableEmitter.onNext(appContext.getString(R.string.f));
                }
            }).subscribeOn(IoScheduler.io()).observeOn(IoScheduler.io()).subscribe(new ApiObserver<String>() {
                @Override // app.reactive.ApiObserver
                public void onSubscribe(ImageRequestTag imageRequestTag) {
                }

                @Override // app.reactive.ApiObserver
                public void onNext(String str) {
                }

                @Override // app.reactive.ApiObserver
                public void onError(Throwable throwable) {
                }

                @Override // app.reactive.ApiObserver
                public void onComplete() {
                }
            });
        }

        // Config refresh runs every 480,000 ms (8 minutes) or on the first call, whether or not
        // the front flag is set, since refreshConfig checks the flag itself; the stamp comes
        // before the call, so a failed ping waits the full interval.
        long lastConfigCheck = lastConfigTime;
        if (System.currentTimeMillis() - lastConfigCheck >= 480000 || lastConfigCheck == 0) {
            lastConfigTime = System.currentTimeMillis();
            refreshConfig();
        }
    }


    public static void startImService(Context context) {
        try {
            // Starts the service only in the foreground and when it reports not running; any
            // exception is printed and swallowed.
            if (AppGlobals.isFrontFlag() && !IMMService.isRunning()) {
                BaseService.startServiceIfNotRunning(context, IMMService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startPmService(Context context) {
        try {
            if (AppGlobals.isFrontFlag() && !PmService.isRunning()) {
                BaseService.startServiceIfNotRunning(context, PmService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the ten-second tick, tickCount 0 runs every branch; after that the text fetch runs
     * every 6 ticks (about a minute), the services start every 3 ticks (about 30 s), and a
     * 300-second sync goes out every 30 ticks, matching 30 × 10 s.
     */
    private void runPeriodicTasks() {
        try {
            StatsReporter.INSTANCE.flush();
            LiveActiveTracker.INSTANCE.recordWatchTime();
            PointManager.getInstance().addWatchTime();
            if (tickCount % 6 == 0) {
                this.taskQueue.fetchText(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String str) {
                    }

                    @Override
                    public void onFailed(int i, String str) {
                    }
                });
            }
            if (tickCount % 3 == 0) {
                startPmService(appContext);
                startImService(appContext);
            }
            if (tickCount % 30 == 0) {
                sendSyncRequest(300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Incremented outside the try, so the cadence keeps advancing even when a step throws.
        tickCount++;
    }


    private void sendSyncRequest(int seconds) {
        // Syncs only when user info exists; both outcomes are ignored.
        if (UserManager.getUserInfo() != null) {
            requestQueue.fetchAppTime(seconds, new ResultCallback<ApiResponse2<String>>() {
                @Override
                public void onSuccess(ApiResponse2<String> response) {
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }


    /**
     * Double-checked creation; only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static AppLifecycleTimer getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLifecycleTimer.class) {
                if (instance == null) {
                    instance = new AppLifecycleTimer(context);
                }
            }
        }
        return instance;
    }

    private AppLifecycleTimer(Context context) {
        // Keeps the application context rather than the passed one, so the long-lived instance
        // does not hold a shorter-lived context.
        appContext = context.getApplicationContext();
    }

    public void restartTicker() {
        paused = false;
        lastActiveTime = System.currentTimeMillis();
        // Removing pending ticks first leaves at most one queued, so repeated calls restart the
        // ten-second countdown instead of stacking ticks.
        mainHandler.removeCallbacks(tickTask);
        mainHandler.postDelayed(tickTask, 10000);
    }

    public boolean isRecentlyActive() {
        // Stays true while ticks keep stamping lastActiveTime every 10 s, which leaves 5 s of
        // slack.
        return System.currentTimeMillis() - lastActiveTime <= 15000;
    }

    public void reportElapsed() {
        // Adds the tick remainder to whole seconds since the last stamp; for example tickCount 7
        // and 25,400 ms give 1 + 25 = 26, with integer division dropping the fraction.
        int elapsed = (int) (tickCount % 3 + (System.currentTimeMillis() - lastActiveTime) / 1000);
        // Zero happens right after a stamp when tickCount is divisible by 3, and then nothing is
        // sent.
        if (elapsed > 0) {
            sendSyncRequest(elapsed);
        }
    }

    public static void refreshConfig() {
        if (AppGlobals.isFrontFlag()) {
            app.domain2.DomainManager.pingDomains(new callback.ResultCallback<PingResultBean>() {
                @Override
                public void onResult(PingResultBean pingResultBean) {
                    // Saves domain config only when a result exists with both network state and
                    // state true; otherwise the stored config is left unchanged.
                    if (pingResultBean == null || !pingResultBean.isNetState()) return;
                    if (!pingResultBean.isState()) return;
                    DomainManager.getInstance().saveDomainConfig(pingResultBean.getDomainBean());
                }
            }, new callback.ResultCallback<Void>() {
                @Override
                public void onResult(Void result) {
                }
            });
        }

    }
}
