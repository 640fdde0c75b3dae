/*
 * Shows a baseball match detail page: a header with league, start time, team names, ranks, logos,
 * scores and disk values, plus animation and video entry buttons and a tab pager. A match item
 * loaded through detailVm is bound into the header by bindMatch. Live updates then arrive on three
 * LiveEventBus channels: status pushes go through applyStatus, score pushes through onScoreUpdate,
 * and dispatch pushes are split into both. All three change the shared matchItem in place and
 * redraw from it, so later pushes build on earlier ones. Score increases also drive the status bar
 * score animation, which lastScore keeps from repeating.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import app.format.DisplayTextHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.CommonFragmentLeakStateAdapter;
import com.fenlelia.vip.common.im.entity.BaseballScore;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.TennisballScore;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.AnchorThisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.BaseballMatchOutsFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.MatchLiveChatFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.state2.StringUtils;

import app.util.DateUtils;
import app.util.ImageLoader;

import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.sport.flags.BasicFeatureFlags;

/**
 * 棒球
 */
public class BaseballMatchActivity extends BaseMatchActivity {

    private TextView hostScoreText;
    private TextView guestScoreText;
    private TextView hostRankText;
    private TextView guestRankText;
    private TextView hostTeamNameText;
    private TextView guestTeamNameText;
    private ImageView hostLogoView;
    private ImageView guestLogoView;
    private TextView leagueNameText;
    private TextView matchTimeText;
    private LinearLayout liveLayout;
    private TextView liveTagText;
    private LinearLayout scoreLayout;
    private TextView noScoreText;
    private ImageView hostSideIcon;
    private ImageView guestSideIcon;
    private TextView hostDiskText;
    private TextView guestDiskText;
    /**
     * Status codes that isMatchSuspended treats as interrupted. The list is filled in
     * initViewModel (0, 40, 41, 42, 404), so it is empty and matches nothing until that runs.
     */
    private List<Integer> interruptStatusCodes = new ArrayList<>();

