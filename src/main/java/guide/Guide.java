/*
 * Builds a guide through chained setters; show() then checks a per-label count kept in the private
 * "guide" preferences and, if the limit is not yet reached, adds the first page's overlay over the
 * window's decor view. Each tap on an overlay removes it and adds the next page's overlay, and
 * after the last one the listener hears onRemoved. One Controller is made per guide and handed to
 * the listener and to every page.
 */
package guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;

import java.util.ArrayList;
import java.util.List;

import guidelistener.GuideChangeListener;
import guidepage.HighlightPage;

/**
 * A first-use guide laid over the activity: its pages are shown one after another, each removed
 * by a tap. A label is shown at most showCounts times (at least once), counted in preferences.
 */
public class Guide {

    private final Activity activity;
    private String label = "";
    private int showCounts = 1;
    private final List<HighlightPage> pages = new ArrayList<>();
    private GuideChangeListener listener;
    private final Controller controller = new Controller();

    private Guide(Activity activity) {
        this.activity = activity;
    }

    public static Guide with(Fragment fragment) {
        return new Guide(fragment.getActivity());
    }

    public Guide setLabel(String label) {
        this.label = label;
        return this;
    }

    public Guide setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Guide addGuidePage(HighlightPage page) {
        pages.add(page);
        return this;
    }

    public Guide setOnGuideChangedListener(GuideChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || pages.isEmpty()) return;
        SharedPreferences preferences = activity.getSharedPreferences("guide", Activity.MODE_PRIVATE);
        int shown = preferences.getInt(label, 0);
        // The limit is at least one: showCounts 0 still shows the guide once, and showCounts 3
        // shows it while the stored count is 0, 1 or 2.
        if (shown >= Math.max(1, showCounts)) return;
        // The count is stored before any overlay is added, so it rises even if showing then fails.
        preferences.edit().putInt(label, shown + 1).apply();
        if (listener != null) listener.onShowed(controller);
        showPage((ViewGroup) activity.getWindow().getDecorView(), 0);
    }

    private void showPage(ViewGroup decor, int index) {
        // Reached once every page has been tapped away, and this ends the guide.
        if (index >= pages.size()) {
            if (listener != null) listener.onRemoved(controller);
            return;
        }
        View overlay = pages.get(index).createView(activity, controller);
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            showPage(decor, index + 1);
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
