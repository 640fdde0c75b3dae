/*
 * Lists anchors found by the search and keeps each row's follow flag and fan count in step. The
 * view model publishes results on refreshLiveData, and onAnchorResult turns them into list rows or
 * a placeholder. Tapping follow on an unfollowed anchor sends a request and stores that anchor in
 * currentAnchor; when the follow-state LiveData reports success, the flag and fan count are
 * toggled and a FollowState event is posted tagged with this fragment's hash code. Follow events
 * from elsewhere update the matching row, and an event whose hashCode() equals this fragment's is
 * skipped. onPrepareData must create viewModel before initEvents or any load call uses it.
 */
package com.fenlelia.vip.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.search.vm.LiveSearchResultAnchorVM;
import com.fenlelia.vip.main.ui.adapter.LiveSearchResultAnchorAdapter;

import app.res.DrawableIds;
import app.res.ViewIds;

import app.livedata.LiveDataResult;

import app.state.AppGlobals;

import app.util.NetworkUtils;

import live.LiveRoomLauncher;

import router.Router;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播搜索结果页面
 */
public class LiveSearchResultAnchorFragment extends BaseRcvFragment {

    /**
     * Assigned in onPrepareData; every observer and load method depends on it.
     */
    private LiveSearchResultAnchorVM viewModel;

    /**
     * Created eagerly and returned by createAdapter, so the observers below and the base list
     * share one instance.
     */
    private LiveSearchResultAnchorAdapter adapter = new LiveSearchResultAnchorAdapter(new ArrayList<LiveSearchAnchor>());

    /**
     * Stores the keyword under "search", which onPrepareData reads back into the view model.
     */
    public static LiveSearchResultAnchorFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search", keyword);

        LiveSearchResultAnchorFragment fragment = new LiveSearchResultAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page state is reset first, and a null result stops there. A success with rows shows
     * them. A success with no rows, or a failure while online, clears the list and shows the "no
     * related anchors" error placeholder. A failure while offline clears the list and shows the
     * loading placeholder with the server message.
     */
    private void onAnchorResult(LiveDataResult result) {
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<LiveSearchAnchor> datas = (List<LiveSearchAnchor>) result.getData();
            if (datas != null && datas.size() > 0) {
                adapter.setNewData(datas);
                return;
            }
            adapter.setNewData(new ArrayList());
        } else {
            if (!NetworkUtils.isNetworkConnected(AppGlobals.getContext())) {
                adapter.setNewData(new ArrayList());
                showPlaceholderLoading(result.getErrorMsg());
                return;
            }
            adapter.setNewData(new ArrayList());
        }
        showPlaceholderError("暂无相关主播");
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        viewModel.refreshLiveData.observe(this, result -> onAnchorResult(result));

