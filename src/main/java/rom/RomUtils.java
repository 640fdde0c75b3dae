package rom;

import android.os.Build;

/** Tells phone makers' own Android builds, which gate floating windows their own way. */
public final class RomUtils {
    private RomUtils() {}

    public static boolean isCustomRom() {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return m.contains("xiaomi") || m.contains("huawei") || m.contains("honor") || m.contains("meizu")
                || m.contains("oppo") || m.contains("vivo") || m.contains("qiku") || m.contains("360");
    }
}
