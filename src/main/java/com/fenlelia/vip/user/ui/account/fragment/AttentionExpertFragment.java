/*
 * Shows a pull-to-refresh, pageable list of followed users, each row with a follow button, and
 * gets its rows from AttentionVM. initData and the retry button set the VM's target from the
 * listType and userId arguments and then call refresh. The listResult observer replaces the
 * adapter's rows, moreResult appends to them, and both end the refresh layout's spinners and
 * choose the placeholder state. A follow-button tap passes login and self-follow checks before
 * reaching followUser, which flips the row on success and posts a FollowState event. Events posted
 * by other pages are applied to matching rows here, and this fragment's own events are skipped by
 * comparing hashCode.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.user.adapter.AttentionExpertAdapter;
import com.fenlelia.vip.user.data.AttentionItemData;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.fenlelia.vip.user.ui.presenter.AttentionVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;

import app.util.DebouncedClickListener;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AttentionExpertFragment extends BaseRefreshFragment {
    /**
     * Assigned in onPrepareData. initEvents, initData and every callback dereference it, so they
     * rely on that method having run first.
     */
    private AttentionVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created with the fragment, so one adapter instance serves every load, and refreshes clear or
     * replace its rows instead of making a new adapter.
     */
    private AttentionExpertAdapter adapter = new AttentionExpertAdapter(new ArrayList<>());
    private PlaceholderView placeholderView;
    /**
     * Read from the "listType" argument in onPreInit, with 1 when the key is absent and 0 when
     * there are no arguments at all. It is passed with userId to setFocusTarget before each
     * refresh.
     */
    private int listType;
    private String userId;


    /**
     * 关注
     */
    private void followUser(boolean isAttention, AttentionItemData data, int position) {
        // isAttention is the row's state before the tap, so true means this request unfollows. The
        // loading dialog stays up until one of the two callbacks hides it.
        showLoadingDialog();
        viewModel.setFollow(data.getUserId(), isAttention, new OwnerResultCallback(this) {
            @Override
            public void onSuccess(Object result) {
                AttentionExpertFragment.this.hideLoadingDialog();
                List<AttentionItemData> list = AttentionExpertFragment.this.adapter.getData();
                // The list can be cleared or replaced by a refresh while the request is pending,
                // so the row is found again by user id. The toast and event go out even when the
                // user is no longer listed.
                int index = -1;
                for (int i = 0; i < list.size(); ++i) {
                    AttentionItemData row = list.get(i);
                    if (row != null && (data.getUserId() + "").equals(row.getUserId() + "")) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    // The new state is the inverse of the state at tap time, so a row tapped while
                    // followed (isAttention true) ends up not followed.
                    list.get(index).setIsAttention(!isAttention);
                    AttentionExpertFragment.this.adapter.notifyItemChanged(index);
                }
                // isAttention true means the tap was an unfollow, so the unfollow message is
                // chosen; false chooses the follow message.
                ToastUtils.showToast(ResourceUtils.getString(isAttention ? StringIds.UNFOLLOW_SUCCESS : StringIds.FOLLOW_SUCCESS));
                // The event carries the new state plus this fragment's hashCode, so this
                // fragment's own FollowState observer ignores it while other pages update their
                // rows.
                FollowState.postFollowChangeEvent(!isAttention, data.getUserId() + "", AttentionExpertFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String message) {
                AttentionExpertFragment.this.hideLoadingDialog();
                // A failure leaves the row untouched. The server message is not shown, only a
                // fixed failure string picked the same way as on success.
                ToastUtils.showToast(ResourceUtils.getString(isAttention ? StringIds.UNFOLLOW_FAILED : StringIds.FOLLOW_FAILED));
            }

        });
    }

    /**
     * 清除列表数据
     */
    private void clearAdapterData() {
        AttentionExpertAdapter adapter = this.adapter;
        // Clears and notifies only when at least one row exists, so refreshing an already empty
        // list triggers no redraw.
        if (adapter != null && adapter.getData() != null && this.adapter.getData().size() > 0) {
            this.adapter.getData().clear();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击关注
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter's child-click callback and indexes the adapter's current
        // data list.
        AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
        if (data == null) return;
        // A logged-out user is sent to the login screen whichever child view was tapped, because
        // this check comes before the button id is examined.
        if (!UserManager.isLoggedIn()) {
            startActivity(new Intent(this.getContext(), LoginRegisterActivity.class));
        } else {
            // Once the user is logged in, taps on any other child view are ignored.
            if (view.getId() == ViewIds.FOLLOW_BUTTON) {
                TouchFeedback.INSTANCE.vibrate();
                this.onFollowClicked(data, position);
            }
        }
    }

    private void onFollowClicked(AttentionItemData item, int pos) {
        boolean isAttention = item.isIsAttention();
        // Only a follow attempt is checked against the current user's id, compared as strings. An
        // unfollow on the user's own id still goes to followUser.
        if (!isAttention && item.getUserId().equals(String.valueOf(UserManager.getUserId()))) {
            ToastUtils.showToast("不能关注自己");
        } else {
            this.followUser(isAttention, item, pos);
        }

    }

    /**
     * Both values go into the argument bundle so onPreInit can read them back, including after the
     * system recreates the fragment.
     */
    public static AttentionExpertFragment create(int listType, String userId) {
        AttentionExpertFragment fragment = new AttentionExpertFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Observed with this fragment as lifecycle owner, so results arrive only while it is
        // active and observation ends when it is destroyed.
        this.viewModel.listResult.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                // Both spinners are finished and the content placeholder is shown before the null
                // check, so even a null result leaves no spinner running.
                AttentionExpertFragment.this.showPlaceholderContent();
                AttentionExpertFragment.this.getRefreshLayout().finishRefresh();
                AttentionExpertFragment.this.getRefreshLayout().finishLoadMore();
                if (result == null) return;
                // On success an empty first page counts as the end: load-more is disabled and the
                // no-data placeholder shown. One or more rows enable load-more.
                if (result.isSuccessed()) {
                    if (AttentionExpertFragment.this.adapter.getData() != null) {
                        AttentionExpertFragment.this.adapter.getData().clear();
                        AttentionExpertFragment.this.adapter.notifyDataSetChanged();
                    }

                    AttentionExpertFragment.this.adapter.setNewData(result.getData());
                    boolean hasMore = false;
                    if (AttentionExpertFragment.this.adapter.getData() != null && AttentionExpertFragment.this.adapter.getData().size() > 0) {
                        hasMore = true;
                    }

                    AttentionExpertFragment.this.getRefreshLayout().setEnableLoadMore(hasMore);
                    if (!hasMore) {
                        AttentionExpertFragment.this.showPlaceholderError(ResourceUtils.getString(StringIds.NO_DATA));
                    }
                } else {
                    AttentionExpertFragment.this.adapter.setNewData(new ArrayList());
                    AttentionExpertFragment.this.getRefreshLayout().setEnableLoadMore(false);
                    // Only an error text equal to the no-data string is shown as the empty-state
                    // error. Any other message goes to the loading-style placeholder with that
                    // text.
                    if (result.getErrorMsg().equals(ResourceUtils.getString(StringIds.NO_DATA))) {
                        AttentionExpertFragment.this.showPlaceholderError(result.getErrorMsg());
                    } else {
                        AttentionExpertFragment.this.showPlaceholderLoading(result.getErrorMsg());
                    }
                }

            }
        });
        // Handles pages from loadMore by adding them after the rows already shown.
        this.viewModel.moreResult.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                AttentionExpertFragment.this.showPlaceholderContent();
                AttentionExpertFragment.this.getRefreshLayout().finishRefresh();
                AttentionExpertFragment.this.getRefreshLayout().finishLoadMore();
                if (result == null) return;
                if (result.isSuccessed()) {
                    // With no list on the adapter yet, the page becomes the whole data set.
                    // Otherwise it is appended and the whole list is redrawn.
                    if (AttentionExpertFragment.this.adapter.getData() == null) {
                        AttentionExpertFragment.this.adapter.setNewData(result.getData());
                    } else {
                        AttentionExpertFragment.this.adapter.getData().addAll(result.getData());
                        AttentionExpertFragment.this.adapter.notifyDataSetChanged();
                    }
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    AttentionExpertFragment.this.getRefreshLayout().finishLoadMoreWithNoMoreData();
                }

            }
        });

        // Taps on a row outside its child views do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        adapter.setOnItemChildClickListener((jAdapter, jView, position) -> {
            AttentionExpertFragment.this.onItemChildClick(jAdapter, jView, position);
        });

        // Retry repeats the initData sequence: default placeholder, set the target, then refresh.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                showPlaceholderDefault();
                viewModel.setFocusTarget(listType, userId);
                viewModel.refresh();
            }
        });


        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events posted by this fragment are skipped because followUser has already
                // updated its row.
                if (followState != null && followState.getPageHashCode() != AttentionExpertFragment.this.hashCode()) {
                    List<AttentionItemData> list = adapter.getData();
                    String userId = followState.getUserId();
                    if (!TextUtils.isEmpty(userId) && list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); ++i) {
                            AttentionItemData data = list.get(i);
                            // Only the first row with the same user id changes, and only when its
                            // state differs, so a repeated event causes no extra redraw.
                            if (data != null && userId.equals(data.getUserId() + "") && data.isIsAttention() != followState.isFollow()) {
                                data.setIsAttention(followState.isFollow());
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }

                    }
                }
            }
        });

    }

    @Override
    protected void onLoadMore() {
        this.viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Old rows are cleared before the request. Load-more is switched back on, undoing the
        // disable that an empty or failed first page applies.
        this.clearAdapterData();
        this.viewModel.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (this.getArguments() != null) {
            // A missing key gives 1. With null arguments both fields keep their defaults, 0 and
            // null.
            this.listType = this.getArguments().getInt("listType", 1);
            this.userId = this.getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.LAYOUT_ATTENTION_LIST;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        this.viewModel.setFocusTarget(this.listType, userId);
        this.viewModel.refresh();
    }

    @Override
    public void onPrepareData() {
        this.viewModel = this.getViewModel2(AttentionVM.class);
    }

    @Override
    protected void initViews() {
        this.placeholderView = (PlaceholderView) this.findViewOrNull(ViewIds.PLACEHOLDER_VIEW);
        this.refreshLayout = (SmartRefreshLayout) this.findViewOrNull(ViewIds.REFRESH_LAYOUT);
        this.recyclerView = (RecyclerView) this.findViewOrNull(ViewIds.RECYCLER_VIEW);
        this.initRefresh();
        this.setNestedScrollingEnabled2(true);
        this.setLoadMoreEnabled(false);
        this.recyclerView.setAdapter(this.adapter);
    }
}
