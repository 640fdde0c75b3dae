package sdk;

/** Fixed facts of the upload SDK: the prefix of every signed string. */
public final class SdkInfo {
    private static final String SIGN_PREFIX = "";

    private SdkInfo() {
    }

    public static String getSignPrefix() {
        return SIGN_PREFIX;
    }
}
