/*
 * Keeps the list and count of favorite matches for each game type, refreshed from the match
 * follows endpoint. start must run first: it fixes the game types from feature flags, allocates
 * the maps and request container, subscribes to the COMMON_TIMER_POST_30 and
 * MATCH_COLLECTION_ADD_CHANGE events and refreshes at once. Each refresh cancels pending requests
 * and sends one request per game type on the shared executor. Responses move to the main looper,
 * where cacheMatches replaces that type's list and count and then posts
 * MATCH_COLLECTION_NUM_CHANGE plus the type code, so observers can reread getMatches and getCount.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.link.MatchApi;
import app.log.Logger;
import parser.TypeToken2;
import app.sport.flags.MatchFeatureFlags;
import app.util.CollectionUtils;

import capture.store.ExecutorHolder;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.data.MatchRes;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.RequestApi;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;

import rxhttp.RxHttp;

public class MatchCollectionManager {
    private static MatchCollectionManager instance;

    private Map<Integer, Map<Integer, List<MatchItem>>> matchMap;
    // 收藏的对局
    private Map<Integer, List<MatchItem>> collectionMatches;
    // <GameType, count>
    private Map<Integer, Integer> matchCounts;
    // 需要获取的游戏类型
    private Set<Integer> gameTypes;
    private CompositeDisposable disposables;
    private Observer<Boolean> timerObserver;
    private Observer<Boolean> collectionObserver;

    public boolean hasPendingRefresh = false;
    public boolean isForeground = false;

    private MatchCollectionManager() {
    }

    public static MatchCollectionManager getInstance() {
        if (instance == null) {
            synchronized (MatchCollectionManager.class) {
                if (instance == null) {
                    instance = new MatchCollectionManager();
                }
            }
        }
        return instance;
    }

    private void onTimerTick(Boolean value) {
        refreshAll();
    }

    private void onCollectionAdded(Boolean value) {
        refreshAll();
    }

    /**
     * Runs on the executor thread; a null response is dropped before anything is cached or
     * announced.
     */
    private void onCollectionResponse(int gameType, MatchRes res) throws Exception {
        Logger.infoCategory("getCollectionList", res);
        if (res == null) {
            return;
        }
        // Caching and the change event both run on the main looper, so observers are notified only
        // after the list is updated; the type-code suffix gives each game type its own event.
        new Handler(Looper.getMainLooper()).post(() -> {
            cacheMatches(gameType, res);
            LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + gameType, Boolean.class).post(true);
        });
    }

    /**
     * Reached on request failure through MatchCollectionConsumer; this wrapper declares no checked
     * exception and rethrows anything from fetchCollections unchanged.
     */
    public static void fetchCollectionsSafely(ApiError error) {
        try {
            fetchCollections(error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void fetchCollections(ApiError error) throws Exception {
        Logger.infoCategory("getCollectionList", error);
    }

    /**
     * CompositeDisposable.clear disposes every pending request but keeps the container usable, so
     * the previous round is cancelled before the new one is added; start must have set gameTypes.
     */
    private void refreshAll() {
        Log.e("TAG", "loadAllCollectionList: " + gameTypes.size());
        disposables.clear();
        for (Integer gameType : gameTypes) {
            requestCollections(gameType);
        }
    }

    private void requestCollections(int gameType) {
        if (disposables == null) {
            return;
        }
        // The game parameter carries a flag that is false only for the E_SPORT code; the parsed
        // MatchRes goes to onCollectionResponse and failures go to a MatchCollectionConsumer.
        disposables.add(new RequestApi()
                .getApi(RxHttp.get(MatchApi.buildUrl("/data/api/v1/match/follows")))
                .add("game", gameType, gameType != MatchEnum.E_SPORT.code)
                .asParser(new TypeToken2<MatchRes>() {
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .subscribe((res) -> onCollectionResponse(gameType, res), new MatchCollectionConsumer()));
    }

    /**
     * The existing list object is refilled rather than replaced, so a list obtained earlier from
     * getMatches shows the new contents. The order is ongoing, then upcoming, then finished, and
     * null groups are skipped. Example: 2 ongoing, 1 upcoming and a null finished group give a
     * list of 3 and a count of 3.
     */
    private synchronized void cacheMatches(int gameType, MatchRes res) {
        if (res == null) {
            return;
        }
        List<MatchItem> going = res.getGoing();
        List<MatchItem> uncoming = res.getUncoming();
        List<MatchItem> finish = res.getFinish();

        if (collectionMatches == null) {
            collectionMatches = new HashMap<>();
        }
        List<MatchItem> list = collectionMatches.get(gameType);
        if (list == null) {
            list = new ArrayList<>();
            collectionMatches.put(gameType, list);
        }
        list.clear();

        if (going != null) {
            list.addAll(going);
        }
        if (uncoming != null) {
            list.addAll(uncoming);
        }
        if (finish != null) {
            list.addAll(finish);
        }
        setCount(gameType, CollectionUtils.isEmpty(list) ? 0 : list.size());
    }

    @NonNull
    public List<MatchItem> getMatches(int gameType) {
        if (collectionMatches == null) {
            collectionMatches = new HashMap<>();
        }
        List<MatchItem> list = collectionMatches.get(gameType);
        if (list == null) {
            list = new ArrayList<>();
            collectionMatches.put(gameType, list);
        }
        return list;
    }

    /**
     * Returns 0 both before any count map exists and for a type with no response yet.
     */
    public int getCount(int gameType) {
        if (matchCounts == null) {
            return 0;
        }
        Integer count = matchCounts.get(gameType);
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * The game type set is built only on the first call, so feature-flag changes after that do not
     * alter which types are fetched.
     */
    public void start() {
        if (matchMap == null) {
            matchMap = new HashMap<>();
        }
        if (gameTypes == null) {
            gameTypes = new HashSet<>();
            // DOTA
            if (MatchFeatureFlags.isMatchFeature16()) {
                gameTypes.add(MatchEnum.DOTA.code);
            }
            // CSGO
            if (MatchFeatureFlags.isMatchFeature15()) {
                gameTypes.add(MatchEnum.CS.code);
            }
            // LOL
            if (MatchFeatureFlags.isMatchFeature18()) {
                gameTypes.add(MatchEnum.LOL.code);
            }
            // 王者荣耀
            if (MatchFeatureFlags.isMatchFeature17()) {
                gameTypes.add(MatchEnum.KOG.code);
            }
        }
        if (collectionMatches == null) {
            collectionMatches = new HashMap<>(gameTypes.size() + 1);
        }
        if (matchCounts == null) {
            matchCounts = new HashMap<>(gameTypes.size() + 1);
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Created once and kept in fields, so every start call registers the same observer
        // instances rather than new lambdas.
        if (timerObserver == null) {
            timerObserver = value -> onTimerTick(value);
        }
        if (collectionObserver == null) {
            collectionObserver = value -> onCollectionAdded(value);
        }

        // observeForever is not bound to a lifecycle, so these observers stay attached and every
        // event triggers refreshAll.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observeForever(timerObserver);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).observeForever(collectionObserver);
        // 第一次刷新
        refreshAll();
    }

    public void setCount(int gameType, int count) {
        if (matchCounts == null) {
            matchCounts = new HashMap<>(gameTypes.size() + 1);
        }
        matchCounts.put(gameType, count);
    }

    // 以非受检方式重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable escapes
        // undeclared; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
