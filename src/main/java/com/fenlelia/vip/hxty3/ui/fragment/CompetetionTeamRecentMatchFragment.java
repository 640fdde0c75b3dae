/*
 * Shows a team's matches as a paged list in which each response entry becomes one header row
 * followed by its match rows. initData, loadMoreData and onRetry all call loadRecentMatches with
 * the enableFollow flag. A single observer clears the list on page 1, appends on later pages and
 * turns paging off at the last page. Only when enableFollow is false does it also set up
 * CommonMatchVM: a tap on the follow icon stores that row in clickedMatch, and toggleFollow sends
 * a follow or unfollow request. The result observers then update that row's hasFollow, post true
 * on a LiveEventBus channel and redraw the list.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.hxty3.base.BaseRecyclerViewFragment;
import com.fenlelia.vip.hxty3.model.CompetetionRecentMatchBean;
import com.fenlelia.vip.hxty3.ui.adapter.CompetetionRecentMatchAdapter;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.res2.ViewIds;

import app.link.MatchNavigator;

import toast.ToastUtils;

import codec.StringDecoder;

/**
 * 赛事 - 战队 - 比赛（最近比赛)
 */
public class CompetetionTeamRecentMatchFragment extends BaseRecyclerViewFragment {

    /**
     * Created in createAdapter and read by the observers, one of which checks it for null first.
     */
    public CompetetionRecentMatchAdapter matchAdapter = null;
    /**
     * Set by the follow-icon listener before toggleFollow runs; the follow observers write
     * hasFollow into whichever row it holds when the result arrives.
     */
    private CompetetionRecentMatchBean.MatchMainInfo clickedMatch;
    private CompetitionTeamVM teamViewModel;
    /**
     * Created only when enableFollow is false and null otherwise; each use sits behind the same
     * check or in toggleFollow, which only that path reaches.
     */
    private CommonMatchVM matchViewModel;

    private int teamId;
    private int matchType;
    /**
     * Replaced from the arguments in onPreInit, so the default of true applies only before that.
     */
    private boolean enableFollow = true;

    /**
     * Logged-out users are sent to login and no request is made. A hasFollow of 0 means not
     * followed, so 0 sends follow and any other value sends unfollow.
     */
    private void toggleFollow() {
        if (!UserManager.isLoggedIn()) {
            MatchNavigator.openLoginRegister(getActivity2());
            return;
        }
        if (clickedMatch.hasFollow == 0) {
            matchViewModel.followMatch(matchType,
                                          clickedMatch.matchId);
        } else {
            matchViewModel.unfollowMatch(matchType,
                                          clickedMatch.matchId);
        }
    }

