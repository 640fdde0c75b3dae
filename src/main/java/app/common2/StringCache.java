/*
 * Process-wide singleton that returns strings from a LinkedHashMap by a composite key made from
 * keyPrefix, keyMiddle and keySuffix. Level 3 joins prefix and middle, level 4 adds the suffix,
 * and any other level or a missing key yields an empty string.
 */
package app.common2;

import java.util.LinkedHashMap;

public class StringCache {
    private String keyMiddle;
    private String keyPrefix;
    private String keySuffix;
    private LinkedHashMap<String, String> values = new LinkedHashMap();

    private static class SingletonHolder {
        /**
         * The holder class defers creating the instance until getInstance first runs, and class
         * initialization makes that creation thread-safe.
         */
        private static StringCache instance = new StringCache();
    }

    public static StringCache getInstance() {
        return SingletonHolder.instance;
    }

    public synchronized String getValueByLevel(int level) {
        String str;
        if (level == 3) {
            // e.g. prefix "a" and middle "b" look up "ab"; with suffix "c", level 4 looks up
            // "abc".
            if (this.values.containsKey(this.keyPrefix + this.keyMiddle)) {
                str = this.values.get(this.keyPrefix + this.keyMiddle);
            } else {
                str = "";
            }
        } else if (level != 4) {
            str = "";
        } else if (this.values.containsKey(this.keyPrefix + this.keyMiddle + this.keySuffix)) {
            str = this.values.get(this.keyPrefix + this.keyMiddle + this.keySuffix);
        } else {
            str = "";
        }
        return str;
    }
}
