/*
 * Binds a mixed list of tennis header rows and match rows: header items get only a title, while
 * match items fill in league, time, player names, follow button, live or anchor icon, status, set
 * and game scores, serve marker, odds, hot value and optional rank. Odds go through bindOdds,
 * which picks an entry with findOdds and colours the three cells with one OddsColorizer shared by
 * every row. A detach listener, kept in the item view's tag, resets those colours when the row
 * leaves the window. When a playing match carries isScorePush, one game-score view flashes through
 * highlightScore, whose end callback clears the flag again. setHideLeague changes how the league
 * name is bound from then on.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.widget.ScoreAnchorView;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchScoreRootBean;
import com.fenlelia.vip.hxty.data.MatchTimeBean;

import density.DensityUtils;
import app.common2.FastClickGuard;
import app.drawable.TextClipper;
import app.format.DisplayTextHelper;
import app.link.MatchNavigator;
import app.match.scoreview.ScheduleViewUtils;
import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;
import app.sport.flags.PlayerFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;
import app.state2.AppSettings;
import app.state2.ToggleHolder;
import app.util.MmkvUtils;
import app.log.Logger;

import skin.ColorUtils;

import odds.OddsColorizer;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import adapter.ListItem;

public class ScoreTennisballAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    private SimpleDateFormat hourMinuteFormat;

    /**
     * One instance serves all rows, so the colour state it keeps is keyed by match id and not by
     * view or position.
     */
    private OddsColorizer scoreColorHelper;
    
    /**
     * Shared formatter reused on every bind to render the match time column as hours and minutes.
     */
    private SimpleDateFormat matchTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Passed to DisplayTextHelper when choosing name text; the value 3 also hides the follow
     * button and moves the arrow layout.
     */
    private int matchType;

    /**
     * Read on each bind, so a new value only shows on rows that are bound again after it is set.
     */
    private boolean hideLeague;


    /**
     * Registers four item types, 0 to 3, each with its own layout; the type reported by each
     * ListItem picks which layout the row inflates.
     */
    public ScoreTennisballAdapter(int matchType, List<ListItem> data) {
        super(data);
        hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.matchType = matchType;
        scoreColorHelper = new OddsColorizer();
        addItemType(1, LayoutRes2.item_tennis_score_type_1);
        addItemType(2, LayoutRes2.item_tennis_score_type_2);
        addItemType(0, LayoutRes2.item_tennis_score_type_0);
        addItemType(3, LayoutRes2.item_tennis_score_type_3);
    }

    /**
     * Builds an alpha animator with linear timing and the given delay and duration but does not
     * start it, so callers can add repeats first; for example (view, 0.3f, 1, 1000, 0) fades from
     * 30% to full opacity over one second.
     */
    public static ObjectAnimator createAlphaAnimator(View view, float starAlpha, float endAlpha, long duration, long delay) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[] { starAlpha, endAlpha });
            animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 按赔率类型和比赛状态取赔率项
     */
    private MatchOdsItemBean findOdds(MatchOdsBean ods, int oddsType, int status) {
        if (ods == null) {
            return null;
        }
        if (oddsType == 1) {
            if (status == 2) {
                return ods.get_121();
            }
            return ods.get_121() != null ? ods.get_121() : ods.get_1();
        } else if (oddsType == 2) {
            if (status == 2) {
                return ods.get_128();
            }
            return ods.get_128() != null ? ods.get_128() : ods.get_2();
        } else if (oddsType == 3) {
            if (status == 2) {
                return ods.get_122();
            }
            return ods.get_122() != null ? ods.get_122() : ods.get_3();
        }
        return null;
    }

    private void highlightScore(final TextView textView, MatchScheduleListItemBean item) {

        // Green text, a flash background and 2dp side padding mark the changed score while the
        // flicker runs.
        textView.setTextColor(0xff88c31c);
        textView.setBackgroundResource(DrawableIds.bg_score_flash);
        int padding = (int) ResourceUtils.getDimen(DimenRes.dp_2);
        textView.setPadding(padding, 0 , padding , 0);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator flickerAlphaAnimator = createAlphaAnimator(textView, 0.3f, 1,1000,0);
        flickerAlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // REVERSE with 6 repeats gives 7 one-second passes (0.3→1, 1→0.3, …), and since the count
        // of passes is odd the last one ends at full opacity.
        flickerAlphaAnimator.setRepeatCount(6);
        animatorSet.play(flickerAlphaAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            // Restores the plain background and zero padding, and clears isScorePush so a later
            // rebind of the same item does not flash again.
            @Override public void onAnimationEnd(Animator animation) {
                if (textView != null) {
                    textView.setBackgroundResource(DrawableIds.translate_shape_new);
                    textView.setPadding(0 , 0 , 0 , 0);
                }
                if (item != null) {
                    item.isScorePush = false;
                }
            }


            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * 跳转比赛信息
     */
    private void onScoreClick(ListItem helperBean, int position, MatchScheduleListItemBean scheduleItemBean, View v) {
        // Debounces repeated taps before any callback or navigation happens.
        if (FastClickGuard.isFastClick()) {
            return;
        }
        // The listener hears about the tap first, with the row's item and position.
        if (customDialogInterface != null) {
            customDialogInterface.onItem(helperBean, position);
        }
        String anchorImg = scheduleItemBean.getAnchorImg();
        // Uses the same anchor test as convert: a positive anchor flag plus a non-empty image.
        // With an anchor the match page opens on the tab named "直播"; otherwise it opens the
        // default tab.
        boolean hasAnchor = scheduleItemBean.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
        if (hasAnchor) {
            MatchNavigator.openMatchTabWithName(mContext ,scheduleItemBean.matchId , 5 , "直播");
        }else{

            MatchNavigator.openMatchTab(mContext ,scheduleItemBean.matchId , 5);
        }

    }

    /**
     * Fills the three odds cells for match rows of type 1 or 2 only. The odds mode comes from the
     * app setting with 1 as the fallback; mode 2 writes two values into the home and away cells,
     * and any other mode writes one value into the middle cell.
     */
    private void bindOdds(BaseViewHolder viewHolder, MatchScheduleScoreBean match, final int position) {
        if (viewHolder == null || match == null) return;
        String tempStr0 = "";
        String tempStr1 = "";
        String tempStr2 = "";
        int lastRatesMode = NumberUtils.parseInt(AppSettings.instance.getOddsType() , 1);
        int type = match.getType();
        if (type != 1 && type!= 2) {
            return;
        }
        ViewGroup tryLayout = viewHolder.getView(IdRes2.layout_odds);
        final TextView tvBottomHome = viewHolder.getView(IdRes2.tv_odds_home );
        final TextView tvBottomDraw = viewHolder.getView(IdRes2.tv_odds_draw );
        final TextView tvBottomAway = viewHolder.getView(IdRes2.tv_odds_away );
        // A recycled item view may still carry the previous row's listener. Removing it first
        // keeps only one listener per view, so a detach never resets cells that a different
        // binding now owns.
        View.OnAttachStateChangeListener oldListener = (View.OnAttachStateChangeListener) viewHolder.itemView.getTag(IdRes2.layout_odds);
        if (oldListener != null) {
            viewHolder.itemView.removeOnAttachStateChangeListener(oldListener);
        }
        View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {

                // Clears colour state on the three cells once the row goes off screen, so a reused
                // view starts uncoloured.
                if (scoreColorHelper != null) {
                    scoreColorHelper.reset(tvBottomHome);
                    scoreColorHelper.reset(tvBottomDraw);
                    scoreColorHelper.reset(tvBottomAway);
                    Logger.infoTagged("0xdetach" , "positon=" +position);
                }
            }
        };
        viewHolder.itemView.setTag(IdRes2.layout_odds, detachListener);
        viewHolder.itemView.addOnAttachStateChangeListener(detachListener);
        final MatchScheduleListItemBean scheduleItemBean = match.getMatch();
        MatchOdsItemBean odsItemBean = null;
        if (scheduleItemBean != null) {
            int status = scheduleItemBean.getStatus();
            odsItemBean = findOdds(scheduleItemBean.getOds(), lastRatesMode, status);
            if (odsItemBean != null) {
                // An inactive entry fills only the middle cell and leaves the home and away cells
                // blank in every mode.
                if (!"0".equals(odsItemBean.getActive())) {
                    // Statuses 1 and 2 use the current values, and 3 and 4 use the value0
                    // variants. Any other status leaves all three strings empty, and empty text is
                    // then still written to the cells.
                    if (status == 1 || status == 2) {
                        if(lastRatesMode != 2){
                            tempStr0 = odsItemBean.getOvalue();
                        }else{
                            tempStr1 = odsItemBean.getValueForType2();
                            tempStr2 = odsItemBean.getValueForType1();
                        }
                    } else if (status == 3 || status == 4) {
                        if(lastRatesMode != 2){
                            tempStr0 = odsItemBean.getOvalue0();
                        }else{
                            tempStr1 = odsItemBean.getValue0ForType2();
                            tempStr2 = odsItemBean.getValue0ForType1();
                        }
                    }
                } else {
                    // 未激活的盘口显示"封"
                    tempStr0 = "封";
                }
            }
        }
        tvBottomHome.setText(tempStr1);
        tvBottomDraw.setText(tempStr0);
        tvBottomAway.setText(tempStr2);
        if(scheduleItemBean != null) {
            // computeColors runs before refresh with the same match id, mode and strings, so the
            // colours are worked out before refresh is handed the new values; calling refresh
            // first would change the order the helper sees them in.
            int[] after = scoreColorHelper.computeColors(scheduleItemBean.getMatchId(), lastRatesMode, tempStr1 , tempStr0,  tempStr2);
            scoreColorHelper.applyColor(tvBottomHome,after[0]);
            scoreColorHelper.applyColor(tvBottomDraw,after[1]);
            scoreColorHelper.applyColor(tvBottomAway,after[2]);
            Logger.infoTagged("0xmatchhPush" , "/gName="+ValueUtils.nullToEmpty(scheduleItemBean.getGuestTeamName())+"/hName="+ValueUtils.nullToEmpty(scheduleItemBean.getHostTeamName())+"/color1="+after[0]+"/color2="+after[1]+"/color3="+after[2]);
            scoreColorHelper.refresh(scheduleItemBean.getMatchId(), lastRatesMode, tempStr1 , tempStr0,  tempStr2);
        }

    }


    /**
     * 显示截断后的球队名，图标视图不使用
     *
     * @param host   球队
     * @param tvHost 球队名
     * @param ivHost 球队图标
     */
    private void loadTeamLogo(String host, TextView tvHost, ImageView ivHost) {
        TextClipper.setTruncatedText(host, tvHost, 5, -1);
    }

    /**
     * Header items set their title and return early; everything after that assumes a
     * MatchScheduleScoreBean row.
     */
    @Override
    public void convert(BaseViewHolder helper, ListItem data, int position) {
        MatchScheduleScoreBean matchBean = null;
        if (data instanceof MatchScheduleScoreBean) {
            matchBean = (MatchScheduleScoreBean) data;
        } else if (data instanceof MatchScoreRootBean) {
            helper.setText(IdRes2.tv_title, ((MatchScoreRootBean)data).value);
            return;
        } else if (data instanceof MatchTimeBean) {
            helper.setText(IdRes2.tv_title, ((MatchTimeBean)data).getValue());
            return;
        }
        final MatchScheduleListItemBean match = matchBean.getMatch();
        int type = matchBean.getType();
        int poolType = matchBean.getDataType();
        if(match != null && helper != null) {


                // In this adapter setGone(id, false) makes the view GONE and setGone(id, true)
                // makes it visible, so hiding the league also removes its space.
                if(hideLeague){
                    helper.setGone(IdRes2.tv_league_name, false);
                } else {
                    helper.setGone(IdRes2.tv_league_name , true);
                    // The display name is picked from the simplified, traditional or English name
                    // according to the rank setting, and all spaces are stripped.
                    helper.setText(IdRes2.tv_league_name ,
                            DisplayTextHelper.pickDisplayText(ToggleHolder.settings.getRank() , match.leagueName , match.tcLeagueName , match.enLeagueName , 0,  matchType).replace(" " , ""));
                }
            helper.setText(IdRes2.tv_match_time , DateUtils2.INSTANCE.formatTime(match.matchTime , matchTimeFormat));

            // 主队名称全称展示
            String hostTeamNameFull = match.hostTeamFullName;
            // Falls back to the short name when the full name is empty; the same rule is applied
            // to the guest below.
            if (TextUtils.isEmpty(hostTeamNameFull)) {
                hostTeamNameFull = match.hostTeamName;
            }
            String pressNameHost = DisplayTextHelper.pickDisplayText(ToggleHolder.settings.getRank() , hostTeamNameFull , match.tcHostTeamName , match.enHostTeamName , 2,  matchType);
            TextView tvHost = helper.getView(IdRes2.tv_host_name);
            ImageView ivHost = helper.getView(IdRes2.iv_host_logo);
            loadTeamLogo(pressNameHost, tvHost, ivHost);

            // 客队名称全称展示
            String guestTeamNameFull = match.guestTeamFullName;
            if (TextUtils.isEmpty(guestTeamNameFull)) {
                guestTeamNameFull = match.guestTeamName;
            }
            String pressNameGuest = DisplayTextHelper.pickDisplayText(ToggleHolder.settings.getRank() , guestTeamNameFull , match.tcGuestTeamName , match.enGuestTeamName , 2 ,  matchType);
            TextView tvGuest = helper.getView(IdRes2.tv_guest_name);
            ImageView ivGuest = helper.getView(IdRes2.iv_guest_logo);
            loadTeamLogo(pressNameGuest, tvGuest, ivGuest);
                //是否关注
                helper.setVisible(IdRes2.btn_focus, true);
                if (matchType == 3) {
                    helper.setVisibleGone(IdRes2.btn_focus, false);
                    LinearLayout tennisBallArrowLyaout = helper.getView(IdRes2.ll_tennis_arrow);
                    if(null!=tennisBallArrowLyaout){
                        if(tennisBallArrowLyaout.getLayoutParams() instanceof RelativeLayout.LayoutParams){
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)tennisBallArrowLyaout.getLayoutParams();
                            // With the follow button gone, the arrow layout gets a fixed 12dp left
                            // margin; this only applies when its parent is a RelativeLayout.
                            lp.leftMargin = DensityUtils.dpToPx(12.0F);
                        }
                    }
                }
                helper.addOnClickListener(IdRes2.btn_focus);
                ((ShineButton) helper.getView(IdRes2.btn_focus)).setChecked(match.focus == 1);

                // Video live counts only before status 3. A league that passes the player flag
                // gets the video icon and others get the plain arrow; animation live needs both
                // the data flag and the global switch.
                if( match.isHasVideoLive() && match.getStatus() < 3){
                    if(PlayerFeatureFlags.isPlayerFeatureForKey(String.valueOf(match.leagueId))){
                        helper.setImageResource(IdRes2.iv_live_type,DrawableIds2.ic_video_live);
                    }else{
                        helper.setImageResource(IdRes2.iv_live_type,DrawableIds.ic_arrow_right_16_px);
                    }
                }else if( match.isHasAnimLive() && PlayerFeatureFlags.isAnimLiveEnabled() ){
                    helper.setImageResource(IdRes2.iv_live_type,DrawableIds2.ic_anim_live);
                }else{
                    helper.setImageResource(IdRes2.iv_live_type,DrawableIds.ic_arrow_right_16_px);
                }

                // 锚点
                boolean hasScore = ScoreFeatureFlags.isAnchorEnabled();


                ScoreAnchorView anchorImageView = helper.getView(IdRes2.anchor_view);
                // Anchor and live icon swap as INVISIBLE rather than GONE, so the row keeps its
                // layout whichever one shows.
                if (hasScore) {
                    String anchorImg = match.getAnchorImg();
                    boolean hasAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
                    anchorImageView.setVisibility(hasAnchor ? View.VISIBLE : View.INVISIBLE);
                    helper.getView(IdRes2.iv_live_type).setVisibility(hasAnchor ? View.INVISIBLE : View.VISIBLE);

                    if(hasAnchor) {
                        anchorImageView.setAnchor(anchorImg);
                    }
                    // At status 2 the anchor view's hideAnchor(true) starts its live animation.
                    if (2 == match.getStatus()) {
                        anchorImageView.hideAnchor(true);
                    }

                    // A new click listener is set on each bind, replacing the one from the row's
                    // previous item.
                    anchorImageView.setOnClickListener(v -> MatchNavigator.openMatchTabWithName(mContext ,match.matchId , 5, "直播"));

                }



                helper.setText(IdRes2.tv_match_status , ConstantStatusCode.getSCString(match.matchTime, match.status ,  match.statusCode, (int) match.timePlayed , 5));
                // A playing match gets the theme colour; any other status resets the text to the
                // skin appearance, so a recycled row does not keep the highlight.
                if(match.isPlaying()) {
                    helper.setTextColor(IdRes2.tv_match_status , ResourceUtils.getColor(ColorRes2.color_theme_color));
                }else{
                    TextView tvStatusDesc = helper.getView(IdRes2.tv_match_status);
                    tvStatusDesc.setTextAppearance(SkinTextColorIds.skin_text_color_afafaf_66ffffff);
                }

            final int position1 = position;
                // The item and position are captured at bind time and passed to onScoreClick when
                // the info area is tapped.
                helper.getView(IdRes2.layout_match_info).setOnClickListener(v -> {

                    onScoreClick(data, position1, match, v);
                });

            //设置进球动效
            if (type == 1) {
                MatchScheduleTodayPeriodBean period = match.period;
                if (period != null) {
                    MatchScheduleTodayPeriodItemBean set1 = period.Period1;
                    MatchScheduleTodayPeriodItemBean set2 = period.Period2;
                    MatchScheduleTodayPeriodItemBean set3 = period.Period3;
                    MatchScheduleTodayPeriodItemBean set4 = period.Period4;
                    MatchScheduleTodayPeriodItemBean set5 = period.Period5;
                    MatchScheduleTodayPeriodItemBean set6 = period.Period6;
                    MatchScheduleTodayPeriodItemBean set7 = period.Period7;

                    // Keeps the last five sets in slots one to five: with seven periods set1 to
                    // set5 become periods 3 to 7, and with six they become periods 2 to 6.
                    if (set1 != null && set2 != null && set3 != null && set4 != null && set5 != null) {
                        if (set6 != null && set7 != null) {
                            set1 = set3;
                            set2 = set4;
                            set3 = set5;
                            set4 = set6;
                            set5 = set7;
                        } else if (set6 != null) {
                            set1 = set2;
                            set2 = set3;
                            set3 = set4;
                            set4 = set5;
                            set5 = set6;
                        }
                    }

                    if (set1 != null) {
                        Integer score1 = set1.team1;
                    }
                    if (set2 != null) {
                        Integer score2 = set2.team1;
                    }
                    if (set3 != null) {
                        Integer score3 = set3.team1;
                    }
                    if (set4 != null) {
                        Integer score4 = set4.team1;
                    }
                    if (set5 != null) {
                        Integer score5 = set5.team1;
                    }
                }
                String hostGameScoreValue = match.guestGameScore;
                if (hostGameScoreValue == null) {
                    hostGameScoreValue = "";
                }
                String guestGameScoreValue = match.hostGameScore;
                if (guestGameScoreValue == null) {
                    guestGameScoreValue = "";
                }
                helper.setText(IdRes2.tv_host_game_score, "" + guestGameScoreValue);
                helper.setText(IdRes2.tv_guest_game_score, "" + hostGameScoreValue);
                helper.setGone(IdRes2.tv_guest_team_score, true);
                helper.setText(IdRes2.tv_guest_team_score, "" + match.guestTeamScore );
                helper.setGone(IdRes2.tv_host_team_score, true);
                helper.setText(IdRes2.tv_host_team_score, "" + match.hostTeamScore );

                // The current-point values are written every time but shown only while the match
                // is playing.
                helper.setText(IdRes2.tv_host_current_disk, String.valueOf(match.hostCurrentDisk));
                helper.setText(IdRes2.tv_guest_current_disk, String.valueOf(match.guestCurrentDisk));
                if (match.isPlaying()){
                    helper.setGone(IdRes2.tv_host_current_disk , true);
                    helper.setGone(IdRes2.tv_guest_current_disk , true);
                }else{
                    helper.setGone(IdRes2.tv_host_current_disk , false);
                    helper.setGone(IdRes2.tv_guest_current_disk , false);

                }
                // Status 3 or above hides both serve markers. Side 1 marks the host and side 2 the
                // guest; any other value hides both. These calls use INVISIBLE, so the markers
                // keep their space.
                if (match.getStatus() >= 3) {
                    helper.setVisible(IdRes2.iv_guest_serve, false);
                    helper.setVisible(IdRes2.iv_host_serve, false);
                } else if (match.side == 1) {
                    helper.setVisible(IdRes2.iv_guest_serve, false);
                    helper.setVisible(IdRes2.iv_host_serve, true);
                } else if (match.side == 2) {
                    helper.setVisible(IdRes2.iv_guest_serve, true);
                    helper.setVisible(IdRes2.iv_host_serve, false);
                } else {
                    helper.setVisible(IdRes2.iv_guest_serve, false);
                    helper.setVisible(IdRes2.iv_host_serve, false);
                }
                //完场不显示
                int matchStatus = match.status;
                int status = match.statusCode;
                // Finished means status 4 or status code 41 or 42; for example status 2 with code
                // 42 still hides the playing info and its divider.
                boolean isComplete = 4 == matchStatus || 41 == status || 42 == status;
                helper.setVisible(IdRes2.view_playing_info, !isComplete);
                helper.setVisible(IdRes2.view_playing_divider, !isComplete);

                // Odds are bound before the flash check, so the odds cells are refreshed on every
                // bind.
                bindOdds(helper, matchBean, position);
                // Only a playing match with a pending push flashes. Text colours turn green and
                // old animations are cleared first. At most one of the two score views flashes per
                // bind, and the first test wins.
                boolean enable = (match.isPlaying() && match.isScorePush);
                if (enable) {

                    TextView tvGuestScore = helper.getView(IdRes2.tv_guest_game_score);
                    String backTennisGuestScoreOld = tvGuestScore.getText().toString();
                    TextView tvHostScore = helper.getView(IdRes2.tv_host_game_score);
                    String backTennisHostScoreOld = tvHostScore.getText().toString();
                    tvGuestScore.setTextColor(0xff88c31c);
                    tvHostScore.setTextColor(0xff88c31c);
                    tvGuestScore.clearAnimation();
                    tvHostScore.clearAnimation();
                    if (match.hostGameScore != null && !match.hostGameScore.isEmpty() && ((!match.hostGameScore.equals(backTennisGuestScoreOld) && !match.hostGameScore.equals("0") || !backTennisHostScoreOld.equals(match.guestGameScore) && !"0".equals(match.guestGameScore)))) {
                        // 闪烁高亮后自动改变为正常
                        if(!match.hostGameScore.equals(backTennisGuestScoreOld) && !match.hostGameScore.equals("0")) {
                            this.highlightScore(tvGuestScore, match);
                           ScheduleViewUtils.startGoalAnimation(tvHost , match , 4);
                        } else if(!backTennisHostScoreOld.equals(match.guestGameScore) && !"0".equals(match.guestGameScore)) {
                            this.highlightScore(tvHostScore, match);
                           ScheduleViewUtils.startGoalAnimation(tvGuest , match , 4);
                        }
                    }


                }
            }


            TextView hotTextView = helper.getView(IdRes2.tv_hot_value);
            ImageView hotImg = helper.getView(IdRes2.iv_hot);
            LottieAnimationView lottieAnimationView = helper.getView(IdRes2.lottie_hot);
            // Above 9999 the text is capped at "9999+" in red and the Lottie view replaces the
            // static icon; otherwise the exact number shows with the static icon in the skin
            // colour.
            if(match.getHotValue() > 9999){//超过9999 展示lottie
                hotTextView.setText("9999+");
                hotTextView.setTextColor(Color.parseColor("#ff4343"));
                hotImg.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
            }else{
                hotTextView.setText(match.getHotValue() + "");
                //按当前皮肤设置颜色
                hotTextView.setTextColor(ColorUtils.getColor(hotTextView.getContext(), ColorRes2.skin_74829B_66ffffff));
                hotTextView.setVisibility(View.VISIBLE);
                hotImg.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.GONE);
            }

        }
        TextView awayRank = helper.getView(IdRes2.tv_host_rank);
        TextView homeRank = helper.getView(IdRes2.tv_guest_rank);

        // Ranks appear only when the stored switch is on, and it is off when never set. A rank
        // such as 12 shows as "[12]", and an empty rank clears the text so a recycled row shows
        // nothing.
        boolean isOpen = MmkvUtils.getBoolOrDefault("t_matchSort_tenis", false);
        if (isOpen) {
            helper.setVisibleGone(IdRes2.tv_guest_rank, true);
            helper.setVisibleGone(IdRes2.tv_host_rank, true);
            if (!TextUtils.isEmpty(matchBean.getMatch().guestTeamRank)) {
                homeRank.setText("[" + matchBean.getMatch().guestTeamRank + "]");
            } else {
                homeRank.setText("");
            }

            if (!TextUtils.isEmpty(matchBean.getMatch().hostTeamRank)) {
                awayRank.setText("[" + matchBean.getMatch().hostTeamRank + "]");
            } else {
                awayRank.setText("");
            }
        } else {
            helper.setVisibleGone(IdRes2.tv_guest_rank, false);
            helper.setVisibleGone(IdRes2.tv_host_rank, false);
        }
    }

    /**
     * Call before binding or refresh the list, since only rows bound afterwards read the new
     * value.
     */
    public void setHideLeague(boolean hideLeague) {
        this.hideLeague = hideLeague;
    }
}
