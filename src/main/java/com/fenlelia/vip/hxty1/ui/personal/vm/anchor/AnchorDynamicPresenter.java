/*
 * Pages through one anchor's community posts and deletes posts, on top of LoadMoreVM's paging.
 * loadData builds each request from getPage() and the user id in params, so setParams must be
 * called before the first load. Page results arrive in the inherited refresh and load-more
 * LiveData. deletePost publishes the deleted id through deleteResult, and the view can map that id
 * to a row with indexOfPost.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.anchor;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.hxty1.data.CommunityPost;

import java.util.List;

import app.resources.StringRes2;

import org.json.JSONObject;

import app.livedata.LiveDataResult;

import app.news.api.NewsApi;
import app.news.api.NewsPostApi;

public class AnchorDynamicPresenter extends LoadMoreVM<CommunityPost> {
    /**
     * These are aliases of the inherited LiveData fields, not copies: observing refreshData is the
     * same as observing refreshLiveData.
     */
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> refreshData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> loadMoreData = loadMoreLiveData;
    private NewsPostApi newsPostApi = new NewsPostApi();
    private NewsApi newsApi = new NewsApi();
    public MutableLiveData<LiveDataResult<String>> deleteResult = new MutableLiveData<>();
    private AnchorZoneParams params;

    public AnchorDynamicPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        addDisposable(newsApi.getCommunityPosts(getPage(), params.getUserId(), "2", "desc", "created_date", getLoadCallback()));
    }

    public void deletePost(String id) {
        addDisposable(newsPostApi.deletePost(id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    LiveDataResult<String> result = new LiveDataResult<>();
                    // An empty body, or a JSON code other than "200", counts as a failure.
                    // optString also yields "200" when the code is sent as the number 200.
                    if (TextUtils.isEmpty(response) || !"200".equals(new JSONObject(response).optString("code"))) {
                        onFailed(0, "");
                        return;
                    }
                    result.setSuccess(id);
                    deleteResult.setValue(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A body that is not valid JSON ends up here and is reported the same way as a
                    // request failure.
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<String> result = new LiveDataResult<>();
                // The server's code and message are dropped; this handler publishes code -1 with
                // the load-failed string.
                result.setError(-1, ResourceUtils.getString(StringRes2.loadFailed));
                deleteResult.setValue(result);
            }
        }));
    }


    /**
     * Scans the list in order and returns the index of the first post whose id equals id, skipping
     * null entries. It returns -1 for a null or empty list or an empty id. For example, id "7" in
     * [post "5", null, post "7"] gives 2.
     */
    public int indexOfPost(String id, List<CommunityPost> list) {
        if (list == null || list.isEmpty() || TextUtils.isEmpty(id)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            CommunityPost parseBean = list.get(i);
            if (parseBean != null) {
                if (id.equals(parseBean.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setParams(AnchorZoneParams params) {
        this.params = params == null ? new AnchorZoneParams() : params;
    }
}
