/*
 * Loads the hot-match score list. loadHotMatches builds one parameter map and fires the
 * static-info and extends requests. It then merges the main score request with the odds and
 * period-and-stats requests into HotMatchMerger on the main thread. For timer refreshes,
 * static-info and extends are throttled by per-sport timestamps in MatchStaticInfoCache and
 * MatchIdCache, written only after a non-empty response. Failures reach hotLiveData through
 * onHotRequestEnd, exposed statically as handleHotError; the static-info and extends error
 * handlers do nothing.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callbacks3.ScheduleCache;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.widget.drag.DrameLix;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.log.Logger;

import app.matchdata.MatchIdCache;
import app.matchdata.MatchStaticInfoCache;

import rxhttp.RxHttp;

import scorelist.HotMatchBindConsumer;
import scorelist.HotMatchLoadConsumer;
import scorelist.HotMatchMerger;
import scorelist.HotMatchRefreshConsumer;
import scorelist.HotMatchResponseMapper;
import scorelist.LoadingType;
import scorelist.OddsListFunction;
import scorelist.PeriodAndStatsListFunction;

import app.state2.AppSettings;

import capture.store.ExecutorHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotMatchVM extends BaseScoreVM {
    /**
     * Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
     */
    private static final long TIMER_DELAY = 3 * 60 * 1000;

    public LiveDataWrap<List<HotMatchScoreBean>> hotLiveData = new LiveDataWrap<>();

    public HotMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Static bridge to the private onHotRequestEnd; any throwable is rethrown unchanged.
     */
    public static void handleHotError(HotMatchVM vm, LoadingType type, ErrorInfo err) {
        try {
            vm.onHotRequestEnd(type, err);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same bridge pattern, applied to the empty extends error handler.
     */
    public static void handleExtendsError(ErrorInfo err) {
        try {
            onExtendsError(err);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void handleStaticInfoError(ErrorInfo err) {
        try {
            onStaticInfoError(err);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 请求结束
     */
    private void onHotRequestEnd(LoadingType type, ErrorInfo err) throws Exception {
        Logger.debug("hot--> reqeust end");
        hotLiveData.setFailureWithExtra(err.getErrorCode(), err.getErrorMsg(), type);
    }


    /**
     * Adds userId only for a uid above 0, plus isFormated and sportType. It writes into the
     * caller's map rather than a copy.
     */
    public void loadExtends(Map<String, Object> params, LoadingType type,int sportType) {
        if (params == null)
            params = new HashMap<>();

        if (RequestApi.getUid() != null && RequestApi.getUid() > 0L) {
            params.put("userId", RequestApi.getUid());
        }

        params.put("isFormated", 1);
        params.put("sportType", sportType);

        // Timer reloads are skipped while a timestamp exists and is under three minutes old. For
        // example, a lastTime set 100 s ago gives 100000 < 180000, so no request is sent. A
        // lastTime of 0 means no successful load yet, so the request proceeds.
        if (type == LoadingType.TIMER_LOADING) {
            long lastTime = MatchIdCache.getCachedId(sportType);
            if ((System.currentTimeMillis() - lastTime) < TIMER_DELAY
                    && lastTime > 0) {
                return;
            }
        }

        // On success only the timestamp is stored; HotMatchLoadConsumer handles errors.
        addDisposable(fetchExtends(params).//
                observeOn(AndroidSchedulers.mainThread()).//
                subscribe(response ->
                cacheExtendsTime(sportType, response)
                , new HotMatchLoadConsumer()));
    }

    /**
     * Mirrors loadExtends for static info, but is throttled by MatchStaticInfoCache and uses
     * HotMatchRefreshConsumer for errors.
     */
    public void loadStaticInfo(Map<String, Object> params, LoadingType type,int sportType) {
        if (params == null)
            params = new HashMap<>();

        if (RequestApi.getUid() != null && RequestApi.getUid() > 0L) {
            params.put("userId", RequestApi.getUid());
        }

        params.put("isFormated", 1);
        params.put("sportType", sportType);

        if (type == LoadingType.TIMER_LOADING) {
            long lastTime = MatchStaticInfoCache.getCachedId(sportType);
            if ((System.currentTimeMillis() - lastTime) < TIMER_DELAY
                    && lastTime > 0) {
                return;
            }
        }

        addDisposable(fetchStaticInfo(params).//
                observeOn(AndroidSchedulers.mainThread()).//
                subscribe(response ->
                cacheStaticTime(sportType, response)

                , new HotMatchRefreshConsumer()));
    }

    private static void cacheStaticTime(final int sportType, MatchListStaticInfoResponse response) throws Exception {

        // The timestamp is refreshed only for a non-empty dataList, so an empty or null reply
        // leaves the next timer load free to retry.
        if (response != null && response.dataList != null && response.dataList.size() > 0) {

            MatchStaticInfoCache.putCachedId(sportType, System.currentTimeMillis());

        }
    }

    private static void cacheExtendsTime(final int sportType, MatchListExtendsResponse response) throws Exception {

        if (response != null && response.dataList != null && response.dataList.size() > 0) {

            MatchIdCache.putCachedId(sportType, System.currentTimeMillis());

        }
    }

    // Errors of the extends request are ignored
    private static void onExtendsError(ErrorInfo err) throws Exception {
    }

    // Errors of the static info request are ignored
    private static void onStaticInfoError(ErrorInfo err) throws Exception {
    }

    public int getOddsType() {
        // Decimal odds map to 1 and any other setting to 2; loadHotMatches sends this value as
        // sortType.
        return AppSettings.INSTANCE.isDecimalOdds() ? 1 : 2;
    }

    public void loadHotMatches(DrameLix drameLix, LoadingType type) {
        Map<String, Object> params = new HashMap<>();

        // Logged-in users are identified by their user id, guests by the device id.
        params.put("userId", UserSession.isLoggedIn() ? RequestApi.loadUserId() : RequestApi.getDeviceId());
        params.put("date", DateUtils2.getCurrentDate());
        params.put("sportType", "-1");
        params.put("bookId", String.valueOf(AppSettings.INSTANCE.getOddsBookId()));
        params.put("sortType", getOddsType());

        // A tournament id of 0 means no tournament filter: tournamentId is sent empty and
        // leagueIds come from ScheduleCache. A tournament id of 25 sends "25" and leagueIds
        // {"25"}.
        String tournamentId = drameLix.getTournamentId() == 0 ? "" : String.valueOf(drameLix.getTournamentId()) ;
        params.put("tournamentId", tournamentId);

        if (!tournamentId.equals("")) params.put("leagueIds", new String[]{tournamentId});

        params.put("isFormated", 1);
        params.put("status", "");
        params.put("isComplete", 1);

        if (drameLix.getTournamentId() == 0) {
            params.put("leagueIds", ScheduleCache.getTournamentIds());
        }

        // Both calls write into params. As a result, the requests built below see sportType as the
        // Integer -1 instead of the string "-1", and, for a uid above 0, userId becomes that uid.
        loadStaticInfo(params, type,-1);

        loadExtends(params, type,-1);

        Observable responseObservable = apiService.getApi(
                RxHttp.postJson(RequestApi.getBaseUrl() + MatchHttpApi.queryAllByStatusUrl + "?time=" +
                        (System.currentTimeMillis() - 1000)))//
                .addAll(params)//
                .asResponse(String.class)//
                .subscribeOn(ExecutorHolder.getExecutor())//
                .map(new HotMatchResponseMapper());

        Logger.debug("hot--> reqeust start");
        Observable oddsList = fetchOdds(params);
        // Odds and period-and-stats failures are replaced by empty responses, so only a failing
        // main request ends the merged stream with an error.
        oddsList = oddsList.onErrorResumeNext(Observable.just(OddsListFunction.emptyResponse()));

        Observable statusList = fetchPeriodAndStats(params);
        statusList = statusList.onErrorResumeNext(Observable.just(PeriodAndStatsListFunction.emptyResponse()));

        // merge emits each response as it arrives, in no fixed order, and HotMatchMerger receives
        // all three kinds along with params.toString(), this view model and the loading type.
        addDisposable(
                ((com.rxjava.rxlife.ObservableLife) Observable.merge(
                        responseObservable,
                        oddsList,
                        statusList
                )//
                        .observeOn(AndroidSchedulers.mainThread())//
                        .as(RxLife.asOnMain(this)))
                        .subscribe(new HotMatchMerger(params.toString(), HotMatchVM.this, type),
                                new HotMatchBindConsumer(HotMatchVM.this, type))
        );
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the throwable propagates as is, checked or not.
        throw (T) thrown;
    }
}
