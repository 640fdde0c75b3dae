package app.guide.model;

/** The tip shown with a highlight: its layout, and on which side of the highlighted view (Gravity.TOP or BOTTOM). */
public class HighlightOptions {

    public final int layoutRes;
    public final int gravity;
    /** The tip's distance from the highlighted view, in px. */
    public final int offset;

    public HighlightOptions(int layoutRes, int gravity) {
        this(layoutRes, gravity, 0);
    }

    public HighlightOptions(int layoutRes, int gravity, int offset) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.offset = offset;
    }
}
