/*
 * Shows an anchor's recorded broadcasts in a pull-to-refresh list fed by AnchorRecordPresenter.
 * onPrepareData reads the AnchorZoneParams from the arguments and passes them to the presenter,
 * initViews builds the list, adapter and footer, and initEvents wires the retry button, the row
 * click that opens the video player and observers for the presenter's refresh and load-more
 * results. Because initEvents uses both the presenter and the adapter, onPrepareData and initViews
 * must have run before it. A refresh result replaces the adapter's rows and a load-more result
 * appends to them. Both end the header and footer animations and call the onRefreshFinished or
 * onLoadMoreFinished hook before the result is even null-checked.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.anchor;

import router.Router;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.anchor.AnchorRecordBean;
import com.fenlelia.vip.anchor.AnchorRecordGroup;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.smartrefresh.CustomClassicsFooter;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.hxty1.data.LiveVideoParams;
import com.fenlelia.vip.hxty1.ui.personal.adapter.anchor.AnchorRecordNewAdapter;
import com.fenlelia.vip.hxty1.ui.personal.vm.anchor.AnchorRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

public class AnchorRecordFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private AnchorRecordPresenter presenter;
    private AnchorRecordNewAdapter adapter;

    /**
     * Set in onPrepareData and read by subclasses; it stays null only when the fragment has no
     * arguments bundle, while a bundle without a valid "params" entry yields a fresh empty
     * AnchorZoneParams.
     */
    protected AnchorZoneParams params;

    /**
     * Stores the params under "params", the same key onPrepareData reads back, so fragments built
     * here or by subclasses restore them the same way.
     */
    protected static Bundle createArguments(AnchorZoneParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        return bundle;
    }

    /**
     * A retry from the error placeholder repeats a full refresh rather than a load-more.
     */
    private void onPageErrorRetry(View view) {
        presenter.refresh();
    }

    public static AnchorRecordFragment newInstance(AnchorZoneParams params) {
        AnchorRecordFragment fragment = new AnchorRecordFragment();
        fragment.setArguments(createArguments(params));
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(v -> onPageErrorRetry(v));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole handler is wrapped so an exception, for example from an out-of-range
                // position, is printed and the click does nothing instead of crashing.
                try {
                    Object object = adapter.getData().get(position);
                    // Only rows holding an AnchorRecordBean open the player; a click on a row of
                    // any other type is ignored.
                    if (object != null && object instanceof AnchorRecordBean) {
                        AnchorRecordBean bean = (AnchorRecordBean) object;
                        // Stays empty if getRecordAddr() or getCanPlayUrl() throws, so the player
                        // still opens, just with an empty url.
                        String playUrl = "";
                        try {
                            playUrl = bean.getRecordAddr().getCanPlayUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // The anchor and user ids come from this fragment's params, and the title,
                        // thumbnail, record id and league id come from the clicked record; the id
                        // is turned into a String by concatenating it with "".
                        LiveVideoParams videoParams = new LiveVideoParams();
                        videoParams.setAnchorId(params.getAnchorId());
                        videoParams.setUserId(params.getUserId());
                        videoParams.setPlayUrl(playUrl);
                        videoParams.setTitle(bean.getTitle());
                        videoParams.setThumbUrl(bean.getRecordImg());
                        videoParams.setRecordId("" + bean.getId());
                        videoParams.setLeagueId(bean.getLeagueId());

                        Router.getInstance()
                                .build("/LIVE/LiveVideoActivity")
                                .withSerializable("params", videoParams)
                                .navigation(getActivity());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The animations are stopped and the no-more-data flag is reset first, so a footer left in
        // the no-more-data state by an earlier load-more can load again after a new refresh.
        presenter.refreshResult.observe(this, new Observer<LiveDataResult<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorRecordGroup>> result) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();
                onRefreshFinished();
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    // The old rows are cleared and redrawn before the new list is set, so no stale
                    // rows remain even when the new data is null.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());

                    // Load-more is turned on only if the refresh brought at least one row. With 5
                    // rows hasNext is true and the method returns early; with 0 rows it falls
                    // through to the empty placeholder.
                    boolean hasNext = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasNext);
                    if (hasNext) {
                        return;
                    }
                } else {
                    // A failed refresh empties the list and shows the same empty-record text that
                    // an empty success shows, not a separate error message.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                }

                String errorStr = ResourceUtils.getString(StringRes2.anchor_record_empty);
                showPlaceholderError(errorStr);

            }
        });


        // Unlike the refresh observer, this one leaves the no-more-data flag alone, so once it is
        // set it lasts until the next refresh.
        presenter.loadMoreResult.observe(this, new Observer<LiveDataResult<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorRecordGroup>> result) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                onLoadMoreFinished();
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    // If the adapter has no list yet the result becomes the list; otherwise it is
                    // appended and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only an error code of Integer.MAX_VALUE switches the footer to no-more-data;
                    // any other failure just stops the loading animation and leaves the rows as
                    // they were.
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_anchor_record;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Empty hook that runs after every refresh result; AnchorRecordLiveFragment overrides it to
     * post an event.
     */
    protected void onRefreshFinished() {
    }

    /**
     * Empty hook that runs after every load-more result; AnchorRecordLiveFragment overrides it to
     * post an event.
     */
    protected void onLoadMoreFinished() {
    }

    /**
     * Shows the default placeholder until the first refresh result arrives and replaces it.
     */
    @Override
    protected void initData() {
        showPlaceholderDefault();
        presenter.refresh();
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object object = bundle.getSerializable("params");
            if (object != null && object instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) object;
            } else {
                params = new AnchorZoneParams();
            }
        }
        // The presenter is created here and handed the params before initData or a pull can call
        // refresh or loadMore.
        presenter = getViewModel2(AnchorRecordPresenter.class);
        presenter.setParams(params);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnchorRecordNewAdapter(getActivity(), new ArrayList());
        recyclerView.setAdapter(adapter);
        initStateHelper();

        // The cast assumes createFooter returned a CustomClassicsFooter; its nothing-more text is
        // set so the footer shows it after finishLoadMoreWithNoMoreData.
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing(ResourceUtils.getString(StringRes2.no_more_data));
        // Load-more stays off until a refresh result with at least one row turns it on.
        setLoadMoreEnabled(false);
    }
}
