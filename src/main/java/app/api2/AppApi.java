/*
 * Sends HTTP requests through RxHttp, using the inherited getApi wrapper and getBaseUrl(), and
 * sends each result to MmkvUtils storage, to ScoreLeagueCache change flags or to a caller's
 * ResultCallback or TaskCallback. Each fetch method builds its request, subscribes, and hands
 * failures to a consumer object, while some successes go to a static handler. The match-tab
 * response is mapped on ExecutorHolder's executor, where addDefaultTabs fills in lists and
 * compares them with the cached leagues before the callback sees the bean. The static failure
 * helpers turn an error into onFailed(code, message), log it, or drop it.
 */
package app.api2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.format2.ScoreLeagueCache;
import app.log.Logger;
import app.strings.StringConstants;
import app.util.JsonUtil;
import app.util.MmkvUtils;

import callback2.ResultCallback;
import callback2.TaskCallback;

import capture.store.ExecutorHolder;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.SessionCache;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.api.bean.MatchTabBean;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip1.app.entity.AbnormalDevice;
import com.fenlelia.vip1.app.entity.FlowConfig;

import codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import request.ImageRequestTag;

import rxhttp.RxHttp;

public class AppApi extends RequestApi {
    /**
     * Each path joins StringConstants.apiPrefix with a decoded suffix once, when the class loads,
     * and is appended to getBaseUrl() per request, so the base URL is read anew on every call but
     * the paths are not.
     */
    private static final String pathSearch= StringConstants.apiPrefix + StringDecoder.decode("", "");
    private static final String pathRegisterDevice= StringConstants.apiPrefix + StringDecoder.decode("", "");
    private static final String pathVersion= StringConstants.apiPrefix + StringDecoder.decode("", "");
    public static final String pathListPage= StringConstants.apiPrefix + StringDecoder.decode("", "");
    public static final String pathFlowConfig= StringConstants.apiPrefix + StringDecoder.decode("", "");
    public static final String pathText= StringConstants.apiPrefix + StringDecoder.decode("", "");
    public static final String pathAbnormalDevice=StringConstants.apiPrefix + StringDecoder.decode("", "");

    /**
     * Takes no callback: a successful result is stored by applyFlowConfig and errors go to
     * ShowDialogConsumer.
     */
    public void fetchFlowConfig() {
        getApi(RxHttp.get(getBaseUrl()+pathFlowConfig))
                .asResponse(FlowConfig.class)
                .subscribe(AppApi::applyFlowConfig, new ShowDialogConsumer());
    }

    private static void applyFlowConfig(FlowConfig config) throws Exception {
        if (config != null) {
            MmkvUtils.putBool(StringDecoder.decode("", ""), config.clientLiveSourceBandwidthReportOpen);
            // Minutes become milliseconds in int arithmetic, for example 5 minutes gives 5 * 60 *
            // 1000 = 300000; values above 35791 minutes exceed Integer.MAX_VALUE and wrap.
            MmkvUtils.putInt(StringDecoder.decode("", ""), config.clientLiveSourceBandwidthReportNaturalMinutes * 60 * 1000);
            // Stores true only when the field is exactly 1; any other value stores false.
            MmkvUtils.putBool(StringDecoder.decode("", ""), config.anchorFansCountShow == 1);
        }
    }

    @SuppressLint("CheckResult")
    public void fetchMatchTabs(ResultCallback<MatchTabBean> cb) {
        // The query carries today's date from ResourceUtils.getToday() and a fixed second value;
        // after observeOn, both the mapping and cb.onSuccess run on the ExecutorHolder executor
        // rather than the request thread.
        getApi(RxHttp.get(getBaseUrl() + StringConstants.apiPrefix + StringDecoder.decode("", "")))
                .add(StringDecoder.decode("", ""), ResourceUtils.getToday())
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .asResponse(MatchTabBean.class)
                .observeOn(ExecutorHolder.getExecutor())
                .map(AppApi.this::addDefaultTabs)
                .subscribe(cb::onSuccess, new UpdateCallbackConsumer(cb));
    }

