/*
 * Builds the anchor recommendation page from four separate requests: banners, a special anchor,
 * hot matches and the first page of today's hot anchors. They are merged into one sorted ListItem
 * list and posted to a LiveData supplied from outside, or a result that AnchorDataManager has
 * already prepared is reused. Each request reports once to onPartLoaded, which counts the reports
 * and, on the fourth, sorts and publishes. The loading flag and the two counters are the shared
 * state that keeps rounds from overlapping. Separately, it pages the followed and recommended
 * anchor lists through RxJava into three LiveDataWrap fields, with focusPage and recommendPage as
 * the page cursors.
 */
package com.fenlelia.vip.main.home.vm;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import callback2.TaskCallback;

import app.home.BannerApi;
import app.bridge.LiveApi;
import app.live.anchor.AnchorDataManager;
import app.livedata.LiveDataResult;
import app.log.Logger;
import app.util.MmkvUtils;

import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.anchor.MyFocusBean;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.data.bean.LevelComparable;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import adapter.ListItem;

import net.welrolor.PageResult;

public class BaseAnchorRecommendVM extends LoadMoreVM<AnchorInfo> {
    private LiveApi anchorApi = new LiveApi();
    private BannerApi bannerApi = new BannerApi();
    private MutableLiveData<LiveDataResult<List<ListItem>>> resultLiveData;
    /**
     * Collects the groups that each part's apply method adds. It is read and cleared only in
     * onPartLoaded once all four parts have reported, and it is sorted then, so the order in which
     * parts add to it does not matter.
     */
    private List<LevelComparable> anchorList = new ArrayList<>();//主播综合列表
    private Handler handler;
    /**
     * requestCount counts parts that reported, whether they failed or not, and successCount counts
     * those that succeeded. Both are reset together in startLoad and after each completed round.
     */
    private int requestCount = 0;
    private int successCount = 0;
    /**
     * True from startLoad until the fourth part reports. While it is set, both loadData and
     * startLoad return at once.
     */
    private boolean loading = false;

    public LiveDataWrap<MyFocusBean> focusLiveData = new LiveDataWrap<>();
    public LiveDataWrap<PageResult<AnchorInfo>> fansLiveData = new LiveDataWrap<>();
    public LiveDataWrap<PageResult<AnchorInfo>> moreAnchorLiveData = new LiveDataWrap<>();//全部主播

    /**
     * Page cursors for loadFollowing and loadMoreRecommend. loadFocusInitial sets both back to 1,
     * and each load-more call pre-increments its cursor, so the first call after it asks for page
     * 2.
     */
    private int focusPage = 1;
    private int recommendPage = 1;

    public BaseAnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    public void setResultLiveData(MutableLiveData<LiveDataResult<List<ListItem>>> liveData) {
        resultLiveData = liveData;
    }

    /**
     * Unlike the other three parts, this one does not call onPartLoaded from its own callback. It
     * is counted by anchorObserver when refreshLiveData changes, so setLifecycleOwner must have
     * registered that observer.
     */
    protected void loadFirstPage() {
        resetState();
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        anchorApi.getAnchorList(params, createCallback());
    }

    /**
     * Number of cache checks cacheRetryTask has made in the current wait; loadData sets it to zero
     * before the first check.
     */
    private int cacheReadCount = 0;

    /**
     * Waits for AnchorDataManager to finish all four parts. The first check runs 200 ms after
     * loadData, then checks repeat every 250 ms while cacheReadCount is at most 3. Traced: checks
     * at 200, 450, 700 and 950 ms raise the count from 1 to 4, and if the manager is still not at
     * 4 on the fourth check, it gives up and calls startLoad.
     */
    private Runnable cacheRetryTask = new Runnable() {
        @Override
        public void run() {
            cacheReadCount++;
            if (AnchorDataManager.getInstance().getFinishedCount() == 4) {
                // Takes over the finished cached result and its paging state, then resets the
                // shared manager once the result is consumed.
                resultLiveData.setValue(AnchorDataManager.getInstance().getResultLiveData());
                pageNum = AnchorDataManager.getInstance().getPageNum();
                hasMore = AnchorDataManager.getInstance().isHasMore();
                totalCount = AnchorDataManager.getInstance().getTotalCount();
                AnchorDataManager.getInstance().reset();
            } else if (cacheReadCount <= 3) {
                handler.postDelayed(cacheRetryTask, 250);
            } else {
                startLoad();
            }
        }
    };

