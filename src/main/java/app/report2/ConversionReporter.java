/*
 * Reports app conversion events (first activation, registration and daily retention) to a report
 * endpoint. reportLaunch and reportRegister choose the event type. reportEvent makes sure a device
 * OAID is cached in MMKV first, and postConversion then sends a GET with the time, device ids,
 * event type and client IP. Launch state lives in two MMKV keys that reportLaunch reads and
 * updates on each call. Results and errors are only logged.
 */
package app.report2;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.log.Logger;
import app.net.IpUtil;
import app.strings.StringConstants;
import app.support.DateFormatter;
import app.util.MmkvUtils;

import java.util.Date;

import rxhttp.RxHttp;

public class ConversionReporter extends RequestApi {
    /**
     * A relative path. postConversion prefixes it with the base URL from RequestApi at call time.
     */
    private final static String reportPath = StringConstants.API_PATH_PREFIX + "-support/anonymous/emi/extact/api/report";
    /**
     * A single shared instance, used by the static report methods to reach the instance request
     * helpers.
     */
    private static ConversionReporter instance = new ConversionReporter();

    /**
     * ReportCallback calls this for failed requests. Any exception from logging is rethrown
     * unchecked, not wrapped.
     */
    public static void logError(ErrorInfo errorInfo) {
        try {
            logErrorCode(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void logSuccess(String result) throws Exception {
        String successInfo = String.valueOf(result);
        Logger.infoTagged("xiaomi", successInfo);
    }

    private static void logErrorCode(ErrorInfo errorInfo) throws Exception {
        Logger.infoTagged("xiaomi", "erroCode:" + errorInfo.getErrorCode() + ", errorMsg:" + errorInfo.getErrorMsg());
    }

    public static void reportRegister() {
        try {
            String chlId = ResourceUtils.getChannel();
            if (chlId == null) {
                chlId = "";
            }
            // Only channel H17 reports registration. A null channel becomes empty and so reports
            // nothing.
            if (chlId.equals("H17")) {
                instance.reportEvent("APP_REGISTER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportLaunch() {
        String curent = DateFormatter.formatDate(new Date());
        boolean isFirst = MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST");
        if (!isFirst) { //首次启动
            instance.reportEvent("APP_ACTIVE");
            MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST", true);
            MmkvUtils.putString("SP_IS_OPEN_TODAY", curent);
        } else {
            String lastOpenDate = MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY", "");
            // Dates are compared as formatted strings. A second launch on the same formatted date
            // reports nothing. When the stored date A differs from the current date B,
            // APP_RETENTION is reported once and B is stored.
            if (!lastOpenDate.equals(curent)) {
                instance.reportEvent("APP_RETENTION");
                MmkvUtils.putString("SP_IS_OPEN_TODAY", curent);
            }
        }
    }

    public void reportEvent(String convType) {
        String oaidKey = "unique_oaid";
        String currentOaid = MmkvUtils.getStringOrDefault(oaidKey, "");
        // With no cached OAID, the SDK is asked for one asynchronously. The value is stored and
        // the post happens in the callback, so the request may be sent after this method returns.
        if (TextUtils.isEmpty(currentOaid)) {
            UMConfigure.getOaid(BaseApplication.getInstance(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    MmkvUtils.putString(oaidKey, s);
                    postConversion(convType);
                }
            });
        } else {
            postConversion(convType);
        }

    }

    public void postConversion(String convType) {
        String imei = ResourceUtils.getImei(0);
        String oaid = MmkvUtils.getStringOrDefault("unique_oaid", "");
        if (imei != null) {
            // Removes dashes and lowercases the letters, so "AB-12" becomes "ab12".
            imei = imei.replace("-", "").toLowerCase();
        }
        if (oaid != null) {
            oaid = oaid.replace("-", "").toLowerCase();
        }
        String baseUrl = RequestApi.getBaseUrl();
        // imei and oaid are added only when they are non-empty. Errors go to ReportCallback, and
        // successes are only logged.
        getApi(RxHttp.get(baseUrl + reportPath))
                .add("convTime", System.currentTimeMillis())
                .add("imei", imei, !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("convType", convType)
                .add("clientIp", IpUtil.getIpAddress(BaseApplication.getInstance().getAppContext()))
                .asResponse(String.class).subscribe(result -> {
                    logSuccess(result);
                }, new ReportCallback());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

}
