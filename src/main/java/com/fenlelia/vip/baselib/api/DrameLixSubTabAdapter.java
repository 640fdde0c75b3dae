/*
 * Binds a row of sub-tab titles, drawing the selected tab with one background and the others with
 * another, and keeps a single tab selected through selectTab.
 */
package com.fenlelia.vip.baselib.api;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import skin.ColorUtils;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class DrameLixSubTabAdapter extends BaseQuickAdapter<DrameLixSubTabAdapter.TabItem, BaseViewHolder> {

    public DrameLixSubTabAdapter() {
        super(LayoutRes2.item_match_lib_sub_tab);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TabItem pojo, int i) {
        TextView item = baseViewHolder.getView(IdRes2.tab_title);

        RelativeLayout itemRl = baseViewHolder.getView(IdRes2.tab_layout);
        item.setSelected(pojo.selected);
        // The background follows the selected flag: btn_zlk when selected and
        // indicator_hot_unselect otherwise, resolved through ColorUtils.
        itemRl.setBackground(
            ColorUtils.getDrawable(mContext, pojo.selected ? DrawableIds.btn_zlk : DrawableIds.indicator_hot_unselect));
        item.setText(pojo.title);
        item.setSelected(pojo.selected);
    }

    /**
     * Clears every item's flag before setting the one at index, so exactly one tab is selected
     * afterward. index must lie within getData, and notifyDataSetChanged then rebinds all rows so
     * they redraw.
     */
    public void selectTab(int index) {
        for (int i = 0; i < getData().size(); i++) {
            TabItem bean = getData().get(i);
            bean.selected = false;
        }
        TabItem bean = getData().get(index);
        bean.selected = true;

        notifyDataSetChanged();
    }

    /**
     * Mutable tab model. selectTab writes selected, and convert reads it on each bind.
     */
    public static class TabItem {
        public String title;
        public boolean selected;

        public TabItem(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }
}
