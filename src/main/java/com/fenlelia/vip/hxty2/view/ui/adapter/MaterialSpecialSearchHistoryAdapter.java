/*
 * Shows past special-search entries as plain nickname rows. The two-argument constructor takes a
 * layout id so a subclass can reuse this binding with another layout, and the one-argument form
 * uses the history layout.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty2.model.entity.MaterialSpecialSearch;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class MaterialSpecialSearchHistoryAdapter extends BaseQuickAdapter<MaterialSpecialSearch, BaseViewHolder> {

    public MaterialSpecialSearchHistoryAdapter( int layoutResId,List<MaterialSpecialSearch> data) {
        super(layoutResId, data);
    }
    public MaterialSpecialSearchHistoryAdapter( List<MaterialSpecialSearch> data) {
        super(LayoutRes2.item_material_special_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int pos) {
        // The item is used without a null check, so the data list must not contain null entries.
        helper.setText(IdRes2.tv_search_name, item.getNickname());
    }
}
