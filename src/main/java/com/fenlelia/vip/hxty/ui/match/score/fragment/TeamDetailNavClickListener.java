/*
 * Click listener for the transfer summary that opens the '/SCORE/CCC' team page with teamId,
 * sportId and the logo URL from the view model's base info. It reads the fragment's fields when
 * tapped and does nothing while the logo URL is empty.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import router.Router;

import android.text.TextUtils;
import android.view.View;

class TeamDetailNavClickListener implements View.OnClickListener {

    final DrameLixTeamDetailInfoFragment fragment;

    TeamDetailNavClickListener(DrameLixTeamDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.viewModel.baseInfo != null && !TextUtils.isEmpty(fragment.viewModel.baseInfo.getData().getLogoUrl())) {
            Router.getInstance().build("/SCORE/CCC")
                    .withSerializable("teamId", fragment.teamId)
                    .withSerializable("logo", fragment.viewModel.baseInfo.getData().getLogoUrl())
                    .withSerializable("sportId", fragment.sportId)
                    .navigation(fragment.getContext());
        }
    }
}
