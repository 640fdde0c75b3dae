/*
 * Builds and runs upgrade-related HTTP requests with RxHttp and RxJava: skin info, a file download
 * with progress, the H5 download URL and the app upgrade check. For the requests subscribed here,
 * results arrive on the main thread; when a callback has an owner, RxLife binds the subscription
 * to that owner's lifecycle. The upgrade check calls the API first, and on failure
 * CheckUpgradeConsumer calls requestUpgrade, which runs checkJsonVersion against a Base64 JSON
 * file chosen by build environment. Both checks reduce the server's version records to one
 * VersionInfo2. The package-level static helpers are shared with the three consumer classes.
 */
package app.upgrade;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import callback2.OwnerModelCallback;
import callback2.OwnerResultCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.rxjava.rxlife.RxLife;

import app.log.Logger;
import app.strings.StringConstants;
import capture.store.ExecutorHolder;
import constants.AppConstants;
import request.ImageRequestTag;
import function.ApiFunction;
import functions.ResultCallback;
import net.welrolor.Progress;
import io.reactivex.Observable;
import rxhttp.RxHttp;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UpgradeApi extends RequestApi {

    //----------------------------------------------------------------------
    //   升级  api 扩展
    //----------------------------------------------------------------------
    public static final String UPGRADE_URL = StringConstants.servicePrefix+"-support/v1/app/check/upgrade";
    /**
     * Appended to getBaseUrl(), unlike the other paths used here, which follow getUpdateUrl().
     */
    public static final String H5_DOWN_URL = StringConstants.servicePrefix+"-support/get/h5/down/url";

    public static final String SQ_UPGRADE_URL = StringConstants.servicePrefix+"-support/v1/sq/app/check/upgrade";

    public static final String SKIN_INFO_URL = StringConstants.servicePrefix+"-support/v1/skin/info";

    public static final String SKIN_INFO_V2_URL = StringConstants.servicePrefix+"-support/v2/skin/info";



    /**
     * Returns the request without subscribing, so the caller subscribes and picks threads.
     */
    public Observable<String> buildSkinInfoRequest() {
        return getApi(rxhttp.RxHttp.get(getUpdateUrl() + SKIN_INFO_V2_URL))
                .asResponse(String.class);
    }

    /**
     * Progress events go to callback.handle on the main thread. Only the completed event passes
     * the filter and is mapped to its result string, which then goes to onSuccess. callback must
     * not be null, since getOwner is read directly.
     */
    public ImageRequestTag downloadFile(String url, String path, OwnerModelCallback<String> callback) {
        Observable request = RxHttp.get(url)
                .asDownloadProgress(path)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(progress -> {
                    deliverResult(callback, progress);
                })
                .filter(Progress::isCompleted)
                .map(Progress::getResult);

        // With an owner, RxLife ends the subscription with the owner's lifecycle; without one, it
        // runs until completion or error.
        if (callback.getOwner() != null) {
            return ImageRequestTag.of(((Observable<String>) request).as(RxLife.as(callback.getOwner()))
                    .subscribe((ResultCallback<String>) result -> {
                        deliverString(callback, result);
                    }, (ResultCallback<Throwable>) throwable -> {
                        deliverError(callback, throwable);
                    }));
        }

        return ImageRequestTag.of(request
                .subscribe((ResultCallback<String>) result -> {
                    deliverString(callback, result);
                }, (ResultCallback<Throwable>) throwable -> {
                    deliverError(callback, throwable);
                }));

    }
    private static void deliverResult(OwnerModelCallback<String> callback, Progress progress) throws Exception {
        callback.handle(progress);
    }

    /**
     * The throwable is ignored; the callback only sees the fixed code -1 and
     * AppConstants.ERROR_MESSAGE.
     */
    private static  void deliverError(OwnerModelCallback<String> callback, Throwable throwable) throws Exception {
        callback.onFailed(-1, AppConstants.ERROR_MESSAGE);
    }

    private static void deliverString(OwnerModelCallback<String> callback, String result) throws Exception{
        callback.onSuccess(result);
    }

    /**
     * asOnMain binds the request to the owner and delivers on the main thread; errors go through
     * FailureConsumer to reportFailure.
     */
    public ImageRequestTag fetchH5DownUrl(OwnerResultCallback<String> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + H5_DOWN_URL))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    deliverSuccess(callback, result);

                }, new FailureConsumer(callback)));
    }



    private static void deliverSuccess(OwnerResultCallback callback, String result) throws Exception{
        callback.onSuccess(result);
    }

    static void reportFailure(OwnerResultCallback callback, ErrorInfo errorInfo) throws Exception {

        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }



    /**
     * Sends channel, type 1 and version as query parameters. The response is mapped to one
     * VersionInfo2 before main-thread delivery.
     */
    @SuppressLint("CheckResult")
    public void checkAppUpgrade(String channel
            , String version, OwnerResultCallback<VersionInfo2> callback
    ) {
        Observable request = getApi(rxhttp.RxHttp.get(getUpdateUrl() + UPGRADE_URL))
                .add("channel", channel)
                .add("type", 1)
                .add("version", version)
                .asResponse(UpgradeResponse.class)
                .map((ApiFunction<UpgradeResponse, VersionInfo2>) response -> {
                    // Whenever no upgrade applies, this fresh result is returned with status
                    // unset, so getStatus gives "".
                    VersionInfo2 result = new VersionInfo2();
                    if (response == null) return result;
                    try {
                        VersionInfo2 info = response.getInfo();
                        VersionInfo2 lastVersionInfo = response.getLatest();
                        // officialUrl is copied before any status check, so every later return
                        // keeps it.
                        result.setOfficialUrl(response.getOfficialUrl());
                        if (null != info) {
                            String status = info.getStatus();
                            if (!TextUtils.isEmpty(status)) {
                                // An obsolete current version ends here with path, message and
                                // version from latest. Status becomes "obsolete_stop", or
                                // "obsolete" when latest has a non-empty status other than
                                // "obsolete". Example: current obsolete and latest available gives
                                // "obsolete"; both obsolete gives "obsolete_stop".
                                if (status.equals("obsolete")) { // 先判断是否废弃
                                    result.setStatus("obsolete_stop");
                                    if (lastVersionInfo != null) {
                                        String lastVersionStatus = lastVersionInfo.getStatus();
                                        if (!TextUtils.isEmpty(lastVersionStatus) && !lastVersionStatus.equals("obsolete")) {
                                            result.setStatus("obsolete");
                                        }
                                    }
                                    result.setPath(lastVersionInfo.getPath());
                                    result.setMsg(lastVersionInfo.getMsg());
                                    result.setVersion(lastVersionInfo.getVersion());
                                    result.setChannel(channel);
                                    return result;
                                }

                                // Otherwise, latest counts only when isNewerVersion finds it newer
                                // than the given version. Then "available" maps to result status
                                // "obsolete" and "deprecated" to "available", while "obsolete" or
                                // any other status keeps the empty result. Example: version
                                // "1.2.0" with latest "1.3.0" available gives status "obsolete"
                                // and the "1.3.0" path and message.
                                String newVersion = lastVersionInfo.getVersion();
                                if (!isNewerVersion(version, newVersion)) return result;
                                String newStatus = lastVersionInfo.getStatus();
                                if (TextUtils.isEmpty(newStatus)) return result;
                                if (newStatus.equals("obsolete")) {
                                    // 最新版本也是非法的，那么让用户继续使用当前版本。
                                    return result;
                                } else if (newStatus.equals("available")) {
                                    result.setStatus("obsolete");
                                } else if (newStatus.equals("deprecated")) {
                                    result.setStatus("available");
                                } else {
                                    return result;
                                }
                                result.setPath(lastVersionInfo.getPath());
                                result.setMsg(lastVersionInfo.getMsg());
                                result.setVersion(lastVersionInfo.getVersion());
                                result.setChannel(channel);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the mapping is caught, so the callback gets whatever
                        // fields were set before it.
                        e.printStackTrace();
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread());

        // Both branches use CheckUpgradeConsumer as the error handler; only the owner branch is
        // tied to the owner's lifecycle.
        if (callback.getOwner() != null) {
            ((Observable<VersionInfo2>) request).as(RxLife.as(callback.getOwner()))
                    .subscribe((ResultCallback<VersionInfo2>) result -> {
                        deliverUpgrade(callback, result);
                    }, new CheckUpgradeConsumer(this, channel, version, callback));
            return;
        }

        request.subscribe((ResultCallback<VersionInfo2>) result -> {
            deliverUpgrade(callback, result);
        }, new CheckUpgradeConsumer(this, channel, version, callback));
    }

    private static void deliverUpgrade(OwnerResultCallback callback, VersionInfo2 result) throws Exception{
        callback.onSuccess(result);
    }

    static void reportError(OwnerResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(),errorInfo.getErrorMsg());
    }

    /**
     * Fallback upgrade check: fetches a per-channel file whose body is Base64 text of an
     * UpgradeResponse JSON. It applies the same latest-version rules as checkAppUpgrade, ignoring
     * info and officialUrl.
     */
    @SuppressLint("CheckResult")
    private void checkJsonVersion(String channel
            , String version, OwnerResultCallback<VersionInfo2> callback
    ) {


        String url = "";
        // The checks run in order, so dev wins over test, and prod is picked for any build that is
        // neither dev, test nor beta.
        if (EnvConfig.isDev()) {
            url = "https://files.example/check/android_" + channel + "_dev.json";
        } else if (EnvConfig.isTest()) {
            url = "https://files.example/check/android_" + channel + "_test.json";
        } else if (!EnvConfig.isBeta()) {
            url = "https://downloads.example/check/android_" + channel + "_prod.json";
        } else {
            url = "https://files.example/check/android_" + channel + "_beta.json";
        }
        // Fetching and decoding run on the ExecutorHolder executor and the result arrives on the
        // main thread. This subscription is not tied to the callback's owner, and errors go to
        // ErrorConsumer.
        RxHttp.get(url)
                .asString()
                .map(new ApiFunction<String, VersionInfo2>() {
                    @Override
                    public VersionInfo2 apply(String upgradeJson) throws Exception {
                        Logger.warnTaggedInTag3("onSuccess", upgradeJson);
                        VersionInfo2 result = new VersionInfo2();
                        try {
                            // A body that is not valid Base64 or JSON throws here and is caught
                            // below, giving the empty result.
                            String jsonStr = new String(Base64.decode(upgradeJson, Base64.DEFAULT));
                            Gson gson = new Gson();
                            UpgradeResponse response = gson.fromJson(jsonStr, UpgradeResponse.class);
                            if (response == null || response.getLatest() == null) return result;
                            VersionInfo2 lastVersionInfo = response.getLatest();
                            String newVersion = lastVersionInfo.getVersion();
                            if (!isNewerVersion(version, newVersion)) return result;
                            String newStatus = lastVersionInfo.getStatus();
                            if (TextUtils.isEmpty(newStatus)) return result;
                            if (newStatus.equals("obsolete")) {
                                // 最新版本也是非法的，那么让用户继续使用当前版本。
                                return result;
                            } else if (newStatus.equals("available")) {
                                result.setStatus("obsolete");
                            } else if (newStatus.equals("deprecated")) {
                                result.setStatus("available");
                            } else {
                                return result;
                            }
                            result.setPath(lastVersionInfo.getPath());
                            result.setMsg(lastVersionInfo.getMsg());
                            result.setVersion(lastVersionInfo.getVersion());
                            result.setChannel(channel);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    deliverUpgrade(callback, result);
                }, new ErrorConsumer(callback));
    }
    /**
     * Compares dot-separated numeric parts from left to right and answers whether remote is
     * strictly newer; empty input or identical strings give false. A shorter current is padded
     * with "0" to remote's length, while parts of current beyond remote's length are never read.
     * Examples: "1.9" against "1.10" is true, since parts compare as numbers; "1.2" against
     * "1.2.1" is true; "1.2.3" against "1.2" and "1.2" against "1.2.0" are false.
     */
    public static boolean isNewerVersion(String current, String remote) {
        try {

            if (TextUtils.isEmpty(current) || TextUtils.isEmpty(remote)) {
                return false;
            }
            if (current.equals(remote)) {
                return false;
            }
            String[] currentArr = current.split("\\.");  //"."在java是特殊字符，要用两个反斜杠转义
            String[] remoteArr = remote.split("\\.");

            int len1 = currentArr.length;
            int len2 = remoteArr.length;

            String[] newRemoteArr;
            if (len1 < len2) {
                newRemoteArr = new String[len2];
                for (int i = 0; i < newRemoteArr.length; i++) {
                    if (i < len1) {
                        newRemoteArr[i] = currentArr[i];
                    } else {
                        newRemoteArr[i] = "0";
                    }
                }
                currentArr = newRemoteArr;
            }
            for (int i = 0; i < len2; i++) {
                int num1 = NumberUtils.parseInt(currentArr[i], -1);
                int num2 = NumberUtils.parseInt(remoteArr[i], -1);
                // A part that fails to parse yields the -1 default, and any negative part makes
                // the whole answer false.
                if (num1 < 0 || num2 < 0) {
                    return false;
                } else {
                    if (num2 < num1) return false;
                    if (num2 > num1) return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Throws th unchanged; the unchecked cast to T lets a checked exception pass without being
     * declared. The RuntimeException return type only lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
    /**
     * errorInfo is not used: any API failure leads to the same JSON-file check with the original
     * channel and version.
     */
    void requestUpgrade(String channel, String version, OwnerResultCallback callback, ErrorInfo errorInfo) throws Exception {

        checkJsonVersion(channel, version, callback);
    }

}
