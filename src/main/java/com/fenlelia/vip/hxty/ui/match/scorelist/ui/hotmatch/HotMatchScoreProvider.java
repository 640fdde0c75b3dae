/*
 * Binds one hot-match row of item layout type 1. convert reads the match from a HotMatchScoreBean
 * and fills the views: league, kick-off time, team names and ranks, follow button, event timeline,
 * card counts, score, status, win marks, heat value and odds. bindOdds picks an odds entry for the
 * current display mode with selectOdds and writes up to three text lines. The shared OddsColorizer
 * colours those lines and then stores them under the match id. Rows are recycled, so most checks
 * set a view in both branches, and a detach listener kept in the item view's tag stops odds
 * animations when the row leaves the window.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import app.format.DisplayTextHelper;
import app.match.scoreview.ScheduleViewUtils;
import app.match.score.MatchEventCache;
import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.state2.AppSettings;
import app.state2.ModeHolder;
import app.util.ImageLoader;
import app.util.MmkvUtils;
import app.log.Logger;
import app.sport.flags.LiveFeatureFlags;
import odds.OddsColorizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchEventBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.FlickerClock;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreListEventLayout;

import skin.ColorUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance keeps a single OddsColorizer across all binds and all rows, so odds stored for a
 * match during one bind are still held by the same object when that match is bound again.
 */
public class HotMatchScoreProvider extends BaseItemProvider {
    /**
     * Static, so it is shared by every instance. It formats the kick-off time as 24-hour hours and
     * minutes in the device's default locale, e.g. 19:05.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private Paint paint;
    /**
     * Created once per provider. bindOdds and the detach listeners of every row all use this same
     * object.
     */
    private OddsColorizer oddsRenderer;
    public HotMatchScoreProvider(Context context) {
        super(context);
        paint = new Paint();
        paint.setTextSize(ResourceUtils.getDimension(DimenRes.sp_14));
        oddsRenderer = new OddsColorizer();
    }

    /**
     * Maps item type 1 to item_hot_match_score. Each call builds a new one-entry list.
     */
    public List<ItemLayout> getItemLayouts() {
        List<ItemLayout> itemLayouts = new ArrayList<>();
        itemLayouts.add(new ItemLayout(1, LayoutRes2.item_hot_match_score));
        return itemLayouts;
    }

