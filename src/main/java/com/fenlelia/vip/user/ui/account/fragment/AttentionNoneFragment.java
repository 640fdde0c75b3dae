/*
 * Shows a refreshable list of users with follow buttons, backed by AttentionVM. Refresh results
 * and load-more results arrive on two LiveData streams: the first replaces the adapter's list and
 * the second appends to it. Tapping a row opens a user page through the router. Tapping the follow
 * button toggles the follow state on the server and, on success, patches the row's flag and fan
 * count locally. Each change is broadcast through FollowState tagged with this fragment's
 * hashCode, and the same channel is observed to apply changes made on other pages while skipping
 * this fragment's own broadcasts.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import router.Router;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;
import app.livedata.LiveDataResult;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.DebouncedClickListener;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.user.adapter.AttentionNoneAdapter;
import com.fenlelia.vip.user.data.AttentionItemData;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.fenlelia.vip.user.ui.presenter.AttentionVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AttentionNoneFragment extends BaseRefreshFragment {

    /**
     * Obtained in onPrepareData. Every load, refresh and follow request goes through it, so it
     * must be set before initEvents or initData use it.
     */
    private AttentionVM viewModel;
    /**
     * Read from the arguments in onPreInit, defaulting to 1 when the key is missing. It is passed
     * to the adapter as its tab type and to the view model as the focus target, together with
     * userId.
     */
    private int listType;
    private String userId;
    /**
     * Created eagerly with an empty list, so listeners can be attached and getData called before
     * the first page arrives.
     */
    private AttentionNoneAdapter adapter = new AttentionNoneAdapter(new ArrayList<>());
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * isFollow is the item's attention flag at the time of the tap, so true means this request
     * cancels a follow. It is passed to setFollow unchanged, and the success branch stores its
     * negation. A loading dialog is shown for the whole request and hidden on both outcomes.
     */
    private void toggleFollow(final boolean isFollow, final AttentionItemData item, final int position) {
        showLoadingDialog();
        viewModel.setFollow(item.getUserId(), isFollow, new OwnerResultCallback(this) {
            @Override
            public void onSuccess(Object data) {
                hideLoadingDialog();

                // A refresh while the request is in flight can shrink, clear or replace the list, so
                // the position is checked against the current size and must still hold the same item.
                List<AttentionItemData> items = adapter.getData();
                if (!items.isEmpty()) {
                    int size = items.size();
                    if (position < size && items.get(position) == item) {
                        AttentionItemData followItem = items.get(position);
                        followItem.setIsAttention(!isFollow);
                        adapter.notifyItemChanged(position);

                        // The fan count is stored as a string and parsed here. Cancelling
                        // subtracts one but clamps at zero, so "0" stays "0" while "5" becomes
                        // "4"; following adds one.
                        int newCount = NumberUtils.parseInt(followItem.getFansCount());
                        if (isFollow) {
                            newCount = newCount - 1;
                            if (newCount < 0) {
                                newCount = 0;
                            }
                            followItem.setFansCount("" + newCount);
                            ToastUtils.show(ResourceUtils.getString(StringIds.user_res_cancel_attention_success));
                        } else {
                            newCount++;
                            followItem.setFansCount(String.valueOf(newCount));
                            ToastUtils.show(ResourceUtils.getString(StringIds.user_res_attention_success));
                        }

                    }
                }
                // Posted even when the row is no longer found, so other pages still learn the new
                // state. The hashCode tag lets this fragment's own follow-change observer skip it.
                FollowState.postFollowChangeEvent(!isFollow, "" + item.getUserId(), AttentionNoneFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoadingDialog();
                // The failure message depends on the state before the request: a failed cancel
                // when isFollow was true, a failed follow otherwise. The row is left unchanged.
                ToastUtils.show(ResourceUtils.getString(isFollow ? StringIds.user_res_cancel_attention_field : StringIds.user_res_attention_field));

            }
        });
    }

    /**
     * Empties the adapter's backing list in place and notifies. The list observer clears the
     * list again and notifies when the refreshed page arrives.
     */
    private void clearData() {
        if (adapter != null) {
            if (adapter.getData() != null) {
                if (adapter.getData().size() > 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initEvents() {
        viewModel.listLiveData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                // The placeholder and both refresh-layout spinners are reset before the null
                // check, so even a null result stops the loading indicators.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();

                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    // Clearing before setNewData means a refresh never appends to the previous
                    // page.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());
                    // Load-more is turned on only when the first page has at least one row. An
                    // empty page disables it and shows the empty-data placeholder instead.
                    boolean canLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(canLoadMore);
                    if (!canLoadMore) {
                        showPlaceholderError(ResourceUtils.getString(StringIds.common_res_data_load_empty));
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // A failure whose message equals the empty-data text is shown as an error
                    // placeholder. Any other message is passed to showPlaceholderLoading.
                    if (result.getErrorMsg().equals(ResourceUtils.getString(StringIds.common_res_data_load_empty))) {
                        showPlaceholderError(result.getErrorMsg());
                    } else {
                        showPlaceholderLoading(result.getErrorMsg());
                    }
                }
            }
        });
        viewModel.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> result) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        // Successful pages are appended in place and the whole list is redrawn.
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An error code of Integer.MAX_VALUE switches the footer to its no-more-data
                    // state. Other load-more errors only stop the spinner.
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                AttentionItemData item = (AttentionItemData) adapter1.getData().get(position);
                if (item == null) {
                    return;
                }
                // Items of type 4 open the route with type 0, and every other item type opens it
                // with type 1. Both pass the row's userId and request code 0.
                if (item.getItemType() == 4) {
                    Router.getInstance().build("/USER/CK")
                            .withString("userId", item.getUserId())
                            .withInt("type", 0)
                            .navigation(getActivity(), 0);
                } else {
                    Router.getInstance().build("/USER/CK")
                            .withString("userId", item.getUserId())
                            .withInt("type", 1)
                            .navigation(getActivity(), 0);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            AttentionItemData item = (AttentionItemData) adapter1.getData().get(position);
            if (item == null) {
                return;
            }
            // Any child click from a logged-out user opens the login screen before the view id is
            // checked.
            if (!UserManager.isLoggedIn()) {
                Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
                startActivity(intent);
                return;
            }
            if (view.getId() == ViewIds.btn_attention) {
                TouchFeedback.INSTANCE.vibrate();
                boolean isFollow = item.isIsAttention();
                // Following yourself is refused locally by comparing the row's userId with the
                // current user's id as a string. Unfollowing yourself is not blocked by this
                // check.
                if (!isFollow && item.getUserId().equals(String.valueOf(UserManager.getUserId()))) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.user_res_attention_self_fail));
                    return;
                }
                toggleFollow(isFollow, item, position);
            }
        });
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPlaceholderDefault();
                // Retry re-applies listType and userId before refreshing, just as initData does.
                viewModel.setFocusTarget(listType, userId);
                viewModel.refresh();
            }
        });
        // 同步其他页面的关注状态变化
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                // Events posted by this fragment are skipped because toggleFollow has already
                // updated the row.
                if (followState.getPageHashCode() == AttentionNoneFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> list = adapter.getData();
                String targetUserId = followState.getUserId();
                if (!TextUtils.isEmpty(targetUserId) && list != null && !list.isEmpty()) {
                    // Only the first row for the target user whose flag differs is updated, and
                    // then the loop stops. Matching rows already in the new state are passed over
                    // and the search continues.
                    for (int i = 0; i < list.size(); i++) {
                        AttentionItemData item = list.get(i);
                        if (item != null) {
                            if (targetUserId.equals("" + item.getUserId())) {
                                if (item.isIsAttention() != followState.isFollow()) {
                                    // Same string arithmetic as in toggleFollow, driven by the
                                    // event's state: an unfollow decrements with a floor of zero,
                                    // a follow increments.
                                    int newCount = NumberUtils.parseInt(item.getFansCount());
                                    if (!followState.isFollow()) {
                                        newCount = newCount - 1;
                                        if (newCount < 0) {
                                            newCount = 0;
                                        }
                                        item.setFansCount("" + newCount);
                                    } else {
                                        newCount++;
                                        item.setFansCount(String.valueOf(newCount));
                                    }
                                    item.setIsAttention(followState.isFollow());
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
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Clearing first removes the old rows immediately. Load-more is re-enabled right after the
        // refresh request, and the list observer disables it again if the new first page is empty.
        clearData();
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
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.user_fragment_follow_list;
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewOrNull(ViewIds.refresh_layout);
        recyclerView = (RecyclerView) findViewOrNull(ViewIds.recycler_view);
        initRefresh();
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
        // Needs listType already read from the arguments in onPreInit. Load-more starts off and is
        // only enabled by the list observer.
        adapter.setTabType(listType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.setFocusTarget(listType, userId);
        viewModel.refresh();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel(AttentionVM.class);
    }
}
