/*
 * Contract for one kind of index-history view. It supplies the name, the title, a string row from
 * IndexHistoryData, and, for a given type code, the item adapter and its header view.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty.data.IndexHistoryData;
import com.fenlelia.vip.hxty.data.IndexHistoryItem;

public interface IndexHistoryStrategy {
    String[] getMultTV03(IndexHistoryData data);
    String getName();
    String getTitle();
    BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int type);
    View getTitleView(Context context, ViewGroup parent, int type);
}
