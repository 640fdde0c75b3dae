/*
 * Countdown driven by a Handler on the creating thread's looper: start fixes an absolute stop time
 * from elapsedRealtime and posts message 1, and each handled message recomputes the remaining
 * time, calls onTick and reposts itself until onFinish. Subclasses override onTick and onFinish.
 * state is 0 before starting, 2 while running, 1 after cancel and 4 after finishing; the setters
 * are ignored while it is 2.
 */
package app.common2;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class CountdownTimer {
    private long countDownInterval;
    private long millisInFuture;
    private long stopTimeInMillis;
    /**
     * The handler holds this timer only through a weak reference, so queued messages do not keep
     * the timer reachable.
     */
    private final TickHandler timer = new TickHandler(new WeakReference(this));
    private int state = 0;

    private static class TickHandler extends Handler {
        WeakReference<CountdownTimer> timerRef;

        private TickHandler(WeakReference<CountdownTimer> tmRef) {
            super();
            this.timerRef = tmRef;
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                if (this.timerRef.get() == null) {
                } else {
                    try {
                        // Remaining time is rounded to whole seconds with rounding mode 4 (half
                        // up) and scaled back to milliseconds, e.g. 4499 ms gives 4000 and 4500
                        // gives 5000; under 500 ms left rounds to 0 and finishes.
                        Number time = Long.valueOf(Long.parseLong(CountdownTimer.multiplyDecimal(CountdownTimer.divideDecimal(Long.valueOf(this.timerRef.get().stopTimeInMillis - SystemClock.elapsedRealtime()), Integer.valueOf(1000), 0), "1000")));
                        if (time.longValue() <= 0) {
                            this.timerRef.get().onFinish();
                            this.timerRef.get().state = 4;
                        } else if (time.longValue() < this.timerRef.get().countDownInterval) {
                            sendMessageDelayed(obtainMessage(1), time.longValue());
                        } else {
                            long lastTickStart = SystemClock.elapsedRealtime();
                            this.timerRef.get().onTick(time.longValue());
                            // The next delay subtracts the time onTick took; if onTick overran,
                            // whole intervals are added back, e.g. interval 1000 and an onTick of
                            // 2300 ms gives -1300, then -300, then 700.
                            long delay = (this.timerRef.get().countDownInterval + lastTickStart) - SystemClock.elapsedRealtime();
                            while (delay < 0) {
                                delay += this.timerRef.get().countDownInterval;
                            }
                            // A cancel made inside onTick sets state 1 after its removeMessages
                            // already ran, so this check is what stops the repost.
                            if (this.timerRef.get().state != 1) {
                                sendMessageDelayed(obtainMessage(1), delay);
                            }
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            }
        }
    }

    protected void onTick(long millisUntilFinished) {
    }

    protected void onFinish() {
    }

    public int getState() {
        return this.state;
    }

    public final void cancel() {
        this.timer.removeMessages(1);
        this.state = 1;
    }

    /**
     * Ignored while running; a new value takes effect on the next start.
     */
    public CountdownTimer setMillisInFuture(long millisInFuture) {
        if (this.state == 2) {
            return this;
        }
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountdownTimer setCountDownInterval(long countDownInterval) {
        if (this.state == 2) {
            return this;
        }
        this.countDownInterval = countDownInterval;
        return this;
    }

    /**
     * A non-positive duration calls onFinish at once and leaves state unchanged. Otherwise pending
     * ticks are removed first so a restart does not run two chains, and the first tick is handled
     * asynchronously right away.
     */
    public final synchronized CountdownTimer start() {
        if (this.millisInFuture <= 0) {
            onFinish();
            return this;
        }
        this.stopTimeInMillis = SystemClock.elapsedRealtime() + this.millisInFuture;
        this.timer.removeMessages(1);
        this.timer.sendMessage(this.timer.obtainMessage(1));
        this.state = 2;
        return this;
    }

    /**
     * Returns dividend divided by divisor, rounded half up to scale digits, as a string; "0" if
     * either value fails to parse or the division throws, such as on a zero divisor.
     */
    private static String divideDecimal(Object dividend, Object divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            return new BigDecimal(String.valueOf(dividend)).divide(new BigDecimal(String.valueOf(divisor)), scale, 4).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Exact product as a string, or "0" if either value fails to parse.
     */
    private static String multiplyDecimal(Object s1, Object s2) {
        try {
            return new BigDecimal(String.valueOf(s1)).multiply(new BigDecimal(String.valueOf(s2))).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
