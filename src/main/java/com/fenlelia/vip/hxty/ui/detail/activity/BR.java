/*
 * Drives the detail screen for one match: it fills the header (teams, ranks, league, kickoff time,
 * full and half scores, extra-time and penalty line, status label, minute clock or countdown) and
 * builds the tab pages. Updates come from two places: view-model results (match detail, match
 * info) and four LiveEventBus channels (status, score, statistics, dispatch). Each update is
 * merged into the shared matchItem and then redrawn through the same helpers. The view fields set
 * in findViews are used without null checks by bindMatch and the update helpers, so findViews has
 * to run before any of them. lastScore, lastTimePlayed and lastMatchTime carry corner-kick and
 * clock snapshots from one push to the next.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import app.format.DisplayTextHelper;
import app.callbacks2.CallbackRegistryFacade;
import n0.DataCallback;
import app.norlalio.TencentFloatManager;
import app.log.Logger;
import app.match.parse.TextParseUtils;
import app.match.score.ScoreEventHub;
import app.result.ApiResult;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import router.Router;
import app.sport.flags.ScoreFeatureFlags;
import app.state2.EmptyHolder;
import app.state2.StringUtils;
import toast.ToastUtils;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.LogWriter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.FlickerClock;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentLeakStateAdapter;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.im.entity.EventBean;
import com.fenlelia.vip.common.im.entity.FootballStatisticsSoccer;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.ScoreBean;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.webview.MatchWebView;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.FootballAnalysisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.FootballMatchOutsFragment;
import com.fenlelia.vip.hxty.ui.match.widget.FootBallEventView;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * desc :足球详情
 */
public class BR extends BaseMatchActivity {

    /**
     * Matches one to three digits with an optional trailing plus, so "45" and "90+" count as a
     * running minute, while "1000", "+5" or any label with letters do not.
     */
    private static String PATTERN_TEXT = "^\\d{1,3}\\+?$";
    /**
     * Compiled once and shared by every instance, because isMinuteText runs on every status push.
     */
    private static Pattern MINUTE_PATTERN = Pattern.compile(PATTERN_TEXT);

    //region ++++++++++++成员变量+++++++++++++
    private static final String TAG = BR.class.getSimpleName();


    private LinearLayout tabsLayout;
    private FrameLayout animButton;
    private FrameLayout videoButton;
    private FootBallEventView eventView;
    private TextView timeText;

    private ConstraintLayout bottomLayout;
    private TextView hostScoreText, guestScoreText, halfScoreText, overtimeText, statusText;
    private ImageView hostLogo, guestLogo;
    private LinearLayout scoreLayout;
    private TextView hostNameText, guestNameText;
    private TextView hostRankText, guestRankText;
    private TextView matchTimeText;
    private TextView leagueText;
    private FlickerClock matchClock;

    /**
     * Corner-kick counts from the previous push. handleCornerKicks compares them with the new
     * counts to see which side's count rose. Null until the first corner data arrives.
     */
    private ScoreBean lastScore;

    /**
     * Snapshot of matchItem.timePlayed taken at the end of each handleMatchEnd call. The next call
     * measures how far the clock moved against it.
     */
    private long lastTimePlayed;
    /**
     * Snapshot of matchItem.matchTime taken beside lastTimePlayed. The forced-finish check runs
     * only when both snapshots are positive.
     */
    private long lastMatchTime;


    /**
     * The observers are kept in fields so observeLiveData registers one stable instance per
     * channel, each tied to this activity's lifecycle.
     */
    private Observer<PsScore> scoreObserver = this::onScoreChanged;
    private Observer<DispatchMatchBean> dispatchObserver = this::onDispatchMatch;
    private Observer<FootballStatisticsSoccer> statisticsObserver = this::onStatisticsChanged;
    private Observer<PsStatus> statusObserver = this::onStatusChanged;
    //endregion


    private void onScoreChanged(PsScore scoreData) {
        // Null score pushes are dropped before updateScore, which dereferences its argument
        // without a check.
        if (scoreData == null) {
            return;
        }

        updateScore(scoreData);
    }


    /**
     * On the first call (oldScore null) the new counts become the baseline, with side 0. After
     * that, side is 1 when team1's count rose, or else 2 when team2's count rose, or 0. Examples:
     * old 2-1 to new 3-1 gives side 1; old 0-1 to new 0-2 gives side 2.
     */
    private void handleCornerKicks(ScoreBean oldScore, ScoreBean newScore) {
        if (newScore == null) {
            return;
        }
        long timePlayed = newScore.getTime();
        // A push with no usable time (zero or negative) borrows the clock already held in
        // matchItem.
        if (timePlayed <= 0) {
            timePlayed = matchItem.getTimePlayed();
        }
        EventBean event;
        if (oldScore == null) {

            // The first snapshot is stored straight away, so the next push has something to
            // compare with.
            lastScore = newScore;

            event = new EventBean(matchId, 0,
                    matchItem.getHostTeamName(),
                    matchItem.getTcHostTeamName(),
                    matchItem.getEnHostTeamName(),
                    matchItem.getGuestTeamName(), matchItem.getTcGuestTeamName(), matchItem.getEnGuestTeamName(),
                    newScore.getTeam1(),
                    newScore.getTeam2(),
                    timePlayed,
                    matchItem.getMatchTime());
            event.setEventType(30);

        } else {
            int side = 0;
            // 记录是谁的角球事件
            if (oldScore.getTeam1() < newScore.getTeam1()) {
                side = 1;
            } else if (oldScore.getTeam2() < newScore.getTeam2()) {
                side = 2;
            }
            // 判断是主队还是客队的角球事件 ,默认为客队
            int cornerSide = 2;
            // cornerSide stays 2 whenever team1's count is 0. Only a non-zero team1 count lets the
            // computed side through. Example: old 3-1 to new 3-1 gives side 0, so the method
            // returns before lastScore is touched.
            if (newScore.getTeam1() != 0) {
                cornerSide = side;

            }
            if (cornerSide <= 0) {
                return;
            }

            // When team1 is 0 and both counts are unchanged, cornerSide is still 2. This equality
            // test catches that case, moves the snapshot forward and stops.
            if (oldScore.getTeam1() == newScore.getTeam1() && oldScore.getTeam2() == newScore.getTeam2()) {
                lastScore = newScore;
                return;
            }
            // The snapshot moves forward before the matchItem null check, so a later push still
            // compares against these counts.
            lastScore = newScore;
            if (matchItem == null) {
                return;
            }
            event = new EventBean(matchId,
                    cornerSide,
                    matchItem.getHostTeamName(),
                    matchItem.getTcHostTeamName(),
                    matchItem.getEnHostTeamName(),
                    matchItem.getGuestTeamName(), matchItem.getTcGuestTeamName(),
                    matchItem.getEnGuestTeamName(),
                    newScore.getTeam1(),
                    newScore.getTeam2(),
                    timePlayed,
                    matchItem.getMatchTime());


            event.setEventType(30);

            event.sportId = matchItem.sportId;
        }
        ScoreEventHub.getInstance().getDataSource();
    }


