/*
 * Paged list of followed users plus follow and unfollow actions. setFocusTarget stores the filter
 * keys, and the LoadMoreVM paging calls loadData, which merges those keys into each page request.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.user.data.AttentionItemData;

import java.util.HashMap;
import java.util.Map;

import app.callback.UserApi;

public class AttentionVM extends LoadMoreVM<AttentionItemData> {
    private UserApi api;
    /**
     * This map persists across pages and refreshes. Values set by setFocusTarget stay until the
     * next call overwrites them.
     */
    private Map<String, String> requestParams = new HashMap<>();

    public AttentionVM(@NonNull Application application) {
        super(application);
        api = new UserApi();
    }

    @Override
    protected void loadData() {
        Map<String, String> params = getPageParams();
        // The filter keys are added after the paging keys, so a filter key with the same name as a
        // paging key would replace it.
        params.putAll(requestParams);
        addDisposable(api.getAttentionList(params, getPageCallback()));
    }

    /**
     * 关注主播
     * @param userId 主播id
     * @param followed true 收藏，false 取消
     * @param callback 回调
     */
    public void setFollow(String userId, boolean followed, ResultCallback callback) {
        // A true flag adds the focus and a false flag cancels it; the callback receives the
        // outcome either way.
        if (followed) {
            addDisposable(api.addFocus(userId, callback));
        } else {
            addDisposable(api.cancelFocus(userId, callback));
        }
    }

    /**
     * Call this before the first load: loadData reads these keys on every request. The type is
     * stored as its decimal string, for example 2 becomes "2".
     */
    public void setFocusTarget(int type, String partnerId) {
        requestParams.put("focusUserId", partnerId);
        requestParams.put("type", String.valueOf(type));
    }
}
