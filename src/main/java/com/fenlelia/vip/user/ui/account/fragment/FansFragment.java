/*
 * Shows a paged list of Follow entries for the user id and list type taken from the arguments,
 * loaded through FollowVM. Refresh and load-more both deliver on a single LiveData. A refresh
 * resets the view model's page and sets a flag, so the next delivered page replaces the list
 * instead of extending it. The follow button toggles the follow state on the server, and on
 * success updates the row's flag, fan count and mutual flag. It then broadcasts the change through
 * FollowState, which this fragment also observes to mirror changes made on other pages.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.livedata.LiveDataResult;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.user.adapter.FollowAdapter;
import com.fenlelia.vip.user.data.Follow;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.fenlelia.vip.user.ui.presenter.FollowVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import toast.ToastUtils;

import java.util.List;

public class FansFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private int listType;
    private FollowVM viewModel;
    private String userId;
    private FollowAdapter adapter;
    private PlaceholderView placeholderView;
    /**
     * Set by reload and cleared by the list observer on the next delivery, which empties the
     * adapter before adding that page. This is how a refresh replaces the list rather than
     * appending to it.
     */
    private boolean refreshing;
    private int from;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Stores listType under the key "type", which onPrepareData reads back with a default of
     * Integer.MAX_VALUE.
     */
    public static FansFragment newInstance(String userId, int listType, int from) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("type", listType);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 重置分页，下次返回数据时清空列表
     */
    private void reload() {
        viewModel.resetPage();
        refreshing = true;
    }


    private void toggleFollow(final Follow item, final int position) {
        showLoadingDialog();
        // The requested state is the negation of the row's current flag. Both callbacks read the
        // flag before it is flipped, so getIsAttention() there still means the state before the
        // tap.
        viewModel.updateFollow(String.valueOf(item.getUserId()), !item.getIsAttention(), new OwnerResultCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                hideLoadingDialog();
                ToastUtils.show(ResourceUtils.getString( item.getIsAttention() ?  StringIds.user_res_cancel_attention_field : StringIds.user_res_attention_field));

            }

            @Override
            public void onSuccess(Object data) {
                hideLoadingDialog();
                if (item.getIsAttention()) {
                    ToastUtils.show(ResourceUtils.getString( StringIds.user_res_cancel_attention_success));
                    // Cancelling subtracts one fan with a floor of zero (0 stays 0, 3 becomes 2)
                    // and clears the mutual flag. Following adds one and sets the mutual flag.
                    int count = item.getFansCount() - 1 < 0 ? 0:item.getFansCount() - 1;
                    item.setFansCount(count);
                    item.setMutualConcern(false);
                } else {
                    ToastUtils.show(ResourceUtils.getString( StringIds.user_res_attention_success));
                    item.setFansCount(item.getFansCount() + 1);
                    item.setMutualConcern(true);
                }
                // Flipped only after the branches above have used the old value. The event below
                // is posted with the new value and tagged with this fragment's hashCode, so its
                // own observer ignores it.
                item.setIsAttention(!item.getIsAttention());
                adapter.notifyItemChanged(position);
                FollowState.postFollowChangeEvent(item.getIsAttention(), "" + item.getUserId(), FansFragment.this.hashCode());
            }
        });
    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderDefault();
                viewModel.loadFollows();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Login is checked only for the follow button; taps on other child views do
                // nothing.
                Follow item = (Follow) adapter1.getData().get(position);
                if (item == null) {
                    return;
                }

                if (view.getId() == ViewIds.follow_button) {
                    if (UserManager.isLoggedIn()) {
                        toggleFollow(item, position);
                    } else {
                        Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        viewModel.followsLiveData.observe(this, new Observer<LiveDataResult<List<Follow>>>() {
            @Override
            public void onChanged(LiveDataResult<List<Follow>> result) {
                showPlaceholderContent();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // This runs before the success check, so after a refresh even a failed result
                // leaves the list empty.
                if (refreshing) {
                    refreshing = false;
                    List<Follow> datas = adapter.getData();
                    if (datas != null) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                }

                if (result.isSuccessed()) {
                    List<Follow> datas = adapter.getData();
                    if (datas == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        // Appends the page and notifies only the inserted range. For example, 10
                        // existing rows plus 5 new ones notifies an insert at 10 with count 5.
                        int dataSize = datas.size();
                        datas.addAll(result.getData());
                        adapter.notifyItemRangeInserted(dataSize, datas.size() - dataSize);
                    }
                    // Load-more stays enabled only while the view model reports more pages.
                    setLoadMoreEnabled(viewModel.hasMore());
                } else {
                    // An error code of Integer.MIN_VALUE shows the error placeholder. Every other
                    // failure message goes to showPlaceholderLoading.
                    if (result.getErrorCode() == Integer.MIN_VALUE) {
                        showPlaceholderError(result.getErrorMsg());
                    } else {
                        showPlaceholderLoading(result.getErrorMsg());
                    }
                }
            }
        });

        // The topic-attention bus is subscribed only for list type Integer.MIN_VALUE. Any non-null
        // post restarts paging from the first page.
        if (listType == Integer.MIN_VALUE) {
            LiveEventBus.get("KEY_TOPIC_ATTENTION_USER_SPACE", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
                @Override
                public void onChanged(CommunityPost communityPost) {
                    if (communityPost != null) {
                        reload();
                        showPlaceholderDefault();
                        viewModel.loadFollows();
                    }
                }
            });
        }

        // 同步其他页面的关注状态变化
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                if (followState.getPageHashCode() == FansFragment.this.hashCode()) {
                    return;
                }
                List<Follow> list = adapter.getData();
                String targetUserId = followState.getUserId();
                if (!TextUtils.isEmpty(targetUserId) && list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        Follow item = list.get(i);
                        if (item != null) {
                            if (targetUserId.equals("" + item.getUserId())) {
                                // Mirrors toggleFollow for a change made elsewhere. Only the first
                                // matching row whose flag differs is updated: fans are decremented
                                // with a floor of zero or incremented, and the mutual flag follows
                                // the new state.
                                if (item.getIsAttention() != followState.isFollow()) {
                                    if (!followState.isFollow()) {
                                        int count = item.getFansCount() - 1;
                                        if (count < 0) {
                                            count = 0;
                                        }
                                        item.setFansCount(count);
                                    } else {
                                        item.setFansCount(item.getFansCount() + 1);
                                    }
                                    item.setIsAttention(followState.isFollow());
                                    item.setMutualConcern(followState.isFollow());
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Does not call reload, so the view model continues from its current page and the observer
        // appends the result.
        viewModel.loadFollows();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // reload must come before loadFollows so the page is reset and the flag is set before the
        // response is delivered.
        reload();
        viewModel.loadFollows();
    }

    protected void onViewClicked(View v) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.user_fragment_fans_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.loadFollows();
    }

    @Override
    public void onPrepareData() {
        Bundle bundle = getArguments();
        // With no arguments an empty bundle is used, so the defaults apply: an empty userId, type
        // Integer.MAX_VALUE and from 0.
        if (bundle == null) {
            bundle = new Bundle();
        }
        userId = bundle.getString("userId", "");
        listType = bundle.getInt("type", Integer.MAX_VALUE);
        from = bundle.getInt("from", 0);
        viewModel = getViewModel(FollowVM.class);
        // userId and listType are pushed into the view model here, before any loadFollows call
        // uses them.
        viewModel.setUserId(userId);
        viewModel.setListType(listType);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(ViewIds.smart_refresh_layout);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setEnableRefresh(true);
        initRefresh();
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
        RecyclerView recyclerView = (RecyclerView) findViewOrNull(ViewIds.rv_follow);
        // The adapter exists only after initViews runs, and initEvents attaches listeners to it,
        // so initViews has to run first.
        adapter = new FollowAdapter(LayoutIds.user_item_social_double);
        recyclerView.setAdapter(adapter);
        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.placeholder_view);
    }

}
