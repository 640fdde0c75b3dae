/*
 * Shows one group's competition entries as selectable cells and posts a MatchFilterSingleEvent
 * whenever one is tapped. It works like the country cell adapter: the layout comes from
 * layoutStyle, bindData draws the bean's alias, match count and check state, and onItemClick
 * toggles the bean's selected flag before posting. It differs in three ways: it shows the alias,
 * it colors both texts with one color per state, and it sends the bean's id with the value 1 where
 * the country cells send the category id with 3.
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
import com.fenlelia.vip.hxty.data.MatchFilterDataLeagueBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import app.event.MatchFilterSingleEvent;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 赛事筛选Adapter
 */

public class MatchEventFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean>  {
    /**
     * A value of 1 selects the single-row layout and anything else selects the grid.
     * MatchFilterSubAdapter passes its span count here.
     */
    private int layoutStyle;
    /**
     * Forwarded unchanged in every event this adapter posts.
     */
    private int filterType;
    public MatchEventFilterItemAdapter(Context context, int filterType, int  layoutStyle) {
        super(context);
        this.filterType = filterType;
        this.layoutStyle = layoutStyle;

    }

    @Override
    public BaseViewHolder<MatchFilterDataLeagueBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new MatchEventFilterViewHolder(getContext(),parent, layoutStyle ==1 ? LayoutRes2.item_match_filter_single:LayoutRes2.item_match_filter_grid);
    }


    class MatchEventFilterViewHolder extends BaseViewHolder<MatchFilterDataLeagueBean>  {

        public MatchEventFilterViewHolder(Context context, ViewGroup container, @LayoutRes int resId) {
            super(context,container,resId);
        }

        @Override
        public void bindData(MatchFilterDataLeagueBean data) {

            // The label is the alias field rather than the country.
            setText(IdRes2.tv_name, data.getCnAlias());
            setText(IdRes2.tv_count, String.valueOf(data.getMatchCount()));
            ImageView imageView=findView(IdRes2.iv_check);
            itemView.setBackgroundResource(DrawableIds.shape_match_event_filter_item1);
            // Reset on each bind because view holders are reused across beans.
            itemView.setSelected(data.isSelected());
            if (data.isSelected()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            // Selected cells use the theme color for both texts and unselected cells use one fixed
            // color for both. The country and odds cells instead color the count separately from
            // the name.
            if (setViewSelected(IdRes2.iv_check, data.isSelected())) {

                setImageResource(imageView, DrawableIds.ic_filter_checked);
                ((TextView)findView(IdRes2.tv_name)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_color));
                ((TextView)findView(IdRes2.tv_count)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_color));

            }
            else{
                setImageResource(imageView, DrawableIds.ic_filter_unchecked);
                ((TextView)findView(IdRes2.tv_name)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.color_301313));
                ((TextView)findView(IdRes2.tv_count)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.color_301313));

            }

        }

        @Override
        protected void onItemClick(MatchFilterDataLeagueBean data) {
            super.onItemClick(data);
            // Flipped before the event is constructed, so listeners receive the post-click state
            // together with the bean's id and match count.
            data.setSelected(!data.isSelected());
            //发送单选筛选需要的事件
            LiveEventBus.get("MatchEventFilterRxBusEvent",  MatchFilterSingleEvent .class)
                    .post(
                            new MatchFilterSingleEvent(
                                    data.getId(),
                                    1,
                                    filterType,
                                    data.getMatchCount(),
                                    data.isSelected()));
        }
    }

}
