/*
 * Loads the standings groups of one season through DrameLixIntegralVM, builds a row of group tabs
 * from them, and shows one child fragment per group in the container: a
 * DrameLixIntegralFragmentNewSub list, or a DrameLixIntegralFragmentNewTaoTai view when the
 * group's promotionFlag is set. The season id comes from the host activity at pre-init, or later
 * from season-select events on LiveEventBus, and every load or refresh goes through
 * loadIntegralTabs, whose integralTabLive result rebuilds the tabs. The float tab reloads the
 * current Sub child with a type code, and scroll-view touches hide it while moving. Child
 * fragments stay in the child fragment manager, tagged by group name, and are hidden or shown
 * rather than replaced.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.common.TouchFeedback;

import density.DensityUtils;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.support2.ScreenUtil;

import app.util.DebouncedClickListener;
import app.util.ViewFadeUtils;

import com.fenlelia.vip.baselib.api.data.HidePageLoading;
import com.fenlelia.vip.baselib.api.data.IntegralTabBean;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.fenlelia.vip.hxty.ui.match.widget.MatchFloatTab;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Kept state: seasonId selects what loadIntegralTabs fetches, tabType is the float-tab type passed
 * on tab clicks, and currentFragment is the child currently shown.
 */
public class DrameLixIntegralFragmentNew extends BaseRefreshIntervalFragment {
    protected LifecycleHandler lifecycleHandler;
    private DrameLixIntegralVM viewModel;

    private String seasonId;
    private String recentlySeasonId;
    private int tabType = 1;
    private int sportType = 1;

    private MatchFloatTab floatTab;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private LinearLayout tabLayout;
    private FrameLayout fragmentContainer;

    private boolean isSubMode = false;
    private Fragment currentFragment;

    private PlaceholderView placeholderView;

    /**
     * The empty public constructor lets the framework re-create the fragment; arguments travel
     * only through the Bundle from newInstance.
     */
    public DrameLixIntegralFragmentNew() {
    }

    /**
     * Arguments are read back in onPreInit under the same keys; seasonId is not passed here but
     * taken from DrameLixDetailActivity.
     */
    public static DrameLixIntegralFragmentNew newInstance(int sportType, String recentlySeasonId) {
        DrameLixIntegralFragmentNew drameLixIntegralFragment = new DrameLixIntegralFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        bundle.putString("recentlySeasonId", recentlySeasonId);
        drameLixIntegralFragment.setArguments(bundle);
        return drameLixIntegralFragment;
    }

