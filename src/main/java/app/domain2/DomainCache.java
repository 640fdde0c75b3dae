/*
 * Keeps one process-wide, ordered list of domain entities shared by the ping and selection code,
 * plus the domain currently in use. Entries are matched through DomainEntity equality: adding an
 * equal entity merges its fields into the stored one instead of appending a second copy, so
 * holders of a stored entry see later updates. Most writers synchronize on the instance, while
 * readers go straight to the copy-on-write list, whose iterators work on a snapshot. sortDomains
 * orders the list, and saveDomains and loadDomains pass it to and from storage.DomainCache.
 */
package app.domain2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 域名缓存管理类
 */
public class DomainCache {

    /**
     * Volatile so the double-checked lookup in getInstance never sees a half-built cache.
     */
    private static volatile DomainCache instance;
    private volatile CopyOnWriteArrayList<entity.DomainEntity> domains = null;

    private entity.DomainEntity currentDomain = null;

    private DomainCache() {
        domains = new CopyOnWriteArrayList<>();
    }

    /**
     * Copies the incoming values over the stored entry in place. Preferred and valid are only ever
     * raised: once either is true on the stored entry, a merge leaves it true even if the new
     * entity says false. Null on either side does nothing.
     */
    private void mergeDomain(entity.DomainEntity oldDomain, entity.DomainEntity newDomain) {
        if (oldDomain != null && newDomain != null) {
            oldDomain.setSelected(newDomain.isSelected());
            oldDomain.setToken(newDomain.getToken());
            oldDomain.setPingDuration(newDomain.getPingDuration());
            oldDomain.setWeight(newDomain.getWeight());
            oldDomain.setDomain(newDomain.getDomain());
            oldDomain.setCdn(newDomain.getCdn());
            oldDomain.setOpenFlag(newDomain.isOpenFlag());
            if (!oldDomain.isPreferred()) {
                oldDomain.setPreferred(newDomain.isPreferred());
            }
            if (!oldDomain.isValid()) {
                oldDomain.setValid(newDomain.isValid());
            }
        }
    }

    public static DomainCache getInstance() {
        if (instance == null) {
            synchronized (DomainCache.class) {
                if (instance == null) {
                    instance = new DomainCache();
                }
            }
        }
        return instance;
    }

    /**
     * Sort order: selected entries come before unselected ones; among selected entries, valid come
     * before invalid, and then ping duration decides. Unselected pairs, and any pair with a null,
     * compare as equal, so the stable sort keeps their current relative order. Example:
     * selected-valid, selected-invalid and unselected entries end up in that order wherever they
     * started.
     */
    private Comparator<entity.DomainEntity> createComparator() {
        return new Comparator<entity.DomainEntity>() {
            @Override
            public int compare(entity.DomainEntity d1, entity.DomainEntity d2) {
                if (d1 == null || d2 == null) {
                    return 0;
                }
                if (d1.isSelected() && d2.isSelected()) {
                    if (d1.isValid() && !d2.isValid()) {
                        return -1;
                    } else if (!d1.isValid() && d2.isValid()) {
                        return 1;
                    }
                    if (d1.getPingDuration() - d2.getPingDuration() > 0) {
                        return -1;
                    } else if (d1.getPingDuration() - d2.getPingDuration() < 0) {
                        return 1;
                    }
                } else if (d1.isSelected() && !d2.isSelected()) {
                    return -1;
                } else if (!d1.isSelected() && d2.isSelected()) {
                    return 1;
                }
                return 0;
            }
        };
    }

    public synchronized void addDomain(entity.DomainEntity newDomain) {
        try {
            // indexOf relies on DomainEntity.equals. A miss gives -1 and the entity is appended; a
            // hit merges into the stored entry, so this path never adds a second equal entry.
            int index = domains.indexOf(newDomain);
            if (index < 0 || index >= domains.size()) {
                domains.add(newDomain);
            } else {
                entity.DomainEntity oldDomain = domains.get(index);
                mergeDomain(oldDomain, newDomain);
            }
        } catch (Exception e) {
            // Failures are only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    public void addDomains(List<entity.DomainEntity> domainList) {
        if (domainList == null) {
            return;
        }
        for (entity.DomainEntity domain : domainList) {
            addDomain(domain);
        }
    }

    public synchronized void putDomain(entity.DomainEntity newDomain) {
        try {
            int index = domains.indexOf(newDomain);
            if (index < 0 || index >= domains.size()) {
                domains.add(newDomain);
            } else {
                entity.DomainEntity oldDomain = domains.get(index);
                mergeDomain(oldDomain, newDomain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDomains() {
        storage.DomainCache.saveDomains(domains);
    }

    public synchronized void clear() {
        if (domains != null) {
            domains.clear();
        }
    }

    public synchronized entity.DomainEntity getCurrentDomain() {
        return currentDomain;
    }

    /**
     * Out-of-range indexes give null: a too-large index fails the size check, and a negative one
     * throws inside get and is caught.
     */
    public entity.DomainEntity getDomain(int index) {
        try {
            if (index < domains.size()) {
                return domains.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getDomainCount() {
        return domains.size();
    }

    /**
     * Returns the live list, not a copy; changes made through it affect the cache directly and
     * bypass the lock.
     */
    public CopyOnWriteArrayList<entity.DomainEntity> getDomains() {
        return domains;
    }

    /**
     * Loaded entries go through addDomains, so ones equal to cached entries are merged. The same
     * loaded list is then handed to the reporter and to CdnSignManager as its servers. A null load
     * does nothing.
     */
    public void loadDomains() {
        List<entity.DomainEntity> cachedDomains = storage.DomainCache.loadDomains();
        if (cachedDomains != null) {
            addDomains(cachedDomains);
            storage.DomainReporter.getInstance().reportDomains(cachedDomains);
            com.ralnoria.tydomain.provider.cdn.CdnSignManager.getInstance().setServers(cachedDomains);
        }
    }

    /**
     * Removal goes by equality, so it removes the stored entry equal to the argument, which need
     * not be the same object.
     */
    public synchronized void removeDomain(entity.DomainEntity domain) {
        if (domains.contains(domain)) {
            domains.remove(domain);
        }
    }

    public synchronized void setCurrentDomain(entity.DomainEntity domain) {
        this.currentDomain = domain;
    }

    /**
     * The first attempt sorts the shared list without taking the lock. If that throws, a copy is
     * sorted under the lock and written back with clear followed by addAll.
     */
    public void sortDomains() {
        try {
            Collections.sort(domains, createComparator());
        } catch (Exception e) {
            e.printStackTrace();
            synchronized (this) {
                List<entity.DomainEntity> list = new ArrayList<>(domains);
                Collections.sort(list, createComparator());
                domains.clear();
                domains.addAll(list);
            }
        }
    }

    /**
     * Synchronized. It merges into an equal entry or appends, like addDomain.
     */
    public synchronized void updateDomain(entity.DomainEntity domain) {
        int index = domains.indexOf(domain);
        if (index >= 0 && domains != null && index < domains.size()) {
            entity.DomainEntity oldDomain = domains.get(index);
            mergeDomain(oldDomain, domain);
        } else {
            domains.add(domain);
        }
    }

    /**
     * Wraps the bean in a temporary entity only to reuse DomainEntity equality, then returns the
     * cached entry itself, so changes made to the result change the cache.
     */
    public synchronized entity.DomainEntity findDomain(app.domain3.DomainBean targetBean) {
        entity.DomainEntity temp = new entity.DomainEntity(targetBean);
        int index = domains.indexOf(temp);
        if (index >= 0 && index < domains.size()) {
            return domains.get(index);
        }
        return null;
    }
}
