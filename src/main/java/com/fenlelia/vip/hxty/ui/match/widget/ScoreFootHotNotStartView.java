/*
 * Not-started hot-list row. It supplies only its own layout, and its empty bindExtra leaves every
 * view to the base bind: names, anchor, follow state, ranks, bottom text and round label.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;

import res.LayoutIds;

public class ScoreFootHotNotStartView extends ScoreFootHostStartView {


    public ScoreFootHotNotStartView(Context context) {
        super(context);
    }

    public ScoreFootHotNotStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHotNotStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    int getLayoutId() {
        return LayoutIds.layout_score_foot_hot_not_start;
    }

    @Override
    void bindExtra(MatchScheduleListItemBean bean, BaseViewHolder helper, int position) {


    }


}
