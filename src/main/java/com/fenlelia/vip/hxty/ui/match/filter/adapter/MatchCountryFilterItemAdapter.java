/*
 * Shows one group's country entries as selectable cells and reports each tap. The adapter picks
 * the cell layout from layoutStyle and creates one holder per row. Each holder's bindData draws
 * the country, the match count, the check icon and the text colors from the bean's selected flag.
 * onItemClick flips that flag on the bean itself, then posts a MatchFilterSingleEvent on the
 * "MatchEventFilterRxBusEvent" channel. The flag stored on the bean is what later binds read.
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
 * 国家筛选Adapter
 */

public class MatchCountryFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean> {
    /**
     * A value of 1 picks the single-row cell layout and any other value picks the grid layout.
     * MatchFilterCountryAdapter passes its span count here, so a one-column grid gets the single
     * layout.
     */
    private int layoutStyle;
    /**
     * Copied unchanged into every event that onItemClick posts.
     */
    private int filterType;
    public MatchCountryFilterItemAdapter(Context context, int filterType,int layoutStyle) {
        super(context);
        this.filterType = filterType;
        this.layoutStyle = layoutStyle;

    }

    @Override
    public BaseViewHolder<MatchFilterDataLeagueBean> createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the layout fixed at construction.
        return new MatchCountryFilterViewHolder(getContext(),parent, layoutStyle ==1 ? LayoutRes2.item_match_filter_single:LayoutRes2.item_match_filter_grid);
    }


    class MatchCountryFilterViewHolder extends BaseViewHolder<MatchFilterDataLeagueBean> {


        public MatchCountryFilterViewHolder(Context context, ViewGroup container, @LayoutRes int resId) {
            super(context,container,resId);

        }

        @Override
        public void bindData(MatchFilterDataLeagueBean data) {

            // Shows the country field, while the competition adapter shows the alias; the match
            // count appears as plain decimal text.
            setText(IdRes2.tv_name, data.getCountry());
            setText(IdRes2.tv_count, String.valueOf(data.getMatchCount()));
            ImageView imageView=findView(IdRes2.iv_check);
            itemView.setBackgroundResource(DrawableIds.shape_match_event_filter_item1);
            // Set again on every bind because holders are recycled, and otherwise a cell would
            // keep the previous bean's selected state.
            itemView.setSelected(data.isSelected());
            if (data.isSelected()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }


            // Branches on the value returned by setViewSelected. Both branches set the icon and
            // both text colors, so a recycled holder is fully repainted for its new bean.
            if (setViewSelected(IdRes2.iv_check, data.isSelected())) {
                setImageResource(imageView, DrawableIds.ic_filter_checked);
                ((TextView)findView(IdRes2.tv_name)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_67B6FF_A4D3FF));
                ((TextView)findView(IdRes2.tv_count)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_67B6FF_A4D3FF));
            } else {
                setImageResource(imageView, DrawableIds.ic_filter_unchecked);
                ((TextView)findView(IdRes2.tv_name)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_B6BFCE_66FFFFFF));
                ((TextView)findView(IdRes2.tv_count)).setTextColor(ColorUtils.getColor(getContext(), ColorRes2.skin_d0d7e5_4cffffff));
            }
        }

        @Override
        protected void onItemClick(MatchFilterDataLeagueBean data) {
            super.onItemClick(data);
            // The flag is toggled on the shared bean before the event is built, so the event
            // reports the state after the click. The event carries the category id, the fixed
            // value 3, the filter type, the match count and that new state.
            data.setSelected(!data.isSelected());
            //发送单选筛选需要的事件
            LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class)
                    .post(
                            new MatchFilterSingleEvent(
                                    data.getCategoryId(),
                                    3,
                                    filterType,
                                    data.getMatchCount(),
                                    data.isSelected()));
        }
    }

}
