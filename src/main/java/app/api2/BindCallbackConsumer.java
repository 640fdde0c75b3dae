/*
 * Adapts a TaskCallback to the ErrorConsumer interface. A wrapped error is passed with the task to
 * AppApi.deliverStringErrorSafe, while raw values and throwables go to ErrorConsumers along with
 * this instance.
 */
package app.api2;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class BindCallbackConsumer implements ErrorConsumer

{
	public final TaskCallback task;

	public BindCallbackConsumer(TaskCallback task)
	{
		this.task = task;
	}

	@Override
	public final void onWrappedError(ErrorInfo info)
	{
		AppApi.deliverStringErrorSafe(task, info);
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
