/*
 * Shows a refreshable list of football or basketball matches, grouped under sticky date headers,
 * from which the user may tick at most two to publish material for. The calls run in order:
 * onPrepareData reads the arguments and obtains the view model, initViews builds the list and the
 * filter panel, initEvents wires the observers, and initData loads the filters and requests the
 * first page. Refresh and load-more results come back through the view model's live data and fill
 * the adapter. The selection lives in selectedMatches, and each change is posted on LiveEventBus
 * as Point(page index, count) so the hosting activity can follow it.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.widget.sticky.PowerfulStickyDecoration;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty2.entity.MaterialMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilterGroup;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishSuccessEvent;
import com.fenlelia.vip.hxty2.model.entity.SelectorFilter;
import com.fenlelia.vip.hxty2.model.vm.MaterialFootballSelectVM;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialMatchSelectActivity;
import com.fenlelia.vip.hxty2.view.ui.activity.MaterialPublishActivity;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialMatchSelectAdapter;
import com.fenlelia.vip.hxty2.view.widget.BaseFilterView;
import com.fenlelia.vip.hxty2.view.widget.MaterialAllView;
import com.fenlelia.vip.hxty2.view.widget.MaterialBasketballView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;
import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import helper.LoginHelper;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 材料场次选择的足球页
 */