    /**
     * Shows the child for one group, reusing an existing child with that tag or adding a new one,
     * then hides the previous child and shows this one in a single transaction.
     */
    private void switchTabFragment(String groupId, String groupName, int type, boolean isTaoTai) {
        // isSubMode is read by the scroll-view touch listener, so the float tab fades back in only
        // while a Sub child is shown.
        isSubMode = !isTaoTai;
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Children are found by group name, so two groups with the same name share one fragment
        // instance.
        Fragment target = manager.findFragmentByTag(groupName);
        if (!isTaoTai) {
            if (target != null) {
                DrameLixIntegralFragmentNewSub fragment = ((DrameLixIntegralFragmentNewSub) target);
                // A reused child gets the new ids and reloads at once; a new child loads through
                // its own lifecycle from its arguments.
                fragment.updateArgs(groupId, seasonId, type, sportType);
                fragment.initData();
            } else {
                target = DrameLixIntegralFragmentNewSub.newInstance(groupId, seasonId, recentlySeasonId, type, groupName, sportType);
                transaction.add(IdRes2.integral_container, target, groupName);
            }
        } else {
            // The float tab only drives Sub children, so it is hidden when a TaoTai child is
            // shown.
            floatTab.setVisibility(View.GONE);
            if (target != null) {
                DrameLixIntegralFragmentNewTaoTai fragment = (DrameLixIntegralFragmentNewTaoTai) target;
                fragment.setParams(groupId, seasonId, type, sportType);
                fragment.initData();
            } else {
                target = DrameLixIntegralFragmentNewTaoTai.newInstance(groupId, seasonId, recentlySeasonId, type, groupName, sportType);
                transaction.add(IdRes2.integral_container, target, groupName);
            }
        }
        // On the first switch there is no previous child to hide; after that the old child stays
        // added but hidden.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(target);
        currentFragment = target;
        // Allowing state loss lets a switch triggered by a late data callback commit without
        // throwing after the fragment's state is saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fades the float tab in over 50 ms; the touch listener calls it on release in sub mode.
     */
    private void hideFloatTab() {
        if (floatTab != null) {
            ViewFadeUtils.fadeIn(floatTab, 50L);
        }
    }

    /**
     * Rebuilds the tab row from the loaded groups and immediately shows the first group; a null or
     * empty list hides both tab rows and shows a placeholder error.
     */
    private void showTabs(final List<IntegralTabBean> tabs) {
        if (tabs != null && tabs.size() > 0) {
            // Clearing the old tab views first keeps repeated loads from stacking duplicate tabs.
            tabLayout.removeAllViews();
            int totalNum = tabs.size();
            // With one group there is nothing to pick, so the row is hidden and that group is
            // shown with type 1.
            if (totalNum == 1) {
                tabLayout.setVisibility(View.GONE);
                switchTabFragment(tabs.get(0).getGroupId(), tabs.get(0).getGroupName(), 1, tabs.get(0).promotionFlag);
                return;
            }
            int screenWidth = ScreenUtil.getScreenWidth();

            for (int i = 0; i < totalNum; i++) {
                final int index = i;
                View child = LayoutInflater.from(getContext()).inflate(LayoutRes2.item_integral_tab, null);
                ((TextView) child).setText(tabs.get(index).getGroupName());
                if (i == 0) {
                    ((TextView) child).setSelected(true);
                    // Building the row also switches to the first group, using type 1 rather than
                    // the current tabType.
                    switchTabFragment(tabs.get(index).getGroupId(), tabs.get(index).getGroupName(), 1, tabs.get(index).promotionFlag);
                } else {
                    ((TextView) child).setSelected(false);
                }
                ViewGroup.LayoutParams params;
                // Up to four tabs share the screen width: for a 1080 px screen and 3 tabs at 3x
                // density, each is 1080/3 − 48 = 312 px wide; five or more tabs get a fixed 100 dp
                // each.
                if (totalNum <= 4) {
                    params = new LinearLayout.LayoutParams(screenWidth / totalNum - DensityUtils.dp(16.0F), DensityUtils.dp(32.0F));
                } else {
                    params = new LinearLayout.LayoutParams(DensityUtils.dp(100.0F), DensityUtils.dp(32.0F));
                }
                ((LinearLayout.LayoutParams) params).leftMargin = DensityUtils.dp(12.0F);
                // Only the last tab gets a right margin, so the row ends with the same 12 dp gap
                // it starts with.
                if (index == totalNum - 1) {
                    ((LinearLayout.LayoutParams) params).rightMargin = DensityUtils.dp(12.0F);
                }
                child.setLayoutParams(params);
                tabLayout.addView(child);
                child.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        TouchFeedback.INSTANCE.vibrate();
                        // A click passes the current float-tab tabType, then moves the selected
                        // state to this tab.
                        switchTabFragment(tabs.get(index).getGroupId(), tabs.get(index).getGroupName(), tabType, tabs.get(index).promotionFlag);
                        selectTab(index);
                    }
                });
            }
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            floatTab.setVisibility(View.GONE);
            showPlaceholderError("暂无数据");
        }
    }

    /**
     * Marks only the tab at selectIndex as selected; the cast relies on every child of tabLayout
     * being an inflated TextView tab item.
     */
    private void selectTab(int selectIndex) {
        if (tabLayout != null && tabLayout.getChildCount() > 0) {
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                TextView child = (TextView) tabLayout.getChildAt(i);
                if (i == selectIndex) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Loading state is cleared before branching, so both success and failure end with the
        // dialog hidden.
        viewModel.integralTabLive.observe(this, new Observer<LiveDataResult<List<IntegralTabBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<IntegralTabBean>> listLiveDataResult) {
                hideLoadingDialog();
                showPlaceholderContent();
                if (listLiveDataResult != null && listLiveDataResult.getData() != null) {
                    List<IntegralTabBean> tabList = listLiveDataResult.getData();
                    showTabs(tabList);
                } else {
                    if (listLiveDataResult != null) {
                        showPlaceholderError(listLiveDataResult.getErrorMsg());
                    } else {
                        showPlaceholderErrorDefault();
                    }
                    // On failure no group can be shown, so both tab rows are hidden and only the
                    // placeholder error remains.
                    tabLayout.setVisibility(View.GONE);
                    floatTab.setVisibility(View.GONE);
                }

            }
        });

        // Maps the float tab's MatchEnum code to tabType (1–5 for football, 10–12 for basketball)
        // and reloads the current child, cast to the Sub fragment, with it; an unknown code
        // reloads with the previous tabType.
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String tabName, int type) {
                if (type == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    tabType = 1;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    tabType = 2;
                } else if (type == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    tabType = 3;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    tabType = 4;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    tabType = 5;
                } else if (type == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    tabType = 10;
                } else if (type == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    tabType = 11;
                } else if (type == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    tabType = 12;
                } else {
                    ((DrameLixIntegralFragmentNewSub) currentFragment).reloadWithType(tabType);
                    return;
                }
                ((DrameLixIntegralFragmentNewSub) currentFragment).reloadWithType(tabType);
            }
        });

        // Sub children post this event when scores arrive, which clears the loading state shown
        // while they load.
        LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).observe(this, new Observer<HidePageLoading>() {
            @Override
            public void onChanged(HidePageLoading hidePageLoading) {
                hideLoadingDialog();
                showPlaceholderContent();
            }
        });

        // A season pick from elsewhere replaces seasonId and reloads the groups; a null event or
        // empty season id is ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class)
                .observe(this, new Observer<DrameLixSeason>() {
                    @Override
                    public void onChanged(DrameLixSeason drameLixSeason) {

                        if (drameLixSeason != null && !TextUtils.isEmpty(drameLixSeason.getSeasonId())) {
                            seasonId = drameLixSeason.getSeasonId();

                            // Only a pick that carries this tab's name resets the placeholder to
                            // its loading state; the groups reload in either case.
                            if ("积分".equals(drameLixSeason.getTabName())) {
                                showPlaceholderDefault();
                            }
                            viewModel.loadIntegralTabs(seasonId);
                        }
                    }
                });
    }

    /**
     * Pull-to-refresh reloads only the group list; the shown child is refreshed when showTabs
     * switches to the first group again.
     */
    @Override
    protected void onRefresh() {
        viewModel.loadIntegralTabs(seasonId);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Missing arguments keep the defaults, sportType 1 and a null recentlySeasonId. seasonId stays
     * null unless the host is DrameLixDetailActivity.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
            recentlySeasonId = getArguments().getString("recentlySeasonId");
        }
        if (getActivity() instanceof DrameLixDetailActivity) {
            seasonId = ((DrameLixDetailActivity) getActivity()).getSeasonId();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_integral_new;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Puts the placeholder in its loading state before requesting the groups; seasonId may still
     * be null if the host was not DrameLixDetailActivity.
     */
    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.loadIntegralTabs(seasonId);
    }

    @Override
    public void onPrepareData() {
        // initEvents, initData and onRefresh all dereference viewModel, so it has to be created
        // before they run.
        viewModel = getViewModel2(DrameLixIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewOrNull(IdRes2.integral_refresh_layout);
        refreshLayout.setRefreshHeader(createHeader());
        scrollView = findViewOrNull(IdRes2.integral_scroll_view);
        tabLayout = findViewOrNull(IdRes2.integral_tab_layout);
        fragmentContainer = findViewOrNull(IdRes2.integral_container);
        placeholderView = findViewOrNull(IdRes2.integral_placeholder);

        floatTab = findViewOrNull(IdRes2.integral_float_tab);
        floatTab.setSportType(sportType);

        // The listener returns false, so the scroll view still handles every touch; it only
        // toggles the float tab.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isSubMode) {
                            hideFloatTab();
                        }
                        break;
                    // The float tab is hidden while the content scrolls, so it never covers moving
                    // rows.
                    case MotionEvent.ACTION_MOVE:
                        floatTab.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_SCROLL:
                        floatTab.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });

        // Load-more is disabled, so pull-to-refresh is the only gesture that triggers onRefresh.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void onViewClicked(View v) {
    }


}
