package app.format;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose users override only the end (and cancel) callbacks.
 */
public abstract class AnimatorEndAdapter extends AnimatorListenerAdapter {
}
