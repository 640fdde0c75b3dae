/*
 * Renders the per-quarter basketball score columns (quarters one to four plus an overtime column)
 * for one schedule item inside an inflated layout. The caller invokes updateScores on each bind.
 * updateScores first lets ensurePeriods fill or correct period entries according to the live
 * statusCode. It then writes each column from the period beans and hides columns with no scores.
 * The quarter in progress is raised so the quarter sum reaches the larger of the current-period
 * score and the item's own team score, and an ended game tied after normal time gets an overtime
 * score inferred from that same maximum; host values come from team1 and guest values from team2
 * throughout.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.utils.DensityUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class ScoreBasketGoingQuarterSView extends SkinCompatFrameLayout  {


    /**
     * Every constructor inflates the layout right after super, so the quarter TextViews exist
     * before updateScores looks them up by id.
     */
    public ScoreBasketGoingQuarterSView(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketGoingQuarterSView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketGoingQuarterSView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * Acts only on an in-progress item (status 2) and makes the periods implied by statusCode
     * present: code 11 needs Period1, 12 needs Period1 and Period2, 13 needs Period1 to Period3,
     * 14 needs Period1 to Period4, and 20 needs Period1 to Period4 plus Overtime. A missing entry
     * gets a placeholder bean built from (0, 0, "", -1, -1), and an existing one is passed through
     * corrector. Any other statusCode changes nothing.
     */
    private void ensurePeriods(MatchScheduleListItemBean item) {
        if (item.status != 2) return;
        MatchScheduleTodayPeriodBean period =
                item.period != null ? item.period : new MatchScheduleTodayPeriodBean();

        switch (item.statusCode) {
            case 20:
                if (period.Period1 == null)
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period1.corrector();
                if (period.Period2 == null)
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period2.corrector();
                if (period.Period3 == null)
                    period.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period3.corrector();
                if (period.Period4 == null)
                    period.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period4.corrector();
                if (period.Overtime == null)
                    period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                else period.Overtime.corrector();
                return;
            case 11:
                if (period.Period1 == null)
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period1.corrector();
                return;
            case 12:
                if (period.Period1 == null)
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period1.corrector();
                if (period.Period2 == null)
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period2.corrector();
                return;
            case 13:
                if (period.Period1 == null)
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period1.corrector();
                if (period.Period2 == null)
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period2.corrector();
                if (period.Period3 == null)
                    period.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period3.corrector();
                return;
            case 14:
                if (period.Period1 == null)
                    period.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period1.corrector();
                if (period.Period2 == null)
                    period.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period2.corrector();
                if (period.Period3 == null)
                    period.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period3.corrector();
                if (period.Period4 == null)
                    period.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                else period.Period4.corrector();
                return;
        }
    }

    /**
     * Returns the higher of two readings for one side: the current period score (team1 for host,
     * team2 for guest) when present, and the item's hostTeamScore or guestTeamScore. For example,
     * current 55 and hostTeamScore 57 give 57 for the host; a null item gives 0.
     */
    private int maxScore(boolean isHost, MatchScheduleListItemBean item) {
        int maxScore = 0;
        if (item != null) {
            MatchScheduleTodayPeriodBean period = item.getPeriod();
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean score = period.getCurrent();
                maxScore = isHost ? score.getTeam1() : score.getTeam2();
            }
            int schedule_score = isHost ? item.hostTeamScore : item.guestTeamScore;
            maxScore = maxScore < schedule_score ? schedule_score : maxScore;
        }
        return maxScore;
    }
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_score_basket_going_quarter,this);
    }
    /**
     * Both null and -1 render as "0"; any other value, including other negatives, prints as it is.
     */
    private String formatScore(Integer score) {
        return score == null || score ==  -1 ? "0" : String.valueOf(score);
    }

    /**
     * Null counts as 0 in the quarter sums below; unlike formatScore, -1 stays -1 here.
     */
    private int scoreOf(Integer score) {
        return score == null ? 0 : score;
    }

    /**
     * Binds all five columns for one item in a fixed order: waiting dashes first, then
     * ensurePeriods, then quarters one to four, the Period5 column, and last the overtime
     * decision. That decision can overwrite the overtime column and may store an inferred Overtime
     * back into item.period.
     */
    public void updateScores(MatchScheduleListItemBean item, BaseViewHolder holder,int adapterPosition,int itemType){
        int homeMaxScore = maxScore(true ,item);
        int guestMaxScore =  maxScore(false, item);
        TextView textZhuHome = findViewById(IdRes2.tv_quarter1_host);
        TextView textKeHome = findViewById(IdRes2.tv_quarter1_guest);
        TextView textZhuOne = findViewById(IdRes2.tv_quarter2_host);
        TextView textKeOne = findViewById(IdRes2.tv_quarter2_guest);
        TextView textZhuThree = findViewById(IdRes2.tv_quarter3_host);
        TextView textKeThree = findViewById(IdRes2.tv_quarter3_guest);
        TextView textZhuFour = findViewById(IdRes2.tv_quarter4_host);
        TextView textKeFour = findViewById(IdRes2.tv_quarter4_guest);
        TextView textZhuOvertime = findViewById(IdRes2.tv_overtime_host);
        TextView textKeOvertime = findViewById(IdRes2.tv_overtime_guest);


        //提前设置等待开赛。
        boolean showWaiting = item.isWaiting() && itemType == 1;
        // Quarter one shows "-" for a waiting item of item type 1; period data written later, if
        // any, overwrites these dashes.
        if (showWaiting) {
            textZhuHome.setText("-");
            textKeHome.setText("-");
        }

        // Must run before item.period is read, so entries it fills or corrects for the current
        // statusCode are the ones displayed.
        ensurePeriods(item); // 根据statusCode纠错综合数据

        MatchScheduleTodayPeriodBean period = item.period;
        if (period != null) {
            // 各局数据，取自接口
            MatchScheduleTodayPeriodItemBean Period1 = period.Period1;
            MatchScheduleTodayPeriodItemBean Period2 = period.Period2;
            MatchScheduleTodayPeriodItemBean Period3 = period.Period3;
            MatchScheduleTodayPeriodItemBean Period4 = period.Period4;
            MatchScheduleTodayPeriodItemBean Period5 = period.Period5;
            MatchScheduleTodayPeriodItemScoreBean Normaltime = period.Normaltime; // 常规时间总比分
            MatchScheduleTodayPeriodItemScoreBean Overtime = period.Overtime;
            // quarters counts the non-null Period1 to Period5 entries. The column whose number
            // equals this count is treated as the quarter in progress and is the only one topped
            // up to the maximum score; with Period1 and Period2 set, quarters is 2 and only the
            // quarter-two column may be adjusted.
            int quarters = 0;
            if (Period1 != null) {
                quarters += 1;
            }
            if (Period2 != null) {
                quarters += 1;
            }
            if (Period3 != null) {
                quarters += 1;
            }
            if (Period4 != null) {
                quarters += 1;
            }
            if (Period5 != null) {
                quarters += 1;
            }

            //-------------------------------一节----------------------------------//
            boolean hasQuarter1 = false;
            // A quarter counts as present when either team score is non-null; a missing side then
            // shows "0" through formatScore.
            if (Period1 != null && (Period1.team1 != null || Period1.team2 != null)) {
                hasQuarter1 = true;
            }
            if (Period1 != null && hasQuarter1) {
                textZhuHome.setText(formatScore(Period1.team1));
                textKeHome.setText(formatScore(Period1.team2));
            }
            // With one quarter, the shown score is raised to the side's maximum: Period1 host 18
            // with homeMaxScore 21 gives diff 3 and shows 21. A maximum at or below the stored
            // score leaves the text as written above.
            if (quarters == 1 && hasQuarter1) {
                if (homeMaxScore > scoreOf(Period1.team1)) {
                    int diff = homeMaxScore - scoreOf(Period1.team1);
                    textZhuHome.setText(formatScore(scoreOf(Period1.team1) + diff));
                }
                if (guestMaxScore > scoreOf(Period1.team2)) {
                    int diff = guestMaxScore - scoreOf(Period1.team2);
                    textKeHome.setText(formatScore(scoreOf(Period1.team2) + diff));
                }
            }
            // The column is hidden when both of its scores are null, unless it shows the waiting dashes.
            DensityUtils.INSTANCE.setVisible(textZhuHome, hasQuarter1 || showWaiting);
            DensityUtils.INSTANCE.setVisible(textKeHome, hasQuarter1 || showWaiting);

            //------------------------------两节----------------------------------//
            boolean hasQuarter2 = false;
            if (Period2 != null && (Period2.team1 != null || Period2.team2 != null)) {
                hasQuarter2 = true;
            }
            if (Period2 != null && hasQuarter2) {
                textZhuOne.setText(formatScore(Period2.team1));
                textKeOne.setText(formatScore(Period2.team2));
            }
            // The quarter in progress shows whatever the earlier quarters do not account for:
            // Period1 host 20, Period2 host 15 and homeMaxScore 40 give sum 35 and diff 5, so the
            // quarter-two column shows 20.
            if (quarters == 2 && hasQuarter2 && Period1 != null) {
                int sumHome = scoreOf(Period1.team1) + scoreOf(Period2.team1);
                if (homeMaxScore > sumHome) {
                    int diff = homeMaxScore - sumHome;
                    textZhuOne.setText(formatScore(scoreOf(Period2.team1) + diff));
                }
                int sumGuest = scoreOf(Period1.team2) + scoreOf(Period2.team2);
                if (guestMaxScore > sumGuest) {
                    int diff = guestMaxScore - sumGuest;
                    textKeOne.setText(formatScore(scoreOf(Period2.team2) + diff));
                }
            }
            DensityUtils.INSTANCE.setVisible(textZhuOne, hasQuarter2);
            DensityUtils.INSTANCE.setVisible(textKeOne, hasQuarter2);


            //-----------------------三节--------------------------------------//
            boolean hasQuarter3 = false;
            if (Period3 != null && (Period3.team1 != null || Period3.team2 != null)) {
                hasQuarter3 = true;
            }
            if (Period3 != null && hasQuarter3) {
                textZhuThree.setText(formatScore(Period3.team1));
                textKeThree.setText(formatScore(Period3.team2));
            }
            // Same top-up over three quarters: each team's remainder after Period1 to Period3 is
            // added to the quarter-three score.
            if (quarters == 3 && hasQuarter3 && Period1 != null && Period2 != null) {
                int sumHome = scoreOf(Period1.team1) + scoreOf(Period2.team1) + scoreOf(Period3.team1);
                if (homeMaxScore > sumHome) {
                    int diff = homeMaxScore - sumHome;
                    textZhuThree.setText(formatScore(scoreOf(Period3.team1) + diff));
                }
                int sumGuest = scoreOf(Period1.team2) + scoreOf(Period2.team2) + scoreOf(Period3.team2);
                if (guestMaxScore > sumGuest) {
                    int diff = guestMaxScore - sumGuest;
                    textKeThree.setText(formatScore(scoreOf(Period3.team2) + diff));
                }
            }
            DensityUtils.INSTANCE.setVisible(textZhuThree, hasQuarter3);
            DensityUtils.INSTANCE.setVisible(textKeThree, hasQuarter3);


            //-----------------四节----------------------------------------//
            boolean hasQuarter4 = false;
            if (Period4 != null && (Period4.team1 != null || Period4.team2 != null)) {
                hasQuarter4 = true;
            }
            if (Period4 != null && hasQuarter4) {

                textZhuFour.setText(formatScore(Period4.team1));
                textKeFour.setText(formatScore(Period4.team2));

            }

            // Quarter four is topped up only when the item arrived with no Overtime bean, so with
            // overtime present the quarter-four column shows its stored score.
            if (quarters == 4 && hasQuarter4 && Overtime == null) {
                int sumHome = scoreOf(Period1.team1) + scoreOf(Period2.team1) + scoreOf(Period3.team1) + scoreOf(Period4.team1);
                if (homeMaxScore > sumHome) {
                    int diff = homeMaxScore - sumHome;
                    textZhuFour.setText(formatScore(scoreOf(Period4.team1) + diff));
                }
                int sumGuest = scoreOf(Period1.team2) + scoreOf(Period2.team2) + scoreOf(Period3.team2) + scoreOf(Period4.team2);
                if (guestMaxScore > sumGuest) {
                    int diff = guestMaxScore - sumGuest;
                    textKeFour.setText(formatScore(scoreOf(Period4.team2) + diff));
                }
            }

            DensityUtils.INSTANCE.setVisible(textZhuFour, hasQuarter4);
            DensityUtils.INSTANCE.setVisible(textKeFour, hasQuarter4);

            //-----------------加时赛----------------------------------------//
            boolean hasQuarter5 = false;
            // Period5 fills the overtime column directly and takes priority: the stored or
            // inferred Overtime below is written only when Period5 is null.
            if (Period5 != null && (Period5.team1 != null || Period5.team2 != null)) {
                hasQuarter5 = true;
                textZhuOvertime.setText(formatScore(Period5.team1));
                textKeOvertime.setText(formatScore(Period5.team2));
            }
            DensityUtils.INSTANCE.setVisible(textZhuOvertime, hasQuarter5);
            DensityUtils.INSTANCE.setVisible(textKeOvertime, hasQuarter5);

            //----------------判断是否有加时赛数据------------------------------------//

            boolean hasOvertime;
            // Infers overtime only for an ended game (isEnded) that has a Normaltime total, no
            // Overtime bean, and two or four quarters present. hasOvertime is set true here but is
            // cleared again below whenever no Overtime results.
            if (Normaltime != null && Overtime == null && isEnded(item.status, item.statusCode)
                    && (quarters == 2 || quarters == 4)) {
                hasOvertime = true;
                int maxHome = maxScore(true,item);
                int maxGuest = maxScore(false,item);
                // 比分没有之前，不认为有加时赛
                if ((maxHome > Normaltime.team1 && maxGuest >= Normaltime.team1
                        || maxGuest > Normaltime.team2 && maxHome >= Normaltime.team1)
                        && Normaltime.team1.equals(Normaltime.team2) && Normaltime.team1 > 0
                        && (Normaltime.team1 > 0 || Normaltime.team2 > 0)) {
                    // The inference needs a positive, tied normal-time score that one side has
                    // exceeded while the other is at least level: Normaltime 90-90 with maxima 98
                    // and 95 gives an overtime score of 8-5. Without a tie nothing is inferred.
                    int diffHome = maxHome - Normaltime.team1;
                    int diffGuest = maxGuest - Normaltime.team2;
                    // This writes both period.Overtime and the local Overtime read above, so the
                    // check below sees the inferred score on this call.
                    Overtime = period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(diffHome, diffGuest);
                }
            } else {
                // Outside the inference case the Overtime bean is taken as given; the check below
                // decides whether it holds any score.
                hasOvertime = true;
            }
            // An Overtime bean whose two team scores are both null counts as no overtime.
            if (Overtime == null || Overtime.team1 == null && Overtime.team2 == null) {
                hasOvertime = false;
            }

            if (Overtime != null && hasOvertime) {
                // Writes the overtime score only when Period5 has not already filled the column;
                // otherwise the column keeps the Period5 values and visibility.
                if (Period5 == null) {
                    textZhuOvertime.setText(formatScore(Overtime.team1));
                    textKeOvertime.setText(formatScore(Overtime.team2));
                    DensityUtils.INSTANCE.setVisible(textZhuOvertime, hasOvertime);
                    DensityUtils.INSTANCE.setVisible(textKeOvertime, hasOvertime);
                }
            } else if (Period5 == null) {
                // With neither overtime nor Period5 the column is hidden, which also replaces any
                // visibility left over from an earlier bind.
                DensityUtils.INSTANCE.setVisible(textZhuOvertime, false);
                DensityUtils.INSTANCE.setVisible(textKeOvertime, false);
            }
        } else {
            // 都没数据，有啥可显示的呢。
            textZhuHome.setText(showWaiting ? "-" : "");
            textKeHome.setText(showWaiting ? "-" : "");
            if (showWaiting) {
                DensityUtils.INSTANCE.setVisible(textZhuHome, true);
                DensityUtils.INSTANCE.setVisible(textKeHome, true);
            }
            // With no period data only text is cleared; apart from the waiting case, column
            // visibility stays as an earlier bind left it.
            textZhuOne.setText("");
            textKeOne.setText("");
            textZhuThree.setText("");
            textKeThree.setText("");
            textZhuFour.setText("");
            textKeFour.setText("");
            textZhuOvertime.setText("");
            textKeOvertime.setText("");
        }
    }
    /**
     * A game counts as ended at status 3, or at status 2 with statusCode 20; 20 is also the only
     * code for which ensurePeriods creates an Overtime bean.
     */
    public boolean isEnded(int status, int statusCode) {
        return status == 3 || (status == 2 && statusCode == 20);
    }

}
