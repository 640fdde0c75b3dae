/*
 * Two-hook callback: one hook takes a String result, the other an ApiResponse2.
 */
package app.listener;

import net.welrolor.ApiResponse2;

public interface TextAndInfoCallback {
    void onText(String result);

    void onInfo(ApiResponse2 result);

}
