/*
 * Renders a hero ranking table in a spreadsheet-style panel with three regions: clickable column
 * titles along the top, a team icon with a value down the left, and value cells in the body. Each
 * region has its own create and bind pair, and the body and header binds both read the shared
 * selectedType and sortState fields. Clicking a title changes those two fields and reports them
 * through OnSelectListener. Nothing here redraws the panel, so the new highlight and sort arrow
 * only appear once the cells are bound again.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.HeroRankingBean;
import com.fenlelia.vip.baselib.widget.excelpanel.BaseExcelPanelAdapter;
import com.fenlelia.vip.common.widget.RateProgress;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import res.ViewIds;

import app.util.DateUtils;
import app.util.ImageLoader;

import codec.StringDecoder;

/**
 * The same DataItem type serves all three regions; its type field picks both the column and how a
 * body cell is rendered.
 */
public class HeroRankingAdapter extends BaseExcelPanelAdapter<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {
    private Context context2;
    /**
     * Holds the type of the column whose sort is active; it starts at 0, so the type-0 column is
     * highlighted before any click.
     */
    private int selectedType = 0;
    /**
     * Only ever 0 or 1 after a click, and the toggle in onItemClick depends on that; 0 picks the
     * normal selected arrow, anything else the reversed one.
     */
    private int sortState = 0;

    private OnSelectListener listener;

