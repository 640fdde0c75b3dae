/*
 * Lists string resource ids under their resource names as constants, each read once from R.
 */
package app.resources;

import com.fenlelia.vip.R;

/** string resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class Strings {
    /**
     * Each field is an id. Context.getString or TextView.setText(int) looks up the text for the
     * current locale, while concatenating the field into a String would show the number instead.
     */
    public static final int article_load_failed = R.string.article_load_failed;
    public static final int article_not_found = R.string.article_not_found;
    /**
     * The collect entries cover both actions and both outcomes, success and failure of collecting
     * and of cancelling, plus a separate collect_result_failed.
     */
    public static final int collect_cancel_failed = R.string.collect_cancel_failed;
    public static final int collect_cancel_success = R.string.collect_cancel_success;
    public static final int collect_failed = R.string.collect_failed;
    public static final int collect_result_failed = R.string.collect_result_failed;
    public static final int collect_success = R.string.collect_success;
    public static final int comment_action_copy = R.string.comment_action_copy;
    public static final int comment_action_delete = R.string.comment_action_delete;
    public static final int comment_action_reply = R.string.comment_action_reply;
    public static final int comment_action_report = R.string.comment_action_report;
    public static final int comment_count_prefix = R.string.comment_count_prefix;
    public static final int comment_delete_confirm = R.string.comment_delete_confirm;
    public static final int copy_success = R.string.copy_success;
    /**
     * follow_failed, unfollow_failed and unfollow_confirm_message are separate entries, so the
     * confirmation text and the failure texts can be changed independently.
     */
    public static final int follow_failed = R.string.follow_failed;
    public static final int like_cancel = R.string.like_cancel;
    public static final int news_id_missing = R.string.news_id_missing;
    public static final int report_reason_loading = R.string.report_reason_loading;
    public static final int unfollow_confirm_message = R.string.unfollow_confirm_message;
    public static final int unfollow_failed = R.string.unfollow_failed;
}
