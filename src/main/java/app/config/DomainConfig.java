package app.config;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.domain3.DomainBean;
import app.domain3.OOSDomainUrl;
import app.hostapi.HostApiInfo;
import callback.Callback2;
import dns.DnsStrategy;

/**
 * Settings of the domain service, made by app.domain2.DomainManager.Builder: the starting domains,
 * the sources of fresh domain lists, how many domains a ping round takes and when the list counts
 * as running low.
 */
public class DomainConfig {
    private Context context;
    private Callback2 listener;
    private int retryCount;
    private int threshold;
    private Map<String, String> params;
    private List<DomainBean> domains;
    private DnsStrategy strategy;
    private boolean cacheFirst;
    private boolean strictMode;
    private boolean enabled;
    private HostApiInfo preInterceptor;
    private HostApiInfo errorInterceptor;
    private HostApiInfo postInterceptor;
    private Set<String> whitelist;
    private Set<OOSDomainUrl> rules;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Told when the cached domains fall below the threshold. */
    public Callback2 getListener() {
        return listener;
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    /** How many domains one ping round takes. */
    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** The common parameters, sent as headers of the domain requests. */
    public Map<String, String> getHeaders() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /** The domains the service starts with. */
    public List<DomainBean> getDomains() {
        return domains;
    }

    public void setDomains(List<DomainBean> domains) {
        this.domains = domains;
    }

    /** Gives the extra headers of a request to the given URL. */
    public DnsStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(DnsStrategy strategy) {
        this.strategy = strategy;
    }

    /** With a single cached domain, that one is used without pinging it. */
    public boolean isCacheFirst() {
        return cacheFirst;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheFirst = cacheEnabled;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Where the default domain list is fetched from. */
    public HostApiInfo getUrlConfig() {
        return preInterceptor;
    }

    public void setPreInterceptor(HostApiInfo preInterceptor) {
        this.preInterceptor = preInterceptor;
    }

    /** The API a domain is pinged with (null: "ping" on the domain itself). */
    public HostApiInfo getPingApi() {
        return errorInterceptor;
    }

    public void setErrorInterceptor(HostApiInfo errorInterceptor) {
        this.errorInterceptor = errorInterceptor;
    }

    /** The API the unusable domains are reported to (null: the current host). */
    public HostApiInfo getReportApi() {
        return postInterceptor;
    }

    public void setPostInterceptor(HostApiInfo postInterceptor) {
        this.postInterceptor = postInterceptor;
    }

    /** The cdn names and hosts that a fetched domain list may name. */
    public Set<String> getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(Set<String> whitelist) {
        this.whitelist = whitelist;
    }

    /** The addresses of the domain list (type 1: Base64 JSON, else an npm package holding it). */
    public Set<OOSDomainUrl> getRules() {
        return rules;
    }

    public void setRules(Set<OOSDomainUrl> rules) {
        this.rules = rules;
    }
}
