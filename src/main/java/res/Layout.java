package res;

import com.fenlelia.vip.R;

/** Layouts of the capture viewer. */
public final class Layout {
    public static final int captureContentItem = R.layout.capture_content_item;

    private Layout() {
    }
}
