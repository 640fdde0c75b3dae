/*
 * An EditText with one right-side compound icon that works either as a clear button or as a
 * password show/hide toggle. The constructors read the XML flags and then initView picks the icon
 * and registers the view as its own focus and text listener. The icon is shown only while the
 * field has focus and holds text. onTouchEvent turns taps on the icon area into onClearIconClick,
 * which clears the text or flips visibility and then notifies the listener. Turning on password
 * mode in XML disables clearing, and phone splitting fills groupCoords with its split positions.
 */
package com.fenlelia.vip.baselib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText
import app.resources2.ColorResources
import app.resources2.DrawableRes2
import app.resources2.Styleable
import skin.ColorUtils

open class CommonEditText : SkinCompatEditText, View.OnFocusChangeListener, TextWatcher {

    /**
     * The icon for the right slot. setClearIconVisible either places it there or places null, so
     * the drawable is kept while hidden.
     */
    protected var mRightIconDrawable: Drawable? = null
    /**
     * Updated by onFocusChange. onTextChanged changes the icon only while this is true.
     */
    protected var hasFocus: Boolean = false
    /**
     * A value of 0 means no override. A nonzero color is reapplied on every text change while
     * focused.
     */
    protected var color: Int = 0
    private var deleteEnabled: Boolean = true
    private var passwordVisible: Boolean = false
    /**
     * True shows the text in plain form, false masks it. It only has an effect while
     * passwordVisible is true.
     */
    private var txtVisible: Boolean = true

    //是否需要分割显示文字，如手机号在 3 8 二个点分割
    protected var needDividePhone: Boolean = false

    //默认的分割符号
    protected val defaultDivideSymbol = "-";
    //分割的自定义的符号
    protected var mDivide = defaultDivideSymbol

    //存储分割点
    protected val groupCoords: ArrayList<Int> = ArrayList<Int>()

    private var rightIconClickListener: OnRightIconClickListener? = null


