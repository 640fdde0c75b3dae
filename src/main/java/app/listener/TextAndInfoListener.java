/*
 * Implementers supply both hooks, one for a String result and one for an ApiResponse2.
 */
package app.listener;

import net.welrolor.ApiResponse2;

public interface TextAndInfoListener {
    void onText(String result);

    void onInfo(ApiResponse2 result);

}
