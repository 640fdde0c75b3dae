/*
 * Times one domain check. It fills a PingResultBean with the domain, start time, network state
 * and, when online, the verdict of pingDomain. It then stamps the end time and logs the outcome.
 * pingDomain runs on the caller's thread.
 */
package ping;

import android.content.Context;

import app.config.DomainConfig;
import app.domain.BaseDomainManager;
import app.domain3.PingResultBean;
import app.util.NetworkUtils;
import entity.DomainEntity;
import util.AppLog;

/**
 * Pings through the domain API (BaseDomainManager.pingDomain) and times the call. Without a
 * network the domain is not asked and the result has netState false.
 */
public class DefaultPingRunner implements PingRunner {
    private final DomainConfig config;
    private final BaseDomainManager api;

    public DefaultPingRunner(DomainConfig config, BaseDomainManager api) {
        this.config = config;
        this.api = api;
    }

    @Override
    public PingResultBean ping(Context context, String requestId, DomainEntity domain) {
        PingResultBean result = new PingResultBean();
        result.setDomainBean(domain.toDomainBean());
        result.setStartTime(System.currentTimeMillis());
        // A null context falls back to the config's context for the network check.
        result.setNetState(NetworkUtils.isNetworkAvailable(context != null ? context : config.getContext()));
        // Offline, state stays at the bean's default and the domain is never contacted.
        if (result.isNetState()) {
            result.setState(api.pingDomain(domain.getDomain(), domain.getToken()));
        }
        // The end time is set even when offline, so the measured span then covers only the network
        // check.
        result.setEndTime(System.currentTimeMillis());
        AppLog.log("ping " + requestId + " " + domain.getDomain() + ": " + result.isState());
        return result;
    }
}
