/*
 * Keeps one process-wide signer that rewrites request URLs for CDN-protected hosts. signUrl looks
 * up the URL's host through DomainReporter and, when that entry names a CDN, passes it to
 * CdnUrlSigner. An empty result or any exception leaves the URL unchanged. setServers and
 * setConfigs turn domain entries into a host-to-header map in hostConfigs, merged with the
 * previous map so hosts absent from a new list keep their earlier entry.
 */
package com.ralnoria.tydomain.provider.cdn;

import android.text.TextUtils;

import app.domain3.DomainBean;
import entity.DomainEntity;
import model.KeyValue;
import storage.DomainReporter;
import util.AppLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CdnSignManager {

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and once, with JVM class initialisation guarding against races.
     */
    private static final class SingletonHolder {
        private static final CdnSignManager INSTANCE = new CdnSignManager();
    }

    public static CdnSignManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    Map<String, Object> hostConfigs;

    private Map<String, String> toHeaderMap(List<KeyValue> list) {
        Map<String, String> headers = new HashMap<>();
        for (KeyValue header : list) {
            // Entries with an empty key or value are dropped; a repeated key keeps its last value.
            if (TextUtils.isEmpty(header.getKey()) || TextUtils.isEmpty(header.getValue())) {
                continue;
            }
            headers.put(header.getKey(), header.getValue());
        }
        return headers;
    }

    private void updateConfigs(List<DomainBean> userConfig) {
        // A null list returns before the field is touched, leaving the current map in place.
        Map<String, Object> hostConfigs = new HashMap<>();
        if (userConfig == null) {
            return;
        }
        for (DomainBean config : userConfig) {
            if (TextUtils.isEmpty(config.getDomain())) {
                continue;
            }
            String url = config.getDomain();
            String host;
            if (url.startsWith("https://")) {
                host = url.replaceFirst("https://", "");
            } else if (url.startsWith("http://")) {
                host = url.replaceFirst("http://", "");
            } else {
                host = url;
            }
            if (config.getCdn() != null) {
                // A domain with an empty token still gets an entry, but its header map is empty
                // because toHeaderMap drops the pair; a host listed twice keeps the later entry.
                hostConfigs.put(host, toHeaderMap(new ArrayList<KeyValue>() {{
                    add(new KeyValue(config.getCdn(), config.getToken()));
                }}));
            }
        }
        // Entries already known for hosts missing from the new list are kept
        if (this.hostConfigs != null) {
            // For a host in both maps, the new entry wins.
            for (Map.Entry<String, Object> entry : this.hostConfigs.entrySet()) {
                if (!hostConfigs.containsKey(entry.getKey())) {
                    hostConfigs.put(entry.getKey(), entry.getValue());
                }
            }
        }
        this.hostConfigs = hostConfigs;
    }

    private synchronized String passthrough(String origUrl, Map<String, String> addData, String value) {
        return origUrl;
    }

    /**
     * A null URL gives "" and an empty one is returned as is.
     */
    public String signUrl(String origUrl, Map<String, String> headers, String value) {
        if (TextUtils.isEmpty(origUrl)) {
            return (origUrl == null) ? "" : origUrl;
        }
        try {
            URI url = new URI(origUrl);
            // The lookup uses only the host, so port, path and query play no part in choosing the
            // CDN.
            DomainEntity domainBean = DomainReporter.getInstance().getDomain(url.getHost());
            if (domainBean != null) {
                if (domainBean.getCdn() != null) {
                    String resultUrl = CdnUrlSigner.signByCdn(origUrl, headers, value,
                            domainBean.getCdn(), domainBean.getToken(), domainBean.getSignType());
                    AppLog.log("signUrl=" + resultUrl);
                    // Provider signers return "" for an unrecognised signType and CdnUrlSigner
                    // returns null for an unknown CDN; both fall through to the unchanged URL.
                    if (!TextUtils.isEmpty(resultUrl)) {
                        return resultUrl;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as URISyntaxException for a malformed URL, is printed and the
            // original URL is returned instead.
            e.printStackTrace();
        }
        return passthrough(origUrl, headers, value);
    }

    /**
     * Only logs the current epoch second and returns this for chaining.
     */
    public CdnSignManager markSuccess() {
        long currentTimeSec = System.currentTimeMillis() / 1000;
        AppLog.logTag("signature", "onSuccess time:" + currentTimeSec);
        return this;
    }

    /**
     * Copies each DomainEntity into a DomainBean. A null or empty list becomes an empty list, which
     * setConfigs then ignores.
     */
    public void setServers(List<DomainEntity> userConfig) {
        List<DomainBean> cdnserver2s = new ArrayList<>();
        if (userConfig != null && userConfig.size() > 0) {
            for (DomainEntity hostBean : userConfig) {
                DomainBean cdnserver2 = new DomainBean(hostBean.getDomain(), hostBean.getSignType(), hostBean.getCdn(),
                        hostBean.getToken(), hostBean.getWeight(), hostBean.isOpenFlag());
                cdnserver2.setSignType(hostBean.getSignType());
                cdnserver2s.add(cdnserver2);
            }
        }
        setConfigs(cdnserver2s);
    }

    public void setConfigs(List<DomainBean> configs) {
        // A null or empty list returns early, so the current hostConfigs stays as it was.
        if (configs == null || configs.size() == 0) {
            return;
        }
        updateConfigs(configs);
    }
}
