/*
 * Binds each HotSchedule's name into the tv_bottom_name view of a list row, leaving null items
 * unbound.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.HotSchedule;

import app.resources4.IdRes2;

/**
 * 更多热门赛程列表适配器
 */
public class HotScheduleBottomRcvAdapter extends BaseQuickAdapter<HotSchedule, BaseViewHolder> {

    /**
     * Protected, so only this package or subclasses create it.
     */
    protected HotScheduleBottomRcvAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSchedule item, int position) {
        if (item == null) return;

        helper.setText(IdRes2.tv_bottom_name, item.getName());
    }
}
