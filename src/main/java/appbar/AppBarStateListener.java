/*
 * Maps each AppBarLayout offset callback to EXPANDED, COLLAPSED or IDLE, and calls the subclass's
 * onStateChanged only when that state differs from the last one seen.
 */
package appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout状态监听
 *
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset between the two ends triggers no callback.
     */
    private State state = State.IDLE;

    public enum State {
        EXPANDED, COLLAPSED, IDLE,
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        State newState;
        // Offset 0 is tested first; with a scroll range of 300, offsets 0, -150 and -300 give
        // EXPANDED, IDLE and COLLAPSED.
        if (i == 0) {
            newState = State.EXPANDED;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            newState = State.COLLAPSED;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        } else {
            newState = State.IDLE;
            if (state != newState) {
                onStateChanged(appBarLayout, newState);
            }
        }
        state = newState;
    }

    /**
     * @param state 状态值
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
