package refreshres;

import com.fenlelia.vip.R;

/** layout resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class RefreshLayouts {
    public static final int view_head_refresh = R.layout.view_head_refresh;
}
