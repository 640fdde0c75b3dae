/*
 * Loads the live room detail, with the stored user's id when there is one, and posts the data or
 * an error to liveDetail. A loading flag makes calls that come in while a request is pending
 * return without doing anything.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserManager;

import app.bridge.LiveApi;

public class MobileLiveVM extends BaseViewModel {

    private LiveApi liveApi = new LiveApi();
    public LiveDataWrap<LiveDetailEntityV4> liveDetail = new LiveDataWrap<>();
    private boolean loading;

    public MobileLiveVM(@NonNull Application application) {
        super(application);
    }

    public void loadLiveDetail(String roomId) {
        // The flag is cleared on both success and failure, so a later call can start a new request
        // once the reply arrives.
        if (loading) return;
        loading = true;

        UserInfo userInfo = UserManager.getUserInfo();
        // With no stored user the request is sent with a null user id.
        Long userId = userInfo != null ? userInfo.getUid() : null;

        liveApi.loadUserResources();

        // The returned disposable is passed to addDisposable from the base class.
        addDisposable(liveApi.getLiveDetail(roomId, userId, "", new TaskCallback<LiveDetailEntityV4>(this) {

            @Override
            public void onSuccess(LiveDetailEntityV4 obj) {
                loading = false;
                if (obj != null) {
                    liveDetail.setData(obj);
                } else {
                    // A null body counts as a failure with code -1, and the default network error
                    // text is used because the message is empty.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                loading = false;
                liveDetail.setFailure(errCode, TextUtils.isEmpty(errMsg) ? "网络异常，请稍后再试" : errMsg);
            }
        }));
    }
}
