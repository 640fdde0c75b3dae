/*
 * Requests an author's space profile as a PersonalInfo and reports the outcome to an
 * OwnerResultCallback. Each loader builds a URL, parses the response, binds delivery through
 * RxLife to the callback's owner on the main thread, and returns the Disposable so the caller can
 * cancel. Success goes to onSuccess. Errors go to an ApiCallback handler that calls back into this
 * class's static notify methods, and those pass the code and message to onFailed.
 */
package app.author;

import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import callback2.OwnerResultCallback;

import rxhttp.RxHttp;

import app.strings.StringConstants;

public class AuthorSpaceApi extends ApiRepository {
    /**
     * The author id is appended right after the trailing slash, so id 42 ends the URL in space/42;
     * a null id is concatenated as the text null.
     */
    private static final String authorSpacePath = StringConstants.text111+"-news/app/post/author/space/";
    public static void notifyFailure(
            OwnerResultCallback callback, ApiError errorInfo) {
        dispatchFailure(callback, errorInfo);
    }

    public static void notifyFailureRetry(
            OwnerResultCallback callback, ApiError errorInfo) {
        dispatchFailureRetry(callback, errorInfo);
    }

    private static void dispatchFailureRetry(
            OwnerResultCallback callback, ApiError errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchFailure(
            OwnerResultCallback callback, ApiError errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 获取直播作者空间信息
     */
    public Disposable loadLiveAuthorInfo(String authorId, OwnerResultCallback<PersonalInfo> callback) {
        return getApi(RxHttp.get(getLiveBaseUrl() + "/post/author/space/" + authorId))
                .asResponse(PersonalInfo.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(info -> callback.onSuccess(info),
                        new SpaceRetryErrorHandler(callback));
    }

    /**
     * 获取作者空间信息
     */
    public Disposable loadAuthorInfo(String authorId, OwnerResultCallback<PersonalInfo> callback) {
        return getApi(RxHttp.get(authorSpacePath + authorId))
                .asResponse(PersonalInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(info -> callback.onSuccess(info), new SpaceErrorHandler(callback));
    }
}
