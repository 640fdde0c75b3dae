/*
 * Error consumer for the domain-config request; it hands each failure to ResourceConfigApi, which
 * logs it and posts a retry for the held api.
 */
package com.fenlelia.vip.common.api;

public final class DomainConfigErrorCallback implements ErrorConsumer {
    public final ResourceConfigApi api;

    public DomainConfigErrorCallback(ResourceConfigApi resourceConfigApi) {
        this.api = resourceConfigApi;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        ResourceConfigApi.handleDomainConfigError(this.api, errorInfo);
    }
}
