/*
 * Binds each reserved match (MatchInfo) into one list row: league, time or status text, team names
 * and logos, scores, a reservation button and a strip of anchor avatars. BaseQuickAdapter calls
 * convert for each row it binds, and holders are recycled. So convert first resets the views it
 * changes, and then the match status decides which of the time, live icon, scores and button are
 * visible. Clicks on the reservation button and the anchor tip are only registered here; whatever
 * item-child click listener is set on the adapter receives them.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.widget.STCircleImageView;

import skin.ColorUtils;

import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.DrawableIds;
import res.ViewIds;
import res.LayoutIds;

import java.util.List;

import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader;

public class MyReservationRcvAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    /**
     * Every row inflates item_my_reservation; the given list becomes the adapter's backing data.
     */
    public MyReservationRcvAdapter(List<MatchInfo> data) {
        super(LayoutIds.item_my_reservation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
        TextView tvTitle = helper.getView(ViewIds.tv_league_name);
        TextView tvTime = helper.getView(ViewIds.tv_match_time);
        TextView tvAppointment = helper.getView(ViewIds.tv_appointment);
        TextView homeName = helper.getView(ViewIds.tv_home_name);
        ImageView homeImg = helper.getView(ViewIds.iv_home_logo);
        TextView awayName = helper.getView(ViewIds.tv_away_name);
        ImageView awayImg = helper.getView(ViewIds.iv_away_logo);
        TextView userImgCont = helper.getView(ViewIds.tv_anchor_count);
        LinearLayout llUserImgs = helper.getView(ViewIds.ll_anchor_avatars);
        homeName.getPaint().setFakeBoldText(true);
        awayName.getPaint().setFakeBoldText(true);

        View llScore = helper.getView(ViewIds.ll_score);
        ImageView ivAwayScore = helper.getView(ViewIds.iv_away_score);
        TextView tvHomeScore = helper.getView(ViewIds.tv_home_score);
        TextView tvAwayScore = helper.getView(ViewIds.tv_away_score);
        View llLiveLayout = helper.getView(ViewIds.ll_live);
        ImageView ivLive = helper.getView(ViewIds.iv_live);

        //监听预约事件
        helper.addOnClickListener(ViewIds.tv_appointment, ViewIds.view_anchor_tip);
        TouchFeedback.INSTANCE.enableTouchShock(helper.getView(ViewIds.tv_appointment));

        // 联赛名称
        tvTitle.setText(item.getLeagueName());
        // 比赛时间
        tvTime.setText(ValueUtils.nullToDefault(DateUtils.formatMillis(
                NumberUtils.parseLong(item.getMatchTime()), "HH:mm"), item.getMatchTime()));
        // The time text above reads matchTime as epoch milliseconds, formats it as HH:mm, and
        // passes the raw matchTime string as the fallback value. Visibility and the grey colour
        // are reset here because the status branches below hide or recolour the time, and a
        // recycled holder would keep that change.
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setTextColor(0xff999999);
        //比赛状态
        String matchStatus = item.getStatus();
        //主客队比分
        String homeScore = NumberUtils.parseInt(item.getHostTeamScore()) + "";
        String awayScore = NumberUtils.parseInt(item.getGuestTeamScore()) + "";
        // For sport type "2" the sides are swapped: the host score goes into the away-side view
        // and the guest score into the home-side view. The logo and name block below applies the
        // same swap, so the two must change together.
        if ("2".equals(item.getSportType())) {
            tvHomeScore.setText(awayScore);
            tvAwayScore.setText(homeScore);
        } else {
            tvHomeScore.setText(homeScore);
            tvAwayScore.setText(awayScore);
        }
        // Scores start hidden; only statuses "2" and "3" show them again.
        llScore.setVisibility(View.GONE);

        //用户是否预约
        boolean isAppoint = item.isUserIsAppointment();
        // A reserved match gets the grey background, color_BFA6A6 text and 已预约; an unreserved one
        // gets the red background, white text and 预约.
        tvAppointment.setBackgroundResource(isAppoint ? DrawableIds.bg_appointment_grey : DrawableIds.bg_appointment_red);
        tvAppointment.setTextColor(ColorUtils.getColor(mContext, isAppoint ? ColorRes2.color_BFA6A6 : ColorRes2.white));
        tvAppointment.setText(isAppoint ? "已预约" : "预约");
        //未开场 - 未开始取消 - 显示数据
        if ("1".equals(matchStatus)) {
            String codeStatus = item.getStatusCode();
            if ("40".equals(codeStatus)) {
                tvTime.setTextColor(-892575);
                tvTime.setText("取消");
            } else if ("41".equals(codeStatus)) {
                tvTime.setTextColor(-892575);
                tvTime.setText("延期");
            } else if ("42".equals(codeStatus)) {
                tvTime.setTextColor(-892575);
                tvTime.setText("推迟");
            } else if ("43".equals(codeStatus)) {
                tvTime.setTextColor(-892575);
                tvTime.setText("中断");
            }
            tvAppointment.setVisibility(View.VISIBLE);
            llScore.setVisibility(View.GONE);
            llLiveLayout.setVisibility(View.GONE);
            //已开场 - 获取比分
        } else if ("2".equals(matchStatus)) {
            tvTime.setVisibility(View.GONE);
            llLiveLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(DrawableIds.ic_score_live).into(ivLive);
            tvAppointment.setVisibility(View.GONE);
            llScore.setVisibility(View.VISIBLE);
            //已完赛 - 获取比分
        } else if ("3".equals(matchStatus)) {
            tvTime.setText("完场");
            llLiveLayout.setVisibility(View.GONE);
            tvAppointment.setVisibility(View.GONE);
            llScore.setVisibility(View.VISIBLE);
            //取消 - 隐藏比分
        } else if ("4".equals(matchStatus)) {
            tvTime.setTextColor(-892575);
            tvTime.setText("取消");
            llLiveLayout.setVisibility(View.GONE);
            tvAppointment.setVisibility(View.VISIBLE);
            llScore.setVisibility(View.GONE);
        }

        //主客队图标
        if ("2".equals(item.getSportType())) {
            //客队
            ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), homeImg);
            // Team names are passed through StringUtils.truncate with a limit of 7 so long names
            // fit the row.
            homeName.setText(StringUtils.truncate(item.getGuestTeamName(), 7));
            //主队
            ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), awayImg);
            awayName.setText(StringUtils.truncate(item.getHostTeamName(), 7));
        } else {
            //主队
            ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), homeImg);
            homeName.setText(StringUtils.truncate(item.getHostTeamName(), 7));
            //客队
            ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), awayImg);
            awayName.setText(StringUtils.truncate(item.getGuestTeamName(), 7));
        }

        //用户头象
        userImgCont.setVisibility(View.INVISIBLE);
        userImgCont.setText("");
        llUserImgs.removeAllViews();
        LinearLayout.LayoutParams ll_userImgs_ll = (LinearLayout.LayoutParams) llUserImgs.getLayoutParams();
        ll_userImgs_ll.rightMargin = (int) mContext.getResources().getDimension(DimenRes.dp_0);
        llUserImgs.setLayoutParams(ll_userImgs_ll);

        int pixelSize = (int) mContext.getResources().getDimension(DimenRes.dp_13);
        int padding = (int) mContext.getResources().getDimension(DimenRes.dp_1);
        //第一个用户头像参数
        LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(pixelSize, pixelSize);
        layoutParams_1.leftMargin = 0;
        //其它用户头像参数
        LinearLayout.LayoutParams layoutParams_5 = new LinearLayout.LayoutParams(pixelSize, pixelSize);
        layoutParams_5.leftMargin = (int) mContext.getResources().getDimension(DimenRes.dp_2);
        //隐藏主播提示标签
        helper.setGone(ViewIds.view_anchor_tip, false);
        List<AnchorInfo2> anchors = item.getAnchors();
        if (anchors != null && !anchors.isEmpty()) {
            helper.setGone(ViewIds.view_anchor_tip, true);
            //主播数量>3显示主播数量
            int length = anchors.size();
            // With more than three anchors, only the first three avatars are drawn. The negative
            // dp_m_5 left margin makes the second and third overlap the one before, and the count
            // label shows the full number. For example, 5 anchors give three avatars and the label
            // 5位主播.
            if (length > 3) {
                layoutParams_5.leftMargin = (int) mContext.getResources().getDimension(DimenRes.dp_m_5);
                for (int j = 0; j < 3; j++) {
                    STCircleImageView iv = new STCircleImageView(mContext);
                    iv.setPadding(padding, padding, padding, padding);
                    iv.setBackgroundResource(DrawableIds.bg_cir_st_circle);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.displayUserAvatar(mContext, anchors.get(j).getHeadImageUrl(), iv);
                    if (j == 0) {
                        // The first avatar has a zero left margin so the overlap starts at the
                        // strip's edge.
                        iv.setLayoutParams(layoutParams_1);
                    } else {
                        iv.setLayoutParams(layoutParams_5);
                    }
                    llUserImgs.addView(iv);
                }
                userImgCont.setText(length + "位主播");
                userImgCont.setVisibility(View.VISIBLE);
                ll_userImgs_ll.rightMargin = (int) mContext.getResources().getDimension(DimenRes.dp_4);
            } else {
                layoutParams_5.leftMargin = (int) mContext.getResources().getDimension(DimenRes.dp_2);
                for (int j = 0; j < length; j++) {
                    STCircleImageView iv = new STCircleImageView(mContext);
                    iv.setPadding(padding, padding, padding, padding);
                    iv.setBackgroundResource(DrawableIds.bg_cir_st_circle);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.displayUserAvatar(mContext, anchors.get(j).getHeadImageUrl(), iv);
                    iv.setLayoutParams(layoutParams_5);
                    llUserImgs.addView(iv);
                }
                userImgCont.setVisibility(View.INVISIBLE);
                userImgCont.setText("");
                ll_userImgs_ll.rightMargin = (int) mContext.getResources().getDimension(DimenRes.dp_0);
            }
            // The right margin chosen above (dp_4 beside a count, dp_0 otherwise) takes effect
            // only once the params are set again.
            llUserImgs.setLayoutParams(ll_userImgs_ll);
        }

        // Every row gets 8dp left and right margins. Rows after the first also get an 8dp top
        // margin; the first gets 0, so the list starts flush.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        int topMargin = 0, rightMargin = 0;
        if (position == 0) {
            topMargin = DisplayUtils.dipToPx(0f);
            rightMargin = DisplayUtils.dipToPx(8f);
        } else {
            topMargin = DisplayUtils.dipToPx(8f);
            rightMargin = DisplayUtils.dipToPx(8f);
        }
        layoutParams.setMargins(DisplayUtils.dipToPx(8f), topMargin, rightMargin, 0);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
