package app.res2;

import com.fenlelia.vip.R;

/**
 * Styles read by the e-sports screens, each taken from R.
 */
public final class ResStyle {

    private ResStyle() {
    }

    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int style_skin_8c98b4_66ffffff = R.style.style_skin_8c98b4_66ffffff;
}
