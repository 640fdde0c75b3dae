/*
 * Plays one live stream in a 16:9 player, with a banner area and an anchor info fragment below it,
 * and lets the user cast the stream to a DLNA device. The parameters arrive as a serializable
 * "params" extra. onPreInit reads them, onNewIntent replaces them, and refreshVideoInfo turns them
 * into the thumbnail, the title and the player URL. findViews needs videoParams already set,
 * because it builds the banner and the fragment from the anchor id, and it creates the player
 * components that refreshVideoInfo later uses. The cast button's selected state is kept in step
 * from three places: the refresh itself, the cast connect event on LiveEventBus and the
 * DlnaController connect listener.
 */
package com.fenlelia.vip.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesParam;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.cast.engine.DeviceListDialog;
import com.fenlelia.vip.cast.engine.DlnaController;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.hxty1.data.LiveVideoParams;
import com.fenlelia.vip.main.ui.fragment.AnchorInfoNewFragment;
import com.fenlelia.vip.main.vm.AdvertisingVM;
import com.fenlelia.vip.main.vm.LiveVideoVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res.ColorRes2;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

import app.support2.ScreenUtil;

import app.util.ImageLoader;

import app.matchdata.UserBookingManager;

import org.cybergarage.upnp.Device;

import app.live2.BannerController;

import app.suspension.SuspensionWindowManager;

import toast.ToastUtils;

/**
 * 直播视频
 */
@Route(path = "/LIVE/LiveVideoActivity")
public class LiveVideoActivity extends BaseRefreshActivity {

    /**
     * Set in findViews; the lifecycle methods null-check it, while refreshVideoInfo and initPlayer
     * assume it exists.
     */
    private DKVideoView playerView;
    private NewsVideoController videoController;
    private NewsTitleView titleView;
    private View statusBarView;
    private RecyclerView recyclerView;
    /**
     * Not null after onPreInit, because a missing extra gives an empty LiveVideoParams and
     * onNewIntent only swaps in a non-null one.
     */
    private LiveVideoParams videoParams;

    /*banner*/
    private BannerController activitiesPresenter;
    private LiveVideoVM liveVideoVM;

