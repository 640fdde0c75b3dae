/*
 * Runs a tennis match detail screen built on BaseMatchActivity. The match requested by
 * loadPreloadedMatch comes back through the detail view model's observer, and initPageData passes
 * it to bindMatch, which fills the header: team names and logos, scores, game scores, side icons,
 * status text and the animation and video entry buttons. After that, three LiveEventBus streams
 * (status, score and dispatched match pushes) change the shared matchItem and psScore and redraw
 * the same views through applyStatusUpdate and applyScoreUpdate. setLiveViewVisible decides
 * whether the score block or the status text shows, and it does nothing while a countdown runs.
 * Clicks on the entries open an animation web view or a video stream, and handleBack closes
 * whichever is open before the page itself is left.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.state.AppGlobals;
import app.sport.flags.PlayerFeatureFlags;
import app.state2.EmptyHolder;
import app.state2.StringUtils;
import app.log.Logger;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.util.DateUtils;
import app.util.ImageLoader;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.CommonFragmentLeakStateAdapter;
import com.fenlelia.vip.common.im.entity.BaseballScore;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.TennisballScore;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.webview.MatchWebView;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.AnchorThisFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.MatchLiveChatFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.TennisMatchOutsFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.TennisMatchStatisticsFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class DetailActivityE extends BaseMatchActivity {


    private ImageView hostSideIcon;
    private TextView hostGameScoreText;
    private TextView guestGameScoreText;
    private ImageView guestSideIcon;
    private ConstraintLayout bottomLayout;
    private TextView subtitleText;
    private TextView hostNameText;
    private LinearLayout contentLayout;
    private FrameLayout animEntry;
    private FrameLayout videoEntry;
    private TextView hostNameTwoText;
    private TextView guestNameText;
    private TextView guestNameTwoText;
    private ImageView hostLogo;
    private ImageView hostLogoTwo;
    private ImageView guestLogo;
    private ImageView guestLogoTwo;
    private LinearLayout scoreLayout;
    private LinearLayout liveStatusLayout;
    private TextView statusText;
    private TextView leagueText;
    private TextView matchTimeText;
    private TextView hostScoreText;
    private TextView guestScoreText;
    /**
     * Status codes that isMatchSuspended counts as suspended. The list is empty until
     * initViewModel adds 0, 404, 42, 41 and 40, so before that only status 1 counts as suspended.
     */
    private List<Integer> statusCodes = new ArrayList<>();
    private TextView liveLabel;
    /**
     * Last score snapshot built by applyScoreUpdate. It stays null until the first scoring update,
     * and after that ensureTotalScore lets it be replaced only when the combined score grows.
     */
    private PsScore psScore = null;
    /**
     * Handles status pushes. Null events are dropped. Otherwise the status is applied first, so
     * that ensureControls and refreshScoreViews run against the updated matchItem.
     */
    private Observer<PsStatus> psStatusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus!=null){
                applyStatusUpdate(psStatus);
                ensureControls();
                refreshScoreViews();
            }
        }
    };
    /**
     * Handles score pushes in the same order as the status observer: apply, then ensureControls,
     * then refreshScoreViews. Null events are ignored.
     */
    private Observer<TennisballScore> tennisScoreObserver = new Observer<TennisballScore>() {
        @Override
        public void onChanged(TennisballScore tennisballScore) {
            if (tennisballScore!=null){
                applyScoreUpdate(tennisballScore);
                ensureControls();
                refreshScoreViews();
            }
        }
    };

    /**
     * Handles combined pushes. applyDispatchUpdate filters them by match ID before anything
     * changes, but ensureControls and refreshScoreViews still run for every non-null event.
     */
    private Observer<DispatchMatchBean> dispatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean dispatchMatchBean) {
            if (dispatchMatchBean!=null){
                applyDispatchUpdate(dispatchMatchBean);
                ensureControls();
                refreshScoreViews();
            }
        }
    };

    /**
     * Returns whether a new snapshot may be stored. With no snapshot yet it returns true and
     * changes nothing. If the stored total is below initial, it raises the total to initial and
     * returns true, so a total of 45 with initial 60 becomes 60. An equal or higher total returns
     * false, so a repeated or lower sum never replaces psScore.
     */
    private boolean ensureTotalScore(int initial) {
        if (this.psScore != null) {
            int totalScore = this.psScore.getTotalScore();
            if (totalScore < initial) {
                this.psScore.setTotalScore(initial);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Closes the top-most player layer and returns true when it handled back, with the video view
     * checked before the web view. It returns false when neither is visible, and onBackPressed
     * then lets the activity finish normally.
     */
    private boolean handleBack() {
        DensityUtils displayHelper = DensityUtils.INSTANCE;
        View v1 = this.videoView;
        if (displayHelper.isViewVisible(v1)) {

            // In landscape the first back press only leaves full screen and keeps playback going.
            // A second press then releases the player.
            if (isLandscape()) {
                setLandscape(false);
                this.videoView.stopFullScreen();
                return true;
            }
            // The player is released before the view is hidden and stopPlayback runs, and
            // stopPlayback makes the bottom and content layouts visible again.
            videoView.release();
            setVisibleOrGone(videoView,false);
            stopPlayback();
            return true;
        }
        DensityUtils displayHelper2 = DensityUtils.INSTANCE;
        View v2 = this.matchWebView;
        if (displayHelper2.isViewVisible(v2)) {
            setVisibleOrGone(matchWebView,false);
            stopPlayback();
            return true;
        }
        return false;
    }


    /**
     * Compares old and new game scores and returns [home, guest, flag]. Flag 1 means the home side
     * moved up, and its list carries the new values. Flag 2 means only the guest side moved up.
     * When both are unchanged, the old values come back with flag 1 if home is above 0, otherwise
     * flag 2 if guest is above 0, otherwise flag 0. Examples: old 15/30, new 30/30 gives
     * [30,30,1]; old 30/30, new 30/40 gives [30,40,2]; old 0/15, new 0/15 gives [0,15,2].
     */
    private List<Integer> computeScoreDiff(int oHomeScore, int nHomeScore, int oGuestScore, int nGuestScore) {
        int x = 2;
        int newHomeScore;
        int newGuestScore;
        // Both sides must be unchanged or higher for the new values to be used. A drop on either
        // side falls through to the else branch.
        if (nHomeScore >= oHomeScore && nGuestScore >= oGuestScore) {
            if (nHomeScore > oHomeScore) {
                newHomeScore = nHomeScore;
                newGuestScore = nGuestScore;
                x = 1;
            } else {
                if (nGuestScore > oGuestScore) {
                    newHomeScore = nHomeScore;
                    newGuestScore = nGuestScore;
                } else {
                    if (nHomeScore <= 0) {
                        if (nGuestScore <= 0) {
                            x = 0;
                        }
                    } else {
                        x = 1;
                    }
                    newHomeScore = oHomeScore;
                    newGuestScore = oGuestScore;
                }
            }
        } else {
            // Any decrease, for example a game reset from 40/30 to 0/0, keeps the old values and
            // returns flag 0, so the caller leaves the team scores untouched.
            newHomeScore = oHomeScore;
            newGuestScore = oGuestScore;
            x = 0;
        }
        List<Integer> datas = new ArrayList<>();
        datas.add(Integer.valueOf(newHomeScore));
        datas.add(Integer.valueOf(newGuestScore));
        datas.add(Integer.valueOf(x));
        return datas;

    }

    /**
     * Converts a game-score string to an int. Null or empty gives 0. Any text containing "A" gives
     * 50, which compares above the numeric values below 50. Any other text must be an integer, or
     * parseInt throws NumberFormatException.
     */
    private int parseGameScore(String value){
        int temp=0;
        if (!TextUtils.isEmpty(value)){
            if (value.contains("A")){
                temp=50;
            }else {
                temp = Integer.parseInt(value);

            }
        }
        return temp;
    }

    private void bindMatch(MatchItemBean item) {
        // The field is assigned before the null check, so a null item clears matchItem and binds
        // nothing.
        this.matchItem = item;
        if (item == null) {
            return;
        }
        this.focus = item.getFocus();
        setFocusState(this.focus);
        if (TextUtils.isEmpty(this.matchItem.getLeagueNick())) {
            this.leagueText.setText(this.getString(StringRes2.league_default));
        } else {
            this.setTextSafely(this.leagueText, this.matchItem.getLeagueNick());
        }
        long timePlayed = item.getTimePlayed();
        // Builds the status description from the match time, status, status code and played time.
        // The same string decides canPlayVideo and is stored back on the item for
        // refreshStatusText.
        String matchStatusStr = ConstantStatusCode.getSCString(item.getMatchTime(), item.getMatchStatus(), item.getMatchStatusCode(), (int) timePlayed, 5);
        this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(matchStatusStr);
        this.matchItem.setMatchStatusDesc(matchStatusStr);
        this.refreshStatusText();

        String matchTimeStr = DateUtils.formatMillis(item.getMatchTime(), "yyyy-MM-dd HH:mm");
        this.matchTimeText.setText(ValueUtils.nullToEmpty(matchTimeStr));
        this.marqueeTextIfLong(this.hostNameText, this.matchItem.getHostTeamName());
        this.setTextSafely(this.hostNameText, this.matchItem.getHostTeamName());
        DensityUtils.INSTANCE.dpToPx(24.0F);
        ImageLoader.displayUserAvatar(this, this.matchItem.getHostTeamLogo(), this.hostLogo);
        // XOR with true negates isEmpty, so the second host name and logo show only when a second
        // host name exists. The guest side repeats this below.
        boolean hasSecondTeam = TextUtils.isEmpty(this.matchItem.getHostTeamName2()) ^ true;
        this.setVisibleOrGone(this.hostNameTwoText, hasSecondTeam);
        this.setVisibleOrGone(this.hostLogoTwo, hasSecondTeam);
        if (hasSecondTeam) {
            this.marqueeTextIfLong(this.hostNameTwoText, this.matchItem.getHostTeamName2());
            this.setTextSafely(this.hostNameTwoText, this.matchItem.getHostTeamName2());
            ImageLoader.displayUserAvatar(this, this.matchItem.getHostTeamLogo2(), this.hostLogoTwo);
        }

        this.marqueeTextIfLong(this.guestNameText, this.matchItem.getGuestTeamName());
        this.setTextSafely(this.guestNameText, this.matchItem.getGuestTeamName());
        ImageLoader.displayUserAvatar(this, this.matchItem.getGuestTeamLogo(), this.guestLogo);
        hasSecondTeam = TextUtils.isEmpty(this.matchItem.getGuestTeamName2()) ^ true;
        this.setVisibleOrGone(this.guestNameTwoText, hasSecondTeam);
        this.setVisibleOrGone(this.guestLogoTwo, hasSecondTeam);
        if (hasSecondTeam) {
            this.marqueeTextIfLong(this.guestNameTwoText, this.matchItem.getGuestTeamName2());
            this.setTextSafely(this.guestNameTwoText, this.matchItem.getGuestTeamName2());
            ImageLoader.displayUserAvatar(this, this.matchItem.getGuestTeamLogo2(), this.guestLogoTwo);
        }

        // The score block is shown only for status codes above 0. For 0 or a negative code it
        // keeps whatever visibility it already had.
        if (this.matchItem.getMatchStatusCode() > 0) {
            this.scoreLayout.setVisibility(View.VISIBLE);
            this.setTextSafely(this.hostScoreText, String.valueOf(this.matchItem.getHostTeamScore()));
            this.setTextSafely(this.guestScoreText, String.valueOf(this.matchItem.getGuestTeamScore()));
        }

        // This hides the live status row for finished or suspended matches. The living branch
        // below can show it again if the item also reports itself as living.
        if (this.isMatchOver(item.getMatchStatusCode(), item.getMatchStatus()) || this.isMatchSuspended(item.getMatchStatusCode(), item.getMatchStatus())) {
            this.setVisibilitySafely(this.liveStatusLayout, View.INVISIBLE);
        }

        this.setTextSafely(this.guestGameScoreText, this.matchItem.getGuestGameScore());
        this.setTextSafely(this.hostGameScoreText, this.matchItem.getHostGameScore());
        // Shows the score block only when no countdown is running and the match is living or
        // finished. Otherwise setLiveViewVisible returns without changing anything.
        this.setLiveViewVisible(true);
        // Side 1 marks the host and side 2 marks the guest. Any other value hides both icons.
        if (item.isMatchLiving()) {
            if (item.getSide() == 1) {
                this.setVisibilitySafely(this.hostSideIcon, View.VISIBLE);
                this.setVisibilitySafely(this.guestSideIcon, View.INVISIBLE);
            } else if (item.getSide() == 2) {
                this.setVisibilitySafely(this.hostSideIcon, View.INVISIBLE);
                this.setVisibilitySafely(this.guestSideIcon, View.VISIBLE);
            } else {
                this.setVisibilitySafely(this.hostSideIcon, View.INVISIBLE);
                this.setVisibilitySafely(this.guestSideIcon, View.INVISIBLE);
            }

            this.setVisibilitySafely(this.liveLabel, View.VISIBLE);
            this.setVisibilitySafely(this.liveStatusLayout, View.VISIBLE);
        }

        // Each entry needs both the feature flag and the match's own availability.
        // updateEntryVisibility then also drops video for any status above 2.
        boolean showAnim = PlayerFeatureFlags.isAnimLiveEnabled() && this.matchItem.isHasAnimLive();
        boolean showVideo = PlayerFeatureFlags.isVideoLiveEnabled(this.matchItem.leagueId) && this.matchItem.isHasVideoLive();
        this.updateEntryVisibility(showAnim, showVideo);
        Logger.debugTagged("直播地址:", "flv格式:" + item.getLiveFlvUrl() + "===\n  M3u8格式:" + item.getLiveM3u8Url());
        this.refreshStatusText();
        // The outer suspended test adds nothing by itself, because only an unstarted match reaches
        // the countdown logic. A suspended match that has started is left as it is.
        if (this.matchItem.isMatchUnStarted() || this.isMatchSuspended(item.getMatchStatusCode(), item.getMatchStatus())) {
            if (this.matchItem.isMatchUnStarted()) {
                long timeUntilStart = this.matchItem.getMatchTime() - java.lang.System.currentTimeMillis();
                // Count down only when the match starts within the next 24 hours
                if (timeUntilStart > 0L && timeUntilStart < 86400000L) {
                    this.startCountdown(this.matchItem.getMatchTime());
                } else {
                    this.setLiveViewVisible(false);
                }
            }
        }

        // For a living match the fresh status description replaces the text refreshStatusText put
        // in place.
        if (this.matchItem.isMatchLiving()) {
            if (!TextUtils.isEmpty(this.matchItem.getMatchStatusDesc())) {
                this.setStatusText(this.matchItem.getMatchStatusDesc());
            }
        }

    }

    /**
     * Counts a match as over for status codes 100 or 43, or for status 3. applyStatusUpdate checks
     * this before the suspended test, so a push that matches both is treated as over.
     */
    private boolean isMatchOver(int statusCode, int status) {
        return statusCode == 100 || status == 3 || statusCode == 43;
    }

    /**
     * Returns true only for a loaded match that is living or finished. setLiveViewVisible uses it
     * to keep the score block hidden before kickoff.
     */
    private boolean isMatchActive() {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished());
    }

    /**
     * Returns true for status 1 or for any code in statusCodes. The result depends on
     * initViewModel having filled that list.
     */
    private boolean isMatchSuspended(int statusCode, int status) {
        return status == 1 || statusCodes.contains(statusCode);
    }

    /**
     * Applies a score push only when matchItem is set, no countdown is running and the reply's
     * match ID equals matchItem's. It compares parsed game scores, stores the accepted values as
     * team scores, and may record a new psScore. It then copies game scores, side and current
     * disks from the reply and redraws the status, side icons and score texts.
     */
    private void applyScoreUpdate(TennisballScore reply) {
        MatchItemBean item = matchItem;
        if (item != null) {
            if (!countdownRunningFlag) {
                if (item.getMatchId() == reply.getMatchId()) {
                    // The arguments alternate old and new: stored host, reply host, stored guest,
                    // reply guest. This order matches the parameters of computeScoreDiff.
                    List<Integer> list = computeScoreDiff(parseGameScore(matchItem.getHostGameScore()), parseGameScore(reply.getHostGameScore()), parseGameScore(matchItem.getGuestGameScore()),parseGameScore(reply.getGuestGameScore()));
                    int scoreChange = list.get(2);
                    // Flag 0 (a drop, or no points on either side) leaves the stored team scores
                    // as they were.
                    if (scoreChange > 0) {
                        matchItem.setHostTeamScore(list.get(0));
                        matchItem.setGuestTeamScore(list.get(1));
                        // No snapshot is recorded once the status is 3 or the code is 100.
                        // Otherwise ensureTotalScore lets the snapshot change only when the summed
                        // score has grown.
                        if (matchItem.getMatchStatus()!=3&&matchItem.getMatchStatusCode() != 100) {
                            boolean totalChanged = this.ensureTotalScore(list.get(0) + list.get(1));
                            if (totalChanged) {
                                PsScore tempPsScore;
                                // The two branches differ only in the fourth argument, which is
                                // true when the home side scored (flag 1). The guest value is
                                // passed before the host value in both.
                                if (scoreChange== 1){
                                    tempPsScore= new PsScore(list.get(1), list.get(0), matchItem.getMatchId(), true, (list.get(0) + list.get(1)));
                                }else {
                                    tempPsScore= new PsScore(list.get(1), list.get(0), matchItem.getMatchId(), false, (list.get(0) + list.get(1)));
                                }
                                psScore = tempPsScore;
                            }
                        }
                    }
                    // Calls setLiveViewVisible(true) before the game-score fields are overwritten.
                    // Nothing happens while a countdown runs or the match is inactive.
                    onScoreChanged(reply);
                    this.matchItem.setGuestGameScore(reply.getGuestGameScore());
                    this.matchItem.setHostGameScore(reply.getHostGameScore());
                    this.matchItem.setSide(reply.getSide());
                    this.matchItem.setGuestCurrentDisk(String.valueOf(reply.getGuestCurrentDisk()));
                    this.matchItem.setHostCurrentDisk(String.valueOf(reply.getHostCurrentDisk()));
                    this.setTextSafely(this.guestGameScoreText, reply.getGuestGameScore());
                    this.setTextSafely(this.hostGameScoreText, reply.getHostGameScore());
                    long playTime = this.matchItem.getTimePlayed();
                    String statusDesc = ConstantStatusCode.getSCString(this.matchItem.getMatchTime(), this.matchItem.getMatchStatus(), this.matchItem.getMatchStatusCode(), (int) playTime, 5);
                    this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(statusDesc);
                    this.matchItem.setMatchStatusDesc(statusDesc);
                    this.refreshStatusText();
                    // A side of 1 or 2 forces the live row and label visible. Any other side shows
                    // them only while the item reports itself as living.
                    if (reply.getSide() == 1) {
                        this.setVisibilitySafely(this.liveStatusLayout, View.VISIBLE);
                        this.setVisibilitySafely(this.hostSideIcon, View.VISIBLE);
                        this.setVisibilitySafely(this.guestSideIcon, View.INVISIBLE);
                        this.setVisibilitySafely(this.liveLabel, View.VISIBLE);
                    } else if (reply.getSide() != 2) {
                        this.setVisibilitySafely(this.hostSideIcon, View.INVISIBLE);
                        this.setVisibilitySafely(this.guestSideIcon, View.INVISIBLE);
                        if (this.matchItem.isMatchLiving()) {
                            this.setVisibilitySafely(this.liveLabel, View.VISIBLE);
                            this.setVisibilitySafely(this.liveStatusLayout, View.VISIBLE);
                        } else {
                            this.setVisibilitySafely(this.liveLabel,View.INVISIBLE);
                            this.setVisibilitySafely(this.liveStatusLayout,View.INVISIBLE);
                        }
                    } else {
                        this.setVisibilitySafely(this.liveStatusLayout, View.VISIBLE);
                        this.setVisibilitySafely(this.hostSideIcon, View.INVISIBLE);
                        this.setVisibilitySafely(this.guestSideIcon, View.VISIBLE);
                        this.setVisibilitySafely(this.liveLabel, View.VISIBLE);
                    }

                    // The check reads the stored host score, but the texts come from the reply's
                    // own team scores and not from the game-derived values stored above.
                    Integer hostTeamScore = this.matchItem.getHostTeamScore();
                    if (hostTeamScore != null) {
                        this.scoreLayout.setVisibility(View.VISIBLE);
                        this.setTextSafely(this.hostScoreText, "" + reply.getHostTeamScore());
                        this.setTextSafely(this.guestScoreText, "" + reply.getGuestTeamScore());
                    }

                    // Status code 100 or a finished item hides the live row last, so it wins over
                    // the side branches above.
                    if (reply.getStatusCode() == 100 || this.matchItem.isMatchFinished()) {
                        this.setVisibilitySafely(this.liveStatusLayout, View.INVISIBLE);
                        return;
                    }
                }

            }
        }

    }

    /**
     * Pushes for other matches are ignored. The status part is applied before the score part, so
     * applyScoreUpdate reads the fresh status when it picks the description and checks
     * isMatchFinished. Passing a BaseballScore where a TennisballScore is expected requires it to
     * be a subtype.
     */
    private void applyDispatchUpdate(DispatchMatchBean dispatchMatchBean) {
        if (dispatchMatchBean.getMatchId() == matchId) {
            applyStatusUpdate(new PsStatus(dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(),
                    dispatchMatchBean.getMatchStatus(), dispatchMatchBean.getMatchStatusCode(),
                    dispatchMatchBean.getMatchStatusDesc(), dispatchMatchBean.getTimePlayed()));
            applyScoreUpdate(new BaseballScore(dispatchMatchBean.getHostTeamScore(), dispatchMatchBean.getGuestTeamScore(),
                    dispatchMatchBean.getHostCurrentDisk(), dispatchMatchBean.getGuestCurrentDisk(),
                    dispatchMatchBean.getHostGameScore(), dispatchMatchBean.getGuestGameScore()
                    , dispatchMatchBean.getMatchId(), dispatchMatchBean.getSide(), dispatchMatchBean.getMatchStatusCode()));
        }
    }

    /**
     * Does nothing while a countdown runs. Showing needs an active match, and then the status text
     * is hidden and the scores are shown. Hiding does the reverse and also hides the live status
     * row.
     */
    private void setLiveViewVisible(boolean show) {
        if (countdownRunningFlag) {
            return;
        }
        if (show) {
            if (!this.isMatchActive()) {
                return;
            }
            this.statusText.setVisibility(View.GONE);
            this.scoreLayout.setVisibility(View.VISIBLE);

        } else {
            this.statusText.setVisibility(View.VISIBLE);
            this.scoreLayout.setVisibility(View.INVISIBLE);
            this.liveStatusLayout.setVisibility(View.INVISIBLE);

        }
    }

    private void onScoreChanged(TennisballScore reply) {
        this.setLiveViewVisible(true);
    }

    /**
     * Applies a status push only for this page's matchId and a loaded match. It maps the code to a
     * status, stores the code and played time, rebuilds the description and canPlayVideo, then
     * picks one of three layouts: over, suspended or running.
     */
    private void applyStatusUpdate(PsStatus psStatus) {
        if (psStatus.getMatchId() == matchId) {
            MatchItemBean item = matchItem;
            if (item != null) {
                this.matchItem.setMatchStatus(ConstantStatusCode.getMatchStatus(psStatus.getStatusCode()));
                this.matchItem.setMatchStatusCode(psStatus.getStatusCode());
                this.matchItem.setTimePlayed(psStatus.getTimePlayed());
                String statusDesc = ConstantStatusCode.getSCString(this.matchItem.getMatchTime(), this.matchItem.getMatchStatus(), this.matchItem.getMatchStatusCode(), 0, 5);
                this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(statusDesc);
                this.matchItem.setMatchStatusDesc(statusDesc);
                this.refreshStatusText();
                // Over shows the scores but hides the live row. Suspended shows the status text
                // instead of the scores. Any other status shows both the scores and the live row.
                if (this.isMatchOver(psStatus.getStatusCode(), psStatus.getStatus())) {
                    this.setLiveViewVisible(true);
                    this.setVisibilitySafely(this.liveStatusLayout, View.INVISIBLE);
                } else if (this.isMatchSuspended(psStatus.getStatusCode(), psStatus.getStatus())) {
                    this.setLiveViewVisible(false);
                    this.liveStatusLayout.setVisibility(View.INVISIBLE);
                } else {
                    this.setLiveViewVisible(true);
                    this.setVisibleOrGone(this.liveStatusLayout, true);
                }

            }
        }
    }


    /**
     * Titles and fragments are added in pairs, so each title's index matches its fragment. The
     * outs, chat and anchor tabs depend on flags, in that order. The statistics tab is always
     * present and always last.
     */
    @Override
    protected void setupTabs() {
        // Clears the titles before creating the adapter, which shares this list, so a second call
        // does not duplicate tabs.
        tabTitles.clear();
        pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);
        if (PlayerFeatureFlags.isOutsTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_outs));
            pagerAdapter.addFragment(TennisMatchOutsFragment.newInstance(matchItem));
        }
        if (PlayerFeatureFlags.isChatEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_chat));
            pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchIdValue()), roomParams));
        }
        if (PlayerFeatureFlags.isAnchorEnabled()) {
            tabTitles.add("直播");
            pagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchIdValue(), ""));
        }
        tabTitles.add(ResourceUtils.getString(StringRes2.tab_statistics));
        pagerAdapter.addFragment(TennisMatchStatisticsFragment.newInstance(matchItem));
    }

    @Override
    protected void initData() {
        super.initData();
        // ScoreNotifier pops this match's score events only while its page is the one showing.
        app.match.score.TennisScoreManager.getInstance().matchId = matchId;
        // Both entries route their clicks to onViewClick through this activity's listener.
        animEntry.setOnClickListener(this);
        videoEntry.setOnClickListener(this);
    }

    @Override
    protected boolean shouldShowFlicker() {
        return false;
    }

    /**
     * The suspended codes are added before the detail observer is registered, so bindMatch already
     * sees them when the detail arrives.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        statusCodes.add(0);
        statusCodes.add(404);
        statusCodes.add(42);
        statusCodes.add(41);
        statusCodes.add(40);
        // Success replaces matchItem and rebuilds the page through initPageData. Failure goes to
        // showLoadError with the code and message.
        detailVm.getMatchDetail().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int code, String msg) {
                showLoadError(code, msg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                matchItem = data;
                initPageData();
            }
        });
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();

        // 5 is the same value getSportType returns and every getSCString call here passes.
        RoomMessageParser.setCachedTypes(5, matchId);
        // The observers are bound to this activity's lifecycle, so pushes are delivered only while
        // it is active.
        LiveEventBus.get("status_tennisball_single", PsStatus.class)
                .observe(this, psStatusObserver);
        LiveEventBus.get("score_tennisball_single", TennisballScore.class)
                .observe(this, tennisScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchObserver);

    }

    /**
     * Blocks watching for any status above 3 or equal to 1, each with its own toast. Statuses 0, 2
     * and 3 are allowed. It requires a non-null matchItem.
     */
    protected boolean checkCanWatch() {
        if (matchItem.getMatchStatus() > 3) {
            showLongToast(getString(StringRes2.tip_match_unavailable));
            return false;
        } else {
            if (matchItem.getMatchStatus() == 1) {
                showLongToast(getString(StringRes2.tip_match_not_started));
                return false;
            }

        }
        return true;
    }

    @Override
    protected void loadPreloadedMatch() {
        // Only starts the request. The result reaches the page through the observer set up in
        // initViewModel.
        detailVm.loadMatchDetail(matchId);
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Runs after super.findViews and before this class looks up its own views.
        bindScoreViews();
        this.playerContainer = this.findViewDirect(IdRes2.player_container);
        this.webContainer = this.findViewDirect(IdRes2.web_container);
        this.statusText = this.findViewDirect(IdRes2.tv_match_status);
        this.bottomLayout = this.findViewDirect(IdRes2.bottom_layout);
        this.subtitleText = this.findViewDirect(IdRes2.tv_subtitle);
        this.hostNameText = this.findViewDirect(IdRes2.tv_host_name);
        this.hostNameTwoText = this.findViewDirect(IdRes2.tv_host_name_two);
        this.guestNameText = this.findViewDirect(IdRes2.tv_guest_name);
        this.guestNameTwoText = this.findViewDirect(IdRes2.tv_guest_name_two);
        this.hostLogo = this.findViewDirect(IdRes2.iv_host_logo);
        this.hostLogoTwo = this.findViewDirect(IdRes2.iv_host_logo_two);
        this.guestLogo = this.findViewDirect(IdRes2.iv_guest_logo);
        this.guestLogoTwo = this.findViewDirect(IdRes2.iv_guest_logo_two);
        this.scoreLayout = this.findViewDirect(IdRes2.ll_score);
        this.liveStatusLayout = this.findViewDirect(IdRes2.ll_live_status);
        this.contentLayout = this.findViewDirect(IdRes2.ll_content);
        this.animEntry = this.findViewDirect(IdRes2.fl_anim_entry);
        this.videoEntry = this.findViewDirect(IdRes2.fl_video_entry);
        this.leagueText = this.findViewDirect(IdRes2.tv_league);
        this.matchTimeText = this.findViewDirect(IdRes2.tv_match_time);
        this.hostScoreText = this.findViewDirect(IdRes2.tv_host_score);
        this.guestScoreText = this.findViewDirect(IdRes2.tv_guest_score);
        this.liveLabel = this.findViewDirect(IdRes2.tv_live_label);
        this.hostGameScoreText = this.findViewDirect(IdRes2.tv_host_game_score);
        this.guestGameScoreText = this.findViewDirect(IdRes2.tv_guest_game_score);
        this.hostSideIcon = this.findViewDirect(IdRes2.iv_host_side);
        this.guestSideIcon = this.findViewDirect(IdRes2.iv_guest_side);
        // The hidden view is looked up just to be set to GONE. No field keeps it.
        this.findViewDirect(IdRes2.hidden_view).setVisibility(View.GONE);
    }

    @Override
    protected void initPageData() {
        super.initPageData();
        try {
            // Any exception from binding or refreshOnResume is printed and swallowed, so a failure
            // can leave the header partly filled while the screen stays open.
            bindMatch(matchItem);
            refreshOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLogoResId() {
        return DrawableIds2.ic_tennis_logo;
    }

    /**
     * The animation entry opens a new MatchWebView in the web container. It offers a choice dialog
     * only when both animation URLs are non-empty, and otherwise loads whichever one is present,
     * preferring getAnimUrl. The video entry picks a stream by the number of sources and by which
     * source is present.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == IdRes2.fl_anim_entry) {
            if (!checkCanWatch()) {
                return;
            }

            webContainer.setVisibility(View.VISIBLE);
            // A fresh web view is created on every click and attached to the container. getWebView
            // and handleBack then work with this newest one.
            matchWebView = new MatchWebView(AppGlobals.getContext());
            attachView(webContainer, (View) this.matchWebView);
            if (!StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") && !StringUtils.orEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
                showAnimDialog();
            } else {
                // With both URLs empty, the oblique URL is passed as it stands.
                showAnimWeb(StringUtils.orEmpty(matchItem.getAnimUrl()).equals("") ? matchItem.getObliqueAnimUrl() : matchItem.getAnimUrl(), matchItem.is45AnimUrl());
            }
            setFlowReporting(true);

        } else if (v.getId() == IdRes2.fl_video_entry) {

            if (!checkCanWatch()) {
                return;
            }

            if (checkLiveAvailable(matchItem)) {
                // More than one source goes to the definition switcher. With exactly one,
                // whichOneVideoSource picks 0 for the live stream, or 1 for a vid-based URL
                // request that needs a non-empty vid. Any other result shows the no-source toast.
                if (matchItem.getVideoSources() > 1) {
                    switchDefinition(false);

                } else {
                    int source = matchItem.whichOneVideoSource();
                    if (source == 0) {
                        this.videoType = 0;
                        loadLiveStream();
                    } else if (source == 1) {
                        this.videoType = 1;
                        if (!TextUtils.isEmpty(matchItem.getVid())) {
                            detailVm.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                        } else {
                            showLongToast(ResourceUtils.getString(StringRes2.tip_no_video_source));

                        }
                    } else {
                        showLongToast(ResourceUtils.getString(StringRes2.tip_no_video_source));
                    }
                }
            }

        }


    }

    @Override
    public void onBackPressed() {
        if (handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public View getOverlayView() {
        return bottomLayout;
    }

    @Override
    protected DKVideoView getVideoView() {
        return videoView;
    }

    /**
     * The holder is looked up again on every call, not cached.
     */
    @Override
    protected RelativeLayout getVideoHolder() {
        return findViewById(IdRes2.video_holder);
    }

    @Override
    protected MatchWebView getWebView() {
        return matchWebView;
    }

    @Override
    protected String getHostTeamFullName() {
        if (matchItem != null) {
            return matchItem.getHostTeamFullName();
        }
        return super.getHostTeamFullName();
    }

    @Override
    protected String getGuestTeamFullName() {
        if (matchItem != null) {
            return matchItem.getGuestTeamFullName();
        }
        return super.getGuestTeamFullName();
    }

    @Override
    protected int getHeaderLayoutId() {
        return LayoutRes2.layout_tennis_header;
    }

    @Override
    public View getPipView() {
        return contentLayout;
    }

    /**
     * Undoes showDefaultBackground: after playback stops, the bottom bar and entry row are shown
     * again.
     */
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the bottom bar and entry row. stopPlayback shows them again.
     */
    @Override
    protected void showDefaultBackground() {
        super.showDefaultBackground();
        this.bottomLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.GONE);
    }

    /**
     * For a living or finished match it returns the host score text currently on screen, which can
     * be empty if no score was set. Otherwise it falls back to the parent's text.
     * getDefaultRightText does the same for the guest.
     */
    @Override
    protected String getDefaultLeftText() {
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
     * The parameters shadow the fields: this.animEntry and this.videoEntry are the views, while
     * the plain names are the requested flags.
     */
    protected void updateEntryVisibility(boolean animEntry, boolean videoEntry) {
        setVisibleOrGone(this.animEntry, animEntry);
        boolean showVideo = videoEntry;
        if (this.matchItem != null) {
            // Video is forced off for any status above 2, whatever the caller asked for. A null
            // matchItem keeps the requested value.
            if (this.matchItem.getMatchStatus() > 2) {
                showVideo = false;
            } else {
                showVideo = videoEntry;
            }
        }

        setVisibleOrGone(this.videoEntry, showVideo);
        // The divider shows only when both entries are visible, and the content row shows when at
        // least one is.
        setVisibleOrGone(this.findViewDirect(IdRes2.entry_divider),(animEntry && showVideo));
        setVisibleOrGone(this.contentLayout, (animEntry || showVideo));

    }

    /**
     * Always returns 5. The EmptyHolder read has no effect on the result.
     */
    @Override
    public int getSportType() {
        EmptyHolder.EmptyState companion = EmptyHolder.settings;
        return 5;
    }
}
