/*
 * Holds a public activities MutableLiveData of LiveActivities list results for a view to observe.
 * This class defines no method that fills it.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bridge.LiveApi;
import app.livedata.LiveDataResult;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivities;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.util.List;

public class LiveActivitiesVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public MutableLiveData<LiveDataResult<List<LiveActivities>>> activities = new MutableLiveData<>();

    public LiveActivitiesVM(@NonNull Application application) {
        super(application);
    }

}
