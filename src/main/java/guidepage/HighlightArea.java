package guidepage;

import android.graphics.RectF;

/** A part of the screen a guide page leaves uncovered. */
public class HighlightArea {

    public enum Shape {
        ROUND_RECTANGLE
    }

    final RectF rect;
    final Shape shape;
    final int round;

    HighlightArea(RectF rect, Shape shape, int round) {
        this.rect = rect;
        this.shape = shape;
        this.round = round;
    }
}