    @Override
    public void loadData() {
        if (loading) {
            return;
        }
        // When riskFlag is set, or missing (it defaults to true), the manager is reset before the
        // cache is checked.
        if (MmkvUtils.getBoolOrDefault("riskFlag", true)) {
            AnchorDataManager.getInstance().reset();
        }
        if (AnchorDataManager.getInstance().hasData()) {
            cacheReadCount = 0;
            Logger.infoTagged("0xpre", "主播推荐页读取缓存");
            // A manager with data and 2 or 3 finished parts is waited on through cacheRetryTask,
            // and one with all 4 is used at once; any other count falls through to startLoad. The
            // handler used here exists only after setLifecycleOwner was given a non-null owner.
            if (AnchorDataManager.getInstance().getFinishedCount() == 2 || AnchorDataManager.getInstance().getFinishedCount() == 3) {
                //部分数据已缓存
                handler.postDelayed(cacheRetryTask, 200);
                return;
            } else if (AnchorDataManager.getInstance().getFinishedCount() == 4) {
                resultLiveData.setValue(AnchorDataManager.getInstance().getResultLiveData());
                pageNum = AnchorDataManager.getInstance().getPageNum();
                hasMore = AnchorDataManager.getInstance().isHasMore();
                totalCount = AnchorDataManager.getInstance().getTotalCount();
                AnchorDataManager.getInstance().reset();
                return;
            }
        } else {
            Logger.infoTagged("0xpre", "主播推荐页从网络获取");
        }
        startLoad();
    }

    public MutableLiveData<LiveDataResult<List<AnchorInfo>>> getAnchorLiveData() {
        return refreshLiveData;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // A null owner registers no observer and leaves handler null, yet the cache-wait path in
        // loadData posts to that handler.
        if (lifecycleOwner != null) {
            refreshLiveData.observe(lifecycleOwner, anchorObserver);
            handler = new LifecycleHandler(lifecycleOwner);
        }
        AnchorDataManager.getInstance().getItems();
    }

    private Observer<LiveDataResult<List<AnchorInfo>>> anchorObserver = new Observer<LiveDataResult<List<AnchorInfo>>>() {
        @Override
        public void onChanged(LiveDataResult<List<AnchorInfo>> result) {
            // A null or failed result, or an exception while adding the group, still counts as one
            // reported part, so the round can reach four.
            try {
                if (result == null || !result.isSuccessed()) {
                    onPartLoaded(false);
                    return;
                }
                applyAnchors(result.getData());
            } catch (Exception e) {
                e.printStackTrace();
                onPartLoaded(false);
            }
        }
    };

