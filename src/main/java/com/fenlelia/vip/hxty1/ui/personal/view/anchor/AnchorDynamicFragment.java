/*
 * Shows a paged list of community posts for one user's zone. It is fed by AnchorDynamicPresenter's
 * refresh and load-more LiveData, and LiveEventBus keys keep it current for new posts, replies,
 * likes, deletions and login changes. onPrepareData reads the serialized AnchorZoneParams from the
 * arguments, binds the presenter to them and creates the video helper that initViews later
 * attaches to the list. Row taps open the post detail, while child taps like, share, open a
 * profile, play video, reply, or delete after a confirm dialog that calls back into the presenter.
 * onRefreshComplete, onLoadMoreComplete, playVideo and shouldShowPublish are hooks a subclass can
 * override.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.common.smartrefresh.CustomClassicsFooter;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.EventData;
import com.fenlelia.vip.hxty1.ui.community.adapter.AnchorDynamicPostAdapter;
import com.fenlelia.vip.hxty1.ui.community.bean.CommunityPlayInfo;
import com.fenlelia.vip.hxty1.ui.community.view.CommunityNavigator;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.ui.personal.vm.anchor.AnchorDynamicPresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import router.Router;

import app.livedata.LiveDataResult;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.video.VideoPlayerHelper;

import callback2.OwnerResultCallback;

import app.callback2.CommunityRepository;

import community.LikeHelper;
import community.TextFormatUtils;

import toast.ToastUtils;

import share.ShareParams;

public class AnchorDynamicFragment extends BaseRefreshFragment {


    /**
     * Stores the params under the "params" key that onPrepareData reads back; it does not set
     * "isHomePageJump", so that flag reads as false unless the caller adds it.
     */
    protected static Bundle buildArguments(AnchorZoneParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        return args;
    }

    /**
     * Protected so the live-zone subclass can observe the adapter's data and recolor its list from
     * it.
     */
    protected AnchorDynamicPostAdapter adapter;
    protected ImageView publishView;
    //RecyclerView
    protected RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * 是否是首页跳转过来的
     */
    private boolean homePageJump;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private LinearLayoutManager layoutManager;
    private PlaceholderView placeholderView;
    /**
     * Package-private so DeleteConfirmListener can call deletePost on it directly.
     */
    AnchorDynamicPresenter presenter;
    protected AnchorZoneParams params;
    private VideoPlayerHelper videoPlayer;


    /**
     * Picks the empty-list text by comparing the logged-in user's id with the zone owner's id. For
     * example, uid 42 becomes "42"; if params.getUserId() is "42" the self message is used, and
     * with no user or a null uid the other-user message is used.
     */
    private String getEmptyMessage() {
        final String EMPTY_MESSAGE_FOR_OTHERS = ResourceUtils.getString(StringRes2.l_empty_tip36);
        final String EMPTY_MESSAGE_FOR_SELF = ResourceUtils.getString(StringRes2.l_empty_tip1);

        UserInfo info = UserManager.getUserInfo();
        if (info != null) {
            Long uId = info.getUid();
            // The Long is turned into decimal text, so a match needs the params id in plain
            // decimal with no padding or sign differences.
            if (uId != null && ("" + uId).equals(params.getUserId())) {
                return EMPTY_MESSAGE_FOR_SELF;
            }
        }

        return EMPTY_MESSAGE_FOR_OTHERS;
    }

    @Override
    protected void initEvents() {
        // Retry on the error page reloads from the first page, not the next page.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });

        observeReplyTie();

        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Reads from the fragment's adapter rather than the callback parameter; an
                    // out-of-range position is caught and printed, so the tap does nothing.
                    CommunityPost post = AnchorDynamicFragment.this.adapter.getData().get(position);
                    CommunityNavigator.openDetail(context, post.getId() + "");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // A newly published post is inserted as the first row with view type 2, and the
        // placeholder is hidden because the list can no longer be empty.
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPublishEntity) {
                communityPublishEntity.setItemViewType(2);

                adapter.addData(0, communityPublishEntity);
                adapter.notifyDataSetChanged();
                placeholderView.hide();
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost bean) {
                String parentId = null;
                // For postType 1 the counter to bump belongs to the post named by replyId; for any
                // other type it belongs to the post's own id.
                if (bean.getPostType() == 1) {
                    parentId = bean.getReplyId() + "";
                } else {
                    parentId = bean.getId() + "";
                }
                List<CommunityPost> posts = adapter.getData();
                if (posts == null || posts.size() == 0) {
                    return;
                }
                // Only the first row whose id matches gets sonNum raised by one; the loop stops
                // there.
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost data = posts.get(i);
                    int sonNum = data.getSonNum();
                    if (parentId.equals(data.getId())) {
                        data.setSonNum(sonNum + 1);
                        try {
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });
        // The like event carries just the post id; onTopicLiked finds and updates the row.
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, this::onTopicLiked);

        publishView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UserManager.getUserInfo() == null) {
                    goToLogin();
                    return;
                }
                openLiveRoom();
            }
        });

        // Hides the publish button while the user drags and restores it when scrolling stops, as
        // decided by shouldShowPublish. Settling leaves it unchanged. When the fragment was opened
        // from the home page the listener returns at once, so the button stays as initViews set
        // it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (homePageJump) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        publishView.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        publishView.setVisibility(shouldShowPublish() ? View.VISIBLE : View.GONE);
                        break;
                    default:
                        break;
                }
            }

        });

        // Any topic deletion elsewhere triggers a full reload instead of removing a single row.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object bean) {
                presenter.refresh();
            }
        });

        presenter.refreshData.observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityPost>> listLiveDataResult) {
                // All indicators are stopped, no-more-data is cleared and the hook runs before the
                // null check, so the spinner ends even when the result is null.
                showContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();
                onRefreshComplete();

                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    // The old rows are cleared and notified before setNewData replaces the list,
                    // so stale rows are not shown against the new data.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listLiveDataResult.getData());
                    // Load-more is enabled only when the first page has at least one post; an
                    // empty page shows the empty message instead.
                    boolean hasMoreData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasMoreData);
                    if (!hasMoreData) {
                        showEmpty(getEmptyMessage());
                    }
                } else {
                    // A failed refresh empties the list, disables load-more and shows the same
                    // empty message as a real empty result, not an error page.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showEmpty(getEmptyMessage());
                }
            }
        });

        presenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityPost>> listLiveDataResult) {
                showContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                // Unlike refresh, this path does not reset the no-more-data state, so a footer
                // that reached the end stays there until the next refresh.
                onLoadMoreComplete();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        // New posts are appended to the adapter's existing list in place, then
                        // every row is rebound.
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure whose code equals Integer.MAX_VALUE switches the footer to its
                    // no-more-data state; any other failure only stops the spinner and keeps the
                    // current rows.
                    if (listLiveDataResult.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // Logout and, below, login success both rebind every row so the rows redraw against the
        // new login state.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Keeps sibling instances in step after a delete. An event whose code equals this
        // fragment's hashCode was posted by this instance at the deleteResult step, which has
        // already removed the row, so it is ignored.
        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                if (eventData != null) {
                    if (AnchorDynamicFragment.this.hashCode() == eventData.getCode()) {
                        return;
                    }
                    String id = eventData.getMsg();
                    int i = presenter.indexOfPost(id, adapter.getData());
                    if (i != -1) {
                        adapter.remove(i);
                    }
                }
            }
        });

        // On success the deleted id is looked up. The toast and the broadcast to other instances
        // happen only if the row is still present, and the broadcast carries this hashCode as the
        // sender. On failure the server message is shown as a toast.
        presenter.deleteResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> bean) {
                if (bean.isSuccess()) {
                    int i = presenter.indexOfPost(bean.getData(), adapter.getData());
                    if (i != -1) {
                        adapter.remove(i);
                        showToast(ResourceUtils.getString(StringRes2.delete_success));

                        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).post(new EventData(AnchorDynamicFragment.this.hashCode(), bean.getData()));
                    }
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * An author reply arrives as a post; CommunityPost.clone hands back a copy through the
     * callback, and that copy is put at the top with view type 2.
     */
    private void observeReplyTie() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost bean) {
                if (bean != null) {
                    CommunityPost.clone(bean, new ValueConsumer<CommunityPost>() {
                        @Override
                        public void accept(@Nullable CommunityPost communityPost) {
                            if (communityPost != null) {
                                communityPost.setItemViewType(2);
                                List<CommunityPost> temp = adapter.getData();
                                if (temp == null) {
                                    temp = new ArrayList<>();
                                }
                                // Inserting into the adapter's own list and then notifying makes
                                // the reply appear as the first row and brings the list out of the
                                // empty state.
                                temp.add(0, communityPost);
                                adapter.notifyDataSetChanged();
                                showContent();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * True only when the zone's user id is non-empty and equals the logged-in id in decimal text;
     * any exception from the lookup also yields false.
     */
    private boolean isCurrentUser() {
        try {
            long uid = UserManager.getUserId();
            if (!TextUtils.isEmpty(params.getUserId()) && params.getUserId().equals(uid + "")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the repository whether the user is frozen. When the answer is false, the publish route
     * opens with circleId -1; when it is true, a forbidden toast is shown. A failed request is
     * ignored, so the tap has no visible effect.
     */
    private void openLiveRoom() {
        new CommunityRepository().fetchFreezeStatus(new OwnerResultCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean data) {
                if (!data) {
                    Router.getInstance().build("/LIVE/JJP")
                            .withLong("circleId", -1L)
                            .navigation(AnchorDynamicFragment.this.getActivity());
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.publish_forbidden_tip));
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Dispatches on the tapped child view's id. The whole body is inside a try, so a stale
     * position or any error in a branch only prints a stack trace.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<CommunityPost> posts = this.adapter.getData();
            if (posts == null || posts.isEmpty()) {
                return;
            }
            CommunityPost post = posts.get(position);
            if (post == null) {
                return;
            }
            if (view.getId() == IdRes2.post_like_layout) {
                // Liking needs a login; a guest is sent to the login screen without a request
                // code, and the like is not retried afterwards.
                if (UserManager.getUserInfo() == null) {
                    Router.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getContext());
                    return;
                }
                LikeHelper.likePost(post.getId(), view, post, this);
            } else if (view.getId() == IdRes2.post_share) {
                try {
                    ShareParams params = new ShareParams(TextFormatUtils.shortenName(post.getContent()), post.getWebShareUrl(), post.getContent(),
                            post.getImgUrl(), post.getWebShareUrl(), post.getId(), "3");
                    ShareLauncher.showInfoShareDialog(getActivity(), params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == IdRes2.user_avatar
                    || view.getId() == IdRes2.user_name_layout
                    || view.getId() == IdRes2.user_name) {
                //个人中心
                if (!TextUtils.isEmpty(post.getUserId())) {
                    // Profile taps are ignored when the post has no user id.
                    PersonalHomeActivity.start(getContext(), post.getUserId(), 4);
                }

            } else if (view.getId() == IdRes2.play_icon_live) {
                //播放video
                playVideo(adapter, view, position);
            } else if (view.getId() == IdRes2.community_detail_reply_layout) {
                //post detail
                CommunityNavigator.openDetailForResult(context, post.getId() + "", 10086);
            } else if (view.getId() == IdRes2.community_detail_del) {
                // The dialog is shown first and then given its listener; confirming goes through
                // DeleteConfirmListener to presenter.deletePost, and the outcome returns through
                // the deleteResult observer.
                ChoiceDialog dialog = new ChoiceDialog(getActivity(), ResourceUtils.getString(StringRes2.delete_post_confirm));
                dialog.show();
                dialog.setChoiceListener(new DeleteConfirmListener(this, dialog, post));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the first post with a matching id as liked and raises its like count by one, rebinding
     * only that row; an empty list or no match changes nothing.
     */
    private void onTopicLiked(String id) {
        List<CommunityPost> posts = adapter.getData();
        if (posts == null || posts.size() == 0) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost data = posts.get(i);

            if (id.equals(data.getId())) {
                data.setLike(true);
                data.setLikeCount(data.getLikeCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onLoadMore() {
        this.presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        this.presenter.refresh();
    }

    /**
     * Lazy loading is on, so initData's first request runs when the base class decides the page is
     * ready to load.
     */
    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.anchor_dynamic_fragment;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The loading placeholder stays up until the first refreshData result calls showContent.
        showLoading();
        presenter.refresh();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("params");
            // The home-page flag comes from the same bundle and defaults to false when absent.
            homePageJump = args.getBoolean("isHomePageJump", false);
            // A missing or wrong-type "params" value falls back to an empty AnchorZoneParams.
            if (serializable != null && serializable instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) serializable;
            } else {
                params = new AnchorZoneParams();
            }
        }
        // The presenter gets the params before any refresh is requested, because every request
        // depends on them.
        presenter = getViewModel(AnchorDynamicPresenter.class);
        presenter.setParams(params);
        videoPlayer = new VideoPlayerHelper(new CommunityPlayInfo());
        // Autoplay is off, so video starts only when the play icon is tapped and calls playVideo.
        videoPlayer.setAutoPlay(false);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refreshLayout);
        publishView = (ImageView) findView(IdRes2.iv_publish);

        recyclerView = (RecyclerView) findView(IdRes2.recyclerview);

        placeholderView = (PlaceholderView) findView(IdRes2.placeholder);

        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty mutable list, so addData and the in-place inserts in
        // the observers have a list to work on.
        adapter = new AnchorDynamicPostAdapter(getActivity(), new ArrayList<CommunityPost>());

        recyclerView.setAdapter(adapter);

        // The video helper is bound after the adapter is set, so it attaches to the populated
        // RecyclerView; it depends on videoPlayer having been created in onPrepareData.
        videoPlayer.attach(getActivity(), recyclerView);

        initRefresh();

        // The footer is cast to CustomClassicsFooter to restyle its end-of-list text; the null
        // check skips this if no footer is present.
        CustomClassicsFooter customClassicsFooter = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        if (customClassicsFooter != null) {
            customClassicsFooter.setTextNothing(getString(StringRes2.no_more_data));
            customClassicsFooter.setTextNothingColor(0xffd9d9d9);
        }
        // Opening from the home page always hides the button; otherwise it is shown only for the
        // zone's own user.
        publishView.setVisibility(homePageJump ? View.GONE : (shouldShowPublish() ? View.VISIBLE : View.GONE));
        // Load-more starts disabled, and the refresh observer turns it on once a non-empty first
        // page arrives.
        setLoadMoreEnabled(false);
    }


    protected boolean shouldShowPublish() {
        return isCurrentUser();
    }


    /**
     * The default plays inline by asking the video helper to play the row at this position.
     */
    protected void playVideo(BaseQuickAdapter adapter, View view, int position) {
        if (videoPlayer != null) {
            videoPlayer.play(position);
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    protected void onRefreshComplete() {

    }

    protected void onLoadMoreComplete() {

    }

    /**
     * 登录
     */
    private void goToLogin() {
        // Opens login for a result with request code 3000.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    public static AnchorDynamicFragment newInstance(AnchorZoneParams params) {
        AnchorDynamicFragment fragment = new AnchorDynamicFragment();
        fragment.setArguments(buildArguments(params));
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with non-null result data reloads the list; other results are
        // left to the superclass.
        if (requestCode == 1001) {
            if (data != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback when the fragment is destroyed.
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        toggleVideoPlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            toggleVideoPlayback(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden pauses playback; becoming visible does not start it.
        toggleVideoPlayback(isVisibleToUser);
    }

    // Only pauses; resuming playback is left to the player itself
    private void toggleVideoPlayback(boolean play) {
        if (videoPlayer != null && !play) {
            videoPlayer.pause();
        }
    }

}
