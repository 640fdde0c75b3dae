package res;

import com.fenlelia.vip.R;

/**
 * Colours read by the account screens, each taken from R.
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static final int black_00 = R.color.black_00;
    public static final int color_66ffffff = R.color.color_66ffffff;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int skin_505B71_CCFFFFFF = R.color.skin_505B71_CCFFFFFF;
    public static final int transparent = R.color.transparent;
}
