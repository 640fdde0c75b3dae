/*
 * Sends install, daily-open and device-model events to a support service's report endpoint.
 * reportLaunch and reportIfSpecialDevice choose a dataType code and call report on the shared
 * instance. report first makes sure an OAID is cached in storage, fetching it through the Umeng
 * SDK if missing, and then sendReport posts a JSON body of device identifiers with RxHttp.
 * Successes are only logged, and failures flow through ReportSubscriber back into reportResult,
 * which logs them.
 */
package app.oppo;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.log.Logger;
import app.strings.StringConstants;
import app.support.AesCrypto;
import app.support.DateFormatter;
import app.util.Md5Utils;
import app.util.MmkvUtils;

import app.net.IpUtil;

import app.util.NetworkUtils;

import rxhttp.RxHttp;

import java.util.Date;
import java.util.Objects;

/**
 * OPPO 上报
 */
public class OppoReporter extends RequestApi {

    /**
     * Appended to getBaseUrl() to form the POST target.
     */
    private static final String reportPath = StringConstants.servicePrefix + "-support/anonymous/oppoSystem/api/report";

    /**
     * Shared instance for the static entry points, since report and sendReport use the inherited
     * getApi and getBaseUrl.
     */
    private static OppoReporter INSTANCE = new OppoReporter();

    /**
     * 记录上报失败信息
     */
    private static void logResult(ErrorInfo error) {
        String message = error.getErrorCode() + ":" + error.getErrorMsg();
        Logger.infoTagged("oppo", message);
    }

    /**
     * 上报成功
     */
    private static void logSuccess(String body) throws Exception {
        Logger.infoTagged("oppo", "success");
    }

    public static void reportResult(ErrorInfo error) {
        logResult(error);
    }

    /**
     * 打开一次 APP 上报一次（一天一次）
     */
    public static void reportLaunch() {
        // The first launch ever sends type 1 and sets the first-launch flag. Later launches send
        // type 4 only when the stored last-open day differs from today. Both paths then store
        // today, so a second launch on the same day returns early without sending.
        String now = DateFormatter.formatDate(new Date());
        if (!MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST")) {
            INSTANCE.report(1);
            MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST", true);
        } else if (!MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY", "").equals(now)){
            INSTANCE.report(4);
        } else {
            return;
        }
        MmkvUtils.putString("SP_IS_OPEN_TODAY", now);
    }

    public static void reportIfSpecialDevice() {
        try {
            // Objects.toString turns a null model into an empty string so the comparison below
            // does not throw; only model H101 sends type 2.
            String model = Objects.toString(ResourceUtils.getDeviceModel(), "");
            if (model.equals("H101")) {
                INSTANCE.report(2);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void sendReport(int type) {
        // The IMEI is sent encrypted, raw and as an MD5, the OAID encrypted and raw, and the MAC
        // only encrypted; the third argument of add drops a field when its source string is empty.
        String imei = ResourceUtils.getImei(0);
        String oaid = MmkvUtils.getStringOrDefault("unique_oaid", "");
        String mac = NetworkUtils.getMacAddress(BaseApplication.getInstance().getAppContext());

        RxHttp api = getApi(RxHttp.postJson(getBaseUrl() + reportPath));
        // The success consumer only logs; errors go to ReportSubscriber, which passes them to
        // reportResult.
        api.add("appType", 1)
                .add("ascribeType", 1)
                .add("channel", 1)
                .add("timestamp", System.currentTimeMillis())
                .add("imei", AesCrypto.encrypt(imei, "AES_KEY_PLACEHOLDER"), !TextUtils.isEmpty(imei))
                .add("imei0", imei, !TextUtils.isEmpty(imei))
                .add("imeiMd5", Md5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .add("ouId", AesCrypto.encrypt(oaid, "AES_KEY_PLACEHOLDER"), !TextUtils.isEmpty(oaid))
                .add("oaId", oaid, !TextUtils.isEmpty(oaid))
                .add("dataType", type)
                .add("mac", AesCrypto.encrypt(mac, "AES_KEY_PLACEHOLDER"), !TextUtils.isEmpty(mac))
                .add("pkg", ResourceUtils.getPackageName())
                .add("clientIp", IpUtil.getIpAddress(BaseApplication.getInstance().getAppContext()))
                .add("type", 0)
                .asResponse(String.class)
                .subscribe(OppoReporter::logSuccess, new ReportSubscriber());
    }

    public void report(int type) {
        // With no cached OAID, sending waits for the Umeng callback, which stores the value under
        // unique_oaid first, because sendReport reads the OAID from storage rather than from a
        // parameter.
        if (TextUtils.isEmpty(MmkvUtils.getStringOrDefault("unique_oaid", ""))) {
            UMConfigure.getOaid(BaseApplication.getInstance(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    MmkvUtils.putString("unique_oaid", s);
                    sendReport(type);
                }
            });
        } else {
            sendReport(type);
        }
    }
}
