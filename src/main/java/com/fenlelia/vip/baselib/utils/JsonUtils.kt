/*
 * Wraps Gson with a Date adapter that reads and writes dates in AppConstants.DATE_PATTERN in the
 * Zulu zone. Every builder is configured in createGson. A null-omitting Gson is built once and
 * cached, while getGson2 builds a fresh null-writing Gson on each call. That fresh Gson backs
 * fromJson2, toJson2 and the true branch of toJsonMaybeNulls.
 */
package com.fenlelia.vip.baselib.utils

import android.annotation.SuppressLint
import android.text.TextUtils

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import constants.AppConstants

object JsonUtils {
    private val gsonNoNulls: Gson = createGson(false)

    private fun createGson(maybeNulls: Boolean): Gson {
        val b = GsonBuilder()
        b.registerTypeAdapter(Date::class.java, DateFormatter())
        b.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // Each setFieldNamingPolicy call replaces the previous one, so IDENTITY takes effect and
        // Kotlin field names are used unchanged as JSON keys.
        b.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        if (maybeNulls) {
            b.serializeNulls()
        }
        return b.create()
    }

    @JvmStatic
    fun <V> fromJson2(json: String, type: Class<V>): V {
        return getGson2().fromJson(json, type)
    }

    @JvmStatic
    fun toJson2(obj: Any): String {
        return toJsonMaybeNulls(obj, true)
    }

    @JvmStatic
    fun toJsonMaybeNulls(obj: Any, maybeNulls: Boolean): String {
        // Passing false reuses the cached instance, so null fields are left out of the output.
        // Passing true writes them as JSON null.
        return if (maybeNulls) getGson2().toJson(obj) else this.gsonNoNulls.toJson(obj)
    }

    fun getGson2(): Gson {
        return createGson(true)
    }

    class DateFormatter : JsonDeserializer<Date>, JsonSerializer<Date> {
        private val formatters = arrayOfNulls<DateFormat>(1)

        @SuppressLint("SimpleDateFormat")
        constructor() {
            formatters[0] = SimpleDateFormat(AppConstants.DATE_PATTERN)
            // Zulu is the UTC zone, so formatted and parsed times do not depend on the device's
            // default zone.
            val zulu = TimeZone.getTimeZone("Zulu")
            val length = formatters.size
            var i = 0
            while (length > i) {
                val df = formatters[i]
                df?.timeZone = zulu
                i++
            }
        }


        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
            val s = json.asString
            // Empty strings and one-character strings are treated as no date and yield null rather
            // than a parse failure.
            if (TextUtils.isEmpty(s)||s!!.length==1) {
                return null
            }
            val length = formatters.size
            var i = 0
            while (length > i) {
                val df = formatters[i]
                if (df != null) {
                    try {
                        // SimpleDateFormat is not thread-safe, and one adapter is shared by every
                        // thread using the same Gson, so parsing is locked on the formatter.
                        synchronized(df) {
                            return df.parse(s)
                        }
                    } catch (e: ParseException) {
                        i++
                    }
                }
            }
            // If no formatter parses the string, a JsonParseException is thrown.
            throw JsonParseException("Unparseable date: \"$s\"")
        }


        override fun serialize(date: Date, type: Type, context: JsonSerializationContext): JsonElement {
            // The constructor always fills slot 0, so the empty-string result for a missing
            // formatter does not occur with this setup.
            val df = formatters[0]
            var s = ""
            if (null != df) {
                synchronized(df) { s = df.format(date) }
            }
            return JsonPrimitive(s)

        }

    }
}
