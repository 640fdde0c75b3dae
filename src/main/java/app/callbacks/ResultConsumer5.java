/*
 * Implements ErrorConsumer around one ProphecyApi handler. accept and onError pass this instance
 * to ErrorConsumers helpers, and onWrappedError forwards the held OwnerResultCallback with the
 * given ErrorInfo to ProphecyApi.dispatchHotFailure.
 */
package app.callbacks;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultConsumer5 implements ErrorConsumer {
   /**
    * Set once in the constructor and passed unchanged to ProphecyApi on every wrapped error.
    */
   public final OwnerResultCallback owner;

   public ResultConsumer5(OwnerResultCallback owner) {
      this.owner = owner;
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
      ProphecyApi.dispatchHotFailure(this.owner, errorInfo);
   }
}
