/*
 * Holds no state and forwards error handling. An ErrorInfo goes to AppApi.acceptEmptyOnceSafe,
 * while accept and onError pass raw values and throwables to ErrorConsumers with this instance.
 */
package app.api2;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class RefreshConsumer implements ErrorConsumer

{
	@Override
	public final void onWrappedError(ErrorInfo info)
	{
		AppApi.acceptEmptyOnceSafe(info);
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
