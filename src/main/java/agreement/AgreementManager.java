package agreement;

import app.util.SpUtils;

import codec.StringDecoder;

/**
 * Whether the user has agreed to the terms on the first-run consent dialog (the splash stores it).
 */
public class AgreementManager {
    public static boolean isAgreed() {
        return SpUtils.getBoolean(StringDecoder.decode("", ""), false);
    }
}