    public static CompetetionTeamRecentMatchFragment newInstance(int teamId,
                                                                 int matchType,
                                                                 boolean enableFollow) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode("", ""), teamId);
        args.putInt(StringDecoder.decode("", ""), matchType);
        // Read back in onPreInit under the same keys.
        args.putBoolean(StringDecoder.decode("", ""), enableFollow);
        CompetetionTeamRecentMatchFragment fragment = new CompetetionTeamRecentMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        teamId = getArguments().getInt(StringDecoder.decode("", ""));
        matchType = getArguments().getInt(StringDecoder.decode("", ""));
        enableFollow = getArguments().getBoolean(StringDecoder.decode("", ""));
    }

    @Override
    protected void onPrepareData() {
        teamViewModel = getViewModel(CompetitionTeamVM.class);
        if (!enableFollow) {
            matchViewModel = getViewModel(CommonMatchVM.class);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setLoadMoreEnabled(true);
        setNestedScrollingEnabled2(false);
    }

    @Override
    protected void initContentView() {
        teamViewModel.recentMatches.observe(this,
                                            new LiveDataObserver<PageResponse<CompetetionRecentMatchBean>>() {
                                                @Override
                                                public void onError(int code, @Nullable String message) {
                                                    // Error display is handed to showRequestError
                                                    // together with the adapter.
                                                    showRequestError(message, matchAdapter);
                                                }

                                                @Override
                                                public void onSuccess(PageResponse<CompetetionRecentMatchBean> pageResponse) {
                                                    finishLoadMore();
                                                    finishRefresh();
                                                    showPlaceholderContent();
                                                    hideLoadingDialog();
                                                    // A null response, or an adapter not yet created,
                                                    // shows the default error placeholder and skips the
                                                    // update.
                                                    if (pageResponse == null || matchAdapter ==
                                                                                null) {
                                                        showPlaceholderErrorDefault();
                                                        return;
                                                    }
                                                    // Page 1 clears the old rows so that a first load or
                                                    // a retry starts fresh; any other page advances
                                                    // pageIndex, so pageIndex only moves after a page
                                                    // has loaded.
                                                    if (pageResponse.getPageNum() == 1) {
                                                        matchAdapter.getData().clear();
                                                    } else {
                                                        pageIndex++;
                                                    }
                                                    if (pageResponse.getList() != null) {
                                                        // Flattens entries into rows: 2 entries with 3
                                                        // matches each give 8 rows (header, 3 matches,
                                                        // header, 3 matches). The raw List holds both header
                                                        // and match objects.
                                                        List newList = new ArrayList<>();
                                                        for (int i = 0; i <
                                                                        pageResponse.getList()
                                                                                .size(); i++) {
                                                            CompetetionRecentMatchBean newBean =
                                                                    pageResponse.getList()
                                                                            .get(i);
                                                            // header
                                                            newList.add(newBean.getHeadTitle());
                                                            // items
                                                            newList.addAll(newBean.getMatchMainInfoList());
                                                        }
                                                        matchAdapter.addData(newList);
                                                    }
                                                    // Checked after merging, so an empty later page
                                                    // leaves the earlier rows visible.
                                                    if (matchAdapter.getData().isEmpty()) {
                                                        showPlaceholderErrorDefault();
                                                    }
                                                    // For example, page 1 of 3 keeps load-more on, while
                                                    // page 3 of 3 turns it off.
                                                    setLoadMoreEnabled(pageResponse.getPageNum() <
                                                                       pageResponse.getTotalPage());
                                                }
                                            });

        // Follow handling is wired only when enableFollow is false, the same case in which
        // matchViewModel was created.
        if (!enableFollow) {
            matchViewModel.followMatchLive.observe(this,
                                               new LiveDataObserver<String>() {
                                                   @Override
                                                   public void onError(int code,
                                                                       @Nullable String msg) {
                                                       ToastUtils.showToast(msg);
                                                   }

                                                   @Override
                                                   public void onSuccess(String msg) {
                                                       ToastUtils.showToast(StringDecoder.decode(
                                                               "",
                                                               ""));
                                                       // The row is updated locally instead of reloading
                                                       // the page, and posting true on the bus channel lets
                                                       // any listeners on that channel react.
                                                       clickedMatch.hasFollow = 1;
                                                       LiveEventBus.get(StringDecoder.decode(
                                                                                "",
                                                                                ""),
                                                                        Boolean.class)
                                                                   .post(true);
                                                       matchAdapter.notifyDataSetChanged();
                                                   }
                                               });

            matchViewModel.unfollowMatchLive.observe(this,
                                               new LiveDataObserver<String>() {
                                                   @Override
                                                   public void onError(int code,
                                                                       @Nullable String msg) {
                                                       ToastUtils.showToast(msg);
                                                   }

                                                   @Override
                                                   public void onSuccess(String msg) {
                                                       ToastUtils.showToast(StringDecoder.decode(
                                                               "",
                                                               ""));
                                                       // Same as the follow result, except that hasFollow
                                                       // goes back to 0.
                                                       clickedMatch.hasFollow = 0;
                                                       LiveEventBus.get(StringDecoder.decode(
                                                                                "",
                                                                                ""),
                                                                        Boolean.class)
                                                                   .post(true);
                                                       matchAdapter.notifyDataSetChanged();
                                                   }
                                               });

            // The cast to MatchMainInfo relies on the follow icon existing only on match rows, not
            // on header rows.
            matchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() ==
                    ViewIds.ivFollowStatus) {
                    // 关注或者取消关注按钮
                    clickedMatch =
                            (CompetetionRecentMatchBean.MatchMainInfo) adapter.getItem(position);
                    toggleFollow();
                }
            });
        }
    }

    @Override
    protected void initData() {
        // First page load; loadFirstPage is empty, so the list starts from here.
        teamViewModel.loadRecentMatches(matchType,
                                        teamId,
                                        getPageIndex(),
                                        enableFollow);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void loadFirstPage() {
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter gets the same enableFollow flag and matchType that the requests use.
        matchAdapter = new CompetetionRecentMatchAdapter(enableFollow, matchType);
        return matchAdapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void loadMoreData() {
        // Asks for the next page; the observer advances pageIndex once that page arrives.
        teamViewModel.loadRecentMatches(matchType, teamId, getNextPage(), enableFollow);
    }

    @Override
    protected void onRetry() {
        // Retries from a reset page index with the same team, match type and flag.
        teamViewModel.loadRecentMatches(matchType, teamId, resetPageIndex(), enableFollow);
    }
}
