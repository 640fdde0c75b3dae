/*
 * Drives the live-room detail screen. initViewModel asks PCLiveVM for the room detail, and
 * onLiveDetailResult hands it to bindLiveDetail. bindLiveDetail fills roomParams, syncs follow
 * state, picks a stream in setupPlayerSource, starts it in playUrl, then adds side fragments and
 * pager tabs and schedules traffic reports. Later changes arrive as view-model LiveData and
 * LiveEventBus events, many keyed with liveUUID, all registered in initData. In onPause and
 * onResume the player can move to and from TencentFloatManager's floating window under playerKey,
 * and a slide-and-fade hint shares focusView, fadeOutAnimator and focusDuration with
 * FocusFadeListener and FocusEndListener.
 */
package com.fenlelia.vip.main.liveroom.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsHelper;
import app.common.PointManager;
import app.common.SkinManager;
import app.common.TouchFeedback;
import app.common2.LiveActiveTracker;
import app.common2.SharedCounter;
import app.common2.TrafficUtils;
import app.norlalio.TencentFloatManager;
import app.flags.PrivacyChecks;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import live.LiveRoomLauncher;
import app.livedata.LiveDataResult;
import app.log.Logger;
import provider.ReportService;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import skin.ColorUtils;
import router.Router;
import share.ShareParams;
import app.state.AppGlobals;
import app.support2.ScreenUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;
import toast.ToastUtils;
import app.util.ContextUtils;
import app.util.DisplayUtils;
import app.util.FastClickGuard;
import app.util.ImageLoader;
import app.util.MmkvUtils;
import app.util.StringUtils;
import app.util.LoginNavigator;
import app.home.BannerApi;
import app.live.RecommendSource;

import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.FullScreenListener;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.base.manager.PCLiveAnimationFragment;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveAd;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StatusBarHelper;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.cast.engine.DeviceListDialog;
import com.fenlelia.vip.cast.engine.DlnaController;
import com.fenlelia.vip.common.api.DomainManager;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentLeakStateAdapter;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.data.bean.LiveVideo;
import com.fenlelia.vip.common.data.bean.RangeL;
import com.fenlelia.vip.common.dialog.InputTextMsgDialog;
import com.fenlelia.vip.common.manager.AttentionLiveManager;
import com.fenlelia.vip.common.manager.DefinitionJsonManager;
import com.fenlelia.vip.common.manager.LiveLoginLimitManager;
import com.fenlelia.vip.common.manager.NetSpeedMonitor;
import com.fenlelia.vip.common.manager.ResolutionSelector;
import com.fenlelia.vip.common.manager.StreamUrlManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;
import com.fenlelia.vip.common.manager.levitation.LivePIPView;
import com.fenlelia.vip.common.webview.LiveWebview;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.fragment.LiveAboutVideoFragment;
import com.fenlelia.vip.main.liveroom.fragment.LiveChatFragment;
import com.fenlelia.vip.main.liveroom.fragment.LiveLuckyPkgFragment;
import com.fenlelia.vip.main.liveroom.fragment.LiveMatchDetailFragment;
import com.fenlelia.vip.main.liveroom.fragment.LiveOfflineFragment;
import com.fenlelia.vip.main.liveroom.fragment.LivePrivateChatFragment;
import com.fenlelia.vip.main.liveroom.fragment.LivePromotionFragment;
import com.fenlelia.vip.main.liveroom.vm.PCLiveVM;
import com.fenlelia.vip.main.ui.fragment.AnchorInfoNewFragment;
import com.fenlelia.vip.main.ui.fragment.AnchorRankFragment;
import com.fenlelia.vip.main.widget.AnchorAdView;
import com.fenlelia.vip.main.widget.LiveFollowLayout;
import com.fenlelia.vip.main.widget.TextViewVertical;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.superplayer.SuperPlayerView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

/**
 * 直播详情页
 */
public class LiveDetailActivity extends BaseLiveActivity {

    private SlidingTabLayout tabLayout;
    private ImageView ivBack;
    private ImageView ivCover;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;
    private View statusBarView;
    private InputTextMsgDialog inputDialog;
    private LiveFollowLayout followLayout;
    private ViewGroup videoLayout;//视频上部容器
    private DanmukuVideoView videoView;//直播播放器
    private FrameLayout playerContainer;//播放器容器
    private StandardVideoController videoController;//定义直播的视频控制器
    private AnchorTitleView titleView;//主播信息标题
    private AnchorBackView backView;//返回按钮
    private AnchorCompleteView completeView;//比赛结束视图
    private MatchGestureView gestureView;//手势交互视图
    private AnchorDanmuSettingView danmuSettingView;//弹幕设置视图
    private AnchorLiveControlView liveControlView;//底部控制栏
    private ResolutionOptionsView resolutionOptionsView;//分辨率选项

    private ResolutionPromptView resolutionPromptView;//分辨率提示

    private WatermarkView watermarkView;//水印视图

    private MatchPrepareView prepareView;//直播详情准备视图

    private MatchErrorView errorView;//错误提示和操作按钮

    private AnchorAdView adView;//广告位
    private ShareParams shareParams;//分享链接地址

    private boolean hideSource;//是否隐藏直播信号源（加密）

    private String animUrl;//加密主播动画

    private ResolutionSelector resolutionSelector;//极速/高清选择管理

    private LiveLoginLimitManager loginLimitManager;//登录限制状态的管理

    private NetSpeedMonitor netSpeedMonitor;//网络速度监控管理

    private List<LiveDetailEntityV4.RecommendAnchorBean> recommendAnchors;//推荐主播信息

    private boolean kickedOut;//被踢出房间标志
    private boolean canPlay;//是否可以播放直播源

    /**
     * Key under which the player is stored in TencentFloatManager. bindLiveDetail builds it from
     * the anchor id and room record id, and playUrl, onPause, onResume and the notification-status
     * observer use it to find the floating player.
     */
    private String playerKey;//唯一key
    /**
     * Set by onPause once the player is handed to the floating window; releasePlayer then skips
     * videoView.release(), so the floating playback outlives this page.
     */
    boolean pipShown;//是否已显示悬浮窗

    /**
     * Titles in the same order as pagerAdapter's fragments. setupTabs, updatePrivateChatTab and
     * the tab listeners index both by the same position, so any insert or removal must change the
     * list and the adapter together.
     */
    private List<String> tabTitles = new ArrayList<>();

    private ReportService reportService;

    protected AttentionLiveManager attentionManager;

    private TextViewVertical tvVertical;

    private PCLiveVM viewModel;//直播间ViewModel

    private TextView tvAnchorId;

    private FragmentManager fragmentManager;

    /**
     * Package-visible so FocusFadeListener can animate it. executeFocusAnimation sets it, and
     * cancelFocusAnimation sets it to null once a run has lasted long enough.
     */
    View focusView;//手势引导图

    /**
     * Created and started by FocusFadeListener, then stopped and stripped of listeners by
     * cancelFocusAnimation.
     */
    ObjectAnimator fadeOutAnimator;

    private AnimatorSet focusInAnimatorSet;//手势引导动画结合

    private CommonFragmentLeakStateAdapter pagerAdapter;//fragment adapter

    private boolean isLandscape;//是否全屏
    /**
     * Written by FocusEndListener as fade-end time minus slide-in start time. An uninterrupted run
     * is about 4000 ms of slide-in plus 5000 ms of fade, so roughly 9000 ms. From 9000 on,
     * cancelFocusAnimation removes the hint and executeFocusAnimation stops showing it.
     */
    long focusDuration;//焦点动画耗时毫秒
    private LiveDetailEntityV4 liveDetail;//直播详情信息

    /**
     * One switcher serves the speed callback (source 2), the resolution menu (source 1) and
     * loginLimitManager, which receives it in findViews.
     */
    private DefinitionSwitcher definitionSwitcher = new DefinitionSwitcher(this);
    /**
     * Called by netSpeedMonitor with an averaged speed. On the 自动 label it may switch streams
     * through definitionSwitcher with source 2. On any other label it never switches; it can only
     * warn.
     */
    private NetSpeedMonitor.SpeedCallback speedCallback = new NetSpeedMonitor.SpeedCallback() {
        @Override
        public void onAverageSpeed(long avgSpeed) {

            if (resolutionSelector != null && videoView != null) {

                resolutionSelector.setBitrate(avgSpeed);

                String currentDefinition = ValueUtils.nullToEmpty(videoView.getDefinitionName());

                Logger.infoTagged("0xAuto/change", "currentDefinition=" + currentDefinition);

                if ("自动".equals(currentDefinition)) {
                    if (definitionSwitcher != null) {

                        final String urlForLabel = resolutionSelector.getUrlForLabel("自动");

                        //待播放的地址和正在播放的地址不同，才切换

                        if (!TextUtils.isEmpty(urlForLabel) && !urlForLabel.equals(videoView.getmUrl()))
                            definitionSwitcher.onChange("自动", 2);
                    }
                } else {
                    // rangeForLabel is static and may return null, and then no warning is shown.
                    // The toast appears when the range's x is greater than the speed: x 500 with
                    // speed 300 warns, speed 800 does not.
                    RangeL rangeL = ResolutionSelector.rangeForLabel(videoView.getDefinitionName());

                    if (rangeL != null && rangeL.x > avgSpeed) {
                        //当前选择的分辨率，网速小于最小范围

                        showShortToast("您当前网络不佳，建议调整清晰度或选择自动切换");

                    }
                }

            }
        }
    };