    /**
     * Last score event sent to the status bar animation. raiseTotalScore compares new totals
     * against it so each total animates once. It is null until the first qualifying score change.
     */
    private PsScore lastScore = null;
    private LinearLayout bottomLayout;
    private FrameLayout animLayout;
    private FrameLayout videoLayout;
    private ConstraintLayout contentLayout;
    private TextView titleText;
    /**
     * Status push handler: it applies the status to matchItem, then ensureControls and
     * refreshScoreViews redraw. A null payload is ignored, and any exception during the update is
     * printed and swallowed so one bad push does not end the page.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus statusBean) {
            Logger.debug("pushStatus:" + statusBean);
            if (statusBean != null) {
                try {
                    applyStatus(statusBean);
                    ensureControls();
                    refreshScoreViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Copies a freshly loaded match into the header. It runs from initPageData on the first load
     * and again each time the detail LiveData delivers, so every view it touches must already be
     * found in findViews. A null match only clears matchItem and leaves the views as they were.
     */
    private void bindMatch(MatchItemBean match) {
        matchItem = match;
        if (matchItem != null) {
            focus = matchItem.getFocus();
            setFocusState(focus);
            if (TextUtils.isEmpty(matchItem.getLeagueNick())) {
                leagueNameText.setText(getString(StringRes2.hx_match_status_unknown));
            } else {
                setTextSafely(leagueNameText, matchItem.getLeagueNick());
            }
            // Sport type 3 matches getSportType. The resulting description decides canPlayVideo
            // and is stored on matchItem for refreshStatusText and for later pushes.
            String statusDesc =  ConstantStatusCode.getSCString(match.getMatchTime(), match.getMatchStatus(), match.getMatchStatusCode(), (int) (match.getTimePlayed()), 3);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(statusDesc);
            matchItem.setMatchStatusDesc(statusDesc);
            String matchTimeString = DateUtils.formatMillis(match.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchTimeText.setText(ValueUtils.nullToEmpty(matchTimeString));

            // 主队信息
            setTextSafely(hostTeamNameText, matchItem.getHostTeamFullName());
            setTextSafely(guestTeamNameText, matchItem.getGuestTeamFullName());
            // The host passes its rank name as the third formatTitle argument, while the guest
            // passes it as the first.
            setTextSafely(hostRankText, DisplayTextHelper.formatTitle("", String.valueOf(matchItem.getHostRank()), matchItem.getHostRankName()));
            setVisibleOrGone(hostRankText, true);
            ImageLoader.displayUserAvatar(this, matchItem.getHostTeamLogo(), hostLogoView);
            setTextSafely(guestRankText, DisplayTextHelper.formatTitle(matchItem.getGuestRankName(), String.valueOf(matchItem.getGuestRank()), ""));
            setVisibleOrGone(guestRankText, true);
            ImageLoader.displayUserAvatar(this, matchItem.getGuestTeamLogo(), guestLogoView);

            // A status code of 0 or below shows no score yet. The score row is only switched on
            // here, never off.
            if (match.getMatchStatusCode() > 0) {
                scoreLayout.setVisibility(View.VISIBLE);
                noScoreText.setVisibility(View.GONE);
                setTextSafely(hostScoreText, String.valueOf(match.getHostTeamScore()));
                setTextSafely(guestScoreText, String.valueOf(match.getGuestTeamScore()));
            }
            // Finished or interrupted matches lose the live indicator and both side icons. The
            // isMatchLiving branch below runs afterwards and has the final say on those same
            // views.
            if (isMatchOver(match.getMatchStatusCode(), match.getMatchStatus()) ||
                    isMatchSuspended(match.getMatchStatusCode(), match.getMatchStatus())) {
                setVisibleOrGone(liveLayout, false);
                setVisibilitySafely(hostSideIcon, View.INVISIBLE);
                setVisibilitySafely(guestSideIcon, View.INVISIBLE);
            }
            if (!isMatchOver(match.getMatchStatusCode(), match.getMatchStatus())) {
                refreshLivingState();
            }
            setTextSafely(guestDiskText, matchItem.getGuestCurrentDisk());
            setTextSafely(hostDiskText, matchItem.getHostCurrentDisk());
            // This only takes effect for a live or finished match (see isMatchActive), so an
            // unstarted match keeps whatever score row state it had.
            setBottomVisible(true);
            if (match.isMatchLiving()) {
                setVisibilitySafely(liveTagText, View.VISIBLE);
                setVisibilitySafely(liveLayout, View.VISIBLE);

                // A side value of 1 marks the host icon; any other value marks the guest icon.
                if (match.getSide() != 1) {
                    setVisibilitySafely(hostSideIcon, View.INVISIBLE);
                    setVisibilitySafely(guestSideIcon, View.VISIBLE);
                } else {
                    setVisibilitySafely(hostSideIcon, View.VISIBLE);
                    setVisibilitySafely(guestSideIcon, View.INVISIBLE);
                }
            } else {
                setVisibilitySafely(hostSideIcon, View.INVISIBLE);
                setVisibilitySafely(guestSideIcon, View.INVISIBLE);
                setVisibilitySafely(liveTagText, View.INVISIBLE);
                setVisibilitySafely(liveLayout, View.INVISIBLE);
            }
            // Each entry needs both its feature flag and the match's own flag. updateVideoEntries
            // also drops video once the match status is above 2.
            updateVideoEntries(BasicFeatureFlags.isAnimLiveEnabled() && matchItem.isHasAnimLive(),
                    BasicFeatureFlags.isVideoLiveEnabled(matchItem.leagueId) && matchItem.isHasVideoLive());
            Logger.errorTagged("直播地址:", "flv格式:" + match.getLiveFlvUrl() + "===\n  M3u8格式:" + match.getLiveM3u8Url());
            refreshStatusText();
            // The countdown only runs for matches starting within the next 24 hours (1000 * 3600 *
            // 24 = 86,400,000 ms). A match starting in 2 hours gets startCountdown. A match
            // starting in 2 days, or whose start time has already passed, gets the score row
            // hidden instead.
            if (matchItem.isMatchUnStarted()) {
                long matchTimeDelta = matchItem.getMatchTime() - new Date().getTime();
                if (matchTimeDelta > 0 && matchTimeDelta < 1000 * 3600 * 24) {
                    startCountdown(matchItem.getMatchTime());
                } else {
                    setBottomVisible(false);
                }
            }
            // For a live match, the computed status description replaces the text that
            // refreshStatusText set.
            if (matchItem.isMatchLiving() && !TextUtils.isEmpty(matchItem.getMatchStatusDesc()))
                setStatusText(matchItem.getMatchStatusDesc());
        }
    }

    /**
     * A match is over on status code 100 or 43, or on match status 3. applyStatus checks this
     * before isMatchSuspended, so an over match is never handled as suspended there.
     */
    private boolean isMatchOver(int afterCode, int matchStatus) {
        return afterCode == 100 || matchStatus == 3 || afterCode == 43;
    }

    /**
     * True once a match is live or finished. setBottomVisible uses it to refuse showing the score
     * row for unstarted matches.
     */
    private boolean isMatchActive() {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished());
    }

