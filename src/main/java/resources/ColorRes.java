/*
 * Holds color resource ids that the match screens read, each copied from R.color under the same
 * name.
 */
package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class ColorRes {
    /**
     * Never instantiated.
     */
    private ColorRes() {}

    /**
     * These are resource ids, not ARGB values. Resolve them with ContextCompat.getColor or
     * Resources.getColor before painting.
     */
    public static final int transparent = R.color.transparent;
    public static final int color_333333 = R.color.color_333333;
    public static final int color_FC8E3E = R.color.color_FC8E3E;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int color_301313 = R.color.color_301313;
    public static final int color_BFA6A6 = R.color.color_BFA6A6;
    public static final int color_EAE1E1 = R.color.color_EAE1E1;
    public static final int color_skin_match_line_top = R.color.color_skin_match_line_top;
}
