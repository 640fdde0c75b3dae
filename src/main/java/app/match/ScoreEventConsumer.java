/*
 * Error consumer for reset: accept and onError pass through ConsumerDefaults with this instance,
 * and onWrappedError forwards any ApiError it receives to MatchService.onScoreEvent.
 */
package app.match;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;

public final class ScoreEventConsumer implements ApiCallback {
  @Override
  public final void onWrappedError(ApiError error) {
    MatchService.onScoreEvent(error);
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
