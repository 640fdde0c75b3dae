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
    protected void observeData() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_input;
    }

    @Override
    protected void initContent() {
        // The request is made here, but nothing observes its result because observeData is empty.
        inputVM.loadRegisterActivities();
    }

    @Override
    public void initData() {
        inputVM = getViewModel(LiveInputVM.class);
        // 读取参数
        roomParams = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        // Missing arguments become an empty LiveRoomParams.
        if (roomParams == null)
            roomParams = new LiveRoomParams();
    }

    @Override
    protected void findViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
