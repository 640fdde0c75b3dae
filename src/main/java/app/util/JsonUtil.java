/*
 * Gson helpers for parsing and serializing; all share one static Gson except parseList, which
 * builds its own on each call.
 */
package app.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtil {

    private static Gson gson = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        T t = null;
        try {
            if (gson != null) {
                // Only JsonSyntaxException is caught; it yields null, as does a null json string.
                t = gson.fromJson(json, clazz);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object obj) {
        String json = null;
        try {
            if (gson != null) {
                json = gson.toJson(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> Map<String, T> parseMap(String json) {
        if (gson != null) {
            // T is erased here, so Gson sees an unknown value type and builds values of its
            // default kinds, such as Double for numbers. Parse errors are not caught.
            Type type = new TypeToken<Map<String, T>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return null;
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        try {
            JsonElement jsonElement = JsonParser.parseString(json);
            if (jsonElement == null) {
                return list;
            }
            // JSON that is not an array yields an empty list.
            if (jsonElement.isJsonArray()) {
                JsonArray array = jsonElement.getAsJsonArray();
                for (JsonElement el : array) {
                    // A JSON null element adds a null entry to the list.
                    T object = gson.fromJson(el, clazz);
                    list.add(object);
                }
            }
        } catch (Exception e) {
            // On a failure, elements parsed before it stay in the returned list, which is never
            // null.
            Log.e("JsonUtil", "jsonToList: ", e);
        }
        return list;
    }
}
