/*
 * Error consumer for the settings fetch: accept and onError pass through ConsumerDefaults with
 * this instance, and onWrappedError forwards any ApiError to SettingService.onSettingEvent.
 */
package app.match;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;

public final class SettingEventConsumer implements ApiCallback {
  @Override
  public final void onWrappedError(ApiError error) {
    SettingService.onSettingEvent(error);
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
