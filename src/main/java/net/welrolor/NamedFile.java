/*
 * A File that also carries a key; its display name falls back to the file name when no custom
 * value is set.
 */
package net.welrolor;

import java.io.File;

public class NamedFile extends File {
    private String value;
    private String key;

    public NamedFile(String key, String path) {
        super(path);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return value == null ? getName() : value;
    }
}
