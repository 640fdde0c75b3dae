/*
 * Runs blocking HTTP requests over HttpURLConnection and returns each reply body as one String
 * with its line breaks dropped. Each request method builds the URL (GET params become a query
 * string) and passes it through CdnSignManager.signUrl with the headers and the method name. It
 * then opens the connection through openConnection2, copies the headers, and reads the body only
 * on a 200 reply. getSync returns an HttpResponse, isOriginHit returns a boolean, and getAsync and
 * postAsync call ResponseCallback on the calling thread before they return. downloadFile streams a
 * URL into a file inside a given directory.
 */
package app.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import util.AppLog;
import util.AuthHelper;
import util.SslHelper;

import app.config.DomainConfig;

import app.response.HttpResponse;

import com.ralnoria.tydomain.provider.cdn.CdnSignManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpUtils {

    public static HttpResponse getSync(String urlString, Map<String,String> headers, Map<String,String> params) {
        HttpURLConnection urlConnection = null;
        HttpResponse httpResponse = new HttpResponse();
        // A '?' is always added before the first kept param, so urlString is expected to carry no
        // query of its own.
        urlString = buildUrl(urlString, params);
        try {
            //CDN鉴权签名
            urlString = CdnSignManager.getInstance().signUrl(urlString, headers, "get");
            URL url = new URL(urlString);
            urlConnection = openConnection2("GET", url);
            // Headers are applied after signing, so whatever the map holds once signUrl has
            // returned is what is sent.
            if (headers != null) {
                Iterator iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    urlConnection.setRequestProperty(key, headers.get(key));
                }
            }

            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            // Only 200 counts as success. Any other code, including other 2xx codes such as 204,
            // becomes a NetworkErrorException carrying that code, and no body is read.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                InputStream in = urlConnection.getInputStream();
                BufferedReader read = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String valueString = null;
                StringBuffer bufferRes = new StringBuffer();
                // readLine strips line terminators, so a multi-line body comes back joined with no
                // separators.
                while ((valueString = read.readLine()) != null) {
                    bufferRes.append(valueString);
                }
                read.close();
                in.close();
                httpResponse.setBody(bufferRes.toString());
            } else {
                AppLog.log("urlString:"+urlString);
                httpResponse.setError(new NetworkErrorException("response err code:" + urlConnection.getResponseCode()));
            }

        } catch (Exception e) {
            AppLog.log("urlString:"+urlString);
            // Any failure in signing, connecting or reading is recorded as the response's error,
            // and setBody is never called on that path.
            httpResponse.setError(e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // The result is never null. Callers tell failure from success by its error.
        return httpResponse;
    }

    /**
     * 异步get请求
     */
    public static void getAsync(DomainConfig domainConfig, Context context, String urlString, String uid, Map<String,String> headers, Map<String,String> params, ResponseCallback responseCallback) {
        HttpURLConnection urlConnection = null;
        urlString = buildUrl(urlString, params);
        try {

            //CDN鉴权签名
            Map<String,String> mHeaders = null;
            // Headers from the domain strategy, built from the unsigned URL, form the base. Caller
            // headers are merged on top, so a caller value wins on a shared key.
            if (domainConfig != null && domainConfig.getStrategy() != null) {
                mHeaders = domainConfig.getStrategy().buildParams(urlString);
            }
            // From here on mHeaders is iterated without a null check, so it must be non-null.
            if(mHeaders==null){
                mHeaders = new HashMap<>();
            }
            if (headers != null && !headers.isEmpty()) {
                //合并headers
                mHeaders.putAll(headers);
            }

            // The auth value is computed from the unsigned URL, before urlString is replaced by
            // the signed form.
            String apiAuth = AuthHelper.buildAuth(context, uid, urlString);
            urlString = CdnSignManager.getInstance().signUrl(urlString, mHeaders, "get");
            URL url = new URL(urlString);
            urlConnection = openConnection2("GET", url);
            Iterator iterator = mHeaders.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                urlConnection.setRequestProperty(key, mHeaders.get(key));
            }
            // The auth header is set after the merged headers, so it replaces any entry of the
            // same name among them.
            if (!TextUtils.isEmpty(apiAuth)) {
                urlConnection.setRequestProperty("X-JSL-API-AUTH", apiAuth);
            }

            urlConnection.connect();
            // The response code is fetched here for the log before the status check; the later
            // calls return the same code.
            AppLog.log("urlString:"+urlString+", ResponseCode:"+urlConnection.getResponseCode());
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

                InputStream in = urlConnection.getInputStream();
                BufferedReader read = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String valueString = null;
                StringBuffer bufferRes = new StringBuffer();
                while ((valueString = read.readLine()) != null) {
                    bufferRes.append(valueString);
                }
                read.close();
                in.close();

                // An exception thrown from onSuccess is caught below and reported again through
                // onError.
                responseCallback.onSuccess(bufferRes.toString());
            } else {
                AppLog.log("urlString:"+urlString);
                responseCallback.onError(new NetworkErrorException("response err code:" + urlConnection.getResponseCode()));
            }

        } catch (Exception e) {
            AppLog.log("urlString:"+urlString);
            if (responseCallback != null) {
                responseCallback.onError(e);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns true only when all of these hold: an x-hit-server header whose joined value equals
     * origin in any case, a 200 status, and a JSON body whose code field is 200. Every other
     * outcome, including any exception, gives false.
     */
    public static boolean isOriginHit(Context context, String urlString, String uid, Map<String,String> headers, Map<String,String> params) {
        HttpURLConnection urlConnection = null;
        urlString = buildUrl(urlString, params);
        try {
            // The auth value is built from the unsigned URL.
            String apiAuth = AuthHelper.buildAuth(context, uid, urlString);

            urlString = CdnSignManager.getInstance().signUrl(urlString, headers, "get");
            URL url = new URL(urlString);
            urlConnection = openConnection2("GET", url);
            // These 5 s timeouts replace the 8 s connect and 10 s read timeouts set by
            // openConnection2.
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(5 * 1000);
            if (headers != null) {
                Iterator iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    urlConnection.setRequestProperty(key, headers.get(key));
                }
            }
            if (!TextUtils.isEmpty(apiAuth)) {
                urlConnection.setRequestProperty("X-JSL-API-AUTH", apiAuth);
            }
            urlConnection.connect();
            AppLog.log("urlString:"+urlString+", ResponseCode:"+urlConnection.getResponseCode());
            Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
            if (headerFields != null) {
                Set<String> keys = headerFields.keySet();
                for (String key : keys) {
                    // Header names are compared ignoring case. The null key that holds the status
                    // line never matches.
                    if ("x-hit-server".equalsIgnoreCase(key)) {
                        // Repeated header values are concatenated with no separator. For example,
                        // origin and edge give originedge, which fails the origin check.
                        String value = joinValues(headerFields.get(key));
                        AppLog.log("key:" + key + ",value=" + value);
                        //如果命中源站
                        if ("origin".equalsIgnoreCase(value) && urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = urlConnection.getInputStream();
                            BufferedReader read = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                            String valueString;
                            StringBuffer bufferRes = new StringBuffer();
                            while ((valueString = read.readLine()) != null) {
                                bufferRes.append(valueString);
                            }
                            read.close();
                            in.close();
                            String getResponseMessage = bufferRes.toString();
                            AppLog.log("getResponseMessage:" + getResponseMessage);
                            // A body that is not JSON throws JSONException, which the catch below
                            // turns into a false result.
                            JSONObject jsonObject = new JSONObject(getResponseMessage);
                            //判断错误码
                            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                                // Returning from inside the loop still runs the finally block, so
                                // the connection is disconnected.
                                return true;
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            AppLog.log("urlString:"+urlString);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return false;
    }


    /**
     * 异步post请求
     */
    public static void postAsync(String urlString, Map<String,String> headers, Map<String,String> params, ResponseCallback responseCallback) {
        HttpURLConnection urlConnection = null;
        //参数
        StringBuffer postParamBuffer = new StringBuffer();
        // Params are written as key=value pairs joined by '&' in map iteration order, without
        // URL-encoding. For example, a map iterating a=1 then b=2 gives the body a=1&b=2.
        if (params != null) {
            Iterator iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (postParamBuffer.length() != 0) {
                    postParamBuffer.append("&");
                }
                postParamBuffer.append(key);
                postParamBuffer.append("=");
                postParamBuffer.append(params.get(key));
            }
        }
        try {
            //CDN鉴权签名
            String signedUrl = CdnSignManager.getInstance().signUrl(urlString, headers, "post");
            // The request goes to the signed URL, but the log lines below print the unsigned
            // urlString.
            URL url = new URL(signedUrl);
            urlConnection = openConnection2("POST", url);

            //设置通用的请求属性
            urlConnection.setRequestProperty("accept", "*/*");
            urlConnection.setRequestProperty("connection", "Keep-Alive");
            // Content-Length counts chars, which equals the byte count only for single-byte text
            // such as ASCII.
            urlConnection.setRequestProperty("Content-Length", String.valueOf(postParamBuffer.length()));
            // Caller headers are set after the defaults, so they can override accept, connection
            // or Content-Length.
            if (headers != null) {
                Iterator iterator = headers.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    urlConnection.setRequestProperty(key, headers.get(key));

                }
            }
            urlConnection.setDoInput(true);
            // doOutput must be true before getOutputStream is called, or the connection refuses to
            // give a request stream.
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            PrintWriter out = new PrintWriter(urlConnection.getOutputStream());
            out.write(postParamBuffer.toString());
            out.flush();
            // Closing the writer closes the request stream, which completes the body before
            // getResponseCode waits for the reply.
            out.close();

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                BufferedReader read = new BufferedReader(new InputStreamReader(in, "UTF-8"));

                String valueString = null;
                StringBuffer bufferRes = new StringBuffer();
                while ((valueString = read.readLine()) != null) {
                    bufferRes.append(valueString);
                }
                read.close();
                in.close();

                // An exception thrown from onSuccess is caught below and reported again through
                // onError.
                responseCallback.onSuccess(bufferRes.toString());
            } else {
                AppLog.log("urlString:"+urlString);
                responseCallback.onError(new NetworkErrorException("response err code:" + urlConnection.getResponseCode()));
            }

        } catch (Exception e) {
            AppLog.log("urlString:"+urlString);
            if (responseCallback != null) {
                responseCallback.onError(e);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * 处理下载的文件包括：文件名的解析和编码、文件下载
     */
    public static File downloadFile(String url, File direct) {
        try {
            //初始化url并打开连接
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_4) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.139 Safari/537.36");
            // Only one 302 is followed here, to its Location. The reassigned url is also the one
            // getFileName uses for the name.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                url = conn.getHeaderField("Location");
                conn.disconnect();
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_4) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.139 Safari/537.36");
            }
            conn.getContentLength();
            // The headers of the final connection feed getFileName's Content-Disposition lookup.
            Map<String, List<String>> header = conn.getHeaderFields();

            if (!direct.exists()) {
                direct.mkdirs();
            }

            //获取文件名，并处理编码
            File file = new File(direct + File.separator + getFileName(url, header));
            // The decoded name may hold separators or "..", for example %2F decodes to '/'. The
            // canonical path is therefore checked to lie under direct before anything is written,
            // and a failure becomes an IOException and a null return.
            if (!isInsideDirectory(direct, file)) {
                conn.disconnect();
                throw new IOException("Invalid file name: " + file.getName());
            }
            FileOutputStream os = null;
            InputStream is = null;
            try {
                // FileOutputStream creates or truncates the target, so an existing file with the
                // same name is overwritten.
                os = new FileOutputStream(file);
                is = conn.getInputStream();
                byte[] buff = new byte[1024];
                int len = 0;
                while ((len = is.read(buff)) != -1) {
                    os.write(buff, 0, len);
                    os.flush();
                }
            } finally {
                // The nested finally blocks disconnect the connection and close the input even
                // when closing the output throws.
                try {
                    if (os != null) {
                        os.close();
                    }
                } finally {
                    conn.disconnect();
                    if (is != null) {
                        is.close();
                    }
                }
            }

            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks, and requires the file's path to
     * start with the directory's path plus a trailing separator. So /data/dl2/x is not inside
     * /data/dl. The directory itself also fails, since its canonical path lacks that separator.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Starts from the text after the last '/' of the URL. Content-Disposition is consulted only
     * when that text has a dot and the part after its last dot is longer than four chars or holds
     * '?'. Example: .../a.apk?t=1 has the suffix apk?t=1, so the header's filename is used, or a
     * random UUID when there is none.
     */
    private static String getFileName(String url, Map<String, List<String>> header) throws UnsupportedEncodingException {

        // A URL ending in '/' gives an empty name, and a name without a dot keeps any query text
        // it has.
        String fullFileName = url.substring(url.lastIndexOf("/") + 1);
        if (fullFileName.contains(".")) {
            String postFix = fullFileName.substring(fullFileName.lastIndexOf(".") + 1);
            //多参数的情况
            if (postFix.length() > 4 || postFix.contains("?")) {
                List<String> disposition = header.get("Content-Disposition");
                // Only the first Content-Disposition value is examined.
                String content = disposition != null && !disposition.isEmpty() ? disposition.get(0) : null;

                if (null != content && content.contains("filename")) {
                    // Adding 9 skips the text "filename=". Any parameters after the name and any
                    // quote marks are dropped.
                    fullFileName = content.substring(content.lastIndexOf("filename") + 9);
                    // Example: attachment; filename="a b.zip"; size=3 leaves "a b.zip"; size=3
                    // after the skip, then "a b.zip" after cutting at ';', then a b.zip once the
                    // quotes are removed.
                    int end = fullFileName.indexOf(';');
                    if (end >= 0) {
                        fullFileName = fullFileName.substring(0, end);
                    }
                    fullFileName = fullFileName.trim().replace("\"", "");
                } else {
                    fullFileName = UUID.randomUUID().toString();
                }
            }
        }

        // Percent escapes are decoded and '+' becomes a space. A malformed escape throws
        // IllegalArgumentException, which is not an IOException and so passes out of downloadFile.
        return URLDecoder.decode(fullFileName, "UTF-8");
    }

    /**
     * Every request except downloadFile opens its connection here. For https it initializes
     * SslHelper and installs its hostname verifier as the process-wide default, which affects
     * HttpsURLConnections created afterwards.
     */
    private static HttpURLConnection openConnection2(String method, URL url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod(method);
        urlConnection.setConnectTimeout(8 * 1000);
        urlConnection.setReadTimeout(10 * 1000);
        if ("https".equals(url.getProtocol())) {
            try {
                // An init failure is only printed, and the verifier is still installed.
                SslHelper.init();
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpsURLConnection.setDefaultHostnameVerifier(SslHelper.getHostnameVerifier());
        }
        return urlConnection;
    }

    private static String buildUrl(String urlString, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(urlString);
        if (params != null && params.size() > 0) {
            boolean isFirst = true;
            Iterator iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key != null && params.get(key) != null) {
                    if (isFirst) {
                        sb.append("?");
                        isFirst = false;
                    } else {
                        sb.append("&");
                    }

                    sb.append(key);
                    sb.append("=");
                    sb.append(params.get(key));
                }

            }
        }
        return sb.toString();
    }

    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("http")) {
            url = ConfigUtils.getScheme() + "://" + url;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * A null list gives "". Otherwise the values are concatenated without a separator and trimmed,
     * so [" origin "] gives origin.
     */
    private static String joinValues(List<String> values) {
        String result = "";
        if (values != null) {
            StringBuffer buffer = new StringBuffer();
            for (String s : values) {
                buffer.append(s);
            }
            result = buffer.toString();
            result = result.trim();
        }
        return result;
    }
}
