/*
 * Binds hot search terms into rows whose item view is itself the TextView, shortening each name
 * and marking the first three entries as selected.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.baselib.utils.StringUtils;

import skin.ColorUtils;

import java.util.ArrayList;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.LayoutRes2;

public class MatchSearchHotAdapter extends BaseQuickAdapter<HotSearch,BaseViewHolder> {

    public MatchSearchHotAdapter() {
        super(LayoutRes2.item_search_hot,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {
        TextView tv = (TextView) helper.itemView;

        // Names are shortened to 6 by StringUtils.ellipsize.
        tv.setText(StringUtils.ellipsize(item.getName(),6));
        // the first three entries are highlighted
        tv.setSelected(position<3);
        // Background and text colour are set on every bind through ColorUtils, so each recycled
        // row takes the current values from there rather than from its layout.
        tv.setBackground(ColorUtils.getDrawable(mContext, DrawableIds.bg_search_item_grey));
        tv.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_301313));
    }

}
