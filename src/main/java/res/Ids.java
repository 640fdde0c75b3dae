/*
 * Holds view ids for the match screens, copied from R. Each field takes the R id of the same name,
 * except the two whose comments name their R ids. A lookup such as findViewById finds a view only
 * when the inflated layout declares that id.
 */
package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (id), taken from R. */
public final class Ids {
    /**
     * Only static fields, so no instance is ever made.
     */
    private Ids() {}

    /**
     * These are id resources, not views. The same id can appear in several layouts, so a lookup
     * returns the view from whichever layout the searched parent holds.
     */
    public static final int anchor_view = R.id.anchor_view;
    public static final int back_button = R.id.back_button;
    public static final int book_selector = R.id.book_selector;
    /** a score row's follow button, registered by the score adapters as ml3 */
    public static final int btn_follow = R.id.ml3;
    public static final int chat_container = R.id.chat_container;
    public static final int column_handicap = R.id.column_handicap;
    public static final int column_odds = R.id.column_odds;
    public static final int column_over_under = R.id.column_over_under;
    public static final int dismiss_area = R.id.dismiss_area;
    public static final int emoji_layout = R.id.emoji_layout;
    public static final int event_view = R.id.event_view;
    public static final int flicker_clock = R.id.flicker_clock;
    public static final int guest_name = R.id.guest_name;
    public static final int guest_status_view = R.id.guest_status_view;
    public static final int head_title = R.id.head_title;
    public static final int host_name = R.id.host_name;
    public static final int host_status_view = R.id.host_status_view;
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int iv_guest_logo = R.id.iv_guest_logo;
    public static final int iv_guest_red_card = R.id.iv_guest_red_card;
    public static final int iv_host_logo = R.id.iv_host_logo;
    public static final int iv_host_red_card = R.id.iv_host_red_card;
    public static final int iv_hot = R.id.iv_hot;
    public static final int iv_hot_label = R.id.iv_hot_label;
    public static final int iv_tips = R.id.iv_tips;
    /**
     * l9 keeps R's own name unchanged, so searching for l9 finds both this field and its R entry.
     */
    public static final int l9 = R.id.l9;
    /** a score row's tap area, registered by the score adapters as l1d */
    public static final int layout_match_item = R.id.l1d;
    /**
     * lc3 through lfn, like mxa and u3 below, are named as in R, and nothing here gives them
     * another meaning.
     */
    public static final int lc3 = R.id.lc3;
    public static final int ld7 = R.id.ld7;
    public static final int ldf = R.id.ldf;
    public static final int ldq = R.id.ldq;
    public static final int lds = R.id.lds;
    public static final int ldt = R.id.ldt;
    public static final int ldx = R.id.ldx;
    public static final int lf6 = R.id.lf6;
    public static final int lfn = R.id.lfn;
    public static final int ll_header = R.id.ll_header;
    public static final int lottie_hot = R.id.lottie_hot;
    public static final int mxa = R.id.mxa;
    public static final int placeholder_view = R.id.placeholder_view;
    /**
     * recycler_view, refresh_layout and root_layout are generic names. Any layout that declares
     * them gives views with the same ids, so the parent that is searched decides which view is
     * found.
     */
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int root_layout = R.id.root_layout;
    public static final int scroll_button = R.id.scroll_button;
    public static final int title_bar = R.id.title_bar;
    public static final int tv_bottom_info = R.id.tv_bottom_info;
    public static final int tv_corner = R.id.tv_corner;
    public static final int tv_guest_name = R.id.tv_guest_name;
    public static final int tv_guest_rank = R.id.tv_guest_rank;
    public static final int tv_guest_score = R.id.tv_guest_score;
    public static final int tv_half_score = R.id.tv_half_score;
    public static final int tv_host_name = R.id.tv_host_name;
    public static final int tv_host_rank = R.id.tv_host_rank;
    public static final int tv_host_score = R.id.tv_host_score;
    public static final int tv_hot_value = R.id.tv_hot_value;
    public static final int tv_jc_round = R.id.tv_jc_round;
    public static final int tv_league = R.id.tv_league;
    public static final int tv_match_status = R.id.tv_match_status;
    public static final int tv_match_time = R.id.tv_match_time;
    public static final int tv_score_divider = R.id.tv_score_divider;
    public static final int type_tabs = R.id.type_tabs;
    /**
     * u3 keeps the R name as it stands.
     */
    public static final int u3 = R.id.u3;
}
