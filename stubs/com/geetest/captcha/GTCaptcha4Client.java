// Stand-in for Geetest's GTCaptcha4Client (captcha SDK, not served; its service can't be reached):
// a captcha is never solved here. verifyWithCaptcha() fails unless a test has set an answer with
// answerForTest(), which only a test calls.
package com.geetest.captcha;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String result);
    }

    public interface OnFailureListener {
        void onFailure(String errorMsg);
    }

    private static volatile String testAnswer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private String captchaId;
    private boolean destroyed;

    private GTCaptcha4Client(Context context) {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    /** For tests only: the result JSON the next verifications pass with; null to refuse again. */
    public static void answerForTest(String resultJson) {
        testAnswer = resultJson;
    }

    /** The captcha runs in a WebView: (true, null) when one can be made. */
    public static Pair<Boolean, String> isSupportWebView(Context context) {
        try {
            new android.webkit.WebView(context).destroy();
            return new Pair<>(true, null);
        } catch (RuntimeException | LinkageError e) {
            return new Pair<>(false, "WebView不可用");
        }
    }

    public GTCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        final String answer = testAnswer;
        main.post(() -> {
            if (destroyed) return;
            if (answer != null) {
                if (successListener != null) successListener.onSuccess(true, answer);
            } else if (failureListener != null) {
                failureListener.onFailure("验证服务不可用");
            }
        });
        return this;
    }

    public void configurationChanged(Configuration config) {
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
