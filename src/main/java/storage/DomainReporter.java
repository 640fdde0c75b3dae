package storage;

import android.text.TextUtils;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import entity.DomainEntity;

/**
 * The known domains by host (without scheme and port), so that a request URL's host finds the cdn,
 * token and sign type its signature needs.
 */
public final class DomainReporter {
    private static final DomainReporter INSTANCE = new DomainReporter();
    private final Map<String, DomainEntity> domainsByHost = new ConcurrentHashMap<>();

    private DomainReporter() {
    }

    public static DomainReporter getInstance() {
        return INSTANCE;
    }

    public void reportDomain(DomainEntity domain) {
        String host = domain == null ? null : hostOf(domain.getDomain());
        if (host != null) {
            domainsByHost.put(host, domain);
        }
    }

    public void reportDomains(List<DomainEntity> domains) {
        if (domains != null) {
            for (DomainEntity domain : domains) {
                reportDomain(domain);
            }
        }
    }

    /** The domain known for the host, or null. */
    public DomainEntity getDomain(String host) {
        return host == null ? null : domainsByHost.get(host);
    }

    private static String hostOf(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        try {
            return new URI(domain.contains("://") ? domain : "http://" + domain).getHost();
        } catch (Exception e) {
            return null;
        }
    }
}
