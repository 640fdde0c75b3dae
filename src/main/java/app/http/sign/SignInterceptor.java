/*
 * OkHttp interceptor that rewrites each outgoing request before passing it down the chain. It
 * first may append signature headers computed by SignUtils, then lets the RxHttpPlugins URL signer
 * rewrite the URL and add its own headers. Both steps write into one Headers.Builder copied from
 * the request's current headers, so new headers join the existing ones instead of replacing them.
 */
package app.http.sign;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.RxHttpPlugins;

public class SignInterceptor implements Interceptor {

    /**
     * Signs the query string for GET and the body for every other method; each returned entry
     * (sign, t and r from SignUtils) is appended with add, so a header of the same name already on
     * the request stays alongside the new one.
     */
    private void addSignHeaders(Request request, Headers.Builder headersBuilder) {
        Map<String, String> paramMap;
        if ("GET".equals(request.method())) {
            paramMap = SignUtils.signUrlParams(request.url().toString());
        } else {
            paramMap = SignUtils.signBodyParams(request.body());
        }
        if (null == paramMap || paramMap.isEmpty()) return;
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            if (entry != null) {
                headersBuilder.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Hands the signer the current URL, the method and an empty map it may fill with extra
     * headers; a null or empty returned URL falls back to the original.
     */
    private String signUrl(Request request, Headers.Builder headersBuilder) {
        HttpUrl oldUrl = request.url();
        String newUrl = oldUrl.url().toString();
        Map<String, String> paramMap = new HashMap<>();
        if (null != RxHttpPlugins.getUrlSigner()) {
            newUrl = RxHttpPlugins.getUrlSigner().sign(newUrl, paramMap, request.method());
            if (paramMap.size() > 0) {
                for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                    if (entry != null) {
                        headersBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return TextUtils.isEmpty(newUrl) ? oldUrl.url().toString() : newUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // Sign headers are added only when the host is not in RxHttpPlugins.getUnsignedHosts(), the full
        // URL is not in RxHttpPlugins.getUnsignedUrls(), and RxHttpPlugins.shouldSign accepts the URL.
        if (!RxHttpPlugins.getUnsignedHosts().contains(url.host()) && !RxHttpPlugins.getUnsignedUrls().contains(url.toString())) {
            if (RxHttpPlugins.shouldSign(url.toString())) {
                addSignHeaders(request, headersBuilder);
            }
        }
        // Runs for every request, including those skipped above, so any URL rewrite and headers
        // from RxHttpPlugins.getUrlSigner() apply whenever it is non-null.
        String newUrl = signUrl(request, headersBuilder);
        // The rebuilt request keeps the original method and body; only the URL and the full header
        // set are replaced.
        Headers newHeaders = headersBuilder.build();
        Request newRequest = request.newBuilder()
                .url(newUrl)
                .headers(newHeaders)
                .build();
        return chain.proceed(newRequest);
    }
}
