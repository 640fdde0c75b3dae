package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class DimenRes2 {
    private DimenRes2() {}

    public static final int dp_32 = R.dimen.dp_32;
}
