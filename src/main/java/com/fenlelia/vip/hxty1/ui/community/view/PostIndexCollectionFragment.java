/*
 * Lists the user's collected posts with sticky date headers, pull-to-refresh and paging. The posts
 * field is the list handed to PostCollection2Adapter; onPostsLoaded refills it, filterBlockedPosts
 * trims it, and the bus observers search it, using their loop indexes directly as adapter
 * positions. Bus events update like and comment counts, drop posts deleted by an admin, and remove
 * uncollected posts: a cancel_collect click calls viewModel.cancelCollect with a
 * RemoveCollectCallback, whose success posts KEY_TOPIC_REMOVE_COLLECT back to this fragment's
 * observer. onPrepareData and initViews must run before initEvents and initData, which use
 * viewModel, adapter and placeholderView.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import app.community.popup.CommunityPostMenu;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.fenlelia.vip.common.widget.sticky.StickyDecoration;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.adapter.PostCollection2Adapter;
import com.fenlelia.vip.hxty1.ui.community.bean.CommunityPlayInfo;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.presenter.PostIndexCollectionVM;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.widget.VoteItemClickListener;
import com.fenlelia.vip.hxty1.widget.VoteLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.util.NetworkUtils;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import density.DensityUtil;

import app.livedata.LiveDataResult;
import app.state.AppGlobals;
import app.strings.StringConstants;

import share.ShareParams;

import app.video.VideoPlayerHelper;
import app.video.VoteHelper;

import app.personal.CommunityAdminManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import community.LikeHelper;
import community.TextFormatUtils;

import density.DensityUtils;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import router.Router;

/**
 * 收藏的帖子列表
 */
