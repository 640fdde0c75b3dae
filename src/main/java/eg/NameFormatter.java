package eg;

import android.text.TextUtils;

/**
 * The author name as the article header shows it: the name itself, or nothing when there is none.
 */
public final class NameFormatter {

    private NameFormatter() {
    }

    public static String format(String name) {
        return TextUtils.isEmpty(name) ? "" : name;
    }
}
