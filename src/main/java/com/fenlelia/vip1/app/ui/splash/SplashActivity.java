/*
 * Runs the launch screen. It gates first start behind a consent dialog, starts third-party
 * libraries and services, shows a launch image or a muted video ad with a countdown, and then
 * routes to HomeActivity or GuideActivity. initViewModel, initData and init all dereference
 * viewModel, so they rely on onPostPresenterInit having fetched SplashVM first. SplashVM's
 * countdown and launchImage LiveData, plus the shared splashFinished stream, feed updateCountdown,
 * onLaunchImageChanged and enterMain. enterMain is the normal way out: it releases ads, forwards
 * any incoming bundle and a clicked ad URL, and finishes this activity.
 */
package com.fenlelia.vip1.app.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.service.BaseService;
import com.fenlelia.vip.hxty1.ui.home.bean.LaunchImg;
import com.fenlelia.vip1.app.service.IMMService;
import com.fenlelia.vip1.app.service.PmService;
import com.fenlelia.vip1.app.ui.FirstInfoDialog;
import com.fenlelia.vip1.app.ui.main.HomeActivity;
import com.fenlelia.vip1.app.ui.vm.SplashVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import router.Router;

import toast.ToastUtils;

import app.common2.GreenLiveManager;

import java.util.Arrays;

import constants.AppConstants;

import app.util.MmkvUtils;

import app.util.SpUtils;

import app.config3.SkinManager;

import codec.StringDecoder;

import permission.PermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;

import app.livedata.LiveDataResult;

import app.background.AppLifecycleTimer;

import app.background.AppStartup;

/**
 * 开屏 页
 * 1. 应用初始化
 * 2. 获取广告
 */
public class SplashActivity extends BaseActivity {

    private SplashVM viewModel;
    /**
     * Displays each remaining-time value pushed by viewModel.countdown.
     */
    private TextView countdownText; //倒计时

    private LinearLayout retryLayout;

    private ViewGroup enterContainer; //立即进入

    /**
     * Set only through bindJumpClick, when the ad has jump type 2 and a non-empty URL. Read by
     * enterMain to decide whether the URL goes to HomeActivity.
     */
    private boolean jumpClicked = false;
    private String jumpUrl = "";
    /**
     * Created only when a video ad is played, and released in onDestroy.
     */
    private DKVideoView videoView; // 视频广告

    private ViewGroup topContainer;
    private ImageView adImage;
    private ViewGroup adContainer;
    private FrameLayout loadErrorView;

