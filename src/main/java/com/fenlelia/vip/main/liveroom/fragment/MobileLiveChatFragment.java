/*
 * Prepares the live-room chat page: it obtains MobileLiveChatVM and reads the LiveRoomParams
 * passed in by newInstance. This class wires no views, events or data loading itself.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Bundle;

import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.vm.MobileLiveChatVM;

import util.BundleUtils;

import res.LayoutIds;

/**
 * @description：直播间聊天
 */
public class MobileLiveChatFragment extends BaseRefreshFragment {

    private MobileLiveChatVM chatViewModel;
    private LiveRoomParams params;

    public static MobileLiveChatFragment newInstance(LiveRoomParams roomParams) {
        MobileLiveChatFragment fragment = new MobileLiveChatFragment();

        Bundle bundle = new Bundle();
        // Stored as a Serializable under "params"; onPrepareData reads it back through
        // BundleUtils.fromBundle.
        bundle.putSerializable("params", roomParams);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_mobile_live_chat;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPrepareData() {
        chatViewModel = getViewModel2(MobileLiveChatVM.class);
        params = BundleUtils.fromBundle(getArguments(), LiveRoomParams.class);
        // Falls back to an empty LiveRoomParams, so later code can use params without a null
        // check.
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initViews() {

    }
}
