/*
 * Binds one live-chat message into a row whose text is a single SpannableStringBuilder. convert
 * sets the user-type badge, wires the retry button and status views and styles the row background.
 * It then appends prefix icons from appendPrefix, a clickable sender name, and a body chosen by
 * msgType. Clickable parts report to the shared itemClickListener with a flag (0 for the name or
 * mention, 1 for the noble icon, 3 for the body) and the bound position, and long presses report
 * to longClickListener with flag 0. For another sender whose wealth image is not yet returned by
 * wealthImageLoader, the image is requested and the prefix stays empty; the finished load hands
 * its position to imageLoadCallback, and the icons appear on a later convert that finds the
 * drawable.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter.chat

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.fenlelia.vip.baselib.data.live.ChatMsgBody
import com.fenlelia.vip.baselib.utils.ResourceUtils as ContextUtils
import com.fenlelia.vip.baselib.utils.NumberUtils
import com.fenlelia.vip.baselib.utils.ResourceUtils
import com.fenlelia.vip.baselib.utils.Utils
import com.fenlelia.vip.baselib.utils.ValueUtils
import com.fenlelia.vip.common.baserx.ValueConsumer
import com.fenlelia.vip.common.manager.UserManager

import skin.ColorUtils
import app.config3.SkinManager
import app.log.Logger
import provider.ItemProvider
import resources.ColorRes
import app.resources4.DimenRes
import app.resources4.DrawableIds
import app.resources4.DrawableIds2
import resources.IdRes
import resources.LayoutRes
import app.support.ImageLoader
import app.support.NobleIcons
import text.SpanUtils

import listener.MessageClickListener
import listener.MessageLongClickListener

/**
 * Holds state shared by every row: the listeners, icon pixel sizes read from activity once at
 * construction, and the wealth image loader. selfUserId decides which rows get the fixed self
 * prefix in appendPrefix.
 */
