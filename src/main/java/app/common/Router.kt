/*
 * Wraps ARouter so callers pass a context, an optional bundle and a path, and the request code is
 * used only when the context can take a result.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmStatic

object Router {
    @JvmOverloads
    @JvmStatic
    fun navigate(context: Context?, data: Bundle?, destination: String, requestCode: Int = -1) {
        val postcard = ARouter.getInstance().build(destination).with(data)
        // With requestCode 5 but an Application context, this takes the plain path and the request
        // code is dropped.
        if (requestCode == -1 || context !is Activity) {
            postcard.navigation(context)
            return
        }
        postcard.navigation(context, requestCode)
    }

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    @JvmStatic
    fun navigateToPath(context: Context?, destination: String) {
        navigate(context, null, destination)
    }
}
