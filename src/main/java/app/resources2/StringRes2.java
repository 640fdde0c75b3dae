/*
 * Maps names to string resource ids from the generated R class, with one public static final int
 * per resource, assigned when the class is initialized. Callers hold only the id, and the text
 * comes from a Context or Resources lookup at run time, so the words shown follow the device
 * locale and the resource files, not this class. Renaming or deleting a string resource breaks
 * compilation here.
 */
package app.resources2;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class StringRes2 {
    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * meant to be read.
     */
    private StringRes2() {}

    /**
     * Fields run in alphabetical order from here through yearsAgo, so countHundredMillion comes
     * before countLabel and countTenThousand. The three fields after yearsAgo stand outside that
     * order.
     */
    public static final int barrage_prefix = R.string.barrage_prefix;
    public static final int chat_color_nobility_suffix = R.string.chat_color_nobility_suffix;
    public static final int chat_reply_suffix = R.string.chat_reply_suffix;
    public static final int countHundredMillion = R.string.countHundredMillion;
    public static final int countLabel = R.string.countLabel;
    public static final int countTenThousand = R.string.countTenThousand;
    public static final int daysAgo = R.string.daysAgo;
    public static final int default_live_contract_qq = R.string.default_live_contract_qq;
    public static final int default_online_customer_service_qq = R.string.default_online_customer_service_qq;
    /**
     * Each field name must equal its R.string name letter for letter, spelling included, or the
     * assignment does not compile.
     */
    public static final int depreted_alert_prefix = R.string.depreted_alert_prefix;
    public static final int depreted_alert_suffix = R.string.depreted_alert_suffix;
    public static final int depreted_alert_url_error = R.string.depreted_alert_url_error;
    public static final int download_failed = R.string.download_failed;
    public static final int download_success = R.string.download_success;
    public static final int horn_content_limit = R.string.horn_content_limit;
    public static final int hoursAgo = R.string.hoursAgo;
    public static final int input_content_empty = R.string.input_content_empty;
    public static final int input_filter_text = R.string.input_filter_text;
    public static final int install_now = R.string.install_now;
    public static final int install_permission_tip = R.string.install_permission_tip;
    /**
     * Short names such as jf, jt, jx, mv, p9, py, t_, ta and tv are copied as they stand from R.
     * Renaming a field here changes only the Java name, not the resource.
     */
    public static final int jf = R.string.jf;
    public static final int jt = R.string.jt;
    public static final int justNow = R.string.justNow;
    public static final int jx = R.string.jx;
    public static final int live_start_prompt_prefix = R.string.live_start_prompt_prefix;
    public static final int live_start_prompt_suffix = R.string.live_start_prompt_suffix;
    public static final int loading_url_empty = R.string.loading_url_empty;
    public static final int loading_url_error = R.string.loading_url_error;
    public static final int login_to_chat = R.string.login_to_chat;
    public static final int major_version_confirm_tip = R.string.major_version_confirm_tip;
    public static final int minutesAgo = R.string.minutesAgo;
    public static final int money_unit = R.string.money_unit;
    public static final int monthsAgo = R.string.monthsAgo;
    public static final int mv = R.string.mv;
    public static final int net_error_toast = R.string.net_error_toast;
    public static final int nick_reply_suffix = R.string.nick_reply_suffix;
    public static final int nobility_color_hint = R.string.nobility_color_hint;
    public static final int p9 = R.string.p9;
    public static final int pack_remaining = R.string.pack_remaining;
    public static final int py = R.string.py;
    public static final int request_error = R.string.request_error;
    public static final int retry_download = R.string.retry_download;
    public static final int send_content_empty = R.string.send_content_empty;
    public static final int send_gift = R.string.send_gift;
    public static final int send_gift_disabled = R.string.send_gift_disabled;
    public static final int t_ = R.string.t_;
    public static final int ta = R.string.ta;
    public static final int tab_community = R.string.tab_community;
    public static final int tab_info = R.string.tab_info;
    public static final int tab_live = R.string.tab_live;
    public static final int tab_match = R.string.tab_match;
    public static final int tab_user = R.string.tab_user;
    public static final int ticket_unit = R.string.ticket_unit;
    public static final int tv = R.string.tv;
    public static final int yearsAgo = R.string.yearsAgo;
    /**
     * pageLoadFailed, networkUnavailable and urlEmpty are separate resources from
     * loading_url_error, net_error_toast and loading_url_empty above. Each of these pairs holds
     * two distinct ids, even where the names look alike.
     */
    public static final int pageLoadFailed = R.string.pageLoadFailed;
    public static final int networkUnavailable = R.string.networkUnavailable;
    public static final int urlEmpty = R.string.urlEmpty;
}