    /**
     * Does nothing when the bean has no match, so the recycled views keep their old content.
     * position is only passed on to bindOdds, which logs it on detach.
     */
    public void convert(final BaseViewHolder helper, final HotMatchScoreBean item, final int position) {

        final MatchScheduleListItemBean match = item.getMatch();
        if (match == null) {
            return;
        }
        TextView leagueName = helper.getView(IdRes2.league_name);
        TextView beginTv = helper.getView(IdRes2.begin_time);
        TextView tvStatus = helper.getView(IdRes2.match_status);
        ShineButton focusButton = helper.getView(IdRes2.focus_button);
        ImageView guestImageView = helper.getView(IdRes2.guest_logo);
        ImageView homeImageView = helper.getView(IdRes2.host_logo);
        TextView guestTv = helper.getView(IdRes2.guest_name);
        TextView homeTv = helper.getView(IdRes2.host_name);

        ImageView winGuestTeam = helper.getView(IdRes2.win_guest);
        ImageView winHostTeam = helper.getView(IdRes2.win_host);

        TextView guestRank = helper.getView(IdRes2.guest_rank);
        TextView hostRank = helper.getView(IdRes2.host_rank);
        TextView guestScore = helper.getView(IdRes2.guest_score);
        TextView homeScore = helper.getView(IdRes2.host_score);
        ImageView cDtl = helper.getView(IdRes2.anchor_image);

        ModeHolder.ModeState settings = ModeHolder.settings;
        // pickDisplayText chooses among leagueName, tcLeagueName and enLeagueName using the level
        // held in ModeHolder.settings.
        leagueName.setText(DisplayTextHelper.pickDisplayText(settings.getLevel(), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, 0));
        // Uses the match's league colour when parseColorOr can read it, and the skin colour
        // otherwise.
        leagueName.setTextColor(DisplayTextHelper.parseColorOr(match.getLeagueColor(), ColorUtils.getColor(context, ColorRes2.skin_505B71_CCFFFFFF)));
        ImageLoader.displayMdp(context, match.guestTeamLogo, guestImageView);
        ImageLoader.displayMdp(context, match.hostTeamLogo, homeImageView);
        beginTv.setText(DateUtils2.formatTime(match.matchTime, timeFormat));

        // A rank is shown in brackets, e.g. rank 3 becomes [3]. A null or empty rank clears the
        // text, so a recycled row shows no old rank.
        if (!TextUtils.isEmpty(match.guestTeamRank)) guestRank.setText("[" + match.guestTeamRank + "]");
        else guestRank.setText("");
        if (!TextUtils.isEmpty(match.hostTeamRank)) hostRank.setText("[" + match.hostTeamRank + "]");
        else hostRank.setText("");
        // Names longer than six characters are cut by setTruncatedText.
        setTruncatedText(DisplayTextHelper.pickDisplayText(settings.getLevel(), match.hostTeamName, match.tcHostTeamName, match.enHostTeamName, 1, 0), homeTv);
        setTruncatedText(DisplayTextHelper.pickDisplayText(settings.getLevel(), match.guestTeamName, match.tcGuestTeamName, match.enGuestTeamName, 1, 0), guestTv);

        // focus == 1 checks the button. The button is shown and wired to the adapter's child click
        // only when getStatus() is 1. Otherwise it is hidden and its listener is cleared, so a
        // recycled row does not keep a click handler from an earlier match.
        focusButton.setChecked(match.focus == 1);
        if (match.getStatus() == 1) {
            focusButton.setVisibility(View.VISIBLE);
            helper.addOnClickListener(IdRes2.focus_button);
        } else {
            focusButton.setVisibility(View.GONE);
            helper.setOnClickListener(IdRes2.focus_button, null);
        }

        // The layout may not contain an event view, hence the null check. The timeline is shown
        // only for a playing, followed match while the stored "f_Axis" flag is on, which counts as
        // true when unset. The event is read from MatchEventCache by match id and also kept on the
        // match object.
        ScoreListEventLayout mScoreListEventLayout=helper.getView(IdRes2.event_layout);
        if(mScoreListEventLayout!=null){
            boolean fismatch = MmkvUtils.getBoolOrDefault("f_Axis",true);
            if(match.isPlaying() && match.focus == 1 && fismatch){
                MatchEventBean eventBean = MatchEventCache.getInstance().getEvent(match.matchId);
                match.matchEventBean = eventBean;
                mScoreListEventLayout.setVisibility(View.VISIBLE);
                mScoreListEventLayout.bind(match.hostTeamLogo, match.guestTeamLogo, match.matchId, match.timePlayed, eventBean);
            }else {
                mScoreListEventLayout.setVisibility(View.GONE);
            }

        }
        ScheduleViewUtils.loadAnchorImage(match,cDtl,context);
        // With penalty data, the red counts go through bindScoreWithAnimation with the match, and
        // the yellow counts are set as plain text. Without it, all four counts are written as 0 so
        // old values do not stay on a recycled row.
        MatchScheduleTodayStatsResponseItemBean ss = match.penalty;
        if(ss!=null){
            ScheduleViewUtils.bindScoreWithAnimation(helper,IdRes2.host_red,ss.getHostRed(),match);
            ScheduleViewUtils.bindScoreText(helper,IdRes2.host_yellow,ss.getHostYellow());
            ScheduleViewUtils.bindScoreWithAnimation(helper,IdRes2.guest_red,ss.getGuestRed(),match);
            ScheduleViewUtils.bindScoreText(helper,IdRes2.guest_yellow,ss.getGuestYellow());
        }else {
            ScheduleViewUtils.bindScoreText(helper,IdRes2.host_red,0);
            ScheduleViewUtils.bindScoreText(helper,IdRes2.host_yellow,0);
            ScheduleViewUtils.bindScoreText(helper,IdRes2.guest_red,0);
            ScheduleViewUtils.bindScoreText(helper,IdRes2.guest_yellow,0);
        }
        ScheduleViewUtils.bindTextIfNotEmpty(helper,IdRes2.jc_round,match.getJcRound());
        ScheduleViewUtils.bindFlagVisible(helper,IdRes2.tips_flag,match.getHasTips());
        ScheduleViewUtils.bindVisibleIfEnabled(helper,IdRes2.hot_flag,match.getHasHot());

        // When getStatus() is 1 or 4, both scores show "-" in the muted skin colour, whichever
        // outer branch runs. Otherwise the outer check picks the number. status 4, or statusCode
        // 41 or 42, shows a fixed 0 and 0. Any other case shows getScore for each side through
        // formatScore. The score colour is red in both of these cases.
        int status = match.status;
        int statusCode = match.statusCode;
        if (status == 4 || statusCode == 41 || statusCode == 42) {
            if (match.getStatus() == 1 || match.getStatus() == 4) {
                homeScore.setText("-");
                guestScore.setText("-");
                homeScore.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
                guestScore.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
            } else {
                homeScore.setText("0");
                guestScore.setText("0");
                homeScore.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
                guestScore.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
            }
        } else {
            if (match.getStatus() == 1 || match.getStatus() == 4) {
                homeScore.setText("-");
                guestScore.setText("-");
                homeScore.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
                guestScore.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
            } else {
                homeScore.setText(formatScore(ScheduleViewUtils.getScore(true, match)));
                guestScore.setText(formatScore(ScheduleViewUtils.getScore(false, match)));
                homeScore.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
                guestScore.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
            }
        }
        // The status text is built from time, status, statusCode and timePlayed narrowed to int.
        // It turns red only while status is 2.
        tvStatus.setText(ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode,(int)match.timePlayed,1));
        tvStatus.setTextColor(match.status == 2 ? 0xFFFF4343 : ColorUtils.getColor(context,ColorRes2.skin_9BA7BD_66ffffff));

