/*
 * Steps through a set of guide images in one ImageView, one tap at a time, and closes the activity
 * after the last image. The "type" extra picks the set: the default three images, the sports set
 * for type 3, or the two alternate images for any other type.
 */
package com.fenlelia.vip.hxty1

import android.widget.ImageView
import com.fenlelia.vip.common.base.SystemBarActivity
import skin.ColorUtils
import app.resources.DrawableRes2
import resources.IdRes
import resources.LayoutRes

class GuideActivity : SystemBarActivity() {

    companion object

    /**
     * This is a var because findViews may swap in the sports or alternate set before the first
     * image is shown.
     */
    private var guideImages = arrayOf(
        DrawableRes2.dramelix_guide_01,
        DrawableRes2.dramelix_guide_02,
        DrawableRes2.dramelix_guide_03
    )
    private var guideImagesAlt = arrayOf(
        DrawableRes2.dramelix_guide_04,
        DrawableRes2.dramelix_guide_05
    )
    private var guideImagesSports = arrayOf(
        DrawableRes2.dramelix_guide_06,
        DrawableRes2.dramelix_guide_07,
        DrawableRes2.dramelix_guide_08
    )

    override fun initData() {
    }

    override fun getLayoutId() = LayoutRes.m38

    override fun initViewModel() {
    }

    override fun findViews() {
        // With no extras the type falls back to 1, so the default three images are kept;
        // 3 selects the sports set and any other type the alternate set.
        if ((intent?.extras?.getInt("type", 1) ?: 1) != 1) {
            guideImages = if (intent?.extras?.getInt("type", 1) == 3) {
                guideImagesSports
            } else {
                guideImagesAlt
            }
        }
        findViewById<ImageView>(IdRes.lpd).apply {
            // The tag holds the index of the shown image as text, starting at "0".
            tag = "0"
            setImageDrawable(
                ColorUtils.getDrawable(
                    activityContext, guideImages[0]
                )
            )
            setOnClickListener {
                // With three images, taps at index 0 and 1 advance to 1 and 2, and a tap at index
                // 2 (size - 1) finishes. With the two alternate images, the second tap finishes.
                if (it.tag.toString().toInt() < guideImages.size - 1) {
                    // The tag is stored back as an Int but always read through toString().toInt(),
                    // so both forms parse the same way.
                    it.tag = it.tag.toString().toInt() + 1
                    setImageDrawable(
                        ColorUtils.getDrawable(
                            activityContext,
                            guideImages[it.tag.toString().toInt()]
                        )
                    )
                } else {
                    finish()
                }
            }
        }
    }
}
