package resources;

import com.fenlelia.vip.R;

/** attr resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class AttrRes {
    public static final int cpIndexBarNormalTextColor = R.attr.cpIndexBarNormalTextColor;
    public static final int cpIndexBarSelectedTextColor = R.attr.cpIndexBarSelectedTextColor;
    public static final int cpIndexBarTextSize = R.attr.cpIndexBarTextSize;
}
