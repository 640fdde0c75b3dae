/*
 * Binds a started basketball match row: the diff and total line, both team logos, the handicap
 * odds pair, the quarter breakdown and the main scores, with a goal animation when a pushed score
 * rises. The layout comes from getLayoutId, and bindSpecific drives every other step in a fixed
 * order. The odds colorizer passed in colors the odds texts and also receives an odds event for
 * the same values. Scores shown are the larger of the current period score and the item's team
 * score.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.match.scoreview.ScheduleViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import odds.OddsColorizer;

import app.state2.NumberFormats;

import app.util.ImageLoader;

import app.log.Logger;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class ScoreBasketHadStartView extends ScoreBasketHostStartView {
    /**
     * Kept from the constructor for the ImageLoader calls in bindSpecific.
     */
    private Context context;

    public ScoreBasketHadStartView(Context context) {
        super(context);
        this.context = context;
    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ScoreBasketHadStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The layout must contain every id looked up below, including quarter_score_view as a
     * ScoreBasketGoingQuarterSView, since that view is cast without a check.
     */
    @Override
    int getLayoutId() {
        return LayoutRes2.view_score_basket_had_start;
    }

    //播放动画，刷新数据
    @Override
    protected void bindSpecific(MatchScheduleListItemBean item, BaseViewHolder helper, int adapterPosition, int itemType, OddsColorizer mOddsColorizer) {

        // Both maxima are computed once and shared by the diff line and showScores, so those two
        // parts show the same numbers.
        int homeMaxScore = maxScore(true ,item);
        int guestMaxScore =  maxScore(false, item);
        showDiffAndTotal(item,helper,homeMaxScore,guestMaxScore);


        TextView oddsHandicapLeft = findViewById(IdRes2.tv_odds_left);
        TextView oddsHandicapRight = findViewById(IdRes2.tv_odds_right);
        ImageFilterView leftLogImg = findViewById(IdRes2.iv_host_logo);
        ImageFilterView rightLogImg = findViewById(IdRes2.iv_guest_logo);
        // 加载图片
        ImageLoader.displayWithPlaceholder(context,item.hostTeamLogo, leftLogImg, DrawableIds2.ic_team_logo_default);
        ImageLoader.displayWithPlaceholder(context, item.guestTeamLogo, rightLogImg, DrawableIds2.ic_team_logo_default);
        // On detach the odds texts are reset through the colorizer, so colors set for this item do
        // not stay after the view leaves the window.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                Logger.infoTagged("0xmatchhPush", "onViewAttachedToWindow");
            }


            @Override
            public void onViewDetachedFromWindow(View view) {
                Logger.infoTagged("0xmatchhPush", "onViewDetachedFromWindow");

                if (mOddsColorizer != null) {
                    mOddsColorizer.resetColor(oddsHandicapLeft);
                    mOddsColorizer.resetColor(oddsHandicapRight);
                }
            }

        });

        // 统一使用第一盘/第一局盘口
        int isRecover = item.getStatus();
        // Odds always come from the period-1 entry, resolved by getOdsItem with the match status.
        MatchOdsBean ods = item.getOds();
        MatchOdsItemBean oddsItem = getOdsItem(ods, 1, isRecover);
        String odds = "";
        String oddsAfter = "";
        if (oddsItem != null) {
            // An inactive entry (active "0") marks both sides with "封", which later turns both
            // texts black instead of color_fe9100.
            if ("0".equals(oddsItem.getActive())) {
                oddsAfter = "封";
                odds = "封";
            } else {
                boolean isProceed =
                        isRecover == 2
                                || isRecover == 3
                                || isRecover == 4;
                // Otherwise both odds stay empty; the odds texts, the quarter view and the main
                // scores are still bound below.
                if (isProceed && itemType == 1) {
                    // The sign of ovalue picks the side: a non-negative value goes to the left
                    // text and a negative one to the right, and the other side is emptied. At
                    // status 2 ovalue itself is used, and at 3 or 4 the ovalue0Slash field; for
                    // example, status 2 with ovalue "-1.5" gives odds "" and oddsAfter "-1.5".
                    if (NumberFormats.isNonNegative(oddsItem.getOvalue())) {
                        odds = isRecover == 2 ? oddsItem.getOvalue() : oddsItem.ovalue0Slash;
                        oddsAfter = "";
                    } else {
                        oddsAfter = isRecover == 2 ? oddsItem.getOvalue() : oddsItem.ovalue0Slash;
                        odds = "";
                    }
                }
            }
        }


        oddsHandicapLeft.setTextColor(ResourceUtils.getColor("封".equals(odds) ? ColorRes2.black:ColorRes2.color_fe9100));
        oddsHandicapRight.setTextColor(ResourceUtils.getColor("封".equals(oddsAfter) ? ColorRes2.black:ColorRes2.color_fe9100));


        oddsHandicapLeft.setText(NumberFormats.absoluteValue(odds));
        oddsHandicapRight.setText(NumberFormats.absoluteValue(oddsAfter));

        // computeColors and sendOddsEvent receive the same arguments, with "0" in the middle slot;
        // only colors[0] and colors[2] are applied, and colors[1] is only logged.
        int[] colors = mOddsColorizer.computeColors(item.getMatchId(), 1, odds, "0", oddsAfter);
        mOddsColorizer.setColor(oddsHandicapLeft, colors[0]);
        mOddsColorizer.setColor(oddsHandicapRight, colors[2]);

        Logger.infoTagged("0xmatchhPush", "/gName=" + ValueUtils.nullToEmpty(item.getGuestTeamName()) +
                "/hName=" + ValueUtils.nullToEmpty(item.getHostTeamName()) +
                "/color1=" + colors[0] + "/color2=" + colors[1] + "/color3=" + colors[2]);

        mOddsColorizer.sendOddsEvent(item.getMatchId(), 1, odds, "0", oddsAfter);

        // The quarter view is updated before showScores and computes its own maxima from the same
        // item.
        ScoreBasketGoingQuarterSView quarterSView = ((ScoreBasketGoingQuarterSView) findViewById(IdRes2.quarter_score_view));
        quarterSView.updateScores(item, helper, adapterPosition,itemType);
        showScores(item, helper, homeMaxScore,guestMaxScore);
    }


    /**
     * Reads the previous scores from the text views before overwriting them, so a pushed update at
     * status 2 can tell which side scored: host 50 shown with homeMaxScore 52 starts the host goal
     * animation and blink. Only one side animates per call, and the host is checked first.
     */
    private void showScores(MatchScheduleListItemBean item, BaseViewHolder helper, int homeMaxScore, int guestMaxScore) {
        TextView adapterHomeScoreTv =  findViewById(IdRes2.tv_host_score);
        TextView adapterGuestScoreTv  = findViewById(IdRes2.tv_guest_score);
        // 是否播放动画
        if (item.isScorePush && 2 == item.getStatus()) {
            int homeScore = NumberUtils.parseInt(adapterHomeScoreTv.getText().toString(), 0);
            int guestScore = NumberUtils.parseInt(adapterGuestScoreTv.getText().toString(), 0);

            TextView goalHostTextView = findViewById(IdRes2.tv_host_goal);
            TextView goalTextTextView = (TextView) helper.getView(IdRes2.tv_guest_goal);

            if (homeMaxScore > homeScore) {
                ScheduleViewUtils.startGoalAnimation(goalHostTextView, item, 4);
                View targetView = helper.getView(IdRes2.tv_host_score);
                ScheduleViewUtils.playBlinkAnimation(targetView);
            } else if (guestMaxScore > guestScore) {
                ScheduleViewUtils.startGoalAnimation(goalTextTextView, item, 4);
                View targetView = helper.getView(IdRes2.tv_guest_score);
                ScheduleViewUtils.playBlinkAnimation(targetView);
            }
        }
        adapterHomeScoreTv.setText(formatScore(homeMaxScore));
        adapterGuestScoreTv.setText(formatScore(guestMaxScore));
    }


    /**
     * Same rule as the quarter view: the larger of the current period score and the item's team
     * score, or 0 for a null item.
     */
    private int maxScore(boolean isHome, MatchScheduleListItemBean it) {
        int maxScore = 0;
        if (it != null) {
            MatchScheduleTodayPeriodBean period = it.getPeriod();
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean score = period.getCurrent();
                maxScore = isHome ? score.getTeam1() : score.getTeam2();
            }
            int schedule_score = isHome ? it.hostTeamScore : it.guestTeamScore;
            maxScore = maxScore < schedule_score ? schedule_score : maxScore;
        }
        return maxScore;
    }

    /**
     * Null and -1 both print as "0".
     */
    private String formatScore(Integer score) {
        return score == null || score ==  -1 ? "0" : String.valueOf(score);
    }

    /**
     * Picks the odds entry for period 1, 2 or 3 from a pair of getters. At status 2 only the first
     * getter of the pair is used, even when it returns null; at other statuses the second getter
     * serves as fallback. Any other periodId, or a null ods, yields null.
     */
    private MatchOdsItemBean getOdsItem(MatchOdsBean ods, int periodId, int isRecover) {
        if (ods == null) return null;
        if (periodId == 1) {
            if (isRecover == 2) {
                return ods.get_121();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            }
        } else if (periodId == 2) {
            if (isRecover == 2) {
                return ods.get_128();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            }
        } else if (periodId == 3) {
            return isRecover == 2 ? ods.get_122() : ods.get_122() != null ? ods.get_122() : ods.get_3();
        }
        return null;
    }

    /*分差和总分*/
    private void showDiffAndTotal(MatchScheduleListItemBean item, BaseViewHolder helper, int homeMaxScore, int guestMaxScore) {
        // Shown only at status 2 or 3; the diff is host minus guest, so 95-98 reads 分差-3 and
        // 总分193.
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            View layoutDiff = findViewById(IdRes2.layout_score_diff);
            TextView textDiff = findViewById(IdRes2.tv_score_diff);
            TextView textSum = findViewById(IdRes2.tv_score_total);
            DensityUtils.INSTANCE.setVisible(layoutDiff,true);
            textDiff.setText("分差" + (homeMaxScore - guestMaxScore));
            textSum.setText("总分" + (homeMaxScore + guestMaxScore));
        } else {
            // Other statuses hide the block through the view holder rather than through
            // findViewById.
            helper.setVisibleGone(IdRes2.layout_score_diff,false);
        }
    }
}
