/*
 * Binds each BottomSheetDialog.SheetItem's text into a list row and registers the row's u0 view
 * for child clicks, which BottomSheetDialog.onItemChildClick turns into an item selection.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class BottomSheetAdapter extends BaseQuickAdapter<BottomSheetDialog.SheetItem, BaseViewHolder> {

    public BottomSheetAdapter(@Nullable List<BottomSheetDialog.SheetItem> data) {
        super(LayoutRes2.m1i, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomSheetDialog.SheetItem item, int position) {
        // A null item leaves the row as it was last bound.
        if (item == null) {
            return;
        }

        ImageView iconView = helper.getView(IdRes2.u8);
        TextView titleView = helper.getView(IdRes2.ui);

        helper.addOnClickListener(IdRes2.u0);

        titleView.setText(item.text);
    }
}
