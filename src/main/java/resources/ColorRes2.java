package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class ColorRes2 {
    private ColorRes2() {}

    public static final int color_301313 = R.color.color_301313;
    public static final int color_BFA6A6 = R.color.color_BFA6A6;
    public static final int color_EAE1E1 = R.color.color_EAE1E1;
    public static final int color_skin_match_line_top = R.color.color_skin_match_line_top;
}
