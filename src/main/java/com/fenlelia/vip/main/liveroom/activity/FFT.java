/*
 * Shows a mobile live room. It loads the live detail for the anchor id from the intent through
 * MobileLiveVM, then plays the chosen stream in a SuperPlayerView and adds info and chat fragments
 * beside it. initViewModel starts the request, the observer set up in initData reacts to its
 * result, and the placeholder's retry calls initViewModel again. If the detail says the room
 * cannot be played here, it passes the anchor id to LiveRoomLauncher and closes. The player
 * follows the activity lifecycle through onPause, onResume and onDestroy.
 */
package com.fenlelia.vip.main.liveroom.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.manager.DefinitionJsonManager;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.fragment.MobileLiveChatFragment;
import com.fenlelia.vip.main.liveroom.fragment.MobileLiveInfoFragment;
import com.fenlelia.vip.main.liveroom.vm.MobileLiveVM;
import com.fenlelia.vip.main.widget.LiveRoomGestureDialog;
import com.tencent.superplayer.SuperPlayerView;

import res.LayoutIds;
import res.ViewIds;

import app.support2.ScreenUtil;

import app.util.MmkvUtils;

import util.BundleUtils;
import live.LiveRoomLauncher;

public class FFT extends BaseRefreshActivity {
    /**
     * Null until a playable detail arrives; the lifecycle methods check for null before using it.
     */
    private SuperPlayerView playerView;
    private ViewGroup infoContainer;
    private ViewGroup playerContainer;
    private PlaceholderView placeholderView; // 底层占位
    private DrawerLayout drawerLayout;
    private ImageView closeButton; // 关闭按钮
    private MobileLiveVM liveViewModel;
    private LiveRoomGestureDialog gestureDialog;
    private LiveParams liveParams;

    @Override
    public void onPostPresenterInit() {
        liveViewModel = getViewModel(MobileLiveVM.class);
        // A missing parcel yields empty params, so later getAnchorId calls read from a default
        // LiveParams rather than failing on null.
        this.liveParams = BundleUtils.getParcelable(getIntent(), LiveParams.class);
        if (liveParams == null) {
            liveParams = new LiveParams();
        }
    }

    @Override
    protected void initData() {
        // placeholderView and closeButton are assigned in findViews, so findViews must have run
        // before this method.
        liveViewModel.liveDetail.observe(this, (result -> {
            dismissLoading();
            hidePlaceholder();
            if (result.isSuccessed()) {
                playLive(result.getData());
            } else {
                showPlaceholderEmpty(result.getErrorMsg());
            }
        }));

        // A retry re-runs the whole detail request, including the loading indicator.
        placeholderView.setPageErrorRetryListener(view -> {
            initViewModel();
        });

        closeButton.setOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.liveroom_mobile_livep;
    }

