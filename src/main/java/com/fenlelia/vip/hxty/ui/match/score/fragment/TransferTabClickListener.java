/*
 * Click listener set on the lineup section's summary text. It looks up the fragment's activity at
 * tap time, so it acts on whichever activity hosts the fragment when tapped.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.view.View;

import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;

/**
 * Switches the host pager to page 3. The host must be a DrameLixTeamDetailActivity.
 */
class TransferTabClickListener implements View.OnClickListener {

    final DrameLixTeamDetailInfoFragment fragment;

    TransferTabClickListener(DrameLixTeamDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DrameLixTeamDetailActivity parent = (DrameLixTeamDetailActivity) fragment.getActivity();
        parent.viewPager.setCurrentItem(3);
    }
}
