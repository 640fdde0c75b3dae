/*
 * Abstract base for the anchor list screens. It binds the refresh layout, placeholder and two
 * recycler views from its layout, and sets up pull-to-refresh with load-more off and a two-column
 * grid on both lists. An event key suffixed with this instance's hash code expands the app bar,
 * scrolls to the top and starts a refresh. Helpers open a live room for a result, a match detail
 * page or a news page. openLiveRoom records the launch time, and onActivityResult compares it with
 * the return time to set needRefresh.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.bridge.LiveApi;

import callback2.OwnerResultCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.link.MatchNavigator;

import live.LiveRoomLauncher;

import res.LayoutIds;
import res.ViewIds;

import router.Router;

public abstract class BaseAnchorFragment extends BaseRefreshFragment {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected HomePlaceholderView placeholderView;
    /**
     * Set by openLiveRoom and read in onActivityResult.
     */
    protected long lastJumpTime;
    /**
     * This class only ever sets it to true.
     */
    protected boolean needRefresh;
    protected boolean enabled = true;
    protected Handler handler = new LifecycleHandler(this);
    protected RecyclerView secondRecyclerView;

    @Override
    protected int getLayoutId() {
        return LayoutIds.mz2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        placeholderView = (HomePlaceholderView) findView(ViewIds.l9);
        recyclerView = (RecyclerView) findView(ViewIds.y1);
        secondRecyclerView = (RecyclerView) findView(ViewIds.mad);
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.l3);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        // Load-more starts disabled; subclasses turn it on.
        refreshLayout.setEnableLoadMore(false);
        // Change animations are turned off on the existing animator, then the animator is removed
        // entirely; requireNonNull throws if the list has no animator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager secontLayoutManager = new GridLayoutManager(getActivity(), 2);
        secondRecyclerView.setLayoutManager(secontLayoutManager);
        initRefresh();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initEvents() {
        // The key ends in this instance's hash code, so only posts aimed at this fragment react,
        // and the posted Boolean is ignored.
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + BaseAnchorFragment.this.hashCode(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (recyclerView != null) {
                            try {
                                // A failed app bar lookup is only logged, so the auto refresh
                                // below still runs.
                                AppBarLayout appBarLayout = (AppBarLayout) findView(ViewIds.mgm);
                                if (appBarLayout != null) {
                                    appBarLayout.setExpanded(true, true);
                                }
                                recyclerView.scrollToPosition(0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    protected void openLiveRoom(String anchorId, String matchType) {
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setMatchType(matchType);
        params.setFlag(131072);
        // The request code must match the 10003 checked in onActivityResult.
        params.setRequestCode(10003);
        LiveRoomLauncher.launchForResult(this, params);
        // Recorded right after the launch, so the return delay is measured from here.
        lastJumpTime = System.currentTimeMillis();
    }

    protected void requestMatchDetail(String matchId) {
        LiveApi api = new LiveApi();
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // Both callbacks are empty, so neither the result nor a failure changes anything on this
        // screen.
        api.getRequest(RequestApi.getLiveBaseUrl() + LiveApi.addBrownUrl, params, String.class, new OwnerResultCallback<String>(this) {

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(int errorCode, String errMsg) {

            }

        });
    }

    protected void recordAndRequestMatch(String matchId, String matchType) {
        try {
            // Integer.valueOf throws on non-numeric input, e.g. a matchId of "abc"; the error is
            // only logged, and the following requestMatchDetail is skipped.
            MatchNavigator.openMatchDetail(getContext(), Integer.valueOf(matchId), Integer.valueOf(matchType));
            requestMatchDetail(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openNewsPage(String path, String newsId) {
        // Every news page opens with the same fixed extras and request code 0.
        Router.getInstance().build(path)
                .withString("NEWS_ID", newsId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(getActivity(), 0);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the live room after more than three minutes marks the list as stale
        if (requestCode == 10003) {
            long timeNow = System.currentTimeMillis();
            // For example, a return 200000 ms after the launch exceeds 180000 and sets the flag,
            // while exactly 180000 ms does not.
            if (timeNow - lastJumpTime > 180000) {
                needRefresh = true;
            }
        }
    }
}
