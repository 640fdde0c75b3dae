/*
 * Shows live-room search results in a two-column grid. The keyword comes from the "search"
 * argument in onPrepareData, and search() from the host activity can replace it. The view model's
 * results on refreshLiveData pass through onLiveResult into the adapter or a placeholder, and
 * tapping a cell opens that anchor's live room. onPrepareData must assign viewModel before
 * initEvents and the load methods run.
 */
package com.fenlelia.vip.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchLive;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.search.vm.LiveSearchResultLiveVM;
import com.fenlelia.vip.main.ui.adapter.LiveSearchResultLiveAdapter;

import live.LiveRoomLauncher;

import app.res.DimenRes;
import app.res.DrawableIds;

import app.state.AppGlobals;

import app.util.LayoutManagers;
import app.util.NetworkUtils;

import app.livedata.LiveDataResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播搜索结果页面
 */
public class LiveSearchResultLiveFragment extends BaseRcvFragment {

    private LiveSearchResultLiveVM viewModel;

    /**
     * Created eagerly and returned by createAdapter, so onLiveResult and the base list share one
     * adapter.
     */
    private LiveSearchResultLiveAdapter adapter = new LiveSearchResultLiveAdapter(new ArrayList<LiveSearchLive>());

    public static LiveSearchResultLiveFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search", keyword);

        LiveSearchResultLiveFragment fragment = new LiveSearchResultLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same rules and empty text as the anchor tab. A success with rows shows them; an
     * empty success or an online failure clears the list and shows the error placeholder; an
     * offline failure shows the loading placeholder with the server message.
     */
    private void onLiveResult(LiveDataResult result) {
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<LiveSearchLive> datas = (List<LiveSearchLive>) result.getData();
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

        // Observed with the fragment as owner, so results stop arriving once it is destroyed.
        viewModel.refreshLiveData.observe(this, result -> onLiveResult(result));
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveSearchResultLiveVM.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setKeyword(args.getString("search"));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Gives 5dp on each side and 10dp on top with no bottom padding; getDimension returns
        // pixels as a float, which is cut to int.
        recyclerView.setPadding(
                (int) getResources().getDimension(DimenRes.dp_5),
                (int) getResources().getDimension(DimenRes.dp_10),
                (int) getResources().getDimension(DimenRes.dp_5),
                0);
        // Replaces the base layout manager with a two-column grid, e.g. ten results fill five
        // rows.
        recyclerView.setLayoutManager(LayoutManagers.newGridLayoutManager(getContext(), 2));
        placeholderView.setEmptyImage(DrawableIds.bg_live_search_empty_img);
        setNestedScrollingEnabled2(false);
        setLoadMoreEnabled(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return adapter;
    }

    /**
     * Ignores positions past the data and null rows; every room opened from this tab uses the
     * title "清谈".
     */
    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchLive> models = ((LiveSearchResultLiveAdapter) adapter).getData();
        if (models == null || position >= models.size()) {
            return;
        }
        LiveSearchLive model = models.get(position);
        if (model == null) {
            return;
        }
        LiveRoomLauncher.openLiveRoom(getActivity(), new LiveParams(model.getAnchorId(), "清谈"));
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
     * Called by the host activity's dispatchSearch; it swaps the keyword and reloads through
     * refreshLiveData.
     */
    public void search(String keyword) {
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }
}
