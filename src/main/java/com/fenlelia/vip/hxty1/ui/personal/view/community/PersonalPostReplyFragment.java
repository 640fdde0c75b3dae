/*
 * Shows a user's zone list of community post replies, with pull-to-refresh and paging backed by
 * PersonalPostReplyPresenter. onPrepareData reads ZoneParams from the arguments and hands them to
 * the presenter. initViews builds the list and adapter, initEvents subscribes handleInitialResult
 * and handleMoreResult to the presenter's initialData and moreData, and initData starts the first
 * refresh. The total count is posted on an event-bus key built from the parent hash code, so the
 * hosting page can update its counter. Likes go out through presenter.likePost and come back on
 * likeResult, which marks the row liked.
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
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.ZoneParams;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.personal.adapter.community.PostReplyAdapter;
import com.fenlelia.vip.hxty1.ui.personal.vm.community.PersonalPostReplyPresenter;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.NetworkUtils;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import density.DensityUtil;

import app.livedata.LiveDataResult;

import app.strings.StringConstants;

import app.state.AppGlobals;

import toast.ToastUtils;

import router.Router;

/**
 * 用户主页 帖子 回复模块
 * */
public class PersonalPostReplyFragment extends BaseRefreshFragment {
    private PostReplyAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private PersonalPostReplyPresenter presenter;
    private ZoneParams params;
    /**
     * Backing list given to the adapter in initViews; later loads replace or extend the adapter's
     * data rather than this field.
     */
    private List<CommunityPost> postList = new ArrayList<>();
    /**
     * Menu opened from a row's more button; it receives the clicked post's user id, nickname and
     * reply id.
     */
    private CommunityPostMenu blockHelper;

