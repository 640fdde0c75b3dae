package app.guide.model;

/** The tip shown with a highlight: its layout, and on which side of the highlighted view (Gravity.TOP or BOTTOM). */
public class HighlightOptions {

    public final int layoutRes;
    public final int gravity;

    public HighlightOptions(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }
}