    /**
     * Replaces null lists with empty ones so the add calls and listsDiffer below cannot hit null,
     * puts a synthetic first tab on the football (id "1") and basketball (id "2") lists, then
     * raises a changed flag for each category that differs from the cache; esport and other get no
     * extra tab.
     */
    private MatchTabBean addDefaultTabs(MatchTabBean bean) throws Exception {
        if (bean.getFootball() == null) {
            bean.setFootball(new ArrayList<>());
        }
        if (bean.getBasketball() == null) {
            bean.setBasketball(new ArrayList<>());
        }
        if (bean.getEsport() == null) {
            bean.setEsport(new ArrayList<>());
        }
        if (bean.getOther() == null) {
            bean.setOther(new ArrayList<>());
        }
        ScoreLeagueTabBean allFootball = new ScoreLeagueTabBean(String.valueOf(1), StringDecoder.decode("", ""), null);
        // Inserted at index 0 before the comparison, so a cached list must also start with an
        // equal tab to count as unchanged.
        bean.getFootball().add(0, allFootball);
        ScoreLeagueTabBean allBasketball = new ScoreLeagueTabBean(String.valueOf(2), StringDecoder.decode("", ""), null);
        bean.getBasketball().add(0, allBasketball);
        ScoreLeagueCache cache = ScoreLeagueCache.INSTANCE;
        // Flags are only ever set to true here, never cleared, so a flag raised once stays raised
        // until something else resets it.
        if (listsDiffer(cache.getFootballLeagues(), bean.getFootball())) {
            cache.setFootballChanged(true);
        }
        if (listsDiffer(cache.getBasketballLeagues(), bean.getBasketball())) {
            cache.setBasketballChanged(true);
        }
        if (listsDiffer(cache.getEsportLeagues(), bean.getEsport())) {
            cache.setEsportChanged(true);
        }
        if (listsDiffer(cache.getOtherLeagues(), bean.getOther())) {
            cache.setOtherChanged(true);
        }
        return bean;
    }

    /**
     * Compares size first, then elements pairwise in order with equals; the same elements in
     * another order count as different, e.g. [A, B] against [B, A] returns true at index 0. The
     * cached list a must not be null.
     */
    private boolean listsDiffer(List<ScoreLeagueTabBean> a, List<ScoreLeagueTabBean> b) {
        int n = a.size();
        if (n != b.size()) {
            return true;
        }
        for (int i = 0; i < n; i++) {
            if (!a.get(i).equals(b.get(i))) {
                return true;
            }
        }
        return false;
    }

