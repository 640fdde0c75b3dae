package app.common

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.state.AppGlobals
import app.util.SpUtils
import ui.hook.ListenerHooks

/**
 * Adds vibration to clickable views and compound buttons by handing them to ListenerHooks, walking
 * view trees recursively. vibrate() plays only when the persisted KEY_TOUCH_SHOCK flag is on, and
 * at most once per 200 ms. All state lives in this singleton: the vibrator is taken from the
 * AppGlobals context on first access, and the flag is read from SpUtils then. setTouchShockEnabled
 * updates both the stored value and the in-memory flag, so later vibrate calls follow it at once.
 */
object TouchFeedback {

    private var lastShockTime = 0L
    private val vibrator: Vibrator =
        AppGlobals.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val shockViewIds = mutableSetOf<Int>()
    private var touchShockEnabled: Boolean = SpUtils.getBoolean("KEY_TOUCH_SHOCK", false)

    private fun applyHapticToView(view: View) {
        // A click listener takes precedence, so a CompoundButton that also has one is only hooked
        // for clicks.
        if (view.hasOnClickListeners()) {
            if (!shockViewIds.contains(view.id)) {
                ListenerHooks.hookClickListener(view)
            }
        } else if (view is CompoundButton) {
            if (!shockViewIds.contains(view.id)) {
                ListenerHooks.hookCheckedListener(view)
            }
        }
    }
    
    private fun applyHapticToChildren(root: View?) {
        // A root that is not a ViewGroup is ignored here; enableTouchShock hooks such views
        // directly.
        if (root is ViewGroup) {
            applyHapticToView(root)
            val childCount = root.childCount
            for (i in 0 until childCount) {
                val child = root.getChildAt(i)
                applyHapticToView(child)
                if (child is ViewGroup && child.childCount > 0) {
                    applyHapticToChildren(child)
                }
            }
        }
    }

    fun enableTouchShock(vararg views: View?) {
        for (view in views) {
            if (view == null) continue
            if (view is ViewGroup) {
                applyHapticToChildren(view)
            } else {
                applyHapticToView(view)
            }
        }
    }

    fun vibrate() {
        if (!touchShockEnabled) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // For example, taps at 1000 and 1150 ms give one vibration, while a tap at 1250 vibrates
        // again because 250 is not under 200.
        if (currentTime - lastShockTime < 200) {
            return
        }
        lastShockTime = currentTime
        // Each accepted call vibrates for 50 ms.
        vibrator.vibrate(50L, null)
    }

    fun setTouchShockEnabled(enabled: Boolean) {
        SpUtils.put("KEY_TOUCH_SHOCK", enabled)
        touchShockEnabled = enabled
    }
}
