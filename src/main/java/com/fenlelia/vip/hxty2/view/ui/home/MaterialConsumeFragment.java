/*
 * Lists materials for the user in MaterialParams through ConsumeMaterialVM, using that user id as
 * the keyword and MaterialAdapter for the rows, on top of the base list behaviour. It follows the
 * subscribe list's setup, but its placeholder button is shown for every user and posts a task
 * integral event instead of opening a page. Its empty hint is also the same for everyone.
 * Placeholder retry, a follow change for the same user, and any material purchase or publish all
 * reload the list.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.vm.ConsumeMaterialVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import resources.StringRes2;

import app.util.LoginNavigator;

@Route(path = "/INFORMATION/MaterialConsumeFragment")
public class MaterialConsumeFragment extends BaseMaterialListFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private Button actionButton;

    /**
     * Created in onPrepareData; initData and onMaterialChanged call it without a null check.
     */
    private ConsumeMaterialVM viewModel;

    private void onRetry(View view) {
        initData();
    }

    private void onFollowChanged(FollowState event) {
        if (event == null) {
            return;
        }

        // Only a follow change for this page's user triggers a reload.
        if (params.getUserId().equals(event.getUserId())) {
            initData();
        }
    }

    public static MaterialConsumeFragment newInstance(MaterialParams params) {
        MaterialConsumeFragment pageFragment = new MaterialConsumeFragment();
        Bundle arguments = new Bundle();

        arguments.putSerializable("params", params);
        pageFragment.setArguments(arguments);

        return pageFragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        placeholderView.setPageErrorRetryListener(this::onRetry);
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNavigator.postTaskIntegralEvent(LoginNavigator.StringRes2.label5);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m1d;
    }

    @Override
    protected String getEmptyHint() {
        return getString(StringRes2.fy);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onMaterialChanged(String materialId, int buyNumber) {
        // Refreshes the whole list, whatever material changed.
        viewModel.refresh();
    }

    @Override
    protected void initData() {
        // The default placeholder stays until onRefreshResult swaps it out.
        showPlaceholderDefault();

        viewModel.refresh();
    }

    protected BaseQuickAdapter<MaterialData, BaseViewHolder> createAdapter() {
        return new MaterialAdapter();
    }

    @Override
    public void onPrepareData() {
        // super must fill params before its user id can become the keyword.
        super.onPrepareData();

        viewModel = getViewModel2(ConsumeMaterialVM.class);
        viewModel.setKeyword(params.getUserId());
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.l3);

        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        LinearLayout placeholderContainer = placeholderView.findViewById(IdRes2.j1);

        // The action button lives in this inflated layout, so its lookup has to follow the
        // inflation.
        LayoutInflater.from(getActivity())
                .inflate(LayoutRes2.myv, placeholderContainer, true);

        recyclerView = (RecyclerView) findView(IdRes2.y1);
        actionButton = placeholderContainer.findViewById(IdRes2.lwv);
        // The button keeps this text and stays visible for every user, unlike on the subscribe
        // list.
        actionButton.setText(getString(StringRes2.wt));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Assigned to the inherited field, so the base click and result handling use this adapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        initRefresh();
        setLoadMoreEnabled(true);

        setNestedScrollingEnabled2(false);
        setNoMoreText(getString(StringRes2.wx));
    }
}
