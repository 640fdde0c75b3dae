/*
 * Shows the left column of a CS result team table: header rows that get no data, and player rows
 * with a photo and a name. convert sends each non-null item to the binder for its view type.
 * Photos load through Glide using the Context given to the constructor.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import app.config2.AppCounters;
import app.res2.DrawableIds;
import app.res2.LayoutIds;
import res.ViewIds;

public class CsMatchResultTeamAdapterLeft extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {
    private Context context;

    public CsMatchResultTeamAdapterLeft(Context context) {
        super(new ArrayList<>());
        addItemType(AppCounters.retryLimit, LayoutIds.itemCsResultTeamLeftHeader);
        addItemType(AppCounters.total, LayoutIds.itemCsResultTeamLeft);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindPlaceholder(helper, item);
        } else {
            bindPlayer(helper, item);
        }
    }

    /**
     * Header rows take nothing from the item; their layout is shown as inflated.
     */
    private void bindPlaceholder(BaseViewHolder helper, CsOutsPlayer item) {
    }

    private void bindPlayer(BaseViewHolder helper, CsOutsPlayer item) {
        ImageView ivPlayer = (ImageView) helper.getView(ViewIds.ivPlayerPic);
        // Glide shows placeholderPlayer until the URL load completes, so the row has an image
        // while the photo is still loading.
        Glide.with(context)
                .load(item.getPlayerPicUrl())
                .placeholder(DrawableIds.placeholderPlayer)
                .into(ivPlayer);
        // Appending an empty string hands setText a String, whatever type the getter returns.
        helper.setText(ViewIds.tvPlayerName, item.getPlayerCnName() + "");
    }
}
