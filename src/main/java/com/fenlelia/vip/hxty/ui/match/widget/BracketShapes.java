package com.fenlelia.vip.hxty.ui.match.widget;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

/** Shapes of the knockout bracket charts: rounded boxes, each split into an upper and a lower half. */
final class BracketShapes {
    private BracketShapes() {
    }

    private static Path rounded(float left, float top, float right, float bottom, float rx, float ry, boolean roundTop, boolean roundBottom, boolean clockwise) {
        float[] radii = {
                roundTop ? rx : 0, roundTop ? ry : 0, roundTop ? rx : 0, roundTop ? ry : 0,
                roundBottom ? rx : 0, roundBottom ? ry : 0, roundBottom ? rx : 0, roundBottom ? ry : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(left, top, right, bottom), radii, clockwise ? Path.Direction.CW : Path.Direction.CCW);
        return path;
    }

    /** The box with its top corners rounded. */
    static Path topRoundedPath(float left, float top, float right, float bottom, float rx, float ry, boolean clockwise) {
        return rounded(left, top, right, bottom, rx, ry, true, false, clockwise);
    }

    /** The box with its bottom corners rounded. */
    static Path bottomRoundedPath(float left, float top, float right, float bottom, float rx, float ry, boolean clockwise) {
        return rounded(left, top, right, bottom, rx, ry, false, true, clockwise);
    }

    /** The upper half of the box, its top corners rounded. */
    static Path upperHalfPath(float left, float top, float right, float bottom, float rx, float ry, boolean clockwise) {
        return rounded(left, top, right, (top + bottom) / 2, rx, ry, true, false, clockwise);
    }

    /** The lower half of the box, its bottom corners rounded. */
    static Path lowerHalfPath(float left, float top, float right, float bottom, float rx, float ry, boolean clockwise) {
        return rounded(left, (top + bottom) / 2, right, bottom, rx, ry, false, true, clockwise);
    }

    static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
