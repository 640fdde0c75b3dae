/*
 * Holds a guide step's highlights as two parallel lists. addHighlight appends to both, so index i
 * in views pairs with index i in options, and it returns this so calls can be chained.
 */
package app.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The views one guide step highlights, each with its tip. */
public class GuideComponents {

    public final List<View> views = new ArrayList<>();
    public final List<HighlightOptions> options = new ArrayList<>();

    public static GuideComponents create() {
        return new GuideComponents();
    }

    public GuideComponents addHighlight(View view, HighlightOptions tip) {
        views.add(view);
        options.add(tip);
        return this;
    }
}
