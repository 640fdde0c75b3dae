/*
 * Sends conversion events (activation, retention, registration) to a report endpoint, with the
 * device OAID as user id. The static entry points decide whether an event is due, using flags
 * stored in MMKV or the app channel. reportEvent then gets the OAID, either from MMKV or
 * asynchronously from UMConfigure, which it caches. Next, reportOaid builds a VivoReportBody, and
 * postReport posts it as JSON through RxHttp. Outcomes are only logged; failures return through
 * ReportErrorCallback into reportFailure.
 */
package vivo.report;

import android.content.Context;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.log.Logger;
import app.strings.StringConstants;
import app.support.DateFormatter;
import app.util.JsonUtil;
import app.util.MmkvUtils;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rxhttp.RxHttp;

public class VivoAdUtil extends RequestApi
{
    /**
     * Appended to getBaseUrl() in postReport to form the full request URL.
     */
    private static final String REPORT_PATH = StringConstants.API_PREFIX + "-support/anonymous/VivoSystem/api/report";

    /**
     * Calls the callback's onFailed with the error's code and message. Any throwable from that
     * call is rethrown as-is through sneakyThrow, so no throws clause is needed.
     */
    public static void reportFailure(ResultCallback resultCallback, ErrorInfo errorInfo)
    {
        try
        {
            dispatchFailure(resultCallback, errorInfo);
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Posts one event of type str for the cached OAID. If nothing is cached, the user id is the
     * empty string.
     */
    private void reportOaid(String str) {
        postReport(buildReport(str, MmkvUtils.getStringOrDefault("unique_oaid","")), new ResultCallback<Object>() {
            @Override
            public void onFailed(int i, String str) {
                Logger.infoTagged("VivoADUtil", "errCode:"+i+", errMsg:"+str);
            }

            @Override
            public void onSuccess(Object obj) {
                Logger.infoTagged("VivoADUtil", "data:" + obj);
            }
        });
    }

    /**
     * Builds a body holding exactly one event, with srcType "APP" and userIdType "OAID". cvTime is
     * the decimal string of System.currentTimeMillis(). Fields without a setter call stay null.
     */
    private VivoReportBody buildReport(String eventType, String oaid) {
        VivoReportBody requestBody = new VivoReportBody();
        requestBody.setPkgName(ResourceUtils.getPackageName());
        requestBody.setSrcType("APP");

        List<VivoReportBody.ReportEvent> eventList = new ArrayList<>();
        VivoReportBody.ReportEvent event = new VivoReportBody.ReportEvent();
        event.setCvType(eventType);//事件类型  ACTIVATION=激活   REGISTER=注册  RETENTION_1=次留
        event.setCvTime(String.valueOf(System.currentTimeMillis()));
        event.setUserIdType("OAID");
        event.setUserId(oaid);

        eventList.add(event);
        requestBody.setDataList(eventList);
        return requestBody;
    }

    /**
     * Declares Exception, which is why reportFailure wraps the call in try/catch.
     */
    private static void dispatchFailure(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Reports REGISTER only when the channel equals "H15"; a null channel is treated as "" and
     * returns early. Any Exception is printed and swallowed.
     */
    public static void reportRegisterIfNeeded()
    {
        try
        {
            String channel = ResourceUtils.getChannel();
            if (channel == null) {
                channel = "";
            }

            if (!channel.equals("H15")) {
                return;
            }

            new VivoAdUtil().reportEvent(ResourceUtils.getContext(), "REGISTER");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Logs the JSON, then posts it to base URL plus REPORT_PATH. The parsed response goes to
     * onSuccess, and errors go to ReportErrorCallback.
     */
    private void postReport(VivoReportBody body, ResultCallback<Object> resultCallback) {
        Logger.infoTagged("VivoADUtil", "uploadDeviceInfo:"+ JsonUtil.toJson(body));
        getApi(RxHttp.postJson(getBaseUrl()+REPORT_PATH))
                .addAll(JsonUtil.toJson(body))
                .asResponse(Object.class)
                .subscribe(resultCallback::onSuccess, new ReportErrorCallback(resultCallback));
    }

    /**
     * Trace: first launch on day A reports ACTIVATION and stores A. Another launch on A returns
     * without writing. Day B reports RETENTION_1, sets SP_IS_LAUNCHED_FIRST2 and stores B. Day C
     * reports nothing but stores C. So RETENTION_1 goes out on the first launch on any later date,
     * not necessarily the next day.
     */
    public static void reportDailyActivation()
    {
        VivoAdUtil vivoAdUtil = new VivoAdUtil();
        String today = DateFormatter.formatDate(new Date());
        if (!MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST"))
        {
            vivoAdUtil.reportEvent(ResourceUtils.getContext(), "ACTIVATION");
            MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST", true);
        }
        else if (!MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY", "").equals(today))
        {
            if (!MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST2"))
            {
                vivoAdUtil.reportEvent(ResourceUtils.getContext(), "RETENTION_1");
                MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST2", true);
            }
        }
        else {
            return;
        }
        // Reached from both non-returning branches, so the stored date is refreshed even when
        // RETENTION_1 was already sent.
        MmkvUtils.putString("SP_IS_OPEN_TODAY", today);
    }

    /**
     * With a cached OAID the report is sent at once. Otherwise the post happens later, from
     * UMConfigure's listener.
     */
    public void reportEvent(Context context, final String eventType) {
        if (!TextUtils.isEmpty(MmkvUtils.getStringOrDefault("unique_oaid", ""))) {
            reportOaid(eventType);
        } else if (TextUtils.isEmpty(MmkvUtils.getStringOrDefault("unique_oaid", ""))) {
            UMConfigure.getOaid( BaseApplication.getContext(), new OnGetOaidListener() {
                @Override  public void onGetOaid(final String oaid) {
                    // Caches the OAID so later events skip the lookup.
                    MmkvUtils.putString("unique_oaid", oaid);
                    Logger.infoTagged("VivoADUtil", "oaid:"+oaid);
                    reportOaid(eventType);
                }
            });

        } else {
            reportOaid(eventType);
        }

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
