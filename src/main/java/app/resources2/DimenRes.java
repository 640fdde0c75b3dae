/*
 * Lists dimension resource ids, from dp_0_5 up to dp_294 plus three sp_ entries and a wheel picker
 * offset, as static final fields read once from R.
 */
package app.resources2;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class DimenRes {
    /**
     * Private, so no instance exists, unlike app.resources.DimenRes, which declares no
     * constructor.
     */
    private DimenRes() {}

    /**
     * dp_0_5 is an id like the others. Its size is known only after it is resolved:
     * getDimensionPixelSize rounds it to whole pixels, while getDimension keeps any fraction.
     */
    public static final int dp_0_5 = R.dimen.dp_0_5;
    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_18 = R.dimen.dp_18;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_240 = R.dimen.dp_240;
    public static final int dp_246 = R.dimen.dp_246;
    public static final int dp_25 = R.dimen.dp_25;
    public static final int dp_26 = R.dimen.dp_26;
    public static final int dp_294 = R.dimen.dp_294;
    public static final int dp_3 = R.dimen.dp_3;
    public static final int dp_30 = R.dimen.dp_30;
    public static final int dp_32 = R.dimen.dp_32;
    public static final int dp_38 = R.dimen.dp_38;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_56 = R.dimen.dp_56;
    public static final int dp_64 = R.dimen.dp_64;
    public static final int dp_68 = R.dimen.dp_68;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int dp_90 = R.dimen.dp_90;
    public static final int sp_10 = R.dimen.sp_10;
    public static final int sp_16 = R.dimen.sp_16;
    public static final int sp_17 = R.dimen.sp_17;
    /**
     * wheel_picker_total_offset_x does not follow the dp_ or sp_ naming, but it resolves through
     * the same Resources calls.
     */
    public static final int wheel_picker_total_offset_x = R.dimen.wheel_picker_total_offset_x;
}
