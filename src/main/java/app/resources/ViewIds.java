/*
 * Lists view id constants, each one the R.id field of the same name.
 */
package app.resources;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (id), taken from R. */
public final class ViewIds {
    /**
     * Private, so the class is used only through its static fields.
     */
    private ViewIds() {}

    public static final int filter_header = R.id.filter_header;
    public static final int iv_collect = R.id.iv_collect;
    public static final int iv_switch = R.id.iv_switch;
    public static final int iv_tip = R.id.iv_tip;
    /**
     * These four names repeat fields of app.resources.Ids from the same R.id entries, so the two
     * classes yield equal ids for them.
     */
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int tab_bar = R.id.tab_bar;
    public static final int title_bar = R.id.title_bar;
    public static final int view_pager = R.id.view_pager;
}
