/*
 * Shows one small achievement icon per Integer item. The resource id is looked up with the
 * adapter's fixed achieveType and the item value.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.drawable.MatchResources;

// 比赛成就勋章列表适配器
public class MatchAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Set once in the constructor and used for every item's icon lookup.
     */
    private int achieveType;

    public MatchAchieveRcvAdapter(int type, List<Integer> list) {
        super(LayoutIds.item_match_achieve, list);
        this.achieveType = type;


    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item, int position) {
        ImageView view = helper.getView(ViewIds.iconIv);
        int resId = MatchResources.getAchieveSmallIcon(achieveType, item);
        // A result of 0 or less skips setImageResource, so the view keeps its layout default or
        // whatever image a recycled row last held.
        if (resId > 0) {
            view.setImageResource(resId);
        }
    }
}