    @Override
    protected void findViews() {
        playerContainer = findViewById(ViewIds.player_view_container);
        infoContainer = findViewById(ViewIds.f_liveroom_outer);
        drawerLayout = findViewById(ViewIds.drawer_layout);
        placeholderView = findViewById(ViewIds.layer0_placeholder);

        closeButton = findViewById(ViewIds.live_exit);
        // The cast requires the close button's parent to be a FrameLayout. The status bar height
        // is added as a top margin because the window lays content under a transparent status bar.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        lp.topMargin = getStatusBarHeight(); // 动态适配
        closeButton.setLayoutParams(lp);
        // Forces the side panel to the full screen width.
        ViewGroup.LayoutParams layoutParams = infoContainer.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        infoContainer.setLayoutParams(layoutParams);

        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initViewModel() {
        showLoading();
        liveViewModel.loadLiveDetail(liveParams.getAnchorId());
    }


    /**
     * Skips the add when the manager already knows a fragment with the same tag, so repeated
     * results do not stack duplicates. commitAllowingStateLoss avoids an exception once state is
     * saved, but the add may then be lost on restore.
     */
    protected void addFragment(Fragment fragment, int containerId, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment existedFragment = manager.findFragmentByTag(tag);
        if (existedFragment != null) {
            return;
        }
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(containerId, fragment, tag);
        trans.commitAllowingStateLoss();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        setTransparentStatusBar(getWindow(), false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void setTransparentStatusBar(Window window, boolean darkFont) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw behind the status bar. Dark text adds
        // LIGHT_STATUS_BAR; otherwise LAYOUT_STABLE is used. Here the method is only called with
        // darkFont false.
        int vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.release();
        }
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (gestureDialog != null && gestureDialog.isShowing()) {
            gestureDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.resume();
        }
    }

    private void playLive(LiveDetailEntityV4 liveDetailEntity) {
        // Only the stream labeled as original quality is used. An empty URL shows an error
        // placeholder instead of a player.
        if (liveDetailEntity.canPlay()) {
            DefinitionJsonManager jsonManager = new DefinitionJsonManager();
            jsonManager.onSourceChanged(liveDetailEntity.getPlayAddr());
            String playUrl = jsonManager.getUrlForLabel("原画质");
            if (!TextUtils.isEmpty(playUrl)) {
                playerView = new SuperPlayerView(this);
                BaseVideoController controller = new StandardVideoController(this);
                playerView.setVideoController(controller);
                controller.setEnableOrientation(false);
                playerView.setUrl(playUrl);
                playerView.start();
                // Clearing the container first keeps a single player view in it, even if a later
                // result plays again.
                playerContainer.removeAllViews();
                playerContainer.addView(playerView);
                addLiveFragments(liveDetailEntity);
                showGestureTipOnce();
            } else {
                showPlaceholderEmpty("获取播放地址失败，请稍后再试");
            }
        } else {
            // A detail that cannot be played here is passed on with only the anchor id, and this
            // screen closes.
            LiveParams params = new LiveParams();
            params.setAnchorId(liveParams.getAnchorId());
            LiveRoomLauncher.launch(this, params);
            finish();
        }
    }

    private void addLiveFragments(LiveDetailEntityV4 liveDetailEntityV4) {
        LiveRoomParams roomParams = new LiveRoomParams();
        roomParams.setAnchorId(liveParams.getAnchorId());
        roomParams.setChatId(liveDetailEntityV4.getChatId());
        roomParams.setRoomId(liveDetailEntityV4.getRoomId());
        LiveDetailEntityV4.AnchorDetailBean entity = liveDetailEntityV4.getAnchorDetail();
        if (entity != null) {
            roomParams.setAnchorUserId(entity.getUserId());
            roomParams.setAnchorName(entity.getNickname());
            roomParams.setAnchorHeadUrl(entity.getHeadImageUrl());
            roomParams.setAnchorLevelUrl(entity.getLevelImg());
            roomParams.setAnchorHot(liveDetailEntityV4.getAnchorHot());
            // The top-level room id takes priority; the anchor detail's room id is used only when
            // that one is empty. All anchor fields stay unset when the detail has no anchor.
            if (TextUtils.isEmpty(roomParams.getRoomId())) {
                roomParams.setRoomId(entity.getRoomId());
            }
        }
        MobileLiveInfoFragment infoFragment = MobileLiveInfoFragment.newInstance(roomParams);
        MobileLiveChatFragment chatFragment = MobileLiveChatFragment.newInstance(roomParams);
        // Both fragments share one container and are tagged by class name, so each is added at
        // most once.
        addFragment(infoFragment, ViewIds.f_liveroom_outer, infoFragment.getClass().getName());
        addFragment(chatFragment, ViewIds.f_liveroom_outer, chatFragment.getClass().getName());
    }

    private void showGestureTipOnce() {
        // The flag defaults to false and is stored as true after the first show, so the gesture
        // tip appears only while the stored flag is still unset.
        if (!MmkvUtils.getBoolOrDefault("KEY_GESTURE_TIP_",false)) {
            gestureDialog = new LiveRoomGestureDialog(this);
            gestureDialog.show();
            MmkvUtils.putBool("KEY_GESTURE_TIP_",true);
        }
    }
}
