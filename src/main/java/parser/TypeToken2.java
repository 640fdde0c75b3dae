/*
 * Turns an HTTP reply into a typed value. The constructor captures the subclass's type argument by
 * reflection and can wrap it as a List. onParse reads the body as text, and parse unwraps the
 * envelope and converts data with Gson. A subclass must name its type argument, or construction
 * fails.
 */
package parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.Parser;

/**
 * The app's reply parser: reads the {code, msg, data} envelope and gives data as the type argument of
 * the anonymous subclass (new TypeToken2&lt;Foo&gt;() {}). A code other than 200 fails with a
 * ParseException that carries the code and message.
 */
public abstract class TypeToken2<T> implements Parser<T> {
    private static final Gson GSON = new Gson();

    protected final Type type;

    protected TypeToken2() {
        this(false);
    }

    protected TypeToken2(boolean list) {
        // For new ListTypeToken<Foo>() {}, the generic superclass is ListTypeToken<Foo>, so arg is
        // Foo and list=true widens it to List<Foo>; a subclass with no type argument throws
        // instead.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("missing type argument");
        }
        Type arg = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        type = list ? TypeToken.getParameterized(List.class, arg).getType() : arg;
    }

    @Override
    public T onParse(Response response) throws IOException {
        String text;
        // try-with-resources closes the body even when reading fails; a null body becomes "",
        // which parse then rejects with code -1.
        try (ResponseBody body = response.body()) {
            text = body == null ? "" : body.string();
        }
        return parse(text);
    }

    @SuppressWarnings("unchecked")
    T parse(String text) throws IOException {
        JsonElement root;
        try {
            root = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ParseException("-1", e.getMessage());
        }
        if (!root.isJsonObject()) {
            throw new ParseException("-1", "not a response envelope");
        }
        JsonObject obj = root.getAsJsonObject();
        // A missing or null code counts as -1 and so fails the 200 check; for example {"msg":"x"}
        // throws ParseException("-1", "x").
        int code = obj.has("code") && !obj.get("code").isJsonNull() ? obj.get("code").getAsInt() : -1;
        String msg = obj.has("msg") && !obj.get("msg").isJsonNull() ? obj.get("msg").getAsString() : "";
        if (code != 200) {
            throw new ParseException(String.valueOf(code), msg);
        }
        JsonElement data = obj.get("data");
        // String targets take data as raw text: a primitive as its value, an object or array as
        // JSON, and missing data falls back to msg.
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return (T) msg;
            }
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // Missing data gives an empty ArrayList for List types, and otherwise an empty object for
        // Gson, so callers get a default instance rather than null.
        if (data == null || data.isJsonNull()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
                return (T) new ArrayList<>();
            }
            data = new JsonObject();
        }
        return GSON.fromJson(data, type);
    }
}
