/*
 * Implements IndexHistoryStrategy for the RQ index. It supplies a win/draw/lose summary, an
 * IndexHistoryRQAdapter per position for the history rows, a name and title built from
 * StringConstants.RQ_NAME, and an inflated header view.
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
import com.fenlelia.vip.hxty.ui.detail.adapter.IndexHistoryRQAdapter;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.strings.StringConstants;

public class RQIndexHistoryStrategy implements IndexHistoryStrategy {

    @Override
    public String[] getMultTV03(IndexHistoryData data) {
        // Always returns three slots. With null data all three stay null; otherwise each count
        // gets its suffix, so a win count of 5 becomes "5赢".
        String[] mult = new String[3];
        if (data != null) {
            mult[0] = data.getWin() + "赢";
            mult[1] = data.getDraw() + "走";
            mult[2] = data.getLose() + "输";
        }
        return mult;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int position) {
        return new IndexHistoryRQAdapter(position);
    }

    @Override
    public String getName() {
        return StringConstants.RQ_NAME;
    }

    @Override
    public String getTitle() {
        return "历史相同" + StringConstants.RQ_NAME;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int hadRedPT) {
        // Inflated with attachToRoot set to false, so the caller must add the view to parent
        // itself. Only the RQ label and the vs text are set here.
        View view = LayoutInflater.from(context)
                .inflate(LayoutRes2.item_index_history_title, parent, false);

        TextView vsTx = view.findViewById(IdRes2.tv_vs);

        TextView rqTv = view.findViewById(IdRes2.tv_rq);
        rqTv.setText(StringConstants.RQ_LABEL);
        vsTx.setText("主队 比分 客队");

        return view;
    }
}
