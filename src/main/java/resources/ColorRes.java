package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class ColorRes {
    private ColorRes() {}

    public static final int transparent = R.color.transparent;
}
