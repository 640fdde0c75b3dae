package app.hardware;

import app.util.Md5Utils;

/** The MD5 hex digest of a device id, as the report sends it. */
public class IdDigest {

    public static String digest(String id) {
        return Md5Utils.md5(id == null ? "" : id);
    }
}
