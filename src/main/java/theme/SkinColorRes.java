package theme;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class SkinColorRes {
    private SkinColorRes() {}

    public static final int color_301313 = R.color.color_301313;
    public static final int color_505B71 = R.color.color_505B71;
    public static final int color_66ffffff = R.color.color_66ffffff;
    public static final int color_9BA7BD = R.color.color_9BA7BD;
    public static final int color_BFA6A6 = R.color.color_BFA6A6;
    public static final int color_ccffffff = R.color.color_ccffffff;
}
