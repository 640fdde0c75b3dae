/*
 * Binds message rows by filling three text views from each item's title and content; the
 * constructor passes 0 as the layout resource to the base adapter.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.MesTypeListBeen;

import app.res3.ViewIds;

public class UserMessageAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    @Override
    protected void convert( BaseViewHolder helper,  MesTypeListBeen item, int position) {
        helper.setText(ViewIds.tv_title, item.getTitle());
        helper.setText(ViewIds.tv_date, item.getTitle());
        helper.setText(ViewIds.tv_content, item.getContent());
    }

    protected UserMessageAdapter() {
        super(0);
    }
}
