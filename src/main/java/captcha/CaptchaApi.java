/*
 * Sends captcha check requests and reports failures to OwnerResultCallback objects. checkCaptcha
 * puts getBaseUrl() in front of the v4 check path, posts the request as JSON, and gives the string
 * result to the callback on the main thread. notifyFailed calls onFailed and rethrows anything
 * that call throws, without wrapping it.
 */
package captcha;

import com.google.gson.Gson;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;

import callback2.OwnerResultCallback;

import config.BuildConfig;

import rxhttp.RxHttp;

import request.ImageRequestTag;

public class CaptchaApi extends RequestApi {
    private static final String VALIDATE_URL = BuildConfig.mmtApi1 + "-passport/app/v2/validate/gee";
    private static final String VALIDATE_CHECK_URL = BuildConfig.mmtApi1 + "-passport/app/v2/validate/gee/check";
    private static final String VALIDATE_CHECK_V4_URL = BuildConfig.mmtApi1 + "-passport/app/v4/validate/gee/check";
    /**
     * If the callback or errorInfo is null, the NullPointerException from doNotifyFailed comes out
     * of here unchanged.
     */
    public static void notifyFailed(OwnerResultCallback callback, ErrorInfo errorInfo) {
        try {
            doNotifyFailed(callback, errorInfo);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static void doNotifyFailed(OwnerResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public ImageRequestTag checkCaptcha(CaptchaValidateRequest request, OwnerResultCallback<String> resultCallback) {
        // The request is serialized by its SerializedName keys. RxLife.asOnMain delivers results
        // on the main thread and ends the subscription along with the owner's lifecycle.
        return ImageRequestTag.of(getApi(RxHttp.postJson(getBaseUrl() + VALIDATE_CHECK_V4_URL))
                .addAll(new Gson().toJson(request))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getOwner()))
                .subscribe(result -> resultCallback.onSuccess(result), new CallbackConsumer( resultCallback)));
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original object. The RuntimeException return
        // type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
