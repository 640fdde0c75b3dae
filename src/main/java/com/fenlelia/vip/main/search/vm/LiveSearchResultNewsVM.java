/*
 * Runs a keyword search for news and publishes the result list through the refreshLiveData that
 * LoadMoreVM supplies. loadData, the LoadMoreVM hook, goes to loadNews, so setKeyword must be
 * called before the first load. This is the only search view model in this package that passes a
 * NewsFeedProcessor as the third search argument.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.InfoNews;

import java.util.List;

import app.livedata.LiveDataResult;

import app.api3.NewsFeedProcessor;

import app.bridge.LiveApi;

public class LiveSearchResultNewsVM extends LoadMoreVM<InfoNews> {
    private String keyword;
    private LiveApi searchRepo = new LiveApi();
    /**
     * One instance is created with the view model and passed to every search it sends.
     */
    private NewsFeedProcessor extraParams = new NewsFeedProcessor();


    public LiveSearchResultNewsVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        loadNews();
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void loadNews(){
        // Sends type "5" with the extra parameters, unlike the match, post and team searches,
        // which pass null.
        addDisposable(searchRepo.search(keyword, "5", extraParams, new TaskCallback<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch ls) {
                // A null response publishes nothing, so a waiting observer receives no result for
                // this load.
                if(ls != null){
                    List<InfoNews> list = ls.getNewsList();
                    LiveDataResult<List<InfoNews>> result = new LiveDataResult<>();
                    result.setSuccess(list);
                    refreshLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure goes to the same LiveData as success results, tagged with its code
                // and message.
                LiveDataResult<List<InfoNews>> result = new LiveDataResult<>();
                result.setError(code, msg);
                refreshLiveData.setValue(result);
            }
        }));
    }

}
