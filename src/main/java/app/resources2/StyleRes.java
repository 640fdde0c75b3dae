/*
 * Holds the ids of style resources, each copied from R.style under the same name when the class is
 * initialized. A caller passes one wherever a style resource id is expected, such as the theme
 * argument of a dialog.
 */
package app.resources2;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class StyleRes {
    /**
     * Private, so the class is never instantiated and only its static fields are read.
     */
    private StyleRes() {}

    public static final int AnimationArrowDown = R.style.AnimationArrowDown;
    public static final int AnimationArrowLeft = R.style.AnimationArrowLeft;
    public static final int AnimationArrowNone = R.style.AnimationArrowNone;
    public static final int AnimationArrowRight = R.style.AnimationArrowRight;
    public static final int AnimationArrowUp = R.style.AnimationArrowUp;
    public static final int FadeInPopWin = R.style.FadeInPopWin;
    public static final int LiveGiftDialog = R.style.LiveGiftDialog;
    public static final int ToolbarMainTextAppearance = R.style.ToolbarMainTextAppearance;
    public static final int ToolbarTextAppearance = R.style.ToolbarTextAppearance;
    public static final int VideoDialog = R.style.VideoDialog;
    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog = R.style.dialog;
    public static final int dialogBlack = R.style.dialogBlack;
    public static final int dialogWithBg = R.style.dialogWithBg;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int dialog_from_bottom_anim = R.style.dialog_from_bottom_anim;
    public static final int popp_anim = R.style.popp_anim;
    /**
     * The two skin_text_ entries here are style ids, equal to the same-named fields of SkinStyles.
     * SkinTextColorIds uses those names for color ids, which are different numbers.
     */
    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;
    public static final int style_dialog_member_level = R.style.style_dialog_member_level;
}
