/*
 * Loads score-list data and publishes it through LiveData holders. loadMatches pulls a list from
 * BaseLiveManager on the io scheduler and posts it to scoreListData on the main thread.
 * loadMatchList sends the schedule request, merges it with the period/stats and odds streams into
 * scheduleData, and also starts the static-info and extends loads. Every load method that takes a
 * parameter map first adds the user id and the isFormated flag to it, which changes the caller's
 * map. The static call bridges let error consumers outside the class reach the private handlers.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.vm;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.rxjava.rxlife.RxLife;

import app.matchdata.MatchIdCache;
import app.matchdata.MatchStaticInfoCache;

import app.log.Logger;

import pe.BaseLiveManager;

import capture.store.ExecutorHolder;



import app.result.ApiResult;

import adapter.ListItem;

import rxhttp.RxHttp;


import scorelist.LoadingType;
import scorelist.ScoreListBindConsumer;
import scorelist.ScoreListLoadConsumer;
import scorelist.ScoreListPlainConsumer;
import scorelist.ScoreListResetConsumer;
import scorelist.ScoreListSortConsumer;
import scorelist.OddsListFunction;
import scorelist.PeriodAndStatsListFunction;
import scorelist.ScheduleMatchMerger;
import scorelist.ScheduleTodayFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ScoreListVM extends BaseScoreVM {
    public LiveDataWrap<MatchScheduleTodayResponse> scheduleData = new LiveDataWrap<>();
    public LiveDataWrap<List<ListItem>> scoreListData = new LiveDataWrap<>();

    public ScoreListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The empty string only starts the chain. fetchMatchList does its blocking work on the io
     * scheduler, and RxLife.asOnMain ties the subscription to this object's lifecycle so that
     * publishList runs on the main thread. The returned disposable is not kept.
     */
    @SuppressLint("CheckResult")
    public void loadMatches(int sportType, int statusMode) {
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(input -> fetchMatchList(statusMode, sportType, input))
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(this::publishList);
    }

    /**
     * statusMode picks the source: 1 getGoingScoreList, 2 getUncomingList, 3 loadAllLists through
     * a callback, and any other value an empty list. The method can block, so it must run off the
     * main thread, as loadMatches arranges.
     */
    private List fetchMatchList(int statusMode, int sportType, String input) throws Exception {
        if (statusMode == 1) {
            return BaseLiveManager.createForType(sportType).getGoingScoreList();
        }
        if (statusMode == 2) {
            return BaseLiveManager.createForType(sportType).getUncomingList();
        }
        if (statusMode == 3) {
            ArrayList allMatches = new ArrayList();
            // With a count of one, the first onSuccess or onError call on ScoreListCallback ends
            // the wait.
            CountDownLatch latch = new CountDownLatch(1);
            BaseLiveManager.createForType(sportType).loadAllLists(new ScoreListCallback(this, allMatches, latch));
            try {
                // Waits at most 3 seconds. On timeout the method returns whatever the callback has
                // added so far, which may be nothing.
                latch.await(3L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so code further up the io thread can still see the
                // interruption. The partly filled list is still returned.
                Thread.currentThread().interrupt();
            }
            return allMatches;
        }
        return new ArrayList();
    }

    private void publishList(List list) throws Exception {
        // Null is replaced by an empty list, so scoreListData observers never receive null.
        if (list == null || list.isEmpty()) {
            list = new ArrayList();
        }
        this.scoreListData.setData(list);
    }

    /**
     * 赛程列表
     */
    public void loadMatchList(Map<String, Object> mapPara, LoadingType loadingType, int status) {
        // The map is changed in place. The same instance is then passed to loadStaticInfo and
        // loadExtends, which add the same two keys again with the same values.
        if (mapPara == null) {
            mapPara = new HashMap<String, Object>();
        }
        // A null, zero or negative uid leaves the userId key out.
        if (RequestApi.getUid() != null && RequestApi.getUid().longValue() > 0) {
            mapPara.put("userId", RequestApi.getUid());
        }
        mapPara.put("isFormated", 1);

        Logger.errorTagged("alex4isHot", ".............................. status:" + status + " sportType:" + getSportType(mapPara));
        Observable apiCall;
        // Example: status 5 with sportType 2 takes the recoup endpoint, while status 5 with
        // sportType 3, or status 1 with sportType 1, takes queryAllByStatusUrl. Both branches
        // decode the String body with the same ScheduleTodayFunction.
        if ((status == 0 || status == 5) && (getSportType(mapPara) == 1 || getSportType(mapPara) == 2)) {
            apiCall = this.apiService
                    .getApi(RxHttp.postJson(RequestApi.getBaseUrl() + MatchHttpApi.recoupQueryAllByStatusUrl))
                    .addAll(mapPara)
                    .asResponse(String.class)
                    .subscribeOn(ExecutorHolder.getExecutor())
                    .map(new ScheduleTodayFunction(false, getSportType(mapPara)));
            Logger.errorTagged("alex4isHot v12", ".............................. isHot:");
        } else {
            apiCall = this.apiService
                    .getApi(RxHttp.postJson(RequestApi.getBaseUrl() + MatchHttpApi.queryAllByStatusUrl))
                    .addAll(mapPara)
                    .asResponse(String.class)
                    .subscribeOn(ExecutorHolder.getExecutor())
                    .map(new ScheduleTodayFunction(false, getSportType(mapPara)));
        }

        // These two loads run apart from the merge below. Each has its own subscription and its
        // own TIMER_LOADING skip check.
        loadStaticInfo(mapPara, loadingType);
        loadExtends(mapPara, loadingType);

        // Period/stats and odds failures are replaced by empty responses so they cannot end the
        // merged stream. Only a schedule-call error reaches ScoreListBindConsumer, and that error
        // also stops any emissions still pending from the other two sources. ScheduleMatchMerger
        // receives up to three items in arrival order, keyed by mapPara.toString().
        addDisposable(Observable.merge(
                        apiCall,
                        fetchPeriodAndStats(mapPara).onErrorResumeNext(Observable.just(PeriodAndStatsListFunction.emptyResponse())),
                        fetchOdds(mapPara).onErrorResumeNext(Observable.just(OddsListFunction.emptyResponse()))
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ScheduleMatchMerger(mapPara.toString(), this.scheduleData, this.oddsData, loadingType),
                        new ScoreListBindConsumer(this, loadingType)
                ));

        if (getSportType(mapPara) == 1) {
            loadEventList(mapPara, loadingType);
        }
    }

    public void loadExtends(Map<String, Object> mapPara, LoadingType loadingType) {
        if (mapPara == null) {
            mapPara = new HashMap<String, Object>();
        }
        if (RequestApi.getUid() != null && RequestApi.getUid().longValue() > 0) {
            mapPara.put("userId", RequestApi.getUid());
        }
        mapPara.put("isFormated", 1);

        int sportType = getSportType(mapPara);
        // Timer refreshes are skipped when extends data was last stored less than 180000 ms (3
        // minutes) ago. For example, data stored 120000 ms ago is skipped and data stored 200000
        // ms ago loads. A cached value of 0 or less never skips, and other loading types always
        // load.
        if (loadingType == LoadingType.TIMER_LOADING) {
            long cachedId = MatchIdCache.getCachedId(sportType);
            if (System.currentTimeMillis() - cachedId < 180000 && cachedId > 0) {
                // 不用加载
                return;
            }
        }
        addDisposable(
                fetchExtends(mapPara)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> saveExtendsTime(sportType, response), new ScoreListPlainConsumer())
        );
    }

    /**
     * The timestamp is stored only for a non-empty dataList. A null or empty response keeps the
     * old time, so the next timer tick fetches again.
     */
    private static void saveExtendsTime(int sportType, MatchListExtendsResponse response) throws Exception {
        if (response != null) {
            HashMap<Integer, MatchExtendsEntity> map = response.dataList;
            if (map != null && map.size() > 0) {
                MatchIdCache.putCachedId(sportType, System.currentTimeMillis());
            }
        }
    }

    private static void ignoreResult(ErrorInfo error) throws Exception {
    }

    /**
     * Unlike the extends and static-info loads, odds have no cache window and are fetched on every
     * call. On success the response and loadingType go to oddsData.
     */
    public void loadOdds(Map<String, Object> mapPara, LoadingType loadingType) {
        if (mapPara == null) {
            mapPara = new HashMap<String, Object>();
        }
        if (RequestApi.getUid() != null && RequestApi.getUid().longValue() > 0) {
            mapPara.put("userId", RequestApi.getUid());
        }
        mapPara.put("isFormated", 1);
        addDisposable(
                fetchOdds(mapPara)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> publishOds(loadingType, response), new ScoreListLoadConsumer(this, loadingType))
        );
    }

    private void publishOds(LoadingType loadingType, MatchListOdsResponse response) throws Exception {
        this.oddsData.setDataWithExtra(response, loadingType);
    }

    private void notifyOdsError(LoadingType loadingType, ErrorInfo error) throws Exception {
        this.oddsData.setFailureWithExtra(error.getErrorCode(), error.getErrorMsg(), loadingType);
    }

    /**
     * Prepares the map the same way as loadOdds and has no cache window either. A successful
     * response goes to periodAndStatsData tagged with loadingType.
     */
    public void loadPeriodStats(Map<String, Object> mapPara, LoadingType loadingType) {
        if (mapPara == null) {
            mapPara = new HashMap<String, Object>();
        }
        if (RequestApi.getUid() != null && RequestApi.getUid().longValue() > 0) {
            mapPara.put("userId", RequestApi.getUid());
        }
        mapPara.put("isFormated", 1);
        addDisposable(
                fetchPeriodAndStats(mapPara)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> publishPeriod(loadingType, response), new ScoreListSortConsumer(this, loadingType))
        );
    }

    private void publishPeriod(LoadingType loadingType, MatchListPeriodAndStatsResponse response) throws Exception {
        this.periodAndStatsData.setDataWithExtra(response, loadingType);
    }

    private void notifyPeriodError(LoadingType loadingType, ErrorInfo error) throws Exception {
        this.periodAndStatsData.setFailureWithExtra(error.getErrorCode(), error.getErrorMsg(), loadingType);
    }

    /**
     * Uses the same 180000 ms timer skip as loadExtends, but reads MatchStaticInfoCache, so the
     * two caches expire on their own schedules.
     */
    public void loadStaticInfo(Map<String, Object> mapPara, LoadingType loadingType) {
        if (mapPara == null) {
            mapPara = new HashMap<String, Object>();
        }
        if (RequestApi.getUid() != null && RequestApi.getUid().longValue() > 0) {
            mapPara.put("userId", RequestApi.getUid());
        }
        mapPara.put("isFormated", 1);
        int sportType = getSportType(mapPara);
        if (loadingType == LoadingType.TIMER_LOADING) {
            long cachedId = MatchStaticInfoCache.getCachedId(sportType);
            if (System.currentTimeMillis() - cachedId < 180000 && cachedId > 0) {
                // 不用加载
                return;
            }
        }
        addDisposable(
                fetchStaticInfo(mapPara)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> saveStaticInfoTime(sportType, response), new ScoreListResetConsumer())
        );
    }

    /**
     * As in saveExtendsTime, only a non-empty dataList refreshes the timestamp.
     */
    private static void saveStaticInfoTime(int sportType, MatchListStaticInfoResponse response) throws Exception {
        if (response != null) {
            HashMap<Integer, MatchStaticInfoEntity> map = response.dataList;
            if (map != null && map.size() > 0) {
                MatchStaticInfoCache.putCachedId(sportType, System.currentTimeMillis());
            }
        }
    }

    private static void ignoreStaticResult(ErrorInfo error) throws Exception {
    }

    private void notifyScheduleError(LoadingType loadingType, ErrorInfo error) throws Exception {
        this.scheduleData.setFailureWithExtra(error.getErrorCode(), error.getErrorMsg(), loadingType);
    }

    /**
     * Success publishes the payload and failure publishes the result's code and message. Both are
     * tagged with loadingType, so the observer sees the loading type either way. result must not
     * be null.
     */
    public void publishSchedule(ApiResult<MatchScheduleTodayResponse> result, LoadingType loadingType) {
        if (result.isSuccess()) {
            this.scheduleData.setDataWithExtra(result.getData(), loadingType);
        } else {
            this.scheduleData.setFailureWithExtra(result.getCode(), result.getMsg(), loadingType);
        }
    }

    /**
     * Static bridges so the outside error consumers (scorelist.ScoreList*Consumer) can reach the
     * private handlers. Checked exceptions are rethrown unchanged.
     */
    public static void callIgnoreResult(ErrorInfo error) {
        try {
            ignoreResult(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards to ignoreStaticResult, which does nothing with the error.
     */
    public static void resetOnError(ErrorInfo error) {
        try {
            ignoreStaticResult(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This bridge and the two below are static, so they take the view model as an argument. A null
     * vm throws NullPointerException before any LiveData is touched.
     */
    public static void callPeriodError(ScoreListVM vm, LoadingType type, ErrorInfo error) {
        try {
            vm.notifyPeriodError(type, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callOdsError(ScoreListVM vm, LoadingType type, ErrorInfo error) {
        try {
            vm.notifyOdsError(type, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callScheduleError(ScoreListVM vm, LoadingType type, ErrorInfo error) {
        try {
            vm.notifyScheduleError(type, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast is erased at runtime, so the original Throwable, checked or not, propagates
     * unwrapped. Callers infer T as RuntimeException and need no throws clause. The return type
     * lets callers write throw sneakyThrow(...), though the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
