package app.res;

import com.fenlelia.vip.R;

/**
 * Style ids read by the live, anchor and search screens, each taken from R.
 */
public final class StyleIds {

    private StyleIds() {
    }

    public static final int LiveGiftDialog = R.style.LiveGiftDialog;
    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog_bottom = R.style.dialog_bottom;
}
