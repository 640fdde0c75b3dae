/*
 * Finds the running Application through a reflective call on ActivityThread and caches it. After
 * one success, later calls return the cached object; a failure leaves null and is retried on the
 * next call.
 */
package app.common2

import android.app.Application

object AppContextHolder {

    private var cachedApplication: Application? = null

    // Obtains the running Application through ActivityThread via reflection
    fun getApplication(): Application? {
        // Lookup runs only while nothing is cached. A null or non-Application result throws inside
        // the try and leaves the cache empty.
        if (cachedApplication == null) {
            try {
                val clazz = Class.forName("android.app.ActivityThread")
                val currentApplication = clazz.getMethod("currentApplication").invoke(null)
                cachedApplication = currentApplication as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return cachedApplication
    }
}
