package screen;

import android.view.View;

/** Moves a view's content below a top inset such as the status bar. */
public final class ViewInsetUtils {

    private ViewInsetUtils() {
    }

    public static void adjustTopInset(View view, int inset) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), inset, view.getPaddingRight(), view.getPaddingBottom());
    }
}
