/*
 * Shows the user's followed-anchor list beneath a horizontal row of live anchors, with
 * pull-to-refresh, paging and a follow button on each row. AttentionVM supplies the list through
 * listData, which replaces all rows, and moreData, which appends a page. MyAnchorVM supplies the
 * live row through livingInfo. A follow toggle updates the tapped row, its fan count and the
 * header count locally, reloads the live row and posts a FollowState event tagged with this
 * fragment's hash code. FollowState events from other pages patch the matching row, and events
 * this fragment posted are ignored.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.user.adapter.MyAnchorAttentionListAdapter;
import com.fenlelia.vip.user.adapter.MyAnchorsHorAdapter;
import com.fenlelia.vip.user.data.AttentionItemData;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.fenlelia.vip.user.ui.presenter.AttentionVM;
import com.fenlelia.vip.user.ui.presenter.MyAnchorVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import live.LiveRoomLauncher;

import java.util.ArrayList;
import java.util.List;

import app.util.DebouncedClickListener;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import toast.ToastUtils;

import app.livedata.LiveDataResult;

public class MyAnchorAttentionListFragment extends BaseRefreshFragment {

    /**
     * Drives the followed list: the filter target, the first page, further pages and follow
     * requests.
     */
    private AttentionVM attentionVM;
    /**
     * Supplies the horizontal live-anchor row, which is reloaded on initial load, on each refresh
     * and after each successful follow change.
     */
    private MyAnchorVM  myAnchorVM;
    /**
     * Created in the constructor, so clearList, the observers and the click handlers can reach it
     * whether or not initViews has run. Its rows are AttentionItemData.
     */
    private MyAnchorAttentionListAdapter listAdapter;
    private PlaceholderView placeholderView;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Passed with userId to setFocusTarget before every full reload from initData or the retry
     * button.
     */
    private int listType;
    private String userId;
    private RecyclerView anchorsRecyclerView;
    private TextView followCountText;
    /**
     * Number shown in the header text. It is set from the view model's total count on each
     * successful full load and reset to 0 when a load fails or yields no rows. Each successful
     * follow toggle moves it by one, and it never goes below 0.
     */
    private int followCount = 0;

    private MyAnchorsHorAdapter anchorsAdapter;

    /**
     * Shown together with the live row when livingInfo has entries, and hidden with it otherwise.
     */
    private TextView emptyView;

    /**
     * Stores both values under the keys that onPreInit reads back, so they are still there when
     * the framework re-creates the fragment from its arguments.
     */
    public static MyAnchorAttentionListFragment newInstance(int listType, String userId) {
        MyAnchorAttentionListFragment fragment = new MyAnchorAttentionListFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public MyAnchorAttentionListFragment() {
        listAdapter = new MyAnchorAttentionListAdapter(new ArrayList<>());
    }

    //关注/取关
    private void toggleFollow(boolean isFollow, AttentionItemData item, int position) {
        // isFollow is the row's current attention state, so true means the row is followed now and
        // a successful call turns that off. The loading dialog stays up until one of the two
        // callbacks hides it.
        showLoadingDialog();
        attentionVM.setFollow(item.getUserId(), isFollow, new OwnerResultCallback(this) {
            @Override
            public void onSuccess(Object data) {
                hideLoadingDialog();
                // The list may have been refreshed while the request was in flight, so the
                // row is looked up again by item. If it is no longer in the list, nothing changes.
                List<AttentionItemData> list = listAdapter.getData();
                int index = list.indexOf(item);
                if (index < 0) {
                    return;
                }
                AttentionItemData itemData = list.get(index);
                // The stored state flips to the opposite of what it was before the request.
                itemData.setIsAttention(!isFollow);

                int fansCount = NumberUtils.parseInt(itemData.getFansCount());
                if (isFollow) {
                    // The decrement is clamped at zero: a fan count of "5" becomes "4", and "0"
                    // stays "0".
                    fansCount = fansCount - 1 < 0 ? 0 : --fansCount;
                    itemData.setFansCount(fansCount + "");
                    ToastUtils.show(ResourceUtils.getString(StringIds.xxwlp_str_user_page_have_attented_cancel_attention));

                    // The header count is clamped the same way: 3 becomes 2 and 0 stays 0.
                    if (followCount <= 0) {
                        followCount = 0;
                    } else {
                        followCount--;
                    }
                } else {
                    fansCount++;
                    itemData.setFansCount(String.valueOf(fansCount));
                    ToastUtils.show(ResourceUtils.getString(StringIds.msg_have_attention));

                    followCount++;
                }
                followCountText.setText("我的关注(" + followCount + ")");
                // Reloads the live row after the follow state has changed.
                myAnchorVM.loadLivingInfo();
                listAdapter.notifyItemChanged(index);
                // Tagged with this fragment's hash code, so the FollowState observer registered in
                // initEvents skips this page's own event while other pages update their copies of
                // the row.
                FollowState.postFollowChangeEvent(!isFollow, item.getUserId() + "",
                        MyAnchorAttentionListFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoadingDialog();
                // The failure toast depends on which direction failed. The row and both counts
                // stay as they were.
                ToastUtils.show(ResourceUtils.getString(isFollow ? StringIds.xxwlp_str_cancel_follow_error : StringIds.xxwlp_str_follow_error));
            }
        });
    }

    /**
     * Empties the rows in place and notifies the adapter only when there was something to remove.
     */
    private void clearList() {
        if (listAdapter != null && listAdapter.getData() != null) {
            if (listAdapter.getData().size() > 0) {
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs from initViews after anchorsRecyclerView has been found. The adapter starts empty and
     * is filled by the livingInfo observer.
     */
    private void setupAnchorsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        anchorsRecyclerView.setLayoutManager(layoutManager);
        anchorsRecyclerView.setBackground(ColorUtils.getDrawable(
                anchorsRecyclerView.getContext(), DrawableRes2.shape_anchor_live_ffffff_oaffffff_bg));

        anchorsAdapter = new MyAnchorsHorAdapter(new ArrayList<>(), anchorsRecyclerView.getContext());
        anchorsRecyclerView.setAdapter(anchorsAdapter);

    }

    /**
     * adapter child control click
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A position outside the data makes get throw. The exception is swallowed and item stays
        // null, which ends the click.
        AttentionItemData item = null;
        try {
            item = (AttentionItemData) adapter.getData().get(position);
        } catch (Exception e) {
        }

        if (item == null) {
            return;
        }

        // A logged-out user is sent to the login screen and no follow request is made.
        if (!UserManager.isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginRegisterActivity.class));
            return;
        }

        int controlId = view.getId();
        // Only the follow button reacts. Other child clicks do nothing here.
        if (controlId == ViewIds.anchor_attention) {
            TouchFeedback.INSTANCE.vibrate();
            onFollowClick(item, position);
        }
    }

    private void onFollowClick(AttentionItemData item, int position) {
        boolean isAttention = item.isIsAttention();
        // Following oneself is refused, but an existing follow of one's own entry can still be
        // cancelled. The row's user id is compared as text with the logged-in id.
        if (!isAttention && item.getUserId().equals(String.valueOf(UserManager.getUserId()))) {
            ToastUtils.show(ResourceUtils.getString(StringIds.attention_no_follow_yourself));
            return;
        }

        toggleFollow(isAttention, item, position);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            // Defaults to 1 when the key is missing. If there are no arguments at all, listType
            // stays 0 and userId stays null.
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public void onPrepareData() {
        // initData, initEvents and onRefresh all dereference these view models, so this must run
        // before them.
        attentionVM = getViewModel2(AttentionVM.class);
        myAnchorVM = getViewModel2(MyAnchorVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.xxwlp_cl_placeholder);
        placeholderView.setBgColor(Color.TRANSPARENT);
        refreshLayout = (SmartRefreshLayout) findViewOrNull(ViewIds.smart_refresh_layout);
        recyclerView = (RecyclerView) findViewOrNull(ViewIds.rv);
        recyclerView.setNestedScrollingEnabled(false);
        anchorsRecyclerView = (RecyclerView) findViewOrNull(ViewIds.anchorsRecyclerView);
        followCountText = (TextView) findViewOrNull(ViewIds.followCountText);
        emptyView = (TextView) findViewOrNull(ViewIds.emptyView);
        initRefresh();
        setupAnchorsList();
        // Load more starts disabled. The listData observer enables it only once a full load
        // returns rows.
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.xxwlp_fragment_my_anchor_attention_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The placeholder stays in its default state until the first listData result replaces it.
        showPlaceholderDefault();
        // The target must be set before refresh so the request uses this fragment's list type and
        // user.
        attentionVM.setFocusTarget(listType, userId);
        attentionVM.refresh();
        myAnchorVM.loadLivingInfo();
    }

    @Override
    protected void initEvents() {
        // A null result hides the live row and clears its adapter. A result with at least one
        // entry shows the row and an empty list hides it. Any exception while reading the result,
        // such as from null data or a null list, also hides the row and clears the adapter.
        myAnchorVM.livingInfo.observe(this, listLiveDataResult -> {

            try {
                if (listLiveDataResult != null) {
                    if (listLiveDataResult.getData().getList().size() > 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        anchorsRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        anchorsRecyclerView.setVisibility(View.GONE);
                    }
                    anchorsAdapter.setNewData(listLiveDataResult.getData().getList());
                } else {
                    anchorsAdapter.setNewData(null);
                    emptyView.setVisibility(View.GONE);
                    anchorsRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                anchorsAdapter.setNewData(null);
                emptyView.setVisibility(View.GONE);
                anchorsRecyclerView.setVisibility(View.GONE);
            }
        });
        // Handles full reloads. On success the rows are replaced, the header count is set and
        // paging is enabled only when rows exist. On failure the rows are emptied and paging is
        // disabled.
        attentionVM.listData.observe(this, (LiveDataResult<List<AttentionItemData>> result) -> {
            if (getActivity().isFinishing()) {
                return;
            }
            // The refresh and load-more spinners stop before the null check, so they end even when
            // the result is null.
            showPlaceholderContent();
            getRefreshLayout().finishRefresh();
            getRefreshLayout().finishLoadMore();

            if (result == null) {
                return;
            }
            if (result.isSuccessed()) {
                if (listAdapter.getData() != null) {
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                }
                listAdapter.setNewData(result.getData());

                followCount = result.getData().size();
                // The header shows the view model's total count: with 20 rows loaded and a total
                // of 45, it reads 45.
                followCount = attentionVM.getTotalCount();
                followCountText.setText("我的关注(" + followCount + ")");
                boolean canRefresh = listAdapter.getData() != null
                        && listAdapter.getData().size() > 0;
                getRefreshLayout().setEnableLoadMore(canRefresh);
                // An empty result shows the error placeholder with the no-follows text and resets
                // the count to 0.
                if (!canRefresh) {
                    showPlaceholderError(getString(StringIds.zwgzxwktj));
                    followCount = 0;
                }
            } else {
                followCount = 0;
                listAdapter.setNewData(new ArrayList<>());
                getRefreshLayout().setEnableLoadMore(false);
                // Only an error message equal to the network-retry string shows the error
                // placeholder, whose retry action is set below. Any other message goes to the
                // loading placeholder.
                if (result.getErrorMsg().equals(ResourceUtils.getString(StringIds.xxwlp_str_network_err_and_retry))) {
                    showPlaceholderError(result.getErrorMsg());
                } else {
                    showPlaceholderLoading(result.getErrorMsg());
                }
            }
        });
        // Appends a further page to the existing rows. An error code of Integer.MAX_VALUE marks
        // the end of the list and puts the footer into its no-more-data state.
        attentionVM.moreData.observe(this, result -> {

            showPlaceholderContent();
            getRefreshLayout().finishRefresh();
            getRefreshLayout().finishLoadMore();
            if (result == null) {
                return;
            }
            if (result.isSuccessed()) {
                if (listAdapter.getData() == null) {
                    listAdapter.setNewData(result.getData());
                } else {
                    listAdapter.getData().addAll(result.getData());
                    listAdapter.notifyDataSetChanged();
                }
            } else {
                int errorCode = result.getErrorCode();
                if (errorCode == Integer.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        listAdapter.setOnItemClickListener((adapter, view, position) -> {

            AttentionItemData item = null;
            try {
                item = (AttentionItemData) adapter.getData().get(position);
            } catch (Exception e) {
            }

            if (item == null) {
                return;
            }

            // A row without an anchor id cannot open a room, so a toast is shown instead.
            if (!TextUtils.isEmpty(item.getAnchorId())) {

                // 主播房间
                String liveLabel = "1".equals(item.getLiveStatus()) ? "清谈" : "主播";
                LiveRoomLauncher.launch(getActivity(), new LiveParams(item.getAnchorId(), liveLabel));

            } else {
                showToast(ResourceUtils.getString(StringIds.txttbdz));
            }
        });
        listAdapter.setOnItemChildClickListener(
                (adapter, view, position) ->
                        onItemChildClick(adapter, view, position)
        );
        // Retry repeats the full load of the followed list only. The live row is not reloaded
        // here.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                showPlaceholderDefault();
                attentionVM.setFocusTarget(listType, userId);
                attentionVM.refresh();
            }
        });

        // Keeps rows in step with follow changes made on other pages.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }
                // Events this fragment posted itself are ignored, because toggleFollow has already
                // updated that row.
                if (followState.getPageHashCode() == MyAnchorAttentionListFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> list = listAdapter.getData();
                String userId = followState.getUserId();
                if (TextUtils.isEmpty(userId) || list == null || list.isEmpty()) {
                    return;
                }
                // Only the first row whose user id matches is updated. A row already in the
                // reported state is skipped, so a repeated event does not change the fan count
                // twice.
                for (int i = 0; i < list.size(); i++) {
                    AttentionItemData itemData = list.get(i);
                    if (itemData != null && userId.equals(itemData.getUserId() + "")) {
                        if (itemData.isIsAttention() == followState.isFollow()) {
                            continue;
                        }
                        int fansCount = NumberUtils.parseInt(itemData.getFansCount());
                        String result;
                        if (!followState.isFollow()) {
                            // An unfollow lowers the count, clamped at zero: "1" becomes "0", and
                            // "0" goes to -1 and is written as "0".
                            result = --fansCount < 0 ? 0 + "" : fansCount + "";
                        } else {
                            result = String.valueOf(++fansCount);
                        }
                        itemData.setFansCount(result);
                        itemData.setIsAttention(followState.isFollow());
                        listAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        // The rows are dropped and the adapter is notified. The listData observer refills them
        // and notifies.
        clearList();
        attentionVM.refresh();
        myAnchorVM.loadLivingInfo();
        // Load more is re-enabled for the new list. The listData observer turns it off again if
        // the reload returns no rows.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMore() {
        // The next page arrives through the moreData observer.
        attentionVM.loadMore();
    }
}
