package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (color), taken from R. */
public final class Colors {
    private Colors() {}

    public static final int color_b6bccb = R.color.color_b6bccb;
    public static final int skin_505B71_CCFFFFFF = R.color.skin_505B71_CCFFFFFF;
    public static final int skin_f5fbfbfb_0AFFFFFF = R.color.skin_f5fbfbfb_0AFFFFFF;
    public static final int transparent = R.color.transparent;
}
