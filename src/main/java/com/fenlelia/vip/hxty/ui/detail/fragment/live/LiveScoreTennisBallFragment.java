/*
 * Tennis variant of the tabbed match screen. Each successful load stores the item and rebuilds up
 * to three tabs (outs, anchor, index), each gated by a PlayerFeatureFlags switch, while errors go
 * to the base class's placeholder handling.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.IndexParams;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.AnchorThisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.IndexFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.TennisMatchOutsFragment;

import app.sport.flags.PlayerFeatureFlags;

import res.StringRes;

import app.strings.StringConstants;

@Route(path = "/SCORE/LiveScoreTennisBallFragment")
public class LiveScoreTennisBallFragment extends LiveScoreBaseFragment {

    @Override
    protected void setupTabs() {
        // Clearing first keeps titles and pages aligned by index across repeated rebuilds.
        tabTitles.clear();
        tabFragments.clear();
        if (PlayerFeatureFlags.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes.matchOutsTitle));
            tabFragments.add(TennisMatchOutsFragment.newInstance(matchItem));
        }

        if (PlayerFeatureFlags.isAnchorEnabled()) {
            String m = ResourceUtils.getString(StringRes.anchorTitle);
            tabTitles.add(m);
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdInt(), anchorId));
        }

        if (PlayerFeatureFlags.isIndexEnabled()) {
            tabTitles.add(StringConstants.INDEX_TITLE);
            // Index parameters use match type 5 and the string form of matchId; the match time is
            // set only once an item exists.
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            params.setMatchType(5);
            if (matchItem != null) {
                params.setMatchTime(matchItem.matchTime);
            }
            tabFragments.add(IndexFragment.newInstance(params, matchItem));
        }
    }

    @Override
    protected void loadMatch() {
        // Requests the match through the shared view model, which publishes to
        // viewModel.matchItem, the value observed in initEvents.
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
                // Assigned before showTabs because setupTabs passes matchItem to the outs and
                // index pages.
                matchItem = data;
                showTabs();
            }
        });
    }
}
