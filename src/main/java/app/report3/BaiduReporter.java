/*
 * Sends activate, daily-retention and register events to a remote report endpoint, keyed on device
 * identifiers. reportActivation and reportRegister pick an event type and call requestOaid on the
 * shared instance, which first fetches an OAID through UMConfigure when none is cached in MMKV;
 * the listener stores it and posts the upload to the main thread. uploadReport sends a GET with
 * hashed identifiers. Success goes to recordEvent, which updates the stored launch flags, and
 * errors go through ReportErrorHandler to a log line.
 */
package app.report3;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.log.Logger;
import app.support.DateFormatter;
import app.util.MmkvUtils;

import util.HashUtils;

import rxhttp.RxHttp;

import java.util.Date;

/**
 * @ClassName BaiduReporter
 * @Description 百度上报系统api
 */
public class BaiduReporter extends RequestApi {

    /**
     * Single instance that carries the non-static request methods; every static entry point goes
     * through it.
     */
    private static BaiduReporter instance = new BaiduReporter();

    /**
     * 记录上报失败信息
     * @param errorInfo 错误信息
     */
    public static void report(final ErrorInfo errorInfo) {
        reportResult(errorInfo);
    }

    /**
     * 上报成功后记录激活状态和当日打开日期
     *
     * @param type  上报类型
     * @param string 返回值
     */
    private static void recordEvent(String type, String string) {
        // Both branches stamp today's formatted date, so retain_1day is not sent again until the
        // date string changes; any other type only logs.
        Date date = new Date();
        String now = DateFormatter.formatDate(date);
        if ("activate".equals(type)) {
            MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST", true);
            MmkvUtils.putString("SP_IS_OPEN_TODAY", now);
        } else if ("retain_1day".equals(type))
            MmkvUtils.putString("SP_IS_OPEN_TODAY", now);
        Logger.infoTagged("baidu", "success");
    }

    private static void reportResult(final ErrorInfo errorInfo) {
        Logger.infoTagged("baidu", errorInfo.getErrorCode() + ":" + errorInfo.getErrorMsg());
    }

    public static void reportRegister() {
        try {
            // Register events go out only for the H107 channel; a null channel is treated as
            // empty, and any exception here is swallowed.
            String model = ResourceUtils.getChannel();
            if (model == null)
                model = "";
            if (model.equals("H107"))
                instance.requestOaid("register");
        } catch (Exception e) {
        }
    }

    public static void reportActivation() {
        // When the first-launch flag is unset, activate is sent; otherwise retain_1day goes out
        // only when the stored date string differs from today's.
        if (MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST")) { // 已经激活过
            String now = DateFormatter.formatDate(new Date());
            if (!(MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY", "")
                    .equals(now))) { //上次打开日期不是今天
                instance.requestOaid("retain_1day");
                // Written right away, before the upload answers, so a second call the same day
                // does not send another retain_1day.
                MmkvUtils.putString("SP_IS_OPEN_TODAY", now);
            }
        } else {
            instance.requestOaid("activate");
        }
    }

    /**
     * 向百度接口上报事件
     *
     * @param type
     */
    final void uploadReport(String type) {
        String imei = ResourceUtils.getImei(0);

        String unique_oaid = MmkvUtils.getStringOrDefault("unique_oaid", "");
        String oaid = MmkvUtils.getStringOrDefault("unique_oaid", "");

        // Optional parameters are added only when their value is non-empty; a_value is always 0
        // and os is always 2. The response body is handed to recordEvent and failures to
        // ReportErrorHandler.
        getApi(RxHttp.get(getBaseUrl()

                + "/qiutx-support/anonymous/baidu/system/api/report"))
                .add("akey", "NTAxMDg0OTY=")
                .add("a_type", type)
                .add("a_value", 0)
                .add("android_id_md5", HashUtils.md5(unique_oaid),!TextUtils.isEmpty(unique_oaid))
                .add("imei_md5", HashUtils.md5(imei),!TextUtils.isEmpty(imei))
                .add("oaid", oaid ,!TextUtils.isEmpty(oaid))
                .add("oaid_md5", HashUtils.md5(oaid),!TextUtils.isEmpty(oaid))
                .add("os", 2)
                .add("ts", System.currentTimeMillis())
                .add("pkg", ResourceUtils.getPackageName())
                .asResponse(String.class)
                .subscribe(s -> recordEvent(type,s), new ReportErrorHandler());
    }


    public void requestOaid(final String type) {
        // With no cached OAID, the upload waits for the UMConfigure callback; otherwise it runs at
        // once on the calling thread.
        if (TextUtils.isEmpty(MmkvUtils.getStringOrDefault("unique_oaid", ""))) {
            UMConfigure.getOaid(BaseApplication.getAppContext(), new OaidListener(this, type));
        } else uploadReport(type);
    }

    /**
     * Main-thread handler used to run the upload after the OAID callback returns.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    static class OaidListener implements OnGetOaidListener {

        final String reportType;

        final BaiduReporter reporter;

        OaidListener(BaiduReporter reporter, String type) {
            reportType = type;
            this.reporter = reporter;
        }

        @Override
        public void onGetOaid(String oaid) {
            // Caches the OAID first, so later requestOaid calls skip the lookup when it is
            // non-empty.
            MmkvUtils.putString("unique_oaid", oaid);
            mainHandler.post(new OaidPostRunnable(this));
        }
    }

    static class OaidPostRunnable implements Runnable {

        final OaidListener listener;

        OaidPostRunnable(OaidListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            this.listener.reporter.uploadReport(this.listener.reportType);
        }
    }
}
