/*
 * Shows the member's completed tasks in a list that refreshes by pull but does not page. findViews
 * builds the list and its adapter, and onPostPresenterInit fetches the MemberVM. The first load in
 * initViewModel and every refresh show the loading placeholder, then ask the view model for
 * completed tasks. The observer registered in initData clears the placeholder and either fills the
 * adapter or shows the default error.
 */
package com.fenlelia.vip.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.livedata.LiveDataResult;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.user.databinding.ActivityDoneTaskHistoryBinding;
import com.fenlelia.vip.user.ui.member.adapter.DoneTaskHistoryAdapter;
import com.fenlelia.vip.user.ui.member.bean.MemberDoneTaskBean;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import config.ThemeManager;

import app.common.SkinManager;

import commonres.CommonColorResources;

import res.ColorResources;

import skin.ColorUtils;

/**
 * 已完成任务界面
 */

@Route(path = "/USER/DQ")
public class DoneTaskHistoryActivity extends BaseRefreshActivity   {

    /**
     * Set in createContentView; the title bar, list, refresh layout and placeholder are all
     * reached through it.
     */
    private ActivityDoneTaskHistoryBinding binding;
    private MemberVM viewModel;

    private DoneTaskHistoryAdapter adapter;

    @Override
    public View createContentView() {
        binding = ActivityDoneTaskHistoryBinding.inflate(createLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.titleBar.setListener((view, type, data) -> onNavigationClick(view, type, data));

        viewModel.doneTasks.observe(this, new Observer<LiveDataResult<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MemberDoneTaskBean>> result) {
                // The placeholder is hidden on every result first, so the loading state set before
                // the request never outlasts its answer.
                hidePlaceholder();
                try{
                    List<MemberDoneTaskBean> list = result.getData();
                    // A null or empty list is shown as the default error, and the adapter then
                    // keeps whatever rows it had before.
                    if(list != null && list.size() > 0){
                        adapter.setNewData(list);
                    }else{
                        showDefaultError();
                    }
                }catch (Exception e){
                    // Any exception while reading the result, such as a null result, also ends in
                    // the default error view.
                    showDefaultError();
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Only type 2 is handled, and it closes the screen; every other type is ignored.
     */
    private void onNavigationClick(View view, int type, String data) {
        switch (type) {
            case 2: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void applyImmersionBar() {
        if (ThemeManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorResources.transparent)
                    .navigationBarColor(CommonColorResources.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColorRes())
                    .statusBarColor(ColorResources.transparent)
                    .navigationBarColor(CommonColorResources.transparent)
                    .init();
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is returned; the content view comes from the binding inflated in
        // createContentView.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Loading is shown before the request so that the observer's hidePlaceholder has a state
        // to clear.
        showPlaceholderLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    protected void initViewModel() {
        showPlaceholderLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    protected void onPostPresenterInit() {
        // initData and initViewModel both dereference viewModel, so they depend on this assignment
        // having run first.
        viewModel = getViewModel(MemberVM.class);

    }

    @Override
    protected void findViews() {
        if (SkinManager.getInstance().hasSpecialSkin()) {
            binding.titleBar.getLeftImageButton().setImageTintList(ColorUtils.getColorStateList(getActivityContext(), ColorResources.skin_505B71_CCFFFFFF));
        }

        binding.list.setLayoutManager(new LinearLayoutManager(activityContext));
        // The adapter starts with no data; rows arrive only through setNewData in the observer.
        adapter = new DoneTaskHistoryAdapter(null, this);
        binding.list.setAdapter(adapter);

        // 对于不需要分页的页面，调用该方法即可
        setLoadMoreEnabled(false);
    }
}
