/*
 * Holds layout resource ids for the e-sports screens, copied from R, for use with setContentView
 * or LayoutInflater.inflate.
 */
package res2;

import com.fenlelia.vip.R;

/**
 * Layouts read by the e-sports screens, each taken from R.
 */
public final class LayoutIds {

    /**
     * Private constructor, so the class holds constants only.
     */
    private LayoutIds() {
    }

    public static final int activity_base_recycler_view = R.layout.activity_base_recycler_view;
    public static final int fragment_base_recycler_view = R.layout.fragment_base_recycler_view;
    public static final int fragment_base_refresh_common = R.layout.fragment_base_refresh_common;
    public static final int ma0 = R.layout.ma0;
    public static final int ma4 = R.layout.ma4;
    public static final int mak = R.layout.mak;
    public static final int mwy = R.layout.mwy;
}
