/*
 * Binds SelectData rows to a radio-style list where each row's icon and label follow the item's
 * select flag, optionally appending a day suffix to the label. selectItem keeps a single selection
 * by clearing every flag before setting one.
 */
package com.fenlelia.vip.hxty1.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.SelectData;

import java.util.List;

import resources.IdRes;
import resources.LayoutRes;

public class CommunitySelectDialogAdapter extends BaseQuickAdapter<SelectData, BaseViewHolder> {
    private boolean withDaySuffix;

    public CommunitySelectDialogAdapter(@Nullable List<SelectData> data, boolean withDaySuffix) {
        super(LayoutRes.m9r, data);
        this.withDaySuffix = withDaySuffix;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectData selectData, int position) {
        ImageView radioView = baseViewHolder.getView(IdRes.lzo);
        TextView itemText = baseViewHolder.getView(IdRes.lzb);
        String text = selectData.text;
        if (withDaySuffix) {
            // The one literal checked here is shown unchanged; any other text, such as "7", gets
            // the suffix appended.
            text = "永久".equals(text) ? selectData.text : selectData.text + "天";
        }

        itemText.setText(text);
        radioView.setSelected(selectData.select);
        itemText.setSelected(selectData.select);
    }

    public void selectItem(int position) {
        List<SelectData> list = getData();
        for (SelectData item : list) {
            item.select = false;
        }

        // position must be within the list or get throws; notifyDataSetChanged redraws every row
        // so the previous selection visibly clears.
        list.get(position).select = true;
        notifyDataSetChanged();

    }
}