    /**
     * Builds the player: the IjkPlayer engine, a controller with seven overlay components,
     * orientation-driven full screen, a state listener and the cast button handler. It must run
     * after playerView is found and after activitiesPresenter is created, because the state
     * listener calls into the presenter.
     */
    private void initPlayer() {
        //播放器配置
        playerView.setPlayerFactory(IjkPlayerFactory.create());

        videoController = new NewsVideoController(this);
        CompleteView completeView = new CompleteView(this);
        NewsErrorView errorView = new NewsErrorView(this);
        NewsPrepareView prepareView = new NewsPrepareView(this);
        prepareView.setClickStart();
        titleView = new NewsTitleView(this);
        // The cast button sits in the title overlay; when it is selected, a cast is treated as
        // running.
        titleView.getShareSreenView().setVisibility(View.VISIBLE);
        NewsVodControlView vodControlView = new NewsVodControlView(this);
        // The mute button is hidden, and refreshVideoInfo always starts playback muted.
        vodControlView.setmMuteButtonVisible(false);
        GestureView gestureView = new GestureView(this);
        WatermarkView watermarkView = new WatermarkView(this);
        videoController.addControlComponent(watermarkView, completeView, errorView, prepareView, titleView, vodControlView, gestureView);

        //根据屏幕方向自动进入/退出全屏
        videoController.setCanChangePosition(true);
        videoController.setAdaptCutout(true);
        videoController.setEnableOrientation(true);
        playerView.setVideoController(videoController);

        // Player state 11 tells the banner it is visible and hides the floating window; every
        // other player state asks the floating window manager to reveal the window if it is
        // permitted.
        playerView.addOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                if (11 == playerState) {
                    activitiesPresenter.onVisibilityChanged(true);
                }

                if (11 == playerState) {
                    SuspensionWindowManager.getInstance().hideWindow(LiveVideoActivity.this);
                } else {
                    SuspensionWindowManager.getInstance().revealIfPermitted(LiveVideoActivity.this);
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
            }
        });

        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            // Debounce clock for this listener only; it starts at 0, so the first click always
            // passes.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                // Clicks under 800 ms apart are dropped. For example, a click at 1000 ms is
                // recorded, a second at 1500 ms returns here, and a third at 1900 ms goes through.
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Full screen is left before either the stop dialog or the device list is shown.
                exitFullScreen();
                if (titleView.getShareSreenView().isSelected()) {//停止投屏?

                    ChoiceDialog dialog = new ChoiceDialog(LiveVideoActivity.this, "关闭投屏?");
                    dialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            // Stops playback on the cast device; this handler does not clear the
                            // button's selected state itself.
                            DlnaController.getInstance().stopPlayback();
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {//开始投屏
                    // The URL sent to the device list is whatever the player was last given, so it
                    // already carries the scheme added in refreshVideoInfo.
                    if (playerView != null) {
                        String playUrl = playerView.getmUrl();
                        showCastDeviceList(playUrl);
                    }
                }
            }
        });
    }

    /**
     * Adds the anchor info fragment with the user id and the anchor id. It is called once from
     * findViews, so a later onNewIntent keeps the original fragment.
     */
    private void addAnchorInfoFragment() {
        FragmentManager fm = getSupportFragmentManager();
        AnchorInfoNewFragment presenterFragment = AnchorInfoNewFragment.newInstance(videoParams.getUserId(), videoParams.getAnchorId());
        fm.beginTransaction().add(ViewIds.p4, presenterFragment).commit();
    }

    private String ensureUrlScheme(String mUrl) {
        if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
            if (EnvConfig.isRelease())
                mUrl = "https:" + mUrl;
            else
                mUrl = "http:" + mUrl;
        }
        return mUrl;
    }

    /**
     * An empty or null URL shows a toast and opens nothing. Otherwise the dialog gets the URL and
     * the record id, and refreshVideoInfo later compares that record id with DlnaController's
     * current URL.
     */
    private void showCastDeviceList(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            ToastUtils.showResource(StringIds.ja);
            return;
        }

        DeviceListDialog deviceListDialog = new DeviceListDialog();
        deviceListDialog.setMediaInfo(playUrl, videoParams.getRecordId()).showDialog(getSupportFragmentManager());
    }

    /**
     * Reads the params before any view is built; the empty fallback keeps findViews and
     * refreshVideoInfo from dereferencing null when the extra is missing.
     */
    @Override
    public void onPreInit() {
        Intent data = getIntent();
        if (data != null) {
            videoParams = (LiveVideoParams) data.getSerializableExtra("params");
        }
        if (videoParams == null) videoParams = new LiveVideoParams();

        liveVideoVM = getViewModel(LiveVideoVM.class);
    }

    /**
     * Stores params under the "params" key, which onPreInit and onNewIntent read back.
     */
    public static void start(Context ctx, LiveVideoParams params) {
        Intent starter = new Intent(ctx, LiveVideoActivity.class);
        starter.putExtra("params", params);
        ctx.startActivity(starter);
    }

    /**
     * Pushes the current params into the views in order: thumbnail, title, then a restart of the
     * player, then a sync of the cast button. Errors in the first part are printed and swallowed,
     * so the cast button sync still runs.
     */
    private void refreshVideoInfo() {
        try {

            if (videoParams == null) {
                ToastUtils.showMessage("暂未找到视频地址");
            }

            // The thumbnail view is looked up inside the controller's components; a failure there
            // only skips the image.
            if (!TextUtils.isEmpty(videoParams.getThumbUrl())) {
                try {
                    ImageView thumb = videoController.findViewById(ViewIds.sc);
                    ImageLoader.displayNoPlaceholder(this, videoParams.getThumbUrl(), thumb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (titleView != null) {
                titleView.setTitle(videoParams.getTitle());
            }

            // The league id is turned into a string for the blocked-league check; a blocked league
            // skips the whole player block.
            boolean isCanNotWatch = UserBookingManager.isLeagueBlocked( String.valueOf(videoParams.getLeagueId()));


            if (!TextUtils.isEmpty(videoParams.getPlayUrl()) && !isCanNotWatch) {
                String playUrl = videoParams.getPlayUrl();
                if (!playUrl.startsWith("rtmp://")) {
                    playUrl = ensureUrlScheme(playUrl);
                } else {
                    playUrl = "";
                }

                // Releasing before setUrl lets a new intent swap streams on the same view.
                playerView.release();
                playerView.setUrl(playUrl);
                playerView.setMute(true);
                playerView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, even after a failed refresh. The button is selected only when a
        // cast is playing and its current URL matches this record id.
        if (titleView != null && titleView.getShareSreenView() != null) {
            boolean isScreen = DlnaController.getInstance().isPlaying()
                    && DlnaController.getInstance().isCurrentUrl(videoParams.getRecordId());
            titleView.getShareSreenView().setSelected(isScreen);
        }
    }

    /**
     * toggleFullScreen flips the mode, so it is only called while the player is in full screen;
     * called otherwise, it would enter full screen instead.
     */
    private void exitFullScreen() {
        try {
            if (videoController != null && playerView != null && playerView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Subscribes to two bus events bound to this activity's lifecycle. A login success refreshes
     * the banner, and the cast connect flag sets the cast button's selected state directly.
     */
    @Override
    protected void initViewModel() {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                activitiesPresenter.onRefresh(true);
            }
        });

        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnect) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(isConnect);
                }
            }
        });
    }


    /**
     * Connect status 2 selects the cast button and any other status clears it; findViews registers
     * this listener.
     */
    private DlnaController.ConnectListener castConnectListener = new DlnaController.ConnectListener() {
        @Override
        public void onConnectChanged(Device device, int connectStatus) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(connectStatus == 2);
            }
        }
    };

    @Override
    protected int getStatusBarColorRes() {
        return ColorRes2.black;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mum;
    }


    /**
     * The order matters. The banner controller comes first because the player's state listener
     * calls it, the views are found before initPlayer uses them, and videoParams from onPreInit
     * supplies the anchor id.
     */
    @Override
    protected void findViews() {
        LiveActivitiesParam liveActivitiesParam = new LiveActivitiesParam();
        liveActivitiesParam.setAnchorId(videoParams.getAnchorId());
        activitiesPresenter = new BannerController(this, getViewModel(AdvertisingVM.class), (RelativeLayout) findView(ViewIds.mdc), liveActivitiesParam, null);

        recyclerView = (RecyclerView) findView(ViewIds.mdg);
        statusBarView = findViewById(ViewIds.r);
        playerView = findViewById(ViewIds.mdd);

        // The placeholder view takes the status bar height, so the content starts below the status
        // bar.
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams statusLp = statusBarView.getLayoutParams();
        statusLp.height = statusBarHeight;
        statusBarView.setLayoutParams(statusLp);

        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        // The player height is 9/16 of the screen width, truncated: a 1080 px wide screen gives
        // 607 px, because 607.5 is cut down.
        layoutParams.height =  (int)(ScreenUtil.getScreenWidth() * 9f / 16f);
        playerView.setLayoutParams(layoutParams);

        initPlayer();
        addAnchorInfoFragment();

        DlnaController.getInstance().addOnConnectListener(castConnectListener);
    }

    @Override
    protected void onViewClick(View v) {
    }


    @Override
    protected void initData() {
        refreshVideoInfo();
    }

    /**
     * Releases the player, clears the banner controller's handlers and stops DlnaController before
     * the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (playerView != null) {
            playerView.release();
        }

        activitiesPresenter.clearHandlers();

        DlnaController.getInstance().stop();
        super.onDestroy();
    }

    /**
     * A new intent without params is ignored. Otherwise the stream, title and cast state refresh
     * in place, while the anchor fragment and the banner keep the anchor they were built with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            LiveVideoParams params = (LiveVideoParams) intent.getSerializableExtra("params");
            if (params != null) {
                this.videoParams = params;
                refreshVideoInfo();
            }
        }
    }

    /**
     * The player pauses with the activity and resumes in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (playerView != null) {
            playerView.resume();
        }
    }
}
