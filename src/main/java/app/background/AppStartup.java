/*
 * Runs application startup work. Static entry points take the Application, and most run their
 * setup only when a boolean read through SpUtils is true, which defaults to false when unset.
 * Instance methods start network loads, some on the main thread, some on BackgroundThreadPool and
 * one after a delay. Provider-backed result suppliers are registered with CallbackRegistryFacade,
 * and the returned ids are handed to singletons that fetch later. initSettings copies persisted
 * MMKV values into the static holders StateHolder, ToggleHolder, ModeHolder, PreferenceHolder and
 * AppSettings. Results are written to MMKV and to the shared caches WorldCupCache and
 * NewLabelCache.
 */
package app.background;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Handler;
import android.text.TextUtils;

import analytics.AnalyticsHelper;
import app.boot.PlayerSdkInitializer;
import app.bridge.LiveApi;
import app.callback.UserApi;
import app.callback2.CommunityRepository;
import app.callbacks2.CallbackRegistryFacade;
import app.callbacks3.WorldCupCache;
import app.chatroom.ChatRoomManager;
import app.chatroom.ImManager;
import constants.AppConstants;
import app.crash.CrashReportHelper;
import app.data2.AppConfig;
import app.live.anchor.AnchorDataManager;
import app.match.score.MatchFilterStore;
import app.navigation.NavigationHelper;
import app.news.api.NewsRepository;
import app.reporting.ContentQueryHelper;
import app.reporting.ImConfig;
import com.fenlelia.vip.common.api.ApiRepository;
import app.result.ApiResult;
import app.state.AppGlobals;
import app.state.AppSettings;
import app.state2.ModeHolder;
import app.state2.PreferenceHolder;
import app.state2.StateHolder;
import app.state2.ToggleHolder;
import codec.StringDecoder;
import app.supplier.ResultSupplier;
import app.threads.BackgroundThreadPool;
import app.tracking.TrackingManager;
import app.util.MmkvUtils;
import app.util.SpUtils;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.WorldCupBean;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.NewLabelCache;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.api.bean.NewLableBean;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.fenlelia.vip.hxty.data.FollowedHttpApi;
import com.fenlelia.vip1.app.ui.main.HomeActivity;
import com.umeng.commonsdk.UMConfigure;

import provider.ConfigProvider;
import provider.ModeProvider;
import provider.ProviderRouter;
import provider.StorageProvider;

import share.ShareConfig;
import share.ShareConfigs;

import java.io.File;
import java.util.List;

public class AppStartup {
   private NewsRepository homeStore = new NewsRepository();
   private CommunityRepository dataStore =new CommunityRepository();
   private MatchHttpApi worldCupApi =new MatchHttpApi();
   private FollowedHttpApi followedApi =new FollowedHttpApi();
   private ResourceConfigApi attentionStore = new ResourceConfigApi();
   private ApiRepository pushStore =new ApiRepository();
   private LiveApi appStore =new LiveApi();
   /**
    * The no-argument Handler binds to the looper of the thread that builds this object, so the
    * delayed attention request in initAfterLaunch runs on that thread.
    */
   private Handler handler = new Handler();

    /**
     *初始化设置OAID
     */
    public static void initOaid(Application application) {
        // The OAID comes back through a callback, not a return value, so it is saved in saveOaid
        // whenever the callback fires.
        UMConfigure.getOaid(application, oaid -> saveOaid(oaid));
    }

    private void initAppData(){
        // Recommendations are refreshed before the post list; both are fire-and-forget calls on
        // dataStore.
        dataStore.refreshRecommend();
        dataStore.refreshPostList();
    }

    /**
     * The checks run in the order test, beta, release. The first true one picks the pair, and the
     * default pair is used only when none of them match.
     */
    private static String[] pickPlatformKeys() {
        if (EnvConfig.isTest()) {
            return new String[]{AppConstants.testPrimary, AppConstants.testSecondary};
        } else if (EnvConfig.isBeta()) {
            return new String[]{AppConstants.betaPrimary, AppConstants.betaSecondary};
        } else if (EnvConfig.isRelease()) {
            return new String[]{AppConstants.releasePrimary, AppConstants.releaseSecondary};
        }
        return new String[]{AppConstants.defaultPrimary, AppConstants.defaultSecondary};
    }

