/*
 * Sends anonymous usage reports to a support endpoint, each tagged with a numeric type and a
 * timestamp. Every report goes through fetchOaidAndReport, which uses the OAID cached in MMKV or
 * first asks UMConfigure for one and caches it. Results are only logged: success through
 * logSuccess, errors via ReportResultConsumer and onReportResult.
 */
package app.report;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.log.Logger;
import app.strings.StringConstants;
import app.support.DateFormatter;
import app.util.MmkvUtils;
import lombok.SneakyThrows;

import rxhttp.RxHttp;

import java.util.Date;

public class HuaweiReporter extends ApiRepository {


  /**
   * The static entry points need this instance because getApi and getBaseUrl are inherited from
   * ApiRepository.
   */
  private static HuaweiReporter instance = new HuaweiReporter();

  private static final String reportUrl = StringConstants.API_PATH_PREFIX + "-support/anonymous/huawei/api/report";

  /**
   * Type 7 is sent only for one exact model string. A null model becomes empty so equals cannot
   * throw, and any exception is printed and swallowed.
   */
  public static void reportHuaweiDevice() {

    try {
      String model = ResourceUtils.getDeviceModel();
      model = model == null ? "" : model;

      if (model.equals("H93")) {
        instance.fetchOaidAndReport(7);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * The first launch sends type 1 and sets the flag; later launches send type 3 at most once per
   * formatted date. Both paths store today's date, so a second launch on the same day as the first
   * sends nothing.
   */
  public static void reportDailyLaunch() {
    String now = DateFormatter.formatDate(new Date());
    // 第一次启动
    if (!MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST")) {
      instance.fetchOaidAndReport(1);
      MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST", true);
    } else {
      String date = MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY", "");
      if (date.equals(now)) return;
      instance.fetchOaidAndReport(3);
    }

    MmkvUtils.putString("SP_IS_OPEN_TODAY", now);
  }

  @SneakyThrows
  public static void onReportResult(ApiError error) {
    logResult(error);
  }

  private static void logResult(ApiError error) throws Exception {
    Logger.infoTagged("huawei", error.getErrorCode() + ":" + error.getErrorMsg());
  }

  private static void logSuccess(String reply) throws Exception {
    Logger.infoTagged("huawei", "success");
  }

  public void fetchOaidAndReport(final int type) {
    // With no cached OAID the report waits for the asynchronous callback. Its value is cached as
    // given, and an empty value only makes postReport omit oaId.
    String oaid = MmkvUtils.getStringOrDefault("unique_oaid", "");
    if (TextUtils.isEmpty(oaid)) {
      UMConfigure.getOaid(BaseApplication.getAppContext(),
        new OnGetOaidListener() {
          @Override
          public void onGetOaid(String s) {
            MmkvUtils.putString("unique_oaid", s);
            postReport(type);
          }
        }
      );
    } else {
      postReport(type);
    }
  }

  public void postReport(int type) {
    String oaid = MmkvUtils.getStringOrDefault("unique_oaid", "");
    // The boolean third argument adds oaId only when it is non-empty, while type and ts are always
    // sent.
    getApi(RxHttp.get(getBaseUrl() + reportUrl))
      .add("oaId", oaid, !TextUtils.isEmpty(oaid))
      .add("type", String.valueOf(type))
      .add("ts", String.valueOf(System.currentTimeMillis()))
      .asResponse(String.class)
      .subscribe(
        reply -> {
          logSuccess(reply);
        },
        new ReportResultConsumer()

      );
  }
}