public class MaterialFootBallSelectFragment extends MaterialBaseSelectFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private MaterialMatchSelectAdapter adapter;
    private MaterialAllView filterView;
    private PowerfulStickyDecoration stickyDecoration;
    private Button publishButton;

    /**
     * Matches ticked by the user, holding at most two. It is cleared on every reload because
     * reloaded data brings in new item objects.
     */
    private final List<MaterialMatch> selectedMatches = new ArrayList<>();
    /**
     * Read from the "params" argument in onPrepareData, or a default instance when it is absent.
     * It supplies the sport type and the page index used in bus events.
     */
    private MaterialParams materialParams;
    private ViewGroup filterContainer;
    private ViewGroup bottomLayout;
    private MaterialFootballSelectVM viewModel;

    /**
     * Builds the sticky header decoration. Items with the same date hint share a header, and that
     * header is inflated from item_material_date_header. Caching is turned off and the cache is
     * also cleared on every data change, so headers never show labels from an older list.
     */
    private PowerfulStickyDecoration createStickyDecoration() {
        return PowerfulStickyDecoration.Builder.init(new ItemViewProvider() {
            @Override
            public String getLabel(int i) {
                // An out-of-range position is caught and gives an empty label rather than crashing
                // the drawing pass.
                String v = "";
                try {
                    v = adapter.getData().get(i).getDateHint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return v;
            }

            @Override
            public void bindItemView(View view, int i, View view1) {
                ViewHelper.bindView(this, view, i, view1);
            }

            @Override
            public View getItemView(int i) {
                // The header is inflated against recyclerView without being attached, then filled
                // with the date hint of the first item in its group.
                View inflate = getLayoutInflater().inflate(LayoutRes2.item_material_date_header, recyclerView, false);

                try {
                    String v = adapter.getData().get(i).getDateHint();
                    TextView tv = inflate.findViewById(IdRes2.tv_date_hint);
                    tv.setText(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return inflate;
            }

            @Override
            public View getFooterView(int i) {
                return ViewHelper.findView(this, i);
            }
        }).setGroupHeight((int)getResources().getDimension(DimenRes.dp_44)).setCacheEnable(false).build();
    }

    /**
     * 创建新实例
     */
    public static MaterialFootBallSelectFragment newInstance(MaterialParams params) {
        // The params go into the fragment arguments so they survive fragment recreation;
        // onPrepareData reads them back under the same "params" key.
        MaterialFootBallSelectFragment fragment = new MaterialFootBallSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Brings the publish button in line with a selection count. With 0 the button is dimmed to 0.7
     * alpha, disabled and labelled "发布有料 ". With 2 it is enabled at full alpha and labelled "发布有料
     * 2场". Nothing happens before initViews has found the button.
     */
    private void updateSubmitButton(int count) {
        if (publishButton != null) {
            String text = "发布有料 ";
            if (count > 0) {
                publishButton.setAlpha(1f);
                publishButton.setEnabled(true);
                text += (count + "场");
            } else {
                publishButton.setAlpha(0.7f);
                publishButton.setEnabled(false);
            }
            publishButton.setText(text);

            if (getActivity() != null && materialParams != null) {
                // The key includes the activity's hashCode so only the hosting activity hears it.
                // The point carries x as this page's index and y as the selected count.
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__"+getActivity().hashCode(), Point.class).post(new Point(materialParams.getIndex(), count));
            }
        }
    }

    /**
     * 刷新
     */
    private void applyFilterAndReload() {
        // Copies the filter view's multi-select choices and play type into a new SelectorFilter,
        // then refreshes the view model with it. The earlier selection is dropped, because the
        // refreshed list replaces the items it referred to.
        SelectorFilter filter = new SelectorFilter();
        filter.setFilters(filterView.getCurrentSelects());
        filter.setPlayType(filterView.getCurrentSelect());
        viewModel.setFilter(filter);
        viewModel.refresh();
        // Clearing here and then passing 0 to updateSubmitButton disables the button and tells the
        // activity this page now has no selection.
        selectedMatches.clear();
        updateSubmitButton(selectedMatches.size());
        if (filterView.isFilterShown()) {
            filterView.hide();
        }
    }

    /**
     * 发布选择场次
     */
    private void publishSelectedMatches() {
        // Has no effect when nothing is selected. Each non-null selected match is converted into a
        // MaterialPublishMatch, with its numeric ids turned into strings, and passed to params
        // through setMatch.
        if (selectedMatches != null && !selectedMatches.isEmpty()) {
            //可以发布
            MaterialPublishParams params = new MaterialPublishParams();
            for (MaterialMatch y : selectedMatches) {
                if (y == null) {
                    continue;
                }
                MaterialPublishMatch match = new MaterialPublishMatch();
                match.setMatchId(y.getMatchId()+"");
                match.setSportId(y.getSportType() + "");
                match.setHostTeamRank(y.getHostTeamRank());
                match.setGuestTeamRank(y.getGuestTeamRank());
                params.setMatch(match);
            }

            //跳转到发布页面
            MaterialPublishActivity.start(this, params.setFromMatchSelect(true));
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Handles the result of a full refresh. Both refresh and load-more spinners are stopped,
        // and the no-more-data state is reset so a new list can page again.
        viewModel.refreshLiveData.observe(this, new Observer<LiveDataResult<List<MaterialMatch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialMatch>> vo) {
                hidePlaceholder();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();

                if (vo == null) {
                    return;
                }

                if (vo.isSuccessed()) {
                    if (stickyDecoration != null) {
                        stickyDecoration.clearCache();
                    }
                    // Date hints are filled before the data reaches the adapter, so the sticky
                    // headers have labels on their first draw.
                    viewModel.fillDateHints(vo.getData());
                    List<MaterialMatch> datas = vo.getData() == null?new ArrayList<>():vo.getData();
                    if (!datas.isEmpty()) {
                        adapter.setNewData(datas);
                    } else {
                        showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                    }
                    // Load-more starts disabled in initViews and is turned on only once a refresh
                    // returns at least one match.
                    getRefreshLayout().setEnableLoadMore(!datas.isEmpty());
                } else {
                    // On failure the list is emptied. An error code of Integer.MIN_VALUE shows the
                    // no-data placeholder, and any other code shows the load-failed text through
                    // the loading placeholder.
                    adapter.setNewData(new ArrayList<MaterialMatch>());
                    getRefreshLayout().setEnableLoadMore(false);
                    //结果错误
                    if (vo.getErrorCode() == Integer.MIN_VALUE) {
                        showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                    } else {
                        showPlaceholderLoading(ResourceUtils.getString(StringRes2.load_failed));
                    }
                }
            }
        });

        // Handles the result of a page load. Unlike the refresh observer, it does not reset the
        // no-more-data state.
        viewModel.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<MaterialMatch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialMatch>> vo) {
                hidePlaceholder();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();

                if (vo == null) {
                    return;
                }

                if (vo.isSuccessed()) {
                    if (stickyDecoration != null) {
                        stickyDecoration.clearCache();
                    }
                    viewModel.fillDateHints(vo.getData());
                    // New matches are appended to the adapter's existing list, and the whole list
                    // is then redrawn.
                    adapter.getData().addAll(vo.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // An error code of Integer.MAX_VALUE marks the end of the data, so the footer
                    // switches to the "已经到底了" text set in initViews. Other load-more failures only
                    // stop the spinner.
                    if (vo.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // Tapping a row, anywhere but its check box, opens the detail of that match with its id
        // and sport type.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MaterialMatch item = null;
                try {
                    item = (MaterialMatch) baseQuickAdapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    LoginHelper.openMatchDetail(getActivity(), item.getMatchId(), item.getSportType());
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MaterialMatch item = null;
                try {
                    item = (MaterialMatch) baseQuickAdapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only taps on the check box (iv_box, the child the adapter registers) change the
                // selection. Other child views of the item are ignored here.
                if (view.getId() == IdRes2.iv_box) {
                    if (item == null) {
                        return;
                    }

                    // Unticking is always allowed. Ticking a third match while two are already
                    // selected is ignored, so the selection never goes beyond two.
                    if (!item.isSelected()) {
                        //全部选完直接返回，不再选择
                        if (selectedMatches.size() >= 2) {
                            return;
                        }
                    }

                    // The selected flag on the item drives how the adapter draws the box. The
                    // contains check keeps a match from being added to the list twice.
                    item.setSelected(!item.isSelected());
                    if (item.isSelected()) {
                        //增加
                        if (!selectedMatches.contains(item)) {
                            selectedMatches.add(item);
                        }
                    } else {
                        //移除
                        selectedMatches.remove(item);
                    }
                    //更新ui
                    baseQuickAdapter.notifyDataSetChanged();
                    //更新按钮
                    updateSubmitButton(selectedMatches.size());
                }
            }
        });

        // This listener only closes the panel. It is registered again further down with one that
        // also applies the filter.
        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onExpandChanged(boolean visible) {
                filterView.hide();
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderDefault();
                initData();
                //检测素材库
                if (getActivity() != null && getActivity() instanceof MaterialMatchSelectActivity) {
                    ((MaterialMatchSelectActivity)getActivity()).refreshMaterialStatus();
                }
            }
        });


        // When the filter groups load, they are passed to the filter view as its sub-filters.
        // Failed results are ignored.
        viewModel.filterGroupLive.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> result) {
                if (result.isSuccessed()) {
                    MaterialFilterGroup data = result.getData();
                    if (filterView != null) {
                        filterView.setSubFilter(data);
                    }
                }
            }
        });

        // A true value from the filter panel starts a reload with the current choices, behind the
        // default placeholder. The panel is closed in every case.
        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onExpandChanged(boolean visible) {
                //展开
                if (visible) {
                    showPlaceholderDefault();
                    applyFilterAndReload();
                }
                filterView.hide();
            }
        });

        // A successful publish anywhere in the app reloads this list and clears its selection, so
        // matches that were just published are not still ticked.
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent event) {
                //刷新数据
                applyFilterAndReload();
            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishSelectedMatches();
            }
        });
        // TouchFeedback is turned on for the publish button after its click listener is set.
        TouchFeedback.INSTANCE.enableTouchShock(publishButton);
    }

    @Override
    protected void onLoadMore() {
        // Only the view model is asked for the next page; the result comes back through
        // loadMoreLiveData.
        super.onLoadMore();
        viewModel.loadMore();
    }

    /**
     * Pull-to-refresh reloads the filters and the list, then asks the hosting activity, when it is
     * a MaterialMatchSelectActivity, to check the material status again.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        initData();
        //检测素材库
        if (getActivity() != null && getActivity() instanceof MaterialMatchSelectActivity) {
            ((MaterialMatchSelectActivity)getActivity()).refreshMaterialStatus();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Data is loaded lazily, when the page first becomes visible and not when it is created.
        return true;
    }

    @Override
    public void refreshIfNeeded() {
        //如果filter没有数据，则刷新
        try {
            // Loads the filters if they never arrived. If the publish button is disabled, no match
            // is selected, so the filter is applied again without dropping a selection. Any
            // exception is caught and only printed.
            if (filterView != null && !filterView.hasSubFilter()) {
                if (viewModel != null && materialParams != null) {
                    viewModel.loadFilters(materialParams.getSportType());
                }
            }
            //如果发现按钮不可用，则再筛选
            if (publishButton != null && !publishButton.isEnabled()) {
                if (filterView != null) {
                    filterView.applyFilter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_material_football_select;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Filters and list are requested together. materialParams and viewModel must already be set by
     * onPrepareData.
     */
    @Override
    protected void initData() {
        //预加载一些数据，比如篮球的筛选器数据 等
        viewModel.loadFilters(materialParams.getSportType());
        //申请数据
        applyFilterAndReload();
    }

    @Override
    public void onPrepareData() {
        // Anything other than a MaterialParams under "params" is ignored, and the fallback below
        // is used instead.
        Bundle b = getArguments();
        if (b != null) {
            Serializable o = b.getSerializable("params");
            if (o instanceof MaterialParams) {
                materialParams = (MaterialParams) o;
            }
        }

        if (materialParams == null) {
            materialParams = new MaterialParams();
        }
        //设置
        viewModel = getViewModel2(MaterialFootballSelectVM.class);
        // The sport type is passed to the view model before any filter or list request is made.
        viewModel.setSportType(materialParams.getSportType());
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewOrNull(IdRes2.refresh_layout);
        recyclerView = findViewOrNull(IdRes2.recycler_view);
        filterContainer = findViewOrNull(IdRes2.filter_container);
        publishButton = findViewOrNull(IdRes2.btn_publish);
        bottomLayout = findViewOrNull(IdRes2.bottom_layout);

        // The sticky decoration is created after the layout manager is set and before the adapter,
        // and its callbacks read the adapter lazily.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stickyDecoration = createStickyDecoration();
        recyclerView.addItemDecoration(stickyDecoration);

        adapter = new MaterialMatchSelectAdapter();
        recyclerView.setAdapter(adapter);
        // Edit mode starts off; updateBottomMargin then sets it from the activity's published
        // state.
        adapter.setEditMode(false);

        placeholderView = findViewOrNull(IdRes2.placeholder_view);
        // A sport type of "2" selects the basketball filter view. Any other value selects
        // MaterialAllView.
        if (materialParams.getSportType().equals("2")) {
            filterView = new MaterialBasketballView(getActivity());
        } else {
            filterView = new MaterialAllView(getActivity());
        }

        // The filter view fills its container and starts hidden until the user opens it.
        filterContainer.addView(filterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        filterView.hide();

        initRefresh();
        setNestedScrollingEnabled2(true);
        // Load-more stays off until a refresh returns data, and the refresh observer decides when
        // to turn it on.
        setLoadMoreEnabled(false);
        setNoMoreText("已经到底了");
        showPlaceholderDefault();
        updateBottomMargin();
    }

    /**
     * Edit mode follows the hosting activity's isPublished flag. When it is true, the bottom
     * layout is shown and the list gets an 85dp bottom margin so the last rows are not covered.
     * Only a MaterialMatchSelectActivity host is handled, and errors are caught and printed.
     */
    public void updateBottomMargin() {
        try {
            if (adapter != null && getActivity() != null && getActivity() instanceof MaterialMatchSelectActivity) {
                boolean isPublished = ((MaterialMatchSelectActivity) getActivity()).isPublished();
                adapter.setEditMode(isPublished);
                if (isPublished) {
                    //显示
                    bottomLayout.setVisibility(View.VISIBLE);
                    //修改底边距
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)refreshLayout.getLayoutParams();
                    // The cast assumes the refresh layout sits in a FrameLayout. A null
                    // layout-params object skips the margin change.
                    if (lp != null) {
                        lp.bottomMargin = (int) ResourceUtils.getDimension(DimenRes.dp_85);
                        refreshLayout.setLayoutParams(lp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time this page becomes visible it posts its own selection count again, so the
        // activity's publish state follows the page in front.
        super.setUserVisibleHint(isVisibleToUser);
        //通知发布
        if (isVisibleToUser && getActivity() != null) {
            //发送当前Activity
            if (materialParams != null) {
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__"+getActivity().hashCode(), Point.class).post(new Point(materialParams.getIndex(), selectedMatches.size()));
            }
        }
    }
}
