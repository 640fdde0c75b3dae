/*
 * Serves five one-shot data fetches behind a route-registered provider: anchor types, banners, hot
 * matches, the live anchor list and an anchor profile. Each getter subscribes to an Rx stream,
 * wraps the first emitted value in ApiResult.success and blocks the caller until that value
 * arrives. If the stream completes without emitting, blockingFirst returns ApiResult.failure()
 * instead. An error from the stream is rethrown rather than turned into a failure result.
 */
package app.live.anchor;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorResponse;

import app.bridge.LiveApi;
import app.common2.GreenLiveManager;
import function.ApiFunction;
import app.home.BannerApi;
import provider.ConfigProvider;
import app.result.ApiResult;
import app.rx.RxJava3Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers this provider with ARouter under the given path, so it can be looked up by that path
 * instead of by class.
 */
@Route(path = "/LIVE/live_service")
public class LiveServiceImpl implements ConfigProvider {
    LiveApi anchorApi = new LiveApi();
    private BannerApi liveBannerRepository = new BannerApi();

    @Override
    public void init(Context context) {

    }

    @SuppressLint("CheckResult")
    @Override
    public ApiResult getPrefs() {
        // The subscription runs on the operate scheduler, but the calling thread still waits in
        // blockingFirst.
        return anchorApi.getAnchorTypes().subscribeOn(RxJava3Utils.operateScheduler())
                .map(new ApiFunction<Anchor, ApiResult>() {
                    @Override
                    public ApiResult<Anchor> apply(Anchor anchor) {
                        return ApiResult.success(anchor);
                    }
                }).blockingFirst(ApiResult.failure());
    }

    @Override
    public ApiResult getLogger() {
        // Unlike the other getters, this one adds no subscribeOn, so the work starts on the
        // calling thread unless fetchBanners picks its own scheduler.
        return liveBannerRepository.fetchBanners(1)
                .map(new ApiFunction<List<CommonBannerInfo>, ApiResult>() {
                    @Override
                    public ApiResult<List<CommonBannerInfo>> apply(List<CommonBannerInfo> anchorTypes) {
                        return ApiResult.success(anchorTypes);
                    }
                }).blockingFirst(ApiResult.failure());
    }

    @Override
    public ApiResult getNetwork() {
        return anchorApi.getHotMatches().subscribeOn(RxJava3Utils.operateScheduler())
                .map(new ApiFunction<List<AnchorHotMatch>, ApiResult>() {
                    @Override
                    public ApiResult<List<AnchorHotMatch>> apply(List<AnchorHotMatch> anchorTypes) {
                        return ApiResult.success(anchorTypes);
                    }
                }).blockingFirst(ApiResult.failure());
    }

    @Override
    public ApiResult getCrashInfo() {
        // Requests the first page with a page size of 1000, so one call returns at most 1000
        // anchors.
        Map<String, String> payload = new HashMap<>();
        payload.put("pageNum", "1");
        payload.put("pageSize", "1000");
        return anchorApi.getLiveList(payload)
                .subscribeOn(RxJava3Utils.operateScheduler())
                .map(new ApiFunction<AnchorResponse, ApiResult>() {
                    @Override
                    public ApiResult<AnchorResponse> apply(AnchorResponse anchorTypes) {
                        // The list is replaced by GreenLiveManager's filtered version before
                        // wrapping, so callers see only entries that pass that filter.
                        anchorTypes.setList(GreenLiveManager.instance.filterAnchorList(anchorTypes.list));
                        return ApiResult.success(anchorTypes);
                    }
                }).blockingFirst(ApiResult.failure());
    }

    @Override
    public ApiResult getAnalytics() {
        return anchorApi.getAnchorProfile()
                .subscribeOn(RxJava3Utils.operateScheduler())
                .map(new ApiFunction<Anchor, ApiResult>() {
                    @Override
                    public ApiResult<Anchor> apply(Anchor anchorTypes) {
                        return ApiResult.success(anchorTypes);
                    }
                }).blockingFirst(ApiResult.failure());
    }


}
