package j;

import com.fenlelia.vip.R;

/** Layouts of the super player, from R. */
public final class LayoutRes2 {
    private LayoutRes2() {
    }

    public static final int superplayer_video_view = R.layout.superplayer_video_view;
    public static final int superplayer_layout_snapshot = R.layout.superplayer_layout_snapshot;
}
