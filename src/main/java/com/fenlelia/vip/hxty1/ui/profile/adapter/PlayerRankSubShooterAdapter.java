/*
 * Lists ranked players from MatchPlayerBean items in one layout. Each row shows a rank, name, team
 * and two figures: appearances plus either goals or assists, chosen by the statType field.
 */
package com.fenlelia.vip.hxty1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty1.ui.profile.data.MatchPlayerBean;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class PlayerRankSubShooterAdapter extends BaseQuickAdapter<MatchPlayerBean, BaseViewHolder> {
    private String statType; //排行数据类型，"1" 为进球，其余为助攻

    public PlayerRankSubShooterAdapter() {
        super(LayoutRes2.shooterItem);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchPlayerBean matchTeamBean, int i) {
        MultTextView rankStatTexts = baseViewHolder.getView(IdRes2.rankStatTexts);
        // Rank comes from the adapter position, not from the bean, so row order alone sets it;
        // position 0 shows 1.
        baseViewHolder.setText(IdRes2.rankText, String.valueOf(i + 1));
        baseViewHolder.setText(IdRes2.nameText, matchTeamBean.playerName);
        baseViewHolder.setText(IdRes2.teamNameText, matchTeamBean.teamName);
        // Because equalsIgnoreCase is called on the literal, a null statType takes the assist
        // branch.
        if("1".equalsIgnoreCase(this.statType)) {
            rankStatTexts.setTexts(String.valueOf(matchTeamBean.presence), String.valueOf(matchTeamBean.goals));
        } else {
            rankStatTexts.setTexts(String.valueOf(matchTeamBean.presence), String.valueOf(matchTeamBean.assist));
        }
    }
}
