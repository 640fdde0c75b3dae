/*
 * Holds dimension resource ids for the player controller views, each copied from R; to get pixels,
 * resolve them through Resources.
 */
package res;

import com.fenlelia.vip.R;

/** Dimensions the player controller views read, from R. */
public final class DimenRes {
    /**
     * Only static fields, so no instance is ever made.
     */
    private DimenRes() {
    }

    public static final int dp_26 = R.dimen.dp_26;
    public static final int dp_52 = R.dimen.dp_52;
    public static final int dp_145 = R.dimen.dp_145;
    public static final int dp_173 = R.dimen.dp_173;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_150 = R.dimen.dp_150;
    public static final int dp_300 = R.dimen.dp_300;
    public static final int dp_25 = R.dimen.dp_25;
}
