/*
 * Shows a list of companies that the user can tick or untick, and keeps those ticks in step with a
 * selection page held by the host activity. The list is loaded through CompanyVM.loadIndexList and
 * arrives on its sortedResult LiveData. That observer marks entries against the selection
 * callback's data before handing them to the adapter. A tap on a row's select icon flips that
 * entry, redraws its row and reports the change to the callback. onSelectionRemoved lets the other
 * side untick an entry here by book id. onPrepareData must create the view model before initEvents
 * and initData use it.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.api.entity.CusDataBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.detail.activity.CompanyTabActivity;
import com.fenlelia.vip.hxty.ui.detail.adapter.CompanyAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.CompanyVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import callback.CompanyListCallback;

import callback.DefaultSelectionCallback;

import app.livedata.LiveDataResult;

import text.SpanUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.strings.StringConstants;

public class CompanyListFragment extends BaseRefreshFragment implements CompanyListCallback {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholderView;
    private CompanyAdapter adapter;
    private TextView tipsView;
    private CompanyVM viewModel;
    /**
     * Read by onDataCleared and onSelectionRemoved so that calls from the selection page do
     * nothing before the first load has been requested.
     */
    private boolean initialized = false;
    /**
     * Starts empty and becomes the adapter's initial backing list in initViews; each later
     * successful load replaces the adapter's data through setNewData.
     */
    private List<CusDataBean> dataList = new ArrayList();

    public static CompanyListFragment newInstance() {
        return new CompanyListFragment();
    }

    /**
     * Resolved on every call rather than cached. When the host is a CompanyTabActivity, its
     * selection page receives the updates. Otherwise a new DefaultSelectionCallback is made, which
     * includes the case where the fragment is detached and getActivity returns null.
     */
    private CompanyListCallback getSelectionCallback() {
        return (getActivity() == null || !(getActivity() instanceof CompanyTabActivity)) ? new DefaultSelectionCallback() : ((CompanyTabActivity) getActivity()).getMyCompanyPage();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_company_list;
    }

    @Override
    protected void initEvents() {
        this.placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompanyListFragment.this.onRetryClick(view);
            }
        });
        this.viewModel.sortedResult.observe(this, new Observer<LiveDataResult<List<CusDataBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CusDataBean>> liveDataResult) {
                // Whatever the outcome, the loading dialog is dismissed and the placeholder
                // switched to content first; the branches below may then switch it again to the
                // empty or error state.
                CompanyListFragment.this.hideLoadingDialog();
                CompanyListFragment.this.showPlaceholderContent();
                if (liveDataResult.isSuccessed()) {
                    List<CusDataBean> data = liveDataResult.getData();
                    if (data != null && !data.isEmpty()) {
                        // The selection page's current list is passed to markSelected together
                        // with the fresh list before the adapter receives it, so rows are bound
                        // with their selection state already applied.
                        CompanyListFragment.this.viewModel.markSelected(CompanyListFragment.this.getSelectionCallback().getData(), data);
                        CompanyListFragment.this.adapter.setNewData(data);
                        return;
                    }
                    // A successful but null or empty result shows the empty-list message in the
                    // placeholder instead of an empty list.
                    CompanyListFragment.this.showPlaceholderError(ResourceUtils.getString(StringRes2.company_list_empty));
                    return;
                }
                // A failed result puts its error message into the placeholder.
                CompanyListFragment.this.showPlaceholderLoading(liveDataResult.getErrorMsg());
            }
        });
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the select icon inside a row reacts; any other child click delivered by the
                // adapter is ignored.
                if (view == null || view.getId() != IdRes2.iv_select) {
                    return;
                }
                CusDataBean cusDataBean = (CusDataBean) baseQuickAdapter.getItem(i);
                if (cusDataBean != null) {
                    if (cusDataBean.isSelected()) {
                        // Banned items cannot be deselected
                        if (cusDataBean.isBan()) {
                            return;
                        }
                        // Inside this branch the toggle always yields false. The row is redrawn
                        // before the callback is told, so this list updates even when the callback
                        // does nothing with the entry.
                        cusDataBean.setSelected(!cusDataBean.isSelected());
                        baseQuickAdapter.notifyItemChanged(i);
                        CompanyListFragment.this.getSelectionCallback().onSelectionRemoved(cusDataBean);
                    } else if (CompanyListFragment.this.viewModel.countSelected(baseQuickAdapter.getData()) >= 30) {
                        // At most 30 companies can be selected
                        CompanyListFragment.this.showMessage(ResourceUtils.getString(StringRes2.company_select_limit));
                    } else {
                        // The limit above counts only this adapter's rows. For example, with 29
                        // ticked rows this tap succeeds and makes 30, and the next tap on an
                        // unticked row shows the limit message instead. Here the toggle always
                        // yields true.
                        cusDataBean.setSelected(!cusDataBean.isSelected());
                        baseQuickAdapter.notifyItemChanged(i);
                        CompanyListFragment.this.getSelectionCallback().onItemSelected(cusDataBean);
                    }
                }
            }
        });
    }

    /**
     * Retry from the error placeholder reloads the list from scratch, and the result comes back
     * through the same sortedResult observer.
     */
    private void onRetryClick(View view) {
        showPlaceholderDefault();
        this.viewModel.loadIndexList();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public void onDataCleared() {
        // Once initialized, the list is reloaded and re-marked against the selection page in the
        // observer, so ticks follow the cleared selection.
        if (!this.initialized) {
            return;
        }
        showPlaceholderDefault();
        this.viewModel.loadIndexList();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        this.viewModel.loadIndexList();
        // The flag is set only after the first load is requested, so onDataCleared and
        // onSelectionRemoved do nothing before it.
        this.initialized = true;
    }

    @Override
    protected void initViews() {
        this.refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        this.tipsView = (TextView) findView(IdRes2.tv_tips);
        // Load-more is switched off because nothing in this fragment requests a further page.
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableNestedScroll(false);
        this.recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        this.placeholderView = (HomePlaceholderView) findView(IdRes2.placeholder_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new CompanyAdapter(this.dataList);
        this.recyclerView.setAdapter(this.adapter);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The tips line is built as start text, first highlighted phrase, separator, second
        // highlighted phrase and end text, with both highlights using the same colour value.
        this.tipsView.setText(spannableStringBuilder.append(ResourceUtils.getString(StringRes2.company_tips_start)).append(SpanUtils.createColorSpan(ResourceUtils.getString(StringRes2.company_tips_highlight_first), -1856398)).append(StringConstants.SEPARATOR).append(SpanUtils.createColorSpan(ResourceUtils.getString(StringRes2.company_tips_highlight_second), -1856398)).append(ResourceUtils.getString(StringRes2.company_tips_end)));
    }

    @Override
    protected void onViewClicked(View view2) {
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // Created here because initEvents and initData both dereference viewModel, so it must be
        // set before either of them runs.
        this.viewModel = getViewModel2(CompanyVM.class);
    }

    @Override
    public void onSelectionRemoved(CusDataBean cusDataBean) {
        if (!this.initialized) {
            return;
        }
        if (cusDataBean != null) {
            // Matches by book id against the adapter's current rows. -1 means the entry isn't
            // shown here, and then nothing changes.
            int indexOfBook = this.viewModel.indexOfBook(cusDataBean.getBookId(), this.adapter.getData());
            if (indexOfBook > -1) {
                CusDataBean item = this.adapter.getItem(indexOfBook);
                if (item != null) {
                    // Unlike the tap path, this doesn't report back to the selection callback, so
                    // a removal coming from the selection page only updates this list.
                    item.setSelected(false);
                    this.adapter.notifyItemChanged(indexOfBook);
                }
            }
        }
    }

    @Override
    public void onItemSelected(CusDataBean cusDataBean) {
    }
}
