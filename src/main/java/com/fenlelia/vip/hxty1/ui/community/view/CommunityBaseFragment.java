/*
 * Provides the shared base for the community post-list tabs: a pull-to-refresh RecyclerView with a
 * placeholder view, a video player helper, a vote helper and a post menu. Refresh and load-more
 * gestures go to the abstract refreshData and loadMore methods, and subclasses report the results
 * back through refreshAll, finishLoadMore2 and the placeholder calls. initViews assigns the
 * layout, adapter and helpers that the listeners, event observers and initData later use.
 * LiveEventBus events patch posts already in the adapter (reply counts, likes, removals) or
 * trigger a reload. Reply taps record a position and id so that the result for request code 1001
 * can attach the returned reply to that same row.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import app.community.popup.CommunityPostMenu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.video.SimpleModeVideoHelper;
import app.video.VideoPlayerHelper;
import app.video.VoteHelper;

import app.personal.CommunityAdminManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.event.OnActivityResultEvent;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.circle.ui.activity.CircleDetailActivity;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.VoteItem;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.CommunityHotAdapter;
import com.fenlelia.vip.hxty1.ui.community.bean.CommunityPlayInfo;
import com.fenlelia.vip.hxty1.ui.community.bean.DeleteTopicDetial;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.widget.MyLinearLayoutManager;
import com.fenlelia.vip.hxty1.widget.VoteLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import helper.LoginHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import adapter.ListItem;

import community.LikeHelper;
import community.TextFormatUtils;

import router.Router;

import share.ShareParams;

/**
 * Subclasses supply the adapter, the refresh and paging requests and the view-model observers, and
 * this class wires them to the views and the event bus.
 */
