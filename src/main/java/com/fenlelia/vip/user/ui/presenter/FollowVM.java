/*
 * Holds the paging state for one fans or follows list: the caller sets userId and listType, calls
 * resetPage before a fresh load, and then calls loadFollows once per page. Each successful
 * response advances pageNum and updates hasMore before the page is posted on followsLiveData, so
 * the next call requests the following page. A failure leaves pageNum unchanged, so calling again
 * retries the same page. updateFollow only forwards to the follow or unfollow API with the
 * caller's callback.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.ResponseListBean;
import com.fenlelia.vip.user.data.Follow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.UserApi;
import app.livedata.LiveDataResult;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;

/**
 * The fans / follows list of a user, page by page, and the follow toggle of its rows.
 * Each loaded page is posted on followsLiveData; a failure is posted with code Integer.MIN_VALUE.
 */
public class FollowVM extends BaseViewModel {
    private static final int PAGE_SIZE = 15;

    public MutableLiveData<LiveDataResult<List<Follow>>> followsLiveData = new MutableLiveData<>();

    private final UserApi api = new UserApi();
    /**
     * Sent as the "userId" parameter; empty until setUserId is called.
     */
    private String userId = "";
    private int listType;
    /**
     * One-based page number sent on the next request.
     */
    private int pageNum = 1;
    private boolean hasMore;

    public FollowVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /** The next load starts again from the first page. */
    public void resetPage() {
        pageNum = 1;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Wait for a result before calling again, because a second call made while the first is in
     * flight sends the same pageNum.
     */
    public void loadFollows() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", String.valueOf(listType));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        addDisposable(api.getFollowList(params, new ResultCallback<ResponseListBean<Follow>>() {
            @Override
            public void onSuccess(ResponseListBean<Follow> page) {
                // A null page or null list is posted as an empty list, so observers never receive
                // null data on success.
                List<Follow> list = page == null || page.getList() == null ? new ArrayList<>() : page.getList();
                // Uses the server's page numbers: page 2 of 3 gives true and page 3 of 3 gives
                // false, and a null page also gives false.
                hasMore = page != null && page.getPageNum() < page.getTotalPage();
                // Advances even when the page was null or empty.
                pageNum++;
                LiveDataResult<List<Follow>> result = new LiveDataResult<>();
                result.setSuccess(list);
                // setValue must run on the main thread, so these callbacks have to arrive there.
                followsLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<Follow>> result = new LiveDataResult<>();
                // The server's code is dropped, and only the message is passed on.
                result.setError(Integer.MIN_VALUE, msg);
                followsLiveData.setValue(result);
            }
        }));
    }

    /** Follows (follow true) or unfollows a user. */
    public void updateFollow(String targetUserId, boolean follow, OwnerResultCallback<String> callback) {
        if (follow) {
            addDisposable(api.followWithOwner(targetUserId, callback));
        } else {
            addDisposable(api.unfollowWithOwner(targetUserId, callback));
        }
    }
}
