/*
 * Shows the odds options of one group in a grid and posts a selection event when one is tapped.
 * bindData builds the label from the bean's value, shows its size as the count, and paints the
 * check icon and colors from the selected flag. onItemClick toggles that flag on the bean and
 * posts a MatchFilterSingleEvent built from the select key, the filter type, the size and the new
 * state.
 */
package com.fenlelia.vip.hxty.ui.match.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.fenlelia.vip.baselib.base.recycler.BaseRecyclerAdapter;
import com.fenlelia.vip.baselib.base.recycler.BaseViewHolder;
import com.fenlelia.vip.hxty.data.FilterOdsBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import app.event.MatchFilterSingleEvent;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.strings.StringConstants;

/**
 * 赔率筛选Adapter
 */

public class MatchEventOdsFilterItemAdapter extends BaseRecyclerAdapter<FilterOdsBean> {


    /**
     * Receives MatchFilterOdsAdapter's type and passes it into every posted event.
     */
    private int filterType;

    public MatchEventOdsFilterItemAdapter(Context context, int filterType) {
        super(context);
        this.filterType = filterType;

    }

    @Override
    public BaseViewHolder<FilterOdsBean> createItemViewHolder(ViewGroup parent, int viewType) {
        // This adapter has no layoutStyle: odds cells always use the grid layout.
        return new MatchEventOdsFilterViewHolder(getContext(), parent, LayoutRes2.item_match_filter_grid);
    }



    class MatchEventOdsFilterViewHolder extends BaseViewHolder<FilterOdsBean> {


        public MatchEventOdsFilterViewHolder(Context context, ViewGroup container, @LayoutRes int resId) {
            super(context, container, resId);

        }

        @Override
        public void bindData(FilterOdsBean data) {

            // Appends "球" to the value unless the value equals StringConstants.text90, in which
            // case the value is shown alone. getoValue() must not be null, because equals is
            // called on it.
            setText(IdRes2.tv_name, data.getoValue() + (
                    data.getoValue().equals(StringConstants.text90) ?  "" : "球"));
            // The count shown is the bean's size, which is also the number sent in the event.
            setText(IdRes2.tv_count, String.valueOf(data.getSize()));
            ImageView imageView = findView(IdRes2.iv_check);
            itemView.setBackgroundResource(DrawableIds.shape_match_event_filter_item1);
            itemView.setSelected(data.isSelected());
            if (data.isSelected()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            // Uses the same scheme as the country cells: one accent color for both texts when
            // selected, and two separate muted colors when not.
            if (setViewSelected(IdRes2.iv_check, data.isSelected())) {

                setImageResource(imageView, DrawableIds.ic_filter_checked);
                ((TextView) findView(IdRes2.tv_name)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_67B6FF_A4D3FF));
                ((TextView) findView(IdRes2.tv_count)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_67B6FF_A4D3FF));

            } else {
                setImageResource(imageView, DrawableIds.ic_filter_unchecked);
                ((TextView) findView(IdRes2.tv_name)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_B6BFCE_66FFFFFF));
                ((TextView) findView(IdRes2.tv_count)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_d0d7e5_4cffffff));
            }
        }

        @Override
        protected void onItemClick(FilterOdsBean data) {
            super.onItemClick(data);
            // Toggled before posting so the event carries the post-click state. This event form
            // has no fixed numeric argument, unlike the event the competition and country cells
            // post.
            data.setSelected(!data.isSelected());
            //发送单选筛选需要的事件
            LiveEventBus.get("MatchEventFilterRxBusEvent",  MatchFilterSingleEvent .class)
                    .post(
                            new MatchFilterSingleEvent(
                                    data.getSelectKey(),
                                    filterType,
                                    data.getSize(),
                                    data.isSelected()));
        }
    }

}
