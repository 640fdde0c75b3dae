/*
 * Shows search results in four tabs, each a HotSearchResultSortFragment page. A sticky observer on
 * "KEY_MATCH_SEARCH_EVENT" calls searchMatches for each non-empty term, including one posted
 * before this fragment existed. matchScoreResult then fills allMatches, splitByStatus partitions
 * it by match status, and dispatchToSortFragments pushes each list to its page. Errors and empty
 * results empty every list and show a placeholder message. viewModel must be set in onPrepareData
 * before initEvents runs.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class HotSearchResultFragment extends BaseFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * allMatches holds the full result; splitByStatus fills the three status lists from it, and
     * all four instances are handed to the pages.
     */
    private List<HotMatchScoreBean> allMatches = new ArrayList<>();
    private List<HotMatchScoreBean> notStartedMatches = new ArrayList<>();
    private List<HotMatchScoreBean> ongoingMatches = new ArrayList<>();
    private List<HotMatchScoreBean> finishedMatches = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private MatchHotVM viewModel;
    private HomePlaceholderView placeholderView;

    public static HotSearchResultFragment newInstance() {
        return new HotSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_search_result;
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);
        placeholderView = (HomePlaceholderView) findView(IdRes2.placeholder_view);
        // Titles are paired with pages by index.
        tabTitles.add("全部");
        tabTitles.add("进行中");
        tabTitles.add("未开始");
        tabTitles.add("已结束");
        tabFragments.add(HotSearchResultSortFragment.newInstance());
        tabFragments.add(HotSearchResultSortFragment.newInstance());
        tabFragments.add(HotSearchResultSortFragment.newInstance());
        tabFragments.add(HotSearchResultSortFragment.newInstance());
        CommonFragmentStateAdapter tabAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), tabFragments);
        // A limit equal to the page count keeps all four pages alive, so each can take
        // updateMatchList while off screen.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        viewModel.matchScoreResult.observe(this, new LiveDataObserver<List<HotMatchScoreBean>>() {
            @Override
            public void onError(int errorState, String msg) {
                // Failure empties every list, sends the message to all pages and shows it, or a
                // default text if it is empty.
                showPlaceholderContent();
                dispatchToSortFragments(true, msg);
                showPlaceholderError(TextUtils.isEmpty(msg) ? "未搜索到相关内容" : msg);
            }

            @Override
            public void onSuccess(List<HotMatchScoreBean> data) {
                showPlaceholderContent();
                // A null or zero-size result is handled like a search with no matches.
                if (data == null || data.size() == 0) {
                    dispatchToSortFragments(true, "");
                    showPlaceholderError("未搜索到相关内容");
                } else {
                    // The previous result is replaced, not appended to.
                    hidePlaceholder();
                    allMatches.clear();
                    allMatches.addAll(data);
                    // Must run after allMatches is filled and before dispatch, since the pages
                    // read the split lists.
                    splitByStatus();
                    dispatchToSortFragments(false, "");
                }
            }
        });
        // observeSticky also delivers the last event posted, so the term BV posted just before
        // creating this fragment still triggers a search.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT",HotSearch.class)
                .observeSticky(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch hotSearch) {
                        if (hotSearch==null||TextUtils.isEmpty(hotSearch.getName())){
                            return;
                        }
                        // The default placeholder shows while the search is in flight.
                        showPlaceholderDefault();
                        viewModel.searchMatches(hotSearch.getName());
                    }
                });
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel2(MatchHotVM.class);
    }

    /**
     * Observers are bound to this fragment's lifecycle, so no result callbacks arrive after the
     * lists are nulled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        allMatches.clear();
        ongoingMatches.clear();
        finishedMatches.clear();
        notStartedMatches.clear();
        allMatches = null;
        ongoingMatches = null;
        finishedMatches = null;
        notStartedMatches = null;
    }

    /**
     * Status 1 goes to ongoing, 2 to not started and 3 to finished; null entries, entries without
     * a match and other statuses stay only in allMatches. E.g. statuses [1,3,7,2] put one entry in
     * each status list and the 7 only under all.
     */
    private void splitByStatus() {
        ongoingMatches.clear();
        finishedMatches.clear();
        notStartedMatches.clear();
        for (int i = 0; i < allMatches.size(); i++) {
            HotMatchScoreBean scoreBean = allMatches.get(i);
            if (scoreBean == null || scoreBean.getMatch() == null) continue;
            switch (scoreBean.getMatch().status) {
                case 1:
                    ongoingMatches.add(scoreBean);
                    break;
                case 3:
                    finishedMatches.add(scoreBean);
                    break;
                case 2:
                    notStartedMatches.add(scoreBean);
                    break;
            }
        }
    }

    /**
     * Always returns to the first tab. With clearFlag set, every list is emptied first, so each
     * page gets an empty list plus msg; the same list instances are passed on every call.
     */
    private void dispatchToSortFragments(boolean clearFlag, String msg) {
        tabLayout.setCurrentTab(0);
        if (clearFlag) {
            allMatches.clear();
            ongoingMatches.clear();
            finishedMatches.clear();
            notStartedMatches.clear();
        }
        ((HotSearchResultSortFragment) tabFragments.get(0)).updateMatchList(allMatches, msg);
        ((HotSearchResultSortFragment) tabFragments.get(1)).updateMatchList(notStartedMatches, msg);
        ((HotSearchResultSortFragment) tabFragments.get(2)).updateMatchList(ongoingMatches, msg);
        ((HotSearchResultSortFragment) tabFragments.get(3)).updateMatchList(finishedMatches, msg);
    }
}
