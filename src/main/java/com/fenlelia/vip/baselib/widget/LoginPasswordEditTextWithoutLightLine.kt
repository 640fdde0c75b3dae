/*
 * Adds a show/hide toggle icon and text masking to the CommonEditText password field, and tints
 * the icon. Every constructor ends in initView, which first calls updatePasswordIcon and then
 * falls back through other icon sources while the icon is still null. It then registers the view
 * as its own focus and text listener. updatePasswordIcon pairs each icon with a transformation.
 * The focus and text callbacks keep a focus flag and drive setClearIconVisible.
 */
package com.fenlelia.vip.baselib.widget

import android.content.Context
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import res.R

open class LoginPasswordEditTextWithoutLightLine : CommonEditText {
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Attributes are read before initView so that its checks, such as needDividePhone and
     * isPasswordVisible(), see the XML values; the one-argument constructor has no AttributeSet,
     * so it goes straight to initView.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
        initView()
    }

    override fun initView() {
        // 判断是否是开发中预览
        if (isInEditMode) {
            return
        }
        if (needDividePhone) {
            addGroupCoords()
        }
        updatePasswordIcon()
        //获取右侧图标的Drawable对象
        if (mRightIconDrawable == null && isPasswordVisible()) {
            mRightIconDrawable = resources.getDrawable(R.drawable.mda)
        }
        if (mRightIconDrawable == null) {
            mRightIconDrawable = compoundDrawables[2]
        }
        if (mRightIconDrawable == null && isDeleteEnabled()) {
            mRightIconDrawable = resources.getDrawable(R.drawable.mn6)
            //设置边界
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
        }
        //显示右侧图标
        setClearIconVisible(true)
        //设置输入框焦点改变事件回调
        setOnFocusChangeListener(this)
        //设置输入框文本改变事件回调
        addTextChangedListener(this)
    }

    override fun updatePasswordIcon() {
        if (isPasswordVisible()) {
            val transformationMethod: TransformationMethod
            // The icon and the transformation change together. True gives the show icon and
            // HideReturnsTransformationMethod, so typed characters stay readable. False gives the
            // hide icon and a transformation that wraps the source in MaskedCharSequence.
            if (isTxtVisible()) {
                //设置右侧图标为"显示"
                mRightIconDrawable = resources.getDrawable(R.drawable.mda)
                //设置密码为可见的
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //设置右侧图标为"隐藏"
                mRightIconDrawable = resources.getDrawable(R.drawable.m6i)

                //创建一个 TransformationMethod 对象，将输入的内容转换为掩码
                transformationMethod = object : TransformationMethod {
                    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                        return MaskedCharSequence(source)
                    }

                    override fun onFocusChanged(
                        view: View?,
                        sourceText: CharSequence?,
                        focused: Boolean,
                        direction: Int,
                        previouslyFocusedRect: Rect?
                    ) {
                        // 输入框获取焦点时回调
                    }
                }
            }
            setTransformationMethod(transformationMethod)
            // Drawables loaded from resources start with empty bounds, so they are sized to their
            // intrinsic width and height here.
            mRightIconDrawable!!.setBounds(
                0, 0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            mRightIconDrawable?.setTint(resources.getColor(R.color.color_BFA6A6))
            setClearIconVisible(true)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        // This flag is what onTextChanged checks, so text edits change the icon only while the
        // field has focus.
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text != null && text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
        setClearIconVisible(true)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
            setClearIconVisible(true)
        }
    }


}