public abstract class CommunityBaseFragment extends BaseRefreshFragment implements  OnRefreshListener,
        OnLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener {

    protected RecyclerView      recyclerView;
    /**
     * Set to ic_empty in initViews; CommunityFollowFragment hides it again in its observeEvents.
     */
    protected     ImageView     emptyImage;


    protected SmartRefreshLayout refreshLayout;

    private PlaceholderView   placeholderView;
    private LinearLayoutManager layoutManager;

    /**
     * Created by createAdapter in initViews and null before that, which is why the event handlers
     * check it before use.
     */
    public  CommunityHotAdapter       adapter;
    /**
     * True only between onResume and onPause; the tab-reselect handlers do nothing while it is
     * false.
     */
    protected boolean             visible;
    /**
     * replyPosition and replyPostId are recorded on a reply tap. onActivityResult only attaches a
     * returned reply if the row at replyPosition still has replyPostId, so a reply is dropped
     * rather than attached to another post when the list changed in between.
     */
    private int replyPosition;
    private String replyPostId;

    /**
     * Called for pull-to-refresh, placeholder retry, initData, skin changes, topic deletion and
     * activity-result event 3000; subclasses answer through their view-model observers.
     */
    public abstract void refreshData();
   public abstract void loadMore();

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        loadMore();
    }


    private static void onPlayItemClick(int position) {
    }

    /**
     * voteHelper is created in initViews, and the null check covers clicks that arrive before
     * that.
     */
    private void onVoteItemClick(final VoteLayout voteView, final CommunityPost data, final VoteItem item) {
        if (voteHelper != null) {
            voteHelper.vote(voteView, data, item);
        }
    }

    /**
     * Despite the name, this toggles the load-more footer and not pull-to-refresh;
     * CommunityFollowFragment passes whether the list has any items.
     */
    protected void setRefreshEnabled2(boolean b) {
        refreshLayout.setEnableLoadMore(b);
    }


    /**
     * Toggles nested scrolling on the refresh layout.
     */
    protected void setLoadMoreEnabled2(boolean b) {
        refreshLayout.setEnableNestedScroll(b);
    }

    /**
     * Subclasses override only this to change the text that showPlaceholderErrorDefault displays.
     */
    protected String getEmptyText() {
        return getString(StringRes2.community_empty_tip);
    }

    @Override
    public void showPlaceholderErrorDefault() {
        String tip = getEmptyText();
        showPlaceholderError(tip);
    }


    /**
     * Resets the placeholder to its default state before reloading, so the error view does not
     * stay up during the request.
     */
    private void onRetryClick(View v) {

        showPlaceholderDefault();
        refreshData();
    }

    /**
     * Reads from the adapter field rather than the adapterx parameter; rows that are not
     * CommunityPost are ignored.
     */
    private void onItemClick(BaseQuickAdapter adapterx, View view, int position) {
        ListItem data = adapter.getItem(position);
        if (data != null && data instanceof CommunityPost) {
            CommunityPost item = (CommunityPost) data;
            CommunityNavigator.openDetail(getActivity(), item.id);
        }
    }


    /**
     * Only the inactive case acts: pausing releases the player, and resuming leaves it as it is.
     */
    private void setPlayerActive(boolean active) {
        VideoPlayerHelper player = this.playerHelper;
        if (player != null && !active) {
            player.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerHelper != null) {
            playerHelper.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setPlayerActive(false);
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setPlayerActive(true);
        visible = true;
    }

    private void onSkinChanged(String s) {
        refreshData();
    }

    /**
     * Scrolls to the top only when the list is not already there, then autoRefresh starts the
     * refresh animation, which leads to onRefresh and refreshData. recyclerView is null before
     * initViews, and any exception is logged and swallowed.
     */
    private void onHomeTabSelected(Boolean flag) {
        if (!visible) {
            return;
        }
        try {
            if (recyclerView != null) {
                if (recyclerView.canScrollVertically(-1)) {
                    recyclerView.scrollToPosition(0);
                }
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTopicDeleted(DeleteTopicDetial dd) {
        refreshData();
    }

    /**
     * Resets every loading state before a subclass decides what to show: content placeholder,
     * refresh ended, and load-more ended normally (not marked as having no more data).
     */
    protected void refreshAll() {
        showPlaceholderContent();
        finishRefresh2();
        finishLoadMoreNoMore();
    }

    protected void finishRefresh2() {
        refreshLayout.finishRefresh();
    }

    /**
     * Marks the list as having no more data, so further load-more gestures stop;
     * finishLoadMoreNoMore below only ends the current load.
     */
    protected void finishLoadMore2() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected void finishLoadMoreNoMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Created in initViews and attached to recyclerView; stopped in onDestroy and released in
     * onPause.
     */
    private SimpleModeVideoHelper playerHelper;

    @Override
    protected void initEvents() {
        // Event-bus observers are registered before the view-model observers.
        this.observeEvents();
        this.observeViewModel();
    }

    public abstract CommunityHotAdapter createAdapter();


    public abstract void observeViewModel();


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Shows the default placeholder and starts a load. The admin footer appears only when
     * getIsNewsAdmin returns exactly 1. CommunityHomeFragment also calls this on every page
     * selection, so each switch to a tab reloads it.
     */
    @Override
    protected void initData() {
        showPlaceholderDefault();
        refreshData();
        adapter.setFooterVisible(1 == CommunityAdminManager.getInstance().getPersonalInfo().getIsNewsAdmin());
    }

    @Override
    protected void initViews() {
        // refreshLayout is found before initRefresh runs, and getRefreshLayout returns this same
        // field.
        CommunityAdminManager.getInstance().observeLogin(getActivity());
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        initRefresh();
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        layoutManager = new MyLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before it is set on the list, before bindListeners registers on
        // it and before VoteHelper takes it.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        emptyImage = (ImageView) findView(IdRes2.empty_image);
        // The player helper attaches to the recyclerView only after the adapter is set on it.
        playerHelper = new SimpleModeVideoHelper(new CommunityPlayInfo());
        playerHelper.attach(getActivity(), recyclerView);
        bindListeners();
        voteHelper = new VoteHelper<>(this, adapter);
        blockHelper = new CommunityPostMenu(getActivity(), this);
        emptyImage.setImageResource(DrawableRes2.ic_empty);
    }

    protected void observeEvents() {
        // Every observer is bound to this fragment's lifecycle. A deleted topic triggers a full
        // reload instead of a local removal.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).observe(this, this::onTopicDeleted);
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, this::onHomeTabSelected);
        // An admin state change recomputes the footer with the same rule as initData and redraws
        // every row.
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class).observe(this, a -> {
            if (adapter != null) {
                adapter.setFooterVisible(1 == CommunityAdminManager.getInstance().getPersonalInfo().getIsNewsAdmin());
                adapter.notifyDataSetChanged();
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, a -> {
            onPostReplyAdded(a);
        });
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, a -> {
            onTopicLiked(a);
        });
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, a -> {
            onPostRemoved(a);
        });
        // Forwards to the event overload below, which only acts on request code 3000.
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).observe(this, new Observer<OnActivityResultEvent>() {
            @Override
            public void onChanged(OnActivityResultEvent onActivityResultEvent) {
                CommunityBaseFragment.this.onActivityResult(onActivityResultEvent);
            }
        });
        // Uses the same scroll-to-top-and-refresh logic as onHomeTabSelected, gated on visible.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if (visible) {
                    try {
                        if (recyclerView != null) {
                            if (recyclerView.canScrollVertically(-1)) {
                                recyclerView.scrollToPosition(0);
                            }
                            refreshLayout.autoRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::onSkinChanged);
    }

    protected void bindListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnPlayItemChildClickListener(CommunityBaseFragment::onPlayItemClick);
        adapter.setOnVoteItemClickListener(this::onVoteItemClick);
    }


    /**
     * For request 1001, a returned reply is shown only when the post had zero replies and its id
     * still matches replyPostId. For example, the post at position 3 with sonNum 0 becomes sonNum
     * 1, the reply becomes its latestPost, and row 3 is redrawn. Posts that already had replies
     * are left unchanged here. Request 10086 goes to voteHelper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (data != null) {
                try {
                    CommunityPost result = (CommunityPost) data.getSerializableExtra("return_data");
                    if (result != null) {
                        // If the row at replyPosition is not a CommunityPost, the cast throws, and
                        // the outer catch logs it.
                        CommunityPost item = (CommunityPost) adapter.getItem(replyPosition);
                        if (item != null && item.sonNum == 0 && !TextUtils.isEmpty(replyPostId) && replyPostId.equals(item.id)) {
                            item.sonNum = 1;
                            try {
                                // The Gson round trip builds a new CommunityPost from the returned
                                // one, and only that copy gets view type 2 and is stored as
                                // latestPost.
                                Gson g = new Gson();
                                String json = g.toJson(result);
                                result = g.fromJson(json, CommunityPost.class);
                                result.setItemViewType(2);
                                item.latestPost = result;
                                adapter.notifyItemChanged(replyPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 10086) {
            if (voteHelper != null) {
                voteHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Reloads and jumps to the top only for request code 3000; other codes are ignored.
     */
    public void onActivityResult(OnActivityResultEvent event) {
        if (event.getRequestCode() == 3000) {
            refreshData();
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_community_list;
    }

    @Override
    protected void onViewClicked(View view) {

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    

    @Override
    public void onItemChildClick( BaseQuickAdapter adapter,  View view, int position) {
        try {

            int id = view.getId();
            final Object data = adapter.getItem(position);
            if (data == null || !(data instanceof CommunityPost)) {
                return;
            }
            final CommunityPost item = (CommunityPost) data;
            if ((id == IdRes2.user_avatar) || (id == IdRes2.user_name)) {
                if (item.userId == null) {
                    return;
                }
                PersonalHomeActivity.start(getContext(), item.userId, 1);
            } else if ((id == IdRes2.comment_avatar) || (id == IdRes2.comment_name)) {
                CommunityPost comment = item.latestPost;
                if (comment == null || comment.userId == null) {
                    return;
                }
                PersonalHomeActivity.start(getContext(), item.latestPost.userId, 1);
            } else if (IdRes2.like == id) {
                //点赞
                if (UserManager.getUserInfo() == null) {
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                    return;
                }
                if (!item.isLike && item.isReviewed()) {
                    handleLikeClick(position, view);
                }
            } else if (IdRes2.forward == id) {
                //转发

                int forwardType = (Integer) view.getTag();


                // The clicked view's tag must hold an Integer row index, which selects the post
                // from this.adapter, while the click position is passed to showForward. A missing
                // tag throws on unboxing, and the outer catch absorbs it.
                ArrayList gsonObject = (ArrayList) adapter.getData();
                CommunityPost forwardComment = (CommunityPost) this.adapter.getItem(forwardType);
                if (forwardComment != null) {
                    LoginHelper.showForward(getActivity(), gsonObject, position, TextFormatUtils.shortenName(forwardComment.content), forwardComment.webShareUrl,
                            forwardComment.content, forwardComment.webShareUrl, forwardComment.id, "2");
                }
            } else if (IdRes2.comment == id) {
                //评论
                if (UserManager.getUserInfo() == null) {
                    LoginHelper.toLogin(getActivity());
                    return;
                }
                CommunityNavigator.openDetail(getActivity(), "" + item.id);

            } else if (IdRes2.reply == id) {
                // Only reviewed posts can be replied to; the stored position and id are later
                // checked in onActivityResult.
                if (item.isReviewed()) {
                    replyPosition = position;
                    replyPostId = item.id;
                    CommunityNavigator.openReply(getActivity(), item.id, true);
                }
            } else if (IdRes2.share == id) {
                //分享
                if (item.isReviewed()) {
                    ShareParams shareParams = new ShareParams(TextFormatUtils.shortenName(item.content), item.webShareUrl, item.content, item.getImgUrl(),
                            item.webShareUrl, item.getId(), "2");
                    ShareLauncher.showInfoShareDialog(getActivity(), shareParams);
                }
            } else if (IdRes2.circle_name == id) {
                //圈子
                CircleDetailActivity.start(getActivity(), ((CommunityPost) data).circleId);
            }else if (IdRes2.more_menu == id) {
                // getViewByPosition returns null when the row is not laid out, and then no menu is
                // shown.
                View openMenuView = this.adapter.getViewByPosition(recyclerView, position, IdRes2.more_menu);
                if (openMenuView != null) {
                    CommunityBlockBean blockBean = new CommunityBlockBean();
                    blockBean.setUserId(item.userId);
                    blockBean.setNickName(item.nickname);
                    blockBean.setPostId(item.id);
                    blockHelper.showMenu(blockBean, openMenuView);
                }
           }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //like
    private void handleLikeClick(int position, View v) {
        // The like request passes the post, the clicked view and this fragment to
        // LikeHelper.likePost; this method does not change the row itself.
        ListItem item = adapter.getItem(position);
        if (item != null) {
            if (item instanceof CommunityPost) {
                CommunityPost data = (CommunityPost) item;
                LikeHelper.likePost(data.getId(),v,data,this);

            }
        }

    }


    private void onPostReplyAdded(CommunityPost dd) {
        // A post of type 1 counts against its parent, whose id is in replyId; any other type
        // counts against its own id. For example, type 1 with replyId 42 targets "42", and a
        // matching row with sonNum 5 becomes 6.
        String postId = dd.getPostType() == 1 ? String.valueOf(dd.getReplyId()) : String.valueOf(dd.getId());
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<ListItem> datas = adapter.getData();
            int size = datas.size();
            // Only the first row whose id matches is updated.
            for (int i = 0; i < size; i++) {
                ListItem obj = datas.get(i);
                if (obj instanceof CommunityPost) {
                    CommunityPost data = (CommunityPost) obj;
                    String dataId = data.id;
                    int sonNum = data.sonNum;
                    if (postId.equals(dataId)) {
                        data.sonNum = sonNum + 1;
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
    }

    /**
     * Marks the first matching row as liked and adds one to likeCount. It does not check isLike
     * first, so each event for the same id adds one.
     */
    private void onTopicLiked(String dd) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<ListItem> datas = adapter.getData();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                ListItem obj = datas.get(i);
                if (obj instanceof CommunityPost) {
                    CommunityPost data = (CommunityPost) obj;
                    String dataId = data.id;
                    if (dd.equals(dataId)) {
                        data.isLike = true;
                        data.likeCount = data.likeCount + 1;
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
    }

    /**
     * Removes the first row whose id matches dd and notifies the adapter at that index.
     */
    private void onPostRemoved(String dd) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<ListItem> datas;
            datas = adapter.getData();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                ListItem obj = datas.get(i);
                if (obj instanceof CommunityPost) {
                    CommunityPost data = (CommunityPost) obj;
                    String dataId = data.id;
                    if (dd.equals(dataId)) {
                        try {
                            adapter.getData().remove(data);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The break is required: after the removal the list is shorter than size,
                        // so continuing the loop could read past its end.
                        break;
                    }

                }

            }
        }
    }

    /**
     * Both helpers are created in initViews; blockHelper shows the more-menu for a post.
     */
    private VoteHelper<CommunityPost> voteHelper;
    private CommunityPostMenu blockHelper;
}
