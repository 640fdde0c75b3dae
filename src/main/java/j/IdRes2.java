/*
 * Copies six view ids from the app's R class into constants that the player code can refer to.
 */
package j;

import com.fenlelia.vip.R;

/** View ids of the super player's layouts, from R. */
public final class IdRes2 {
    /**
     * Private so that the class is never instantiated.
     */
    private IdRes2() {
    }

    public static final int superplayer_root = R.id.superplayer_root;
    public static final int superplayer_cloud_view = R.id.superplayer_cloud_view;
    public static final int app_video_controller = R.id.app_video_controller;
    public static final int app_video_mask = R.id.app_video_mask;
    public static final int app_video_danmu = R.id.app_video_danmu;
    public static final int iv_snapshot = R.id.iv_snapshot;
}
