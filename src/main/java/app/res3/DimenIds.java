package app.res3;

import com.fenlelia.vip.R;

/**
 * Dimensions read by the account screens, each taken from R.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_17 = R.dimen.dp_17;
    public static final int dp_217 = R.dimen.dp_217;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_56 = R.dimen.dp_56;
    public static final int dp_98 = R.dimen.dp_98;
}
