package com.fenlelia.vip.common.api;

import android.text.TextUtils;

import app.domain3.DomainBean;

/**
 * The domain the app talks to: the one last saved from the domain check, else the configured base
 * URL (ApiRepository, which the setting points at the server on this machine).
 */
public final class DomainManager {
    private static final DomainManager INSTANCE = new DomainManager();

    private DomainBean current;

    private DomainManager() {
    }

    public static DomainManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveDomainConfig(DomainBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getDomain())) {
            current = bean;
        }
    }

    /** The saved domain, or one made from the configured base URL. */
    public synchronized DomainBean pickDomainConfig() {
        return current != null ? current : new DomainBean(ApiRepository.getBaseUrl(), "", "");
    }

    public synchronized String getLiveHost() {
        return current != null ? current.getDomain() : ApiRepository.getLiveBaseUrl();
    }

    public String getDownloadHost() {
        return pickDomainConfig().getDomain();
    }

    public String getReferer() {
        return getDownloadHost();
    }
}
