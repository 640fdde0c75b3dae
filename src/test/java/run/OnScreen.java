package run;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What a user sees: a view is on screen when it is shown, has a size, and some of it lies inside its window. */
public final class OnScreen {
    private OnScreen() {
    }

    public static void assertOnScreen(View view) {
        // a change made in the last idle of a wait is laid out by one more pass of the main looper
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        Rect seen = new Rect();
        boolean visible = view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen);
        assertTrue(describe(view) + " is not on screen (" + view.getWidth() + "x" + view.getHeight() + ", seen " + seen + ")",
                visible && seen.intersect(0, 0, root.getWidth(), root.getHeight()));
    }

    /** The first text view under root that shows the text (or holds it), asserted on screen. */
    public static TextView assertTextOnScreen(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        assertOnScreen(found);
        return found;
    }

    /** Whether a text view under root shows the text: what a wait for a screen's answer waits for. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        try {
            if (view.getId() != View.NO_ID) name += " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }
}
