/*
 * Static helpers that a match schedule list uses to bind scores, odds, flags, anchor images and a
 * period or round summary into BaseViewHolder rows, and to run short highlight animations when a
 * score rises. The bean's isScorePush flag is shared state: several bind paths read it to decide
 * whether to animate, and each animation clears it when it finishes so that a later rebind does
 * not replay it. startGoalAnimation keeps its running animator in the TextView tag, so the next
 * call on the same view can cancel it first. updateScoreColors compares the shown scores with
 * getMaxScore to choose which side to flash. bindPeriodInfo runs fillPeriodScores before it builds
 * its text, and bindClickToOpenMatch calls postScoreEvent before it opens the match.
 */
package app.match.scoreview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleIncrementBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.im.entity.EventBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.ScoreListAnimationBean;

import skin.ColorUtils;

import app.format.AnimatorEndAdapter;
import app.common2.FastClickGuard;
import app.link.MatchNavigator;
import app.match.score.ScoreEventHub;
import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.DrawableIds2;
import app.resources4.StringRes2;
import app.res2.DrawableRes2;
import app.sport.flags.ExtendedFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;
import app.state2.AppSettings;

import image.ImageTransform;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 赛程列表View工具类
 * 统一管理赛程列表中动画、比分、样式等View相关操作
 */
public class ScheduleViewUtils {
    
