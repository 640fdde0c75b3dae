/*
 * Builds the right-hand column of the member-level detail table for one privilege by creating
 * TextViews in code instead of inflating them. Each bind clears the container, then adds a header
 * cell with the privilege name and a divider. It then adds one value cell and one divider for each
 * entry of the item's level-to-value list, in list order. Empty or "0" values show "-", and
 * privileges whose name contains 汇率 show the value as a ratio.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import skin.ColorUtils;

import density.DensityUtils;

import app.res3.ColorResources;
import res.LayoutIds;
import app.res3.ViewIds;

public class MemberLevelDetailRightAdapter extends BaseQuickAdapter<MemberQuanRuleAndShuomingBean, BaseViewHolder> {
    public MemberLevelDetailRightAdapter() {
        super(LayoutIds.item_member_level_detail_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberQuanRuleAndShuomingBean item, int position) {
        if (item == null) return;
        LinearLayout linear = helper.getView(ViewIds.level_value_container);
        // Row views are recycled, so the cells from an earlier bind must be removed first. Without
        // this, each rebind would append another full column.
        linear.removeAllViews();
        String quanyiName = item.getPrivilegeName();

        TextView textName = new TextView(mContext);
        textName.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        textName.setHeight(DensityUtils.dp2px(42f));
        // Colours come through ColorUtils with the skin colour ids, read on every bind.
        textName.setBackgroundColor(ColorUtils.getColor(mContext, ColorResources.skin_f5fbfbfb_0AFFFFFF));
        textName.setTextSize(11f);
        textName.setTextColor(ColorUtils.getColor(mContext, ColorResources.skin_505B71_ccffffff));
        textName.setGravity(Gravity.CENTER);
        // The name is padded with two spaces on each side.
        textName.setText("  " + quanyiName + "  ");
        linear.addView(textName);

        // divider under the privilege name
        TextView zhu_tv = new TextView(mContext);
        zhu_tv.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        zhu_tv.setHeight(DensityUtils.dp2px(0.5f));
        zhu_tv.setBackgroundColor(ColorUtils.getColor(mContext, ColorResources.color_dividing));
        linear.addView(zhu_tv);
        for (int j = 0; j < item.getLevelToValueList().size(); j++) {
            TextView textData = new TextView(mContext);
            textData.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            textData.setHeight(DensityUtils.dp2px(42f));
            textData.setTextSize(11f);
            textData.setTextColor(ColorUtils.getColor(mContext, ColorResources.skin_505B71_ccffffff));
            textData.setGravity(Gravity.CENTER);
            String tipMemberRate;
            // Example: for a name containing 汇率, value "10" becomes "10:1" and "0" becomes "-".
            // For any other name, "10" stays "10" and an empty value also becomes "-".
            if (quanyiName.contains("汇率")) {
                if (TextUtils.isEmpty(item.getLevelToValueList().get(j).getValue()) || "0".equals(item.getLevelToValueList().get(j).getValue())) {

                    tipMemberRate = "-";

                } else {
                    tipMemberRate = item.getLevelToValueList().get(j).getValue() + ":1";

                }


            } else {
                if (TextUtils.isEmpty(item.getLevelToValueList().get(j).getValue()) || "0".equals(item.getLevelToValueList().get(j).getValue())) {

                    tipMemberRate = "-";

                } else {
                    tipMemberRate = item.getLevelToValueList().get(j).getValue();

                }
            }


            textData.setText(tipMemberRate);

            // divider under each value
            TextView data_tv = new TextView(mContext);
            data_tv.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            data_tv.setHeight(DensityUtils.dp2px(0.5f));
            data_tv.setBackgroundColor(ColorUtils.getColor(mContext, ColorResources.color_dividing));
            // Each value cell is followed by its own divider, so n entries add 2n views after the
            // header pair. For example, 3 levels give 8 children in total.
            linear.addView(textData);
            linear.addView(data_tv);
        }
    }
}
