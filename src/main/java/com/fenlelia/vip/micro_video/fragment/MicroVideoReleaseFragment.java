/*
 * Lists one user's micro videos of a single type in a three-column grid, with refresh and
 * load-more served by MicroVideoReleasePresenter. newInstance stores personalInfo and type as
 * arguments; onPrepareData reads them and configures the presenter, initViews builds the dialog,
 * grid and refresh layout, and initEvents wires the observers and listeners, so this order must
 * hold. Each refresh result posts a Count made of the presenter's total and this fragment's type
 * on "KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", which the zone fragment turns into tab titles. Tapping a
 * video whose isDeleted is true opens a confirm dialog that submits its id and drops it on
 * success; any other video opens the detail screen.
 */
package com.fenlelia.vip.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.GridLayoutDividerItemDecoration;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.ui.home.widget.DeleteMicroVideoDialog;
import com.fenlelia.vip.micro_video.activity.UserVideoDetailActivity;
import com.fenlelia.vip.micro_video.adapter.MicroVideoReleaseAdapter;
import com.fenlelia.vip.micro_video.bean.Count;
import com.fenlelia.vip.micro_video.bean.MicroVideo;
import com.fenlelia.vip.micro_video.presenter.MicroVideoReleasePresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.misc.MicroVideoListHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

public class MicroVideoReleaseFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;
    private PersonalInfo               personalInfo;
    private MicroVideoReleasePresenter presenter;
    private MicroVideoReleaseAdapter adapter;
    /**
     * The dialog is created in initViews; initEvents calls setListener on it, so it must exist by
     * then.
     */
    DeleteMicroVideoDialog deleteDialog;

    /**
     * Holds the tapped removed video between the tap and the dialog's confirm, which submits its
     * id and removes it from the list.
     */
    private MicroVideo selectedVideo;
    private int selectedPosition;

    /**
     * Defaults to 1 and is replaced from the arguments. It selects the presenter's query, the
     * dialog text, and which tab title the posted Count updates.
     */
    private int type = 1;

    public static MicroVideoReleaseFragment newInstance(PersonalInfo personalInfo, int type) {
        MicroVideoReleaseFragment fragment = new MicroVideoReleaseFragment();
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", personalInfo);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onViewClicked(View view) {

    }


    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));

        presenter.refreshLiveData.observe(this, new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> videoListLiveDataResult) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (videoListLiveDataResult == null) {
                    return;
                }

                // hasData counts only what the adapter holds after setNewData, so a null or empty
                // page disables load-more and shows the no-released-video placeholder.
                boolean hasData = false;
                if (videoListLiveDataResult.isSuccessed()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(videoListLiveDataResult.getData());

                    hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) showPlaceholderError(getString(StringRes2.no_released_video));
                } else {
                    // A failed refresh shows the same placeholder as an empty one, after clearing
                    // the grid and disabling paging.
                    adapter.setNewData(new ArrayList<MicroVideo>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showPlaceholderError(getString(StringRes2.no_released_video));
                }
                //更新数量
                LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).post(new Count(presenter.getTotalCount(),type));
            }
        });

        // Load-more appends to the adapter's list and redraws the whole grid.
        presenter.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> videoListLiveDataResult) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (videoListLiveDataResult == null) {
                    return;
                }
                if (videoListLiveDataResult.isSuccessed()) {

                    if (adapter.getData() == null) {

                        adapter.setNewData(videoListLiveDataResult.getData());

                    } else {
                        adapter.getData().addAll(videoListLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An error code of Integer.MAX_VALUE ends paging with the no-more-data footer;
                    // other errors keep the current items.
                    if (videoListLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {

                    // The item is read from the field adapter by position. A bad position throws
                    // there, and the catch below turns the tap into a no-op.
                    MicroVideo video= MicroVideoReleaseFragment.this.adapter.getData().get(position);
                    if(video!=null){
                        //跳转detail
                        if(video.isDeleted()){/*下架*/
                            // The dialog opens only if it was built; any dialog already showing is
                            // closed first, and the tapped video is then remembered for the
                            // confirm.
                            if(deleteDialog!=null){
                                dismissDeleteDialog();
                                selectedVideo = video;
                                selectedPosition = position;
                                deleteDialog.show();
                            }
                        }else{
                            MicroVideoListHelper.cacheVideos(adapter.getData());
                            // Unlike the home feed, these parameters carry this fragment's type
                            // and the video's owner id, so the detail screen can page the same
                            // query.
                            Map<String,String> params = MicroVideoListHelper.buildParams(
                                    "",
                                    "" + type,
                                    "" + video.getUserId(),
                                    "" + presenter.getPageNum(),
                                    "" + presenter.getPageSize(),
                                    "" + presenter.getTotalCount(),
                                    "" + presenter.getTotalCount(),
                                    "" + position
                            );
                            UserVideoDetailActivity.start(MicroVideoReleaseFragment.this,params,10000);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        deleteDialog.setListener(new DeleteMicroVideoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dismissDeleteDialog();
                // Confirm does nothing unless a removed video was tapped first.
                if(selectedVideo!=null){
                    // The callback is tied to this fragment; on success the server message is
                    // shown and the video is removed from the list by object match.
                    presenter.submit(selectedVideo.getId(), new OwnerResultCallback<String>(MicroVideoReleaseFragment.this) {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                MicroVideoReleaseFragment.this.showToast(s);
                                adapter.getData().remove(selectedVideo);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // On failure the list is left unchanged and only the message is shown.
                            MicroVideoReleaseFragment.this.showToast(msg);
                        }
                    });
                }
            }

            @Override
            public void cancel() {
                dismissDeleteDialog();
            }
        });
    }

    /**
     * Closes the dialog only when it exists and is showing; any exception is printed rather than
     * thrown.
     */
    private void dismissDeleteDialog(){
        try {
            if(deleteDialog!=null){
                if(deleteDialog.isShowing()){
                    deleteDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_micro_video_release;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        presenter.refresh();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        Bundle bundle = getArguments();
        // Missing arguments fall back to an empty bundle, giving type 1 and no personalInfo.
        if (bundle == null) bundle = new Bundle();
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        type = bundle.getInt("type", 1);

        // A blank PersonalInfo keeps getId from being called on null when the presenter is
        // configured.
        if (personalInfo == null) personalInfo = new PersonalInfo();

        presenter = getViewModel2(MicroVideoReleasePresenter.class);
        presenter.setType(type);
        presenter.setAuthorId(personalInfo.getId());
    }

    @Override
    protected void initViews() {
        // Type 2 gets its own removal message; every other type uses the general one.
        String tip = ResourceUtils.getString(type == 2 ? StringRes2.removed_video_message_type_two : StringRes2.removed_video_message);
        deleteDialog = new DeleteMicroVideoDialog(getActivity(), getString(StringRes2.removed_video_title), tip);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);

        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new GridLayoutDividerItemDecoration(getContext(), 8));

        adapter = new MicroVideoReleaseAdapter(new ArrayList<MicroVideo>());

        recyclerView.setAdapter(adapter);

        initRefresh();

        setNestedScrollingEnabled2(true);
        // Load-more stays off until a refresh returns data.
        setLoadMoreEnabled(false);
        setNoMoreText(getString(StringRes2.no_more_data));

    }


    private void onRetryClick(View v) {
        //异常重试点击事件
        showPlaceholderDefault();
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the dialog when the fragment is destroyed keeps it from staying on screen after
        // its host is gone.
        dismissDeleteDialog();
    }

}
