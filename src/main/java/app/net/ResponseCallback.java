/*
 * Receives a request's body on success or its exception on failure.
 */
package app.net;

public interface ResponseCallback {

    void onSuccess(String result);

    void onError(Exception exception);
}
