package cutout;

import android.graphics.Rect;

/** Holds the area a scanner frames on screen, once the scanner has reported it; null before. */
public final class SafeAreaManager {

    private static final SafeAreaManager INSTANCE = new SafeAreaManager();
    private Rect cutoutRect;

    private SafeAreaManager() {
    }

    public static SafeAreaManager getInstance() {
        return INSTANCE;
    }

    public Rect getCutoutRect() {
        return cutoutRect;
    }

    public void setCutoutRect(Rect rect) {
        cutoutRect = rect;
    }
}
