/*
 * Binds MatchInfo rows into item_anchor_match_info: an HH:mm kick-off time, league name, team
 * logos, team names cut to 7, a score area, a status label and an appointment button. Status "1"
 * means not started, "2" means in progress, and any other value is treated as finished. Each bind
 * first resets the button's visibility, the status colour and the anchor strip, so a recycled view
 * does not keep the previous row's state. Clicks on the appointment button and the anchor strip go
 * to the base adapter's child-click listener. setAppointmentButton repeats the not-started button
 * styling for a given button and match.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.utils.StringUtils;

import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;

import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnchorMatchInfoAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    private int matchType;

    /**
     * Read from the status view on the first bind, before this adapter recolours it. Restoring it
     * on every bind undoes the red colour set for in-progress rows.
     */
    private ColorStateList defaultStatusColors;

    public AnchorMatchInfoAdapter(@Nullable List<MatchInfo> data, int matchType) {
        super(LayoutIds.item_anchor_match_info, data);
        this.matchType = matchType;
    }

    /**
     * Treats matchTime as epoch milliseconds and shows hours:minutes in the device's default time
     * zone. For example, "3600000" gives "01:00" in UTC. A null, empty or non-numeric value throws
     * inside the try and yields "".
     */
    private String formatMatchTime(String matchTime) {
        try {
            Date date = new Date(Long.valueOf(matchTime));
            SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
            matchTime = sd.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return matchTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
        // A null item leaves the recycled views exactly as the previous row bound them.
        if (item == null) {
            return;
        }
        helper.setText(ViewIds.tv_match_time, formatMatchTime(item.getMatchTime()));
        helper.setText(ViewIds.tv_league_name, item.getLeagueName());
        ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), helper.getView(ViewIds.iv_left_team_logo));
        ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), helper.getView(ViewIds.iv_right_team_logo));
        // Both team names go through StringUtils.truncate with a limit of 7.
        helper.setText(ViewIds.tv_left_team_name, StringUtils.truncate(item.getHostTeamName(), 7));
        helper.setText(ViewIds.tv_right_team_name,StringUtils.truncate(item.getGuestTeamName(), 7));

        boolean isUnStart = "1".equals(item.getStatus());

        // Not-started rows show a grey "-" in both side score views. Other rows also fill
        // tv_score, so host 2 and guest 1 give "2-1" there and "2" and "1" in the side views,
        // shown in brown.
        try {
            if (isUnStart) {
                helper.setTextColor(ViewIds.tv_left_score, Color.parseColor("#959db0"));
                helper.setTextColor(ViewIds.tv_right_score, Color.parseColor("#959db0"));
                helper.setText(ViewIds.tv_left_score, "-");
                helper.setText(ViewIds.tv_right_score, "-");
            } else {
                helper.setTextColor(ViewIds.tv_score, Color.parseColor("#3a3a3c"));
                helper.setText(ViewIds.tv_score, item.getHostTeamScore() + "-" + item.getGuestTeamScore());

                helper.setTextColor(ViewIds.tv_left_score, Color.parseColor("#9f6324"));
                helper.setTextColor(ViewIds.tv_right_score, Color.parseColor("#9f6324"));
                helper.setText(ViewIds.tv_left_score, item.getHostTeamScore() + "");
                helper.setText(ViewIds.tv_right_score, item.getGuestTeamScore() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView appointmentBtn = helper.getView(ViewIds.tv_appointment);
        TextView matchStatusTv = helper.getView(ViewIds.tv_match_status);

        // These resets run before the status branches, which only switch things on or off for
        // their own case.
        appointmentBtn.setVisibility(View.VISIBLE);
        if (defaultStatusColors == null) {
            defaultStatusColors = matchStatusTv.getTextColors();
        }
        matchStatusTv.setTextColor(defaultStatusColors);
        // setVisible(false) hides the anchor strip but keeps its space. setGone(false) removes the
        // count view from the layout.
        helper.setVisible(ViewIds.ll_anchors, false);
        helper.setGone(ViewIds.tv_anchor_count, false);

        //未开赛赛事显示预约/已预约，未预约的能否预约由后台决定/进行中(直播中)赛事按钮不显示/已结束赛事按钮显示已结束
        if ("1".equals(item.getStatus())) { //未开赛
            // An already booked match always shows the grey booked state, whatever
            // enableAppointment says. An unbooked match shows the book button only when
            // enableAppointment is true and otherwise hides it.
            boolean isUserAppointment = item.isUserIsAppointment(); //true 已预约  false 未预约
            matchStatusTv.setText("未");
            if (isUserAppointment) {
                appointmentBtn.setBackgroundResource(DrawableIds.bg_appointed);
                appointmentBtn.setTextColor(Color.parseColor("#b6bccb"));
                appointmentBtn.setText("已预约");
            } else {
                if (!item.enableAppointment()) {
                    appointmentBtn.setVisibility(View.GONE);
                } else {
                    appointmentBtn.setBackgroundResource(DrawableIds.bg_appoint);
                    appointmentBtn.setTextColor(Color.parseColor("#ffffff"));
                    appointmentBtn.setText("预约");
                }
            }
        } else if ("2".equals(item.getStatus())){ //进行中
            appointmentBtn.setVisibility(View.GONE);
            helper.setTextColor(ViewIds.tv_match_status, Color.parseColor("#f26161"));
            matchStatusTv.setText("进行中");
            try {
                List<AnchorInfo2> anchorBeans = item.getAnchors();
                if (!anchorBeans.isEmpty()) {
                    matchStatusTv.setText("直播中");
                    helper.setGone(ViewIds.tv_anchor_count,true);
                    helper.setText(ViewIds.tv_anchor_count, anchorBeans.size() + "位主播");
                    helper.setVisible(ViewIds.ll_anchors, true);
                    // setGone's second argument means show. Avatar slot n is therefore visible
                    // only when there are at least n anchors: 2 anchors show the first and second
                    // slots and hide the third.
                    helper.setGone(ViewIds.iv_anchor_avatar_first, anchorBeans.size() > 0);
                    helper.setGone(ViewIds.iv_anchor_avatar_second, anchorBeans.size() > 1);
                    helper.setGone(ViewIds.iv_anchor_avatar_third, anchorBeans.size() > 2);

                    // Loads one avatar for each visible slot. A list of 5 still loads only the
                    // first three avatars, while the count reads "5位主播".
                    if (anchorBeans.size() == 1) {
                        ImageLoader.displayUserAvatar(mContext, anchorBeans.get(0).getHeadImageUrl(), helper.getView(ViewIds.iv_anchor_avatar_first));
                    } else if (anchorBeans.size() == 2){
                        ImageLoader.displayUserAvatar(mContext, anchorBeans.get(0).getHeadImageUrl(), helper.getView(ViewIds.iv_anchor_avatar_first));
                        ImageLoader.displayUserAvatar(mContext, anchorBeans.get(1).getHeadImageUrl(), helper.getView(ViewIds.iv_anchor_avatar_second));
                    } else if (anchorBeans.size() >= 3) {
                        ImageLoader.displayUserAvatar(mContext, anchorBeans.get(0).getHeadImageUrl(), helper.getView(ViewIds.iv_anchor_avatar_first));
                        ImageLoader.displayUserAvatar(mContext, anchorBeans.get(1).getHeadImageUrl(), helper.getView(ViewIds.iv_anchor_avatar_second));
                        ImageLoader.displayUserAvatar(mContext, anchorBeans.get(2).getHeadImageUrl(), helper.getView(ViewIds.iv_anchor_avatar_third));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { //已结束
            appointmentBtn.setText("已结束");
            appointmentBtn.setTextColor(Color.parseColor("#b6bccb"));
            appointmentBtn.setBackgroundResource(DrawableIds.bg_match_ended);
            matchStatusTv.setText("完");
        }
        // Registered for every status, so the listener also gets clicks on the ended label and on
        // a booked button and must tell them apart using the item.
        helper.addOnClickListener(ViewIds.tv_appointment);
        helper.addOnClickListener(ViewIds.ll_anchors);
    }

    /**
     * Restyles only the booked and unbooked looks. It does not check enableAppointment or change
     * visibility, and the try logs any exception, such as one from a null argument.
     */
    public void setAppointmentButton(TextView button, MatchInfo matchInfo) {
        try {
            if (matchInfo.isUserIsAppointment()) {
                button.setBackgroundResource(DrawableIds.bg_appointed);
                button.setTextColor(Color.parseColor("#b6bccb"));
                button.setText("已预约");
            } else {
                button.setBackgroundResource(DrawableIds.bg_appoint);
                button.setTextColor(Color.parseColor("#ffffff"));
                button.setText("预约");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
