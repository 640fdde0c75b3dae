/*
 * Lists match search results, binding each MatchSearch item's getTintName text into the name view
 * of a single row layout. The list starts empty and is filled through the base adapter.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.MatchSearch;

import java.util.ArrayList;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchSearchResultAdapter extends BaseQuickAdapter<MatchSearch, BaseViewHolder> {

    public MatchSearchResultAdapter() {
        super(LayoutRes2.item_search_result, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchSearch item, int position) {
        helper.setText(IdRes2.tv_name, item.getTintName());
    }

}
