/*
 * Exposes post requests as an ARouter-routed service: queryList forwards to attendPost and
 * sendRequest to cancelAttendPost on one NewsPostApi, each adapting the caller's TaskCallback.
 * init only stores the context.
 */
package app.video;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.provider.InfoApiService;

import app.news.api.NewsPostApi;

import callback2.TaskCallback;

/**
 * 被ARouter路由的服务需要实现IProvider接口
 */
@Route(path = "/INFORMATION/info_http_api_provider")
public class InfoHttpApiProvider implements InfoApiService {

    /**
     * One NewsPostApi per provider instance, shared by both request methods.
     */
    private NewsPostApi api = new NewsPostApi();
    private Context context;
    @Override
    public void queryList(int postId, TaskCallback callback) {
        api.attendPost(postId , toResultCallback(callback));
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void sendRequest(int postId, TaskCallback callback) {
        api.cancelAttendPost(postId , toResultCallback(callback));
    }

    // The post requests report through callback.ResultCallback; the task gets the same calls.
    private static <T> callback.ResultCallback<T> toResultCallback(TaskCallback<T> task) {
        // Each call builds a fresh adapter; success results and failure code and message pass
        // through unchanged.
        return new callback.ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                task.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                task.onFailed(code, msg);
            }
        };
    }
}
