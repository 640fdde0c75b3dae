/*
 * Holds dimension resource ids for the account screens, each copied from R. A field is only an id;
 * Resources.getDimensionPixelSize turns it into pixels for the device's density. It shares its
 * simple name with progress.DimenIds, so a file that uses both needs one fully qualified name.
 */
package res;

import com.fenlelia.vip.R;

/**
 * Dimensions read by the account screens, each taken from R.
 */
public final class DimenIds {

    /**
     * Only static fields, so no instance is ever made.
     */
    private DimenIds() {
    }

    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_194 = R.dimen.dp_194;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_214 = R.dimen.dp_214;
    public static final int dp_22 = R.dimen.dp_22;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_28 = R.dimen.dp_28;
    public static final int dp_3 = R.dimen.dp_3;
    public static final int dp_30 = R.dimen.dp_30;
    public static final int dp_33 = R.dimen.dp_33;
    public static final int dp_38 = R.dimen.dp_38;
    public static final int dp_4 = R.dimen.dp_4;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_50 = R.dimen.dp_50;
    public static final int dp_51 = R.dimen.dp_51;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_7 = R.dimen.dp_7;
    public static final int dp_76 = R.dimen.dp_76;
    public static final int dp_8 = R.dimen.dp_8;
    /**
     * The sp_ fields are read the same way as the dp_ fields, as dimension ids.
     */
    public static final int sp_12 = R.dimen.sp_12;
    public static final int sp_17 = R.dimen.sp_17;
}
