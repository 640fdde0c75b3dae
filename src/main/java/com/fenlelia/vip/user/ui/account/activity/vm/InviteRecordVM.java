/*
 * Loads pages of invite records through UserApi.getInviteRecords with a page size of 50 and posts
 * each result or error as a new LiveDataResult on visitorRecords. An empty failure message falls
 * back to the localized load-records-failed string.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.user.data.VisitorRecord;

import app.res3.StringIds;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

public class InviteRecordVM extends BaseViewModel {
    private UserApi api = new UserApi();
    /**
     * This field is protected, so subclasses can change how many records each page requests.
     */
    protected int pageSize = 50;
    public MutableLiveData<LiveDataResult<VisitorRecord>> visitorRecords = new MutableLiveData<>();

    public InviteRecordVM(@NonNull Application application) {
        super(application);
    }

    /*!
     * 查看访客记录
     */
    public void loadVisitorRecords(int page, boolean isRefresh) {
        // page is sent as given together with pageSize. Each response replaces the previous value
        // of visitorRecords, so merging pages is up to the observer.
        addDisposable(api.getInviteRecords(pageSize, page, new ResultCallback<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord result) {
                if (visitorRecords == null) return;
                LiveDataResult<VisitorRecord> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                visitorRecords.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (visitorRecords == null) return;
                LiveDataResult<VisitorRecord> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.loadRecordsFailed) : msg);
                visitorRecords.setValue(liveDataResult);
            }
        }));
    }
}
