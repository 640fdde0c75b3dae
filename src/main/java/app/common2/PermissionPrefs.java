/*
 * Stores two boolean flags through SpUtils, each with the System.currentTimeMillis() time it was
 * set; a flag never set reads as true.
 */
package app.common2;

import app.util.SpUtils;

public class PermissionPrefs {
    public static void setPermission1(boolean permission) {
        SpUtils.put("Perimission1", permission);
        SpUtils.put("Perimission1_Time", System.currentTimeMillis());
    }
    public static void setPermission2(boolean permission) {
        SpUtils.put("Perimission2", permission);
        SpUtils.put("Perimission2_Time", System.currentTimeMillis());
    }
    public static boolean hasPermission1() {
        boolean p = SpUtils.getBoolean("Perimission1", true);
        SpUtils.getLong("Perimission1_Time", System.currentTimeMillis());
        return p;
    }
    public static boolean hasPermission2() {
        boolean p = SpUtils.getBoolean("Perimission2", true);
        long time = SpUtils.getLong("Perimission2_Time", System.currentTimeMillis());
        // A false second flag reads true again once 86,400,000 ms (one day) have passed since it
        // was saved: set false at T, it is false at T+23h and true from T+24h.
        if (!p) {
            // 判断是否已经过一天了
            p = (System.currentTimeMillis()-time)>=(1000*60*60*24);
        }
        return p;
    }
}
