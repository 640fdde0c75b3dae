/*
 * Sends tracking reports to the huichuan/report path under getBaseUrl(), each tagged with an
 * actType code. reportLaunch and reportH18Event choose the code. reportWithOaid makes sure an OAID
 * is cached, fetching it through OaidFetchListener and ReportRunnable when absent, and sendReport
 * builds and fires the request. Success goes to handleReportResult, which records launch state in
 * MmkvUtils; errors go through ReportObserver to reportResponse, which only logs them.
 */
package app.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

import app.support.DateFormatter;

import java.util.Date;

import app.util.MmkvUtils;

import app.hardware.DeviceInfo;
import app.hardware.IdDigest;
import app.util.NetworkUtils;
import app.codec.StringEncoder;

import rxhttp.RxHttp;

import app.log.Logger;

public class ReportManager extends RequestApi {

    /**
     * Package-visible so OaidFetchListener can post the deferred send onto the main looper.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static ReportManager instance = new ReportManager();

    public static void reportResponse(ErrorInfo error) {
        logResponse(error);
    }

    private static void handleReportResult(String actType, String result) {
        String dateStr = DateFormatter.formatDate(new Date());
        // The first-launch flag is set only here, after a successful actType 1 response. A failed
        // first report therefore makes the next reportLaunch send 1 again. Other codes, such as
        // 27, only log.
        if ("1".equals(actType)) {
            MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST", true);
            MmkvUtils.putString("SP_IS_OPEN_TODAY", dateStr);
        } else if ("1001".equals(actType)) {
            MmkvUtils.putString("SP_IS_OPEN_TODAY", dateStr);
        }
        Logger.infoTagged("huichuan", "success");
    }

    private static void logResponse(ErrorInfo error) {
        Logger.infoTagged("huichuan", error.getErrorCode() + ":" + error.getErrorMsg());
    }

    /**
     * 上报 actType=27 事件（H18渠道专用）
     */
    public static void reportH18Event(Context context) {
        // Any exception while reading the channel or starting the report is swallowed. Request
        // failures after subscribe reach ReportObserver instead.
        try {
            String c = ResourceUtils.getChannel();
            String channel = c == null ? "" : c;
            if (channel.equals("H18")) {
                instance.reportWithOaid(context, "27");
            }
        } catch (Exception e) {
            // Silent ignore
        }
    }

    public static void reportLaunch(Context context) {
        if (!MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST")) {
            instance.reportWithOaid(context, "1");
        } else {
            String dateStr = DateFormatter.formatDate(new Date());
            String dateMemory = MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY", "");
            // The day is stored at once, before any response, so a failed 1001 report is not
            // retried until the formatted date changes.
            if (!dateMemory.equals(dateStr)) {
                instance.reportWithOaid(context, "1001");
                MmkvUtils.putString("SP_IS_OPEN_TODAY", dateStr);
            }
        }
    }


    final void sendReport(Context context, final String actType) {
        String deviceImei = DeviceInfo.getDeviceId(0, context);
        String deviceOaid = MmkvUtils.getStringOrDefault("unique_oaid", "");
        // The raw id is upper-cased for the digest but lower-cased and encoded for the imei field.
        // The boolean third argument to add keeps imei, imeiMd5 and uid out of the query when the
        // id is empty, and does the same for oaid.
        String deviceImeiUpper = TextUtils.isEmpty(deviceImei) ? "" : deviceImei.toUpperCase();
        String deviceImeiMd5 = IdDigest.digest(deviceImeiUpper);
        getApi(RxHttp.get(getBaseUrl() + "/qiutx-support/anonymous/huichuan/report"))
                .add("imei", StringEncoder.encode(TextUtils.isEmpty(deviceImei) ? "" : deviceImei.toLowerCase()), !TextUtils.isEmpty(deviceImei))
                .add("imeiMd5", DeviceInfo.encode(deviceImeiMd5), !TextUtils.isEmpty(deviceImei))
                .add("uid", DeviceInfo.encode(deviceImeiMd5), !TextUtils.isEmpty(deviceImei))
                .add("oaid", deviceOaid, !TextUtils.isEmpty(deviceOaid))
                .add("actType", actType)
                .add("ip", NetworkUtils.getIpAddress(context))
                .add("os", "1")
                .add("ts", System.currentTimeMillis())
                .add("ua", DeviceInfo.getUserAgent())
                .asResponse(String.class)
                .subscribe(retStr -> handleReportResult(actType, retStr), new ReportObserver());
    }

    /**
     * 获取oaid后上报
     */
    public void reportWithOaid(Context context, String actType) {
        String oaid = MmkvUtils.getStringOrDefault("unique_oaid", "");
        // With no cached OAID, the send happens only when the OnGetOaidListener callback fires.
        if (TextUtils.isEmpty(oaid)) {
            UMConfigure.getOaid(BaseApplication.c(), new OaidFetchListener(this, context, actType));
        } else {
            sendReport(context, actType);
        }
    }

}
