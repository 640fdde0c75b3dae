/*
 * Sends a barrage price request over RxHttp and routes its outcome to a ResultCallback. A Boolean
 * response goes to onSuccess. Errors pass through ApiCallbackConsumer back into dispatchResult,
 * which calls onFailed with the error code and message.
 */
package app.api3;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;

import callback2.ResultCallback;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

import app.link.MatchApi;

public class BarrageApi extends RequestApi {
    public static void dispatchResult(ResultCallback resultCallback, ErrorInfo errorInfo) {
        try {
            notifyFailure(resultCallback, errorInfo);
        } catch (Throwable th) {
            // Any throwable from onFailed is rethrown unchanged and undeclared; the throw
            // statement is never reached because sneakyThrow throws itself.
            throw sneakyThrow(th);
        }
    }

    private static void notifySuccess(ResultCallback callback, Boolean resultBool) throws Exception {
        callback.onSuccess(resultBool);
    }

    private static void notifyFailure(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public Disposable requestBarragePrice(int dmType, int price, ResultCallback<Boolean> resultCallback) {
        // The price is multiplied by 100 before sending, so 5 goes out as 500.
        return getApi(RxHttp.get(getBaseUrl() + MatchApi.RED_PACKET_BUY_URL)).add("dmType", dmType)
                .add("price", price * 100).asResponse(Boolean.class).subscribe(result -> notifySuccess(resultCallback, result), new ApiCallbackConsumer(resultCallback));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
