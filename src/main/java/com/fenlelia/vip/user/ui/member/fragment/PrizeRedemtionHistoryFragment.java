/*
 * Lists the member's prize redemption history page by page, with pull-to-refresh and load-more.
 * onRefresh, onLoadMore and initData each request a page from MemberVM. They share pageNum and
 * refreshing with the qiupiaoHistory observer, which uses them to replace or append rows and to
 * stop paging on the last page. refreshing has to be set before a request goes out, because the
 * observer reads it when the result arrives.
 */
package com.fenlelia.vip.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.Router;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.user.adapter.PrizeHistoryAdapter;
import com.fenlelia.vip.user.databinding.FragmentPrizeRedemtionHistoryBinding;
import com.fenlelia.vip.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PrizeRedemtionHistoryFragment extends BaseRefreshFragment {

    private MemberVM viewModel;
    private FragmentPrizeRedemtionHistoryBinding binding;

    private PrizeHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentPrizeRedemtionHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Wires the refresh layout's pull and load-more gestures to this fragment's onRefresh and
     * onLoadMore, with the header and footer from createHeader and createFooter; nothing is wired
     * if there is no layout.
     */
    @Override
    protected void initRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    PrizeRedemtionHistoryFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    PrizeRedemtionHistoryFragment.this.onLoadMore();
                }
            });
        }

    }

    @Override
    protected void initViews() {
        Router.INSTANCE.inject(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new PrizeHistoryAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(historyAdapter);
        initRefresh();
        setLoadMoreEnabled(true);
        setNestedScrollingEnabled2(true);
    }

    public static PrizeRedemtionHistoryFragment newInstance(String bbId) {
        Bundle bundle = new Bundle();
        PrizeRedemtionHistoryFragment fragment = new PrizeRedemtionHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        viewModel.qiupiaoHistory.observe(this, s -> {
            // Every result, success or not, first ends the loading dialog and both the refresh and
            // load-more animations, so neither gesture is left in progress.
            hideLoadingDialog();
            showPlaceholderContent();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
            try {
                MemberQiupiaoChangeQiuzuanHistoryiBean bean = s.getData();
                if (s.isSuccessed() && bean != null) {
                    int totalPage = bean.getTotalPage();
                    // Last-page check: with totalPage 3, a refresh sets pageNum to 1 and two
                    // load-mores raise it to 3, at which point the footer shows no more data. The
                    // check is an equality, so it relies on pageNum rising one step at a time.
                    if (totalPage == pageNum) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> mDataList = bean.getList();
                    if (mDataList != null && mDataList.size() > 0) {
                        // A refresh clears the old rows and sets the new page; a load-more appends
                        // the page after the rows already shown.
                        if (refreshing) {
                            historyAdapter.getData().clear();
                            historyAdapter.setNewData(mDataList);
                        } else {
                            historyAdapter.addData(mDataList);
                        }
                    } else {
                        // An empty page shows the error placeholder unless it was reached by
                        // load-more, which keeps the already loaded records.
                        binding.refreshLayout.setEnableLoadMore(false);
                        if (refreshing) {
                            showPlaceholderErrorDefault();
                        }
                    }
                } else {
                    // A failed result is handled like an empty page: load-more is switched off,
                    // and the error placeholder appears only when the request was a refresh or the
                    // first load.
                    binding.refreshLayout.setEnableLoadMore(false);
                    if (refreshing) {
                        showPlaceholderErrorDefault();
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed, so the list and placeholder keep whatever state was
                // set before the throw.
                e.printStackTrace();
            }
        });
    }

    /**
     * True for the first load and for pull-to-refresh, false while a load-more is in flight. It
     * starts true so that the initData result replaces the list instead of appending to it.
     */
    private boolean refreshing = true;

    @Override
    protected void onLoadMore() {
        refreshing = false;
        // pageNum is raised before the request, so the observer compares totalPage against the
        // page that was just asked for.
        pageNum++;
        viewModel.loadQiupiaoHistory(pageNum);
    }

    int pageNum = 1;

    @Override
    protected void onRefresh() {
        refreshing = true;
        // Resetting to page 1 together with refreshing set to true makes the observer replace the
        // list.
        pageNum = 1;
        viewModel.loadQiupiaoHistory(pageNum);
    }


    @Override
    protected void initData() {
        showPlaceholderDefault();
        pageNum = 1;
        viewModel.loadQiupiaoHistory(pageNum);
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel(MemberVM.class);
    }
}
