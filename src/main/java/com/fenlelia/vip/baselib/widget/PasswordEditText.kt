/*
 * Adds a password show/hide icon and masking to CommonEditText, without tinting the icon. Every
 * constructor ends in initView, which calls updatePasswordIcon first and then fills a still-null
 * icon from fallbacks. It also registers the view as its own focus and text listener. The focus
 * callback stores a flag that onTextChanged checks before it calls setClearIconVisible.
 */
package com.fenlelia.vip.baselib.widget

import android.content.Context
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import res.R

open class PasswordEditText : CommonEditText {
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * initAttributes runs before initView, so initView's checks see the values set in XML.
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
            // In the layout editor preview, icon setup and listener registration are both skipped.
            return
        }
        if (needDividePhone) {
            addGroupCoords()
        }
        updatePasswordIcon()
        //获取右侧图标的Drawable对象
        if (mRightIconDrawable == null && isPasswordVisible()) {
            // Only a null icon is replaced: first the show drawable for password fields, then the
            // right compound drawable, then the delete drawable if deletion is enabled.
            mRightIconDrawable = resources.getDrawable(R.drawable.mng)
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
            // True pairs the show icon with HideReturnsTransformationMethod, so the text is
            // readable. False pairs the hide icon with a transformation that returns
            // MaskedCharSequence for the source.
            if (isTxtVisible()) {
                //设置右侧图标为"显示"
                mRightIconDrawable = resources.getDrawable(R.drawable.mng)
                //设置密码为可见的
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //设置右侧图标为"隐藏"
                mRightIconDrawable = resources.getDrawable(R.drawable.mnd)

                //创建一个 TransformationMethod 对象，将输入的内容转换为掩码
                transformationMethod = object : TransformationMethod {
                    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                        return MaskedCharSequence(source)
                    }

                    // The masking depends only on the source text, so nothing needs to happen when
                    // focus changes.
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
            // Resource drawables have empty bounds until they are sized to their intrinsic
            // dimensions here.
            mRightIconDrawable!!.setBounds(
                0, 0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            setClearIconVisible(true)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        // The stored flag limits the icon updates in onTextChanged to the focused state.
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
