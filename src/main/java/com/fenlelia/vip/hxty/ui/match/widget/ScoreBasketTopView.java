package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DateFormatUtils;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.widget.FlickerClock;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.format.DisplayTextHelper;
import app.match.scoreview.ScheduleViewUtils;
import app.state2.ModeHolder;
import res.Ids;
import res.LayoutIds;

/**
 * First row of a basketball score item: league name in its colour, match time and status text
 * (the football top row's views, without the football half-time and corner columns).
 */
public class ScoreBasketTopView extends FrameLayout {
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private boolean showDate;
    private ColorStateList defaultLeagueColors;

    public ScoreBasketTopView(Context context) {
        super(context);
        init();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_score_foot_top, this);
        defaultLeagueColors = ((TextView) findViewById(Ids.tv_league)).getTextColors();
    }

    /**
     * showTime adds the date to the time (lists that span several days); timeType 1 is a started
     * match, whose clock flickers while it runs.
     */
    public void bind(MatchScheduleListItemBean bean, BaseViewHolder holder, int sportType, boolean showTime, int timeType) {
        TextView leagueText = findViewById(Ids.tv_league);
        leagueText.setText(DisplayTextHelper.pickDisplayText(ModeHolder.settings.getLevel(), bean.leagueName, bean.tcLeagueName, bean.enLeagueName, 0, sportType));
        leagueText.setTextColor(defaultLeagueColors);
        if (!TextUtils.isEmpty(bean.leagueColor)) {
            try {
                leagueText.setTextColor(Color.parseColor(bean.leagueColor));
            } catch (IllegalArgumentException ignored) {
                // a colour the server sends in another form keeps the default text colour
            }
        }
        showDate = showTime;
        updateTime(bean, timeType);
    }

    /** Re-reads the time and the status text, as a score push changes them. */
    public void updateTime(MatchScheduleListItemBean bean, int timeType) {
        TextView timeText = findViewById(Ids.tv_match_time);
        timeText.setText(DateFormatUtils.formatTime(bean.matchTime, showDate ? dateTimeFormat : timeFormat));
        bean.statusLable = ConstantStatusCode.getSCString(bean.matchTime, bean.status, bean.statusCode, (int) bean.timePlayed, 2);
        TextView statusText = findViewById(Ids.tv_match_status);
        statusText.setText(bean.statusLable);
        if (timeType == 1) {
            FlickerClock flickerClock = findViewById(Ids.flicker_clock);
            boolean flicker = ScheduleViewUtils.isValidScore(bean.statusLable);
            DensityUtils.INSTANCE.setVisible(flickerClock, flicker);
            flickerClock.setFlickerEnabled(flicker);
        }
    }
}
