/*
 * Shows a two-page comparison pager for one match, with a sliding tab strip over it. The static
 * factory turns a MatchItemBean into a MatchTeamInfo and stores it in the arguments. onPreInit
 * reads it back, and initViews builds the two child fragments from it and wires them to the tabs.
 * The fragment list and the title list are paired by index, so both must keep the same order and
 * length.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.data.MatchItemBean;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

public class BasketballAnalysisFragment extends BaseRefreshFragment {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * Match and team fields shared with both child pages; onPreInit sets it and falls back to an
     * empty instance, so it is not null after that point.
     */
    private MatchTeamInfo teamInfo;

    /**
     * 这里是对比分析Item
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(BBBasicAnaFragment.newInstance(teamInfo));
        fragments.add(BBProAnaFragment.newInstance(teamInfo));
        return fragments;
    }

    /**
     * 这里是对比分析Tab
     */
    private List<String> createTitles() {
        List<String> mTitles = new ArrayList<>(2);
        mTitles.add(ResourceUtils.getString(StringRes2.n4));
        mTitles.add(ResourceUtils.getString(StringRes2.nk));
        return mTitles;
    }

    /**
     * Returns null when item is null, so callers must check before adding the fragment. The match
     * id is converted to a String, while the other fields are copied as they are.
     */
    public static BasketballAnalysisFragment newInstance(MatchItemBean item) {
        if(item == null) return null;
        MatchTeamInfo info=new MatchTeamInfo();

        info.setMatchId(String.valueOf(item.getMatchId()));
        info.setLeagueId(item.getLeagueId());
        info.setAsiaRate(item.getAsiaRate());
        info.setHostTeamId(item.getHostTeamId());
        info.setHostTeamName(item.getHostTeamName());
        info.setHostTeamLogo(item.getHostTeamLogo());
        info.setGuestTeamId(item.getGuestTeamId());
        info.setGuestTeamName(item.getGuestTeamName());
        info.setGuestTeamLogo(item.getGuestTeamLogo());
        BasketballAnalysisFragment fragment = new BasketballAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Read back under the same "data" key that newInstance writes.
        teamInfo = (MatchTeamInfo) getArguments().get("data");
        if (null == teamInfo) {
            teamInfo = new MatchTeamInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.ms2;
    }

    @Override
    protected void initData() {}

    @Override
    protected void initViews() {
        tabLayout = findView(IdRes2.lup);
        viewPager = findView(IdRes2.lk);
        List<Fragment> mFragments = createFragments();
        List<String> mTitles = createTitles();
        BaseFragmentStateAdapter mAddapter = new BaseFragmentStateAdapter(getChildFragmentManager(),mFragments);
        viewPager.setAdapter(mAddapter);
        // Setting the limit to the page count (2 here) keeps every page retained, so switching
        // tabs does not rebuild a child page.
        viewPager.setOffscreenPageLimit(mAddapter.getCount());
        tabLayout.setViewPager(viewPager, mTitles.toArray(new String[0]));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a different tab only gives haptic feedback, and reselecting the
                // current tab does nothing.
                TouchFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initEvents() {}


    @Override
    protected void onViewClicked(View view) {

    }
}
