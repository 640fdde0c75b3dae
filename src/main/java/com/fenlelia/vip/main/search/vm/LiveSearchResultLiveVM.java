/*
 * Loads live-room search results for a keyword into the refreshLiveData inherited from LoadMoreVM.
 * loadData, the entry point the base class calls, sends search type "3" through LiveApi with no
 * extra params. The keyword is whatever setKeyword last stored.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchLive;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import app.bridge.LiveApi;
import app.livedata.LiveDataResult;

import java.util.List;

public class LiveSearchResultLiveVM extends LoadMoreVM<LiveSearchLive> {

    private LiveApi repository;

    private String keyword;

    public LiveSearchResultLiveVM(@NonNull Application application) {
        super(application);
        repository = new LiveApi();
    }

    @Override
    protected void loadData() {
        loadLiveRooms();
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadLiveRooms() {
        // The request is registered with addDisposable so it is tied to this view model.
        addDisposable(repository.search(keyword, "3", null, new TaskCallback<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response publishes nothing; a non-null one publishes its live-room list
                // as a success.
                if (liveSearch != null) {
                    List<LiveSearchLive> liveRooms = liveSearch.getLiveRooms();
                    LiveDataResult<List<LiveSearchLive>> result = new LiveDataResult<>();
                    result.setSuccess(liveRooms);
                    refreshLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure publishes the code and message as an error result.
                LiveDataResult<List<LiveSearchLive>> result = new LiveDataResult<>();
                result.setError(code, msg);
                refreshLiveData.setValue(result);
            }
        }));
    }
}
