/*
 * Drives the splash screen's decisions and timers. The constructor reads cachedId, and when it
 * equals unsetValue the agreement and ad checks return true and ad loading reports finished at
 * once; otherwise MenuConfigManager is started and its listener posts the outcome to the static
 * splashFinished. A Handler-driven countdown publishes remaining seconds through countdown, and
 * loadLaunchImage picks a launch image off the main thread. Permission results are checked once
 * and cached in MMKV.
 */
package com.fenlelia.vip1.app.ui.vm;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.home.bean.LaunchImg;

import app.log.Logger;

import java.io.File;
import java.util.List;

import task.AsyncLoadTask;

import app.util.MmkvUtils;
import app.util.DateUtils;
import app.util.DisplayUtils;
import util.BitmapUtils;

import app.home.MenuConfigManager;

import codec.StringDecoder;

import constants.AppConstants;

import agreement.AgreementManager;

import permission.PermissionHelper;

import rxutil.RxJavaUtils;

public class SplashVM extends BaseViewModel {

    /**
     * A match between cachedId and this value makes isAgreed, isAdLoaded and startAdLoading skip
     * their normal checks, and releaseAds skip its refresh.
     */
    private static final String unsetValue = StringDecoder.a("", "");

    private boolean started;

    private final Handler handler = new Handler();

    /**
     * Static, so every SplashVM instance and the static listener below share one stream; true
     * means finished and false means the menu config load failed.
     */
    public static LiveDataWrap<Boolean> splashFinished = new LiveDataWrap<>();

    /**
     * Registered in startAdLoading only after init has been called; onFailed2 posts false and
     * onFinish posts true.
     */
    static MenuConfigManager.LoadStatusListener loadStatusListener = new MenuConfigManager.LoadStatusListener() {
        @Override
        public void onFailed2() {
            splashFinished.postData(false);
        }

        @Override
        public void onFinish() {
            splashFinished.postData(true);
        }
    };

    private static void logDebug(String message) {
        System.out.println(StringDecoder.a("", "") + message);
    }

    public SplashVM(@NonNull Application application) {
        super(application);

        cachedId = ResourceUtils.getCachedId();

        Logger.infoTagged(StringDecoder.a("", ""), StringDecoder.a("", "") + ValueUtils.nullToEmpty(cachedId));
    }

    private String cachedId;

    public boolean isAgreed() {
        boolean agreed;
        if (unsetValue.equals(cachedId)) {
            agreed = true;
        } else {
            agreed = AgreementManager.isAgreed();
        }
        Logger.infoTagged(StringDecoder.a("", ""), StringDecoder.a("", "") + agreed);

        return agreed;
    }

    public boolean isAdLoaded() {
        boolean adLoaded;
        if (unsetValue.equals(cachedId)) {
            adLoaded = true;
        } else {
            adLoaded = MenuConfigManager.getInstance().isLoadSuccess();
        }
        Logger.infoTagged(StringDecoder.a("", ""), StringDecoder.a("", "") + adLoaded);
        return adLoaded;
    }

    public boolean isFirstLaunch() {
        return MmkvUtils.getBool(StringDecoder.a("", ""));
    }

    public LiveDataWrap<Long> countdown = new LiveDataWrap<>();
    public LiveDataWrap<LaunchImg> launchImage = new LiveDataWrap<>();

    /**
     * Trace: the first tick runs immediately and publishes 3, then 2 and 1 at one-second
     * intervals, then 0 with splashTimeUp set, so the countdown ends about three seconds after it
     * starts.
     */
    private long secondsLeft = 4;
    private boolean splashTimeUp;
    private int counter = 0;

