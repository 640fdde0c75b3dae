package share.handler;

import android.content.Intent;

/**
 * Receives the result intent that a share or sign-in app hands back.
 */
public interface ResultListener {
    void handleResult(Intent data);
}
