/*
 * Shows popular search terms with the same row layout and text binding as
 * LiveSearchHistoryAdapter, then recolours the text and gives it a grey background.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchPopular;

import skin.ColorUtils;

import app.res.ColorRes2;
import app.res.DrawableIds;
import res.ViewIds;

import java.util.List;

/**
 * 热门搜索
 */
public class LiveSearchHotAdapter extends LiveSearchHistoryAdapter {

    public LiveSearchHotAdapter(List<LiveSearchPopular> result) {
        super(result);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchPopular item, int position) {
        // The parent sets the text first; the colour and background calls below then override the
        // styling of that same view.
        super.convert(helper, item, position);

        TextView content = helper.getView(ViewIds.tv_search_content);

        helper.setTextColor(ViewIds.tv_search_content, ColorUtils.getColor(mContext, ColorRes2.color_301313));
        helper.setBackgroundRes(ViewIds.tv_search_content, DrawableIds.bg_search_item_grey);
    }
}
