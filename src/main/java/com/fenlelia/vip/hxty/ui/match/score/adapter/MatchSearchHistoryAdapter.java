/*
 * Lists search history entries, one row per HotSearch item showing its name. The list starts empty
 * and is filled later through the base adapter's data methods.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.HotSearch;

import java.util.ArrayList;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchSearchHistoryAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {

    public MatchSearchHistoryAdapter() {
        super(LayoutRes2.item_search_history, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {
        helper.setText(IdRes2.tv_history_name,item.getName());
    }

}
