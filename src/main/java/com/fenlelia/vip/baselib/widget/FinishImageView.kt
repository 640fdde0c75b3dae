/*
 * An image view that acts as a back button. On click it finds the host Activity by unwrapping
 * ContextWrappers, then the nearest Fragment whose root view encloses this view. It calls that
 * fragment's doOnClickBack by reflection, or finishes the activity when no such fragment is found.
 * After the view is attached, a touch delegate on the parent enlarges its tap area.
 * tempViewToFragment is scratch space that is filled and cleared during each lookup.
 */
package com.fenlelia.vip.baselib.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView
import com.fenlelia.vip.baselib.utils.ReflectUtils

class FinishImageView : SkinCompatImageView {

    /**
     * Maps fragment root views to their fragments. It is empty except while findFragmentForView is
     * running.
     */
    private val tempViewToFragment: HashMap<View, Fragment> = HashMap<View, Fragment>()

    constructor(context: Context) : super(context) {
        setOnClickListener {
            onBackClick(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener {
            onBackClick(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * Once a fragment is found, the method returns whether or not the reflective call succeeded,
     * so the activity is not finished in that case. Reflection errors are swallowed.
     */
    private fun onBackClick(view: View) {
        val activity = findActivity(context)
        activity?.let {
            if (activity is FragmentActivity) {
                val fragmentSupport = findFragmentForView(view, activity)
                fragmentSupport?.let { fragment ->
                    try {
                        val methodInvoker = ReflectUtils
                        val doOnClickBack = methodInvoker.getDeclaredMethodInHierarchy(fragment,"doOnClickBack")
                        methodInvoker.invokeMethod(fragment,doOnClickBack)
                    } catch (e: Exception){

                    }
                    return
                }
                activity.finish()
            }
            handleActivityClick(view, activity)
        }
    }

    /**
     * Returns the live scratch map, which is normally empty outside a lookup.
     */
    fun getTempViewToSupportFragment(): HashMap<View, Fragment> {
        return tempViewToFragment
    }

    /**
     * Unwraps nested ContextWrappers until it reaches an Activity. It returns null for any other
     * context.
     */
    private fun findActivity(context: Context): Activity? {
        if(context is Activity){
            return context
        }else if(context is ContextWrapper){
            return findActivity(context.baseContext)
        }
        return null
    }

    /**
     * Walks depth-first through child fragment managers. A fragment with no view is skipped along
     * with its children.
     */
    private fun collectFragmentViews(
        fragments: Collection<Fragment?>?,
        views: HashMap<View, Fragment>
    ) {
        if (fragments != null) {
            for (fragment in fragments) {
                if (fragment != null) {
                    val view: View? = fragment.view
                    view?.apply {
                        views.put(this, fragment)
                        collectFragmentViews(
                            fragment.childFragmentManager.fragments,
                            views
                        )
                    }
                }
            }
        }
    }

    private fun handleActivityClick(view: View, activity: Activity):android.app.Fragment? {
        var fragmentParent: android.app.Fragment? = null
        tempViewToFragment.clear()
        tempViewToFragment.clear()
        return fragmentParent
    }

    private fun findFragmentForView(
        view: View,
        activity: FragmentActivity
    ): Fragment? {
        var fragmentParent: Fragment? = null

        tempViewToFragment.clear()
        // Because child fragments are included, the innermost fragment enclosing the clicked view
        // is the first one matched on the walk up.
        collectFragmentViews(
            activity.supportFragmentManager.fragments,
            tempViewToFragment
        )

        val contentView = activity.findViewById<View>(android.R.id.content)
        var targetView: View = view
        // The walk stops at the activity content view, at the first mapped ancestor, or at a
        // parent that is not a View.
        while (targetView != contentView) {
            fragmentParent = tempViewToFragment[targetView]
            if (fragmentParent == null
                && targetView.parent is View
            ) {
                targetView = targetView.parent as View
            } else {
                break
            }
        }
        tempViewToFragment.clear()
        return fragmentParent
    }

    /**
     * 扩展view的触摸区域
     */
    private fun expandTouchArea(parentView: ViewGroup) {
        // getHitRect gives the bounds in parent coordinates. A 40x40 view grows by 20 on each side
        // to 80x80. A parent holds only one touch delegate, so this one replaces any earlier
        // delegate.
        val touchRect= Rect()

        //获取物理点击边框
        getHitRect(touchRect)
        //增大边框
        touchRect.top -= measuredHeight / 2
        touchRect.bottom += measuredHeight / 2
        touchRect.left -= measuredWidth / 2
        touchRect.right += measuredWidth / 2

        parentView.touchDelegate = TouchDelegate(touchRect, this@FinishImageView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parentView = parent as ViewGroup
        // Posting runs the expansion after layout, when measuredWidth and measuredHeight are no
        // longer zero.
        parentView.post { expandTouchArea(parentView) }
    }

}
