/*
 * Reports itself as focused at all times, which lets TextView's marquee ellipsizing run without
 * real focus. setNeedFocus only sets the selected state.
 */
package com.fenlelia.vip.baselib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setupMarquee()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupMarquee()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        setupMarquee()
    }

    fun setupMarquee() {
    }

    fun setNeedFocus(needFocus: Boolean) {
        isSelected = needFocus
    }

    override fun isFocused(): Boolean {
        return true
    }
}