    /**
     * 移除圈子名包含过滤关键词的帖子；isAuditMode() 为 true 时不过滤。
     */
    private void removeBlockedPosts(List list) {
        // Filtering edits the passed list in place through its iterator, so the list must support
        // remove. An exception is only printed, and any posts removed before it stay removed.
        if (DensityUtil.isAuditMode()) return;
        try {
            for (Iterator<Object> iterator = list.iterator(); iterator.hasNext(); ) {
                Object obj = iterator.next();
                if (obj != null && obj instanceof CommunityPost) {
                    CommunityPost cp = (CommunityPost) obj;
                    // Example: a post whose circleName contains the keyword from
                    // StringConstants.getText2() is dropped, while a null or empty circleName
                    // always keeps the post.
                    if (!TextUtils.isEmpty(cp.circleName) && cp.circleName.contains(StringConstants.getText2())) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls observe on presenter fields, so presenter must already have been created by
     * onPrepareData.
     */
    private void observeData() {
        presenter.initialData.observe(this, this::handleInitialResult);
        presenter.moreData.observe(this, this::handleMoreResult);
    }

    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private boolean isSelfZone() {
        // Both ids go through String.valueOf, so a numeric 42 and a string "42" compare equal.
        return String.valueOf(UserSession.getUserId()).equals(String.valueOf(params.getUserId()));
    }

    private void handleInitialResult(LiveDataResult liveDataResult) {
        finishLoading();
        // The count event is posted before the null check, so every delivery republishes
        // presenter.getTotalCount() with this tab's index.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                .post(new Count(presenter.getTotalCount(), params.getIndex()));
        if (liveDataResult == null) {
            return;
        }
        boolean nomore = false;
        if (liveDataResult.isSuccessed()) {
            List<CommunityPost> list = (List<CommunityPost>) liveDataResult.getData();
            // Only a non-empty page replaces the adapter data. An empty success keeps the current
            // rows, and the emptiness test below decides what happens next.
            if (list != null && list.size() > 0) {
                List<CommunityPost> datas = (List<CommunityPost>) liveDataResult.getData();
                removeBlockedPosts(datas);
                adapter.setNewData(datas);
            }
            // nomore means the adapter holds no rows after the update. With rows, load-more is
            // enabled and the method returns before the empty tip is shown.
            nomore = adapter.getData() == null || adapter.getData().size() <= 0;
            setLoadMoreEnabled(!nomore);
            if (!nomore) {
                return;
            }
        } else {
            // Integer.MIN_VALUE is treated like a failure with a network: rows are cleared,
            // load-more is disabled and the empty tip is shown.
            if (liveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                nomore = true;
                setLoadMoreEnabled(!nomore);
            } else if (!NetworkUtils.isNetworkConnected(AppGlobals.getContext())) {
                showPlaceholderLoading(liveDataResult.getErrorMsg());
                return;
            } else {
                adapter.setNewData(new ArrayList<>());
                nomore = true;
                setLoadMoreEnabled(!nomore);
            }
        }
        if (nomore) {
            String placeholderText = ResourceUtils.getString(StringRes2.empty_tip);

            showPlaceholderError(placeholderText);
        }
    }

    /**
     * Appends a further page after removing blocked posts. A failure with code Integer.MAX_VALUE
     * tells the footer there is no more data; other failures only end the spinners.
     */
    private void handleMoreResult(LiveDataResult liveDataResult) {

        finishLoading();
        if (liveDataResult == null) {
            return;
        }
        if (liveDataResult.isSuccessed()) {
            List<CommunityPost> list = (List<CommunityPost>) liveDataResult.getData();
            if (list != null && list.size() > 0) {
                List<CommunityPost> datas = (List<CommunityPost>) liveDataResult.getData();
                removeBlockedPosts(datas);
                // If the adapter has no backing list, the page becomes that list. Otherwise the
                // page is appended to the existing list and the whole list is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(datas);
                } else {
                    adapter.getData().addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (liveDataResult.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onRetryClick(View view) {
        // Reloads the first page; the result arrives through handleInitialResult.
        presenter.refresh();
    }

    public static PersonalPostReplyFragment newInstance(ZoneParams params) {
        PersonalPostReplyFragment fragment = new PersonalPostReplyFragment();
        Bundle bundle = new Bundle();
        // Uses the "params" key that onPrepareData reads back.
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void finishLoading() {
        // Both handlers call this first, so the placeholder returns to content and both spinners
        // stop on every delivery, including a null one.
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        observeData();
        setRetryListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = adapter.getItem(position);
                if (!(obj instanceof CommunityPost)) {
                    return;
                }
                CommunityPost post = (CommunityPost) obj;
                // A post whose id parses to 0 gets a tip, and neither the like nor the menu action
                // runs.
                if (NumberUtils.parseInt(post.getId()) == 0) {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.post_invalid_tip));
                    return;
                }
                boolean isLike = post.isLike();
                // 点赞
                if (view.getId() == IdRes2.like_view) {

                    // A like request is sent only when the user is logged in, the network is up,
                    // the click is not a fast repeat and the post is not already liked. A post
                    // that is already liked is ignored without a message.
                    if (UserSession.getUserInfo() == null) {

                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                        return;
                    }

                    if (!NetworkUtils.isNetworkConnected()) {
                        ToastUtils.showRes(StringRes2.network_error_tip);
                        return;
                    }
                    if (DensityUtils.INSTANCE.isFastDoubleClick()) {
                        return;
                    }
                    if (!isLike) {
                        presenter.likePost(post, position);
                    }
                } else if (view.getId() == IdRes2.more_view) {
                    // 弹出屏蔽菜单
                    View clickedView = adapter.getViewByPosition(recyclerView, position, IdRes2.more_view);
                    // The view is fetched through the adapter so the menu anchors on that row's
                    // button; when no view is found, no menu is shown.
                    if (clickedView != null) {
                        CommunityBlockBean blockBean = new CommunityBlockBean();
                        blockBean.setUserId(String.valueOf(post.getUserId()));
                        blockBean.setNickName(post.getNickname());
                        // The menu's post id is the reply id, not post.getId().
                        blockBean.setPostId("" + post.getReplyId());
                        blockHelper.showMenu(blockBean, clickedView);
                    }
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost post) {
                // Posts from the bus are prepended only in the user's own zone.
                if (post == null || !isSelfZone()) {
                    return;
                }
                // View type 2 marks a post with a video URL and type 1 a plain post, so the
                // adapter can tell them apart.
                if (!TextUtils.isEmpty(post.getVideoUrl())) {
                    post.setItemViewType(2);
                } else {
                    post.setItemViewType(1);
                }
                adapter.getData().add(0, post);
                adapter.notifyDataSetChanged();
                // The total is incremented and republished on the same key that
                // handleInitialResult uses, so the parent's count stays in step; for example, 5
                // becomes 6.
                presenter.setTotalCount(presenter.getTotalCount() + 1);
                LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                        .post(new Count(presenter.getTotalCount(), params.getIndex()));

            }
        });
        presenter.likeResult.observe(this, new LiveDataObserver<String>() {


            @Override
            public void onError(int code, String error) {
                showToast2(error);
            }

            @Override
            public void onSuccess(String data) {
                // The success payload is only a string. The post and its row come from the
                // observer's getValue() map under KEY_BEAN and KEY_POSITION, and nothing happens
                // if either is missing or has the wrong type.
                if (getValue() instanceof Map) {
                    Map<String, Object> map = (Map<String, Object>) getValue();
                    Object data1 = map.get("KEY_BEAN");
                    Object p = map.get("KEY_POSITION");
                    if (data1 instanceof CommunityPost && p instanceof Integer) {
                        CommunityPost bean = (CommunityPost) data1;
                        int position = (Integer) p;
                        markLiked(bean, position);
                    }
                }
            }
        });
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The next page arrives through moreData and handleMoreResult.
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // The first page arrives through initialData and handleInitialResult.
        presenter.refresh();
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_personal_post_reply;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Opts into the base fragment's lazy loading.
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        presenter.refresh();
        // The adapter's own load-more is kept off; paging runs through the refresh layout's
        // onLoadMore.
        adapter.setEnableLoadMore(false);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable params = bundle.getSerializable("params");
            if (params != null && params instanceof ZoneParams) {
                this.params = (ZoneParams) params;
            }
        }
        // Falls back to an empty ZoneParams, so later calls such as params.getUserId() and
        // getParentHashCode() have an object to work on.
        if (params == null) {
            this.params = new ZoneParams();
        }
        presenter = getViewModel(PersonalPostReplyPresenter.class);
        presenter.setZoneParams(params);

    }

    @Override
    protected void initViews() {
        refreshLayout = findView(IdRes2.refresh_layout);
        recyclerView = findView(IdRes2.recycler_view);
        placeholderView = findView(IdRes2.placeholder_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        initRefresh();
        adapter = new PostReplyAdapter(postList, getActivity());
        recyclerView.setAdapter(adapter);
        // The grey background keeps the placeholder visually matched to the list page.
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorIds.grey_f7));
        blockHelper = new CommunityPostMenu(getActivity(), this);
    }

    public void showToast2(String data) {
        ToastUtils.show(data);
    }

    public void markLiked(CommunityPost bean, int position) {
        // Updates the bean in place (for example, likeCount 7 becomes 8) and redraws only that
        // row. The position is the one captured at click time.
        bean.setLike(true);
        bean.setLikeCount(bean.getLikeCount() + 1);
        adapter.notifyItemChanged(position);
    }
}
