/*
 * Shares the paging of LoadMoreVM with subclasses through two aliases of its live data, and keeps
 * a local list of posts that the caller appends to after each page.
 */
package com.fenlelia.vip.hxty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityPostBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;
import callback2.TaskCallback;

/**
 * Base of the community post lists: pages load through LoadMoreVM (first page into postsLiveData,
 * later pages into morePostsLiveData), and the posts the list shows are kept here.
 */
public abstract class CommunityBaseVM extends LoadMoreVM<CommunityPost> {
    /**
     * These initializers run after the LoadMoreVM constructor, so they alias the objects
     * refreshLiveData and loadMoreLiveData hold at that point; observing either name sees the same
     * updates.
     */
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> postsLiveData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> morePostsLiveData = loadMoreLiveData;
    private final List<CommunityPost> posts = new ArrayList<>();

    public CommunityBaseVM(@NonNull Application application) {
        super(application);
    }

    protected Map<String, String> getBaseParams() {
        return buildParams();
    }

    protected TaskCallback<CommunityPostBean> getListCallback() {
        return this.<CommunityPostBean>createCallback();
    }

    /**
     * Clears the cached posts before refresh so the list rebuilt from page one holds no rows of an
     * earlier load.
     */
    public void reloadPosts() {
        posts.clear();
        refresh();
    }

    /**
     * Leaves posts alone; the caller adds each new page with cachePosts.
     */
    public void loadMorePosts() {
        loadMore();
    }

    /**
     * Appends without removing duplicates; a null list is ignored.
     */
    public void cachePosts(List<CommunityPost> list) {
        if (list != null) {
            posts.addAll(list);
        }
    }
}
