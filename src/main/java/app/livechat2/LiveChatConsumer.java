package app.livechat2;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.main.liveroom.vm.LiveChatVM;

/**
 * Wrapped errors go to LiveChatVM.touchQuietly. accept and onError pass this instance to
 * ErrorConsumers.
 */
public final class LiveChatConsumer implements ErrorConsumer

{
	@Override
	public final void onWrappedError(ErrorInfo info)
	{
		LiveChatVM.touchQuietly(info);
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
