/*
 * Builds a video playback screen in onCreate: it inflates the layout, finds the DKVideoView,
 * assembles player controllers, attaches a NewsVideoController and gives the view a muted URL. The
 * cover image is loaded with Glide into the prepare view's thumbnail. Both string constants are
 * decoded once when the class loads.
 */
package com.fenlelia.vip1.app.ui.test;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.fenlelia.vip.R;

import codec.StringDecoder;

/**
 * 视频播放界面
 */
public class TestPlayerActivity extends AppCompatActivity {

    /**
     * Decoded once at class load; coverUrl goes to Glide for the thumbnail and videoUrl is passed
     * to setUrl.
     */
    private static final String coverUrl = StringDecoder.a("", "");
    private static final String videoUrl = StringDecoder.a("", "");

    private DKVideoView videoView;

    /**
     * Its play-state callback reads videoView when it fires, so it depends on onCreate having
     * already assigned the field.
     */
    private DKVideoView.OnStateChangeListener stateListener = new DKVideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Only a play state equal to 3 triggers the size lookup; getVideoSize is read as a
            // pair, with index 0 logged first and index 1 second.
            if (playState == 3) {
                int[] videoSize = videoView.getVideoSize();
                PlayerLog.d(StringDecoder.a("", "") + videoSize[0]);
                PlayerLog.d(StringDecoder.a("", "") + videoSize[1]);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnc);

        videoView = findViewById(R.id.z);
        // All controller and URL setup sits behind this check, so with no intent the view is found
        // but left unconfigured.
        if (getIntent() != null) {
            // Components are added in this order: prepare, complete, error, title, on-demand
            // control bar and gesture view, and the thumbnail is filled before the prepare view is
            // added.
            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.sc);//封面图
            Glide.with(this).load(coverUrl).into(thumb);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));//自动完成播放界面
            controller.addControlComponent(new ErrorView(this));//错误界面
            TitleView titleView = new TitleView(this);//标题栏
            controller.addControlComponent(titleView);
            controller.addControlComponent(new VodControlView(this));//点播控制条
            controller.addControlComponent(new GestureView(this));//滑动控制视图
            controller.setCanChangePosition(true);//是否能够改变播放进度
            titleView.setTitle(StringDecoder.a("", ""));


            // This is the controller passed to setVideoController, with default components built
            // from a decoded string, a false flag and cutout adaptation turned on.
            NewsVideoController controller1 = new NewsVideoController(this);
            controller1.addDefaultControlComponent(StringDecoder.a("", ""), false);
            controller1.setAdaptCutout(true);

            videoView.setVideoController(controller1);

            videoView.setUrl(videoUrl);
            videoView.setMute(true);

            // Both callbacks of the listener registered here are empty, so the activity takes no
            // action on state changes.
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
        }
    }
}