        // setGone shows the view when passed true and removes it when passed false. During status
        // 2, both the clock and its flicker follow isValidScore(statusLable). updateScoreColors
        // runs after the red colour is set above, so it has the final say on pushed scores.
        if(match.status==2) {
            boolean isValidScore2 = ScheduleViewUtils.isValidScore(match.statusLable);
            helper.setGone(IdRes2.flicker_clock, isValidScore2);
            helper.<FlickerClock>getView(IdRes2.flicker_clock).setFlickerEnabled(isValidScore2);
            if(match.isScorePush){
                ScheduleViewUtils.updateScoreColors(homeScore,guestScore,match);
            }
        } else {
            helper.setGone(IdRes2.flicker_clock, false);
            helper.<FlickerClock>getView(IdRes2.flicker_clock).setFlickerEnabled(false);
        }

        // Both marks are hidden first. When the totals are equal, the side with the larger value
        // in period.getCurrent() gets its mark, with team1 for host and team2 for guest. Example:
        // totals 1 and 1 with current values 3 and 2 show the host mark. Equal current values, or
        // no current period, leave both hidden.
        winGuestTeam.setVisibility(View.INVISIBLE);
        winHostTeam.setVisibility(View.INVISIBLE);

        if (match.hostTeamScore == match.guestTeamScore) {
            if (match.period != null&&match.period.getCurrent()!=null) {
                if (match.period.getCurrent().getTeam1() > match.period.getCurrent().getTeam2()) {
                    winHostTeam.setVisibility(View.VISIBLE);
                    winGuestTeam.setVisibility(View.INVISIBLE);
                } else if (match.period.getCurrent().getTeam1() < match.period.getCurrent().getTeam2()) {
                    winHostTeam.setVisibility(View.INVISIBLE);
                    winGuestTeam.setVisibility(View.VISIBLE);
                }
            }
        }

        ScheduleViewUtils.bindPeriodInfo(match,helper,context);

        // A tap on the header area opens the match through bindClickToOpenMatch.
        ViewGroup topLayouts=helper.getView(IdRes2.top_layout);
        ScheduleViewUtils.bindClickToOpenMatch(topLayouts, match,1);
        bindHotValue(helper,match.getHotValue());
        // The odds block is shown only when adO is set. Otherwise it is hidden, so a recycled row
        // does not show old odds.
        if (match.adO != null) {
            bindOdds(helper, match,position);
        } else {
            helper.setVisible(IdRes2.odds_layout, false);
        }