    /**
     * Matches the whole string: one to four digits with an optional single trailing "+", so "3"
     * and "105+" pass, while "12345", "+3", "3++" and "" fail.
     */
    private static Pattern scorePattern = Pattern.compile("^\\d{1,4}\\+?$");
    /**
     * Keeps at most two fraction digits and drops trailing zeros, for example 2.0 gives "2", 1.50
     * gives "1.5" and 0.75 gives "0.75".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * 创建透明度动画
     */
    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration, long startDelay) {
        // The property is named as a string, so ObjectAnimator drives View.setAlpha on each frame.
        // The animator is returned unstarted so that callers can set the repeat mode and count
        // before they start it.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", from, to);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setStartDelay(startDelay);
        alpha.setDuration(duration);
        return alpha;
    }

    /**
     * 闪烁进球比分背景
     */
    public static void flashGoalText(final TextView textView, MatchScheduleListItemBean bean) {
        // Shows the flash background with white text at once, then after 3000 ms switches the text
        // to red and clears the background.
        textView.setBackground(ContextCompat.getDrawable(textView.getContext(), DrawableIds.bg_goal_flash));
        textView.setTextColor(Color.WHITE);
        // 超过三秒后不闪了
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the push flag when the flash ends stops a later bind of the same bean
                // from flashing it again.
                bean.isScorePush = false;
                textView.setTextColor(ColorUtils.getColor(textView.getContext(), ColorRes2.color_ff4343));
                textView.setBackground(null);
            }
        }, 3000);
    }

    /**
     * 安全处理String为空
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * 根据主客队获取分数
     */
    public static int getScore(boolean isHome, MatchScheduleListItemBean bean) {
        // Unlike getMaxScore, this reads the bean fields without a null check, so bean must not be
        // null.
        return isHome ? bean.hostTeamScore : bean.guestTeamScore;
    }

    /**
     * 构造赔率信息
     */
    public static String buildOddsText(MatchOdsBean odds) {
        // All three parts start empty, so a null odds object, a missing item or an unmatched type
        // still produces the formatted string, with blanks in it.
        String a = "", base = "", b = "";
        if (odds != null) {
            // The app-wide type chooses which odds item to read. "1" takes its middle value from
            // ovalueSlash, "2" from valueForTypeX and "3" from the numeric ovalueNum. Any other
            // value leaves all three parts empty.
            switch (AppSettings.INSTANCE.getType()) {
                case "1":
                    MatchOdsItemBean _1 = odds._1;
                    if (_1 != null) {
                        base = nullToEmpty(_1.ovalueSlash);
                        a = nullToEmpty(_1.valueForType1);
                        b = nullToEmpty(_1.valueForType2);
                    }
                    break;
                case "2":
                    MatchOdsItemBean _2 = odds._2;
                    if (_2 != null) {
                        base = nullToEmpty(_2.valueForTypeX);
                        a = nullToEmpty(_2.valueForType1);
                        b = nullToEmpty(_2.valueForType2);
                    }
                    break;
                case "3":
                    MatchOdsItemBean _3 = odds._3;
                    if (_3 != null) {
                        // Only this branch formats a number instead of copying a string; for
                        // example an ovalueNum of 0.50 shows as "0.5".
                        base = decimalFormat.format(_3.ovalueNum);
                        a = nullToEmpty(_3.valueForType1);
                        b = nullToEmpty(_3.valueForType2);
                    }
                    break;
            }
        }
        // The arguments are passed in the order a, base, b, so the format places the middle value
        // between the two side values.
        return ResourceUtils.formatString(StringRes2.odds_format, a, base, b);
    }

    /**
     * 根据主客队获取比分（取当前阶段比分与总比分中较大者）
     */
    public static int getMaxScore(boolean isHome, MatchScheduleListItemBean bean) {
        // Returns 0 for a null bean. Otherwise the result starts as the current-period score when
        // the bean has one.
        int finalScore = 0;
        if (bean == null) {
            return finalScore;
        } else {
            MatchScheduleTodayPeriodBean period = bean.getPeriod();
            if (period != null) {
                MatchScheduleTodayPeriodItemScoreBean current = period.getCurrent();
                if (current != null) {
                    // team1 is taken as the host side and team2 as the guest side, matching the
                    // isHome choice below.
                    finalScore = isHome ? current.getTeam1() : current.getTeam2();
                }
            }

            int score = isHome ? bean.hostTeamScore : bean.guestTeamScore;
            // Keeps the larger of the period score and the total score. For example, a current
            // period of 2 against a hostTeamScore of 1 gives 2, and a missing period gives the
            // total score.
            finalScore = finalScore < score ? score : finalScore;

        }
        return finalScore;
    }

    /**
     * 进球比分变化动画
     */
    public static ValueAnimator startGoalAnimation(final TextView textView, final MatchScheduleListItemBean bean, int count) {
        // 如果已经有动画就先停止
        Object tagTmp = textView.getTag();
        // Cancelling the animator stored by an earlier call fires that animator's cancel listener,
        // which restores the view's padding, background and text color. That has to happen before
        // the text colors are captured below; otherwise the white highlight color would be saved
        // as the color to restore.
        if (tagTmp != null) {
            if (tagTmp instanceof ScoreListAnimationBean) {
                ScoreListAnimationBean bean2 = (ScoreListAnimationBean) tagTmp;
                if (bean2.animatorSet != null) {
                    bean2.animatorSet.cancel();
                }
            }
            textView.setTag(null);
        }
        final Drawable drawable = ColorUtils.getInstance().getDrawable(DrawableIds.bg_football_goal_anim);
        final ColorStateList colorStateList = textView.getTextColors();
        // Adds 2dp of horizontal padding while the highlight background shows. Both the end and
        // cancel handlers set it back to zero.
        int dp2_size = (int) ResourceUtils.getDimension(DimenRes.dp_2);
        textView.setPadding(dp2_size, 0, dp2_size, 0);
        // Fades from 0.3 to 1.0 over one second and reverses on each repeat, so a count of 3 gives
        // four one-second passes.
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(count);
        animator.start();
        textView.setTextColor(Color.WHITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator t) {
                // Maps the animated 0.3..1.0 onto the drawable's 0..255 alpha range; 0.3 gives 76
                // and 1.0 gives 255.
                float value = (float) t.getAnimatedValue();
                drawable.setAlpha((int) (value * 255));
                textView.setBackground(drawable);
            }
        });
        animator.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end and cancel handlers do the same reset: a neutral background, zero
                // padding, the isScorePush flag cleared, the tag removed and the original text
                // colors restored.
                textView.setBackgroundResource(DrawableIds.translate_shape_new);
                textView.setPadding(0, 0, 0, 0);
                if (bean != null) {
                    bean.isScorePush = false;
                }
                textView.setTag(null);
                textView.setTextColor(colorStateList);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                textView.setBackgroundResource(DrawableIds.translate_shape_new);
                textView.setPadding(0, 0, 0, 0);
                if (bean != null) {
                    bean.isScorePush = false;
                }
                textView.setTag(null);
                textView.setTextColor(colorStateList);
            }
        });
        // The tag links this view to its running animator so that the next call on the view can
        // cancel it. The matchId is stored alongside the animator.
        textView.setTag(new ScoreListAnimationBean(bean.matchId, animator));
        return animator;
    }

    /**
     * 播放闪烁动画
     */
    public static void playBlinkAnimation(final View view) {
        // The blink background stays in place for the whole animation, and only onAnimationEnd
        // removes it.
        view.setBackground(ColorUtils.getDrawable(view.getContext(), DrawableRes2.bg_blink_flash));
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator pomotionAnimator = ScheduleViewUtils.createAlphaAnimator(view, 0.3f, 1, 1000, 0);
        pomotionAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // Four reversing repeats give five one-second passes: up, down, up, down, up. The view
        // therefore finishes at full alpha after about five seconds.
        pomotionAnimator.setRepeatCount(4);
        animatorSet.play(pomotionAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resource id 0 removes the background. Nothing removes it on cancel.
                view.setBackgroundResource(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 是否是正常比分（支持后面加 "+"）
     */
    public static boolean isValidScore(String text) {
        // A null string returns false without being matched. Any exception during matching is
        // printed and also leaves the result false.
        boolean legal = false;
        if (text != null) {
            try {
                Matcher matcher = scorePattern.matcher(text);
                legal = matcher.matches();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return legal;
    }

    /**
     * 计算得到完整的分数（包含 90 分钟，加时，点球分数）
     */
    public static MatchScheduleTodayPeriodBean fillPeriodScores(boolean isBasketball, MatchScheduleTodayPeriodBean period, int hostScore, int guestScore) {
        // A non-null period is changed in place and returned. A null one is replaced by a new
        // bean, so the caller must use the returned value.
        MatchScheduleTodayPeriodBean period2 = period;
        if (period2 == null) {
            period2 = new MatchScheduleTodayPeriodBean();
        }
        // 缺少常规时间比分时使用总比分
        period2.Normaltime = period2.Normaltime == null ? new MatchScheduleTodayPeriodItemScoreBean(hostScore, guestScore) : period2.Normaltime;
        // 缺少加时比分时补0
        period2.Overtime = period2.Overtime == null ? new MatchScheduleTodayPeriodItemScoreBean(0, 0) : period2.Overtime;
        // bindPeriodInfo passes ConstantStatusCode.isPenalties(statusCode) as this flag, so
        // Penalties is filled only for matches in that status.
        if (isBasketball) {
            // 缺少点球比分时补0
            period2.Penalties = period2.Penalties == null ? new MatchScheduleTodayPeriodItemScoreBean(0, 0) : period2.Penalties;
        }

        return period2;
    }
    
    /**
     * 构造比赛事件并通知
     */
    public static void postScoreEvent(MatchScheduleListItemBean bean) {
        if (bean != null) {
            // The two scores come from the penalty stats' getHostCorner and getGuestCorner values,
            // and they stay 0 when getPenalty returns null.
            MatchScheduleTodayStatsResponseItemBean penalty = bean.getPenalty();
            int homeScore = 0;
            int guestScore = 0;
            if (penalty != null) {
                homeScore = penalty.getHostCorner();
                guestScore = penalty.getGuestCorner();
            }
            // Each side's three team-name getters are passed in, along with the time played and
            // the match time; the value after matchId is fixed at 0.
            EventBean matchBean = new EventBean(
                    bean.matchId, 0,
                    bean.getHostTeamName(),
                    bean.getTcHostTeamName(),
                    bean.getEnHostTeamName(),
                    bean.getGuestTeamName(),
                    bean.getTcGuestTeamName(),
                    bean.getEnGuestTeamName(),
                    homeScore, guestScore,
                    bean.getTimePlayed(), bean.getMatchTime());
            matchBean.setEventType(30);

            ScoreEventHub.getInstance().getDataSource();
        }
    }
    
    /**
     * 播放比分变化动画
     */
    public static void animateScoreChange(final View view, final MatchScheduleListItemBean item) {
        // Ten reversing repeats give eleven one-second passes, so the view pulses for about eleven
        // seconds and finishes at full alpha.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator pomotionAnimator = ScheduleViewUtils.createAlphaAnimator(view, 0.3f, 1, 1000, 0);
        pomotionAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        pomotionAnimator.setRepeatCount(10);
        animatorSet.play(pomotionAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag only when the animation ends lets bindScoreWithAnimation start
                // it again while the animation is still pending.
                if (item != null) item.isScorePush = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    
    /**
     * 根据分数值自动显示/隐藏文本
     */
    public static void bindScoreText(com.chad.library.adapter.base.BaseViewHolder holder, int id, int score) {
        // Zero or negative scores hide the view without changing its text.
        boolean visible = score > 0;
        if (visible) {
            holder.setText(id, score + "");
        }
        // The second argument is passed as the show flag: true shows the view and false removes it
        // from layout.
        holder.setGone(id, visible);
    }

    /**
     * 根据开关和数值决定是否显示
     */
    public static void bindVisibleIfEnabled(com.chad.library.adapter.base.BaseViewHolder holder, int id, int totalScore) {
        // The view is shown only when feature flag 17 is on and the total is positive.
        boolean visible = ScoreFeatureFlags.isScoreFeature17() && totalScore > 0;
        holder.setVisibleGone(id, visible);
    }

    /**
     * 非空就显示，空就隐藏
     */
    public static void bindTextIfNotEmpty(com.chad.library.adapter.base.BaseViewHolder holder, int id, String text) {
        // Despite its name, empty holds true when the text is non-empty. Non-empty text is set and
        // shown; null or "" hides the view and leaves its old text.
        android.widget.TextView textView = holder.getView(id);
        boolean empty = !TextUtils.isEmpty(text);
        if (empty) {
            textView.setText(text);
        }
        holder.setGone(id, empty);
    }

    /**
     * 点击跳转到比赛详情
     */
    public static void bindClickToOpenMatch(final android.view.ViewGroup container, final MatchScheduleListItemBean item, final int pos) {
        // A null container or item leaves any existing click listener untouched.
        if (container == null || item == null) {
            return;
        }

        try {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that FastClickGuard treats as too quick are dropped, so one tap opens
                    // the match only once.
                    if (FastClickGuard.isFastClick()) {
                        return;
                    }

                    // The score event is built before navigation, and the list position is passed
                    // through to the match screen.
                    postScoreEvent(item);

                    MatchNavigator.openMatchTab(container.getContext(), item.matchId, pos);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据比分动画更新比分文本
     */
    public static void bindScoreWithAnimation(com.chad.library.adapter.base.BaseViewHolder holder, int id, int score, MatchScheduleListItemBean bean) {
        android.widget.TextView scoreTextView = holder.getView(id);
        if (scoreTextView == null) {
            return;
        }

        // The previous text is parsed with a default of 0, so an empty or non-numeric view counts
        // as 0.
        String oldScore = scoreTextView.getText().toString();
        int oldScoreInt = NumberUtils.parseInt(oldScore, 0);
        boolean visible = score > 0;

        if (visible) {
            scoreTextView.setText(score + "");
            // The animation runs only when the bean is flagged as pushed, its status equals 2 and
            // the new score is above the shown one. For example, text "1", a score of 2 and status
            // 2 with the push flag set will pulse the view. The bean is dereferenced here, so it
            // must not be null when the score is positive.
            if (bean.isScorePush && 2 == bean.getStatus() && score > oldScoreInt) {
                animateScoreChange(scoreTextView, bean);
            }
        }

        holder.setGone(id, visible);
    }

    /**
     * 显示/隐藏 Flag 视图
     */
    public static void bindFlagVisible(com.chad.library.adapter.base.BaseViewHolder holder, int id, int value) {
        // The view is shown only when feature flag 16 is on and the value is positive.
        boolean visible = ScoreFeatureFlags.isScoreFeature16() && value > 0;
        holder.setVisibleGone(id, visible);
    }

    /**
     * 直播主播头像加载
     */
    public static void loadAnchorImage(MatchScheduleListItemBean bean, android.widget.ImageView imgAnchorHead, android.content.Context context) {
        if (bean == null) {
            return;
        }

        // A non-empty anchor image is loaded through ImageTransform. Otherwise an icon is chosen
        // in order: the video-live icon, then an animation icon, then the arrow icon.
        if (!TextUtils.isEmpty(bean.getAnchorImg())) {
            app.util.ImageLoader.displayCustomSource(context, bean.getAnchorImg(), imgAnchorHead, 0, RequestOptions.bitmapTransform(new ImageTransform()), false);
        } else {
            int resId = DrawableIds.ic_arrow_right_16_px;
            // The video-live icon needs three things together: the bean has video live, its league
            // id is enabled in the extended flags, and the match is not finished.
            boolean isExtendType = bean.isHasVideoLive()
                    && ExtendedFeatureFlags.isExtendedFeatureForKey(String.valueOf(bean.leagueId))
                    && !bean.isFinished();
            if (isExtendType) {
                resId = DrawableIds2.ic_video_live;
            } else if (!TextUtils.isEmpty(bean.getAnimUrl())) {
                // Sport type 2 takes the alternate animation icon, and every other type takes the
                // default one.
                resId = bean.getSportType() == 2 ? DrawableIds2.ic_animation_live_alt : DrawableIds2.ic_animation_live;
            }
            imgAnchorHead.setImageResource(resId);
        }
    }

    /**
     * 计算并绑定比赛阶段比分与回合信息
     */
    public static void bindPeriodInfo(MatchScheduleListItemBean bean, com.chad.library.adapter.base.BaseViewHolder holder, android.content.Context context) {
        try {
            if (holder != null) {
                // Both text views and their container are reset first, so a recycled row never
                // keeps the previous match's text, even when the method returns early.
                holder.setText(IdRes2.tv_round_info, "");
                holder.setText(IdRes2.tv_period_score, "");
                holder.setGone(IdRes2.tv_round_info, false);
                holder.setGone(IdRes2.tv_period_score, false);
                
                holder.setVisibleGone(IdRes2.layout_period_info, false);
            }
            if (bean == null || context == null) {
                return;
            }

            MatchScheduleTodayPeriodBean period = bean.period;
            MatchScheduleIncrementBean incrementBean = bean.incrementBean;
            // An increment bean that belongs to a different match is ignored, so its neutral-venue
            // and round data cannot leak into this row.
            if (incrementBean != null && bean.matchId != incrementBean.matchId) {
                incrementBean = null;
            }

            // 加时或点球时补全各阶段比分
            if (ConstantStatusCode.isOverTime(bean.statusCode, 1) || ConstantStatusCode.isPenalties(bean.statusCode)) {
                // Missing stage scores are filled for overtime or penalty statuses and written
                // back to the bean, so later binds of the same bean see the completed period.
                period = fillPeriodScores(ConstantStatusCode.isPenalties(bean.statusCode), period, bean.hostTeamScore, bean.guestTeamScore);
                bean.period = period;
            }

            // 拼接：中立场/90分钟比分/加时比分/点球比分/胜负

            SpannableStringBuilder faceString = new SpannableStringBuilder();
            if (period != null || incrementBean != null) {
                MatchScheduleTodayPeriodItemScoreBean preTime = period != null ? period.Penalties : null;
                MatchScheduleTodayPeriodItemScoreBean normalTime = period != null ? period.Normaltime : null;
                MatchScheduleTodayPeriodItemScoreBean overTime = period != null ? period.Overtime : null;
                MatchScheduleTodayPeriodItemScoreBean ot = period != null ? period.ot : null;
                MatchScheduleTodayPeriodItemScoreBean pt = period != null ? period.pt : null;
                // The stage text needs normal-time scores plus at least one other item: increment
                // data, penalties, overtime, ot or pt.
                boolean isNeedShow = normalTime != null && (incrementBean != null || preTime != null || overTime != null || ot != null || pt != null);
                // When ot is present and either overtime exists or no increment data exists, only
                // the bare neutral label can be added. Otherwise a neutral match adds the label, a
                // slash and the arena name with a trailing space.
                if (ot != null && (overTime != null || incrementBean == null)) {
                    if (incrementBean != null && incrementBean.isMiddleMatch == 1) {
                        faceString.append("中立场");
                    }
                } else if (incrementBean != null && incrementBean.isMiddleMatch == 1) {
                    faceString.append("中立场" + "/" + incrementBean.ballArenaName + " ");
                }
                if (isNeedShow) {
                    if (ot != null || pt != null) {
                        // The leading "/" separates this part from the neutral label; when nothing
                        // comes before it, the slash is stripped below.
                        faceString.append("/90分钟" + normalTime.team1 + "-" + normalTime.team2);
                        if (ot != null) {
                            // 显示加时
                            int guestScore = ot.team2;
                            int homeScore = ot.team1;
                            // When penalty data exists, the ot score goes through the overtime
                            // format resource. Without it, "加时" is followed by the score in red.
                            if (pt != null || preTime != null) {
                                // 有点球时使用格式化文本显示加时
                                faceString.append(String.format(",  " + context.getString(StringRes2.overtime_score_format), homeScore, guestScore));
                            } else {
                                faceString.append(",  加时");
                                String text = String.format("%s-%s", homeScore, guestScore);
                                SpannableString spannableString = new SpannableString(text);
                                ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, ColorRes2.color_ff4343));
                                spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                faceString.append(spannableString);
                            }
                        }
                        if (pt != null) {
                            faceString.append(", 点球");
                            String text = String.format("%s-%s", pt.team1, pt.team2);
                            SpannableString spannableString = new SpannableString(text);
                            ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, ColorRes2.color_ff4343));
                            spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            faceString.append(spannableString);
                        }
                    }
                    if (preTime != null) {
                        // Penalties are listed from preTime only when pt did not already list
                        // them, so they never appear twice.
                        if (pt == null) {
                            faceString.append(", 点球");
                            String text = String.format("%s-%s", preTime.team1, preTime.team2);
                            SpannableString spannableString = new SpannableString(text);
                            ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, ColorRes2.color_ff4343));
                            spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            faceString.append(spannableString);
                        }
                        // The winner is judged on penalties plus overtime, without normal time.
                        // For example, penalties 4-3 and overtime 1-1 give 5 against 4, so the
                        // host wins.
                        if (bean.isFinished() || bean.isOverTime()) {
                            // 点球比分加上加时比分判断胜负
                            int homeScore = preTime.team1;
                            int guestScore = preTime.team2;
                            if (overTime != null) {
                                homeScore += overTime.team1;
                                guestScore += overTime.team2;
                            }

                            String ss;
                            if (guestScore == homeScore) {
                                // 平局
                                ss = ", 平局";
                            } else {
                                ss = homeScore > guestScore ? ", 主队胜出" : ", 客队胜出";
                            }
                            faceString.append(ss);
                        }
                    } else if (overTime != null) {
                        // Without penalties, the result uses normal time plus overtime. For
                        // example, 1-1 and 2-1 give 3 against 2, so the host wins.
                        if (bean.isFinished() && (bean.isOverTime() || ot != null || pt != null)) {
                            String ss = normalTime.team1 + overTime.team1 == normalTime.team2 + overTime.team2 ? ", 平局"
                                    : normalTime.team1 + overTime.team1 > normalTime.team2 + overTime.team2 ? ", 主队胜出" : ", 客队胜出";
                            faceString.append(ss);
                        }
                    } else if (bean.isFinished() && (bean.isOverTime() || ot != null || pt != null)) {
                        // With neither penalties nor overtime, a finished match shows its
                        // full-time score through the format resource and a result based on normal
                        // time alone.
                        faceString.append(", " + String.format(context.getString(StringRes2.full_time_score_format), normalTime.team1, normalTime.team2));
                        String ss;
                        if (normalTime.team1 == normalTime.team2) {
                            // 平局
                            ss = ", 平局";
                        } else {
                            ss = normalTime.team1 > normalTime.team2 ? ", 主队胜出" : ", 客队胜出";
                        }
                        faceString.append(ss);
                    }
                }
            }
            // One leading and one trailing comma or slash are deleted in place from the builder,
            // so the red spans stay intact; "/90分钟1-1, 加时2-1" becomes "90分钟1-1, 加时2-1". Only the
            // trimmed copy in periodStr is tested for emptiness below, and it is not updated by
            // these deletions.
            String periodStr = faceString.toString().trim();
            try {
                if (periodStr != null && (periodStr.endsWith(",") || periodStr.endsWith("/"))) {
                    faceString.delete(periodStr.length() - 1, periodStr.length());
                }
                if (periodStr != null && (periodStr.startsWith(",") || periodStr.startsWith("/"))) {
                    faceString.delete(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 显示阶段比分，为空时隐藏
            if (TextUtils.isEmpty(periodStr)) {
                holder.setText(IdRes2.tv_period_score, "");
                holder.setGone(IdRes2.tv_period_score, false);
            } else {
                holder.setGone(IdRes2.tv_period_score, true);
                holder.setText(IdRes2.tv_period_score, faceString);
            }

            boolean isHasPeriod = false;
            // Round text is built only for a non-zero boutNum. A value of 1 gives "一" and any
            // other value gives "二". Above 1, the previous leg is appended as host name, score and
            // away name, for example ",上回合A 1-0 B".
            if (incrementBean != null && incrementBean.boutNum != 0) {
                // boutNum=1 为第一回合，大于1时附带上回合比分
                StringBuilder faceString1 = new StringBuilder();
                String nums = incrementBean.boutNum == 1 ? "一" : "二";
                faceString1.append(incrementBean.roundCountChineseName + "第" + nums + "回合");
                if (incrementBean.boutNum > 1) {
                    faceString1.append(",上回合" + incrementBean.upBoutHostName + " " + incrementBean.upBoutHostTeamGetScore + "-" + incrementBean.upBoutAwayTeamGetScore + " " + incrementBean.upBoutAwayName);
                }
                // periodStr is reused here, so the stage-score text above must already be applied
                // before this point.
                periodStr = faceString1.toString().trim();
                try {
                    if (!TextUtils.isEmpty(periodStr)) {
                        if (periodStr != null && (periodStr.endsWith(",") || periodStr.endsWith("/"))) {
                            periodStr = periodStr.substring(0, periodStr.length() - 1);
                        }
                        if (periodStr != null && (periodStr.startsWith(",") || periodStr.startsWith("/"))) {
                            periodStr = periodStr.substring(1, periodStr.length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(periodStr)) {
                    holder.setText(IdRes2.tv_round_info, "");
                    holder.setGone(IdRes2.tv_round_info, false);
                } else {
                    holder.setGone(IdRes2.tv_round_info, true);
                    holder.setText(IdRes2.tv_round_info, periodStr);
                }
            }
            boolean isHasTimeText = false;
            // The container is shown when either text view is visible and holds non-empty text.
            // The views were hidden at the start, so this reflects only what this bind set.
            if (holder.getView(IdRes2.tv_period_score) != null && holder.getView(IdRes2.tv_period_score).getVisibility() == View.VISIBLE) {
                isHasTimeText = true;
            }
            if (holder.getView(IdRes2.tv_round_info) != null && holder.getView(IdRes2.tv_round_info).getVisibility() == View.VISIBLE) {
                isHasPeriod = true;
            }
            // Both ids are cast to TextView, so the row layout must provide TextViews for them.
            if (TextUtils.isEmpty(((TextView) holder.getView(IdRes2.tv_period_score)).getText())) {
                isHasTimeText = false;
            }
            if (TextUtils.isEmpty(((TextView) holder.getView(IdRes2.tv_round_info)).getText())) {
                isHasPeriod = false;
            }
            holder.setVisibleGone(IdRes2.layout_period_info, isHasTimeText || isHasPeriod);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新比分文本颜色（进球闪烁效果）
     */
    public static void updateScoreColors(android.widget.TextView tvHomeScore, android.widget.TextView tvAwayScore, MatchScheduleListItemBean item) {
        if (tvAwayScore == null || tvHomeScore == null || item == null) {
            return;
        }
        // Both views are reset to no background and red text before the comparison, so at most one
        // side is left flashing.
        tvHomeScore.setBackground(null);
        tvAwayScore.setBackground(null);
        tvHomeScore.setTextColor(ColorUtils.getColor(tvAwayScore.getContext(), ColorRes2.color_ff4343));
        tvAwayScore.setTextColor(ColorUtils.getColor(tvAwayScore.getContext(), ColorRes2.color_ff4343));
        int guestScore = 0;
        try {
            // guestScore holds the home view's number. Text that is not a number is printed and
            // counts as 0.
            guestScore = Integer.parseInt(tvHomeScore.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int awayScore = 0;
        try {
            awayScore = Integer.parseInt(tvAwayScore.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int homeScoreTotal = ScheduleViewUtils.getMaxScore(true, item);
        int awayScoreTotal = ScheduleViewUtils.getMaxScore(false, item);
        // Only one side flashes per call, and the home side is checked first. For example, home
        // text "1" against a home maximum of 2 flashes the home view for three seconds, even if
        // the away side is also behind.
        if (guestScore < homeScoreTotal) {
            ScheduleViewUtils.flashGoalText(tvHomeScore, item);
        } else if (awayScore < awayScoreTotal) {
            ScheduleViewUtils.flashGoalText(tvAwayScore, item);
        }
    }
}
