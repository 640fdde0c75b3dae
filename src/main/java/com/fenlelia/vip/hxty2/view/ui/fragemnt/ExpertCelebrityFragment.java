/*
 * Shows a ranked list of experts in a pull-to-refresh RecyclerView and lets the user open an
 * expert's page or follow and unfollow them. The rank type comes from the tabIndex argument, and
 * the period comes from the tab bar. ExpertCelebrityVM feeds three LiveData streams:
 * refreshLiveData replaces the list, loadMoreLiveData appends to it, and rankRuleLiveData supplies
 * the rule shown in RankingRuleDialog. A follow toggle goes through the view model and is then
 * broadcast with FollowState, which each instance also observes to keep matching rows in sync. The
 * handlers dereference viewModel, tabLayout, refreshLayout and recyclerView, so onPrepareData and
 * initViews must have run before initEvents and initData.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.os.Bundle;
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
import com.fenlelia.vip.hxty2.model.entity.MaterialRankRule;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.model.vm.ExpertCelebrityVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.ExpertCelebrityAdapter;
import com.fenlelia.vip.hxty2.view.widget.MaterialTabLayout;
import com.fenlelia.vip.hxty2.view.widget.RankingRuleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import helper.LoginHelper;

import toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

public class ExpertCelebrityFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private ExpertCelebrityVM viewModel;
    private MaterialTabLayout tabLayout;
    /**
     * Placeholder value only; onPreInit always overwrites it from tabIndex before any query is
     * sent.
     */
    private String rankType = "RESPONSE";
    /**
     * Changed by the tab bar between WEEK and TEN and sent with rankType on every reloadData.
     */
    private String period = "WEEK";
    /**
     * Created with the fragment rather than in initViews, so it already exists when initViews
     * attaches it and initEvents registers its listeners.
     */
    private ExpertCelebrityAdapter adapter = new ExpertCelebrityAdapter(new ArrayList<>());
    /**
     * Stays 1 (WIN) when the fragment was built without arguments; newInstance passes it in the
     * bundle under the key tabIndex.
     */
    private int tabIndex = 1;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Null until rankRuleLiveData delivers a successful non-null rule, and the dialog entry in the
     * tab bar is hidden while it is null.
     */
    private MaterialRankRule rankRule;


    /**
     * Empties the list in place and redraws it so rows from the previous query are not shown while
     * the new request is pending; an already empty list is left untouched.
     */
    private void clearData() {
        if(adapter != null ){
            if ( adapter.getData() != null && adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Returns false for an empty id. With no session user, or a user without a uid, it compares
     * against an empty string, so a non-empty id never matches.
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        String userInfoId = userInfo != null && userInfo.getUid() != null ? userInfo.getUid() + "" : "";
        return userId.equals(userInfoId);
    }

    /**
     * Order matters: the query parameters are set before refresh so the request uses the newly
     * chosen rankType and period. The old rows are cleared first so they do not linger under the
     * new tab.
     */
    private void reloadData() {
        showPlaceholderDefault();
        viewModel.setQueryParams(rankType, period);
        clearData();
        viewModel.refresh();
        viewModel.loadRankRule("2");
    }

    public static ExpertCelebrityFragment newInstance(int tabIndex) {
        ExpertCelebrityFragment fragment = new ExpertCelebrityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Load more starts disabled here and is enabled later by the refresh observer only once a
     * non-empty page arrives. This also overrides the setLoadMoreEnabled(true) call that initViews
     * makes just before calling this method.
     */
    @Override
    protected void initRefresh() {
        // 初始化下拉刷新
        if (getRefreshLayout() != null) {
            // 先设置头部和底部
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            // 设置加载更多和下拉刷新
            setLoadMoreEnabled(false);
            setRefreshEnabled(true);
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
                    ExpertCelebrityFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    ExpertCelebrityFragment.this.onLoadMore();
                }
            });
        }
    }

    @Override
    protected void initEvents() {
        tabLayout.setOnTabClickListener(new MaterialTabLayout.OnTabClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TouchFeedback.INSTANCE.vibrate();
                // Tab position 66 selects the TEN period and any other position selects WEEK;
                // either choice reloads the whole list.
                if (position != 66) {
                    period = "WEEK";
                } else {
                    period = "TEN";
                }
                reloadData();
            }
        });

        tabLayout.addDialogShowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click from the most recently loaded rule.
                new RankingRuleDialog(context).bindRule(rankRule);
            }
        });

        viewModel.refreshLiveData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> listLiveDataResult) {
                // Both the refresh and load-more indicators are stopped before the null check, so
                // the spinner ends even when a null result is delivered.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    if (null != adapter.getData()) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A successful page replaces the list. If it is empty, load more stays off and
                    // the no_data placeholder is shown instead of the empty list.
                    adapter.setNewData(listLiveDataResult.getData());
                    boolean flag = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(flag);
                    if (!flag) {
                        // 添加占位符
                        showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                    }
                } else {
                    // On failure the list is emptied, so load more is disabled and the no_data
                    // placeholder is shown.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(adapter.getData()!=null && adapter.getData().size()>0);
                    showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                }

            }
        });

        viewModel.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> listLiveDataResult) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    // A successful page is appended to the current rows; the new list is used
                    // directly only when the adapter holds none.
                    if (null == adapter.getData()) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure with code Integer.MAX_VALUE switches the footer to its
                    // no-more-data state; any other failure only stops the loading indicator.
                    if (listLiveDataResult.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Shared by all rows of this listener and updated only when a follow click is
            // accepted.
            private long lastClickTime;

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                try {
                    final ProphecyListBean.RankingBean rankingBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (rankingBean == null) {
                        return;
                    }
                    // Tapping the avatar opens the user page, and tapping the follow area toggles
                    // following; any other child view is ignored.
                    int id = view.getId();
                    if (id == IdRes2.iv_expert_head) {
                        LoginHelper.openUserPage(getActivity(), rankingBean.userId + "", 3);
                    } else if (id == IdRes2.follow_layout) {
                        TouchFeedback.INSTANCE.vibrate();
                        if (UserSession.isLoggedIn()) {
                            // Debounces follow clicks to one per second. For example, after an
                            // accepted click at 5000 ms, a click at 5800 ms is dropped (800 <
                            // 1000) and one at 6100 ms goes through.
                            if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            toggleAttention(rankingBean, position);
                        } else {
                            // A logged-out user is sent to login instead, with no debounce check
                            // and no request made.
                            LoginHelper.startLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final ProphecyListBean.RankingBean rankingBean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (rankingBean == null) {
                    return;
                }
                // A row tap opens the same user page as tapping the avatar, using the same source
                // value 3.
                LoginHelper.openUserPage(getActivity(), rankingBean.userId + "", 3);
            }
        });

        // 注册关注状态变化观察者
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null || TextUtils.isEmpty(followState.getUserId()) || adapter == null) {
                    return;
                }
                // 获取适配器数据
                List<ProphecyListBean.RankingBean> dataList = adapter.getData();
                if (dataList == null || dataList.isEmpty()) {
                    return;
                }
                boolean needRefresh = false;
                // 遍历列表，查找对应userId的项并更新状态
                for (ProphecyListBean.RankingBean bean : dataList) {
                    if (bean == null) continue;
                    if (!followState.getUserId().equals(bean.getUserId())) continue;
                    if (bean.isAttention != followState.isFollow()) {
                        bean.setAttention(followState.isFollow());
                        needRefresh = true;
                    }
                }

                // 只有需要刷新且找到目标时才通知适配器更新
                if (needRefresh) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.rankRuleLiveData.observe(this, new Observer<LiveDataResult<MaterialRankRule>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialRankRule> result) {
                // A successful result with null data keeps the previously loaded rule. The dialog
                // entry is then shown whenever some rule is held.
                if (result != null && result.isSuccess()) {

                    MaterialRankRule data = result.getData();
                    if (data != null) {
                        rankRule = data;
                    }

                    tabLayout.setDialogEntryShown(rankRule != null);
                }
            }
        });

    }

    /**
     * The current isAttention value is passed to the view model along with the id. The row is
     * updated from the server's answer rather than flipped locally.
     */
    private void toggleAttention(final ProphecyListBean.RankingBean rankingBean, final int position) {
        int userId = 0;
        // A null, empty or non-numeric userId leaves userId at 0. Both the self check and the
        // request then use 0; for example, an id of "abc" becomes "0".
        if (!TextUtils.isEmpty(rankingBean.userId)) {
            try {
                userId = Integer.parseInt(rankingBean.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isCurrentUser(userId + "")) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.cannot_follow_self));
            return;
        }
        viewModel.setAttention(userId, rankingBean.isAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                if (result != null) {
                    List<ProphecyListBean.RankingBean> dataList = adapter.getData();
                    // The list may have been reloaded since the click, so the clicked row is
                    // updated directly and notified only if it is still in the list.
                    ProphecyListBean.RankingBean bean = rankingBean;
                    bean.isAttention = result.isIsAttention();
                    int index = dataList.indexOf(bean);
                    if (index >= 0) {
                        adapter.notifyItemChanged(index);
                    }
                    ToastUtils.show(ResourceUtils.getString(result.isIsAttention() ? StringRes2.follow_success : StringRes2.unfollow_success));
                    // The event reaches the follow observer registered in initEvents, including
                    // this fragment's own. Since this row already holds the new state, the
                    // observer redraws here only for other rows with the same user.
                    FollowState.postFollowChangeEvent(bean.isAttention, rankingBean.userId + "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // The server message is preferred, and the generic request_failed text is used
                // only when that message is empty.
                String msg = ResourceUtils.getString(StringRes2.request_failed);
                if (!TextUtils.isEmpty(message)) {
                    msg = message;
                }
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    /**
     * A pull refresh reuses the current rankType and period without resetting them. It re-enables
     * load more, which the refresh observer then turns off again if the new page is empty.
     */
    @Override
    protected void onRefresh() {
        clearData();
        viewModel.refresh();
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    protected void onPreInit() {
        if (getArguments() != null) {
            // A missing key also falls back to 1. Then 1 maps to WIN, 3 to STREAK, and any other
            // value (for example 2) to RESPONSE.
            tabIndex = getArguments().getInt("tabIndex", 1);
        }
        switch (tabIndex) {
            case 1:
                rankType = "WIN";
                break;
            case 3:
                rankType = "STREAK";
                break;
            default:
                rankType = "RESPONSE";
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.expert_celebrity_fragment;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        reloadData();
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void onPrepareData() {
        // Creates the view model, which initEvents, initData and every refresh or load-more call
        // dereference.
        viewModel = getViewModel2(ExpertCelebrityVM.class);
    }

    @Override
    protected void initViews() {
        tabLayout = findViewOrNull(IdRes2.tab_layout);
        refreshLayout = findViewOrNull(IdRes2.refresh_layout);
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(true);
        initRefresh();

        recyclerView = findViewOrNull(IdRes2.recycler_view);
        // The tab index is passed to the adapter so its rows can render the rate for this rank
        // type.
        adapter.setRateType(tabIndex);
        recyclerView.setAdapter(adapter);
        placeholderView = findViewOrNull(IdRes2.placeholder_view);
    }
}
