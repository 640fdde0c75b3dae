/*
 * Baseball variant of the tabbed match screen. It loads the match by its numeric id, and on
 * success it stores the item and rebuilds tabs for outs, anchor and index, each shown only when
 * its BasicFeatureFlags switch is on.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.IndexParams;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.AnchorThisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.BaseballMatchOutsFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.IndexFragment;

import app.sport.flags.BasicFeatureFlags;

import res.StringRes;

import app.strings.StringConstants;

@Route(path = "/SCORE/LiveScoreBaseballFragment")
public class LiveScoreBaseballFragment extends LiveScoreBaseFragment {

    @Override
    protected void setupTabs() {
        // Both lists are cleared first because showTabs runs again on every successful load, and
        // leftover entries would shift titles against pages.
        tabTitles.clear();
        tabFragments.clear();
        if (BasicFeatureFlags.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes.matchOutsTitle));
            tabFragments.add(BaseballMatchOutsFragment.newInstance(matchItem));
        }

        if (BasicFeatureFlags.isAnchorEnabled()) {
            tabTitles.add("直播");
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdInt(), anchorId));
        }

        if (BasicFeatureFlags.isIndexEnabled()) {
            tabTitles.add(StringConstants.INDEX_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // Index parameters carry match type 3 here; the match time is filled in only when an
            // item has been loaded.
            params.setMatchType(3);
            if (matchItem != null) {
                params.setMatchTime(matchItem.matchTime);
            }
            tabFragments.add(IndexFragment.newInstance(params, matchItem));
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
                onLoadResult(code, errMsg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                // The item must be stored before showTabs, because setupTabs reads matchItem to
                // build each page.
                matchItem = data;
                showTabs();
            }
        });
    }
}
