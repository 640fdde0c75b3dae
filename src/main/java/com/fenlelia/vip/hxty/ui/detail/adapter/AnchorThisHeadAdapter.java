/*
 * Binds one list row per streamer entry for a match. The shared liveStatus, set from outside
 * through setLiveStatus, applies to every row and picks the action area. "3" shows a replay
 * button, "1" shows an appointment button styled by updateAppointButton, and "2" shows the live
 * section with the live badge forced on; any other value hides both. convert reads liveStatus only
 * when it binds a row, so rows already on screen keep their old state until they are rebound.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.util.CountFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.MatchSysaVio;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.ScoreDetailAnchorView;

import skin.ColorUtils;

import java.util.ArrayList;

/**
 * liveStatus==1 预约
 */
public class AnchorThisHeadAdapter extends BaseQuickAdapter<MatchSysaVio, BaseViewHolder> {

    public AnchorThisHeadAdapter() {
        // The adapter starts with no entries; data is supplied later through the base adapter.
        super(LayoutRes2.item_anchor_this_head, new ArrayList());
    }

    /**
     * 1 未开始 2进行中 3结束（回放）
     */
    private String liveStatus;

    @Override
    protected void convert(BaseViewHolder helper, MatchSysaVio item, int layoutPos) {
        ScoreDetailAnchorView ivAnchor = helper.getView(IdRes2.iv_anchor);
        TextView btnBook = helper.getView(IdRes2.btn_book);
        TextView tvName = helper.getView(IdRes2.tv_name);
        TextView tvTitle = helper.getView(IdRes2.tv_title);
        TextView tvFens = helper.getView(IdRes2.tv_fans);
        RelativeLayout llyReplay = helper.getView(IdRes2.rl_replay);
        TextView tvReplay = helper.getView(IdRes2.tv_hot);
        ViewGroup llyAnchorEnd = helper.getView(IdRes2.ll_anchor_live);
        View anchorEndView = helper.getView(IdRes2.v_anchor_divider);


        // Only the last row loses its divider: with 5 entries, position 4 hides it and positions 0
        // to 3 show it.
        anchorEndView.setVisibility(layoutPos == getData().size() - 1 ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(item.getAnchorLabel()))
            tvTitle.setVisibility(View.GONE);
        else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getAnchorLabel());
        }

        // Concatenating with "" passes the string "null" rather than a null reference when the URL
        // is missing.
        ivAnchor.setAnchor("" + item.getHeadImageUrl());
        // The badge follows matchStatus "1" here, but the liveStatus "2" branch below turns it on
        // regardless.
        ivAnchor.setBadgeVisible(item.getMatchStatus().equals("1"));//是否直播中
        // Putting the constant first in each equals call lets a null liveStatus fall through to
        // the final branch without an exception.
        if ("3".equals(liveStatus)) {
            llyAnchorEnd.setVisibility(View.GONE);
            btnBook.setVisibility(View.VISIBLE);
            btnBook.setText("回放");
            btnBook.setBackgroundResource(DrawableIds.shape_stroke_74829b_c10);
        } else if ("1".equals(liveStatus)) {
            llyAnchorEnd.setVisibility(View.GONE);
            btnBook.setVisibility(View.VISIBLE);
            updateAppointButton(btnBook, item);
        } else if ("2".equals(liveStatus)) {
            llyAnchorEnd.setVisibility(View.VISIBLE);
            btnBook.setVisibility(View.GONE);
            ivAnchor.setBadgeVisible(true);//是否直播中
        } else {
            llyAnchorEnd.setVisibility(View.GONE);
            btnBook.setVisibility(View.GONE);
        }

        tvName.setText(item.getNickName());
        tvFens.setText(ResourceUtils.getString(StringRes2.anchor_fans) + " " + item.getFans());
        // anchorHot arrives as text, is parsed to a long, and is then shortened for display by
        // CountFormatter.
        tvReplay.setText(CountFormatter.formatCountLong(NumberUtils.parseLong(item.getAnchorHot())));
        // Registers the row container with the base adapter's child-click mechanism, so taps reach
        // the owner's item-child click listener.
        helper.addOnClickListener(IdRes2.ll_anchor_item);
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Background, text and text colour are all driven by the same isAppointed flag. If any call
     * throws, the exception is printed and the remaining styling steps are skipped.
     */
    public void updateAppointButton(TextView button, MatchSysaVio item) {

        try {
            boolean isAppointed = item.isUserIsAppointment();

            button.setBackgroundResource(isAppointed ? DrawableIds.anchor_hot_match_yuyue : DrawableIds.ic_anchor_yuyue3);
            button.setText(isAppointed ? "已预约" : "预约");
            button.setTextColor(isAppointed ? (ColorUtils.getColor(button.getContext(), (ColorRes2.skin_A4D3FF_66FFFFFF))) : Color.parseColor("#ffffff"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
