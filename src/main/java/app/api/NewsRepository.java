/*
 * Issues the news and micro-video HTTP requests through RxHttp and reports each outcome to a
 * caller-supplied callback. Every request method except downloadFile builds its URL from a
 * template, wraps it with getApi, parses the reply and subscribes with a success lambda plus one
 * of the per-request ErrorConsumer classes; those consumers call back into the static on*Failed
 * methods here, which unpack the ErrorInfo into onFailed(code, message). TaskCallback requests are
 * bound through RxLife to callback.getTask() and delivered on the main thread, while
 * ResultCallback requests use explicit io and main-thread schedulers and leave disposal to the
 * caller.
 */
package app.api;

import android.annotation.SuppressLint;

import callback2.OwnerModelCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.micro_video.bean.MicroVideoResponse;

import app.strings.StringConstants;

import net.welrolor.Progress;
import net.welrolor.ApiResponse2;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class NewsRepository extends RequestApi {
    /**
     * Paths are appended to StringConstants.servicePrefix; videoPageUrl and personalVideoUrl get
     * getBaseUrl() in front at the call site, while the %s templates are formatted and passed to
     * getApi as they are.
     */
    public static final String videoPageUrl = StringConstants.servicePrefix + "-news/app/v2/micro/videor/page";
    /**
     * The %s slot takes the news code; e.g. code "n1" gives prefix + "-news/app/news/like/n1".
     */
    public static final String likeUrl = StringConstants.servicePrefix + "-news/app/news/like/%s";
    public static final String unlikeUrl = StringConstants.servicePrefix + "-news/app/news/unlike/%s";
    public static final String deleteUrl = StringConstants.servicePrefix + "-news/app/news/delete/%s";
    public static final String favoritesUrl = StringConstants.servicePrefix + "-news/app/news/favorites/%s";
    public static final String removeConcernsUrl = StringConstants.servicePrefix + "-news/app/news/favorites/removeConcerns/%s";
    /**
     * The two attention templates are private, and the cancel one puts the user code before a
     * trailing /cancel segment: user "u7" gives ".../attention/u7/cancel".
     */
    private static final String attentionUrl = StringConstants.servicePrefix + "-news/app/post/attention/%s";
    private static final String cancelAttentionUrl = StringConstants.servicePrefix + "-news/app/post/attention/%s/cancel";
    public static final String personalVideoUrl = StringConstants.servicePrefix + "-news/app/query/video/personal";
    public static final String viewsUrl = StringConstants.servicePrefix + "-news/app/micro/views/%s";

    // ==================== 点赞 / 取消点赞 ====================

    /**
     * 点赞
     */
    @SuppressLint("CheckResult")
    public void likeNews(String news_code, TaskCallback<ApiResponse2> callback) {
        // The result is bound to callback.getTask() through RxLife.asOnMain and delivered on the
        // main thread; the method returns nothing, so that binding is the only handle on the
        // request.
        getApi(RxHttp.postForm(String.format(likeUrl, news_code)))
                .asClass(ApiResponse2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(
                        result -> dispatchLikeSuccess(callback, result),
                        new LikeErrorHandler(callback)
                );
    }

    /**
     * 取消点赞
     */
    public Disposable unlikeNews(String news_code, ResultCallback<ApiResponse2> callBack) {
        // String.format would write a null code as "null"; with this the path ends in "unlike/"
        // instead.
        if (news_code == null) news_code = "";
        // No RxLife binding here: work runs on the io scheduler, results arrive on the main
        // thread, and the caller must dispose the returned Disposable to stop delivery.
        return getApi(RxHttp.postForm(String.format(unlikeUrl, news_code)))
                .asClass(ApiResponse2.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        result -> dispatchUnlikeSuccess(callBack, result),
                        new UnlikeErrorHandler(callBack)
                );
    }

    // ==================== 关注 / 取消关注 ====================

    /**
     * 关注
     */
    public Disposable followUser(String userCode, TaskCallback<ApiResponse2> callback) {
        // The response goes to callback.onSuccess unchanged; the returned Disposable lets the
        // caller cancel before the task's lifecycle does.
        return getApi(RxHttp.postForm(String.format(attentionUrl, userCode)))
                .asClass(ApiResponse2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        new FollowErrorHandler(callback)
                );
    }

    /**
     * 取消关注
     */
    public Disposable cancelFollow(String userCode, TaskCallback<ApiResponse2> callback) {
        // Same flow as followUser against the /cancel template, failing through
        // CancelFollowErrorHandler.
        return getApi(RxHttp.postForm(String.format(cancelAttentionUrl, userCode)))
                .asClass(ApiResponse2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        new CancelFollowErrorHandler(callback)
                );
    }

    // ==================== 删除 ====================

    /**
     * 删除
     */
    public void deleteNews(String news_code, TaskCallback<ApiResponse2> callBack) {
        // Success goes through dispatchDeleteSuccess, which passes the ApiResponse2 to
        // callback.onSuccess unchanged.
        getApi(RxHttp.postForm(String.format(deleteUrl, news_code)))
                .asClass(ApiResponse2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callBack.getTask()))
                .subscribe(
                        result -> dispatchDeleteSuccess(callBack, result),
                        new DeleteErrorHandler(callBack)
                );
    }

    // ==================== 收藏 ====================

    /**
     * 收藏
     */
    public void addFavorite(String news_code, TaskCallback<ApiResponse2> callback) {
        // Favorites only adds here; removal goes through removeConcerns, whose path sits under the
        // same favorites prefix.
        getApi(RxHttp.postForm(String.format(favoritesUrl, news_code)))
                .asClass(ApiResponse2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        new FavoritesErrorHandler(callback)
                );
    }

    // ==================== 观看量（带生命周期绑定） ====================

    public Disposable recordViews(String news_code, TaskCallback<ApiResponse2> callback) {
        // The only news-code request sent as GET rather than a form POST.
        return getApi(RxHttp.get(String.format(viewsUrl, news_code)))
                .asClass(ApiResponse2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        new ViewsErrorHandler(callback)
                );
    }

    // ==================== 文件下载 ====================

    /**
     * 下载文件到指定路径
     */
    public void downloadFile(String url, String path, OwnerModelCallback<String> callback) {
        // The URL is used as given, without getApi or the base URL. Progress is switched to the
        // main thread, each update goes to callback.handle, and only the completed Progress passes
        // the filter and is mapped to its String result for onSuccess. RxLife.as on
        // callback.getOwner() adds no thread switch, which is why observeOn comes first.
        RxHttp.get(url)
                .asDownloadProgress(path)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(progress -> dispatchDownloadProgress(callback, progress))
                .filter(Progress::isCompleted)
                .map(Progress::getResult)
                .as(com.rxjava.rxlife.RxLife.as(callback.getOwner()))
                .subscribe(
                        value -> dispatchDownloadSuccess(callback, value),
                        error -> dispatchDownloadFailure(callback, error)
                );
    }

    // ==================== 微视频分页列表 ====================

    /**
     * 微视频-分页获取
     */
    public Disposable fetchVideoPage(Map<String, String> params, JSONArray notIds, TaskCallback<MicroVideoResponse> callback) {
        // A null map becomes empty so addAll has a map to add; notIds is added under the "notIds"
        // key of the JSON body.
        if (params == null) params = new HashMap<>();
        // This request and fetchPersonalVideos build the full URL with getBaseUrl(), and the reply
        // is parsed with asResponse into MicroVideoResponse rather than asClass.
        return getApi(RxHttp.postJson(getBaseUrl() + videoPageUrl))
                .addAll(params)
                .add("notIds", notIds)
                .asResponse(MicroVideoResponse.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(
                        response -> dispatchVideoPageSuccess(callback, response),
                        new VideoPageErrorHandler(callback)
                );
    }

    // ==================== 个人主页视频 ====================

    /**
     * 个人主页视频列表
     */
    public Disposable fetchPersonalVideos(Map<String, String> params, ResultCallback<MicroVideoResponse> callBack) {
        // Same null-to-empty-map guard as fetchVideoPage.
        if (params == null) params = new HashMap<>();
        // Params go on the GET request; the caller owns the returned Disposable, and success calls
        // callBack.onSuccess directly without a dispatcher.
        return getApi(RxHttp.get(getBaseUrl() + personalVideoUrl))
                .addAll(params)
                .asResponse(MicroVideoResponse.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        callBack::onSuccess,
                        new PersonalVideoErrorHandler(callBack)
                );
    }

    // ==================== 移除收藏 ====================

    /**
     * 移除收藏
     */
    public Disposable removeConcerns(String news_code, ResultCallback<ApiResponse2> callBack) {
        // A null code becomes empty, so the path ends in "removeConcerns/" rather than
        // "removeConcerns/null".
        if (news_code == null) news_code = "";
        return getApi(RxHttp.postForm(String.format(removeConcernsUrl, news_code)))
                .asClass(ApiResponse2.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        result -> dispatchRemoveConcernsSuccess(callBack, result),
                        new RemoveConcernsErrorHandler(callBack)
                );
    }

    // ==================== 分发方法 ====================

    private static void dispatchViewsFailure(TaskCallback callback, ErrorInfo errorInfo) throws Exception {
        // Every failure dispatcher below reads only getErrorCode and getErrorMsg; they declare
        // throws Exception, so callers outside a lambda go through the on*Failed wrappers.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchDownloadProgress(OwnerModelCallback callback, Progress result) throws Exception {
        // Called for every Progress emission before the completion filter, the completed one
        // included.
        callback.handle(result);
    }

    private static void dispatchDownloadSuccess(OwnerModelCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void dispatchDownloadFailure(OwnerModelCallback callback, Throwable throwable) throws Exception {
        // The throwable is dropped: every download error reports code -1 and the same fixed
        // message.
        callback.onFailed(-1, "下载失败");
    }

    private static void dispatchVideoPageSuccess(TaskCallback callback, MicroVideoResponse result) throws Exception {
        callback.onSuccess(result);
    }

    private static void dispatchVideoPageFailure(TaskCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchPersonalVideoFailure(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchAttentionFailure(TaskCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchDeleteSuccess(TaskCallback callback, ApiResponse2 result) throws Exception {
        callback.onSuccess(result);
    }

    private static void dispatchDeleteFailure(TaskCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchFavoritesFailure(TaskCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * The like, delete and unlike success dispatchers only pass the result on; followUser,
     * addFavorite and recordViews call callback.onSuccess inline.
     */
    private static void dispatchLikeSuccess(TaskCallback callback, ApiResponse2 result) throws Exception {
        callback.onSuccess(result);
    }

    private static void dispatchLikeFailure(TaskCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchCancelAttentionFailure(TaskCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchRemoveConcernsFailure(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void dispatchRemoveConcernsSuccess(ResultCallback callback, ApiResponse2 result) throws Exception {
        callback.onSuccess(result);
    }

    private static void dispatchUnlikeSuccess(ResultCallback callback, ApiResponse2 result) throws Exception {
        callback.onSuccess(result);
    }

    private static void dispatchUnlikeFailure(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }



    /**
     * Public entry points for the ErrorConsumer classes, whose onWrappedError declares no checked
     * exceptions; each calls the matching dispatcher and rethrows anything it throws.
     */
    public static void onVideoPageFailed(TaskCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchVideoPageFailure(callback, errorInfo);
        } catch (Exception e) {
            // sneakyThrow never returns; the throw only satisfies the compiler, and the original
            // exception leaves unwrapped.
            throw sneakyThrow(e);
        }
    }


    public static void onPersonalVideoFailed(ResultCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchPersonalVideoFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void onAttentionFailed(TaskCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchAttentionFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }


    public static void onLikeFailed(TaskCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchLikeFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void onFavoritesFailed(TaskCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchFavoritesFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void onDeleteFailed(TaskCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchDeleteFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void onCancelFollowFailed(TaskCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchCancelAttentionFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void onRemoveConcernsFailed(ResultCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchRemoveConcernsFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void onUnlikeFailed(ResultCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchUnlikeFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void onViewsFailed(TaskCallback callback, ErrorInfo errorInfo) {
        try {
            dispatchViewsFailure(callback, errorInfo);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the caught Throwable itself is thrown; at call
        // sites T is inferred as RuntimeException, which is why no throws clause is needed there.
        throw (T) thrown;
    }
}
