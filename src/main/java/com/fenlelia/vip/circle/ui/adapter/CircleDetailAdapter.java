/*
 * Multi-type list adapter over circle detail items: its constructor hands the base adapter a null
 * data list, and its convert leaves each inflated holder as it is.
 */
package com.fenlelia.vip.circle.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.circle.model.entity.CircleDetailListBean;

public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailListBean.CircleItemBeam, BaseViewHolder> {
    protected CircleDetailAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleDetailListBean.CircleItemBeam circleItemBeam, int position) {

    }
}
