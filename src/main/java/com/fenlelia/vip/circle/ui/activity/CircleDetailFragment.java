/*
 * Lists one circle's posts inside CircleDetailActivity's pager, loading them through CircleVM and
 * relying on CommunityBaseFragment for the list, refresh and placeholder handling. Its sort state
 * starts from the newInstance arguments and is then overwritten by each KEY_COMMUNITY_CIRCLE_SORT
 * event, which also triggers refreshData. Loaded pages arrive through postsLiveData and
 * morePostsLiveData, and every post is marked as item view type 2 before it reaches the adapter.
 * App bar state events turn load more on only while the bar is expanded, and a reselected sort tab
 * scrolls the list to the top and refreshes it.
 */
package com.fenlelia.vip.circle.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.circle.model.entity.CircleSortBean;
import com.fenlelia.vip.circle.model.presenter.CircleVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.CommunityHotAdapter;
import com.fenlelia.vip.hxty1.ui.community.view.CommunityBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;

import app.livedata.LiveDataResult;

import app.state.AppGlobals;

import appbar.AppBarStateListener;

/**
 * 圈 子 详 情 - Fragment
 */
public class CircleDetailFragment extends CommunityBaseFragment {

    //ViewModel
    private CircleVM viewModel;
    //Other
    private boolean firstLoad;
    /**
     * Defaults to circle id -1 with "0" and "0" until initData reads the argument bundle.
     */
    private CircleSortBean sortBean;

    public CircleDetailFragment() {
        this.firstLoad = true;
        this.sortBean = new CircleSortBean(-1L, "0", "0");
    }

    @Override
    protected void initData() {
        // The argument bean replaces the default one before super.initData, so it is in place
        // before the base initialisation runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            sortBean = (CircleSortBean) arguments
                    .getSerializable("circleSortBean");
        }
        super.initData();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(CircleVM.class);
    }

    @Override
    public CommunityHotAdapter createAdapter() {
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();
        //作者回复帖子通知
        LiveEventBus.get("key_author_replay_tie",
                CommunityPost.class).observe(this, this::onReplyPosted);
        //排序刷新
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT",
                CircleSortBean.class).observe(this, this::onSortChanged);
        //AppBar状态
        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE",
                AppBarStateListener.State.class).observe(this, this::onAppBarExpanded);
        //tab重复点击刷新
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT",
                Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Ignored while this page is not visible; otherwise the list jumps to the top and
                // a refresh is started.
                if (!visible) {
                    return;
                }
                try {
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void observeViewModel() {
        viewModel.postsLiveData.observe(this, this::onListLoaded);
        viewModel.morePostsLiveData.observe(this, this::onMoreLoaded);
    }

    @Override
    public void loadMore() {
        // Recommend-only is switched off before each next-page request, just as refreshData does
        // for reloads.
        viewModel.setRecommendOnly(false);
        viewModel.loadMorePosts();
    }

    private void onReplyPosted(CommunityPost post) {
        if (post != null && adapter != null) {
            // The reply is cloned first; PostCloneCallback then inserts the copy at the head of
            // the list.
            PostCloneCallback callback = new PostCloneCallback(this);
            CommunityPost.clone(post, callback);
        }
    }

    private void onSortChanged(CircleSortBean sortBean) {
        // Copies each field into the existing bean instead of keeping the event's object. The
        // event's circle id is copied as well, so it is never checked against this page's circle.
        this.sortBean.setCircleId(sortBean.getCircleId());
        this.sortBean.setRecommendStatus(sortBean.getRecommendStatus());
        this.sortBean.setSort(sortBean.getSort());
        refreshData();
    }

    private void onAppBarExpanded(AppBarStateListener.State state) {
        // Load more is on only for EXPANDED; the activity posts only EXPANDED and COLLAPSED, so
        // COLLAPSED turns it off.
        setLoadMoreEnabled2(state == AppBarStateListener.State.EXPANDED);
    }

    private void onListLoaded(LiveDataResult<List<CommunityPost>> result) {
        // The refresh indicator is stopped before any result check, including for a null result.
        finishRefresh2();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPost> posts = result.getData();
            viewModel.cachePosts(posts);
            int size = posts.size();
            for (int i = 0; i < size; i++) {
                CommunityPost communityPost = posts.get(i);
                communityPost.setItemViewType(2);
            }
            adapter.replaceData(posts);
            // Refresh is enabled only when the adapter ends up non-empty; an empty successful page
            // falls through to the default error placeholder below.
            boolean hasContent = false;
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                hasContent = true;
            }
            setRefreshEnabled2(hasContent);
            if (hasContent) {
                return;
            }
        } else if (result.getErrorCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            setRefreshEnabled2(false);
        } else {
            // Offline errors show the loading placeholder with the error message and keep the
            // current list; online errors clear it, as in the MIN_VALUE case.
            if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                showPlaceholderLoading(result.getErrorMsg());
                return;
            } else {
                adapter.setNewData(new ArrayList<>());
                setRefreshEnabled2(false);
            }
        }
        showPlaceholderErrorDefault();
    }

    private void onMoreLoaded(LiveDataResult<List<CommunityPost>> result) {
        finishRefresh2();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPost> posts = result.getData();
            // An empty or null page changes nothing. New posts are appended and the whole list is
            // redrawn, or they are set directly if the adapter holds no list.
            if (posts != null && posts.size() > 0) {
                viewModel.cachePosts(posts);
                int size = posts.size();
                for (int i = 0; i < size; i++) {
                    CommunityPost communityPost = posts.get(i);
                    communityPost.setItemViewType(2);
                }
                if (adapter.getData() == null) {
                    adapter.replaceData(posts);
                } else {
                    adapter.getData().addAll(posts);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            finishLoadMore2();
        }

    }

    public static CircleDetailFragment newInstance(
            CircleSortBean sortBean) {
        // The bean travels under "circleSortBean", the key initData reads back.
        CircleDetailFragment toMatchFragment = new CircleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleSortBean", sortBean);
        toMatchFragment.setArguments(bundle);
        return toMatchFragment;
    }

    @Override
    public void refreshData() {
        // Applies the current sort, turns off recommend-only and reloads; the results come back
        // through onListLoaded.
        viewModel.applySort(sortBean);
        viewModel.setRecommendOnly(false);
        viewModel.reloadPosts();
        if (firstLoad) {
            firstLoad = false;
        }
    }
}
