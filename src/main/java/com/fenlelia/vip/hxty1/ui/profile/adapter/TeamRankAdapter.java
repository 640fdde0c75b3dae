/*
 * Lists ranked teams in one layout, with each row showing a rank, the team's cnName and two
 * summary figures, total and playerNum.
 */
package com.fenlelia.vip.hxty1.ui.profile.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty1.ui.profile.data.MatchTeamBean;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class TeamRankAdapter extends BaseQuickAdapter<MatchTeamBean, BaseViewHolder> {

    public TeamRankAdapter() {
        super(LayoutRes2.teamRankItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchTeamBean item, int position) {
        TextView rankText = helper.getView(IdRes2.rankText);
        TextView nameText = helper.getView(IdRes2.nameText);
        MultTextView teamSummaryTexts = helper.getView(IdRes2.teamSummaryTexts);
        // Rank is position plus one, so it follows list order rather than any field; the first row
        // shows 1.
        rankText.setText(String.valueOf(position + 1));
        nameText.setText(item.cnName);
        // total is converted with String.valueOf, while playerNum is passed as it is.
        teamSummaryTexts.setTexts(String.valueOf(item.total), item.playerNum);
    }
}
