/*
 * Builds a rounded, optionally stroked background for a view from RoundTextView styled attributes,
 * and rebuilds it when the radius or stroke color changes. The constructor reads all attributes
 * once; the init block does nothing else. updateBackground fills two reusable GradientDrawables
 * via applyShape and wraps them in a RippleDrawable or in a pressed/not-pressed StateListDrawable.
 * On a TextView it also installs a pressed text color. Press colors use Int.MAX_VALUE to mean "not
 * set", so the normal colors can stand in for them.
 */
package app.roundview

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.resources2.Styleable

class RoundViewHelper(private val view: View, private val context: Context, attributeSet: AttributeSet?) {
    /**
     * Colors default to 0, which is fully transparent, when the attribute is absent.
     */
    private var backgroundColor: Int = 0
    /**
     * Int.MAX_VALUE means no press color was given, and updateBackground then falls back to
     * backgroundColor.
     */
    private var backgroundPressColor: Int = 0
    private var cornerRadius: Int = 0
    /**
     * Per-corner radii in px. If any of them is positive they replace cornerRadius entirely,
     * including corners left at 0.
     */
    private var cornerRadiusTL: Int = 0
    private var cornerRadiusTR: Int = 0
    private var cornerRadiusBL: Int = 0
    private var cornerRadiusBR: Int = 0
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var strokePressColor: Int = 0
    private var textPressColor: Int = 0
    /**
     * Only read by this class; the getters expose it for the owning view to apply.
     */
    private var radiusHalfHeight: Boolean = false
    private var widthHeightEqual: Boolean = false
    private var rippleEnable: Boolean = false
    /**
     * Reused and mutated in place on every updateBackground call rather than recreated.
     */
    private val normalDrawable = GradientDrawable()
    private val pressedDrawable = GradientDrawable()
    /**
     * Scratch buffer of x/y radius pairs in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private val cornerRadii = FloatArray(8)

    init {
        readAttributes(context, attributeSet)
    }

    private fun dpToPx(f: Float): Int {
        // Adding 0.5 rounds to the nearest value before truncation, e.g. density 1.5 and 5 dp
        // gives 7.5 + 0.5 = 8 px.
        return (context.resources.displayMetrics.density * f + 0.5f).toInt()
    }

    @TargetApi(11)
    private fun createStateColors(normalColor: Int, pressColor: Int): ColorStateList {
        // ColorStateList uses the first matching state set. Pressed, focused and activated
        // therefore all show pressColor, and the empty set at the end is the fallback.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        )
        val colors = intArrayOf(pressColor, pressColor, pressColor, normalColor)
        return ColorStateList(states, colors)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        // Dimension values come back already in px. The typed array is recycled at the end, so no
        // read may follow that.
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, Styleable.RoundTextView)
        this.backgroundColor =
            obtainStyledAttributes.getColor(Styleable.RoundTextView_rv_backgroundColor, 0)
        this.backgroundPressColor = obtainStyledAttributes.getColor(
            Styleable.RoundTextView_rv_backgroundPressColor,
            Int.MAX_VALUE
        )
        this.cornerRadius = obtainStyledAttributes.getDimensionPixelSize(
            Styleable.RoundTextView_rv_cornerRadius,
            0
        )
        this.strokeWidth =
            obtainStyledAttributes.getDimensionPixelSize(Styleable.RoundTextView_rv_strokeWidth, 0)
        this.strokeColor = obtainStyledAttributes.getColor(Styleable.RoundTextView_rv_strokeColor, 0)
        this.strokePressColor = obtainStyledAttributes.getColor(
            Styleable.RoundTextView_rv_strokePressColor,
            Int.MAX_VALUE
        )
        this.textPressColor = obtainStyledAttributes.getColor(
            Styleable.RoundTextView_rv_textPressColor,
            Int.MAX_VALUE
        )
        this.radiusHalfHeight =
            obtainStyledAttributes.getBoolean(Styleable.RoundTextView_rv_isRadiusHalfHeight, false)
        this.widthHeightEqual = obtainStyledAttributes.getBoolean(
            Styleable.RoundTextView_rv_isWidthHeightEqual,
            false
        )
        this.cornerRadiusTL = obtainStyledAttributes.getDimensionPixelSize(
            Styleable.RoundTextView_rv_cornerRadius_TL,
            0
        )
        this.cornerRadiusTR = obtainStyledAttributes.getDimensionPixelSize(
            Styleable.RoundTextView_rv_cornerRadius_TR,
            0
        )
        this.cornerRadiusBL = obtainStyledAttributes.getDimensionPixelSize(
            Styleable.RoundTextView_rv_cornerRadius_BL,
            0
        )
        this.cornerRadiusBR = obtainStyledAttributes.getDimensionPixelSize(
            Styleable.RoundTextView_rv_cornerRadius_BR,
            0
        )
        // Unlike the other flags, the ripple defaults to on.
        this.rippleEnable =
            obtainStyledAttributes.getBoolean(Styleable.RoundTextView_rv_isRippleEnable, true)
        obtainStyledAttributes.recycle()
    }

    private fun applyShape(gradientDrawable: GradientDrawable, color: Int, color2: Int) {
        gradientDrawable.setColor(color)
        // Example: TL=8 with the others 0 gives radii [8,8,0,0,0,0,0,0], a single rounded corner,
        // and cornerRadius is ignored.
        if (this.cornerRadiusTL > 0 || this.cornerRadiusTR > 0 || this.cornerRadiusBR > 0 || this.cornerRadiusBL > 0) {
            this.cornerRadii[0] = this.cornerRadiusTL.toFloat()
            this.cornerRadii[1] = this.cornerRadiusTL.toFloat()
            this.cornerRadii[2] = this.cornerRadiusTR.toFloat()
            this.cornerRadii[3] = this.cornerRadiusTR.toFloat()
            this.cornerRadii[4] = this.cornerRadiusBR.toFloat()
            this.cornerRadii[5] = this.cornerRadiusBR.toFloat()
            this.cornerRadii[6] = this.cornerRadiusBL.toFloat()
            this.cornerRadii[7] = this.cornerRadiusBL.toFloat()
            gradientDrawable.cornerRadii = this.cornerRadii
        } else {
            gradientDrawable.cornerRadius = this.cornerRadius.toFloat()
        }
        // color2 is the stroke color, which lets the pressed drawable have its own stroke.
        gradientDrawable.setStroke(this.strokeWidth, color2)
    }

    fun getRadiusHalfHeight(): Boolean {
        return this.radiusHalfHeight
    }

    fun getWidthHeightEqual(): Boolean {
        return this.widthHeightEqual
    }

    fun updateBackground() {
        val stateListDrawable: Drawable
        val stateListDrawable2 = StateListDrawable()
        if (this.rippleEnable) {
            applyShape(this.normalDrawable, this.backgroundColor, this.strokeColor)
            // The ripple color is the press color when one is set, otherwise the background color
            // itself. normalDrawable is the content, and no mask is given.
            stateListDrawable = RippleDrawable(
                createStateColors(this.backgroundColor, if (this.backgroundPressColor == Int.MAX_VALUE) this.backgroundColor else this.backgroundPressColor),
                this.normalDrawable,
                null
            )
        } else {
            applyShape(this.normalDrawable, this.backgroundColor, this.strokeColor)
            // The negated attribute matches any state that is not pressed.
            stateListDrawable2.addState(intArrayOf(-android.R.attr.state_pressed), this.normalDrawable)
            // A pressed entry is added only when a background or stroke press color was given, and
            // the missing one falls back to its normal color. For example, a stroke press color
            // alone keeps backgroundColor.
            if (this.backgroundPressColor != Int.MAX_VALUE || this.strokePressColor != Int.MAX_VALUE) {
                val drawable = this.pressedDrawable
                val color = if (this.backgroundPressColor == Int.MAX_VALUE) this.backgroundColor else this.backgroundPressColor
                val color2 = if (this.strokePressColor == Int.MAX_VALUE) this.strokeColor else this.strokePressColor
                applyShape(drawable, color, color2)
                stateListDrawable2.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    this.pressedDrawable
                )
            }
            stateListDrawable = stateListDrawable2
        }
        this.view.background = stateListDrawable
        // The not-pressed text color is taken from the view's current default text color, so the
        // color set before this call is kept.
        if (this.view is TextView && this.textPressColor != Int.MAX_VALUE) {
            val colorStateList = (this.view as TextView).textColors
            val colorStateList2 = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed)),
                intArrayOf(colorStateList.defaultColor, this.textPressColor)
            )
            (this.view as TextView).setTextColor(colorStateList2)
        }
    }

    fun setCornerRadius(i: Int) {
        // Takes dp and converts it to px, unlike setStrokeColor, which takes a raw color. It
        // changes the shape only when no per-corner radius is positive.
        cornerRadius=dpToPx(i.toFloat())
        updateBackground()
    }

    fun setStrokeColor(i: Int) {
        this.strokeColor = i
        updateBackground()
    }
}
