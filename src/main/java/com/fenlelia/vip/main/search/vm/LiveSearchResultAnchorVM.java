/*
 * Loads anchor search results for a keyword and publishes them through the refreshLiveData
 * inherited from LoadMoreVM. loadData, the entry point the base class calls, sends search type "2"
 * through LiveApi. followAnchor is a separate action whose outcome goes to followState, which
 * observers read through getFollowState.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import app.bridge.LiveApi;
import app.livedata.LiveDataResult;

import java.util.List;

public class LiveSearchResultAnchorVM extends LoadMoreVM<LiveSearchAnchor> {

    private LiveApi repository;

    private String keyword;

    /**
     * Follow outcomes: empty-string data on success, or a code plus message on failure.
     */
    private LiveDataWrap<String> followState;

    public LiveSearchResultAnchorVM(@NonNull Application application) {
        super(application);
        repository = new LiveApi();
        followState = new LiveDataWrap<>();
    }

    @Override
    protected void loadData() {
        loadAnchors();
    }

    public void followAnchor(long userId, String followUserId) {
        // An empty server message is replaced by the default "关注失败" text; only followUserId is
        // sent.
        repository.addFollow(followUserId, new TaskCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                String errMsg = TextUtils.isEmpty(msg) ? "关注失败" : msg;
                followState.setFailure(code, errMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                followState.setData("");
            }
        });
    }


    public LiveDataWrap<String> getFollowState() {
        return followState;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadAnchors() {
        // Search type "2" with no extra params. The request is registered with addDisposable so it
        // is tied to this view model.
        addDisposable(repository.search(keyword, "2", null, new TaskCallback<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response publishes nothing, so observers keep their previous state.
                if (liveSearch != null) {
                    List<LiveSearchAnchor> anchors = liveSearch.getAnchors();
                    LiveDataResult<List<LiveSearchAnchor>> result = new LiveDataResult<>();
                    result.setSuccess(anchors);
                    refreshLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<LiveSearchAnchor>> result = new LiveDataResult<>();
                // Failure publishes the code and message as an error result on the same LiveData.
                result.setError(code, msg);
                refreshLiveData.setValue(result);
            }
        }));
    }
}
