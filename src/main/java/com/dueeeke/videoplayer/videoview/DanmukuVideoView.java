/*
 * Adds danmaku to the SuperPlayerView player. Each playback override calls the superclass first
 * and then does the same on a DanmuManager that draws into the inherited mDanmuContainer. The
 * manager is created in initPlayer, so every danmaku call before that does nothing. Text and
 * bubble danmaku are both wrapped as DanmuItem objects, with type 0 for text and type 1 for
 * bubbles. The class also manages the mask and controller containers it inherits.
 */
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IDanmuController;
import com.dueeeke.videoplayer.threadpool.PlayerPool;
import com.tencent.superplayer.SuperPlayerView;

import danmu.DanmuItem;
import danmu.DanmuManager;

public class DanmukuVideoView extends SuperPlayerView implements IDanmuController {

    private DanmuManager danmuManager;

    public final static String KEY_DANMU_SWITCH = "key_danmu_swictch";
    public final static String KEY_DANMU_ALPHA = "key_danmu_alpha";
    public final static String KEY_DANMU_TEXT_SIZE = "key_danmu_text_size";

    /**
     * The manager is created only once, even if initPlayer runs again. bringToFront moves the
     * controller to the end of its parent's child list, so it is drawn above everything else.
     */
    @Override
    protected void initPlayer() {
        super.initPlayer();
        if (danmuManager == null) {
            danmuManager = new DanmuManager(getContext(), mDanmuContainer);
        }
        if (mVideoController != null)
            mVideoController.bringToFront();
    }

    @Override
    protected void startInpBackState() {
        // Entering this state resumes the danmaku together with the player.
        super.startInpBackState();
        if (danmuManager != null) {
            danmuManager.resume();
        }
    }

    public DanmukuVideoView(@NonNull Context context) {
        super(context);
    }

    public DanmukuVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmukuVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showDanmu() {
        if (danmuManager != null) {
            danmuManager.setShown(true);
        }
    }

    @Override
    public void hideDanmu() {
        if (danmuManager != null) {
            danmuManager.setShown(false);
        }
    }

    @Override
    protected void startPrepare(boolean reset) {
        super.startPrepare(reset);
        if (danmuManager != null) {
            danmuManager.startPrepare(reset);
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Danmaku are paused only when isInpBackState() is true. Otherwise they keep running while
        // the player pauses.
        if (isInpBackState()) {
            if (danmuManager != null) {
                danmuManager.pause();
            }
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (danmuManager != null) {
            danmuManager.resume();
        }
    }

    @Override
    public void seekTo(long time) {
        super.seekTo(time);
        if (danmuManager != null) {
            danmuManager.seekTo(time);
        }
    }


    @Override
    public void release() {

        // Exceptions from the superclass release are caught, so the manager's release is still
        // handed off.
        try {
            super.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The manager is released on a PlayerPool task rather than in this call. The field is not
        // cleared afterwards.
        PlayerPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (danmuManager != null) {
                    danmuManager.release();
                }
            }
        });

    }

    /**
     * The inputs are not checked here; any checking is left to DanmuManager.
     */
    public void addBubbleDanma(String text, Bitmap bitmap, Bitmap bitmap1, Bitmap bitmap2) {
        if (danmuManager != null) {
            DanmuItem danmuItem = new DanmuItem();
            danmuItem.setText(text);
            danmuItem.setBitmap(bitmap);
            danmuItem.setBitmap1(bitmap1);
            danmuItem.setBitmap2(bitmap2);
            danmuItem.setType(1);
            danmuManager.add(danmuItem);
        }
    }


    public void addDanmu(String text, int color) {
        if (danmuManager != null) {
            DanmuItem danmuItem = new DanmuItem();
            danmuItem.setText(text);
            danmuItem.setTextColor(color);
            danmuItem.setType(0);
            danmuManager.add(danmuItem);
        }
    }

    @Override
    public float getDanmuAlpha() {
        if (danmuManager != null) {
            return danmuManager.getAlpha();
        }
        return 1.0f;
    }

    @Override
    public void setDanmuTextSize(float danmuTextSize) {
        if (danmuManager != null) {
            danmuManager.setTextSize(danmuTextSize);
        }
    }

    @Override
    public void setDanmuAlpha(float alpha) {
        if (danmuManager != null) {
            danmuManager.setAlpha(alpha);
        }
    }

    @Override
    public void setDanmuMaxLines(int count) {
        if (danmuManager != null) {
            danmuManager.setMaxLines(count);
        }
    }


    @Override
    public void replay(boolean resetPosition) {
        if (danmuManager != null) {
            danmuManager.replay(true);
        }
        super.replay(resetPosition);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Danmaku still on screen are removed when playback ends.
        clearDanmuOnScreen();
    }

    /**
     * A null view is ignored. Otherwise the view fills the mask container, above any masks already
     * there, and removeMask removes all of them together.
     */
    public void addMask(View contentView) {
        if (contentView == null) {
            return;
        }
        if (maskContainer != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            maskContainer.addView(contentView, layoutParams);
        }
    }

    public void removeMask() {
        if (maskContainer != null) {
            maskContainer.removeAllViews();
        }

    }

    public void clearDanmuOnScreen() {
        if (danmuManager != null) {
            danmuManager.clear();
        }
    }


    public BaseVideoController getVideoController() {
        return mVideoController;
    }


    @Override
    public void setVideoController(@Nullable BaseVideoController mediaController) {
        // The old controller is detached first, and passing null leaves no controller attached. A
        // new controller receives this view both as the player and as the danmaku controller,
        // together with observable, and then fills controllerContainer.
        controllerContainer.removeView(mVideoController);
        mVideoController = mediaController;
        if (mVideoController != null) {
            mVideoController.setMediaPlayer(this, observable, this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            controllerContainer.addView(mVideoController, params);
        }
    }
}
