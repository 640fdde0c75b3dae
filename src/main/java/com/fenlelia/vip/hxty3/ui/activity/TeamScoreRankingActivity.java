/*
 * Shows team score rankings with one tab per game whose feature flag is on. Each tab is a ranking
 * fragment created with that game's code. findViews looks up the pager and tab layout and then
 * builds the tabs, and the back icon finishes the activity. The view model, presenter and event
 * hooks are left empty.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty3.base.BaseESportsActivity;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.CompetitionTeamScoreRankingFragment;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.sport.flags.MatchFeatureFlags;

@Route(path = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY")
public class TeamScoreRankingActivity extends BaseESportsActivity {

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    /**
     * Filled once by initTabs and then converted to the tab layout's title array; calling initTabs
     * again would append duplicate titles.
     */
    private final List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_team_score_ranking;
    }

    @Override
    protected void applyImmersionBar() {
        //创建并配置ImmersionBar
        ImmersionBar.with(this).statusBarDarkFont(false)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(this.getNavigationBarColorRes())
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onPostPresenterInit() {
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {

        viewPager = (NoScrollViewPager) findView(ViewIds.vp_rank);
        tabLayout = (SlidingTabLayout) findView(ViewIds.tab_rank);
        initTabs();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData2() {
        findViewById(ViewIds.iv_rank_back).setOnClickListener(this::onBackClick);
    }

    /**
     * The block order sets the tab order DOTA, CS, LOL, KOG, whatever the flag numbers are. For
     * example, with only flags 15 and 17 on, CS is at index 0 and KOG at index 1.
     */
    private void initTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        if (MatchFeatureFlags.isMatchFeature16()) {
            tabTitles.add(MatchEnum.DOTA.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.DOTA.code));
        }
        if (MatchFeatureFlags.isMatchFeature15()) {
            tabTitles.add(MatchEnum.CS.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.CS.code));
        }
        if (MatchFeatureFlags.isMatchFeature18()) {
            tabTitles.add(MatchEnum.LOL.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.LOL.code));
        }
        if (MatchFeatureFlags.isMatchFeature17()) {
            tabTitles.add(MatchEnum.KOG.desc);
            fragmentList.add(CompetitionTeamScoreRankingFragment.newInstance(MatchEnum.KOG.code));
        }
        // With no flag on, the method returns before any adapter is set, so the pager stays empty.
        // The size check requires titles and fragments to pair one to one.
        if (tabTitles.isEmpty() ||
                fragmentList.isEmpty() ||
                tabTitles.size() != fragmentList.size()) {
            return;
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragmentList));
        // The offscreen limit equals the page count, so every ranking fragment stays alive.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
    }

    private void onBackClick(View view) {
        finish();
    }
}
