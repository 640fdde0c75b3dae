package app.res2;

import com.fenlelia.vip.R;

/**
 * Dimensions read by the e-sports screens, each taken from R.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_2 = R.dimen.dp_2;
}
