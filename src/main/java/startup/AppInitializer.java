package startup;

import android.content.Context;
import android.util.TypedValue;

/** Settings of the swipe-card stack: how many cards show, and how each lower card is scaled and shifted. */
public final class AppInitializer {
    public static int MAX_SHOW_COUNT = 3;
    public static float SCALE_GAP = 0.05f;
    public static int TRANS_Y_GAP = 24;

    private AppInitializer() {
    }

    /** Sizes the vertical gap between stacked cards for the screen's density. */
    public static void init(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
    }
}
