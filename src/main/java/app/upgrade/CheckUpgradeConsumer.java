/*
 * Error handler for the upgrade API request in UpgradeApi.checkAppUpgrade. It keeps the request's
 * arguments so that a failed call repeats the check against the static JSON file through
 * requestUpgrade. accept and onError defer to ConsumerDefaults.
 */
package app.upgrade;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ApiError;

public final class CheckUpgradeConsumer implements ApiCallback {
    public final UpgradeApi upgradeApi;
    public final String channel;
    public final String version;
    public final OwnerResultCallback callback;

    public CheckUpgradeConsumer(UpgradeApi upgradeApi, String str, String str2, OwnerResultCallback ownerResultCallback) {
        this.upgradeApi = upgradeApi;
        this.channel = str;
        this.version = str2;
        this.callback = ownerResultCallback;
    }

    @Override
    public final void onWrappedError(ApiError errorInfo) {
        try {
            this.upgradeApi.requestUpgrade(this.channel, this.version, this.callback, errorInfo);
        } catch (Throwable th) {
            // rethrow lets a checked exception from requestUpgrade leave this method, which
            // declares none; it never actually returns.
            throw UpgradeApi.rethrow(th);
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.acceptError(this, obj);
    }

    @Override

    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, throwable);
    }
}
