/*
 * Issues two GET requests, the menu list and the toast switch, each tagged with the channel code,
 * the app version and client type 1. Successful bodies reach the callback as raw strings. Errors
 * go through MenuListErrorConsumer or ToastErrorConsumer back into the static notify methods,
 * which call the callback's onFailed with the error code and message.
 */
package app.home;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;

import io.reactivex.disposables.Disposable;
import app.strings.StringConstants;
import callback2.HandlerResultCallback;
import callback2.ResultCallback;
import rxhttp.RxHttp;

public class MenuApi extends RequestApi {

    private static final String MENU_LIST_URL =
            StringConstants.API_PREFIX + "-support/v2/support/menu/list";

    private static final String TOAST_URL =
            StringConstants.API_PREFIX + "-support/version/get/isToast";

    public Disposable fetchMenuList(ResultCallback<String> callback) {
        // Returns the Disposable so the caller can cancel the request; no scheduler is set here.
        return getApi(RxHttp.get(MENU_LIST_URL))
                .add("channelCode", ResourceUtils.getChannelCode())
                .add("version", ResourceUtils.getAppVersion())
                .add("clientType", 1)
                .asResponse(String.class)
                .subscribe(callback::onSuccess,
                        new MenuListErrorConsumer(callback));
    }

    /**
     * MenuDialogManager reads this response and treats the body "1" as the switch being on.
     */
    public Disposable fetchToast(HandlerResultCallback<String> callback) {
        return getApi(RxHttp.get(TOAST_URL))
                .add("channelCode", ResourceUtils.getChannelCode())
                .add("version", ResourceUtils.getAppVersion())
                .add("clientType", 1)
                .asResponse(String.class)
                .subscribe(callback::onSuccess,
                        new ToastErrorConsumer(callback));
    }

    public static void notifyMenuFailed(ResultCallback callback, ErrorInfo info) {
        try {
            deliverMenuFailure(callback, info);
        } catch (Throwable thrown) {
            // A checked exception thrown from onFailed is rethrown unchecked through sneakyThrow
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void notifyToastFailed(HandlerResultCallback callback, ErrorInfo info) {
        try {
            deliverToastFailure(callback, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void deliverMenuFailure(ResultCallback callback, ErrorInfo info)
            throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void deliverToastFailure(HandlerResultCallback callback, ErrorInfo info)
            throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
