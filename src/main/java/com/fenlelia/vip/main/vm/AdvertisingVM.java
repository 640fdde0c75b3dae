/*
 * Fetches the type "4" banner list through LiveApi and publishes either the list or a failure in
 * the public banners LiveDataWrap, which observers read directly.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

import app.bridge.LiveApi;

public class AdvertisingVM extends BaseViewModel {
    private LiveApi api = new LiveApi();
    public LiveDataWrap<List<CommonBannerInfo>> banners = new LiveDataWrap<>();

    public AdvertisingVM(@NonNull Application application) {
        super(application);
    }

    public void loadBanners() {
        addDisposable(api.getBanners("4", new TaskCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                // A null or empty list is routed to onFailed with code -1, so observers get an
                // error rather than an empty list; the empty message is then replaced with the
                // default network-failure text.
                if (null != list && list.size() > 0) {
                    banners.setData(list);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                banners.setFailure(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        }));
    }
}
