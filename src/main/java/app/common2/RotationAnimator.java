/*
 * Spins an ImageView endlessly, one turn per 1200 ms at constant speed, and ties the spin to a
 * LifecycleOwner. The constructor registers an observer that stops the spin and drops the
 * animator's listeners once the owner moves to DESTROYED. The running flag keeps repeated start()
 * calls from reaching the animator.
 */
package app.common2;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class RotationAnimator {
    private final ObjectAnimator animator;
    private boolean running = false;

    public RotationAnimator(LifecycleOwner lifecycleOwner, ImageView imageView) {
        //图标旋转动画
        animator = ObjectAnimator.ofFloat(imageView, "rotation",
                0, 359);//从0到359度旋转
        animator.setDuration(1200);//设置持续时间为1200毫秒
        animator.setRepeatCount(ObjectAnimator.INFINITE);//设置无限重复旋转
        animator.setInterpolator(new LinearInterpolator());//设置插值器
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> onLifecycleEvent(owner, event));
    }


    /**
     * Reacts only to an event whose target state is DESTROYED; every other lifecycle event is
     * ignored.
     */
    private void onLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        if (targetState == Lifecycle.State.DESTROYED) {
            stop();
            animator.removeAllListeners();
        }
    }

    public void start() {
        // Returns at once while running, so only the first start() after a stop() starts the
        // animator.
        if (running) return;
        running = true;
        if (animator != null) {
            animator.start();
        }
    }

    public void stop() {
        // Clearing the flag lets the next start() run the animator again.
        running = false;
        if (animator != null) {
            animator.end();
            animator.cancel();
        }
    }
}
