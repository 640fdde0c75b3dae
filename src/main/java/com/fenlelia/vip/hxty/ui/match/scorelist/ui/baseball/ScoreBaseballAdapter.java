/*
 * Binds the rows of a baseball score list in a multi-type list adapter. It handles four row types:
 * root headers (0), live score rows (1), plain score rows (2) and time rows (3). `convert` sends
 * each row to a binder by its view type. `bindScoreItem` fills in league, kick-off time, team
 * names, the focus button, the live and anchor icons, status, scores, hot value and ranks. All
 * rows share the `leagueVisible` flag and the `displayMode` fixed at construction. When a score is
 * pushed, the goal animation flashes the changed game score and clears the match's `isScorePush`
 * flag once it ends.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.ScoreAnchorView;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchScoreRootBean;
import com.fenlelia.vip.hxty.data.MatchTimeBean;

import app.state2.StateHolder;
import density.DensityUtils;
import app.common2.FastClickGuard;
import app.drawable.TextClipper;
import adapter.ListItem;
import app.sport.flags.BasicFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;
import app.format.DisplayTextHelper;
import app.link.MatchNavigator;
import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;
import skin.ColorUtils;
import app.util.MmkvUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ScoreBaseballAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    private boolean leagueVisible;
    private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Formats the match start time as 24-hour hours and minutes. One instance is reused for every
     * bind.
     */
    private SimpleDateFormat matchTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Set once in the constructor and passed to every `pickDisplayText` call. Mode 3 also hides
     * the focus button and moves the host score block right by 12dp.
     */
    private int displayMode;

    /**
     * Registers one layout per view type. The type each `ListItem` reports picks which layout is
     * inflated and which binder `convert` calls.
     */
    public ScoreBaseballAdapter(int displayMode, List<ListItem> list) {
        super(list);
        this.displayMode = displayMode;
        addItemType(1, LayoutRes2.item_score_baseball_live);
        addItemType(2, LayoutRes2.item_score_baseball);
        addItemType(0, LayoutRes2.item_score_root);
        addItemType(3, LayoutRes2.item_score_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListItem item, int position) {
        // Type 3, and any type not registered here, falls to the default branch. That binder
        // writes text only when the item is a `MatchTimeBean`.
        switch (holder.getItemViewType()) {
            case 1:
                bindScoreItem(holder, item, position, true);
                break;
            case 2:
                bindScoreItem(holder, item, position, false);
                break;
            case 0:
                bindRootItem(holder, item, position);
                break;
            default:
                bindTimeItem(holder, item, position);
                break;
        }
    }

    /**
     * Changes only rows bound after this call. It does not refresh the list itself.
     */
    public void setLeagueVisible(boolean leagueVisible) {
        this.leagueVisible = leagueVisible;
    }

    private void bindTimeItem(final BaseViewHolder holder, ListItem item, int position) {
        if (item instanceof MatchTimeBean) {
            final MatchTimeBean timeBean = (MatchTimeBean) item;
            holder.setText(IdRes2.tv_title, timeBean.getValue());
        }
    }

    /**
     * Only `MatchScheduleScoreBean` items are bound; anything else returns at once. `isLive` is
     * true only for type 1 rows. It decides whether the score, side and disk views are touched:
     * type 2 rows skip that whole block.
     */
    private void bindScoreItem(final BaseViewHolder holder, final ListItem item, final int position, boolean isLive) {
        if (!(item instanceof MatchScheduleScoreBean)) {
            return;
        }
        MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
        scoreBean.getDataType();
        final MatchScheduleListItemBean match = scoreBean.getMatch();
        // League text is written only on the false branch, so with `leagueVisible` true the view
        // keeps whatever text it already had.
        if (leagueVisible) {
            holder.setGone(IdRes2.tv_league_name, false);
        } else {
            holder.setGone(IdRes2.tv_league_name, true);
            // 赛程显示选择-赛事名称
            holder.setText(IdRes2.tv_league_name, DisplayTextHelper.pickDisplayText(StateHolder.settings.getLevel(), match.getLeagueName(), match.getTcLeagueName(),
                    match.getEnLeagueName(), 0, displayMode).replace(" ", ""));
        }
        holder.setText(IdRes2.tv_match_time, DateUtils2.formatTime(match.getMatchTime(),  matchTimeFormat));
        // The full host name is preferred. If it is null or empty, the short name is used, then
        // passed through `pickDisplayText` with mode argument 2.
        String hostTeamName = match.hostTeamFullName;
        if (TextUtils.isEmpty(hostTeamName)) {
            hostTeamName = match.hostTeamName;
        }
        // 赛程显示选择 - 球队名称
        loadTeamLogo(DisplayTextHelper.pickDisplayText(StateHolder.settings.getLevel(), hostTeamName, match.tcHostTeamName, match.enHostTeamName, 2, displayMode),
                holder.getView(IdRes2.tv_host_team_name), holder.getView(IdRes2.iv_host_team_logo));
        // Guest name uses the same full-then-short fallback as the host name above.
        String guestTeamName = match.guestTeamFullName;
        if (TextUtils.isEmpty(guestTeamName)) {
            guestTeamName = match.guestTeamName;
        }
        // 赛程显示选择 - 球队名称
        loadTeamLogo(DisplayTextHelper.pickDisplayText(StateHolder.settings.getLevel(), guestTeamName,match.tcGuestTeamName,match.enGuestTeamName, 2, displayMode),
                holder.getView(IdRes2.tv_guest_team_name), holder.getView(IdRes2.iv_guest_team_logo));
        // Showing the focus button on every bind resets recycled rows. Mode 3 then hides it and
        // sets a 12dp left margin on the host score layout, but only when that layout sits in a
        // RelativeLayout.
        holder.setVisible(IdRes2.sb_focus, true);
        if (displayMode == 3) {
            holder.setVisibleGone(IdRes2.sb_focus, false);
            LinearLayout lltHostScore = (LinearLayout) holder.getView(IdRes2.ll_host_score);
            if (lltHostScore != null && lltHostScore.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lltHostScore.getLayoutParams()).leftMargin = DensityUtils.dp2px(12.0F);
            }
        }
        // Focus taps go to the adapter's child-click listener rather than being handled here.
        holder.addOnClickListener(IdRes2.sb_focus);
        // A null focus counts as 0, and only the value 1 checks the button.
        int userFocus = 0;
        Integer focus = match.getFocus();
        if (focus != null) {
            userFocus = focus;
        }
        ShineButton shineButton = holder.getView(IdRes2.sb_focus);
        shineButton.setChecked(userFocus == 1);
        boolean videoLive = match.isHasVideoLive();
        boolean animLive = match.isHasAnimLive();
        // A video stream counts only while status is below 3. For example, a video match at status
        // 3 falls through to the animation check. The video icon also depends on a per-league flag
        // looked up by the league id as a string. Every other case shows the arrow icon.
        if (videoLive && match.getStatus() < 3) {
            if (BasicFeatureFlags.isBasicFeatureForKey(String.valueOf(match.leagueId))) {
                holder.setImageResource(IdRes2.iv_live_status, DrawableIds2.ic_video_live);
            } else {
                holder.setImageResource(IdRes2.iv_live_status, DrawableIds.ic_arrow_right_16_px);
            }
        } else if (animLive && BasicFeatureFlags.isBasicFeature2()) {
            holder.setImageResource(IdRes2.iv_live_status, DrawableIds2.ic_anim_live);
        } else {
            holder.setImageResource(IdRes2.iv_live_status, DrawableIds.ic_arrow_right_16_px);
        }
        ScoreAnchorView anchorView = holder.getView(IdRes2.anchor_view);
        // Under this flag the anchor view and the live status icon are shown alternately.
        // INVISIBLE keeps their layout space, and status 2 starts the anchor's live animation.
        if (ScoreFeatureFlags.isScoreFeature3()) {
            // The anchor is shown only when `hasAnchor` is positive and the image string is not
            // empty. When the flag is off, neither view's visibility is changed here.
            String anchorImg = match.getAnchorImg();
            boolean showAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
            anchorView.setVisibility(showAnchor ? View.VISIBLE : View.INVISIBLE);
            if (showAnchor) {
                holder.getView(IdRes2.iv_live_status).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(IdRes2.iv_live_status).setVisibility(View.VISIBLE);
            }
            if (showAnchor) {
                anchorView.setAnchor(anchorImg);
            }
            if (2 == match.getStatus()) {
                anchorView.hideAnchor(true);
            }
            // A new listener replaces the old one on each bind. It opens match tab 3 with the name
            // argument, as `onLiveClick` does when an anchor is present.
            anchorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchNavigator.openMatchTabWithName(mContext, match.matchId, 3, "直播");
                }
            });
        }

        int timePlayed = 0;
        // A null played time counts as 0. `intValue` narrows the `Long` before it is passed as an
        // int.
        Long periodTime = match.getTimePlayed();
        if (periodTime != null) {
            timePlayed = periodTime.intValue();
        }
        // The status text is built from start time, status, status code and played time, with 3
        // passed as the last argument.
        holder.setText(IdRes2.tv_match_status, ConstantStatusCode
                .getSCString(match.getMatchTime(), match.getStatus(), match.getStatusCode(), timePlayed, 3));
        // Playing matches get a red status. Others get the skin text appearance instead, so a
        // recycled row does not keep the red.
        if (match.isPlaying()) {
            holder.setTextColor(IdRes2.tv_match_status, ResourceUtils.getColor(ColorRes2.color_ff4343));
        } else {
            TextView view = holder.getView(IdRes2.tv_match_status);
            view.setTextAppearance(SkinTextColorIds.skin_text_color_afafaf_66ffffff);
        }
        // Not every row layout may contain `ll_live`, hence the null check before attaching the
        // click.
        View liveLayout = holder.getView(IdRes2.ll_live);
        if (liveLayout != null) {
            liveLayout.setOnClickListener(view -> onLiveClick(item, position, match, view));
        }

        if (isLive) {
            String leftScore;
            String rightScore;
            // The current period score is shown only when the match is not finished and a current
            // period exists. Otherwise the totals from `getTeamScore` are used, with null scores
            // becoming 0. For example, a finished match with period data shows its totals.
            MatchScheduleTodayPeriodBean todayPeriod = match.getPeriod();
            if (todayPeriod != null) {
                MatchScheduleTodayPeriodItemScoreBean periodCurrent = todayPeriod.getCurrent();
                if (!match.isFinished() && periodCurrent != null) {
                    leftScore = periodCurrent.getTeam1() + "";
                    rightScore = periodCurrent.getTeam2() + "";
                } else {
                    leftScore = getTeamScore(match, true) + "";
                    rightScore = getTeamScore(match, false) + "";
                }
            } else {
                leftScore = getTeamScore(match, true) + "";
                rightScore = getTeamScore(match, false) + "";
            }
            holder.setText(IdRes2.tv_host_score, leftScore);
            holder.setText(IdRes2.tv_guest_score, rightScore);
            if (match.isPlaying()) {
                // A pushed update compares the new game score with the text on screen. The host
                // side is checked first, so at most one side animates per bind. A new value of "0"
                // never animates. For example, shown "15" and new "30" flashes the host score. The
                // new texts are written only after the comparison, which is why the old text must
                // be read first.
                if (match.isScorePush) {
                    TextView llHostTeamRate = holder.getView(IdRes2.tv_host_game_score);
                    String currentHostScore = llHostTeamRate.getText().toString();
                    TextView llGuestTeamRate = holder.getView(IdRes2.tv_guest_game_score);
                    String currentGuestScore = llGuestTeamRate.getText().toString();
                    llHostTeamRate.clearAnimation();
                    llGuestTeamRate.clearAnimation();
                    if (!match.hostGameScore.equals(currentHostScore) && !match.hostGameScore.equals("0")) {
                        playGoalAnimation(llHostTeamRate, match);
                    } else if (!currentGuestScore.equals(match.guestGameScore) && !match.guestGameScore.equals("0")) {
                        playGoalAnimation(llGuestTeamRate, match);
                    }
                    holder.setText(IdRes2.tv_host_game_score, match.hostGameScore);
                    holder.setText(IdRes2.tv_guest_game_score, match.guestGameScore);
                    holder.setGone(IdRes2.tv_host_game_score, true);
                    holder.setGone(IdRes2.tv_guest_game_score, true);
                }
                // Null current disk values are shown as "0".
                Integer hostCurrentDisk = match.getHostCurrentDisk();
                String hostCurrentDiskStr = "0";
                if (hostCurrentDisk != null) {
                    hostCurrentDiskStr = hostCurrentDisk + "";
                }
                Integer guestCurrentDisk = match.getGuestCurrentDisk();
                String guestCurrentDiskStr = "0";
                if (guestCurrentDisk != null) {
                    guestCurrentDiskStr = guestCurrentDisk + "";
                }
                holder.setGone(IdRes2.tv_host_current_disk, true);
                holder.setText(IdRes2.tv_host_current_disk, hostCurrentDiskStr);
                holder.setGone(IdRes2.tv_guest_current_disk, true);
                holder.setText(IdRes2.tv_guest_current_disk, guestCurrentDiskStr);
                // Side 1 shows `iv_side_one` and side 2 shows `iv_side_two`. Any other value hides
                // both.
                switch (match.getSide()) {
                    case 1:
                        holder.setVisible(IdRes2.iv_side_two, false);
                        holder.setVisible(IdRes2.iv_side_one, true);
                        break;
                    case 2:
                        holder.setVisible(IdRes2.iv_side_two, true);
                        holder.setVisible(IdRes2.iv_side_one, false);
                        break;
                    default:
                        holder.setVisible(IdRes2.iv_side_two, false);
                        holder.setVisible(IdRes2.iv_side_one, false);
                        break;
                }
            } else {
                // Live rows that are not playing hide game scores, side markers and disks, so
                // recycled views do not keep a previous match's values.
                holder.setGone(IdRes2.tv_guest_game_score, false);
                holder.setGone(IdRes2.tv_host_game_score, false);
                holder.setVisible(IdRes2.iv_side_two, false);
                holder.setVisible(IdRes2.iv_side_one, false);

                holder.setGone(IdRes2.tv_host_current_disk, false);
                holder.setGone(IdRes2.tv_guest_current_disk, false);
            }
        }
        bindHotValue(holder, match);

        TextView tvHostTeamRank = holder.getView(IdRes2.tv_host_team_rank);
        TextView tvGuestTeamRank = holder.getView(IdRes2.tv_guest_team_rank);

        // The ranks show only when this stored boolean is true; it defaults to false. Each rank is
        // wrapped in brackets, so "5" becomes "[5]", and an empty rank clears the text.
        if (MmkvUtils.getBoolOrDefault("base_t_matchSort_Base", false)) {
            holder.setVisibleGone(IdRes2.tv_guest_team_rank, true);
            holder.setVisibleGone(IdRes2.tv_host_team_rank, true);
            if (!TextUtils.isEmpty(match.guestTeamRank)) {
                tvGuestTeamRank.setText("[" + match.guestTeamRank + "]");
            } else {
                tvGuestTeamRank.setText("");
            }
            if (!TextUtils.isEmpty(match.hostTeamRank)) {
                tvHostTeamRank.setText("[" + match.hostTeamRank + "]");
            } else {
                tvHostTeamRank.setText("");
            }
        } else {
            holder.setVisibleGone(IdRes2.tv_guest_team_rank, false);
            holder.setVisibleGone(IdRes2.tv_host_team_rank, false);
        }
    }

    /**
     * Root headers write their title only when the item is a `MatchScoreRootBean`.
     */
    private void bindRootItem(final BaseViewHolder holder, ListItem item, int position) {
        if (item instanceof MatchScoreRootBean) {
            final MatchScoreRootBean rootBean = (MatchScoreRootBean) item;
            holder.setText(IdRes2.tv_title, rootBean.getValue());
        }
    }

    /**
     * Builds a linear alpha animator but does not start it. The delay and duration are in
     * milliseconds, and the caller sets the repeat behaviour.
     */
    public static ObjectAnimator createAlphaAnimator(View target, float startAlpha, float endAlpha, long duration, long delayTime) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(target, "alpha", startAlpha, endAlpha);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setStartDelay(delayTime);
        mAnimator.setDuration(duration);
        return mAnimator;
    }

    /**
     * Values above 9999 are capped. For example, 12000 shows "9999+" in red with the Lottie view
     * in place of the static icon, while 9999 shows "9999" in the skin color with the static icon.
     */
    private void bindHotValue(BaseViewHolder holder, MatchScheduleListItemBean match) {
        final TextView tvHotValue = holder.getView(IdRes2.tv_hot_value);
        final ImageView ivHotValueIcon = holder.getView(IdRes2.iv_hot_value_icon);
        final LottieAnimationView ivAnimHot = holder.getView(IdRes2.iv_anim_hot);
        //热度值，超过限制数值显示限制数值
        if (match.getHotValue() > 9999) {
            tvHotValue.setText("9999+");
            tvHotValue.setTextColor(Color.parseColor("#ff4343"));
            ivHotValueIcon.setVisibility(View.GONE);
            ivAnimHot.setVisibility(View.VISIBLE);
        } else {
            tvHotValue.setText(match.getHotValue() + "");
            ColorUtils.applySkinTextColor(tvHotValue, SkinTextColorIds.skin_text_color_9ba7bd_66ffffff, ColorRes2.skin_959db0_66ffffff);
            tvHotValue.setVisibility(View.VISIBLE);
            ivHotValueIcon.setVisibility(View.VISIBLE);
            ivAnimHot.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe: a null match or null score gives 0, so callers can append it to a string
     * directly.
     */
    private int getTeamScore(MatchScheduleListItemBean match, boolean isHost) {
        if (match == null) {
            return 0;
        }
        if (isHost) {
            Integer hostScore = match.getHostTeamScore();
            return hostScore == null ? 0 : hostScore;
        } else {
            Integer guestScore = match.getGuestTeamScore();
            return guestScore == null ? 0 : guestScore;
        }
    }

    /**
     * 足球播放进球效果
     */
    private void playGoalAnimation(View tvScoreBg, MatchScheduleListItemBean match) {
        // The background and 2dp horizontal padding are set before the flash and undone in
        // `onAnimationEnd`.
        tvScoreBg.setBackgroundResource(DrawableIds.bg_football_goal_anim);
        int padding = (int) ResourceUtils.getDimension(DimenRes.dp_2);
        tvScoreBg.setPadding(padding, 0, padding, 0);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // 透明度变化
        ObjectAnimator mAlpha = ScoreBaseballAdapter.createAlphaAnimator(tvScoreBg, 0.3f,
                1.0f, 1000, 0);
        // A repeat count of 6 gives 7 passes of 1000ms each, alternating direction. Pass 7 runs
        // forward, so the view ends at full alpha after about 7 seconds.
        mAlpha.setRepeatMode(ObjectAnimator.REVERSE);
        mAlpha.setRepeatCount(6);
        // 同时执行的动画
        mAnimatorSet.play(mAlpha);
        mAnimatorSet.start();
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, the view returns to its normal background and zero
                // padding. Clearing `isScorePush` stops later binds of the same match from
                // flashing again.
                if (tvScoreBg != null) {
                    tvScoreBg.setBackgroundResource(DrawableIds.translate_shape_new);
                    tvScoreBg.setPadding(0, 0, 0, 0);
                }
                if (match != null) {
                    match.isScorePush = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * Quick repeat taps are dropped by the fast-click guard. Otherwise the item callback fires
     * first, if set, then match tab 3 opens: with the name argument when an anchor is present,
     * without it otherwise.
     */
    private void onLiveClick(ListItem item, int position, MatchScheduleListItemBean match, View view) {
        if (FastClickGuard.isFastClick()) {
            return;
        }
        if (customDialogInterface != null) {
            customDialogInterface.onItem(item, position);
        }
        String anchorImg = match.getAnchorImg();
        boolean showAnchor = match.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);
        if (showAnchor) {
            MatchNavigator.openMatchTabWithName(mContext, match.matchId, 3, "直播");
        } else {
            MatchNavigator.openMatchTab(mContext, match.matchId, 3);
        }
    }

    /**
     * Only the name text is set, truncated through `TextClipper` with arguments 3 and -1. The icon
     * view passed in is not changed here.
     */
    private void loadTeamLogo(String teamName, TextView teamNameView, ImageView teamIconView) {
        TextClipper.setTruncatedText(teamName, teamNameView, 3, -1);
    }


}
