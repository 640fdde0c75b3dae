/*
 * Shows the hot community posts: the view model's hotPosts result replaces the adapter contents,
 * and morePosts results are appended, with both passing through a circle-name filter first.
 * refreshData and loadMore drive the view model's paging, while the frozenState observer keeps
 * userFrozen current so that the publish click can refuse frozen users. Posts broadcast on the
 * key_author_replay_tie bus key are handed to CommunityPost.clone together with an
 * AddPostCallback, which inserts the post it receives into the list. onPrepareData must run before
 * refreshData, loadMore or observeViewModel, since those dereference viewModel.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.CommunityHotAdapter;
import com.fenlelia.vip.hxty1.ui.community.presenter.CommunityHotVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.LoginHelper;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.NetworkUtils;

import app.resources.IdRes2;
import app.resources.StringRes2;

import density.DensityUtil;

import app.livedata.LiveDataResult;
import app.state.AppGlobals;
import app.strings.StringConstants;

/**
 * 社区-热门
 * Social community - Hot
 */
@Route(path = "/INFORMATION/CommunityHotFragmentNew")
public class CommunityHotFragmentNew extends CommunityBaseFragment {
    private CommunityHotVM viewModel;
    private boolean firstLoad = true;  // 是否是首次加载热门帖列表数据 Is it the first time to load hot topics?
    /**
     * 用户是否被冻结
     * Whether the user is frozen
     */
    private boolean userFrozen = false;

    public static CommunityHotFragmentNew newInstance() {
        return new CommunityHotFragmentNew();
    }

    @Override
    public void refreshData() {
        // The loading indicator is requested only on the first refresh; later pull-to-refresh
        // calls pass false because firstLoad is cleared right after.
        viewModel.setShowLoading(firstLoad);
        viewModel.loadFirstPage();
        if (firstLoad) {
            firstLoad = false;
        }
        viewModel.refreshStatus();
    }

    @Override
    public String getEmptyText() {
        return getString(StringRes2.community_hot_empty);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel(CommunityHotVM.class);
        viewModel.setOwner(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        emptyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public CommunityHotAdapter createAdapter() {
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();
        // The subscription is bound to this fragment's lifecycle, so events are delivered to
        // addAuthorReply only while the fragment is observing.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, this::addAuthorReply);
    }

    /**
     * 作者将发布的帖子添加到列表中
     * The author adds the published post to the list.
     */
    private void addAuthorReply(CommunityPost post) {
        // Ignores events that arrive before the adapter exists, since AddPostCallback writes
        // straight into fragment.adapter.
        if (post == null || adapter == null) {
            return;
        }
        CommunityPost.clone(post, new AddPostCallback(this));
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        emptyImage.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides emptyImage while the user drags the list and shows it again when the list
                // comes to rest; the settling state leaves it as it was.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        emptyImage.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: //用手拖动
                        emptyImage.setVisibility(View.GONE);
                        break;
                }
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(emptyImage);
    }

    @Override
    public void observeViewModel() {
        viewModel.frozenState.observe(this, new LiveDataObserver<Boolean>() {

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onSuccess(Boolean data) {
                // Holds the latest frozen flag, which onClick reads; errors keep the previous
                // value, which starts as false.
                userFrozen = data;
            }
        });
        viewModel.hotPosts.observe(this, this::onHotPostsLoaded);
        viewModel.morePosts.observe(this, this::onMorePostsLoaded);
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (IdRes2.publish_post == id) {
            // When nobody is logged in, this opens login and returns early, so super.onClick is
            // skipped for this click.
            if (UserManager.getUserInfo() == null) {
                if (getActivity() != null) {
                    LoginHelper.startLogin(getActivity());
                }
                return;
            }
            // Frozen users get a toast instead of AMA.start.
            if (!userFrozen) {
                AMA.start(getContext());
            } else {
                ToastUtils.show("用户已冻结");
            }
        }
        super.onClick(v);
    }

    /**
     * 显示热门帖子列表数据
     * Display hot post list data
     */
    private void onHotPostsLoaded(LiveDataResult result) {
        // refreshAll is called before any check, so it runs even when result is null.
        refreshAll();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPost> newData = (List<CommunityPost>) result.getData();
            filterBlockedPosts(newData);
            // The data is wrapped in a new ArrayList so the adapter gets a list separate from the
            // result's; onMorePostsLoaded later appends into adapter.getData().
            adapter.setNewData(new ArrayList<>(newData));
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            // Pull-to-refresh is enabled only when the filtered list is non-empty; a non-empty
            // list returns here, while an empty one falls through to the default error
            // placeholder.
            setRefreshEnabled2(hasData);
            if (hasData) {
                return;
            }
        } else {
            // Integer.MIN_VALUE clears the list and shows the error placeholder without a
            // connectivity check. Other codes while offline show the loading placeholder with the
            // error message and keep the current items; while online they clear the list just as
            // MIN_VALUE does.
            if (result.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
            } else {
                if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                    showPlaceholderLoading(result.getErrorMsg());
                    return;
                }
                adapter.setNewData(new ArrayList<>());
            }
            setRefreshEnabled2(false);
        }
        showPlaceholderErrorDefault();
    }

    @Override
    public void loadMore() {
        viewModel.setShowLoading(false);
        viewModel.loadNextPage();
    }

    /**
     * 在获取到更多的热门帖子列表数据后，执行 adapter notify
     * After getting more hot post list data, execute adapter notification
     */
    private void onMorePostsLoaded(LiveDataResult result) {
        refreshAll();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPost> newData = (List<CommunityPost>) result.getData();
            filterBlockedPosts(newData);
            // A null page, or one left empty by filtering, changes nothing. Each appended post is
            // set to view type 2, the same type AddPostCallback gives its posts.
            if (newData != null && newData.size() > 0) {
                int size = newData.size();
                for (int i = 0; i < size; i++) {
                    newData.get(i).setItemViewType(2);
                }

                if (adapter.getData() == null) {
                    // When the adapter has no list yet, replaceData takes the page; otherwise the
                    // page is appended and the whole list is redrawn.
                    adapter.replaceData(newData);
                } else {
                    adapter.getData().addAll(newData);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Only Integer.MAX_VALUE ends paging through finishLoadMore2; other failure codes are
            // ignored here.
            if (result.getErrorCode() == Integer.MAX_VALUE) {
                finishLoadMore2();
            }
        }
    }

    /**
     * 过滤掉圈子名包含屏蔽文字的帖子，过滤关闭时不处理。
     * Removes posts whose circle name contains the filter text, unless filtering is off.
     */
    private void filterBlockedPosts(List newData) {
        // Filters the given list in place through its iterator, so callers see the removals in the
        // same list. Null entries, non-post entries and posts with an empty circle name are kept;
        // any exception, including one from a null list, is printed and leaves the list as far as
        // filtering got.
        if (!DensityUtil.isFilterDisabled()) {
            try {
                Iterator iterator = newData.iterator();
                while (iterator.hasNext()) {
                    Object ite = iterator.next();
                    if (ite != null && ite instanceof CommunityPost) {
                        CommunityPost hotPost = (CommunityPost) ite;
                        if (!TextUtils.isEmpty(hotPost.circleName) && hotPost.circleName.contains(StringConstants.getText2())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
