/*
 * Pages hot posts through LoadMoreVM, choosing the request by page number, and separately reports
 * the user's posting freeze state through frozenState.
 */
package com.fenlelia.vip.hxty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityPostBean;
import com.fenlelia.vip.hxty1.ui.community.view.CommunityHotFragmentNew;

import java.lang.ref.WeakReference;
import java.util.List;

import app.callback2.CommunityRepository;
import app.livedata.LiveDataResult;
import callback2.ResultCallback;

/**
 * The community's hot posts, fifteen a page (the first page from the cache when the screen shows
 * its loading state, else from the server), and whether the user is frozen from posting.
 */
public class CommunityHotVM extends LoadMoreVM<CommunityPost> {
    /**
     * Updated only by refreshStatus, independent of the post paging.
     */
    public final LiveDataWrap<Boolean> frozenState = new LiveDataWrap<>();
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> hotPosts = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> morePosts = loadMoreLiveData;

    private final CommunityRepository repository = new CommunityRepository();
    /**
     * Read only for the page-one request; set it before loadFirstPage, since the value at request
     * time is what is passed.
     */
    private boolean showLoading;
    /**
     * Held weakly so this model does not keep the fragment from being garbage collected.
     */
    private WeakReference<CommunityHotFragmentNew> ownerRef;

    public CommunityHotVM(@NonNull Application application) {
        super(application);
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setOwner(CommunityHotFragmentNew owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    public void loadFirstPage() {
        refresh();
    }

    public void loadNextPage() {
        loadMore();
    }

    @Override
    protected void loadData() {
        // Page 1 uses loadHotList with the showLoading flag; any other page uses fetchPostList,
        // which takes no such flag, so with pageNum at 2 fetchPostList is called.
        if (pageNum == 1) {
            repository.loadHotList(showLoading, buildParams(), this.<CommunityPostBean>createCallback());
        } else {
            repository.fetchPostList(buildParams(), this.<CommunityPostBean>createCallback());
        }
    }

    public void refreshStatus() {
        // The subscription is registered through addDisposable; success passes the Boolean on
        // unchanged and failure forwards the code and message unchanged.
        addDisposable(repository.fetchFreezeStatus(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean frozen) {
                frozenState.setData(frozen);
            }

            @Override
            public void onFailed(int code, String msg) {
                frozenState.setFailure(code, msg);
            }
        }));
    }
}
