/*
 * Text view whose rounded background is handled by a RoundViewHelper delegate built from the same
 * attributes. After each layout the delegate either gets the current height as input or is asked
 * to refresh the background, and measurement can force a square size.
 */
package com.fenlelia.vip.baselib.widget.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.roundview.RoundViewHelper

class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val delegate = RoundViewHelper(this, context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Height is final once layout has run: a view 40px tall gets radius 20, so its ends become
        // fully rounded.
        if (delegate.getRadiusHalfHeight()) {
            delegate.setCornerRadius(height / 2)
        } else {
            delegate.updateBackground()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // width and height come from the previous layout, so the first pass always uses the given
        // specs; after that, an 80x40 view is remeasured as exactly 80x80.
        if (delegate.getWidthHeightEqual() && width > 0 && height > 0) {
            val max = Math.max(width, height)
            val measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY)
            super.onMeasure(measureSpec, measureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setStrokeColor(color: Int) {
        delegate.setStrokeColor(color)
    }
}
