package app.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import callback2.TaskCallback;

/**
 * The information module's post service, found through the router path
 * "/INFORMATION/info_http_api_provider": queryList follows a post, sendRequest unfollows it.
 */
public interface InfoApiService extends IProvider {
    void queryList(int postId, TaskCallback callback);

    void sendRequest(int postId, TaskCallback callback);
}
