/*
 * Each constant holds a resource id, not a size. The pixel value comes from Resources.getDimension
 * or getDimensionPixelSize at run time, so the digits in a name fix nothing. The constants are
 * ordered as strings, which puts dp_143 before dp_16 and dp_2 after it.
 */
package app.res;

import com.fenlelia.vip.R;

/**
 * Dimension ids read by the live, anchor and search screens, each taken from R.
 */
public final class DimenRes {

    /**
     * The class holds only static ids, so no instance is made.
     */
    private DimenRes() {
    }

    public static final int dp_0 = R.dimen.dp_0;
    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_13 = R.dimen.dp_13;
    public static final int dp_143 = R.dimen.dp_143;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_217 = R.dimen.dp_217;
    public static final int dp_22 = R.dimen.dp_22;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_28 = R.dimen.dp_28;
    public static final int dp_294 = R.dimen.dp_294;
    public static final int dp_30 = R.dimen.dp_30;
    public static final int dp_32 = R.dimen.dp_32;
    public static final int dp_33 = R.dimen.dp_33;
    public static final int dp_334 = R.dimen.dp_334;
    public static final int dp_36 = R.dimen.dp_36;
    public static final int dp_375 = R.dimen.dp_375;
    public static final int dp_4 = R.dimen.dp_4;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_410 = R.dimen.dp_410;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_46 = R.dimen.dp_46;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_51 = R.dimen.dp_51;
    public static final int dp_52 = R.dimen.dp_52;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_68 = R.dimen.dp_68;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int dp_80 = R.dimen.dp_80;
    public static final int dp_90 = R.dimen.dp_90;
    public static final int dp_92 = R.dimen.dp_92;
    public static final int dp_96 = R.dimen.dp_96;
    /**
     * Removing a dimen resource removes its R field and stops this class from compiling, so delete
     * the constant along with it.
     */
    public static final int dp_m_5 = R.dimen.dp_m_5;
    /**
     * sp_17 is also a dimen resource and resolves the same way as the dp constants.
     */
    public static final int sp_17 = R.dimen.sp_17;
}
