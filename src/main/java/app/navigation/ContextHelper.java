/*
 * Provides a static hook that takes a Context before page navigation; NavigationHelper calls it.
 */
package app.navigation;

import android.content.Context;

public class ContextHelper {
  
    public static void prepareContext(Context context) {
    }
}
