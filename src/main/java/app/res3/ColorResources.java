/*
 * Gathers the colour resource ids of the account screens into static fields that are set once,
 * when the class initialises, and never change after that.
 */
package app.res3;

import com.fenlelia.vip.R;

/**
 * Colours read by the account screens, each taken from R.
 */
public final class ColorResources {

    /**
     * Private, so the class is never instantiated and serves only as a namespace.
     */
    private ColorResources() {
    }

    /**
     * Each field is a resource id, not an ARGB value. It has to be resolved first, for example
     * with ContextCompat.getColor, before it goes to a method that expects a colour such as
     * TextView.setTextColor(int), which would otherwise treat the id number itself as the colour.
     */
    public static final int black = R.color.black;
    /**
     * colo_67B6FF and color_67B6FF below read two separate R.color fields, so editing one resource
     * leaves the other unchanged.
     */
    public static final int colo_67B6FF = R.color.colo_67B6FF;
    public static final int color_1e1e1e = R.color.color_1e1e1e;
    public static final int color_301313 = R.color.color_301313;
    public static final int color_43d06b = R.color.color_43d06b;
    public static final int color_49b7fe = R.color.color_49b7fe;
    public static final int color_67B6FF = R.color.color_67B6FF;
    public static final int color_956A6A = R.color.color_956A6A;
    public static final int color_9BA7BD = R.color.color_9BA7BD;
    public static final int color_BFA6A6 = R.color.color_BFA6A6;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
    public static final int color_cb9a66 = R.color.color_cb9a66;
    public static final int color_ccffffff = R.color.color_ccffffff;
    public static final int color_dividing = R.color.color_dividing;
    public static final int color_e82d2d = R.color.color_e82d2d;
    public static final int color_ff3683FF = R.color.color_ff3683FF;
    public static final int color_ff5d5d = R.color.color_ff5d5d;
    public static final int color_follow_2 = R.color.color_follow_2;
    public static final int color_theme_color = R.color.color_theme_color;
    public static final int color_theme_text_color = R.color.color_theme_text_color;
    public static final int grey_99 = R.color.grey_99;
    /**
     * The mem_lev fields come in groups of three names, jingyanzhi, sroce and title, one group for
     * each of blue, dark_blue, gray and pink, so each of the four colour words carries all three
     * names.
     */
    public static final int mem_lev_blue_jingyanzhi = R.color.mem_lev_blue_jingyanzhi;
    public static final int mem_lev_blue_sroce = R.color.mem_lev_blue_sroce;
    public static final int mem_lev_blue_title = R.color.mem_lev_blue_title;
    public static final int mem_lev_dark_blue_jingyanzhi = R.color.mem_lev_dark_blue_jingyanzhi;
    public static final int mem_lev_dark_blue_sroce = R.color.mem_lev_dark_blue_sroce;
    public static final int mem_lev_dark_blue_title = R.color.mem_lev_dark_blue_title;
    public static final int mem_lev_gray_jingyanzhi = R.color.mem_lev_gray_jingyanzhi;
    public static final int mem_lev_gray_sroce = R.color.mem_lev_gray_sroce;
    public static final int mem_lev_gray_title = R.color.mem_lev_gray_title;
    public static final int mem_lev_pink_jingyanzhi = R.color.mem_lev_pink_jingyanzhi;
    public static final int mem_lev_pink_sroce = R.color.mem_lev_pink_sroce;
    public static final int mem_lev_pink_title = R.color.mem_lev_pink_title;
    /**
     * skin_2C2A29_E5FFFFFF and skin_2c2a29_e6ffffff are distinct R fields, and so are
     * skin_505B71_ccffffff here and skin_505B71_CCFFFFFF in app.resources2.ColorRes. R field names
     * are case-sensitive, so each one maps to its own entry.
     */
    public static final int skin_2C2A29_E5FFFFFF = R.color.skin_2C2A29_E5FFFFFF;
    public static final int skin_2c2a29_e6ffffff = R.color.skin_2c2a29_e6ffffff;
    public static final int skin_505B71_ccffffff = R.color.skin_505B71_ccffffff;
    public static final int skin_9ba7bd_66ffffff = R.color.skin_9ba7bd_66ffffff;
    public static final int skin_B6BFCE_66FFFFFF = R.color.skin_B6BFCE_66FFFFFF;
    public static final int skin_a8a6a3_66ffffff = R.color.skin_a8a6a3_66ffffff;
    public static final int skin_f5fbfbfb_0AFFFFFF = R.color.skin_f5fbfbfb_0AFFFFFF;
    public static final int skin_ffffff_181920 = R.color.skin_ffffff_181920;
    public static final int skin_new_text_2c2a29_e6ffffff = R.color.skin_new_text_2c2a29_e6ffffff;
    /**
     * transparent is also exposed by app.resources2.ColorRes, and both fields read
     * R.color.transparent, so they hold equal values.
     */
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