    public ImageRequestTag fetchListPage(int page, TaskCallback<String> cb) {
        // Gets the raw body as a String, with no response unwrapping; RxLife.asOnMain ties the
        // subscription to cb.getTask() and delivers on the main thread, and the resulting
        // subscription is wrapped by ImageRequestTag.of and returned.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + pathListPage))
                .add(StringDecoder.decode("", ""), page)
                .asString()
                .as(com.rxjava.rxlife.RxLife.asOnMain(cb.getTask()))
                .subscribe(cb::onSuccess,
                        new BindCallbackConsumer(cb)));
    }

    @SuppressLint("CheckResult")
    public void submitSearch(String q) {
        // Posts the query together with a string read from MmkvUtils and a fixed value; the
        // response body is never looked at.
        getApi(RxHttp.postJson(getBaseUrl() + pathSearch))
                .add(StringDecoder.decode("", ""), q)
                .add(StringDecoder.decode("", ""), MmkvUtils.getString(StringDecoder.decode("", "")))
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .asResponse(String.class)
                .subscribe(AppApi::onSearchResult,
                        new RefreshConsumer());
    }

    private static void onSearchResult(String s) throws Exception {
        // Only records in MmkvUtils that a search succeeded; s is ignored.
        MmkvUtils.putBool(StringDecoder.decode("", ""), true);
    }

    @SuppressLint("CheckResult")
    public void registerDevice() {
        try {
            // uuid starts empty, so the branch below always runs and the id always comes from
            // ResourceUtils.getDeviceId().
            String uuid = "";
            Logger.warnInTag4("" + StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(uuid)) {
                uuid = ResourceUtils.getDeviceId();
                Logger.warnInTag4(StringDecoder.decode("", "") + uuid);
            }
            // uuid is reassigned above, so the lambda needs this final copy to capture.
            final String deviceIdForLog = uuid;
            getApi(RxHttp.postJson(RequestApi.getBaseUrl() + pathRegisterDevice))
                    .add(StringDecoder.decode("", ""), uuid)
                    .addHeader(StringDecoder.decode("", ""), SessionCache.getInstance().getDisplayValue())
                    .asResponse(String.class)
                    .subscribe(s -> logPair(deviceIdForLog, s), new DismissConsumer());
        } catch (Exception e) {
            // Only exceptions thrown while building and subscribing land here; failures of the
            // request itself go to DismissConsumer.
            e.printStackTrace();
            Logger.error(StringDecoder.decode("", "") + SessionCache.getInstance().getDisplayValue());
        }
    }

    private static void logPair(String deviceId, String response) throws Exception {
        // Logs the server response followed by the device id that was sent.
        Logger.warnInTag4(response + StringDecoder.decode("", "") + deviceId);
    }

    @SuppressLint("CheckResult")
    public void fetchVersionInfo(String i) {
        // Posts the fixed number 3 and the app version from ResourceUtils, with i sent as a header
        // value; the reply is discarded by ignoreString.
        getApi(RxHttp.postJson(RequestApi.getBaseUrl() + pathVersion))
                .add(StringDecoder.decode("", ""), 3)
                .add(StringDecoder.decode("", ""), ResourceUtils.getVersion())
                .addHeader(StringDecoder.decode("", ""), i)
                .asResponse(String.class)
                .subscribe(AppApi::ignoreString,
                        new ReportStateConsumer());
    }

    private static void ignoreString(String s) throws Exception {
    }

    public void uploadAbnormalDevice(AbnormalDevice device, ResultCallback<String> cb) {

        // The device is serialized by JsonUtil.toJson and merged into the body with addAll rather
        // than sent under a single key.
        getApi(RxHttp.postJson(RequestApi.getBaseUrl()+ pathAbnormalDevice))
                .addAll(JsonUtil.toJson(device))
                .asResponse(String.class)
                .subscribe(cb::onSuccess,
                        new ReplyTargetConsumer(cb));
    }
    public ImageRequestTag fetchText(ResultCallback<String> cb) {
        // Unlike fetchListPage, there is no lifecycle binding or main-thread delivery, so cb runs
        // on whatever thread RxHttp emits on.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + pathText))
                .asString()
                .subscribe(cb::onSuccess, new ReplyCallbackConsumer(cb)));
    }

    /**
     * Each public wrapper calls a private do* method that declares Exception and rethrows anything
     * through sneakyThrow, so callers need no checked-exception handling and get the original
     * throwable rather than a wrapper.
     */
    public static void notifyFailure(ResultCallback callback, ApiError error) {
        try {
            doNotifyFailure(callback, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Behaves exactly like notifyFailure and reportFailure; all three end in callback.onFailed.
     */
    public static void forwardFailure(ResultCallback callback, ApiError error) {
        try {
            doForwardFailure(callback, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void reportFailure(ResultCallback callback, ApiError error) {
        try {
            doReportFailure(callback, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same routing for a TaskCallback instead of a ResultCallback.
     */
    public static void notifyTaskFailure(TaskCallback callback, ApiError error) {
        try {
            doNotifyTaskFailure(callback, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ignoreError, skipError and discardError all reach empty bodies, so the error is dropped
     * without a trace.
     */
    public static void ignoreError(ApiError error) {
        try {
            doIgnoreError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void skipError(ApiError error) {
        try {
            doSkipError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void discardError(ApiError error) {
        try {
            doDiscardError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs the message, then the code, through Logger.warnInTag4.
     */
    public static void logError(ApiError error) {
        try {
            doLogError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void doNotifyFailure(ResultCallback callback, ApiError error) throws Exception {
        // Passes the code first and the message second, the order every onFailed call in this
        // class uses.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void doForwardFailure(ResultCallback callback, ApiError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void doReportFailure(ResultCallback callback, ApiError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void doNotifyTaskFailure(TaskCallback callback, ApiError error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void doIgnoreError(ApiError error) throws Exception {
    }

    private static void doSkipError(ApiError error) throws Exception {
    }

    private static void doDiscardError(ApiError error) throws Exception {
    }

    private static void doLogError(ApiError error) throws Exception {
        Logger.warnInTag4(error.getErrorMsg() + StringDecoder.decode("", "") + error.getErrorCode());
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the compiler accepts the throw;
        // the method never returns, and the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

    // Error routers of the request consumers: a failure goes to the callback's onFailed; one
    // without a callback is dropped.
    public static void deliverStringErrorSafe(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Empty body: the error is dropped and nothing is logged.
     */
    public static void logErrorSafe(com.fenlelia.vip.common.api.ErrorInfo error) {
    }

    public static void acceptEmptyOnceSafe(com.fenlelia.vip.common.api.ErrorInfo error) {
    }

    /**
     * deliverErrorSafe, deliverFailureSafe and deliverFailureSilentlySafe all do the same thing:
     * they pass code and message to onFailed.
     */
    public static void deliverErrorSafe(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void deliverFailureSafe(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Like acceptEmptyOnceSafe and ignoreResponse, this drops the error.
     */
    public static void acceptEmptyQuietlySafe(com.fenlelia.vip.common.api.ErrorInfo error) {
    }

    public static void ignoreResponse(com.fenlelia.vip.common.api.ErrorInfo error) {
    }

    public static void deliverFailureSilentlySafe(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
