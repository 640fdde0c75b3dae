/*
 * Inflates a layout with the receiver's context and layout params, leaving the caller to add the
 * view.
 */
package view.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View {
    val inflater = LayoutInflater.from(context)
    return inflater.inflate(layoutResId, this, false)
}
