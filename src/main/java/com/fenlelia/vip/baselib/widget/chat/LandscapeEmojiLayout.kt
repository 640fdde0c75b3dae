/*
 * Inflates a landscape emoji panel made of a paged banner and a delete button. Each page of the
 * landscape emoji data is bound by EmojiItemBinder into a 13-column RecyclerView grid with margin
 * decoration. After the first page is laid out, the delete button is moved to the bottom right and
 * the banner is resized once. Clicks on emoji and on delete reach listeners stored in this layout.
 */
package com.fenlelia.vip.baselib.widget.chat

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.vip.baselib.data.EmojiData
import com.fenlelia.vip.baselib.data.EmojiDataProvider
import com.fenlelia.vip.baselib.utils.DensityUtils
import com.pingerx.banner.BannerView
import com.pingerx.banner.holder.BannerHolderCreator
import com.pingerx.banner.holder.BannerViewHolder
import res.R

class LandscapeEmojiLayout : FrameLayout {
    private var bannerView: BannerView<EmojiData>? = null
    private var deleteView: ImageView? = null

    /**
     * 点击表情的回调
     */
    private var emojiItemClickListener: LandscapeEmojiItemAdapter.OnEmojiClickListener? =
        null

    /**
     * 删除按钮点击监听
     */
    private var deleteClickListener: View.OnClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.mcz, this)
        bannerView = findViewById(R.id.tp)
        deleteView = findViewById(R.id.we)
        // The click goes through onDeleteClick, which reads deleteClickListener when the click
        // happens. A listener set after construction still receives clicks; while none is set,
        // clicks do nothing.
        deleteView?.setOnClickListener { onDeleteClick(this, it) }
        bannerView?.let {
            it.setPages(
                EmojiDataProvider.providerLandscapeEmojiData(),
                object : BannerHolderCreator<EmojiData, EmojiItemBinder> {
                    // Creates a new EmojiItemBinder each time it is called; as an inner class it
                    // shares this layout's listeners and views.
                    override fun a(): EmojiItemBinder {
                        return EmojiItemBinder()
                    }
                })
        }
    }

    private fun onDeleteClick(layout: LandscapeEmojiLayout, view: View) {
        layout.deleteClickListener?.onClick(view)
    }

    fun setOnEmojiClickListener(emojiItemClick: LandscapeEmojiItemAdapter.OnEmojiClickListener) {
        emojiItemClickListener = emojiItemClick
    }

    fun setOnEmojiDeleteClickListener(listener: View.OnClickListener) {
        deleteClickListener = listener
    }

    inner class EmojiItemBinder : BannerViewHolder<EmojiData> {
        override fun getLayoutId(): Int {
            return R.layout.mg6
        }

        override fun b(itemView: View, data: EmojiData) {
            itemView.findViewById<RecyclerView>(R.id.y1).let { recyclerView ->
                recyclerView.adapter =
                    LandscapeEmojiItemAdapter(
                        context,
                        data.data
                    ).apply { setEmojiClickListener(emojiItemClickListener) }
                recyclerView.layoutManager = GridLayoutManager(context, 13)
                recyclerView.addItemDecoration(MarginDecoration(context))
                // The call is posted so that it runs after layout, when recyclerView.height has
                // its measured value.
                recyclerView.post { alignDeleteView(this@LandscapeEmojiLayout, recyclerView) }
            }
        }

        /**
         * 横屏表情容器删除按钮垂直对齐
         */
        private fun alignDeleteView(layout: LandscapeEmojiLayout, recyclerView: RecyclerView) {
            try {
                layout.deleteView?.apply {
                    // The tag marks the alignment as done. Every page bind posts this call, but
                    // only the first one moves the delete button and resizes the banner.
                    if (tag == null) {
                        tag = true
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.apply {
                            gravity = Gravity.RIGHT
                            // For example, with a grid 300px tall, a button 40px tall and dp2px(7)
                            // giving 21px, the top margin is 300 − 40 − 21 = 239, which puts the
                            // button's bottom 21px above the grid's bottom.
                            topMargin =
                                recyclerView.height - layout.deleteView!!.height - DensityUtils.dp2px(7)
                        }
                        layout.deleteView!!.layoutParams = layoutParams
                        val bannerLayoutParams = layout.bannerView!!.layoutParams
                        bannerLayoutParams.height = recyclerView.height + DensityUtils.dp2px(30)
                        layout.bannerView!!.layoutParams = bannerLayoutParams
                    }
                }
            } catch (e: Exception) {
                // A failed cast or a null view ends up here, and the layout stays as it was.
                e.printStackTrace()
            }
        }

    }

    inner class MarginDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing = DensityUtils.dp2px(8)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each item gets 8dp on the left and right and 4dp above and below. This makes 16dp
            // between adjacent columns and 8dp between rows.
            outRect.set(spacing, spacing / 2, spacing, spacing / 2)
        }
    }

}
