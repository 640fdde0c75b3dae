/*
 * Adapts an OwnerResultCallback to the ApiCallback contract. Wrapped API errors go to
 * FollowedHttpApi.onAnchorHomeGuidInfoError together with the stored callback, while plain accept
 * and onError calls pass to ConsumerDefaults with this adapter itself as the receiver.
 */
package com.fenlelia.vip.hxty.data;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;

import callback2.OwnerResultCallback;

/** Forwards errors to FollowedHttpApi for the given callback. */
public final class AnchorHomeGuidInfoCallback implements ApiCallback {
  /**
   * Fixed at construction and never reassigned; it is the only state this adapter carries.
   */
  public final OwnerResultCallback callback;

  public AnchorHomeGuidInfoCallback(OwnerResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onWrappedError(ApiError wrappedError) {
    FollowedHttpApi.onAnchorHomeGuidInfoError(this.callback, wrappedError);
  }

  @Override
  public void accept(Object o) throws Exception {
    ConsumerDefaults.accept(this, o);
  }

  @Override
  public void onError(Throwable e) throws Exception {
    ConsumerDefaults.onError(this, e);
  }
}
