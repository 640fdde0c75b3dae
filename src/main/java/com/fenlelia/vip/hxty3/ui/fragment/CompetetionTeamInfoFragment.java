/*
 * Shows a team's info as one scrolling list built from three sources: the beans passed in as
 * arguments, a first team-info request, and a paged second list filtered by transferState.
 * initData starts the first request, and its observer assembles teamList. For the KOG match type
 * that observer shows teamList alone with load-more off; for any other type it starts the second
 * request. The second observer puts teamList above page 1's rows and appends later pages.
 * teamList, transferState, isFirstLoad and headerBean are shared by both observers and by the
 * click handler, which flips transferState and reloads from the first page.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRecyclerViewFragment;
import com.fenlelia.vip.hxty3.model.CompetetionTeamInfoBean;
import com.fenlelia.vip.hxty3.ui.activity.TeamHonorActivity;
import com.fenlelia.vip.hxty3.ui.adapter.CompetetionTeamInfoAdapter;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.res2.ViewIds;

import codec.StringDecoder;

/**
 * 赛事 - 战队 - 战队信息
 */
public class CompetetionTeamInfoFragment extends BaseRecyclerViewFragment {

    private int teamId;
    private int matchType;
    /**
     * Rows supplied by the caller; they are placed at the top of the list, and the first one's
     * middleText becomes the title passed to the honor page.
     */
    private List<CompetetionTeamInfoBean> argumentList;
    /**
     * Rows shown above the paged second list: caller rows, an optional blank row, the first
     * request's rows and, once, the header row. It is set by the first request's observer before
     * the second request starts.
     */
    private List<CompetetionTeamInfoBean> teamList;
    private CompetitionTeamVM teamViewModel;
    private CompetetionTeamInfoAdapter teamAdapter;
    private String middleTitle;

    /**
     * Created once by ensureHeaderBean; the null check there keeps the header row from being
     * appended again on later pages or reloads.
     */
    private CompetetionTeamInfoBean headerBean;