    /**
     * Without attributes initAttributes is skipped, so the defaults hold: delete on, password
     * toggle off, no splitting.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
        initView()
    }

    /**
     * A true password flag forces deleteEnabled to false, so a tap on the icon toggles visibility
     * instead of clearing.
     */
    protected open fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CommonEditText)
        mRightIconDrawable = typedArray.getDrawable(Styleable.CommonEditText_ce_right_icon)
        deleteEnabled = typedArray.getBoolean(Styleable.CommonEditText_ce_right_isDelete, true)
        passwordVisible =
            typedArray.getBoolean(Styleable.CommonEditText_ce_right_isPasswordVisible, false)
        needDividePhone =
            typedArray.getBoolean(Styleable.CommonEditText_ce_right_needDividePhone, false)
        if (passwordVisible)
            deleteEnabled = false
        typedArray.recycle()
    }

    /**
     * Skipped in layout edit mode. Icon priority is the toggle icon from updatePasswordIcon, then
     * the password-visible icon, then the XML right drawable, then the clear icon when delete is
     * on. The icon ends up hidden until focus and text show it.
     */
    protected open fun initView() {
        if (!isInEditMode) {
            if (needDividePhone) {
                addGroupCoords()
            }
            updatePasswordIcon()
            if (mRightIconDrawable == null && passwordVisible)
                mRightIconDrawable = ColorUtils.getDrawable(context, DrawableRes2.ic_password_visible)
            if (mRightIconDrawable == null)
                // Index 2 of compoundDrawables is the right-hand drawable.
                mRightIconDrawable = compoundDrawables[2]
            if (mRightIconDrawable == null && deleteEnabled) {
                mRightIconDrawable = ColorUtils.getDrawable(context, DrawableRes2.ic_clear)
                mRightIconDrawable!!.setBounds(
                    0,
                    0,
                    mRightIconDrawable!!.intrinsicWidth,
                    mRightIconDrawable!!.intrinsicHeight
                )
            }
            mRightIconDrawable?.setTint(resources.getColor(ColorResources.color_BFA6A6))
            setClearIconVisible(false)
            onFocusChangeListener = this
            addTextChangedListener(this)
        }
    }

    /**
     * Open so that subclasses can supply other split positions.
     */
    protected open fun addGroupCoords() {
        groupCoords.add(3)
        groupCoords.add(8)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    protected fun isDeleteEnabled(): Boolean {
        return deleteEnabled;
    }

    protected fun isPasswordVisible(): Boolean {
        return passwordVisible;
    }

    protected fun isTxtVisible(): Boolean {
        return txtVisible;
    }

    protected fun setDelete(delete: Boolean) {
        this.deleteEnabled = delete;
    }

    protected fun setPasswordVisible(passwordVisible: Boolean) {
        this.passwordVisible = passwordVisible;
    }

    protected fun setVisible(txtVisible: Boolean) {
        this.txtVisible = txtVisible;
    }

    /**
     * Turning the toggle on reapplies the current txtVisible, which refreshes the icon and
     * transformation. Turning it off leaves both as they were.
     */
    open fun setIsPasswordVisible(isPasswordVisible: Boolean) {
        this.passwordVisible = isPasswordVisible;
        if (passwordVisible) {
            setTxtVisible(txtVisible);
        }
    }

    /**
     * 设置是否显示文本
     *
     * @param value 是否显示文本
     */
    open fun setTxtVisible(value: Boolean) {
        this.txtVisible = value;
        updatePasswordIcon();
    }

    /**
     * 删除点击事件处理
     */
    protected fun onClearIconClick() {
        if (deleteEnabled) {
            setText("");
        }
        if (passwordVisible) {
            txtVisible = !txtVisible;
            updatePasswordIcon();
        }
        rightIconClickListener?.onRightIconClick()
    }

    /**
     * Does nothing unless the toggle is on. HideReturnsTransformationMethod shows the text and
     * PasswordTransformationMethod masks it. The icon is shown regardless of focus.
     */
    open fun updatePasswordIcon() {
        if (passwordVisible) {
            mRightIconDrawable =  if (txtVisible) {
                ColorUtils.getDrawable(context, DrawableRes2.ic_password_visible)
            } else {
                ColorUtils.getDrawable(context, DrawableRes2.ic_password_hidden)
            }
            val transformationMethod = if (txtVisible)
                HideReturnsTransformationMethod.getInstance()
            else
                PasswordTransformationMethod.getInstance()
            setTransformationMethod(transformationMethod);

            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            mRightIconDrawable?.setTint(resources.getColor(ColorResources.color_BFA6A6))
            setClearIconVisible(true);
        }
    }

    open fun setRightIcon(resId: Int) {
        // Any exception, such as a bad resource id, is swallowed and leaves the earlier state.
        // With delete on, the icon stays hidden until focus and text show it; otherwise it shows
        // immediately.
        try {
            mRightIconDrawable = resources.getDrawable(resId)
            if (deleteEnabled) {
                setClearIconVisible(false)
            } else {
                setClearIconVisible(true)
            }
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            mRightIconDrawable?.setTint(resources.getColor(ColorResources.color_BFA6A6))
            addTextChangedListener(this)
        } catch (e: Exception) {
        }


    }

    /**
     * focus改变时去显示右边icon
     */
    @CallSuper
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus;
        // Leaving focus always hides the icon, and gaining focus shows it only if there is text.
        val b = hasFocus && text != null && text!!.isNotEmpty()
        setClearIconVisible(b)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            if (color != 0)
                setTextColor(color)
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * The icon area runs from width minus totalPaddingRight to width minus paddingRight. For
     * example, width 300, paddingRight 10 and totalPaddingRight 50 give taps with x strictly
     * between 250 and 290. The event still reaches super afterwards.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                val b =
                    event.x > width - totalPaddingRight && event.x < width - paddingRight
                if (b) {
                    onClearIconClick();
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置右边图标显示
     */
    protected fun setClearIconVisible(visible: Boolean) {
        // The left, top and bottom drawables are passed through unchanged.
        val right = if (visible) mRightIconDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            right,
            compoundDrawables[3]
        )
    }

    fun setOnRightIconClickListener(listener: OnRightIconClickListener) {
        rightIconClickListener = listener;
    }

    interface OnRightIconClickListener {
        fun onRightIconClick()
    }
}
