/*
 * Shows the team results of a live search as a list, with newInstance as the way to build it
 * around a keyword. The keyword travels in the "search" argument and onPrepareData hands it to the
 * view model. initEvents subscribes to refresh results and showTeamResult fills the adapter or
 * shows a placeholder. A tap on a row opens the team detail page by sport and team id, while
 * child-view taps do nothing.
 */
package com.fenlelia.vip.main.search.fragment;

import router.Router;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.res.DrawableIds;
import app.livedata.LiveDataResult;
import app.state.AppGlobals;
import app.util.DisplayUtils;
import app.util.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.entity.Teams;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.fenlelia.vip.main.search.vm.LiveSearchResultTeamhVM;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultTeamFragment extends BaseRcvFragment {

    private AnchorSearchTeamAdapter teamAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());

    private LiveSearchResultTeamhVM viewModel;

    /**
     * Stores the keyword under "search", the same key onPrepareData reads back.
     */
    public static LiveSearchResultTeamFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        LiveSearchResultTeamFragment fragment = new LiveSearchResultTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Relies on onPrepareData having assigned viewModel before initEvents runs.
        viewModel.refreshLiveData.observe(this, result -> {
            showTeamResult(result);
        });
    }

    private void showTeamResult(LiveDataResult result) {
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            // Unchecked cast: the view model must deliver a List of Teams.
            List<Teams> data = (List<Teams>) result.getData();
            if (data != null && data.size() > 0) {
                teamAdapter.setNewData(data);
            } else {
                showPlaceholderError("暂无相关球队");
            }
        } else {
            // Failure clears the list. Offline shows the error message in the loading placeholder;
            // online shows the "no teams" text.
            if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                teamAdapter.setNewData(new ArrayList<>());
                showPlaceholderLoading(result.getErrorMsg());
            } else {
                teamAdapter.setNewData(new ArrayList<>());
                showPlaceholderError("暂无相关球队");
            }
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return teamAdapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // There is no bounds check; an out-of-range position throws and lands in the catch
            // below, as does a routing error.
            Teams teams = teamAdapter.getData().get(position);
            // Both ids are passed as Serializable extras and navigation uses the fragment's
            // context field.
            Router.getInstance()
                    .build("/SCORE/DrameLixDetailTeamActivity")
                    .withSerializable("sportId", teams.getSportId())
                    .withSerializable("teamId", teams.getTeamId())
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Child-view taps are deliberately ignored in this list.
     */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadData() {
        viewModel.refresh();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveSearchResultTeamhVM.class);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setKeyword(bundle.getString("search"));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The cast requires the recycler's parent to give it FrameLayout params; a 10 dp top
        // margin is then applied.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.topMargin = DisplayUtils.dipToPx(10.0F);
        recyclerView.setLayoutParams(params);
        placeholderView.setEmptyImage(DrawableIds.bg_live_search_empty_img);
        setNestedScrollingEnabled2(false);
        setLoadMoreEnabled(false);
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }
}
