// Stand-in for the app's backend servers (gateway, live host, upload host, H5 host): a small HTTP server
// on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the request paths the app names in plain text,
// in the {code, msg, data} envelope (code 200 = success), from the in-memory Store. start() points the
// app's base-URL settings at it. Paths the app hides (empty at run time) can't be told apart and get
// the error envelope; so does every path not in Routes. The package address that a version record announces
// gets a file of 2 MB (the update download); a skins record's skinUrl gets the app's own resource package, made by
// the build (a skin package is a package of resources under the app's names).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** Prefix of the gateway and live paths: the app joins "-news/…" and "/v1/…" to the base URL as given. */
    static final String API = "/api";
    private static StubServer running;
    /** The picture every stored image address shows: a grey square. */
    private static final byte[] PLACEHOLDER = placeholder();
    /** The size of every announced package (the app takes a download of at most 1 MB for a broken one). */
    private static final int APK_SIZE = 2 << 20;

    final Store store;
    private final HttpServer http;

    public StubServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // started from a daemon thread, so that its dispatcher thread is a daemon too and never keeps the JVM alive
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once (port from vip.stub.port, 0 = any free port) and points the app's base URLs at it. */
    public static synchronized StubServer start() {
        if (running != null) return running;
        try {
            running = new StubServer(Store.seeded(), Integer.getInteger("vip.stub.port", 0));
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        String host = "127.0.0.1:" + running.port();
        System.setProperty("vip.api.baseUrl", "http://" + host + API);
        System.setProperty("vip.api.liveUrl", "http://" + host + API);
        System.setProperty("vip.api.upUrl", "http://" + host + "/upload");
        System.setProperty("vip.api.h5Url", "http://" + host + "/h5");
        System.setProperty("app.server.host", host);
        return running;
    }

    public static StubServer get() {
        return start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject in = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        readForm(query, in);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.contains("json") && !text.isEmpty()) {
            JsonElement json;
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
            if (json.isJsonObject()) for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) in.add(e.getKey(), e.getValue());
            else if (json.isJsonArray()) in.add("ids", json);
        } else if (type != null && type.contains("form-urlencoded")) {
            readForm(text, in);
        }
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        if (path.startsWith("/h5") && path.matches(".*\\.(png|jpg)")) {
            out = PLACEHOLDER;
            contentType = "image/png";
        } else if (path.startsWith("/apk/") && announces(path)) {
            out = new byte[APK_SIZE];
            contentType = "application/vnd.android.package-archive";
        } else if (skinAt(path)) {
            // the resource package that Robolectric loads as the app's (its build writes where in test_config.properties)
            java.util.Properties config = new java.util.Properties();
            try (InputStream file = StubServer.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
                config.load(file);
            }
            out = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(config.getProperty("android_resource_apk")));
            contentType = "application/vnd.android.package-archive";
        } else if (path.startsWith("/h5")) {
            out = ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
            contentType = "text/html; charset=utf-8";
        } else {
            if (path.startsWith("/upload")) path = "/upload";
            else if (path.startsWith(API)) path = path.substring(API.length());
            else if (path.startsWith("/mmt")) path = path.substring(4);
            // the store keeps its own addresses as http://{host}/…; they go out as this server's
            out = answer(path, in, user(ex.getRequestHeaders().getFirst("x-user-header"))).toString().replace("{host}", "127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Whether a version record (its latest or its current release) announces the package at this path. */
    private boolean announces(String path) {
        for (JsonObject v : store.all("versions")) {
            for (String part : new String[]{"latest", "info"}) {
                JsonElement p = v.has(part) && v.get(part).isJsonObject() ? v.getAsJsonObject(part).get("path") : null;
                if (p != null && p.isJsonPrimitive() && p.getAsString().endsWith(path)) return true;
            }
        }
        return false;
    }

    /** Whether a skins record's package is at this path. */
    private boolean skinAt(String path) {
        for (JsonObject k : store.all("skins")) if (k.has("skinUrl") && k.get("skinUrl").getAsString().endsWith(path)) return true;
        return false;
    }

    /** The user id that the app's user header ({"uid": N}) names, or null. */
    static String user(String header) {
        try {
            JsonElement uid = header == null ? null : JsonParser.parseString(header).getAsJsonObject().get("uid");
            return uid == null || uid.isJsonNull() ? null : Store.text(uid);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public JsonObject answer(String path, JsonObject in) {
        return answer(path, in, null);
    }

    /** The envelope for a request to the path with the given parameters, from the user with that id (null: nobody). */
    public JsonObject answer(String path, JsonObject in, String uid) {
        for (Routes.Route r : Routes.TABLE) {
            String id = r.match(path);
            if (id == null) continue;
            Store.ASKER.set(String.valueOf(uid));
            try {
                // the records' flags that users set, as this user sees them
                return (JsonObject) Store.seenByAsker(Routes.run(this, r, id, in, uid).deepCopy());
            } catch (RuntimeException e) {
                return error(500, String.valueOf(e));
            } finally {
                Store.ASKER.remove();
            }
        }
        return error(404, "未知接口 " + (path.isEmpty() ? "(空)" : path));
    }

    static JsonObject ok(JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 200);
        env.addProperty("msg", "操作成功");
        env.add("data", data);
        return env;
    }

    static JsonObject error(int code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        return env;
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) a.add(r);
        return a;
    }

    static Map<String, String> params(JsonObject in) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getValue().isJsonNull()) m.put(e.getKey(), Store.text(e.getValue()));
        }
        return m;
    }

    private static void readForm(String form, JsonObject in) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            in.addProperty(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static byte[] placeholder() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0x9E9E9E);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
