/*
 * Lists a player's past matches with one fixed layout per entry, showing teams, date, time,
 * minutes played, full-time and half-time scores, and a points or rating value. pointsMode is
 * fixed at construction and switches the score cell between skinned plain text and white text on a
 * background chosen by rating band. It also chooses the tab index passed when a tapped row opens
 * the match.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.link.MatchNavigator;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;
import app.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerMatch;

import skin.ColorUtils;

public class BasketballPlayerMatchRcvAdapter extends BaseQuickAdapter<BasketBallPlayerMatch, BaseViewHolder> {

    private boolean pointsMode;

    private float itemRatio = 1.4f;

    public BasketballPlayerMatchRcvAdapter(boolean pointsMode) {
        super(LayoutRes2.item_basketball_player_match, null);
        this.pointsMode = pointsMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketBallPlayerMatch data, int position) {

        helper.setText(IdRes2.tv_home_team, data.homeTeamName); //队名
        helper.setText(IdRes2.tv_away_team, data.awayTeamName);
        // The same timestamp is formatted twice, once as month-day and once as hour:minute.
        helper.setText(IdRes2.tv_match_date, DateUtils.formatTimestamp(data.matchTime, "MM-dd"));//日期
        helper.setText(IdRes2.tv_match_time, DateUtils.formatTimestamp(data.matchTime, "HH:mm"));//时间
        // A null or empty time shows "-"; otherwise extractMinutes trims it.
        helper.setText(IdRes2.tv_play_time, TextUtils.isEmpty(data.playerTime) ? "-" : extractMinutes(data.playerTime));//上场时间
        if (pointsMode) {
            helper.setText(IdRes2.tv_score, data.points + "");//评分

            TextView textScore = helper.getView(IdRes2.tv_score);
            ColorUtils.applyTextSkin(textScore, SkinTextColorIds.skin_text_333333_e6ffffff, ColorRes2.skin_333333_e6ffffff);
            ColorUtils.applyTextSkin(helper.getView(IdRes2.tv_play_time), SkinTextColorIds.skin_text_333333_e6ffffff, ColorRes2.skin_333333_e6ffffff);

        } else {
            helper.setTextColor(IdRes2.tv_score, Color.parseColor("#FFFFFF"));
            ColorUtils.applyTextSkin(helper.getView(IdRes2.tv_play_time), SkinTextColorIds.skin_text_9BA7BD_66ffffff, ColorRes2.skin_9BA7BD_66ffffff);
            helper.setText(IdRes2.tv_score, data.points + "");//评分
            // Bands are inclusive at the bottom: 9.0 and up, 8 to below 9, 7 to below 8, and
            // everything lower. So 8.7 takes bg_score_level_8 and 6.9 the low background.
            int color = data.points >= 9.0 ? DrawableIds.bg_score_level_9 : data.points >= 8 ? DrawableIds.bg_score_level_8 : data.points >= 7 ? DrawableIds.bg_score_level_7 : DrawableIds.bg_score_level_low;
            helper.setBackgroundRes(IdRes2.tv_score, color);
        }
        String scoreContent = data.homeTeamScore + "-" + data.awayTeamScore;
        String scoreHalfContent = data.homeTeamHalfTimeScore + "-" + data.awayTeamHalfTimeScore;

        helper.setText(IdRes2.tv_full_score, scoreContent);
        // The full-time score text is coloured by the outcome computed in getScoreColor.
        helper.setTextColor(IdRes2.tv_full_score, getScoreColor(data));

        helper.setText(IdRes2.tv_half_score, scoreHalfContent);
        helper.itemView.setOnClickListener(v -> {
            openMatchDetail(data, v);

        });
    }

    /**
     * Keeps the part before the first colon, or failing that the first dot, so "32:15" gives "32"
     * and "28.5" gives "28"; any other text is returned unchanged.
     */
    private String extractMinutes(String time) {
        if (time.contains(":")) {
            return time.split(":")[0];
        } else if (time.contains(".")) {
            return time.split("\\.")[0];
        }
        return time;
    }

    /**
     * Both scores are parsed as integers and compared, giving separate colours for a draw, a lower
     * home score and a higher home score. If either score is null or empty, the final colour is
     * returned. Non-numeric text makes Integer.valueOf throw NumberFormatException.
     */
    private int getScoreColor(BasketBallPlayerMatch data) {

        if (!TextUtils.isEmpty(data.homeTeamScore) &&
                !TextUtils.isEmpty(data.awayTeamScore)) {
            int home = Integer.valueOf(data.homeTeamScore);
            int away = Integer.valueOf(data.awayTeamScore);
            if (home == away) return -12483073;//平
            if (home < away) return -16738048;//负
            if (home > away) return -48317;//胜
        }
        return -11162026;
    }

    //跳转详情页面
    private void openMatchDetail(BasketBallPlayerMatch item, View v) {
        // Opens the match on tab 2 in points mode and on tab 1 otherwise.
        MatchNavigator.openMatchTab(mContext, item.matchId, pointsMode ? 2 : 1);

    }
}
