/*
 * Shows one entry icon per LiveActivities item. It loads the remote entrance image with a
 * placeholder chosen by activity type. Taps on the entry view are reported through the base
 * adapter's child-click mechanism rather than handled here.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivities;

import app.res.DrawableIds;
import res.ViewIds;

import app.util.ImageLoader;

public class LiveActivitiesAdapter extends BaseQuickAdapter<LiveActivities, BaseViewHolder> {

    protected LiveActivitiesAdapter() {
        super(0);
    }

    /**
     * Maps the activity type string to a placeholder drawable. "2" and "1" each have their own
     * icon; any other value, including null, gets the default, and calling equals on the literal
     * means null does not throw.
     */
    @DrawableRes
    private int getActivityIconRes(String activityType) {
        int activityIconRes = DrawableIds.mah;
        if ("2".equals(activityType)) {
            activityIconRes = DrawableIds.mmm;
        } else if ("1".equals(activityType)) {
            activityIconRes = DrawableIds.mm9;
        }
        return activityIconRes;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveActivities item, int position) {
        String iconUrl = item.getAppEntranceImg();
        @DrawableRes int iconDefRes = getActivityIconRes(item.getActivityType());

        ImageLoader.displayWithPlaceholder(mContext, iconUrl, holder.<ImageView>getView(ViewIds.mh9), iconDefRes);
        // Registers the view so a tap reaches the adapter's child-click listener, which receives
        // the item position.
        holder.addOnClickListener(ViewIds.gu);
    }
}
