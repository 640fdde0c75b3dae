/*
 * Hosts the main screen. It builds the bottom tabs and a ViewPager of fragments from feature
 * flags, and keeps tab selection, pager, bar styling and skin-dependent layout in step. findViews
 * fills the parallel tabs and fragments lists before the pager adapter is set. initData then
 * installs the tab listener and the default selection, and onInitFinished starts periodic polling.
 * LiveEventBus channels drive tab switches, live-room launches, photo results and account
 * refreshes. RequestErrorHandler, ErrorRetryTask and ServiceCallback route session error codes
 * into handleRequestError, and onDestroy drops pending handler work and releases players and
 * managers.
 */
package com.fenlelia.vip1.app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import account.UserService;

import analytics.AnalyticsHelper;

import app.flags.FlagChecks;

import app.api2.AppApi;

import app.state.AppGlobals;
import appstate.SessionNavigator;

import app.report3.BaiduReporter;

import skinsupport.BannerLifecycle;

import codec.StringDecoder;

import app.common.ChannelConfig;
import app.common.MatchCollectionManager;
import app.common.PointManager;
import app.common.TouchFeedback;

import app.report2.ConversionReporter;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.event.MatchBGEvent1;
import com.fenlelia.vip.baselib.data.event.OnActivityResultEvent;
import com.fenlelia.vip.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.fenlelia.vip.baselib.data.event.PhotoCameraUserIconBean;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.entity.TaskIntegralEvent;
import com.fenlelia.vip.baselib.utils.ActivityStack;
import com.fenlelia.vip.baselib.utils.ImageFileHelper;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.base.CommonFragmentAdapter;
import com.fenlelia.vip.common.manager.ListenerRegistry;
import com.fenlelia.vip.common.manager.TopicFloatManager;
import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;
import com.fenlelia.vip.common.widget.CommonViewPager;
import com.fenlelia.vip.common.widget.TabSelector;
import com.fenlelia.vip.hxty.ui.home.ui.MatchHomeFragment;
import com.fenlelia.vip.hxty1.HomeInformationFragment;
import com.fenlelia.vip.hxty1.DrameLixRedSlipsHomeFragment;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.launcher.entity.MatchLiveParams;
import com.fenlelia.vip.main.home.fragment.AnchorHomeFragment;
import com.fenlelia.vip.user.ui.account.AccountRedSlipsHomeFragment;
import com.fenlelia.vip1.app.entity.MainTab;
import com.fenlelia.vip1.app.ui.vm.MainVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import app.support.ExecutorHolder;

import app.norlalio.TencentFloatManager;

import app.report.HuaweiReporter;

import app.feature.FeatureChecker;

import app.common2.GreenLiveManager;
import app.common2.LiveActiveTracker;
import app.common2.PollingTimeHelper;

import app.bridge.LiveApi;

import live.LiveRoomLauncher;

import app.log.Logger;

import app.match.score.BasketballTimeManager;
import app.match.score.MatchFilterStore;
import app.match.score.MatchPromptManager;

import app.sport.flags.LiveFeatureFlags;

import app.home.MenuConfigManager;
import app.home.MenuDialogManager;

import app.mission.MissionPopupManager;

import app.reporting.DeviceReporter;

import app.oppo.OppoReporter;


import skin.ColorUtils;

import router.Router;

import share.ShareManager;

import skin.ActivityBinder;
import app.config3.SkinManager;

import skinsupport.SkinRuntime;

import app.format2.StatsReporter;

import app.suspension.SuspensionWindowManager;

import tab.MainTabAdapter;

import tabconfig.TabFeatureFlags;

import app.threads.CoreThreadPool;

import toast.ToastUtils;

import app.tracking.ReportManager;
import app.tracking.TrackingManager;

import app.upgrade.UpdateManager;

import app.compat.CompatHelper;

import app.util.ContextUtils;
import app.util.DisplayUtils;
import app.util.LoginNavigator;
import app.util.MmkvUtils;
import app.util.SpUtils;

import vivo.report.VivoAdUtil;

