package app.news.api;

import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty1.data.ArticleDetailBean;

import callback2.ResultCallback;
import callback2.TaskCallback;

import request.ImageRequestTag;

/**
 * The news and post requests of ModelActions under the name the screens use, with the names they
 * call for the same requests, and the hand-off of a wrapped error to a callback's onFailed.
 */
public class NewsPostApi extends ModelActions {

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

    private static callback.ResultCallback<AttentionResult> forward(final ResultCallback<AttentionResult> target) {
        return new callback.ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                target.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.onFailed(code, msg);
            }
        };
    }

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
