/*
 * Shows a match's index data as three or four tabbed IndexSubFragment pages in a ViewPager, all
 * fed from one map that IndexVM loads. Match params come from the fragment arguments; the match
 * item is passed straight to the instance and may be null. initViews builds tabs and pages from
 * the match type. initEvents subscribes to the view model result and to bus events that trigger
 * reloads. Every load goes through requestData with the current half flag, and the result observer
 * splits the returned map by key into the pages.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import event.RefreshEvent;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.api.entity.RefreshIndexListEvent;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.data.IndexParams;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.adapter.IndexPagerAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.IndexVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.strings.StringConstants;

/**
 * 指数
 */
public class IndexFragment extends BaseRefreshFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private IndexSubFragment firstSubFragment;
    private IndexSubFragment secondSubFragment;
    private IndexSubFragment thirdSubFragment;
    private IndexSubFragment typeNineSubFragment;

    private MatchItemBean matchItem;
    private boolean half = false;

    private IndexVM viewModel;

    private IndexParams params;

    /**
     * Copies match type, time and id from the fragment params and team names from matchItem (empty
     * strings when it is null), then adds the current half flag and the page's index type. Because
     * the pages are created in initViews, the half value stored here is the one at creation; later
     * toggles reach the pages only through the half argument of setData.
     */
    private IndexParams createParams(int indexType) {
        IndexParams params = new IndexParams();
        params.setMatchType(this.params.getMatchType());
        params.setHalf(half);
        params.setGuestName(matchItem == null ? "" : matchItem.getGuestTeamName());
        params.setHostName(matchItem == null ? "" : matchItem.getHostTeamName());
        params.setMatchTime(this.params.getMatchTime());
        params.setMatchId(this.params.getMatchId());
        params.setIndexType(indexType);
        return params;
    }

    /**
     * Maps the checked radio id to the half flag. An unknown id leaves half unchanged, but the
     * reload below still runs and shows the placeholder.
     */
    private void onHalfSelected(RadioGroup group, int checkedId) {
        if (checkedId == IdRes2.rb_full) {
            // 全场
            half = false;
        } else if (checkedId == IdRes2.rb_half) {
            // 半场
            half = true;
        }
        requestData(true);
    }


    /**
     * New instance index fragment.
     *
     * @param params the params
     * @return the index fragment
     */
    public static IndexFragment newInstance(IndexParams params, MatchItemBean matchItem) {
        // matchItem is set on the instance field, while params travel in the Bundle under the
        // "params" key that onPrepareData reads.
        IndexFragment fragment = new IndexFragment();
        fragment.matchItem = matchItem;
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // The periodic refresh event reloads quietly, without switching to the placeholder.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                requestData(false);
            }
        });

        LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).observe(this, new Observer<RefreshIndexListEvent>() {
            @Override
            public void onChanged(RefreshIndexListEvent refreshIndexListEvent) {
                if (viewPager != null) {
                    // The reload runs 300 ms later on the pager's handler, with the placeholder
                    // shown. It is skipped while viewPager is still null, i.e. before initViews
                    // has run.
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestData(true);
                        }
                    }, 300);
                }
            }
        });
        // A successful login reloads the data with the placeholder shown.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                requestData(true);
            }
        });
        // Every result, success or failure, hides the loading dialog and ends load-more. On
        // success, keys "001", "002" and "003" fill the first three pages, and a missing key
        // becomes an empty list, which clears that page. The "009" page exists only for match type
        // 1, hence the guard.
        viewModel.indexMapResult.observe(this, new Observer<LiveDataResult<Map<String, List<MatchIndex>>>>() {
            @Override
            public void onChanged(LiveDataResult<Map<String, List<MatchIndex>>> result) {
                hideLoadingDialog();
                showPlaceholderContent();
                refreshLayout.finishLoadMore();
                if (result.isSuccessed()) {
                    Map<String, List<MatchIndex>> map = result.getData();
                    firstSubFragment.setData(ValueUtils.emptyIfNull(map.get("001")), half);
                    secondSubFragment.setData(ValueUtils.emptyIfNull(map.get("002")), half);
                    thirdSubFragment.setData(ValueUtils.emptyIfNull(map.get("003")), half);
                    if (params.getMatchType() == 1) {
                        typeNineSubFragment.setData(ValueUtils.emptyIfNull(map.get("009")), half);
                    }
                } else {
                    // On failure the placeholder shows the error message instead of the content.
                    showPlaceholderLoading(result.getErrorMsg());
                }
            }
        });
        ((RadioGroup) findView(IdRes2.rg_half)).setOnCheckedChangeListener(this::onHalfSelected);
        TouchFeedback.INSTANCE.enableTouchShock(findView(IdRes2.rg_half), tabLayout);
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads without the placeholder, since the refresh header already shows
        // progress.
        requestData(false);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_index;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        requestData(false);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(IndexVM.class);
        // initViews, createParams and requestData all dereference params. Missing arguments or a
        // value of the wrong type therefore fall back to an empty IndexParams instead of leaving
        // the field null.
        Bundle arg = getArguments();
        if (arg != null) {
            Serializable serializable = arg.getSerializable("params");
            if (serializable != null && serializable instanceof IndexParams) {
                params = (IndexParams) serializable;
            }
        }
        if (params == null) {
            params = new IndexParams();
        }
    }

    /**
     * With showLoading true, the default placeholder covers the content until the result observer
     * restores it. The live flag is false whenever matchItem is null.
     */
    protected void requestData(boolean showLoading) {
        if (showLoading) {
            showPlaceholderDefault();
        }
        viewModel.loadIndexMap(params.getMatchId(), matchItem != null && matchItem.isMatchLiving(), half);
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initViews() {
        tabLayout = findView(IdRes2.tab_layout);
        viewPager = findView(IdRes2.view_pager);
        placeholderView = findView(IdRes2.placeholder_view);
        refreshLayout = findView(IdRes2.refresh_layout);
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
        // The titles list and the page list below must stay the same length and in the same order,
        // because the adapter and the tab layout pair them by index.
        final List<String> titles = new ArrayList<>();
        // every match type other than 1 gets three tabs, type 1 gets a fourth one
        if (params.getMatchType() != 1) {
            titles.add(StringConstants.text30);
            titles.add("胜负");
            titles.add("总分");
        } else {
            titles.add(StringConstants.text4);
            titles.add(StringConstants.text29);
            titles.add(StringConstants.text31);
            titles.add("角球");
        }
        // Index types 1, 2 and 3 go with pages that the result observer fills from keys "001",
        // "002" and "003".
        firstSubFragment = IndexSubFragment.newInstance(createParams(1));
        secondSubFragment = IndexSubFragment.newInstance(createParams(2));
        thirdSubFragment = IndexSubFragment.newInstance(createParams(3));
        final List<Fragment> list = new ArrayList<>();
        list.add(firstSubFragment);
        list.add(secondSubFragment);
        list.add(thirdSubFragment);
        if (params.getMatchType() == 1) {
            // The fourth page, with index type 9, is built only for match type 1, matching its
            // fourth tab title and the "009" key.
            typeNineSubFragment = IndexSubFragment.newInstance(createParams(9));
            list.add(typeNineSubFragment);
        }
        IndexPagerAdapter adapter = new IndexPagerAdapter(getChildFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps all three or four pages attached. The
        // sub-fragment instances the observer writes into then stay alive while the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        viewPager.setCurrentItem(0);
        // Retry from the error placeholder reloads with the placeholder shown again.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
    }

}
