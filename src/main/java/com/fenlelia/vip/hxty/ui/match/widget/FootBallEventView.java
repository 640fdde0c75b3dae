/*
 * Shows pushed football match events as two sliding panels: left for team 1, right for any other
 * team value. bindMatch must run first, because it stores the match id, reads the alert
 * preferences once, loads the event icons and subscribes to the eventPhrase bus under the given
 * lifecycle owner. For each event of the bound match that passes the type and preference filter,
 * the side's title, text and icon are set and the panel slides in. It slides back out 5000 ms
 * later, after a sound or vibration chosen by event type.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.effects.AppEffects;
import app.log.Logger;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SoundIds;
import app.state2.AppSettings;
import app.util.MmkvUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FootBallEventView extends LinearLayout {
    Button  testButton;
    View contentView;
    public FootBallEventView(Context context) {
        super(context);
        initView();
    }
    public FootBallEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public FootBallEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * With attachToRoot true, inflate returns this view, so contentView lookups search the
     * inflated children. Both event panels are raised above their siblings so they draw over the
     * rest of the layout.
     */
    public void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_football_event, this, true);
        contentView.findViewById(IdRes2.ll_left_event).bringToFront();
        contentView.findViewById(IdRes2.ll_right_event).bringToFront();
        testButton = contentView.findViewById(IdRes2.btn_test_event);
        testButton.setOnClickListener(v -> sendTestEvent(v));
    }

    /**
     * Holds the panel animated most recently; each animateSlide call overwrites it.
     */
    LinearLayout slideLayer;
    /**
     * team 1 moves the left panel and any other value moves the right one. moveIn 1 slides from
     * 102 dp off that side to 0, and any other value slides back out. The dp values become pixels
     * as dp * density + 0.5f, so on density 3 the left slide-in starts at -305.5 px. The animation
     * lasts 600 ms.
     */
    private void animateSlide(int team, int moveIn) { // 1移进初始位置 2移出
        float start;
        float end;

        if (team == 1) {
            slideLayer = contentView.findViewById(IdRes2.ll_left_event);
            if (moveIn == 1) {//左边移进初始位置
                start = -102f;
                end = 0f;
            } else {//左边移出
                start = 0f;
                end = -102f;
            }
        } else {
            slideLayer = contentView.findViewById(IdRes2.ll_right_event);
            if (moveIn == 1) {
                start = 102f;
                end = 0f;
            } else {
                start = 0f;
                end = 102f;
            }
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        ObjectAnimator moveRightToRight = ObjectAnimator.ofFloat(
                slideLayer,
                "translationX",
                start * density + 0.5f,
                end * density + 0.5f
        );
        AnimatorSet slidingSet = new AnimatorSet();
        slidingSet.setDuration(600);
        slidingSet.play(moveRightToRight);
        slidingSet.start();
    }

    private TextView titleView;
    private TextView detailView;
    private ImageView iconView;
    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that created the
     * view.
     */
    Handler handler = new Handler();
    /**
     * The title, text and icon views are looked up again on every call and kept in fields both
     * sides share, so they always point at the latest event's side. The icon is set as the
     * background, and a null icon clears it.
     */
    private void showEventPanel(int team, String title, String content, Drawable icon) {
        if (team == 1) {
            titleView = contentView.findViewById(IdRes2.tv_left_title);
            detailView = contentView.findViewById(IdRes2.tv_left_content);
            iconView = contentView.findViewById(IdRes2.iv_left_icon);

        } else {
            titleView = contentView.findViewById(IdRes2.tv_right_title);
            detailView = contentView.findViewById(IdRes2.tv_right_content);
            iconView = contentView.findViewById(IdRes2.iv_right_icon);
        }
        titleView.setText(title);
        detailView.setText(content);
        iconView.setBackground(icon);
        animateSlide(team, 1);
        // Clearing this side's pending callback leaves only this event's 5000 ms slide-out queued for it.
        Object token = contentView.findViewById(team == 1 ? IdRes2.ll_left_event : IdRes2.ll_right_event);
        handler.removeCallbacksAndMessages(token);
        handler.postAtTime(() -> restoreSlide(team), token, SystemClock.uptimeMillis() + 5000);
    }

    private void restoreSlide(int team) {
        animateSlide(team, 2);
    }

    /**
     * Until bindMatch runs, matchId is 0 and every alert flag is false.
     */
    int matchId = 0;
    String voiceType;
    boolean goalVibrate, cornerWarn, yellowCardWarn, redCardSound, redCardVibrate;
    Map<Integer, Drawable> eventIcons = new HashMap<>();
    private MatchHttpApi apiClient = new MatchHttpApi();

    /**
     * Events for any match other than the bound one are ignored. Corner and yellow events return
     * early when their warning preference is off, so they get neither a panel nor a sound.
     * Red-yellow, red and goal events always show.
     */
    private void showEvent(EventPhraseBean bean) {
        if (bean != null && bean.getMatchId() == matchId) {
            int team = bean.getTeam();
            int typeId = bean.getTypeId();

            // Only corner (30), yellow (18), red-yellow (21), red card (22) and goal (9) events get
            // past this check.
            if(!(typeId == 30 || typeId == 18 || typeId == 21 || typeId == 22 || typeId == 9)){
                return;
            }
            Logger.debugTagged(" 读取到足球推送事件", bean);
            Drawable icon = eventIcons.get(typeId);
            // title1 starts as the corner title, so the corner branch only sets the detail.
            String detail = "";
            String title1 = "角球";
            if (typeId == 30) {//角球
                detail = bean.getContent().replace("角球","");
                if(!cornerWarn)return;
            } else if(typeId == 18) {// 黄牌
                detail = bean.getContent().replace("黄牌，全场","");
                if(!yellowCardWarn) return;
                title1 = "黄牌";
            } else if(typeId == 21) {// 红黄牌
                detail = bean.getContent().replace("黄牌，全场","");
                title1 = "红黄牌";
            }else if(typeId == 22) {// 红牌
                 detail = bean.getContent().replace("红牌，全场","");
                title1 = "红牌";
            }else if(typeId == 9) {
                // content2 must be two integers joined by '-', and the detail is their sum: "2-1"
                // gives "3". Any other format throws from the array indexing or from
                // Long.parseLong.
                String[] score = bean.getContent2().split("-");
                detail = String.valueOf(Long.parseLong(score[0]) + Long.parseLong(score[1]));
                title1 = "进球";
            } else {
                title1 = "";
            }

            // 显示推送内容：事件名称，球队，事件icon
            showEventPanel(team, title1, detail, icon);
            playAlert(typeId);
        }
    }

    /**
     * Builds a corner event for the bound match. team is the current epoch second modulo 2, so it
     * alternates between 0 (right panel) and 1 (left panel) about once a second. The event still
     * passes through showEvent, so nothing shows while cornerWarn is off.
     */
    private void sendTestEvent(View v) {
        EventPhraseBean bean = new EventPhraseBean();
        bean.setMatchId(matchId);
        bean.setContent("角球第4球");// 第几个；
        bean.setTeam((int) (new Date().getTime()/1000 % 2));
        bean.setTypeId(30);
        showEvent(bean);
    }

    /**
     * Corner, yellow and red-yellow play the same sound with no further check here; their
     * preference checks happen only in showEvent. Red-card sound and vibration each follow their
     * own flag. A goal plays the voice resource for voiceType only when it is non-zero, and
     * vibrates if goalVibrate is set.
     */
    private void playAlert(int typeId) {
        if (typeId == 30
                || typeId == 18
                || typeId == 21
        ) {
            AppEffects.playSound(SoundIds.f_goal_corners);
        }else if (typeId == 22) {
            if (redCardSound) AppEffects.playSound(SoundIds.f_goal_redcard);
            if (redCardVibrate) AppEffects.vibrate3();
        }else if (typeId == 9) {
            int resId = AppEffects.getVoiceScore(voiceType);
            if (resId != 0) {
                AppEffects.playSound(resId);
            }
            if (goalVibrate) {
                AppEffects.vibrate3();
            }
        }
    }

    /**
     * Preferences are read only here, so later changes apply only after another bindMatch call.
     * The voice type defaults to "Voice_Silence" and the flags default to AppSettings.DEFAULTS.
     * LiveEventBus ties the bus observer to owner's lifecycle.
     */
    public void bindMatch(LifecycleOwner owner, int matchId) {
        this.matchId = matchId;

        // init props
        voiceType = MmkvUtils.getStringOrDefault(
                "FOOTBALL_GET_SCORE_VOICE_TYPE",
                "Voice_Silence"
        );

        goalVibrate = MmkvUtils.getBoolOrDefault(
                "FOOTBALL_GOAL_VIBRATION",
                AppSettings.DEFAULTS.goalVibration()
        );
        redCardSound = MmkvUtils.getBoolOrDefault(
                "FOOTBALL_RED_VOICE",
                AppSettings.DEFAULTS.redVoice()
        );
        redCardVibrate = MmkvUtils.getBoolOrDefault(
                "FOOTBALL_RED_VIBRATION",
                AppSettings.DEFAULTS.redVibration()
        );
        cornerWarn = MmkvUtils.getBoolOrDefault(
                "f_cornerkick_warn",
                AppSettings.DEFAULTS.cornerKickWarn()
        );
        yellowCardWarn = MmkvUtils.getBoolOrDefault(
                "f_yellow_card_warn",
                AppSettings.DEFAULTS.yellowCardWarn()
        );

        // init event icons
        eventIcons.put(30, getResources().getDrawable(DrawableIds2.ic_football_corner));
        eventIcons.put(18, getResources().getDrawable(DrawableIds2.ic_football_yellow_card));
        eventIcons.put(21, getResources().getDrawable(DrawableIds2.ic_football_red_yellow_card));
        eventIcons.put(22, getResources().getDrawable(DrawableIds2.ic_football_red_card));
        eventIcons.put(9, getResources().getDrawable(DrawableIds2.ic_football_goal));

        // 订阅 LiveEventBus 推送的事件
        LiveEventBus
                .get("eventPhrase", EventPhraseBean.class)
                .observe(
                        owner,
                        bean -> onPhraseReceived(bean)
                );
    }

    // LiveEventBus 推送的事件处理
    private void onPhraseReceived(EventPhraseBean bean) {
        showEvent(bean);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
