/*
 * Top strip of a football score row. It shows tip and hot markers, the league name and colour,
 * kickoff time, optional half-time and corner or score text, the match status label and a flicker
 * clock. bind is the entry point and runs these steps in a fixed order. The status label it
 * computes is written back into the bean, then read again to decide whether the clock flickers.
 * Both date formatters belong to this view instance and use the default locale.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import app.format.DisplayTextHelper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.utils.DateFormatUtils;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.FlickerClock;

import skin.ColorUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import app.state2.AppSettings;

import app.util.MmkvUtils;

import app.match.scoreview.ScheduleViewUtils;

import res.ColorIds;
import res.Ids;
import res.LayoutIds;
import app.resources4.SkinTextColorIds;

import app.sport.flags.ScoreFeatureFlags;

public class ScoreFootTopView extends FrameLayout {

    float padding = 0;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public ScoreFootTopView(Context context) {
        super(context);
        init();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreFootTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_score_foot_top, this);// footTop
        // In the layout editor a fixed 12 is used instead of converting 4dp.
        padding = isInEditMode() ? 12 : DensityUtils.INSTANCE.dpToPx(4.0F);

    }

    private String formatValue(Integer num) {
        // Null and -1 become empty text. For example, host -1 and away 2 produce "比分-2".
        if (num == null || num == -1) {
            return "";
        } else {
            return String.valueOf(num);
        }
    }


    /**
     * Matches one to four digits with an optional trailing plus; the format keeps at most two
     * decimals and drops trailing zeros.
     */
    private static Pattern hotValuePattern = Pattern.compile("^\\d{1,4}\\+?$");
    private static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * 绑定联赛信息设置联赛名、字体颜色等
     *
     * @param leagueRank   联赛排名
     * @param hideLeague   是否隐藏联赛
     * @param fragmentType fragment 类型
     */
    private void bindLeague(MatchScheduleListItemBean bean, int leagueRank, boolean hideLeague, int fragmentType) {
        TextView leagueText = findViewById(Ids.tv_league);

        if (leagueRank != -1) {
            DensityUtils.INSTANCE.setVisible(leagueText, false);
        } else {
            DensityUtils.INSTANCE.setVisible(leagueText, true);
        }

        // Hidden when the caller asks or league display is off. Returning early leaves the old
        // text and colour in place.
        if (hideLeague || !AppSettings.Companion.isLeagueShown()) {
            DensityUtils.INSTANCE.setVisible(leagueText, false);
            return;
        }

        DensityUtils.INSTANCE.setVisible(leagueText, true);
        leagueText.setText(DisplayTextHelper.pickDisplayText(AppSettings.Companion.getLanguageType(), bean.leagueName, bean.tcLeagueName, bean.enLeagueName, 0, fragmentType));
        // A non-empty leagueColor must be in a form Color.parseColor accepts, such as "#RRGGBB",
        // or it throws IllegalArgumentException.
        if (TextUtils.isEmpty(bean.leagueColor)) {
            leagueText.setTextColor(ColorUtils.getColor(getContext(), ColorIds.color_956A6A));
        } else {
            leagueText.setTextColor(Color.parseColor(bean.leagueColor));
        }
    }

    private void bindScoreOrCorner(MatchScheduleListItemBean bean, TextView tvHalfScore, TextView tvCorner) {
        // 角球数
        MatchScheduleTodayStatsResponseItemBean penaltyBean = bean.penalty;
        int statusCode = bean.statusCode;
        int status = bean.status;

        // Unlike the hot item row, status code 1 does not count here, so the half-time text stays
        // empty for it.
        boolean hasPlayed = (statusCode == 2 || statusCode >= 20) && status >= 1;

        int hostScore, awaySocre;
        if (penaltyBean != null) {
            hostScore = penaltyBean.getHostCorner();
            awaySocre = penaltyBean.getGuestCorner();
        } else {
            hostScore = bean.hostCorner;
            awaySocre = bean.guestCorner;
        }
        tvHalfScore.setText(hasPlayed ? ("半" + bean.hostHalfScore + "-" + bean.guestHalfScore) : "");

        // Football info type 2 shows the score from ScheduleViewUtils; any other type shows
        // corners.
        int iFoot = AppSettings.Companion.getFootballInfoType();
        //根据数据动态绑定文本内容
        if (iFoot == 2) {
            String hostValue = formatValue(ScheduleViewUtils.getScore(true, bean));
            String awayValue = formatValue(ScheduleViewUtils.getScore(false, bean));
            tvCorner.setText("比分" + hostValue + "-" + awayValue);
        } else {
            tvCorner.setText("角" + hostScore + "-" + awaySocre);
        }
    }

    /**
     * 绑定tip信息
     */
    private void bindTips(int hasTips, int hotIconId, int hotTipsId) {
        //确定是否展示热门和推荐
        if (ScoreFeatureFlags.isTipsEnabled()) {
            // Each marker needs both its feature flag and a positive value from the bean.
            DensityUtils.INSTANCE.setVisible(findViewById(Ids.iv_tips), hasTips > 0);
        } else {
            DensityUtils.INSTANCE.setVisible(findViewById(Ids.iv_tips), false);
        }

        if (ScoreFeatureFlags.isHotEnabled()) {
            DensityUtils.INSTANCE.setVisible(findViewById(Ids.iv_hot), hotIconId > 0);
        } else {
            DensityUtils.INSTANCE.setVisible(findViewById(Ids.iv_hot), false);
        }

        TextView hotIcon = findViewById(Ids.tv_hot_value);
        ImageView imgHotLabel = findViewById(Ids.iv_hot_label);
        LottieAnimationView imgHotAnim = findViewById(Ids.lottie_hot);
        // Values above 9999 are capped. For example, 12000 shows "9999+" in red, while 350 shows
        // "350" in the skin colour.
        if (hotTipsId > 9999) {
            hotIcon.setText("9999+");
            hotIcon.setTextColor(Color.parseColor("#ff4343"));
        } else {
            hotIcon.setText("" + hotTipsId);
            ColorUtils.setSkinTextColor(hotIcon, SkinTextColorIds.skin_text_color_74829B_66FFFFFF, ColorIds.skin_74829B_66FFFFFF);
        }
    }

    public void bind(MatchScheduleListItemBean bean, BaseViewHolder scheduleViewHolder, int matchType, int leagueRank, boolean hideLeague, int timeTye) {
        //设置热门和推荐
        bindTips(bean.getHasTips(), bean.getHasHot(), bean.getHotValue());
        // 联赛名称  设置文本颜色
        bindLeague(bean, leagueRank, hideLeague, matchType);

        TextView tvTime = findViewById(Ids.tv_match_time);
        // When league names are hidden, the time is replaced with month, day and time.
        tvTime.setText(DateFormatUtils.formatTime(bean.matchTime, timeFormat));
        if (!AppSettings.Companion.isLeagueShown()) {
            tvTime.setText(DateFormatUtils.formatTime(bean.matchTime, dateTimeFormat));
        }
        //显示半场和角球
        TextView tvHalfScore = findViewById(Ids.tv_half_score);
        TextView tvCorner = findViewById(Ids.tv_corner);
        // A positive score model shows the half-time text, and the corner text stays hidden while
        // the match is waiting. With the model at 0, both are hidden.
        boolean isBet007 = MmkvUtils.getIntOrDefault("f_score_model", 0) > 0;
        if (isBet007) {
            DensityUtils.INSTANCE.setVisible(tvHalfScore, true);
            if (bean.isWaiting()) {
                DensityUtils.INSTANCE.setVisible(tvCorner, false);
            } else {
                DensityUtils.INSTANCE.setVisible(tvCorner, true);
            }

            bindScoreOrCorner(bean, tvHalfScore, tvCorner);
        } else {
            DensityUtils.INSTANCE.setVisible(tvHalfScore, false);
            DensityUtils.INSTANCE.setVisible(tvCorner, false);
        }

        // 设置比赛状态
        bean.statusLable = ConstantStatusCode.getSCString(bean.matchTime, bean.status, bean.statusCode, (int) bean.timePlayed, 1);

        TextView tvStateTime1 = findViewById(Ids.tv_match_status);
        tvStateTime1.setText(bean.statusLable);
        // 比赛状态字可以根据状态变动颜色
        if (bean.status == 2) {
            // Status 2 uses red; every other status takes the skin text appearance.
            tvStateTime1.setTextColor(ResourceUtils.getColor(ColorIds.color_ff4343));
        } else {
            tvStateTime1.setTextAppearance(SkinTextColorIds.skin_text_color_74829B_66FFFFFF);
        }
        // 设置闪烁
        if(1==timeTye){
            // The clock is touched only when timeTye is 1; otherwise its visibility stays as it
            // was.
            FlickerClock flickerClock = findViewById(Ids.flicker_clock);
            boolean isFlicker = ScheduleViewUtils.isValidScore(bean.statusLable);
            DensityUtils.INSTANCE.setVisible(flickerClock, isFlicker);
            //开始闪烁
            flickerClock.setFlickerEnabled(isFlicker);
        }

    }


}
