/*
 * Shows the detail page for one match: the header with score, vote bar and countdown, a tab pager,
 * and a header area that plays either a video stream or an animation web page. The match comes
 * from a preloaded callback or from detailVm, and the LiveData observers set up in initEvents,
 * initData and observeLiveData feed each result back into methods such as initPageData,
 * onStatusText and onWinRateResult. The shared fields matchItem, videoType, tabName,
 * currentPlayUrl and playHeaders decide what setupPlayer plays. On pause the running player or web
 * view can move to a floating window, and onResume with refreshOnResume takes it back, using
 * MatchLiveParams play type 1 for video and 2 for animation. Subclasses supply the header layout,
 * logo, sport type, tabs and video holder.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import match.ScoreNotifier;

import common.PlayStateMonitor;
import app.common.TouchFeedback;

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
import com.dueeeke.videoplayer.player.PlayerFactory;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.base.manager.PCLiveAnimationFragment;
import com.fenlelia.vip.baselib.data.MatchSurvey;
import com.fenlelia.vip.baselib.data.match.FollowedResultBean;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.FlickerClock;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.cast.engine.DeviceListDialog;
import com.fenlelia.vip.cast.engine.DlnaController;
import com.fenlelia.vip.common.api.DomainManager;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.CommonFragmentLeakStateAdapter;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.dialog.CommonTipSingleDialog;
import com.fenlelia.vip.common.im.ImChatSwitch;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.VideoPlayManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.manager.levitation.LivePIPViewMatch;
import com.fenlelia.vip.common.manager.levitation.OverlayPermissionManager;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionItem;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionStore;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.common.webview.MatchWebView;
import com.fenlelia.vip.common.widget.AppBarLayoutWrapper;
import com.fenlelia.vip.common.widget.CustomBehavior;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.common.widget.dialog.VideoDialog;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.fragment.MatchLiveChatFragment;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchDetailVM;
import com.fenlelia.vip.hxty.ui.match.dialog.RelatedMatchActivity;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.fenlelia.vip.hxty.util.WeatherBgUtil;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.launcher.entity.MatchLiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;

import app.common2.DelayProvider;
import app.common2.PollingTimeHelper;
import app.common2.SharedCounter;
import app.common2.TrafficUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import provider.ReportService;

import app.chatroom.PushRoomManager;

import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.util.LoginNavigator;
import app.util.MmkvUtils;
import app.util.ScreenUtils;

import app.home.BannerApi;

import org.cybergarage.upnp.Device;

import app.livedata.LiveDataResult;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import toast.ToastUtils;
import router.Router;
import app.callbacks2.CallbackRegistryFacade;
import n0.DataCallback;
import app.result.ApiResult;
import app.norlalio.FloatWindowManager;
import app.suspension.SuspensionWindowManager;
import watermark.WatermarkManager;
import shared.SportType;
import app.state2.StringUtils;
import util.BundleUtils;
import live.LiveRoomLauncher;
import app.format.TabSwitchHelper;
import analytics.AnalyticsHelper;
import app.state.AppGlobals;
import app.strings.StringConstants;
import app.support2.ScreenUtil;
import liveroom.LiveRoomState;
import com.flyco.tablayout.listener.OnTabSelectListener;
import density.DensityUtil;
import event.RefreshEvent;
import app.event.MatchCollectEvent;

public abstract class BaseMatchActivity extends BaseRefreshActivity {
    /**
     * Shared by every instance. installFactoryIfNeeded and onNewIntent set it, and onNewIntent
     * reads it to ignore relaunch requests that arrive within 1300 ms of the previous launch.
     */
    protected static long lastLaunchTime;
    protected RelativeLayout bottomContainer;
    protected TextView relateMatchText;
    protected AppBarLayoutWrapper appBarLayout;
    private MatchSurvey survey;
    protected TextView homeScoreView;
    private CommonMatchVM matchVm;
    protected TextView awayScoreView;
    private String leagueId;
    private String leagueLogo;
    private String leagueName;
    private String relateMatchList;
    private int seasonId;
    protected FrameLayout webContainer;
    protected MatchWebView matchWebView;
    protected FrameLayout playerContainer;
    protected DKVideoView videoView;
    protected RelativeLayout placeholderLayout;
    /**
     * Key for the floating window, built in initPageData from the room's anchor id followed by its
     * record id. It is null until initPageData has run.
     */
    protected String streamKey;
    protected StandardVideoController standardController;
    private View loadingView;
    private MatchWatermarkView watermarkView;
    /**
     * Parameters parsed from the launching intent. refreshOnResume uses them once and then sets
     * the field to null, and setupPlayer checks them first so a stream returning from the floating
     * window keeps its stored URL and headers.
     */
    protected MatchLiveParams liveParams;
    private ImageView favoriteButton;
    /**
     * Total kilobytes received at the previous bandwidth report, so each report sends only the
     * difference.
     */
    private long lastFlowReportTime;
    /**
     * When true, play-state changes treat the match as finished even when matchItem is null or
     * still running.
     */
    protected boolean finishOnEnd;
    /**
     * The URL and headers last given to the player. loadPlayUrl presets them, setupPlayer
     * overwrites them, and onPause copies them into the floating-window view.
     */
    private String currentPlayUrl;
    private Map<String, String> playHeaders;
    private StandardVideoController controller;
    /**
     * Animation URL and 45 flag of the page last played. onResume replays them and pip hands them
     * to the floating window.
     */
    private String animUrl;
    private MatchTitleView titleView;
    private MatchLiveControlView controlView;
    private TextView homeWinRateText;
    /**
     * Created by startCountdown, so countdownCallback must not run before startCountdown has set
     * it.
     */
    protected LifecycleHandler countdownHandler;
    protected FrameLayout headerContainer;
    private TextView awayWinRateText;
    protected RelativeLayout backLayout;
    private TextView subStatusView;
    protected RelativeLayout reportLayout;
    private FlickerClock flickerClock;
    protected long lastBackTime;
    protected ImageView topImage;
    private String rtmpUrl;
    protected ImageView logoImage;
    private RelativeLayout relateMatchLayout;
    protected SVGAImageView weatherBgView;
    private ReportService reportProvider;
    protected LinearLayout headerLayout;
    private ImageView suspendButton;
    protected SlidingTabLayout tabLayout;
    protected MatchDetailVM detailVm;
    protected ViewPager viewPager;
    protected BannerApi flowReporter;
    protected PlaceholderView placeholderView;
    private FollowedVM followVm;
    protected CommonFragmentLeakStateAdapter pagerAdapter;
    boolean pipShown;
    protected View headerView;
    protected View secondaryView;
    protected View thirdView;
    protected LiveRoomParams roomParams;
    protected ScoreNotifier statusBarHelper;
    protected TextView leftWinRateView;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected TextView rightWinRateView;
    protected CoordinatorLayout coordinatorLayout;
    protected ProgressBar winRateBar;
    /**
     * Filled by the subclass in setupTabs. Each index matches a pager page and is used by tab
     * selection, swipe switching, the AI tab dot and the chat-tab animation container.
     */
    protected List<String> tabTitles = new ArrayList<>();
    protected int matchId = 0;
    protected int focus = 0;
    protected MatchItemBean matchItem = null;
    protected int matchStatus = 0;
    /**
     * Holds the vid stream URL that onRelate stores once detailVm resolves it; setupPlayer plays
     * it when videoType is 1.
     */
    protected String tabName = null;
    /**
     * Picks the source: 0 and 2 play matchItem's video URL (isLiveType counts both as live for
     * bandwidth reports), and 1 plays the URL in tabName. switchDefinition toggles between 0 and
     * 1.
     */
    protected int videoType = 0;
    protected boolean streamStarted = false;
    /** Whether the match status allows a video stream; each sport's header sets it from the status text. */
    protected boolean canPlayVideo = false;
    /**
     * Pager heights in pixels. fullPagerHeight is measured with the app bar expanded,
     * currentPagerHeight is computed for the latest offset, and lastPagerHeight is the height last
     * applied; onOffsetChanged compares the last two to skip layouts that change nothing.
     */
    private int lastPagerHeight = 0;
    private int currentPagerHeight = 0;
    private int fullPagerHeight = 0;
    /**
     * currentTab follows the selected page. pendingTab keeps the last position accepted without a
     * login redirect, and onActivityResult returns to it when the user is still logged out.
     */
    private int currentTab = 0;
    private int pendingTab = 0;
    private int statusBarHeight = 0;
    /**
     * -1 until the first network callback, then 1, 2 or 0 as set by onNetworkStatusChanged,
     * onNetworkConnected and onNetworkDisconnected.
     */
    protected int lifecycleState = -1;
    /**
     * Shared by two retry paths: reloading the vid URL after play state 5 (while below 15) and
     * re-subscribing room pushes after a push error (while below 3). Retries taken on one path
     * leave fewer for the other.
     */
    private int retryCount = 0;
    private boolean appBarExpanded = true;
    public boolean skipStatusCheck = false;
    /**
     * Set in onPause so that onResume does its restore work only after a real pause.
     */
    boolean pausedFlag = false;
    /**
     * Touch-down coordinates and the last horizontal swipe (1 for the previous tab, 2 for the
     * next, 0 for none). switchTabBySwipe uses the direction when the app bar settles.
     */
    private float touchDownX = 0.0F;
    private float touchDownY = 0.0F;
    private int swipeDirection = 0;
    /**
     * Built on the constructing thread's looper, which is the main thread for an activity. It
     * carries the bandwidth report, the finish check and the delayed loads, and onDestroy clears
     * all of them.
     */
    protected Handler handler = new Handler();
    /**
     * Marks which header source is active. loadLiveStream and loadPlayUrl set the player one,
     * showAnimWeb and loadAnimLive set the web one, and each clears the other; onResume resumes
     * only the source marked ready.
     */
    protected boolean playerReady = false;
    protected boolean webReady = false;
    protected boolean overlayShown = false;
    /**
     * Stops startCountdown from registering twice. It is cleared when the countdown ends or its
     * text view is missing.
     */
    boolean countdownRunningFlag = false;
    /**
     * Both flags keep canPlayPip false, so no floating window opens while the activity finishes
     * for a relaunch or after a kick-out.
     */
    protected boolean relaunching = false;
    protected boolean kickedOut = false;
    private int selectedIndex = -1;
    /**
     * -1 until a view is chosen, then 0 for the flat view or 1 for the oblique view.
     * showAnimDialog preselects that option.
     */
    private int dialogChoice = -1;
    /**
     * Set once an animation page has been shown. stopPlayback and onPause then treat the web view
     * as the active source.
     */
    private boolean webBackEnabled = false;
    private boolean is45 = false;
    /**
     * Kept so that initPageData can remove the old listener before adding a new one when it runs
     * again through onMatchDataRefresh.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Posted 30 s after certain play states. It stops playback if the match has finished or
     * finishOnEnd is set, unless the activity is already finishing.
     */
    private Runnable finishCheckRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Activity activity = BaseMatchActivity.this;
                if (activity != null && !activity.isFinishing()) {
                    MatchItemBean bean = BaseMatchActivity.this.matchItem;
                    // && binds tighter than ||, so finishOnEnd alone is enough, even when
                    // matchItem is null.
                    if (bean != null && bean.isMatchFinished() || BaseMatchActivity.this.finishOnEnd) {
                        BaseMatchActivity.this.stopPlayback();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable flowReportRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself before reporting, so reports keep coming at the configured interval
            // until setFlowReporting or the play-state listener removes it.
            handler.postDelayed(flowReportRunnable, getFlowUpInterval());
            long now = TrafficUtils.getTotalRxKb(BaseMatchActivity.this);
            // Sends the kilobytes received since the last tick: totals of 5000 and then 5600
            // report 600. matchItem must be set while this runs.
            flowReporter.reportBandwidth(1, 0, matchItem.getMatchId(), matchItem.getLeagueId(),
                    now - lastFlowReportTime);
            lastFlowReportTime = now;
        }
    };

    /**
     * Registered with DlnaController in findViews. The cast button is marked selected only for
     * connect state 2.
     */
    private DlnaController.ConnectListener castConnectListener = new DlnaController.ConnectListener() {
        @Override
        public void onConnectChanged(Device device, int state) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };

    /**
     * Countdown target in epoch milliseconds, compared with Date.getTime().
     */
    long countdownEndTime = 0L;

    // Formats the time left until countdownEndTime as hh:mm:ss and hands it to the countdown handler.
    DelayProvider countdownCallback = new DelayProvider() {
        @Override
        public void setDelay(long time) {
            // Worked example: 3725 s left gives hours 1 → "01", a remainder of 125 s, minutes 2 →
            // "02" and seconds 5 → "05", sent as "01:02:05". Hours have no upper limit, so 100
            // hours prints "100".
            long seconds = (countdownEndTime - new Date().getTime()) / 1000L;
            if (seconds >= 0L) {
                long hours = seconds / 3600L;
                String hoursStr = hours < 10L ? "0" + hours : String.valueOf(hours);
                long rest = seconds - hours * 60L * 60L;
                long minutes = rest / 60L;
                String minutesStr = minutes < 10L ? "0" + minutes : String.valueOf(minutes);
                long secs = rest - minutes * 60L;
                String secondsStr = secs < 10L ? "0" + secs : String.valueOf(secs);
                Handler h = countdownHandler;
                h.sendMessage(h.obtainMessage(1, hoursStr + ":" + minutesStr + ":" + secondsStr));
            } else {
                stopCountdown();
                countdownRunningFlag = false;
                Handler h = countdownHandler;
                h.sendMessage(h.obtainMessage(2, null));
            }
        }

        @Override
        public int getDelay() {
            return 1;
        }
    };

    /**
     * Sizes a view to a 16:9 box at screen width using integer division: a 1080 px screen gives
     * 1080 / 16 = 67, times 9 = 603 px, not 607.5. Any exception, such as missing layout params,
     * is dropped silently.
     */
    private void setViewHeight(View view) {
        try {
            if (view == null) {
                Log.e("BaseMatchActivity", "setViewHeight: view is null");
                return;
            }
            ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
            layoutParam.height = DisplayUtils.getScreenWidth(activityContext) / 16 * 9;
            view.setLayoutParams(layoutParam);
        } catch (Exception e) {
        }
    }

    /**
     * Syncs the favorite icon with matchItem.focus and picks one of three suspension icons: this
     * match already stored, store full at five entries, or still addable. suspendButton must
     * already be bound by findViews.
     */
    private void refreshFavoriteState() {
        ImageView favorite = this.favoriteButton;
        if (favorite != null) {
            if (this.matchItem != null && this.matchItem.focus == 1) {
                favorite.setSelected(true);
            } else {
                favorite.setSelected(false);
            }
        }
        // The stored check comes first, so a match already in a full store still shows the added
        // icon.
        if (this.matchItem != null
                && SuspensionStore.getInstance().contains(String.valueOf(this.matchItem.matchId))) {
            this.suspendButton.setImageResource(DrawableIds.suspension_added);
        } else if (SuspensionStore.getInstance().size() >= 5) {
            this.suspendButton.setImageResource(DrawableIds.suspension_full);
        } else {
            this.suspendButton.setImageResource(DrawableIds.suspension_add);
        }
    }

    /**
     * Bandwidth-report switch read from MMKV; it is off when the key is absent.
     */
    private boolean isFlowConfigEnabled() {
        return MmkvUtils.getBoolOrDefault("flow_config_switch", false);
    }

    /**
     * Hands the animation web view to a floating window. The PiP view gets play type 2, the type
     * refreshOnResume handles with loadAnimLive, together with the match, the last animation URL
     * and the 45 flag.
     */
    protected void pip() {
        BaseVideoController controller = new LivePIPController(ResourceUtils.getContext());
        controller.disableOrientation();
        LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getContext());
        pipView.setMatchInfo(this.getMatchIdValue(), this.getSportType());
        pipView.setPlayType(2);
        pipView.setStartAnimUrl(this.animUrl);
        pipView.setIs45(this.is45);
        controller.addControlComponent(pipView);
        this.getWebView().setVideoController(controller);
        FloatWindowManager.getInstance().showWebView(this.streamKey, this.getWebView());
    }

    /**
     * checkLiveAvailable runs first and may show a toast when the match is not live, so this check
     * can have a visible side effect.
     */
    private boolean isVideoPlaying() {
        return this.checkLiveAvailable(this.matchItem) && this.getVideoView() != null
                && this.getVideoView().isPlaying();
    }

    private boolean isLiveType() {
        int type = this.videoType;
        return type == 0 || type == 2;
    }

    /**
     * Only statuses 2, 3 and 4 have a message; any other status shows no toast.
     */
    private void showMatchStatusToast(int matchStatus) {
        String message;
        if (matchStatus == 2) {
            message = "\u6bd4\u8d5b\u5df2\u7ecf\u5f00\u59cb\u5566";
        } else if (matchStatus == 3) {
            message = "\u6bd4\u8d5b\u5df2\u7ecf\u7ed3\u675f\u5566";
        } else if (matchStatus == 4) {
            message = "\u6bd4\u8d5b\u5df2\u7ecf\u53d6\u6d88\u5566";
        } else {
            return;
        }
        ToastUtils.show(message);
    }

    /**
     * True when the survey has the highlight flag and a vote type of 1 or 2. onViewClick then
     * refuses a new vote request.
     */
    private boolean isHighlightSurvey() {
        return this.survey != null && this.survey.getIsHight() == 1
                && (this.survey.getType() == 1 || this.survey.getType() == 2);
    }

    /**
     * Subscribes to room pushes only when the push room feature is on and the match has a room id.
     * It also runs on reconnect and for retries after push errors.
     */
    private void loadRoomInfo() {
        if (this.matchItem != null && PushRoomManager.getInstance().isRoomEnabled()
                && !TextUtils.isEmpty(this.matchItem.getRoomId())) {
            this.detailVm.subscribeRoomPush(this.matchItem);
        }
    }

    /**
     * Takes the list back from the related-match screen and turns the arrow down again, undoing
     * the up arrow set when the screen was opened.
     */
    private void onRelateDialogDismiss(String list) {
        this.relateMatchList = list;
        this.relateMatchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrow_down, 0);
    }

    /**
     * Toggling through the controller leaves full screen in the same way the controller's own
     * button does. Exceptions from the toggle are only logged.
     */
    private void exitFullScreen() {
        if (getVideoView() != null) {
            try {
                if (controller != null && getVideoView().isFullScreen()) {
                    controller.toggleFullScreen(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "[]" counts as no related matches, like null or empty: the arrow is removed and the layout
     * disabled, so onViewClick never opens an empty list.
     */
    private void onRelateResult(LiveDataResult data) {
        if (data.isSuccessed()) {
            this.relateMatchList = (String) data.getData();
            if (!TextUtils.isEmpty(this.relateMatchList) && !"[]".equals(this.relateMatchList)) {
                this.relateMatchLayout.setEnabled(true);
                this.relateMatchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrow_down, 0);
            } else {
                this.relateMatchText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.relateMatchLayout.setEnabled(false);
            }
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    private void navigateToLogin() {
        // The result comes back in onActivityResult with this request code
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3888888);
    }

    private void onRetryClick(View view) {
        this.loadPreloadedMatch();
    }

    /**
     * Loads the animation page without showing it, and only when the web view exists and is
     * hidden. initPageData posts this 100 ms later, and while getWebView returns null it does
     * nothing.
     */
    private void loadAnim() {
        if (this.matchItem != null && this.matchItem.getAnimUrl() != null && !this.matchItem.getAnimUrl().isEmpty()
                && this.getWebView() != null && this.getWebView().getVisibility() != View.VISIBLE) {
            this.getWebView().loadUrl(this.appendTimestamp(this.matchItem.getAnimUrl()), this.getSportType(), false);
        }
    }

    /**
     * Keeps an earlier choice (an index above 0 and within tabTitles) so a repeat of initPageData
     * does not jump back; otherwise it takes the tab named in the intent.
     */
    private void selectInitialTab() {
        if (this.currentTab < this.tabTitles.size() && this.currentTab > 0) {
            this.tabLayout.setCurrentTab(this.currentTab);
            return;
        }
        this.tabLayout.setCurrentTab(this.getInitialTabIndex());
    }

    /**
     * Fills the vote bar from the survey. Progress is the home percentage and the secondary
     * progress at 100 fills the rest, so 60% home shows 60 in the first layer and the remaining 40
     * in the second.
     */
    private void onWinRateResult(LiveDataResult result) {
        if (result.isSuccessed()) {
            this.survey = (MatchSurvey) result.getData();
            int homeRate = this.survey.getHomeTeam();
            int awayRate = this.survey.getAwayTeam();
            this.leftWinRateView.setText(homeRate + "%");
            this.rightWinRateView.setText(awayRate + "%");
            this.winRateBar.setProgress(homeRate);
            this.winRateBar.setSecondaryProgress(100);
            int voteType = this.survey.getType();
            int isHight = this.survey.getIsHight();
            // Only a highlighted survey of type 1 or 2 gets a selected icon on that side. The
            // return in the type-2 branch keeps the selected away icon from being reset to normal
            // below.
            if (voteType == 1 && isHight == 1) {
                this.leftWinRateView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds2.vote_home_selected, 0, 0, 0);
            } else if (voteType == 2 && isHight == 1) {
                this.rightWinRateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds2.vote_away_selected, 0);
                this.leftWinRateView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds2.vote_home_normal, 0, 0, 0);
                return;
            } else {
                this.leftWinRateView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds2.vote_home_normal, 0, 0, 0);
            }
            this.rightWinRateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds2.vote_away_normal, 0);
        } else {
            ToastUtils.show(result.getErrorMsg());
        }
    }

    /**
     * Retry handler for page errors in loadAnimLive. It replays the same URL with a fresh
     * timestamp while a web view exists.
     */
    private void retryAnimPage(String url, boolean isRender45, View view) {
        if (this.matchWebView != null) {
            this.getWebView().play(this.appendTimestamp(url), this.getSportType(), isRender45);
        }
    }

    /**
     * Gives the pager the content height minus the header and the tabs; for example 2000 − 600 −
     * 120 = 1280 px. All three height fields start from that value, so onOffsetChanged has a
     * baseline to compare with.
     */
    private void measureContentHeight() {
        int tabHeight = this.tabLayout.getHeight();
        // Subclasses without a header layout (id 0 or less) leave no header height to subtract.
        int headerHeight = this.getHeaderLayoutId() > 0 ? this.headerContainer.getHeight() : 0;
        int pagerHeight = findViewById(android.R.id.content).getHeight() - headerHeight - tabHeight;
        this.fullPagerHeight = pagerHeight;
        this.lastPagerHeight = pagerHeight;
        this.currentPagerHeight = pagerHeight;
        this.setPagerHeightOnUi(pagerHeight);
    }

    /**
     * Applies the height only when the pager sits in a LinearLayout; other parents leave it
     * unchanged.
     */
    private void applyPagerHeight(int pagerHeight) {
        if (this.viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.viewPager.getLayoutParams();
            layoutParams.height = pagerHeight;
            this.viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * A non-empty vid URL becomes tabName and starts the stream. Null, which the error branch in
     * initEvents sends, or an empty URL shows the no-source toast.
     */
    private void onRelate(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.tabName = url;
            this.loadLiveStream();
        } else {
            this.showLongToast(this.getString(StringRes2.no_live_source));
        }
    }

    /**
     * Removes any fragment with the same tag in its own commit before adding the new one, so
     * repeated calls from refreshOnResume leave one instance in the container.
     * commitAllowingStateLoss keeps a call made after state saving from throwing.
     */
    private void addFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment oldFragment = supportFragmentManager.findFragmentByTag(tag);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (oldFragment != null) {
                transaction.remove(oldFragment);
                transaction.commitAllowingStateLoss();
                transaction = supportFragmentManager.beginTransaction();
            }
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both choices record the selection for the next dialog, play the matching URL (flat view
     * without 45 rendering, oblique with it) and close the dialog.
     */
    private void chooseFrontView(VideoDialog dialog) {
        this.dialogChoice = 0;
        this.showAnimWeb(this.matchItem.getAnimUrl(), false);
        dialog.dismiss();
    }

    private void chooseObliqueView(VideoDialog dialog) {
        this.dialogChoice = 1;
        this.showAnimWeb(this.matchItem.getObliqueAnimUrl(), true);
        dialog.dismiss();
    }

    /**
     * Retry handler for page errors in showAnimWeb. It plays the URL with the 45 flag captured
     * when that page was set up.
     */
    private void retryObliqueAnim(String url, boolean isRender45, View view) {
        if (this.matchWebView != null) {
            this.getWebView().play(this.appendTimestamp(url), this.getSportType(), isRender45);
        }
    }

    /**
     * Uses the same conditions as loadRoomInfo. After leaving it reports the room as not pushing
     * (false); the pushState success path reports true.
     */
    private void leaveRoom() {
        if (this.matchItem != null && PushRoomManager.getInstance().isRoomEnabled()
                && !TextUtils.isEmpty(this.matchItem.getRoomId())) {
            PushRoomManager.getInstance().leaveRoom(String.valueOf(this.matchItem.getRoomId()), null);
            PushRoomManager pushRoomManager = PushRoomManager.getInstance();
            int roomId = this.detailVm.parseRoomId(this.matchItem).intValue();
            pushRoomManager.notifyPushUpdate(roomId, this.matchItem.matchId, this.matchItem.sportId, false);
        }
    }

    /**
     * Adds a cache-busting _tt parameter with the current millis. For example, "/anim" becomes
     * "/anim?_tt=<millis>" and "/anim?x=1" becomes "/anim?x=1&_tt=<millis>". Empty or null input
     * returns "", so callers' isEmpty checks on the result match the input. A url that URI.create
     * cannot parse has its query taken as the text after the first "?".
     */
    private String appendTimestamp(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        b.append(url);
        String query;
        try {
            query = URI.create(url).getQuery();
        } catch (IllegalArgumentException e) {
            // Fallback for URLs that URI.create rejects, such as those with spaces: "a b?x=1"
            // gives the query "x=1".
            int q = url.indexOf('?');
            query = q < 0 ? null : url.substring(q + 1);
        }
        if (TextUtils.isEmpty(query)) {
            b.append("?_tt=");
        } else {
            b.append("&_tt=");
        }
        return b.append(System.currentTimeMillis()).toString();
    }

    /**
     * Makes the holder, player and web view all 16:9 at screen width. Views that are still null
     * are only logged by setViewHeight.
     */
    private void initViewHeights() {
        try {
            setViewHeight(getVideoHolder());
            setViewHeight(getVideoView());
            setViewHeight(getWebView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interval in milliseconds, as postDelayed uses it. The default of 0 keeps setFlowReporting
     * from starting reports.
     */
    private int getFlowUpInterval() {
        return MmkvUtils.getIntOrDefault("flow_config_up_Intervals", 0);
    }

    /**
     * Restores the idle header only when the loading view is gone. The overlay and PiP views are
     * shown only if a subclass returns them; by default both are null.
     */
    private void restoreLayout() {
        if (this.loadingView.getVisibility() == View.GONE) {
            this.headerView.setBackgroundColor(ContextCompat.getColor(this, ColorRes2.transparent));
            this.setHeaderVisible(false);
            this.setCoverVisible(true);
            this.refreshLivingState();
            this.showScrollFlags();
            VideoPlayManager.getInstance().setPlayEnabled(false);
            if (this.getOverlayView() != null) {
                this.getOverlayView().setVisibility(View.VISIBLE);
            }
            if (this.getPipView() != null) {
                this.getPipView().setVisibility(View.VISIBLE);
                this.overlayShown = true;
            }
        }
    }

    /**
     * Never returns null: when BundleUtils finds nothing, an empty MatchLiveParams is returned, so
     * callers can read its fields directly.
     */
    private MatchLiveParams parseLiveParams(Intent intent) {
        MatchLiveParams liveParams = BundleUtils.parse(intent, MatchLiveParams.class);
        return liveParams == null ? new MatchLiveParams() : liveParams;
    }

    /**
     * Sends the opened tab's title, the match and the sport type to TabSwitchHelper.
     */
    private void reportTabSelected(int tabIndex) {
        if (tabTitles.size() < tabIndex) {
            return;
        }
        TabSwitchHelper.openSection(activityContext, tabTitles.get(tabIndex), matchId, this.getSportType());
    }

    /**
     * The cover layout is optional in the inflated layout, so a missing view is ignored.
     */
    private void setCoverVisible(boolean visible) {
        int coverId = IdRes2.cover_layout;
        if (this.findViewById(coverId) != null) {
            this.findViewById(coverId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Waits until the tab layout has been laid out, so that the heights measureContentHeight reads
     * are real and not 0.
     */
    private void postMeasureContentHeight() {
        this.tabLayout.post(() -> measureContentHeight());
    }

    /**
     * Posts the height to the UI thread because onOffsetChanged and measureContentHeight can call
     * it from callbacks.
     */
    private void setPagerHeightOnUi(int pagerHeight) {
        runOnUiThread(() -> applyPagerHeight(pagerHeight));
    }

    /**
     * Hides the cast button and marks it selected when DLNA is already playing this match's URL.
     * The first click installs a listener that ignores clicks within 800 ms of the last one, then
     * replays the click through it, so every later click goes straight to that listener.
     */
    private void setupCastButton() {
        MatchTitleView title = this.titleView;
        if (title != null && title.getShareSreenView() != null) {
            this.titleView.getShareSreenView().setVisibility(View.GONE);
            this.titleView.getShareSreenView().setSelected(DlnaController.getInstance().isPlaying()
                    && DlnaController.getInstance().isCurrentUrl("" + matchId));
            this.titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime;

                        @Override
                        public void onClick(View view) {
                            if (System.currentTimeMillis() - lastClickTime < 800L) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            exitFullScreen();
                            // A selected button asks whether to stop casting. Otherwise casting
                            // needs rtmpUrl, which setupPlayer fills, and the device list is
                            // opened with the match id as the media key.
                            if (titleView.getShareSreenView().isSelected()) {
                                ChoiceDialog dialog = new ChoiceDialog(BaseMatchActivity.this, "\u5173\u95ed\u6295\u5c4f?");
                                dialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        DlnaController.getInstance().stop();
                                    }

                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                if (TextUtils.isEmpty(rtmpUrl)) {
                                    ToastUtils.showRes(StringRes2.cast_no_url);
                                    return;
                                }
                                new DeviceListDialog().setMediaInfo(rtmpUrl, "" + matchId)
                                        .showDialog(getSupportFragmentManager());
                            }
                        }
                    });
                    titleView.getShareSreenView().performClick();
                }
            });
        }
    }

    /**
     * Each listed subclass maps to its own type code for SuspensionItem; every other page gets 0.
     */
    private int getSuspensionType() {
        if (this instanceof DetailActivityE) {
            return 3;
        }
        if (this instanceof BasketballMatchDetailActivity) {
            return 2;
        }
        if (this instanceof BR) {
            return 1;
        }
        return 0;
    }

    private void setHeaderVisible(boolean visible) {
        if (this.headerView != null) {
            this.headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Brings the header source back in line with the match after a pause. A finished match stops
     * the video, a running one reloads the stream (through tabName or by fetching the vid URL
     * again), and a pending floating-window hand-off is replayed 500 ms later.
     */
    protected void refreshOnResume() {
        if (this.getWebView() != null && this.getWebView().getVisibility() == View.VISIBLE) {
            if (this.matchItem != null && this.matchItem.isMatchFinished()) {
                if (this.getVideoView() != null && !this.getVideoView().isPlaying()) {
                    this.stopPlayback();
                }
            } else {
                this.showDefaultBackground();
            }
        }
        if (this.getVideoView() != null && this.getVideoView().getVisibility() == View.VISIBLE) {
            if (this.matchItem != null && this.matchItem.isMatchFinished() && !this.getVideoView().isPlaying()) {
                this.stopPlayback();
                this.getVideoView().setVisibility(View.GONE);
                this.setHeaderVisible(false);
                try {
                    this.getVideoView().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.showDefaultBackground();
                // Type 0, or a vid URL already in tabName, can start at once; type 1 without a URL
                // must first fetch it, and the result returns through onStatusText.
                if (this.videoType == 0 || !TextUtils.isEmpty(this.tabName)) {
                    this.loadLiveStream();
                } else if (this.matchItem != null) {
                    this.detailVm.loadVideoUrl(this.matchItem.getVid(), this.matchItem.getM3u8Uri());
                }
            }
        }
        // Adds a fresh animation fragment on each resume; addFragment replaces any earlier
        // instance with the same tag.
        this.addFragment(PCLiveAnimationFragment.newInstance(this.roomParams), IdRes2.live_animation_container,
                PCLiveAnimationFragment.class.getName());
        if (this.liveParams != null) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MatchLiveParams params = liveParams;
                    // Play type 1 restores a video from the floating window and play type 2 an
                    // animation page, each only for this match. liveParams is cleared afterwards
                    // so the hand-off happens once.
                    if (params != null && params.getPlayType() == 1 && liveParams.getMatchId() == getMatchIdValue()) {
                        FloatWindowManager.getInstance().dismiss();
                        loadPlayUrl(liveParams.getPlayUrl(), liveParams.getMap());
                    } else {
                        MatchLiveParams otherParams = liveParams;
                        if (otherParams != null && otherParams.getPlayType() == 2
                                && liveParams.getMatchId() == getMatchIdValue()) {
                            FloatWindowManager.getInstance().dismiss();
                            loadAnimLive(liveParams.getStartAnimUrl(), liveParams.isIs45());
                        }
                    }
                    liveParams = null;
                }
            }, 500L);
        }
        this.refreshFavoriteState();
    }

    /**
     * Sets a view's height to the status bar height. The view must sit in a LinearLayout, or the
     * cast throws ClassCastException.
     */
    protected void setFullHeight(View view) {
        int height = this.statusBarHeight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Starts or restarts reports only when not paused, the source is live (videoType 0 or 2), the
     * MMKV switch is on and the interval is not 0. Removing before posting keeps a single pending
     * report; any other case stops reporting.
     */
    public void setFlowReporting(boolean isPausedFlag) {
        if (!isPausedFlag && this.isLiveType() && this.isFlowConfigEnabled() && this.getFlowUpInterval() != 0) {
            this.lastFlowReportTime = TrafficUtils.getTotalRxKb(this);
            this.handler.removeCallbacks(this.flowReportRunnable);
            this.handler.postDelayed(this.flowReportRunnable, this.getFlowUpInterval());
        } else {
            this.handler.removeCallbacks(this.flowReportRunnable);
        }
    }

    /**
     * The vid URL result can arrive off the main thread, so onRelate runs on the UI thread.
     */
    public void onStatusText(String message) {
        runOnUiThread(() -> onRelate(message));
    }

    /**
     * Builds the player controller once, then picks the URL and player engine for the current
     * videoType and starts playback. The same player object is reused across source switches; it
     * is released only when the new URL differs from the one loaded.
     */
    protected void setupPlayer() {
        if (this.getVideoView() != null) {
            // The controller, its title and control views and the state listener are created only
            // on the first call; later calls reuse them.
            if (this.controller == null) {
                this.controller = new StandardVideoController(this);
                this.controller.setEnableOrientation(true);
                this.controller.setAdaptCutout(true);
                this.controller.setCanChangePosition(false);
                MatchPrepareView prepareView = new MatchPrepareView(this);
                MatchErrorView errorView = new MatchErrorView(this);
                this.controlView = new MatchLiveControlView(this);
                this.titleView = new MatchTitleView(this);
                this.titleView.setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseMatchActivity.this.onBackPressed();
                    }
                });
                CompleteView completeView = new CompleteView(this);
                MatchGestureView gestureView = new MatchGestureView(this);
                this.watermarkView = new MatchWatermarkView(this);
                // Watermark settings arrive through WatermarkManager and are applied to the
                // watermark component added just below.
                WatermarkManager.INSTANCE.setListener(new WatermarkManager.WatermarkListener() {
                    @Override
                    public void onWatermark(boolean enabled, @Nullable String url) {
                        BaseMatchActivity.this.onWatermarkConfig(enabled, url);
                    }
                });
                this.controller.addControlComponent(this.watermarkView, prepareView, errorView, this.controlView,
                        this.titleView, completeView, gestureView);
                this.getVideoView().setVideoController(this.controller);
                this.getVideoView().setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                    private boolean finishCheckPosted;

                    @Override
                    public void onPlayStateChanged(int playState) {
                        WatermarkManager.INSTANCE.setPlaying(getVideoView().isPlaying());
                        PlayStateMonitor.getInstance().setPlaying(getVideoView().isPlaying());
                        // Play state 5 on an unfinished vid stream fetches the vid URL again, up
                        // to 15 times counted in retryCount, and pauses bandwidth reporting until
                        // the new stream starts.
                        if (playState == 5) {
                            MatchItemBean bean = matchItem;
                            if (bean != null && !bean.isMatchFinished() && videoType == 1 && retryCount < 15
                                    && !TextUtils.isEmpty(matchItem.getVid())) {
                                retryCount++;
                                detailVm.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                                handler.removeCallbacks(flowReportRunnable);
                            }
                        }
                        MatchItemBean bean = matchItem;
                        // Only for finished matches or finishOnEnd: states 5 and -1 stop playback
                        // at once, states 6 and 1 schedule one check after 30 s (finishCheckPosted
                        // blocks a second post), and any other state cancels that check.
                        if (bean != null && bean.isMatchFinished() || finishOnEnd) {
                            if (playState != 5 && playState != -1) {
                                if (playState != 6 && playState != 1) {
                                    if (handler != null && finishCheckRunnable != null) {
                                        handler.removeCallbacks(finishCheckRunnable);
                                        handler.removeCallbacks(flowReportRunnable);
                                        finishCheckPosted = false;
                                    }
                                } else {
                                    if (handler != null && finishCheckRunnable != null && !finishCheckPosted) {
                                        handler.postDelayed(finishCheckRunnable, 30000L);
                                        finishCheckPosted = true;
                                    }
                                }
                            } else {
                                if (handler != null && finishCheckRunnable != null) {
                                    handler.removeCallbacks(finishCheckRunnable);
                                    handler.removeCallbacks(flowReportRunnable);
                                    finishCheckPosted = false;
                                }
                                stopPlayback();
                            }
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // Player state 11 hides the suspension float view; every other state shows
                        // it again when permitted.
                        if (11 == playerState) {
                            SuspensionWindowManager.getInstance().hideFloatView();
                        } else {
                            SuspensionWindowManager.getInstance().revealIfPermitted(BaseMatchActivity.this);
                        }
                    }
                });
                if (this.titleView != null) {
                    if (this.matchItem != null && !TextUtils.isEmpty(this.matchItem.getLeagueName())) {
                        this.titleView.setTitle(this.matchItem.getLeagueName());
                    }
                }
                this.setupCastButton();
            }
            if (this.titleView != null) {
                if (this.matchItem != null) {
                    this.matchItem.getVideoSources();
                }
                this.titleView.showSignalNameView(false);
                if (this.controlView != null) {
                    // The definition label is shown only when the match has more than one video
                    // source.
                    if (this.matchItem != null && this.matchItem.getVideoSources() > 1) {
                        this.controlView.setDefinitionTxt(this.getDefinitionLabel(this.videoType));
                    }
                }
                this.controlView.setSelectDefinitionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseMatchActivity.this.switchDefinition(true);
                    }
                });
                this.titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                    @Override
                    public void onSwitch(TextView view) {
                        BaseMatchActivity.this.switchDefinition(true);
                    }
                });
            }
            // A PiP hand-off in onPause replaces the controller, and onResume sets it to null, so
            // the standard controller is attached again here when missing.
            this.controller.setEnableOrientation(true);
            if (this.getVideoView().getVideoController() == null) {
                this.getVideoView().setVideoController(this.controller);
            }
            int type = this.videoType;
            String currentUrl = "";
            String playUrl;
            // Types 0 and 2 play matchItem's video URL and take rtmpUrl for casting from
            // matchItem, falling back to tabName. Type 1 plays tabName. Any other type ends with
            // an empty URL.
            if (type != 0 && type != 2) {
                if (type != 1 || TextUtils.isEmpty(this.tabName)) {
                    playUrl = "";
                } else {
                    playUrl = this.tabName;
                    this.rtmpUrl = playUrl;
                    if (TextUtils.isEmpty(playUrl)) {
                        if (this.matchItem != null) {
                            this.rtmpUrl = this.matchItem.getRtmpUrl();
                        }
                    }
                }
            } else if (TextUtils.isEmpty(this.matchItem.getVideoUrl())) {
                playUrl = "";
            } else {
                playUrl = this.matchItem.getVideoUrl();
                this.rtmpUrl = this.matchItem.getRtmpUrl();
                if (TextUtils.isEmpty(this.rtmpUrl)) {
                    this.rtmpUrl = this.tabName;
                }
            }
            String lastUrl = this.getVideoView().getmUrl();
            if (lastUrl != null) {
                currentUrl = lastUrl;
            }
            // Releases the player only when the URL changes. Calling again with the same URL keeps
            // the current stream instead of reloading it.
            if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(playUrl)) {
                this.getVideoView().release();
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", this.getReferer());
            DKVideoView view;
            PlayerFactory factory;
            // Exo plays a vid URL when videoType is 1, and also any match with an RTMP URL but no
            // FLV URL; everything else uses Ijk.
            if (!TextUtils.isEmpty(playUrl) && this.videoType == 1
                    || TextUtils.isEmpty(this.matchItem.getLiveFlvUrl()) && !TextUtils.isEmpty(this.matchItem.getRtmpUrl())) {
                view = this.getVideoView();
                factory = ExoMediaPlayerFactory.create();
            } else {
                view = this.getVideoView();
                factory = IjkPlayerFactory.create();
            }
            view.setPlayerFactory(factory);
            MatchLiveParams params = this.liveParams;
            // After a floating-window hand-off, the URL and headers that loadPlayUrl stored win
            // over the ones computed above. refreshOnResume clears liveParams only after
            // loadPlayUrl returns, so this check still sees the params.
            if (params != null && params.getPlayType() == 1 && this.liveParams.getMatchId() == this.getMatchIdValue()) {
                playUrl = this.currentPlayUrl;
                headers = this.playHeaders;
            }
            this.currentPlayUrl = playUrl;
            this.playHeaders = headers;
            this.getVideoView().setUrl(playUrl, headers);
            this.getVideoView().start();
            // Registers the player with VideoPlayManager and starts its timer. stopPlayback and
            // restoreLayout turn playback off there again.
            VideoPlayManager.getInstance().bind(this, getSupportFragmentManager(), this.getVideoView(), false);
            VideoPlayManager.getInstance().setPlayEnabled(true);
            VideoPlayManager.getInstance().restartTimer();
        }
    }

    /**
     * Closes any floating window first so the web view is free to show the chosen animation in the
     * page.
     */
    protected void showAnimDialog() {
        if (FloatWindowManager.getInstance().isFloating()) {
            FloatWindowManager.getInstance().dismiss();
        }
        VideoDialog dialog = new VideoDialog(this);
        dialog.setTitle("\u8bf7\u9009\u62e9\u52a8\u753b\u76f4\u64ad\u95f4");
        dialog.setSelectedIndex(this.dialogChoice);
        dialog.setOptionOne("\u5e73\u9762\u89c6\u89d2", () -> this.chooseFrontView(dialog));
        dialog.setOptionTwo("\u770b\u53f0\u89c6\u89d2", () -> this.chooseObliqueView(dialog));
        dialog.setOptionFour(ResourceUtils.getString(StringRes2.cancel), new VideoDialog.VideoSelectListener() {
            @Override
            public void onSelect() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected abstract void setupTabs();

    protected void refreshLivingState() {
        if (this.matchItem != null && this.matchItem.isMatchLiving()) {
            if (this.getWebView() != null && this.getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (this.getVideoView() != null) {
                this.getVideoView().getVisibility();
            }
        }
    }

    /**
     * A restored connection subscribes to room pushes again, unless the activity is finishing.
     */
    @Override
    public void onNetworkStateChanged(boolean isNetConnected) {
        if (isNetConnected && !this.isFinishing()) {
            this.loadRoomInfo();
        }
    }

    /**
     * Binds the vote and related-match views and starts the related-match text without an arrow
     * until onRelateResult decides.
     */
    protected void bindScoreViews() {
        this.leftWinRateView = (TextView) this.findViewDirect(IdRes2.home_vote_text);
        this.rightWinRateView = (TextView) this.findViewDirect(IdRes2.away_vote_text);
        this.winRateBar = (ProgressBar) this.findViewDirect(IdRes2.vote_progress);
        this.relateMatchText = (TextView) this.findViewDirect(IdRes2.relate_match_text);
        this.relateMatchText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.loadingView = this.findViewDirect(IdRes2.loading_view);
    }

    /**
     * Swaps the info and status layouts for the countdown and registers countdownCallback with
     * PollingTimeHelper. Message 1 carries the formatted time and message 2 ends the countdown.
     * Calls made while one is running are ignored.
     */
    public void startCountdown(long time) {
        if (this.countdownRunningFlag) {
            return;
        }
        this.countdownRunningFlag = true;
        this.findViewDirect(IdRes2.match_info_layout).setVisibility(View.INVISIBLE);
        this.findViewDirect(IdRes2.countdown_layout).setVisibility(View.VISIBLE);
        this.findViewDirect(IdRes2.countdown_layout).setVisibility(View.VISIBLE);
        if (this.findViewDirect(IdRes2.status_layout) != null) {
            this.findViewDirect(IdRes2.status_layout).setVisibility(View.INVISIBLE);
        }
        this.countdownEndTime = time;
        this.countdownHandler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                if (!isFinishing() && !isDestroyed()) {
                    // A missing countdown text view ends the countdown and clears the flag, so a
                    // later startCountdown can run again.
                    if (findViewDirect(IdRes2.countdown_text) == null) {
                        stopCountdown();
                        countdownRunningFlag = false;
                        return;
                    }
                    int what = msg.what;
                    if (what == 1) {
                        ((TextView) findViewDirect(IdRes2.countdown_text)).setText(msg.obj.toString());
                    } else if (what == 2) {
                        if (findViewDirect(IdRes2.countdown_layout) != null) {
                            findViewDirect(IdRes2.countdown_layout).setVisibility(View.INVISIBLE);
                        }
                        if (findViewDirect(IdRes2.status_layout) != null) {
                            findViewDirect(IdRes2.status_layout).setVisibility(View.VISIBLE);
                        }
                        if (findViewDirect(IdRes2.match_info_layout) != null) {
                            findViewDirect(IdRes2.match_info_layout).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        PollingTimeHelper.INSTANCE.addCallback(this.countdownCallback);
    }

    /**
     * Routes clicks on the vote, back, report, related-match and suspend views to onViewClick, and
     * subscribes to bus events for this page.
     */
    @Override
    protected void initData() {
        this.leftWinRateView.setOnClickListener(this);
        this.rightWinRateView.setOnClickListener(this);
        this.backLayout.setOnClickListener(this);
        this.reportLayout.setOnClickListener(this);
        this.relateMatchLayout.setOnClickListener(this);
        this.suspendButton.setOnClickListener(this);
        this.detailVm.relateError.observe(this, result -> onRelateResult(result));
        // The event key ends with roomParams' live UUID, which onPreInit sets from this activity's
        // hash code, so only this instance reacts to its own kick-out.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + this.roomParams.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        showLongToast("\u60a8\u5df2\u88ab\u8e22\u51fa\u623f\u95f4");
                        kickedOut = true;
                        finish();
                    }
                });
        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(connected);
                }
            }
        });
        LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                // Shows or hides the dot on the AI tab, if that tab exists. initEvents posts this
                // event from matchVm.boolLive with the value negated.
                int aiTabIndex = tabTitles.indexOf(StringConstants.AI_TAB);
                if (aiTabIndex != -1) {
                    if (status) {
                        tabLayout.showDot(aiTabIndex);
                        tabLayout.setMsgMargin(aiTabIndex, 10.0F, 0.0F);
                    } else {
                        tabLayout.hideMsg(aiTabIndex);
                    }
                }
            }
        });
    }

    /**
     * Only codes 200 and 100200 show the given message; every other code shows an empty
     * placeholder, as onMatchStatusError does with -1.
     */
    protected void showLoadError(int code, String message) {
        if (code != 200 && code != 100200) {
            this.showPlaceholderEmpty("");
        } else {
            this.showPlaceholderEmpty(message);
        }
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(getNavigationBarColorRes()).init();
    }

    protected boolean shouldShowFlicker() {
        return false;
    }

    /**
     * Moves the web view into its container and plays the animation URL with a fresh timestamp.
     * The switch control is shown only when both flat and oblique URLs exist. The web source then
     * becomes the active one (webReady) in place of the player.
     */
    protected void showAnimWeb(String animUrl, boolean isRender45) {
        this.webContainer.setVisibility(View.VISIBLE);
        if (this.matchWebView == null) {
            this.matchWebView = new MatchWebView(this);
        }
        // Detaching first, and attachView then removing it from any other parent, lets the same
        // web view be reused on every call.
        this.webContainer.removeView(this.matchWebView);
        this.matchWebView.showBackButton();
        boolean showSwitch;
        if (!StringUtils.orEmpty(this.matchItem.getAnimUrl()).equals("")
                && !StringUtils.orEmpty(this.matchItem.getObliqueAnimUrl()).equals("")) {
            showSwitch = true;
        } else {
            showSwitch = false;
        }
        MatchWebView webView = this.matchWebView;
        if (showSwitch) {
            webView.setSwitchVisible(true);
        } else {
            webView.setSwitchVisible(false);
        }
        this.matchWebView.setSignalName(isRender45 ? "\u770b\u53f0\u89c6\u89d2" : "\u5e73\u9762\u89c6\u89d2");
        boolean canSwitch = showSwitch;
        this.matchWebView.setOnSwitchListener(new MatchWebView.SwitchListener() {
            @Override
            public void onSwitch(TextView textView) {
                if (matchItem == null) {
                    return;
                }
                if (canSwitch) {
                    showAnimDialog();
                }
            }
        });
        this.matchWebView.setAutoRotate(true, this);
        this.attachView(this.webContainer, this.matchWebView);
        if (this.getWebView() == null) {
            return;
        }
        this.showDefaultBackground();
        this.setCoverVisible(false);
        this.getWebView().setVisibility(View.VISIBLE);
        this.setHeaderVisible(true);
        if (!TextUtils.isEmpty(this.appendTimestamp(animUrl))) {
            this.webBackEnabled = true;
            this.getWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseMatchActivity.this.onBackPressed();
                }
            });
            this.matchWebView.setPageErrorRetryListener(view -> retryObliqueAnim(animUrl, isRender45, view));
            this.is45 = isRender45;
            this.animUrl = animUrl;
            this.getWebView().play(this.appendTimestamp(animUrl), this.getSportType(), isRender45);
        }
        this.webReady = true;
        this.playerReady = false;
    }

    /**
     * Switches the header to the player for the current videoType. A match that is not live stops
     * at checkLiveAvailable's toast, and a missing URL for the type shows the no-source toast and
     * leaves the player hidden.
     */
    protected void loadLiveStream() {
        // Bandwidth reporting is stopped here. Nothing in this method restarts it.
        this.setFlowReporting(false);
        if (this.matchItem != null && this.checkLiveAvailable(this.matchItem)) {
            View holder = this.placeholderLayout;
            if (holder != null) {
                holder.setVisibility(View.GONE);
            }
            this.playerContainer.setVisibility(View.VISIBLE);
            // The player is created once with the application context and reattached to the
            // container on every call.
            if (this.videoView == null) {
                this.videoView = new DKVideoView<>(AppGlobals.getContext());
            }
            this.playerContainer.removeView(this.videoView);
            this.attachView(this.playerContainer, this.videoView);
            if (this.getVideoView() != null) {
                if (this.getVideoView() == null) {
                    return;
                }
                int type = this.videoType;
                boolean hasVideoUrl;
                // Type 0 needs a live URL and type 1 a vid URL; type 2 or any other value has
                // none, so it stops at the toast.
                if (type == 0) {
                    try {
                        hasVideoUrl = this.matchItem.isHasVideoLiveUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hasVideoUrl = false;
                    }
                } else if (type == 1) {
                    hasVideoUrl = this.matchItem.isHasVideoVidUrl();
                } else {
                    hasVideoUrl = false;
                }
                if (!hasVideoUrl) {
                    this.showLongToast(this.getString(StringRes2.no_live_source));
                    return;
                }
                this.streamStarted = true;
                this.showDefaultBackground();
                this.setVisibleOrGone(this.getVideoView(), true);
                this.setCoverVisible(false);
                this.setupPlayer();
                this.playerReady = true;
                this.webReady = false;
            }
        }
    }

    /**
     * Plays the weather animation from an asset file named by WeatherBgUtil. Weather without a
     * file, or a file that fails to parse, leaves the background unchanged.
     */
    public void loadWeatherBg(int weather) {
        String bgFile = WeatherBgUtil.instance.getWeatherEffectFile(weather);
        if (TextUtils.isEmpty(bgFile)) {
            return;
        }
        SVGAParser.Companion companion = SVGAParser.Companion;
        SVGAParser parser = companion.shareParser();
        companion.shareParser().init(AppGlobals.getContext());
        parser.decodeFromAssets(bgFile, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                weatherBgView.setImageDrawable(drawable);
                weatherBgView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * The extras are read before the view model is set up. When "matchId" is missing or 0, the
     * match id from MatchLiveParams is used, as in a relaunch from the floating window.
     */
    @Override
    protected void initPresenter() {
        this.matchId = this.getIntent().getIntExtra("matchId", 0);
        this.focus = this.getIntent().getIntExtra("focus", 0);
        MatchLiveParams liveParams = parseLiveParams(this.getIntent());
        this.liveParams = liveParams;
        if (liveParams != null && this.matchId == 0) {
            this.matchId = liveParams.getMatchId();
        }
    }

    /**
     * Expands without animation and keeps appBarExpanded in step, since the touch and click
     * handlers read that flag.
     */
    public void expandAppBar() {
        this.appBarLayout.setExpanded(true, false);
        this.appBarLayout.setActivated(true);
        this.appBarExpanded = true;
    }

    /**
     * Nothing to restore while either the player or the web view is visible.
     */
    protected void ensureControls() {
        if (this.getVideoView() != null) {
            if (this.getVideoView() != null && this.getVideoView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (this.getWebView() != null && this.getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            this.refreshLivingState();
        }
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes2.activity_base_match;
    }

    /**
     * Subclass hooks supply the scores and side texts. The flicker clock is shown and animated
     * only when shouldShowFlicker is true.
     */
    protected void refreshScoreViews() {
        this.homeScoreView.setText(this.getDefaultHomeScore());
        this.awayScoreView.setText(this.getDefaultAwayScore());
        this.homeWinRateText.setText(this.getDefaultLeftText());
        this.awayWinRateText.setText(this.getDefaultRightText());
        this.refreshStatusText();
        this.flickerClock.setVisibility(this.shouldShowFlicker() ? View.VISIBLE : View.GONE);
        this.flickerClock.setFlickerEnabled(this.shouldShowFlicker());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    /**
     * Toggles between the two sources: with select true, 0 becomes 1 and 1 becomes 0, and 2 also
     * becomes 0. The source reloads only when the match has more than one video source, and a vid
     * source without a URL in tabName fetches it first.
     */
    protected void switchDefinition(boolean select) {
        this.videoType = select && this.videoType == 0 ? 1 : 0;
        if (this.matchItem != null && this.matchItem.getVideoSources() > 1) {
            if (this.videoType == 1 && TextUtils.isEmpty(this.tabName)) {
                if (this.matchItem != null) {
                    this.detailVm.loadVideoUrl(this.matchItem.getVid(), this.matchItem.getM3u8Uri());
                }
            } else {
                this.loadLiveStream();
            }
        }
        if (this.controlView != null) {
            if (this.matchItem != null && this.matchItem.getVideoSources() > 1) {
                this.controlView.setDefinitionTxt(this.getDefinitionLabel(this.videoType));
            }
        }
    }

    /**
     * Order matters: the view heights and the observers are set up before loadPreloadedMatch,
     * whose result calls initPageData, which uses the pager and views. Subclasses overriding this
     * must call super.
     */
    @Override
    @CallSuper
    protected void initViewModel() {
        this.initViewHeights();
        this.observeLiveData();
        this.setupHeights();
        this.loadPreloadedMatch();
        SharedCounter.setCount(0);
        // The report service comes from the router and may be null; onViewClick and onDestroy
        // check for that.
        ReportService routerService = (ReportService) Router.getInstance().build("/INFORMATION/ireport_provider")
                .navigation();
        this.reportProvider = routerService;
        if (routerService != null) {
            routerService.attach(this);
        }
        this.matchVm.requestMatchSurvey(String.valueOf(this.matchId));
    }

    /**
     * Subclasses that override this must call super, or the related-list, refresh, vote and push
     * observers are lost.
     */
    @CallSuper
    protected void observeLiveData() {
        // Carries the related-match list back from the related-match screen.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, list -> onRelateDialogDismiss(list));
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent event) {
                BaseMatchActivity.this.onScoreRefresh();
            }
        });
        this.detailVm.videoUrl.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String url) {
                BaseMatchActivity.this.onStatusText(url);
            }
        });
        this.matchVm.intLive.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int code, String message) {
                BaseMatchActivity.this.dismissLoading();
                BaseMatchActivity.this.showLongToast(message);
            }

            @Override
            public void onSuccess(Integer result) {
                BaseMatchActivity.this.dismissLoading();
                BaseMatchActivity.this.matchVm.requestMatchSurvey(String.valueOf(BaseMatchActivity.this.matchId));
            }
        });
        this.detailVm.pushState.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                try {
                    if (BaseMatchActivity.this.isFinishing()) {
                        return;
                    }
                    // Error 415 is never retried; other push errors subscribe again while
                    // retryCount is below 3.
                    if (code != 415 && BaseMatchActivity.this.retryCount < 3) {
                        BaseMatchActivity.this.retryCount++;
                        BaseMatchActivity.this.loadRoomInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Boolean entered) {
                try {
                    PushRoomManager pushRoomManager = PushRoomManager.getInstance();
                    int roomId = detailVm.parseRoomId(matchItem).intValue();
                    MatchItemBean bean = matchItem;
                    pushRoomManager.notifyPushUpdate(roomId, bean.matchId, bean.sportId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes the view from its current parent first, because addView throws when a view already
     * has a parent. A null group or view is ignored.
     */
    protected void attachView(ViewGroup viewGroup, View currentView) {
        if (viewGroup != null && currentView != null) {
            ViewParent parent = currentView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(currentView);
            }
            viewGroup.addView(currentView);
        }
    }

    protected void stopCountdown() {
        PollingTimeHelper.INSTANCE.removeCallback(this.countdownCallback);
    }

    /**
     * Creates the view models and room parameters before the views are built. The live UUID is
     * this activity's hash code, and initData uses it in the kick-out event key.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
        this.detailVm = this.getViewModel(MatchDetailVM.class);
        this.followVm = this.getViewModel(FollowedVM.class);
        this.followVm.setLifecycleOwner(this);
        this.matchVm = this.getViewModel(CommonMatchVM.class);
        this.roomParams = new LiveRoomParams();
        this.roomParams.setAnchorId("" + this.matchId);
        this.roomParams.setLiveUUID(this.hashCode());
        this.roomParams.setRandomUserId(this.detailVm.getRandomId());
        this.roomParams.setScreenWidth(ScreenUtil.getRealWidth(this));
        this.flowReporter = new BannerApi();
    }

    /**
     * A non-live match that is finished, canceled or not started shows the matching toast and
     * returns false. A null match, any other non-live state, or skipStatusCheck returns true.
     */
    protected boolean checkLiveAvailable(MatchItemBean matchItemBean) {
        if (this.skipStatusCheck) {
            return true;
        }
        try {
            if (matchItemBean != null && !matchItemBean.isMatchLiving()) {
                int strId;
                if (matchItemBean.isMatchFinished()) {
                    strId = StringRes2.match_finished;
                } else if (matchItemBean.isMatchCanceled()) {
                    strId = StringRes2.match_canceled;
                } else if (matchItemBean.isMatchUnStarted()) {
                    strId = StringRes2.match_not_started;
                } else {
                    strId = 0;
                }
                if (strId != 0) {
                    this.showLongToast(this.getString(strId));
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * A positive "preloader_id" takes the match from a preloaded request and goes straight to
     * initPageData; a failed or empty result falls back to loadMatchInfo. Without the extra it
     * always loads from the network. onDestroy removes the same registration.
     */
    protected void loadPreloadedMatch() {
        int preloadId = getIntent().getIntExtra("preloader_id", 0);
        if (preloadId > 0) {
            CallbackRegistryFacade.dispatch(preloadId, new DataCallback<ApiResult<MatchItemBean>>() {
                @Override
                public void onDataArrived(ApiResult<MatchItemBean> result) {
                    if (result != null && result.isSuccess()) {
                        matchItem = result.getData();
                        initPageData();
                    } else {
                        detailVm.loadMatchInfo(matchId);
                    }
                }
            });
        } else {
            this.detailVm.loadMatchInfo(this.matchId);
        }
    }

    /**
     * Binds the views, adds the subclass header, and installs the app bar behaviour. Scroll flags
     * start cleared, so the header stays fixed until showScrollFlags runs.
     */
    @Override
    protected void findViews() {
        this.statusBarHelper = new ScoreNotifier(this);
        this.statusBarHeight = this.getStatusBarHeight();
        this.headerContainer = (FrameLayout) this.findViewDirect(IdRes2.header_container);
        this.collapsingToolbar = (CollapsingToolbarLayout) this.findViewDirect(IdRes2.collapsing_toolbar);
        this.coordinatorLayout = (CoordinatorLayout) this.findViewDirect(IdRes2.coordinator_layout);
        this.appBarLayout = (AppBarLayoutWrapper) this.findViewDirect(IdRes2.app_bar_layout);
        this.relateMatchLayout = (RelativeLayout) this.findViewDirect(IdRes2.relate_match_layout);
        this.backLayout = (RelativeLayout) this.findViewDirect(IdRes2.back_layout);
        this.reportLayout = (RelativeLayout) this.findViewDirect(IdRes2.report_layout);
        this.suspendButton = (ImageView) this.findViewDirect(IdRes2.suspend_button);
        this.headerView = this.findViewDirect(IdRes2.header_view);
        this.secondaryView = this.findViewDirect(IdRes2.secondary_view);
        this.thirdView = this.findViewDirect(IdRes2.third_view);
        this.homeScoreView = (TextView) this.findViewDirect(IdRes2.home_score_text);
        this.awayScoreView = (TextView) this.findViewDirect(IdRes2.away_score_text);
        this.homeWinRateText = (TextView) this.findViewDirect(IdRes2.home_info_text);
        this.awayWinRateText = (TextView) this.findViewDirect(IdRes2.away_info_text);
        this.subStatusView = (TextView) this.findViewDirect(IdRes2.sub_status_text);
        this.flickerClock = (FlickerClock) this.findViewDirect(IdRes2.flicker_clock);
        this.topImage = (ImageView) this.findViewDirect(IdRes2.top_image);
        this.headerLayout = (LinearLayout) findViewById(IdRes2.header_layout);
        this.logoImage = (ImageView) findViewById(IdRes2.logo_image);
        this.weatherBgView = (SVGAImageView) findViewById(IdRes2.weather_bg_view);
        this.tabLayout = (SlidingTabLayout) findViewById(IdRes2.tab_layout);
        this.viewPager = (ViewPager) findViewById(IdRes2.view_pager);
        this.placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        this.bottomContainer = (RelativeLayout) this.findViewDirect(IdRes2.bottom_container);
        if (this.getLogoResId() > 0) {
            this.logoImage.setImageResource(this.getLogoResId());
        }
        // favoriteButton is not assigned in this class, so this only has an effect when a subclass
        // returns a favorite view.
        this.setFocusState(this.focus);
        if (this.getHeaderLayoutId() > 0) {
            View header = this.createLayoutInflater().inflate(this.getHeaderLayoutId(), null);
            this.headerLayout.addView(header);
        }
        if (this.getPlaceholderView() != null) {
            this.getPlaceholderView().setPageErrorRetryListener(view -> onRetryClick(view));
        }
        DlnaController.getInstance().addOnConnectListener(this.castConnectListener);
        this.postMeasureContentHeight();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.appBarLayout.getLayoutParams();
        layoutParams.setBehavior(new CustomBehavior());
        this.appBarLayout.setLayoutParams(layoutParams);
        this.appBarLayout.setAppBarStateChangeListener(new AppBarLayoutWrapper.AppBarStateChangeListener() {
            // Moves to the neighbouring tab in the direction of the last horizontal swipe
            private void switchTabBySwipe() {
                if (swipeDirection == 1) {
                    if (currentTab > 0) {
                        currentTab = currentTab - 1;
                    }
                } else if (swipeDirection == 2) {
                    if (tabTitles != null && currentTab < tabTitles.size() - 1) {
                        currentTab = currentTab + 1;
                    }
                }
                try {
                    tabLayout.setCurrentTab(currentTab);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStateChanged(AppBarLayout layout, AppBarLayoutWrapper.AppBarStateChangeListener.OffsetState state) {
                // Collapsed and idle states refresh the score views and apply any pending swipe
                // direction as a tab change on the UI thread.
                if (state == AppBarLayoutWrapper.AppBarStateChangeListener.OffsetState.EXPANDED) {
                    appBarExpanded = true;
                } else if (state == AppBarLayoutWrapper.AppBarStateChangeListener.OffsetState.COLLAPSED
                        || state == AppBarLayoutWrapper.AppBarStateChangeListener.OffsetState.IDLE) {
                    appBarExpanded = false;
                    refreshScoreViews();
                    runOnUiThread(() -> switchTabBySwipe());
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                super.onOffsetChanged(layout, offset);
                if (!BaseMatchActivity.this.isFinishing()) {
                    int totalScrollRange = layout.getTotalScrollRange();
                    // The offset is 0 when fully expanded and grows negative while collapsing.
                    // With a range of 400 and an offset of −100, the header alpha is 300 / 400 =
                    // 0.75 and the related-match layout alpha is 0.25.
                    float collapsedAlpha = 0.0F;
                    float expandedAlpha = 1.0F;
                    if (offset != 0) {
                        expandedAlpha = (float) (offset + totalScrollRange) / totalScrollRange;
                        collapsedAlpha = 1.0F - expandedAlpha;
                    }
                    headerContainer.setAlpha(expandedAlpha);
                    relateMatchLayout.setAlpha(collapsedAlpha);
                    int pagerHeight;
                    // The pager grows by the amount collapsed: a full height of 1000 at offset
                    // −100 becomes 1100, and full collapse gives 1000 + 400. An unchanged height
                    // returns before any layout.
                    if (offset == 0 && currentPagerHeight != lastPagerHeight) {
                        currentPagerHeight = fullPagerHeight;
                        pagerHeight = fullPagerHeight;
                    } else {
                        if (Math.abs(offset) >= totalScrollRange) {
                            currentPagerHeight = fullPagerHeight + totalScrollRange;
                            if (currentPagerHeight == lastPagerHeight) {
                                return;
                            }
                        } else {
                            currentPagerHeight = fullPagerHeight - offset;
                            if (Math.abs(currentPagerHeight - lastPagerHeight) <= 0) {
                                return;
                            }
                        }
                        pagerHeight = currentPagerHeight;
                    }
                    setPagerHeightOnUi(pagerHeight);
                    lastPagerHeight = currentPagerHeight;
                }
            }
        });
        this.hideScrollFlags();
        LiveRoomState.getInstance().currentMatchId = this.getMatchIdValue();
    }

    /**
     * An enabled watermark loads its URL over the default image; a disabled one shows only the
     * default. It does nothing before setupPlayer has created the watermark view.
     */
    public void onWatermarkConfig(boolean enabled, String url) {
        MatchWatermarkView view = this.watermarkView;
        if (view == null) {
            return;
        }
        if (enabled) {
            ImageLoader.displayUrlWithPlaceholder(this.getActivityContext(), url, this.watermarkView.getWatermarkIv(), DrawableIds.watermark_default);
        } else {
            view.getWatermarkIv().setImageResource(DrawableIds.watermark_default);
        }
    }

    /**
     * Builds the page once matchItem is known, and runs again from onMatchDataRefresh. setupTabs
     * must fill tabTitles and pagerAdapter before the adapter is set.
     */
    protected void initPageData() {
        int sportType = this.getSportType();
        SportType.Companion sportTypes = SportType.Companion;
        // The AI status request runs only for sport types 1 and 2.
        if (sportType == 1 || this.getSportType() == 2) {
            this.matchVm.requestBoolean(String.valueOf(this.matchId));
        }
        this.swipeDirection = 0;
        if (this.matchItem.isTest()) {
            ImChatSwitch.getInstance().addRoom(String.valueOf(this.getMatchIdValue()), this.matchItem.getShowImType());
        }
        this.setupTabs();
        this.tabLayout.setSnapOnTabClick(true);
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit of count − 1 keeps every page alive. An adapter with a single page gives 0,
        // which ViewPager raises to its minimum.
        this.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount() - 1);
        this.pagerAdapter.setTitles(this.tabTitles);
        if (this.pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int tabIndex) {
                currentTab = tabIndex;
                reportTabSelected(tabIndex);
                if (tabIndex >= pagerAdapter.getCount()) {
                    return;
                }
                List<String> titles = tabTitles;
                if (titles != null && tabIndex < titles.size()) {
                    // The live animation container shows only while the tab with that fixed chat
                    // title is selected.
                    BaseMatchActivity.this.findView(IdRes2.live_animation_container)
                            .setVisibility(tabTitles.get(tabIndex).equals("\u804a\u7403") ? View.VISIBLE : View.GONE);
                }
                Fragment currentFragment = pagerAdapter.getItem(tabIndex);
                if (currentFragment instanceof MatchLiveChatFragment) {
                    ((MatchLiveChatFragment) currentFragment).enterRoomIfNeeded();
                }
            }
        };
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // The check reads the tab that was current before this selection. When it is the
                // AI tab and the user is logged out, login opens and pendingTab keeps its earlier
                // value for onActivityResult.
                if (tabTitles.get(currentTab).equals(StringConstants.AI_TAB) && !UserSession.isLoggedIn()) {
                    navigateToLogin();
                } else {
                    pendingTab = position;
                }
                currentTab = position;
                TouchFeedback.INSTANCE.vibrate();
            }
        });
        this.tabLayout.setViewPager(this.viewPager, this.tabTitles.toArray(new String[0]));
        if (this.matchItem != null) {
            this.matchId = this.matchItem.getMatchId();
        }
        this.showScrollFlags();
        // Splits the width left after 120 dp between the two score views: 1080 px minus 360 px
        // (120 dp at density 3) gives 360 px each.
        int width = (ScreenUtils.getScreenWidth(this) - DensityUtil.dp2px(120.0F)) / 2;
        ((RelativeLayout.LayoutParams) this.homeScoreView.getLayoutParams()).width = width;
        ((RelativeLayout.LayoutParams) this.awayScoreView.getLayoutParams()).width = width;
        this.refreshScoreViews();
        this.hidePlaceholder();
        this.loadRoomInfo();
        this.runOnUiThread(() -> selectInitialTab());
        this.handler.postDelayed(() -> loadAnim(), 100L);
        // Works as the floating-window key, as the anchor id followed by the room record id.
        this.streamKey = this.roomParams.getAnchorId() + this.roomParams.getRoomRecordId();
    }

    /**
     * Only code 200 changes anything. A follow made while the match is at status 1 and starts more
     * than 300000 ms (5 min) away uses the reminder text for sport types 1 and 2; other follows
     * and unfollows use fixed texts. The event is posted only when a favorite view exists.
     */
    public void onFollowResult(int code, boolean follow) {
        if (code == 200) {
            String message;
            if (follow) {
                this.focus = 1;
                if (this.matchItem.getMatchStatus() == 1
                        && this.matchItem.getMatchTime() - System.currentTimeMillis() > 300000L) {
                    int sportType = this.getSportType();
                    SportType.Companion sportTypes = SportType.Companion;
                    if (sportType == 1 || this.getSportType() == 2) {
                        message = this.getString(StringRes2.follow_reminder);
                    } else {
                        message = "\u5173\u6ce8\u6210\u529f";
                    }
                } else {
                    message = "\u5173\u6ce8\u6210\u529f";
                }
            } else {
                this.focus = 0;
                message = "\u53d6\u6d88\u5173\u6ce8";
            }
            ToastUtils.show(message);
            this.matchItem.setFocus(this.focus);
            if (this.getFavoriteView() != null) {
                this.getFavoriteView().setSelected(follow);
                LiveEventBus.get("KEY_MatchCollectEvent")
                        .post(new MatchCollectEvent(this.matchId, this.matchItem.getFocus(), this.matchItem.sportId));
            }
        }
    }

    public void collapseAppBar() {
        this.appBarLayout.setExpanded(false, false);
        this.appBarLayout.setActivated(false);
        this.appBarExpanded = false;
    }

    @Override
    public void onNetworkStatusChanged() {
        super.onNetworkStatusChanged();
        this.lifecycleState = 1;
    }

    /**
     * Needs live video playing, no relaunch or kick-out, and float-window permission.
     */
    protected boolean canPlayPip() {
        return this.isVideoPlaying() && !this.relaunching && !this.kickedOut
                && OverlayPermissionManager.getInstance().isFloatWindowEnabled(this.getBaseContext());
    }

    protected void onScoreRefresh() {
    }

    /**
     * ACTION_DOWN (0) records the start point. On ACTION_UP (1) an upward move that starts below
     * 246 dp plus the status bar, while the app bar is expanded, can choose a swipe direction, eat
     * a short vertical tap, or collapse the bar. Everything else goes to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action == 1) {
                float currentX = event.getX();
                float currentY = event.getY();
                float downY = this.touchDownY;
                if (downY > currentY && this.appBarExpanded && downY > DensityUtil.dp2px(246.0F) + this.statusBarHeight) {
                    // A move of more than 30 dp to the right chooses the previous tab (1) and more
                    // than 30 dp to the left the next tab (2); switchTabBySwipe applies it when
                    // the bar settles.
                    if (currentX - this.touchDownX > DensityUtil.dp2px(30.0F)) {
                        this.swipeDirection = 1;
                    } else if (this.touchDownX - currentX > DensityUtil.dp2px(30.0F)) {
                        this.swipeDirection = 2;
                    } else {
                        this.swipeDirection = 0;
                    }
                    // An upward move under 6 dp that is more vertical than horizontal is consumed,
                    // so children never see that touch.
                    if (this.touchDownY - currentY < DensityUtil.dp2px(6.0F)
                            && Math.abs(currentX - this.touchDownX) < Math.abs(this.touchDownY - currentY)) {
                        return true;
                    }
                    // A clear upward drag of over 6 dp that is mostly vertical collapses the app
                    // bar instead of scrolling the content.
                    if (this.touchDownY - currentY > DensityUtil.dp2px(6.0F)
                            && Math.abs(currentX - this.touchDownX) < Math.abs(this.touchDownY - currentY)) {
                        this.collapseAppBar();
                        return true;
                    }
                    if (!(currentY - this.touchDownY > DensityUtil.dp2px(6.0F))
                            && !(this.touchDownX - currentX > DensityUtil.dp2px(6.0F))) {
                        DensityUtil.dp2px(6.0F);
                    }
                } else {
                    this.swipeDirection = 0;
                }
            }
        } else {
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reloads the match only when the previous state was already 2; after a disconnect (0) or a
     * status change (1) it only records 2.
     */
    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        if (this.lifecycleState == 2) {
            this.loadPreloadedMatch();
        }
        this.lifecycleState = 2;
    }

    /**
     * Returns the header to the idle cover and turns playback off in VideoPlayManager. An existing
     * player leaves full screen, loses orientation control and is released; with no player but an
     * animation page shown, it goes back as the back button would. Overrides must call super.
     */
    @CallSuper
    protected void stopPlayback() {
        this.headerView.setBackgroundColor(ContextCompat.getColor(this, ColorRes2.transparent));
        this.setHeaderVisible(false);
        this.setCoverVisible(true);
        this.refreshLivingState();
        this.showScrollFlags();
        VideoPlayManager.getInstance().setPlayEnabled(false);
        if (this.getVideoView() != null) {
            if (this.getVideoView().getVisibility() == View.VISIBLE) {
                this.getVideoView().setVisibility(View.GONE);
                this.setHeaderVisible(false);
            }
            try {
                if (this.getVideoView().isFullScreen()) {
                    BaseVideoController videoController = this.controller;
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }
                this.controller.setEnableOrientation(false);
                this.getVideoView().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.getWebView() != null && this.webBackEnabled) {
            this.onBackPressed();
        }
    }

    /**
     * A match at status 1 with a 0:0 score, the same test refreshStatusText uses.
     */
    boolean isNotStartedNoScore() {
        MatchItemBean bean = this.matchItem;
        return bean != null && bean.matchStatus == 1 && bean.getHostTeamScore() == 0
                && this.matchItem.getGuestTeamScore() == 0;
    }

    /**
     * Ignored until a match has been loaded.
     */
    public void onMatchDataRefresh() {
        if (this.matchItem != null) {
            this.initPageData();
        }
    }

    @Override
    public void onNetworkDisconnected() {
        super.onNetworkDisconnected();
        this.lifecycleState = 0;
    }

    /**
     * Connects the view-model results to the page. A focus update replaces matchItem, completion
     * rebuilds the page, follow results go to onFollowResult, and match info starts the
     * related-match load and stores the league data that onViewClick passes on.
     */
    @Override
    protected void initEvents() {
        super.initEvents();
        this.detailVm.focusMatch.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                BaseMatchActivity.this.onMatchStatusError(errorMsg);
            }

            @Override
            public void onSuccess(MatchItemBean bean) {
                BaseMatchActivity.this.onMatchUpdate(bean);
            }
        });
        this.detailVm.errorCode.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                BaseMatchActivity.this.onStatusChanged(data);
            }
        });
        this.detailVm.completeFlag.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                BaseMatchActivity.this.onMatchDataRefresh();
            }
        });
        this.followVm.followedLiveData.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onError(int errorCode, @Nullable String message) {
                // Follow errors pass their own code, so only a success (200) updates the favorite
                // state and shows a toast.
                BaseMatchActivity.this.onFollowResult(errorCode, true);
            }

            @Override
            public void onSuccess(FollowedResultBean result) {
                BaseMatchActivity.this.onFollowResult(200, true);
            }
        });
        this.followVm.cancelLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int errorCode, @Nullable String message) {
                BaseMatchActivity.this.onFollowResult(errorCode, false);
            }

            @Override
            public void onSuccess(Integer result) {
                BaseMatchActivity.this.onFollowResult(200, false);
            }
        });
        this.detailVm.getVideoUrl().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String errMsg) {
                super.onError(code, errMsg);
                BaseMatchActivity.this.onStatusText(null);
            }

            @Override
            public void onSuccess(String data) {
                BaseMatchActivity.this.onStatusText(data);
            }
        });
        this.detailVm.getMatchInfo().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                detailVm.loadMatchRelate(data.getLeagueId(), matchId, getSportType());
                leagueId = data.leagueId;
                seasonId = data.seasonId;
                leagueLogo = data.getLeagueLogo();
                leagueName = data.getLeagueName();
            }
        });
        this.matchVm.matchSurveyLive.observe(this, result -> onWinRateResult(result));
        this.matchVm.boolLive.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class).post(!result.getData().booleanValue());
            }
        });
    }

    protected ImageView getFavoriteView() {
        return this.favoriteButton;
    }

    public void onMatchStatusError(String matchErrorMessage) {
        this.showLoadError(-1, matchErrorMessage);
    }

    protected DKVideoView getVideoView() {
        return this.videoView;
    }

    /**
     * Replaces the match and refreshes only the status text; the tabs and the player stay as they
     * are.
     */
    public void onMatchUpdate(MatchItemBean matchItemBean) {
        this.matchItem = matchItemBean;
        this.refreshStatusText();
    }

    /**
     * Records the launch time that onNewIntent uses to ignore a second launch within 1300 ms.
     */
    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle bundle) {
        super.installFactoryIfNeeded(bundle);
        lastLaunchTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Selects the tab named by the "tabName" extra, or tab 0 when the name is absent or not among
     * tabTitles.
     */
    protected int getInitialTabIndex() {
        String tab = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(tab) && this.tabTitles.contains(tab)) {
            return this.tabTitles.indexOf(tab);
        }
        return 0;
    }

    public void onStatusChanged(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    protected String getDefaultRightText() {
        return "-";
    }

    /**
     * Like showAnimWeb, except that an empty URL returns at once, the switch control is always
     * visible, and the switch opens the dialog only when both animation URLs exist.
     * refreshOnResume uses it to restore a page from the floating window.
     */
    protected void loadAnimLive(String url, boolean render45) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.webContainer.setVisibility(View.VISIBLE);
        if (this.matchWebView == null) {
            this.matchWebView = new MatchWebView(this);
        }
        this.webContainer.removeView(this.matchWebView);
        this.matchWebView.showBackButton();
        this.matchWebView.setSwitchVisible(true);
        this.matchWebView.setSignalName(render45 ? "\u770b\u53f0\u89c6\u89d2" : "\u5e73\u9762\u89c6\u89d2");
        this.matchWebView.setOnSwitchListener(new MatchWebView.SwitchListener() {
            @Override
            public void onSwitch(TextView textView) {
                MatchItemBean bean = matchItem;
                if (bean == null) {
                    return;
                }
                if (!StringUtils.orEmpty(bean.getAnimUrl()).equals("")
                        && !StringUtils.orEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
                    showAnimDialog();
                }
            }
        });
        this.matchWebView.setAutoRotate(true, this);
        this.attachView(this.webContainer, this.matchWebView);
        if (this.getWebView() == null) {
            return;
        }
        this.showDefaultBackground();
        this.setCoverVisible(false);
        this.getWebView().setVisibility(View.VISIBLE);
        this.setHeaderVisible(true);
        if (!TextUtils.isEmpty(this.appendTimestamp(url))) {
            this.webBackEnabled = true;
            this.getWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseMatchActivity.this.onBackPressed();
                }
            });
            this.matchWebView.setPageErrorRetryListener(view -> retryAnimPage(url, render45, view));
            this.is45 = render45;
            this.animUrl = url;
            this.getWebView().play(this.appendTimestamp(url), this.getSportType(), render45);
        }
        this.webBackEnabled = true;
        this.webReady = true;
        this.playerReady = false;
    }

    protected abstract int getHeaderLayoutId();

    /**
     * Stores the URL and headers before any checks, so setupPlayer can reuse them for a
     * floating-window hand-off. It does not check whether the source type has a URL, as
     * loadLiveStream does.
     */
    protected void loadPlayUrl(String url, Map<String, String> headersMap) {
        this.currentPlayUrl = url;
        this.playHeaders = headersMap;
        if (this.matchItem != null && this.checkLiveAvailable(this.matchItem)) {
            View holder = this.placeholderLayout;
            if (holder != null) {
                holder.setVisibility(View.GONE);
            }
            this.playerContainer.setVisibility(View.VISIBLE);
            if (this.videoView == null) {
                this.videoView = new DKVideoView<>(AppGlobals.getContext());
            }
            this.playerContainer.removeView(this.videoView);
            this.attachView(this.playerContainer, this.videoView);
            if (this.getVideoView() != null) {
                if (this.getVideoView() == null) {
                    return;
                }
                this.streamStarted = true;
                this.showDefaultBackground();
                this.setVisibleOrGone(this.getVideoView(), true);
                this.setCoverVisible(false);
                this.setupPlayer();
                this.playerReady = true;
                this.webReady = false;
            }
        }
    }

    protected String getDefaultLeftText() {
        return "-";
    }

    /**
     * Dispatches the header clicks: back, report, suspend to the floating list, related matches,
     * and the two vote buttons. A logged-out vote goes to the login screen.
     */
    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes2.back_layout) {
            super.onBackPressed();
        } else if (v.getId() == IdRes2.report_layout) {
            ReportService provider = this.reportProvider;
            if (provider != null) {
                provider.report("" + this.matchId, 7);
            }
        } else if (v.getId() == IdRes2.suspend_button) {
            // Without overlay permission nothing happens. A stored match is removed again, a full
            // store of five opens the suspension list, and otherwise the match is stored and this
            // page closes.
            if (!SuspensionWindowManager.checkOverlayPermission(this)) {
                return;
            }
            if (this.matchItem == null) {
                return;
            }
            if (SuspensionStore.getInstance().contains(String.valueOf(this.matchItem.matchId))) {
                SuspensionStore.getInstance().remove(String.valueOf(this.matchItem.matchId));
                this.suspendButton.setImageResource(DrawableIds.suspension_add);
                return;
            }
            if (SuspensionStore.getInstance().size() >= 5) {
                CommonTipSingleDialog dialog = new CommonTipSingleDialog(this,
                        "\u6d6e\u7a97\u5df2\u6ee1\uff0c\u6e05\u7406\u540e\u7ee7\u7eed\u65b0\u589e");
                dialog.setListener(new CommonTipSingleDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean isOk) {
                        SuspensionWindowManager.getInstance().openSuspensionDetail();
                    }
                });
                dialog.show();
                return;
            }
            SuspensionItem item = new SuspensionItem(String.valueOf(this.matchItem.matchId),
                    this.matchItem.getHostTeamLogo(),
                    this.matchItem.getHostTeamFullName() + " VS " + this.matchItem.getGuestTeamFullName(),
                    this.getSuspensionType(), System.currentTimeMillis());
            item.setHostTeam(this.matchItem.getHostTeamFullName());
            item.setGuestTeam(this.matchItem.getGuestTeamFullName());
            item.setHostScore(String.valueOf(this.matchItem.getHostTeamScore()));
            item.setGuestScore(String.valueOf(this.matchItem.getGuestTeamScore()));
            item.setEndTime(this.matchItem.getMatchTime());
            item.setState(String.valueOf(this.matchItem.getMatchStatus()));
            item.setStatusCode(String.valueOf(this.matchItem.getMatchStatusCode()));
            SuspensionStore.getInstance().put(item);
            this.suspendButton.setImageResource(DrawableIds.suspension_added);
            this.finish();
        } else if (v.getId() == IdRes2.relate_match_layout) {
            // While collapsed, the first click only expands the app bar; the related list opens on
            // a click made while expanded.
            if (this.appBarExpanded) {
                if (!TextUtils.isEmpty(this.relateMatchList) || "[]".equals(this.relateMatchList)) {
                    this.relateMatchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrow_up, 0);
                    Intent intent = new Intent(this, RelatedMatchActivity.class);
                    intent.putExtra("leagueId", this.leagueId);
                    intent.putExtra("leagueLogo", this.leagueLogo);
                    intent.putExtra("leagueName", this.leagueName);
                    intent.putExtra("seasonId", this.seasonId);
                    intent.putExtra("sportType", this.getSportType());
                    intent.putExtra("relateMatchList", this.relateMatchList);
                    this.startActivity(intent);
                }
            } else {
                this.expandAppBar();
            }
        } else {
            if (v.getId() == IdRes2.home_vote_text) {
                if (UserSession.isLoggedIn()) {
                    // Votes are accepted only at status 1; statuses 2 to 4 explain why not. Vote
                    // type 1 is home and 2 is away, and a success requests the survey again
                    // through matchVm.intLive.
                    if (this.matchItem != null && this.matchItem.getMatchStatus() != 1) {
                        this.showMatchStatusToast(this.matchItem.getMatchStatus());
                        return;
                    }
                    if (!this.isHighlightSurvey()) {
                        this.showLoadingWithText("\u4e3b\u961f\u6295\u7968\u4e2d...");
                        this.matchVm.requestInt(String.valueOf(this.matchId), 1);
                        return;
                    }
                    ToastUtils.show("\u4f60\u5df2\u7ecf\u6295\u8fc7\u7968\u5566");
                    return;
                }
            } else {
                if (v.getId() != IdRes2.away_vote_text) {
                    return;
                }
                if (UserSession.isLoggedIn()) {
                    if (this.matchItem != null && this.matchItem.getMatchStatus() != 1) {
                        this.showMatchStatusToast(this.matchItem.getMatchStatus());
                        return;
                    }
                    if (!this.isHighlightSurvey()) {
                        this.showLoadingWithText("\u5ba2\u961f\u6295\u7968\u4e2d...");
                        this.matchVm.requestInt(String.valueOf(this.matchId), 2);
                        return;
                    }
                    ToastUtils.show("\u4f60\u5df2\u7ecf\u6295\u8fc7\u7968\u5566");
                    return;
                }
            }
            LoginNavigator.navigateToLogin(this);
        }
    }

    protected String getDefaultHomeScore() {
        return "0";
    }

    /**
     * Scroll flags of 0 keep the collapsing toolbar from scrolling away while a stream or
     * animation fills the header.
     */
    protected void hideScrollFlags() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) this.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(0);
        this.collapsingToolbar.setLayoutParams(layoutParams);
    }

    /**
     * After the login started by navigateToLogin, a logged-in user stays on the tab chosen and a
     * logged-out user returns to pendingTab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 3888888) {
            SlidingTabLayout tabs;
            int tab;
            if (UserSession.isLoggedIn()) {
                tabs = this.tabLayout;
                tab = this.currentTab;
            } else {
                tabs = this.tabLayout;
                tab = this.pendingTab;
            }
            tabs.setCurrentTab(tab);
        }
    }

    /**
     * Back first leaves full screen, then closes the player or animation page, and closes the
     * activity only when neither was open. It finishes outright while the loading view is still
     * visible.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        long startTime = this.lastBackTime;
        // lastBackTime is set in onStart, so back presses within 600 ms of the page becoming
        // visible are ignored.
        if (now > startTime && now - startTime < 600L) {
            return;
        }
        if (this.getVideoView() != null && this.getVideoView().isFullScreen()) {
            this.exitFullScreen();
            return;
        }
        this.setCoverVisible(true);
        if (this.getWebView() != null) {
            this.getWebView().setVisibility(View.GONE);
        }
        if (this.getVideoView() != null) {
            if (this.getVideoView().getVisibility() == View.VISIBLE) {
                this.getVideoView().setVisibility(View.GONE);
                this.setHeaderVisible(false);
            }
            try {
                if (this.getVideoView().isFullScreen()) {
                    BaseVideoController videoController = this.controller;
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }
                this.controller.setEnableOrientation(false);
                this.getVideoView().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.loadingView.getVisibility() == View.VISIBLE) {
                this.finish();
            } else {
                this.restoreLayout();
            }
            return;
        }
        if (this.getWebView() != null) {
            this.getWebView().setVisibility(View.GONE);
            if (this.loadingView.getVisibility() == View.VISIBLE) {
                this.finish();
            } else {
                this.restoreLayout();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Unregisters the IM room, logs the page view, drops every pending handler task, leaves the
     * push room, and releases the DLNA, watermark, preloader, countdown and report resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImChatSwitch.getInstance().removeRoom(String.valueOf(this.getMatchIdValue()));
        if (this.matchItem != null) {
            AnalyticsHelper.logPageView(this.activityContext, "" + this.matchItem.getMatchId(), this.matchItem.sportId, "match");
        }
        Handler mainHandler = this.handler;
        if (mainHandler != null) {
            Runnable finishCheck = this.finishCheckRunnable;
            if (finishCheck != null) {
                mainHandler.removeCallbacks(finishCheck);
            }
        }
        this.handler.removeCallbacksAndMessages(null);
        this.leaveRoom();
        DlnaController.getInstance().release();
        WatermarkManager.INSTANCE.release();
        int preloadId = this.getIntent().getIntExtra("preloader_id", 0);
        if (preloadId > 0) {
            CallbackRegistryFacade.remove(preloadId);
        }
        this.stopCountdown();
        ReportService provider = this.reportProvider;
        if (provider != null) {
            provider.onDestroy();
        }
    }

    /**
     * New parameters are not applied in place: the activity finishes and a new page opens through
     * LiveRoomLauncher. A request within 1300 ms of the last launch is dropped, and relaunching
     * keeps onPause from opening a floating window.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MatchLiveParams liveParams = this.parseLiveParams(intent);
        long now = System.currentTimeMillis();
        long lastLaunch = BaseMatchActivity.lastLaunchTime;
        if (now > lastLaunch && now - lastLaunch < 1300L) {
            return;
        }
        BaseMatchActivity.lastLaunchTime = now;
        this.relaunching = true;
        this.finish();
        LiveRoomLauncher.launch(this, liveParams);
    }

    /**
     * A visible player leaves full screen and pauses unless it can continue in a floating window.
     * When allowed, it gets a PiP controller with play type 1 and the stored URL and headers. With
     * no player, an animation page moves to the floating window through pip.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.getVideoView() != null) {
            if (DensityUtils.INSTANCE.isViewVisible(this.getVideoView())) {
                if (this.getVideoView().isFullScreen()) {
                    BaseVideoController videoController = this.controller;
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }
                if (!this.canPlayPip() || this.getVideoView().isFullScreen()) {
                    this.getVideoView().pause();
                }
            }
            if (this.canPlayPip() && this.getVideoView() != null && !this.getVideoView().isFullScreen()) {
                BaseVideoController controller = new LivePIPController(ResourceUtils.getContext());
                controller.disableOrientation();
                LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getContext());
                pipView.setMatchInfo(this.getMatchIdValue(), this.getSportType());
                pipView.setPlayType(1);
                pipView.setMap(this.playHeaders);
                pipView.setPlayUrl(this.currentPlayUrl);
                controller.addControlComponent(pipView);
                this.getVideoView().setVideoController(controller);
                FloatWindowManager.getInstance().showVideo(this.streamKey, this.getVideoView());
                this.pipShown = true;
                this.backLayout.setVisibility(View.GONE);
            }
        } else if (this.getWebView() != null && this.webBackEnabled
                && OverlayPermissionManager.getInstance().isFloatWindowEnabled(this.getBaseContext())) {
            this.getWebView().setVisibility(View.VISIBLE);
            this.pip();
        }
        this.pausedFlag = true;
    }

    /**
     * After a real pause, closes the floating window and gives the active source back to the page
     * (the web view is replayed, the player resumed) before refreshOnResume checks the match
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.pausedFlag) {
            if (FloatWindowManager.getInstance().isFloating()) {
                FloatWindowManager.getInstance().dismiss();
            }
            if (this.getWebView() != null && DensityUtils.INSTANCE.isViewVisible(this.getWebView()) && this.webReady) {
                // Clears the PiP controller left by onPause; setupPlayer attaches the standard
                // controller again when it runs.
                this.getWebView().setVideoController(null);
                this.showAnimWeb(this.animUrl, this.is45);
            }
            if (this.getVideoView() != null && DensityUtils.INSTANCE.isViewVisible(this.getVideoView()) && this.playerReady) {
                this.getVideoView().setVideoController(null);
                this.getVideoView().resume();
            }
            this.refreshOnResume();
            this.pausedFlag = false;
        }
        this.refreshFavoriteState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lastBackTime = System.currentTimeMillis();
    }

    public View getPipView() {
        return null;
    }

    /**
     * Re-enables collapsing while no stream or animation is shown; the non-zero flag set is
     * restored as a whole.
     */
    protected void showScrollFlags() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) this.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(19);
        this.collapsingToolbar.setLayoutParams(layoutParams);
    }

    protected abstract int getLogoResId();

    protected int getMatchIdValue() {
        return this.matchId;
    }

    public View getOverlayView() {
        return null;
    }

    /** Title and team names a sport's page offers for its floating window; none by default. */
    protected String getOverlayViewTitle() {
        return "";
    }

    protected String getHostTeamFullName() {
        return "";
    }

    protected String getGuestTeamFullName() {
        return "";
    }

    protected abstract RelativeLayout getVideoHolder();

    /**
     * Shows a focus state of 1 as selected. It has no effect unless a subclass supplies a favorite
     * view.
     */
    protected void setFocusState(int state) {
        if (this.getFavoriteView() != null) {
            this.focus = state;
            this.getFavoriteView().setSelected(state == 1);
            MatchItemBean bean = this.matchItem;
            if ((bean == null || bean.getMatchStatus() < 3) && this.matchItem != null) {
                if (this.getWebView() != null && this.getWebView().getVisibility() == View.VISIBLE
                        || this.getWebView() != null && this.getVideoView().getVisibility() == View.VISIBLE) {
                    return;
                }
                if (this.getVideoView() != null) {
                    this.getVideoView().isPlaying();
                }
            }
        }
    }

    protected MatchWebView getWebView() {
        return this.matchWebView;
    }

    protected void setupHeights() {
        this.setFullHeight(this.headerView);
        this.setFullHeight(this.secondaryView);
        this.setFullHeight(this.thirdView);
    }

    protected String getDefaultAwayScore() {
        return "0";
    }

    /**
     * Dark header background for an active stream or animation, with the cover hidden and
     * scrolling frozen. Overrides must call super.
     */
    @CallSuper
    protected void showDefaultBackground() {
        this.headerView.setBackgroundColor(ContextCompat.getColor(this, ColorRes2.color_ff141B1D));
        this.setCoverVisible(false);
        this.hideScrollFlags();
    }

    /**
     * Only type 1 gets the vid label; 0 and any other value get the live label.
     */
    public String getDefinitionLabel(int type) {
        return getString(type == 0 || type != 1 ? StringRes2.source_live : StringRes2.source_vid);
    }

    public abstract int getSportType();

    /**
     * Shows the match's status description, then replaces the main status text with a short fixed
     * label for status 1 at 0:0, status 3 or status 4. Status 2 and any other status keep the
     * description.
     */
    void refreshStatusText() {
        if (this.matchItem != null) {
            int statusId = IdRes2.status_text;
            this.setTextSafely((TextView) this.findView(statusId), this.matchItem.getMatchStatusDesc());
            this.setTextSafely(this.subStatusView, this.matchItem.getMatchStatusDesc());
            MatchItemBean bean = this.matchItem;
            TextView view;
            String text;
            if (bean.matchStatus == 1 && bean.getHostTeamScore() == 0 && this.matchItem.getGuestTeamScore() == 0) {
                view = (TextView) this.findView(statusId);
                text = "\u672a";
            } else {
                int status = this.matchItem.matchStatus;
                if (status == 2) {
                    return;
                }
                if (status == 3) {
                    view = (TextView) this.findView(statusId);
                    text = "\u5b8c";
                } else {
                    if (status != 4) {
                        return;
                    }
                    view = (TextView) this.findView(statusId);
                    text = "\u53d6\u6d88";
                }
            }
            this.setTextSafely(view, text);
        }
    }

    void setStatusText(String text) {
        this.setTextSafely((TextView) this.findView(IdRes2.status_text), text);
    }

    /**
     * Sent as the Referer header with every stream request in setupPlayer.
     */
    protected String getReferer() {
        return DomainManager.getInstance().getReferer();
    }
}
