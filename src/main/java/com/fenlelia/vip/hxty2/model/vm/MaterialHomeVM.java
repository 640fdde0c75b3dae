/*
 * Backs a home screen through several public LiveData fields, each filled by its own load method
 * that sends one API request and wraps the outcome in a LiveDataResult. The results are posted
 * with setValue, so the callbacks have to arrive on the main thread. Both filter loaders mark
 * every returned filter as selected before they publish it. loadLatestMatches records the earliest
 * non-zero match time in nextMatchTime. observeRefresh reads that value to decide whether a
 * refresh event reloads the matches, so refreshes do nothing until a load has returned at least
 * one timed match.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callbacks.ProphecyApi;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty2.model.entity.MatchItemWholeBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilterGroup;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.home.BannerApi;

import app.livedata.LiveDataResult;

import event.RefreshEvent;

public class MaterialHomeVM extends BaseViewModel {

    private ProphecyApi api = new ProphecyApi();
    private BannerApi bannerApi = new BannerApi();
    public MutableLiveData<LiveDataResult<List<CommonBannerInfo>>> bannerLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchItemWholeBean>>> matchesLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<ProphecyListBean.RankingBean>>> rankingLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> filterGroupLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> typeFilterLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<TopicChatConversation>>> chatLive = new MutableLiveData<>();
    /**
     * Set only by loadCode; a failed request still posts a success holding an empty string, so
     * observers never receive an error here.
     */
    public LiveDataWrap<String> codeLive = new LiveDataWrap<>();
    private int pageIndex = 0;
    // Earliest match time of the loaded matches; Long.MAX_VALUE when none are loaded
    private long nextMatchTime = Long.MAX_VALUE;

    public MaterialHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sets both selection flags on every non-null entry of the server's list in place; a null or
     * empty list is left alone.
     */
    private void markSelected(List<MaterialFilter> list) {
        if (list == null || list.isEmpty()) return;
        Iterator<MaterialFilter> iterator = list.iterator();
        while (iterator.hasNext()) {
            MaterialFilter next = iterator.next();
            if (next == null) continue;
            next.setLastSelected(true);
            next.setSelected(true);
        }
    }

    public void loadCode() {
        // When no user is logged in, no request is made and codeLive keeps whatever value it last
        // held.
        if (!UserSession.isLoggedIn()) return;
        ResultCallback<String> cb = new ResultCallback<String>() {

            @Override
            public void onSuccess(String t) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setSuccess(t);
                codeLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setSuccess("");
                codeLive.setValue(result);
            }
        };
        addDisposable(api.getSubscriptionCount(cb));
    }

    public void loadFilters() {
        ResultCallback<MaterialFilterGroup> cb = new ResultCallback<MaterialFilterGroup>() {

            @Override
            public void onSuccess(MaterialFilterGroup t) {
                // A null group is turned into the same error path as a failed request, with code
                // -1 and an empty message.
                if (t == null) {
                    onFailed(-1, "");
                    return;
                }
                markSelected(t.getAll());
                markSelected(t.getJc());
                markSelected(t.getHot());
                markSelected(t.getFive());
                LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                result.setSuccess(t);
                filterGroupLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                result.setError(-1, msg);
                filterGroupLive.setValue(result);
            }
        };
        // The argument 1 selects this request's group; loadSecondaryFilters sends 2 and publishes
        // to typeFilterLive instead, so changes to the marking should be made in both.
        addDisposable(api.getMatchFilterGroup(1, cb));
    }

    public void loadLatestMatches() {
        ResultCallback<List<MatchItemWholeBean>> cb = new ResultCallback<List<MatchItemWholeBean>>() {
            @Override
            public void onSuccess(List<MatchItemWholeBean> t) {
                LiveDataResult<List<MatchItemWholeBean>> result = new LiveDataResult<>();
                // Any exception while reading the list is turned into the same no-data error as an
                // empty list, and refreshing is disabled.
                try {
                    if (t == null || t.isEmpty()) {
                        // Integer.MIN_VALUE marks an empty result, which sets it apart from
                        // request failures; those carry the server's code.
                        result.setError(Integer.MIN_VALUE, "暂无数据");
                        nextMatchTime = Long.MAX_VALUE;
                    } else {
                        result.setSuccess(t);
                        long nextTime = Long.MAX_VALUE;
                        for (MatchItemWholeBean bean : t) {
                            if (bean == null) continue;
                            // A zero time is skipped so that it cannot win the minimum. For times
                            // 0, 2000 and 1500, nextMatchTime becomes 1500. For times 0 and 0 it
                            // stays Long.MAX_VALUE, which turns refreshing off.
                            if (bean.getMatchTime() == 0) continue;
                            nextTime = Math.min(nextTime, bean.getMatchTime());
                        }
                        nextMatchTime = nextTime;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setError(Integer.MIN_VALUE, "暂无数据");
                    nextMatchTime = Long.MAX_VALUE;
                }
                matchesLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<MatchItemWholeBean>> result = new LiveDataResult<>();
                // An empty message is replaced by a fixed fallback text, so observers always have
                // something to show.
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                // Any failure resets the time, so refresh events are ignored until a later load
                // succeeds with a timed match.
                nextMatchTime = Long.MAX_VALUE;
                matchesLive.setValue(result);
            }
        };
        Map<String, String> params = new HashMap<>();
        // Always asks for the first page of five items; nothing here pages further.
        params.put("pageNum", "1");
        params.put("pageSize", "5");
        addDisposable(api.getBulletList(params, cb));
    }

    public void observeRefresh(Fragment fragment) {
        // Observing with the fragment as lifecycle owner ties delivery to that fragment's
        // lifecycle; the event's contents are ignored and only act as a trigger.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(fragment, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                // Long.MAX_VALUE means the last load found no timed match, failed, or has not run
                // yet, so no request is sent.
                if (nextMatchTime == Long.MAX_VALUE) return;
                loadLatestMatches();
            }
        });
    }

    public void loadBanners() {
        ResultCallback<List<CommonBannerInfo>> callback = new ResultCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                try {
                    // Both a null list and an empty list are published as an error with code -1
                    // and an empty message.
                    if (list == null) {
                        onFailed(-1, "");
                        return;
                    }
                    if (list.isEmpty()) {
                        onFailed(-1, "");
                        return;
                    }
                    LiveDataResult<List<CommonBannerInfo>> result = new LiveDataResult<>();
                    result.setSuccess(list);
                    bannerLive.setValue(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                try {
                    LiveDataResult<List<CommonBannerInfo>> result = new LiveDataResult<>();
                    result.setError(-1, s);
                    bannerLive.setValue(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        addDisposable(bannerApi.fetchBannersWithCallback(3, callback));
    }

    /**
     * Same handling as loadFilters, but with request argument 2, and the result goes to
     * typeFilterLive.
     */
    public void loadSecondaryFilters() {
        ResultCallback<MaterialFilterGroup> cb = new ResultCallback<MaterialFilterGroup>() {

            @Override
            public void onSuccess(MaterialFilterGroup t) {
                if (t == null) {
                    onFailed(-1, "");
                    return;
                }
                markSelected(t.getAll());
                markSelected(t.getJc());
                markSelected(t.getHot());
                markSelected(t.getFive());
                LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                result.setSuccess(t);
                typeFilterLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                result.setError(-1, msg);
                typeFilterLive.setValue(result);
            }
        };
        addDisposable(api.getMatchFilterGroup(2, cb));
    }
}
