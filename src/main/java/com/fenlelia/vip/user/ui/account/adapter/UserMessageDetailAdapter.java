/*
 * An adapter over strings whose convert binds nothing, built with layout resource 0 through a
 * protected constructor.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserMessageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert( BaseViewHolder helper,  String item, int position) {

    }

    protected UserMessageDetailAdapter() {
        super(0);
    }
}
