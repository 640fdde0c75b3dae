/*
 * Shows each CircleItem's content text in lzh on layout m9y and reports taps on that text as child
 * clicks.
 */
package com.fenlelia.vip.hxty1.ui.community.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.callback2.CircleItem;

public class CommunityBestPostAdapter extends BaseQuickAdapter<CircleItem, BaseViewHolder> {

    public CommunityBestPostAdapter(@Nullable List<CircleItem> data) {
        super(LayoutRes2.m9y, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleItem item, int position) {
        helper.setText(IdRes2.lzh, item.content);
        helper.addOnClickListener(IdRes2.lzh);
    }
}
