/*
 * Holds more string resource ids for the match screens. Each field copies the R id of the same
 * name, and is read statically.
 */
package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (string), taken from R. */
public final class Strings {
    /**
     * Never instantiated; only the static fields are used.
     */
    private Strings() {}

    public static final int ak = R.string.ak;
    public static final int empty_data = R.string.empty_data;
    public static final int follow_success_reminder = R.string.follow_success_reminder;
    public static final int y1 = R.string.y1;
    public static final int y3 = R.string.y3;
    public static final int y5 = R.string.y5;
    public static final int y6 = R.string.y6;
    public static final int y9 = R.string.y9;
    public static final int yf = R.string.yf;
    public static final int ym = R.string.ym;
    public static final int yq = R.string.yq;
    public static final int yy = R.string.yy;
}
