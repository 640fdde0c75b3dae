/*
 * Paged message list whose source depends on a filter set by setFilter. LoadMoreVM supplies page
 * params and the page callback, and loadData chooses between the general message list and a
 * per-user list.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.user.data.MessageInfo;

import java.util.Map;

import io.reactivex.disposables.Disposable;

import app.callback.UserApi;

public class MyMessageVM extends LoadMoreVM<MessageInfo.MessageBean> {
    private int messageType;
    private String userId;
    private UserApi api;
    private boolean loadedOnce = false;

    public MyMessageVM(@NonNull Application application) {
        super(application);
        api = new UserApi();
    }


    @Override
    protected void loadData() {
        Disposable task = null;
        // A type below 2 uses getMessageList, with a flag that is true only for type 0; for
        // example, type 1 passes false. A type of 2 or more uses the per-user list with userId
        // added to the page params.
        if (messageType < 2) {
            task = api.getMessageList(getPageParams(), messageType == 0, getPageCallback());
        } else {
            Map<String, String> params = getPageParams();
            params.put("userId", userId);
            task = api.getUserMessageList(params, getPageCallback());
        }
        addDisposable(task);

    }

    /**
     * Set this before loading; until then type is 0 and userId is null. A later call takes effect
     * on the next page request.
     */
    public void setFilter(int type, String userId) {
        this.messageType = type;
        this.userId = userId;
    }


}
