package util;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads a screen's parameter object back from its arguments or intent extras by its class: the
 * first entry that is an instance of the class (the screens store it under "params").
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static <T> T getSerializable(Bundle bundle, Class<T> type) {
        if (bundle == null || type == null) return null;
        Object value = bundle.get("params");
        if (type.isInstance(value)) return type.cast(value);
        for (String key : bundle.keySet()) {
            value = bundle.get(key);
            if (type.isInstance(value)) return type.cast(value);
        }
        return null;
    }

    public static <T> T fromBundle(Bundle bundle, Class<T> type) {
        return getSerializable(bundle, type);
    }

    public static <T> T parse(Intent intent, Class<T> type) {
        return intent == null ? null : getSerializable(intent.getExtras(), type);
    }

    public static <T> T getParcelable(Intent intent, Class<T> type) {
        return parse(intent, type);
    }
}
