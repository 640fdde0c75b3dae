/*
 * A test screen that plays one video in a DanmukuVideoView, using the standard controller plus an
 * anchor component. The player is set up and started in findViews and then follows the activity's
 * pause, resume and destroy. The back icon closes the screen.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.os.Handler;
import android.view.View;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ComponentBuilder;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseRefreshActivity;

public class DKVedioTestActivity extends BaseRefreshActivity {

    private DanmukuVideoView videoView;
    String videoUrl = "https://video.media-host.example/static/avatar/1523aedd6565a3921310bc546ca8f338.mp4";
    String coverUrl = "http://static.image-host.example/static/avatar/5d74ab06a21d7dfcee518865f4e2e9be.jpg";
    private Handler handler  = new Handler();

    @Override
    protected void initData() {
    }

    @Override
    protected void applyImmersionBar() {
        // Dark status bar icons on the base class's status bar color, with a transparent
        // navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarColor(getStatusBarColorRes()).navigationBarColor(ColorIds.transparent_00).init();
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        findViewById(IdRes2.iv_video_back).setOnClickListener((view)->this.onBackClicked(view));
        videoView = (DanmukuVideoView) findViewById(IdRes2.video_view);
        //创建vcontroller
        BaseVideoController controller = new StandardVideoController(this);
        // The anchor component is added to the standard controller before the controller is handed
        // to the view.
        controller.addControlComponent(ComponentBuilder.anchorComponent(this));
        videoView.setVideoController(controller); //设置控制器
        videoView.setUrl("https://video.media-host.example/static/avatar/1d5dcf0c6b5e7104f978b5f21af1dc9e.mp4"); // 设置视频地址
        // Playback is asked to start as soon as the controller and address are set.
        videoView.start(); //开始播放
    }

    /**
     * 返回
     * @param view
     */
    private void onBackClicked(View view) {
        this.finish();
    }

    @Override
    protected void onViewClick(View v) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused here and resumed in onResume; it is released in onDestroy.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continues the playback that onPause paused.
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only after the base class has finished its own teardown.
        videoView.release();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_dk_video_test;
    }
}
