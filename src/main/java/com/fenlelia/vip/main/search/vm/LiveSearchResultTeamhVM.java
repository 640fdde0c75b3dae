/*
 * Runs a keyword search for teams and publishes the team list through the refreshLiveData that
 * LoadMoreVM supplies. loadData, the LoadMoreVM hook, goes to loadTeams. The keyword must be set
 * through setKeyword before loading, because it is read when the request is built.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.baselib.data.live.data.entity.Teams;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import java.util.List;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class LiveSearchResultTeamhVM extends LoadMoreVM<Teams> {
    private String keyword;
    private LiveApi searchRepo = new LiveApi();


    public LiveSearchResultTeamhVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        loadTeams();
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void loadTeams(){
        // Sends type "8" with null extra parameters and reads only the team list from the shared
        // LiveSearch response.
        addDisposable(searchRepo.search(keyword, "8", null, new TaskCallback<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch ls) {
                // A null response leaves the LiveData unchanged, so no success and no error are
                // published.
                if(ls != null){
                    List<Teams> list = ls.getTeamList();
                    LiveDataResult<List<Teams>> result = new LiveDataResult<>();
                    result.setSuccess(list);
                    refreshLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure is delivered on the same LiveData as results, as an error result
                // with its code and message.
                LiveDataResult<List<Teams>> result = new LiveDataResult<>();
                result.setError(code, msg);
                refreshLiveData.setValue(result);
            }
        }));
    }

}
