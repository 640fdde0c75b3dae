/*
 * Loads the input area for a live room. initViewModel gets LiveInputVM and reads the room params
 * from the arguments, falling back to empty params. initData then asks the view model to load
 * register activities.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.vm.LiveInputVM;

import util.BundleUtils;

import app.res.LayoutIds;

public class LiveInputFragment extends BaseRefreshFragment {

    private LiveRoomParams roomParams;
    private LiveInputVM inputVM;

    @Override
    protected void initObservers() {

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_input;
    }

    @Override
    protected void initData() {
        // Needs inputVM, so initViewModel must already have run.
        inputVM.loadRegisterActivities();
    }

    @Override
    public void initViewModel() {
        inputVM = getViewModel2(LiveInputVM.class);
        // 读取参数
        roomParams = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (roomParams == null)
            roomParams = new LiveRoomParams();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
