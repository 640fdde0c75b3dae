package app.resources2;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class DimenResources {
    private DimenResources() {}

    public static final int dp_4 = R.dimen.dp_4;
}
