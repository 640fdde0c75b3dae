/*
 * Holds colour resource ids for the match screens, each copied from R. They are ids, not colour
 * values, so they must be resolved, for example with ContextCompat.getColor, before being used as
 * a colour.
 */
package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class ColorRes {
    /**
     * Only static fields, so no instance is ever made.
     */
    private ColorRes() {}

    public static final int color_301313 = R.color.color_301313;
    public static final int color_67B6FF = R.color.color_67B6FF;
    public static final int color_956A6A = R.color.color_956A6A;
    public static final int color_959db0 = R.color.color_959db0;
    public static final int color_999999 = R.color.color_999999;
    /**
     * color_FFFFFF here and color_ffffff below read two separate R fields, so they can be
     * different ids.
     */
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_divider = R.color.color_divider;
    public static final int color_ffffff = R.color.color_ffffff;
    public static final int color_skin_match_line_top = R.color.color_skin_match_line_top;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int grey_99 = R.color.grey_99;
    public static final int skin_4a4a4a_e6ffffff = R.color.skin_4a4a4a_e6ffffff;
    public static final int skin_505B71_CCFFFFFF = R.color.skin_505B71_CCFFFFFF;
    public static final int skin_f6f7f9_14ffffff = R.color.skin_f6f7f9_14ffffff;
    public static final int skin_f8faff_1effffff = R.color.skin_f8faff_1effffff;
    public static final int skin_fcfbfa_14ffffff = R.color.skin_fcfbfa_14ffffff;
    public static final int skin_ffffff_05ffffff = R.color.skin_ffffff_05ffffff;
    public static final int skin_ffffff_0affffff = R.color.skin_ffffff_0affffff;
    public static final int transparent = R.color.transparent;
}
