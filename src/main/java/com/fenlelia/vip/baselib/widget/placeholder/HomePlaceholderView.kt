/*
 * Subclass of PlaceholderView that adds no behaviour; the JvmOverloads constructor supports both
 * XML inflation and creation in code.
 */
package com.fenlelia.vip.baselib.widget.placeholder

import android.content.Context
import android.util.AttributeSet

class HomePlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlaceholderView(context, attrs, defStyleAttr) {

}
