package app.domain2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.config.DomainConfig;
import app.domain3.DomainBean;
import entity.DomainEntity;

/**
 * What every domain service shares: its config and the domain cache, which starts from the
 * domains kept from the last run plus the config's own, and picks the domains a ping round takes.
 */
public abstract class DomainServiceBase implements DomainService {
    protected final DomainConfig config;
    protected final DomainCache cache = DomainCache.getInstance();
    /** The domains pinged since the last round that was not a retry. */
    private final Set<DomainEntity> pingedThisRound = ConcurrentHashMap.newKeySet();

    protected DomainServiceBase(DomainConfig config) {
        this.config = config;
        cache.loadDomains();
        if (config.getDomains() != null) {
            for (DomainBean bean : config.getDomains()) {
                if (cache.findDomain(bean) == null) {
                    DomainEntity domain = new DomainEntity(bean);
                    cache.addDomain(domain);
                    storage.DomainReporter.getInstance().reportDomain(domain);
                }
            }
        }
    }

    @Override
    public DomainConfig getConfig() {
        return config;
    }

    protected boolean hasValidDomains() {
        return cache.getDomainCount() > 0;
    }

    /** The first maxCount cached domains, in the cache's order. */
    protected List<DomainEntity> getCachedDomains(int maxCount) {
        List<DomainEntity> list = new ArrayList<>();
        for (DomainEntity domain : cache.getDomains()) {
            if (list.size() >= maxCount) {
                break;
            }
            list.add(domain);
        }
        return list;
    }

    /**
     * Up to maxCount cached domains for a ping round. A retry takes only domains that this round
     * has not pinged yet, so the retries end once every domain was tried.
     */
    protected List<DomainEntity> getDomainList(int maxCount, boolean isRetry) {
        if (!isRetry) {
            pingedThisRound.clear();
        }
        List<DomainEntity> list = new ArrayList<>();
        for (DomainEntity domain : cache.getDomains()) {
            if (list.size() >= maxCount) {
                break;
            }
            if (pingedThisRound.add(domain)) {
                list.add(domain);
            }
        }
        return list;
    }

    protected String getRequestId(int index) {
        return System.currentTimeMillis() + "-" + index;
    }

    /**
     * A request through the domain succeeded: it becomes the current, preferred and usable domain.
     */
    @Override
    public void reportDomain(DomainBean bean) {
        DomainEntity domain = bean == null ? null : cache.findDomain(bean);
        if (domain != null) {
            domain.setPreferred(true);
            domain.setValid(true);
            cache.setCurrentDomain(domain);
            cache.sortDomains();
            cache.saveDomains();
        }
    }
}
