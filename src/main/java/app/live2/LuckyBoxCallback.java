/*
 * Hooks the host supplies so box logic can check page visibility and report results.
 */
package app.live2;

public interface LuckyBoxCallback {
    boolean isPageVisible();
    void onOpenResult(boolean success, String msg);
    void onBoxStateChanged(boolean show);
}
