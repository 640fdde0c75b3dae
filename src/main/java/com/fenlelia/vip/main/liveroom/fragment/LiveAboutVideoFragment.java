/*
 * Shows the current anchor's related videos as a two-column grid of anchor cards under a "正在直播"
 * header, with pull-to-refresh and no load-more. initViewModel sets the view model and the room
 * params that every load reads, and initObservers uses the adapter that initViews creates, so
 * those two must run before it. Each load asks the view model for the anchor's related videos. The
 * observer turns each result into an AnchorInfo card and replaces the grid's data. Tapping a card
 * opens that anchor's live room, and a tab-change event carrying "排行榜" starts a fresh load.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.baselib.data.live.data.LiveAboutVideo;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.anchor.adapter.AnchorsAdapter;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;
import com.fenlelia.vip.main.liveroom.vm.LiveAboutVideoVM;
import com.fenlelia.vip.main.widget.LiveRecyclerViewHeader;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.LiveRoomLauncher;
import util.BundleUtils;

import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class LiveAboutVideoFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private AnchorsAdapter anchorsAdapter;
    private LiveAboutVideoVM aboutVideoVM;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Never null once initViewModel has run, because it falls back to an empty LiveRoomParams, so
     * getAnchorId and getLiveUUID are called on it without checks.
     */
    private LiveRoomParams roomParams;

    /**
     * 停止刷新加载
     */
    private void finishLoading() {
        // Both observer callbacks call this first to clear the dialog, placeholder and refresh
        // spinner, then may switch the placeholder to another state afterwards.
        hideLoadingDialog();
        showPlaceholderContent();
        finishRefresh();
    }

    /**
     * 设置重试按钮
     */
    private void setupRetry() {
        // The placeholder's error-state retry button runs a full reload, which also resets the
        // placeholder to its default state.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        loadData(true);

    }

    /**
     * 加载数据
     */
    private void loadData(boolean isRefresh) {
        // aboutVideoVM is only assigned in initViewModel, so a call made before that does nothing.
        if (aboutVideoVM != null) {
            // Only the first load and a retry reset the placeholder; pull-to-refresh and
            // tab-change reloads leave the current content on screen while the request runs.
            if (isRefresh)
                showPlaceholderDefault();
            aboutVideoVM.loadAboutVideos(roomParams.getAnchorId());
        }
    }


    /**
     * 创建实例
     */
    public static LiveAboutVideoFragment newInstance(LiveRoomParams params) {
        LiveAboutVideoFragment fragment = new LiveAboutVideoFragment();
        Bundle args = new Bundle();
        // Stored under "params"; initViewModel reads it back by type through BundleUtils and uses
        // empty params if it is absent.
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_about_video;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.about_video_refresh_layout);
        placeholderView = (PlaceholderView) findView(ViewIds.about_video_placeholder);
        // Two spans per row, laid out vertically and not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                2, GridLayoutManager.VERTICAL, false);

        recyclerView = (RecyclerView) findView(ViewIds.about_video_recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager);

        initRefresh();
        // Pull-to-refresh is the only gesture reload; paging is switched off.
        setLoadMoreEnabled(false);
        refreshLayout.setEnableOverScrollDrag(true);
        // The adapter starts with an empty list; onSuccess swaps in the mapped data with
        // setNewData.
        anchorsAdapter = new AnchorsAdapter(new ArrayList<AnchorInfo>());
        recyclerView.setAdapter(anchorsAdapter);


        LiveRecyclerViewHeader header = new LiveRecyclerViewHeader(getContext());
        header.setTitleBarText("正在直播");
        header.setTitleBarIcon(DrawableIds.ic_live_now);
        // The header goes in as an adapter header view, so it sits above the grid items.
        anchorsAdapter.addHeaderView(header);


        setupRetry();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

        protected void onContentViewCreated(View view) {

    }

    @Override
    protected void initObservers() {
        //返回数据回调
        aboutVideoVM.getAboutVideos().observe(this, new LiveDataObserver<List<LiveAboutVideo>>(){

            @Override
            public void onError(int code, String msg) {
                finishLoading();
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(List<LiveAboutVideo> aboutVideos) {
                finishLoading();
                // A null or empty list counts as no results and shows the error placeholder with
                // an empty message.
                if (aboutVideos!=null && aboutVideos.size()>0) {
                    // The mapping keeps order: three videos give three AnchorInfo cards, each
                    // copying title, anchor id, nickname, cover image, head image, heat and hide
                    // flag.
                    List<AnchorInfo> anchorInfos = new ArrayList<>();
                    for (int i = 0; i < aboutVideos.size(); i++) {
                        LiveAboutVideo aboutVideo = aboutVideos.get(i);
                        AnchorInfo anchorInfo = new AnchorInfo();
                        anchorInfo.setTitle(aboutVideo.getLiveTitle());
                        anchorInfo.setAnchorId(aboutVideo.getAnchorId());
                        anchorInfo.setNickName(aboutVideo.getNickname());
                        anchorInfo.setRoomImg(aboutVideo.getLiveImage());
                        anchorInfo.setHeadImageUrl(aboutVideo.getLiveHeadImage());
                        anchorInfo.setAnchorHot(aboutVideo.getAnchorHot());
                        anchorInfo.setIsHide(aboutVideo.getIsHide());
                        anchorInfos.add(anchorInfo);
                    }
                    // setNewData replaces rather than appends, so a refresh that returns fewer
                    // videos drops the extra old cards.
                    anchorsAdapter.setNewData(anchorInfos);
                } else {
                    showPlaceholderError("");
                }
            }
        });

        anchorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorInfo anchorInfo = null;
                // If the item lookup or cast throws, anchorInfo stays null and the click is
                // ignored below.
                try {
                    anchorInfo = (AnchorInfo) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A room is launched only while the host activity is a LiveDetailActivity.
                if (anchorInfo != null && getActivity() instanceof LiveDetailActivity) {
                    LiveParams liveParams = new LiveParams(anchorInfo.getAnchorId());
                    // Tags the launched room as opened from the "相关视频" tab.
                    liveParams.setTabName("相关视频");
                    LiveRoomLauncher.startLiveRoom(getActivity(), liveParams);
                }
            }
        });


        //选中排行榜tab时重新加载数据。
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + roomParams.getLiveUUID(), String.class).observe(this, new Observer<String>() {
            // The bus key includes this room's live UUID, so only tab changes for this room reach
            // this observer.
            @Override
            public void onChanged(String s) {
                // Matching "排行榜" reloads without resetting the placeholder; any other tab name is
                // ignored.
                if ("排行榜".equals(s)) {
                    loadData(false);
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        loadData(false);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The initial load resets the placeholder to its default state before requesting.
        loadData(true);
    }

        public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initViewModel() {
        // The view model and params must be ready before initData or initObservers use them.
        aboutVideoVM = getViewModel2(LiveAboutVideoVM.class);
        // 读取参数
        roomParams = BundleUtils.getSerializable(getArguments(),
                LiveRoomParams.class);
        if (roomParams == null)
            roomParams = new LiveRoomParams();
    }
}
