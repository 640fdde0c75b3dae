/*
 * Schedule row variant that shows the two team scores, a VS or dash separator, and per-team status
 * nodes. bindSpecific takes each side's score as the larger of its current-period score and its
 * overall score. It then writes the scores and, for pushed updates while status is 2, animates the
 * side whose score went up. The previous score is read back from the TextViews themselves, so the
 * text a view already holds acts as the state between binds.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import odds.OddsColorizer;
import resources.R;
import app.match.scoreview.ScheduleViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.widget.BasketMatchStatusView;

public class ScoreBasketHotItemView extends ScoreBasketHostStartView {

    public ScoreBasketHotItemView(Context context) {
        super(context);
    }

    public ScoreBasketHotItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreBasketHotItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_schedule_basket_hot;
    }

    //region ===============    各节比分    ===============

    /**
     * true:主队 ，false:客队
     */
    private int getPeriodScore(boolean isHost, MatchScheduleListItemBean bean) {
        // Starts at 0, takes the current period's team1 (host) or team2 (guest) value, then raises
        // it to the overall team score if that is larger. For example, period 20 with total 85
        // gives 85. A null bean gives 0.
        int score = 0;
        if (bean != null) {
            MatchScheduleTodayPeriodBean period = bean.getPeriod();
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean currentHistories = period.getCurrent();
                score = isHost ? currentHistories.getTeam1() : currentHistories.getTeam2();
            }
            int hostScore = isHost ? bean.hostTeamScore : bean.guestTeamScore;
            if (score < hostScore) {
                score = hostScore;
            }
        }
        return score;
    }

    private String scoreToText(Integer score) {
        // Both null and -1 are shown as "0".
        if (null == score) {
            return "0";
        }
        if (score == -1) {
            return "0";
        }
        return String.valueOf(score);
    }

    private void bindScores(MatchScheduleListItemBean bean, BaseViewHolder helper, int homeScore, int awayScore) {
        TextView textHomeScore = findViewById(R.id.tv_homeScore);

        TextView textAwayScore = findViewById(R.id.tv_awayScore);
        TextView tvVs = findViewById(R.id.tvVs);
        // Status 1 or 4 shows "VS" and hides both scores with INVISIBLE. Any other status shows a
        // selected "-" and both scores.
        boolean shouldBeUnknown = bean.status == 1 || bean.status == 4;
        if (shouldBeUnknown) {
            tvVs.setText("VS");
            tvVs.setSelected(false);

            textHomeScore.setVisibility(INVISIBLE);
            textAwayScore.setVisibility(INVISIBLE);
        } else {
            tvVs.setText("-");
            tvVs.setSelected(true);

            textHomeScore.setVisibility(VISIBLE);
            textAwayScore.setVisibility(VISIBLE);

        }
        // Animation runs only for pushed updates with status 2. The new score is compared with the
        // number the view currently shows, and unparsable text counts as 0.
        if (bean.isScorePush) {
            if (2 == bean.getStatus()) {
                int einitHomeScore = NumberUtils.parseInt(textHomeScore.getText().toString(), 0);
                int einitAwayScore = NumberUtils.parseInt(textAwayScore.getText().toString(), 0);
                TextView txtTeamHomeName = findViewById(R.id.txt_home_team_name);
                TextView txtTeamAwayName = helper.getView(R.id.txt_away_team_name);
                // Because of the else-if, only one side animates per bind; a home increase wins
                // when both sides went up.
                if (homeScore > einitHomeScore) {
                    ScheduleViewUtils.startGoalAnimation(txtTeamHomeName, bean, 4);
                    ScheduleViewUtils.playBlinkAnimation(helper.getView(R.id.tv_homeScore));
                } else if (awayScore > einitAwayScore) {
                    ScheduleViewUtils.startGoalAnimation(txtTeamAwayName, bean, 4);
                    ScheduleViewUtils.playBlinkAnimation(helper.getView(R.id.tv_awayScore));
                }
            }
        }
        // The text is written only after the comparison above. Writing it earlier would make both
        // sides compare equal, and no goal would ever animate.
        textHomeScore.setText(scoreToText(homeScore));
        textAwayScore.setText(scoreToText(awayScore));
    }
    //endregion

    //region ===============    分数等信息展示    ===============

    @Override
    protected void bindSpecific(MatchScheduleListItemBean bean, BaseViewHolder helper, int hxtyMatchListType, int matchStatus, OddsColorizer colorizer) {
        //比分展示
        int homeScore = getPeriodScore(true, bean);
        int awayScore = getPeriodScore(false, bean);

        //主客队比分
        bindScores(bean, helper, homeScore, awayScore);

        //各节比分
        BasketMatchStatusView basketMatchStatusView1 = findViewById(R.id.basketMatchStatusView1);
        BasketMatchStatusView basketMatchStatusView2 = findViewById(R.id.basketMatchStatusView2);
        basketMatchStatusView1.setNodes(bean.getHostStatus());
        basketMatchStatusView2.setNodes(bean.getAwayStatus());
    }

}
