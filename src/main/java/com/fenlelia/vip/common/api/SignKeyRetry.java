/*
 * Delayed task that re-sends the sign-key request on the stored api when the main-thread handler
 * runs it.
 */
package com.fenlelia.vip.common.api;

class SignKeyRetry implements Runnable {
    final ResourceConfigApi api;

    SignKeyRetry(ResourceConfigApi resourceConfigApi) {
        this.api = resourceConfigApi;
    }

    @Override
    public void run() {
        this.api.fetchSignKey();
    }
}