    public static CompetetionTeamInfoFragment newInstance(int teamId,
                                                          int matchType,
                                                          List<CompetetionTeamInfoBean> argumentList) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode("", ""), teamId);
        args.putInt(StringDecoder.decode("", ""), matchType);
        // The cast throws ClassCastException unless the passed list implementation is
        // Serializable; a null list passes through.
        args.putSerializable(StringDecoder.decode("", ""), (Serializable) argumentList);
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // These keys must match the ones written in newInstance.
        teamId = getArguments().getInt(StringDecoder.decode("", ""));
        matchType = getArguments().getInt(StringDecoder.decode("", ""));
        argumentList = (List<CompetetionTeamInfoBean>) getArguments().getSerializable(StringDecoder.decode("", ""));
        // Left null when there are no caller rows, and then null is what the honor page receives
        // as its title.
        if (argumentList != null && argumentList.size() > 0) {
            middleTitle = argumentList.get(0).middleText;
        }
    }

    @Override
    protected void onPrepareData() {
        // initContentView and initData both dereference teamViewModel, so this must run before
        // them.
        teamViewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setLoadMoreEnabled(true);
        setNestedScrollingEnabled2(false);
    }

    @Override
    protected void initContentView() {
        // Result of the first request. Both callbacks build teamList and then hand off to the
        // second request, except for the KOG match type, which stops here.
        teamViewModel.teamInfo.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                // On failure the list falls back to the caller rows alone; the second request
                // still starts, with page size 5 and transferState 0.
                teamList = new ArrayList<>();
                if (argumentList != null) {
                    teamList.addAll(argumentList);
                }
                if (matchType != MatchEnum.KOG.code) {
                    teamViewModel.loadTeamInfoSecond(matchType,
                                                     teamId,
                                                     0/*transferState*/,
                                                     getPageIndex(),
                                                     5);
                } else {
                    teamAdapter.getData().clear();
                    teamAdapter.addData(teamList);
                    setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> datas) {
                finishLoadMore();
                finishRefresh();
                showPlaceholderContent();
                hideLoadingDialog();
                // Rows from this request get titleType 2. An empty or missing list leaves teamList
                // as it was, possibly null, and the next check then replaces null with an empty
                // list.
                if (datas != null && datas.getList() != null && datas.getList().size() > 0) {
                    teamList = datas.getList();
                    for (int i = 0; i < teamList.size(); i++) {
                        CompetetionTeamInfoBean bean = teamList.get(i);
                        bean.titleType = 2;
                    }
                }
                if (teamList == null) {
                    teamList = new ArrayList<>();
                }
                // Final order: caller rows, then a titleType 1 blank row only if this request
                // returned rows, then those rows; for example 2 caller rows and 3 returned rows
                // give 6 rows.
                if (argumentList != null) {
                    if (teamList.size() > 0) {
                        // 添加第一个空白条目
                        CompetetionTeamInfoBean emptyBean = new CompetetionTeamInfoBean();
                        emptyBean.titleType = 1;
                        teamList.add(0, emptyBean);
                    }
                    teamList.addAll(0, argumentList);
                }
                if (matchType != MatchEnum.KOG.code) {
                    teamViewModel.loadTeamInfoSecond(matchType,
                                                     teamId,
                                                     transferState,
                                                     getPageIndex(),
                                                     10);
                } else {
                    // KOG skips the second list, so teamList is shown as it is and paging is
                    // turned off.
                    teamAdapter.getData().clear();
                    teamAdapter.addData(teamList);
                    setLoadMoreEnabled(false);
                }
            }
        });

        // Paged second list for the current transferState.
        teamViewModel.teamInfoSecond.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                finishLoadMore();
                finishRefresh();
                showPlaceholderContent();
                hideLoadingDialog();
                // Errors on later pages keep what is already shown; on page 1 the state-1 retry is
                // tried before falling back to teamList alone.
                if (getPageIndex() != 1) {
                    return;
                }
                if (tryLoadTransferPage()) {
                    return;
                }
                if (getPageIndex() == 1) {
                    teamAdapter.getData().clear();
                    teamAdapter.addData(teamList);
                }
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> datas) {
                finishLoadMore();
                finishRefresh();
                showPlaceholderContent();
                hideLoadingDialog();
                // On an empty result during the first load, tryLoadTransferPage retries with state
                // 1; if that is empty too, the state returns to 0 and page 1 shows only teamList
                // with paging off.
                if (datas == null || datas.getList() == null || datas.getList().size() == 0) {
                    if (tryLoadTransferPage()) {
                        return;
                    }
                    if (datas.getPageNum() == 1) {
                        teamAdapter.getData().clear();
                        teamAdapter.addData(teamList);
                        setLoadMoreEnabled(false);
                    }
                    return;
                }
                // When the first non-empty page came from the state-1 retry, the state goes back
                // to 0 and that page's rows are dropped, so page 1 shows teamList and its header
                // only.
                if (isFirstLoad && transferState == 1) {
                    transferState = 0;
                    datas.getList().clear();
                }
                // The header row is appended to teamList before teamList is merged in, so it lands
                // directly above the paged rows.
                ensureHeaderBean();
                isFirstLoad = false;
                for (int i = 0; i < datas.getList().size(); i++) {
                    CompetetionTeamInfoBean teamInfoBean = datas.getList().get(i);
                    teamInfoBean.titleType = 4;
                }
                // Page 1 replaces the adapter data with teamList followed by the page rows. Later
                // pages are appended and advance pageIndex, which happens only here, after a
                // successful load.
                if (datas.getPageNum() == 1) {
                    teamAdapter.getData().clear();
                    datas.getList().addAll(0, teamList);
                    teamAdapter.addData(datas.getList());
                } else {
                    pageIndex++;
                    teamAdapter.getData().addAll(datas.getList());
                    teamAdapter.notifyDataSetChanged();
                }
                // Paging stays on while pages remain: page 2 of 3 keeps it on, and page 3 of 3
                // turns it off.
                setLoadMoreEnabled(datas.getPageNum() < datas.getTotalPage());
            }
        });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        teamAdapter = new CompetetionTeamInfoAdapter();
        // The two toggle views switch transferState; tapping the one that is already active does
        // nothing.
        teamAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == ViewIds.descLl) {
                // 跳转战队荣誉页面
                TeamHonorActivity.start(getContext(), teamId, matchType, middleTitle);
            } else {
                if (view.getId() == ViewIds.opt2) {
                    if (transferState == 0) {
                        return;
                    }
                    transferState = 0;
                    // position indexes teamList directly, which relies on the adapter's data
                    // starting with teamList's rows in the same order.
                    teamList.get(position).transfer = 0;
                } else if (view.getId() == ViewIds.rep) {
                    if (transferState == 1) {
                        return;
                    }
                    transferState = 1;
                    teamList.get(position).transfer = 1;
                } else {
                    return;
                }
                adapter.notifyItemChanged(position);
                showLoadingDialog();
                // Reloads the second list from a reset page index with the new state; the second
                // observer then rebuilds the adapter data.
                teamViewModel.loadTeamInfoSecond(matchType,
                                                 teamId,
                                                 transferState,
                                                 resetPageIndex(),
                                                 10);
            }
        });
        return teamAdapter;
    }

    /**
     * Left empty because initData requests the first page through loadTeamInfo instead.
     */
    @Override
    protected void loadFirstPage() {
    }

    @Override
    protected void loadMoreData() {
        // Load-more asks for the next page with page size 10 and the current transferState.
        teamViewModel.loadTeamInfoSecond(matchType,
                                         teamId,
                                         transferState,
                                         getNextPage(),
                                         10);
    }

    @Override
    protected void initData() {
        teamViewModel.loadTeamInfo(matchType, teamId, getPageIndex(), 5);
    }

    @Override
    protected void initViewModel() {
    }

    // 相关状态
    private int transferState = 0; // 0 只显示上场，1 只显示下场
    /**
     * Stays true until a non-empty second list is handled or both states have come back empty;
     * while it is true, an empty result triggers the state-1 retry.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onRetry() {
    }

    /**
     * Called before each non-empty page is merged; only the first call changes teamList.
     */
    private void ensureHeaderBean() {
        if (headerBean == null) {
            // 添加表头占位条目
            headerBean = new CompetetionTeamInfoBean();
            headerBean.titleType = 3;
            headerBean.postion = StringDecoder.decode("", "");
            teamList.add(headerBean);
        }
    }

    /**
     * Returns true when it has started a retry and the caller must stop. Trace: first load, state
     * 0, empty page, so state becomes 1, page 1 reloads with size 5, and it returns true; if that
     * reload is also empty, state becomes 0, isFirstLoad becomes false, and it returns false, so
     * the caller shows teamList.
     */
    private boolean tryLoadTransferPage() {
        if (isFirstLoad) {
            if (transferState == 0) {
                transferState = 1; // 首次加载完既然没有上场数据，则去下场寻找
                teamViewModel.loadTeamInfoSecond(matchType,
                                                 teamId,
                                                 transferState,
                                                 resetPageIndex(),
                                                 5);
                return true;
            } else {
                transferState = 0;
                isFirstLoad = false;
            }
        }
        return false;
    }

}
