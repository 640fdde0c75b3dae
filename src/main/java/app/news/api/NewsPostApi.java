/*
 * Gives the screens request methods that take callback2.ResultCallback or TaskCallback and hand
 * the work to the request methods inherited from ModelActions. For result-callback requests,
 * forward wraps the screen's callback in a callback.ResultCallback that relays onSuccess and
 * onFailed unchanged, and the overload accepting that type runs the request. The six static
 * dispatch methods all go through fail, which hands an ErrorInfo's code and message to a
 * callback's onFailed.
 */
package app.news.api;

import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty1.data.ArticleDetailBean;
import com.fenlelia.vip.hxty1.ui.home.bean.SonCommentBeanList;

import net.welrolor.ApiResponse;

import callback2.ResultCallback;
import callback2.TaskCallback;

import request.ImageRequestTag;

/**
 * The news and post requests of ModelActions under the name the screens use, with the names they
 * call for the same requests, the same requests for the screens' callback type, and the hand-off of
 * a wrapped error to a callback's onFailed.
 */
public class NewsPostApi extends ModelActions {

    /**
     * This method and loadArticleDetail wrap the same loadArticle result in an ImageRequestTag, so
     * either name gives the same request.
     */
    public ImageRequestTag getNewsDetail(String id, TaskCallback<ArticleDetailBean> callback) {
        return ImageRequestTag.of(loadArticle(id, callback));
    }

    public ImageRequestTag loadArticleDetail(String id, TaskCallback<ArticleDetailBean> callback) {
        return ImageRequestTag.of(loadArticle(id, callback));
    }

    public ImageRequestTag focusUser(int userId, ResultCallback<AttentionResult> callback) {
        return attendPost(userId, forward(callback));
    }

    public ImageRequestTag unfocusUser(int userId, ResultCallback<AttentionResult> callback) {
        return cancelAttendPost(userId, forward(callback));
    }

    public ImageRequestTag favoriteNews(String newsId, ResultCallback<ApiResponse> callback) {
        // This is not recursion: forward returns a callback.ResultCallback, so the call resolves
        // to the inherited overload for that type.
        return favoriteNews(newsId, forward(callback));
    }

    public ImageRequestTag unfavoriteNews(String newsId, ResultCallback<ApiResponse> callback) {
        return unfavoriteNews(newsId, forward(callback));
    }

    public ImageRequestTag deletePost(String postId, ResultCallback<String> callback) {
        return deletePost(postId, forward(callback));
    }

    public ImageRequestTag likeComment(int commentId, ResultCallback<String> callback) {
        return likeComment(commentId, forward(callback));
    }

    public ImageRequestTag loadSonCommentBeans(String commentId, int pageNum, int pageSize, boolean orderByHeat,
                                               String targetId, ResultCallback<SonCommentBeanList> callback) {
        return loadSonCommentBeans(commentId, pageNum, pageSize, orderByHeat, targetId, forward(callback));
    }

    /**
     * Each call builds a fresh wrapper holding target. Results reach target only when the request
     * reports back to the wrapper.
     */
    private static <T> callback.ResultCallback<T> forward(final ResultCallback<T> target) {
        return new callback.ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                target.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.onFailed(code, msg);
            }
        };
    }

    /**
     * The code and message are read from info at call time and passed on as they are, with no
     * mapping of codes.
     */
    private static void fail(ResultCallback<?> target, ErrorInfo info) {
        target.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    public static void onDispatchResultFailed(ResultCallback<?> target, ErrorInfo info) {
        fail(target, info);
    }

    public static void onDispatchDataError(ResultCallback<?> target, ErrorInfo info) {
        fail(target, info);
    }

    public static void onDispatchDataFailed(ResultCallback<?> target, ErrorInfo info) {
        fail(target, info);
    }

    /**
     * Same as the three methods above: only the name differs, and the hand-off to fail is
     * identical.
     */
    public static void dispatchResultFailedG(ResultCallback<?> target, ErrorInfo info) {
        fail(target, info);
    }

    public static void dispatchResultFailedE(ResultCallback<?> target, ErrorInfo info) {
        fail(target, info);
    }

    public static void onAsyncError(ResultCallback<?> target, ErrorInfo info) {
        fail(target, info);
    }
}
