/*
 * Binds a row of tab labels in which each IndicatorBean carries a name and a selected flag.
 * convert gives the selected label the common_indicator_gradient_4 background with white text, and
 * every other label the _un background with color_956A6A text. select rewrites the flags and then
 * redraws all the rows.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import skin.ColorUtils;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DataTabIndicatorAdapter extends BaseQuickAdapter<DataTabIndicatorAdapter.IndicatorBean, BaseViewHolder> {

    public DataTabIndicatorAdapter() {
        super(LayoutRes2.mk6);
    }
    @Override
    protected void convert(BaseViewHolder helper, IndicatorBean item, int position) {
        TextView tv_tabName = helper.getView(IdRes2.gl);
        helper.setText(IdRes2.gl, item.tabName);
        if (item.isSelect) {
            tv_tabName.setBackground(ColorUtils.getDrawable(mContext, DrawableIds.common_indicator_gradient_4));
            tv_tabName.setTextColor(ColorUtils.getColor(mContext, ColorRes2.white));
        } else {
            tv_tabName.setBackground(ColorUtils.getDrawable(mContext, DrawableIds.common_indicator_gradient_4_un));
            tv_tabName.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_956A6A));
        }
    }

    /**
     * Only index position becomes true, so an out-of-range position clears every tab. A full
     * refresh is needed because both the old and the new selected row change.
     */
    public void select(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = position == i;
        }
        notifyDataSetChanged();
    }

    public static class IndicatorBean {
        public IndicatorBean(String tabName, Boolean isSelect) {
            this.tabName = tabName;
            this.isSelect = isSelect;
        }
        public String tabName;
        /**
         * This is a boxed Boolean that convert unboxes, so a null passed to the constructor throws
         * when that row binds.
         */
        public Boolean isSelect;
    }
}