        viewModel.getFollowState().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                // A failed follow request only dismisses the dialog and shows the message; no row
                // changes.
                hideLoadingDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String state) {
                try {
                    hideLoadingDialog();
                    List<LiveSearchAnchor> datas = adapter.getData();
                    // Updates only when the anchor remembered at tap time is still in the current
                    // list, e.g. not after a new search has replaced the rows.
                    if (currentAnchor != null && datas.contains(currentAnchor)) {
                        String preFollow = currentAnchor.getIsAttention();
                        // Toggles rather than setting "1", so any value other than "1" becomes "1"
                        // and "1" becomes "0".
                        currentAnchor.setIsAttention("1".equals(preFollow) ? "0" : "1");
                        // 更新关注数量
                        boolean isAttention = "1".equals(currentAnchor.getIsAttention());
                        // Moves the count by one in the new flag's direction, e.g. fans "120"
                        // becomes "121" after a follow.
                        long fans = NumberUtils.parseLong(currentAnchor.getFans());
                        if (isAttention) {
                            fans++;
                        } else {
                            fans--;
                        }
                        currentAnchor.setFans(String.valueOf(fans));
                        adapter.notifyDataSetChanged();
                        // Tags the event with this fragment's hash so its own registration below
                        // can recognise and skip it.
                        FollowState.postFollowChangeEvent("1".equals(currentAnchor.getIsAttention()), currentAnchor.getUserId(), LiveSearchResultAnchorFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Handles follow changes posted elsewhere for the same user id.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null) {
                    // 忽略本页面自己发出的关注变化
                    if (adapter == null || LiveSearchResultAnchorFragment.this.hashCode() == followState.hashCode()) {
                        return;
                    }
                    List<LiveSearchAnchor> datas = adapter.getData();
                    if (datas != null && datas.size() > 0) {
                        for (LiveSearchAnchor data : datas) {
                            if (data != null) {
                                String userId = data.getUserId();
                                if (!TextUtils.isEmpty(userId) && userId.equals(followState.getUserId())) {
                                    String pre = data.getIsAttention();
                                    boolean follow = followState.isFollow();
                                    // Changes only when the stored flag differs from the event.
                                    // For example, a follow=true event for a row already at "1"
                                    // changes nothing, so fans are not counted twice.
                                    if (follow != "1".equals(pre)) {
                                        data.setIsAttention(follow ? "1" : "0");
                                        // 更新关注数量
                                        boolean isAttention = "1".equals(data.getIsAttention());
                                        long fans = NumberUtils.parseLong(data.getFans());
                                        if (isAttention) {
                                            fans++;
                                        } else {
                                            fans--;
                                        }
                                        data.setFans(String.valueOf(fans));

                                        adapter.notifyDataSetChanged();
                                        // Stops at the first row that changed, so a later row with
                                        // the same user id keeps its old flag.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds the view model and seeds its keyword from the "search" argument; without arguments the
     * keyword is left as it is.
     */
    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveSearchResultAnchorVM.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setKeyword(args.getString("search"));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        placeholderView.setEmptyImage(DrawableIds.bg_live_search_empty_img);
        setNestedScrollingEnabled2(false);
        setLoadMoreEnabled(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return adapter;
    }

    /**
     * Guards against a stale position, then opens the anchor's room titled "清谈" when isLive is
     * "1", otherwise "主播".
     */
    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchAnchor> models = ((LiveSearchResultAnchorAdapter) adapter).getData();
        if (models == null || position >= models.size()) {
            return;
        }
        LiveSearchAnchor model = models.get(position);
        if (model == null) {
            return;
        }
        String title = "1".equals(model.getIsLive()) ? "清谈" : "主播";
        LiveRoomLauncher.openLiveRoom(getActivity(), new LiveParams(model.getAnchorId(), title));
    }

    /**
     * Reacts only to the follow button. For an anchor already followed, the tap is forwarded to
     * the item click listener, which opens the room instead of unfollowing. Otherwise a guest is
     * sent to login; a logged-in user gets a loading dialog, a follow request, and currentAnchor
     * set so the success callback knows which row to update.
     */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<LiveSearchAnchor> data = adapter.getData();
            LiveSearchAnchor anchor = data.get(position);
            if (view.getId() == res.ViewIds.follow_layout) {
                String followState = anchor.getIsAttention();
                if ("1".equals(followState)) {
                    // 已关注：按条目点击处理
                    BaseQuickAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(adapter, view, position);
                    }
                    return;
                }
                // 未关注：未登录先去登录，否则调用关注接口
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo == null) {
                    navigateToLogin();
                } else {
                    showLoadingDialog();
                    viewModel.followAnchor(userInfo.getUid(), anchor.getUserId());
                    currentAnchor = anchor;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 记住正在请求关注的主播
    private LiveSearchAnchor currentAnchor;

    /**
     * Opens the login route for a result with request code 3000.
     */
    private void navigateToLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    protected void loadData() {
        viewModel.refresh();
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }

    /**
     * Called from the host activity's dispatchSearch; it replaces the keyword and refreshes, and
     * the new rows arrive through onAnchorResult.
     */
    public void search(String keyword) {
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }
}
