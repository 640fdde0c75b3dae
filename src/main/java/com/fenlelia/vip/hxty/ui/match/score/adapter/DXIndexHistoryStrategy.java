/*
 * Provides the 大/走/小 variant of the index history screen. It builds three summary labels from the
 * win, draw and lose counts, an IndexHistoryDXAdapter for the list, the name and title strings,
 * and an inflated column header.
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

public class DXIndexHistoryStrategy implements IndexHistoryStrategy {

    @Override
    public String[] getMultTV03(IndexHistoryData data) {
        // With null data the three slots stay null. For example, win 5, draw 1 and lose 4 give 5大,
        // 1走 and 4小.
        String[] mult = new String[3];
        if (data != null) {
            mult[0] = data.getWin() + "大";
            mult[1] = data.getDraw() + "走";
            mult[2] = data.getLose() + "小";
        }

        return mult;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int selectIndex) {
        return new IndexHistoryDXAdapter(selectIndex);
    }

    @Override
    public String getName() {
        return StringConstants.dxName;
    }

    @Override
    public String getTitle() {
        return StringConstants.dxTitle;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int type) {
        // Inflated without attaching, so the caller decides where the header goes. The type
        // argument is ignored, and the side labels are fixed.
        View header = LayoutInflater.from(context).inflate(LayoutRes2.layout_index_history_title, parent, false);
        TextView sides = header.findViewById(IdRes2.tv_sides);
        TextView times = header.findViewById(IdRes2.tv_times);
        times.setText(StringConstants.dxTimesLabel);
        sides.setText("主队 比分 客队");
        return header;
    }
}
