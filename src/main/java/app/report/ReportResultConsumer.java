/*
 * Error consumer for postReport: accept and onError pass through ConsumerDefaults with this
 * instance, and onWrappedError forwards any ApiError to HuaweiReporter.onReportResult, which logs
 * its code and message.
 */
package app.report;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;

public final class ReportResultConsumer implements ApiCallback {
  @Override
  public final void onWrappedError(ApiError error) {
    HuaweiReporter.onReportResult(error);
  }

  @Override
  public void accept(Object t) throws Exception {
    ConsumerDefaults.acceptError(this, t);
  }

  @Override
  public void onError(Throwable throwable) throws Exception {
    ConsumerDefaults.wrapAndHandle(this, throwable);
  }
}
