/*
 * Pages the user's favorite posts with its own counter, sending page one to posts and later pages
 * to morePosts, and wraps date formatting and unfavoriting for the list screen.
 */
package com.fenlelia.vip.hxty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.PostReleaseList;
import com.fenlelia.vip.hxty1.ui.personal.vm.community.PostPersonalCollectionPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;
import app.news.api.NewsPostApi;
import app.news.api.NewsRepository;
import callback2.OwnerResultCallback;
import callback2.TaskCallback;

/**
 * The current user's collected posts, fifteen a page, with the date label of each post and the
 * removal of a post from the collection.
 */
public class PostIndexCollectionVM extends BaseViewModel {
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> posts = new MutableLiveData<>();
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> morePosts = new MutableLiveData<>();

    private final NewsRepository repository = new NewsRepository();
    private final NewsPostApi postApi = new NewsPostApi();
    /**
     * Own counter, independent of LoadMoreVM; advanced only after a page with rows.
     */
    private int pageNum = 1;
    private final int pageSize = 15;

    public PostIndexCollectionVM(@NonNull Application application) {
        super(application);
    }

    public void loadFirstPage() {
        pageNum = 1;
        load(posts);
    }

    public void loadNextPage() {
        load(morePosts);
    }

    /**
     * Both loads share this method and differ only in the LiveData it writes to, which the caller
     * picks.
     */
    private void load(MutableLiveData<LiveDataResult<List<CommunityPost>>> target) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        addDisposable(repository.fetchFavorites(params, new TaskCallback<PostReleaseList>(this) {
            @Override
            public void onSuccess(PostReleaseList result) {
                LiveDataResult<List<CommunityPost>> data = new LiveDataResult<>();
                // A null response becomes a success with a null list, and an empty list is also a
                // success, so observers must check for both.
                data.setSuccess(result == null ? null : result.getList());
                // Example: page 1 returns 15 posts and pageNum becomes 2; page 2 returns none and
                // pageNum stays 2, so the next loadNextPage asks for page 2 again.
                if (result != null && result.getList() != null && !result.getList().isEmpty()) pageNum++;
                target.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<CommunityPost>> data = new LiveDataResult<>();
                // Unlike the ban history model, the server's code and message reach observers
                // unchanged.
                data.setError(code, msg);
                target.setValue(data);
            }
        }));
    }

    public String formatDate(String date) {
        return PostPersonalCollectionPresenter.formatDateText(date);
    }

    /**
     * Only sends the unfavorite request; nothing here removes the post from posts or morePosts, so
     * the caller updates its rows from the callback.
     */
    public void cancelCollect(String postId, OwnerResultCallback<String> callback) {
        addDisposable(postApi.unfavoritePost(postId, callback));
    }
}
