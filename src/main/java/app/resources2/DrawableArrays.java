package app.resources2;

import com.fenlelia.vip.R;

/**
 * Arrays of drawables: the frames of the refresh header animation.
 */
public final class DrawableArrays {
    private DrawableArrays() {
    }

    public static final int common_refresh = R.array.common_refresh;
}
