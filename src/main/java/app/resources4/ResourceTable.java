package app.resources4;

import android.app.Activity;

/**
 * Receiver of the app's screen events: a screen registers itself (BaseActivity), and implementors
 * hear when the foreground activity changes. Both are optional, so implementors override only what
 * they need.
 */
public interface ResourceTable {

    default void register(Object subscriber) {
    }

    default void onActivityChanged(Activity activity) {
    }
}
