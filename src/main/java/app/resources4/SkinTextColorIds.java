/*
 * Despite the class name, the first two fields are style ids and the rest are color ids, all
 * copied from R when the class loads.
 */
package app.resources4;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color, style), taken from R. */
public final class SkinTextColorIds {
    private SkinTextColorIds() {}

    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog_bottom = R.style.dialog_bottom;
    /**
     * These are R.color ids, while the same names in StyleRes are R.style ids. The two fields hold
     * different numbers and are not interchangeable.
     */
    public static final int skin_text_333333_e6ffffff = R.color.skin_text_333333_e6ffffff;
    public static final int skin_text_505B71_ccffffff = R.color.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.color.skin_text_9BA7BD_66ffffff;
    public static final int skin_text_color_74829B_66FFFFFF = R.color.skin_text_color_74829B_66FFFFFF;
    public static final int skin_text_color_9ba7bd_66ffffff = R.color.skin_text_color_9ba7bd_66ffffff;
    public static final int skin_text_color_afafaf_66ffffff = R.color.skin_text_color_afafaf_66ffffff;
}
