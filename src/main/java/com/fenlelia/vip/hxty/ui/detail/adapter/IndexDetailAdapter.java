/*
 * Binds each MatchIndex row: the item is formatted by MatchIndexHelper, then the current
 * IndexDetailStrategy turns it and the row after it into the texts of a MultTextView, while the
 * item's show-icon flag shows or hides the middle view. setStrategy swaps the strategy used on
 * later binds.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import app.format.MatchIndexHelper;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IndexDetailStrategy;

import java.util.ArrayList;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class IndexDetailAdapter extends BaseQuickAdapter<MatchIndex, BaseViewHolder> {

    boolean pending = false;


    private IndexDetailStrategy strategy;

    public IndexDetailAdapter(IndexDetailStrategy strategy) {
        super(LayoutRes2.item_index_detail, new ArrayList<>());
        this.strategy = strategy;
    }


    // 下一条数据，没有时返回空对象
    private MatchIndex nextItem(int position) {
        // In a list of 3, position 2 fails the bound check and yields null, and a null from
        // getItem is handled the same way, so the strategy never receives null as its second
        // argument.
        MatchIndex nextItem = position < getItemCount()-1 ? getItem(position+1) : null;
        return  nextItem != null ? nextItem : new MatchIndex();
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIndex item, int position) {

        // Without a strategy nothing in the row is set.
        if(strategy == null)return;

        // Formatting comes first so getValue reads the formatted item.
        MatchIndexHelper.formatValues(item);


        MultTextView multTextView = helper.getView(IdRes2.mult_text_view);
        TextView tvTeamName = helper.getView(IdRes2.tv_middle);
        multTextView.setTexts(strategy.getValue(item,nextItem(position)));
        tvTeamName.setVisibility(item.isShowIcon() ? View.VISIBLE : View.GONE);


    }

    public void setStrategy(IndexDetailStrategy strategy) {
        this.pending = false;
        this.strategy = strategy;
    }
}
