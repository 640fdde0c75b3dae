/*
 * Shows each search entry as a single text row holding its content; LiveSearchHotAdapter reuses
 * this layout and binding.
 */
package com.fenlelia.vip.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchPopular;

import res.LayoutIds;
import res.ViewIds;

import java.util.List;

/**
 * 搜索历史记录
 */
public class LiveSearchHistoryAdapter extends BaseQuickAdapter<LiveSearchPopular, BaseViewHolder> {

    public LiveSearchHistoryAdapter(List<LiveSearchPopular> result) {
        super(LayoutIds.item_live_search_history, result);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchPopular item, int position) {
        // Only the text is set here; the subclass restyles this same view afterwards.
        helper.setText(ViewIds.tv_search_content, item.getContent());
    }
}
