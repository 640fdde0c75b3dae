/*
 * Renders a horizontal strip of achievement icons, each MatchAchieveData supplying a drawable
 * resource id for the item_match_achieve icon. MatchListRcvAdapter creates one of these for each
 * team every time it binds a live match row.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.MatchAchieveData;

import java.util.List;

import res.LayoutIds;
import res.ViewIds;

// 赛事列表达成列表
public class MatchListAchieveRcvAdapter extends BaseQuickAdapter<MatchAchieveData, BaseViewHolder> {

    public MatchListAchieveRcvAdapter(List<MatchAchieveData> list){
        super(LayoutIds.item_match_achieve,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchAchieveData item, int position) {
        ImageView ivIcon = (ImageView) baseViewHolder.getView(ViewIds.iv_achieve);
        ivIcon.setImageResource((item.getResId()));
    }
}
