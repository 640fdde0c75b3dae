/*
 * Implements ErrorConsumer around one ProphecyApi handler. accept and onError pass this instance
 * to ErrorConsumers helpers, and onWrappedError forwards the held DisposableHolder with the given
 * ErrorInfo to ProphecyApi.dispatchFailureBuy.
 */
package app.callbacks;

import callback2.DisposableHolder;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultConsumer28 implements ErrorConsumer {
   /**
    * Set once in the constructor and passed unchanged to ProphecyApi on every wrapped error.
    */
   public final DisposableHolder callback;

   public ResultConsumer28(DisposableHolder callback) {
      this.callback = callback;
   }

   @Override
   public void accept(Object result) throws Exception {
      ErrorConsumers.acceptError(this, result);
   }

   @Override
   public void onError(Throwable error) throws Exception {
      ErrorConsumers.wrapAndHandle(this, error);
   }

   @Override
   public final void onWrappedError(ErrorInfo errorInfo) {
      ProphecyApi.dispatchFailureBuy(this.callback, errorInfo);
   }
}
