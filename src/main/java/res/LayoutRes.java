/*
 * Holds layout resource ids for the match and player screens, each copied from R. A layout id goes
 * to LayoutInflater.inflate or setContentView, which builds the view tree it describes. Most
 * fields use R's own name. The upper-case MATCH_LIB_ group and fragmentLiveScoreBase rename
 * theirs, so a search by the R name misses those Java names.
 */
package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (layout), taken from R. */
public final class LayoutRes {
    /**
     * Only static fields, so no instance is ever made.
     */
    private LayoutRes() {}

    /**
     * The upper-case Java name maps to the lower-case R name: MATCH_LIB_RANK_ITEM_1 reads
     * R.layout.match_lib_rank_item_1, and the same holds down to the _RIGHT_2 field.
     */
    public static final int MATCH_LIB_RANK_ITEM_1 = R.layout.match_lib_rank_item_1;
    public static final int MATCH_LIB_RANK_ITEM_2 = R.layout.match_lib_rank_item_2;
    public static final int MATCH_LIB_RANK_ITEM_3 = R.layout.match_lib_rank_item_3;
    public static final int MATCH_LIB_RANK_ITEM_4 = R.layout.match_lib_rank_item_4;
    public static final int MATCH_LIB_TEAM_ARCHIVE_RCV_ITEM = R.layout.match_lib_team_archive_rcv_item;
    public static final int MATCH_LIB_TEAM_DETAIL_DATA_LEFT_1 = R.layout.match_lib_team_detail_data_left_1;
    public static final int MATCH_LIB_TEAM_DETAIL_DATA_LEFT_2 = R.layout.match_lib_team_detail_data_left_2;
    public static final int MATCH_LIB_TEAM_DETAIL_DATA_RIGHT_1 = R.layout.match_lib_team_detail_data_right_1;
    public static final int MATCH_LIB_TEAM_DETAIL_DATA_RIGHT_2 = R.layout.match_lib_team_detail_data_right_2;
    public static final int MATCH_LIB_TEAM_DETAIL_INFO_HISTORY_DIALOG_ADAPTER = R.layout.match_lib_team_detail_info_history_dialog_adapter;
    public static final int MATCH_LIB_TEAM_DETAIL_INFO_HISTORY_DIALOG_ADAPTER_SUB = R.layout.match_lib_team_detail_info_history_dialog_adapter_sub;
    public static final int MATCH_LIB_TEAM_DETAIL_LINEUP_BASKETBALL_RIGHT_1 = R.layout.match_lib_team_detail_lineup_basketball_right_1;
    public static final int MATCH_LIB_TEAM_DETAIL_LINEUP_BASKETBALL_RIGHT_2 = R.layout.match_lib_team_detail_lineup_basketball_right_2;
    /**
     * fragmentLiveScoreBase is the camel-case form of R's fragment_live_score_base.
     */
    public static final int fragmentLiveScoreBase = R.layout.fragment_live_score_base;
    public static final int img_capture_hint = R.layout.img_capture_hint;
    public static final int item_filter_zone = R.layout.item_filter_zone;
    public static final int item_football_host_away_tongji = R.layout.item_football_host_away_tongji;
    public static final int item_football_match_head = R.layout.item_football_match_head;
    public static final int item_football_rank = R.layout.item_football_rank;
    /**
     * m73 through ms9 keep R's short names unchanged, and nothing here gives them another meaning.
     */
    public static final int m73 = R.layout.m73;
    public static final int m8v = R.layout.m8v;
    public static final int mcp = R.layout.mcp;
    public static final int mdd = R.layout.mdd;
    public static final int mig = R.layout.mig;
    public static final int min = R.layout.min;
    public static final int ms9 = R.layout.ms9;
    public static final int view_ball_statistics = R.layout.view_ball_statistics;
    public static final int view_material_filter_zone = R.layout.view_material_filter_zone;
    public static final int view_placeholder_page_btn_material = R.layout.view_placeholder_page_btn_material;
    /**
     * From here on, the fields read the layouts the player controller views inflate. Each one is
     * still an id and only becomes views once it is inflated.
     */
    public static final int match_gesture_view = R.layout.match_gesture_view;
    public static final int match_prepare_view = R.layout.match_prepare_view;
    public static final int match_live_control_view = R.layout.match_live_control_view;
    public static final int match_error_view = R.layout.match_error_view;
    /**
     * mnk, mgb, md5, mgf and me0 below are R layout names like the group above. md5 here is only a
     * resource name.
     */
    public static final int mnk = R.layout.mnk;
    public static final int dkplayer_layout_anchor_player_controller_title = R.layout.dkplayer_layout_anchor_player_controller_title;
    public static final int mgb = R.layout.mgb;
    public static final int md5 = R.layout.md5;
    public static final int mgf = R.layout.mgf;
    public static final int news_video_controller = R.layout.news_video_controller;
    public static final int news_title_view = R.layout.news_title_view;
    public static final int layout_live_control_view = R.layout.layout_live_control_view;
    /**
     * dkplayer_layout_resolution_options and dkplayer_layout_resolution_prompt are two separate
     * layouts with two separate ids, and item_resolution further down is a third.
     */
    public static final int dkplayer_layout_resolution_options = R.layout.dkplayer_layout_resolution_options;
    public static final int dkplayer_layout_resolution_prompt = R.layout.dkplayer_layout_resolution_prompt;
    public static final int anchor_complete_view = R.layout.anchor_complete_view;
    public static final int anchor_danmu_setting_view = R.layout.anchor_danmu_setting_view;
    public static final int dkplayer_layout_watermark = R.layout.dkplayer_layout_watermark;
    public static final int anchor_back_view = R.layout.anchor_back_view;
    public static final int news_simple_mode_view = R.layout.news_simple_mode_view;
    public static final int me0 = R.layout.me0;
    public static final int item_resolution = R.layout.item_resolution;
    /**
     * news_prepare_view is an id of its own, separate from match_prepare_view above.
     */
    public static final int news_prepare_view = R.layout.news_prepare_view;
}
