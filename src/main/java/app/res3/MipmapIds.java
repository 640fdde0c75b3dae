package app.res3;

import com.fenlelia.vip.R;

/**
 * Mipmap images read by the account screens, each taken from R.
 */
public final class MipmapIds {

    private MipmapIds() {
    }

    public static final int mn9 = R.mipmap.mn9;
}
