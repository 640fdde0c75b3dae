/*
 * Shows a pull-to-refresh list of CommonBannerInfo entries from ActiveCenterVM and opens a tapped
 * entry's link in WebActivity. findViews builds the adapter over bannerList and
 * onPostPresenterInit obtains the view model; initData uses both, so it needs both to have run
 * first. A load starts from initViewModel, a pull-down or the error page's retry, and each of
 * these shows the loading placeholder. onActivityListChanged receives the banners result, refills
 * bannerList in place, and picks the list, empty or error state.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.base.recycler.header.CommonRefreshHeader;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.account.activity.vm.ActiveCenterVM;
import com.fenlelia.vip.user.ui.account.adapter.ActiveCenterRcvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;
import app.res3.ColorResources;
import res.LayoutIds;
import app.res3.ViewIds;

/**
 * 活动中心
 */
public class ActiveCenterActivity extends SystemBarActivity {
    private CommonTitleBar titleBar; // 标题栏
    private PlaceholderView placeholderView; // 占位视图
    private SmartRefreshLayout refreshLayout; // 刷新布局
    private RecyclerView recyclerView; // 列表视图

    private ActiveCenterVM viewModel; // 视图模型
    /**
     * The adapter and the click handler both use this list instance, and the code clears and
     * refills it rather than reassigning it. A tapped position therefore indexes the same items
     * the list shows.
     */
    private List<CommonBannerInfo> bannerList = new ArrayList<>(); // 活动列表
    private ActiveCenterRcvAdapter adapter; // 适配器

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        // 标题栏监听
        titleBar.setListener((view, type, tag) -> {
            // Types 1 and 2 both close the screen; other action types are ignored.
            if (type == 2 || type == 1) {
                // 点击返回按钮
                this.finish();
            }
        });

        // 刷新监听
        refreshLayout.setOnRefreshListener(refresh -> onRefresh(refresh));
        // 加载活动列表
        viewModel.banners.observe(this, event -> onActivityListChanged(event));

        // 列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The position indexes bannerList. The link gets the session's chat token,
                    // phone number and area code, plus client_type=android, appended as query
                    // parameters. Any exception, such as Uri.parse on a null link, is printed and
                    // the tap does nothing.
                    if (!bannerList.isEmpty() && bannerList.get(position) != null) {
                        Uri uri = Uri.parse(bannerList.get(position).getLink()).buildUpon()
                                .appendQueryParameter("token", UserSession.getChatToken())
                                .appendQueryParameter("phone", UserSession.getPhoneNumber())
                                .appendQueryParameter("areaNo", UserSession.getAreaCode())
                                .appendQueryParameter("client_type", "android")
                                .build();

                        WebActivity.startWeb(activityContext, uri.toString(), "", true, -1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // 错误页面重试监听
        placeholderView.setPageErrorRetryListener(v -> initViewModel());
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorResources.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 自定义下拉刷新头部
     *
     * @return 下拉刷新头部
     */
    protected RefreshHeader createRefreshHeader() {
        return new CommonRefreshHeader(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_active_center;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        showPlaceholderLoading();
        // The loading placeholder shown here is hidden by onActivityListChanged when the result
        // arrives, whatever the outcome.
        viewModel.loadBanners();
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(ActiveCenterVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds.active_center_title_bar);
        placeholderView = (PlaceholderView) findViewById(ViewIds.active_center_placeholder);
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.active_center_refresh_layout);
        // Only pull-down refresh is used; load-more paging is switched off.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) findView(ViewIds.active_center_recycler_view);

        RefreshHeader refreshHeader = createRefreshHeader();
        // A null header from createRefreshHeader leaves the layout's refresh header unchanged.
        if (refreshHeader != null) {
            refreshLayout.setRefreshHeader(refreshHeader);
        }

        setupRecyclerView();
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * 设置列表
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new ActiveCenterRcvAdapter(getActivityContext(), this.bannerList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 应用刷新事件
     * 刷新活动列表
     *
     * @param layout 刷新layout
     */
    private void onRefresh(RefreshLayout layout) {
        // Repeats the initial load; the layout argument is unused.
        showPlaceholderLoading();
        viewModel.loadBanners();
    }

    /**
     * 活动列表改变事件
     * 处理活动列表数据变化，更新界面显示
     *
     * @param event 活动列表结果事件
     */
    private void onActivityListChanged(LiveDataResult event) {
        refreshLayout.finishLoadMore();
        // The placeholder is hidden first, so each branch starts from the list and may then show
        // an empty or error placeholder.
        hidePlaceholder();
        if (event.isSuccessed()) {
            // The data is cast unchecked to a list of CommonBannerInfo. For a success with two
            // items, bannerList is cleared, filled with those two, and the adapter is notified.
            List<CommonBannerInfo> list = (List<CommonBannerInfo>) event.getData();
            if (!list.isEmpty()) {
                bannerList.clear();
                bannerList.addAll(list);
                notifyAdapterChanged();
            } else {
                bannerList.clear();
                notifyAdapterChanged();
                showPlaceholderEmpty("暂无活动");
            }
        } else {
            // On failure bannerList keeps its old contents and only the error placeholder is
            // shown; its retry calls initViewModel.
            showPlaceholderError(event.getErrorMsg());
        }
    }

    private void notifyAdapterChanged() {
        // Guards against a result arriving before setupRecyclerView has created the adapter.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
