/*
 * Shows one zone's community posts in a pull-to-refresh list with paging, backed by
 * PersonalPostHistoryPresenter, whose refresh and load-more results are observed and pushed into a
 * PostHistoryAdapter. Each page is filtered by circle name before display, and the first page also
 * posts a count event for the parent zone. Event-bus messages for likes, new comments and admin
 * deletions find the matching post by id and update or remove its row. The adapter is built in
 * initViews and used by initEvents and initData, so those need initViews to have run first. A
 * video helper created in onPrepareData handles inline playback and is paused and released with
 * the fragment.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.community;

import app.community.popup.CommunityPostMenu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.VoteItem;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.ZoneParams;
import com.fenlelia.vip.hxty1.ui.community.bean.CommunityPlayInfo;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.view.CommunityNavigator;
import com.fenlelia.vip.hxty1.ui.personal.adapter.community.PostHistoryAdapter;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.ui.personal.vm.community.PersonalPostHistoryPresenter;
import com.fenlelia.vip.hxty1.widget.VoteLayout;
import com.fenlelia.vip.hxty1.widget.VoteItemClickListener;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.NetworkUtils;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

import app.state.AppGlobals;

import share.ShareParams;

import community.TextFormatUtils;

import app.video.VideoPlayerHelper;
import app.video.VoteHelper;

import app.strings.StringConstants;

import router.Router;

import app.personal.CommunityAdminManager;

import config.AppMode;

import community.LikeHelper;

public class PersonalPostHistoryFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private PostHistoryAdapter adapter;

    private VoteHelper<CommunityPost> voteHandler;
    private ZoneParams zoneParams;
    /**
     * Starts as the list handed to the adapter in initViews; handleFirstPage repoints it to each
     * successful first page it gives the adapter, so indexes found here are used as adapter
     * positions.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    private PersonalPostHistoryPresenter presenter;

    private VideoPlayerHelper videoAutoPlayHelper;


    private CommunityPostMenu postMenuHelper;

    // Drops posts of the hidden circle unless the app runs unrestricted
    private void removeBlockedPosts(List list) {
        // Filtering is skipped entirely in unrestricted mode.
        if (!AppMode.isUnrestricted()) {
            try {
                Iterator<Object> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    // Nulls and non-post items are kept, as are posts with an empty circle name.
                    if (object != null && object instanceof CommunityPost) {
                        CommunityPost post = (CommunityPost) object;
                        if (!TextUtils.isEmpty(post.circleName)) {
                            // A substring match, so any circle name containing the hidden name is
                            // removed, not only an exact one.
                            if (post.circleName.contains(StringConstants.getHiddenCircleName())) {
                                iterator.remove();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void observeViewModel() {
        // Both LiveData streams are bound to this fragment's lifecycle, so results arriving while
        // it is stopped are delivered once it is active again.
        presenter.refreshResult.observe(this, this::handleFirstPage);
        presenter.loadMoreResult.observe(this, this::handleNextPage);
    }

    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
    }

    /**
     * Marks the first post whose id equals s as liked and raises its count by one, for example 4
     * to 5; an unknown id changes nothing.
     */
    private void onTopicLiked(String s) {
        if (posts.size() == 0) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost communityPost = posts.get(i);
            String postId = communityPost.getPostId();
            if (s.equals(postId)) {
                communityPost.setLike(true);
                communityPost.setLikeCount(communityPost.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Dispatches a tap on a row's child view by its id. A failed cast or bad position leaves item
     * null and the tap is ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost item = null;
        try {
            item = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item == null) return;
        if (view.getId() == IdRes2.like_layout) {
            // A signed-out user is routed to login; a post already liked is not liked again.
            if (UserManager.getUser() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            } else {
                if (!item.isLike()) {
                    likePost(item, position, view);
                }
            }

        } else if (view.getId() == IdRes2.share_layout) {
            try {
                // The share is built from the post's content, image and web share URL, with the
                // content shortened by TextFormatUtils for the first argument.
                ShareParams shareParams = new ShareParams(TextFormatUtils.shortenName(item.getContent()), item.getWebShareUrl(), item.getContent(), item.getImgUrl(), item.getWebShareUrl(), item.getPostId(), "2");
                ShareLauncher.share(getActivity(), shareParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes2.more_iv) {
            // The menu needs an anchor view, so it is shown only when the row's more icon can be
            // found in the RecyclerView.
            View more = adapter.getViewByPosition(recyclerView, position, IdRes2.more_iv);
            if (more != null) {
                CommunityBlockBean communityBlockBean = new CommunityBlockBean();
                communityBlockBean.setUserId(item.getPostUserId());
                communityBlockBean.setNickName(item.getNickname());
                communityBlockBean.setPostId(item.getPostId());
                postMenuHelper.showMenu(communityBlockBean, more);
            }
        } else if (view.getId() == IdRes2.user_avatar || view.getId() == IdRes2.user_name || view.getId() == IdRes2.user_info) {
            // Avatar, name and info area all open the poster's personal page.
            PersonalHomeActivity.start(context, String.valueOf(item.getPostUserId()), 1);
        } else if (view.getId() == IdRes2.video_play) {
            if (videoAutoPlayHelper != null) {
                videoAutoPlayHelper.play(position);
            }
        } else if (view.getId() == IdRes2.comment_layout) {
            // Concatenating with an empty string turns the post id into a string.
            CommunityNavigator.start(context, item.getPostId() + "");
        }
    }

    private void handleFirstPage(LiveDataResult result) {
        // Indicators stop before any checks, so they end even for a null or failed result.
        finishLoading();
        // Sent before the null check, so the parent zone learns the presenter's total for this
        // zone's index on every first-page result. The key carries the parent's hash code so only
        // that parent's listener receives it.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(), Count.class).post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));
        if (result == null) return;
        boolean haveData = false;
        if (result.isSuccess()) {
            List dataList = (List) result.getData();
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            // The page is filtered and handed to the adapter even when empty, so a refresh with no
            // posts clears the old ones. haveData below then sees the filtered size.
            removeBlockedPosts(dataList);
            adapter.setNewData(dataList);
            posts = dataList;
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                haveData = true;
            }
            setLoadMoreEnabled(haveData);
            // Example: 3 posts with 1 in the hidden circle leave 2, so load more is enabled and we
            // return. If all 3 are hidden, load more is disabled and the empty view is shown.
            if (haveData) return;
        } else {
            // A MIN_VALUE code clears the list and falls through to the empty view.
            if (result.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
            } else {
                // Any other failure clears the list and shows the empty view while online.
                // Offline, the old rows stay and the error placeholder with the result's message
                // replaces them on screen.
                if (NetworkUtils.isConnected(AppGlobals.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                } else {
                    showPlaceholderError(result.getMessage());
                    return;
                }
            }
        }
        showEmpty(ResourceUtils.getString(StringRes2.empty_post));
    }

    /**
     * Appends a page to the adapter. Null or empty pages add nothing, and finishLoading has
     * already stopped the footer.
     */
    private void handleNextPage(LiveDataResult result) {
        finishLoading();
        if (result == null) return;

        if (result.isSuccess()) {
            List dataList = (List) result.getData();
            if (dataList != null && dataList.size() > 0) {
                // Filters the same list object as dataList, so the append below sees the filtered
                // page; a page whose posts are all hidden appends nothing.
                removeBlockedPosts((List) result.getData());
                if (adapter.getData() == null) {
                    // Used when the adapter has no backing list yet.
                    adapter.replaceData(dataList);
                } else {
                    // Appending to the adapter's own list and notifying the whole set refreshes
                    // every row, not just the new ones.
                    adapter.getData().addAll(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // No more pages to load
            if (result.getCode() == Integer.MAX_VALUE) {
                // Other failure codes only stop the footer, so the user can pull to load again.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onRetryClick(View v) {
        // Retrying from the error placeholder reloads from the first page.
        presenter.refresh();
    }

    private void likePost(CommunityPost communityPost, int position, View view) {
        // The fragment is passed along with the tapped view and the post, so LikeHelper can tie
        // the request to this screen.
        LikeHelper.likePost(communityPost.getPostId(), view, communityPost, this);
    }

    /**
     * The key "params" must match the one read in onPrepareData.
     */
    public static PersonalPostHistoryFragment newInstance(ZoneParams params) {
        PersonalPostHistoryFragment fragment = new PersonalPostHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void finishLoading() {
        dismissLoading();
        // Both refresh and load-more animations are ended because either handler may be answering
        // either kind of request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Only pauses; becoming visible again does not resume playback. The null check covers calls
     * made before onPrepareData creates the helper.
     */
    private void updateVideoPlayback(boolean isVisibleToUser) {
        if (videoAutoPlayHelper != null) {
            if (!isVisibleToUser) videoAutoPlayHelper.pause();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        observeViewModel();
        setRetryListener();
        // Counts a new comment: reply-type posts (type 1) are matched by reply id and others by
        // id, and the first list post with that id gets its comment count raised by one.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(final CommunityPost post) {
                String postId;
                if (post.getPostType() == 1) {
                    postId = String.valueOf(post.getReplyId());
                } else {
                    postId = String.valueOf(post.getId());
                }
                if (posts.size() == 0) {
                    return;
                }
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost communityPost = posts.get(i);
                    int sonNum = communityPost.getSonNum();
                    String postId1 = communityPost.getPostId();
                    if (postId.equals(postId1)) {
                        communityPost.setSonNum(sonNum + 1);
                        try {
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        });
        // A like made elsewhere is mirrored here through onTopicLiked.
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, this::onTopicLiked);
        // An admin deletion removes the first post with that id from the adapter's list and
        // animates its row out at the index found in posts.
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String postId) {
                if (posts.size() == 0) {
                    return;
                }
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost communityPost = posts.get(i);
                    String postId1 = communityPost.getPostId();
                    if (postId.equals(postId1)) {
                        try {
                            adapter.getData().remove(communityPost);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, i) -> onItemChildClick(adapter1, view, i));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                try {
                    // A tap on a row body opens the post's comment screen; a stale index or cast
                    // error is printed and ignored.
                    CommunityPost communityPost = (CommunityPost) adapter.getData().get(i);
                    CommunityNavigator.start(context, communityPost.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost model, VoteItem voteItem) {
                // Votes go through the VoteHelper set up in initViews, which updates the vote
                // layout through the adapter.
                if (voteHandler != null) {
                    voteHandler.vote(voteLayout, model, voteItem);
                }
            }
        });
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_personal_post_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.refresh();
        // The adapter gets admin mode only when the admin flag is exactly 1; any other value turns
        // it off.
        if (1 == CommunityAdminManager.getInstance().getPersonalInfo().getIsNewsAdmin()) {
            adapter.setAdmin(true);
        } else {
            adapter.setAdmin(false);
        }
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key matches the one written in newInstance.
            Serializable serializable = arguments.getSerializable("params");
            if (serializable != null && serializable instanceof ZoneParams) {
                zoneParams = (ZoneParams) serializable;
            }
        }
        // A missing or wrong-typed argument falls back to default ZoneParams, so later reads such
        // as getParentHashCode in handleFirstPage always have an object.
        if (zoneParams == null) {
            zoneParams = new ZoneParams();
        }
        presenter = getPresenter(PersonalPostHistoryPresenter.class);
        presenter.setZoneParams(zoneParams);
        // The helper is created here because initViews calls attach on it, which relies on onPrepareData
        // having run first.
        videoAutoPlayHelper = new VideoPlayerHelper(new CommunityPlayInfo());
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        initRefresh();

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the posts list, which is empty until the first page arrives.
        adapter = new PostHistoryAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        // The vote helper is given this fragment and the adapter it updates.
        voteHandler = new VoteHelper<>(this, adapter);
        // Attaching to the RecyclerView lets the helper follow the list for playback.
        videoAutoPlayHelper.attach(getActivity(), recyclerView);
        // Sets the placeholder's background to a grey colour resource.
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorIds.grey_f7));
        postMenuHelper = new CommunityPostMenu(getActivity(), this);
    }

    protected void onViewCreated(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility flag is passed through, so leaving the tab pauses any video.
        updateVideoPlayback(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAutoPlayHelper != null) {
            // Frees the player when the fragment is destroyed.
            videoAutoPlayHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always pauses on pause, whatever the visibility hint.
        updateVideoPlayback(false);
    }
}
