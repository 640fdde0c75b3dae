/*
 * Builds RxHttp requests for the home banners and the live bandwidth report. Banner lists come
 * back either as an Observable subscribed on ExecutorHolder's executor, or through a
 * ResultCallback on the Android main thread. In the callback path, failures go through
 * BannerErrorConsumer back into notifyBannerFailed. The bandwidth report is posted and subscribed
 * inside this class, so callers get nothing back to dispose or observe.
 */
package app.home;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.manager.UserManager;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.disposables.Disposable;
import app.strings.StringConstants;
import callback2.ResultCallback;
import capture.store.ExecutorHolder;
import rxhttp.RxHttp;

public class BannerApi extends RequestApi {

    public static final String BANNER_URL =
            StringConstants.API_PREFIX + "-news/v2/banner/find/position";

    public static final String BANDWIDTH_REPORT_URL =
            StringConstants.API_PREFIX + "-support/client/live/source/bandwidth/report";

    /**
     * No observeOn is set here, so the subscriber chooses the thread that handles the results.
     */
    public Observable<List<CommonBannerInfo>> fetchBanners(int bannerType) {
        return getApi(RxHttp.get(BANNER_URL))
                .add("client", "APP/H5")
                .add("position", bannerType)
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(ExecutorHolder.getExecutor());
    }

    public void reportBandwidth(int liveStatus, int liveSourceType, int sourceId,
                                String matchId, long bandwidthUsed) {
        // The path is prefixed with getBaseUrl() here, unlike the banner URL. Argument names shift
        // on the wire: sourceId is sent as matchId, matchId as tournamentId, and liveSourceType as
        // anchorId. The anchorId key is added only when liveSourceType is non-zero, so with 0 it
        // is left out entirely.
        getApi(RxHttp.postJson(getBaseUrl() + BANDWIDTH_REPORT_URL))
                .add("bandwidthConsumption", bandwidthUsed)
                .add("deviceId", ResourceUtils.getDeviceId())
                .add("liveType", liveStatus)
                .add("matchId", sourceId)
                .add("anchorId", liveSourceType, liveSourceType != 0)
                .add("tournamentId", matchId)
                .add("userId", UserManager.getUserId())
                .asResponse(String.class)
                .subscribe(BannerApi::acceptBandwidthResponse,
                        new BandwidthErrorConsumer());
    }

    public Disposable fetchBannersWithCallback(
            int bannerType, ResultCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.get(BANNER_URL))
                .add("client", "APP/H5")
                .add("position", bannerType)
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> deliverBanners(callback, list),
                        new BannerErrorConsumer(callback));
    }

    private static void acceptBandwidthResponse(String response) throws Exception {}

    private static void deliverBanners(ResultCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    public static void notifyBannerFailed(ResultCallback callback, ErrorInfo info) {
        try {
            deliverBannerFailure(callback, info);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, and the throw keyword here only satisfies the compiler,
            // so a checked exception from the callback escapes unchecked instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static void deliverBannerFailure(ResultCallback callback, ErrorInfo info)
            throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    public static void reportError(ErrorInfo info) {
        try {
            logError(info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void logError(ErrorInfo info) throws Exception {}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
