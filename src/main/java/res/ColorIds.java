package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class ColorIds {
    private ColorIds() {}

    public static final int color_956A6A = R.color.color_956A6A;
    public static final int color_ff4343 = R.color.color_ff4343;
    public static final int skin_74829B_66FFFFFF = R.color.skin_74829B_66FFFFFF;
    public static final int skin_9ba7bd_66ffffff = R.color.skin_9ba7bd_66ffffff;
}
