/*
 * Paged system message list built on LoadMoreVM. loadData picks the message endpoint from
 * messageType and passes the shared page params and page callback.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.user.data.MessageInfo;

import java.util.Map;

import io.reactivex.disposables.Disposable;

import app.callback.UserApi;

public class MySystemMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {
    private int messageType;
    private String userId;
    private UserApi api;
    private boolean loadedOnce = false;

    public MySystemMessageVM(@NonNull Application application) {
        super(application);
        api = new UserApi();
    }


    @Override
    protected void loadData() {
        Disposable task = null;
        // With messageType at its default of 0, this calls getMessageList with the flag true. A
        // value of 2 or more would instead add userId to the page params and call
        // getUserMessageList.
        if (messageType < 2) {
            task = api.getMessageList(getPageParams(), messageType == 0, getPageCallback());
        } else {
            Map<String, String> params = getPageParams();
            params.put("userId", userId);
            task = api.getUserMessageList(params, getPageCallback());
        }
        addDisposable(task);

    }
}
