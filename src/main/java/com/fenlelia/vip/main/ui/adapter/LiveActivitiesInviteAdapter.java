/*
 * Renders one row per invite-reward tier. Each row shows a tier title, four reward groups (qz,
 * horn, nobility, color), progress as registered friends over the required count, and a claim
 * button. Each reward group is shown only when its parsed amount applies. When it does not, the
 * label, icon container and icon are set to GONE and the text is cleared. Every branch sets every
 * view, so a recycled row cannot keep another tier's values.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.res.DrawableIds;
import res.ViewIds;
import app.res.LayoutIds;

import app.support.NobleIcons;

import java.util.List;

public class LiveActivitiesInviteAdapter extends BaseQuickAdapter<LiveActivitiesInvite, BaseViewHolder> {

    public LiveActivitiesInviteAdapter(List<LiveActivitiesInvite> data) {
        super(LayoutIds.mba, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActivitiesInvite item, int position) {
        TextView tvTitle = helper.getView(ViewIds.gc);
        TextView tvQzLabel = helper.getView(ViewIds.mp2);
        LinearLayout llQzIconValue = helper.getView(ViewIds.mp7);
        ImageView ivQzIcon = helper.getView(ViewIds.mps);
        TextView tvQzValue = helper.getView(ViewIds.mpe);

        TextView tvHornLabel = helper.getView(ViewIds.ai);
        LinearLayout llHornIconValue = helper.getView(ViewIds.a8);
        ImageView ivHornIcon = helper.getView(ViewIds.vp);
        TextView tvHornValue = helper.getView(ViewIds.mpr);

        TextView tvNobLabel = helper.getView(ViewIds.mp4);
        LinearLayout llNobIconValue = helper.getView(ViewIds.mpk);
        ImageView ivNobIcon = helper.getView(ViewIds.ww);
        TextView tvNobValue = helper.getView(ViewIds.mp0);

        TextView tvColorLabel = helper.getView(ViewIds.vx);
        LinearLayout llColorIconValue = helper.getView(ViewIds.mp8);
        ImageView ivColorIcon = helper.getView(ViewIds.mpi);
        TextView tvColorValue = helper.getView(ViewIds.mpl);
        TextView tvGotInviteCount = helper.getView(ViewIds.mun);
        TextView tvAwardStatus = helper.getView(ViewIds.mu6);
        View v = helper.getView(ViewIds.v);

        int itemCount = getItemCount();
        // Only the last row hides its divider, e.g. with 5 items only position 4. INVISIBLE keeps
        // the divider's space, so the row height stays the same.
        v.setVisibility(position == itemCount - 1 ? View.INVISIBLE : View.VISIBLE);
        String inviteCount = item.getRequiredRegCount();
        // The tier number is position + 1, e.g. position 0 with required count "3" reads "SP1·
        // 邀请3位好友注册".
        tvTitle.setText("SP" + (position + 1) + "· 邀请" + inviteCount + "位好友注册");
        // 礼物展示
        // 球钻
        long qzCount = NumberUtils.parseLong(item.getQzCount());
        // A parsed count of zero or less hides the qz group; a positive count shows it as "x" plus
        // the count, e.g. "x20".
        if (qzCount > 0) {
            tvQzLabel.setVisibility(View.VISIBLE);
            llQzIconValue.setVisibility(View.VISIBLE);
            ivQzIcon.setVisibility(View.VISIBLE);
            tvQzValue.setText("x" + qzCount);
        } else {
            tvQzLabel.setVisibility(View.GONE);
            llQzIconValue.setVisibility(View.GONE);
            ivQzIcon.setVisibility(View.GONE);
            tvQzValue.setText("");
        }
        // 小喇叭
        long hornCount = NumberUtils.parseLong(item.getHornCount());
        // Same rule for horns: any positive count shows "x" plus the count, anything else hides
        // the group.
        if (hornCount > 0) {
            tvHornLabel.setVisibility(View.VISIBLE);
            llHornIconValue.setVisibility(View.VISIBLE);
            ivHornIcon.setVisibility(View.VISIBLE);
            tvHornValue.setText("x" + hornCount);
        } else {
            tvHornLabel.setVisibility(View.GONE);
            llHornIconValue.setVisibility(View.GONE);
            ivHornIcon.setVisibility(View.GONE);
            tvHornValue.setText("");
        }
        // 贵族
        int nobId = NumberUtils.parseInt(item.getNobilityId());
        int nobDrawbleId = NobleIcons.getIcon(nobId);
        String nobName = NobleIcons.getName(nobId);
        long nobilityDays = NumberUtils.parseLong(item.getNobExpDays());
        // Nobility shows only when the rank maps to an icon id above -1 and the days are positive.
        // For example, a valid rank with 0 days stays hidden. The label joins a fixed prefix with
        // the rank name, and the value reads days plus "天".
        if (nobDrawbleId > -1 && nobilityDays > 0) {
            tvNobLabel.setVisibility(View.VISIBLE);
            llNobIconValue.setVisibility(View.VISIBLE);
            ivNobIcon.setVisibility(View.VISIBLE);
            ivNobIcon.setImageResource(nobDrawbleId);
            tvNobLabel.setText("贵族" + nobName);
            tvNobValue.setText(nobilityDays + "天");
        } else {
            tvNobLabel.setVisibility(View.GONE);
            llNobIconValue.setVisibility(View.GONE);
            ivNobIcon.setVisibility(View.GONE);
            tvNobLabel.setText("");
            tvNobValue.setText("");
        }
        // 颜色
        long colorCount = NumberUtils.parseLong(item.getColorCount());
        // Same rule for colors as for qz and horns.
        if (colorCount > 0) {
            tvColorLabel.setVisibility(View.VISIBLE);
            llColorIconValue.setVisibility(View.VISIBLE);
            ivColorIcon.setVisibility(View.VISIBLE);
            tvColorValue.setText("x" + colorCount);
        } else {
            tvColorLabel.setVisibility(View.GONE);
            llColorIconValue.setVisibility(View.GONE);
            ivColorIcon.setVisibility(View.GONE);
            tvColorValue.setText("");
        }
        // Shows progress as registered over required, e.g. "2/3". The raw required string is
        // reused here, not a parsed number.
        tvGotInviteCount.setText(item.getRegCount() + "/" + inviteCount);

        // 领取按钮状态
        String awardStatus = item.getStatus();
        int btnColor;
        int btnBgRes;
        // Status "2" means claimed and "1" means claimable; both use white text on their own
        // backgrounds. Any other value, including null, counts as unfinished and uses gold text.
        // The colors are ARGB ints with full alpha.
        if ("2".equals(awardStatus)) {
            tvAwardStatus.setText("已领取");
            btnColor = 0xffffffff;
            btnBgRes = DrawableIds.m3g;
        } else if ("1".equals(awardStatus)) {
            tvAwardStatus.setText("领取");
            btnColor = 0xffffffff;
            btnBgRes = DrawableIds.m3t;
        } else {
            tvAwardStatus.setText("未完成");
            btnColor = 0xffd2a65f;
            btnBgRes = DrawableIds.m3d;
        }

        tvAwardStatus.setTextColor(btnColor);
        tvAwardStatus.setBackgroundResource(btnBgRes);
        // The button is registered for child clicks in every state, so the click handler must
        // check the item's status itself.
        helper.addOnClickListener(ViewIds.mu6);
    }
}