    public static void launchHome(Application app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            // The last argument is true in every build except release.
            NavigationHelper.openPage(app, HomeActivity.class, StringDecoder.decode("",""), !EnvConfig.isRelease());
        }
    }
    public static void noopInit(Application app) {
    }

    public static void initPush(Application app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            // Player SDK setup is skipped entirely while the stored flag is false or unset.
            PlayerSdkInitializer.init(app);
        }
    }

    public static void checkFlag(Application app) {
        SpUtils.getBoolean(StringDecoder.decode("",""), false).booleanValue();
    }

    public static void initAnalytics(Application app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            TrackingManager.initTracker();
        }
    }

    public static void initCrashReport(Application app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            CrashReportHelper.init(app);
        }
    }

    public static void initPluginBridge(BaseApplication app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            try {
                // Both IM inits share one try block, so an exception from the chat room init skips
                // ImManager.init2. The exception is only printed, and startup goes on.
                ChatRoomManager.getInstance().init(ImConfig.getPrimaryImType(), app);
                ImManager.getInstance().init2(ImConfig.getAppId(app), app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initNetworkConfig(Application app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            ShareConfig config;
            // Test and any unmatched environment both use the backup config, beta uses the default
            // one and release the alternate one; the chosen config is then set globally.
            if (EnvConfig.isTest()) {
                config = ShareConfigs.createBackupConfig();
            } else if (EnvConfig.isBeta()) {
                config = ShareConfigs.createDefaultConfig();
            } else if (EnvConfig.isRelease()) {
                config = ShareConfigs.createAlternateConfig();
            } else {
                config = ShareConfigs.createBackupConfig();
            }
            ShareConfigs.setConfig(config);
        }
    }

    public static void installHttpCache(Application app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            try {
                File cacheDir = new File(app.getCacheDir(), AppConstants.httpCacheDir);
                // 128 * 1024 * 1024 = 134,217,728 bytes (128 MiB), kept under the app cache
                // directory. A failed install is printed and ignored, so requests then run without
                // this cache.
                HttpResponseCache.install(cacheDir, 128 * 1024 * 1024);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initDeviceFlags(Application app) {
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            pickPlatformKeys();
            if (!EnvConfig.isDev()) {
                EnvConfig.isTest();
            }
        }
    }

    public static void initSdkLogging(Application app) {
        // With the flag set the helper is fully initialised; otherwise only preInit runs, so one
        // of the two always executes.
        if (SpUtils.getBoolean(StringDecoder.decode("",""), false)) {
            AnalyticsHelper.initAnalytics();
        } else {
            AnalyticsHelper.preInit();
        }
    }

    private static void saveOaid(String oaid){
        // TextUtils.isEmpty treats both null and "" as empty, so a missing OAID falls back to the
        // device id and something is always stored.
        if (TextUtils.isEmpty(oaid)) {
            MmkvUtils.putString(StringDecoder.decode("",""), ResourceUtils.getDeviceId());
        } else {
            MmkvUtils.putString(StringDecoder.decode("",""),oaid);
        }
    }

    /**
     * Each supplier defers its provider call until the registry invokes get(), so registering does
     * no fetch. Each of the five ids is stored on AnchorDataManager before loadData runs. Called
     * on a background thread from initAfterLaunch.
     */
    private void registerCallbacks() {
        ConfigProvider configProvider = ProviderRouter.createProvider(ConfigProvider.class, StringDecoder.decode("",""));
        int todayHotRequestId = CallbackRegistryFacade.register(new ResultSupplier<ApiResult>() {
            @Override
            public ApiResult get() {
                return configProvider.getPrefs();
            }
        });
        AnchorDataManager.getInstance().setTodayHotRequestId(todayHotRequestId);

        int anchorRequestId = CallbackRegistryFacade.register(new ResultSupplier<ApiResult>() {
            @Override
            public ApiResult get() {
                return configProvider.getCrashInfo();
            }
        });
        AnchorDataManager.getInstance().setAnchorRequestId(anchorRequestId);

        int bannerRequestId = CallbackRegistryFacade.register(new ResultSupplier<ApiResult>() {
            @Override
            public ApiResult get() {
                return configProvider.getLogger();
            }
        });
        AnchorDataManager.getInstance().setBannerRequestId(bannerRequestId);

        int hotMatchRequestId = CallbackRegistryFacade.register(new ResultSupplier<ApiResult>() {
            @Override
            public ApiResult get() {
                return configProvider.getNetwork();
            }
        });
        AnchorDataManager.getInstance().setHotMatchRequestId(hotMatchRequestId);

        int specialRequestId = CallbackRegistryFacade.register(new ResultSupplier<ApiResult>() {
            @Override
            public ApiResult get() {
                return configProvider.getAnalytics();
            }
        });
        AnchorDataManager.getInstance().setSpecialRequestId(specialRequestId);

        // Runs last, so all five request ids are already set when loading starts.
        AnchorDataManager.getInstance().loadData();
    }

    private void initMessaging() {
        // Fills the static settings holders first. Called on a background thread from
        // initAfterLaunch.
        initSettings();
        StorageProvider storageProvider = ProviderRouter.createProvider(StorageProvider.class,StringDecoder.decode("",""));
        // The storage provider is flushed, reset and cleared in that order before its record
        // supplier is registered.
        storageProvider.flush();
        storageProvider.reset();
        storageProvider.clearCache();
        int sportTab = CallbackRegistryFacade.register(new ResultSupplier<ApiResult>() {
            @Override
            public ApiResult get() {
                return storageProvider.getCurrentRecord();
            }
        });
        // MatchFilterStore gets only the registry id; the record is read later when the registry
        // calls the supplier.
        MatchFilterStore.getInstance().setSportTab(sportTab);
    }

    public static void saveFlag(boolean enabled) {
        // Writes through SpUtils, the store that the static init methods read their boolean flags
        // from.
        SpUtils.put(StringDecoder.decode("",""), enabled);
    }

    /**
     * 启动后内容初始化
     */
    public void initAfterLaunch() {
        // Callback registration runs on the pool, so it can finish before or after the main-thread
        // calls below.
        BackgroundThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                registerCallbacks();
            }
        });
        homeStore.fetchTabs();
        homeStore.loadLaunchImg(AppGlobals.getContext());
        // A null result is ignored, and a failure leaves the stored values unchanged.
        new UserApi().getEchatUrl2(new ResultCallback<AppConfig>() {
            @Override
            public void onSuccess(AppConfig data) {
                if (data != null) {
                    boolean riskFlag = data.getRiskFlag();
                    // Both booleans are written only when a non-null config arrives, so earlier
                    // saved values stay in place until then.
                    MmkvUtils.putBool(StringDecoder.decode("",""), riskFlag);
                    MmkvUtils.putBool(StringDecoder.decode("",""), data.getShowLiveCover());
                }

            }
            @Override
            public void onFailed(int code, String msg) {
            }
        });

        initAppData();
        new UserApi().loadInitialData();
        worldCupApi.getOdsBookList(null);
        // Messaging setup, including initSettings, runs on the pool, separate from the
        // registerCallbacks task.
        BackgroundThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initMessaging();
            }
        });

        // Runs about 1000 ms after posting, on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int pageInfo=1;
                int showRed=2;
                // showRed starts at 2 and becomes 1 when attention is on. For example, with
                // attention on the call is matchAttention(1, 1, 1); otherwise it is
                // matchAttention(1, 1, 2).
                if (PreferenceHolder.instance.isAttentionOn()){
                    showRed=1;
                }
                followedApi.matchAttention(pageInfo,1,showRed);
            }
        },1000);

        BackgroundThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // Runs on the pool thread before the three list requests are started.
                ContentQueryHelper.queryColumnValue(AppGlobals.getContext().getPackageName(), (Application) AppGlobals.getContext());
                //异步获取世界杯相关
                worldCupApi.getWorldCup(1, new ResultCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> data) {
                        // A non-empty list is cached. Null or empty stores null, so readers see
                        // null rather than an empty list. A failed request leaves the previous
                        // value.
                        if (null!=data&&data.size()>0){
                            WorldCupCache.getInstance().setDatas(data);
                        }else {
                            WorldCupCache.getInstance().setDatas(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                // Same null-or-empty rule as above, but the type-2 list goes to materials instead
                // of datas.
                worldCupApi.getWorldCup(2, new ResultCallback<List<WorldCupBean>>() {
                    @Override
                    public void onSuccess(List<WorldCupBean> data) {
                        if (null!=data&&data.size()>0){
                            WorldCupCache.getInstance().setMaterials(data);
                        }else {
                            WorldCupCache.getInstance().setMaterials(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                worldCupApi.getNewLableList(new ResultCallback<List<NewLableBean>>() {
                    @Override
                    public void onSuccess(List<NewLableBean> data) {
                        // Labels follow the same rule: non-empty lists are kept, anything else
                        // clears the cache to null.
                        if (null!=data&&data.size()>0){
                            NewLabelCache.getInstance().setLabels(data);
                        }else {
                            NewLabelCache.getInstance().setLabels(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
            }
        });
    }

    /**
     * Sets four modes on the ModeProvider in the order 1, 2, 5, 3, then loads each holder from
     * MMKV. Any missing key takes the default given in its call; for example, a fresh install ends
     * with sortOrder 3, pageSize 31, cacheDays 0 and showAds true.
     */
    void initSettings() {
        ModeProvider onResume = ProviderRouter.createProvider(ModeProvider.class, StringDecoder.decode("",""));
        onResume.setMode(1);
        onResume.setMode(2);
        onResume.setMode(5);
        onResume.setMode(3);
        StateHolder.SettingsState appSettings = StateHolder.settings;
        appSettings.setEnabled(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), false));
        appSettings.setLevel(MmkvUtils.getIntOrDefault(StringDecoder.decode("",""), 1));

        ToggleHolder.ToggleState track = ToggleHolder.settings;
        track.setEnabled(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), false));
        track.setLevel(MmkvUtils.getIntOrDefault(StringDecoder.decode("",""), 1));

        ModeHolder.ModeState config = ModeHolder.settings;
        // Unlike StateHolder and ToggleHolder, this holder defaults to enabled when nothing is
        // stored.
        config.setEnabled(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), true));
        config.setLevel(MmkvUtils.getIntOrDefault(StringDecoder.decode("",""), 1));
        config.setPinned(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), false));

        PreferenceHolder.Settings state = PreferenceHolder.instance;
        state.setCacheDays(MmkvUtils.getIntOrDefault(StringDecoder.decode("",""), 0));
        state.setShowAds(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), true));
        state.setAutoRefresh(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), false));
        state.setNotifications(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), true));
        state.setRefreshInterval(MmkvUtils.getIntOrDefault(StringDecoder.decode("",""), 1));
        state.setCompactMode(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), true));
        state.setShowScores(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), false));
        state.setShowImages(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), true));
        state.setLocationEnabled(MmkvUtils.getBoolOrDefault(StringDecoder.decode("",""), true));
        state.setSortOrder(MmkvUtils.getIntOrDefault(StringDecoder.decode("",""), 3));
        state.setLanguage(MmkvUtils.getStringOrDefault(StringDecoder.decode("",""), StringDecoder.decode("","")));
        state.setPageSize(MmkvUtils.getIntOrDefault(StringDecoder.decode("",""), 31));
        // The dark style flag is read with AppSettings.personDarkStyle as its key and defaults to
        // false.
        AppSettings.darkStyleEnabled = MmkvUtils.getBoolOrDefault(AppSettings.personDarkStyle, false);
    }

    public void initServices() {
        // Domain config, server time and sign key are requested in that order; nothing here waits
        // for any of them to finish.
        attentionStore.fetchDomainConfig();
        attentionStore.fetchServerTime();
        attentionStore.fetchSignKey();
    }
}
