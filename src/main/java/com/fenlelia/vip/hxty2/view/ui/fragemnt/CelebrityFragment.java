/*
 * Shows a ranking list of users in a pull-to-refresh RecyclerView and lets the user follow or
 * unfollow them from the rows. onPrepareData obtains the view model. initViews binds the views and
 * the refresh layout, and initData calls reloadData, which sets the query parameters and asks the
 * view model to refresh. The view model answers through two LiveData streams: listLiveData
 * replaces the list with a first page, and moreLiveData appends a further page. Both observers end
 * the refresh and load-more animations and pick the placeholder state. A follow tap goes through
 * toggleAttention to viewModel.setAttention; on success it posts a FollowState event, which this
 * fragment also observes to keep every row for that user in step. initEvents and reloadData both
 * use viewModel, so they depend on onPrepareData having run first.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import callback2.ResultCallback;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.model.vm.ExpertCelebrityVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.CelebrityAdapter;
import com.fenlelia.vip.hxty2.view.widget.MaterialTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;

import helper.LoginHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.config3.SkinManager;

import toast.ToastUtils;

public class CelebrityFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CelebrityAdapter adapter;
    private PlaceholderView placeholderView;
    private MaterialTabLayout tabLayout;
    /**
     * Sent as the second query parameter in reloadData; nothing in this class changes it.
     */
    private String rankType = "WEEK";
    private ExpertCelebrityVM viewModel;

    public CelebrityFragment() {
        // The adapter is created here, so it already exists when initViews attaches it and
        // initEvents registers its listeners.
        adapter = new CelebrityAdapter(new ArrayList<>());
    }

    private void clearData() {
        // Clears and notifies only when there are rows, so an empty list causes no redraw.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            // Load-more starts off. It is enabled later by the list observer when the first page
            // has rows, and by onRefresh.
            setLoadMoreEnabled(false);
            setRefreshEnabled(true);
            // Both listeners forward to this fragment's onRefresh and onLoadMore overrides, which
            // call the view model.
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    CelebrityFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    CelebrityFragment.this.onLoadMore();
                }
            });
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initEvents() {

        // First-page results replace the whole list.
        viewModel.listLiveData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> data) {
                // The content is shown and both the refresh and load-more animations are stopped
                // before the null check, so they stop even when the result is null.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (data == null) {
                    return;
                }
                if (data.isSuccessed()) {
                    // Clearing and notifying before setNewData makes the recycler drop the old
                    // rows before the new page is bound.
                    if (adapter.getData() != null){
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(data.getData());
                    // Load-more is allowed only when the page has rows. A non-empty success
                    // returns here; an empty success falls through to the no-data placeholder, as
                    // does a failure.
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasData);
                    if (hasData) {
                        return;
                    }
                } else {
                    // On failure the list is emptied and load-more is turned off before the
                    // no-data placeholder is shown.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                }
                showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            }
        });
        // Further pages are appended to the existing rows rather than replacing them.
        viewModel.moreLiveData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> data) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (data == null) {
                    return;
                }
                if (data.isSuccessed()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(data.getData());
                    } else {
                        adapter.getData().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An error code of Integer.MAX_VALUE is the only failure that marks the list
                    // as having no more data. Other failures just end the load-more animation.
                    if (data.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Belongs to this listener instance. It records the last accepted follow tap, and it
            // is updated only when the user is logged in and the tap passes the check.
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Any exception while handling the tap, such as a position outside the list, is
                // printed and swallowed.
                try {
                    final ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (bean == null) {
                        return;
                    }
                    int id = view.getId();
                    if (id == IdRes2.item_avatar) {//用户头像
                        LoginHelper.openProfile(getActivity(), bean.userId + "", 3);
                    } else if (id == IdRes2.item_follow) {//关注
                        // The vibration happens before the login check, so every follow tap gets
                        // feedback, even one that is then dropped by the debounce.
                        TouchFeedback.INSTANCE.vibrate();
                        if (UserSession.isLoggedIn()) {
                            // Follow taps within 1000 ms of the last accepted one are ignored. For
                            // example, taps at 0 ms, 600 ms and 1200 ms are accepted, ignored and
                            // accepted.
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            toggleAttention(bean, position);
                        } else {
                            LoginHelper.goLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                LoginHelper.openProfile(getActivity(), bean.userId + "", 3);
            }
        });
        // Applies follow changes posted from anywhere, including this fragment's own
        // toggleAttention. Every row whose userId matches is updated, and the adapter is notified
        // only if at least one row actually changed. The row just toggled here already holds the
        // new state, so only other rows for the same user change.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
                    @Override
                    public void onChanged(FollowState followState) {
                        if (followState == null || TextUtils.isEmpty(followState.getUserId()) || adapter == null) {
                            return;
                        }
                        List<ProphecyListBean.RankingBean> list = adapter.getData();
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        boolean isChanged = false;
                        for (ProphecyListBean.RankingBean bean : list) {
                            if (bean != null
                                    && followState.getUserId().equals(bean.getUserId())
                                    && bean.isAttention != followState.isFollow()) {
                                bean.setAttention(followState.isFollow());
                                isChanged = true;
                            }
                        }
                        if (isChanged) {
                            adapter.notifyDataSetChanged();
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
        // The list is cleared and the adapter notified, so no stale row can be tapped.
        clearData();
        viewModel.refresh();
        // Load-more is turned back on for the new request; the list observer then sets it again
        // based on whether the first page has rows.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_celebrity;
    }

    @Override
    protected void initViews() {
        tabLayout = (MaterialTabLayout) findView(IdRes2.tab_layout);
        // The tab layout is hidden in this screen.
        tabLayout.setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(true);
        initRefresh();

        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        recyclerView.setAdapter(adapter);

        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        // Only the light theme gets an explicit placeholder background.
        if (!SkinManager.getInstance().isNightMode()) {
            placeholderView.setBackgroundColor(getResources().getColor(ColorIds.color_F3F3F3));
        }
    }

    @Override
    protected void initData() {
        reloadData();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(ExpertCelebrityVM.class);
    }

    /**
     * Compares against the logged-in uid as a string. An empty id, or having no logged-in user
     * (which gives ""), yields false.
     */
    private boolean isSelfUser(final String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        UserInfo userInfo = UserSession.getUserInfo();

        String loginUserId = userInfo != null && userInfo.getUid() != null
                ? userInfo.getUid() + "" : "";
        return userId.equals(loginUserId);
    }

    private void toggleAttention(final ProphecyListBean.RankingBean bean, final int position) {

        // An empty or non-numeric userId leaves 0. For example, "abc" fails to parse, so 0 is sent
        // and also checked by isSelfUser as "0".
        int userId = 0;
        if (!TextUtils.isEmpty(bean.userId)) {
            try {
                userId = Integer.parseInt(bean.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isSelfUser(userId + "")) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.cannot_follow_self));
            return;
        }

        // The current isAttention is passed along with the id, and the callback result decides the
        // new state.
        viewModel.setAttention(userId, bean.isAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(final AttentionResult result) {
                if (result != null) {
                    List<ProphecyListBean.RankingBean> datas = adapter.getData();
                    if (datas.isEmpty()) {
                        return;
                    }
                    // position was captured at tap time. If the list has shrunk since, for example
                    // after a refresh, or the row now holds another item, the update is skipped.
                    if (position >= datas.size()) {
                        return;
                    }

                    ProphecyListBean.RankingBean target = datas.get(position);
                    // Identity check: the row at the captured position must still be the same
                    // object that was tapped.
                    if (target != bean) {
                        return;
                    }
                    // The new state is taken from the server result rather than by flipping the
                    // old value.
                    target.isAttention = result.isIsAttention();
                    adapter.notifyItemChanged(position);

                    ToastUtils.show(ResourceUtils.getString(result.isIsAttention() ? StringRes2.follow_success : StringRes2.unfollow_success));

                    // Broadcasts the change so the FollowState observer here, and any others,
                    // update the rows for this user.
                    FollowState.postFollowChangeEvent(target.isAttention, bean.userId + "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server's message is shown if there is one; otherwise the generic failure
                // text is shown.
                String message = ResourceUtils.getString(StringRes2.operation_failed);
                ToastUtils.show(TextUtils.isEmpty(msg) ? message : msg);
            }
        });
    }

    /**
     * Shows the default placeholder, sets the query parameters (an empty first argument and
     * rankType), clears the rows, then refreshes. The parameters are set before refresh so the
     * request uses them.
     */
    private void reloadData() {
        showPlaceholderDefault();
        viewModel.setQueryParams("" , rankType);
        clearData();
        viewModel.refresh();
    }

}
