/*
 * Lists InfoNews items for a user id from InfoAuditVM, with pull-to-refresh and paging, and plays
 * videos inside the list through a VideoPlayerHelper. onPrepareData passes the "userId" argument
 * to the view model, and initViews builds the list and adapter. initEvents subscribes
 * handleInitialResult and handleMoreResult to the view model's initialData and moreData. initData
 * then starts the first refresh and attaches the player to the RecyclerView. Every page has its
 * gray flags cleared and passes through viewModel.fillShowDates before it reaches the adapter.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.smartrefresh.CustomClassicsFooter;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.community.bean.InfoPlayInfo;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoAuditAdapter;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.fenlelia.vip.hxty1.ui.personal.vm.info.InfoAuditVM;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.util.NetworkUtils;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

import app.state.AppGlobals;

import app.video.VideoPlayerHelper;

public class InfoAuditFragment extends BaseRefreshFragment {
    private InfoAuditAdapter adapter;
    private List<InfoNews> infoList = new ArrayList<>();
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InfoAuditVM viewModel;
    private CompositeDisposable compositeDisposable;
    private LikeAnimator likeAnimator;

    private VideoPlayerHelper videoPlayer;
    public static InfoAuditFragment newInstance(String userId){
        InfoAuditFragment fragment = new InfoAuditFragment();
        Bundle args = new Bundle();
        // Uses the "userId" key that onPrepareData reads back.
        args.putString("userId",userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RefreshFooter createFooter() {
        // Supplies the app's custom footer for load-more.
        return new CustomClassicsFooter(getActivity());
    }



    private void observeData() {
        viewModel.initialData.observe(this, this::handleInitialResult);
        viewModel.moreData.observe(this, this::handleMoreResult);
    }

    private void setRetryListener() {
        // 重试
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default placeholder replaces the error view while the reload runs.
                showPlaceholderDefault();
                viewModel.refresh();
            }
        });
    }




    private void handleInitialResult(LiveDataResult liveDataResult) {
        finishLoading();
        // Unlike the reply list, no count event is posted here.
        if (liveDataResult == null) {
            return;
        }
        boolean nomore = false;
        if (liveDataResult.isSuccessed()) {
            List<InfoNews> list = (List<InfoNews>) liveDataResult.getData();
            if (list != null && list.size() > 0) {
                List<InfoNews> infoNews =   list;
                int lenght = infoNews.size();
                // Every item's gray flag is reset to false before display.
                for(int i=0;i< lenght; i++){
                    infoNews.get(i).setGray(false);
                }
                // The adapter receives the list returned by fillShowDates, not the raw page.
                List<InfoNews> listObject2 = viewModel.fillShowDates(infoNews);
                adapter.setNewData(listObject2);
            }
            // nomore means the adapter holds no rows. With rows, load-more is enabled and the
            // empty tip is skipped.
            nomore = adapter.getData() == null || adapter.getData().size() <= 0;
            setLoadMoreEnabled(!nomore);
            if (!nomore) {
                return;
            }
        } else {
            // Integer.MIN_VALUE, or any failure while a network is present, clears the rows and
            // shows the empty tip. With no network, the rows stay and the loading placeholder
            // shows the error message.
            if (liveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                nomore = true;
                setLoadMoreEnabled(!nomore);
            } else if (!NetworkUtils.isNetworkConnected(AppGlobals.getContext())) {
                showPlaceholderLoading(liveDataResult.getErrorMsg());
                return;
            } else {
                adapter.setNewData(new ArrayList<>());
                nomore = true;
                setLoadMoreEnabled(!nomore);
            }
        }
        if (nomore) {
            String placeholderText = ResourceUtils.getString(StringRes2.empty_tip);
            showPlaceholderError(placeholderText);
        }
    }

    private void handleMoreResult(LiveDataResult liveDataResult) {

        finishLoading();
        if (liveDataResult == null) {
            return;
        }

        if (liveDataResult.isSuccessed()) {
            List<InfoNews> list = (List<InfoNews>) liveDataResult.getData();
            if (list != null && list.size() > 0) {
                List<InfoNews> infoNews =   list;
                int lenght = infoNews.size();
                for(int i=0;i< lenght; i++){
                    infoNews.get(i).setGray(false);
                }
                List<InfoNews> listObject2 = viewModel.fillShowDates(infoNews);
                // With no backing list, the page becomes that list; otherwise the page is appended
                // and the list redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(listObject2);
                } else {
                    adapter.getData().addAll(listObject2);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (liveDataResult.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }





    private void finishLoading() {
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Only the hidden case acts: the player is released, and becoming visible does not resume
     * playback. A player that does not exist yet, before initData, is skipped.
     */
    private void toggleVideoPlayback(boolean isVisibleToUser){

        //界面不可见，需要暂停视频播放。
        if(videoPlayer!=null){
            if (!isVisibleToUser) {
                videoPlayer.release();
            }
        }
    }
    @Override
    protected void initEvents() {
        // Created here; onDestroy calls dispose() on this same instance.
        compositeDisposable = new CompositeDisposable();

        observeData();
        setRetryListener();
        // A play tap plays that row's video, once initData has created the player.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayChildClickListener() {
            @Override
            public void onItemChildClick( int position) {
                if (videoPlayer != null) {
                    videoPlayer.play(position);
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
        viewModel.refresh();
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_info_audit;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        // The player needs recyclerView, which is created in initViews.
        viewModel.refresh();
        //初始化一个视频播放管理里
        videoPlayer = new VideoPlayerHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(),recyclerView);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // The view model is obtained before the arguments are read; with no arguments, setUserId
        // is never called.
        viewModel = getViewModel(InfoAuditVM.class);
        Bundle bundle =  getArguments();
        if(bundle!=null){
            String userId = bundle.getString("userId");
            viewModel.setUserId(userId);
        }
    }

    @Override
    protected void initViews() {
        //初始化点赞组件
        likeAnimator = new LikeAnimator(getActivity());
        likeAnimator.setText("+1");
        likeAnimator.setIcon(getResources().getDrawable(DrawableRes2.icon_priase_info_v1));
        placeholderView = findView(IdRes2.placeholder_view);
        refreshLayout = findView(IdRes2.refresh_layout);
        recyclerView = findView(IdRes2.recycler_view);
        initRefresh();
        adapter = new InfoAuditAdapter(getActivity(),infoList,"");
        recyclerView.setAdapter(adapter);
        // Load-more starts disabled; handleInitialResult enables it once a page has rows.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        // The player is stopped here, whereas pausing or hiding only releases it.
        if(videoPlayer != null){
            videoPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing counts as hidden, so playback is released.
        toggleVideoPlayback(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment, for example in a pager, releases the player.
        toggleVideoPlayback(isVisibleToUser);
    }
}
