package anchorresources;

import com.fenlelia.vip.R;

/** layout resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class LayoutRes2 {
    public static final int m1k = R.layout.m1k;
    public static final int myq = R.layout.myq;
}