    private final Runnable countdownTask = new Runnable() {
        public void run() {
            // Once the time is up, any tick that still arrives neither decrements nor republishes.
            if (splashTimeUp) {
                return;
            }

            // Clamps to 0 so the published value never goes negative.
            if (--secondsLeft <= 0) {
                secondsLeft = 0;
                splashTimeUp = true;
            }
            countdown.setData(secondsLeft);

            if (!splashTimeUp) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Parses a JSON list of LaunchImg from MMKV and returns the first entry with status 1 whose
     * start and end times, both inclusive, contain the current time. A type 1 entry is chosen only
     * if its local file exists, and it gets a bitmap decoded against the screen size; a type 2
     * entry is returned as is. Any exception, such as from a missing or unparsable list, is
     * caught, and an empty LaunchImg is returned when nothing matches.
     */
    public void loadLaunchImage() {
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<String, LaunchImg>("") {
            @Override
            public LaunchImg doInBackground(String input) {
                try {
                    String dataLess = MmkvUtils.getString(StringDecoder.a("", ""));
                    List<LaunchImg> launchImgs = new Gson().fromJson(dataLess, new TypeToken<List<LaunchImg>>() {
                    }.getType());
                    long systemCurrentTime = System.currentTimeMillis();
                    for (LaunchImg launchImg : launchImgs) {
                        long launchImgStartTime = DateUtils.parseMillis(AppConstants.DATE_PATTERN, launchImg.getStartDate());
                        long launchImgEndTime = DateUtils.parseMillis(AppConstants.DATE_PATTERN, launchImg.getEndDate());
                        if (launchImg.getStatus() == 1) {
                            if (systemCurrentTime >= launchImgStartTime && systemCurrentTime <= launchImgEndTime) {
                                if (launchImg.getFileType() == 1) {
                                    File file = new File(launchImg.getLocalPath());
                                    if (file.exists()) {
                                        launchImg.setBitmap(BitmapUtils.decodeSampled(launchImg.getLocalPath(), DisplayUtils.getScreenWidth(ResourceUtils.getContext()), DisplayUtils.getScreenHeight(ResourceUtils.getContext())));
                                        return launchImg;
                                    }
                                } else if (launchImg.getFileType() == 2) {
                                    return launchImg;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return new LaunchImg();
            }

            @Override
            public void onResult(LaunchImg assetEntity) {
                // The empty fallback LaunchImg is published too, so observers must tell it apart
                // from a real image.
                if (launchImage != null && assetEntity != null)
                    launchImage.setData(assetEntity);
            }
        });
    }

    /**
     * Sets the flag that isStarted reports and posts the first tick without delay.
     */
    public void startCountdown() {
        started = true;
        handler.post(countdownTask);
    }

    public boolean isTimeUp() {
        return splashTimeUp;
    }

    /**
     * Only release builds check at all, and any other build returns false. A stored -1 means no
     * check has been done yet: PermissionHelper runs and stores 1 or 0. Later calls return the
     * cached result, and any other stored value falls through to false.
     */
    public boolean checkPermission(Context context) {
        if (EnvConfig.isRelease()) {
            // 只检查一次，之后使用缓存的结果
            int grantedResult = MmkvUtils.getIntOrDefault(StringDecoder.a("", ""), -1);
            switch (grantedResult) {
                case -1:
                    boolean allowed = PermissionHelper.check(context, message -> logDebug(message));
                    if (allowed) {
                        MmkvUtils.putInt(StringDecoder.a("", ""), 1);
                    } else {
                        MmkvUtils.putInt(StringDecoder.a("", ""), 0);
                    }
                    return allowed;
                case 0:
                    return false;
                case 1:
                    return true;
            }
        }
        return false;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Release builds only: the proxy counts as set when the host system property is non-empty and
     * the port is not -1. A missing port falls back to DEFAULT_PROXY_PORT, and a non-numeric port
     * makes parseInt throw NumberFormatException.
     */
    public boolean isProxySet(Context context) {
        boolean proxySet = false;

        boolean setProxy = EnvConfig.isRelease();

        if (setProxy) {
            String proxyHost = System.getProperty(AppConstants.PROXY_HOST_KEY);
            String proxyPort = System.getProperty(AppConstants.PROXY_PORT_KEY);

            if (proxyPort == null) {
                proxyPort = AppConstants.DEFAULT_PROXY_PORT;
            }
            int port = Integer.parseInt(proxyPort);

            if (!TextUtils.isEmpty(proxyHost) && port != -1) {
                proxySet = true;
            }
        }

        return proxySet;
    }

    public void startAdLoading() {
        if (!unsetValue.equals(cachedId)) {
            MenuConfigManager.getInstance().init();
            MenuConfigManager.getInstance().setLoadStatusListener(loadStatusListener);
        } else {
            splashFinished.postData(true);
        }
    }

    /**
     * Removes only the pending tick and leaves splashTimeUp and secondsLeft unchanged, so a later
     * startCountdown resumes from the remaining seconds.
     */
    public void stopCountdown() {
        try {
            handler.removeCallbacks(countdownTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The config file is refreshed only when cachedId does not match unsetValue, the same
     * condition under which loading was started.
     */
    public void releaseAds() {
        if (!unsetValue.equals(cachedId)) {
            MenuConfigManager.getInstance().refreshConfigFile();
        }
    }

}
