/*
 * Keeps three pieces of server-supplied state: a domain config, a server-clock reference and a
 * signing key. Each fetch method sends a GET to getBaseUrl, handles the reply on the main thread
 * and stores the result in MMKV and in a static or singleton cache. Readers such as
 * getDomainConfig and getServerTime serve the cache first, then MMKV, then device defaults. Failed
 * domain-config and sign-key fetches are logged and retried by posting to a main-looper handler,
 * with no limit on attempts; server-time failures are ignored.
 */
package com.fenlelia.vip.common.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.resources2.StringRes2;
import app.state.AppGlobals;
import app.strings.StringConstants;
import app.log.Logger;
import app.util.MmkvUtils;

import com.google.gson.Gson;

import com.fenlelia.vip.common.im.ImHttpApi;

import request.ImageRequestTag;

import rxhttp.RxHttp;

public class ResourceConfigApi extends RequestApi {
    /**
     * Static cache shared by all instances, read and written under the class lock by
     * getDomainConfig and cacheDomainConfig.
     */
    private static DomainConfig domainConfig = null;
    /**
     * serverTime and localElapsedTime form a pair: the server clock in ms and the elapsedRealtime
     * reading taken when it was recorded; a serverTime of zero or less means not yet loaded.
     */
    private static long serverTime = 0L;
    private static long localElapsedTime = 0L;
    private static final String DOMAIN_CONFIG_URL = StringConstants.API_PREFIX + "-support/domain/config";
    private static final String CURRENT_TIME_URL = StringConstants.API_PREFIX + "-support/current/time";
    private static final String SIGN_KEY_URL = StringConstants.API_PREFIX + "-support/get/sign/public/config/key";
    private ImHttpApi imHttpApi;
    /**
     * Bound to the main looper, so the retry tasks run on the main thread.
     */
    private Handler handler;

