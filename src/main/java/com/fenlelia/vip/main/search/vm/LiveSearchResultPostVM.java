/*
 * Runs a keyword search for community posts and publishes the post list through the
 * refreshLiveData that LoadMoreVM supplies. loadData, the LoadMoreVM hook, goes to loadPosts. The
 * keyword is read when the request is sent, so setKeyword must come first.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;

import java.util.List;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class LiveSearchResultPostVM extends LoadMoreVM<CommunityPost> {
    private String keyword;
    private LiveApi searchRepo = new LiveApi();


    public LiveSearchResultPostVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        loadPosts();
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void loadPosts(){
        // Sends type "6" with no extra parameters; the list is published exactly as the response
        // returns it.
        addDisposable(searchRepo.search(keyword, "6", null, new TaskCallback<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch ls) {
                // If the response is null, nothing is posted, and observers get neither a success
                // nor an error.
                if(ls != null){
                    List<CommunityPost> list = ls.getPostList();
                    LiveDataResult<List<CommunityPost>> result = new LiveDataResult<>();
                    result.setSuccess(list);
                    refreshLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The error code and message reach observers through the same LiveData, wrapped as
                // an error result.
                LiveDataResult<List<CommunityPost>> result = new LiveDataResult<>();
                result.setError(code, msg);
                refreshLiveData.setValue(result);
            }
        }));
    }

}
