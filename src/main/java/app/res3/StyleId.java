package app.res3;

import com.fenlelia.vip.R;

/**
 * Styles read by the account screens, each taken from R.
 */
public final class StyleId {

    private StyleId() {
    }

    public static final int common_dialog = R.style.common_dialog;
}