    public ResourceConfigApi() {
        imHttpApi = new ImHttpApi();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Adds the elapsed time since recording to the stored server value. For example, stored
     * 1,000,000 with elapsed 5,000 and elapsed now 8,000 gives 1,003,000. Because elapsedRealtime
     * is used, changes to the device wall clock do not affect the result.
     */
    public static long getServerTime() {
        if (serverTime <= 0) {
            // With nothing stored, both defaults are read now, so the offset starts near zero and
            // the device clock is returned.
            serverTime = MmkvUtils.getLongOrDefault("SERVER_TIME", System.currentTimeMillis());
            localElapsedTime = MmkvUtils.getLongOrDefault("LOCAL_CURRENT_TIME", SystemClock.elapsedRealtime());
            // A stored elapsed value ahead of the current one belongs to an earlier boot, so the
            // pair falls back to the device clock.
            if (localElapsedTime > SystemClock.elapsedRealtime()) {
                serverTime = System.currentTimeMillis();
                localElapsedTime = SystemClock.elapsedRealtime();
            }
        }
        return serverTime + (SystemClock.elapsedRealtime() - localElapsedTime);
    }

    /**
     * Returns the cached config, else one parsed from MMKV, else a default; whichever it is gets
     * cached, so the default is served until cacheDomainConfig replaces it.
     */
    public synchronized static DomainConfig getDomainConfig() {
        if (domainConfig != null) {
            return domainConfig;
        }
        DomainConfig config = null;
        String json = MmkvUtils.getStringOrDefault("DOMAIN_CONFIG", "");
        if (!TextUtils.isEmpty (json)) {
            try {
                config = new Gson().fromJson (json, DomainConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The default has an empty video appkey and address, the share domain from RequestApi, and
        // two QQ contact strings from app resources.
        if (config == null) {
            config = new DomainConfig();
            config.setNo2VideoAppkey("");
            config.setNo2VideoRequestAddress("");
            config.setNewsShareDomain(RequestApi.getShareAnchorRoomUrl());
            config.setLiveContractQq(AppGlobals.getContext().getString(StringRes2.default_live_contract_qq));
            config.setOnlineCustomerServiceQq(AppGlobals.getContext().getString(StringRes2.default_online_customer_service_qq));
        }

        domainConfig = config;
        return domainConfig;
    }

    /**
     * On success the config is logged and cached; a failure goes through DomainConfigErrorCallback
     * to onDomainConfigError.
     */
    public ImageRequestTag fetchDomainConfig() {
        return ImageRequestTag.of(getApi (RxHttp.get(getBaseUrl() + DOMAIN_CONFIG_URL)).asResponse (DomainConfig.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(config -> saveDomainConfig(config), new DomainConfigErrorCallback (this)));
    }

    /**
     * Failures are dropped, so the clock keeps its previous or stored reference.
     */
    public ImageRequestTag fetchServerTime() {
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + CURRENT_TIME_URL)).asResponse (String.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(time -> onServerTimeResponse(time), new EmptyErrorCallback()));
    }

    /**
     * On success the key and its appId go to SignKeyManager; a failure goes through
     * SignKeyErrorCallback to onSignKeyError.
     */
    public ImageRequestTag fetchSignKey() {
        return ImageRequestTag.of(getApi (RxHttp.get(getBaseUrl() + SIGN_KEY_URL)).asResponse(SignKeyData.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(signKeyData -> onSignKeyResponse(signKeyData), new SignKeyErrorCallback (this)));
    }

    private void onDomainConfigError(ErrorInfo errorInfo) throws Exception {
        Logger.debugTagged("ResourceConfigApi", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
        // 600000 ms is ten minutes; each failed attempt posts one more, so retries continue until
        // one succeeds.
        handler.postDelayed(new DomainConfigRetry (this), 600000);
    }

    private void onSignKeyError(ErrorInfo errorInfo) throws Exception {
        Logger.debugTagged("getSignKey", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
        // 120000 ms is two minutes; as with the domain config, every failure posts exactly one new
        // attempt.
        handler.postDelayed(new SignKeyRetry (this), 120000);
    }

    /**
     * These static bridges let the ErrorConsumer classes reach the private handlers; checked
     * exceptions are rethrown unchecked through sneakyThrow.
     */
    public static void handleDomainConfigError(ResourceConfigApi api, ErrorInfo errorInfo) {
        try {
            api.onDomainConfigError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void ignoreErrorStatic(ErrorInfo errorInfo) {
        try {
            ignoreError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void handleSignKeyError(ResourceConfigApi api, ErrorInfo errorInfo) {
        try {
            api.onSignKeyError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null config is ignored. The referer key and the full JSON are written before the static
     * cache is replaced, so if a write throws, the old cache stays.
     */
    private synchronized static void cacheDomainConfig(DomainConfig config) {
        if (config != null) {
            try {
                MmkvUtils.putString("KEY_VIDEO_LIVE_REFERER_", config.getVideoDomain());
                MmkvUtils.putString("DOMAIN_CONFIG", new Gson().toJson(config));
                domainConfig = config;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void saveDomainConfig(DomainConfig config) throws Exception {
        Logger.debugTagged("ResourceConfigApi", "resourceConfig:".concat(String.valueOf(config)));
        cacheDomainConfig(config);
    }

    /**
     * If the reply does not parse as a long, the previous pair is kept. A server value earlier
     * than the device clock is raised to the device clock.
     */
    private static void onServerTimeResponse(String time) throws Exception {
        try {
            serverTime = Long.parseLong(time);
            if (serverTime < System.currentTimeMillis()) {
                serverTime = System.currentTimeMillis();
            }
            localElapsedTime = SystemClock.elapsedRealtime();
            // Persisting the pair lets getServerTime rebuild it after a restart, unless a reboot
            // has made the stored elapsed value larger than the current one.
            MmkvUtils.putLong("SERVER_TIME", serverTime);
            MmkvUtils.putLong("LOCAL_CURRENT_TIME", localElapsedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ignoreError(ErrorInfo errorInfo) throws Exception {
    }

    private static void onSignKeyResponse(SignKeyData signKeyData) throws Exception {
        Logger.debugTagged("getSignKey", "getSignKey:".concat(String.valueOf(signKeyData)));
        // A null payload is only logged, so the previous key and appId stay in place.
        if (signKeyData != null) {
            SignKeyManager.getInstance().saveSignKey(signKeyData);
            SignKeyManager.getInstance().saveAppId(signKeyData.getAppId());
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
