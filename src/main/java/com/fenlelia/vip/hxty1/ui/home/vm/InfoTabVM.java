/*
 * Loads the tab definitions on each loadTabs call and posts them through tabLiveData, either as
 * data or as the failure's code and message.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import app.news.api.NewsRepository;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.home.bean.TabEntity;

public class InfoTabVM extends BaseViewModel {
    private NewsRepository repository = new NewsRepository();

    /**
     * Observers read either the TabEntity or the error code and message, as set by the request
     * callback.
     */
    public LiveDataWrap<TabEntity> tabLiveData = new LiveDataWrap<>();

    public InfoTabVM(@NonNull Application application) {
        super(application);
    }

    public void loadTabs(){
        // Each call starts a new request, and nothing here stops a second call from overlapping
        // the first.
        repository.getTabEntities(new TaskCallback<TabEntity>(this) {
            @Override
            public void onSuccess(TabEntity data) {
                tabLiveData.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                tabLiveData.setFailure(errorCode,errMsg);
            }
        });
    }
}
