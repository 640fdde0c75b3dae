package app.resources;

import com.fenlelia.vip.R;

/** drawable resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class Drawables {
    public static final int icon_praise_info_normal = R.drawable.icon_praise_info_normal;
    public static final int icon_priase_info_v1 = R.drawable.icon_priase_info_v1;
    public static final int icon_xuanfu_04 = R.drawable.icon_xuanfu_04;
    public static final int icon_xuanfu_05 = R.drawable.icon_xuanfu_05;
    public static final int icon_xuanfu_06 = R.drawable.icon_xuanfu_06;
    public static final int wushuju_02 = R.drawable.wushuju_02;
}
