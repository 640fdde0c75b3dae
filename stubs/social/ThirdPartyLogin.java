package social;

import android.app.Activity;
import android.content.Intent;

import auth.ThirdAuthInfo;

/**
 * Stand-in for the third-party sign-in SDKs (login types 7 to 10), which cannot be had here.
 * A sign-in is refused: start() reports onError with code -1. Only a test may hand in the account
 * that the next sign-in answers with, through answerNextWith.
 */
public class ThirdPartyLogin {
    private static ThirdAuthInfo nextAnswer;

    private final int loginType;
    private final ThirdPartyCallback callback;

    public ThirdPartyLogin(Activity activity, int loginType, ThirdPartyCallback callback) {
        this.loginType = loginType;
        this.callback = callback;
    }

    /** For tests: the account that the next sign-in answers with instead of refusing. */
    public static void answerNextWith(ThirdAuthInfo account) {
        nextAnswer = account;
    }

    public int getLoginType() {
        return loginType;
    }

    public void start() {
        ThirdAuthInfo answer = nextAnswer;
        nextAnswer = null;
        if (answer != null) {
            callback.onSuccess(loginType, answer);
        } else {
            callback.onError(loginType, -1, "");
        }
    }

    /** The SDKs answer through activity results; the stand-in has none to read. */
    public void handleActivityResult(Intent data) {
    }
}
