/*
 * Two-hook listener receiving either an ApiResponse2 result or a String result.
 */
package app.listener;

import net.welrolor.ApiResponse2;

public interface InfoAndTextListener {
    void onInfo(ApiResponse2 result);

    void onText(String result);

}
