/*
 * Routes live football updates from LiveEventBus into the list items cached by BaseLiveManager.
 * The single instance is built lazily. start subscribes five channels, and reset unsubscribes
 * them, clears both page caches and drops the held page and listener references. Status, score and
 * statistics events are handed to TaskThreadPool and stamped with a display time after their
 * handler runs. Event-message JSON is handled on the delivering thread: it is merged into the
 * cached item, and the base class is told when any entry changed.
 */
package app.match.score;

import pe.BaseLiveManager;

import android.util.Log;
import android.util.SparseIntArray;

import androidx.lifecycle.Observer;

import app.effects.DefaultVoiceEffects;

import app.threads.TaskThreadPool;
import app.util.CollectionUtils;
import app.util.JsonUtil;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchStatus;
import com.fenlelia.vip.common.im.entity.FootballEvent;
import com.fenlelia.vip.common.im.entity.FootballScore;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public class MatchManager extends BaseLiveManager {

    Observer<String> eventMessageObserver;
    Observer<PsStatus> statusObserver;
    Observer<PsScore> scoreObserver;
    Observer<FootballScore> footballScoreObserver;
    private static volatile MatchManager instance;


    /**
     * Both containers are returned as they are by their getters, so callers change this manager's
     * own state.
     */
    private SparseIntArray counters = new SparseIntArray();
    private HashMap<String, Object> extras = new HashMap<>();
    /** The page and listener references that reset() drops. */
    private Object currentPage, alternatePage, currentListener, alternateListener;

    private MatchManager() {
        super();
        // Each observer is kept in a field so that removeObserver later receives the same object
        // that was registered. A fresh lambda would not match and would stay subscribed.
        eventMessageObserver = this::onEventMessage;
        statusObserver = new Observer<PsStatus>() {
            @Override
            public void onChanged(final PsStatus status) {
                // Work leaves the observer callback for the pool. Any exception is printed inside
                // the task instead of escaping it.
                TaskThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (status != null) {
                                onPsStatus(status);
                                // Several pool tasks can stamp times at once, so the shared
                                // dateTimeFormat is locked while formatting. The stamp is written
                                // only after onPsStatus returns.
                                synchronized (dateTimeFormat) {
                                    status.uiShowTime = dateTimeFormat.format(new Date());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        scoreObserver = new Observer<PsScore>() {
            @Override
            public void onChanged(final PsScore status) {
                TaskThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (status != null) {
                                onPsScore(status);
                                synchronized (dateTimeFormat) {
                                    status.uiShowTime = dateTimeFormat.format(new Date());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        footballScoreObserver = new Observer<FootballScore>() {
            @Override
            public void onChanged(final FootballScore status) {
                TaskThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (status != null) {
                                onFootballScore(status);
                                synchronized (dateTimeFormat) {
                                    status.uiShowTime = dateTimeFormat.format(new Date());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
    }

    private void registerObservers() {
        // Removing first makes start repeatable; calling it twice does not add the same observer
        // twice to a channel.
        unregisterObservers();
        LiveEventBus.get("status_football", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).observeForever(footballScoreObserver);
        // Two statistics channels feed the same football observer.
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(footballScoreObserver);
        LiveEventBus.get("eventMessageList", String.class).observeForever(eventMessageObserver);
    }

    public static MatchManager getInstance() {
        if (instance == null) {
            synchronized (MatchManager.class) {
                if (instance == null) {
                    instance = new MatchManager();
                }
            }
        }
        return instance;
    }

    private void onEventMessage(String json) {
        Log.e("test_push", "eventMessageList : " + json);
        try {
            FootballEvent data = JsonUtil.parseObject(json, FootballEvent.class);
            // Messages whose sport id differs from getPageType, which is 1 here, are dropped
            // before any cache lookup.
            if (data.getSportId() != getPageType()) {
                return;
            }
            // 将更新推送到UI层
            if (getCurrentPageCache() != null) {
                // The cache maps a match id to a SoftReference. A missing entry, or one the
                // garbage collector has cleared, ends processing without an update.
                SoftReference<MatchScheduleListItemBean> item = getCurrentPageCache().get(data.getMatchId());
                if (item != null) {
                    MatchScheduleListItemBean bean = item.get();
                    if (bean == null) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(data.getEventMessageList())) {
                        return;
                    }
                    LinkedHashMap<String, MatchStatus> away = bean.getAwayStatus();
                    LinkedHashMap<String, MatchStatus> host = bean.getHostStatus();
                    int len = data.getEventMessageList().size();
                    boolean notify = false;
                    // The list position becomes the string key, and teamId 1 selects the host map
                    // while any other id selects the away map. For example, with three statuses
                    // where the second has teamId 2, away["1"] is set. An entry equal to the one
                    // already stored is skipped, so notify stays false unless at least one entry
                    // was replaced.
                    for (int i = 0; i < len; ++i) {
                        MatchStatus st = data.getEventMessageList().get(i);
                        String key = String.valueOf(i);
                        if (st.getTeamId() == 1) {
                            MatchStatus old = host.get(key);
                            if (Objects.equals(old, st)) {
                                continue;
                            }
                            host.put(key, st);
                        } else {
                            MatchStatus old = away.get(key);
                            if (Objects.equals(old, st)) {
                                continue;
                            }
                            away.put(key, st);
                        }
                        notify = true;
                    }
                    if (notify) {
                        Log.e("test_push","eventMessageList changed: 通知列表界面刷新");
                        super.notifyItemChanged(bean,false);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("test_push","eventMessageList error: ",e);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    private void unregisterObservers() {
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("eventMessageList",String.class).removeObserver(eventMessageObserver);
    }

    /** True once a schedule response (or its cached copy) has been taken in. */
    public boolean isLoaded() {
        // lastUpdateTime is kept by the base class; any positive value counts as loaded.
        return lastUpdateTime > 0;
    }

    public SparseIntArray getCounters() {
        return counters;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }


    public DefaultVoiceEffects getDataSource() {
        return null;
    }

    public void start() {
        registerObservers();
    }

    public void reset() {
        // Observers are removed before the caches are cleared, so no new bus events arrive
        // afterwards. Tasks already queued in the pool can still run. The counters and extras are
        // left as they are.
        unregisterObservers();
        if (getCurrentPageCache() != null) {
            getCurrentPageCache().clear();
        }
        if (getCurrentAlternateCache() != null) {
            getCurrentAlternateCache().clear();
        }
        currentPage = null;
        alternatePage = null;
        currentListener = null;
        alternateListener = null;
    }

    public void onPsStatus(PsStatus status) {
        status.getSportId();
        getPageType();
    }

    //比分事件
    public void onPsScore(PsScore score) {
        int sportId = score.sportId;
        getPageType();
    }

    //足球的统计事件
    public void onFootballScore(FootballScore score) {
    }

}
