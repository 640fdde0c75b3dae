/*
 * Binds share items to the item_share layout for the football battle share grid. Each row is
 * registered for child clicks, request code 6 gets the battle-array icon and title, and the last
 * item gets a 20dp bottom margin.
 */
package com.fenlelia.vip.common.sharesdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import constants.AppConstants;

import density.DensityUtil;

import share.ShareResult;

public class FootballBattleShareAdapter  extends BaseQuickAdapter<ShareResult, BaseViewHolder> {
    public FootballBattleShareAdapter(@Nullable List<ShareResult> data) {
        super(LayoutRes2.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareResult item, int position) {
        // A null item binds nothing, not even the click registration.
        if (item == null) {
            return;
        }

        int requestCode = item.getRequestCode();
        ImageView iconView = (ImageView) helper.getView(IdRes2.iv_share_icon);
        TextView titleView = (TextView) helper.getView(IdRes2.tv_share_title);
        helper.addOnClickListener(IdRes2.ll_share_item);

        // Other codes leave the icon and title as inflated, or as a recycled view left them.
        if (requestCode == 6) {
            iconView.setBackgroundResource(DrawableIds.icon_share_battle_array);
            titleView.setText(AppConstants.SHARE_BATTLE_ARRAY);
        }

        View closeButton = helper.getView(IdRes2.ll_share_item);
        // The cast requires the row to be the item's root view, whose params come from
        // RecyclerView.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) closeButton.getLayoutParams();

        // Both branches set the margin because views are recycled; with one item, position 0
        // equals getItemCount() - 1, so that item gets 20dp.
        if (position == getItemCount() - 1) {
            lp.bottomMargin = DensityUtil.dp2px(20.0F);
        } else {
            lp.bottomMargin = 0;
        }
    }
}