import app.widget.ListAdapter;
import app.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseMainActivity implements ListenerRegistry.ManagerListener, BannerLifecycle {
    private static final String TAG = StringDecoder.decode("", "");
    private CommonViewPager viewPager;
    private TabSelector<MainTab> tabSelector;
    /**
     * Tab models in bar order; buildTabs fills this together with fragments, so index i in both
     * lists refers to the same tab.
     */
    private List<MainTab> tabs = new ArrayList<>();
    /**
     * Created on the first non-empty link in handleLink.
     */
    ToastHelper linkHandler;
    private View topView, secondaryView, tabOverlay;
    private ImageView tabImage;
    private RelativeLayout headerLayout;
    private RelativeLayout.LayoutParams topLayoutParams;
    private RelativeLayout.LayoutParams tabLayoutParams;
    private MainVM viewModel;
    /**
     * Pager pages, kept parallel to tabs; onMatchDataChanged casts the fragment at the anchor
     * tab's index and relies on that pairing.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Position of the last tab chosen in onItemSelected; refreshTabs(true) re-applies it after the
     * tab bar is rebuilt.
     */
    private int selectedIndex = 0;
    /**
     * True until position 0 is first selected, so the position-0 event carries 1 once and 0
     * afterwards.
     */
    private Boolean firstSelect = true;
    private AppApi helper = new AppApi();
    ListAdapter<MainTab> tabAdapter;
    /**
     * Created in onCreate; the tab listener null-checks it before every use.
     */
    private TopicFloatManager topicFloatManager;
    private MediaPlayer mediaPlayer = null;
    private Vibrator vibrator;
    /**
     * isFirstTab is cleared on the first tab selection; isReset is set by resetTabState.
     */
    private boolean isFirstTab = true, isReset = false;
    /**
     * Counter advanced by 5 on every polling run; see startPolling.
     */
    private int tickCount=0;
    private View shadowView;

    @Override
    protected void initData() {
        super.initData();

        tabSelector.setOnItemClickListener(new TabSelector.OnItemSelectListener<MainTab>() {
            @Override
            public void onItemSelected(MainTab item, int position) {
                // Special skins swap the header image by tab name and move the pager with margins;
                // every other skin only hides the overlay.
                if (app.common.SkinManager.getInstance().hasSpecialSkin()) {
                    // Update padding margin
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                    // Three names show an image with the overlay, and two other names hide the
                    // overlay; an unmatched name leaves both as they were.
                    String name = item.getName();
                    if (name.equals(StringDecoder.decode("", ""))) {
                        tabImage.setBackgroundResource(R.drawable.mxx);
                        tabOverlay.setVisibility(View.VISIBLE);
                    } else if (name.equals(StringDecoder.decode("", ""))) {
                        tabImage.setBackgroundResource(R.drawable.mxw);
                        tabOverlay.setVisibility(View.VISIBLE);
                    } else if (name.equals(StringDecoder.decode("", ""))) {
                        tabImage.setBackgroundResource(R.drawable.mxt);
                        tabOverlay.setVisibility(View.VISIBLE);
                    } else if (name.equals(StringDecoder.decode("", "")) || name.equals(StringDecoder.decode("", ""))) {
                        tabOverlay.setVisibility(View.INVISIBLE);
                    }

                    // Two names hide the header image and use a 0 dp top and -40 dp bottom margin.
                    // The rest show it with a 14 dp top margin and a -28 dp bottom margin, except
                    // one name whose -73 bottom margin is in raw pixels, not dp.
                    int topMargin;
                    int bottomMargin;

                    if (StringDecoder.decode("", "").equals(item.getName()) || StringDecoder.decode("", "").equals(item.getName())) {
                        tabImage.setVisibility(View.GONE);
                        topMargin = DisplayUtils.dpToPx(0.0f);
                        bottomMargin = DisplayUtils.dpToPx(-40f);
                    } else {
                        tabImage.setVisibility(View.VISIBLE);
                        topMargin = DisplayUtils.dpToPx(14.0f);
                        bottomMargin = StringDecoder.decode("", "").equals(item.getName()) ? -73 : DisplayUtils.dpToPx(-28f);
                    }

                    layoutParams.setMargins(0, topMargin, 0, bottomMargin);
                    // The margins were changed in place on the existing params, so requestLayout
                    // is what applies them.
                    viewPager.requestLayout();
                } else {
                    tabOverlay.setVisibility(View.INVISIBLE);
                }

                // Each selection resets the shadow to the drawable at 4 dp, the same look that
                // updateShadowHeight(true) gives.
                shadowView.setBackground(ColorUtils.getDrawable(HomeActivity.this, R.drawable.ic_common_home_shadow));
                shadowView.getLayoutParams().height = ContextUtils.dpToPxInt(4);

                resetTabState();
                isFirstTab = false;
                // Kept for refreshTabs, and also persisted to MMKV below.
                selectedIndex = position;
                updateStatusBar();
                MmkvUtils.putInt(StringDecoder.decode("", ""), position);
                if (position == 0) {
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Posts 1 on the first selection of position 0 and 0 on later ones.
                    LiveEventBus.get(StringDecoder.decode("", "")).post(firstSelect ? 1 : 0);
                    firstSelect = false;
                }

                // The pager moves only for a non-null item. The My and Materials tabs log a page
                // name and may show the topic float, while match, anchor and any other tab hide
                // it.
                if (item != null) {
                    viewPager.setCurrentItem(position);
                    if (MainTab.user.getName().equals(item.getName())) {
                        // My
                        AnalyticsHelper.logPageName(getActivityContext(), getString(R.string.p));
                        if (topicFloatManager != null) {
                            topicFloatManager.tryShow();
                        }
                    } else if (MainTab.material.getName().equals(item.getName())) {
                        // Materials
                        AnalyticsHelper.logPageName(getActivityContext(), getString(R.string.t));
                        if (topicFloatManager != null) {
                            topicFloatManager.tryShow();
                        }
                    } else if (MainTab.match.getName().equals(item.getName())) {
                        // Match
                        if (topicFloatManager != null) {
                            topicFloatManager.hideFloat();
                        }
                    } else if (MainTab.anchor.getName().equals(item.getName())) {
                        // Anchor
                        if (topicFloatManager != null) {
                            topicFloatManager.hideFloat();
                        }
                    } else {
                        // Information
                        if (topicFloatManager != null) {
                            topicFloatManager.hideFloat();
                        }
                    }

                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + MainTab.match.getName().equals(item.getName()));
                    // The match filter is marked expanded exactly while the match tab is the
                    // selected one.
                    MatchFilterStore.getInstance().setExpanded(MainTab.match.getName().equals(item.getName()));
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + MatchFilterStore.getInstance().isExpanded());
                }
            }

            @Override
            public void onItemReselected(MainTab item, int position) {
                // Reselecting posts true on a per-tab channel, except the My tab, which posts
                // nothing; the anchor tab also logs a page name.
                resetTabState();
                if (item != null) {
                    if (MainTab.match.getName().equals(item.getName())) {
                        // Match
                        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(true);
                    } else if (MainTab.anchor.getName().equals(item.getName())) {
                        // Anchor
                        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(true);
                        AnalyticsHelper.logPageName(getActivityContext(), getString(R.string.p));
                    } else if (MainTab.news.getName().equals(item.getName())) {
                        // Information
                        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(true);
                    } else if (MainTab.user.getName().equals(item.getName())) {
                        // My
                    } else if (MainTab.material.getName().equals(item.getName())) {
                        // Materials
                        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(true);
                    }
                }
            }
        });
        // The default is the match tab, or the last tab when match is absent; see
        // findDefaultTabIndex.
        int index = findDefaultTabIndex();
        tabSelector.setSelectItem(index);
        // The update check waits 1.5 s and the device monitor below waits 2 s, so neither runs
        // during the first layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().checkUpdate(1);
            }
        }, 1500L);

        // Set error callback
        rxhttp.RxHttp.setErrorHandler(new RequestErrorHandler(HomeActivity.this));

        // Links from this channel go to handleLink, which ignores empty ones.
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, link -> {
            handleLink(link);
        });
        // Reset to the first tab
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observe(this, isPendingStart -> {
            resetTabSelection(isPendingStart);
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceReporter.getInstance().startMonitoring();
            }
        }, 2000L);
    }

    /**
     * Example: tabs [news, anchor, user] without match give 2; an empty list gives -1 from size()
     * - 1, which is clamped to 0.
     */
    private int findDefaultTabIndex() {
        int index = indexOfTab(MainTab.match.getName());
        if (index < 0) {
            if (tabs != null) {
                index = tabs.size() - 1;
                if (index < 0) {
                    index = 0;
                }
            } else {
                index = 0;
            }
        }

        return index;
    }

    /**
     * Returns the first index whose tab name equals tab, skipping null entries. It returns -1 for
     * a null or empty list, an empty name or no match.
     */
    private int indexOfTab(String tab) {
        if (tabs == null || tabs.isEmpty()) return -1;
        if (TextUtils.isEmpty(tab)) return -1;
        for (int i = 0; i < tabs.size(); i++) {
            MainTab mainTab = tabs.get(i);
            if (mainTab == null) continue;
            if (tab.equals(mainTab.getName())) {
                return i;
            }
        }

        return -1;
    }


    private void handleLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            if (linkHandler == null) {
                linkHandler = new ToastHelper();
            }
            linkHandler.showToast(HomeActivity.this, link);
        }
    }

    /**
     * Selects the first tab whatever Boolean arrives; a null selector leaves the selection
     * unchanged.
     */
    private void resetTabSelection(Boolean isPendingStart) {
        if (tabSelector != null) {
            tabSelector.setSelectItem(0);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mn6;
    }

    /**
     * Missions are fetched 3 s later, the periodic poll starts and the view model loads match
     * tabs. viewModel therefore has to be assigned in onPostPresenterInit before this runs.
     */
    @Override
    protected void onInitFinished() {
        super.onInitFinished();
        ResourceUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                MissionPopupManager.getInstance().fetchMissions();
            }
        }, 3000L);
        // Binds this activity to the skin binder once setup has finished.
        ActivityBinder.getInstance().bind(this);
        startPolling();
        viewModel.loadMatchTabs();
    }

    /**
     * Adds tabs in the fixed order match, news, anchor, material, user, each only when its flag is
     * on. It appends that tab's routed fragment at the same moment, which keeps tabs and fragments
     * index-aligned. Example: with only news and user enabled, the tabs are [news, user] and there
     * are two fragments.
     */
    private List<MainTab> buildTabs() {
        List<MainTab> newTabs = new ArrayList<>();

        boolean showMatchTab = LiveFeatureFlags.isLiveFeature1();
        boolean showNewsTab = TabFeatureFlags.isNewsEnabled();
        boolean showAnchorTab = TabFeatureFlags.isAnchorEnabled();
        FeatureChecker.isEnabled();
        boolean showUserTab = CompatHelper.isAvailable();
        boolean showMaterialTab = TabFeatureFlags.isMaterialEnabled();

        if (showMatchTab) {
            newTabs.add(MainTab.match);
            MatchHomeFragment matchHomeFragment = (MatchHomeFragment) Router.getInstance().build(StringDecoder.decode("", "")).navigation();
            fragments.add(matchHomeFragment);
        }

        if (showNewsTab) {
            newTabs.add(MainTab.news);
            HomeInformationFragment homeInformationFragment = (HomeInformationFragment) Router.getInstance().build(StringDecoder.decode("", "")).navigation();
            fragments.add(homeInformationFragment);
        }

        if (showAnchorTab) {
            newTabs.add(MainTab.anchor);
            AnchorHomeFragment anchorHomeFragment = (AnchorHomeFragment) Router.getInstance().build(StringDecoder.decode("", "")).navigation();
            fragments.add(anchorHomeFragment);
        }

        if (showMaterialTab) {
            newTabs.add(MainTab.material);
            DrameLixRedSlipsHomeFragment materialHomeFragment = (DrameLixRedSlipsHomeFragment) Router.getInstance().build(StringDecoder.decode("", "")).navigation();
            fragments.add(materialHomeFragment);
        }

        if (showUserTab) {
            newTabs.add(MainTab.user);
            AccountRedSlipsHomeFragment userInformationFragment = (AccountRedSlipsHomeFragment) Router.getInstance().build(StringDecoder.decode("", "")).navigation();
            fragments.add(userInformationFragment);
        }

        return newTabs;
    }

    /**
     * The offscreen limit equals the page count, so every fragment is kept alive rather than
     * destroyed when the user swipes away.
     */
    private void setupPager(List<Fragment> fragments) {
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void findViews() {
        viewPager = (CommonViewPager) findView(R.id.l);
        tabSelector = (TabSelector<MainTab>) findView(R.id.y);
        topView = findViewById(R.id.g);
        secondaryView = findViewById(R.id.a);
        tabOverlay = findViewById(R.id.m);
        tabImage = findViewById(R.id.j);
        headerLayout = findViewById(R.id.p);
        // The player and vibrator are released and cancelled in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.home_page);
        vibrator = (Vibrator) getSystemService(StringDecoder.decode("", ""));
        shadowView = findView(R.id.a);

        // This must run before setupPager: it fills fragments through buildTabs, and setupPager
        // sizes the adapter and offscreen limit from that list.
        refreshTabs(false);

        setupPager(fragments);
        SessionNavigator.getInstance().bind(HomeActivity.this);
        MatchCollectionManager.getInstance().start();
        // Config loads 1 s later; the listener registered below is removed in onDestroy.
        ResourceUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadConfig();
            }
        }, 1000L);
        ListenerRegistry.getInstance().registerListener(HomeActivity.this);
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        // Assigned here and used later by onInitFinished and resetFeed.
        viewModel = getViewModel(MainVM.class);
    }

    @Override
    public void onEvent() {
        handler.postDelayed(() ->  doNothing(), 500L);

        // A saved search text is submitted only when it is non-empty and the stored flag read next
        // is false.
        String searchText = MmkvUtils.getString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(searchText) && !MmkvUtils.getBool(StringDecoder.decode("", ""))) {
            new AppApi().submitSearch(searchText);
        }
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        // Swaps the menu config files when no new file is present; a failure is printed and does
        // not stop the dialog setup or the base call.
        try {
            if (!MenuConfigManager.getInstance().hasNewConfigFile()) {
                MenuConfigManager.getInstance().swapConfigFiles();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuDialogManager.getInstance().init(this, HomeActivity.class);

        return super.installFactoryIfNeeded(savedInstanceState);
    }

    private void showMessage() {
        // Shows R.string.c when overlay permission is granted and R.string.a otherwise.
        ToastUtils.show(getString(SuspensionWindowManager.hasOverlayPermission(this) ? R.string.c : R.string.a));
    }

    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        updateStatusBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, including cancelled ones, is forwarded on the bus before the RESULT_OK
        // check.
        OnActivityResultEvent event = new OnActivityResultEvent(requestCode, resultCode, data);
        LiveEventBus.get(StringDecoder.decode("", ""), OnActivityResultEvent.class).post(event);

        // Only RESULT_OK goes further; code 2005 just schedules the overlay message after 500 ms.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 2005) {
            handler.postDelayed(() -> showMessage(), 500L);
            return;
        }
        // Codes 20xx feed the user icon bean and 21xx the authentication bean. 2000 and 2100 send
        // type 2, 2001 and 2101 send type 1 with the returned Uri and its path, and 2002 and 2102
        // send type 3. Types 2 and 3 carry a null Uri and an empty path.
        switch (requestCode) {
            case 2000:
                LiveEventBus.get(StringDecoder.decode("", ""), PhotoCameraUserIconBean.class)
                        .post(new PhotoCameraUserIconBean(2, null, ""));
                break;
            case 2100:
                LiveEventBus.get(StringDecoder.decode("", ""), PhotoCameraUserAuthenticationBean.class)
                        .post(new PhotoCameraUserAuthenticationBean(2, null, ""));
                break;
            case 2001:
                // A null data Intent sends nothing for this code.
                if (data != null) {
                    Uri uri = data.getData();
                    String path = ImageFileHelper.INSTANCE.getPathFromUri(this, uri);
                    LiveEventBus.get(StringDecoder.decode("", ""), PhotoCameraUserIconBean.class)
                            .post(new PhotoCameraUserIconBean(1, uri, path));
                }
                break;
            case 2101:
                if (data != null) {
                    Uri uri = data.getData();
                    String path = ImageFileHelper.INSTANCE.getPathFromUri(this, uri);
                    LiveEventBus.get(StringDecoder.decode("", ""), PhotoCameraUserAuthenticationBean.class)
                            .post(new PhotoCameraUserAuthenticationBean(1, uri, path));
                }
                break;
            case 2002:
                LiveEventBus.get(StringDecoder.decode("", ""), PhotoCameraUserIconBean.class)
                        .post(new PhotoCameraUserIconBean(3, null, ""));
                break;
            case 2102:
                LiveEventBus.get(StringDecoder.decode("", ""), PhotoCameraUserAuthenticationBean.class)
                        .post(new PhotoCameraUserAuthenticationBean(3, null, ""));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch intent with the pending-start flag and a non-empty URL opens that page in
        // WebActivity first; any exception is printed and startup continues.
        Intent intent = getIntent();
        if (intent != null) {
            boolean pendingStart = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            String url = intent.getStringExtra(StringDecoder.decode("", ""));
            if (pendingStart && !TextUtils.isEmpty(url)) {
                try {
                    WebActivity.startWeb(this, url, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ensureServiceRunning();
        registerObservers();
        // Home-event tracking runs on the core thread pool, off the main thread.
        CoreThreadPool.getInstance().execute(() ->  trackHomeEvent());
        loadUserInfo();
        ShareManager.getInstance().init();
        MissionPopupManager.getInstance().bindActivity(this);
        // Created before the tab listener can fire, though the listener still checks it for null.
        topicFloatManager = new TopicFloatManager(HomeActivity.this);
        new LiveApi().loadUserResources();
        new AppApi().fetchFlowConfig();
        ChannelConfig.INSTANCE.refresh();
        StatsReporter.INSTANCE.report();
        LiveActiveTracker.INSTANCE.loadActiveTime();
        PointManager.getInstance().restoreLiveTime();

        // Started here and stopped in onDestroy.
        PollingTimeHelper.INSTANCE.startPolling(1);
        BasketballTimeManager.INSTANCE.start();
        app.common.SkinManager.getInstance().observeSkin(this);
        MatchPromptManager.getInstance();
        TrackingManager.flushTracker();

        // Each reporter runs only when the build channel equals the string compared in its own
        // check; the checks are independent ifs.
        String channel = ResourceUtils.getChannel();
        if (StringDecoder.decode("", "").equals(channel)) {
            BaiduReporter.reportActivation();
        }
        if (StringDecoder.decode("", "").equals(channel)) {
            HuaweiReporter.reportDailyLaunch();
        }
        if (StringDecoder.decode("", "").equals(channel)) {
            report.ReportManager.reportDailyOpen();
        }
        if (StringDecoder.decode("", "").equals(channel)) {
            VivoAdUtil.reportDailyActivation();
        }
        if (StringDecoder.decode("", "").equals(channel)) {
            ConversionReporter.reportLaunch();
        }
        if (StringDecoder.decode("", "").equals(channel)) {
            OppoReporter.reportLaunch();
        }
        if (StringDecoder.decode("", "").equals(channel)) {
            ReportManager.reportLaunch(getActivityContext());
        }
    }

    @Override
    protected void onDestroy() {
        // Pending delayed work is dropped and handler is nulled first, so queued tasks such as the
        // 500 ms error follow-up do not run after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (DeviceReporter.getInstance().getMonitorView() != null) {
            DeviceReporter.getInstance().getMonitorView().hide();
        }

        // Releases the player created in findViews.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        TencentFloatManager.getInstance().dismiss();
        FloatWindowManager.getInstance().release();

        // This activity's listener is removed first, then the registry is cleared of all
        // listeners.
        ListenerRegistry.getInstance().unregisterListener(this);
        ListenerRegistry.getInstance().clearListeners();
        ExecutorHolder.getInstance().shutdownAll();
        PointManager.getInstance().cancelReport();

        PollingTimeHelper.INSTANCE.stopPolling();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, the pager is moved to the selector's current selection; a failure is
        // printed and ignored.
        if (tabSelector == null || viewPager == null) return;
        try {
            viewPager.setCurrentItem(tabSelector.getCurrentSelected());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is shown only with overlay permission and only when it is not
        // already on screen.
        if (SuspensionWindowManager.hasOverlayPermission(HomeActivity.this)) {
            if (!SuspensionWindowManager.getInstance().isShown()) {
                SuspensionWindowManager.getInstance().show(getActivityContext());
                SuspensionWindowManager.getInstance().revealIfPermitted(HomeActivity.this);
            }
        }
        TouchFeedback.INSTANCE.enableTouchShock(tabSelector);
        PointManager.getInstance().reportOnStart();
        SkinManager.getInstance().fetchSkinList();
    }

    @Override
    public void onMatchDataChanged() {
        // Rebuilds the tab bar and re-selects selectedIndex, then restyles the bars for the new
        // data.
        refreshTabs(true);
        updateStatusBar();
        LiveEventBus.get(StringDecoder.decode("", "")).post("");

        try {
            // The anchor fragment is found through the anchor tab's index in tabs, which works
            // because fragments keeps the same order. The call is made only for an index above 0,
            // and any exception is printed.
            int anchorTabIndex = indexOfTab(MainTab.anchor.getName());
            if (anchorTabIndex > 0) {
                ((AnchorHomeFragment) fragments.get(anchorTabIndex)).refreshTabColors();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called first in both the selection and the reselection callback; it leaves isReset set to
     * true.
     */
    private void resetTabState() {
        Boolean defaultValue = Boolean.FALSE;
        SpUtils.getBoolean(StringDecoder.decode("", ""), defaultValue);
        SpUtils.getBoolean(StringDecoder.decode("", ""), defaultValue);

        isReset = true;
    }

    /**
     * Does nothing until both tabSelector and topView exist. Tabs are built only while the list is
     * empty, so fragments is not appended twice, but each call installs a new adapter.
     * needSetSelectTab true re-applies selectedIndex.
     */
    private void refreshTabs(boolean needSetSelectTab) {
        if (!(tabSelector == null || topView == null)) {
            topLayoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
            tabLayoutParams = (RelativeLayout.LayoutParams) tabSelector.getLayoutParams();

            SkinRuntime.getInstance().refresh();
            tabAdapter = new MainTabAdapter();
            // Both the top view and the tab bar are set to the dp_63 height and written back
            // through setLayoutParams.
            topLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_63);
            tabLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_63);
            tabSelector.setLayoutParams(tabLayoutParams);
            topView.setLayoutParams(topLayoutParams);

            if (tabs.isEmpty()) {
                tabs = buildTabs();
            }

            tabAdapter.setItems(tabs);
            tabSelector.setAdapter(tabAdapter);

            if (needSetSelectTab) {
                tabSelector.setSelectItem(selectedIndex);
            }
        }
    }

    private static void doNothing() {
    }

    /**
     * Shows the message, or R.string.y when it is empty, then acts after 500 ms by code. 9527 logs
     * out, asks for re-login and posts a notice. 9528 and 9529 log out and navigate through
     * SessionNavigator with false. Any other code, such as one from a failed token check, only
     * shows the toast.
     */
    final void handleRequestError(int code, String message, UserService request) {
        showToast(TextUtils.isEmpty(message) ? getString(R.string.y) : message);
        // Act on the error code once the message has been shown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (code == 9527) {
                    request.logout();
                    LoginNavigator.postEvent(LoginNavigator.Reason.RELOGIN);
                    LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                            .post(StringDecoder.decode("", ""));
                } else if (code == 9528 || code == 9529) {
                    request.logout();
                    SessionNavigator.getInstance().navigate(HomeActivity.this, Boolean.FALSE);
                }
            }
        }, 500L);
    }

    /**
     * Each run adds 5 to tickCount, even in the background, but posts only while the app is in
     * front: the first channel at multiples of 20 and the second at multiples of 30. Example:
     * ticks 20, 40 post the first, 30, 90 the second, and 60 and 300 both. The reset to 0 happens
     * only on a foreground run once the count passes 300, for example at 305.
     */
    private void startPolling() {
        ExecutorHolder.getInstance().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                tickCount += 5;

                if (!AppGlobals.isFrontFlag()) {
                    return;
                }

                if (tickCount % 20 == 0) {
                    LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                            .post(true);
                }

                if (tickCount % 30 == 0) {
                    LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                            .post(true);
                }

                if (tickCount > 300) {
                    tickCount = 0;
                }
            }
        }, 5L);
    }

    /**
     * Every subscription uses this activity as lifecycle owner, so the observers follow its
     * lifecycle; null live parameters are ignored.
     */
    private void registerObservers() {
        LiveEventBus.get(StringDecoder.decode("", ""), MatchBGEvent1.class).observe(this, matchBGEvent -> {
            onMatchBgEvent(matchBGEvent);
        });

        LiveEventBus.get(StringDecoder.decode("", ""), UserInfo.class).observe(this, userInfo -> {
            onUserInfoChanged(userInfo);
        });

        LiveEventBus.get(StringDecoder.decode("", ""), LogoutEvent.class).observe(this, logoutEvent -> {
            onLogout(logoutEvent);
        });
        LiveEventBus.get(StringDecoder.decode("", ""), TaskIntegralEvent.class).observe(this, taskIntegralEvent -> {
            postSelectTabForTask(taskIntegralEvent);
        });

        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, url -> {
            postOpenAnchorLive(url);
        });
        LiveEventBus.get(StringDecoder.decode("", ""), LiveParams.class).observe(this, new Observer<LiveParams>() {
            @Override
            public void onChanged(LiveParams params) {
                if (params == null) return;
                LiveRoomLauncher.openLive(HomeActivity.this, params);
            }
        });
        LiveEventBus.get(StringDecoder.decode("", ""), MatchLiveParams.class).observe(this, new Observer<MatchLiveParams>() {
            @Override
            public void onChanged(MatchLiveParams params) {
                if (params == null) return;
                LiveRoomLauncher.openMatchLive(HomeActivity.this, params);
            }
        });

        LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, language -> {
            resetFeed(language);
        });

        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observe(this, skinChangeByUser -> {
            updateShadowHeight(skinChangeByUser);
        });

        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observe(this, aBoolean -> {
            applyAccountState(aBoolean);
        });
    }

    /**
     * The 300 ms delay goes through handler; the try block catches failures such as handler having
     * been nulled in onDestroy.
     */
    private void postSelectTabForTask(TaskIntegralEvent event) {
        try {
            handler.postDelayed(() ->  selectTabForTask(event), 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the tab named by the event type when it exists and is not already current. It
     * then finishes every other activity, which happens even for a null event.
     */
    private void selectTabForTask(TaskIntegralEvent taskIntegralEvent) {
        if (taskIntegralEvent != null) {
            int index = indexOfTab(taskIntegralEvent.type);
            if (index >= 0 && index != tabSelector.getCurrentSelected()) {
                tabSelector.setSelectItem(index);
            }
        }

        ActivityStack.finishAllExcept(HomeActivity.class);
    }

    private void postOpenAnchorLive(String url) {
        try {
            handler.postDelayed(() ->  openAnchorLive(url), 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the anchor tab when present, closes the other activities, then opens the live room
     * for url.
     */
    private void openAnchorLive(String url) {
        // Switch to anchor tab
        int index = indexOfTab(MainTab.anchor.getName());
        if (index >= 0 && index != tabSelector.getCurrentSelected()) {
            tabSelector.setSelectItem(index);
        }
        ActivityStack.finishAllExcept(HomeActivity.class);
        LiveRoomLauncher.openLive(this, new LiveParams(url));
    }

    private void trackHomeEvent() {
        MobclickAgent.onEvent(getActivityContext(), StringDecoder.decode("", ""));
        AnalyticsHelper.profileSignIn();
    }

    /**
     * A skin handled by applyNavigationBar takes precedence. Otherwise the status bar is
     * transparent with dark icons outside night mode, and the navigation bar is white, or
     * color_181920 in night mode.
     */
    private void updateStatusBar() {
        if (applyNavigationBar()) return;

        int statusBarColor = R.color.white;
        boolean nightMode = SkinManager.getInstance().isNightMode();
        if (nightMode) {
            statusBarColor = R.color.color_181920;
        }
        ImmersionBar.with(HomeActivity.this)
                .statusBarDarkFont(!SkinManager.getInstance().isNightMode())
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(statusBarColor)
                .init();
    }

    /**
     * Returns true only for the Italian league skin, after applying its style. Status icons are
     * dark only when the current tab's name equals R.string.s, and the navigation bar uses the
     * skin color.
     */
    private boolean applyNavigationBar() {
        boolean needChangeSystemUI = false;
        if (SkinManager.getInstance().isItalianLeagueSkin()) {
            needChangeSystemUI = true;
            boolean is_at_anchor_tab = tabSelector != null
                    && tabSelector.getCurrentItem() != null
                    && ResourceUtils.getString(R.string.s)
                    .equals(tabSelector.getCurrentItem().getName());
            ImmersionBar.with(HomeActivity.this)
                    .statusBarDarkFont(is_at_anchor_tab)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColorInt(ColorUtils.getColor(this, R.color.color_skin_navigationbar))
                    .init();
        }

        return needChangeSystemUI;
    }

    /**
     * Refreshes live status, profile, pay switch, missions, points and resources through shared
     * managers; being static, it touches no views.
     */
    private static void onUserInfoChanged(UserInfo userInfo) {
        GreenLiveManager.instance.fetchGreenLiveStatus();
        AnalyticsHelper.profileSignIn();
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + userInfo);

        ChannelConfig.INSTANCE.fetchPaySwitchInfo();
        MissionPopupManager.getInstance().fetchMissions();
        PointManager.getInstance().restoreLiveTime();
        PointManager.getInstance().reportOnStart();
        new LiveApi().loadUserResources();
    }

    /**
     * On logout, live status and user resources are reloaded and the analytics profile is signed
     * off.
     */
    private static void onLogout(LogoutEvent event) {
        GreenLiveManager.instance.fetchGreenLiveStatus();
        AnalyticsHelper.profileSignOff();
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + event);

        new LiveApi().loadUserResources();
    }

    private void onMatchBgEvent(MatchBGEvent1 matchBGEvent) {
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + matchBGEvent);
        isLandscape();
    }

    /**
     * Unboxes the Boolean, so a null value throws; true reports live status and clears the filter
     * flag, false does nothing.
     */
    private static void applyAccountState(Boolean isLegalLom) {
        if (isLegalLom) {
            GreenLiveManager greenLiveManager = GreenLiveManager.instance;
            greenLiveManager.reportGreenLive();
            greenLiveManager.setNeedFilterStatus(false);
        }
    }

    /**
     * true gives the shadow drawable at 4 dp, and false gives a flat skin color at 0.5 dp. Heights
     * are changed in place on the existing params.
     */
    private void updateShadowHeight(Boolean isSkinType) {
        if (isSkinType) {
            shadowView.setBackground(ColorUtils.getDrawable(this, R.drawable.ic_common_home_shadow));
            ViewGroup.LayoutParams layoutParams = shadowView.getLayoutParams();
            layoutParams.height = ContextUtils.dpToPxInt(4);
        } else {
            shadowView.setBackgroundColor(ColorUtils.getColor(this, R.color.skin_E9EDF4_212329));
            ViewGroup.LayoutParams layoutParams = shadowView.getLayoutParams();
            layoutParams.height = ContextUtils.dpToPx(0.5);
        }
    }

    /**
     * Requests view model data with id 0 and hides the device monitor view when one exists.
     */
    private void resetFeed(String language) {
        viewModel.requestById(0);

        if (DeviceReporter.getInstance().getMonitorView() != null) {
            DeviceReporter.getInstance().getMonitorView().hide();
        }
    }

}
