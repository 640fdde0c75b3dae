/*
 * Completion callback with no payload: onSuccess or onFailure.
 */
package app.click;

public interface LoadCallback {
    void onSuccess();
    void onFailure();
}
