/*
 * Declares a quick adapter for football beans whose data list starts empty, so rows appear only
 * after data reaches it through the base adapter.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixFootballBean;

import java.util.ArrayList;

public class DrameLixFootballAdapter extends BaseQuickAdapter<DrameLixFootballBean, BaseViewHolder> {
    public DrameLixFootballAdapter(Context context) {
        super(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DrameLixFootballBean item, int position) {
    }
}
