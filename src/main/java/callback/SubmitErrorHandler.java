/*
 * Routes errors for one TaskCallback to BaseLiveManager.onSubmitError: accept and onError pass the
 * raw value or Throwable, with this handler, to the shared ErrorConsumers helper, and
 * onWrappedError forwards the ErrorInfo together with the stored target.
 */
package callback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

import callback2.TaskCallback;

/** Forwards errors to {@link BaseLiveManager} for the given callback. */
public final class SubmitErrorHandler implements ErrorConsumer {

  /**
   * Fixed at construction and passed unchanged on each wrapped error.
   */
  public final TaskCallback target;

  public SubmitErrorHandler(TaskCallback target) {
    this.target = target;
  }

  @Override
  public final void onWrappedError(ErrorInfo errorInfo) {
    BaseLiveManager.onSubmitError(this.target, errorInfo);
  }

  @Override
  public void accept(Object o) throws Exception {
    ErrorConsumers.accept(this, o);
  }

  @Override
  public void onError(Throwable e) throws Exception {
    ErrorConsumers.onError(this, e);
  }
}
