package res;

import com.fenlelia.vip.R;

/** View ids of the player controller layouts, from R. */
public final class IdRes2 {
    private IdRes2() {
    }

    public static final int start_play = R.id.start_play;
    public static final int fullscreen = R.id.fullscreen;
    public static final int iv_refresh = R.id.iv_refresh;
    public static final int iv_play = R.id.iv_play;
    public static final int loading = R.id.loading;
    public static final int bottom_container = R.id.bottom_container;
    public static final int thumb = R.id.thumb;
    public static final int layout_loading = R.id.layout_loading;
    public static final int tv_loading = R.id.tv_loading;
    public static final int iv_definition = R.id.iv_definition;
    public static final int title_container = R.id.title_container;
    public static final int back = R.id.back;
    public static final int iv_icon = R.id.iv_icon;
    public static final int pro_percent = R.id.pro_percent;
    public static final int tv_percent = R.id.tv_percent;
    public static final int center_container = R.id.center_container;
    public static final int error_tip = R.id.error_tip;
    public static final int layout_bt = R.id.layout_bt;
    public static final int title = R.id.title;
    public static final int lock = R.id.lock;
    public static final int iv_danmu_switch = R.id.iv_danmu_switch;
    public static final int iv_refresh_portrait = R.id.iv_refresh_portrait;
    public static final int iv_setting = R.id.iv_setting;
    public static final int center_play = R.id.center_play;
    public static final int iv_emoji = R.id.iv_emoji;
    public static final int tv_text = R.id.tv_text;
    public static final int rb_text_small = R.id.rb_text_small;
    public static final int rb_text_medium = R.id.rb_text_medium;
    public static final int rb_text_large = R.id.rb_text_large;
    public static final int rb_danmu_hide = R.id.rb_danmu_hide;
    public static final int rb_danmu_full = R.id.rb_danmu_full;
    public static final int rb_danmu_normal = R.id.rb_danmu_normal;
    public static final int mute = R.id.mute;
    public static final int continue_play = R.id.continue_play;
    public static final int layout_center = R.id.layout_center;
    public static final int ll_landscape_bottom = R.id.ll_landscape_bottom;
    public static final int anchor_name = R.id.anchor_name;
    public static final int anchor_icon = R.id.anchor_icon;
    public static final int follow_icon = R.id.follow_icon;
    public static final int follow_text = R.id.follow_text;
    public static final int layout_follow = R.id.layout_follow;
    public static final int iv_more = R.id.iv_more;
    public static final int iv_share_screen = R.id.iv_share_screen;
    public static final int cg = R.id.cg;
    public static final int cd = R.id.cd;
    public static final int cn = R.id.cn;
    public static final int share_screen = R.id.share_screen;
    public static final int layout_landscape = R.id.layout_landscape;
    public static final int layout_portrait = R.id.layout_portrait;
    public static final int tv_online_num = R.id.tv_online_num;
    public static final int resolution_fl = R.id.resolution_fl;
    public static final int resolution_text = R.id.resolution_text;
    public static final int resolution_container_rcv = R.id.resolution_container_rcv;
    public static final int resolution_close = R.id.resolution_close;
    public static final int resolution_options_rl = R.id.resolution_options_rl;
    public static final int resolution_mask = R.id.resolution_mask;
    public static final int resolution_name = R.id.resolution_name;
    public static final int replay = R.id.replay;
    public static final int danmu_title_container = R.id.danmu_title_container;
    public static final int layout_content = R.id.layout_content;
    public static final int layout_danmu_style = R.id.layout_danmu_style;
    public static final int seek_bar = R.id.seek_bar;
    public static final int rg_text_size = R.id.rg_text_size;
    public static final int rg_danmu_style = R.id.rg_danmu_style;
    public static final int tv_progress = R.id.tv_progress;
    public static final int watermark_iv = R.id.watermark_iv;
    public static final int jn9 = R.id.jn9;
    public static final int jnm = R.id.jnm;
    public static final int tv_resolution = R.id.tv_resolution;
    public static final int net_warning_layout = R.id.net_warning_layout;
    public static final int simple_mode_layout = R.id.simple_mode_layout;
}
