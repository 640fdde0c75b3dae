/*
 * Football variant of the tabbed match screen. Loading, error handling and tab binding follow the
 * base class, and setupTabs picks pages from ScoreFeatureFlags in the order outs, anchor, lineup,
 * analysis, tips, material. Lineup needs a loaded item whose getHasLineup is "1" or "2", and tips
 * need isLiveState, so which tabs appear depends on both the flags and the match data. initEvents
 * attaches a page-change listener next to the match observer.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.live;

import router.Router;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.AnchorThisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.FootballAnalysisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.FootballMatchOutsFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.MatchTipsFragment;
import com.fenlelia.vip.hxty1.data.MaterialParams;

import app.sport.flags.ScoreFeatureFlags;

import res.StringRes;

@Route(path = "/SCORE/LiveScoreFootballFragment")
public class LiveScoreFootballFragment extends LiveScoreBaseFragment {

    @Override
    protected void setupTabs() {
        // Both lists are cleared on every rebuild so that repeated successful loads don't add
        // duplicate titles and pages.
        tabTitles.clear();
        tabFragments.clear();
        if (ScoreFeatureFlags.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes.matchOutsTitle));
            tabFragments.add(FootballMatchOutsFragment.newInstance(matchItem));
        }

        if (ScoreFeatureFlags.isAnchorEnabled()) {
            // 直播选项卡
            tabTitles.add("直播");
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdInt(), anchorId));
        }

        if (ScoreFeatureFlags.isLineupEnabled()) {
            // 阵容选项卡
            if (matchItem != null
                    && ("1".equals(matchItem.getHasLineup()) || "2".equals(matchItem.getHasLineup()))) {
                tabTitles.add(ResourceUtils.getString(StringRes.lineupTitle));
                tabFragments.add(FootballMatchBattleArrayFragment.newInstance(matchItem, 1));
            }
        }

        if (ScoreFeatureFlags.isAnalysisEnabled()) {
            // 析选项卡
            tabTitles.add(ResourceUtils.getString(StringRes.analysisTitle));
            tabFragments.add(FootballAnalysisFragment.newInstance(matchItem));
        }

        // Tips are added only while liveState equals 1, and the team names passed in are read from
        // the loaded item.
        if (ScoreFeatureFlags.isTipsEnabled() && isLiveState()) {
            // 情报选项卡
            tabTitles.add(ResourceUtils.getString(StringRes.matchTipsTitle));
            tabFragments.add(MatchTipsFragment.newInstance(getMatchIdInt(), matchItem.getHostTeamName(), matchItem.getGuestTeamName()));
        }

        if (ScoreFeatureFlags.isMaterialEnabled()){
            String m = "有料";
            tabTitles.add(m);

            // Sport type "1" is passed for this screen, and the id and match time are turned into
            // strings before the routed page is created and cast to BaseFragment.
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(""+getMatchIdInt());
            materialParams.setSportType("1");
            materialParams.setMatchTime(""+matchItem.getMatchTime());
            Object navigation = Router.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params",materialParams)
                    .navigation();
            tabFragments.add((BaseFragment) navigation);
        }
    }

    @Override
    protected void loadMatch() {
        // Reloads by numeric id; an id that can't be parsed is requested as 0 through
        // getMatchIdInt.
        viewModel.loadMatchItem(getMatchIdInt());
    }

    @Override
    protected void initEvents() {
        viewModel.matchItem.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int code, String errMsg) {
                onLoadResult(code, errMsg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                // The item is stored before showTabs so that the lineup, tips and material choices
                // in setupTabs read the new item.
                matchItem = data;
                showTabs();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
