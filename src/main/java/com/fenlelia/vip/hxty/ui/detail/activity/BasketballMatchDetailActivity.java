/*
 * Runs a match detail screen: it binds one MatchItemBean into the header views (league, kickoff
 * time, team names, ranks, logos, score, half score, status) and keeps that item current from
 * three sources. The sources are view-model LiveData loads, LiveEventBus push events, and a
 * PollingTimeHelper callback that reloads running-match info. All push handlers share the
 * matchItem field as their mutable state; each checks that the event belongs to matchId and is not
 * stale before writing to it, then asks the base class to refresh controls and score views. The
 * view fields filled in findViews are used without null checks by bindMatch and the display
 * helpers, so those must run after it. Clicks on the animation and video areas are checked against
 * the shown status text before any playback starts, and onDestroy removes the polling callback
 * that observeLiveData registered.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common2.DelayProvider;
import app.common2.PollingTimeHelper;
import app.format.DisplayTextHelper;
import app.log.Logger;
import app.match.score.BasketballTimeManager;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.sport.flags.ExtendedFeatureFlags;
import app.sport.flags.ScoreFeatureFlags;
import app.state2.StringUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentLeakStateAdapter;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.im.entity.BasketballScore;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.webview.MatchWebView;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.BasketballAnalysisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;

/**
 * <p>文件描述：<p>篮球详情
 */
public class BasketballMatchDetailActivity extends BaseMatchActivity {
    /** Whether the animation or video cover is up; set as the layout switches between them. */
    private boolean coverShown;

    private ImageView hostLogo;
    private ImageView guestLogo;
    private TextView statusText;
    public TextView halfScoreText;
    private TextView guestScoreText;
    private TextView hostScoreText;

    private ConstraintLayout contentLayout;
    private TextView hostNameText;
    private TextView guestNameText;
    private TextView hostRankText;
    private TextView guestRankText;
    private LinearLayout tabContainer;
    private FrameLayout videoLayout;
    private FrameLayout animLayout;
    private TextView timeText;

    String logPrefix = "";

    /**
     * The observers are held in fields so that observeLiveData registers these exact instances
     * with LiveEventBus; each one only unwraps the event type and forwards to its handler method
     * below.
     */
    private Observer statusObserver = (Observer<PsStatus>) this::onStatusChanged;
    private Observer basketballScoreObserver = (Observer<BasketballScore>) this::onBasketballScoreChanged;
    private Observer scoreObserver = (Observer<PsScore>) this::onScoreChanged;
    private Observer statusEventObserver = (Observer<PsStatus>) this::onStatusEvent;
    private Observer dispatchObserver = (Observer<DispatchMatchBean>) this::onDispatchMatch;

    private TextView leagueText;
    private View videoHolder;
    private TextView matchTimeText;

    /**
     * Registered with PollingTimeHelper in observeLiveData and removed in onDestroy. Whatever
     * delay value the helper passes to setDelay, it reloads running-match info for matchId, using
     * the running time cached in BasketballTimeManager, and the observer in initViewModel then
     * rebinds the header.
     */
    private DelayProvider delayProvider = new DelayProvider() {

        @Override
        public void setDelay(long delay) {
            detailVm.loadRunningMatchInfo(matchId, getRunningTime());
        }

        @Override
        public int getDelay() {
            // Reports a fixed delay of 10 to the polling helper.
            return 10;
        }
    };


    private TextView scoreDiffText;
    private TextView totalScoreText;
    private LinearLayout scoreSummaryLayout;
    private LinearLayout scoreLayout;
    /**
     * Only the first updateLayoutVisibility call uses this flag, to seed coverShown; later calls
     * leave coverShown to stopPlayback and showDefaultBackground.
     */
    protected boolean isFirstLayout = true;


    /**
     * For status 1 the score and half score are hidden by passing isVisible false. Any other
     * status leaves them as they are, and in every case the status label is redrawn by the base
     * class's refreshStatusText.
     */
    private void updateStatusDisplay(int status, String text) {
        if (status == 1) {
            showScore(0, 0, false);
            showHalfScore(0, 0, false);
        }
        refreshStatusText();
    }

