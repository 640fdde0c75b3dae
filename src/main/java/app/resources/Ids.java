/*
 * Collects view id constants read once from R.id. Several of them take their value from an R.id
 * field with a different name, so a field name does not always tell which declared view a lookup
 * finds.
 */
package app.resources;

import com.fenlelia.vip.R;

/** id resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class Ids {
    public static final int article_source = R.id.article_source;
    public static final int article_title = R.id.article_title;
    /**
     * bottom_comment_entry holds R.id.comments_entry, so findViewById with it returns the view
     * declared with that id.
     */
    public static final int bottom_comment_entry = R.id.comments_entry;
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int comment_count = R.id.comment_count;
    /**
     * comment_empty_view and comment_footer_view read R.id.latest_tab and R.id.hot_tab, so a
     * lookup with them yields whichever views carry those tab ids.
     */
    public static final int comment_empty_view = R.id.latest_tab;
    public static final int comment_footer_view = R.id.hot_tab;
    /**
     * comment_header_title reads R.id.comment_count, the same field as comment_count above. The
     * two constants are therefore equal, and a lookup with either one returns the same view.
     */
    public static final int comment_header_title = R.id.comment_count;
    public static final int comment_input = R.id.comment_input;
    /**
     * comment_reaction holds the value of R.id.attention_btn.
     */
    public static final int comment_reaction = R.id.attention_btn;
    public static final int comment_selector = R.id.comment_selector;
    public static final int comment_total = R.id.comment_total;
    public static final int content_container = R.id.content_container;
    public static final int header_back = R.id.header_back;
    public static final int header_share = R.id.header_share;
    public static final int html_web_view = R.id.html_web_view;
    /**
     * like_button, like_count and like_icon read layout_like, tv_like_count and iv_like, in that
     * order.
     */
    public static final int like_button = R.id.layout_like;
    public static final int like_count = R.id.tv_like_count;
    public static final int like_icon = R.id.iv_like;
    public static final int loading_container = R.id.loading_container;
    /**
     * placeholder_view, recycler_view, refresh_layout and title_bar are also declared in
     * app.resources.ViewIds from the same R.id fields, so both classes give the same values for
     * these four names.
     */
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int share_button = R.id.share_button;
    public static final int tag_layout = R.id.tag_layout;
    public static final int title_author_name = R.id.title_author_name;
    public static final int title_avatar = R.id.title_avatar;
    public static final int title_back = R.id.title_back;
    public static final int title_bar = R.id.title_bar;
    public static final int title_float = R.id.title_float;
    public static final int title_follow = R.id.title_follow;
    public static final int title_icon = R.id.title_icon;
    public static final int title_progress = R.id.title_progress;
    public static final int title_report = R.id.title_report;
    public static final int title_right_container = R.id.title_right_container;
    public static final int title_right_extra = R.id.title_right_extra;
    public static final int user_follow_view = R.id.user_follow_view;
}
