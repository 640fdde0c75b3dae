package social;

import auth.ThirdAuthInfo;

/**
 * The outcome of a third-party sign-in: the account, an error, or a cancel.
 */
public interface ThirdPartyCallback {
    void onSuccess(int loginType, ThirdAuthInfo token);

    void onError(int loginType, int errorCode, String msg);

    void onCancel(int loginType);
}
