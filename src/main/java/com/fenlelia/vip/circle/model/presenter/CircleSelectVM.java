/*
 * View model that loads hot circles from CircleRepository and publishes the outcome through
 * hotCircles. Each loadHotCircles call starts a new fetch. On success the list is stored as data;
 * on failure the error code and message are stored, so observers of hotCircles see either outcome.
 */
package com.fenlelia.vip.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

import app.circle.api.CircleRepository;

public class CircleSelectVM extends BaseViewModel {

    private CircleRepository repository = new CircleRepository();
    public LiveDataWrap<List<CircleHotItemBean>> hotCircles = new LiveDataWrap<>();

    public CircleSelectVM(@NonNull Application application){
        super(application);
    }



    public void loadHotCircles() {
        repository.fetchHotCircles(new TaskCallback<List<CircleHotItemBean>>(this) {
            @Override
            public void onSuccess(List<CircleHotItemBean> object) {
                hotCircles.setData(object);
            }

            @Override
            public void onFailed(int code, String message) {
                hotCircles.setFailure(code, message);
            }
        });
    }

}
