// Stand-in for the app's backend data: the in-memory store behind StubServer, seeded from
// stubs/stubserver/seed.json. Named collections of JSON records; a request's parameters that name
// a field of a record filter by it, lists are paged, writes change the records that later reads see.
// A flag that users set (a follow, like, reservation, purchase …) is each user's: the record keeps who set it,
// hidden under "$marks", and the flag reads, and filters, set only for the asking user who set it (a record that
// no user marked reads as seeded).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    /** Parameters that page or sign a request; they never filter. */
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "pageNum", "pageSize", "pageno", "page", "size", "current", "orderField", "_tt", "microVideo", "notIds"));

    /** The hidden field of a record that keeps, for each flag that users set, the ids of the users who set it. */
    static final String MARKS = "$marks";
    /** The user whom the request being answered on this thread comes from ("null": nobody). */
    static final ThreadLocal<String> ASKER = ThreadLocal.withInitial(() -> "null");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private int nextId = 1000;

    /** The seed file: the system property vip.stub.seed, the class path, or stubs/ of the working folder. */
    public static Store seeded() {
        String file = System.getProperty("vip.stub.seed");
        if (file == null) {
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException ignored) {
            }
            file = "stubs/stubserver/seed.json";
        }
        Path path = Paths.get(file);
        try {
            return new Store(JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stub server seed not readable: " + path.toAbsolutePath(), e);
        }
    }

    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) list.add(item.getAsJsonObject());
            collections.put(e.getKey(), list);
        }
    }

    public synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /**
     * Records of the collection that carry, with that value, every non-empty parameter that names a field of the
     * collection's records or is one of the fixed filters.
     */
    public synchronized List<JsonObject> find(String collection, Map<String, String> params, Set<String> fixed) {
        Map<String, String> filters = new LinkedHashMap<>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (NOT_FILTERS.contains(p.getKey()) || p.getValue() == null || p.getValue().isEmpty()) continue;
            if (fixed.contains(p.getKey()) || all(collection).stream().anyMatch(r -> r.has(p.getKey()))) filters.put(p.getKey(), p.getValue());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(collection)) {
            if (matches(r, filters)) out.add(r);
        }
        return out;
    }

    public List<JsonObject> find(String collection, Map<String, String> params) {
        return find(collection, params, Set.of());
    }

    static boolean matches(JsonObject record, Map<String, String> filters) {
        for (Map.Entry<String, String> p : filters.entrySet()) {
            JsonElement v = seen(record, p.getKey());
            if (v == null || v.isJsonNull() || !text(v).equals(p.getValue())) return false;
        }
        return true;
    }

    /** Whether the user set the flag on the record. */
    public static boolean marked(JsonObject record, String flag, String uid) {
        JsonObject marks = record.getAsJsonObject(MARKS);
        return marks != null && marks.has(flag) && marks.getAsJsonArray(flag).contains(new JsonPrimitive(String.valueOf(uid)));
    }

    /** The record's field as the asking user sees it: a flag that users set reads set when the asker set it. */
    static JsonElement seen(JsonObject record, String field) {
        JsonElement v = record.get(field);
        if (!record.has(MARKS) || !record.getAsJsonObject(MARKS).has(field)) return v;
        boolean on = marked(record, field, ASKER.get());
        // a flag kept as the text "0"/"1" (as its readers read it) stays text
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? new JsonPrimitive(on ? "1" : "0") : new JsonPrimitive(on);
    }

    /** A copy of an answer as the asking user sees it: each record's flags read for the asker, without who set them. */
    static JsonElement seenByAsker(JsonElement answer) {
        if (answer.isJsonArray()) for (JsonElement e : answer.getAsJsonArray()) seenByAsker(e);
        if (!answer.isJsonObject()) return answer;
        JsonObject o = answer.getAsJsonObject();
        if (o.has(MARKS)) {
            for (String flag : o.getAsJsonObject(MARKS).keySet()) o.add(flag, seen(o, flag));
            o.remove(MARKS);
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) seenByAsker(e.getValue());
        return answer;
    }

    static String text(JsonElement v) {
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
            return p.getAsString();
        }
        return v.toString();
    }

    /** Records of the collection with a text field that holds the word (any case). */
    public synchronized List<JsonObject> search(String collection, String word) {
        List<JsonObject> out = new ArrayList<>();
        String w = word.toLowerCase();
        for (JsonObject r : all(collection)) {
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().toLowerCase().contains(w)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * One page (pageNum from 1, pageSize default 20) of the matching records, in the page shape the parsers read. A
     * request that names the records it already holds (notIds, a JSON list of ids) gets the first page of the others.
     */
    public JsonObject page(String collection, Map<String, String> params, Set<String> fixed) {
        return page(find(collection, params, fixed), params);
    }

    /** One page of the given records, as page(collection, params, fixed) makes it. */
    public JsonObject page(List<JsonObject> all, Map<String, String> params) {
        int num = Math.max(1, number(params, 1, "pageNum", "pageno", "page", "current"));
        if (params.get("notIds") != null && params.get("notIds").startsWith("[")) {
            Set<String> seen = new HashSet<>();
            for (JsonElement id : JsonParser.parseString(params.get("notIds")).getAsJsonArray()) seen.add(text(id));
            if (!seen.isEmpty()) {
                all.removeIf(r -> r.has("id") && seen.contains(text(r.get("id"))));
                num = 1;
            }
        }
        int size = Math.max(1, number(params, 20, "pageSize", "size"));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) list.add(all.get(i));
        int pages = (all.size() + size - 1) / size;
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.add("records", list);
        page.addProperty("pageNum", num);
        page.addProperty("current", num);
        page.addProperty("pageno", num);
        page.addProperty("pageSize", size);
        page.addProperty("totalCount", all.size());
        page.addProperty("total", all.size());
        page.addProperty("totalPage", pages);
        page.addProperty("pages", pages);
        return page;
    }

    private static int number(Map<String, String> params, int def, String... keys) {
        for (String k : keys) {
            try {
                if (params.get(k) != null) return Integer.parseInt(params.get(k));
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    /** The record whose own id is the given id: its id, or for a record without one, its first id-like field. */
    public synchronized JsonObject byId(String collection, String id) {
        for (JsonObject r : all(collection)) {
            for (String key : new String[]{"id", "newsId", "roomId", "anchorId", "matchId", "userId", "circleId", "postId"}) {
                if (r.has(key)) {
                    if (text(r.get(key)).equals(id)) return r;
                    break;
                }
            }
        }
        return null;
    }

    /** Adds a record made of the parameters, with a new id and the creation time. */
    public synchronized JsonObject add(String collection, JsonObject fields, JsonObject defaults) {
        JsonObject r = defaults == null ? new JsonObject() : defaults.deepCopy();
        for (Map.Entry<String, JsonElement> p : fields.entrySet()) {
            if (!p.getValue().isJsonNull() && !NOT_FILTERS.contains(p.getKey())) r.add(p.getKey(), p.getValue());
        }
        if (!r.has("id")) r.addProperty("id", String.valueOf(nextId++));
        r.addProperty("createdDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        r.add("createdTime", r.get("createdDate"));
        r.add("postDate", r.get("createdDate"));
        all(collection).add(0, r);
        return r;
    }

    /** Removes the records that match the parameters; the count removed. */
    public synchronized int remove(String collection, Map<String, String> params) {
        List<JsonObject> gone = find(collection, params);
        all(collection).removeAll(gone);
        return gone.size();
    }

    /**
     * Sets (or clears) the user's flag on the record, kept among who set it, and moves its counter by one when the
     * user's flag changes; false when there is no such record.
     */
    public synchronized boolean mark(String collection, String id, String flag, boolean on, String counter, String uid) {
        JsonObject r = byId(collection, id);
        if (r == null) return false;
        boolean was = marked(r, flag, uid);
        if (!r.has(MARKS)) r.add(MARKS, new JsonObject());
        if (!r.getAsJsonObject(MARKS).has(flag)) r.getAsJsonObject(MARKS).add(flag, new JsonArray());
        JsonArray who = r.getAsJsonObject(MARKS).getAsJsonArray(flag);
        who.remove(new JsonPrimitive(String.valueOf(uid)));
        if (on) who.add(String.valueOf(uid));
        if (!r.has(flag)) r.addProperty(flag, false);
        if (counter != null && was != on) {
            // the counter under each of its names (comma-separated) that readers read it by
            for (String name : counter.split(",")) {
                long n = r.has(name) ? r.get(name).getAsLong() : 0;
                r.addProperty(name, Math.max(0, n + (on ? 1 : -1)));
            }
        }
        return true;
    }

    /** Sign-in stand-in: remembers the code sent to a phone. */
    public synchronized String sendCode(String phone) {
        String code = String.valueOf(100000 + Math.abs(phone.hashCode()) % 900000);
        smsCodes.put(phone, code);
        return code;
    }

    /** Whether the code is the one last sent to the phone. */
    public synchronized boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    /**
     * Takes the amount from the user's balance in that field (球钻 "balance" in hundredths, 球票 "integralAmount"); a
     * negative amount adds to it. False (unpaid) when the user has less. Free items cost nothing.
     */
    public synchronized boolean spend(String userId, String field, double amount) {
        if (amount == 0) return true;
        JsonObject user = userId == null ? null : byId("users", userId);
        double balance = user != null && user.has(field) ? user.get(field).getAsDouble() : 0;
        if (user == null || balance < amount) return false;
        user.addProperty(field, Math.round(balance - amount));
        return true;
    }
}