    private void startLoad() {
        if (loading) {
            return;
        }
        // Clearing the list and counters before firing keeps leftovers from an earlier round out.
        // The four requests can complete in any order, and the final sort in onPartLoaded makes
        // the result independent of that order.
        loading = true;
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        }
        anchorList.clear();
        requestCount = 0;
        successCount = 0;
        loadBanners();//加载banner
        loadAnchorDetail();//加载专业主播
        loadHotMatches();//加载热门赛事
        loadFirstPage();//加载今日热门主播
    }

    protected void loadBanners() {
        bannerApi.fetchBannersWithCallback(1, new TaskCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                applyBanners(data);
                onPartLoaded(true);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onPartLoaded(false);
            }
        });
    }

    protected void loadAnchorDetail() {
        anchorApi.getAnchorInfo(new TaskCallback<Anchor>(this) {
            @Override
            public void onSuccess(Anchor anchor) {
                applyAnchorDetail(anchor);
                onPartLoaded(true);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onPartLoaded(false);
            }
        });
    }

    public void loadHotMatches() {
        anchorApi.getHotMatchAnchors(new TaskCallback<List<AnchorHotMatch>>(this) {
            @Override
            public void onSuccess(List<AnchorHotMatch> data) {
                applyHotMatches(data);
                onPartLoaded(true);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onPartLoaded(false);
            }
        });
    }

    private void applyBanners(List<CommonBannerInfo> banners) {
        // Banners are added only when riskFlag is stored as false. Otherwise the banner request
        // still counts toward the four parts but adds no items.
        if (!MmkvUtils.getBoolOrDefault("riskFlag", true)) {
            //正常版本加载banner
            AnchorDataManager.addBannerGroup(anchorList, banners);
        }
    }

    /**
     * Unlike the other apply methods, this one reports its own part, because it runs from
     * anchorObserver rather than from a TaskCallback.
     */
    private void applyAnchors(List<AnchorInfo> anchors) {
        AnchorDataManager.addTodayHotGroup(anchorList, anchors);
        onPartLoaded(true);
    }

    private void applyHotMatches(List<AnchorHotMatch> matches) {
        AnchorDataManager.addHotMatchGroup(anchorList, matches);
    }

    private void applyAnchorDetail(Anchor anchor) {
        AnchorDataManager.addSpecialGroup(anchorList, anchor);
    }

    private void onPartLoaded(boolean isSuc) {
        requestCount++;
        if (isSuc) {
            successCount++;
        }
        Logger.infoTagged("0xpre", "count=" + requestCount + ", successCount=" + successCount);
        // Only the fourth report publishes. Example: if banners fail and the other three succeed,
        // requestCount 4 and successCount 3 give a sorted success list; if all four fail,
        // successCount 0 gives error -1.
        if (requestCount == 4) {
            loading = false;
            LiveDataResult<List<ListItem>> result = new LiveDataResult<>();
            try {
                if (successCount > 0) {
                    if (null != anchorList) {
                        Collections.sort(anchorList, AnchorDataManager.levelComparator);
                        // The items are copied into a new list because anchorList is cleared just
                        // below, which would otherwise empty the published result.
                        ArrayList<ListItem> items = new ArrayList<>(anchorList);
                        result.setSuccess(items);
                    } else {
                        result.setError(-1, "网络异常");
                    }
                } else {
                    result.setError(-1, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.setError(-1, "网络异常");
            }
            anchorList.clear();
            requestCount = 0;
            successCount = 0;
            Logger.infoTagged("0xpre", "主播推荐页获取数据获取成功1");
            // resultLiveData comes only from setResultLiveData; without it the round still
            // finishes and resets, but nothing is published. setValue must run on the main thread.
            if (resultLiveData != null) {
                resultLiveData.setValue(result);
            }
        }
    }

//------------------------------------------------------------------------------------------------------------------------

    public void loadMoreRecommend() {
        // recommendPage is pre-incremented whether or not the request succeeds, so the next call
        // moves on rather than retrying a failed page. Results and errors both go to
        // moreAnchorLiveData.
        addDisposable(anchorApi.getRecommendedAnchors(++recommendPage)
                .subscribe(this::postMoreResult, (OnError) this::postMoreError));
    }

    private void postMoreResult(PageResult<AnchorInfo> data) throws Exception {
        moreAnchorLiveData.postData(data);
    }

    private void postMoreError(ErrorInfo data) throws Exception {
        moreAnchorLiveData.postFailure(data.getErrorCode(), data.getErrorMsg());
    }

//------------------------------------------------------------------------------------------------------------------------

    //加载关注列表
    public void loadFollowing() {
        // Without a login it posts a failure with code -1 and an empty message and leaves
        // focusPage unchanged.
        if (!UserSession.isLoggedIn()) {
            fansLiveData.postFailure(-1, "");
            return;
        }
        addDisposable(anchorApi.getAttentionAnchors(++focusPage)
                .subscribe(this::postFollowResult, (OnError) this::postFollowError));
    }

    private void postFollowResult(PageResult<AnchorInfo> data) throws Exception {
        fansLiveData.postData(data);
    }

    private void postFollowError(ErrorInfo data) throws Exception {
        fansLiveData.postFailure(data.getErrorCode(), data.getErrorMsg());
    }

//------------------------------------------------------------------------------------------------------------------------

    public void loadFocusInitial() {
        // Resets both cursors so the two first pages are loaded, and runs loadFocusList on the io
        // scheduler because it blocks on two futures.
        this.focusPage = 1;
        this.recommendPage = 1;
        addDisposable(Observable.create(this::loadFocusList)
                .subscribeOn(Schedulers.io())
                .subscribe(this::postFocusResult, (OnError) this::postFocusError));
    }

    //第一次获取我关注 推荐数据组
    private void loadFocusList(ObservableEmitter<MyFocusBean> emitter) throws Exception {
        // Both futures are obtained before either get() blocks. If one request fails, the error is
        // logged and that page stays null, so MyFocusBean is still emitted with whatever arrived.
        // The local recommendPage hides the field of the same name.
        Future<PageResult<AnchorInfo>> attentionFuture = anchorApi.getAttentionAnchors(focusPage).toFuture();
        Future<PageResult<AnchorInfo>> recommendFuture = anchorApi.getRecommendedAnchors(recommendPage).toFuture();
        PageResult<AnchorInfo> attentionPage = null;
        PageResult<AnchorInfo> recommendPage = null;
        try {
            attentionPage = attentionFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e("focus", "subscribe: ", e);
        }
        try {
            recommendPage = recommendFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            Log.e("focus", "subscribe: ", e);
        }
        MyFocusBean bean = new MyFocusBean(attentionPage, recommendPage);
        emitter.onNext(bean);
    }

    private void postFocusResult(MyFocusBean data) throws Exception {
        focusLiveData.postData(data);
    }

    private void postFocusError(ErrorInfo data) throws Exception {
        focusLiveData.postFailure(data.getErrorCode(), data.getErrorMsg());
    }

    /**
     * Does nothing while a round is in progress, since startLoad returns when loading is set.
     */
    public void reload() {
        // Goes straight to the network for all four parts. It skips the cache.
        startLoad();
    }


}
