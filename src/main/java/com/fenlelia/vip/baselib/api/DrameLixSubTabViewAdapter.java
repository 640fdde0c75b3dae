/*
 * Draws each tab of a small sub-tab strip in either its selected or its unselected state, based on
 * the selected flag of each TabItem. setSelectedPosition moves that flag to one item and asks the
 * list to redraw. getView inflates a new row for each call and hands it to bindTabView, which
 * shows one of two overlapping icon and title pairs. bindItemVisible reuses the same binding. Icon
 * images are set only for positions 0, 1 and 2.
 */
package com.fenlelia.vip.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.ListAdapter;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 赛库 二级 tab 根据选中状态变化
 */
public class DrameLixSubTabViewAdapter extends ListAdapter<DrameLixSubTabAdapter.TabItem> {
    /**
     * Set by setSelectedPosition, and also overwritten by bindTabView each time it binds an item
     * whose flag is selected, so it follows the item flags.
     */
    public int selectedPosition = 0;

    /**
     * Rebinds the row each time its visibility is reported; a null view is skipped.
     */
    @Override
    public void bindItemVisible(View convertView, boolean visible, int position) {
        if (convertView != null) {
            bindTabView(convertView, position);
        }
    }

    /**
     * The index must lie within getItems(), or the get call throws. Example: with 3 items and
     * index 1, items 0 and 2 are cleared and item 1 is set before the redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).selected = false;
        }
        getItems().get(selectedPosition).selected = true;
        notifyDataSetChanged();
    }

    /**
     * The layout holds a selected and a plain icon/title pair on top of each other. All four views
     * are hidden first, so exactly one pair ends up visible whichever state the view was last
     * bound with.
     */
    public void bindTabView(View convertView, int position) {
        ImageView icon = convertView.findViewById(IdRes2.iv_tab_icon);

        ImageView selectedIcon = convertView.findViewById(IdRes2.iv_tab_icon_sel);

        RelativeLayout contentView = convertView.findViewById(IdRes2.rl_tab_content);
        TextView titleSun = convertView.findViewById(IdRes2.tv_tab_title_sel);
        TextView title = convertView.findViewById(IdRes2.tv_tab_title);
        icon.setVisibility(View.INVISIBLE);
        selectedIcon.setVisibility(View.INVISIBLE);

        titleSun.setVisibility(View.INVISIBLE);
        title.setVisibility(View.INVISIBLE);
        String t = getItem(position).title;
        titleSun.setText(ValueUtils.nullToEmpty(t));
        titleSun.setSelected(getItem(position).selected);
        title.setText(ValueUtils.nullToEmpty(t));
        title.setSelected(getItem(position).selected);

        if (getItem(position).selected) {
            selectedIcon.setVisibility(View.VISIBLE);
            titleSun.setVisibility(View.VISIBLE);
            contentView.setSelected(true);
        } else {
            icon.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            contentView.setSelected(false);
        }

        // Only positions 0 to 2 get an image here; any later position keeps whatever image the
        // layout gives it.
        if (getItem(position).selected) {
            selectedPosition = position;
            if (position == 0) {
                selectedIcon.setImageResource(DrawableIds.icon_nav_zq_sel);
            } else if (position == 1) {
                selectedIcon.setImageResource(DrawableIds.icon_nav_lq_sel);
            } else if (position == 2) {
                selectedIcon.setImageResource(DrawableIds.icon_nav_dj_sel);
            }
        } else {
            if (position == 0) {
                icon.setImageResource(DrawableIds.icon_nav_zq);
            } else if (position == 1) {
                icon.setImageResource(DrawableIds.icon_nav_lanqiu);
            } else if (position == 2) {
                icon.setImageResource(DrawableIds.icon_nav_dj);
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so every call inflates a fresh row from the ResourceUtils
        // context rather than recycling one.
        View view = LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes2.item_match_lib_sub_tab, parent, false);

        bindTabView(view, position);

        return view;
    }
}
