/*
 * Binds one hot-match row (layout item_hot_match_score, registered for view type 5) from the match
 * inside a HotMatchScoreBean. It sets league text and color, team logos, names and ranks, kickoff
 * time, the collect button, scores, the status label and the heat count. convertMatchItem does all
 * the binding and returns at once when the bean holds no match; bindHotCount, formatNullableInt
 * and setTruncatedText are helpers it calls. Branches that show or hide a view also set the
 * opposite state, so a recycled holder does not keep the previous row's look. The HH:mm formatter
 * is a static field shared by every instance.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import app.format.DisplayTextHelper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.match.scoreview.ScheduleViewUtils;
import app.state2.ModeHolder;
import app.util.ImageLoader;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import skin.ColorUtils;

public class HotMatchScoreProvider2 extends BaseItemProvider {
    /**
     * One formatter serves all rows and is passed to DateUtils2.formatTime, so the kickoff time
     * shows only hour and minute.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public List<ItemLayout> getLayoutTypes() {
        List<ItemLayout> layouts = new ArrayList<>();
        layouts.add(new ItemLayout(5, LayoutRes2.item_hot_match_score));
        return layouts;
    }

    public HotMatchScoreProvider2(Context context) {
        super(context);
    }

    public void convertMatchItem(BaseViewHolder holder, HotMatchScoreBean rawData, int position){
        MatchScheduleListItemBean match = rawData.getMatch();
        if(match == null){
            return;
        }
        TextView tv_league = holder.getView(IdRes2.tv_league);
        TextView tv_time = holder.getView(IdRes2.tv_time);
        TextView tv_hot = holder.getView(IdRes2.tv_status);
        ShineButton btn_collect = holder.getView(IdRes2.btn_collect);
        ImageView img_away_logo = holder.getView(IdRes2.iv_guest_logo);
        ImageView img_home_logo = holder.getView(IdRes2.iv_host_logo);
        TextView tv_away_name = holder.getView(IdRes2.tv_guest_name);
        TextView tv_home_name = holder.getView(IdRes2.tv_host_name);
        TextView tv_away_ranking = holder.getView(IdRes2.tv_guest_rank);
        TextView tv_home_ranking = holder.getView(IdRes2.tv_host_rank);
        TextView tv_away_score = holder.getView(IdRes2.tv_guest_score);
        TextView tv_home_score = holder.getView(IdRes2.tv_host_score);
        ImageView img_position_info = holder.getView(IdRes2.iv_anchor);

        // The display level is read once from the shared ModeHolder settings and used for the
        // league name and both team names.
        ModeHolder.ModeState state = ModeHolder.settings;
        tv_league.setText(DisplayTextHelper.pickDisplayText(
                state.getLevel(),
                match.leagueName,
                match.tcLeagueName,
                match.enLeagueName,
                0,
                0
        ));
        tv_league.setTextColor(DisplayTextHelper.parseColorOr(
                match.getLeagueColor(),
                ColorUtils.getColor(context, ColorRes2.skin_505B71_CCFFFFFF)
        ));
        ImageLoader.display(context,match.guestTeamLogo,img_away_logo);
        ImageLoader.display(context,match.hostTeamLogo,img_home_logo);
        tv_time.setText(DateUtils2.formatTime(match.matchTime,timeFormat));
        // A non-empty rank is wrapped in brackets, so "5" becomes "[5]"; an empty or null rank
        // clears the text so a reused row shows nothing.
        tv_away_ranking.setText(TextUtils.isEmpty(match.guestTeamRank)?"" : ("[" + match.guestTeamRank + "]"));
        tv_home_ranking.setText(TextUtils.isEmpty(match.hostTeamRank)?"" : ("[" + match.hostTeamRank + "]"));
        setTruncatedText(DisplayTextHelper.pickDisplayText(
                state.getLevel(),
                match.hostTeamName,
                match.tcHostTeamName,
                match.enHostTeamName,
                1,
                0
        ), tv_home_name);
        setTruncatedText(DisplayTextHelper.pickDisplayText(
                state.getLevel(),
                match.guestTeamName,
                match.tcGuestTeamName,
                match.enGuestTeamName,
                1,
                0
        ), tv_away_name);
        // The collect button is selected only when focus is exactly 1.
        btn_collect.setSelected(match.focus == 1);
        ScheduleViewUtils.bindTextIfNotEmpty(holder, IdRes2.tv_jc_round, match.getJcRound());
        ScheduleViewUtils.bindFlagVisible(holder, IdRes2.iv_tips, match.getHasTips());
        ScheduleViewUtils.bindVisibleIfEnabled(holder, IdRes2.iv_hot_flag, match.getHasHot());

        // The collect button is shown and reports clicks to the adapter only when getStatus() is
        // 1; otherwise it is hidden and its click listener is cleared, so a recycled row cannot
        // trigger it.
        if (match.getStatus() == 1) {
            btn_collect.setVisibility(View.VISIBLE);
            holder.addOnClickListener(IdRes2.btn_collect);
        } else {
            btn_collect.setVisibility(View.GONE);
            holder.setOnClickListener(IdRes2.btn_collect, null);
        }
        ScheduleViewUtils.loadAnchorImage(match,img_position_info,context);
        // This first pass writes red scores only for rows whose getStatus() is neither 1 nor 4.
        // Both sides get "0" when the status field is 4 or statusCode is 41 or 42; otherwise each
        // side gets the larger score from ScheduleViewUtils.getMaxScore, or a blank when it is
        // missing.
        if(match.status == 4 || match.statusCode == 41 || match.statusCode == 42){
            if(!(match.getStatus() == 1 || match.getStatus() == 4)){
                tv_home_score.setText("0");
                tv_away_score.setText("0");
                tv_home_score.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
                tv_away_score.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
            }
        }else{
            if(!(match.getStatus() == 1 || match.getStatus() == 4)){
                tv_home_score.setText(formatNullableInt(ScheduleViewUtils.getMaxScore(true, match)));
                tv_away_score.setText(formatNullableInt(ScheduleViewUtils.getMaxScore(false, match)));
                tv_home_score.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
                tv_away_score.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
            }

        }
        // This runs after the blocks above, so for getStatus() 1 or 4 both sides show "-" in the
        // muted skin color whatever the earlier branch did.
        if(match.getStatus() == 1 || match.getStatus() == 4){
            tv_home_score.setText("-");
            tv_away_score.setText("-");
            tv_home_score.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
            tv_away_score.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
        }
        // The status label text comes from ConstantStatusCode, using kickoff time, status, status
        // code, played time truncated to int, and the sport code 5.
        tv_hot.setText(ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode, (int) match.timePlayed, 5));
        // Only a status field of 2 uses the fixed color constant; every other status uses the
        // muted skin color.
        tv_hot.setTextColor(match.status == 2 ? -48317 : ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
        // This must stay after the score coloring above, because updateScoreColors overrides those
        // colors for a pushed score while getStatus() is 2.
        if(match.isScorePush && match.getStatus() == 2){
            ScheduleViewUtils.updateScoreColors(tv_home_score, tv_away_score, match);
        }
        // Clicking the info area opens the match directly, while a click on the whole row is
        // delivered through the adapter's child-click listener.
        ScheduleViewUtils.bindClickToOpenMatch((ViewGroup) holder.getView(IdRes2.ll_match_info), match, 5);
        holder.addOnClickListener(IdRes2.ll_match_item);
        bindHotCount(holder, match.getHotValue());
    }

    /**
     * Above 9999 the label is capped: 12000 shows "9999+" in red, the fire icon hides, and the
     * animated crown shows and plays. Otherwise the plain number shows in the skin color, with the
     * fire icon visible and the crown hidden.
     */
    private void bindHotCount(BaseViewHolder holder, int hotCount) {
        TextView tvHotLabel = holder.getView(IdRes2.tv_hot_value);
        ImageView imgFlagHot = holder.getView(IdRes2.iv_hot_fire);
        LottieAnimationView imgFlagKing = holder.getView(IdRes2.lav_hot_king);

        if (hotCount > 9999) {
            tvHotLabel.setText("9999+");
            tvHotLabel.setTextColor(Color.parseColor("#ff4343"));
            imgFlagHot.setVisibility(View.GONE);
            imgFlagKing.setVisibility(View.VISIBLE);
            imgFlagKing.playAnimation();
            return;
        }

        tvHotLabel.setText(hotCount + "");
        tvHotLabel.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_99FFFFFF));
        tvHotLabel.setVisibility(View.VISIBLE);
        imgFlagHot.setVisibility(View.VISIBLE);
        imgFlagKing.setVisibility(View.GONE);
    }

    /**
     * Maps both null and -1 to an empty string so a missing score leaves the cell blank; 3 becomes
     * "3".
     */
    private String formatNullableInt(Integer value) {
        if (value == null || value == -1) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * Names longer than six characters are cut to six plus an ellipsis, so "Barcelona" becomes
     * "Barcel...". Shorter, empty or null text is set unchanged, and any exception falls back to
     * the full text.
     */
    private void setTruncatedText(String text, TextView textView) {
        try {
            if (!TextUtils.isEmpty(text) && text.length() > 6) {
                textView.setText(text.substring(0, 6) + "...");
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            textView.setText(text);
        }
    }
}
