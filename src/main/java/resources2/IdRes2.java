/*
 * Holds view ids for the community, video, voting and install-permission screens, each copied from
 * the R.id field of the same name. The class has no constructor of its own, so it could be
 * instantiated, but it offers only static fields.
 */
package resources2;

import com.fenlelia.vip.R;

/** id resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class IdRes2 {
    /**
     * Each field is an id to pass to findViewById inside a layout that declares it.
     */
    public static final int card_video = R.id.card_video;
    public static final int circle_tag = R.id.circle_tag;
    public static final int filter_container = R.id.filter_container;
    public static final int info_function_view = R.id.info_function_view;
    public static final int install_permission_close = R.id.install_permission_close;
    public static final int iv_icon = R.id.iv_icon;
    public static final int nine_grid_view = R.id.nine_grid_view;
    public static final int player_container = R.id.player_container;
    public static final int prepare_view = R.id.prepare_view;
    public static final int qi = R.id.qi;
    public static final int ql = R.id.ql;
    public static final int r6 = R.id.r6;
    public static final int rc = R.id.rc;
    public static final int reply_view = R.id.reply_view;
    public static final int rg = R.id.rg;
    public static final int rj = R.id.rj;
    public static final int rp = R.id.rp;
    public static final int thumb = R.id.thumb;
    /**
     * tv_content and tv_name are id names that several layouts may reuse. The value is the same
     * everywhere, so the view found depends on which layout is searched.
     */
    public static final int tv_content = R.id.tv_content;
    public static final int tv_name = R.id.tv_name;
    public static final int user_info_view = R.id.user_info_view;
    public static final int vote_layout = R.id.vote_layout;
}
