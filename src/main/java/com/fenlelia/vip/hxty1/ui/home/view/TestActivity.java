/*
 * Plays one video whose address arrives in the launching intent's "url" extra, with a back button
 * that closes the screen. The player manager is created in onPostPresenterInit, then findViews
 * binds it to the video view and starts playback, so playback begins only if the base class runs
 * that hook first. Pause, resume and destroy are forwarded to the manager so playback follows the
 * activity's lifecycle.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.view.View;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.video.VideoPlayerManager;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseRefreshActivity;

public class TestActivity extends BaseRefreshActivity {

    private DKVideoView videoView;
    private VideoPlayerManager playerManager;

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColorRes()) .navigationBarColor(ColorIds.transparent_00).init();
    }


    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {

    }


    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        playerManager = new VideoPlayerManager();
    }

    @Override
    protected void findViews() {

        videoView = findViewById(IdRes2.video_view);


        // Null when the extra is absent; it is passed on to playVideo unchanged.
        String url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("imgUrl");

        findViewById(IdRes2.back_button).setOnClickListener(this::onBackClick);

        // Skipped when the manager has not been created yet, leaving the view without playback.
        if (playerManager != null) {
            playerManager.init(this, videoView, true);
            playerManager.playVideo(url, "", "");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            // Guarded because the manager may never have been created.
            playerManager.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerManager != null) {
            playerManager.resume();
        }
    }
}
