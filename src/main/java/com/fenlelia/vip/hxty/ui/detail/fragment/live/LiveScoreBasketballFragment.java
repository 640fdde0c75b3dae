/*
 * Basketball variant of the tabbed match screen, driven by the same load-then-showTabs cycle as
 * its base class. Tabs come in a fixed order (outs, anchor, player stats, analysis, material), and
 * each is gated by a feature flag. The player-stats tab also needs a loaded item whose
 * getHasPlayerStat is "1", so the number of tabs can change between loads.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.live;

import router.Router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.AnchorThisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.BasketballAnalysisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import com.fenlelia.vip.hxty1.data.MaterialParams;

import app.sport.flags.ExtendedFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;

import res.StringRes;

@Route(path = "/SCORE/LiveScoreBasketballFragment")
public class LiveScoreBasketballFragment extends LiveScoreBaseFragment {


    @Override
    protected void setupTabs() {
        tabTitles.clear();
        tabFragments.clear();
        if (ExtendedFeatureFlags.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes.matchOutsTitle));
            tabFragments.add(BasketballMatchOutsLiveFragment.newInstance(matchItem));
        }

        if (ExtendedFeatureFlags.isAnchorEnabled()) {
            // 直播选项卡
            tabTitles.add("直播");
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdInt(), anchorId));
        }

        if (ExtendedFeatureFlags.isBattleArrayEnabled()) {
            // 阵容选项卡
            if (matchItem != null && "1".equals(matchItem.getHasPlayerStat())) {
                tabTitles.add(ResourceUtils.getString(StringRes.playerStatTitle));
                tabFragments.add(BasketballMatchBattleArrayFragment.newInstance(matchItem));
            }
        }

        if (ExtendedFeatureFlags.isAnalysisEnabled()) {
            // 析选项卡
            tabTitles.add(ResourceUtils.getString(StringRes.analysisTitle));
            tabFragments.add(BasketballAnalysisFragment.newInstance(matchItem));
        }

        if (ScoreFeatureFlags.isMaterialEnabled()){
            // A missing item gives a match time of 0 rather than an exception, so the material tab
            // can still be built.
            long matchTime = matchItem != null ? matchItem.getMatchTime() : 0;
            String m = "有料";
            tabTitles.add(m);

            // The material page comes from the router path, with sport type "2" and the id and
            // time passed as strings inside a serializable params object; the result is cast to
            // BaseFragment, so the route must resolve to one.
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(""+getMatchIdInt());
            materialParams.setSportType("2");
            materialParams.setMatchTime(""+matchTime);
            Object navigation = Router.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params",materialParams)
                    .navigation();
            tabFragments.add((BaseFragment) navigation);
        }
    }

    @Override
    protected void loadMatch() {
        viewModel.loadMatchItem(getMatchIdInt());
    }

    @Override
    protected void initEvents() {
        viewModel.matchItem.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int code, String errMsg) {
                // Failures go to the base class, which resets the placeholder using the code and
                // message.
                onLoadResult(code, errMsg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                // The item is stored before showTabs so that setupTabs sees the new item when it
                // decides on the player-stat tab and builds the pages.
                matchItem = data;
                showTabs();
            }
        });
    }

}
