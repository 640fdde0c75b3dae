/*
 * Renders two row kinds from one list of `AreaNoItem`. Type 0 uses the group layout with its text
 * in `tv_letter`, and type 1 uses the area layout with its text in `tv_area`.
 */
package com.fenlelia.vip.user.ui.areano;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import data.AreaNoItem;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class AreaNoAdapter extends BaseMultiItemQuickAdapter<AreaNoItem, BaseViewHolder> {

    public AreaNoAdapter(@Nullable List<AreaNoItem> data) {
        super(data);
        addItemType(0, LayoutIds.item_area_no_group);
        addItemType(1, LayoutIds.item_area_no);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaNoItem item, int position) {
        int viewId = 0;
        // The item type picks which view gets the display text. Any other type returns before
        // binding, so the placeholder 0 is never passed to `setText`.
        if (item.getItemType() == 0) {
            viewId = ViewIds.tv_letter;
        } else if (item.getItemType() == 1) {
            viewId = ViewIds.tv_area;
        } else {
            return;
        }

        helper.setText(viewId, item.getDisplayText());
    }
}
