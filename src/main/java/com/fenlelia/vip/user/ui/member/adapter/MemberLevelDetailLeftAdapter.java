/*
 * Binds the left column of a member-level detail table, choosing one of two row layouts from each
 * item's getItemType() value. Both row kinds get the same fixed row height and a thin divider, and
 * show only the item's name. Any exception while binding a row is printed and swallowed, so that
 * row stays partially bound and the list keeps working.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import density.DensityUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberLevelDetailBean;

import java.util.List;

import res.LayoutIds;
import app.res3.ViewIds;

public class MemberLevelDetailLeftAdapter extends BaseMultiItemQuickAdapter<MemberLevelDetailBean, BaseViewHolder> {
    public MemberLevelDetailLeftAdapter(List<MemberLevelDetailBean> data) {
        super(data);
        // Types 1 and 2 are the only types mapped to a layout in this adapter.
        addItemType(1, LayoutIds.item_member_level_detail_left_type1);
        addItemType(2, LayoutIds.item_member_level_detail_left_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelDetailBean item, int position) {
        if (item == null) return;
        try {
            switch (item.getItemType()) {
                case 1:
                    RelativeLayout hangsu_ll = helper.getView(ViewIds.level_detail_type1_layout);
                    View view = helper.getView(ViewIds.level_detail_type1_divider);
                    // The divider's height is changed in place on its existing params, and the
                    // row's params are set again below.
                    view.getLayoutParams().height = DensityUtils.dp2px(0.5f);
                    ViewGroup.LayoutParams layoutParams = hangsu_ll.getLayoutParams();
                    // Heights are set in code on every bind. 42.5dp equals the 42dp value cell
                    // plus the 0.5dp divider that MemberLevelDetailRightAdapter adds for each row.
                    layoutParams.height = DensityUtils.dp2px(42.5f);
                    hangsu_ll.setLayoutParams(layoutParams);
                    helper.setText(ViewIds.level_detail_type1_name, item.getName());
                    break;
                case 2:
                    RelativeLayout zhuOrFu = helper.getView(ViewIds.level_detail_type2_layout);
                    ViewGroup.LayoutParams layoutParams1 = zhuOrFu.getLayoutParams();
                    layoutParams1.height = DensityUtils.dp2px(42.5f);
                    zhuOrFu.setLayoutParams(layoutParams1);

                    View zhu = helper.getView(ViewIds.level_detail_type2_divider);
                    zhu.getLayoutParams().height = DensityUtils.dp2px(0.5f);
                    // Type 2 shows its name in item_name, not in a type-specific id as type 1
                    // does.
                    helper.setText(ViewIds.item_name, item.getName());
                    break;
                // Any other type binds nothing.
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