    /**
     * Drops a score whose match time is still in the future, then any score for another match.
     */
    private void applyScore(PsScore score) {
        if (score.getMatchTime() > new Date().getTime()) {
            return;
        }

        if (score.getMatchId() == (matchId)) {
            // Staleness check: a score older than the stored update timestamp is dropped, so a
            // push with timestamp 499 is ignored when matchItem holds 500, while 500 or later is
            // applied. When matchItem is null, nothing is written or shown.
            if (matchItem != null && score.updateTimestamp < matchItem.getUpdateTimestamp()) {
                return;
            }
            if (matchItem != null) {
                matchItem.setHostTeamScore(score.getHostTeamScore());
                matchItem.setGuestTeamScore(score.getGuestTeamScore());
                matchItem.setUpdateTimestamp(score.getUpdateTimestamp());
                showScore(score.getHostTeamScore(), score.getGuestTeamScore(), true);
            }
        }
    }

    /**
     * Merges a pushed status into matchItem only when it belongs to this match and isStatusAdvance
     * says it moves forward. It then rebuilds the status string with getSCString and derives
     * canPlayVideo from it before updating the display.
     */
    private void applyStatus(PsStatus status) {
        if (matchItem == null) {
            return;
        }
        long timePlayed = matchItem.getTimePlayed();
        if (status.getMatchId() != matchId) {
            return;
        }
        // Both times are compared as absolute values, so a negative stored or incoming time is
        // ordered by its size alone; the stored time is likewise kept as an absolute value.
        if (!isStatusAdvance(matchItem.getMatchStatusCode(), status.getStatusCode(), Math.abs(timePlayed), Math.abs(status.getTimePlayed()))) {
            return;
        }

        timePlayed = status.getTimePlayed();
        matchItem.setTimePlayed(Math.abs(timePlayed));
        matchItem.setMatchStatus(ConstantStatusCode.getMatchStatus(status.getStatusCode()));
        matchItem.setMatchStatusCode(status.getStatusCode());
        String scString = ConstantStatusCode.getSCString(matchItem.getMatchTime(), status.getStatus(), status.getStatusCode(), (int) status.getTimePlayed(), 2);
        canPlayVideo = ConstantStatusCode.isCanPlayVideo(scString);
        updateStatusDisplay(status.getStatus(), scString);
    }

    /**
     * Status code 10 is folded to 0 on both sides before comparing. Because && binds tighter than
     * ||, the result is true when the incoming code is higher, or when the codes are equal and the
     * incoming time is smaller. Example: stored (20, 300) with incoming (20, 250) gives true;
     * incoming (20, 300) gives false; incoming (30, 999) gives true. On the onStatusEvent path the
     * time holds the remaining time, so a smaller value with the same code counts as newer.
     */
    private boolean isStatusAdvance(int storedCode, int incomingCode, long storedTime, long incomingTime) {
        if (storedCode == 10) {
            storedCode = 0;
        }
        if (incomingCode == 10) {
            incomingCode = 0;
        }
        return storedCode == incomingCode && incomingTime < storedTime || incomingCode > storedCode;
    }


    /**
     * Looks up the cached status for this match by the key BasketballTimeManager derives from
     * matchId. When nothing is cached it returns 0, which is then sent to loadRunningMatchInfo.
     */
    private int getRunningTime() {
        PsStatus psStatus = BasketballTimeManager.INSTANCE.getStatus(BasketballTimeManager.INSTANCE.getMatchKey(matchId));
        if (psStatus != null) {
            return psStatus.getTimeRunning();
        }
        return 0;
    }

