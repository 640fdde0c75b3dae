/*
 * Binds each ScheduleMatch to a schedule row. It fills team names, date and time, the odds cells,
 * and then either scores or ranks, depending on match state. convert reads the stored riskFlag on
 * every bind to decide whether the odds text and their containers are shown. It also uses
 * sportType to pick which score pair it displays and colours, and whether the corner column is
 * visible. setSportType changes sportType and the score column weight, but rows pick up the change
 * only when convert runs for them again; row clicks go to an optional OnMatchItemClickListener as
 * the bound position.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.ScheduleMatch;

import skin.ColorUtils;

import java.util.List;

import app.state2.NumberFormats;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.MmkvUtils;

public class ScheduleMatchRcvAdapter extends BaseQuickAdapter<ScheduleMatch, BaseViewHolder> {
    /**
     * Sport selector read by convert and getScoreColor. With 1, the normal-score getters are used
     * and the corner column is shown; any other value uses the full scores and hides that column.
     */
    private int sportType = 1;
    /**
     * Layout weight given to the score column on every bind. It stays 1.4 until setSportType runs,
     * even though sportType starts at 1, for which the setter would choose 1.
     */
    private float scoreWeight = 1.4f;

    public ScheduleMatchRcvAdapter(@Nullable List<ScheduleMatch> data) {
        super(LayoutRes2.item_schedule_match, data);
    }

    /**
     * Null until setOnMatchItemClickListener is called; row clicks are ignored while it is null.
     */
    private OnMatchItemClickListener clickListener;


    private void setBasketballScoreColor(ScheduleMatch item, TextView tvScore) {
        int homeTeamScore = item.getGuestTeamScore();
        int awayTeamScore = item.getHostTeamScore();


        String fullScore = homeTeamScore + "-" + awayTeamScore;
        String homeScore = homeTeamScore + "";
        String awayScore = awayTeamScore + "";

        int color = -64251;
        int homeTeamIndex = 0;
        int awayTeamIndex = 0;
        if (homeTeamScore > awayTeamScore) {
            awayTeamIndex = homeScore.length();
        } else if (homeTeamScore < awayTeamScore) {
            homeTeamIndex = fullScore.lastIndexOf(awayScore);
            awayTeamIndex = fullScore.length();
        }
        SpannableString ss = new SpannableString(fullScore);
        ss.setSpan(new ForegroundColorSpan(color), homeTeamIndex, awayTeamIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScore.setText(ss);
    }

    /**
     * Each visibility this method touches is set in both branches of its condition, so a recycled
     * row does not keep state from the match it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ScheduleMatch item, final int position) {
        View llRoot;
        TextView tvHostRank;
        TextView tvGuestRank;
        TextView tvMatchState;
        TextView tvScore;
        TextView tvHalfMatchScore;
        TextView tvHostRedCard;
        TextView tvGuestRedCard;
        LinearLayout lyScore;
        TextView tvAsiaRate;
        TextView tvDaxiaoResult;
        LinearLayout lyAsia;
        LinearLayout lyDx;
        TextView tvAsiaResult;
        TextView tvDaxiaoRate;
        TextView tvCorner;
        TextView tvCorners;


        helper.setText(IdRes2.tv_host_team_name, item.getHostTeamName());
        helper.setText(IdRes2.tv_guest_team_name, item.getGuestTeamName());
        helper.setText(IdRes2.tv_start_date, item.getStartDate());

        helper.setText(IdRes2.tv_start_time, item.getStartTime());


        llRoot = helper.getView(IdRes2.ll_root);
        tvHostRank = helper.getView(IdRes2.tv_host_rank);
        tvGuestRank = helper.getView(IdRes2.tv_guest_rank);
        tvMatchState = helper.getView(IdRes2.tv_match_state);
        tvScore = helper.getView(IdRes2.tv_score);
        tvHalfMatchScore = helper.getView(IdRes2.tv_half_score);
        tvHostRedCard = helper.getView(IdRes2.tv_host_red_card);
        tvGuestRedCard = helper.getView(IdRes2.tv_guest_red_card);
        lyScore = helper.getView(IdRes2.ly_score);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lyScore.getLayoutParams();
        lp.weight = scoreWeight;


        tvAsiaRate = helper.getView(IdRes2.tv_asia_rate);
        // Each odds colour pairs a displayed value with a result string and the match state;
        // getRateColor holds the mapping.
        int asiaColor = getRateColor(item.getAsiaRate2ndStr(), item.getAsiaResult(), item.getMatchState());
        tvAsiaRate.setTextColor(asiaColor);
        // The view with id tv_asia_result is held in tvDaxiaoResult and is filled and coloured
        // from the Asian result, while tv_dx_result is held in tvAsiaResult and uses the dx
        // result.
        tvDaxiaoResult = helper.getView(IdRes2.tv_asia_result);
        int asiaResultColor = getRateColor(item.getAsiaResult(), item.getAsiaResult(), item.getMatchState());
        tvDaxiaoResult.setTextColor(asiaResultColor);
        tvAsiaResult = helper.getView(IdRes2.tv_dx_result);
        tvDaxiaoRate = helper.getView(IdRes2.tv_dx_rate);
        int dxRateColor = getRateColor(item.getDxRateStr(), item.getDxResult(), item.getMatchState());
        tvDaxiaoRate.setTextColor(dxRateColor);
        tvCorner = helper.getView(IdRes2.tv_corner);
        tvCorners = helper.getView(IdRes2.tv_corners);
        lyAsia = helper.getView(IdRes2.ly_asia);
        lyDx = helper.getView(IdRes2.ly_dx);

        tvAsiaResult.setText(isEmptyText(item.getDxResult()));
        int dxResultColor = getRateColor(item.getDxResult(), item.getDxResult(), item.getMatchState());
        tvAsiaResult.setTextColor(dxResultColor);
        // Read on each bind with a default of true, so when nothing is stored all four odds cells
        // show "--" and both odds containers are GONE.
        boolean riskFlag = MmkvUtils.getBoolOrDefault("riskFlag", true);
        if (!riskFlag) {
            // The Asian rate goes through NumberFormats.negate before display, and isEmptyText
            // turns an empty or "null" value into "-".
            tvAsiaRate.setText(isEmptyText(NumberFormats.negate(item.getAsiaRate2ndStr())));
            tvDaxiaoRate.setText(isEmptyText(item.getDxRateStr()));
            tvDaxiaoResult.setText(isEmptyText(item.getAsiaResult()));
            tvAsiaResult.setText(isEmptyText(item.getDxResult()));
            lyDx.setVisibility(View.VISIBLE);
            lyAsia.setVisibility(View.VISIBLE);
        } else {
            tvAsiaRate.setText("--");
            tvDaxiaoRate.setText("--");
            tvDaxiaoResult.setText("--");
            tvAsiaResult.setText("--");
            lyDx.setVisibility(View.GONE);
            lyAsia.setVisibility(View.GONE);
        }


        if (sportType == 1) {
            ((LinearLayout) tvCorner.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) tvCorner.getParent()).setVisibility(View.GONE);
        }

        // Even positions such as 0 and 2 take the first skin colour and odd positions the second,
        // giving alternating rows.
        if (position % 2 == 0) {
            llRoot.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_ffffff_05ffffff));
        } else {
            llRoot.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_fbfbfb_OAFFFFFF));
        }

        // A state of 2 or more shows the score layout; anything lower shows the state text and
        // ranks, with both corner cells set to "-".
        if (item.getMatchState() >= 2) {
            tvHostRank.setVisibility(View.GONE);
            tvGuestRank.setVisibility(View.GONE);
            tvMatchState.setVisibility(View.GONE);
            tvScore.setVisibility(View.VISIBLE);
            tvHalfMatchScore.setVisibility(View.VISIBLE);
            int homeTeamScore = 0;
            int awayTeamScore = 0;
            // For sportType 1 the normal scores are shown, so host 2 and guest 1 gives "2-1"; the
            // half-time line always uses the half scores.
            if (sportType == 1) {
                homeTeamScore = item.getHostTeamNormalScore();
                awayTeamScore = item.getGuestTeamNormalScore();
            } else {
                homeTeamScore = item.getHostTeamScore();
                awayTeamScore = item.getGuestTeamScore();
            }

            String halfScoreStr = item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore();
            String matchScoreStr = homeTeamScore + "-" + awayTeamScore;
            tvScore.setText(matchScoreStr);
            tvHalfMatchScore.setText(halfScoreStr);
            // The color compares the same scores that are displayed for the current sportType.
            tvScore.setTextColor(getScoreColor(item, tvScore));
            //显示主客队红牌

            if (item.getHostRedCard() > 0) {
                tvHostRedCard.setVisibility(View.VISIBLE);
                /**
                 * 主队红牌
                 */
                tvHostRedCard.setText(String.valueOf(item.getHostRedCard()));
            } else {
                tvHostRedCard.setVisibility(View.GONE);
            }
            if (item.getGuestRedCard() > 0) {
                tvGuestRedCard.setVisibility(View.VISIBLE);
                /**
                 * 客队红牌
                 */
                tvGuestRedCard.setText(String.valueOf(item.getGuestRedCard()));
            } else {
                tvGuestRedCard.setVisibility(View.GONE);
            }

            //显示角球值和角球比分
            if (TextUtils.isEmpty(item.getCorners())) {
                tvCorner.setText("-");
                tvCorners.setText("-");
            } else {
                tvCorner.setText(item.getCorners());
                tvCorners.setText(item.getHostCorner() + "-" + item.getGuestCorner());
            }
        } else {
            tvMatchState.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
            tvHalfMatchScore.setVisibility(View.GONE);

            tvHostRedCard.setVisibility(View.GONE);
            tvGuestRedCard.setVisibility(View.GONE);


            //排名>0 时显示排名
            int homeRank = item.getHostTeamRank();
            int awayRank = item.getGuestTeamRank();
            if (homeRank > 0) {
                // A rank of 3 is shown as "[3]".
                tvHostRank.setText("[" + homeRank + "]");
                tvHostRank.setVisibility(View.VISIBLE);
            } else {
                tvHostRank.setVisibility(View.GONE);
            }
            if (awayRank > 0) {
                tvGuestRank.setText("[" + awayRank + "]");
                tvGuestRank.setVisibility(View.VISIBLE);
            } else {
                tvGuestRank.setVisibility(View.GONE);
            }


            //角球
            tvCorner.setText("-");
            tvCorners.setText("-");
        }


        tvCorner.setTextColor(ColorUtils.getAppColor(ColorRes2.color_956A6A));
        // The lambda reports the position this row was bound with, not one looked up at click
        // time.
        llRoot.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemClick(position);
            }
        });
    }


    /**
     * Returns one of three fixed colour ints from the same score pair convert displays: host ahead
     * gives -64251, guest ahead gives -12483073, and level gives -16738048. For example, sportType
     * 2 with host 98 and guest 101 returns -12483073. An exception thrown by the getters also
     * falls back to the level colour.
     */
    private int getScoreColor(ScheduleMatch item, TextView tvScore) {
        int homeTeamScore;
        int awayTeamScore;

        try {
            homeTeamScore = sportType == 1 ? item.getHostTeamNormalScore() : item.getHostTeamScore();
            awayTeamScore = sportType == 1 ? item.getGuestTeamNormalScore() : item.getGuestTeamScore();
            if (homeTeamScore > awayTeamScore) {
                return -64251;
            } else if (homeTeamScore < awayTeamScore) {
                return -12483073;
            }
            return -16738048;
        } catch (Exception e) {
        }

        return -16738048;
    }


    /**
     * Maps null, "" and the literal text "null" to "-"; any other string is returned unchanged.
     */
    private String isEmptyText(String data) {
        if (TextUtils.isEmpty(data)) {
            return "-";
        }

        if ("null".equals(data)) {
            return "-";
        }
        return data;
    }


    /**
     * Colours one odds cell. A missing data1, a data1 of "-" or a missing data2 gives -3421237
     * whatever the state. Otherwise any state other than 3 gives -6985110. Only at state 3 does
     * data2 choose: "走" gives -16738048, "赢" and "大" give -64251, "输" and "小" give -12483073, and
     * any other text keeps -6985110.
     */
    private int getRateColor(String data1, String data2, int state) {
        if (TextUtils.isEmpty(data1) || TextUtils.equals("-", data1) || TextUtils.isEmpty(data2)) {
            return -3421237;
        }
        int defaultColor = -6985110;
        if (state != 3) {
            return defaultColor;
        }
        // data2 is known to be non-empty here, so the string switch never meets null.
        switch (data2) {
            case "走":
                defaultColor=-16738048;
                break;
            case "赢":
                defaultColor=-64251;
                break;
            case "输":
                defaultColor=-12483073;
                break;
            case "大":
                defaultColor=-64251;
                break;
            case "小":
                defaultColor=-12483073;
                break;
        }
        return defaultColor;
    }


    public void setOnMatchItemClickListener(OnMatchItemClickListener l) {
        clickListener = l;
    }

    /**
     * Sets the sport and, for 1 and 2 only, the score weight; other values keep the previous
     * weight. No refresh is triggered here.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        if (sportType == 1) {
            scoreWeight = 1f;
        } else if (sportType == 2) {
            scoreWeight = 1.4f;
        }
    }

    /**
     * Receives the adapter position captured when the clicked row was bound.
     */
    public interface OnMatchItemClickListener {
        void itemClick(int position);
    }
}
