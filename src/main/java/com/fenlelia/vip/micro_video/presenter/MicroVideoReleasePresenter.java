/*
 * Lists one author's videos and submits a follow-up action on a video, with both chosen by the
 * type field. loadData adds authorId and type to the inherited paging params. submit sends modelId
 * to one of two NewsRepository calls, depending on type, and turns the response into a localized
 * success or failure text. Both kinds of request are registered with addDisposable.
 */
package com.fenlelia.vip.micro_video.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.micro_video.bean.MicroVideo;

import app.api.NewsRepository;

import net.welrolor.ApiResponse2;

import java.util.Map;

import app.resources.StringRes2;

public class MicroVideoReleasePresenter extends LoadMoreVM<MicroVideo> {
    private NewsRepository videoApi = new NewsRepository();
    /**
     * Defaults to 1. It is sent as the "type" parameter and also picks the submit action: 2 or 3.
     */
    private int type;
    /**
     * Starts empty and is sent as it is when setAuthorId was never called.
     */
    private String authorId;

    public MicroVideoReleasePresenter(@NonNull Application application) {
        super(application);
        authorId = "";
        type = 1;
    }

    /**
     * Sends modelId to removeConcerns. On a transport failure the server's message is dropped and
     * the generic failure text is reported with code -1.
     */
    private void submitType3(String modelId, ResultCallback<String> callback) {
        addDisposable(videoApi.removeConcerns(modelId, new ResultCallback<ApiResponse2>() {

            @Override
            public void onSuccess(ApiResponse2 result) {
                // Only code 200 reports success; a null result or another code reports the
                // generic failure text.
                if (result != null && 200 == result.getCode()) {
                    callback.onSuccess(ResourceUtils.getString(StringRes2.operation_success));
                } else {
                    callback.onFailed(-1, ResourceUtils.getString(StringRes2.operation_failed));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(-1, ResourceUtils.getString(StringRes2.operation_failed));
            }
        }));
    }

    /**
     * Sends modelId to unlikeNews. Unlike submitType3, a transport failure passes on the server's
     * message when it is non-empty and falls back to the generic failure text otherwise. The error
     * code is always replaced by -1.
     */
    private void submitType2(String modelId, ResultCallback<String> callback) {
        addDisposable(videoApi.unlikeNews(modelId, new ResultCallback<ApiResponse2>() {

            @Override
            public void onSuccess(ApiResponse2 result) {
                if (result != null && 200 == result.getCode()) {
                    callback.onSuccess(ResourceUtils.getString(StringRes2.operation_success));
                } else {
                    callback.onFailed(-1, ResourceUtils.getString(StringRes2.operation_failed));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(-1, TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes2.operation_failed) : errorMsg);
            }
        }));
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("authorId", authorId);
        // Sent as its decimal string, so type 2 becomes "2".
        params.put("type", type + "");
        addDisposable(videoApi.fetchPersonalVideos(params, createCallback()));
    }

    public void submit(String modelId, OwnerResultCallback<String> callback) {
        // Any type other than 2 or 3, including the default 1, does nothing, and the callback is
        // never called.
        if (type == 2) {
            submitType2(modelId, callback);
        } else if (type == 3) {
            submitType3(modelId, callback);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
