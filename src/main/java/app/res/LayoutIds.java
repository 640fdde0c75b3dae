/*
 * Each constant repeats the R.layout id for the layout file of the same name, giving the screens
 * one place to take it from. The values are layout ids for inflating or setContentView, not view
 * ids for findViewById. Removing or renaming a layout file removes its R field, so this class
 * stops compiling until the matching constant is removed too.
 */
package app.res;

import com.fenlelia.vip.R;

/**
 * Layout ids read by the live, anchor and search screens, each taken from R.
 */
public final class LayoutIds {

    /**
     * The class holds only static ids, so the constructor stays private and is never called.
     */
    private LayoutIds() {
    }

    /**
     * Constants are kept in string order of their names. A new one goes where its name sorts: mb1
     * sits before mba because digits sort before letters.
     */
    public static final int act_livepromotion = R.layout.act_livepromotion;
    public static final int activity_horn_list = R.layout.activity_horn_list;
    public static final int activity_promotion_web = R.layout.activity_promotion_web;
    public static final int anchor_ad_view = R.layout.anchor_ad_view;
    public static final int anchor_dialog = R.layout.anchor_dialog;
    public static final int anchor_hot_layout = R.layout.anchor_hot_layout;
    public static final int anchor_info_header = R.layout.anchor_info_header;
    public static final int anchor_register_dialog = R.layout.anchor_register_dialog;
    /**
     * default_title sits between the anchor_ and dialog_ names only because of string order.
     */
    public static final int default_title = R.layout.default_title;
    public static final int dialog_live_activities = R.layout.dialog_live_activities;
    public static final int dialog_lucky_pkg_result = R.layout.dialog_lucky_pkg_result;
    public static final int dialog_match_chat_admin = R.layout.dialog_match_chat_admin;
    public static final int dialog_notification = R.layout.dialog_notification;
    /**
     * dialog_register_money and dialog_register_money1 are two separate layout files with their
     * own ids, and one cannot stand in for the other.
     */
    public static final int dialog_register_money = R.layout.dialog_register_money;
    public static final int dialog_register_money1 = R.layout.dialog_register_money1;
    public static final int dl_frag_live_rank_anchor = R.layout.dl_frag_live_rank_anchor;
    public static final int dl_frag_live_rank_anchor_data = R.layout.dl_frag_live_rank_anchor_data;
    public static final int fragment_anchor_info_new = R.layout.fragment_anchor_info_new;
    public static final int fragment_hot_match = R.layout.fragment_hot_match;
    public static final int fragment_live_about_video = R.layout.fragment_live_about_video;
    public static final int fragment_live_audience = R.layout.fragment_live_audience;
    public static final int fragment_live_input = R.layout.fragment_live_input;
    public static final int fragment_live_lucky_pkg = R.layout.fragment_live_lucky_pkg;
    public static final int fragment_live_match_detail = R.layout.fragment_live_match_detail;
    public static final int fragment_live_offline = R.layout.fragment_live_offline;
    public static final int fragment_live_search_result_complex = R.layout.fragment_live_search_result_complex;
    /**
     * Ids are plain ints with no type check. Passing a layout id where a view or dimen id is
     * wanted still compiles, and the mistake shows only at run time.
     */
    public static final int fragment_match_list = R.layout.fragment_match_list;
    public static final int item_advertising = R.layout.item_advertising;
    public static final int item_anchor_banner = R.layout.item_anchor_banner;
    public static final int item_anchor_count = R.layout.item_anchor_count;
    public static final int item_anchor_hot = R.layout.item_anchor_hot;
    public static final int item_anchor_hot_match_group = R.layout.item_anchor_hot_match_group;
    public static final int item_anchor_list = R.layout.item_anchor_list;
    public static final int item_anchor_match_info = R.layout.item_anchor_match_info;
    public static final int item_anchor_rank = R.layout.item_anchor_rank;
    public static final int item_anchor_search_match = R.layout.item_anchor_search_match;
    public static final int item_anchor_special_group = R.layout.item_anchor_special_group;
    public static final int item_hot_match = R.layout.item_hot_match;
    public static final int item_live_chat = R.layout.item_live_chat;
    public static final int item_live_info_video = R.layout.item_live_info_video;
    public static final int item_match_date_header = R.layout.item_match_date_header;
    public static final int item_register_gift = R.layout.item_register_gift;
    public static final int live_include_contribution = R.layout.live_include_contribution;
    public static final int live_include_contribution_list = R.layout.live_include_contribution_list;
    /**
     * The short names from mb1 to mzw are layout resource names as given, and they follow the same
     * string order as the rest.
     */
    public static final int mb1 = R.layout.mb1;
    public static final int mba = R.layout.mba;
    public static final int mbb = R.layout.mbb;
    public static final int mbf = R.layout.mbf;
    public static final int mbw = R.layout.mbw;
    public static final int mbx = R.layout.mbx;
    public static final int mbz = R.layout.mbz;
    public static final int mjg = R.layout.mjg;
    public static final int mo0 = R.layout.mo0;
    public static final int mo6 = R.layout.mo6;
    public static final int mo8 = R.layout.mo8;
    public static final int moh = R.layout.moh;
    public static final int mon = R.layout.mon;
    public static final int moo = R.layout.moo;
    public static final int mor = R.layout.mor;
    public static final int mue = R.layout.mue;
    public static final int muf = R.layout.muf;
    public static final int mvm = R.layout.mvm;
    public static final int mvt = R.layout.mvt;
    public static final int mzj = R.layout.mzj;
    public static final int mzw = R.layout.mzw;
    /**
     * Resource ids are assigned by the build, so do not store one across builds or compare it with
     * a literal number.
     */
    public static final int popup_barrage_list = R.layout.popup_barrage_list;
    public static final int power_text_item = R.layout.power_text_item;
    public static final int view_lucky_pkg_home = R.layout.view_lucky_pkg_home;
    public static final int view_lucky_pkg_list = R.layout.view_lucky_pkg_list;
    /**
     * Keep this list in step with the layout folder. A listed id whose file is gone is a compile
     * error, while a file missing from here simply has no constant.
     */
    public static final int view_lucky_pkg_pay = R.layout.view_lucky_pkg_pay;
}
