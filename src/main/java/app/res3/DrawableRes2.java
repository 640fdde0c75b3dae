/*
 * Lists the drawable resource ids of the account screens as static constants, copied from R when
 * the class initialises. Each value is an id to be resolved, for instance through
 * ImageView.setImageResource or ContextCompat.getDrawable, and not a Drawable object. A class with
 * the same simple name sits in app.resources2 and holds a different set of drawables, so the
 * import decides which of the two a caller gets.
 */
package app.res3;

import com.fenlelia.vip.R;

/**
 * Drawables read by the account screens, each taken from R.
 */
public final class DrawableRes2 {

    /**
     * Private constructor, because the class exists only for its static fields.
     */
    private DrawableRes2() {
    }

    /**
     * amount_border_drawable and amount_not_border_drawable are a pair whose names differ only by
     * not_, in the same way that bg_progress_long and bg_progress_short differ only by length.
     */
    public static final int amount_border_drawable = R.drawable.amount_border_drawable;
    public static final int amount_not_border_drawable = R.drawable.amount_not_border_drawable;
    public static final int bg_progress_long = R.drawable.bg_progress_long;
    public static final int bg_progress_short = R.drawable.bg_progress_short;
    public static final int bg_round_rect_top_white_10 = R.drawable.bg_round_rect_top_white_10;
    public static final int bg_undo_task_pending = R.drawable.bg_undo_task_pending;
    public static final int bg_wallet_account = R.drawable.bg_wallet_account;
    public static final int expert_avatar_bg = R.drawable.expert_avatar_bg;
    public static final int ic_alipay = R.drawable.ic_alipay;
    public static final int ic_amount = R.drawable.ic_amount;
    /**
     * ic_anchor_badge and ic_anchor_badge_done are two separate entries, and so are
     * ic_live_play_live and ic_live_play_unlive below. Changing between the two states of each
     * pair therefore means setting the other id.
     */
    public static final int ic_anchor_badge = R.drawable.ic_anchor_badge;
    public static final int ic_anchor_badge_done = R.drawable.ic_anchor_badge_done;
    public static final int ic_bank_card = R.drawable.ic_bank_card;
    public static final int ic_channel_logo_default = R.drawable.ic_channel_logo_default;
    public static final int ic_fans_gift = R.drawable.ic_fans_gift;
    public static final int ic_live_play_live = R.drawable.ic_live_play_live;
    public static final int ic_live_play_unlive = R.drawable.ic_live_play_unlive;
    public static final int ic_live_time = R.drawable.ic_live_time;
    public static final int ic_message_default = R.drawable.ic_message_default;
    public static final int ic_message_like = R.drawable.ic_message_like;
    public static final int ic_message_link = R.drawable.ic_message_link;
    /**
     * Only types 3, 5 and 9 have ic_message_type fields here. The other message icons are named by
     * kind: default, like, link and user.
     */
    public static final int ic_message_type_3 = R.drawable.ic_message_type_3;
    public static final int ic_message_type_5 = R.drawable.ic_message_type_5;
    public static final int ic_message_type_9 = R.drawable.ic_message_type_9;
    public static final int ic_message_user = R.drawable.ic_message_user;
    public static final int ic_noble_user = R.drawable.ic_noble_user;
    public static final int ic_service_tip = R.drawable.ic_service_tip;
    public static final int ic_user_default = R.drawable.ic_user_default;
    public static final int ic_wallet_account = R.drawable.ic_wallet_account;
    public static final int ic_wealth_buy_custom_gift = R.drawable.ic_wealth_buy_custom_gift;
    public static final int ic_wealth_buy_noble = R.drawable.ic_wealth_buy_noble;
    public static final int ic_wealth_noble_gift = R.drawable.ic_wealth_noble_gift;
    public static final int ic_wealth_recharge = R.drawable.ic_wealth_recharge;
    public static final int ic_wealth_send_custom_gift = R.drawable.ic_wealth_send_custom_gift;
    public static final int ic_wealth_send_gift = R.drawable.ic_wealth_send_gift;
    /**
     * img_placeholder_1 to img_placeholder_5 are numbered only in their names. Nothing here makes
     * the ids consecutive, so placeholder n cannot be reached by adding n minus 1 to
     * img_placeholder_1; it has to be named as a field or taken from an array that holds these
     * fields.
     */
    public static final int img_placeholder_1 = R.drawable.img_placeholder_1;
    public static final int img_placeholder_2 = R.drawable.img_placeholder_2;
    public static final int img_placeholder_3 = R.drawable.img_placeholder_3;
    public static final int img_placeholder_4 = R.drawable.img_placeholder_4;
    public static final int img_placeholder_5 = R.drawable.img_placeholder_5;
    public static final int live_status_bg = R.drawable.live_status_bg;
    public static final int live_wave = R.drawable.live_wave;
    public static final int lo0 = R.drawable.lo0;
    public static final int lo_ = R.drawable.lo_;
    /**
     * The mem_lev drawables follow the same four colour words as the mem_lev colours in
     * ColorResources: blue, dark_blue, gray and pink each have a progress drawable and a top
     * drawable, and all of them share one progress thumb and one default icon.
     */
    public static final int mem_lev_blue_progress = R.drawable.mem_lev_blue_progress;
    public static final int mem_lev_blue_top = R.drawable.mem_lev_blue_top;
    public static final int mem_lev_dark_blue_progress = R.drawable.mem_lev_dark_blue_progress;
    public static final int mem_lev_dark_blue_top = R.drawable.mem_lev_dark_blue_top;
    public static final int mem_lev_default_icon = R.drawable.mem_lev_default_icon;
    public static final int mem_lev_gray_progress = R.drawable.mem_lev_gray_progress;
    public static final int mem_lev_gray_top = R.drawable.mem_lev_gray_top;
    public static final int mem_lev_pink_progress = R.drawable.mem_lev_pink_progress;
    public static final int mem_lev_pink_top = R.drawable.mem_lev_pink_top;
    public static final int mem_lev_progress_thumb = R.drawable.mem_lev_progress_thumb;
    /**
     * mem_lev_v0_icon to mem_lev_v8_icon are nine level icons. Picking one from a level number
     * needs an explicit mapping, for example an int array of these nine fields, where index 3
     * gives mem_lev_v3_icon. mem_lev_default_icon is a separate entry outside this numbered run.
     */
    public static final int mem_lev_v0_icon = R.drawable.mem_lev_v0_icon;
    public static final int mem_lev_v1_icon = R.drawable.mem_lev_v1_icon;
    public static final int mem_lev_v2_icon = R.drawable.mem_lev_v2_icon;
    public static final int mem_lev_v3_icon = R.drawable.mem_lev_v3_icon;
    public static final int mem_lev_v4_icon = R.drawable.mem_lev_v4_icon;
    public static final int mem_lev_v5_icon = R.drawable.mem_lev_v5_icon;
    public static final int mem_lev_v6_icon = R.drawable.mem_lev_v6_icon;
    public static final int mem_lev_v7_icon = R.drawable.mem_lev_v7_icon;
    public static final int mem_lev_v8_icon = R.drawable.mem_lev_v8_icon;
    public static final int member_ai_an = R.drawable.member_ai_an;
    public static final int member_cs_lan = R.drawable.member_cs_lan;
    public static final int member_edu_lan = R.drawable.member_edu_lan;
    public static final int member_hl_lan = R.drawable.member_hl_lan;
    public static final int member_rw_denglu_l = R.drawable.member_rw_denglu_l;
    public static final int member_rw_guankan_l = R.drawable.member_rw_guankan_l;
    public static final int member_rw_maiqz_l = R.drawable.member_rw_maiqz_l;
    public static final int member_rw_maiyl_l = R.drawable.member_rw_maiyl_l;
    public static final int member_rw_other_l = R.drawable.member_rw_other_l;
    public static final int member_task_icon_extra = R.drawable.member_task_icon_extra;
    public static final int member_tqcs_lan = R.drawable.member_tqcs_lan;
    public static final int member_tqed_an = R.drawable.member_tqed_an;
    public static final int member_zsjl_an = R.drawable.member_zsjl_an;
    public static final int mrc = R.drawable.mrc;
    public static final int myb = R.drawable.myb;
    public static final int shape_anchor_live_ffffff_oaffffff_bg = R.drawable.shape_anchor_live_ffffff_oaffffff_bg;
    public static final int shape_undo_task_gray = R.drawable.shape_undo_task_gray;
    /**
     * user_bg_report_type_select_shape and user_bg_report_type_shape are a pair whose names differ
     * only by select, and each reads its own R.drawable entry.
     */
    public static final int user_bg_report_type_select_shape = R.drawable.user_bg_report_type_select_shape;
    public static final int user_bg_report_type_shape = R.drawable.user_bg_report_type_shape;
    public static final int user_verifycode_bg2 = R.drawable.user_verifycode_bg2;
    public static final int wave = R.drawable.wave;
    /**
     * wealth_icon_active and wealth_icon_default are two entries. wealth_progress_bg and
     * wealth_progress_bg_short pair by length, like bg_progress_long and bg_progress_short above.
     */
    public static final int wealth_icon_active = R.drawable.wealth_icon_active;
    public static final int wealth_icon_default = R.drawable.wealth_icon_default;
    public static final int wealth_progress_bg = R.drawable.wealth_progress_bg;
    public static final int wealth_progress_bg_short = R.drawable.wealth_progress_bg_short;
    /**
     * wuganyan01 and wushuju_01 each read their own R.drawable entry, and wushuju_02 lives
     * separately in app.resources.Drawables.
     */
    public static final int wuganyan01 = R.drawable.wuganyan01;
    public static final int wushuju_01 = R.drawable.wushuju_01;
}
