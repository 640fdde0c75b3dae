// Stand-in for RxHttp's generated request class (minified rxhttp.g_2; rxhttp.RxHttp is the same).
// u/v/w/x(url) start a GET / form POST / JSON POST / form PUT; a/b/c/f/g/A add parameters, files,
// headers and a JSON body; C() (subscribeOnIo) sets the io scheduler the call runs on, which is also the
// default; the as-methods run the call on OkHttp and parse the body with
// Gson: q (envelope {code, msg, data}, code 200 = success, data returned), r (envelope, data a list),
// s (envelope, data a net.welrolor.PageResult), n/o (the whole body), t (body text), p (a parser),
// k/l (download to a file, giving its path / net.welrolor.Progress items). A failed envelope is reported to the hook
// set with B() and fails the stream with a ParseException.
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

public class g_2 {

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

    protected g_2(String url, Kind kind) {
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

    /** get */
    public static g_2 u(String url) {
        return new g_2(url, Kind.GET);
    }

    public static g_2 get(String url) {
        return u(url);
    }

    /** postForm */
    public static g_2 v(String url) {
        return new g_2(url, Kind.FORM);
    }

    /** postJson */
    public static g_2 w(String url) {
        return new g_2(url, Kind.JSON);
    }

    /** putForm */
    public static g_2 x(String url) {
        return new g_2(url, Kind.PUT_FORM);
    }

    /** setDebug */
    public static void y(boolean debug) {
        rxhttp.wrapper.utils.LogUtil.enabled = debug;
    }

    /** the hook told about failed envelopes */
    public static void B(RxHttpPlugins.ErrorHandler handler) {
        RxHttpPlugins.errorHandler = handler;
    }

    // ---- parameters ----

    /** add */
    public g_2 a(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public g_2 add(String key, Object value) {
        return a(key, value);
    }

    /** add if isAdd */
    public g_2 b(String key, Object value, boolean isAdd) {
        return isAdd ? a(key, value) : this;
    }

    /** addAll */
    public g_2 c(Map<String, ?> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    /** addFile */
    public g_2 f(String key, File file) {
        files.put(key, file);
        return this;
    }

    /** addHeader */
    public g_2 g(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** the JSON body, sent as given */
    public g_2 A(String json) {
        jsonBody = json;
        return this;
    }

    /** subscribeOnIo */
    public g_2 C() {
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

    /** asResponse */
    public <T> Observable<T> q(Class<T> type) {
        return call(response -> unwrap(bodyString(response), type));
    }

    /** asResponseList */
    public <T> Observable<List<T>> r(Class<T> type) {
        return call(response -> unwrap(bodyString(response), ParameterizedTypeImpl.of(List.class, type)));
    }

    /** asResponsePageList */
    public <T> Observable<PageResult<T>> s(Class<T> type) {
        return call(response -> unwrap(bodyString(response), ParameterizedTypeImpl.of(PageResult.class, type)));
    }

    /** asClass */
    public <T> Observable<T> n(Class<T> type) {
        return call(response -> GsonUtil.fromJson(bodyString(response), type));
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return n(type);
    }

    /** asList: the whole body as a list of the given type */
    public <T> Observable<List<T>> asList(Class<T> type) {
        return call(response -> GsonUtil.getGson().fromJson(bodyString(response), ParameterizedTypeImpl.of(List.class, type)));
    }

    /** asClass, for bodies that carry their own envelope */
    public <T> Observable<T> o(Class<T> type) {
        return n(type);
    }

    /** asString */
    public Observable<String> t() {
        return call(g_2::bodyString);
    }

    /** asParser */
    public <T> Observable<T> p(Parser<T> parser) {
        return call(parser);
    }

    /** asDownload: the saved file's path once the download is complete. */
    public Observable<String> k(String destPath) {
        return l(destPath).filter(Progress::isCompleted).map(Progress::getResult);
    }

    /** asDownload: Progress items while the file is written, then one completed Progress(path). */
    public Observable<Progress<String>> l(String destPath) {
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
