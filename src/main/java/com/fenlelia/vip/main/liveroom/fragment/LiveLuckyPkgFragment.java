/*
 * Places the lucky-package button over a live room's video and drives it through a LuckyPkgManager
 * and a result dialog, using event-bus channels keyed by the room's live UUID. onPrepareData reads
 * the view model and room params, initViews builds the button, dialog and manager and asks the
 * manager to refresh, and initObservers wires click, orientation, send, result and touch events.
 * Results from the activity's LuckyPkgVM are reposted on this room's receive channel, whose
 * observer shows them in the result dialog. A down-touch outside every tracked view dismisses the
 * manager's dialog.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgResult;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.vm.LiveLuckyPkgVM;
import com.fenlelia.vip.main.vm.LuckyPkgVM;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.main.widget.LuckyPkgButton;
import com.fenlelia.vip.main.widget.LuckyPkgResultDialog;
import com.fenlelia.vip.main.widget.ScreenChangeMangerContainer;
import com.jeremyliao.liveeventbus.LiveEventBus;

import util.BundleUtils;

import app.res.ViewIds;
import app.res.LayoutIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.live2.LuckyPkgManager;

public class LiveLuckyPkgFragment extends BaseRefreshFragment {

    private ScreenChangeMangerContainer screenContainer;
    private LiveRoomParams roomParams;
    private LuckyPkgManager luckyPkgController;
    private LuckyPkgButton luckyPkgButton;
    private LiveLuckyPkgVM luckyPkgVM;

    private LuckyPkgResultDialog resultDialog;

    /**
     * Views whose area counts as inside the dialog for the touch handler. They are held weakly,
     * and entries whose view is gone are skipped during hit testing.
     */
    protected List<WeakReference<View>>visibleViews = new ArrayList<>();

    private void trackFilterView(View view) {
        // Ignores null and de-duplicates by identity, so posting the same view twice leaves one
        // entry.
        if (visibleViews == null || view == null) {
            return;
        }
        boolean isVisible = false;
        for (WeakReference<View> visibleView : visibleViews) {
            if (visibleView != null && visibleView.get() == view) {
                isVisible = true;
                break;
            }
        }
        if (!isVisible) {
            visibleViews.add(new WeakReference<>(view));
        }
    }

    public static LiveLuckyPkgFragment newInstance(LiveRoomParams params) {
        LiveLuckyPkgFragment fragment = new LiveLuckyPkgFragment();
        Bundle args = new Bundle();
        // Stored under "params"; onPrepareData reads it back by type and uses empty params if it
        // is absent.
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initObservers() {
        luckyPkgButton.setOnViewClickListener(new LuckyPkgButton.OnViewClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the dialog only when it is not already showing.
                if (luckyPkgController != null && !luckyPkgController.isDialogShowing()) {
                    luckyPkgController.showDialog();
                }
            }
        });

        //切换半屏和竖屏模式
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + roomParams.getLiveUUID(),
                Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLandscape) {
                // The event's flag is passed on as the compact mode for the container, the manager
                // and the result dialog.
                if (screenContainer!=null){
                    screenContainer.onScreenChange(isLandscape);
                }
                if (luckyPkgController!=null){
                    luckyPkgController.setCompact(isLandscape);
                }
                if (resultDialog!=null){
                    resultDialog.setCompact(isLandscape);
                }
            }
        });


        //新增一个抢到红包的事件；
        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG__" + roomParams.getLiveUUID(), LuckyPkgResult.class).observe(this, new Observer<LuckyPkgResult>() {
            @Override
            public void onChanged(LuckyPkgResult pkgResult) {
                // The result is shown only when both the dialog and the result exist.
                if (resultDialog==null || pkgResult==null){return;}
                // Passes the result's isReceiver flag and getQz value to the dialog.
                resultDialog.showResult(pkgResult.isReceiver(),pkgResult.getQz());
            }
        });
        // the grab's answer (LuckyPkgVM.receiveLuckyPkg) goes out on that event
        ResourceUtils.getViewModel(getActivity(), LuckyPkgVM.class).resultLiveData.observe(this, r -> LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG__" + roomParams.getLiveUUID(), LuckyPkgResult.class).post(r));

        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + roomParams.getLiveUUID(), Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                // Sending a package makes the manager refresh its room state.
                if (luckyPkgController!=null) {
                    luckyPkgController.refreshRoom();
                }
            }
        });

        //按钮点击事件
        LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + roomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean event) {
                if (luckyPkgController!=null && !luckyPkgController.isDialogShowing()) {
                    luckyPkgController.showDialog();
                }
            }
        });

        //触摸事件
        LiveEventBus.get("KEY_LIVE_TOUCH_ACTION_DOWN_" + roomParams.getLiveUUID(), MotionEvent.class).observe(this, new Observer<MotionEvent>() {
            @Override
            public void onChanged(MotionEvent event) {
                // Only ACTION_DOWN events matter here, and only while the manager's dialog is
                // showing.
                if (event != null &&event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (luckyPkgController != null &&luckyPkgController.isDialogShowing()){
                        boolean isCanceledOnTouchOutSide = true;
                        for (WeakReference<View> visibleView : visibleViews) {
                            if (visibleView != null &&visibleView.get() != null) {
                                View view = visibleView.get();
                                // Each tracked view's window position gives its bounds, compared
                                // with strict inequalities. For a 50×40 view at left 100, top 200,
                                // x 101–149 and y 201–239 count as inside, while x = 100 counts as
                                // outside.
                                int[] location = {0, 0};
                                view.getLocationInWindow(location);
                                int left = location[0];
                                int top = location[1];
                                int bottom = top + view.getHeight();
                                int right = left + view.getWidth();
                                if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                                    isCanceledOnTouchOutSide = false;
                                    break;
                                }
                            }
                        }
                        // The dialog closes only when no tracked view contained the touch.
                        if (isCanceledOnTouchOutSide == true)  {
                            luckyPkgController.dismissDialog();
                        }
                    }
                }
            }
        });

        // A sticky observer also gets a filter view posted before this fragment subscribed.
        LiveEventBus.get("KEY_LIVE_DETAIL_FILTER_VIEW_" + roomParams.getLiveUUID(), View.class)
                .observeSticky(this, new Observer<View>() {

                    @Override
                    public void onChanged(View view) {
                        trackFilterView(view);
                    }
                });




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
        return LayoutIds.fragment_live_lucky_pkg;
    }

    @Override
    protected void initData() {
        // Tracks the button itself, so tapping it does not count as a touch outside the dialog.
        trackFilterView(luckyPkgButton);
    }

    @Override
    public void onPrepareData() {
        // The view model and params are read here because initViews and initObservers use
        // roomParams.
        luckyPkgVM = getViewModel2(LiveLuckyPkgVM.class);
        // 读取参数
        roomParams = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (roomParams == null)
            roomParams = new LiveRoomParams();
    }

    @Override
    protected void initViews() {
        screenContainer = (ScreenChangeMangerContainer) findView(ViewIds.lucky_pkg_container);

        luckyPkgButton = new LuckyPkgButton(getContext());
        screenContainer.addContent(luckyPkgButton);

        // Sets the button's height to the room's video height from the params.
        ViewGroup.LayoutParams param = luckyPkgButton.getLayoutParams();
        param.height = roomParams.getVideoHeight();
        luckyPkgButton.setLayoutParams(param);

        resultDialog = new LuckyPkgResultDialog(getActivity());
        // The manager gets the room, chat and anchor ids copied from the params.
        LuckyPkgParams tmp = new LuckyPkgParams();
        tmp.setRoomId(roomParams.getRoomId());
        tmp.setChatId(roomParams.getChatId());
        tmp.setAnchorId(roomParams.getAnchorId());

        luckyPkgController = new LuckyPkgManager(this,tmp);
        // The listener is attached before the first refreshRoom call.
        luckyPkgController.setCountdownListener(controllerListener);

        luckyPkgController.refreshRoom();
    }

    /**
     * 红包控制器的一些操作回调
     */
    private LuckyPkgManager.PkgCountdownListener controllerListener = new LuckyPkgManager.PkgCountdownListener() {
        @Override
        public void onCountdownTick(long millisUntilFinished) {
            if (luckyPkgButton!=null){
                luckyPkgButton.setTime(millisUntilFinished);
            }
        }

        @Override
        public void onPkgCountChanged(int pkgCount) {
            // Once the button is closed, count changes no longer change its package visibility.
            if (luckyPkgButton.isClosed()){return;}

            // A positive count shows the package; zero or a negative count hides it.
            if (pkgCount>0) {
                luckyPkgButton.setRpVisibility(View.VISIBLE);
            } else {
                luckyPkgButton.setRpVisibility(View.GONE);
            }
        }

        @Override
        public void onPkgClosed() {
            // Posts 0 on this room's exit-full-screen channel.
            LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + roomParams.getLiveUUID(), Integer.class).post(0);

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view is torn down, the manager is released and the result dialog dismissed.
        if (luckyPkgController!=null){luckyPkgController.release();}
        if (resultDialog!=null){resultDialog.dismiss();}
    }

}
