/*
 * Fetches the banner list for a fixed client and position through UserApi and publishes it on
 * banners, so observers see either a list or a failure code and message.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.UserApi;

public class ActiveCenterVM extends BaseViewModel {
    private UserApi api = new UserApi();

    public ActiveCenterVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<CommonBannerInfo>> banners = new LiveDataWrap<>();

    public void loadBanners() {
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP/H5");
        params.put("position", "16");
        // The request handle is registered with addDisposable, and the callback is built with this
        // view model as its argument.
        addDisposable(api.getBannerList(params, new TaskCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> bannerList) {
                // A null success payload is published as an empty list, so observers can iterate
                // without checking for null.
                if (bannerList != null) {
                    banners.setData(bannerList);
                } else {
                    banners.setData(new java.util.ArrayList<>());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                banners.setFailure(errorCode, errorMsg);
            }
        }));
    }
}
