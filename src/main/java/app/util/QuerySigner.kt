/*
 * Builds a key-sorted query string, then signs it by appending the app key, hashing with Md5Utils
 * and passing the hash to BaseLiveManager.sign.
 */
package app.util

import app.link.LiveStreamUrls
import app.live.BaseLiveManager

class QuerySigner {

    private fun compareEntries(
        o1: Map.Entry<String, String>,
        o2: Map.Entry<String, String>
    ): Int {
        return o1.key.compareTo(o2.key)
    }

    fun buildQueryString(map: Map<String, String>): String {
        val arrayList = ArrayList(map.entries)
        arrayList.sortWith(Comparator { o1, o2 -> compareEntries(o1, o2) })
        val value = StringBuilder()
        for (entry in arrayList) {
            val str = entry.key
            val value2 = entry.value
            // Pairs with an empty key or value are skipped, e.g. {b=2, a=1, c=} gives "a=1&b=2".
            // Values are appended as they are, without URL encoding.
            if (str.isNotEmpty() && value2.isNotEmpty()) {
                if (value.isNotEmpty()) {
                    value.append("&")
                }
                value.append("$str=${map[str]}")
            }
        }
        return value.toString()
    }

    fun sign(paramsStr: String): String {
        return BaseLiveManager.sign(Md5Utils.md5("$paramsStr&key=${LiveStreamUrls.getAppKey()}"))
    }

    inner class ValueHolder {
        var value: String? = null
            private set
    }
}