class ChatMessageAdapter(private var activity: Activity, private var selfUserId: String?) :
    ItemProvider<ChatMsgBody, BaseViewHolder>() {
    private var itemClickListener: MessageClickListener? = null
    private var longClickListener: MessageLongClickListener? = null
    private var imageLoadCallback: Utils.DateCallback<Int>? = null
    /**
     * U+3000 text passed to SpanUtils.createImageSpan for every icon; each icon is then followed
     * by the plain space below so neighbouring badges do not touch.
     */
    private val ideographicSpace = "　"
    private val space = " "
    /**
     * Opaque ARGB int used as the fallback body color and as the color of the fixed phrases in
     * types 8, 9 and 14; resolveContentColor starts from it.
     */
    private var defaultTextColor = -15658735

    override val itemLayoutId: Int
        get() = LayoutRes.item_chat_message

    /**
     * Pixel sizes from getDimension truncated to Int and resolved once per adapter; every later
     * icon reuses these values.
     */
    private var iconSize = activity.resources.getDimension(DimenRes.dp_16).toInt()
    private var smallIconSize = activity.resources.getDimension(DimenRes.dp_22).toInt()
    private var iconHeight = activity.resources.getDimension(DimenRes.dp_24).toInt()
    private var iconWidth = activity.resources.getDimension(DimenRes.dp_51).toInt()
    /**
     * Only one view type, so every ChatMsgBody is laid out with item_chat_message.
     */
    override fun getItemType(): Int {
        return 0x00000000
    }

    /**
     * Picks the background by the first matching rule: type 13, type 15, type 11 with its own
     * parsed color, a noble or wealth sender, then a row whose linkNickName equals the logged-in
     * user's nickname; anything else gets 0. Example: type 11 with an unparsable
     * colorBarrageBotColor catches the exception, yields 0, and the row gets the 28dp minimum
     * height and no margins.
     */
    private fun applyRowStyle(
        parent: ViewGroup?,
        item: ChatMsgBody
    ) {
        val backgroundColor = when {
            item.msgType == 13 -> -788481
            item.msgType == 15 -> -1579009
            item.msgType == 11 -> {
                val backgroundColor = item.colorBarrageBotColor
                if (!TextUtils.isEmpty(backgroundColor)) {
                    try {
                        Color.parseColor(backgroundColor)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                } else {
                    0
                }
            }
            hasNobleLevel(item) || hasWealthImage(item) -> -1804
            // Checked after the noble and wealth rule, so a noble sender's row keeps that
            // background even when it mentions the current user.
            UserManager.getUserInfo() != null -> {
                val me =
                    if ((UserManager.getUserInfo()!!.nickName) == item.linkNickName) {
                        -1443107
                    } else {
                        0
                    }
                me
            }
            else -> 0
        }

        // parent must be non-null. The color is set on every bind, including 0, so a recycled row
        // drops an earlier tint.
        parent!!.setBackgroundColor(backgroundColor)
        if (SkinManager.getInstance().isNightMode) {
            parent.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes.transparent))
        }

        // The choice uses the computed color rather than what is shown, so in night mode a
        // highlighted message keeps the 33dp height and 2dp margins while its background is
        // transparent.
        if (backgroundColor != 0) {
            parent.minimumHeight =
                ResourceUtils.getDimension(DimenRes.dp_33).toInt()
            setVerticalMargin(
                parent,
                ResourceUtils.getDimension(DimenRes.dp_2).toInt()
            )
        } else {
            parent.minimumHeight =
                ResourceUtils.getDimension(DimenRes.dp_28).toInt()
            setVerticalMargin(parent, 0)
        }
    }

    /**
     * Margins change only when the view's params are RecyclerView.LayoutParams, a
     * MarginLayoutParams subclass; other params are left alone. Assigning the params back makes
     * the view request a new layout.
     */
    private fun setVerticalMargin(
        view: View?,
        margin: Int
    ) {
        val layoutParams = view!!.layoutParams
        if (layoutParams != null && layoutParams is RecyclerView.LayoutParams) {
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            view.layoutParams = layoutParams
        }
    }

    /**
     * Forwards the bound message to retryListener; with no listener set, the tap does nothing.
     */
    private fun onRetryClick(
        item: ChatMsgBody,
        view: View?
    ) {
        if (retryListener != null) {
            retryListener!!.onRetry(item)
        }
    }

    /**
     * Status 0 shows the container with the progress bar, 1 hides all three views, and 2 shows the
     * container with the retry icon. Any other value leaves the three views as they were. A holder
     * without these views yields nulls, and the safe calls skip them.
     */
    private fun updateStatusViews(
        status: Int,
        holder: BaseViewHolder?
    ) {
        val flRetrySending =
            holder?.getView<RelativeLayout>(IdRes.rl_send_status)
        val ivRetryState =
            holder?.getView<ImageView>(IdRes.iv_retry)
        val progressBar =
            holder?.getView<ProgressBar>(IdRes.pb_sending)
        when (status) {
            0 -> {
                flRetrySending?.visibility = View.VISIBLE
                ivRetryState?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            }
            1 -> {
                flRetrySending?.visibility = View.GONE
                ivRetryState?.visibility = View.GONE
                progressBar?.visibility = View.GONE
            }
            2 -> {
                flRetrySending?.visibility = View.VISIBLE
                ivRetryState?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Empty unless msgType is 15. Then one icon of iconWidth by smallIconSize (dp_51 by dp_22)
     * plus a space; a null drawable also gives an empty builder.
     */
    private fun buildSpecialIcon(msgType: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        if (msgType == 15) {
            val drawable = mContext.resources.getDrawable(DrawableIds.ic_chat_special_tag)
            if (drawable != null) {
                drawable.setBounds(0, 0, iconWidth, smallIconSize)
                spannableStringBuilder.append(
                    SpanUtils.createImageSpan(
                        ideographicSpace,
                        drawable
                    )
                )
                spannableStringBuilder.append(space)
            }
        }
        return spannableStringBuilder
    }
    /**
     * Identities 1 to 3 select a fixed drawable; any other value gives an empty builder. The width
     * is twice the height: at iconSize 48px the bounds are 96 by 48.
     */
    private fun buildRoleIcon(identity: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val roleIconRes: Int = when (identity) {
            1 -> DrawableIds.ic_identity_1
            2 -> DrawableIds.ic_identity_2
            3 -> DrawableIds.ic_identity_3
            else -> -1
        }
        if (roleIconRes != -1) {
            val drawable = activity.resources.getDrawable(roleIconRes)
            drawable.setBounds(0, 0, (iconSize * 2f).toInt(), iconSize)
            spannableStringBuilder.append(
                SpanUtils.createImageSpan(
                    ideographicSpace,
                    drawable
                )
            )
            spannableStringBuilder.append(space)
        }
        return spannableStringBuilder
    }
    /**
     * Only types 17 and 18 get the dp_20 square rank icon; other types return an empty builder.
     */
    private fun buildRankIcon(msgType: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        if (msgType == 17 || msgType == 18) {
            val drawable = mContext.resources.getDrawable(DrawableIds.ic_rank)
            if (drawable != null) {
                drawable.setBounds(
                    0, 0, ResourceUtils.getDimension(
                        DimenRes.dp_20
                    ).toInt(), ResourceUtils.getDimension(DimenRes.dp_20).toInt()
                )
                spannableStringBuilder.append(
                    SpanUtils.createImageSpan(
                        ideographicSpace,
                        drawable
                    )
                )
                spannableStringBuilder.append(space)
            }
        }
        return spannableStringBuilder
    }
    /**
     * Levels 1 to 9 pick their own drawable; 0, negatives and anything above 9 fall back to the
     * default, so an icon is always appended. The width is smallIconSize times 2.25, truncated: at
     * 66px that is 148px wide by iconHeight tall.
     */
    private fun buildExperienceIcon(level: Int): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        val icon = when (level) {
            1 -> mContext.resources.getDrawable(DrawableIds.ic_level_1)
            2 -> mContext.resources.getDrawable(DrawableIds.ic_level_2)
            3 -> mContext.resources.getDrawable(DrawableIds.ic_level_3)
            4 -> mContext.resources.getDrawable(DrawableIds.ic_level_4)
            5 -> mContext.resources.getDrawable(DrawableIds.ic_level_5)
            6 -> mContext.resources.getDrawable(DrawableIds.ic_level_6)
            7 -> mContext.resources.getDrawable(DrawableIds.ic_level_7)
            8 -> mContext.resources.getDrawable(DrawableIds.ic_level_8)
            9 -> mContext.resources.getDrawable(DrawableIds.ic_level_9)
            else -> mContext.resources.getDrawable(DrawableIds.ic_level_default)
        }
        icon.setBounds(0, 0, (smallIconSize * 2.25f).toInt(), iconHeight)
        stringBuilder.append(
            SpanUtils.createImageSpan(
                ideographicSpace,
                icon
            )
        )
        stringBuilder.append(space)
        return stringBuilder
    }
    /**
     * Only a parsed nobleLevel above 0 whose NobleIcons drawable resolves yields an icon, sized
     * smallIconSize square. The ClickableSpan paints transparent with no underline, so only the
     * image is seen, and it captures the item and position from this bind.
     */
    private fun buildNobleIcon(
        item: ChatMsgBody,
        position: Int
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        val nobleLevel = NumberUtils.parseInt(item.nobleLevel)
        if (nobleLevel > 0) {
            val icon = ResourceUtils.getDrawable(
                NobleIcons.getIconRes(nobleLevel)
            )
            if (icon != null) {
                icon.setBounds(0, 0, smallIconSize, smallIconSize)
                val builder = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        if (itemClickListener != null) {
                            itemClickListener!!.onItemClick(item, 1, position)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.TRANSPARENT
                        ds.isUnderlineText = false
                    }
                }
                stringBuilder.append(
                    SpanUtils.createImageSpan(
                        ideographicSpace,
                        icon
                    )
                )
                // The clickable span is set before
                // the trailing space is appended, so only the icon is tappable. Taps report flag
                // 1.
                stringBuilder.setSpan(builder, 0, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                stringBuilder.append(space)
            }
        }
        return stringBuilder
    }
    /**
     * Empty while no wealth drawable is available. Otherwise it uses the same bounds as
     * buildExperienceIcon, so the two badges line up.
     */
    private fun buildWealthIcon(wealthDrawable: Drawable?): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        if (wealthDrawable != null) {
            wealthDrawable.setBounds(0, 0, (smallIconSize * 2.25f).toInt(), iconHeight)
            stringBuilder.append(SpanUtils.createImageSpan(ideographicSpace, wealthDrawable))
            stringBuilder.append(space)
        }
        return stringBuilder
    }
    /**
     * Type 10 always gets a fixed color and ignores contentColor. An empty contentColor, or either
     * of the two listed hex strings compared case-insensitively, keeps defaultTextColor, except
     * that noble or wealth senders get another fixed color. Any other value goes through
     * Color.parseColor: "#FF0000" is used as given, while a malformed "#12" throws and the default
     * stays.
     */
    private fun resolveContentColor(item: ChatMsgBody?): Int {
        var defaultColor = defaultTextColor
        val fontColor = item!!.contentColor
        if (10 == item!!.msgType) {
            defaultColor = -12796724
        } else if (TextUtils.isEmpty(fontColor)
            || "#32343a".equals(fontColor, ignoreCase = true)
            || "#ff32343a".equals(fontColor, ignoreCase = true)
        ) {
            if (hasNobleLevel(item) || hasWealthImage(item)) {
                defaultColor = -700911
            }
        } else {
            try {
                defaultColor = Color.parseColor(fontColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return defaultColor
    }
    /**
     * Wraps the text in one ClickableSpan over its full length. The span paints the text in color
     * without underline, and on tap reports item, flag and position to itemClickListener. Empty
     * text gets no span. After the tap the TextView's highlight color is set transparent, so the
     * pressed span is not left tinted.
     */
    fun buildClickableSpan(text: String, color: Int, item: ChatMsgBody, position: Int, flag: Int):SpannableString {
        val spannableString = SpannableString(ValueUtils.nullToEmpty(text))
        if (spannableString.isNotEmpty()) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    itemClickListener?.onItemClick(item, flag, position)
                    clearHighlight(view)
                }
                override fun updateDrawState(ps: TextPaint) {
                    ps.color = color
                    ps.isUnderlineText = false
                }
            }
            spannableString.setSpan(clickableSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
    /**
     * Views that are not TextViews are ignored.
     */
    private fun clearHighlight(view: View?) {
        if (view is TextView) {
            view.highlightColor =
                ContextUtils.getContext().resources.getColor(
                    android.R.color.transparent
                )
        }
    }
    /**
     * An empty first id never matches, even when the second is also empty; otherwise plain
     * equality, so a null second id gives false.
     */
    private fun isSameUser(userId1: String?, userId2: String?): Boolean {
        return if (TextUtils.isEmpty(userId1)) {
            false
        } else userId1 == userId2
    }
    /**
     * True when nobleLevel is non-empty and NobleIcons maps its parsed value to a nonzero
     * resource. applyRowStyle and resolveContentColor both use this test.
     */
    private fun hasNobleLevel(item: ChatMsgBody?): Boolean {
        return if (item != null && !TextUtils.isEmpty(item.nobleLevel)) {
            NobleIcons.getIconRes(
                NumberUtils.parseInt(
                    item.nobleLevel
                )
            ) != 0
        } else false
    }

    /**
     * Checks only that a URL is present, not that the image has loaded.
     */
    private fun hasWealthImage(item: ChatMsgBody?): Boolean {
        return item != null && !TextUtils.isEmpty(item.wealthImgUrl)
    }

    private fun appendPrefix(builder: SpannableStringBuilder, item: ChatMsgBody, position: Int) {
        // A null selfUserId never matches, so the row is treated as another sender's.
        val isSelf = isSameUser(selfUserId, item!!.userId)
        var wealthIcon: Drawable? = null
        // Own messages always show role 3 whatever item.identity holds, and get no noble or wealth
        // badge.
        if (isSelf) {
            builder.append(buildExperienceIcon(item!!.experienceLevel))
                .append(buildRankIcon(item!!.msgType))
                .append(buildRoleIcon(3))
                .append(buildSpecialIcon(item!!.msgType))
        } else {
            // The request carries the URL and a fixed target size; it is sent only on a cache
            // miss.
            val reqpar = ArrayList<ImageLoader.ImageRequest>()
            reqpar.add(ImageLoader.ImageRequest(item!!.wealthImgUrl, 282, 108))
            wealthIcon = wealthImageLoader.getCachedDrawable(item!!.wealthImgUrl)
            Logger.debug("callback-->callback ,drawable = $wealthIcon")
            // On a miss with a URL, only the load starts and nothing is appended, so this bind
            // shows no prefix icons. wealthImageCallback is handed over to receive the result.
            if (wealthIcon == null && !TextUtils.isEmpty(item!!.wealthImgUrl)) {
                wealthImageLoader.load(
                    reqpar,
                    ImageLoader.ImageBindingTarget(null, item, position),
                    wealthImageCallback
                )
            } else {
                // Reached on a cache hit or when there is no URL; with no URL buildWealthIcon gets
                // null and adds nothing.
                builder.append(buildExperienceIcon(item!!.experienceLevel))
                    .append(buildRankIcon(item!!.msgType))
                    .append(
                        buildRoleIcon(
                            NumberUtils.parseInt(item!!.identity)
                        )
                    )
                    .append(buildSpecialIcon(item!!.msgType))
                    .append(buildNobleIcon(item!!, position))
                    .append(buildWealthIcon(wealthIcon))
            }
        }
    }

    fun setItemClickListener(itemClickListener: MessageClickListener?) {
        this.itemClickListener = itemClickListener
    }
    fun setLongClickListener(longClickListener: MessageLongClickListener?) {
        this.longClickListener = longClickListener
    }
    /**
     * Receives the row position when a wealth image load completes; while unset, completed loads
     * are not reported.
     */
    fun setImageLoadCallback(imageLoadCallback: Utils.DateCallback<Int>) {
        this.imageLoadCallback = imageLoadCallback
    }

    /**
     * Body variant: taps on this text report flag 3.
     */
    fun buildClickableText(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int
    ): SpannableString {
        return buildClickableSpan(text, color, item, position, 3)
    }
    /**
     * Name and mention variant: taps report flag 0.
     */
    fun buildNameText(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int
    ): SpannableString {
        return buildClickableSpan(text, color, item, position, 0)
    }

    /**
     * Builds the row text in a fixed order: prefix icons, then "nickname:" plus two spaces, then
     * an optional mention or fixed phrase, then the body, then a trailing space.
     */
    override fun convert(helper: BaseViewHolder?, data: ChatMsgBody?, position: Int) {
        val convertView =
            helper!!.getView<ViewGroup>(IdRes.chat_item_root)
        val tvContent: TextView = helper.getView<TextView>(IdRes.tv_content) as ControlClickSpanTextView
        val rlSpeak: ImageView? = helper.getView(IdRes.iv_user_type)
        val item = data
        if (item != null) {
            val content = item.content
            val username = item.userType
            // Only "1" and "2" have their own badge; null, empty and any other value fall back to
            // the default badge.
            if (item.userType != null &&
                item.userType != ""
            ) {
                when (username) {
                    ("1") -> rlSpeak?.setImageResource(DrawableIds2.ic_user_type_1)
                    ("2") -> rlSpeak?.setImageResource(DrawableIds2.ic_user_type_2)
                    else -> rlSpeak?.setImageResource(DrawableIds2.ic_user_type_default)
                }
            } else {
                rlSpeak?.setImageResource(DrawableIds2.ic_user_type_default)
            }
            // The listener is set again on every bind, so a recycled row retries the message it
            // now shows.
            helper.setOnClickListener(IdRes.iv_retry) { view: View? ->
                onRetryClick(
                    data!!,
                    view
                )
            }
            updateStatusViews(item.status, helper)
            applyRowStyle(convertView, item)
            // With no logged-in user, myUserId stays 0, so only a userId of "0" would count as the
            // current user below.
            var myUserId = 0L
            val user = UserManager.getUserInfo()
            if (user != null) {
                myUserId = user.uid.toLong()
            }
            val colorRes = ContextUtils.getColor(ColorRes.color_333333)
            // The name is drawn in the own-message color only when fontColor is present and the
            // sender is the current user; otherwise in the theme color.
            val wrapperV1 = ContextUtils.getColor(
                if (item.fontColor != null && item.userId == myUserId.toString()) {
                    ColorRes.color_FC8E3E
                } else {
                    ColorRes.color_theme_color
                }
            )
            val builder = SpannableStringBuilder()
            appendPrefix(builder, item, position)
            val buildNameText = buildNameText(
                item!!.nickName + ":  ",
                wrapperV1, item!!, position
            )
            builder.append(buildNameText)
            var spannableText: SpannableString? = null
            // Type 0 may carry a mention, types 14, 8 and 9 add fixed text, and every other type
            // shows content with resolveContentColor.
            when (item!!.msgType) {
                0 -> {
                    val getTextStringLinkUserId = item!!.linkUserId
                    var getTextString: String

                    // A mention is handled only when linkUserId is non-empty; otherwise the whole
                    // content becomes the body.
                    if (getTextStringLinkUserId != null && getTextStringLinkUserId.length > 0) {
                        val cacheLinkUserId = ColorUtils.getColor(mContext, ColorRes.color_301313)
                        val cacheAtColor: Int = ColorUtils.getColor(mContext, ColorRes.color_theme_color)

                        // When the sender's nickname equals mine, "&nbsp;" becomes a space. The
                        // mention is then stripped with no space appended after it. The other
                        // branch appends a space.
                        if (UserManager.getUserInfo() != null && UserManager.getUserInfo()!!.nickName == item!!.nickName) {
                            val atName = "@" + item!!.linkNickName
                            val html =
                                item.content!!.replace("&nbsp;".toRegex(), " ")
                            val spannableName = buildNameText(atName, cacheLinkUserId, item, position)
                            builder.append(spannableName)
                            // literal removal: nicknames may contain regex metacharacters
                            getTextString = html.replace(atName, "")
                        } else {
                            // String.replace with a String argument removes every literal
                            // occurrence. Example: content "@Bob hi" with linkNickName "Bob"
                            // appends "@Bob" and a space, leaving " hi" as the body.
                            getTextString = item!!.content!!
                            val atName: String = item!!.linkNickName
                            if (item.linkUserId.length > 0) {
                                val curColor = cacheAtColor
                                val linkName = "@" + atName
                                val spannableName = buildNameText(linkName, curColor, item, position)
                                builder.append(spannableName)
                                builder.append(" ")
                                getTextString = getTextString.replace("@" + atName, "")
                            } else {
                                getTextString = item!!.content!!
                            }
                        }
                    } else {
                        getTextString = item!!.content!!
                    }
                    // The body in both mention cases uses the same color rule as ordinary messages
                    // and reports flag 3.
                    val contentColor = resolveContentColor(item!!)
                    spannableText = buildClickableText(getTextString, contentColor, item, position)
                }
                // The fixed phrase embeds item.multiple in defaultTextColor; the prize is qzNum
                // followed by a fixed suffix in a separate color, e.g. qzNum 100 gives "100" plus
                // that suffix.
                14 -> {
                    val reqParams =
                        "通过赠送返奖礼物，获得" + item.multiple + "倍返奖"
                    val curColor = defaultTextColor
                    builder.append(buildClickableText(reqParams, curColor, item, position))
                    val prizeName = item.qzNum + "球钻"
                    val prizeColor = -2577050
                    spannableText = buildClickableText(prizeName, prizeColor, item, position)
                }
                // A fixed prefix in defaultTextColor, then "content xcount" in a fixed color:
                // content "Rose" with count 3 gives "Rose x3".
                8, 9 -> {
                    val reqParams = "送给主播 "
                    val curColor = defaultTextColor
                    builder.append(buildClickableText(reqParams, curColor, item, position))

                    val contentColor = -93952
                    val prizeName = item.content + " x" + item.count
                    spannableText = buildClickableText(prizeName, contentColor, item, position)
                }
                else -> {
                    spannableText = buildClickableText(
                        content,
                        resolveContentColor(item!!),
                        item, position
                    )
                }
            }
            // A null spannableText is appended as the text "null" by SpannableStringBuilder; every
            // shown branch assigns it.
            builder.append(spannableText)
            builder.append(" ")
            tvContent.text = builder
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the name,
            // icon and body taps would not fire.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            // Returns true even with no listener, so the long press is always consumed; the
            // listener gets flag 0 and the highlight is cleared.
            tvContent.setOnLongClickListener { v: View? ->
                if (longClickListener != null) {
                    longClickListener!!.onMessageLongClick(item, 0, position)
                    clearHighlight(tvContent)
                }
                true
            }
        }
    }

    /**
     * Initialised during construction like every property initialiser, although declared after
     * convert; appendPrefix only uses it while binding.
     */
    private val wealthImageLoader: ImageLoader =
        ImageLoader(activity)

    /**
     * Passes the loaded target's position to imageLoadCallback when one is set; otherwise it only
     * logs.
     */
    private val wealthImageCallback =
        ValueConsumer<ImageLoader.ImageBindingTarget> { imageBindingTarget: ImageLoader.ImageBindingTarget ->
            Logger.debug("callback-->callback")
            if (imageLoadCallback != null) {
                imageLoadCallback!!.onCall(
                    imageBindingTarget.position
                )
            }
        }

    fun getItemClickListener(): MessageClickListener? {
        return itemClickListener
    }

    /**
     * Set through setOnRetryListener; onRetryClick reads it on each tap, so changing it affects
     * rows already bound.
     */
    private var retryListener: LiveChatHolder.MsgRetryListener? = null

    fun setOnRetryListener(retryListener: LiveChatHolder.MsgRetryListener?) {
        this.retryListener = retryListener
    }
}
