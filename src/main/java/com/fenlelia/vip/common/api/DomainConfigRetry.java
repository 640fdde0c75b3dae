/*
 * Delayed task that re-sends the domain-config request on the stored api when the main-thread
 * handler runs it.
 */
package com.fenlelia.vip.common.api;

class DomainConfigRetry implements Runnable {
    final ResourceConfigApi api;

    DomainConfigRetry(ResourceConfigApi resourceConfigApi) {
        this.api = resourceConfigApi;
    }

    @Override
    public void run() {
        this.api.fetchDomainConfig();
    }
}
