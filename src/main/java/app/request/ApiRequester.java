/*
 * Sends a like request for a news item through NewsRepository and reduces the outcome to
 * LoadCallback success or failure.
 */
package app.request;

import android.app.Activity;

import app.click.LoadCallback;

import app.news.api.NewsRepository;

import callback2.HandlerResultCallback;

import net.welrolor.ApiResponse2;

public class ApiRequester {
    private Activity activity;
    private NewsRepository client =new NewsRepository();

    public ApiRequester(Activity activity) {
        this.activity = activity;
    }

    public void requestData(String id,LoadCallback callback) {
        client.likeNews(id,new HandlerResultCallback<ApiResponse2>() {
            @Override
            public void onError(int errorCode, String msg) {
                callback.onFailure();
            }

            @Override
            public void onData(ApiResponse2 apiResponse) {
                // Only code 200 counts as success; any other code, like an onError, ends in
                // onFailure, with the code and message dropped.
                if (apiResponse.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
