/*
 * A text view that, while it is attached and flicker is enabled, alternates its text between empty
 * and a single prime mark, changing on each whole second of uptime. startFlicker runs on attach
 * and whenever flicker is enabled while attached. It replaces the handler and runs tick at once.
 * tick then reposts itself with postAtTime, and stops reposting once the view is detached or
 * flicker is disabled.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FlickerClock extends AppCompatTextView {

    private boolean detached = false;
    private Handler handler;
    private boolean visibleState = false;
    private boolean firstTick = true;
    private Runnable ticker;
    private boolean flickerEnabled = false;

    public FlickerClock(Context context) {
        super(context);
    }

    public FlickerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void tick() {
        if (detached || !flickerEnabled) {
            return;
        }

        if (firstTick) {
            // align the state with the parity of the next whole second
            long uptime = SystemClock.uptimeMillis();
            // Example: uptime 4300 gives next second 5000. Since 5 is odd, visibleState becomes
            // false and the prime mark is shown.
            visibleState = (uptime + (1000 - uptime % 1000)) / 1000 % 2 == 0;
            firstTick = false;
        }

        setText(visibleState ? "" : "′");
        invalidate();

        long now = SystemClock.uptimeMillis();
        // now 4300 gives 5000, while now exactly 5000 gives 6000, so a tick is never scheduled for
        // the current millisecond.
        long next = now + (1000 - now % 1000);
        handler.postAtTime(ticker, next);

        // the state for the next tick follows the parity of the second it runs at
        visibleState = next / 1000 % 2 == 0;
    }

    protected void startFlicker() {
        if (handler != null) {
            // Removing the pending ticker first keeps two tick chains from running side by side
            // after a restart.
            handler.removeCallbacks(ticker);
        }
        handler = new Handler();
        ticker = () -> FlickerClock.this.tick();
        ticker.run();
    }

    public void setFlickerEnabled(boolean flickerEnabled) {
        this.flickerEnabled = flickerEnabled;
        if (isAttachedToWindow() && this.flickerEnabled) {
            startFlicker();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        startFlicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached =  true;
    }
}