    @Override
    protected void findViews() {
        topContainer = (ViewGroup) findViewById(R.id.k);
        adContainer = (ViewGroup) findViewById(R.id.e);
        enterContainer = (ViewGroup) findViewById(R.id.w);
        adImage = (ImageView) findViewById(R.id.u);
        countdownText = (TextView) findViewById(R.id.f);
        loadErrorView = (FrameLayout) findViewById(R.id.i);
        retryLayout = (LinearLayout) findViewById(R.id.h);

        //立即进入 距离 状态栏 距离
        int statusBarHeight = getStatusBarHeight();
        FrameLayout.LayoutParams enterLP = (FrameLayout.LayoutParams) enterContainer.getLayoutParams();
        enterLP.topMargin = statusBarHeight;
        enterContainer.setLayoutParams(enterLP);
        // loadLaunchAd runs 500 ms after the views are bound, posted on the countdown view's
        // handler.
        countdownText.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLaunchAd();
            }
        }, 500);
    }

    @Override
    protected void onPreInit() {
        setupWindow();
    }

    /**
     * Uses the same window setup as GuideActivity, plus SYSTEM_UI_FLAG_IMMERSIVE, so the bars stay
     * hidden while the user interacts.
     */
    protected void setupWindow() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }


    @Override
    protected void initEvents() {
        super.initEvents();
        SkinManager.getInstance().reapplySkin();
        // A true result calls enterMain only once the VM has started and its timer is up. Before
        // that, the countdown observer is what leaves the screen. A false result or an error
        // reveals loadErrorView, whose retry layout restarts ad loading.
        SplashVM.splashFinished.observe(this, new LiveDataObserver<Boolean>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                //如果发生错误了。。。就加载失败
                dismissLoading();
                loadErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                if (result) {
                    if (viewModel.isStarted()) { //如果开始了
                        if (!viewModel.isTimeUp()) {//没到点
                        } else { //时间到了
                            enterMain();
                        }
                    }
                } else {
                    loadErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mnd;
    }

    /**
     * Uses request code 1205, the same code that onRequestPermissionsResult checks. Returns early
     * when the permission is already held.
     */
    @PermissionGranted(1205) //申请权限
    public void applyPermissions() {
        if (hasStoragePermissions()) {
            return;
        }
        EasyPermissions.requestPermissions(this, StringDecoder.decode("", ""), 1205, StringDecoder.decode("", ""));
    }

    /*验证权限*/
    private boolean hasStoragePermissions() {
        return EasyPermissions.hasPermissions(this, StringDecoder.decode("", ""));
    }

    @Override
    protected void initData() {
        // Any value posted on this bus event clears the saved user info and logs the session out.
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                UserSession.saveUserInfo(null);
                UserSession.logout();
            }
        });


        enterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });
        viewModel.countdown.observe(this, this::updateCountdown);
        viewModel.launchImage.observe(this,this::onLaunchImageChanged);

        // Retry shows the loading text and restarts ad loading. The outcome comes back through
        // splashFinished, which dismisses the loading view.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingWithText(getResources().getString(R.string.l));
                viewModel.startAdLoading();
            }
        });
    }

    @Override
    protected void initViewModel() {
        // The consent flag defaults to false. When it is set, libraries are initialised only if
        // SpUtils says third-party SDKs are not yet set up; then ads load, services start and init
        // runs. Otherwise the consent dialog runs the same sequence on agreement.
        Boolean aBoolean = SpUtils.getBoolean(StringDecoder.decode("", ""), Boolean.FALSE);//是否同意运行权限
        if (aBoolean) {
            if (!SpUtils.isThirdSdkInit()) {
                initLibraries();
            }
            viewModel.startAdLoading();
            this.initHelper.initServices();
            init();
        } else { //就弹出选择的  。。。
            showFirstInfoDialog();
        }
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(SplashVM.class);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the VM countdown and clears the reference. The video player is released only if a
        // video ad created one.
        if (viewModel != null) {
            viewModel.stopCountdown();
            viewModel = null;
        }

        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for request 1205 proceeds with init, whether or not the permission was
        // granted.
        if (requestCode == 1205) {
            init();
        }
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        super.installFactoryIfNeeded(savedInstanceState);
        if (isTaskRoot() && isLaunchedFromShortcut()) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 检测启动 intent 是否带有指定的 category 和 action（仅在非任务根时）
     */
    private boolean isLaunchedFromShortcut() {
        // Returns true only for a launch that is not the task root and whose intent has
        // CATEGORY_LAUNCH and action ACTION_LAUNCH. Any exception while reading the intent yields
        // false.
        try {
            Intent intent = getIntent();
            if (intent != null && !isTaskRoot()) {
                if (intent.hasCategory(AppConstants.CATEGORY_LAUNCH) && TextUtils.equals(AppConstants.ACTION_LAUNCH, intent.getAction())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /* ------------------------------ private --------------------------------*/

    private void init() {
        GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
        // When the VM reports a proxy, a toast is shown and the screen closes without starting
        // SDKs, services or the countdown.
        if (viewModel.isProxySet(getApplication())) {
            ToastUtils.show(getString(R.string.j));
            finish();
        } else {
            EnvConfig.debugMode = viewModel.checkPermission(getApplication());
            // SDK and service startup is wrapped so that a failure is only logged and the
            // countdown below still starts.
            try {
                this.initSdk();
                BaseService.start(this, PmService.class); //pm服务
                BaseService.start(this, IMMService.class); //im 服务

                this.initHelper.initAfterLaunch();
                AppLifecycleTimer.getInstance(this).restartTicker();
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewModel.startCountdown();
            // A listed channel enters main at once. Otherwise, a returning user enters at once if
            // the ad is loaded and sees the enter button if not. A first launch sees the enter
            // button and loads the launch image.
            if (isNotInChannelList()) {
                if (!viewModel.isFirstLaunch()) { //不是第一次启动应用
                    if (viewModel.isAdLoaded()) {//广告加载
                        enterMain();
                    } else {//广告没有加载成功
                        enterContainer.setVisibility(View.VISIBLE);
                    }
                } else {//第一次
                    enterContainer.setVisibility(View.VISIBLE);
                    viewModel.loadLaunchImage();
                }
            } else {
                enterMain();
            }
        }
    }

    /**
     * 初始化SDK
     */
    private void initSdk() {
        // When the stored flag is set, a flag is written back false and Router setup is skipped.
        // Otherwise Router.prepare runs, falling back to Router.init with the application if it
        // throws, and a flag is written true.
        Boolean isExit = MmkvUtils.getBool(StringDecoder.decode("", "")); //上次启动所存的标志
        if (isExit) {
            MmkvUtils.putBool(StringDecoder.decode("", ""), false);
        } else {
            try {
                Router.prepare();
                MmkvUtils.putBool(StringDecoder.decode("", ""), true);
            } catch (Exception e) {
                //失败时改用应用实例初始化
                Router.init(BaseApplication.getInstance());
                MmkvUtils.putBool(StringDecoder.decode("", ""), true);
                e.printStackTrace();
            }
        }
    }

    /**
     * 校验渠道号列表
     *
     * @return true:不在列表，false:在列表
     */
    private boolean isNotInChannelList() {
        try {
            // Splits the configured channel list and checks whether the current channel is in it.
            // Any exception falls through to true, which treats the build as unlisted.
            String[] channelList = ResourceUtils.getChannelList().split(StringDecoder.decode("", ""));
            if (Arrays.asList(channelList).contains(ResourceUtils.getChannel())) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void updateCountdown(LiveDataResult result) {
        // Each tick shows the remaining value and tries enterMain once the VM reports time up.
        // enterMain itself refuses with a toast while no ad is loaded.
        long time = (Long) result.getData();
        countdownText.setText(time + "");
        if (viewModel.isTimeUp()) {//进入页面
            enterMain();
        }
    }

    private void onLaunchImageChanged(LiveDataResult result) {
        LaunchImg d = (LaunchImg) result.getData();
        if (d == null) {
            return;
        }
        // File type 1 uses the decoded bitmap and type 2 plays the video at the local path. Any
        // other type, or a missing bitmap or path, returns early, so no jump click gets bound.
        if (d.getFileType() == 1) { //如果是图片
            Bitmap bitmap = d.getBitmap();
            if (bitmap == null) return;
            adImage.setImageBitmap(bitmap);
        } else if (d.getFileType() == 2) { // 是 视频
            String videoPath = d.getLocalPath();
            if (TextUtils.isEmpty(videoPath)) return;
            playVideo(videoPath); //播放视频
        } else {
            return;
        }

        bindJumpClick(adContainer, d);
    }

    private void bindJumpClick(View view, LaunchImg d) {
        if (view == null || d == null) {
            return;
        }
        // Only jump type 2 with a URL arms the click. The click just records jumpClicked, and
        // navigation waits for enterMain, which passes the URL on to HomeActivity.
        if (d.getJumpType() == 2 && !TextUtils.isEmpty(d.getJumpUrl())) {
            jumpUrl = d.getJumpUrl();
            view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpClicked = true;
                        }
                    });
        }
    }

    private void playVideo(String path) {
        try {
            // The player uses the application context and the Ijk player factory. It is started
            // muted and replaces adContainer's children at full size on a black background.
            // Exceptions are only logged.
            videoView = new DKVideoView(getApplication()); //播放器
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            videoView.setUrl(path);
            videoView.start();
            videoView.setMute(true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContainer.removeAllViews();
            adContainer.addView(videoView, layoutParams);
            adContainer.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enterMain() {
        // This guard covers every entry path, including the enter button and countdown expiry.
        // Without a loaded ad, the user stays here with a toast.
        if (!viewModel.isAdLoaded()) {
            ToastUtils.show(getResources().getString(R.string.l));
            return;
        }
        dismissLoading();
        viewModel.releaseAds(); //释放广告
        // HomeActivity is chosen when the guide was already shown or the VM reports not agreed.
        // Otherwise GuideActivity opens and a stored flag is set true.
        if (isGuideShown() || !viewModel.isAgreed()) {
            Intent intent = new Intent(getBaseContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent() != null) {
                // Forwards the bundle this activity was started with, so HomeActivity receives the
                // same extras.
                Bundle bpns = getIntent().getBundleExtra(AppConstants.EXTRA_BUNDLE);
                if (bpns != null) {
                    intent.putExtra(AppConstants.EXTRA_BUNDLE, bpns);
                }
            }
            //点击了广告时带上跳转地址
            if (!TextUtils.isEmpty(jumpUrl) && jumpClicked) {
                intent.putExtra(StringDecoder.decode("", ""), jumpClicked);
                intent.putExtra(StringDecoder.decode("", ""), jumpUrl);
            }

            startActivity(intent);
        } else {
            startActivity(new Intent(this, GuideActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            MmkvUtils.putBool(StringDecoder.decode("", ""), true);
        }
        finish();
    }


    private boolean isGuideShown() {
        // Listed channels always count as guide-shown, so they never see GuideActivity. Other
        // channels read a stored flag.
        if (isNotInChannelList()) {
            return MmkvUtils.getBool(StringDecoder.decode("", ""));
        }
        return true;
    }


    private void showFirstInfoDialog() { //第一次 弹出对话框

        try {
            // Agreeing saves consent and runs the same startup as initViewModel, except that
            // libraries are always initialised here. Cancelling closes the screen.
            FirstInfoDialog dialog = new FirstInfoDialog(this, "");
            dialog.setListener(new FirstInfoDialog.AgreeListener() {

                @Override
                public void onAgree() {
                    dialog.dismiss();
                    SpUtils.put(StringDecoder.decode("", ""), Boolean.TRUE);
                    initLibraries();
                    viewModel.startAdLoading(); //启动广告
                    initHelper.initServices();
                    init();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Created with the activity, so it exists before initViewModel or the consent dialog call
     * initServices on it.
     */
    private AppStartup initHelper = new AppStartup();

    private void loadLaunchAd() {
        // Only reapplies the current skin mode to this activity's context; no ad is requested
        // here.
        SkinManager.getInstance().changeSkinMode(getActivityContext(), SkinManager.getInstance().getSkinMode(), false); //设置app 的 皮肤

    }

    //初始化库 sdk使用
    private void initLibraries() {
        // Records a flag first, then runs each AppStartup initialiser with the application in this
        // fixed order. It is called on consent, or when SpUtils reports third-party SDKs not yet
        // initialised.
        AppStartup.saveFlag(true);
        AppStartup.initPush(getApplication());
        AppStartup.initCrashReport(getApplication());
        AppStartup.initPluginBridge((BaseApplication) getApplication());
        AppStartup.launchHome(getApplication());
        AppStartup.checkFlag(getApplication());
        AppStartup.initSdkLogging(getApplication());
        AppStartup.noopInit(getApplication());
        AppStartup.initDeviceFlags(getApplication());
        AppStartup.initNetworkConfig(getApplication());
        AppStartup.installHttpCache(getApplication());
        AppStartup.initAnalytics(getApplication());
        AppStartup.initOaid(getApplication());
    }
}
