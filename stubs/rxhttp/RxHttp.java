// Stand-in for RxHttp's generated request class rxhttp.RxHttp.
// get/postForm/postJson/putForm(url) start a GET / form POST / JSON POST / form PUT; add/addAll/addFile/
// addHeader add parameters, files and headers, addAll(json) sets a JSON body; subscribeOnIo() sets the io
// scheduler the call runs on, which is also the default; the as-methods run the call on OkHttp and parse the
// body with Gson: asResponse (envelope {code, msg, data}, code 200 = success, data returned), asResponseList
// (envelope, data a list), asResponsePageList (envelope, data a net.welrolor.PageResult), asClass / asList
// (the whole body), asString (body text), asParser (a parser), asDownload / asDownloadProgress (download to a
// file, giving its path / net.welrolor.Progress items). A failed envelope is reported to the hook set with
// setErrorHandler() and fails the stream with a ParseException.
package rxhttp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import net.welrolor.PageResult;
import net.welrolor.ParameterizedTypeImpl;
import net.welrolor.Progress;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    enum Kind { GET, FORM, JSON, PUT_FORM }

    private final Kind kind;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String jsonBody;
    private Scheduler scheduler = Schedulers.io();

    protected RxHttp(String url, Kind kind) {
        this.url = withDefaultDomain(url);
        this.kind = kind;
    }

    /**
     * Like RxHttp's default domain: a url without a scheme goes to the app's default domain, which
     * stands in the app's base-URL setting (the system property vip.api.baseUrl).
     */
    static String withDefaultDomain(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return System.getProperty("vip.api.baseUrl", "") + url;
    }

    // ---- request builders ----

    public static RxHttp get(String url) {
        return new RxHttp(url, Kind.GET);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url, Kind.FORM);
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(url, Kind.JSON);
    }

    public static RxHttp putForm(String url) {
        return new RxHttp(url, Kind.PUT_FORM);
    }

    public static void setDebug(boolean debug) {
        rxhttp.wrapper.utils.LogUtil.enabled = debug;
    }

    /** the hook told about failed envelopes */
    public static void setErrorHandler(RxHttpPlugins.ErrorHandler handler) {
        RxHttpPlugins.errorHandler = handler;
    }

    // ---- parameters ----

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** add if isAdd */
    public RxHttp add(String key, Object value, boolean isAdd) {
        return isAdd ? add(key, value) : this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** the JSON body, sent as given */
    public RxHttp addAll(String json) {
        jsonBody = json;
        return this;
    }

    public RxHttp subscribeOnIo() {
        scheduler = Schedulers.io();
        return this;
    }

    public String getUrl() {
        return url;
    }

    // ---- execution ----

    Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getKey() != null && h.getValue() != null) builder.addHeader(h.getKey(), h.getValue());
        }
        if (kind == Kind.GET) {
            HttpUrl parsed = HttpUrl.get(url);
            HttpUrl.Builder ub = parsed.newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() != null) ub.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
            return builder.url(ub.build()).get().build();
        }
        RequestBody body;
        if (!files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() != null) mb.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                mb.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(f.getValue(), MediaType.parse("application/octet-stream")));
            }
            body = mb.build();
        } else if (kind == Kind.JSON) {
            // org.json values (a JSONArray of ids, a JSONObject) go into the body as the JSON they hold
            Map<String, Object> values = new LinkedHashMap<>();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                Object v = p.getValue();
                values.put(p.getKey(), v instanceof org.json.JSONArray || v instanceof org.json.JSONObject ? JsonParser.parseString(v.toString()) : v);
            }
            // A string from addAll replaces the whole body and the added params go unsent, while
            // RxHttp's JSON param merges that string's fields with the other params.
            String json = jsonBody != null ? jsonBody : GsonUtil.toJson(values);
            body = RequestBody.create(json, JSON);
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() != null) fb.add(p.getKey(), String.valueOf(p.getValue()));
            }
            body = fb.build();
        }
        builder.url(url);
        return kind == Kind.PUT_FORM ? builder.put(body).build() : builder.post(body).build();
    }

    Response execute() throws IOException {
        Request request = buildRequest();
        rxhttp.wrapper.utils.LogUtil.log(request.method() + " " + request.url());
        Response response = client.newCall(request).execute();
        // A non-2xx status fails here with a ParseException carrying the status code; RxHttp
        // itself throws HttpStatusCodeException.
        if (!response.isSuccessful()) {
            response.close();
            throw new ParseException(String.valueOf(response.code()), response.message());
        }
        return response;
    }

    public static String bodyString(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            return body == null ? "" : body.string();
        }
    }

    private <T> Observable<T> call(Parser<T> parser) {
        return Observable.fromCallable(() -> parser.onParse(execute())).subscribeOn(scheduler);
    }

    /** Reads the {code, msg, data} envelope and returns data as the given type. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(String text, Type type) throws IOException {
        JsonElement root = JsonParser.parseString(text);
        if (!root.isJsonObject()) throw new ParseException("-1", "not a response envelope");
        JsonObject obj = root.getAsJsonObject();
        int code = obj.has("code") && !obj.get("code").isJsonNull() ? obj.get("code").getAsInt() : -1;
        String msg = obj.has("msg") && !obj.get("msg").isJsonNull() ? obj.get("msg").getAsString()
                : obj.has("message") && !obj.get("message").isJsonNull() ? obj.get("message").getAsString() : "";
        if (code != 200) {
            RxHttpPlugins.ErrorHandler handler = RxHttpPlugins.errorHandler;
            if (handler != null) handler.onError(code, msg);
            throw new ParseException(String.valueOf(code), msg);
        }
        JsonElement data = obj.get("data");
        if (type == String.class) {
            if (data == null || data.isJsonNull()) return (T) msg;
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        if (data == null || data.isJsonNull()) {
            if (type instanceof ParameterizedTypeImpl && ((ParameterizedTypeImpl) type).getRawType() == List.class) {
                return (T) new ArrayList<>();
            }
            data = new JsonObject();
        }
        return GsonUtil.getGson().fromJson(data, type);
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return call(response -> unwrap(bodyString(response), type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return call(response -> unwrap(bodyString(response), ParameterizedTypeImpl.of(List.class, type)));
    }

    public <T> Observable<PageResult<T>> asResponsePageList(Class<T> type) {
        return call(response -> unwrap(bodyString(response), ParameterizedTypeImpl.of(PageResult.class, type)));
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return call(response -> GsonUtil.fromJson(bodyString(response), type));
    }

    /** asList: the whole body as a list of the given type */
    public <T> Observable<List<T>> asList(Class<T> type) {
        return call(response -> GsonUtil.getGson().fromJson(bodyString(response), ParameterizedTypeImpl.of(List.class, type)));
    }

    public Observable<String> asString() {
        return call(RxHttp::bodyString);
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return call(parser);
    }

    /** The saved file's path once the download is complete. */
    public Observable<String> asDownload(String destPath) {
        return asDownloadProgress(destPath).filter(Progress::isCompleted).map(Progress::getResult);
    }

    /** Progress items while the file is written, then one completed Progress(path). */
    public Observable<Progress<String>> asDownloadProgress(String destPath) {
        return Observable.<Progress<String>>create(emitter -> {
            Response response = execute();
            try (ResponseBody body = response.body()) {
                long total = body == null ? -1 : body.contentLength();
                File file = new File(destPath);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                try (InputStream in = body == null ? InputStream.nullInputStream() : body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(new Progress<>(percent, done, total));
                            }
                        }
                    }
                }
            }
            emitter.onNext(new Progress<>(destPath));
            emitter.onComplete();
        }).subscribeOn(scheduler);
    }
}