    /**
     * Receives the preloaded result. On success it hands the data to onStatusChanged and requests
     * match info, whose observer runs bindMatch. On null or failure it falls back to the full
     * detail load, whose observer runs initPageData.
     */
    DataCallback<ApiResult<Integer>> preloadCallback = new DataCallback<ApiResult<Integer>>() {
        @Override
        public void onDataArrived(ApiResult<Integer> apiResult) {
            if (apiResult != null && apiResult.isSuccess()) {
                onStatusChanged(apiResult.getData());
                detailVm.loadMatchInfo(matchId);
            } else {
                detailVm.loadMatchDetail(matchId);
            }
        }
    };


    /**
     * The living-state refresh happens only while ConstantStatusCode does not report the match
     * finished for its status and status code.
     */
    private void onMatchNotFinished() {
        if (matchItem != null && !ConstantStatusCode.isFinish(matchItem.getMatchStatus(), matchItem.getMatchStatusCode())) {

            refreshLivingState();
        }
    }


    /**
     * Decides whether the status string is a bare minute, which is the only case where the
     * flickering clock is shown.
     */
    private boolean isMinuteText(String value) {
        return MINUTE_PATTERN.matcher(value).matches();
    }


    private static void onNoopClick(View view) {

    }

    /**
     * Opens the team page with sportId 1. Integer.parseInt throws NumberFormatException unless
     * hostTeamId holds a decimal integer.
     */
    private void onHostTeamClick(View view) {
        if (matchItem != null) {
            Router.getInstance()
                    .build("/SCORE/DrameLixDetailTeamActivity")
                    .withSerializable("sportId", 1)
                    .withSerializable("teamId", Integer.parseInt(matchItem.hostTeamId))
                    .navigation(activityContext);
        }
    }

    /**
     * Same navigation as the host side, using guestTeamId, which must also parse as an integer.
     */
    private void onGuestTeamClick(View view) {
        if (matchItem != null) {
            Router.getInstance()
                    .build("/SCORE/DrameLixDetailTeamActivity")
                    .withSerializable("sportId", 1)
                    .withSerializable("teamId", Integer.parseInt(matchItem.guestTeamId))
                    .navigation(activityContext);
        }
    }