    /**
     * 绑定比赛信息
     */
    private void bindMatch(MatchItemBean matchItem) {
        // The field is replaced even with null; with null only the timer text is reset to "-" and
        // nothing else is bound.
        this.matchItem = matchItem;
        timeText.setText("-");
        if (matchItem != null) {
            // For unstarted matches timePlayed is preset to 715 (11*60+55) or 595 (9*60+55)
            // depending on the league nickname check, so the getSCString call below sees that
            // value.
            if (matchItem.isMatchUnStarted()) {
                if ("".equalsIgnoreCase(this.matchItem.getLeagueNick()) || "".equalsIgnoreCase(this.matchItem.getLeagueNick())) {
                    this.matchItem.setTimePlayed(11 * 60 + 55);
                } else {
                    this.matchItem.setTimePlayed(9 * 60 + 55);
                }
            }
            // The focus flag is copied from the item and pushed to the base class's focus UI.
            focus = matchItem.getFocus();
            setFocusState(focus);
            // An empty league nickname shows the default league string; otherwise the nickname and
            // group name are joined with no separator.
            if (TextUtils.isEmpty(matchItem.getLeagueNick())) {
                leagueText.setText(getString(StringRes2.league_default));
            } else {
                String s = matchItem.getLeagueNick() + matchItem.getGroupName();
                leagueText.setText(s);
            }
            // The status string is built once here and reused: it decides canPlayVideo, is stored
            // on the item as its status description, and is passed to updateStatusDisplay for
            // unstarted matches outside the countdown window.
            String sCString = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) matchItem.getTimePlayed(), 2);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(sCString);
            matchItem.setMatchStatusDesc(sCString);
            String time = DateUtils.formatMillis(matchItem.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchTimeText.setText(ValueUtils.nullToEmpty(time));
            setTextSafely(hostNameText, matchItem.getHostTeamFullName());
            setTextSafely(guestNameText, this.matchItem.getGuestTeamFullName());
            // Both rank labels are written when at least one rank is non-empty; when both are
            // empty, the labels keep their previous text.
            if (!TextUtils.isEmpty(matchItem.getHostRank()) || !TextUtils.isEmpty(matchItem.getGuestRank())) {
                guestRankText.setText(DisplayTextHelper.formatTitle("", String.valueOf(this.matchItem.getGuestRank()), ""));
                hostRankText.setText(DisplayTextHelper.formatTitle("", String.valueOf(this.matchItem.getHostRank()), ""));
            }
            ImageLoader.displayMdp(this, this.matchItem.getHostTeamLogo(), hostLogo);
            ImageLoader.displayMdp(this, this.matchItem.getGuestTeamLogo(), guestLogo);
            Integer hostTeamScore1;
            Integer guestTeamScore1;
            // The main scores are used only when both are above zero; otherwise the normal-time
            // scores are shown. For example, 0-85 falls back to the normal scores, while 80-85 is
            // used as it is.
            if (matchItem.getHostTeamScore() > 0 && matchItem.getGuestTeamScore() > 0) {
                hostTeamScore1 = matchItem.getHostTeamScore();
                guestTeamScore1 = matchItem.getGuestTeamScore();
            } else {
                hostTeamScore1 = matchItem.getHostTeamNormalScore();
                guestTeamScore1 = matchItem.getGuestTeamNormalScore();
            }
            showScore(hostTeamScore1, guestTeamScore1, true);
            Logger.debug(logPrefix + "" + matchItem.getHostHalfScore() + "" + matchItem.getGuestHalfScore());
            showHalfScore(matchItem.getHostHalfScore(), matchItem.getGuestHalfScore(), true);

            // Each entry needs both the global feature flag (the video flag checked per league)
            // and the item's own live flag; updateLayoutVisibility may still hide video by match
            // status.
            boolean animVisible = ExtendedFeatureFlags.isAnimLiveEnabled() && this.matchItem.isHasAnimLive();
            boolean videoVisible = ExtendedFeatureFlags.isVideoLiveEnabled(matchItem.leagueId) && this.matchItem.isHasVideoLive();
            updateLayoutVisibility(animVisible, videoVisible);

            Logger.debugTagged("", "" + matchItem.getLiveFlvUrl() + "" + matchItem.getLiveM3u8Url());
            refreshStatusText();
            // A countdown starts only when kickoff is less than 24 hours (86,400,000 ms) away. For
            // example, kickoff in 2 hours gives dt = 7,200,000 and starts the countdown, while
            // kickoff two days away, or a kickoff time already past, goes to updateStatusDisplay
            // instead.
            if (this.matchItem.isMatchUnStarted()) {
                long dt = this.matchItem.getMatchTime() - new Date().getTime();
                if (dt > 0 && dt < 24 * 60 * 60 * 1000) {
                    startCountdown(this.matchItem.getMatchTime());
                } else {
                    updateStatusDisplay(this.matchItem.getMatchStatus(), sCString);
                }
            }
        }
    }

    /**
     * Live and finished matches always pass; a canceled match passes only when scoreGate is true.
     * showScore passes total > 0 here, so a canceled 0-0 match keeps its score hidden.
     */
    private boolean isLiveOrEnded(boolean scoreGate) {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished() || (matchItem.isMatchCanceled() && scoreGate));
    }

    @Override
    protected boolean shouldShowFlicker() {
        return false;
    }


    /**
     * Opens the team page through ARouter with sport id 2 and the host team id; the id is parsed
     * with Integer.parseInt, so a non-numeric id throws NumberFormatException. Nothing happens
     * before a match is bound.
     */
    private void onHostTeamClick(View v) {
        if (null != matchItem) {

            ARouter.getInstance()
                    .build("/SCORE/DrameLixDetailTeamActivity")
                    .withSerializable("sportId", 2)
                    .withSerializable("teamId", Integer.parseInt(matchItem.hostTeamId))
                    .navigation(this.activityContext);

        }
    }


    /**
     * Same navigation as the host click, using the guest team id.
     */
    private void onGuestTeamClick(View v) {
        if (null != matchItem) {
            ARouter.getInstance()
                    .build("/SCORE/DrameLixDetailTeamActivity")
                    .withSerializable("sportId", 2)
                    .withSerializable("teamId", Integer.parseInt(matchItem.guestTeamId))
                    .navigation(this.activityContext);

        }
    }

    /**
     * Receives events from the per-match key that BasketballTimeManager returns in
     * observeLiveData; null events are ignored.
     */
    private void onStatusChanged(PsStatus status) {
        if (status != null) {
            applyStatusUpdate(status);
        }
    }

    /**
     * After merging, the base class's ensureControls and refreshScoreViews run so the controls
     * follow the updated half score.
     */
    private void onBasketballScoreChanged(BasketballScore score) {
        if (score != null) {
            applyBasketballScore(score);
            ensureControls();
            refreshScoreViews();
        }
    }

    /**
     * Null events are skipped; a score for another match passes through applyScore without effect
     * but still triggers the two refresh calls.
     */
    private void onScoreChanged(PsScore score) {
        if (score != null) {
            applyScore(score);
            ensureControls();
            refreshScoreViews();
        }
        // Only scores for this match are logged.
        if (score != null && matchId == score.matchId) {
            Logger.debug(logPrefix + score);
        }
    }

    private void onStatusEvent(PsStatus status) {
        if (status != null) {
            // The event's timePlayed is overwritten with its remaining time before merging, so
            // isStatusAdvance compares remaining time and that value is what gets stored on
            // matchItem.
            status.setTimePlayed(status.getTimeRemaining());
            applyStatus(status);
            ensureControls();
            refreshScoreViews();
            Logger.error(logPrefix + "" + status.getTimePlayed() + "  " + status.getTimeRunning());
        }
    }

    private void onDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        if (dispatchMatchBean != null) {
            applyDispatch(dispatchMatchBean);
            ensureControls();
            refreshScoreViews();
        }
    }

    /**
     * Skips an update only when the status equals the stored one and both times are zero, which
     * avoids redrawing a match that has not started. Otherwise it copies status, code and time
     * directly, with no match-id, timestamp or advance check, rebuilds the status description and
     * redraws the status label.
     */
    private void applyStatusUpdate(PsStatus status) {
        if (matchItem != null && status.getStatus() == matchItem.getMatchStatus() && status.getTimePlayed() == 0 && matchItem.getTimePlayed() == 0) {
            return;
        } else {
            if (matchItem != null) {
                matchItem.setMatchStatus(status.getStatus());
                matchItem.setMatchStatusCode(status.getStatusCode());
                matchItem.setTimePlayed(status.getTimePlayed());
                String sCString = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) matchItem.getTimePlayed(), 2);
                matchItem.setMatchStatusDesc(sCString);
                Logger.debug("" + matchItem.getMatchStatus() + "" + matchItem.getMatchStatusCode() + "" + matchItem.getTimePlayed() + "");
                refreshStatusText();
            }
        }
    }

    /**
     * Splits one dispatch push into a PsStatus and a PsScore for this match, each of which then
     * passes through its own checks in applyStatus and applyScore. A match time in the future
     * drops the whole push.
     */
    private void applyDispatch(DispatchMatchBean dispatchMatchBean) {
        if (dispatchMatchBean.getMatchId() == matchId) {
            if (dispatchMatchBean.getMatchTime() > new Date().getTime()) {
                return;
            }
            PsStatus newStatus = new PsStatus(dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(), dispatchMatchBean.getMatchStatus(), dispatchMatchBean.getMatchStatusCode(), dispatchMatchBean.getMatchStatusDesc(), dispatchMatchBean.getTimePlayed());
            // The push timestamp is copied onto both objects; applyScore compares the score's
            // timestamp against matchItem to skip stale data.
            newStatus.setUpdateTimestamp(dispatchMatchBean.getUpdateTimestamp());
            applyStatus(newStatus);
            PsScore newScore = new PsScore(dispatchMatchBean.getGuestTeamScore(), dispatchMatchBean.getHostTeamScore(), dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(), dispatchMatchBean.getTimePlayed(), dispatchMatchBean.getMatchTime());
            newScore.setUpdateTimestamp(dispatchMatchBean.getUpdateTimestamp());
            applyScore(newScore);
        }
    }

    /**
     * 显示半场比分
     */
    private void showHalfScore(Integer hostScore, Integer guestScore, boolean isVisible) {
        // The text reads host first, for example 48-52. Even when it is visible, the view stays
        // hidden while the base class's isNotStartedNoScore holds.
        if (isVisible) {
            String score = hostScore + "-" + guestScore;
            setTextSafely(halfScoreText, score);
            halfScoreText.setVisibility(isNotStartedNoScore() ? View.GONE : View.VISIBLE);
        } else {
            halfScoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while a countdown is running, so the countdown views are not replaced. A null
     * score counts as 0.
     */
    private void showScore(Integer hostScore, Integer guestScore, boolean isVisible) {

        if (countdownRunningFlag) {
            return;
        }
        if (isVisible) {
            int host = hostScore == null ? 0 : hostScore;
            int guest = guestScore == null ? 0 : guestScore;
            int total = host + guest;
            // Returns without touching the views unless isLiveOrEnded allows it, with the total
            // deciding the canceled case.
            if (!isLiveOrEnded(total > 0)) {
                return;
            }
            setTextSafely(hostScoreText, String.valueOf(hostScore == null ? 0 : hostScore));
            setTextSafely(guestScoreText, String.valueOf(guestScore == null ? 0 : guestScore));
            View vsView = findViewDirect(IdRes2.vs_text);
            setVisibleOrGone(vsView, false);
            scoreLayout.setVisibility(View.VISIBLE);
            setVisibleOrGone(scoreSummaryLayout, true);
            // The difference is host minus guest and can be negative. For example, 98-91 shows "7"
            // and "189", while 88-95 shows "-7" and "183".
            setTextSafely(scoreDiffText, "" + (host - guest));
            setTextSafely(totalScoreText, "" + total);
        } else {
            setVisibleOrGone(scoreSummaryLayout, false);
            View vsView = findViewDirect(IdRes2.vs_text);
            setVisibleOrGone(vsView, true);
            scoreLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Initialize tabs
     */
    @Override
    protected void setupTabs() {
        // The title list is cleared and a fresh adapter is built on every call. Each tab appends
        // its title and fragment together, so title and page indices stay aligned. matchItem is
        // read whenever the lineup check reaches its second part and whenever the material flag is
        // on.
        tabTitles.clear();
        pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);
        if (ExtendedFeatureFlags.isOutsLiveEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_outs_live));
            pagerAdapter.addFragment(BasketballMatchOutsLiveFragment.newInstance(matchItem));
        }
        //如果球队阵容没启用，则不显示
        if (ExtendedFeatureFlags.isLineupEnabled() && "1".equals(matchItem.getHasPlayerStat())) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_battle_array));
            pagerAdapter.addFragment(BasketballMatchBattleArrayFragment.newInstance(matchItem));
        }
        //如果未开启篮球分析，则不显示
        if (ExtendedFeatureFlags.isAnalysisEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_analysis));
            pagerAdapter.addFragment(BasketballAnalysisFragment.newInstance(matchItem));
        }

        // The material tab gets an empty title and a router-built fragment with the match id,
        // sport type "2" and match time passed as strings.
        if (ScoreFeatureFlags.isMaterialEnabled()) {
            tabTitles.add("");
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(getMatchIdValue() + "");
            materialParams.setSportType("2");
            materialParams.setMatchTime(matchItem.getMatchTime() + "");
            BaseFragment fragment = (BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params",
                    materialParams).navigation();
            pagerAdapter.addFragment(fragment);
        }
    }

    /**
     * 开始倒计时
     */
    @Override
    public void startCountdown(long matchTime) {
        // The running flag makes a second call a no-op until a handler clears it. The vs label and
        // half score are hidden, the countdown layout is shown, and the live timer text is hidden
        // if it exists.
        if (countdownRunningFlag)
            return;
        countdownRunningFlag = true;
        countdownEndTime = matchTime;
        findViewDirect(IdRes2.vs_text).setVisibility(View.INVISIBLE);
        findViewDirect(IdRes2.half_score_text).setVisibility(View.INVISIBLE);
        findViewDirect(IdRes2.time_layout).setVisibility(View.VISIBLE);
        if (findViewDirect(IdRes2.match_timer_text) != null)
            findViewDirect(IdRes2.match_timer_text).setVisibility(View.INVISIBLE);
        // Message 1 writes msg.obj as the countdown text; message 2 hides the countdown and
        // restores the half score, the vs label and, if present, the live timer text.
        countdownHandler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // When the countdown text view is missing, the countdown is stopped and the flag
                // is cleared, so startCountdown can run again.
                if (findViewDirect(IdRes2.time_text) == null) {
                    stopCountdown();
                    countdownRunningFlag = false;
                    return;
                }
                if (msg.what == 1) {
                    ((TextView) (findViewDirect(IdRes2.time_text))).setText(msg.obj.toString());
                } else if (msg.what == 2) {
                    findViewDirect(IdRes2.time_layout).setVisibility(View.INVISIBLE);
                    findViewDirect(IdRes2.half_score_text).setVisibility(View.VISIBLE);
                    findViewDirect(IdRes2.vs_text).setVisibility(View.VISIBLE);
                    if (findViewDirect(IdRes2.match_timer_text) != null)
                        findViewDirect(IdRes2.match_timer_text).setVisibility(View.VISIBLE);
                }
            }
        };
        // The base class's countdownCallback is registered with the shared polling helper; the
        // delay provider is registered separately in observeLiveData.
        PollingTimeHelper.INSTANCE.addCallback(countdownCallback);
    }

    @Override
    protected void initData() {
        super.initData();
        // ScoreNotifier pops this match's score events only while its page is the one showing.
        app.match.score.BasketballDataManager.getInstance().matchId = matchId;
        // The animation and video areas use this activity as their click listener, and the team
        // logos open the team pages.
        videoLayout.setOnClickListener(this);
        animLayout.setOnClickListener(this);
        hostLogo.setOnClickListener(this::onHostTeamClick);
        guestLogo.setOnClickListener(this::onGuestTeamClick);

    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // matchDetail is the first full load and leads to initPageData; matchInfo only rebinds the
        // header. Both report errors through showLoadError.
        detailVm.getMatchDetail().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                showLoadError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                matchItem = data;
                initPageData();
            }
        });

        detailVm.getMatchInfo().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                showLoadError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                matchItem = data;
                bindMatch(matchItem);
            }
        });

        // Results from the periodic running-match reloads are rebound inside a try, and their
        // errors are silently ignored, so a failed poll leaves the current header in place and
        // shows no error UI.
        detailVm.getRunningMatchInfo().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                matchItem = data;
                try {
                    bindMatch(matchItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        Logger.debug(logPrefix + "" + matchId);
        // Parser caching is set for type 2 and this match before the bus subscriptions below start
        // receiving events.
        RoomMessageParser.setCachedTypes(2, matchId);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusEventObserver);
        LiveEventBus.get("score_basketball_single", PsScore.class).observe(this, scoreObserver);
        LiveEventBus.get("matchScoreBasketball_single", BasketballScore.class).observe(this, basketballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this,
                dispatchObserver);
        // setWatchedMatch returns the event key used for this match's status stream, so this
        // subscription follows the watched match.
        LiveEventBus.get(BasketballTimeManager.INSTANCE.setWatchedMatch(matchId), PsStatus.class).observe(this
                , statusObserver);
        // From here on the polling helper periodically triggers delayProvider; onDestroy removes
        // it.
        PollingTimeHelper.INSTANCE.addCallback(delayProvider);
    }

    @Override
    protected void loadPreloadedMatch() {
        // The result arrives through the getMatchDetail observer in initViewModel, which calls
        // initPageData.
        detailVm.loadMatchDetail(matchId);
    }

    /**
     * 查找视图
     */
    @Override
    protected void findViews() {
        // bindScoreViews from the base class runs before these lookups; every field read by
        // bindMatch, showScore and showHalfScore is assigned here.
        super.findViews();
        bindScoreViews();
        scoreLayout = findViewDirect(IdRes2.score_layout);
        videoHolder = findViewDirect(IdRes2.surfaceView);
        playerContainer = findViewDirect(IdRes2.player_container);

        hostScoreText = findViewDirect(IdRes2.host_score_text);
        guestScoreText = findViewDirect(IdRes2.guest_score_text);
        halfScoreText = findViewDirect(IdRes2.half_score_text);
        statusText = findViewDirect(IdRes2.status_text);
        hostLogo = findViewDirect(IdRes2.host_team_logo);
        guestLogo = findViewDirect(IdRes2.guest_team_logo);

        contentLayout = findViewDirect(IdRes2.content_layout);
        hostNameText = findViewDirect(IdRes2.host_team_name_text);
        guestNameText = findViewDirect(IdRes2.guest_team_name_text);
        hostRankText = findViewDirect(IdRes2.host_team_rank_text);
        guestRankText = findViewDirect(IdRes2.guest_team_rank_text);
        tabContainer = findViewDirect(IdRes2.indicator_container);
        animLayout = findViewDirect(IdRes2.animation_layout);
        videoLayout = findViewDirect(IdRes2.play_layout);
        timeText = findViewDirect(IdRes2.match_timer_text);

        leagueText = findViewDirect(IdRes2.title_text);
        matchTimeText = findViewDirect(IdRes2.creat_time_text);
        scoreSummaryLayout = findViewDirect(IdRes2.score_text_same_layout);
        scoreDiffText = findViewDirect(IdRes2.score_below_text);
        totalScoreText = findViewDirect(IdRes2.total_score_text);
    }

    /**
     * 初始化页面数据
     */
    @Override
    protected void initPageData() {
        // Binding and refreshOnResume run inside a try, so an exception while binding is printed
        // instead of ending the activity.
        super.initPageData();
        try {
            bindMatch(matchItem);
            refreshOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onScoreRefresh() {
        super.onScoreRefresh();
    }

    @Override
    protected void stopPlayback() {
        // After playback stops the cover counts as shown again, and the header content and tab
        // strip are made visible; showDefaultBackground does the reverse.
        super.stopPlayback();
        coverShown = true;
        contentLayout.setVisibility(View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected DKVideoView getVideoView() {
        return videoView;
    }

    @Override
    protected int getInitialTabIndex() {
        // A tabName extra that matches an existing title always wins. Otherwise, for status codes
        // 0, 40, 41, 42 and 43 the analysis tab opens if present, else the first tab. For example,
        // with tabs [live, analysis] and code 0, index 1 is returned.
        String tabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(tabName) && tabTitles.contains(tabName)) {
            return tabTitles.indexOf(tabName);
        }
        if (matchItem != null && (matchItem.getMatchStatusCode() == 0 || matchItem.getMatchStatusCode() == 40 || matchItem.getMatchStatusCode() == 41 || matchItem.getMatchStatusCode() == 43 || matchItem.getMatchStatusCode() == 42)) {
            return tabTitles.contains(ResourceUtils.getString(StringRes2.tab_analysis)) ? tabTitles.indexOf(ResourceUtils.getString(StringRes2.tab_analysis)) : 0;
        }
        return 0;
    }

    /**
     * 状态文字不允许播放时提示并返回 false
     */
    protected boolean isStatusAllowed() {
        // Compares the shown status text with the two unplayable status strings; a match, or an
        // empty status text, shows the matching tip as a long toast and returns false. A null
        // status view always allows playback.
        int messageId = 0;
        if (statusText != null && ResourceUtils.getString(StringRes2.status_unplayable).equals(statusText.getText().toString())) {
            messageId = StringRes2.tip_unplayable;
        } else if (statusText != null && ResourceUtils.getString(StringRes2.status_unplayable_other).equals(statusText.getText().toString())) {
            messageId = StringRes2.tip_unplayable_other;
        } else if (statusText != null && "".equals(statusText.getText().toString())) {
            messageId = StringRes2.tip_unplayable;
        } else if (statusText != null && "".equals(statusText.getText().toString())) {
            messageId = StringRes2.tip_unplayable_other;
        } else {
            return true;
        }
        showLongToast(getString(messageId));
        return false;
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == IdRes2.animation_layout) {
            if (!isStatusAllowed()) {
                return;
            }
            if (matchItem == null) {
                return;
            }
            // With both animation URLs present, the user chooses through a dialog; otherwise the
            // non-empty one opens directly, preferring animUrl. Flow reporting is switched on in
            // either case.
            if (!StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") && !StringUtils.orEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
                showAnimDialog();
            } else {
                showAnimWeb(StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") ? matchItem.getObliqueAnimUrl() : matchItem.getAnimUrl(), matchItem.is45AnimUrl());
            }
            setFlowReporting(true);
        } else if (view.getId() == IdRes2.play_layout) {
            if (!isStatusAllowed()) {
                return;
            }
            // With more than one video source, a definition switch is offered. With a single
            // source, source 0 plays the live stream and source 1 loads a URL by vid; source 1
            // without a vid, or any other source, ends in the no-source toast.
            if (checkLiveAvailable(matchItem)) {
                if (matchItem.getVideoSources() > 1) {
                    switchDefinition(false);
                } else {
                    int whichOneVideoSource = matchItem.whichOneVideoSource();
                    if (whichOneVideoSource == 0) {
                        videoType = 0;
                        loadLiveStream();
                    } else {
                        if (whichOneVideoSource == 1) {
                            videoType = 1;
                            if (!TextUtils.isEmpty(matchItem.getVid())) {
                                detailVm.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                                return;
                            }
                        }
                        showLongToast(ResourceUtils.getString(StringRes2.tip_no_video_source));
                    }
                }
            }
        }
    }

    @Override
    protected void showDefaultBackground() {
        super.showDefaultBackground();
        coverShown = false;
        contentLayout.setVisibility(View.GONE);
        tabContainer.setVisibility(View.GONE);
    }

    /**
     * Only the first call seeds coverShown, from whether either entry is visible. Video is forced
     * off for match status above 2, and that also hides the divider, which needs both. For
     * example, anim on, video on and status 3 shows only the animation entry, with no divider.
     */
    protected void updateLayoutVisibility(boolean showAnim, boolean showVideo) {
        if (isFirstLayout) {
            isFirstLayout = false;
            coverShown = (showAnim || showVideo) ? true : false;
        }
        setVisibleOrGone(animLayout, showAnim);
        if (matchItem != null && matchItem.getMatchStatus() > 2) {
            showVideo = false;
        }
        setVisibleOrGone(videoLayout, showVideo);
        View divider = findViewDirect(IdRes2.divider);
        setVisibleOrGone(divider, showAnim && showVideo);
        // The tab strip, which is also the picture-in-picture view, shows only while an entry is
        // visible and the cover is up.
        setVisibleOrGone(tabContainer, (showAnim || showVideo) && coverShown ? true : false);
    }

    @Override
    public View getOverlayView() {
        return contentLayout;
    }

    @Override
    public View getPipView() {
        return tabContainer;
    }

    @Override
    protected RelativeLayout getVideoHolder() {
        return findViewById(IdRes2.video_holder_layout);
    }

    @Override
    protected MatchWebView getWebView() {
        return matchWebView;
    }

    @Override
    protected String getDefaultLeftText() {
        // For live or finished matches the left text is whatever the host score view currently
        // shows; otherwise the base default is used.
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished()) ? hostScoreText.getText()
                .toString() : super.getDefaultLeftText();
    }

    @Override
    protected String getDefaultRightText() {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished()) ? guestScoreText.getText()
                .toString() : super.getDefaultRightText();
    }

    @Override
    protected String getDefaultHomeScore() {
        // Returns the host team's full name when a match is bound, otherwise the base default.
        return matchItem != null ? matchItem.getHostTeamFullName() : super.getDefaultHomeScore();
    }

    @Override
    protected String getDefaultAwayScore() {
        return matchItem != null ? matchItem.getGuestTeamFullName() : super.getDefaultAwayScore();
    }

    @Override
    public int getHeaderLayoutId() {
        // Header layout inflated by the base class for this screen.
        return LayoutRes2.banner_match_basketball_detail;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after removal, so the polling callback is removed only once even if
        // this runs again.
        super.onDestroy();
        DelayProvider provider = delayProvider;
        if (provider != null) {
            PollingTimeHelper.INSTANCE.removeCallback(provider);
            delayProvider = null;
        }
    }

    @Override
    public int getSportType() {

        // Sport type 2, the same value passed to the team route, the material params and
        // setCachedTypes.
        return 2;
    }

    @Override
    protected int getLogoResId() {
        return DrawableIds2.ic_launcher_email;
    }

    /**
     * Needs matchItem to be bound, since its update timestamp and status code are read directly.
     * Scores for other matches and scores older than matchItem are dropped.
     */
    protected void applyBasketballScore(BasketballScore basketballScore) {
        if (basketballScore.getMatchId() == (matchId)) {
            if (basketballScore.updateTimestamp < matchItem.getUpdateTimestamp()) {
                return;
            }
            MatchScheduleTodayPeriodItemBean period1 = basketballScore.getPeriod1();
            MatchScheduleTodayPeriodItemBean period2 = basketballScore.getPeriod2();
            int hostHalfScore = 0;
            int guestHalfScore = 0;
            // The half score starts from period 1, and period 2 is added unless the stored status
            // code is a half-play type. For example, period 1 at 25-22 and period 2 at 20-24 show
            // 45-46; without period data the result is 0-0.
            if (period1 != null) {
                hostHalfScore = period1.getTeam1();
                guestHalfScore = period1.getTeam2();
            }
            Logger.debug(logPrefix + "" + hostHalfScore + "" + guestHalfScore + "" + basketballScore.toString());
            if (!ConstantStatusCode.isHalfPlayType(matchItem.matchStatusCode)) {
                if (period2 != null) {
                    hostHalfScore += period2.getTeam1();
                    guestHalfScore += period2.getTeam2();
                }
            }
            Logger.debug(logPrefix + "" + hostHalfScore + "" + guestHalfScore + "" + basketballScore.toString());
            showHalfScore(hostHalfScore, guestHalfScore, true);
        }
    }
}
