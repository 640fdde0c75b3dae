/*
 * A RelativeLayout that inflates view_include_score into itself from both constructors, so it gets
 * the same children whether it is built in code or from XML.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.resources4.LayoutRes2

class ViewIncludeScore: RelativeLayout {
    constructor(context: Context): super(context) {
        inflateLayout(context)
    }
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        // Passing this with attachToRoot true adds the inflated views straight under this layout.
        LayoutInflater.from(context)
            .inflate(LayoutRes2.view_include_score, this, true)
    }

}