    /**
     * Receives the column type and sort direction after every title click, including repeated
     * clicks on the same column.
     */
    public interface OnSelectListener{
        void onSelect(int type, int sortstate);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public HeroRankingAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public View createHeaderView() {
        // With no parent passed, the header root's layout_* attributes are not applied, so its
        // size comes from whoever adds it to the panel.
        return LayoutInflater.from(context2).inflate(LayoutIds.layout_hero_ranking_header, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMajorViewHolder(ViewGroup parent, int topViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_hero_ranking_cell, parent, false);
        return new RankRowHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int leftViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_hero_ranking_left, parent, false);
        return new IconHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int majorViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_hero_ranking_top, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindMajorViewHolder(RecyclerView.ViewHolder holder, int major, int xAxis) {
        HeroRankingBean.DataItem item = getMajorItem(major, xAxis);
        // A null item or a holder from another region leaves the cell as it was last bound.
        if (holder == null || !(holder instanceof RankRowHolder) || item == null) {
            return;
        }
        RankRowHolder versionHolder = (RankRowHolder) holder;
        // The last body row gets the bottom background and every other row the center one, which
        // is set on each bind because holders are recycled.
        boolean isBottom = isLastMajorRow(major);
        versionHolder.rootLayout.setBackgroundResource(isBottom ? DrawableRes2.data_select_bottom_item_bg : DrawableRes2.data_select_center_item_bg);
        // Marks every cell in the active sort column as selected, so the selected state of the
        // background can highlight the whole column.
        versionHolder.rootLayout.setSelected(selectedType == item.type);
        // Type 5 shows two values side by side; the other two display modes are hidden so a
        // recycled cell doesn't show leftovers.
        if (item.type == 5) {
            versionHolder.valueText.setVisibility(View.GONE);
            versionHolder.pairLayout.setVisibility(View.VISIBLE);
            versionHolder.rateLayout.setVisibility(View.GONE);
            versionHolder.pairLeftText.setText(item.fistValue);
            versionHolder.pairRightText.setText(item.secondValue);
        } else if (item.type == 1) {
            versionHolder.valueText.setVisibility(View.GONE);
            versionHolder.pairLayout.setVisibility(View.GONE);
            versionHolder.rateLayout.setVisibility(View.VISIBLE);
            versionHolder.rateText.setText(item.fistValue + StringDecoder.decode("", ""));
            // Type 1 needs fistValue to be numeric text; Float.valueOf throws
            // NumberFormatException on anything else, including null.
            versionHolder.rateBar.setRatePress(Float.valueOf(item.fistValue));
        } else {
            versionHolder.valueText.setVisibility(View.VISIBLE);
            versionHolder.pairLayout.setVisibility(View.GONE);
            versionHolder.rateLayout.setVisibility(View.GONE);
            // These types show fistValue unchanged, while types not listed here and other than 1,
            // 5 and 10 get a suffix appended.
            if (item.type == 0 || item.type == 3 ||item.type==11||item.type==12||item.type==13  ) {
                versionHolder.valueText.setText(item.fistValue);
            } else if (item.type == 10) {
                // Type 10 treats fistValue as a numeric timestamp; Long.valueOf throws on
                // non-numeric text.
                versionHolder.valueText.setText(DateUtils.formatTimestamp(Long.valueOf(item.fistValue), StringDecoder.decode("", "")));
            } else {
                versionHolder.valueText.setText(item.fistValue + StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeroRankingBean.DataItem item = getTopItem(position);
        if (holder == null || !(holder instanceof TitleHolder) || item == null) {
            return;
        }
        TitleHolder versionHolder = (TitleHolder) holder;
        versionHolder.nameText.setText(item.fistValue);
        versionHolder.clickArea.setSelected(item.type == selectedType);
        // Titles of unselected columns get the neutral arrow, and the selected column's arrow
        // follows sortState.
        int drawableId = DrawableRes2.ic_sort_unselected;
        if (item.type == selectedType) {
            if (sortState == 0) {
                drawableId = DrawableRes2.ic_sort_selected;
            } else {
                drawableId = DrawableRes2.ic_sort_selected_reversed;
            }
        }
        versionHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // The lambda captures this title's item, so a click reports the column bound at that
        // moment.
        versionHolder.clickArea.setOnClickListener(v -> {
            onItemClick(item,v);
        });
    }

    /**
     * Example: with selectedType 2 and sortState 0, clicking column 2 gives abs(0-1)=1, clicking
     * it again gives abs(1-1)=0, and clicking column 4 resets sortState to 0 and sets selectedType
     * to 4.
     */
    private void onItemClick(HeroRankingBean.DataItem item,View view) {
        // 不同类型切换排序
        sortState = selectedType != item.type ? 0 : Math.abs(sortState - 1);
        selectedType = item.type;
        if (listener != null) {
            listener.onSelect(selectedType, sortState);
        }
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeroRankingBean.DataItem item = getLeftItem(position);
        if (holder == null || !(holder instanceof IconHolder) || item == null) {
            return;
        }
        IconHolder versionHolder = (IconHolder) holder;
        // Left cells use fistValue as the image source for the team icon and secondValue as the
        // text beside it.
        ImageLoader.displayPlaceholderTeam(context2, item.fistValue, versionHolder.iconView);
        versionHolder.valueText.setText(item.secondValue);
    }

    /**
     * Header holder; clickArea carries both the click listener and the selected state.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final FrameLayout clickArea;

        public TitleHolder(View view) {
            super(view);
            nameText = view.findViewById(ViewIds.tv_title_name);
            clickArea = view.findViewById(ViewIds.fl_title_click);
        }
    }

    /**
     * Body holder with three alternative displays: plain text, a value pair, and a rate bar with
     * its text; a bind shows exactly one of them.
     */
    static class RankRowHolder extends RecyclerView.ViewHolder {
        public final FrameLayout rootLayout;
        public final TextView valueText;
        public final LinearLayout pairLayout;
        public final TextView pairLeftText;
        public final TextView pairRightText;
        public final LinearLayout rateLayout;
        public final TextView rateText;

        public final RateProgress rateBar;

        public RankRowHolder(View view) {
            super(view);
            rootLayout = view.findViewById(ViewIds.fl_cell_root);
            valueText = view.findViewById(ViewIds.tv_cell_value);
            pairLayout = view.findViewById(ViewIds.ll_cell_pair);
            pairLeftText = view.findViewById(ViewIds.tv_pair_left);
            pairRightText = view.findViewById(ViewIds.tv_pair_right);
            rateLayout = view.findViewById(ViewIds.ll_cell_rate);
            rateText = view.findViewById(ViewIds.tv_rate);
            rateBar = view.findViewById(ViewIds.rate_progress);
        }
    }

    /**
     * Left column holder with one icon and one text.
     */
    static class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView valueText;

        public IconHolder(View view) {
            super(view);
            iconView = view.findViewById(ViewIds.iv_left_icon);
            valueText = view.findViewById(ViewIds.tv_left_value);
        }
    }
}