        // The whole-row tap is reported to the adapter's child click listener.
        helper.addOnClickListener(IdRes2.item_click_area);
    }

    /**
     * Counts above 9999 show as 9999+ in red, and the static icon is swapped for the playing
     * Lottie animation. Example: 12000 shows 9999+ with the animation, while 500 shows 500 with
     * the icon.
     */
    private void bindHotValue(BaseViewHolder helper,int hotValue){
        TextView hotCount = helper.getView(IdRes2.hot_count);
        ImageView hotIcon = helper.getView(IdRes2.hot_icon);
        LottieAnimationView hotAnimationView = helper.getView(IdRes2.hot_animation);
        if(hotValue>9999){
            hotCount.setText("9999+");
            hotCount.setTextColor(Color.parseColor("#ff4343"));
            hotIcon.setVisibility(View.GONE);
            hotAnimationView.setVisibility(View.VISIBLE);
            hotAnimationView.playAnimation();
        }else {
            hotCount.setText(hotValue + "" );
            hotCount.setTextColor(ColorUtils.getColor(context,ColorRes2.color_BFA6A6));
            hotCount.setVisibility(View.VISIBLE);
            hotIcon.setVisibility(View.VISIBLE);
            hotAnimationView.setVisibility(View.GONE);
        }
    }


    /**
     * Odds are shown only for finished, playing or waiting matches. Other states hide the odds
     * block and return.
     */
    public void bindOdds(BaseViewHolder helper,final MatchScheduleListItemBean data, int position) {

        // Returns without changing any view when the holder or the match is null.
        if (helper == null || data == null){
            return;
        }
        String adTILE = "";
        String adText = "";
        String adBOT = "";

        // The mode setting is parsed as an int, falling back to 1. selectOdds uses modes 1, 2 and
        // 3 to choose odds groups. Mode 2 also fills the top and title lines instead of the middle
        // one.
        int mode = NumberUtils.parseInt(AppSettings.instance.getMode(),1);

        if ((!data.isFinished()) && (!data.isPlaying()) && (!data.isWaiting())) {
            helper.setVisible(IdRes2.odds_layout, false);
            return;
        }
        ViewGroup adoLayout = helper.getView(IdRes2.odds_layout);
        adoLayout.setVisibility(View.VISIBLE);
        TextView textTop = helper.getView(IdRes2.odds_top);
        TextView textBot = helper.getView(IdRes2.odds_bottom);
        TextView textTitle = helper.getView(IdRes2.odds_title);
        // The item view is reused across binds, so the listener added by the previous bind is kept
        // in its tag under the odds_layout id. It is removed before a new one is added; without
        // this, each bind would attach one more listener.
        Object oldDetachListener = helper.itemView.getTag(IdRes2.odds_layout);
        if (oldDetachListener instanceof View.OnAttachStateChangeListener) {
            helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldDetachListener);
        }
        // On detach, stops the colorizer's animations on the three odds texts and logs the
        // position captured when the row was bound.
        View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (oddsRenderer != null) {
                    oddsRenderer.stopAnimation(textTop); // 解除动画
                    oddsRenderer.stopAnimation(textBot); // 解除动画
                    oddsRenderer.stopAnimation(textTitle);
                    Logger.infoTagged("0xdetach","positon="+position);
                }
            }
        };
        helper.itemView.addOnAttachStateChangeListener(detachListener);
        helper.itemView.setTag(IdRes2.odds_layout, detachListener);
        // This overrides the visibility set above. With odds turned off, INVISIBLE keeps the
        // block's space in the row.
        if (LiveFeatureFlags.isOddsEnabled()) {
            adoLayout.setVisibility(View.VISIBLE);
        } else {
            adoLayout.setVisibility(View.INVISIBLE);
        }

        int matchStatus = data.getStatus();
        MatchOdsItemBean adI = selectOdds(data.getOds(),mode,matchStatus);

        if (adI != null) {
            // An entry whose getActive() is "0" shows a fixed one-character label in the middle
            // line and blanks the others. Statuses 1 and 2 read the getValueForType/getOvalue
            // getters, and statuses 3 and 4 read the value0 ones. In mode 2 the top line takes the
            // type2 value and the title line the type1 value; other modes fill only the middle
            // line. Any other status leaves all three texts empty.
            if (!"0".equals(adI.getActive())) {
                switch (matchStatus) {
                    case 1:
                    case 2:
                        if (mode == 2) {
                            adTILE = adI.getValueForType2();
                            adText = "";
                            adBOT = adI.getValueForType1();
                        } else {
                            adTILE = "";
                            adText = adI.getOvalue();
                            adBOT = "";
                        }
                        break;
                    case 3:
                    case 4:
                        if (mode == 2) {
                            adTILE = adI.getValue0ForType2();
                            adText = "";
                            adBOT = adI.getValue0ForType1();
                        } else {
                            adTILE = "";
                            adText = adI.getOvalue0();
                            adBOT = "";
                        }
                        break;
                }
            } else {
                adTILE = "";
                adText = "封";
                adBOT = "";
            }
        } else {
            adTILE = "";
            // With no entry, getSearchOds() is turned into text by concatenation, so a null result
            // becomes the string "null".
            adText = ""+data.getSearchOds();
            adBOT = "";
        }
        // A text equal to "null" is not written, so that view keeps what it showed before.
        // Example: getSearchOds() returning null leaves the middle line unchanged.
        if (!adTILE.equals("null")) {
            textTop.setText(adTILE);
        }
        if (!adText.equals("null")) {
            textBot.setText(adText);
        }
        if (!adBOT.equals("null")) {
            textTitle.setText(adBOT);
        }
       // computeColors receives the new texts before saveOdds stores them for this match id and
       // mode. colors[0], [1] and [2] go to the top, middle and title views in that order.
       int[] colors = oddsRenderer.computeColors(data.getMatchId(),mode, adTILE,  adText,  adBOT);
        oddsRenderer.applyColor(textTop, colors[0]);
        oddsRenderer.applyColor(textBot, colors[1]);
        oddsRenderer.applyColor(textTitle, colors[2]);
        oddsRenderer.saveOdds(data.getMatchId(),mode, adTILE,  adText,  adBOT);

    }


    /**
     * Modes 1, 2 and 3 map to the first-choice entries _121, _128 and _122, with the fallbacks _1,
     * _2 and _3. With status 2 only the first choice is used, so a missing one gives null. For
     * other statuses the fallback fills in. Example: mode 2, status 3 and no _128 returns get_2().
     * Null odds, or any other mode, return null.
     */
    private MatchOdsItemBean selectOdds(MatchOdsBean odds, int mode,int status) {
        if (odds == null) {
            return null;
        }
        if (mode == 1) {
            if (status == 2) {
                return odds.get_121();
            } else {
                return odds.get_121() != null ? odds.get_121() : odds.get_1();
            }
        } else if (mode == 2) {
            if (status == 2) {
                return odds.get_128();
            } else {
                return odds.get_128() != null ? odds.get_128() : odds.get_2();
            }
        } else if (mode == 3) {
            if (status == 2) {
                return odds.get_122();
            } else {
                return odds.get_122() != null ? odds.get_122() : odds.get_3();
            }
        }
        return null;
    }

    /**
     * Null or -1 becomes an empty string, and any other value its digits, e.g. 2 becomes "2".
     */
    private String formatScore(Integer score) {
        return score == null || score.intValue() == -1 ? "" : String.valueOf(score);
    }


    /**
     * Text longer than six characters keeps its first six and gets "..." added, so a ten-character
     * name shows as six characters plus "...". Text of six characters or fewer, and null or empty
     * text, is set unchanged. Any exception falls back to setting the full text.
     */
    private void setTruncatedText(String text, TextView textView) {
        try {
            if (!TextUtils.isEmpty(text) && text.length() > 6) {
                String truncatedText = text.substring(0, 6);
                truncatedText += "...";
                textView.setText(truncatedText);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            textView.setText(text);
        }
    }



}
