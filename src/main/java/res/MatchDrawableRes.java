/*
 * Holds drawable resource ids for the player controls, each copied from R, for calls such as
 * setImageResource or ContextCompat.getDrawable.
 */
package res;

import com.fenlelia.vip.R;

/** Drawables of the player controls, from R. */
public final class MatchDrawableRes {
    /**
     * Only static fields, so no instance is ever made.
     */
    private MatchDrawableRes() {
    }

    public static final int player_click_pause_selector = R.drawable.player_click_pause_selector;
    public static final int player_click_play_selector = R.drawable.player_click_play_selector;
    public static final int live_danmu_all_open = R.drawable.live_danmu_all_open;
    public static final int live_danmu_all_control = R.drawable.live_danmu_all_control;
    public static final int live_danmu_close = R.drawable.live_danmu_close;
    public static final int ic_brightness = R.drawable.ic_brightness;
    /**
     * ic_volume_off, ic_volume_on, ic_mute and ic_unmute are four separate drawables. Switching
     * between them is up to the code that reads these ids.
     */
    public static final int ic_volume_off = R.drawable.ic_volume_off;
    public static final int ic_volume_on = R.drawable.ic_volume_on;
    public static final int ic_mute = R.drawable.ic_mute;
    public static final int ic_unmute = R.drawable.ic_unmute;
}
