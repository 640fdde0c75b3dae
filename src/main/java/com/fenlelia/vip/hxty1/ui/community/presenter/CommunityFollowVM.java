/*
 * Loads followed users' posts through LoadMoreVM by supplying loadData, and offers preparePosts,
 * which callers run on a received page to strip posts before showing it.
 */
package com.fenlelia.vip.hxty1.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityPostBean;

import java.util.Iterator;
import java.util.List;

import app.callback2.CommunityRepository;
import app.livedata.LiveDataResult;
import app.strings.StringConstants;
import config.FilterSwitch;

/**
 * Posts of the users the current user follows, fifteen a page. preparePosts drops the posts of
 * hidden circles, as the other post lists do, unless the filter is off.
 */
public class CommunityFollowVM extends LoadMoreVM<CommunityPost> {
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> followListData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> followMoreData = loadMoreLiveData;

    private final CommunityRepository repository = new CommunityRepository();

    public CommunityFollowVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // Paging parameters come from buildParams and results go through createCallback, so this
        // class keeps no page state of its own.
        repository.fetchFollowContent(buildParams(), this.<CommunityPostBean>createCallback());
    }

    /**
     * Edits the given list in place; a null list or a disabled filter leaves it untouched.
     */
    public void preparePosts(List<CommunityPost> posts) {
        if (posts == null || FilterSwitch.isDisabled()) {
            return;
        }
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<CommunityPost> it = posts.iterator();
        while (it.hasNext()) {
            CommunityPost post = it.next();
            // Null entries and posts with an empty or null circleName are kept; only a circle name
            // containing the getText2 text is dropped.
            if (post != null && !TextUtils.isEmpty(post.circleName)
                    && post.circleName.contains(StringConstants.getText2())) {
                it.remove();
            }
        }
    }
}
