/*
 * Binds ReportAuthorReason items to single-text rows. Each row shows the item's reason and gets a
 * fresh ReasonClickListener carrying the adapter, the text view and the bind position.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import resources.IdRes;
import resources.LayoutRes;

public class TipOffAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {
    public TipOffAdapter(@Nullable List<ReportAuthorReason> data) {
        super(LayoutRes.mc6, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAuthorReason item, int pos) {
        // A null entry leaves a recycled row as it was, including its earlier text and click
        // listener.
        if (item == null){
            return;
        }
        getData().size();
        TextView textView = helper.getView(IdRes.ul);
        textView.setText(item.getReason());
        // A new listener is made on every bind, so the position it carries is always the one from
        // this view's latest bind.
        textView.setOnClickListener(new ReasonClickListener(this, textView, pos));
    }
}
