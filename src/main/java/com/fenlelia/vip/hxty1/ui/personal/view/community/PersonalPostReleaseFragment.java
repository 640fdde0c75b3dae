/*
 * Shows a user's released community posts in a paged, pull-to-refresh list and keeps that list in
 * step with app-wide bus events. onPrepareData reads the ZoneParams argument and builds the
 * presenter and video helper. initViews wires the list, adapter and helpers. initData, onRefresh
 * and onLoadMore ask the presenter for pages, whose LiveData results arrive in handleFirstPage and
 * handleNextPage. The posts field is the same list the adapter displays, so like, comment, delete
 * and author-reply events edit it in place and notify the adapter by position. The presenter keeps
 * the total post count, which is broadcast on a bus key built from the parent hash code whenever
 * it changes.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.community;

import app.community.popup.CommunityPostMenu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.fenlelia.vip.hxty1.ui.community.bean.DeleteTopicDetial;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.view.AMA;
import com.fenlelia.vip.hxty1.ui.community.view.CommunityNavigator;
import com.fenlelia.vip.hxty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.fenlelia.vip.hxty1.ui.personal.view.PersonalHomeActivity;
import com.fenlelia.vip.hxty1.ui.personal.vm.community.PersonalPostReleasePresenter;
import com.fenlelia.vip.hxty1.widget.VoteItemClickListener;
import com.fenlelia.vip.hxty1.widget.VoteLayout;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.NetworkUtils;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

import share.ShareParams;

import app.callback2.CommunityRepository;

import community.TextFormatUtils;
import community.LikeHelper;

import app.video.VideoPlayerHelper;
import app.video.VoteHelper;

import router.Router;

import app.state.AppGlobals;

import toast.ToastUtils;

import app.strings.StringConstants;

import ui.hook.ListenerHooks;

import app.personal.CommunityAdminManager;

import feature.FeatureSwitch;

@Route(path = "/INFORMATION/PersonalPostReleaseFragment")
public class PersonalPostReleaseFragment extends BaseRefreshFragment {
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Package-private, like posts, presenter and params, because TopPostInserter reads and changes
     * them directly.
     */
    PostReleaseAdapter adapter;
    /**
     * Given to the adapter at creation and reassigned to adapter.getData() after each first page,
     * so it is the list on screen; the event handlers below edit it by index and then notify the
     * adapter.
     */
    List<CommunityPost> posts = new ArrayList<>();
    private VoteHelper<CommunityPost> voteHelper; //投票相关
    private VideoPlayerHelper playManager; //视频播放
    private CommunityPostMenu blockHelper;  //屏蔽栏目
    /**
     * Never null after onPrepareData; its parent hash code and index key and label every count
     * broadcast.
     */
    ZoneParams params;
    PersonalPostReleasePresenter presenter; // 话题列表数据请求
    private ImageView topButton; // 发帖按钮
    /**
     * Read from the isHomePageJump argument, false when absent; when true the post button is
     * hidden and the scroll listener leaves it hidden.
     */
    private boolean homePageJump;

    /**
     * 屏蔽话题
     * @param posts
     */
    private void alt(List posts) {
        // Filtering runs only while the feature switch is off; each CommunityPost whose circleName
        // contains the hidden-circle keyword is then removed in place through the iterator, so the
        // caller's own list shrinks. Other elements are kept, and an exception stops the pass but
        // keeps removals already made.
        if (!FeatureSwitch.isEnabled()) {
            try {
                Iterator iterator = posts.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (obj != null && obj instanceof CommunityPost) {
                        CommunityPost v = (CommunityPost) obj;
                        if (!TextUtils.isEmpty(v.circleName)&&v.circleName.contains(StringConstants.getHiddenCircleKeyword())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    private void observeViewModel() {
        // The first page replaces the list and the next page appends to it.
        presenter.firstPage.observe(this, res -> handleFirstPage(res));
        presenter.nextPage.observe(this, res -> handleNextPage(res));
    }

    private void observeAuthorReplyEvent() {
        // Posts from this key are only prepended when this profile belongs to the logged-in user,
        // as checked in onAuthorReplyReceived.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, post -> onAuthorReplyReceived(post));
    }

    private void bindErrorRetry() {
        // Tapping retry on the error placeholder reloads from the first page.
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
    }

    // 是否当前登录用户个人信息
    private boolean isCurrentUser() {
        // Both ids go through String.valueOf, so a numeric id and its string form compare equal.
        return String.valueOf(UserManager.getUserId()).equals(String.valueOf(params.getUserId()));
    }

    private void checkPostPermission() {
        // 检查是否被禁止发帖
        new CommunityRepository().fetchFreezeStatus(new OwnerResultCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean baseDataWrap) {
                // A false freeze status means the user may post, so the post editor is opened;
                // true shows the forbidden toast, and a failed check does nothing.
                if (!baseDataWrap) {
                    AMA.start(getContext());
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.posting_forbidden));
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A failed cast or lookup leaves topic null and the click is ignored.
        CommunityPost topic = null;
        try {
            topic = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (topic == null) {
            return;
        }
        if (view.getId() == IdRes2.like_button) {  // 喜欢
            TouchFeedback.INSTANCE.vibrate();
            if (UserManager.getUserInfo() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            // Only a review status of exactly "1" allows liking; the login check runs first, so
            // guests are sent to login even for posts still under review.
            if (!android.text.TextUtils.equals("1", topic.getReviewStatus())) return; //审核中不能点赞
            LikeHelper.likePost(topic.getId(), view, topic, this);
        } else if (view.getId() == IdRes2.share_button) {  // 分享
            try {
                if (!android.text.TextUtils.equals("1", topic.getReviewStatus())) return; //审核中不能分享
                ShareParams shareParams = new ShareParams(TextFormatUtils.shortenName(topic.getContent()), topic.getWebShareUrl(), topic.getContent(), topic.getImgUrl(), topic.getWebShareUrl(), topic.getId(), "2");
                ShareLauncher.share(getActivity(), shareParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes2.more_button) {
            // The menu is anchored to the row's current more button; when the adapter cannot find
            // that view, no menu is shown.
            View target = adapter.getViewByPosition(recyclerView, position, IdRes2.more_button);
            if (target != null) {
                CommunityBlockBean communityBlockBean = new CommunityBlockBean();
                communityBlockBean.setUserId(topic.getUserId());
                communityBlockBean.setNickName(topic.getNickname());
                communityBlockBean.setPostId(topic.getId());
                blockHelper.showMenu(communityBlockBean, target);
            }
        } else if (view.getId() == IdRes2.user_avatar || view.getId() == IdRes2.user_nickname || view.getId() == IdRes2.user_info) {
            // 跳转用户主页
            if (TextUtils.isEmpty(topic.getUserId())) {
                return;
            }
            PersonalHomeActivity.start(context, topic.getUserId(),1);
        }else if (view.getId() == IdRes2.play_button) { // 开始播放
            if (playManager != null) {
                // Plays the item at this adapter position; the helper was attached to this
                // RecyclerView in initViews.
                playManager.play(position);
            }
        } else if (view.getId() == IdRes2.comment_button) { // 点击进入评论页
            CommunityNavigator.openPostDetail(context, topic.getId() + "");
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    private void stopRefreshing() {
        // Runs at the start of every page result, so the list is shown and both spinners stop
        // before the result is examined; the callers may then switch the placeholder to an error
        // or loading state.
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    private void onLikeUpdated(String id) {
        if (posts.size() == 0) return;
        // Finds the first post with the liked id, marks it liked and adds one to its count, e.g. 4
        // likes become 5, then redraws only that row; ids not in the list are ignored.
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost post = posts.get(i);
            if (id.equals(post.getId())) {
                post.setLike(true);
                post.setLikeCount(post.getLikeCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }

    }

    private void handleFirstPage(LiveDataResult res) {
        stopRefreshing();
        // The count is read and broadcast before res is checked, so listeners on the parent-keyed
        // bus get the presenter's total even for a null or failed result; Count also carries this
        // tab's index.
        int postCount = presenter.getTotalCount();

        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" +params.getParentHashCode(), Count.class).post(new Count(postCount, params.getIndex()));
        if (res == null) return;
        if (res.isSuccessed()) {
            // alt filters res.getData() in place, which is this same list object, so hidden posts
            // are gone before setNewData hands the list to the adapter.
            List posts = (List) res.getData();
            if (posts != null && posts.size() > 0) {
                alt((List) res.getData());
            }
            adapter.setNewData(posts != null ? posts : new ArrayList<>());
            // Keeps posts pointing at the list the adapter now holds, so later in-place edits
            // change what is shown.
            this.posts = adapter.getData();
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);
            // With rows the method ends here; an empty successful page falls through to the
            // no-posts placeholder.
            if (hasData) return;
        } else {
            // Integer.MIN_VALUE skips the network check and clears the list. For other errors,
            // being offline shows the loading placeholder with the error message and returns with
            // the old rows kept, while being online clears the list. Both clearing paths disable
            // load more and show the no-posts placeholder.
            if (res.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
            } else {
                if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                    showPlaceholderLoading(res.getErrorMsg());
                    return;
                }
                adapter.setNewData(new ArrayList<>());
            }
            setLoadMoreEnabled(false);
        }
        showPlaceholderError(ResourceUtils.getString(StringRes2.no_posts));
    }

    private void handleNextPage(LiveDataResult res) {
        stopRefreshing();
        if (res == null) return;
        if (res.isSuccessed()) {
            List posts = (List) res.getData();
            // Each further page is filtered by alt and appended; a null or empty page leaves the
            // list as it is, and replaceData is used only when the adapter holds no list.
            if (posts != null && posts.size() > 0) {
                alt((List) res.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(posts);
                } else {
                    adapter.getData().addAll(posts);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (res.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onAuthorReplyReceived(CommunityPost post) {
        if (post == null || !isCurrentUser()) {
            return;
        }
        // The clone goes to TopPostInserter, which prepends it and raises the total count.
        CommunityPost.clone(post, new TopPostInserter(this));
    }

    private void onRetryClick(View view) { //重新请求列表
        presenter.refresh();
    }

    public static PersonalPostReleaseFragment newInstance(ZoneParams params){
        // params is stored under "params" and read back in onPrepareData; isHomePageJump is not
        // set here, so it reads false.
        PersonalPostReleaseFragment fragment = new PersonalPostReleaseFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("params", params);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        observeViewModel();
        bindErrorRetry();
        observeAuthorReplyEvent();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The row comes from the fragment's adapter field; an out-of-range position
                    // throws, and the exception is caught and ignored.
                    CommunityPost data = PersonalPostReleaseFragment.this.adapter.getData().get(position);
                    CommunityNavigator.openPostDetail(context, data.getId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost post, VoteItem item) {
                if (voteHelper != null) {
                    voteHelper.vote(voteLayout, post, item);
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost post) {
                // 更新用用户评论数
                String id = (post.getPostType() == 1) ? String.valueOf(post.getReplyId()) : String.valueOf(post.getId());
                // For postType 1 the replyId is matched against the list, otherwise the post's own
                // id; the first matching row's sonNum rises by one, e.g. 7 to 8, and only that row
                // is redrawn.
                if (posts.size() == 0) return;
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost h = posts.get(i);
                    int personalCount = h.getSonNum();
                    if (id.equals(h.getId())) {
                        h.setSonNum(personalCount + 1);
                        try {
                            adapter.notifyItemChanged(i);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, id -> onLikeUpdated(id));
        //删除帖子
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // adapter.getData() is the same list as posts, so removing through it shrinks
                // posts too and the empty check below sees the result; the break ends the loop
                // right after the removal.
                String postId = s;
                if (posts.size() == 0) return;
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost h = posts.get(i);
                    if (postId.equals(h.getId())) {
                        try {
                            adapter.getData().remove(h);
                            adapter.notifyItemRemoved(i);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                if(posts.isEmpty()){
                    showPlaceholderError(ResourceUtils.getString(StringRes2.no_posts));
                }
            }
        });

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests go to login for a result; logged-in users have their freeze status
                // checked before the editor opens.
                if (UserManager.getUserInfo() == null) {
                    navigateToLogin();
                    return;
                }
                checkPostPermission();
            }
        });
        ListenerHooks.hookClickListener(topButton );
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With homePageJump the button stays hidden; otherwise it hides while dragging and
                // reappears when scrolling stops, and the settling state leaves it unchanged.
                if(homePageJump){
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        topButton.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        topButton.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).observe(this, new Observer<DeleteTopicDetial>() {
            @Override
            public void onChanged(DeleteTopicDetial deleteTopicDetial) {
                if (deleteTopicDetial == null || TextUtils.isEmpty(deleteTopicDetial.getTopicId())) return;
                //删除帖子
                try {
                    // Only type 1 deletes are handled: the matching row is removed with
                    // adapter.remove, the presenter total drops by one, e.g. 12 to 11, and the new
                    // total is broadcast on the zone count key.
                    if(deleteTopicDetial.getType()==1){//删除话题
                        List<CommunityPost> data = adapter.getData();
                        if(data == null || data.isEmpty()){
                            return;
                        }
                        for(CommunityPost post:data){
                            if(deleteTopicDetial.getTopicId().equals(post.getId()+"")){
                                adapter.remove(data.indexOf(post));
                                presenter.setTotalCount(presenter.getTotalCount()-1);
                                LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" +params.getParentHashCode(), Count.class).post(new Count(presenter.getTotalCount(), params.getIndex()));
                                // Breaking right after the removal stops the for-each from going
                                // on over the list it has just changed.
                                break;
                            }
                        }
                        // data is the adapter's own list, so it is empty here once its last post
                        // was removed.
                        if(data == null || data.isEmpty()){
                            showPlaceholderError(ResourceUtils.getString(StringRes2.no_posts));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The base call runs first, then the presenter fetches the next page, which arrives in
        // handleNextPage.
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        presenter.refresh();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_personal_post_release;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The default placeholder stays until handleFirstPage replaces it; admin mode is set only
        // when isNewsAdmin equals 1.
        showPlaceholderDefault();
        presenter.refresh();
        adapter.setNewsAdmin(1 == CommunityAdminManager.getInstance().getPersonalInfo().getIsNewsAdmin());
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable data = arguments.getSerializable("params");
            // A missing or non-ZoneParams argument leaves params null, so an empty ZoneParams is
            // put in its place and later calls on params do not meet null.
            homePageJump= arguments.getBoolean("isHomePageJump" ,false);
            if (data != null && data instanceof ZoneParams) {
                params = (ZoneParams) data;
            }
        }
        if (params == null) {
            params = new ZoneParams();
        }
        // The presenter and video helper are built here because initViews attaches playManager and
        // initEvents observes the presenter.
        presenter = getViewModel2(PersonalPostReleasePresenter.class);
        presenter.setZoneParams(params);
        playManager = new VideoPlayerHelper(new CommunityPlayInfo());
    }


    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        topButton = (ImageView) findView(IdRes2.post_button);
        // Opened from a home-page jump, the post button starts hidden.
        if(homePageJump){
            topButton.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        initRefresh();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the posts list itself, so posts and the adapter's data start out as
        // one list.
        adapter = new PostReleaseAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        // VoteHelper, playManager.attach and the block menu all need the adapter or RecyclerView
        // created above.
        voteHelper = new VoteHelper<>(this, adapter);
        playManager.attach(getActivity(), recyclerView);
        this.blockHelper = new CommunityPostMenu(getActivity(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 is passed on to voteHelper; other codes are left to the base
        // class.
        if (requestCode == 10086) { //投票
            if (voteHelper != null) {
                voteHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onPrepareData has created the helper.
        if (playManager != null) {
            playManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes true only while the fragment is visible, and updatePlayback ignores true, so
        // resuming never restarts playback.
        if (getUserVisibleHint()) {
            updatePlayback(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden (false) pauses playback; becoming visible has no effect here.
        updatePlayback(isVisibleToUser);
    }


    private void updatePlayback(boolean playing) {
        // Only false has an effect, pausing the player; true leaves it as it is.
        if (playManager != null && !playing) {
            playManager.pause();
        }
    }

    private void navigateToLogin() {
        // Starts login for a result with request code 3000 from the host activity.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }
}
