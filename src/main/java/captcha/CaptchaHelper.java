/*
 * Runs one captcha round. verify shows the client's challenge. On a passing result, it copies four
 * keys of the result JSON into a CaptchaValidateRequest, checks it with CaptchaApi and reports the
 * outcome to the VerifyCallback. Every path checks the callback for null first, so results that
 * arrive after destroy are dropped. The context must also be a LifecycleOwner for the check
 * request.
 */
package captcha;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import callback2.OwnerResultCallback;

import com.geetest.captcha.GTCaptcha4Client;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaHelper {
    private GTCaptcha4Client captchaClient;
    private CaptchaApi api = new CaptchaApi();

    private VerifyCallback callback;
    private Context context;

    public CaptchaHelper(Context context, VerifyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Clearing the callback is what silences listeners that fire after this call; captchaClient
     * itself is not reset.
     */
    public void destroy() {
        if (captchaClient != null) {
            captchaClient.destroy();
        }
        callback = null;
    }

    public void onConfigurationChanged(Configuration config) {
        if (captchaClient != null) {
            captchaClient.configurationChanged(config);
        }
    }

    public void verify() {
        Pair<Boolean, String> result = GTCaptcha4Client.isSupportWebView(context);
        // Both conditions must hold to stop here: an unsupported result with an empty reason falls
        // through, and verification still starts.
        if (!result.first && !TextUtils.isEmpty(result.second)) {
            // 不支持webview，不支持原因放在 result.second
            ToastUtils.show(result.second);
            return;
        }
        WebView webView = new WebView(context);
        // pauseTimers acts on every WebView in the process, not just this new one.
        webView.pauseTimers();

        // Each call builds a fresh client and stores it, so destroy and onConfigurationChanged act
        // on the most recent one.
        captchaClient = DensityUtil.INSTANCE.createCaptchaClient(context)
                .addOnSuccessListener(new GTCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(boolean status, String result) {
                        Log.e("Gee4Utils", "onSuccess: " + result + ", status: " + status);
                        if (status) {
                            try {
                                // If a key is missing, getString throws JSONException. That
                                // exception is only printed, so the callback gets no result from
                                // this round.
                                JSONObject jsonObject = new JSONObject(result);

                                CaptchaValidateRequest request = new CaptchaValidateRequest();
                                request.setLotNumber(jsonObject.getString("lot_number"));
                                request.setCaptchaOutput(jsonObject.getString("captcha_output"));
                                request.setPassToken(jsonObject.getString("pass_token"));
                                request.setGenTime(jsonObject.getString("gen_time"));
                                // The cast throws ClassCastException when the helper was built
                                // with a context that is not a LifecycleOwner.
                                api.checkCaptcha(request, new OwnerResultCallback<String>(((LifecycleOwner) context)) {
                                    @Override
                                    public void onSuccess(String data) {
                                        Log.e("Gee4Utils", "onSuccess: " + result + ", status: " + status);
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String errormsg) {
                                        if (callback != null) {
                                            callback.onFailed(errorCode, errormsg);
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A false status is reported with code -1 and a fixed message, and no
                            // server call is made.
                            if (callback != null) {
                                callback.onFailed(-1, "用户答案验证错误");
                            }
                        }
                    }
                })
                .addOnFailureListener(new GTCaptcha4Client.OnFailureListener() {
                    @Override
                    public void onFailure(String errorMsg) {
                        Log.e("Gee4Utils", "onFailure:" + errorMsg + ", " + (Looper.getMainLooper() == Looper.myLooper()));
                        if (callback != null) {
                            // Client failures use the same code, -1, as a false status, so only
                            // the message tells them apart.
                            callback.onFailed(-1, errorMsg);
                        }
                    }
                })
                .verifyWithCaptcha();
    }

    /**
     * onSuccess fires only after the server accepts the check. onFailed carries either the
     * server's error code or -1 for local failures.
     */
    public interface VerifyCallback {
        void onSuccess();
        void onFailed(int errorCode, String errorMsg);
    }
}
