package app.resources2;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class ColorRes {
    private ColorRes() {}

    public static final int skin_505B71_CCFFFFFF = R.color.skin_505B71_CCFFFFFF;
    public static final int skin_E9EDF4_181920 = R.color.skin_E9EDF4_181920;
    public static final int transparent = R.color.transparent;
}
