/*
 * Binds share items to the item_share layout for the info share grid. Request code 7 gets the
 * copy-link title and icon, code 11 the share-more pair, and any other code the zone pair. Each
 * row is registered for child clicks, and the last item gets a 20dp bottom margin.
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

public class InfoShareAdapter extends BaseQuickAdapter<ShareResult, BaseViewHolder> {
    public InfoShareAdapter(@Nullable List<ShareResult> data) {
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

        String title = "";
        // Every branch sets both icon and title, so a recycled view never keeps values from an
        // earlier item.
        switch (requestCode) {
            case 7:
                title = AppConstants.COPY_LINK;
                iconView.setBackgroundResource(DrawableIds.icon_info_share_copy);
                break;
            case 11:
                title = AppConstants.SHARE_MORE;
                iconView.setBackgroundResource(DrawableIds.icon_info_share_more);
                break;
            // Covers every other code, including codes 1 to 5.
            default:
                title = AppConstants.SHARE_ZONE;
                iconView.setBackgroundResource(DrawableIds.icon_info_share_zone);
                break;
        }
        titleView.setText(title);

        View closeButton = helper.getView(IdRes2.ll_share_item);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) closeButton.getLayoutParams();

        // The margin is reset to 0 on other rows because a recycled view may have been the last
        // row before.
        if (position == getItemCount() - 1) {
            lp.bottomMargin = DensityUtil.dp2px(20.0F);
        } else {
            lp.bottomMargin = 0;
        }
    }
}
