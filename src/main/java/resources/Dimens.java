package resources;

import com.fenlelia.vip.R;

/** dimen resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class Dimens {
    public static final int dp_20 = R.dimen.dp_20;
}
