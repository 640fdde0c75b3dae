package com.fenlelia.vip.baselib.utils;

import android.view.View;
import android.widget.ProgressBar;

/**
 * View helpers for showing and hiding views, the page progress bar and themed colours; the
 * visibility and colour work is DensityUtils'.
 */
public final class DisplayHelper {
    public static final DisplayHelper INSTANCE = new DisplayHelper();

    private DisplayHelper() {
    }

    public static int getColor(int colorRes) {
        return DensityUtils.INSTANCE.getColor(colorRes);
    }

    public static void setVisible(View view, boolean visible) {
        DensityUtils.INSTANCE.setVisible(view, visible);
    }

    public static boolean isVisible(View view) {
        return DensityUtils.INSTANCE.isViewVisible(view);
    }

    /** Moves the view below the status bar by padding its top by the bar's height. */
    public static void applyTo(View view) {
        if (view == null) {
            return;
        }
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int barHeight = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + barHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Stops the view's running animation and puts it back where its layout placed it. */
    public static void resetView(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setAlpha(1f);
    }

    public static void hideProgress(ProgressBar progressBar) {
        setVisible(progressBar, false);
    }

    /** The progress bar shows only while the page reports its loading progress. */
    public static void setProgressEnabled(ProgressBar progressBar, Boolean enabled) {
        setVisible(progressBar, Boolean.TRUE.equals(enabled));
    }
}
