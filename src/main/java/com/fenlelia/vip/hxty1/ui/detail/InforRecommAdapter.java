/*
 * Typed list adapter for AuthorBean rows; its base class gets 0 as the layout id, and its convert
 * method binds nothing.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.AuthorBean;

public class InforRecommAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {

    protected InforRecommAdapter(){
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBean item, int position) {

    }
}
