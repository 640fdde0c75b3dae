/*
 * Binds Dota team participation rows, each showing a team's logo, name, pick and ban counts, win
 * rate and KDA. A title row is told apart by the AppCounters.retryLimit view type. Team rows
 * alternate between two background colors by the item's color index.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.dota.DotaTeamBattle;

import app.config2.AppCounters;
import app.res2.ViewIds;
import app.strings.StringConstants;
import app.util.ImageLoader;

/**
 * @desc Dota战队参战 logo、name、pick、ban
 */
public class DotaTeamRcvAdapter extends BaseMultiItemQuickAdapter<DotaTeamBattle, BaseViewHolder> {

    /**
     * This field is never assigned. The logo load below uses the base adapter's mContext instead.
     */
    private Context context;

    protected DotaTeamRcvAdapter() {
        // The adapter is constructed with null data and registers no item types in this
        // constructor.
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaTeamBattle item, int position) {
        if (item == null) {
            return;
        }
        // Only retryLimit marks a title row, and every other view type is bound as a team row.
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindTitleRow(helper, item);
        } else {
            bindTeamRow(helper, item);
        }
    }

    private void bindTitleRow(BaseViewHolder helper, DotaTeamBattle item) {
        helper.setText(ViewIds.judgeDetailTitle, item.getTitle())
            .setText(ViewIds.txt_score, StringConstants.text139);
    }

    private void bindTeamRow(BaseViewHolder helper, DotaTeamBattle item) {
        // Background is set on both branches because a recycled holder would otherwise keep the
        // other color. An even index such as 0 or 2 gets 0xFFF8FAFD, and an odd one gets white.
        if (item.getItemColorIndex() % 2 == 0) {
            helper.itemView.setBackgroundColor(0xFFF8FAFD);
        } else {
            helper.itemView.setBackgroundColor(0xFFffffff);
        }
        ImageLoader.displayPlaceholderAvatar(mContext, item.getLogo(),
            helper.getView(ViewIds.iv_home_logo));
        helper.setText(ViewIds.data_total_sort, item.getName())
            .setText(ViewIds.tv_sort, item.getPick())
            .setText(ViewIds.txt_refresh, item.getBan())
            .setText(ViewIds.tv_win_rate, item.getWRate())
            .setText(ViewIds.tv_rating_score, item.getKda());
    }
}
