/*
 * Abstract detail screen for one esports match: a collapsible header with teams, score, countdown
 * or status, a vote bar, tabbed pages that subclasses supply, and an optional live video or
 * animation web view that can move into a floating window when the screen is left. onPreInit reads
 * the match id from the intent, or from MatchLiveParams when none is given. onAfterInit then
 * builds the view models and LiveRoomParams from that id, so it must run first, before initEvents,
 * onBeforeLoad and initViewModel, which all use commonMatchVM. Fetched MatchInfo flows through the
 * matchInfoLive observer, which merges it into one shared matchInfo, builds tabs on a full load
 * and rebinds the header and status. Play state is carried by videoView, webView, videoMode,
 * webVisible, selectedSourceIndex and twitchUrl, which onPause and onResume use to hand playback
 * to and from the floating window.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import router.Router;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchLiveControlView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.dueeeke.videocontroller.component.match.MatchWatermarkView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.base.manager.PCLiveAnimationFragment;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.data.MatchSurvey;
import com.fenlelia.vip.baselib.utils.DisplayHelper;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.cast.engine.DeviceListDialog;
import com.fenlelia.vip.cast.engine.DlnaController;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.data.bean.TwitchBean;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.VideoPlayManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.manager.levitation.LivePIPViewMatch;
import com.fenlelia.vip.common.manager.levitation.OverlayPermissionManager;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionStore;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.common.webview.MatchWebView;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.common.widget.dialog.VideoDialog;
import com.fenlelia.vip.common.widget.dialog.VideoTwitchDialog;
import com.fenlelia.vip.hxty3.base.BaseESportsActivity;
import com.fenlelia.vip.hxty3.model.MatchStatus;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;
import com.fenlelia.vip.hxty3.ui.dialog.MatchListActivity;
import com.fenlelia.vip.hxty3.vm.MatchListVM;
import com.fenlelia.vip.hxty3.widget.MatchExtHeaderLayout;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.launcher.entity.MatchLiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.state.AppGlobals;

import toast.ToastUtils;

import app.common2.CountdownTimer;
import app.common2.FieldCopier;
import app.common2.ScreenUtils;
import app.common2.SharedCounter;
import app.common2.TextFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import provider.ReportService;

import app.res2.ColorRes2;
import res.ConfigResponse;
import app.res2.DrawableIds;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import res.ViewIds;

import app.support2.ScreenUtil;

import app.util.DateUtils;
import app.util.DebouncedClickListener;
import app.util.ErrorMessages;
import app.util.JsonUtil;
import app.util.LoginNavigator;
import app.util.MmkvUtils;

import codec.StringDecoder;

import app.sportpush.PushAnimManager;

import app.livedata.LiveDataResult;

import app.norlalio.FloatWindowManager;

import app.suspension.SuspensionWindowManager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.drawable.MatchResources;

public abstract class MatchDetailESportsActivity extends BaseESportsActivity {
    /**
     * Set only in onPreInit when the intent carries no match id string; if present, the match info
     * observer uses its play type to auto-start video (1) or animation (2) 500 ms after a load.
     */
    MatchLiveParams liveParams;

    /**
     * Built in onAfterInit from the match id, this instance's hash code and a random user id;
     * passed to PCLiveAnimationFragment and used by bindMatchHeader to derive roomKey.
     */
    protected LiveRoomParams liveRoomParams;
    /**
     * Key for the floating window: liveRoomParams' match id concatenated with its room record id,
     * recomputed on every header bind.
     */
    private String roomKey;

    /**
     * Created lazily in playLiveVideo on the application context; the same instance is reattached
     * to videoContainer on each play and handed to the floating window in onPause.
     */
    protected DKVideoView videoView;
    protected FrameLayout videoContainer;
    /**
     * Found in findViews, but onResume swaps in a fresh MatchWebView after returning from the
     * floating window, so code must not keep its own reference to the old one.
     */
    private MatchWebView webView;
    /**
     * Built once by setupVideoPlayer; onPause replaces the view's controller with a PIP
     * controller, and onResume clears it so setupVideoPlayer reattaches this one.
     */
    private StandardVideoController videoController;
    private MatchLiveControlView liveControlView;
    private MatchTitleView titleView;

    private Toolbar toolbar;
    private ConstraintLayout contentLayout;
    private FrameLayout webContainer;
    private FrameLayout headerContainer;

    /**
     * Height given to the pager only while page defaultPageIndex is shown, equal to contentHeight
     * minus scrollOffset; e.g. 1400 minus an offset of -400 gives 1800, so it grows as the header
     * collapses.
     */
    private int pagerHeight = 0;

    /**
     * Window content height minus the app bar height, measured after layout by
     * measureHeaderHeight; 0 until that first measurement.
     */
    private int contentHeight = 0;

    /**
     * Index of the last selected page; posted on the event bus when paging settles and compared
     * with defaultPageIndex to decide pager height.
     */
    private int currentPage = 0;
    /**
     * Page whose height follows the collapsing header; setupTabs resets it to 1 on each rebuild.
     */
    private int defaultPageIndex = 1;

    /**
     * Last AppBarLayout vertical offset: 0 when expanded, negative as the header collapses.
     */
    private int scrollOffset = 0;

    /**
     * Filled by the subclass in createPageList; setupTabs only builds the pager when both lists
     * are non-empty and of equal size.
     */
    protected final List<String> pageTitles = new ArrayList<>();
    protected final List<Fragment> pageFragments = new ArrayList<>();

    /**
     * First non-null fetched info is stored as is; later results are copied field by field into
     * this same object, so any holder of the reference sees the update.
     */
    private MatchInfo matchInfo;
    private String matchId;
    private PlaceholderView placeholderView;

    /**
     * Set in onPause when the video is handed to the floating window; ResetTask skips stopping
     * playback while it is true.
     */
    boolean pipEntered;
    /**
     * True while the animation web view is showing in place of the header; cleared by
     * stopVideoPlayback, back handling and playLiveVideo.
     */
    private boolean webVisible = false;

    /**
     * -1 means no source chosen; 0, 1 and 2 pick push URL 1, 2 or 3 in setupVideoPlayer, and 0
     * also forces the Ijk player factory.
     */
    protected int selectedSourceIndex = -1;

    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;

    private ImageView backButton;
    private ImageView headerIcon;
    private TextView leagueText, matchInfoText;
    private ImageView hostLogoView, awayLogoView;
    private TextView hostNameText, awayNameText;
    private TextView hostScoreText, awayScoreText;

    private TextView statusText, dayCountText;
    private TextView countdownText;
    private View dayUnitLeft, dayUnitRight;

    private LinearLayout liveLayout, animationLayout, liveEntryLayout;
    private View liveDivider;
    private MatchExtHeaderLayout extHeaderLayout;

    protected TextView homePercentText, awayPercentText;
    protected ProgressBar possessionBar;

    private ImageView collapsedHostLogo, collapsedAwayLogo;
    private TextView collapsedHostScoreText, collapsedAwayScoreText;
    private TextView collapsedStatusText;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private ImageView followButton;
    private ImageView reportButton;
    private View hiddenView;

    private CommonMatchVM commonMatchVM;

    private MatchListVM matchListVM;

    private ReportService reportService;

    private MatchSurvey matchSurvey;
    /**
     * Chosen stream URL from the twitch list; empty until setupVideoPlayer picks a default or the
     * user picks a resolution.
     */
    private String twitchUrl = "";
    /**
     * True after playLiveVideo and false after an animation starts; onResume only restarts the
     * video when it is true.
     */
    private boolean videoMode = false;

    /**
     * Created on the activity's main thread, so posted runnables run on the UI thread; onDestroy
     * removes refreshRunnable from it.
     */
    private final Handler handler = new Handler();

    /**
     * Other matches of the same league, kept both parsed and as JSON; the JSON form is what
     * openLeagueList hands to MatchListActivity.
     */
    private List<MatchItem> matchItems;
    private String matchListJson;

    /**
     * Info last bound by bindMatchHeader; isPlayingVideo checks playability against it and
     * openLeagueList passes it on.
     */
    private MatchInfo displayedMatchInfo;
    /**
     * 0 means not yet generated; see getRandomUserId.
     */
    private int randomUserId;

    private String animationUrl;
    private String matchSource;
    /**
     * URL last handed to videoView; the cast button refuses to open the device list while it is
     * empty.
     */
    private String currentPushUrl;

    /**
     * Posted 30 s after a finished match starts playing; when it runs it stops playback only if
     * the activity is alive and the match status equals the MATCHING code at that moment.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!isFinishing() && matchInfo != null && matchInfo.getStatus() == MatchStatus.MATCHING.code) {
                    stopVideoPlayback();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each tick and the finish re-render from matchInfo against the current clock, so the display
     * is computed fresh rather than from the timer's own remaining value.
     */
    private final CountdownTimer countdownTimer = new CountdownTimer() {
        @Override
        protected void onFinish() {
            super.onFinish();
            updateCountdown(matchInfo);
        }

        @Override
        protected void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            updateCountdown(matchInfo);
        }
    };

    /**
     * Away-side vote: logged-out users go to login; any status other than 1 shows that status's
     * toast; a highlighted survey shows a toast instead of voting; otherwise sends vote 2 and
     * waits for intLive. A null matchInfo falls through to the vote branch.
     */
    private void onSecondActionClick(View view) {
        if (UserSession.isLoggedIn()) {
            if (matchInfo != null && matchInfo.getStatus() != 1) {
                showStatusToast(matchInfo.getStatus());
            } else {
                if (isSurveyHighlight()) {
                    ToastUtils.showText(StringDecoder.decode("", ""));
                    return;
                }
                showLoadingWithText(StringDecoder.decode("", ""));
                commonMatchVM.requestInt(String.valueOf(matchId), 2);
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }
    }

    private void onLeagueClick(View view) {
        openLeagueList();
    }

    private void onLeagueIconClick(View view) {
        openLeagueList();
    }

    /**
     * Receives league matches as JSON from the event bus, replacing both forms of the list and
     * showing the closed-arrow icon.
     */
    private void setMatchList(String value) {
        matchListJson = value;
        matchItems = JsonUtil.parseList(value, MatchItem.class);
        leagueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_league_closed, 0);
    }

    /**
     * Stores the picked URL and label, then setupVideoPlayer restarts playback because the URL no
     * longer matches the one playing.
     */
    private void onTwitchUrlSelected(List twitchList, int index) {
        twitchUrl = ((TwitchBean) twitchList.get(index)).url;
        liveControlView.setDefinitionTxt(((TwitchBean) twitchList.get(index)).resolution);
        setupVideoPlayer();
    }

    /**
     * Each option sets the source index before playLiveVideo, since setupVideoPlayer reads it to
     * pick the push URL.
     */
    private void onOptionOneSelected(VideoDialog dialog) {
        selectedSourceIndex = 0;
        playLiveVideo();
        dialog.dismiss();
    }

    private void onOptionTwoSelected(VideoDialog dialog) {
        selectedSourceIndex = 1;
        playLiveVideo();
        dialog.dismiss();
    }

    private void onOptionThreeSelected(VideoDialog dialog) {
        selectedSourceIndex = 2;
        playLiveVideo();
        dialog.dismiss();
    }

    private static void dismissDialog(VideoDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Logged-out users are routed with request code 3000; hasFollow 0 follows, any other value
     * unfollows. The button state changes only when followMatchLive or unfollowMatchLive reports
     * success.
     */
    private void requestFollowToggle() {
        if (!UserSession.isLoggedIn()) {
            Router.getInstance().build(StringDecoder.decode("", "")).navigation(getSelf(), 3000);
            return;
        }
        if (matchInfo.getHasFollow() == 0) {
            commonMatchVM.followMatch(matchInfo.getMatchType(), matchId);
        } else {
            commonMatchVM.unfollowMatch(matchInfo.getMatchType(), matchId);
        }
    }

    @Override
    public int getLayoutId() {
            return LayoutIds.activity_match_detail_esports;
    }

    /**
     * Registers two bus listeners, one that refreshes the match and one that closes the screen,
     * and after a successful vote re-requests the survey so the bar shows the new percentages.
     */
    @Override
    protected void initEvents() {
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                .observe(this, this::onRefreshEvent);

        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                .observe(this, this::onExitEvent);
        commonMatchVM.intLive.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                dismissLoading();
                commonMatchVM.requestMatchSurvey(String.valueOf(matchId));
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                showLongToast(msg);
            }
        });

    }

    /**
     * Wires all click and scroll listeners; the placeholder's retry re-runs initViewModel to fetch
     * again.
     */
    @Override
    protected void initData2() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViewModel();
            }
        });
        backButton.setOnClickListener(this::onBackButtonClick);
        followButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (matchInfo == null) {
                    return;
                }
                requestFollowToggle();
            }
        });
        animationLayout.setOnClickListener(this::onAnimationClick);
        liveLayout.setOnClickListener(this::onLiveClick);
        reportButton.setOnClickListener(this::onReportClick);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction; e.g. offset -150 over a range of 300 gives 0.5, so league
                // text is at 0.5 opacity and the collapsed score views at 0.25, jumping to 1 only
                // when fully collapsed.
                float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                leagueText.setAlpha(1.0F - alpha);
                matchInfoText.setAlpha(1.0F - alpha);
                if (alpha != 1.0F) {
                    collapsedHostLogo.setAlpha(alpha / 2.0F);
                    collapsedHostScoreText.setAlpha(alpha / 2.0F);
                    collapsedStatusText.setAlpha(alpha / 2.0F);
                    collapsedAwayLogo.setAlpha(alpha / 2.0F);
                    collapsedAwayScoreText.setAlpha(alpha / 2.0F);
                } else {
                    collapsedHostLogo.setAlpha(1.0F);
                    collapsedHostScoreText.setAlpha(1.0F);
                    collapsedStatusText.setAlpha(1.0F);
                    collapsedAwayLogo.setAlpha(1.0F);
                    collapsedAwayScoreText.setAlpha(1.0F);
                }

                // Pager height depends on the offset, so it is recomputed on every scroll step.
                scrollOffset = verticalOffset;
                updatePagerHeight();
            }
        });

        homePercentText.setOnClickListener(this::onFirstActionClick);
        awayPercentText.setOnClickListener(this::onSecondActionClick);

        leagueText.setOnClickListener(this::onLeagueClick);
        matchInfoText.setOnClickListener(this::onLeagueIconClick);

        // Another screen posts the league match list as JSON on this key.
        LiveEventBus
                .get(StringDecoder.decode("", ""), String.class)
                .observe(this, this::setMatchList);
    }

    /**
     * Opens only when a list exists and the header is fully expanded (league text alpha exactly
     * 1), so taps on faded text are ignored; the JSON is re-parsed to reject an empty list.
     */
    private void openLeagueList() {
        if (TextUtils.isEmpty(matchListJson) || leagueText.getAlpha() != 1.0F) {
            return;
        }
        List<MatchItem> items = JsonUtil.parseList(
                matchListJson,
                MatchItem.class
        );
        if (items.isEmpty()) {
            return;
        }

        leagueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_league_open, 0);

        Intent intent = new Intent(this, MatchListActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), displayedMatchInfo);
        intent.putExtra(StringDecoder.decode("", ""), matchListJson);
        startActivity(intent);
    }



    private void updateLiveVisibility(boolean hasValidLiveUrl) {
    }


    /**
     * Besides filling names, logos and time, asks matchListVM for this league's matches; the
     * result arrives in the matchItemsLive observer. A match time of 0 gives an empty time, and
     * the bo value is appended after a separator only when non-empty.
     */
    private void bindMatchHeader(MatchInfo info) {
        if (info == null) {
            return;
        }
        matchListVM.loadDefaultMatches(getMatchEnum().code, info.getLeagueId());
        displayedMatchInfo = info;
        leagueText.setText(info.getLeagueName());
        if (matchItems != null && matchItems.size() > 0) {
            leagueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_league_closed, 0);
        }
        String time = info.getMatchTime() > 0L
                ? DateUtils.formatTimestamp(info.getMatchTime(), StringDecoder.decode("", "")) : "";
        if (!TextUtils.isEmpty(info.getBo())) {
            time = time + StringDecoder.decode("", "") + info.getBo();
        }
        matchInfoText.setText(time);
        Glide.with(getSelf())
                .load(info.getHostLogo())
                .into(hostLogoView);
        Glide.with(getSelf())
                .load(info.getAwayLogo())
                .into(awayLogoView);

        hostNameText.setText(info.getHostName());
        awayNameText.setText(info.getAwayName());

        Glide.with(getSelf())
                .load(info.getHostLogo())
                .into(collapsedHostLogo);
        Glide.with(getSelf())
                .load(info.getAwayLogo())
                .into(collapsedAwayLogo);
        if (followButton != null) {
            followButton.setSelected(info.getHasFollow() == 1);
        }
        // Recomputed on every bind so the floating window key follows the latest liveRoomParams.
        roomKey = liveRoomParams.getMatchId() + liveRoomParams.getRoomRecordId();
    }

    /**
     * Updates entry visibility first, then shows the status: UN_START hands off to
     * updateCountdown, MATCHING and FINISH show scores in both header states, and any other status
     * hides scores and puts status.desc in the day counter.
     */
    private void bindMatchStatus(MatchInfo info) {
        if (info == null) {
            return;
        }
        updateViewVisibility(info);
        MatchStatus status = MatchStatus.typeOfValue(info.getStatus());
        String homeScore = info.getHostScore();
        String awayScore = info.getAwayScore();
        switch (status) {
            case UN_START:
                updateCountdown(info);
                return;
            case MATCHING:
                dayUnitLeft.setVisibility(View.INVISIBLE);
                dayUnitRight.setVisibility(View.INVISIBLE);
                dayCountText.setVisibility(View.INVISIBLE);
                countdownText.setVisibility(View.INVISIBLE);
                hostScoreText.setVisibility(View.VISIBLE);
                awayScoreText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(StringDecoder.decode("", ""));
                hostScoreText.setText(homeScore);
                awayScoreText.setText(awayScore);

                collapsedStatusText.setText(StringDecoder.decode("", ""));
                collapsedHostScoreText.setText(homeScore);
                collapsedAwayScoreText.setText(awayScore);
                return;
            case FINISH:
                dayUnitLeft.setVisibility(View.INVISIBLE);
                dayUnitRight.setVisibility(View.INVISIBLE);
                dayCountText.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.INVISIBLE);
                hostScoreText.setVisibility(View.VISIBLE);
                awayScoreText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(StringDecoder.decode("", ""));
                hostScoreText.setText(homeScore);
                awayScoreText.setText(awayScore);
                collapsedStatusText.setText(StringDecoder.decode("", ""));
                collapsedHostScoreText.setText(homeScore);
                collapsedAwayScoreText.setText(awayScore);
                dayCountText.setText(StringDecoder.decode("", ""));
                return;
            default:
                dayUnitLeft.setVisibility(View.INVISIBLE);
                dayUnitRight.setVisibility(View.INVISIBLE);
                dayCountText.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.INVISIBLE);
                hostScoreText.setVisibility(View.INVISIBLE);
                awayScoreText.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.VISIBLE);
                dayCountText.setText(status.desc);
                statusText.setText(StringDecoder.decode("", ""));
                collapsedStatusText.setText(StringDecoder.decode("", ""));
        }
    }


    /**
     * The cast button is selected when DLNA is playing and its current URL is this match id;
     * selected means a tap offers to stop casting, otherwise it opens the device list.
     */
    private void bindShareButton() {
        if (titleView != null && titleView.getShareSreenView() != null) {
            titleView.getShareSreenView().setSelected(DlnaController.getInstance().isPlaying()
                    && DlnaController.getInstance().isCurrentUrl("" + matchId));
            // The first tap installs the debounced cast handler and runs it.
            titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        // Taps within 800 ms of the last accepted tap are ignored.
                        private long lastClickTime;

                        @Override
                        public void onClick(View view) {
                            if (System.currentTimeMillis() - this.lastClickTime < 800L) {
                                return;
                            }
                            this.lastClickTime = System.currentTimeMillis();

                            // Fullscreen is left first so the dialog shows over the normal layout.
                            exitFullScreenIfNeeded();
                            if (titleView.getShareSreenView().isSelected()) {
                                ChoiceDialog dialog = new ChoiceDialog(MatchDetailESportsActivity.this, StringDecoder.decode("", ""));
                                dialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        DlnaController.getInstance().stopPlayback();
                                    }

                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();

                            } else {
                                if (TextUtils.isEmpty(currentPushUrl)) {
                                    ToastUtils.showRes(ConfigResponse.cast_url_empty);
                                    return;
                                }
                                DeviceListDialog dialog = new DeviceListDialog();
                                dialog.setMediaInfo(currentPushUrl, "" + matchId).showDialog(getSupportFragmentManager());
                            }
                        }
                    });
                    titleView.getShareSreenView().performClick();
                }
            });
        }
    }

    /**
     * Splits the whole seconds left into days and a padded clock; e.g. 93,784,000 ms left gives
     * 93784 s, so days 1, hours 2, minutes 3, seconds 4, shown as 02, 03 and 04 with the day
     * counter visible.
     */
    private void updateCountdown(MatchInfo info) {
        if (info == null) {
            return;
        }
        if (info.getMatchTime() == 0L) {
            return;
        }
        long now = System.currentTimeMillis();
        long diffSeconds = (info.getMatchTime() - now) / 1000L;
        // Under one second left is shown like a live match, with scores in place of the countdown.
        if (diffSeconds < 1L) {
            hostScoreText.setVisibility(View.VISIBLE);
            awayScoreText.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            dayUnitLeft.setVisibility(View.INVISIBLE);
            dayUnitRight.setVisibility(View.INVISIBLE);
            dayCountText.setVisibility(View.INVISIBLE);
            countdownText.setVisibility(View.INVISIBLE);
            String homeScore = info.getHostScore();
            String awayScore = info.getAwayScore();
            statusText.setText(StringDecoder.decode("", ""));
            hostScoreText.setText(homeScore);
            awayScoreText.setText(awayScore);
            return;
        }
        hostScoreText.setVisibility(View.INVISIBLE);
        awayScoreText.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);
        countdownText.setVisibility(View.VISIBLE);

        long days = diffSeconds / 86400L;
        long hours = diffSeconds % 86400L / 3600L;
        long minutes = diffSeconds % 3600L / 60L;
        long seconds = diffSeconds % 60L;
        String clock = TextFormatUtils.padTwoDigits(hours) + StringDecoder.decode("", "") + TextFormatUtils.padTwoDigits(minutes) + StringDecoder.decode("", "") + TextFormatUtils.padTwoDigits(seconds);
        if (days > 0L) {
            dayCountText.setVisibility(View.VISIBLE);
            dayUnitLeft.setVisibility(View.VISIBLE);
            dayUnitRight.setVisibility(View.VISIBLE);
            dayCountText.setText(days + StringDecoder.decode("", ""));
        } else {
            dayCountText.setVisibility(View.INVISIBLE);
            dayUnitLeft.setVisibility(View.INVISIBLE);
            dayUnitRight.setVisibility(View.INVISIBLE);
        }
        countdownText.setText(clock);

        // A time-refresh result only redraws; it never starts the timer.
        if (info.isTimeRefresh()) {
            return;
        }
        // Only a timer whose state is 0 is started, which keeps re-entry from onTick and onFinish
        // from restarting it.
        if (countdownTimer.getState() != 0) {
            return;
        }
        // Seconds are whole, so any fraction of a second left is dropped from the timer length.
        countdownTimer.setMillisInFuture(diffSeconds * 1000L);
        countdownTimer.setCountDownInterval(1000L);
        countdownTimer.start();
    }

    /**
     * Other pages keep the MATCH_PARENT height set in onPageSelected, so only the default page is
     * resized here.
     */
    private void updatePagerHeight() {
        pagerHeight = contentHeight - scrollOffset;

        if (currentPage == defaultPageIndex) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = pagerHeight;
            viewPager.setLayoutParams(params);
        }
    }

    /**
     * A MATCHING match gets the extended header, added once; any other status removes it. Either
     * change alters the app bar height, so it is remeasured after layout. The possession bar
     * drawable then follows match type and host side.
     */
    private void updateHeaderLayout() {
        if (headerContainer == null) {
            return;
        }
        if (matchInfo == null) {
            return;
        }
        if (matchInfo.getStatus() != MatchStatus.MATCHING.code) {
            if (headerContainer.getChildCount() > 0) {
                headerContainer.removeAllViews();
                postUpdateHeaderHeight();
            }
            extHeaderLayout = null;
        } else if (extHeaderLayout == null) {
            extHeaderLayout = new MatchExtHeaderLayout(this);
            if (headerContainer.getChildCount() == 0) {
                headerContainer.addView(extHeaderLayout);
                postUpdateHeaderHeight();
            }
        }

        if (extHeaderLayout != null) {
            extHeaderLayout.setData(matchInfo);
            Drawable drawable = possessionBar.getResources()
                    .getDrawable(
                            MatchResources.getTeamBadge(
                                    matchInfo.getMatchType(),
                                    matchInfo.getHostSide()
                            )
                    );
            possessionBar.setProgressDrawableTiled(drawable);
        }
    }

    /**
     * Removes any fragment with the same tag, then adds the new one; state loss is allowed so the
     * call does not throw when it runs after the activity state has been saved.
     */
    private void replaceFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment existingFragment = manager.findFragmentByTag(tag);
            FragmentTransaction transaction = manager.beginTransaction();
            if (existingFragment != null) {
                transaction.remove(existingFragment);
                transaction.commitAllowingStateLoss();
            }
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Statuses 2, 3 and 4 each have their own message; any other status shows nothing.
     */
    private void showStatusToast(int status) {
        switch (status) {
            case 2:
                ToastUtils.showText(StringDecoder.decode("", ""));
                break;
            case 3:
                ToastUtils.showText(StringDecoder.decode("", ""));
                break;
            case 4:
                ToastUtils.showText(StringDecoder.decode("", ""));
                break;
        }
    }

    /**
     * Lists resolutions in order and marks the one whose URL equals twitchUrl; e.g. if twitchUrl
     * matches none of three entries, the selected index stays -1 and none is checked.
     */
    private void showTwitchDialog() {
        List twitchList = matchInfo.getTwitchLiveUrl();
        if (twitchList == null || twitchList.isEmpty()) {
            return;
        }
        VideoTwitchDialog dialog = new VideoTwitchDialog(this);
        dialog.setTitle(StringDecoder.decode("", ""));
        List<String> resolutions = new ArrayList<>();
        int checkedIndex = -1;
        for (int i = 0; i < twitchList.size(); i++) {
            TwitchBean bean = (TwitchBean) twitchList.get(i);
            resolutions.add(bean.resolution);
            if (twitchUrl.equals(bean.url)) {
                checkedIndex = i;
            }
        }
        dialog.setSelectedIndex(checkedIndex);
        dialog.setItems(resolutions);
        dialog.setItemOnclickListener(index -> onTwitchUrlSelected(twitchList, index));
        dialog.show();
    }

    /**
     * 19 is SCROLL (1) | EXIT_UNTIL_COLLAPSED (2) | SNAP (16) from AppBarLayout; 0 pins the header
     * while video or animation covers it.
     */
    private void setToolbarScrollable(boolean enabled) {
        if (collapsingToolbar == null) {
            return;
        }
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(enabled ? 19 : 0);
        collapsingToolbar.setLayoutParams(params);
    }

    /**
     * MATCHING is playable silently, FINISH is playable with a toast when asked, CANCEL and every
     * other status are not playable and toast when asked.
     */
    private boolean isMatchPlayable(MatchInfo info, boolean showToast) {
        if (info == null) {
            return false;
        }
        MatchStatus status = MatchStatus.typeOfValue(info.getStatus());
        switch (status) {
            case MATCHING:
                return true;
            case FINISH:
                if (showToast) {
                    ToastUtils.showText(StringDecoder.decode("", ""));
                }
                return true;
            case CANCEL:
                if (showToast) {
                    ToastUtils.showText(StringDecoder.decode("", ""));
                }
                return false;
            default:
                if (showToast) {
                    ToastUtils.showText(StringDecoder.decode("", ""));
                }
                return false;
        }
    }

    /**
     * The entry row shows if either entry shows, and the divider only when both do; e.g. animation
     * supported with a URL but no live gives animation visible, row visible, divider hidden.
     */
    private void updateViewVisibility(MatchInfo info) {
        boolean isShowA = false;
        boolean isShowB = false;
        if (isAnimationSupported()) {
            isShowA = !TextUtils.isEmpty(info.getAnimationUrl());
        }
        if (isLiveSupported() && info.getHasLive() == 1) {
            isShowB = true;
        }

        liveLayout.setVisibility(isShowB ? View.VISIBLE : View.GONE);
        animationLayout.setVisibility(isShowA ? View.VISIBLE : View.GONE);
        liveEntryLayout.setVisibility((isShowA || isShowB) ? View.VISIBLE : View.GONE);
        liveDivider.setVisibility((isShowA && isShowB) ? View.VISIBLE : View.GONE);
    }


    public abstract boolean isAnimationSupported();

    public abstract boolean isLiveSupported();

    /**
     * PIP needs video actually playing, a light status bar and the floating window manager's
     * consent.
     */
    private boolean isPipAvailable() {
        return isPlayingVideo() && !darkStatusBar
                && com.fenlelia.vip.common.manager.levitation.FloatWindowManager.getInstance().shouldShow(getBaseContext());
    }

    /**
     * Restores header and toolbar, leaves fullscreen before releasing the player, and hides the
     * web view if it was showing.
     */
    final void stopVideoPlayback() {
        contentLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        setToolbarScrollable(true);
        if (videoView != null) {
            try {
                if (videoView.isFullScreen()) {
                    if (videoController != null) {
                        videoController.toggleFullScreen(MatchDetailESportsActivity.this);
                        videoController.setEnableOrientation(false);
                    }
                }
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (webView != null && webVisible) {
            webView.setVisibility(View.GONE);
            webVisible = false;
        }
    }

    /**
     * Uses matchInfo's animation URL; an open floating window is dismissed first, then the web
     * view replaces the video container with a back button that returns to the header.
     */
    private void playAnimationWeb() {
        if (webView == null) {
            return;
        }

        String chatUrl = matchInfo.getAnimationUrl();
        if (TextUtils.isEmpty(chatUrl)) {
            ToastUtils.showText(StringDecoder.decode("", ""));
            return;
        }
        if (FloatWindowManager.getInstance().isFloating()) {
            FloatWindowManager.getInstance().dismiss();
        }
        hideVideoUi();
        webView.setVisibility(View.VISIBLE);
        webView.setAutoRotate(true, MatchDetailESportsActivity.this);
        videoContainer.setVisibility(View.GONE);
        webView.showBackButton();
        webView.setSwitchVisible(false);
        webView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideoPlayback();
            }
        });

        animationUrl = chatUrl;
        webView.play(chatUrl, getPlayerType(), false);
        webVisible = true;
        videoMode = false;
    }

    private void hideVideoUi() {
        contentLayout.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        setToolbarScrollable(false);
    }

    /**
     * An intent title found at index greater than 0 wins, so a title at index 0 falls through;
     * otherwise a match that is neither MATCHING nor FINISH opens a specific titled page. E.g. a
     * missing title for an unstarted match whose page is at 3 gives 3, and -1 becomes 0.
     */
    private int getInitialPageIndex() {
        String targetTitle = getIntent().getStringExtra(StringDecoder.decode("", ""));
        int index = -1;
        if (!TextUtils.isEmpty(targetTitle)) {
            index = pageTitles.indexOf(targetTitle);
        }
        if (index > 0) {
            return index;
        }
        MatchStatus status = MatchStatus.typeOfValue(matchInfo.getStatus());
        if (status != MatchStatus.MATCHING && status != MatchStatus.FINISH) {
            index = pageTitles.indexOf(StringDecoder.decode("", ""));
        }
        return Math.max(index, 0);
    }

    /**
     * Checks run in order: playable status, hasLive 1, then a video live URL. The view is removed
     * and detached from any parent before re-adding, since it may still belong to the floating
     * window.
     */
    private void playLiveVideo() {
        if (!isMatchPlayable(matchInfo, true)) {
            return;
        }
        if (matchInfo.getHasLive() != 1) {
            ToastUtils.showText(StringDecoder.decode("", ""));
            return;
        }
        boolean hasVideoLiveUrl = false;
        try {
            hasVideoLiveUrl = matchInfo.isHasVideoLiveUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!hasVideoLiveUrl) {
            ToastUtils.showText(getString(ConfigResponse.no_live_source));
            return;
        }

        if (FloatWindowManager.getInstance().isFloating()) {
            FloatWindowManager.getInstance().dismiss();
        }
        hideVideoUi();
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        videoContainer.setVisibility(View.VISIBLE);
        if (videoView == null) {
            videoView = new DKVideoView<>(AppGlobals.getContext());
        }
        videoContainer.removeView(videoView);
        attachViewToGroup(videoContainer, videoView);
        videoView.setVisibility(View.VISIBLE);
        updateLiveVisibility(false);
        setupVideoPlayer();
        videoMode = true;
        webVisible = false;
    }

    /**
     * Any exception while toggling is only printed.
     */
    private void exitFullScreenIfNeeded() {
        try {
            if (videoController != null && videoView != null && videoView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Backs within 600 ms after startTime are ignored; fullscreen is left first. When a stored
     * flag or overlay permission is set, a back press first closes visible video or animation and
     * restores the header, and only the next one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now > startTime && now - startTime < 600L) {
            return;
        }
        if (videoView != null && videoView.isFullScreen()) {
            exitFullScreenIfNeeded();
            return;
        }
        if (MmkvUtils.getBool(StringDecoder.decode("", "")) || com.fenlelia.vip.common.manager.levitation.FloatWindowManager.getInstance().hasOverlayPermission(MatchDetailESportsActivity.this)) {
            if (videoView != null && videoView.isShown()) {
                if (videoView.getVisibility() == View.VISIBLE) {
                    videoView.setVisibility(View.GONE);
                }
                try {
                    if (videoView.isFullScreen()) {
                        if (videoController != null) {
                            videoController.toggleFullScreen(MatchDetailESportsActivity.this);
                        }
                    }
                    videoController.setEnableOrientation(false);
                    videoView.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                contentLayout.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                setToolbarScrollable(true);
                return;
            }
            if (webView != null && webVisible) {
                webView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                setToolbarScrollable(true);
                if (webView != null && webVisible) {
                    webView.setVisibility(View.GONE);
                    webVisible = false;
                }
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Closes the screen when the exit event is posted.
     */
    private void onExitEvent(Boolean unused) {
        finish();
    }

    /**
     * A missing match is fetched in full; unstarted or live matches get a time refresh; any other
     * status ignores the event.
     */
    private void onRefreshEvent(Boolean unused) {
        if (matchInfo == null) {
            commonMatchVM.fetchMatchInfo(matchId);
        } else if (matchInfo.getStatus() == MatchStatus.UN_START.code || matchInfo.getStatus() == MatchStatus.MATCHING.code) {
            commonMatchVM.requestMatchInfo(matchId, true);
        }
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    private void onAnimationClick(View view) {
        playAnimationWeb();
    }

    private String getVideoHeaderValue() {
        return StringDecoder.decode("", "");
    }

    /**
     * Posted so the heights are read after the pending layout pass.
     */
    private void postUpdateHeaderHeight() {
        appBarLayout.post(() -> measureHeaderHeight());
    }

    /**
     * Mirrors hasFollow 1 on the follow button; a null matchInfo shows it unselected.
     */
    private void refreshFollowState() {
        if (followButton != null) {
            followButton.setSelected(
                    matchInfo != null && matchInfo.getHasFollow() == 1
            );
        }
        if (matchInfo == null
                || !SuspensionStore.getInstance()
                .contains(String.valueOf(matchInfo.getMatchId()))) {
            SuspensionStore.getInstance().size();
        }
    }

    /**
     * Rebuilds pages from createPageList; an empty or mismatched list leaves the pager without an
     * adapter. All pages are kept alive because the offscreen limit equals the page count.
     */
    private void setupTabs() {
        pageTitles.clear();
        pageFragments.clear();
        createPageList();
        defaultPageIndex = 1;
        if (pageTitles.isEmpty() || pageFragments.isEmpty()) {
            return;
        }
        if (pageTitles.size() != pageFragments.size()) {
            return;
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), pageFragments));
        viewPager.setOffscreenPageLimit(pageFragments.size());
        tabLayout.setViewPager(viewPager, pageTitles.toArray(new String[0]));
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 is ViewPager's idle scroll state, so the current page is posted only after
                // paging settles.
                if (state == 0) {
                    LiveEventBus
                            .get(StringDecoder.decode("", ""), Integer.class)
                            .post(currentPage);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The live animation container is shown only on the page with one particular
                // title.
                findView(ViewIds.live_animation_container).setVisibility((pageTitles.get(position)).equals(StringDecoder.decode("", "")) ? View.VISIBLE : View.GONE);
                // Height is reset only when leaving or entering the default page; e.g. moving from
                // page 1 to 2 sets MATCH_PARENT (-1), and back to 1 restores pagerHeight.
                if (currentPage == defaultPageIndex || position == defaultPageIndex) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    params.height = (position == defaultPageIndex) ? pagerHeight : -1;
                    viewPager.setLayoutParams(params);
                }

                currentPage = position;
            }
        });
        viewPager.setCurrentItem(getInitialPageIndex());
        // Added after the pager so the animation fragment uses the current liveRoomParams,
        // replacing any older copy by tag.
        replaceFragment(PCLiveAnimationFragment.newInstance(liveRoomParams), ViewIds.live_animation_container, PCLiveAnimationFragment.class.getName());
    }

    /**
     * Passes true to isMatchPlayable, so a non-live status also shows its toast here.
     */
    private boolean isPlayingVideo() {
        if (!isMatchPlayable(displayedMatchInfo, true)) {
            return false;
        }
        if (videoView == null) {
            return false;
        }
        return videoView.isPlaying();
    }

    /**
     * Registers result observers: match info, follow and unfollow, league matches and survey.
     */
    @Override
    protected void onBeforeLoad() {
        commonMatchVM.matchInfoLive.observe(this, new LiveDataObserver<MatchInfo>() {
            @Override
            public void onSuccess(MatchInfo data) {
                if (data == null) {
                    showDefaultError();
                    return;
                }
                // The first result becomes matchInfo; later ones are copied into it so the object
                // identity never changes.
                if (matchInfo == null) {
                    matchInfo = data;
                } else {
                    FieldCopier.copyFields(data, matchInfo);
                }

                // A full load rebuilds the tabs; a time refresh leaves them and posts a bus event
                // instead.
                if (!data.isTimeRefresh()) {
                    setupTabs();
                } else {
                    LiveEventBus
                            .get(StringDecoder.decode("", ""), Boolean.class)
                            .post(Boolean.TRUE);
                }
                // The extended header goes first because it changes the app bar height that later
                // layout reads.
                updateHeaderLayout();
                bindMatchHeader(data);
                bindMatchStatus(data);
                // After 500 ms, a play type of 1 starts live video and 2 starts the start
                // animation, only when liveParams' match id as a string equals the loaded match
                // id.
                if (liveParams != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (liveParams != null
                                    && liveParams.getPlayType() == 1
                                    && String.valueOf(liveParams.getMatchId())
                                    .equals(matchInfo.getMatchId())) {
                                FloatWindowManager.getInstance().dismiss();
                                playLiveVideo();
                            } else {
                                if (liveParams != null
                                        && liveParams.getPlayType() == 2
                                        && String.valueOf(liveParams.getMatchId())
                                        .equals(matchInfo.getMatchId())) {
                                    FloatWindowManager.getInstance().dismiss();
                                    playAnimation(liveParams.getStartAnimUrl(), liveParams.isIs45());
                                }
                            }
                        }
                    }, 500);
                }

                refreshFollowState();
            }

            @Override
            public void onError(int code, String msg) {
                showPlaceholderEmpty(msg);
            }
        });
        // On success the local flag and button change together and a bus event is posted so other
        // screens can refresh.
        commonMatchVM.followMatchLive.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showText(StringDecoder.decode("", ""));
                if (matchInfo != null) {
                    matchInfo.setHasFollow(1);
                }
                if (followButton != null) {
                    followButton.setSelected(true);
                }
                LiveEventBus
                        .get(StringDecoder.decode("", ""), Boolean.class)
                        .post(Boolean.TRUE);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showText(msg);
            }
        });

        commonMatchVM.unfollowMatchLive.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showText(StringDecoder.decode("", ""));
                if (matchInfo != null) {
                    matchInfo.setHasFollow(0);
                }
                if (followButton != null) {
                    followButton.setSelected(false);
                }
                LiveEventBus
                        .get(StringDecoder.decode("", ""), Boolean.class)
                        .post(Boolean.TRUE);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showText(msg);
            }
        });

        matchListVM.matchItemsLive.observe(this, new LiveDataObserver<List<MatchItem>>() {

            @Override
            public void onSuccess(List<MatchItem> data) {
                // Drops the current match and status-3 matches; e.g. five items including the
                // current match and one with status 3 leave three, and the arrow icon is set only
                // when any remain.
                List<MatchItem> newData = new ArrayList<>();
                for (MatchItem matchItem : data) {
                    if (matchId.equals(matchItem.getMatchId())
                            || matchItem.getStatus() == 3) {
                        continue;
                    }
                    newData.add(matchItem);
                }
                matchListJson = JsonUtil.toJson(newData);
                matchItems = newData;
                if (matchItems.size() > 0) {
                    leagueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ic_league_closed, 0);
                }

            }

            @Override
            public void onError(int code, @Nullable String msg) {
                // Shows the empty placeholder only when the observer's value is Boolean false.
                if (getValue() instanceof Boolean && !((Boolean) getValue())) {
                    showPlaceholderEmpty(ErrorMessages.getOrDefaultError(msg));
                }
            }
        });
        commonMatchVM.matchSurveyLive.observe(this, this::onSurveyResult);
    }

    /**
     * True when the survey highlight flag is 1 with type 1 or 2; vote taps then show a toast
     * instead of sending.
     */
    private boolean isSurveyHighlight() {
        return matchSurvey != null
                && matchSurvey.getIsHight() == 1
                && (matchSurvey.getType() == 1 || matchSurvey.getType() == 2);
    }

    /**
     * Percentages go to both labels and the bar, with progress set to the home percent and
     * secondary progress to 100. Type 1 highlighted gives home the high icon, type 2 highlighted
     * gives away the high icon, anything else gives both the normal icons.
     */
    private void onSurveyResult(LiveDataResult result) {
        if (result.isSuccessed()) {
            matchSurvey = (MatchSurvey) result.getData();
            int homePercent = matchSurvey.getHomeTeam();
            int awayPercent = matchSurvey.getAwayTeam();
            homePercentText.setText(homePercent + StringDecoder.decode("", ""));
            awayPercentText.setText(awayPercent + StringDecoder.decode("", ""));
            possessionBar.setProgress(homePercent);
            possessionBar.setSecondaryProgress(100);
            int type = matchSurvey.getType();
            int highlight = matchSurvey.getIsHight();
            if (type == 1 && highlight == 1) {
                homePercentText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_vote_home_high, 0, 0, 0);
            } else if (type == 2 && highlight == 1) {
                awayPercentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_vote_away_high, 0);
                homePercentText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_vote_home, 0, 0, 0);
                return;
            } else {
                homePercentText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_vote_home, 0, 0, 0);
            }
            awayPercentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_vote_away, 0);
        } else {
            ToastUtils.showText(result.getErrorMsg());
        }
    }

    /**
     * E.g. a 2000 px content view with a 600 px app bar gives contentHeight 1400, and pagerHeight
     * follows from it.
     */
    private void measureHeaderHeight() {
        int windowHeight = findViewById(android.R.id.content).getHeight();
        int headerHeight = appBarLayout.getHeight();
        contentHeight = windowHeight - headerHeight;
        updatePagerHeight();
    }

    /**
     * A child still in another group is detached first, since addView throws for a view that
     * already has a parent.
     */
    protected void attachViewToGroup(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        ViewParent childParent = child.getParent();
        if (childParent instanceof ViewGroup) {
            ((ViewGroup) childParent).removeView(child);
        }
        parent.addView(child);
    }

    /**
     * Same flow as playAnimationWeb, but with a caller-given URL and a playability check first.
     */
    protected void playAnimation(String chatUrl, boolean is45) {
        if (!isMatchPlayable(matchInfo, true) || webView == null) {
            return;
        }
        if (TextUtils.isEmpty(chatUrl)) {
            ToastUtils.showText(StringDecoder.decode("", ""));
            return;
        }
        if (FloatWindowManager.getInstance().isFloating()) {
            FloatWindowManager.getInstance().dismiss();
        }
        hideVideoUi();
        webView.setVisibility(View.VISIBLE);
        webView.setAutoRotate(true, MatchDetailESportsActivity.this);
        videoContainer.setVisibility(View.GONE);
        webView.showBackButton();
        webView.setSwitchVisible(false);
        webView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideoPlayback();
            }
        });

        animationUrl = chatUrl;
        webView.play(chatUrl, getPlayerType(), false);
        webVisible = true;
        videoMode = false;
    }

    /**
     * Reads matchId, so onPreInit must have set it; the live UUID is this activity's hash code.
     */
    @Override
    protected void onAfterInit() {
        commonMatchVM = getViewModel(CommonMatchVM.class);
        matchListVM = getViewModel(MatchListVM.class);

        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId("" + matchId);
        liveRoomParams.setRoomId("" + matchId);
        liveRoomParams.setLiveUUID(hashCode());
        liveRoomParams.setRandomUserId(getRandomUserId());
        liveRoomParams.setScreenWidth(ScreenUtil.getRealWidth(this));
    }

    /**
     * A null source becomes "" and is cached.
     */
    protected String getMatchSource() {
        if (matchSource == null) {
            matchSource = "";
        }
        return matchSource;
    }

    /**
     * The fetch is skipped for an empty match id, while the survey request is sent regardless; the
     * report service is looked up through the router and attached only when found.
     */
    @Override
    protected void initViewModel() {
        if (!TextUtils.isEmpty(matchId)) {
            commonMatchVM.fetchMatchInfo(matchId);
        }
        SharedCounter.setCount(0);

        reportService = (ReportService) Router.getInstance().build(StringDecoder.decode("", "")).navigation();
        if (reportService != null) {
            reportService.attach(this);
        }
        commonMatchVM.requestMatchSurvey(String.valueOf(matchId));
    }

    protected abstract void createPageList();

    /**
     * Reports this match id with report type 7.
     */
    private void onReportClick(View view) {
        reportService.report("" + matchId, 7);
    }

    /**
     * With more than one push source the user picks; with one, whichOneVideoSource supplies the
     * index; without push URLs the other stream paths in setupVideoPlayer apply.
     */
    private void onLiveClick(View view) {
        if (matchInfo.isHasNaMiVideoLiveUrl()) {
            if (matchInfo.getVideoSources() > 1) {
                showSourceChooser();
            } else {
                selectedSourceIndex = matchInfo.whichOneVideoSource();
                playLiveVideo();
            }
        } else {
            playLiveVideo();
        }
    }

    /**
     * Only sources with a non-empty push URL are offered; the fourth option just cancels.
     */
    protected void showSourceChooser() {
        VideoDialog dialog = new VideoDialog(this);
        dialog.setTitle(getString(ConfigResponse.choose_signal));
        if (!TextUtils.isEmpty(matchInfo.getPushUrl1())) {
            dialog.setOptionOne(StringDecoder.decode("", ""), () -> onOptionOneSelected(dialog));
        }
        if (!TextUtils.isEmpty(matchInfo.getPushUrl2())) {
            dialog.setOptionTwo(StringDecoder.decode("", ""), () -> onOptionTwoSelected(dialog));
        }
        if (!TextUtils.isEmpty(matchInfo.getPushUrl3())) {
            dialog.setOptionThree(StringDecoder.decode("", ""), () -> onOptionThreeSelected(dialog));
        }
        dialog.setOptionFour(ResourceUtils.getString(ConfigResponse.cancel), () -> {
            dismissDialog(dialog);
        });
        dialog.show();
    }

    /**
     * Builds the controller and its components once, then on every call picks a URL, player
     * factory and headers and restarts playback, releasing the old stream only when the URL
     * changed.
     */
    protected void setupVideoPlayer() {
        if (videoView == null) {
            return;
        }
        if (videoController == null) {
            videoController = new StandardVideoController(MatchDetailESportsActivity.this);
            videoController.setEnableOrientation(true);
            videoController.setAdaptCutout(true);
            videoController.setCanChangePosition(false);
            MatchPrepareView prepareView = new MatchPrepareView(MatchDetailESportsActivity.this);
            MatchErrorView errorView = new MatchErrorView(MatchDetailESportsActivity.this);
            liveControlView = new MatchLiveControlView(MatchDetailESportsActivity.this);
            liveControlView.setSelectDefinitionListener(v -> {
                onDefinitionClick(v);
            });
            titleView = new MatchTitleView(MatchDetailESportsActivity.this);
            titleView.setOnBackListener(v -> {
                onBackClick(v);
            });
            CompleteView completeView = new CompleteView(MatchDetailESportsActivity.this);
            MatchGestureView gestureView = new MatchGestureView(MatchDetailESportsActivity.this);
            final MatchWatermarkView watermarkView = new MatchWatermarkView(MatchDetailESportsActivity.this);
            videoController.addControlComponent(watermarkView, prepareView, errorView, liveControlView, titleView, completeView, gestureView);
            videoView.setVideoController(videoController);
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                private boolean timerStarted;

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // Player state 11 hides the suspension window; any other state reveals it if
                    // permitted.
                    if (11 == playerState) {
                        SuspensionWindowManager.getInstance().hideWindow(MatchDetailESportsActivity.this);
                    } else {
                        SuspensionWindowManager.getInstance().revealIfPermitted(MatchDetailESportsActivity.this);
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Only for finished matches: play states 5 and -1 stop playback, 6 and 3 arm
                    // the 30 s refreshRunnable once, and any other state disarms it.
                    if (matchInfo != null && matchInfo.getStatus() == MatchStatus.FINISH.code) {
                        if (playState == 5 || playState == -1) {
                            handler.removeCallbacks(refreshRunnable);
                            timerStarted = false;
                            stopVideoPlayback();
                        } else if (playState == 6 || playState == 3) {
                            if (!timerStarted) {
                                handler.postDelayed(refreshRunnable, 30000L);
                                timerStarted = true;
                            }
                        } else {
                            handler.removeCallbacks(refreshRunnable);
                            timerStarted = false;
                        }
                    }
                }
            });

            if (matchInfo != null && !TextUtils.isEmpty(matchInfo.getLeagueName())) {
                titleView.setTitle(matchInfo.getLeagueName());
            }
            bindShareButton();
        }
        if (titleView != null) {
            if (matchInfo != null && matchInfo.getVideoSources() > 1) {
                titleView.showSignalNameView(true);
            } else {
                titleView.showSignalNameView(false);
            }
            titleView.setSignalName(getSignalName());
            titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                @Override
                public void onSwitch(TextView signalNameView) {
                    if (matchInfo != null && matchInfo.getVideoSources() > 1) {
                        showSourceChooser();
                    }

                }
            });
        }
        // After onResume clears the controller, this reattaches the stored one.
        videoController.setEnableOrientation(true);
        if (videoView.getVideoController() == null) {
            videoView.setVideoController(videoController);
        }
        String targetUrl = "";
        int definitionHeight = -1;
        boolean isBlive = false;
        // Push URLs are picked by selectedSourceIndex, so -1 leaves the URL empty; without push
        // URLs, no twitch list falls back to the b-live URL.
        if (matchInfo.isHasNaMiVideoLiveUrl()) {
            if (selectedSourceIndex == 0) {
                targetUrl = matchInfo.getPushUrl1();
            } else if (selectedSourceIndex == 1) {
                targetUrl = matchInfo.getPushUrl2();
            } else if (selectedSourceIndex == 2) {
                targetUrl = matchInfo.getPushUrl3();
            }
        } else {
            if (!matchInfo.isHasTwitchLiveUrl()) {
                targetUrl = matchInfo.getBliveUrl();
                isBlive = true;
            } else {
                List<TwitchBean> twitchList = matchInfo.getTwitchLiveUrl();
                // With no URL chosen, the first resolution containing a marker text wins; if none
                // does, the last entry is used. Its height is parsed from the resolution, while a
                // URL chosen earlier leaves the height at -1.
                if (TextUtils.isEmpty(twitchUrl) && twitchList != null && !twitchList.isEmpty()) {
                    for (TwitchBean twitchBean : twitchList) {
                        if (!TextUtils.isEmpty(twitchBean.resolution) && twitchBean.resolution.contains(StringDecoder.decode("", ""))) {
                            liveControlView.setDefinitionTxt(twitchBean.resolution);
                            definitionHeight = NumberUtils.parseInt(twitchBean.resolution);
                            twitchUrl = twitchBean.url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(twitchUrl)) {
                        twitchUrl = twitchList.get(twitchList.size() - 1).url;
                        String resolution = twitchList.get(twitchList.size() - 1).resolution;
                        liveControlView.setDefinitionTxt(resolution);
                        definitionHeight = NumberUtils.parseInt(resolution);
                    }
                }
                targetUrl = twitchUrl;
            }
        }
        String currentUrl = videoView.getmUrl();
        if (currentUrl == null) {
            currentUrl = "";
        }
        if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(targetUrl)) {
            videoView.release();
        }
        Map<String, String> headerMap = new HashMap<>();
        String headerValue = getVideoHeaderValue();
        headerMap.put(StringDecoder.decode("", ""), headerValue);
        // Exo is used unless source 0 or a b-live stream; e.g. source 1 at 1080 uses Exo, a twitch
        // 480 stream uses Ijk, and an unknown height of -1 uses Exo.
        if (selectedSourceIndex != 0 && (definitionHeight >= 720 || definitionHeight <= 0) && !isBlive) {
            videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        } else {
            videoView.setPlayerFactory(IjkPlayerFactory.create());
        }
        currentPushUrl = targetUrl;
        videoView.setUrl(targetUrl, headerMap);
        videoView.start();
        VideoPlayManager.getInstance().bind(MatchDetailESportsActivity.this, getSupportFragmentManager(), videoView, false);
        VideoPlayManager.getInstance().setPlayEnabled(true);
        VideoPlayManager.getInstance().restartTimer();
    }


    private void onDefinitionClick(View view) {
        showTwitchDialog();
    }

    /**
     * After the back press, ResetTask stops playback 200 ms later unless the video moved to the
     * floating window.
     */
    private void onBackClick(View view) {
        onBackPressed();
        handler.postDelayed(new ResetTask(this), 200L);
    }

    public abstract int getPlayerType();


    /**
     * Lets subclasses fill fields before the first fetch arrives; the later result is then copied
     * into this object.
     */
    protected MatchInfo getOrCreateMatchInfo() {
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        return matchInfo;
    }

    /**
     * Survey views, looked up first by findViews.
     */
    protected void initTopViews() {
        homePercentText = (TextView) findViewById(ViewIds.home_percent);
        awayPercentText = (TextView) findViewById(ViewIds.away_percent);
        possessionBar = (ProgressBar) findViewById(ViewIds.survey_progress);
        hiddenView = findViewById(ViewIds.survey_extra);
    }

    /**
     * Looks up all views, applies a transparent status bar, and sizes the media areas to 16:9 from
     * the screen width. Division happens first, so a width of 1080 gives 1080/16 = 67, times 9 =
     * 603. The web container also adds the status bar height.
     */
    @Override
    protected void findViews() {
        initTopViews();
        ImageView sportIcon = (ImageView) findView(ViewIds.sport_icon);
        hostLogoView = (ImageView) findView(ViewIds.host_logo);
        awayLogoView = (ImageView) findView(ViewIds.away_logo);
        backButton = (ImageView) findView(ViewIds.back);
        headerIcon = (ImageView) findView(ViewIds.header_icon);
        reportButton = (ImageView) findView(ViewIds.report);
        hostScoreText = (TextView) findView(ViewIds.host_score);
        awayScoreText = (TextView) findView(ViewIds.away_score);
        hostNameText = (TextView) findView(ViewIds.host_name);
        awayNameText = (TextView) findView(ViewIds.away_name);
        leagueText = (TextView) findView(ViewIds.league_name);
        leagueText.setCompoundDrawables(null, null, null, null);
        matchInfoText = (TextView) findView(ViewIds.match_info);
        animationLayout = (LinearLayout) findView(ViewIds.animation_entry);
        liveLayout = (LinearLayout) findView(ViewIds.live_entry);
        liveEntryLayout = (LinearLayout) findView(ViewIds.entry_layout);
        liveDivider = findView(ViewIds.entry_divider);
        tabLayout = (SlidingTabLayout) findView(ViewIds.tab_layout);
        viewPager = (ViewPager) findView(ViewIds.view_pager);
        countdownText = (TextView) findView(ViewIds.countdown);
        statusText = (TextView) findView(ViewIds.match_status);
        dayCountText = (TextView) findView(ViewIds.day_count);
        dayUnitLeft = findView(ViewIds.day_unit_left);
        dayUnitRight = findView(ViewIds.day_unit_right);
        collapsedHostLogo = (ImageView) findView(ViewIds.collapsed_host_logo);
        collapsedAwayLogo = (ImageView) findView(ViewIds.collapsed_away_logo);
        collapsedHostScoreText = (TextView) findView(ViewIds.collapsed_host_score);
        collapsedAwayScoreText = (TextView) findView(ViewIds.collapsed_away_score);
        collapsedStatusText = (TextView) findView(ViewIds.collapsed_status);
        appBarLayout = (AppBarLayout) findView(ViewIds.app_bar);
        videoContainer = (FrameLayout) findView(ViewIds.video_container);
        webView = (MatchWebView) findView(ViewIds.web_view);
        contentLayout = (ConstraintLayout) findView(ViewIds.content_layout);
        toolbar = (Toolbar) findView(ViewIds.toolbar);
        webContainer = (FrameLayout) findView(ViewIds.web_container);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder);
        headerContainer = (FrameLayout) findView(ViewIds.header_container);
        collapsingToolbar = (CollapsingToolbarLayout) findView(ViewIds.collapsing_toolbar);
        followButton = (ImageView) findView(ViewIds.follow);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(ColorRes2.white)
                .navigationBarDarkIcon(true)
                .init();

        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int width = ScreenUtils.getScreenWidth(getSelf());
        int standardHeight = width / 16 * 9;

        CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(toolbarLayoutParams);

        CollapsingToolbarLayout.LayoutParams webContainerLayoutParams = (CollapsingToolbarLayout.LayoutParams) webContainer.getLayoutParams();
        webContainerLayoutParams.width = width;
        webContainerLayoutParams.height = statusBarHeight + standardHeight;
        webContainer.setLayoutParams(webContainerLayoutParams);

        FrameLayout.LayoutParams webLayoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        webLayoutParams.width = width;
        webLayoutParams.height = standardHeight;
        webView.setLayoutParams(webLayoutParams);

        // The video container gets the same params object as the web view, so both share width and
        // height.
        videoContainer.setLayoutParams(webLayoutParams);

        int sportIconRes;
        switch (getMatchEnum()) {
            case LOL:
                sportIconRes = DrawableRes2.ic_sport_lol;
                break;
            case CS:
                sportIconRes = DrawableRes2.ic_sport_cs;
                break;
            case KOG:
                sportIconRes = DrawableRes2.ic_sport_kog;
                break;
            default:
                sportIconRes = DrawableRes2.ic_sport_default;
        }
        sportIcon.setImageResource(sportIconRes);
        postUpdateHeaderHeight();
    }

    protected abstract MatchEnum getMatchEnum();

    /**
     * The bus event is posted before super so listeners see it before this screen initializes.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        LiveEventBus
                .get(StringDecoder.decode("", ""), Boolean.class)
                .post(Boolean.TRUE);
        super.onCreate(bundle);
    }

    /**
     * Lazily picks 100000 + nextInt(899999), so values range from 100000 to 999998 and stay fixed
     * for this instance.
     */
    public int getRandomUserId() {
        if (randomUserId == 0) {
            Random random = new Random();
            randomUserId = random.nextInt(899999) + 100000;
        }
        return randomUserId;
    }

    /**
     * A match id from the string extra is preferred; when it is empty, the serialized
     * MatchLiveParams supplies the id and enables auto-play.
     */
    @Override
    protected void onPreInit() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        matchId = "" + intent.getStringExtra(StringDecoder.decode("", ""));
        matchSource = intent.getStringExtra(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(matchId)) {
            liveParams = (MatchLiveParams) intent.getSerializableExtra(StringDecoder.decode("", ""));
            matchId = "" + liveParams.getMatchId();
        }

    }

    /**
     * Returns one label per source index 0, 1 or 2, and another for any other index.
     */
    public String getSignalName() {
        if (selectedSourceIndex == 0) {
            return StringDecoder.decode("", "");
        } else if (selectedSourceIndex == 1) {
            return StringDecoder.decode("", "");
        } else if (selectedSourceIndex == 2) {
            return StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * Removes the pending refresh and cancels the countdown so neither runs on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshRunnable);
        countdownTimer.cancel();
    }

    /**
     * For a playable match, visible video leaves fullscreen and pauses unless PIP can take it; if
     * so, a PIP controller wraps the video (play type 1) and the floating window shows it. Without
     * a video view, a showing animation moves to the floating window (play type 2) when overlay is
     * enabled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isMatchPlayable(matchInfo, false)) {
            return;
        }

        if (videoView != null) {
            if (DisplayHelper.INSTANCE.isVisible(videoView)) {
                if (videoView.isFullScreen()) {
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }
                if (!isPipAvailable() || videoView.isFullScreen()) {
                    videoView.pause();
                }
            }
            if (isPipAvailable() && videoView != null && !videoView.isFullScreen()) {
                BaseVideoController controller = new LivePIPController(ResourceUtils.getAppContext());
                controller.disableOrientation();
                LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getAppContext());
                pipView.setMatchInfo(NumberUtils.parseInt(matchId), getPlayerType());
                pipView.setPlayType(1);
                controller.addControlComponent(pipView);
                videoView.setVideoController(controller);
                FloatWindowManager
                        .getInstance()
                        .showVideo(roomKey, videoView);

                pipEntered = true;
            }
        } else {
            if (webView != null) {
                if (webVisible) {
                    if (OverlayPermissionManager.getInstance().isFloatWindowEnabled(getBaseContext())) {
                        backButton.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        BaseVideoController controller = new LivePIPController(ResourceUtils.getAppContext());
                        controller.disableOrientation();
                        LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getAppContext());
                        pipView.setMatchInfo(Integer.parseInt(matchId), getPlayerType());
                        pipView.setPlayType(2);
                        pipView.setStartAnimUrl(animationUrl);
                        pipView.setIs45(false);
                        controller.addControlComponent(pipView);
                        webView.setVideoController(controller);

                        FloatWindowManager
                                .getInstance()
                                .showWebView(roomKey, webView);

                    }
                }
            }
        }
        // Set only when the match was playable, so onResume does nothing special after a
        // non-playable pause.
        resumeCheckPending = true;
    }

    /**
     * True between a playable pause and the next resume.
     */
    boolean resumeCheckPending;

    /**
     * Dismisses the floating window, then rebuilds the web view as a bottom-aligned 16:9
     * software-layer view and replays the animation, or clears the PIP controller and replays
     * video when videoMode is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCheckPending) {
            if (FloatWindowManager.getInstance().isFloating()) {
                FloatWindowManager.getInstance().dismiss();
            }
            if (webView != null) {
                if (DisplayHelper.INSTANCE.isVisible(webView)) {
                    if (webVisible) {
                        webContainer.removeView(webView);
                        webView = new MatchWebView(getApplicationContext());
                        webContainer.addView(webView);
                        int width = ScreenUtils.getScreenWidth(getSelf());
                        int height = width / 16 * 9;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
                        params.width = width;
                        params.height = height;
                        params.gravity = Gravity.BOTTOM;
                        webView.setLayoutParams(params);
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        playAnimationWeb();
                    }
                }
            }
            if (videoView != null) {
                if (DisplayHelper.INSTANCE.isVisible(videoView)) {
                    if (videoMode) {
                        videoView.setVideoController(null);
                        playLiveVideo();
                    }
                }
            }
            resumeCheckPending = false;
        }
        // Attached on resume and detached on stop, so push animations only target the visible
        // screen.
        PushAnimManager.getInstance().attachTo(this);
        refreshFollowState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PushAnimManager.getInstance().detachFrom(this);
    }


    /**
     * Home-side vote, the same rules as the away vote, but sending vote 1.
     */
    private void onFirstActionClick(View view) {
        if (UserSession.isLoggedIn()) {
            if (matchInfo != null && matchInfo.getStatus() != 1) {
                showStatusToast(matchInfo.getStatus());
            } else {
                if (isSurveyHighlight()) {
                    ToastUtils.showText(StringDecoder.decode("", ""));
                    return;
                }
                showLoadingWithText(StringDecoder.decode("", ""));
                commonMatchVM.requestInt(String.valueOf(matchId), 1);
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }
    }


}
