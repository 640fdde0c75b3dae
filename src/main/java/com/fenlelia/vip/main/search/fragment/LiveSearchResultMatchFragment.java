/*
 * Lists match search results, grouped under sticky headers that show each match's date. Results
 * from the view model's refreshLiveData pass through onMatchResult into the adapter or a
 * placeholder. The header decoration reads dates from the same adapter data that the rows use.
 * Tapping a match with status "2" and at least one anchor opens the live room picked by the view
 * model; any other match opens its match page on the "直播" tab. No factory is defined, so the
 * keyword is set only if the creator supplies a "search" argument.
 */
package com.fenlelia.vip.main.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.common.widget.sticky.PowerfulStickyDecoration;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.fenlelia.vip.main.search.vm.LiveSearchResultMatchVM;

import live.LiveRoomLauncher;

import app.res.ColorRes2;
import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ViewIds;

import app.livedata.LiveDataResult;

import app.state.AppGlobals;

import density.DensityUtils;

import app.util.NetworkUtils;

import app.link.MatchNavigator;

import skin.ColorUtils;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程搜索结果页面
 */
public class LiveSearchResultMatchFragment extends BaseRcvFragment {

    private LiveSearchResultMatchVM viewModel;

    /**
     * Created eagerly and returned by createAdapter; the header callbacks and onItemClick index
     * into its data.
     */
    private AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<MatchInfo>());

    /**
     * Unlike the other tabs, a successful empty result falls through to the error placeholder
     * without replacing the adapter's data. Offline failures show the loading placeholder with the
     * server message, and online failures clear the list.
     */
    private void onMatchResult(LiveDataResult result) {
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List<MatchInfo> datas = (List<MatchInfo>) result.getData();
            if (datas != null && datas.size() > 0) {
                matchAdapter.setNewData(datas);
                return;
            }
        } else {
            if (!NetworkUtils.isNetworkConnected(AppGlobals.getContext())) {
                matchAdapter.setNewData(new ArrayList());
                showPlaceholderLoading(result.getErrorMsg());
                return;
            }
            matchAdapter.setNewData(new ArrayList());
        }
        showPlaceholderError("暂无相关赛程");
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        viewModel.refreshLiveData.observe(this, result -> onMatchResult(result));
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveSearchResultMatchVM.class);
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

        // 按比赛日期分组的吸顶头部
        PowerfulStickyDecoration stickyDecoration = PowerfulStickyDecoration.Builder
                .init(new ItemViewProvider() {

                    @Override
                    public View getItemView(int position) {
                        // Inflates a fresh header for each call and fills in the row's match date;
                        // a bad position leaves the header text unset.
                        View view = getLayoutInflater().inflate(LayoutIds.lv_item_search_live_match_time, null, false);
                        try {
                            MatchInfo match = matchAdapter.getData().get(position);
                            String time = match.getMatchDate();
                            ((TextView) view.findViewById(ViewIds.tv_time)).setText(time);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }

                    @Override
                    public void bindItemView(View header, int mTopGroupPosition, View itemView) {
                        ViewHelper.bindView(this, header, mTopGroupPosition, itemView);
                    }


                    @Override
                    public View getFooterView(int position) {
                        return ViewHelper.findView(this, position);
                    }

                    @Override
                    public String getLabel(int position) {
                        // The group label is the match date, so rows that share a date fall under
                        // one header; a bad position yields an empty label.
                        String groupName = "";
                        try {
                            MatchInfo match = matchAdapter.getData().get(position);
                            groupName = match.getMatchDate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return groupName;
                    }
                }).setGroupHeight(DensityUtils.dp2px(getContext(), 40.0F)).setCacheEnable(false)
                .setGroupBackground(ColorUtils.getColor(recyclerView.getContext(), ColorRes2.skin_eef1f7_transparent))
                .setDivideColor(ColorUtils.getColor(recyclerView.getContext(), ColorRes2.skin_eef1f7_transparent))
                .build();

        // Added after the base list setup, so the sticky headers are drawn over this fragment's
        // recyclerView.
        recyclerView.addItemDecoration(stickyDecoration);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return matchAdapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // A stale position throws here and is swallowed by the catch, so the tap does nothing.
            MatchInfo matchInfo = matchAdapter.getData().get(position);
            // 状态为 2 且有主播时进入直播间，否则进入赛事页
            if ("2".equals(matchInfo.getStatus())
                    && matchInfo.getAnchors() != null
                    && !matchInfo.getAnchors().isEmpty()) {
                List<AnchorInfo2> anchors = matchInfo.getAnchors();
                // The view model chooses which of several anchors to open, e.g. the one it ranks
                // highest.
                String roomNo = viewModel.getTopAnchorId(anchors);
                LiveRoomLauncher.openLiveRoom(getActivity(),
                        new LiveParams(roomNo));
            } else {
                // Ids arrive as strings and are parsed to ints for the match screen, e.g. matchId
                // "1024" becomes 1024.
                MatchNavigator.openMatchTabWithName(getActivity(), NumberUtils.parseInt(matchInfo.getMatchId()),
                        NumberUtils.parseInt(matchInfo.getSportType()), "直播");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * Replaces the keyword and refreshes; the host activity calls this only if a tab of this type
     * is in its list.
     */
    public void search(String keyword) {
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }
}
