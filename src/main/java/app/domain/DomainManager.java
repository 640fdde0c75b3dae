/*
 * Fetches, validates and caches lists of domains. requestDomains is the entry point: it throttles
 * calls, seeds urlBeans from the config rules, then either queries a token-based endpoint or falls
 * back to the configured default URL. A response may be plain JSON, Base64-encoded JSON, or an npm
 * registry document whose latest tarball holds a Base64 index.js. Successful paths end in
 * parseDomainList, which keeps only whitelisted domains, caches them and calls back. When a URL
 * fails, requestNextDomain drops it from urlBeans and tries another, and calls back with null once
 * none remain.
 */
package app.domain;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import storage.DomainCache;
import callback.ResultCallback;
import app.config.DomainConfig;
import app.domain3.DomainBean;
import app.domain3.OOSDomainUrl;
import app.hostapi.HostApiInfo;
import entity.DomainEntity;
import app.net.ApiPaths;
import app.net.FileUtils;
import app.net.HttpUtils;
import app.net.ResponseCallback;
import app.net.TarExtractor;
import app.response.ApiResponse;
import app.response.HttpResponse;
import util.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class DomainManager extends BaseDomainManager {
    /**
     * Holds the alternative URLs still to try. It is seeded from the config rules only when empty,
     * and it shrinks by one each time requestNextDomain handles a failed URL, always under this
     * object's lock.
     */
    private Set<OOSDomainUrl> urlBeans = new HashSet<>(); // 请求域名变化接口url集合
    private boolean requesting = false; // 正在请求域名接口标志
    /**
     * Together with requesting, this is read by requestDomains to ignore calls made less than 4000
     * ms apart.
     */
    private long lastRequestTime = 0; // 最后一次请求域名接口的时间

    public DomainManager(DomainConfig config) {
        super(config);
    }

    /**
     * Returns false when there is no config or no whitelist, so fixDomain then rejects every bean
     * that has a non-empty domain.
     */
    private boolean containsHost(String host) {
        if (getConfig() == null || getConfig().getWhitelist() == null) {
            return false;
        }
        return getConfig().getWhitelist().contains(host);
    }

    /**
     * Copies params, dropping null or empty keys and turning null values into "". For example,
     * {"a":null,"":"x"} becomes {"a":""}. Any exception is swallowed, and the entries copied so
     * far are returned.
     */
    private Map<String, String> filterParams(Map<String, String> params) {
        Map<String, String> newParams = new HashMap<>();
        try {
            if (params != null) {
                for (String key: params.keySet()) {
                    if (!TextUtils.isEmpty(key)) {
                        String value = params.get(key);
                        if (value == null) {
                            value = "";
                        }
                        newParams.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newParams;
    }

    /**
     * Tries the Base64-decoded host first, then the raw string, and keeps whichever is
     * whitelisted. A null bean or an empty domain counts as valid. If decoding throws, the raw
     * value decides and the bean is left unchanged.
     */
    private boolean fixDomain(DomainBean domain) {
        if (domain != null && !TextUtils.isEmpty(domain.getDomain())) {
            try {
                String decodeStr = new String(Base64.decode(domain.getDomain(), Base64.DEFAULT));
                if (!containsHost(decodeStr)) {
                    if (containsHost(domain.getDomain())) {
                        decodeStr = domain.getDomain();
                    } else {
                        return false;
                    }
                }
                // Mutates the bean in place, so the list that is cached and passed to the callback
                // carries the decoded host.
                domain.setDomain(decodeStr);
            } catch (Exception e) {
                e.printStackTrace();
                return containsHost(domain.getDomain());
            }
        }
        return true;
    }

    private void removeInvalidDomains(List<DomainBean> domains) {
        if (domains != null && !domains.isEmpty()) {
            // Rejected beans are gathered first and removed after the loop, because removing
            // inside the for-each would throw ConcurrentModificationException.
            List<DomainBean> invalidDomains = new ArrayList<>();
            for (DomainBean domain : domains) {
                boolean valid = fixDomain(domain);
                if (!valid) {
                    invalidDomains.add(domain);
                }
            }
            domains.removeAll(invalidDomains);
        }
    }

    /**
     * On a successful envelope it filters, caches and calls back, then returns. An empty response,
     * an unsuccessful code, or any parse or callback exception ends in IllegalStateException,
     * which callers catch to fall back.
     */
    private void parseDomainList(String response, Gson gson, ResultCallback<List<DomainBean>> callback) {
        AppLog.debug("requestDomains, response:" + response);
        if (response != null && !TextUtils.isEmpty(response)) {
            try {
                ApiResponse<List<DomainBean>> domainResponse = gson.fromJson(response,
                        new TypeToken<ApiResponse<List<DomainBean>>>() {}.getType());
                if (domainResponse.isSuccess()) {
                    List<DomainBean> domains = domainResponse.getData();
                    // 过滤非法域名
                    removeInvalidDomains(domains);
                    // 缓存域名列表
                    if (domains != null && domains.size() > 0) {
                        // An empty or fully filtered list still reaches the callback, but
                        // updateDomains is not called for it.
                        DomainCache.updateDomains(domains);
                    }
                    // 通过回调返回域名列表
                    if (callback != null) {
                        callback.onResult(domains);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        throw new IllegalStateException("domain list unavailable");
    }

    /**
     * Reads dist-tags.latest, then versions[latest].dist.tarball. It downloads that file into the
     * app files dir, extracts it under files/cdns/cnpm, and decodes package/index.js. If versions,
     * dist or tarball is absent, it returns normally without calling back.
     */
    private void requestFromNpm(String npmResponse, ResultCallback<List<DomainBean>> callback) throws Exception {
        if (!TextUtils.isEmpty(npmResponse)) {
            JSONObject jsonObject = new JSONObject(npmResponse);
            String latest = "";
            if (jsonObject.has("dist-tags")) {
                JSONObject distTags = jsonObject.getJSONObject("dist-tags");
                if (distTags.has("latest")) {
                    latest = distTags.getString("latest");
                }
            }
            if (jsonObject.has("versions")) {
                JSONObject versions = jsonObject.getJSONObject("versions");
                // If no version matches latest, including when latest stayed "", org.json throws
                // here, and requestDomain then moves on to the next URL.
                JSONObject info = versions.getJSONObject(latest);
                if (info.has("dist")) {
                    JSONObject dist = info.getJSONObject("dist");
                    String tarball = dist.getString("tarball");
                    if (!TextUtils.isEmpty(tarball)) {
                        File file = HttpUtils.downloadFile(tarball, getConfig().getContext().getFilesDir());
                        if (file != null) {
                            String npmApkPath = file.getAbsolutePath();
                            String outPath = getConfig().getContext().getFilesDir() + File.separator + "cdns" + File.separator + "cnpm";
                            try {
                                TarExtractor.extract(new File(npmApkPath), outPath);
                                String npmIndexPath = outPath + File.separator + "package/index.js";
                                File destFile = new File(npmIndexPath);
                                String indexJS = FileUtils.readFile(destFile, "utf-8");
                                if (!TextUtils.isEmpty(indexJS)) {
                                    parseEncodedResponse(indexJS, callback);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The exception is rethrown so requestDomain treats the URL as
                                // failed and tries the next one.
                                throw e;
                            }
                            // Reached when index.js is empty; a failed download is handled by the
                            // else branch below.
                            throw new Exception();
                        } else {
                            throw new Exception();
                        }
                    }
                }
            }
        }
    }

    /**
     * Base64-decodes the payload. A bare JSON array is wrapped into the envelope shape that
     * parseDomainList expects: "[{...}]" becomes {"data":[{...}],"code":200}. An object is parsed
     * and reserialised, so malformed JSON throws here. Without a callback, nothing is parsed.
     */
    private void parseEncodedResponse(String encodedResponse, ResultCallback<List<DomainBean>> callback) throws Exception {
        String jsonResponse = new String(Base64.decode(encodedResponse, Base64.DEFAULT));
        if (!TextUtils.isEmpty(jsonResponse)) {
            String result;
            if (jsonResponse.trim().startsWith("[") && jsonResponse.trim().endsWith("]")) {
                JSONArray jsonArray = new JSONArray(jsonResponse);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", jsonArray);
                jsonObject.put("code", 200);
                result = jsonObject.toString();
            } else {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                result = jsonObject.toString();
            }
            if (callback != null) {
                parseDomainList(result, gson, callback);
            }
        }
    }

    /**
     * The default URL is always treated as type 1, the Base64 format. An empty URL returns without
     * calling back.
     */
    private void requestDefaultDomains(ResultCallback<List<DomainBean>> callback) {
        if (getConfig() != null && getConfig().getUrlConfig() != null) {
            String domainUrl = getConfig().getUrlConfig().getUrl();
            if (TextUtils.isEmpty(domainUrl)) {
                return;
            }
            OOSDomainUrl urlBean = new OOSDomainUrl(domainUrl, 1);
            requestDomain(urlBean, callback);
        }
    }

    /**
     * Performs a blocking GET. Type 1 bodies go to parseEncodedResponse, and any other type is
     * treated as an npm registry document. A null response, an empty body or any thrown exception
     * falls through to requestNextDomain.
     */
    private void requestDomain(OOSDomainUrl urlBean, ResultCallback<List<DomainBean>> callback) {
        AppLog.debug("requestDomains, urlBean:" + urlBean);
        HttpResponse response = HttpUtils.getSync(urlBean.getUrl(), null, null);
        if (response != null) {
            String body = response.getBody();
            if (!TextUtils.isEmpty(body)) {
                try {
                    if (urlBean.getType() == 1) {
                        parseEncodedResponse(body, callback);
                    } else {
                        requestFromNpm(body, callback);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        requestNextDomain(urlBean, callback);
    }

    /**
     * Under the lock, it removes the failed URL, matching it case-insensitively first and falling
     * back to equals, and snapshots what remains. For example, with {A,B}: A fails and B is tried;
     * if B also fails, the set is empty and the callback gets null.
     */
    private void requestNextDomain(OOSDomainUrl currBean, ResultCallback<List<DomainBean>> callback) {
        List<OOSDomainUrl> urlList = new ArrayList<>();
        synchronized (this) {
            if (urlBeans != null && urlBeans.size() > 0) {
                OOSDomainUrl currUrl = null;
                Iterator<OOSDomainUrl> iterator = urlBeans.iterator();
                while (iterator.hasNext()) {
                    OOSDomainUrl urlBean = iterator.next();
                    try {
                        if (urlBean.getUrl().equalsIgnoreCase(currBean.getUrl())) {
                            currUrl = urlBean;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (currUrl != null) {
                    urlBeans.remove(currUrl);
                } else {
                    urlBeans.remove(currBean);
                }
                urlList.addAll(urlBeans);
            }
        }
        if (urlList.size() > 0) {
            // urlBeans is a HashSet, so which remaining URL comes first is not fixed.
            OOSDomainUrl urlBean = urlList.get(0);
            requestDomain(urlBean, callback);
        } else {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    /**
     * The ping path defaults to "ping" and is appended to the normalised domain. The token, the
     * filtered common headers and the configured ping params go to HttpUtils.isOriginHit, whose
     * answer is returned.
     */
    @Override
    public boolean pingDomain(String domain, String token) {
        HostApiInfo apiInfo = null;
        if (getConfig() != null) {
            apiInfo = getConfig().getPingApi();
        }
        String pingApi = "ping";
        Map<String, String> params = null;
        if (apiInfo != null) {
            if (!TextUtils.isEmpty(apiInfo.getApi())) {
                pingApi = apiInfo.getApi();
            }
            params = apiInfo.getParams();
        }
        AppLog.debug("--------pingDomain=" + domain + ", api=" + pingApi);
        return HttpUtils.isOriginHit(getConfig().getContext(),
                HttpUtils.normalizeUrl(domain) + pingApi, token,
                filterParams(getCommonParams()), params);
    }

    /**
     * Uses the configured report host if set, otherwise currHost, and adds a trailing slash: "a.b"
     * becomes "a.b/" followed by the API path. The signed report is posted asynchronously. If both
     * hosts are null or empty, nothing is sent.
     */
    @Override
    public void reportInvalidDomain(String currHost, List<DomainEntity> validDomains,
            List<DomainEntity> invalidDomains) {
        HostApiInfo apiInfo = null;
        if (getConfig() != null) {
            apiInfo = getConfig().getReportApi();
        }
        String reportHost = currHost;
        if (apiInfo != null && !TextUtils.isEmpty(apiInfo.getHost())) {
            reportHost = apiInfo.getHost();
        }
        if (reportHost != null && !reportHost.isEmpty()) {
            if (!reportHost.endsWith("/")) {
                reportHost = reportHost + "/";
            }
            String reportApi = ApiPaths.REPORT;
            if (apiInfo != null && !TextUtils.isEmpty(apiInfo.getApi())) {
                reportApi = apiInfo.getApi();
            }
            Map<String, String> params = buildReportParams(validDomains, invalidDomains);
            if (apiInfo != null && apiInfo.getParams() != null) {
                // Configured params are added last, so they overwrite body, h1 or h2 if they use
                // the same keys.
                params.putAll(apiInfo.getParams());
            }
            final String finalReportHost = reportHost;
            final String finalReportApi = reportApi;
            AppLog.debug("--------currHost=" + currHost + ", reportInvalidDomain, reportHost=" + finalReportHost + ",api=" + finalReportApi);
            HttpUtils.postAsync(reportHost + reportApi, filterParams(getCommonParams()), params, new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    AppLog.debug("reportDomain:" + result);
                    if (result != null && !TextUtils.isEmpty(result)) {
                    }
                }

                @Override
                public void onError(Exception e) {
                    AppLog.error(e.toString());
                }
            });
        }
    }

    /**
     * Synchronized, and it returns silently without calling back while requesting is set or within
     * 4000 ms of the previous accepted call. For example, calls at 10000 ms and 12000 ms: the
     * second is ignored.
     */
    @Override
    public synchronized void requestDomains(String currToken, String nextToken, ResultCallback<List<DomainBean>> callback) {
        if (requesting || (System.currentTimeMillis() - lastRequestTime < 4000)) {
            return;
        }
        requesting = true;
        lastRequestTime = System.currentTimeMillis();
        AppLog.debug("--------requestDomains, currToken=" + currToken + ", currToken=" + nextToken);
        // Rules are copied only when urlBeans is empty, so URLs that failed earlier stay removed
        // until the set has been exhausted.
        if (getConfig().getRules() != null && urlBeans.size() == 0) {
            urlBeans.clear();
            urlBeans.addAll(getConfig().getRules());
        }
        if (TextUtils.isEmpty(currToken)) { // 没有接口地址时请求默认域名
            requestDefaultDomains(callback);
        } else { // 请求服务端根据token得到域名列表
            Map<String, String> params = new HashMap<>();
            String url = HttpUtils.normalizeUrl(currToken) + ApiPaths.DOMAINS;
            AppLog.debug("requestDomains, url:" + url);
            // Any parse failure or network error in this async request falls back to the default
            // domain URL.
            HttpUtils.getAsync(getConfig(), getConfig().getContext(), url, nextToken,
                    filterParams(getCommonParams()), params, new ResponseCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                parseDomainList(result, gson, callback);
                            } catch (Exception e) {
                                e.printStackTrace();
                                requestDefaultDomains(callback);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            requestDefaultDomains(callback);
                        }
                    });
        }
        // The flag is cleared as this method returns. On the token path that happens before the
        // async request completes, so only the 4000 ms window spaces out later calls.
        requesting = false;
    }
}
