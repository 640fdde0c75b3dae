package anchorresources;

import com.fenlelia.vip.R;

/** id resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class IdRes2 {
    public static final int f = R.id.f;
    public static final int ltd = R.id.ltd;
    public static final int lwj = R.id.lwj;
    public static final int m1q = R.id.m1q;
    public static final int mw5 = R.id.mw5;
    public static final int n = R.id.n;
    public static final int uk = R.id.uk;
    public static final int y1 = R.id.y1;
    public static final int zi = R.id.zi;
}
