/*
 * Treats null and empty collections alike as empty.
 */
package app.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }

        return false;
    }
}
