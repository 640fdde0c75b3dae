package captcha;

import android.content.Context;

import com.geetest.captcha.GTCaptcha4Client;

/**
 * Makes the captcha client that CaptchaHelper shows; the app's captcha id is not in its sources,
 * so an empty id is given.
 */
public final class DensityUtil {
    public static final DensityUtil INSTANCE = new DensityUtil();

    private static final String CAPTCHA_ID = "";

    private DensityUtil() {
    }

    public GTCaptcha4Client createCaptchaClient(Context context) {
        return GTCaptcha4Client.getClient(context).init(CAPTCHA_ID);
    }
}
