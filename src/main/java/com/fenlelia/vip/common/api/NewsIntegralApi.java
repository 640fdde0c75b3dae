/*
 * Sends two news requests: a form POST that reports a time value, and a GET that records a viewed
 * news item under a user-id header. Each request builds its URL from getBaseUrl and a fixed path,
 * delivers results on the Android main thread, and returns the subscription wrapped in an
 * ImageRequestTag. Failures go to small ErrorConsumer classes that call the static onShareFailed
 * or onLookFailed. These pass the error code and message to the caller's callback and rethrow any
 * checked exception unchecked.
 */
package com.fenlelia.vip.common.api;

import request.ImageRequestTag;

import net.welrolor.ApiResponse2;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringConstants;

import callback2.ResultCallback;

import rxhttp.RxHttp;

public class NewsIntegralApi extends RequestApi {
    private static final String APP_TIME_URL = StringConstants.API_PREFIX + "-support/app/time";
    public static final String INTEGRAL_LOOK_URL = StringConstants.API_PREFIX + "-news/integral/app/look";
    private static final String SHARE_ADD_URL = StringConstants.API_PREFIX + "-news/share/add";

    /**
     * The response is parsed as an ApiResponse2 and handed whole to callback.onSuccess.
     */
    public ImageRequestTag fetchAppTime(int time, final ResultCallback<ApiResponse2<String>> callback) {
        // time is appended to the URL query and also passed to add() under the same name.
        return ImageRequestTag.of(getApi(RxHttp.postForm(getBaseUrl () + APP_TIME_URL + "?time=" + time)).add ("time", time).asClass (ApiResponse2.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> notifySuccess(callback, response), new NewsFailureHandler (callback)));
    }

    /**
     * The x-user-header value is a JSON object holding only the uid from loadUserId, and newsId,
     * ciphertext and timestamp are added as request parameters unchanged.
     */
    public ImageRequestTag submitLookRecord(String newsId, String ciphertext, String timestamp, final ResultCallback<String> callback) {
        String userHeader;
        try {
            JSONObject object = new JSONObject();
            object.put ("uid", loadUserId());
            userHeader = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON fails, the request still goes out, with an empty header value.
            userHeader = "";
        }

        // The body reaches callback.onSuccess as a raw String, with no envelope parsing.
        return ImageRequestTag.of(getApi (RxHttp.get(getBaseUrl() + INTEGRAL_LOOK_URL)).addHeader("x-user-header", userHeader).add ("newsId", newsId).add("ciphertext", ciphertext).add ("timestamp", timestamp).asClass (String.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, new NewsFailureHandlerS (callback)));
    }

    public static void onShareFailed(ResultCallback resultCallback, ErrorInfo errorInfo) {
        try {
            notifyFailed (resultCallback, errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void onLookFailed(ResultCallback resultCallback, ErrorInfo error) {
        try {
            notifyFailedWithError (resultCallback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void notifyFailed(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed (errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void notifySuccess(ResultCallback resultCallback, ApiResponse2 result) throws Exception {
        resultCallback.onSuccess (result);
    }

    private static void notifyFailedWithError(ResultCallback resultCallback, ErrorInfo error) throws Exception {
        resultCallback.onFailed (error.getErrorCode(), error.getErrorMsg());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
