/*
 * Lists report reasons as single text rows whose selected state mirrors item.isSelected. The
 * adapter only displays the flag, so the code that changes a selection must update the items and
 * notify the adapter before the rows redraw.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.ReportReason;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public class ReportReasonRcvAdapter extends BaseQuickAdapter<ReportReason, BaseViewHolder> {

    public ReportReasonRcvAdapter() {
        super(LayoutIds.item_report_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReason item, int position) {
        // A null item returns early, and the recycled row keeps its previous text and selection.
        if (item == null) {
            return;
        }
        final TextView textView = helper.getView(ViewIds.tv_reason);
        textView.setText(item.getReason());
        // setSelected sets the view's selected state, which a selector in the row layout can
        // respond to. It is set on every bind, so recycled rows never keep a stale highlight.
        textView.setSelected(item.isSelected());
    }
}
