/*
 * Lists skins by their display name. The selection marker and the name are marked selected when
 * previewed is true and unselected otherwise, so a recycled row never keeps an earlier highlight.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.config3.SkinInfo;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public class SkinListAdapter extends BaseQuickAdapter<SkinInfo, BaseViewHolder> {

    public SkinListAdapter() {
        super(LayoutIds.item_skin_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinInfo item, int position) {
        helper.setText(ViewIds.tv_skin_name,item.showName);
        helper.getView(ViewIds.view_skin_selected).setSelected(item.previewed);
        helper.getView(ViewIds.tv_skin_name).setSelected(item.previewed);
    }
}
