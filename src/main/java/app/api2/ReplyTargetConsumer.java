/*
 * Adapts a ResultCallback to the ErrorConsumer interface. A wrapped error goes with the stored
 * callback to AppApi.deliverFailureSafe, while accept and onError pass raw values and throwables
 * to ErrorConsumers together with this instance.
 */
package app.api2;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ReplyTargetConsumer implements ErrorConsumer

{
	public final ResultCallback callback;

	public ReplyTargetConsumer(ResultCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onWrappedError(ErrorInfo info)
	{
		AppApi.deliverFailureSafe(callback, info);
	}

	@Override
	public void accept(Object o) throws Exception
	{
		ErrorConsumers.accept(this, o);
	}

	@Override
	public void onError(Throwable e) throws Exception
	{
		ErrorConsumers.onError(this, e);
	}
}
