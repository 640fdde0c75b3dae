/*
 * Shows the live room's top bar. The anchor name, avatar and hotness come first from the
 * LiveRoomParams argument, and LiveData from MobileLiveInfoVM then updates the hotness and a
 * clickable notice. initData starts a notice load and a polling job keyed by the room record id,
 * and onDestroyView stops the polling, so the two calls pair across the view lifecycle. The
 * observers registered in initEvents act only on successful results, and a failure leaves the
 * current text as it is.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlelia.vip.baselib.data.live.NoticeBean;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotNum;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.vm.MobileLiveInfoVM;

import util.BundleUtils;

import res.LayoutIds;
import app.res.ViewIds;

import app.util.ImageLoader;

import app.livedata.LiveDataResult;

/**
 * @description：直播间信息
 */
public class MobileLiveInfoFragment extends BaseRefreshFragment {

    private TextView anchorNameView;
    private TextView anchorHotView;
    private TextView noticeView;
    private ImageView anchorAvatarView;
    private ViewGroup topLayout;

    private MobileLiveInfoVM infoViewModel;
    private LiveRoomParams params;

    public static MobileLiveInfoFragment newInstance(LiveRoomParams roomParams) {
        MobileLiveInfoFragment fragment = new MobileLiveInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("params", roomParams);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initEvents() {

        /** 监听数据请求回调 */
        infoViewModel.noticeResult.observe(this, new Observer<LiveDataResult<NoticeBean>>() {
            @Override
            public void onChanged(LiveDataResult<NoticeBean> result) {
                if (result.isSuccessed()) {

                    NoticeBean noticeBean = result.getData();

                    // A null notice value becomes empty. An empty notice leaves the view
                    // unchanged, including any click listener set by an earlier notice.
                    String noticeText = ValueUtils.nullToEmpty(noticeBean.getValue());

                    if (!TextUtils.isEmpty(noticeText)) {

                        // The link is captured when this notice arrives, so each later non-empty
                        // notice installs a new listener with its own link.
                        String linkUrl = noticeBean.getRedirectUrl();

                        noticeView.setText(noticeText);
                        noticeView.setOnClickListener(new View.OnClickListener() {
                            // Each listener keeps its own timestamp. A tap within 1000 ms of the
                            // last accepted tap is ignored, and ignored taps do not restart the
                            // window.
                            private long lastClickTime = 0;

                            @Override
                            public void onClick(View v) {
                                if (System.currentTimeMillis() - lastClickTime < 1000) {
                                } else {
                                    lastClickTime = System.currentTimeMillis();
                                    if (!TextUtils.isEmpty(linkUrl)) {
                                        WebActivity.startWeb(getContext(), linkUrl, "", true, 1);
                                    }
                                }
                            }
                        });

                        // Selecting the TextView is what lets a marquee ellipsize scroll, if the
                        // layout sets one.
                        noticeView.setSelected(true);
                    }
                }
            }
        });

        /** 监听数据请求回调 */
        infoViewModel.hotResult.observe(this, new Observer<LiveDataResult<AnchorHotNum>>() {
            @Override
            public void onChanged(LiveDataResult<AnchorHotNum> result) {
                if (result.isSuccessed()) {
                    AnchorHotNum anchorHot = result.getData();
                    // Replaces the hotness taken from the arguments with the value delivered
                    // through hotResult.
                    anchorHotView.setText(anchorHot.getAnchorHot());
                }
            }
        });

    }

    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_mobile_live_info;
    }

    @Override
    protected void initData() {
        // The anchor name is shortened by StringUtils.ellipsize with a limit of 7.
        anchorNameView.setText(StringUtils.ellipsize(
                params.getAnchorName(),
                7));
        // Shows the hotness from the arguments until hotResult delivers a fresh value.
        anchorHotView.setText(params.getAnchorHot());

        ImageLoader.displayUserAvatar(context, params.getAnchorHeadUrl(), anchorAvatarView);

        infoViewModel.loadNotice();
        // Polling keeps running until onDestroyView calls stopPolling.
        infoViewModel.startPolling(params.getRoomRecordId());
    }

    @Override
    public void onPrepareData() {
        infoViewModel = getViewModel2(MobileLiveInfoVM.class);
        // Reads the Serializable stored by newInstance. Missing arguments give an empty
        // LiveRoomParams, so the getters in initData still have an object to call.
        params = BundleUtils.fromBundle(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initViews() {

        anchorNameView = findViewOrNull(ViewIds.anchor_name);
        anchorHotView = findViewOrNull(ViewIds.anchor_hot);
        noticeView = findViewOrNull(ViewIds.notice);
        anchorAvatarView = findViewOrNull(ViewIds.anchor_avatar);

        topLayout = findViewOrNull(ViewIds.top_layout);

        LinearLayoutManager rankListLAM = new LinearLayoutManager(getActivity());
        rankListLAM.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Adds the status bar height as top padding so the bar's content sits below the status
        // bar; the other three paddings are kept.
        topLayout.setPadding(topLayout.getPaddingLeft(),
                getStatusBarHeight(),
                topLayout.getPaddingRight(),
                topLayout.getPaddingBottom());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the polling started in initData once the view is gone, even though the view model
        // may outlive the view.
        infoViewModel.stopPolling();
    }

}