    /**
     * 连接断开回调
     */
    private DlnaController.ConnectListener castConnectListener = new DlnaController.ConnectListener() {
        @Override
        public void onConnectChanged(Device device, int connectState) {
            // State 2 marks the cast button selected; any other state clears the selection.
            if (titleView != null && titleView.getShareSreenView() != null)
                titleView.getShareSreenView().setSelected(connectState == 2);//已连接
        }
    };

    /**
     * onPostPresenterInit registers this weakly in BaseLiveActivity.activeRooms under liveUUID. It
     * answers with canPlay and with the recommend list that bindLiveDetail saves.
     */
    private RecommendSource recommendSource = new RecommendSource() {
        @Override
        public boolean hasRecommend() {
            return canPlay;
        }

        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
            return recommendAnchors;
        }
    };


    /**
     * Given to both the video controller and the bottom control bar in createViews. Both callbacks
     * do nothing until canPlay is true.
     */
    private FullScreenListener fullScreenListener = new FullScreenListener() {
        @Override
        public void closeFullScreen() {
            if (canPlay) {//放在这块判断，防止多次给focusView赋值
                isLandscape = false;
                exitFullScreen();
                executeFocusAnimation(findViewById(ViewIds.im));
            }
        }

        @Override
        public void openFullScreen() {
            if (canPlay) {
                isLandscape = true;
                View focusView;
                // The landscape hint is inflated once per player and kept in the player's tag, so
                // later full-screen entries reuse it. A player newly built by playUrl has a null
                // tag and gets its own hint.
                if (videoView.getTag() == null) {//焦点视图没有添加过才添加
                    focusView = LayoutInflater.from(activityContext).inflate(LayoutIds.mjg, null);
                    videoView.addFocusView(focusView);
                    videoView.setTag(focusView);
                } else {
                    focusView = (View) videoView.getTag();
                }
                executeFocusAnimation(focusView);
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity; it
     * posts and removes flowReportRunnable.
     */
    private Handler reportHandler = new Handler();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private BannerApi flowReportApi = new BannerApi();//直播流量上报接口

    /**
     * Traffic baseline in KB from TrafficUtils.getTotalRxKb. Each report sends the difference from
     * this value and then moves the baseline forward: baseline 12000 and reading 12600 report 600,
     * and the baseline becomes 12600.
     */
    private long lastRxBytes;//上次读取的流量值
    private Runnable flowReportRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself before checking anything, so the cycle continues even in
            // rounds where missing detail fields stop the report. Only removeCallbacks in
            // scheduleReport or removeCallbacksAndMessages in onDestroy ends it.
            reportHandler.postDelayed(flowReportRunnable, getReportInterval());
            if (liveDetail != null && !StringUtils.isNullOrEmpty(liveDetail.getAnchorId()) && !StringUtils.isNullOrEmpty(liveDetail.getMatchId())
                    && liveDetail.getLeagueId() != null) {//拼接数据
                //流量上报代码
                long newTotalRxBytes = TrafficUtils.getTotalRxKb(LiveDetailActivity.this);
                flowReportApi.reportBandwidth(0,
                        Integer.valueOf(liveDetail.getAnchorId()), Integer.valueOf(liveDetail.getMatchId()), String.valueOf(liveDetail.getLeagueId()), newTotalRxBytes - lastRxBytes);
                lastRxBytes = newTotalRxBytes;
            }
        }
    };


    /**
     * 关注弹窗点击关注
     */
    private void onAttentionClick(View view) {
        // 点击关注按钮，弹窗消失
        attentionManager.dismissDialog();
        // 改变关注状态(与关注布局一致)
        followAnchorOrLogin();
    }

    /**
     * 关注主播
     */
    private void onFollowLayoutClick(View view) {
        // FastClickGuard is keyed on the view id, so a second quick tap on the follow layout is
        // dropped.
        if (FastClickGuard.isFastDoubleClick(view.getId())) {
            return;
        }

        // The loading indicator appears only when a logged-in user follows someone else's room;
        // dismissLoading in onFollowActionResult or updateFollowState clears it. Unlike
        // onFollowClick, this path only follows and never unfollows.
        if (UserSession.getUserInfo() != null && !PCLiveVM.isSelfUid(roomParams.getAnchorUserId())) {
            showLoading();
        }
        followAnchorOrLogin();

    }


    /**
     * Draws a tip bubble from the three bitmaps delivered by PCLiveVM.loadThreeBitmaps, taken as
     * left, center and right. Nothing is drawn if the activity is finishing, the list does not
     * hold exactly three entries, or the player is not visible.
     */
    private void showBubbleDanmu(String nickNameAndMsg, List xxxxxxBitmap) {
        if (isFinishing()) return;
        if (xxxxxxBitmap != null && xxxxxxBitmap.size() == 3) {
            if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                videoView.addBubbleDanma(nickNameAndMsg, (Bitmap) xxxxxxBitmap.get(0), (Bitmap) xxxxxxBitmap.get(1),
                        (Bitmap) xxxxxxBitmap.get(2));
            }
        }
    }

    /**
     * 上抛聊天弹幕并展示
     */
    private void showChatDanmu(ChatMsgBody chatMsgBody) {

        // Danmu appears only while the stream can play; onLiveStatusChanged clears canPlay when
        // the stream stops, and null or empty messages are dropped.
        if (!canPlay) return;

        if (chatMsgBody == null) return;

        if (TextUtils.isEmpty(chatMsgBody.getContent())) return;

        String content = "1".equals(chatMsgBody.getIsLink()) ? ValueUtils.nullToEmpty(chatMsgBody.getContent()) : chatMsgBody.getContent();

        // Link messages lose their "**" markers. All other messages lose "&nbsp;" entities.
        if ("1".equals(chatMsgBody.getIsLink())) {
            //如果是文字链，则把**号去掉，否则不去除
            if (content.contains("**")) {
                content = content.replace("**", "");
            }
        } else {
            //如果是系统渲染消息，则把&nbsp;空格字符去掉，否则不去除
            if (content.contains("&nbsp;")) {
                content = content.replaceAll("&nbsp;", "");
            }
        }

        // Type 0 adds plain text danmu, type 11 adds a bubble with three images, and every other
        // type is ignored.
        if (chatMsgBody.getMsgType() == 0) {//普通信息

            String contentColor = chatMsgBody.getContentColor();

            //这几种颜色不使用，保持默认白色
            int colorInt = Color.WHITE;

            // A custom color is used only when it is non-empty, matches none of the three listed
            // values (compared ignoring case) and parses. For example "#FF0000" gives red, while
            // "#32343A" or an unparsable string keeps white.
            if (!TextUtils.isEmpty(contentColor) && !"#32343a".equalsIgnoreCase(contentColor)
                    && !"#ff32343a".equalsIgnoreCase(contentColor)
                    && !"#956A6A".equalsIgnoreCase(contentColor))
                try {
                    colorInt = Color.parseColor(contentColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                videoView.addDanmu(content, colorInt);
            }
        } else if (chatMsgBody.getMsgType() == 11) {  //打赏弹幕

            // Copied into a final local because content is reassigned above, and the lambda can
            // only capture effectively final variables.
            final String fullContent = content;

            viewModel.loadThreeBitmaps(chatMsgBody.getLeftUrl(), chatMsgBody.getCenterUrl(), chatMsgBody.getRightUrl(),
                    xxxxxxBitmap -> {
                        showBubbleDanmu(fullContent, xxxxxxBitmap);
                    });

        }

    }


    /**
     * 分享举报
     */
    private void onMoreClick(View view) {

        // Guests are sent to login. Logged-in users also need shareParams, which bindLiveDetail
        // sets only when the room can play, so in an offline room this shows the network toast.
        if (UserSession.isLoggedIn()) {
            if (shareParams != null) {
                // The report with type 4 runs only when the service is already attached. If it is
                // not, this click only retries the lookup, and reporting happens on a later click.
                if (reportService != null)
                    reportService.report(roomParams.getAnchorUserId(), 4);

                if (reportService == null) {
                    // The report service is attached when the room starts. If it was not found
                    // then, it is looked up again here.
                    reportService = (ReportService) Router.getInstance().build("/INFORMATION/ireport_provider").navigation();
                    if (reportService != null) {
                        reportService.attach(this);
                    }
                }
            } else {
                showLongToast("网络异常,请稍后再试！");
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * 点击关注按钮
     */
    private void onFollowClick(View view) {


        // The follow button's selected state mirrors the current follow state set in
        // updateFollowState, so selected means unfollow and unselected means follow. The answer
        // comes back through followLiveData to onFollowActionResult.
        if (!UserSession.isLoggedIn()) {
            LoginNavigator.navigateToLogin(this);
        } else if (!PCLiveVM.isSelfUid(roomParams.getAnchorUserId())) {

            if (view.isSelected())
                viewModel.unfollow(roomParams.getAnchorUserId());
            else
                viewModel.follow(roomParams.getAnchorUserId());

        }


    }

    /**
     * 点击表情按钮
     */
    private void onEmojiButtonClick(View view) {

        // An open dialog is dismissed first so it reopens in the requested mode. Passing false
        // here and true in onKeyboardButtonClick is the only difference between the two handlers;
        // any failure is printed and ignored.
        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing())
                    inputDialog.dismiss();

                inputDialog.showWithKeyboard(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击键盘按钮
     */
    private void onKeyboardButtonClick(View view) {

        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing())
                    inputDialog.dismiss();

                inputDialog.showWithKeyboard(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs from a post in executeFocusAnimation, so the hint has been laid out and getWidth
     * returns its real width. The hint slides in from the right edge to the horizontal center
     * while fading in, both over 4000 ms, and then FocusFadeListener takes over.
     */
    private void animateFocusIn(long startTime) {
        int fvW = focusView.getWidth();

        int screenWidth;

        // When isLandscape is set by openFullScreen, the display height stands in for the width.
        if (isLandscape) {//横屏时取屏幕高度
            screenWidth = getResources().getDisplayMetrics().heightPixels;
        } else {//否则取宽度
            screenWidth = getResources().getDisplayMetrics().widthPixels;
        }

        float xStart = screenWidth;
        // Integer division centers the hint. A width of 1080 and a hint of 400 give a start x of
        // 1080 and an end x of 540 - 200 = 340; a width of 1081 and a hint of 401 also end at 340,
        // because the halves are truncated.
        float xEnd = (screenWidth / 2) - (fvW / 2);

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(focusView, "x", xStart, xEnd);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(focusView, "alpha", 0f, 1f);
        objectAnimatorAlpha.setDuration(4000);
        objectAnimatorX.setInterpolator(new AccelerateInterpolator());
        objectAnimatorAlpha.setInterpolator(new AccelerateInterpolator());

        objectAnimatorX.setDuration(4000);
        focusInAnimatorSet = new AnimatorSet();
        focusInAnimatorSet.playTogether(objectAnimatorX, objectAnimatorAlpha);
        focusInAnimatorSet.start();
        // The listener is added after start but still receives the end callback of the 4000 ms
        // set. It keeps startTime, so the final duration covers slide-in and fade together.
        focusInAnimatorSet.addListener(new FocusFadeListener(this, startTime));
    }

    private void onResolutionClick(View view) {

        resolutionOptionsView.showResolutionOptions(true);

    }

    /**
     * 更新分辨率提示（显示/收起）
     *
     * @param defintion 当前正在播放的清晰度
     */
    private void updateResolutionPrompt(boolean changeSucc, String defintion, int from) {

        // Sources 0 and 1 behave alike: a successful switch shows the prompt for the label, and a
        // failed 自动 request calls showResolutionOptions(false).
        if (from == 0) {
            if (changeSucc) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(defintion);
                }
            } else {

                if ("自动".equals(defintion)) {
                    if (resolutionOptionsView != null) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }

            }

        } else if (1 == from) {

            if (changeSucc) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(defintion);
                }
            } else {
                if ("自动".equals(defintion)) {
                    if (resolutionOptionsView != null) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }
            }

        } else if (2 == from) {

            // Source 2, the speed callback, only shows the prompt after a successful switch, so a
            // failed automatic check changes nothing on screen.
            if (changeSucc) {
                if (resolutionPromptView != null)
                    resolutionPromptView.show(defintion);

            }

        }

    }

    /**
     * 更新关注状态
     *
     * @param isAttention 是否关注
     */
    private void updateFollowState(boolean isAttention, String anchorUid) {
        // Called from bindLiveDetail and from follow-change events. It clears any loading, shows
        // fans count only when the stored flag is true (default false), and syncs the follow
        // layout, the title follow button and the private-chat tab.
        dismissLoading();

        boolean showfansCnt = MmkvUtils.getBoolOrDefault("anchor_fans_count_show", false);

        followLayout.setFansCountVisibility(showfansCnt);

        followLayout.updateFollowState(isAttention, PCLiveVM.isSelfUid(anchorUid));

        updatePrivateChatTab(isAttention);

        if (titleView != null && titleView.getFollowView() != null)
            titleView.getFollowView().setSelected(isAttention);
    }

    /**
     * 设置直播源
     */
    private void setupPlayerSource(LiveDetailEntityV4 data) {

        hideSource = "1".equals(data.getIsHide());//是否隐藏直播信号源（加密）

        animUrl = data.getAnimUrl();//隐藏直播信号源后，播放动画

        // With no animation URL, the hidden-source mask loads the bundled empty page asset
        // instead.
        if (TextUtils.isEmpty(animUrl)) {//默认使用加密url资源
            String url = "file:///android_asset/empty_page.html";
            animUrl = url;
        }

        String playUrl = data.getPlayAddr();//直播源

        // Robot rooms use StreamUrlManager. If getHasHighVideo is "2" and a vid exists, the URL
        // arrives later through loadSignedVideoInfo and onPlayUrlResult; otherwise
        // getDefaultLabel's value plays at once with a Referer header.
        if (data.getAnchorDetail() != null && "1".equals(data.getAnchorDetail().getIsRobot())) {
            resolutionSelector = new StreamUrlManager();
            resolutionSelector.onSourceChanged(playUrl);
            //机器人
            final String vid = data.getVid();
            if ("2".equals(data.getHasHighVideo()) && !TextUtils.isEmpty(vid)) {
                viewModel.loadSignedVideoInfo(vid);
            } else {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Referer", DomainManager.getInstance().getDownloadHost());
                playUrl(resolutionSelector.getDefaultLabel(), (Map<String, String>) headers);
            }
        } else {
            //非机器人
            resolutionSelector = new DefinitionJsonManager();
            resolutionSelector.onSourceChanged(playUrl);

            // Non-robot rooms use DefinitionJsonManager. Logged-in users start on 原画质, and guests
            // start on 高清 when the selector has a URL for it, falling back to 原画质.
            if (UserSession.isLoggedIn()) {
                playUrl(resolutionSelector.getUrlForLabel("原画质"), (Map<String, String>) null);
            } else {
                String urlForLabelG = resolutionSelector.getUrlForLabel("高清");

                if (!TextUtils.isEmpty(urlForLabelG)) {
                    playUrl(urlForLabelG, (Map<String, String>) null);
                } else {
                    //默认原画质播放
                    playUrl(resolutionSelector.getUrlForLabel("原画质"), (Map<String, String>) null);
                }
            }
        }
    }


    /**
     * 取消焦点动画
     */
    final void cancelFocusAnimation() {
        // Called by executeFocusAnimation before every run, by FocusEndListener after the fade,
        // and by onDestroy.
        if (focusInAnimatorSet != null) {
            focusInAnimatorSet.cancel();
            focusInAnimatorSet.removeAllListeners();
        }

        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
            fadeOutAnimator.removeAllListeners();
        }

        if (focusView != null) {
            focusView.clearAnimation();
            focusView.setVisibility(View.GONE);
            // Only a run of 9000 ms or more detaches the hint and clears focusView. A shorter run
            // only hides it, so executeFocusAnimation can show it again. For example, 6000 ms
            // keeps the view and 9200 ms removes it.
            if (focusDuration >= 9000) {
                ((ViewGroup) focusView.getParent()).removeView(focusView);//关闭了，移除
                focusView = null;//点过一次，不显示了，直到退出
            }
        }


    }


    /**
     * 当屏幕方向变化时
     *
     * @param isLandscapeScreen 是否横屏
     */
    private void onScreenOrientationChanged(boolean isLandscapeScreen) {
        // Only the switch back to portrait closes an open input dialog; entering landscape leaves
        // it as it is.
        if (!isLandscapeScreen) {//竖屏收起键盘
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        }
    }


    /**
     * 根据栏目名称切换Tab
     */
    private void selectTabByName(String tabName) {
        // Unknown, empty or null names leave the pager where it is. With titles [清谈, 主播, 排行榜], the
        // name 主播 selects page 1.
        if (tabTitles != null && !TextUtils.isEmpty(tabName) && tabTitles.contains(tabName)) {
            int index = tabTitles.indexOf(tabName);
            if (viewPager != null)
                viewPager.setCurrentItem(index);
        }
    }


    private void startCastDialog(String videoUrl) {
        // An empty URL shows a toast and no device list opens.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort(StringIds.ja);
            return;
        }
        // The room id given here is what playUrl later checks with DlnaController.isCurrentUrl to
        // keep the cast button selected.
        new DeviceListDialog().setMediaInfo(videoUrl, roomParams.getRoomId()).showDialog(fragmentManager);
    }

    /**
     * 主播信息标签选中时
     */
    private void onInfoTabSelected() {

    }

    /**
     * 直播间点击全屏
     */
    private void enterFullScreen() {
        try {
            // Toggles only when not already full screen, so repeated calls cannot flip the player
            // back out; exitFullScreen applies the mirror check.
            if (videoController != null && videoView != null && !videoView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url
     * @param headers
     */
    private void playUrl(String url, Map<String, String> headers) {

        // A null URL becomes empty, so findLabelForUrl and setUrl get a string rather than null.
        url = ValueUtils.nullToEmpty(url);

        // createViews starts with orientation changes disabled, and onLiveStatusChanged disables
        // them again when the stream stops; starting playback turns them on.
        videoController.setEnableOrientation(true);
        // When getFrom() is 100 and the floating window holds a player under this playerKey, that
        // player is taken back instead of building a new one. Its mute follows hideSource,
        // controls are attached, and the controller copies the player's current states so its UI
        // matches the playback already running.
        if (liveParams.getFrom() == 100
                && TencentFloatManager.getInstance().isFloating()
                && TencentFloatManager.getInstance().getPlayer(playerKey) != null) {
            TencentFloatManager.getInstance().close(false);
            videoView = (DanmukuVideoView) TencentFloatManager.getInstance().getPlayer(playerKey);
            if (hideSource) {
                videoView.setMute(true);
            } else {
                videoView.setMute(false);
            }
            attachControllers(videoView);

            videoController.setPlayerState(videoView.getCurrentPlayerState());
            videoController.setPlayState(videoView.getCurrentPlayState());
            attachViewTo(playerContainer, videoView);//播放器加入到容器中
        } else {
            // Otherwise any floating player is dismissed and a new player is built on the
            // application context.
            TencentFloatManager.getInstance().dismiss();

            videoView = new DanmukuVideoView(AppGlobals.getContext());

            if (SkinManager.getInstance().hasSpecialSkin()) {
                videoView.setDanmuContainerMarginTop(getStatusBarHeight() + ContextUtils.dpToPxInt(10));
            }

            // The label found for the URL is stored on the player; the resolution menu and the
            // speed callback read it back through getDefinitionName.
            videoView.setDefinitionName(resolutionSelector.findLabelForUrl(url));
            videoView.setUrl(url, headers);

            attachControllers(videoView);

            // For a hidden source, a black web view loading animUrl covers the player as a mask,
            // attachControllers adds only the back control, and the audio is muted after start.
            if (hideSource) {
                final LiveWebview animWebview = new LiveWebview(AppGlobals.getContext());
                animWebview.setBackgroundColor(Color.BLACK);
                animWebview.loadUrl(animUrl);
                videoView.addMask(animWebview);
            }

            attachViewTo(playerContainer, videoView);//播放器加入到容器中
            videoView.start();
            if (hideSource) {
                videoView.setMute(true);
            }
        }

        if (liveParams.getFrom() == 100 && liveParams.isOpenFullScreen())
            enterFullScreen();//直接进入全屏

        if (resolutionOptionsView != null && loginLimitManager != null && videoView != null) {//分辨率

            resolutionOptionsView.setResolutionList(resolutionSelector.buildResolutionList());
            resolutionOptionsView.setCurrentDefinition(videoView.getDefinitionName());

        }

        // Speed sampling starts only for visible sources, so automatic switching never runs while
        // the source is hidden.
        if (netSpeedMonitor != null && videoView != null && !hideSource) //网速管理

            netSpeedMonitor.startSampling();

        if (titleView != null && titleView.getShareSreenView() != null) {

            // Streams opened with request headers, such as the robot path's Referer, hide the cast
            // button; the cast dialog receives only the URL and room id.
            if (headers != null && !headers.isEmpty()) {//带请求头时隐藏投屏
                titleView.getShareSreenView().setVisibility(View.GONE);
            }

            // Selected only while DLNA is playing and reports this room id as its current URL.
            titleView.getShareSreenView().setSelected(DlnaController.getInstance().isPlaying() && DlnaController.getInstance().isCurrentUrl(roomParams.getRoomId()));

        }

        //登录限制管理
        if (!UserSession.isLoggedIn() && loginLimitManager != null) {
            // Guests start the watch timer of the login limit, and onResume starts it again.
            loginLimitManager.startWatchTimer();
        }
    }

    /**
     * 当退出全屏时
     */
    private void exitFullScreen() {
        try {
            if (videoController != null && videoView != null && videoView.isFullScreen())
                videoController.toggleFullScreen(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换Fragment
     *
     * @param fragment    替换的fragment
     * @param containerId 替换后fragment显示的位置
     */
    private void replaceFragment(Fragment fragment, int containerId, String fragmentName) {
        // A fragment already under the same tag is removed in its own transaction before the new
        // one is added, so a later bindLiveDetail, for example after a retry, leaves one instance
        // per tag. commitAllowingStateLoss lets both commits proceed after state is saved, and
        // failures are printed and swallowed.
        try {
            FragmentManager fm = fragmentManager;
            Fragment fragmentOld = fm.findFragmentByTag(fragmentName);
            if (fragmentOld != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(fragmentOld);
                transaction.commitAllowingStateLoss();
            }

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(containerId, fragment, fragmentName);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加播放器控件
     */
    private void attachControllers(SuperPlayerView player) {
        // With a hidden source only the back control is added, so no title, gesture, resolution,
        // danmu or ad control appears over the mask. The same component instances from createViews
        // are reused for every player.
        if (player != null) {
            if (hideSource) {
                //加密路线
                videoController.addControlComponent(backView);
            } else {
                //未加密路线
                videoController.addControlComponent(backView, prepareView, errorView, liveControlView, titleView, completeView, gestureView, danmuSettingView,
                        resolutionOptionsView, resolutionPromptView, adView, watermarkView);
            }

            player.setVideoController(videoController);

            player.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });

        }

    }

    /**
     * 重新将视图添加到新的父节点上
     */
    private void attachViewTo(ViewGroup container, View view) {
        // A view can have only one parent, so it is first removed from its old one, for example a
        // floating window, before joining the container; null container or view does nothing.
        if (container != null && view != null) {

            ViewParent viewParent = view.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(view);
            }

            container.addView(view);
        }
    }

    private void onTabSelected(int position) {
        // Reads the title at the page's index. The six listed names go to onInfoTabSelected and
        // every other name to onUnknownTabSelected, and both bodies are empty.
        String tabName = tabTitles.get(position);

        switch (tabName) {
            case "主播":
            case "有料":
            case "排行榜":
            case "贵宾席":
            case "在线观众":
            case "相关视频":
                onInfoTabSelected();
                break;
            default:
                onUnknownTabSelected();
                break;
        }
    }

    /**
     * 释放播放器资源
     */
    private void releasePlayer() {
        //直播间页面埋点
        AnalyticsHelper.logPageView(activityContext, roomParams.getMatchId(), 0, "live");

        // Called from onDestroy. It stops the watch timer, login limit, speed sampling and input
        // dialog before the player itself.
        viewModel.stopTimer();//取消watchSecond计时

        if (loginLimitManager != null) {
            loginLimitManager.stopWatchLimit();//停止登录限制管理。
        }

        if (null != netSpeedMonitor) {
            netSpeedMonitor.resetSampling();
            netSpeedMonitor.setCallback(null);
        }

        if (inputDialog != null) inputDialog.dismiss();

        // A player handed to the floating window in onPause is left running; only a player still
        // owned by this page is released.
        if (videoView != null && !pipShown) videoView.release();

        // The controller is reset and set to null, so exitFullScreen and the other null checks
        // skip it afterwards.
        if (videoController != null) {
            videoController.reset();
            videoController = null;
        }
    }

    /**
     * 是否要显示浮窗
     */
    private boolean shouldEnterPip() {
        // All four must hold: the stream can play, the inherited relaunching flag is off, the user
        // was not kicked out, and FloatWindowManager allows it. A kicked-out room therefore leaves
        // no floating player.
        return canPlay && !relaunching && !kickedOut && FloatWindowManager.getInstance().shouldShow(getBaseContext());
    }

    /**
     * Milliseconds, passed straight to postDelayed; a missing setting gives 0, which
     * scheduleReport treats as off.
     */
    private int getReportInterval() {
        //流量上报时间间隔，(决定接口调用频率)
        return MmkvUtils.getIntOrDefault("flow_config_up_Intervals", 0);
    }

    /**
     * 显示直播详情
     */
    private void bindLiveDetail(LiveDetailEntityV4 data) {
        // The saved entity is read later by executeFocusAnimation, setupTabs, updatePrivateChatTab
        // and the traffic report.
        liveDetail = data;

        recommendAnchors = data.getNoPlayRecommendList();//更新推荐主播信息

        // roomParams is filled before addPrimaryFragments, because every fragment and tab is
        // created from it.
        roomParams.setChatId(data.getChatId());
        roomParams.setRoomId(data.getRoomId());
        // Appending "" turns the record id into a string, for example 123 becomes "123"; playerKey
        // below is built from it.
        roomParams.setRoomRecordId(data.getRoomRecordId() + "");
        roomParams.setRoomNotice(data.getRoomDesc());
        roomParams.setMatchId(data.getMatchId());
        roomParams.setSportId(data.getSportId());
        roomParams.setShowImType(data.getShowImType());
        roomParams.setTitle(data.getLiveTitle());
        roomParams.setTest(data.isTest());
        roomParams.setStb(data.getStb());

        LiveDetailEntityV4.AnchorDetailBean anchorInfo = data.getAnchorDetail();

        if (anchorInfo != null) {
            roomParams.setAnchorUserId(anchorInfo.getUserId());
            roomParams.setAnchorLevelUrl(anchorInfo.getLevelImg());
            roomParams.setAnchorHeadUrl(anchorInfo.getHeadImageUrl());
            roomParams.setAnchorName(anchorInfo.getNickname());
        }

        if (TextUtils.isEmpty(roomParams.getRoomId()) && anchorInfo != null) {
            roomParams.setRoomId(anchorInfo.getRoomId());
        }

        final boolean isAttention = isAnchorFollowed(anchorInfo);

        final long fansCount = anchorInfo != null ? NumberUtils.parseLong(anchorInfo.getFans()) : 0;

        followLayout.setLastFollowState(isAttention);

        followLayout.setFansCount(fansCount);

        // 更新关注状态
        updateFollowState(isAttention, roomParams.getAnchorUserId());

        //未关注主播，且不是自己的房间，才显示弹窗
        if (!isAttention && UserSession.isLoggedIn() && !PCLiveVM.isSelfUid(roomParams.getAnchorUserId())) {
            //设置弹窗主播信息
            attentionManager.updateDialogText(roomParams.getAnchorName(), roomParams.getAnchorHeadUrl(), roomParams.getAnchorLevelUrl());
            //设置直播情况
            attentionManager.setState(liveParams.getFrom());
            //启动自动消失倒计时
            attentionManager.startCountdown();
        }

        canPlay = data.canPlay();

        // String concatenation, not addition: anchor id 88 and record id 123 give "88123".
        playerKey = roomParams.getAnchorId() + roomParams.getRoomRecordId();

        // Player, title, avatar, hot count and ad are set up only for a playable room; otherwise
        // any floating player is dismissed and a toast shows. Fragments, tabs and reporting below
        // run in both cases.
        if (canPlay) {
            //开启手势引导
            executeFocusAnimation(findViewById(ViewIds.im));

            setupPlayerSource(data);

            titleView.setTitle(data.getLiveTitle());
            loadAvatar(roomParams.getAnchorHeadUrl(),
                    DisplayUtils.dpToPx(36.0F), DisplayUtils.dpToPx(36.0F), titleView.getIvAnchor());
            titleView.getAnchorNameView().setText(roomParams.getAnchorName());

            // A null hot count, or the text "null", shows 0; updateHotCount below may replace this
            // text.
            liveControlView.getFollowCountView().setText((data.getHotCount() == null || data.getHotCount().equals("null")) ? "0" : data.getHotCount());

            ivBack.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);

            viewModel.startTimer();//启动watchSecond计时
            viewModel.loadLiveAd(roomParams.getAnchorId());

            //分享链接修改
            shareParams = viewModel.buildShareInfo(data, roomParams);

        } else {
            //离线浮窗消除
            TencentFloatManager.getInstance().dismiss();
            showLongToast("房主主播暂时离开了");
        }

        // Runs on every successful detail result, including retries; replaceFragment and setupTabs
        // rebuild rather than add duplicates.
        addPrimaryFragments();

        updateHotCount(data);

        scheduleReport();
    }

    private void onUnknownTabSelected() {

    }

    private void scheduleReport() {
        // Reporting needs the switch on and a non-zero interval; otherwise any pending report is
        // removed.
        if (!isFlowReportEnabled() || getReportInterval() == 0){

            reportHandler.removeCallbacks(flowReportRunnable);//配置关闭，停止上报流量

        } else {

            // Resetting the baseline here makes the first report cover only the traffic since
            // scheduling.
            lastRxBytes = TrafficUtils.getTotalRxKb(LiveDetailActivity.this);
            reportHandler.postDelayed(flowReportRunnable, getReportInterval());

        }
    }

    /**
     * 添加主要fragments
     */
    private void addPrimaryFragments() {

        //添加“推广”fragment
        replaceFragment(LivePromotionFragment.newInstance(roomParams), ViewIds.m6m, LivePromotionFragment.class.getName());

        //添加“离线”fragment
        replaceFragment(LiveOfflineFragment.newInstance(roomParams), ViewIds.m6y, LiveOfflineFragment.class.getName());

        // The score fragment is added only when option C passes and the match id is neither empty
        // nor "0".
        if (PrivacyChecks.isPrivateOptionC()) {

            String matchId = roomParams.getMatchId();

            if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {

                //添加“比分”fragment
                replaceFragment(LiveMatchDetailFragment.newInstance(roomParams), ViewIds.m62, LiveMatchDetailFragment.class.getName());

            }

        }

        //添加“动画”fragment
        replaceFragment(PCLiveAnimationFragment.newInstance(roomParams), ViewIds.m67, PCLiveAnimationFragment.class.getName());

        //添加“红包”fragment
        replaceFragment(LiveLuckyPkgFragment.newInstance(roomParams), ViewIds.fl_lucky_pkg, LiveLuckyPkgFragment.class.getName());

        //设置tab标签
        setupTabs();
    }

    /**
     * 设置主tab界面标签
     */
    private void setupTabs() {

        // Rebuilds the tab list from scratch: titles are cleared and a fresh adapter is built on
        // this same list.
        tabTitles.clear();

        StatusBarHelper.applyImmersive(this);

        pagerAdapter = new CommonFragmentLeakStateAdapter(fragmentManager, tabTitles);

        // updatePrivateChatTab inserts at index 1. "私聊" must therefore stay directly after
        // "清谈".
        if (PrivacyChecks.isPrivateOptionA()) {
            tabTitles.add("清谈");
            pagerAdapter.addFragment(LiveChatFragment.newInstance(roomParams));
        }

        //仅当用户与该主播有关注时，插入私聊
        if (PrivacyChecks.isShowPrivateChat() && isAnchorFollowed(liveDetail.getAnchorDetail()) && liveDetail.getIsGreenLive() == 0){

            // liveDetail is read here, so setupTabs relies on bindLiveDetail having stored it,
            // which holds because bindLiveDetail is its only route in.
            tabTitles.add("私聊");
            pagerAdapter.addFragment(LivePrivateChatFragment.newInstance(PrivacyChecks.getPrivateLink()));

        }

        tabTitles.add("主播");
        pagerAdapter.addFragment(AnchorInfoNewFragment.newInstance(roomParams.getAnchorUserId(), liveParams.getAnchorId()));

        tabTitles.add("排行榜");
        pagerAdapter.addFragment(AnchorRankFragment.newInstance(roomParams));

        if (PrivacyChecks.isPrivateOptionB()) {
            tabTitles.add("有料");

            MaterialParams ps = new MaterialParams();
            ps.setMatchId(roomParams.getMatchId());
            ps.setAnchorUserId(roomParams.getAnchorUserId());
            ps.setType(1);

            // The 有料 page comes from the router by path and is cast to BaseFragment; its params
            // carry the match id, anchor user id and type 1.
            pagerAdapter.addFragment((BaseFragment) Router.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params", ps)
                    .navigation());
        }

        // 相关视频 appears only when the stored riskFlag is false; a missing value counts as true and
        // hides the tab.
        boolean riskFlag = MmkvUtils.getBoolOrDefault("riskFlag", true);

        if (!riskFlag) {

            tabTitles.add("相关视频");
            pagerAdapter.addFragment(LiveAboutVideoFragment.newInstance(roomParams));

        }

        //设置适配器
        viewPager.setAdapter(pagerAdapter);

        //设置懒加载模式
        viewPager.setOffscreenPageLimit(tabTitles.size());

        //设置TabLayout标签
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        ((android.widget.LinearLayout) tabLayout.getChildAt(0)).setGravity(Gravity.CENTER);

        //在标签设置完成后切换到指定标签
        selectTabByName(liveParams.getTabName());

        //开启触屏震动效果
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);

    }


    /**
     * 创建自定义视图
     */
    private void createViews() {
        // Builds the controller and every control component once. attachControllers adds these
        // same instances to each player that playUrl creates or takes back.
        videoController = new AnchorVideoController(this);

        //禁用横竖切换，禁用和手机旋转关联
        videoController.setEnableOrientation(false);
        videoController.setAdaptCutout(true);
        videoController.setCanChangePosition(false);

        prepareView = new MatchPrepareView(this);
        errorView = new MatchErrorView(this);
        liveControlView = new AnchorLiveControlView(this);

        // The same full-screen listener goes to the controller and to the bottom bar, so both
        // entry points run the hint and canPlay logic.
        videoController.setFullScreenListener(fullScreenListener);
        liveControlView.setFullScreenListener(fullScreenListener);
        titleView = new AnchorTitleView(this);
        backView = new AnchorBackView(this);
        completeView = new AnchorCompleteView(this);
        gestureView = new MatchGestureView(this);
        danmuSettingView = new AnchorDanmuSettingView(this);
        resolutionOptionsView = new ResolutionOptionsView(this);
        resolutionPromptView = new ResolutionPromptView(this);
        watermarkView = new WatermarkView(this);
        adView = new AnchorAdView(this);
        liveControlView.getResolutionFl().setOnClickListener((view) -> {
            onResolutionClick(view);
        });


    }


    private boolean isFlowReportEnabled() {
        // Off unless the stored switch is true.
        return MmkvUtils.getBoolOrDefault("flow_config_switch", false);//流量上报开关
    }

    /**
     * 判断是否关注
     */
    private boolean isAnchorFollowed(LiveDetailEntityV4.AnchorDetailBean bean) {
        // Only a fansType that parses to 1 counts as followed; a null bean or any other value, for
        // example "0" or "2", counts as not followed.
        return bean != null && NumberUtils.parseInt(bean.getFansType()) == 1;
    }

    /**
     * 更新私聊tab（关注主播时 增加私聊，取关时 移除私聊）
     */
    private void updatePrivateChatTab(boolean showPrivateChat) {

        try {

            // Green live rooms never change the tab.
            if (liveDetail != null && liveDetail.getIsGreenLive() != 0)
                return;

            if (showPrivateChat) {

                tabTitles.add(1, "私聊");
                pagerAdapter.addFragmentAt(LivePrivateChatFragment.newInstance(PrivacyChecks.getPrivateLink()), 1);

            } else {

                // Unfollowing removes the private chat tab if present, and the tab strip is
                // rebuilt from the updated titles.
                int privateIndex = tabTitles.indexOf("私聊");
                if (privateIndex != -1) {
                    tabTitles.remove(privateIndex);
                    pagerAdapter.removeFragment(pagerAdapter.getItem(privateIndex));
                }

            }

            // The strip is notified and then bound to the pager again with the new title array, so
            // the labels line up with the changed fragment list.
            tabLayout.notifyDataSetChanged();

            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        } catch (Exception e) {
            // fillInStackTrace records the trace without printing it, so a failure here leaves no
            // log output.
            e.fillInStackTrace();
        }

    }

    private void onLiveDetailResult(LiveDataResult<LiveDetailEntityV4> result) {
        boolean isSucceeded = result.isSuccessed();

        // The loading placeholder goes away in both cases. A failure shows the empty placeholder
        // with the error text and dismisses any floating player, and the retry listener reloads
        // through initViewModel.
        hidePlaceholder();

        if (isSucceeded) {

            LiveDetailEntityV4 data = result.getData();
            bindLiveDetail(data);

        } else {

            showPlaceholderEmpty(result.getErrorMsg());
            TencentFloatManager.getInstance().dismiss();

        }

    }

    private void onRetryClick(View view) {
        initViewModel();
    }

    private void onOnlineCountChanged(LiveDataResult<String> result) {
        try {
            // The count is forwarded only while the player is visible, and it goes out on a bus
            // key without liveUUID, so every listener on that key receives it.
            if (result != null && result.isSuccessed() && videoView != null && videoView.getVisibility() == View.VISIBLE && liveControlView != null) {
                LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post(result.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取视频流结果
     */
    private void onPlayUrlResult(LiveDataResult<String> result) {

        // Answer to loadSignedVideoInfo for robot rooms. A non-empty signed URL goes to the
        // selector, then playback starts from getDefaultLabel with the Referer header, as on the
        // unsigned robot path. An empty result still starts playback with what the selector
        // already holds.
        if (result != null && resolutionSelector != null) {
            String signedUrl = result.getData();

            if (!TextUtils.isEmpty(signedUrl)) {
                resolutionSelector.onSelected(signedUrl);//签名url
            }

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Referer", DomainManager.getInstance().getDownloadHost());
            playUrl(resolutionSelector.getDefaultLabel(), (Map<String, String>) headers);

        }

    }

    private void onLiveStatusChanged(Boolean isLiveGo) {

        try {
            // Only false is acted on: the back button shows, the login limit is told playback
            // paused, timers and sampling stop, and the player leaves full screen and is released.
            // True only sets canPlay and does not restart playback.
            canPlay = isLiveGo;
            if (!canPlay) {//流关闭事件

                ivBack.setVisibility(View.VISIBLE);

                loginLimitManager.onPlaybackPaused(canPlay);

                viewModel.stopTimer();//停止watchSecond计时

                if (null != netSpeedMonitor) {
                    netSpeedMonitor.resetSampling();
                    netSpeedMonitor.setCallback(null);
                }

                if (videoView != null) {

                    exitFullScreen();//切换到离线，先退出全屏

                    if (videoController != null)
                        videoController.setEnableOrientation(false);

                    // The player is paused before it is released.
                    videoView.pause();
                    videoView.release();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onFollowEvent(LiveDataResult<Boolean> result) {
        // Answer to loadAnchorFansType after login. Only a followed answer is broadcast, so a
        // not-followed answer leaves the current state alone.
        if (result.isSuccessed()) {
            Boolean isAttention = result.getData();

            if (isAttention) {
                FollowState.postFollowChangeEvent(true, roomParams.getAnchorUserId());
            }
        }

    }

    private void onFollowActionResult(LiveDataResult<Boolean> result) {
        dismissLoading();
        // Judging by the toast, true means followed and false means unfollowed. Success cancels
        // the follow dialog countdown and broadcasts the change, which comes back through
        // onFollowStateChanged to updateFollowState.
        if (result.isSuccessed()) {
            boolean success = result.getData();
            String msg = success ? "关注成功" : "已取消";
            showShortToast(msg);

            if (success) attentionManager.cancelCountdown(); // 关注成功，清除倒计时

            FollowState.postFollowChangeEvent(success, roomParams.getAnchorUserId());
        } else {
            showShortToast(result.getErrorMsg());
        }

    }

    private void onFollowStateChanged(FollowState followState) {
        if (followState != null) {

            String followAnchor = followState.getUserId();

            // Events for other anchors are ignored.
            if (roomParams.getAnchorUserId().equals(followAnchor)) {
                updateFollowState(followState.isFollow(), followState.getUserId());
            }

        }


    }


    @Override
    public int getLayoutId() {
        return LayoutIds.muf;
    }

    @Override
    protected void initData() {
        // Registers every listener and observer. Bus keys that end in liveUUID belong to this room
        // instance, and keys without it are shared.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                onTabSelected(position);
            }
        });

        // The main flow starts here: each detail result, including retries from initViewModel,
        // goes through onLiveDetailResult.
        viewModel.liveDetailLiveData.observe(this, result -> {
            onLiveDetailResult(result);
        });

        setPageErrorRetryListener(view -> onRetryClick(view));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // An out-of-range position posts an empty tab name instead of failing.
                String tabName = (tabTitles != null && tabTitles.size() > position) ? tabTitles.get(position) : "";
                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + liveUUID, String.class)
                        .post(ValueUtils.nullToEmpty(tabName));
            }
        });

        //监听聊天消息并显示
        LiveEventBus.get("event_danma" + liveUUID, ChatMsgBody.class).observe(this, chatMsgBody -> {
            showChatDanmu(chatMsgBody);
        });

        ivBack.setOnClickListener((view) -> {
            onBackClick(view);
        });

        //分享举报
        reportService = (ReportService) Router.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportService != null) {
            reportService.attach(this);
        }
        titleView.getMoreView().setOnClickListener((view) -> {
            onMoreClick(view);
        });

        backView.setOnBackClickListener((view) -> {
            onCloseClick(view);
        });

        titleView.getFollowView().setOnClickListener((view) -> {
            onFollowClick(view);
        });

        // 投屏
        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {

            // Each listener instance keeps its own timestamp. A tap within 800 ms of the last
            // accepted tap is ignored: taps at 0 and 500 ms give one action, and a third at 900 ms
            // gives another.
            private long lastClickTime;

            @Override
            public void onClick(View v) {

                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }

                lastClickTime = System.currentTimeMillis();

                exitFullScreen();

                // A selected button means this room is being cast, so the tap offers to stop
                // casting; otherwise the device list opens for the current player URL.
                if (titleView.getShareSreenView().isSelected()) {
                    ChoiceDialog dialog = new ChoiceDialog(LiveDetailActivity.this, "关闭投屏?");
                    dialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            //关闭投屏

                            DlnaController.getInstance().stopPlayback();

                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {

                    if (videoView != null) {
                        final String videoUrl = videoView.getmUrl();
                        startCastDialog(videoUrl);
                    }

                }

            }
        });

        //发送消息
        if (inputDialog != null)
            inputDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Typed text is posted on a shared bus key without liveUUID.
                    LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class)
                            .post(msg);
                }
            });

        //表情按钮事件
        liveControlView.setOnEmojiBtListener((view) -> {
            onEmojiButtonClick(view);
        });

        //键盘按钮事件
        liveControlView.setOnKeyboardListner((view) -> {
            onKeyboardButtonClick(view);
        });

        //屏幕方向改变时
        liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void onChange(boolean isLandscapeScreen) {
                onScreenOrientationChanged(isLandscapeScreen);
            }
        });

        viewModel.onlineCountLiveData.observe(this, result -> {
            onOnlineCountChanged(result);
        });


        // toastLiveData carries the signed URL that onPlayUrlResult plays.
        viewModel.toastLiveData.observe(this, result -> {
            onPlayUrlResult(result);
        });


        LiveEventBus.get("KEY__LIVE_STATUS__" + liveUUID, Boolean.class).observe(this, isLiveGo -> {
            onLiveStatusChanged(isLiveGo);
        });

        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + liveUUID, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setTitle(title);
                }
            }

        });


        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + liveUUID, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                showLongToast("您已被踢出房间");
                // kickedOut is set before finish, so shouldEnterPip is false in the following
                // onPause and no floating player opens.
                kickedOut = true;
                finish();

            }

        });


        // Guests get a login toast and false. Logged-in users switch through definitionSwitcher
        // with source 1, and its result is returned.
        resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {
            @Override
            public boolean onChangeDefinition(String definition) {

                if (!UserSession.isLoggedIn()) {

                    ToastUtils.showShortText("请登录后设置分辨率");

                } else {

                    if (definitionSwitcher != null) {

                        return definitionSwitcher.onChange(definition, 1);

                    }

                }

                return false;
            }
        });

        // watchSecond counts seconds. Every multiple of 30 reports the watch time in milliseconds,
        // and every multiple of 60 with a visible player reloads the online count; at 60 both
        // happen and 60000 is reported.
        viewModel.tickLiveData.observe(this, new Observer<LiveDataResult<Long>>() {
                    @Override
                    public void onChanged(LiveDataResult<Long> longLiveDataResult) {


                        Long watchSecond = longLiveDataResult.getData();

                        Logger.infoTagged("0xLiveTimer", "time=" + watchSecond);

                        if (watchSecond % 30 == 0) {
                            Logger.infoTagged("0xLiveTimer", "执行每30秒上报");
                            viewModel.reportWatchTime(liveParams.getAnchorId(), watchSecond * 1000);
                        }

                        if (watchSecond % 60 == 0 && videoView != null && videoView.getVisibility() == View.VISIBLE) {

                            viewModel.loadOnlineCount(roomParams.getRoomId());

                        }

                    }
                }
        );


        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + liveUUID, Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer value) {
                        exitFullScreen();
                    }
                });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {

            @Override
            public void onChanged(UserInfo userInfo) {

                // After login, wealth and follow state are reloaded, and the follow answer arrives
                // at onFollowEvent.
                viewModel.loadUserWealth();
                viewModel.loadAnchorFansType(liveParams.getAnchorId());

                // The login limit manager's switch to the original definition runs 500 ms later on
                // the main handler.
                mainHandler.postDelayed(() -> refreshLogin(), 500);

            }

            private void refreshLogin() {
                if (loginLimitManager != null) {

                    loginLimitManager.selectOriginalDefinition(true);

                }
            }

        });

        viewModel.fansTypeLiveData.observe(this, result -> {
            onFollowEvent(result);
        });

        viewModel.followLiveData.observe(this, result -> {
            onFollowActionResult(result);
        });

        FollowState.registerFollowChangeEvent(this, followState -> {
            onFollowStateChanged(followState);
        });


        //注册关注弹窗布局
        attentionManager.setCallback(new AttentionLiveManager.AttentionCallback() {
            @Override
            public void onResult(boolean isShow) {
                // The dialog's visibility goes out on a shared key without liveUUID.
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).post(isShow);
            }
        });

        //关注弹窗布局点击
        attentionManager.addAttentionListener((view) -> {
            onAttentionClick(view);
        });

        followLayout.setOnClickListener((view) -> {
            onFollowLayoutClick(view);
        });
        // 关注布局开启触屏震动效果
        TouchFeedback.INSTANCE.enableTouchShock(followLayout);

        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + liveUUID, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.loadLiveAd(roomParams.getAnchorId());
            }
        });

        viewModel.liveAdLiveData.observe(this, new Observer<LiveDataResult<LiveAd>>() {
            @Override
            public void onChanged(LiveDataResult<LiveAd> result) {
                if (result.isSuccessed() && adView != null) {
                    adView.setAd(result.getData());
                }
            }

        });

        //结束直播布局 重新上线
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + liveUUID, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean event_re_online) {

                // The room is opened again through LiveRoomLauncher with fresh params holding only
                // the anchor id and the flag value.
                LiveParams params = new LiveParams();
                params.setAnchorId(liveParams.getAnchorId());
                params.setFlag(131072);

                LiveRoomLauncher.launch(LiveDetailActivity.this, params);

            }
        });

        //结束直播布局 重新连接
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + liveUUID, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean event_retry) {
                errorView.replay();
            }
        });

        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnect) {

                if (titleView != null && titleView.getShareSreenView() != null)
                    titleView.getShareSreenView().setSelected(isConnect);
            }
        });

        LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                // The dot is drawn only when the 有料 tab exists; its margin is set after showing
                // and after hiding alike.
                int icPosition = tabTitles.indexOf("有料");

                if (icPosition != -1) {


                    if (Boolean.TRUE.equals(isShow)) tabLayout.showDot(icPosition); else tabLayout.hideMsg(icPosition);
                    tabLayout.setMsgMargin(icPosition, 14.0F, -7.0F);

                }

            }
        });


        LiveEventBus.get("KEY_LIVE_NATIFICATION_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                // False restarts the floating player and the visible page player by release then
                // start. True pauses the floating player and pauses the page player unless it is
                // about to float in portrait, the same rule onPause uses.
                if (!status) {
                    if (TencentFloatManager.getInstance().isFloating()
                            && TencentFloatManager.getInstance().getPlayer(playerKey) != null) {

                        TencentFloatManager.getInstance().getPlayer(playerKey).release();
                        TencentFloatManager.getInstance().getPlayer(playerKey).start();
                    }

                    if (videoView != null && DensityUtils.INSTANCE.isViewVisible(videoView)) {
                        videoView.release();
                        videoView.start();
                    }

                } else {
                    if (TencentFloatManager.getInstance().isFloating()
                            && TencentFloatManager.getInstance().getPlayer(playerKey) != null) {
                        TencentFloatManager.getInstance().getPlayer(playerKey).pause();
                    }
                    if (videoView != null && !(shouldEnterPip() && !videoView.isFullScreen())) {
                        videoView.pause();

                    }
                }
            }
        });


    }

    protected void loadAvatar(String avatarUrl, int width, int height, ImageView ivHead) {

        // Circle-cropped and resized to width by height, with the default avatar as placeholder
        // and on error; bindLiveDetail passes 36 dp for both.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(DrawableIds.ic_user_default).error(DrawableIds.ic_user_default).override(width, height);

        ImageLoader.displayWithOptions(activityContext, avatarUrl,
                ivHead, DrawableIds.ic_user_default, options);
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        // Also the retry action: every call shows the loading placeholder and reloads the detail,
        // and the result rebinds the page through onLiveDetailResult. Wealth is loaded only for
        // logged-in users.
        showPlaceholderLoading();
        viewModel.loadLiveDetail(liveParams.getAnchorId());

        // 用户财富信息初始化 start
        if (UserSession.isLoggedIn()) {
            viewModel.loadUserWealth();
        }
        // 用户财富信息初始化 end
    }

    /**
     * 更新热度
     */
    public void updateHotCount(LiveDetailEntityV4 data) {
        // The anchor ID label shows roomParams' stb, which bindLiveDetail copies from the detail.
        if (this.tvAnchorId != null && roomParams != null) {
            String stb = roomParams.getStb();
            this.tvAnchorId.setText("主播ID:" + stb);
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE && liveControlView != null) {

            try {
                String count = data.getHotCount();
                if (TextUtils.isEmpty(count)) {
                    count = "0";
                }
                BigDecimal bigDecimal = new BigDecimal(count);
                // Counts above 10000 show in units of 万 with two decimals, rounded half up:
                // "123456" gives 12.35万, and "150000" gives 15.0万 because the float prints as
                // 15.0. "10000" itself is not above the limit and shows as is. A non-numeric count
                // fails in the BigDecimal constructor and is caught, leaving the earlier text.
                if (bigDecimal.intValue() > 10000) {
                    BigDecimal divide = bigDecimal.divide(new BigDecimal(10000.0), 2, BigDecimal.ROUND_HALF_UP);
                    float value = divide.floatValue();
                    liveControlView.getFollowCountView().setText(value + "万");

                } else {
                    liveControlView.getFollowCountView().setText(data.getHotCount() != null ? data.getHotCount() : "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPostPresenterInit() {
        // The view model and roomParams are created here, and findViews reads roomParams' screen
        // width, so this has to run before findViews.
        viewModel = getViewModel(PCLiveVM.class);

        // Only a weak reference to recommendSource is stored, while the activity keeps the object
        // itself; the entry stops resolving once the activity is gone.
        BaseLiveActivity.activeRooms.put(liveUUID, new WeakReference<RecommendSource>(recommendSource));

        roomParams = new LiveRoomParams();
        roomParams.setAnchorId(liveParams.getAnchorId());
        roomParams.setLiveUUID(liveUUID);
        roomParams.setRandomUserId(viewModel.getRandomNonce());
        roomParams.setScreenWidth(ScreenUtil.getRealWidth(this));
    }

    @Override
    protected void findViews() {

        // fragmentManager is set first because attentionManager, loginLimitManager and later the
        // fragments and cast dialog use it.
        fragmentManager = getSupportFragmentManager();

        inputDialog = new InputTextMsgDialog(LiveDetailActivity.this);
        attentionManager = new AttentionLiveManager(activityContext, fragmentManager, this);

        //登录限制管理器初始化
        loginLimitManager = new LiveLoginLimitManager(this, fragmentManager);
        // The login limit manager switches definitions through the same switcher as the menu and
        // speed callback.
        loginLimitManager.setDefinitionChangeListener(definitionSwitcher);

        netSpeedMonitor = new NetSpeedMonitor();
        netSpeedMonitor.setCallback(speedCallback);

        DlnaController.getInstance().addOnConnectListener(castConnectListener);

        videoLayout = findViewById(ViewIds.m6v);
        ivBack = findViewById(ViewIds.m6s);
        placeholderView = findViewById(ViewIds.l9);

        ivCover = findViewById(ViewIds.m6w);

        tabLayout = findViewById(ViewIds.nq);

        followLayout = findViewById(ViewIds.m63);
        followLayout.setBackground(ColorUtils.getDrawable(getActivityContext(),
                DrawableIds.main_vp_right_attention_selector));

        viewPager = findViewById(ViewIds.lk);
        statusBarView = findViewById(ViewIds.r);

        createViews();

        playerContainer = (FrameLayout) findView(ViewIds.m6a);

        ViewGroup.LayoutParams publishTabLaoutParams = statusBarView.getLayoutParams();

        publishTabLaoutParams.height = getStatusBarHeight();

        statusBarView.setLayoutParams(publishTabLaoutParams);

        // 更改视频区域高度
        int height = (int) (roomParams.getScreenWidth() * 9 / 16F);

        // The video area is 16:9 of the screen width, truncated by the int cast: 1080 px gives
        // 1080 × 9 / 16 = 607.5, so 607. The same height goes to roomParams, the layout and
        // SharedCounter.
        roomParams.setVideoHeight(height);

        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();

        layoutParams.height = height;

        videoLayout.setLayoutParams(layoutParams);

        SharedCounter.setCount(height);

        tvVertical = findViewById(ViewIds.m61);

        tvAnchorId = findViewById(ViewIds.m6x);

        if (SkinManager.getInstance().hasSpecialSkin()) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) tvAnchorId.getLayoutParams();
            marginLayoutParams.leftMargin = ContextUtils.dpToPxInt(20);
            tvAnchorId.setLayoutParams(marginLayoutParams);

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 执行焦点动画（直播间中间点按提示视图）
     */
    public void executeFocusAnimation(View viewFocus) {
        cancelFocusAnimation();//清除可能正执行的动画

        // The hint shows only while no full run has finished (focusDuration below 9000), the
        // detail is bound, and an opening message exists with status "1". Otherwise the cancel
        // above leaves it hidden.
        if (focusDuration < 9000 && liveDetail != null && !TextUtils.isEmpty(liveDetail.getOpeningMessage())
                && "1".equals(liveDetail.getOpeningMessageStatus())) {

            final long startTime = System.currentTimeMillis();

            focusView = viewFocus;

            // The view passed in must contain this EditText; both the portrait hint and the
            // inflated landscape hint are passed here.
            EditText etMsg = viewFocus.findViewById(ViewIds.iy);
            etMsg.setText(liveDetail.getOpeningMessage());

            focusView.setVisibility(View.VISIBLE);
            // post delays the slide until after layout so animateFocusIn reads a real width;
            // startTime is taken before posting, so the measured duration includes that wait.
            focusView.post(() -> animateFocusIn(startTime));

        }

    }

    @Override
    public void finish() {
        super.finish();
        // The finish event goes out on this room's key, and speed sampling stops at once instead
        // of waiting for onDestroy.
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + liveUUID, String.class).post("");
        if (null != netSpeedMonitor) {
            netSpeedMonitor.resetSampling();
            netSpeedMonitor.setCallback(null);
        }
    }

    protected void followAnchorOrLogin() {
        // Used by the follow dialog and the follow layout; it only follows and never unfollows,
        // and it sends users without user info to login.
        if (UserSession.getUserInfo() != null) {
            if (!PCLiveVM.isSelfUid(roomParams.getAnchorUserId())) {
                viewModel.follow(roomParams.getAnchorUserId());
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // While playable, every back press first clears isLandscape and restarts the hint, even
        // when the press is then ignored or only leaves full screen.
        if (canPlay) {
            isLandscape = false;
            executeFocusAnimation(findViewById(ViewIds.im));
        }

        long endTime = System.currentTimeMillis();
        // startTime is the inherited field. A press less than 600 ms after it is ignored: 400 ms
        // after is ignored, and 700 ms after is handled.
        long diff = endTime - startTime;

        if (endTime > startTime && diff < 600) {
            return;
        } else {
            // In full screen, back only leaves full screen; otherwise normal back handling runs.
            if (videoView != null && videoView.isFullScreen()) {
                exitFullScreen();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posts true for landscape and false otherwise on this room's key.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + liveUUID, Boolean.class).post(
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDestroy() {
        // The login timer pauses and the control components are removed before the player is
        // released.
        super.onDestroy();
        if (loginLimitManager != null) {
            loginLimitManager.pauseWatchTimer();
        }

        if (videoController != null) {
            videoController.removeAllControlComponent();
        }

        reportHandler.removeCallbacksAndMessages(null);

        // Both calls share one try, so a failure in attentionManager.destroy skips releasePlayer.
        try {
            attentionManager.destroy();
            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }

        DlnaController.getInstance().stop();

        cancelFocusAnimation();//Activity销毁，动画也取消

    }

    @Override
    protected void onPause() {
        super.onPause();

        LiveActiveTracker.INSTANCE.setLiving(false);
        PointManager.getInstance().setWatching(false);

        // When the player is visible, full screen is left first, then the player pauses unless it
        // is about to float.
        if (DensityUtils.INSTANCE.isViewVisible(videoView)) {

            if (videoController != null && videoView != null && videoView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }

            if (videoView != null && !(shouldEnterPip() && !videoView.isFullScreen())) videoView.pause();

        }

        // 切后台播放直播悬浮层
        if (shouldEnterPip() && videoView != null && !videoView.isFullScreen()) {

            // A new floating controller with its view replaces the page controller on the same
            // player, on-screen danmu is cleared, and the player goes to TencentFloatManager under
            // playerKey. pipShown then keeps releasePlayer from releasing it.
            LivePIPController pipController = new LivePIPController(ResourceUtils.getContext());
            pipController.disableOrientation();
            LivePIPView pipView = new LivePIPView(ResourceUtils.getContext());
            pipView.setAnchorId(liveParams.getAnchorId());
            pipController.addControlComponent(pipView);
            videoView.setVideoController(pipController);
            videoView.clearDanmuOnScreen();
            TencentFloatManager.getInstance().show(playerKey, videoView);

            pipShown = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the player is visible it is released. If a floating window exists, the player
        // stored under playerKey is taken back instead. Either way the player gets the page
        // controller, rejoins playerContainer and starts again.
        if (DensityUtils.INSTANCE.isViewVisible(videoView)) {
            videoView.release();
            if (TencentFloatManager.getInstance().isFloating()) {
                TencentFloatManager.getInstance().close(false);

                videoView = (DanmukuVideoView) TencentFloatManager.getInstance().getPlayer(playerKey);
                videoView.setVideoController(videoController);
                attachViewTo(playerContainer, videoView);
            } else if (videoView != null) {
                videoView.setVideoController(videoController);
                attachViewTo(playerContainer, videoView);
            }
            videoView.start();
        }

        // 登录限制管理
        if (!UserSession.isLoggedIn() && loginLimitManager != null) {
            // Guests restart the watch timer; onStop and onDestroy pause it.
            loginLimitManager.startWatchTimer();
        }

        LiveActiveTracker.INSTANCE.setLiving(true);
        PointManager.getInstance().setWatching(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 登录限制管理
        if (loginLimitManager != null) {
            // Pausing here stops the guest watch timer while the page is not visible.
            loginLimitManager.pauseWatchTimer();
        }

    }

    /**
     * Holds the activity only weakly, so the switcher does not keep a finished activity reachable.
     * src is the caller: 1 for the menu and 2 for the speed callback.
     */
    private static class DefinitionSwitcher implements LiveVideo.OnDefinitionChangeListener {

        private WeakReference<LiveDetailActivity> activityRef = null;

        public DefinitionSwitcher(LiveDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean onChange(String definition, int src) {

            definition = ValueUtils.nullToEmpty(definition);

            boolean chgSucc = false;

            LiveDetailActivity activity = activityRef.get();

            if (activity != null && activity.resolutionSelector != null && !TextUtils.isEmpty(definition) && activity.videoView != null) {

                // The label is stored on the player and menu even when the stream turns out
                // unchanged, so choosing a label that maps to the playing URL only updates the
                // display and reports no change.
                if (!definition.equals(activity.videoView.getDefinitionName())) {
                    activity.videoView.setDefinitionName(definition);

                    if (activity.resolutionOptionsView != null) {
                        activity.resolutionOptionsView.setCurrentDefinition(definition);
                    }

                }

                final String urlforkey = activity.resolutionSelector.getUrlForLabel(definition);

                //待播放的地址和正在播放的地址不同，才切换
                if (!TextUtils.isEmpty(urlforkey) && !urlforkey.equals(activity.videoView.getmUrl())) {

                    // The current headers are reused across the switch, so a stream opened with a
                    // Referer keeps it.
                    Map<String, String> headers = activity.videoView.getHeaders();
                    activity.videoView.release();
                    activity.videoView.setUrl(urlforkey, headers);
                    activity.videoView.start();
                    chgSucc = true;

                    Logger.infoTagged("0xAuto/change",
                            "defintion=" + ValueUtils.nullToEmpty(definition) +
                                    "url=" + ValueUtils.nullToEmpty(urlforkey) + "/" + "from=" + src);

                }

            }

            // Each call is reported with its source whether or not it changed anything: source 2
            // without a change leaves the screen as it is, and a failed 自动 from source 1 calls
            // showResolutionOptions(false).
            activity.updateResolutionPrompt(chgSucc, definition, src);

            return chgSucc;

        }

    }

}
