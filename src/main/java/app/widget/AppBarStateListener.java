/*
 * Sorts each app bar offset into expanded, collapsed or in between, and reports only changes
 * between these states. onScroll sees every raw offset first. The stored state starts as IDLE, so
 * a first in-between offset reports nothing.
 */
package app.widget;

import com.google.android.material.appbar.AppBarLayout;

/** Watch when the AppbarLayout is expanded, collapsed or in an intermediate state.
 *  The state value will be passed to onStateChanged(). */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

	public enum State {
		EXPANDED,
		COLLAPSED,
		IDLE
	}

	private State state = State.IDLE;

	public void onScroll(AppBarLayout appBarLayout, int offset) {
	}

	@Override
	public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
		onScroll(appBarLayout, offset);
		// Offset 0 is checked first, so a bar with a scroll range of 0 reports EXPANDED, not
		// COLLAPSED.
		if (offset == 0) {
			if (state != State.EXPANDED) {
				onStateChanged(appBarLayout, State.EXPANDED);
			}
			state = State.EXPANDED;
		} else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
			if (state != State.COLLAPSED) {
				onStateChanged(appBarLayout, State.COLLAPSED);
			}
			state = State.COLLAPSED;
		} else {
			if (state != State.IDLE) {
				onStateChanged(appBarLayout, State.IDLE);
			}
			state = State.IDLE;
		}
	}

	public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