    /**
     * Scans the pager in order and returns the first outs page. Returns null when the adapter is
     * not built yet, is empty, or the outs tab was left out by its feature flag.
     */
    private FootballMatchOutsFragment getOutsFragment() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                Fragment fragment = pagerAdapter.getItem(i);
                if (fragment instanceof FootballMatchOutsFragment) {
                    return (FootballMatchOutsFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * Sets up the player controls with no orientation switching, cutout adaptation on and seeking
     * off, and dismisses any floating player window already on screen.
     */
    private void initVideoController() {
        standardController = new AnchorVideoController(this);
        standardController.setEnableOrientation(false);
        standardController.setAdaptCutout(true);
        standardController.setCanChangePosition(false);
        TencentFloatManager.getInstance().dismiss();
    }

    /**
     * Draws the whole header from one match object. It also derives the status string that sets
     * canPlayVideo, the stored status description and the clock visibility, and picks between
     * score, countdown or blank score.
     */
    private void bindMatch(MatchItemBean matchItemBean) {
        matchItem = matchItemBean;
        timeText.setText("-");
        if (matchItem != null) {
            // The focus field and the focus view are set from the same value in one step, so they
            // cannot disagree.
            setFocusState(focus = matchItem.getFocus());
            // With no league nickname the default name is shown. Otherwise the nickname is
            // followed directly by the round text, with no separator.
            if (TextUtils.isEmpty(matchItem.getLeagueNick())) {
                leagueText.setText(getString(StringRes2.default_league_name));
            } else {
                String leagueName = matchItem.getLeagueNick() + matchItem.getRound();
                leagueText.setText(leagueName);
            }
            String matchTime = DateUtils.formatMillis(matchItemBean.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchTimeText.setText(ValueUtils.nullToEmpty(matchTime));
            guestNameText.setText(matchItem.getGuestTeamFullName());
            guestRankText.setText(DisplayTextHelper.join("", String.valueOf(matchItem.getGuestRank()), ""));
            guestRankText.setVisibility(View.VISIBLE);
            hostNameText.setText(matchItem.getHostTeamFullName());
            hostRankText.setText(DisplayTextHelper.join("", String.valueOf(matchItem.getHostRank()), ""));
            hostRankText.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, matchItem.getGuestTeamLogo(), guestLogo);
            ImageLoader.loadImage(this, matchItem.getHostTeamLogo(), hostLogo);
            // The played time is cast to int before building the status string. The final argument
            // 1 is the same sport id that getSportType returns.
            String scString = ConstantStatusCode.getSCString(matchItem.getMatchTime(),
                    matchItem.getMatchStatus(),
                    matchItem.getMatchStatusCode(),
                    (int) matchItem.getTimePlayed(), 1);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(scString);
            matchItem.setMatchStatusDesc(scString);
            refreshStatusText();
            boolean minuteVisible = isMinuteText(scString);
            setVisibleOrGone(matchClock, minuteVisible);
            matchClock.setFlickerEnabled(minuteVisible);
            if (matchItem.getMatchStatus() != 1 && matchItem.getMatchStatus() != 4) {
                updateScoreText(matchItem.getHostTeamNormalScore(), matchItem.getGuestTeamNormalScore(), true);
                updateHalfScoreText(matchItem.getHostHalfScore(), matchItem.getGuestHalfScore(), shouldShowHalfScore(matchItem.getMatchStatus(), matchItem.matchStatusCode));
            } else {
                // Kickoff is measured against the device clock. Example: kickoff two hours ahead
                // gives 7,200,000 ms, which is positive and under 86,400,000 ms (one day), so the
                // countdown starts. Kickoff three days ahead hides the score area instead.
                long timeToStart = matchItem.getMatchTime() - new Date().getTime();
                // 未开赛且一天内开赛则显示倒计时
                if (matchItem.getMatchStatus() == 1 && timeToStart > 0 && timeToStart < 86400000L) {
                    startCountdown(matchItem.getMatchTime());
                } else {
                    updateScoreText(0, 0, false);
                    updateHalfScoreText(0, 0, false);
                }
            }
            // Each button needs its feature flag and the match's own availability. The video flag
            // is also checked per league.
            updateButtons(ScoreFeatureFlags.isAnimLiveEnabled() && matchItem.isHasAnimLive(),
                    ScoreFeatureFlags.isVideoLiveEnabled(matchItem.leagueId) && matchItem.isHasVideoLive());
            Logger.debugTagged("直播地址:", "flv格式:" + matchItemBean.getLiveFlvUrl() + "===\n  M3u8格式:" + matchItemBean.getLiveM3u8Url());
            // The stream key is the anchor id and room record id joined with no separator.
            streamKey = roomParams.getAnchorId() + roomParams.getRoomRecordId();
        }
    }

    /**
     * Redraws after a status push. For status 1 or 4 it blanks both scores. Otherwise it only
     * reveals the half score when shouldShowHalfScore allows it and leaves the full score as it
     * is. The half-score test reads matchItem, which updateStatus has already updated.
     */
    private void updateStatusViews(int matchStatus, String matchStatusDesc) {

        if (matchStatus == 1 || matchStatus == 4) {


            updateScoreText(0, 0, false);


            updateHalfScoreText(0, 0, false);
        } else {

            if (shouldShowHalfScore(matchItem.getMatchStatus(), matchItem.matchStatusCode)) {
                updateHalfScoreText(matchItem.getHostHalfScore(), matchItem.getGuestHalfScore(), true);
            }
        }

        refreshStatusText();


        boolean minuteVisible = isMinuteText(matchStatusDesc);
        setVisibleOrGone(matchClock, minuteVisible);
        matchClock.setFlickerEnabled(minuteVisible);
    }


    /**
     * Nothing changes while a countdown runs, so pushes cannot overwrite it. In the hide branch
     * the score layout becomes INVISIBLE rather than GONE, so the header keeps its layout space
     * while the countdown is shown.
     */
    private void updateScoreText(Integer hostScore, Integer guestScore, boolean isNeedShow) {
        if (countdownRunningFlag) {
            return;
        }
        if (isNeedShow) {
            // Null scores count as 0. Example: null-2 gives 0-2, hasScore true.
            int hostValue = hostScore == null ? 0 : hostScore;
            int guestValue = guestScore == null ? 0 : guestScore;
            boolean hasScore = hostValue + guestValue > 0;
            // When the match is not active the method returns without touching either view, so
            // whatever was shown before stays.
            if (isMatchActive(hasScore)) {
                setTextSafely(hostScoreText, String.valueOf(hostValue));
                setTextSafely(guestScoreText, String.valueOf(guestValue));

                View countdownView = findViewDirect(IdRes2.layout_countdown);
                setVisibleOrGone(countdownView, false);


                scoreLayout.setVisibility(View.VISIBLE);
            }
        } else {

            View countdownView = findViewDirect(IdRes2.layout_countdown);
            setVisibleOrGone(countdownView, true);

            scoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Living or finished matches always show a score. A cancelled match shows one only when at
     * least one goal was scored. Example: cancelled at 0-0 gives false. Any other state gives
     * false.
     */
    private boolean isMatchActive(boolean hasScore) {
        if (matchItem == null) {
            return false;
        }
        if (matchItem.isMatchLiving() || matchItem.isMatchFinished()) {
            return true;
        }
        if (matchItem.isMatchCanceled()) {
            return hasScore;
        }
        return false;
    }

    /**
     * The displayed half score never goes down. The current label is parsed back, the "半场" prefix
     * is removed, and the rest is split on "-". Only an exact two-part split is used. Each side
     * then keeps the larger of the old and new value. Example: label "半场1-0" with new values 0-0
     * still shows "半场1-0".
     */
    private void updateHalfScoreText(int hostHalfScore, int guestHalfScore, boolean isNeedShow) {

        String showText = this.halfScoreText.getText().toString();

        int prevHostHalfScore = 0;
        int prevGuestHalfScore = 0;
        if (!TextUtils.isEmpty(showText)) {
            showText = showText.replaceAll("半场", "");
            String[] split = showText.split("-");
            if (split.length == 2) {


                prevHostHalfScore = TextParseUtils.parseInt(split[0]);
                prevGuestHalfScore = TextParseUtils.parseInt(split[1]);
            }
        }


        hostHalfScore = Math.max(prevHostHalfScore, hostHalfScore);
        guestHalfScore = Math.max(prevGuestHalfScore, guestHalfScore);


        Logger.infoTagged(TAG, String.format("updateMatchHalfScoreText: old half score : %s - %s, and new half score: %s - %s ",
                prevHostHalfScore, prevGuestHalfScore, hostHalfScore, guestHalfScore));


        String text = "半场" + hostHalfScore + "-" + guestHalfScore;

        // The label text is written even when it is about to be hidden, so a later call still
        // parses the merged values.
        setTextSafely(halfScoreText, text);
        if (isNeedShow) {
            halfScoreText.setVisibility(View.VISIBLE);
            String str = "";
            // The extra-time figure is the overtime total minus the team score for each side.
            // Example: host overtime 3 and host score 2 gives host 1 in the "加时" text.
            if (matchItem.getFootballOvertime()) {
                int homeScore = matchItem.getHostOvertime() - matchItem.getHostTeamScore();
                int AwayScore = matchItem.getGuestOvertime() - matchItem.getGuestTeamScore();
                str = "加时" + homeScore + "-" + AwayScore;
            }
            // Penalties are appended after extra time with a comma, or stand alone when there was
            // no extra time.
            if (matchItem.getFootballPenalties()) {
                str += str.equals("") ? "" : ",";
                str += "点球" + matchItem.getHostPenalty() + "-" + matchItem.getGuestPenalty();
            }
            if (!str.equals("")) {
                overtimeText.setText(str);
                overtimeText.setVisibility(View.VISIBLE);
                // Returning here skips the final line, so the overtime label stays visible only
                // when there is text for it.
                return;
            }
        } else {
            halfScoreText.setVisibility(View.GONE);
        }
        overtimeText.setVisibility(View.GONE);
    }

    /**
     * Any exception from merging or redrawing is printed and swallowed, so one bad push does not
     * break the observer for later pushes.
     */
    private void onDispatchMatch(DispatchMatchBean dispatchMatch) {
        try {
            if (dispatchMatch == null || matchItem == null) {
                return;
            }
            updateDispatchMatch(dispatchMatch);
            refreshStatusText();
            refreshScoreViews();
            handleMatchEnd();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Statistics only feed corner-kick tracking, then the header redraws and the match-end check
     * runs, in the same order as for dispatch pushes.
     */
    private void onStatisticsChanged(FootballStatisticsSoccer statistics) {
        if (statistics == null) {
            return;
        }
        v4Statistics(statistics);

        refreshStatusText();
        refreshScoreViews();
        handleMatchEnd();
    }


    /**
     * Merges a list-style push into matchItem. A push is ignored if it is older by updateTimestamp
     * (equal timestamps pass), belongs to another match, or moves the clock back while keeping the
     * same status code. Example: held time 3000, push at 2900 with the same code is dropped. The
     * same push with a new code is accepted, but maxTimePlayed keeps 3000.
     */
    private void updateDispatchMatch(DispatchMatchBean dispatcherMatch) {
        if (dispatcherMatch == null) {
            return;
        }
        MatchItemBean value = matchItem;
        if (value != null) {

            if (dispatcherMatch.updateTimestamp < matchItem.getUpdateTimestamp()) {
                return;
            }

            long startTimePlayed = matchItem.getTimePlayed();
            final long endTimePlayed = dispatcherMatch.getTimePlayed();


            if (dispatcherMatch.getMatchId() != matchId) {

                return;
            }
            if (!(endTimePlayed >= startTimePlayed || dispatcherMatch.getMatchStatusCode() != matchItem.getMatchStatusCode())) {
                return;
            }

            Logger.infoTagged(TAG, String.format("updateDispatchMatch: half scode : %s - %s",
                    dispatcherMatch.getHostHalfScore(), dispatcherMatch.getGuestHalfScore()));

            // 比赛时间
            matchItem.setTimePlayed(maxTimePlayed(startTimePlayed, endTimePlayed));

            matchItem.setMatchStatus(dispatcherMatch.getMatchStatus());
            matchItem.setMatchStatusCode(dispatcherMatch.getMatchStatusCode());
            matchItem.setHostHalfScore(dispatcherMatch.getHostHalfScore());
            matchItem.setGuestHalfScore(dispatcherMatch.getGuestHalfScore());
            matchItem.setGuestTeamScore(dispatcherMatch.getGuestTeamScore());
            matchItem.setHostTeamScore(dispatcherMatch.getHostTeamScore());
            if (LogWriter.debugEnabled) {
                LogWriter.noopLogSingle("updateDispatchMatch:" + new Gson().toJson(dispatcherMatch));
            }

            // The status string uses the push's own played time, not the merged maximum, so it
            // follows what the push reports.
            String scString = ConstantStatusCode.getSCString(matchItem.getMatchTime(),
                    matchItem.getMatchStatus(),
                    matchItem.getMatchStatusCode(),
                    (int) dispatcherMatch.getTimePlayed(), 1);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(scString);
            if (LogWriter.debugEnabled) {
                LogWriter.noopLogSingle("updateDispatchMatch, scString:" + scString);
            }
            matchItem.setMatchStatusDesc(scString);

            matchItem.getMatchStatusDesc();

            refreshStatusText();

            Logger.debug("KKKKKK=>>>>> updateDispatchMatch 足球列表  MatchStatus:" + matchItem.getMatchStatus() + " ,MatchStatusCode:" + matchItem.getMatchStatusCode());
            // For status 1 or 4 this uses the same countdown rule as bindMatch. Otherwise the
            // clock is shown only for a bare-minute status, and the merged full and half scores
            // are redrawn.
            if (matchItem.getMatchStatus() == 1 || matchItem.getMatchStatus() == 4) {
                long timeToStart = matchItem.getMatchTime() - new Date().getTime();
                // 未开赛且一天内开赛则显示倒计时
                if (matchItem.getMatchStatus() == 1 && timeToStart > 0 && timeToStart < 86400000L) {
                    startCountdown(matchItem.getMatchTime());
                } else {
                    updateScoreText(0, 0, false);
                    updateHalfScoreText(0, 0, false);
                }
            } else {

                boolean minuteVisible = isMinuteText(matchItem.getMatchStatusDesc());
                setVisibleOrGone(matchClock, minuteVisible);
                matchClock.setFlickerEnabled(minuteVisible);

                updateScoreText(matchItem.getHostTeamScore(), matchItem.getGuestTeamScore(), true);
                updateHalfScoreText(matchItem.getHostHalfScore(), matchItem.getGuestHalfScore(), shouldShowHalfScore(matchItem.getMatchStatus(), matchItem.matchStatusCode));
            }


            // The living-state check and corner-kick tracking run after the header redraw, on the
            // merged matchItem.
            onMatchNotFinished();
            handleCornerKicks(lastScore, dispatcherMatch.getCornerKicks());
        }
    }


    /**
     * Example: status 2 with code 10 gives false; status 2 with code 3 gives true. Status 3 or
     * code 100 gives true whatever the other value is.
     */
    private boolean shouldShowHalfScore(int matchStatus, int matchStatusCode) {

        return matchStatus == 3 || matchStatusCode == 100 || (matchStatus == 2 && matchStatusCode != 1 && matchStatusCode != 0 && matchStatusCode != 10);
    }

    /**
     * A finished match stops playback unless video is playing. Otherwise the label is forced to
     * "完场" when it shows "90+" or "点球" and timePlayed moved by at least 1800 since the previous
     * call. Example: snapshot 5400, now 7200, difference 1800, so the label becomes "完场". The
     * snapshot is retaken on every call, so the jump must happen between two consecutive calls.
     */
    private void handleMatchEnd() {
        /*
         * 比赛还不是完场，但是时间推送到了90+或者点球，且时间已推进足够长，直接处理为完场
         */
        if (matchItem != null && matchItem.isMatchFinished()) {
            if (!getVideoView().isPlaying()) {
                stopPlayback();
            }


        } else {
            if (matchItem != null && !matchItem.isMatchFinished() && statusText != null) {
                if (lastTimePlayed > 0 && lastMatchTime > 0) {
                    String statusTip = statusText.getText().toString();
                    //当前展示了90+或者点球
                    if (!TextUtils.isEmpty(statusTip) && ((statusTip.contains("90+")) || statusTip.contains("点球"))) {
                        if (!matchItem.isMatchFinished()) {
                            if (Math.abs(matchItem.timePlayed - lastTimePlayed) >= 1800) {
                                //状态由 90+/点球 变成 完场
                                statusText.setText("完场");
                                finishOnEnd = true;
                                if (!getVideoView().isPlaying()) {
                                    stopPlayback();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Retaken after the checks, so the comparison above always uses the previous call's
        // values.
        if (matchItem != null) {
            lastTimePlayed = matchItem.timePlayed;
            lastMatchTime = matchItem.matchTime;
            Logger.debug("KKKKKK=>>>>> handlerMatchEnd  MatchStatus:" + matchItem.getMatchStatus() + ",MatchStatusCode" + matchItem.getMatchStatusCode());
        }
    }

    /**
     * Skipped while the countdown runs, when no match is loaded, or when the statistics belong to
     * another match. Otherwise only the corner-kick counts are used.
     */
    protected void v4Statistics(FootballStatisticsSoccer statistics) {
        MatchItemBean value = matchItem;
        if (value == null || countdownRunningFlag) {
            return;
        }
        if (value.getMatchId() != statistics.getMatchId()) {
            return;
        }

        handleCornerKicks(lastScore, statistics.getCornerKicks());
    }

    /**
     * Returns the larger magnitude. Example: (-300, 200) gives 300. After Math.abs only
     * Long.MIN_VALUE stays negative, and in that case the start value is kept.
     */
    private long maxTimePlayed(long startTimePlayed, long endTimePlayed) {
        startTimePlayed = Math.abs(startTimePlayed);
        endTimePlayed = Math.abs(endTimePlayed);
        if (startTimePlayed < 0 || endTimePlayed < 0) {
            return startTimePlayed;
        }
        if (endTimePlayed > startTimePlayed) {
            return endTimePlayed;
        }
        return startTimePlayed;
    }

    private void onStatusChanged(PsStatus psStatus) {
        if (psStatus == null) {
            return;
        }
        updateStatus(psStatus);
        refreshStatusText();
        refreshScoreViews();
        handleMatchEnd();
    }

    /**
     * Handles pushes for sport 1 and this match only. It uses the same backward-clock rule as
     * updateDispatchMatch, then stores status, code and a status string built from the push's own
     * time.
     */
    private void updateStatus(PsStatus psStatus) {
        MatchItemBean oldData = matchItem;
        if (oldData == null) {
            return;
        }

        long startTimePlayed = oldData.getTimePlayed();
        if (psStatus.getSportId() == 1 && psStatus.getMatchId() == matchId) {


            if (!(psStatus.getTimePlayed() >= startTimePlayed || psStatus.getStatusCode() != matchItem.getMatchStatusCode())) {
                return;
            }


            matchItem.setTimePlayed(maxTimePlayed(startTimePlayed, psStatus.getTimePlayed()));
            matchItem.setMatchStatus(psStatus.getStatus());
            matchItem.setMatchStatusCode(psStatus.getStatusCode());

            String scString = ConstantStatusCode.getSCString(matchItem.getMatchTime(),
                    psStatus.getStatus(),
                    psStatus.getStatusCode(),
                    (int) psStatus.getTimePlayed(), 1);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(scString);

            matchItem.setMatchStatusDesc(scString);

            int matchStatus = psStatus.getStatus();
            updateStatusViews(matchStatus, scString);

            Logger.debug("KKKKKK=>>>>> updateStatus 足球推送  MatchStatus:" + matchItem.getMatchStatus() + ",MatchStatusCode:" + matchItem.getMatchStatusCode());

            // The outs page is told about the new state only once it exists and its message
            // adapter is set.
            if (getOutsFragment() != null && getOutsFragment().msgAdapter != null) {
                getOutsFragment().onMatchItemChanged(matchItem);
            }
        }
    }

    /**
     * Only normal-time scores are stored and shown. Extra-time and penalty figures come from
     * matchItem when the half score is drawn. Pushes for other sports or matches are ignored.
     */
    private void updateScore(PsScore scoreData) {

        // 比赛时间里更新比分
        if (scoreData.getSportId() == 1 && scoreData.getMatchId() == matchId) {

            if (matchItem != null) {
                // 使用常规时间比分
                matchItem.setHostTeamScore(scoreData.getHostTeamNormalTimeScore());
                matchItem.setGuestTeamScore(scoreData.getGuestTeamNormalTimeScore());
                // 更新赛事比分数据
                updateScoreText(scoreData.getHostTeamNormalTimeScore(), scoreData.getGuestTeamNormalTimeScore(), true);

                refreshScoreViews();
            }
        }
    }

    @Override
    public int getSportType() {
        EmptyHolder.EmptyState companion = EmptyHolder.settings;
        // This screen always reports sport 1, the id its push filters and team navigation use.
        return 1;
    }

    @Override
    protected MatchWebView getWebView() {
        return matchWebView;
    }

    @Override
    protected RelativeLayout getVideoHolder() {
        return (RelativeLayout) findViewById(IdRes2.layout_video_holder);
    }

    @Override
    protected DKVideoView getVideoView() {
        return videoView;
    }

    /**
     * The flicker follows the clock view, which is visible only when the status string is a bare
     * minute.
     */
    @Override
    protected boolean shouldShowFlicker() {
        return matchClock.getVisibility() == View.VISIBLE;
    }


    /**
     * Two results feed this screen. A detail success replaces matchItem and runs initPageData,
     * which is the full setup and includes tabs. A detail error shows the load error. An info
     * success only rebinds the header, with exceptions swallowed. An info error is only logged.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        detailVm.getMatchDetail().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int errCode, String errMsg) {

                Logger.debugTagged(TAG, "errCode:" + ", errMsg:" + errMsg);

                showLoadError(errCode, errMsg);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {

                matchItem = matchItemBean;
                initPageData();
            }
        });


        detailVm.getMatchInfo().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                Logger.debugTagged(TAG, "errCode:" + ", errMsg:" + errMsg);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                matchItem = matchItemBean;
                try {

                    bindMatch(matchItemBean);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    protected int getHeaderLayoutId() {
        return LayoutRes2.layout_football_header;
    }

    /**
     * The kick-out channel is keyed by this room's live UUID. Any posted value, including false,
     * shows the toast, sets kickedOut and closes the screen.
     */
    @Override
    protected void initData() {
        super.initData();

        animButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        LiveEventBus

                .get("KEY_LIVE_KICKKOUT_ROOM__" + roomParams.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {

                        showLongToast("您已被踢出房间");
                        kickedOut = true;
                        finish();

                    }
                });


        hostLogo.setOnClickListener(view -> onNoopClick(view));
        // Each team logo opens its team page. The host logo gets this listener in place of the
        // earlier one.
        hostLogo.setOnClickListener(this::onHostTeamClick);
        guestLogo.setOnClickListener(this::onGuestTeamClick);
    }

    /**
     * Defaults to true when the extra is absent. Falls back to the base behaviour when there is no
     * intent or reading the extra throws.
     */
    @Override
    protected boolean isEventBusEnabled() {
        Intent intent = getIntent();
        if (intent == null) {
            return super.isEventBusEnabled();
        }
        try {
            return intent.getBooleanExtra("isNeedShowGoalHint", true);
        } catch (Exception e) {
            return super.isEventBusEnabled();
        }
    }

    @Override
    protected void pip() {
        super.pip();
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();

        // The current match id is registered here and reset to 0 in finish. The four channels are
        // bound to this activity's lifecycle, so their observers stop with it.
        RoomMessageParser.setCachedTypes(1, this.matchId);
        ScoreEventHub.getInstance().setCurrentMatchId(this.matchId);
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_football_single", PsScore.class).observe(this, scoreObserver);
        LiveEventBus.get("statisticsSoccer_single", FootballStatisticsSoccer.class).observe(this, statisticsObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
    }


    /**
     * A positive preloader id means a result was requested before this screen opened, and it is
     * collected through preloadCallback. Otherwise the detail is fetched directly. The event view
     * is bound to the match either way.
     */
    @Override
    protected void loadPreloadedMatch() {
        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            CallbackRegistryFacade.dispatch(preloaderId, preloadCallback);
        } else {

            detailVm.loadMatchDetail(matchId);
        }

        eventView.bindMatch(this, matchId);
    }


    @Override
    @RequiresApi(api = 21)
    protected void findViews() {
        // Runs after the base lookup. Every header field used by the update helpers is assigned
        // here.
        super.findViews();
        ScoreEventHub.getInstance().getDataSource();
        bindScoreViews();
        scoreLayout = (LinearLayout) findViewDirect(IdRes2.layout_score);
        this.playerContainer = (FrameLayout) findViewDirect(IdRes2.fl_video_view);
        this.webContainer = (FrameLayout) findViewDirect(IdRes2.layout_center);
        hostScoreText = (TextView) findViewDirect(IdRes2.text_home_score);
        guestScoreText = (TextView) findViewDirect(IdRes2.text_away_score);
        halfScoreText = (TextView) findViewDirect(IdRes2.text_half_score);
        overtimeText = (TextView) findViewDirect(IdRes2.tv_overtime);
        statusText = (TextView) findViewDirect(IdRes2.text_status);
        hostLogo = (ImageView) findViewDirect(IdRes2.img_home_logo);
        guestLogo = (ImageView) findViewDirect(IdRes2.img_away_logo);
        bottomLayout = (ConstraintLayout) findViewDirect(IdRes2.layout_bottom_bar);
        hostNameText = (TextView) findViewDirect(IdRes2.text_home_name);
        guestNameText = (TextView) findViewDirect(IdRes2.text_away_name);
        hostRankText = (TextView) findViewDirect(IdRes2.tv_home_rank);
        guestRankText = (TextView) findViewDirect(IdRes2.tv_away_rank);
        tabsLayout = (LinearLayout) findViewDirect(IdRes2.layout_top_tab);
        animButton = (FrameLayout) findViewDirect(IdRes2.layout_anim);
        videoButton = (FrameLayout) findViewDirect(IdRes2.layout_video);

        timeText = (TextView) findViewDirect(IdRes2.current_position);
        matchTimeText = (TextView) findViewDirect(IdRes2.text_match_time);
        leagueText = (TextView) findViewDirect(IdRes2.tv_league);
        matchClock = (FlickerClock) findViewDirect(IdRes2.itv_clock);
        eventView = (FootBallEventView) findViewDirect(IdRes2.football_event_view);
        eventView.setVisibility(View.VISIBLE);
        placeholderLayout = (RelativeLayout) findViewDirect(IdRes2.rl_webview_switch);
        initVideoController();
        // When the launch asked for full screen, the live stream starts as soon as the views
        // exist.
        if (liveParams != null && liveParams.isOpenFullScreen()) {
            loadLiveStream();
        }
    }

    /**
     * Video is hidden for any status above 2, whatever the caller passed. The divider needs both
     * buttons, the tab strip needs at least one, and flow reporting follows the animation button.
     */
    protected void updateButtons(boolean showAnim, boolean showVideo) {
        setVisibleOrGone(this.animButton, showAnim);
        if (matchItem != null && matchItem.getMatchStatus() > 2) {
            showVideo = false;
        }
        setVisibleOrGone(this.videoButton, showVideo);
        setVisibleOrGone(this.findViewDirect(IdRes2.line_vessels), showAnim && showVideo);
        setVisibleOrGone(this.tabsLayout, showAnim || showVideo);
        setFlowReporting(showAnim);

    }

    /**
     * The "tabName" extra wins when it names an existing tab. Otherwise status codes 0, 40, 41, 42
     * and 43 open the tab that setupTabs pairs with FootballAnalysisFragment, if it was added.
     * Anything else opens the first tab.
     */
    @Override
    protected int getInitialTabIndex() {
        String curTabName = getIntent().getStringExtra("tabName");

        if (!TextUtils.isEmpty(curTabName) && tabTitles.contains(curTabName)) {
            return tabTitles.indexOf(curTabName);
        }
        if (matchItem != null && (matchItem.getMatchStatusCode() == 0
                || matchItem.getMatchStatusCode() == 40
                || matchItem.getMatchStatusCode() == 41
                || matchItem.getMatchStatusCode() == 43
                || matchItem.getMatchStatusCode() == 42)
        ) {
            if (tabTitles.contains(ResourceUtils.getString(StringRes2.sport_tab_sjfx))) {
                return tabTitles.indexOf(ResourceUtils.getString(StringRes2.sport_tab_sjfx));
            }
        }
        return 0;
    }


    @Override
    protected void setupTabs() {
        // Titles and fragments are added in matching pairs, so a title's index is its page index.
        // Clearing first keeps a rebuild from doubling the tabs.
        tabTitles.clear();

        pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);

        Logger.error("===>>>>  initTabPages");
        if (ScoreFeatureFlags.isOutsTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.sport_tab_zsjb));
            pagerAdapter.addFragment(FootballMatchOutsFragment.newInstance(matchItem));
        }


        // The lineup page is added only when hasLineup is "1" or "2". Other values, including
        // null, leave it out.
        if (ScoreFeatureFlags.isLineupTabEnabled() && ("1".equals(matchItem.getHasLineup()) || "2".equals(matchItem.getHasLineup()))) {
            tabTitles.add(ResourceUtils.getString(StringRes2.sport_tab_zhbdzd));
            pagerAdapter.addFragment(FootballMatchBattleArrayFragment.newInstance(matchItem, 1));
        }
        if (ScoreFeatureFlags.isAnalysisTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.sport_tab_sjfx));
            pagerAdapter.addFragment(FootballAnalysisFragment.newInstance(matchItem));
        }


        if (ScoreFeatureFlags.isMaterialTabEnabled()) { //有料功能
            tabTitles.add("有料");

            // The material page is created through the router with string forms of the match id,
            // sport 1 and kickoff time.
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(getMatchIdValue() + "");
            materialParams.setSportType("1");
            materialParams.setMatchTime(matchItem.getMatchTime() + "");
            BaseFragment fragment = (BaseFragment) Router.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", materialParams).
                    navigation();
            pagerAdapter.addFragment(fragment);

        }


    }

    @Override
    protected String getDefaultAwayScore() {
        if (matchItem != null) {
            return matchItem.getGuestTeamFullName();
        }
        return super.getDefaultAwayScore();
    }

    @Override
    protected String getOverlayViewTitle() {
        if (matchItem != null) {
            return matchItem.getHostTeamFullName();
        }
        return super.getOverlayViewTitle();
    }

    /**
     * Needs matchItem to be set, which the detail observer does just before calling this. The
     * label is set for status 3 or 4 first, and then bindMatch redraws the rest.
     */
    @Override
    protected void initPageData() {
        super.initPageData();
        updateStatusText(matchItem.getMatchStatus());

        try {

            bindMatch(matchItem);
            refreshScoreViews();
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Only status 3 ("完场") and 4 ("比赛取消") change the label. Any other status leaves the existing
     * text.
     */
    void updateStatusText(int status) {
        if (status == 3 || status == 4) {
            statusText.setText(status == 3 ? "完场" : "比赛取消");
        }
    }

    /**
     * Reads the status label as drawn. "完场" or "完" gives the finished tip, "未开" or "未" gives the
     * not-started tip, and any other text allows playback.
     */
    protected boolean checkVideoAvailable() {
        int tipsResId;
        if (!"完场".equals(statusText.getText().toString()) && !"完".equals(statusText.getText().toString())) {
            if (!"未开".equals(statusText.getText().toString()) && !"未".equals(statusText.getText().toString())) {
                return true;
            }
            tipsResId = StringRes2.match_not_started_tips;
        } else {
            tipsResId = StringRes2.match_finished_tips;
        }
        showLongToast(getString(tipsResId));
        return false;
    }


    @Override
    protected String getDefaultLeftText() {
        // The displayed scores are used only while the match is living or finished. Otherwise the
        // base text is used.
        if (matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return hostScoreText.getText().toString();
        }
        return super.getDefaultLeftText();

    }

    @Override
    protected String getDefaultRightText() {
        if (matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return guestScoreText.getText().toString();
        }
        return super.getDefaultRightText();
    }

    /**
     * Brings back the bottom bar and tab strip that showDefaultBackground hides.
     */
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        bottomLayout.setVisibility(View.VISIBLE);
        tabsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the current match id on the hub after the base finish.
        ScoreEventHub.getInstance().setCurrentMatchId(0L);
        ScoreEventHub.getInstance().getDataSource();
    }

    @Override
    protected void showDefaultBackground() {
        super.showDefaultBackground();
        bottomLayout.setVisibility(View.GONE);
        tabsLayout.setVisibility(View.GONE);
    }


    /**
     * For animation, a dialog lets the user choose when both the right-angle and oblique URLs
     * exist. Otherwise the right-angle URL is used if present, else the oblique one, as is. For
     * video, several sources open the source switcher. A single source plays the live stream (type
     * 0), loads a URL by vid (type 1), or shows a no-video toast.
     */
    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == IdRes2.layout_anim) {  // 动画


            if (!checkVideoAvailable()) {
                return;
            }
            if (matchItem == null) {
                return;
            }

            if (!StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") && !StringUtils.orEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
                showAnimDialog();
            } else {
                //如果直角或者斜角任何一个为空直接进行预览即可
                String url = StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") ? matchItem.getObliqueAnimUrl() : matchItem.getAnimUrl();
                showAnimWeb(url, matchItem.is45AnimUrl());
            }


            setFlowReporting(true);
        } else if (view.getId() == IdRes2.layout_video) {   // 视频
            if (!checkVideoAvailable()) {
                return;
            }
            if (!matchItem.isHasVideoLive()) {
                ToastUtils.showToast(ResourceUtils.getString(StringRes2.no_video_live));
                return;
            }
            if (!checkLiveAvailable(matchItem)) {
                return;
            }
            if (matchItem.getVideoSources() > 1) {
                switchDefinition(false);
            } else {
                int playType = matchItem.whichOneVideoSource();
                if (playType == 0) {
                    videoType = 0;
                    loadLiveStream();
                } else if (playType == 1) {

                    videoType = 1;
                    if (!TextUtils.isEmpty(matchItem.getVid())) {

                        detailVm.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                    } else {
                        showLongToast(ResourceUtils.getString(StringRes2.msg_no_video_live));
                    }
                } else {
                    showLongToast(ResourceUtils.getString(StringRes2.msg_no_video_live));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLogoResId() {
        return DrawableIds2.m_log_football;
    }

    @Override
    public View getOverlayView() {
        // The bottom score bar is what the base class overlays.
        return bottomLayout;
    }

    @Override
    public View getPipView() {
        // The tab strip is the view the base class uses for picture-in-picture.
        return tabsLayout;
    }

    @Override
    public int getMatchIdValue() {
        return matchId;
    }

}
