/*
 * Shows per-team tracking results, each with the team name, a count followed by 场, and a type
 * description. The count and description are colored according to the characters the description
 * contains.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.TeamDataTracking;

import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DatatrackingListAdapter extends BaseQuickAdapter<TeamDataTracking.TeamDataTrackingV3, BaseViewHolder> {

    public DatatrackingListAdapter(List<TeamDataTracking.TeamDataTrackingV3> data) {
        super(LayoutRes2.mkg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataTracking.TeamDataTrackingV3 item, int position) {
        helper.setText(IdRes2.mgk, item.teamName);
        helper.setText(IdRes2.m14, item.value + "场");
        helper.setText(IdRes2.mzk, item.getTypeDes());
        // The check matches substrings, so a description holding 胜, 赢 or 大 anywhere takes
        // color_f26161 on both texts and any other takes color_43d06b. getTypeDes is called up to
        // three times and must not return null.
        if (item.getTypeDes().contains("胜") || item.getTypeDes().contains("赢") || item.getTypeDes().contains("大")) {
            helper.setTextColor(IdRes2.mzk, mContext.getResources().getColor(ColorRes2.color_f26161));
            helper.setTextColor(IdRes2.m14, mContext.getResources().getColor(ColorRes2.color_f26161));
        } else {
            helper.setTextColor(IdRes2.m14, mContext.getResources().getColor(ColorRes2.color_43d06b));
            helper.setTextColor(IdRes2.mzk, mContext.getResources().getColor(ColorRes2.color_43d06b));
        }
    }

}
