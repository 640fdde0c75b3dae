/*
 * Supplies the parts of the history table for one market kind through IndexHistoryStrategy. It
 * reuses IndexHistoryDXAdapter for the rows, returns fixed name and title strings, builds the
 * three summary labels and inflates a header whose two column captions are replaced.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty.data.IndexHistoryData;
import com.fenlelia.vip.hxty.data.IndexHistoryItem;
import com.fenlelia.vip.hxty.ui.detail.adapter.IndexHistoryDXAdapter;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.strings.StringConstants;

/**
 * 角球 历史数据
 */
public class JQIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int marketType) {
        return new IndexHistoryDXAdapter(marketType);
    }

    @Override
    public String[] getMultTV03(IndexHistoryData indexHistoryData) {
        // With null data all three labels stay null; otherwise each count gets a fixed
        // one-character suffix, so a win count of 5 becomes "5" followed by its suffix.
        String win = null, draw = null, lose = null;
        if (indexHistoryData != null) {
            win = indexHistoryData.getWin() + "大";
            draw = indexHistoryData.getDraw() + "走";
            lose = indexHistoryData.getLose() + "小";
        }
        return new String[]{win, draw, lose};
    }

    @Override
    public String getName() {
        return "角球";
    }

    @Override
    public String getTitle() {
        return "历史相同角球";
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int marketType) {
        // The header is inflated without being attached to parent, so the caller adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.layout_index_history_title, parent, false);
        TextView tvTitleTime3 = view.findViewById(IdRes2.tv_title_time3);
        TextView tvTitleStock3 = view.findViewById(IdRes2.tv_title_stock3);
        tvTitleStock3.setText(StringConstants.text55);
        tvTitleTime3.setText("主队 比分 客队");
        return view;
    }


}
