package resources;

import com.fenlelia.vip.R;

/** string resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class StringIds {
    public static final int mb = R.string.mb;
    public static final int ye = R.string.ye;
    public static final int ys = R.string.ys;
}
