/*
 * Searches followed users by a key and follows or unfollows a user by id. Search results go to
 * focusListLiveData, while follow changes report straight to the caller's callback and touch no
 * LiveData here.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty2.model.entity.FocusListBean;

import java.util.List;

import app.livedata.LiveDataResult;

import app.news.api.NewsPostApi;

public class MaterialSpecialSearchResultVM extends BaseViewModel {
    private NewsPostApi focusApi = new NewsPostApi();
    private ProphecyApi materialApi = new ProphecyApi();
    public MutableLiveData<LiveDataResult<List<FocusListBean.FocusBean>>> focusListLiveData =
            new MutableLiveData<>();

    public MaterialSpecialSearchResultVM(@NonNull Application application) {
        super(application);
    }

    /**
     * isFocus picks the call: true follows the id and false unfollows it. Both hand the caller's
     * raw ResultCallback to the API.
     */
    public void changeFocus(int focusId, boolean isFocus, ResultCallback callback) {
        if (isFocus) {
            addDisposable(focusApi.focusUser(focusId, callback));
        } else {
            addDisposable(focusApi.unfocusUser(focusId, callback));
        }
    }

    public void searchFocus(String key) {
        addDisposable(materialApi.searchFocus(key, new ResultCallback<List<FocusListBean.FocusBean>>() {
            @Override
            public void onSuccess(List<FocusListBean.FocusBean> list) {
                // A null list is routed through onFailed with a fixed message, so observers get an
                // error instead of an empty success.
                if (list != null) {
                    LiveDataResult<List<FocusListBean.FocusBean>> result = new LiveDataResult<>();
                    result.setSuccess(list);
                    focusListLiveData.setValue(result);
                } else {
                    onFailed(-1, "网络出了小差，连接失败~");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<FocusListBean.FocusBean>> result = new LiveDataResult<>();
                // The code is always posted as -1, whatever was passed in, and an empty message is
                // swapped for the fixed text.
                result.setError(-1, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                focusListLiveData.setValue(result);
            }
        }));
    }
}
