/*
 * An OkHttp interceptor that splits each request URL into a base (scheme, host and optional port)
 * and the rest of the path. It may move the request to the next domain from DomainManager before
 * sending. After the response, it retries on other domains when the call was slow or failed with
 * certain status codes. shouldRedirect decides whether to rewrite first, rewriteRequest builds the
 * moved request, and intercept drives the send, the reporting or invalidation of domains, and up
 * to two retries. Domain state lives in the two DomainManager classes, which each pass reads and
 * updates.
 */
package app.boot;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.common.api.ApiDomains;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import codec.StringDecoder;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.domain2.DomainManager;
import app.domain3.DomainBean;
import app.domain3.PingResultBean;
import app.link.LiveStreamUrls;
import app.log.Logger;
import app.strings.StringConstants;

import rxhttp.wrapper.utils.LogUtil;

public class DomainRedirectInterceptor implements Interceptor {

    private String lastHost = StringDecoder.decode("", "");

    /**
     *
     * @param fullUrl String
     * @param path String
     * @return boolean
     *
     */
    private static boolean shouldRedirect(String fullUrl, String path) {
        // Returns false as soon as the lowercased path contains any of the fixed keywords or
        // StringConstants.excludedPathKeyword. An empty or null path skips this keyword check and
        // falls through to the domain checks.
        if(!TextUtils.isEmpty(path) && (path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) ||
        path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) ||
        path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) ||
        path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) ||
        path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) ||
        path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringDecoder.decode("", "")) || path.toLowerCase().contains(StringConstants.excludedPathKeyword)) ) {
            return false;
        }

        // 排除OSS存储域名
        String ossDomain = com.fenlelia.vip.common.api.ResourceConfigApi.getDomainConfig().getOssDomain();
        // The test asks whether the configured OSS string contains the whole base URL, not the
        // reverse, so it matches when that value begins with or embeds the same scheme and host
        // text. The CDN and live-stream checks below follow the same pattern.
        if (ossDomain != null && ossDomain.contains(fullUrl)) {
            return false;
        }

        // 排除CDN域名
        String cdnDomain = com.fenlelia.vip.common.api.ResourceConfigApi.getDomainConfig().getCdnDomain();
        if (cdnDomain != null && cdnDomain.contains(fullUrl)) {
            return false;
        }

        // 排除直播相关域名
        String liveDomain = LiveStreamUrls.getLiveStreamUrl();
        if (liveDomain != null && liveDomain.contains(fullUrl)) {
            return false;
        }

        // 检查是否是API基础域名之一
        List<String> baseDomains = ApiDomains.getDomains();
        if (baseDomains != null) {
            // Here the direction flips: the request base must contain one of the API base domains.
            // Any match means the request already targets a known API host and is left unchanged.
            for (String baseDomain : baseDomains) {
                if (baseDomain != null && fullUrl.contains(baseDomain)) {
                    return false;
                }
            }
        }

        // Reached only when no exclusion matched, so true means the request is on an unlisted host
        // and should be moved to a managed domain.
        return true;
    }

    public static String buildBaseUrl(URL url) {

        if (url == null) return "";

        String protocol = url.getProtocol();

        String host = url.getHost();

        int port = url.getPort();

        // 未指定端口时省略端口
        if (port == -1) {

            return String.format(StringDecoder.decode("", ""), protocol, host);

        } else {

            return String.format(StringDecoder.decode("", ""), protocol, host, port);

        }

    }

    /**
     * retry new domain request
     * @param oldRequest Request
     * @param originalUrl String
     * @param path String
     * @return Request
     *
     */

    private Request rewriteRequest(Request oldRequest, String originalUrl, String path) {
        // 替换 请求地址
        DomainBean nextDomain = DomainManager.nextDomain();

        // With a usable next domain, only its host is taken and joined with the original scheme,
        // so that domain's own scheme and port are dropped. Without one, the request is rebuilt on
        // its own host, which also drops any explicit port.
        if (null != nextDomain && !TextUtils.isEmpty(nextDomain.getDomain())) {
            try {
                String scheme = new URL(originalUrl).getProtocol();
                URL url = new URL(nextDomain.getDomain());
                String hostUrl = String.format(StringDecoder.decode("", ""), scheme, url.getHost()) + path;
                Headers headers = oldRequest.headers();
                return oldRequest.newBuilder().url(hostUrl).headers(headers).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(originalUrl);
                String scheme = url.getProtocol();
                String hostUrl = String.format(StringDecoder.decode("", ""), scheme, url.getHost()) + path;
                Headers headers = oldRequest.headers();
                return oldRequest.newBuilder().url(hostUrl).headers(headers).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A malformed URL in either branch ends here, and the unchanged request is sent.
        return oldRequest;
    }


    /**
     * rewrite request for domain
     * @param chain Chain
     * @return Response
     * @throws IOException
     *
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;

        HttpUrl url = chain.request().url();

        String originalUrl = url.toString();

        String baseUrl = buildBaseUrl(url.url());

        LogUtil.log(StringDecoder.decode("", "") + baseUrl);

        // The path is everything after the base text, query string included.
        String path = originalUrl.replace(baseUrl, "");

        LogUtil.log(StringDecoder.decode("", "") + path);

        // 检查是否应该进行域名回退处理
        boolean needsFallback = shouldRedirect(baseUrl, path);

        Request original = needsFallback ? rewriteRequest(chain.request(), baseUrl, path) : chain.request();

        long startTime = System.currentTimeMillis();

        // A network exception is swallowed and treated below as status 404, which makes the
        // request eligible for the retry loop.
        try {
            response = chain.proceed(original);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        long endTime = System.currentTimeMillis();

        int status = response == null ? 404 : response.code();

        // 9527 is not a standard HTTP status. It only triggers a LiveEventBus post of true, and
        // handling then goes on as usual.
        if (status == 9527) {
            LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(true);
        }

        Logger.infoTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + status + StringDecoder.decode("", ""));

        // 成功时上报域名优先级更新
        if (status == 200 && needsFallback) {
            DomainManager.reportDomain(new DomainBean(baseUrl, "", ""));
        }

        // When the response carries the marker header value, the retry loop is skipped entirely: a
        // non-200 response first invalidates the base, and a 200 is returned as it is.
        if (response != null && response.headers() != null && response.headers().names() != null) {
            String header = response.headers().get(StringDecoder.decode("", ""));
            Logger.infoTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + header);
            boolean needRefresh = StringDecoder.decode("", "").equalsIgnoreCase(header);
            if (needRefresh && status != 200) {
                DomainManager.invalidateDomain(new DomainBean(baseUrl, "", ""));
                return response;
            }
            if (needRefresh && status == 200) {
                return response;
            }
        }

        long duration = endTime - startTime;
        int retryCount = 0;

        // 耗时30~60秒或返回特定错误码时切换域名重试，最多两次
        while (((duration >= 30000 && duration < 60000) || status == 504 || status == 503 || status == 502 || status == 405 || status == 404 || status == 403) && retryCount < 2) {
            Logger.infoTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + status + StringDecoder.decode("", "") + retryCount);
            retryCount++;

            // Invalidates the current baseUrl. After the first pass, that is the domain picked on
            // the previous pass.
            DomainManager.invalidateDomain(new DomainBean(baseUrl, "", ""));

            // 每次循环都重新获取ping结果
            PingResultBean pingResultBean = DomainManager.getPingResult();

            // A successful ping whose domain differs from the current base is adopted and saved.
            // Otherwise a domain is picked from the common DomainManager config, and if none is
            // available the last response is returned with no further retries.
            if (null != pingResultBean && pingResultBean.isNetState() && pingResultBean.isState()) {
                if (!baseUrl.contains(pingResultBean.getDomainBean().getDomain())) {
                    baseUrl = pingResultBean.getDomainBean().getDomain();
                    com.fenlelia.vip.common.api.DomainManager.getInstance().saveDomainConfig(pingResultBean.getDomainBean());
                } else {
                    DomainBean bean = com.fenlelia.vip.common.api.DomainManager.getInstance().pickDomainConfig();
                    if (bean == null) {
                        return response;
                    }
                    com.fenlelia.vip.common.api.DomainManager.getInstance().saveDomainConfig(bean);
                    baseUrl = bean.getDomain();
                }
            } else {
                DomainBean bean = com.fenlelia.vip.common.api.DomainManager.getInstance().pickDomainConfig();
                if (bean == null) {
                    return response;
                }
                com.fenlelia.vip.common.api.DomainManager.getInstance().saveDomainConfig(bean);
                baseUrl = bean.getDomain();
            }

            // Inserts a fixed separator only when neither the base nor the path already has it at
            // the join.
            if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(path) && !baseUrl.endsWith(StringDecoder.decode("", ""))
                    && !path.startsWith(StringDecoder.decode("", ""))) {
                baseUrl = baseUrl + StringDecoder.decode("", "");
            }

            String newUrl = baseUrl + path;
            LogUtil.log(StringDecoder.decode("", "") + newUrl);

            // Normalises the scheme prefix of the rebuilt URL through fixed string checks before
            // the URL is used for the request.
            if (!newUrl.startsWith(StringDecoder.decode("", "")) && !newUrl.startsWith(StringDecoder.decode("", ""))) {
                if (newUrl.startsWith(StringDecoder.decode("", ""))) {
                    newUrl = newUrl.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else if (!newUrl.startsWith(StringDecoder.decode("", ""))) {
                    newUrl = StringDecoder.decode("", "") + newUrl;
                } else {
                    newUrl = newUrl.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }

            LogUtil.log(StringDecoder.decode("", "") + newUrl);
            // The retried request keeps the current request's headers, and original is reassigned,
            // so a second retry is built from the first retry's request.
            Request.Builder originalBuild = original.newBuilder().url(newUrl).headers(original.headers());
            System.currentTimeMillis();
            original = originalBuild.build();

            // OkHttp refuses a new request while the previous response is still open.
            if (response != null) response.close();
            // Unlike the first call, an exception here is not caught and propagates out of
            // intercept.
            response = chain.proceed(original);
            status = response.code();
            System.currentTimeMillis();
            if (status != 200) {
                EnvConfig.isRelease();
            }
        }
        return response;
    }
}
