/*
 * Entry point for opening a page; its only step is passing the context to
 * ContextHelper.prepareContext.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;

public class NavigationHelper {
   
    public static void openPage(Context context, Class<? extends Activity> targetClazz, String targetUrl, boolean waitingLack20) {
       ContextHelper.prepareContext(context);
    }


}
