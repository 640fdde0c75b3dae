package messaging;

/** The result of signing in to the chat service: the user and token, or the error code. */
public interface LoginCallback {
    void onSuccess(String userId, String token);

    void onFailed(int errorCode);
}
