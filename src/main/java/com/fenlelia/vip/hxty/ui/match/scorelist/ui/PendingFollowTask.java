/*
 * Runs 1500 ms after login: if a logged-out follow tap parked a match in AppGlobals, it sends an
 * add-follow request through the fragment's FollowedVM, then clears the parked match.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import app.state.AppGlobals;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;

class PendingFollowTask implements Runnable {

    final BaseScoreListFragment fragment;

    PendingFollowTask(BaseScoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MatchScheduleListItemBean bean = AppGlobals.getMatchBean();
        if (bean != null) {
            fragment.followedVM.addFollowed(bean.matchId, bean.sportType, String.valueOf(bean.leagueId), bean.getMatchTime(), bean.getStatus());
            AppGlobals.setMatchBean(null);
        }

    }

}
