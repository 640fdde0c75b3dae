/*
 * Plays an array of drawable resources as a frame animation on an ImageView by posting one delayed
 * Runnable per frame to the view. There are uniform or per-frame-timed schedules, each either
 * restarting after the last frame or looping or ending according to the loop flag. Each run method
 * draws a frame and schedules the next, and the posted Runnable is kept in pending. stop only sets
 * a flag; the next callback records its mode and frame and ends the chain, and resume later
 * removes any queued callback and reschedules in that mode.
 */
package com.fenlelia.vip.baselib.utils;

import android.widget.ImageView;

public class FrameAnimator {

    private ImageView frameView;
    private int[] frames;
    private int lastIndex;    //最后的anim
    private int frameDelay;
    private int restartDelay;
    private boolean restartPending;
    private boolean loop;
    private boolean stopped;
    /**
     * The values are 1 timed once, 2 uniform once, 3 timed loop and 4 uniform loop; the field
     * stays 0 until a callback has run while stopped.
     */
    private int mode;    //停止时所处的播放方式，恢复时使用
    private int pendingIndex;  //停止时待播放的帧
    private AnimationListener listener;
    private Runnable pending;  //最近一次投递的帧回调

    // ===== 固定间隔构造 =====
    public FrameAnimator(ImageView frameView, int[] frames,
                         int frameDelay, int restartDelay) {
        this.frameView = frameView;
        this.frames = frames;
        this.frameDelay = frameDelay;
        this.restartDelay = restartDelay;
        this.lastIndex = frames.length - 1;
        // Starting in the stopped state means the first posted callback only records mode 2 and
        // frame 0 without drawing, so nothing is shown until resume is called.
        this.stopped = true;
        scheduleUniformOnce(0); // 默认从 0 开始
    }

    private void runUniformLoop(int index) {
        if (stopped) {
            if (stopped) {
                mode = 4;
                pendingIndex = index;
            }
            return;
        }
        if (index == 0 && listener != null)
            listener.onStart();
        frameView.setBackgroundResource(frames[index]);

        int next = index;
        // On the last frame, a looping animation reports onRepeat and wraps to frame 0; otherwise
        // it reports onAnimationEnd and posts nothing further, which ends the chain.
        if (index == lastIndex) {
            if (loop) {
                if (listener != null)
                    listener.onRepeat();
                next = 0;
            } else {    //结束
                if (listener != null)
                    listener.onAnimationEnd();
                return;
            }
        } else {
            next++;
        }
        scheduleUniformLoop(next);
    }

    private void runUniformOnce(int index) {
        if (stopped) {
            if (stopped) {
                mode = 2;
                pendingIndex = index;
            }
            return;
        }
        // Cleared on every frame so that only the post made right after the last frame uses
        // restartDelay, while the frames that follow go back to frameDelay.
        restartPending = false;
        if (index == 0 && listener != null)
            listener.onStart();
        frameView.setBackgroundResource(frames[index]);
        if (index == lastIndex) {
            if (listener != null)
                listener.onRepeat();
            // Set before scheduling so that scheduleUniformOnce picks restartDelay for the pause
            // before frame 0. For example, frameDelay 100 with restartDelay 1000 gives a
            // one-second gap between cycles.
            restartPending = true;
            scheduleUniformOnce(0);
        } else {
            scheduleUniformOnce(index + 1);
        }
    }

    private void runTimedLoop(int index) {
        if (stopped) {
            if (stopped) {
                mode = 3;
                pendingIndex = index;
            }
            return;
        }
        if (index == 0 && listener != null) {
            listener.onStart();
        }
        frameView.setBackgroundResource(frames[index]);
        int next = index;
        if (index == lastIndex) {
            if (loop) {
                if (listener != null) {
                    listener.onRepeat();
                }
                next = 0;
            } else {    //结束
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                return;
            }
        } else {
            next++;
        }
        scheduleTimedLoop(next);
    }

    private void runTimedOnce(int index) {
        if (stopped) {
            mode = 1;
            pendingIndex = index;
            return;
        }
        if (index == 0) {
            if (listener != null) {
                listener.onStart();
            }
        }
        frameView.setBackgroundResource(frames[index]);
        int next = 0;
        if (index == lastIndex) {
            if (listener != null) {
                listener.onRepeat();
            }
            restartPending = true;
            next = 0;
        } else {
            next = index + 1;
        }
        scheduleTimedOnce(next);
    }

    private void scheduleUniformLoop(int next) {
        // Assigning pending inside the call keeps a handle to the latest Runnable, which resume
        // needs in order to remove it from the view's queue.
        frameView.postDelayed(pending = () -> runUniformLoop(next), frameDelay);
    }

    private void scheduleUniformOnce(int next) {
        // restartDelay is used only when a restart is pending and the delay is positive; a value
        // of 0 or below falls back to frameDelay.
        int delay = (restartPending && restartDelay > 0) ? restartDelay : frameDelay;
        frameView.postDelayed(pending = () -> runUniformOnce(next), delay);
    }

    private void scheduleTimedLoop(int next) {
        frameView.postDelayed(pending = () -> runTimedLoop(next), durations[next]);
    }

    private void scheduleTimedOnce(int next) {
        // The wait comes from durations at the index of the frame about to be shown, unless a
        // positive restart delay applies.
        long delay = (restartPending && restartDelay > 0) ? restartDelay : durations[next];
        frameView.postDelayed(pending = () -> runTimedOnce(next), delay);
    }

    private int[] durations;

    public interface AnimationListener {
        void onStart();

        void onRepeat();

        void onAnimationEnd();
    }

    //停止播放
    public void stop() {
        // Leaves the queued callback in place; the chain halts at its next tick, which records the
        // mode and index that resume continues from.
        stopped = true;
    }

    /**
     * Shows frame 0 and sets pendingIndex to 0 but keeps mode, so a later resume continues in the
     * previous mode. The catch covers cases such as an empty frames array.
     */
    public void reset(boolean withShowFirstFrame) {
        stop();
        if (withShowFirstFrame) {
            try {
                pendingIndex = 0;
                frameView.setBackgroundResource(frames[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //从指定帧按停止前的播放方式继续播放
    public void resume(int nowIndex) {
        if (stopped) {
            stopped = false;
            pendingIndex = nowIndex;
            // Removing the queued callback prevents two chains from running at once. With mode 0
            // nothing is removed and the switch schedules nothing.
            if (mode != 0) frameView.removeCallbacks(pending);
            switch (mode) {
                case 1:
                    scheduleTimedOnce(nowIndex);
                    break;
                case 2:
                    scheduleUniformOnce(nowIndex);
                    break;
                case 3:
                    scheduleTimedLoop(nowIndex);
                    break;
                case 4:
                    scheduleUniformLoop(nowIndex);
                    break;
            }
        }
    }
}
