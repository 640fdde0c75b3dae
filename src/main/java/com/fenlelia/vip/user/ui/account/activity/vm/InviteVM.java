/*
 * Supplies invite data to the ItemTemplateVM base through requestData. It also derives a
 * total-earnings string from the same getInviteInfo call and posts it on earnings.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.common.base.template.ItemTemplateVM;
import com.fenlelia.vip.user.data.InviteBean;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

import request.ImageRequestTag;

public class InviteVM extends ItemTemplateVM<InviteBean> {
    private UserApi api = new UserApi();
    public MutableLiveData<LiveDataResult<String>> earnings = new MutableLiveData<>();

    public InviteVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取总收益
     */
    public void loadEarnings() {
        addDisposable(api.getInviteInfo(new ResultCallback<InviteBean>() {

            @Override
            public void onSuccess(InviteBean result) {
                // 安全的空指针检查
                if (result != null) {
                    // A null result posts nothing. Any exception while building the value is
                    // printed and swallowed, so earnings keeps its previous value.
                    try {
                        LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                        // getAlreadyMoney() is divided by 100 before being turned into a string.
                        // If it returns an integer type, the division truncates, so 1999 becomes
                        // "19"; a floating type would give "19.99".
                        liveDataResult.setSuccess("" + result.getAlreadyMoney() / 100);
                        earnings.setValue(liveDataResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

    /**
     * 我的邀请
     */
    @Override
    public ImageRequestTag requestData(ResultCallback<InviteBean> callback) {
        return api.getInviteInfo(callback);
    }


}