    /**
     * A match is suspended on match status 1 or on a code listed in interruptStatusCodes.
     */
    private boolean isMatchSuspended(int afterCode, int matchStatus) {
        return matchStatus == 1 || interruptStatusCodes.contains(afterCode);
    }

    /**
     * Merges a score push into matchItem and the header. Pushes are dropped while pausedFlag is
     * set, before a match is loaded, or when they belong to a different match id. Team scores and
     * the animation come from the game-score comparison, while the score texts further down come
     * straight from the push.
     */
    private void onScoreUpdate(BaseballScore pushScore) {
        if (matchItem == null || pausedFlag || matchItem.getMatchId() != pushScore.getMatchId()) {
            return;
        }
        // The argument order is stored host, pushed host, stored guest, pushed guest. The result
        // holds the host score, the guest score and a change flag (0 none, 1 host, 2 guest).
        List<Integer> result = compareGameScores(parseGameScore(matchItem.getHostGameScore()), parseGameScore(pushScore.getHostGameScore()),
                parseGameScore(matchItem.getGuestGameScore()), parseGameScore(pushScore.getGuestGameScore()));
        int scoreChanged = result.get(2);
        if (scoreChanged > 0) {
            matchItem.setHostTeamScore(result.get(0));
            matchItem.setGuestTeamScore(result.get(1));
            // There is no animation once the match is over (status 3 or code 100), even if the
            // score changed.
            if (matchItem.getMatchStatus() != 3 && matchItem.getMatchStatusCode() != 100) {
                if (raiseTotalScore(result.get(0) + result.get(1))) {
                    // The guest score is passed before the host score. The boolean is true when
                    // the host side changed, and the last argument is the total that
                    // raiseTotalScore just accepted.
                    PsScore anim = new PsScore(result.get(1), result.get(0), matchItem.getMatchId(),
                            scoreChanged == 1, result.get(0) + result.get(1));
                    lastScore = anim;
                    statusBarHelper.onBaseballScore(anim, false);
                }
            }
        }

        // refreshAfterScore only re-shows the score row, and that only for a live or finished
        // match.
        refreshAfterScore(pushScore);
        matchItem.setSide(pushScore.getSide());
        matchItem.setGuestCurrentDisk(String.valueOf(pushScore.getGuestCurrentDisk()));
        matchItem.setHostCurrentDisk(String.valueOf(pushScore.getHostCurrentDisk()));
        setTextSafely(guestDiskText, String.valueOf(pushScore.getGuestCurrentDisk()));
        setTextSafely(hostDiskText, String.valueOf(pushScore.getHostCurrentDisk()));
        // The status text is rebuilt from the stored status, which applyStatus may have just
        // changed for a dispatch push.
        long matchStartTime = matchItem.getTimePlayed();
        String statusDesc =  ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) (matchStartTime), 3);
        canPlayVideo = ConstantStatusCode.isCanPlayVideo(statusDesc);
        matchItem.setMatchStatusDesc(statusDesc);
        if (matchItem.isMatchLiving()) {
            setVisibilitySafely(liveTagText, View.VISIBLE);
            setVisibilitySafely(liveLayout, View.VISIBLE);

            if (pushScore.getSide() != 1) {
                setVisibilitySafely(hostSideIcon, View.INVISIBLE);
                setVisibilitySafely(guestSideIcon, View.VISIBLE);
            } else {
                setVisibilitySafely(hostSideIcon, View.VISIBLE);
                setVisibilitySafely(guestSideIcon, View.INVISIBLE);
            }
        } else {
            setVisibilitySafely(hostSideIcon, View.INVISIBLE);
            setVisibilitySafely(guestSideIcon, View.INVISIBLE);
            setVisibilitySafely(liveTagText, View.INVISIBLE);
            setVisibilitySafely(liveLayout, View.INVISIBLE);
        }
        if (Integer.valueOf(matchItem.getHostTeamScore()) != null) {
            noScoreText.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            setTextSafely(hostScoreText, "" + pushScore.getHostTeamScore());
            setTextSafely(guestScoreText, "" + pushScore.getGuestTeamScore());
        } else {
            scoreLayout.setVisibility(View.INVISIBLE);
        }
        // A status code of 100 on the push itself hides the live layout, even if matchItem does
        // not yet count as finished.
        if (pushScore.getStatusCode() == 100 || matchItem.isMatchFinished()) {
            setVisibilitySafely(liveLayout, View.INVISIBLE);
        }
    }

    /**
     * Score push handler, same pattern as statusObserver. The try/catch also absorbs a
     * NumberFormatException that parseGameScore raises on a non-numeric game score.
     */
    private Observer<BaseballScore> scoreObserver = new Observer<BaseballScore>() {
        @Override
        public void onChanged(BaseballScore pushScore) {
            if (pushScore != null) {
                try {
                    onScoreUpdate(pushScore);
                    ensureControls();
                    refreshScoreViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Dispatch pushes carry status and score together and are redrawn the same way as the other
     * two channels.
     */
    private Observer<DispatchMatchBean> dispatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean dispatchMatch) {
            if (dispatchMatch != null) {
                onDispatchUpdate(dispatchMatch);
                ensureControls();
                refreshScoreViews();
            }
        }
    };

    /**
     * Pushes for other matches are ignored by matchId. The status is applied before the score, so
     * onScoreUpdate sees the new status when it decides on the animation, the status text and the
     * live indicator.
     */
    private void onDispatchUpdate(DispatchMatchBean dispatchMatch) {
        if (dispatchMatch.getMatchId() == matchId) {
            applyStatus(new PsStatus(dispatchMatch.getMatchId(), dispatchMatch.getSportId(),
                    dispatchMatch.getMatchStatus(), dispatchMatch.getMatchStatusCode(),
                    dispatchMatch.getMatchStatusDesc(), dispatchMatch.getTimePlayed()));
            onScoreUpdate(new BaseballScore(dispatchMatch.getHostTeamScore(),
                    dispatchMatch.getGuestTeamScore(), dispatchMatch.getHostCurrentDisk(),
                    dispatchMatch.getGuestCurrentDisk(), dispatchMatch.getHostGameScore(), dispatchMatch.getGuestGameScore(),
                    dispatchMatch.getMatchId(), dispatchMatch.getSide(),
                    dispatchMatch.getMatchStatusCode()));
        }
    }

    /**
     * Does nothing while pausedFlag is set. Showing is refused unless the match is live or
     * finished. Hiding swaps in the no-score text and also hides the live layout.
     */
    private void setBottomVisible(boolean visible) {
        if (pausedFlag) {
            return;
        }
        if (visible) {
            if (!isMatchActive()) {
                return;
            }
            noScoreText.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
        } else {
            noScoreText.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.INVISIBLE);
            liveLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshAfterScore(TennisballScore score) {
        setBottomVisible(true);
    }


    /**
     * Updates matchItem's status from a pushed status code, with the match status derived from
     * that code by ConstantStatusCode. Time played is passed as 0 here, unlike bindMatch and
     * onScoreUpdate, which pass the stored time played. Exceptions are printed and swallowed.
     */
    private void applyStatus(PsStatus statusData) {
        try {
            if (statusData.getMatchId() == matchId) {
                if (matchItem != null) {
                    matchItem.setMatchStatus(ConstantStatusCode.getMatchStatus(statusData.getStatusCode()));
                    matchItem.setMatchStatusCode(statusData.getStatusCode());
                    String statusDesc =  ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), 0, 3);
                    canPlayVideo = ConstantStatusCode.isCanPlayVideo(statusDesc);
                    matchItem.setMatchStatusDesc(statusDesc);
                    refreshStatusText();
                    // Over and running matches show the score row and live layout, while
                    // interrupted ones hide both. These checks use the pushed status value,
                    // whereas matchItem holds the status derived from the code.
                    if (isMatchOver(statusData.getStatusCode(), statusData.getStatus())) {
                        setBottomVisible(true);
                        setVisibleOrGone(liveLayout, true);
                    } else if (isMatchSuspended(statusData.getStatusCode(), statusData.getStatus())) {
                        setBottomVisible(false);
                        liveLayout.setVisibility(View.INVISIBLE);
                    } else {
                        setBottomVisible(true);
                        setVisibleOrGone(liveLayout, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupTabs() {
        // Titles are cleared and a new adapter is built, so repeated calls start fresh. Each title
        // is added together with its fragment so tab and page indexes stay aligned, and each tab
        // appears only when its feature flag is on.
        tabTitles.clear();
        pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);
        if (BasicFeatureFlags.isOutsTabEnabled()) {
            tabTitles.add(getString(StringRes2.hx_match_tab_line));
            pagerAdapter.addFragment(BaseballMatchOutsFragment.newInstance(matchItem));
        }

        if (BasicFeatureFlags.isChatEnabled()) {
            tabTitles.add(getString(StringRes2.hx_match_tab_message));
            pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchIdValue()), roomParams));
        }
        if (BasicFeatureFlags.isAnchorEnabled()) {
            tabTitles.add("直播");
            pagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchIdValue(), ""));
        }
    }

    @Override
    protected boolean shouldShowFlicker() {
        return false;
    }

    @Override
    protected void refreshLivingState() {
        if (matchItem != null && (matchItem.isMatchLiving() || !matchItem.isMatchFinished())) {
            if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getVideoView() != null) {
                getVideoView().getVisibility();
            }
        }
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // Registers sport type 3 and this match id with RoomMessageParser before subscribing. All
        // three observers are bound to this activity's lifecycle.
        RoomMessageParser.setCachedTypes(3, matchId);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_baseball_single", BaseballScore.class).observe(this, scoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
    }


    /**
     * Gate for both the animation and the video entry. A match status above 3, or equal to 1,
     * shows a toast and blocks playback. It reads matchItem directly, so onViewClick checks
     * matchItem for null first.
     */
    protected boolean checkVideoAllowed() {
        if (matchItem.getMatchStatus() > 3) {
            showLongToast(getString(StringRes2.hx_match_status_livemode));
            return false;
        } else if (matchItem.getMatchStatus() == 1) {
            showLongToast(getString(StringRes2.hx_match_status_inningpause));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void loadPreloadedMatch() {
        // Starts the detail load; the result arrives through the observer set up in initViewModel.
        detailVm.loadMatchDetail(matchId);
    }

    @Override
    public View getOverlayView() {
        return contentLayout;
    }

    @Override
    protected int getLogoResId() {
        return DrawableIds2.ic_baseball_logo;
    }


    @Override
    protected int getHeaderLayoutId() {
        return LayoutRes2.layout_baseball_header;
    }

    /**
     * Every header view is found here, and bindMatch and the push handlers depend on them
     * existing, so this must run before initPageData. Both side icons share one drawable, and
     * visibility alone decides which one shows.
     */
    @Override
    protected void findViews() {
        super.findViews();
        bindScoreViews();
        webContainer = (FrameLayout) findView(IdRes2.fl_webView);
        playerContainer = (FrameLayout) findView(IdRes2.video_player);
        noScoreText = (TextView) findView(IdRes2.con_no_score_text);

        contentLayout = (ConstraintLayout) findView(IdRes2.layout_content_parent);
        titleText = (TextView) findView(IdRes2.tv_match_item_title);
        hostTeamNameText = (TextView) findView(IdRes2.tv_fragment_list_hm_hTeamFullName);
        guestTeamNameText = (TextView) findView(IdRes2.tv_fragment_list_hm_gTeamFullName);
        hostRankText = (TextView) findView(IdRes2.tv_fragment_list_hm_hRank);
        guestRankText = (TextView) findView(IdRes2.tv_fragment_list_hm_gRank);
        hostLogoView = (ImageView) findView(IdRes2.iv_fragment_list_hm_hTeamLogo);
        guestLogoView = (ImageView) findView(IdRes2.iv_fragment_list_hm_gTeamLogo);
        scoreLayout = (LinearLayout) findView(IdRes2.layout_match_score);
        liveLayout = (LinearLayout) findView(IdRes2.layout_length_team_score);
        bottomLayout = (LinearLayout) findView(IdRes2.layout_bottom);

        animLayout = (FrameLayout) findView(IdRes2.fl_anim);
        videoLayout = (FrameLayout) findView(IdRes2.fl_video);

        leagueNameText = (TextView) findView(IdRes2.tv_fragment_list_hm_leagueName);
        matchTimeText = (TextView) findView(IdRes2.tv_fragment_list_hm_matchTime);
        hostScoreText = (TextView) findView(IdRes2.tv_fragment_list_hm_hScore);
        guestScoreText = (TextView) findView(IdRes2.tv_fragment_list_hm_gScore);
        liveTagText = (TextView) findView(IdRes2.tv_length_team_score_hint);
        hostDiskText = (TextView) findView(IdRes2.tv_fragment_list_hm_hDiskScore);
        guestDiskText = (TextView) findView(IdRes2.tv_fragment_list_hm_gDiskScore);
        hostSideIcon = (ImageView) findView(IdRes2.iv_fragment_list_hm_big_live_indexImgH);
        guestSideIcon = (ImageView) findView(IdRes2.iv_fragment_list_hm_big_live_indexImgG);
        hostSideIcon.setImageResource(DrawableIds2.ic_baseball_side);
        guestSideIcon.setImageResource(DrawableIds2.ic_baseball_side);

    }

    @Override
    protected void initPageData() {
        super.initPageData();
        // Failures in bindMatch or refreshOnResume are printed and swallowed, so a malformed match
        // leaves the page open.
        try {
            bindMatch(matchItem);
            refreshOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // ScoreNotifier pops this match's score events only while its page is the one showing.
        app.match.score.LiveScoreManager.getInstance().matchId = matchId;
        // The activity itself is the click listener, so taps reach onViewClick.
        animLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        interruptStatusCodes.add(0);
        interruptStatusCodes.add(404);
        interruptStatusCodes.add(42);
        interruptStatusCodes.add(41);
        interruptStatusCodes.add(40);
        // Each successful detail load replaces matchItem and rebinds the whole page through
        // initPageData. Errors go to showLoadError.
        detailVm.getMatchDetail().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                matchItem = matchItemBean;
                initPageData();
            }

            @Override
            public void onError(int code, String msg) {
                showLoadError(code, msg);
            }
        });
    }

    /**
     * Restores the header and bottom entries that showDefaultBackground hides.
     */
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        contentLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A match status above 2 forces video off whatever the caller passed. The divider needs both
     * entries, and the bottom bar needs at least one. Example: animation on and status 3 gives
     * animation only, no divider, and a visible bottom bar.
     */
    protected void updateVideoEntries(boolean showAnim, boolean showVideo) {
        setVisibleOrGone(animLayout, showAnim);
        if (matchItem != null && matchItem.getMatchStatus() > 2) {
            showVideo = false;
        }
        setVisibleOrGone(videoLayout, showVideo);
        setVisibleOrGone(findView(IdRes2.view_baseball_divider), showAnim && showVideo);
        setVisibleOrGone(bottomLayout, showAnim || showVideo);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == IdRes2.fl_anim) {
            if (matchItem != null && checkVideoAllowed()) {
                // When both animation URLs are present, the user picks one in a dialog. Otherwise
                // the plain animation URL is opened unless it is empty, in which case the oblique
                // one is opened.
                if (!StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") && !StringUtils.orEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
                    showAnimDialog();
                } else {
                    showAnimWeb(StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") ? matchItem.getObliqueAnimUrl() : matchItem.getAnimUrl(), matchItem.is45AnimUrl());
                }
            }
        } else if (v.getId() == IdRes2.fl_video && matchItem != null && checkVideoAllowed() && checkLiveAvailable(matchItem)) {
            // More than one source goes through switchDefinition with videoType 0. A single source
            // is opened by its index: 0 as the live stream, 1 through a vid lookup. Any other
            // index, or a missing vid, shows the no-result toast.
            if (matchItem.getVideoSources() > 1) {
                videoType = 0;
                switchDefinition(false);
            } else {
                int source = matchItem.whichOneVideoSource();
                if (source == 0) {
                    videoType = 0;
                    loadLiveStream();
                } else if (source == 1) {
                    videoType = 1;
                    if (!TextUtils.isEmpty(matchItem.getVid())) {
                        detailVm.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                    } else {
                        showLongToast(getString(StringRes2.hx_match_result_none));
                    }
                } else {
                    showLongToast(getString(StringRes2.hx_match_result_none));
                }
            }
        }
    }

    /**
     * Sport type 3, the same value passed to getSCString and RoomMessageParser.
     */
    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    public void onBackPressed() {
        if (handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Consumes back presses in steps. A visible video in landscape first leaves full screen, a
     * visible portrait video is released and hidden, and a visible web view is hidden. Each
     * closing step calls stopPlayback to restore the header. It returns false only when neither
     * player is visible.
     */
    private boolean handleBack() {
        if (DensityUtils.INSTANCE.isViewVisible(videoView)) {
            if (isLandscape()) {
                setLandscape(false);
                videoView.stopFullScreen();
                return true;
            } else {
                videoView.release();
                setVisibleOrGone(videoView, false);
                stopPlayback();
                return true;
            }
        } else if (DensityUtils.INSTANCE.isViewVisible(matchWebView)) {
            setVisibleOrGone(matchWebView, false);
            stopPlayback();
            return true;
        }
        return false;
    }

    @Override
    public View getPipView() {
        return bottomLayout;
    }

    /**
     * Supplies the host team's full name when a match is loaded, rather than a score value.
     */
    @Override
    protected String getDefaultHomeScore() {
        if (matchItem != null) {
            return matchItem.getHostTeamFullName();
        }
        return super.getDefaultHomeScore();
    }

    @Override
    protected String getDefaultAwayScore() {
        if (matchItem != null) {
            return matchItem.getGuestTeamFullName();
        }
        return super.getDefaultAwayScore();
    }

    @Override
    protected RelativeLayout getVideoHolder() {
        return findViewById(IdRes2.background);
    }

    /**
     * For live or finished matches, returns whatever score text the header currently shows, so it
     * follows the latest push.
     */
    @Override
    protected String getDefaultLeftText() {
        if (matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return hostScoreText.getText().toString();
        } else {
            return super.getDefaultLeftText();
        }
    }

    @Override
    protected String getDefaultRightText() {
        if (matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return guestScoreText.getText().toString();
        } else {
            return super.getDefaultRightText();
        }
    }

    /**
     * Hides the header and bottom entries; stopPlayback shows them again.
     */
    @Override
    protected void showDefaultBackground() {
        super.showDefaultBackground();
        contentLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Returns true for the first score event or whenever the total grows, and stores the new total
     * on lastScore. Example: with a last total of 5, a current total of 6 returns true and stores
     * 6. A repeated 6 then returns false, and a lower total is ignored.
     */
    private boolean raiseTotalScore(int currentTotal) {
        if (lastScore == null) {
            return true;
        }
        if (lastScore.getTotalScore() < currentTotal) {
            lastScore.setTotalScore(currentTotal);
            return true;
        }
        return false;
    }


    /**
     * A drop on either side counts as stale and keeps the stored pair with flag 0. Otherwise a
     * host increase wins over a guest increase. When nothing changed, the flag is 1 if the host is
     * above 0, else 2 if the guest is, else 0, so an unchanged push still reaches raiseTotalScore,
     * which filters it. Example: stored 3–2 with push 4–2 gives [4, 2, 1]; push 2–2 gives [3, 2,
     * 0]; push 0–2 equal to the stored pair gives [0, 2, 2].
     */
    private List<Integer> compareGameScores(int h, int hp, int a, int ap) {
        int scoreChanged = 0 /*0表示比分未改变  1主队加1分 2客队加1分*/;
        int homScore, awayScore;
        if (hp < h || ap < a) {
            homScore = h;
            awayScore = a;
            scoreChanged = 0;
        } else if (hp > h) {
            homScore = hp;
            awayScore = ap;
            scoreChanged = 1;
        } else if (ap > a) {
            homScore = hp;
            awayScore = ap;
            scoreChanged = 2;
        } else {
            homScore = hp;
            awayScore = ap;
            if (homScore <= 0 && awayScore <= 0) {
                scoreChanged = 0;
            } else if (homScore <= 0) {
                scoreChanged = 2;
            } else {
                scoreChanged = 1;
            }
        }
        List<Integer> result = new ArrayList<>();
        result.add(homScore);
        result.add(awayScore);
        result.add(scoreChanged);
        return result;
    }

    /**
     * Null or empty input gives 0, and any value containing "A" gives 50. Anything else is parsed
     * as an integer and throws NumberFormatException if it is not numeric.
     */
    private int parseGameScore(String scoreValue) {
        int parsed = 0;
        if (!TextUtils.isEmpty(scoreValue)) {
            if (scoreValue.contains("A")) {
                parsed = 50;
            } else {
                parsed = Integer.parseInt(scoreValue);
            }
        }
        return parsed;
    }
}
