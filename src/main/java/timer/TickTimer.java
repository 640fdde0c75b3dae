/*
 * One Runnable reschedules itself on a main-thread Handler. start fixes an end time on the
 * elapsedRealtime clock. Each run works out what is left, calls onTick and posts again after the
 * shorter of the interval and the time left. When nothing is left it calls onFinish. start and
 * cancel both remove the pending run first.
 */
package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that ticks every interval until its time runs out. Unlike
 * CountDownTimer, it can be given a new length and started again, and it reports its state.
 */
public class TickTimer {
    private enum State { IDLE, RUNNING, PAUSED, STOPPED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private long millisInFuture;
    private long stopAt;
    private State state = State.IDLE;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A run that was already due when the timer was cancelled stops here.
            if (state != State.RUNNING) return;
            // Measured against a fixed end time, so late runs add no drift and each tick reports
            // the true time left.
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                state = State.STOPPED;
                onFinish();
                return;
            }
            onTick(left);
            // Waiting no longer than what is left makes the last run land on the end time: with
            // 2500 ms and a 1000 ms interval, the ticks come at 1500 and 500 left, then onFinish.
            handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public TickTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    /**
     * The new length applies from the next start; a running countdown keeps its end time.
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void start() {
        // Removing the pending run first means a restart never leaves two chains of ticks running.
        handler.removeCallbacks(tick);
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        state = State.RUNNING;
        handler.postDelayed(tick, Math.min(interval, millisInFuture));
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        // Cancelling before any start leaves the state IDLE; otherwise it becomes STOPPED, and
        // onFinish is not called.
        if (state != State.IDLE) state = State.STOPPED;
    }

    public boolean isStarted() {
        return state == State.RUNNING;
    }

    public boolean isRunning() {
        return state == State.RUNNING;
    }

    public boolean isPaused() {
        return state == State.PAUSED;
    }

    public boolean isStopped() {
        return state == State.STOPPED;
    }

    protected void onTick(long millisUntilFinished) {
    }

    protected void onFinish() {
    }
}
