/*
 * A GIF-capable image view that sets up background and image skin helpers from its XML attributes
 * when constructed, and runs both helpers again whenever refresh is called. Its resource setters
 * pass each new resource id on to the matching helper.
 */
package com.fenlelia.vip.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import skinsupport.BannerLifecycle
import skinhelper.BackgroundSkinHelper
import skinhelper.ImageSkinHelper
import pl.droidsonroids.gif.GifImageView

class GifSkinImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GifImageView(context, attrs, defStyleAttr), BannerLifecycle {

    private var backgroundSkin: BackgroundSkinHelper? = null
    private var imageSkin: ImageSkinHelper? = null

    /**
     * Kotlin runs this block after the GifImageView superclass constructor returns, so the helpers
     * are created only once the base view exists.
     */
    init {
        initSkin(context, attrs, defStyleAttr)
    }

    fun initSkin(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        backgroundSkin = BackgroundSkinHelper(this).apply {
            loadAttributes(attrs, defStyleAttr)
        }
        imageSkin = ImageSkinHelper(this).apply {
            setup(attrs, defStyleAttr)
        }
    }

    /**
     * Background runs before image, and the safe calls skip any helper that has not been created.
     */
    override fun refresh() {
        backgroundSkin?.applySkin()
        imageSkin?.refresh()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundSkin?.setBackgroundRes(resId)
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        // The image resource is handed only to imageSkin here.
        imageSkin?.setImageRes(resId)
    }
}
