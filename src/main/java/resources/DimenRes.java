package resources;

import com.fenlelia.vip.R;

/** dimen resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class DimenRes {
    public static final int dp_0 = R.dimen.dp_0;
    public static final int dp_32 = R.dimen.dp_32;
}