public class PostIndexCollectionFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private PostCollection2Adapter adapter;
    private PostIndexCollectionVM viewModel;
    private LinearLayoutManager layoutManager;
    /**
     * Given to the adapter's constructor and never reassigned; onPostsLoaded clears and refills it
     * in place, so it stays the list the adapter was built over.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    private VoteHelper<CommunityPost> voteHandler;
    private VideoPlayerHelper videoPlayer;
    private CommunityPostMenu blockHelper;
    /**
     * Holds the post-index lookups started by removal events; it is disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    public static PostIndexCollectionFragment newInstance() {
        return new PostIndexCollectionFragment();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Created before any observer is registered, because the remove-collect observer adds to
        // it.
        disposables = new CompositeDisposable();
        observeViewModel();
        setRetryListener();
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).observe(this, new Observer<String>() {
            private void onPostIndexFound(Integer position) throws Exception {
                removePostAt(position);
            }

            @Override
            public void onChanged(String postId) {
                // findPostIndex has no subscribeOn, so the search runs on the thread that delivers
                // the event, and each matching index is removed on the main thread.
                disposables.add(findPostIndex(postId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(position -> onPostIndexFound(position)));
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost post) {
                String postId;
                // Replies (post type 1) are matched by replyId, and other posts by id; for
                // example, a reply with replyId 42 raises the comment count of the post whose
                // getPostId() is "42".
                if (post.getPostType() == 1) {
                    postId = String.valueOf(post.getReplyId());
                } else {
                    postId = String.valueOf(post.getId());
                }
                int size = posts.size();
                if (size != 0) {
                    for (int i = 0; i < posts.size(); i++) {
                        CommunityPost item = posts.get(i);
                        int comment = item.getSonNum();
                        // Only the first matching post is updated, and then the loop stops.
                        if (postId.equals(item.getPostId())) {
                            item.setSonNum(comment + 1);
                            try {
                                adapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, postId -> {
            onPostLiked(postId);
        });
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                // Removes the first post with the given id from adapter.getData() and notifies the
                // removal at the index found in posts.
                int size = posts.size();
                if (size != 0) {
                    for (int i = 0; i < posts.size(); i++) {
                        CommunityPost item = posts.get(i);
                        if (postId.equals(item.getPostId())) {
                            try {
                                adapter.getData().remove(item);
                                adapter.notifyItemRemoved(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A bad position or a non-post item is caught and ignored instead of crashing
                    // the click.
                    CommunityPost post = (CommunityPost) adapter.getData().get(position);
                    CommunityNavigator.openPost(context, post.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost data, VoteItem item) {
                // voteHandler is null until initViews runs, so votes that arrive before then are
                // dropped.
                if (voteHandler != null) {
                    voteHandler.vote(voteLayout, data, item);
                }

            }
        });
    }

    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_post_collection;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    protected void initData() {
        viewModel.loadFirstPage();
        // Admin controls are turned on when the personal info's isNewsAdmin equals 1.
        adapter.setNewsAdmin(1 == CommunityAdminManager.getInstance().getPersonalInfo().getIsNewsAdmin());
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel(PostIndexCollectionVM.class);
        // The player is created here but attached to the list only in initViews; the lifecycle
        // methods below null-check it.
        videoPlayer = new VideoPlayerHelper(new CommunityPlayInfo());
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        initRefresh();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over posts; later code edits posts and then notifies the adapter
        // using indexes taken from posts.
        adapter = new PostCollection2Adapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        ItemViewProvider itemViewProvider = new ItemViewProvider() {
            /**
             * 获取对应的日期
             * Get corresponding date
             */
            @Override
            public String getLabel(int adapterPosition) {
                try {
                    // The formatted date is cached on the post through setTempDate, so formatDate
                    // runs once per post across label and header lookups; a failed lookup yields
                    // an empty label.
                    CommunityPost post = adapter.getData().get(adapterPosition);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatDate(post.getPostDate()));
                    }
                    return post.getTempDate();
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public void bindItemView(View view, int position, View itemView) {
                ViewHelper.bindView(this, view, position, itemView);
            }

            /**
             * 获取日期的页面View
             * Get the page View of the date
             */
            @Override
            public View getItemView(int position) {
                // Inflated without a parent, this gives a fresh header view on every call, showing
                // the same cached date that getLabel returns.
                View view = getLayoutInflater().inflate(LayoutRes2.item_sticky_date, null, false);
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatDate(post.getPostDate()));
                    }
                    ((TextView) view.findViewById(IdRes2.tv_date)).setText(post.getTempDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }
        };
        // Headers are 30 dp tall, converted to pixels for this context.
        StickyDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0F), new LinearLayoutManager(getContext()), itemViewProvider);
        voteHandler = new VoteHelper<>(this, adapter);
        videoPlayer.attach(getActivity(), recyclerView);
        // blockHelper backs the iv_more menu in onItemChildClick.
        blockHelper = new CommunityPostMenu(getActivity(), this);
    }

    private void observeViewModel() {
        viewModel.posts.observe(this, this::onPostsLoaded);
        viewModel.morePosts.observe(this, this::onMorePostsLoaded);
    }

    private void onPostLiked(String post_id) {
        // Marks the first post with this id as liked and adds one to its like count; an empty list
        // or no match changes nothing.
        int size = posts.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost item = posts.get(i);
            if (post_id.equals(item.getPostId())) {
                item.setLike(true);
                item.setLikeCount(item.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost post = null;
        try {
            // If getItem throws, post stays null and the click is ignored.
            post = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (post == null) {
            return;
        }
        if (view.getId() == IdRes2.iv_like) {
            if (UserManager.getUserInfo() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            } else {
                // Posts that are already liked are not liked again.
                if (!post.isLike()) {
                    likePost(post, position, view);
                }
            }
        } else if (view.getId() == IdRes2.le_share) {
            try {
                // The shortened content serves as the title and the full content as the text; the
                // web share URL fills both URL slots, with "2" as the last argument.
                ShareParams shareParams = new ShareParams(TextFormatUtils.shortenName(post.getContent()), post.getWebShareUrl(), post.getContent(), post.getImgUrl(), post.getWebShareUrl(), post.getPostId(), "2");
                ShareLauncher.showInfoShareDialog(getActivity(), shareParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes2.iv_more) {
            // The menu anchors to the row's iv_more view; if getViewByPosition finds none, no menu
            // is shown.
            View target = adapter.getViewByPosition(recyclerView, position, IdRes2.iv_more);
            if (target != null) {
                CommunityBlockBean bean = new CommunityBlockBean();
                bean.setUserId(String.valueOf(post.getPostUserId()));
                bean.setNickName(post.getNickname());
                bean.setPostId(post.getPostId() + "");
                blockHelper.showMenu(bean, target);
            }
        } else if (view.getId() == IdRes2.ld_user
                || view.getId() == IdRes2.ld_header
                || view.getId() == IdRes2.ld_nickname) {
            PersonalHomeActivity.start(context, post.getPostUserId() + "", 1);
        } else if (view.getId() == IdRes2.video_player) {
            if (videoPlayer != null) {
                videoPlayer.play(position);
            }
        } else if (view.getId() == IdRes2.ld_detail) {
            String postId = post.getPostId() + "";
            CommunityNavigator.openPost(context, postId);
        } else if (view.getId() == IdRes2.cancel_collect) {
            try {
                String postId2 = ((CommunityPost) adapter.getItem(position)).getPostId();
                // The view is disabled until RemoveCollectCallback re-enables it on success or
                // failure, which blocks repeat taps while the request runs.
                view.setEnabled(false);
                viewModel.cancelCollect(postId2, new RemoveCollectCallback(this, this, view, postId2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh reloads page one, while load-more asks the view model for the next page.
        viewModel.loadFirstPage();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadNextPage();
    }

    private void onPostsLoaded(LiveDataResult result) {
        // finishRefresh3 shows the content placeholder and ends both the refresh and load-more
        // animations before the result is examined.
        finishRefresh3();
        if (result == null) {
            return;
        }
        boolean hasData = false;
        if (result.isSuccessed()) {
            List<CommunityPost> newData = (List<CommunityPost>) result.getData();
            // posts is cleared and refilled in place, then filtered, before the adapter is
            // notified.
            posts.clear();
            posts.addAll(newData);
            if (posts != null && posts.size() > 0) {
                filterBlockedPosts(posts);
                adapter.notifyDataSetChanged();

            }
            hasData = adapter.getData() != null && adapter.getData().size() > 0;
            // Load-more is enabled only when items remain after filtering; with items the method
            // returns, otherwise it falls through to the collection-empty placeholder.
            setLoadMoreEnabled(hasData);
            if (hasData) {
                return;
            }
        } else {
            // Integer.MIN_VALUE, or any failure while online, clears the list, disables load-more
            // and shows the empty placeholder; only an offline failure with another code keeps the
            // items and shows the loading placeholder with the error message.
            if (result.getErrorCode() == Integer.MIN_VALUE
                    || NetworkUtils.isConnected(AppGlobals.getContext())) {
                posts.clear();
                adapter.notifyDataSetChanged();
                setLoadMoreEnabled(false);
            } else {
                showPlaceholderLoading(result.getErrorMsg());
                return;
            }
        }
        showPlaceholderError(ResourceUtils.getString(StringRes2.collection_empty));
    }

    private void onMorePostsLoaded(LiveDataResult result) {
        // Like the first page, this ends the refresh and load-more animations and shows content
        // before checking the result.
        finishRefresh3();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<CommunityPost> newData = (List<CommunityPost>) result.getData();
            // Filtering happens after the emptiness check, so a page that filtering empties is
            // still appended, as an empty addition.
            if (newData != null && newData.size() > 0) {
                filterBlockedPosts((List<CommunityPost>) result.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(newData);
                } else {
                    adapter.getData().addAll(newData);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Integer.MAX_VALUE ends paging through finishLoadMoreWithNoMoreData; other failure
            // codes are ignored.
            if (result.getErrorCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onRetryClick(View view) {
        viewModel.loadFirstPage();
    }

    /**
     * 根据 post id 找出 post 对应的索引
     * Find the corresponding index of post according to post ID
     */
    private Observable<Integer> findPostIndex(String postId) {
        // The search runs on each subscription, over posts as it is at that moment.
        return Observable.create(emitter -> emitPostIndex(postId, emitter));
    }

    private void emitPostIndex(String postId, ObservableEmitter<Integer> emitter) throws Exception {
        int i = 0;
        // Emits the index of every post whose id matches, not only the first, counting positions
        // from 0 in iteration order.
        for (CommunityPost post : posts) {
            if (postId.equals(String.valueOf(post.getPostId()))) {
                emitter.onNext(i);
            }
            i++;
        }
    }

    /**
     * 移除指定位置的帖子，列表为空时显示空页面
     * Removes the post at the given position and shows the empty page when nothing is left
     */
    private void removePostAt(int position) {
        // Positions at or past the end are ignored, and the whole list is redrawn rather than a
        // single removal being notified.
        if (posts != null && posts.size() > position) {
            CommunityPost post = posts.get(position);
            if (posts.contains(post)) {
                posts.remove(post);
            }
            adapter.notifyDataSetChanged();
            if (posts.size() == 0) {
                placeholderView.showEmpty(ResourceUtils.getString(StringRes2.collection_empty));
            }
        }
    }

    private void likePost(CommunityPost item, int position, View animTarget) {
        LikeHelper.likePost(item.getPostId(), animTarget, item, this);
    }

    private void finishRefresh3() {
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void updateVideoVisibility(boolean visible) {
        if (videoPlayer != null) {
            // Only hiding releases the player; becoming visible does nothing, so playback starts
            // again only through a video_player click.
            if (!visible) {
                videoPlayer.release();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVideoVisibility(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always releases the player, whatever the visibility hint is.
        updateVideoVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends pending index lookups, so removePostAt no longer receives their results;
        // the player is then stopped.
        disposables.dispose();
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    /**
     * 过滤掉圈子名包含屏蔽文字的帖子，过滤关闭时不处理。
     * Removes posts whose circle name contains the filter text, unless filtering is off.
     */
    private void filterBlockedPosts(List newData) {
        // Uses the same in-place iterator filter as the hot list: matching posts are removed from
        // the list passed in, null or non-post entries stay, and exceptions are printed and
        // swallowed.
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
