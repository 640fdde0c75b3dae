package com.fenlelia.vip.common.api;

/**
 * Sends sign key failures to the owning API instance, which posts a retry two minutes later.
 */
public final class SignKeyErrorCallback implements ErrorConsumer {
    public final ResourceConfigApi api;

    public SignKeyErrorCallback(ResourceConfigApi resourceConfigApi) {
        this.api = resourceConfigApi;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        ResourceConfigApi.handleSignKeyError(this.api, errorInfo);
    }
}
