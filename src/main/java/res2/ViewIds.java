/*
 * Holds the view ids that the e-sports screens pass to findViewById, each copied from the R.id
 * field of the same name.
 */
package res2;

import com.fenlelia.vip.R;

/**
 * View ids read by the e-sports screens, each taken from R.
 */
public final class ViewIds {

    /**
     * Never instantiated; the fields are read statically.
     */
    private ViewIds() {
    }

    /**
     * The common_ ids and the unprefixed content_layout, placeholder_view, recycler_view and
     * refresh_layout are separate resources. A screen must use the set that its inflated layout
     * declares, otherwise findViewById returns null.
     */
    public static final int common_content_layout = R.id.common_content_layout;
    public static final int common_placeholder_view = R.id.common_placeholder_view;
    public static final int common_recycler_view = R.id.common_recycler_view;
    public static final int common_refresh_layout = R.id.common_refresh_layout;
    public static final int content_layout = R.id.content_layout;
    public static final int eg = R.id.eg;
    public static final int eo = R.id.eo;
    public static final int g5 = R.id.g5;
    public static final int m3a = R.id.m3a;
    public static final int m3b = R.id.m3b;
    public static final int m3o = R.id.m3o;
    public static final int m3t = R.id.m3t;
    public static final int m3u = R.id.m3u;
    public static final int m3v = R.id.m3v;
    public static final int m3w = R.id.m3w;
    public static final int m3z = R.id.m3z;
    public static final int m9e = R.id.m9e;
    public static final int mgk = R.id.mgk;
    public static final int mq0 = R.id.mq0;
    public static final int mxw = R.id.mxw;
    public static final int n = R.id.n;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    /**
     * This is the same R.id.title_bar as res3.ViewIds.title_bar, so both fields hold an identical
     * value.
     */
    public static final int title_bar = R.id.title_bar;
}
