/*
 * Declares an adapter for EventPhraseBean items built with layout id 0, whose convert leaves every
 * row unbound.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;

public class FootballMatchEventAdapter extends BaseQuickAdapter<EventPhraseBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, EventPhraseBean item, int position) {


    }

    protected FootballMatchEventAdapter() {
        super(0);
    }
}
