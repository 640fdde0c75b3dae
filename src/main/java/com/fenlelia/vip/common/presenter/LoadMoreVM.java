/*
 * Pages a list for a view model and publishes each page as a LiveDataResult. refresh resets paging
 * and calls the subclass's loadData, and loadMore calls loadData only while hasMore is true. The
 * subclass builds its request parameters from pageNum and pageSize through buildParams or one of
 * its aliases, and passes a callback from createCallback to its request. The shared refreshing
 * flag picks where a response goes: refreshLiveData while a refresh is pending, loadMoreLiveData
 * otherwise. Every response clears that flag, and only a non-empty successful page advances
 * pageNum.
 */
package com.fenlelia.vip.common.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common2.GreenLiveManager;
import app.livedata.LiveDataResult;
import callback2.TaskCallback;

import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import constants.AppConstants;

public abstract class LoadMoreVM<M> extends BaseViewModel {
    /**
     * Receives first-page results and failures; the listData, listLiveData and listResult fields
     * point at this same object.
     */
    public MutableLiveData<LiveDataResult<List<M>>> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<M>>> loadMoreLiveData = new MutableLiveData<>();
    // Callers read the same two results under these names too.
    public final MutableLiveData<LiveDataResult<List<M>>> listData = refreshLiveData, listLiveData = refreshLiveData, listResult = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<M>>> moreData = loadMoreLiveData, moreLiveData = loadMoreLiveData, moreResult = loadMoreLiveData;
    /**
     * Set by resetState and cleared by each response in createCallback.
     */
    protected boolean refreshing;
    protected boolean hasMore;
    protected int totalCount;
    /**
     * Next page to request, counted from 1; the callback increments it after each non-empty page.
     */
    protected int pageNum = 1;
    protected int pageSize = 15;

    public LoadMoreVM(@NonNull Application application) {
        super(application);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    protected abstract void loadData();

    /**
     * With no more pages no request is made; loadMoreLiveData receives an error with code
     * Integer.MAX_VALUE and NO_MORE_DATA instead.
     */
    public void loadMore() {
        if (hasMore) {
            loadData();
        } else {
            LiveDataResult<List<M>> liveDataResult = new LiveDataResult<>();
            liveDataResult.setError(Integer.MAX_VALUE, AppConstants.NO_MORE_DATA);
            loadMoreLiveData.setValue(liveDataResult);
        }
    }

    public void refresh() {
        // resetState must run first so the request asks for page 1 and its response is routed to
        // refreshLiveData.
        resetState();
        loadData();
    }

    protected void resetState() {
        pageNum = 1;
        // hasMore stays false until a successful non-empty page sets it, so loadMore during a
        // refresh reports no more data.
        hasMore = false;
        refreshing = true;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Values are sent as strings; on page 3 with the default size this gives pageNum "3" and
     * pageSize "15".
     */
    protected Map<String, String> buildParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    protected Map<String, String> getPageParams() {
        return buildParams();
    }

    protected Map<String, String> getPage() {
        return buildParams();
    }

    /**
     * getListCallback, getPageCallback and getLoadCallback each return a new callback from
     * createCallback.
     */
    protected <T extends ResponseListBean<M>> TaskCallback<T> getListCallback() {
        return createCallback();
    }

    protected <T extends ResponseListBean<M>> TaskCallback<T> getPageCallback() {
        return createCallback();
    }

    protected <T extends ResponseListBean<M>> TaskCallback<T> getLoadCallback() {
        return createCallback();
    }

    protected <T extends ResponseListBean<M>> TaskCallback<T> createCallback() {
        return new TaskCallback<T>(this) {
            @Override
            public void onSuccess(T result) {
                LiveDataResult<List<M>> value = new LiveDataResult<>();
                value.setTag(getData());
                // A null result, a null list or an empty list is posted as success with an empty
                // list and the NO_DATA message, and leaves pageNum, hasMore and totalCount
                // unchanged.
                if (result != null && result.list != null && !result.list.isEmpty()) {
                    // hasMore is computed before pageNum is incremented: with pageNum 2 and
                    // totalPage 3 it becomes true and pageNum becomes 3, and the page-3 response
                    // then sets it false.
                    hasMore = pageNum < result.totalPage;
                    pageNum++;
                    totalCount = result.totalCount;
                    List<M> list = result.list;
                    // Only the first element is checked; if it is an AnchorInfo, the whole list is
                    // replaced by what GreenLiveManager.filterAnchorList returns.
                    if (list.get(0) instanceof AnchorInfo) {
                        list = (List<M>) GreenLiveManager.INSTANCE.filterAnchorList((List<AnchorInfo>) result.list);
                    }
                    value.setSuccess(list);
                } else {
                    value.setSuccess(new ArrayList<>());
                    value.setErrorMsg(AppConstants.NO_DATA);
                }
                (refreshing ? refreshLiveData : loadMoreLiveData).postValue(value);
                refreshing = false;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<List<M>> value = new LiveDataResult<>();
                value.setTag(getData());
                // A null or empty message becomes REQUEST_FAILED, and paging state is untouched,
                // so a retry requests the same page.
                value.setError(errorCode, TextUtils.isEmpty(errorMsg) ? AppConstants.REQUEST_FAILED : errorMsg);
                (refreshing ? refreshLiveData : loadMoreLiveData).postValue(value);
                refreshing = false;
            }
        };
    }
}
