/*
 * Shows a pull-to-refresh, pageable list of followed users, where each row has a fans count next
 * to its follow button. AttentionVM supplies the rows: initData and the retry button set the
 * target from the listType and userId arguments and refresh, the listResult observer replaces the
 * rows, and moreResult appends to them. A follow-button tap passes login and self-follow checks,
 * then followUser flips the row's state, moves its fans count by one and posts a FollowState
 * event. FollowState events from other pages make the same one-step change to a matching row, and
 * this fragment's own events are skipped by hashCode.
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
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.user.adapter.AttentionListAdapter;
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

public class AttentionListFragment extends BaseRefreshFragment {
    private AttentionVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * One adapter instance lasts for the fragment's lifetime, and each load clears or replaces its
     * rows.
     */
    private AttentionListAdapter adapter = new AttentionListAdapter(new ArrayList<>());
    private PlaceholderView placeholderView;
    /**
     * Read in onPreInit, with 1 when the key is missing and 0 when there are no arguments. It is
     * passed to setFocusTarget before each refresh.
     */
    private int listType;
    private String userId;

    public static AttentionListFragment create(int listType, String userId) {
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    private void followUser(boolean isAttention, AttentionItemData data, int position) {
        // isAttention is the state before the tap, so true means this call unfollows. Each
        // callback hides the dialog.
        showLoadingDialog();
        viewModel.setFollow(data.getUserId(), isAttention, new OwnerResultCallback(this) {
            @Override
            public void onSuccess(Object result) {
                AttentionListFragment.this.hideLoadingDialog();
                List<AttentionItemData> list = AttentionListFragment.this.adapter.getData();
                // The list may have been cleared or replaced by a refresh meanwhile. A row that
                // is no longer in the list updates, toasts and posts nothing.
                int index = list.indexOf(data);
                if (index >= 0) {
                    AttentionItemData item = list.get(index);
                    item.setIsAttention(!isAttention);
                    // The count is stored as text and parsed here. For example, "5" becomes 4 on
                    // an unfollow and 6 on a follow.
                    int attentionCount = NumberUtils.parseInt(item.getFansCount());
                    int msgId;
                    if (isAttention) {
                        // An unfollow never takes the count below zero: "0" would give -1, which
                        // is reset to 0.
                        if (--attentionCount < 0) {
                            attentionCount = 0;
                        }

                        item.setFansCount(attentionCount + "");
                        msgId = StringIds.UNFOLLOW_SUCCESS;
                    } else {
                        ++attentionCount;
                        item.setFansCount(String.valueOf(attentionCount));
                        msgId = StringIds.FOLLOW_SUCCESS;
                    }

                    // The success toast and event fire only when the row was found. The failure
                    // toast below always shows.
                    ToastUtils.showToast(ResourceUtils.getString(msgId));
                    AttentionListFragment.this.adapter.notifyItemChanged(index);
                    // Posts the new state with this fragment's hashCode, which its own FollowState
                    // observer uses to skip the event.
                    FollowState.postFollowChangeEvent(!isAttention, data.getUserId() + "", AttentionListFragment.this.hashCode());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                AttentionListFragment.this.hideLoadingDialog();
                // A failure changes neither the state nor the count. Only a fixed follow or
                // unfollow failure message is shown.
                ToastUtils.showToast(ResourceUtils.getString(isAttention ? StringIds.UNFOLLOW_FAILED : StringIds.FOLLOW_FAILED));
            }
        });
    }

    private void clearAdapterData() {
        // Clears and notifies only when rows exist, so an empty list is not redrawn.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AttentionItemData data = null;
        // Any exception while reading the row, such as a position past the end of the list, leaves
        // data null and the tap is dropped.
        try {
            data = (AttentionItemData) adapter.getData().get(position);
        } catch (Exception e) {
        }

        if (data == null) return;
        // Logged-out users go to the login screen whichever child view was tapped.
        if (!UserManager.isLoggedIn()) {
            startActivity(new Intent(this.getContext(), LoginRegisterActivity.class));
        } else {
            // Once the user is logged in, only the attention button acts and other child views are
            // ignored.
            if (view.getId() == ViewIds.ATTENTION_BUTTON) {
                TouchFeedback.INSTANCE.vibrate();
                this.onFollowClicked(data, position);
            }
        }
    }

    private void onFollowClicked(AttentionItemData item, int pos) {
        boolean isAttention = item.isIsAttention();
        // Only follow attempts are checked against the current user's id, compared as strings.
        // Unfollowing is not checked.
        if (!isAttention && item.getUserId().equals(String.valueOf(UserManager.getUserId()))) {
            ToastUtils.showToast(ResourceUtils.getString(StringIds.CANNOT_FOLLOW_SELF));
        } else {
            this.followUser(isAttention, item, pos);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Observed with this fragment as lifecycle owner, so results arrive only while it is
        // active.
        viewModel.listResult.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                // Returns before any placeholder or refresh-layout work while the hosting activity
                // is finishing.
                if (AttentionListFragment.this.getActivity().isFinishing()) {
                    return;
                }
                // Spinners are finished before the null check, so a null result leaves none
                // running.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (result == null) return;
                if (result.isSuccessed()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());
                    boolean hasMore = false;
                    // An empty first page disables load-more and shows the no-data placeholder.
                    // Any row enables load-more.
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        hasMore = true;
                    }
                    getRefreshLayout().setEnableLoadMore(hasMore);
                    if (!hasMore) {
                        showPlaceholderError(ResourceUtils.getString((StringIds.NO_DATA)));
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // Only an error text equal to the no-data string shows the empty-state error.
                    // Other texts show the loading-style placeholder with the message.
                    if (result.getErrorMsg().equals(ResourceUtils.getString((StringIds.NO_DATA)))) {
                        showPlaceholderError(result.getErrorMsg());
                    } else {
                        showPlaceholderLoading(result.getErrorMsg());
                    }
                }
            }
        });
        // Adds pages from loadMore after the rows already shown.
        viewModel.moreResult.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (result == null) return;
                if (result.isSuccessed()) {
                    // Without an existing list, the page becomes the data set. Otherwise it is
                    // appended and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Row taps outside child views do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setOnItemChildClickListener((jAdapter, view, position) -> {
            onItemChildClick(jAdapter, view, position);
        });

        // Retry repeats initData: default placeholder, set the target, refresh.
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
                // Skips events this fragment posted, because followUser has already changed its
                // own row and count.
                if (followState != null && followState.getPageHashCode() != AttentionListFragment.this.hashCode()) {
                    List<AttentionItemData> list = adapter.getData();
                    String userId = followState.getUserId();
                    if (!TextUtils.isEmpty(userId) && list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); ++i) {
                            AttentionItemData data = list.get(i);
                            // The state-differs check stops a count from moving twice for one
                            // change. For example, a row already followed ignores another follow
                            // event and keeps its fans count.
                            if (data != null && userId.equals(data.getUserId() + "") && data.isIsAttention() != followState.isFollow()) {
                                int attentionCount = NumberUtils.parseInt(data.getFansCount());
                                // An unfollow lowers the count with a floor of 0 and a follow
                                // raises it, so "3" becomes 2 or 4.
                                if (!followState.isFollow()) {
                                    --attentionCount;
                                    if (attentionCount < 0) {
                                        attentionCount = 0;
                                    }
                                    data.setFansCount("" + attentionCount);
                                } else {
                                    ++attentionCount;
                                    data.setFansCount(String.valueOf(attentionCount));
                                }

                                data.setIsAttention(followState.isFollow());
                                adapter.notifyItemChanged(i);
                                // Stops at the first matching row.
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
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Clears old rows before reloading and turns load-more back on, undoing the disable that
        // an empty or failed first page applies.
        this.clearAdapterData();
        viewModel.refresh();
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
            // A missing key gives 1. Null arguments leave 0 and null.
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
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.setFocusTarget(this.listType, userId);
        viewModel.refresh();
    }

    @Override
    public void onPrepareData() {
        // initEvents, initData and the callbacks all use viewModel, so they rely on this having
        // run first.
        this.viewModel = this.getViewModel2(AttentionVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.PLACEHOLDER_VIEW);
        refreshLayout = (SmartRefreshLayout) findViewOrNull(ViewIds.REFRESH_LAYOUT);
        recyclerView = (RecyclerView) findViewOrNull(ViewIds.RECYCLER_VIEW);
        initRefresh();
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
