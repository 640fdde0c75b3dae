/*
 * Binds one match schedule row: team names, scores, logos, up to four anchor avatars, kickoff
 * time, and an appointment button whose look depends on `status`. A tap on the row goes to
 * `listener.onItemBound`; a tap on the order button vibrates and then calls `listener.onItemClick`
 * with that button. When `getSportType()` is 2, names, scores and logos are mirrored between the
 * two sides. Status 1 shows the kickoff time in place of the scores, status 2 shows the live icon,
 * status 3 shows the status name, and other statuses show appointment state.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.AnchorInfoBean;
import com.fenlelia.vip.baselib.api.data.MatchPlanBean;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;

import skin.ColorUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.DebouncedClickListener;
import app.util.ImageLoader;

import res.ColorRes;
import app.resources4.DrawableIds;
import res.IdRes;
import res.LayoutRes;

import app.community.listener.CommunityItemListener;

public class FootballMatchHeadAdapter extends BaseQuickAdapter<MatchPlanBean, BaseViewHolder> {

    /**
     * Used for image loading and colour lookups in every bind.
     */
    private Context mContext;

    private CommunityItemListener<MatchPlanBean> listener;

    public FootballMatchHeadAdapter(Context context, CommunityItemListener<MatchPlanBean> listener) {
        super(LayoutRes.item_football_match_head);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Parses `millis` as epoch milliseconds and formats it with `pattern` in the default time
     * zone. Any failure, such as a non-numeric string, is printed and gives "".
     */
    private String millisToDate(String millis, String pattern) {
        String date = "";
        try {
            Date d = new Date(Long.valueOf(millis));
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            date = format.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchPlanBean item, int pos) {

        // `listener` is called without a null check, so it must be non-null before any row can be
        // clicked.
        helper.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.onItemBound(item, pos);
            }
        });

        // The vibration happens before the callback. The callback receives the order view so the
        // listener can act on the button itself.
        helper.getView(IdRes.tv_order).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                listener.onItemClick(FootballMatchHeadAdapter.this, helper.getView(IdRes.tv_order), pos);
            }
        });

        // By default, `tv_result1` holds the host score and `tv_result2` the guest score. Sport
        // type 2 swaps the two views before the scores are written.
        TextView tvResult1 = helper.getView(IdRes.tv_result1);
        TextView tvResult2 = helper.getView(IdRes.tv_result2);
        if (item.getSportType() == 2) {
            tvResult1 = helper.getView(IdRes.tv_result2);
            tvResult2 = helper.getView(IdRes.tv_result1);
        }
        // By default the guest name goes in slot 1 and the host in slot 2, each passed to
        // `truncate` with limit 7. Sport type 2 overwrites both slots with host in 1 and guest in
        // 2.
        helper.setText(IdRes.tv_team_name1, StringUtils.truncate(item.getGuestTeamName(), 7));
        helper.setText(IdRes.tv_team_name2, StringUtils.truncate(item.getHostTeamName(), 7));
        if (item.getSportType() == 2) {
            helper.setText(IdRes.tv_team_name2, StringUtils.truncate(item.getGuestTeamName(), 7));
            helper.setText(IdRes.tv_team_name1, StringUtils.truncate(item.getHostTeamName(), 7));
        }

        tvResult1.setText(item.getHostTeamScore() + "");
        tvResult2.setText(item.getGuestTeamScore() + "");


        // Logos follow the same side choice as the names: host in slot 1 only for sport type 2.
        if (item.getSportType() == 2) {
            ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), helper.getView(IdRes.iv_team_logo1));
            ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), helper.getView(IdRes.iv_team_logo2));
        } else {
            ImageLoader.displayMdp(mContext, item.getHostTeamLogo(), helper.getView(IdRes.iv_team_logo2));
            ImageLoader.displayMdp(mContext, item.getGuestTeamLogo(), helper.getView(IdRes.iv_team_logo1));
        }


        TextView tvTime = helper.getView(IdRes.tv_time);
        TextView tvPlan = helper.getView(IdRes.tv_plan);
        TextView tvOrder = helper.getView(IdRes.tv_order);
        helper.setText(IdRes.tv_round,item.getRound());
        // An avatar view is shown only when the list has more entries than its index, so 2 anchors
        // show views 1–2 and hide 3–4. More than four entries still shows only the first four. A
        // null list changes none of the four views.
        List<AnchorInfoBean> anchors = item.getAnchorList();
        try {
            if (anchors != null) {
                helper.setGone(IdRes.iv_anchor1, anchors.size() > 0);
                helper.setGone(IdRes.iv_anchor2, anchors.size() > 1);
                helper.setGone(IdRes.iv_anchor3, anchors.size() > 2);
                helper.setGone(IdRes.iv_anchor4, anchors.size() > 3);
                if (anchors.size() == 1) {
                    ImageLoader.displayUserAvatar(mContext, anchors.get(0).getHeadImgUrl(), helper.getView(IdRes.iv_anchor1));
                } else if (anchors.size() == 2) {
                    ImageLoader.displayUserAvatar(mContext, anchors.get(0).getHeadImgUrl(), helper.getView(IdRes.iv_anchor1));
                    ImageLoader.displayUserAvatar(mContext, anchors.get(1).getHeadImgUrl(), helper.getView(IdRes.iv_anchor2));
                } else if (anchors.size() == 3) {
                    ImageLoader.displayUserAvatar(mContext, anchors.get(0).getHeadImgUrl(), helper.getView(IdRes.iv_anchor1));
                    ImageLoader.displayUserAvatar(mContext, anchors.get(1).getHeadImgUrl(), helper.getView(IdRes.iv_anchor2));
                    ImageLoader.displayUserAvatar(mContext, anchors.get(2).getHeadImgUrl(), helper.getView(IdRes.iv_anchor3));
                } else if (anchors.size() >= 4) {
                    ImageLoader.displayUserAvatar(mContext, anchors.get(0).getHeadImgUrl(), helper.getView(IdRes.iv_anchor1));
                    ImageLoader.displayUserAvatar(mContext, anchors.get(1).getHeadImgUrl(), helper.getView(IdRes.iv_anchor2));
                    ImageLoader.displayUserAvatar(mContext, anchors.get(2).getHeadImgUrl(), helper.getView(IdRes.iv_anchor3));
                    ImageLoader.displayUserAvatar(mContext, anchors.get(3).getHeadImgUrl(), helper.getView(IdRes.iv_anchor4));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        String matcTime = item.getMatchTime() + "";
        int status = item.getStatus();
        if (status == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Dates are compared as yyyyMMdd integers, so "today" and "tomorrow" mean calendar
            // days in the device time zone. "Tomorrow" is found by adding 86,400,000 ms to the
            // current time.
            int mt = NumberUtils.parseInt(millisToDate(matcTime, "yyyyMMdd"));
            int et = NumberUtils.parseInt(millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
            int tt = NumberUtils.parseInt(millisToDate((System.currentTimeMillis() + 24 * 60 * 60 * 1000) + "", "yyyyMMdd"));
            // The label goes on the first line and HH:mm on the second. Other days show MM-dd
            // instead of a word.
            if (mt == et) {
                builder.append("今天").append("\n").append(millisToDate(matcTime, "HH:mm"));
            } else if (mt == tt) {
                builder.append("明天").append("\n").append(millisToDate(matcTime, "HH:mm"));
            } else {
                builder.append(millisToDate(matcTime, "MM-dd")).append("\n").append(millisToDate(matcTime, "HH:mm"));
            }
            tvTime.setText(builder);
            // Only status 1 hides the scores. Every other status keeps the time view's space as
            // INVISIBLE and shows both scores.
            tvTime.setVisibility(View.VISIBLE);
            tvResult1.setVisibility(View.GONE);
            tvResult2.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
            tvResult1.setVisibility(View.VISIBLE);
            tvResult2.setVisibility(View.VISIBLE);
        }

        // Status 2 replaces the order button with the live icon. Every other status shows the
        // button and hides the icon.
        if (status == 2) {
            tvOrder.setVisibility(View.GONE);
            helper.setVisibleGone(IdRes.iv_living, true);
        } else {
            tvOrder.setVisibility(View.VISIBLE);
            helper.setVisibleGone(IdRes.iv_living, false);
            try {
                // Status 3 takes priority over appointment state and shows the status name in the
                // gray style.
                if (status == 3) {
                    tvOrder.setText(item.getStatusName() + "");
                    tvOrder.setTextColor(ColorUtils.getColor(mContext, ColorRes.color_956A6A));
                    tvOrder.setBackgroundResource(DrawableIds.bg_order_gray);
                } else if (item.isUserIsAppointment()) {//已预约
                    tvOrder.setText("已预约");
                    tvOrder.setTextColor(ColorUtils.getColor(mContext, ColorRes.color_956A6A));
                    tvOrder.setBackgroundResource(DrawableIds.bg_order_gray);
                } else {
                    // This gives whole minutes to kickoff, truncated toward zero. A match 4 min 59
                    // s away gives 299999 / 60000 = 4, so it shows the gray not-started label; one
                    // 10 minutes away gives 10 and shows the bookable white-on-`bg_order` button.
                    // A kickoff already passed also gives 5 or less.
                    long time = (NumberUtils.parseLong(matcTime) - System.currentTimeMillis()) / 60000;
                    if (time <= 5) {
                        tvOrder.setText("未开赛");
                        tvOrder.setTextColor(ColorUtils.getColor(mContext, ColorRes.color_956A6A));
                        tvOrder.setBackgroundResource(DrawableIds.bg_order_gray);
                    } else {
                        tvOrder.setText("预约");
                        tvOrder.setTextColor(ColorUtils.getColor(mContext, ColorRes.color_FFFFFF));
                        tvOrder.setBackgroundResource(DrawableIds.bg_order);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
