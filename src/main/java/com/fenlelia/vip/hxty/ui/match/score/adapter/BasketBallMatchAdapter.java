/*
 * Binds one hot-match card from an AnchorHotMatch. convert first lays out the two teams: guest
 * first for sport type "2", host first otherwise. It then fills up to four anchor avatars and
 * switches the card by status. Status "2" or "3" shows the scores and the anchor strip; any other
 * status shows a start-time label and an appointment button. Taps on tv_appointment go through
 * BaseQuickAdapter's child-click callback, and millisToDate formats all time text.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;

import skin.ColorUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.ImageLoader;

import text.SpanUtils;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.DrawableIds;

public class BasketBallMatchAdapter extends BaseQuickAdapter<AnchorHotMatch, BaseViewHolder> {
    private Context context;
    public BasketBallMatchAdapter(Context context) {
        super(LayoutRes2.item_basketball_match);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, AnchorHotMatch item, int position) {
        // Replaces any listener already on itemView, so a tap on the card body does nothing here.
        helper.itemView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        helper.addOnClickListener(IdRes2.tv_appointment);
        TextView score1=  helper.getView(IdRes2.tv_team1_score);
        TextView  score2=  helper.getView(IdRes2.tv_team2_score);
        int sc1= NumberUtils.parseInt(item.getHostTeamScore()) ;
        int sc2=  NumberUtils.parseInt(item.getGuestTeamScore()) ;
        // Only sport type "2" swaps sides. Names pass through StringUtils.truncate with 7, and
        // each logo follows its team.
        if ("2".equals(item.getSportType() )){//客队在前，主队在后
            helper.setText(IdRes2.tv_team1_name, StringUtils.truncate(item.getGuestTeamName(),7));
            score1.setText(item.getGuestTeamScore());
            helper.setText(IdRes2.tv_team2_name, StringUtils.truncate(item.getHostTeamName(),7));
            score2.setText(item.getHostTeamScore());
            ImageLoader.displayMdp(context, item.getGuestTeamLogo(), (ImageView) helper.getView(IdRes2.iv_team1_logo));
            ImageLoader.displayMdp(context,item.getHostTeamLogo(),(ImageView)helper.getView(IdRes2.iv_team2_logo));
        }else {//主队在前，客队在后
            helper.setText(IdRes2.tv_team1_name, StringUtils.truncate(item.getHostTeamName(),7));
            score1.setText(item.getHostTeamScore());
            helper.setText(IdRes2.tv_team2_name, StringUtils.truncate(item.getGuestTeamName(),7));
            score2.setText(item.getGuestTeamScore());
            ImageLoader.displayMdp(context, item.getHostTeamLogo(),(ImageView) helper.getView(IdRes2.iv_team1_logo));
            ImageLoader.displayMdp(context,item.getGuestTeamLogo(),(ImageView) helper.getView(IdRes2.iv_team2_logo));
        }
        TextView  matchTime=  helper.getView(IdRes2.tv_match_time);
        TextView  appointment=  helper.getView(IdRes2.tv_appointment);
        helper.setText(IdRes2.tv_league_name,item.getLeagueName());
        List<AnchorInfo> list=item.getList();
        // getList() must not return null. With an empty list the avatar views are left untouched,
        // but the anchor strip is hidden in both status branches below.
        if (!list.isEmpty()) {
            try {
                // setGone(id, true) shows a view and false hides it. With three anchors, avatars
                // 1–3 show and avatar 4 is gone; anchors beyond the fourth are never displayed.
                helper.setGone(IdRes2.iv_anchor_avatar1,list.size()>0);
                helper.setGone(IdRes2.iv_anchor_avatar2,list.size()>1);
                helper.setGone(IdRes2.iv_anchor_avatar3,list.size()>2);
                helper.setGone(IdRes2.iv_anchor_avatar4,list.size()>3);
                if (list.size()==1){
                    ImageLoader.displayUserAvatar(context,list.get(0).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar1));
                }else if (list.size()==2){
                    ImageLoader.displayUserAvatar(context,list.get(0).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar1));
                    ImageLoader.displayUserAvatar(context,list.get(1).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar2));
                }else  if (list.size()==3){
                    ImageLoader.displayUserAvatar(context,list.get(0).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar1));
                    ImageLoader.displayUserAvatar(context,list.get(1).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar2));
                    ImageLoader.displayUserAvatar(context,list.get(2).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar3));
                }else if (list.size()>=4){
                    ImageLoader.displayUserAvatar(context,list.get(0).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar1));
                    ImageLoader.displayUserAvatar(context,list.get(1).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar2));
                    ImageLoader.displayUserAvatar(context,list.get(2).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar3));
                    ImageLoader.displayUserAvatar(context,list.get(3).getHeadImageUrl(),(ImageView)helper.getView(IdRes2.iv_anchor_avatar4));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



        }
        //#比分，预约，时间//
        String timeType= item.getStatus();
        // Statuses "2" and "3" show the score views, and the anchor strip appears only when there
        // is at least one anchor.
        if ("3".equals(timeType) || "2".equals(timeType)) {
            score1.setVisibility(View.VISIBLE);
            score2.setVisibility(View.VISIBLE);
            matchTime.setVisibility(View.GONE);
            appointment.setVisibility(View.GONE);
            helper.setGone(IdRes2.layout_anchor_list,!list.isEmpty());
        } else {
            score1.setVisibility(View.GONE);
            score2.setVisibility(View.GONE);

            matchTime.setVisibility(View.VISIBLE);
            appointment.setVisibility(View.VISIBLE);
            helper.setGone(IdRes2.layout_anchor_list,false);
            //时间显示：今天，明天，08-25//
            String timeMill =item.getMatchTime();
            try {
                // Days are compared as yyyyMMdd integers. A match equal to today's value gets 今天,
                // one equal to the day 86,400,000 ms (1000·60·60·24) from now gets 明天, and any
                // other day shows MM-dd. The second line is always HH:mm.
                int t1 = NumberUtils.parseInt(millisToDate(timeMill, "yyyyMMdd"));
                int t2 = NumberUtils.parseInt(millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
                int t3 = NumberUtils.parseInt(millisToDate((System.currentTimeMillis() + 1000 * 60 *60*24) + "", "yyyyMMdd"));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (t1 == t2) {
                    builder.append(SpanUtils.createColorSpan("今天", 0xff999999)).append("\n").append(SpanUtils.createColorSpan(millisToDate(timeMill, "HH:mm"), 0xff333333));
                } else if (t1 == t3) {
                    builder.append(SpanUtils.createColorSpan("明天", 0xff999999)).append("\n").append(SpanUtils.createColorSpan(millisToDate(timeMill, "HH:mm"), 0xff333333));
                } else {
                    builder.append(SpanUtils.createColorSpan(millisToDate(timeMill, "MM-dd"), 0xff999999)).append("\n").append(SpanUtils.createColorSpan(millisToDate(timeMill, "HH:mm"), 0xff333333));
                }
                matchTime.setText(builder);
            }catch (Exception s){
                s.printStackTrace();
            }

            //是否已预约//
            boolean isAppointment = item.isUserIsAppointment();
            try {
                // An existing appointment overrides the time check.
                if(isAppointment){//已经预约
                    appointment.setText("已预约");
                    appointment.setTextColor(ColorUtils.getColor(mContext,ColorRes2.color_BFA6A6));
                    appointment.setBackgroundResource(DrawableIds.bg_appointment_disabled);
                }else {
                    // Computes whole minutes until the start, truncated toward zero. For example,
                    // 4 min 59 s gives 299000/60000 = 4, which is ≤ 5, so the button shows the
                    // greyed 未开赛 style; 6 minutes gives 6 and shows 预约. A start time in the past
                    // gives a negative number and is also greyed. Only text and background change,
                    // not the view's enabled state.
                    long runTime=(NumberUtils.parseLong(timeMill)-System.currentTimeMillis())/60000;
                    if(runTime<=5) {
                        appointment.setText("未开赛");
                        appointment.setTextColor(ColorUtils.getColor(mContext, ColorRes2.color_BFA6A6));
                        appointment.setBackgroundResource(DrawableIds.bg_appointment_disabled);
                    }else {
                        appointment.setText("预约");
                        appointment.setTextColor(0xFFFFFFFF);
                        appointment.setBackgroundResource(DrawableIds.bg_appointment);
                    }
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }
    //将时间转为日期
    private String millisToDate(String millis, String regex) {
        // Parses millis as a decimal long and formats it with the default time zone and locale. A
        // null or non-numeric string, or a bad pattern, is logged and yields an empty string.
        try {
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat sf = new SimpleDateFormat(regex);
            return sf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
