package res;

import com.fenlelia.vip.R;

/** Layout ids of the player controller views, from R. */
public final class LayoutRes2 {
    private LayoutRes2() {
    }

    public static final int match_gesture_view = R.layout.match_gesture_view;
    public static final int match_prepare_view = R.layout.match_prepare_view;
    public static final int match_live_control_view = R.layout.match_live_control_view;
    public static final int match_error_view = R.layout.match_error_view;
    public static final int mnk = R.layout.mnk;
    public static final int dkplayer_layout_anchor_player_controller_title = R.layout.dkplayer_layout_anchor_player_controller_title;
    public static final int mgb = R.layout.mgb;
    public static final int md5 = R.layout.md5;
    public static final int mgf = R.layout.mgf;
    public static final int news_video_controller = R.layout.news_video_controller;
    public static final int news_title_view = R.layout.news_title_view;
    public static final int layout_live_control_view = R.layout.layout_live_control_view;
    public static final int dkplayer_layout_resolution_options = R.layout.dkplayer_layout_resolution_options;
    public static final int dkplayer_layout_resolution_prompt = R.layout.dkplayer_layout_resolution_prompt;
    public static final int anchor_complete_view = R.layout.anchor_complete_view;
    public static final int anchor_danmu_setting_view = R.layout.anchor_danmu_setting_view;
    public static final int dkplayer_layout_watermark = R.layout.dkplayer_layout_watermark;
    public static final int anchor_back_view = R.layout.anchor_back_view;
    public static final int news_simple_mode_view = R.layout.news_simple_mode_view;
    public static final int me0 = R.layout.me0;
    public static final int item_resolution = R.layout.item_resolution;
    public static final int news_prepare_view = R.layout.news_prepare_view;
}
