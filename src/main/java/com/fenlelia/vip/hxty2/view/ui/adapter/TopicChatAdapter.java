/*
 * Binds chat rows for a RecyclerView, turning each ChatMsgBody into one styled text built from
 * spans. convert compares the sender id with the session user and fills either the own-message
 * layout or the general message view. For the general view, loadEmojiImages starts loads for icons
 * that are not cached. setMessageText then joins the level icon, the content for the message type
 * from appendMessageContent, and an optional status icon. Each clickable segment passes the body,
 * a mode number and the position to the one MessageClickListener. imageCallback, handed to
 * ImageLoader.bindImages, runs setMessageText again for its target so the text picks up whatever
 * drawables are cached by then.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.manager.UserSession;

import app.support.ImageLoader;
import app.support.NobleIcons;

import java.util.ArrayList;
import java.util.List;

import app.resources.ColorIds;
import res.DimenIds;
import res.DrawableIds;
import res.ViewIds;
import res.LayoutIds;

import app.config3.SkinManager;

import listener.MessageClickListener;
import listener.MessageLongClickListener;

import live.gift.overlay.LinkMovementHelper;

import text.SpanUtils;

import skin.ColorUtils;

import request.ImageRequestTag;

public class TopicChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * Placeholder text that every image span is built over; it is passed with the drawable to
     * SpanUtils.createImageSpan.
     */
    private static String ideographicSpace = "\u3000";
    private static String space = " ";
    /**
     * ARGB content color used in day mode when a body gives no usable color of its own.
     */
    private static int defaultColor = 0xFF111111;
    /**
     * Pixel sizes, read once in the constructor. iconHeight and iconWidth set the bounds of level
     * and wealth icons, and iconSpacing is the side of the square status and logo icons.
     */
    private int iconHeight;
    private int avatarSize;
    private int iconWidth;
    private int iconSpacing;
    /**
     * Only one receiver of each kind is held. While null, span clicks do nothing and long clicks
     * return false.
     */
    private MessageClickListener listener;
    private MessageLongClickListener longClickListener;

    /**
     * The adapter starts with an empty list. getDimension returns pixels as a float, and the int
     * casts drop the fraction.
     */
    public TopicChatAdapter(Context context) {
        super(LayoutIds.item_topic_chat, new ArrayList<>());
        this.context = context;
        imageLoader = new ImageLoader(context);
        Resources resources = context.getResources();
        iconHeight = (int) resources.getDimension(DimenIds.dp_22);
        iconWidth = (int) resources.getDimension(DimenIds.dp_24);
        iconSpacing = (int) resources.getDimension(DimenIds.dp_16);
        avatarSize = (int) resources.getDimension(DimenIds.dp_51);
    }

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    public void setLongClickListener(MessageLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private Context context;
    private ImageLoader imageLoader;
    /**
     * Runs setMessageText again for the view, body and position stored in the target. The null
     * checks skip targets that lack any of them.
     */
    private ValueConsumer<ImageLoader.ImageBindingTarget> imageCallback = new ValueConsumer<ImageLoader.ImageBindingTarget>() {
        @Override
        public void accept(@NonNull ImageLoader.ImageBindingTarget target) {
            if (target != null && target.view != null && target.body != null) {
                TopicChatAdapter.this.setMessageText(target.view, target.body, target.position);
            }
        }
    };

    /**
     * Segments of message content report mode 3 when clicked.
     */
    private SpannableString createContentSpan(String content, @ColorInt final int contentColor, final ChatMsgBody body, final int position) {
        return createClickableSpan(content, contentColor, body, position, 3);
    }

    /**
     * Works like createClickableSpan but underlines the text and reports mode 4. Null content
     * becomes an empty string with no span attached.
     */
    private SpannableString createLinkSpan(String content, @ColorInt final int contentColor, final ChatMsgBody body, final int position) {
        final int mode = 4;
        SpannableString contentSpan = new SpannableString(ValueUtils.nullToEmpty(content));
        if (contentSpan.length() > 0) {
            contentSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onMessageClick(body, mode, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(contentColor);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, contentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return contentSpan;
    }

    /**
     * Mode 0 segment, used for the sender nickname and for mentions.
     */
    private SpannableString createPlainSpan(String content, @ColorInt final int contentColor, final ChatMsgBody body, final int position) {
        return createClickableSpan(content, contentColor, body, position, 0);
    }

    /**
     * Adds a space, then a square icon of side iconSpacing. A null drawable yields an empty
     * builder, so callers can append the result unconditionally, for example a type 11 logo that
     * is not cached yet.
     */
    private SpannableStringBuilder buildIconSpan(Drawable drawable) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSpacing, iconSpacing);
            spanBuilder.append(space);
            spanBuilder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
        }
        return spanBuilder;
    }

    /**
     * Levels 1 through 9 each pick their own drawable; 0, negative values and 10 or more use the
     * default one. The bounds are (int)(iconHeight * 2.25) wide and iconWidth high, so iconHeight
     * 44 gives a width of 99. A space follows so the message text does not touch the icon.
     */
    private SpannableStringBuilder buildLevelIcon(int experienceLevel) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        int orientation = 0;
        int alignment = 0;
        Drawable d = null;
        switch (experienceLevel) {
            case 1:
                d = context.getResources().getDrawable(DrawableIds.ic_level_1);
                break;
            case 2:
                d = context.getResources().getDrawable(DrawableIds.ic_level_2);
                break;
            case 3:
                d = context.getResources().getDrawable(DrawableIds.ic_level_3);
                break;
            case 4:
                d = context.getResources().getDrawable(DrawableIds.ic_level_4);
                break;
            case 5:
                d = context.getResources().getDrawable(DrawableIds.ic_level_5);
                break;
            case 6:
                d = context.getResources().getDrawable(DrawableIds.ic_level_6);
                break;
            case 7:
                d = context.getResources().getDrawable(DrawableIds.ic_level_7);
                break;
            case 8:
                d = context.getResources().getDrawable(DrawableIds.ic_level_8);
                break;
            case 9:
                d = context.getResources().getDrawable(DrawableIds.ic_level_9);
                break;
            default:
                d = context.getResources().getDrawable(DrawableIds.ic_level_default);
                break;
        }
        if (null != d) {
            d.setBounds(orientation, alignment,(int) (iconHeight * 2.25f), iconWidth);
            spanBuilder.append(SpanUtils.createImageSpan(ideographicSpace, d));
            spanBuilder.append(space);
        }

        return spanBuilder;
    }

    /**
     * Same shape as buildIconSpan, but always tries the fixed status drawable from ResourceUtils.
     * The builder stays empty if that drawable is null.
     */
    private SpannableStringBuilder buildDefaultIcon() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(DrawableIds.ic_msg_status);
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSpacing, iconSpacing);
            spanBuilder.append(space);
            spanBuilder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
        }
        return spanBuilder;
    }

    /**
     * The local iconWidth hides the field, so this.iconWidth is the height. The bounds match the
     * level icon, and a space follows the icon.
     */
    private SpannableStringBuilder buildScaledIcon(Drawable drawable) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            int iconWidth = (int) (iconHeight * 2.25f);
            drawable.setBounds(0, 0, iconWidth, this.iconWidth);
            spanBuilder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
            spanBuilder.append(space);
        }
        return spanBuilder;
    }

    /**
     * Full text for type 13. If the wealth drawable is not cached, buildScaledIcon adds nothing
     * and the row starts with the fixed text. The nickname is blue, and the wealth level plus a
     * fixed suffix is orange, so level 5 shows as 5 followed by that suffix.
     */
    private SpannableStringBuilder buildWealthUpgradeMessage(ChatMsgBody body, Drawable wealthDrawable) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(buildScaledIcon(wealthDrawable));
        spanBuilder.append("\u606d\u559c");
        spanBuilder.append(SpanUtils.createColorSpan(body.getNickName(), 0xFF5383FF));
        spanBuilder.append("\u8d22\u5bcc\u7b49\u7ea7\u664b\u5347\u5230");
        spanBuilder.append(SpanUtils.createColorSpan(body.getWealthLevel() + "\u7ea7", 0xFFFE9100));
        return spanBuilder;
    }

    /**
     * Starts from defaultColor and uses the body color only when it is non-empty and not the grey
     * 32343a, written with or without an alpha prefix. A string that Color.parseColor rejects is
     * logged and the default is kept. For example, "#FF0000" becomes red and "#32343A" stays
     * 0xFF111111.
     */
    private int resolveContentColor(ChatMsgBody body) {
        int contentColor = defaultColor;
        String contentColorText = body.getContentColor();
        if (!TextUtils.isEmpty(contentColorText) && !"#32343a".equalsIgnoreCase(contentColorText) && !"#ff32343a".equalsIgnoreCase(contentColorText)) {
            try {
                contentColor = Color.parseColor(contentColorText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Night mode replaces any parsed color with translucent white.
        return SkinManager.getInstance().isNightMode() ? 0xE6FFFFFF : contentColor;
    }

    /**
     * True only if a noble level string is present and NobleIcons maps its parsed number to a
     * non-zero resource.
     */
    private boolean hasNobleLevel(ChatMsgBody body) {
        return body != null && !TextUtils.isEmpty(body.getNobleLevel()) && NobleIcons.getIconRes(NumberUtils.parseInt(body.getNobleLevel())) != 0;
    }

    private boolean hasWealthImage(ChatMsgBody body) {
        if (body == null) {
            return false;
        }
        return !TextUtils.isEmpty(body.getWealthImgUrl());
    }

    /**
     * Reports mode 0 to the long-click listener. Returning true consumes the long click, and false
     * lets the view handle it itself.
     */
    private boolean onBodyLongClick(ChatMsgBody body, int position, View view) {
        if (longClickListener != null) {
            longClickListener.onMessageLongClick(body, 0, position);
            return true;
        }
        return false;
    }

    /**
     * Loads the images a row needs: the wealth icon for any type, and the colour-barrage logo for
     * type 11 only, matching where appendMessageContent reads it.
     */
    private void loadEmojiImages(TextView textView, ChatMsgBody body, int position) {
        Object oldTag = textView.getTag();
        // A recycled view may still carry the request of the item it showed before. Cancelling it
        // keeps that result from rewriting this row.
        if (oldTag != null && oldTag instanceof ImageRequestTag) {
            imageLoader.cancelRequest((ImageRequestTag) oldTag);
        }
        // Cleared before new requests so that a row with nothing to load keeps no stale tag for a
        // later bind to cancel.
        textView.setTag(null);

        List<ImageLoader.ImageRequest> requests = new java.util.ArrayList<>();
        // Only URLs missing from the cache are requested. Cached images are already used by
        // setMessageText in the same bind.
        if (!TextUtils.isEmpty(body.getWealthImgUrl()) && imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(body.getWealthImgUrl(), 282, 108));
        }
        if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(body.getColorBarrageLogoUrl(), 108, 108));
        }

        // bindImages 返回 ImageRequestTag，设置到 view 做防复用
        if (!requests.isEmpty()) {
            ImageLoader.ImageBindingTarget target = new ImageLoader.ImageBindingTarget(textView, body, position);
            ImageRequestTag tag = imageLoader.bindImages(requests, target, imageCallback);
            textView.setTag(tag);
        }
    }

    /**
     * Appends the nickname followed by ":" in blue (mode 0), two spaces, the segment for the
     * message type, and a trailing space. The type branches are tested in order, and anything
     * unmatched falls to the last else.
     */
    private void appendMessageContent(SpannableStringBuilder spanBuilder, ChatMsgBody body, int position) {
        spanBuilder.append(createPlainSpan(body.getNickName() + ":", 0xFF4171E3, body, position));
        spanBuilder.append("  ");
        CharSequence msgSpan;
        if (1 == body.getMsgType()) {
            // Type 1 text is orange when the sender has a noble level or a wealth image. Otherwise
            // it is grey, or faint white at night.
            int messageColor = hasNobleLevel(body) || hasWealthImage(body) ? 0xFFF54E11 : (SkinManager.getInstance().isNightMode() ? 0x66FFFFFF : 0xFFB6BFCE);
            msgSpan = createContentSpan(body.getContent(), messageColor, body, position);
        } else if (4 == body.getMsgType() || 9 == body.getMsgType() || 8 == body.getMsgType()) {
            int giftColor = SkinManager.getInstance().isNightMode() ? 0xE6FFFFFF : defaultColor;
            spanBuilder.append(createContentSpan("\u9001\u7ed9\u4e3b\u64ad ", giftColor, body, position));
            msgSpan = createContentSpan(body.getContent() + " x" + body.getCount(), 0xFFFE9100, body, position);
        } else if (10 == body.getMsgType()) {
            // Type 10 puts the mount name between two fixed words, in cyan.
            String content = "\u9a91\u7740 " + body.getMountName() + " \u9a7e\u4e34";
            int color = 0xFF3CBCCC;
            msgSpan = createContentSpan(content, color, body, position);
        } else if (15 == body.getMsgType()) {
            msgSpan = createContentSpan(body.getContent(), 0xFF3E2CBD, body, position);
        } else if (14 == body.getMsgType()) {
            // Type 14 adds fixed text around the multiple in the normal text color, then qzNum
            // with a fixed suffix in gold.
            String returnText = "\u901a\u8fc7\u8d60\u9001\u8fd4\u5956\u793c\u7269\uff0c\u83b7\u5f97" + body.getMultiple() + "\u500d\u8fd4\u5956";
            int returnColor = SkinManager.getInstance().isNightMode() ? 0xE6FFFFFF : defaultColor;
            spanBuilder.append(createContentSpan(returnText, returnColor, body, position));
            msgSpan = createContentSpan(body.getQzNum() + "\u7403\u94bb", 0xFFD8AD66, body, position);
        } else if (17 == body.getMsgType() || 18 == body.getMsgType()) {
            msgSpan = createContentSpan(body.getContent(), 0xFFD8AD66, body, position);
        } else if (11 == body.getMsgType()) {
            // Type 11 shows the content first, then the logo. If the logo is not cached the icon
            // part is empty until imageCallback rebuilds the text.
            spanBuilder.append(SkinManager.getInstance().isNightMode() ? createContentSpan(body.getContent(), 0xE6FFFFFF, body, position) : createContentSpan(body.getContent(), defaultColor, body, position));
            msgSpan = buildIconSpan(imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()));
        }else{
            int messageColor;
            // Type 0 has three layouts: a link split into pre, link and suffix parts; a mention;
            // or plain content.
            if (body.getMsgType() == 0) {
                if ("1".equals(body.getIsLink())) {
                    messageColor = resolveContentColor(body);
                    if (!TextUtils.isEmpty(body.getPreLink()) && body.getPreLink().contains("&nbsp;")) {
                        // This changes the model itself, so later binds of the same item find no
                        // "&nbsp;" and skip this step. Here the entity is removed without leaving
                        // a space. replaceAll takes a regex, but "&nbsp;" has no metacharacters,
                        // so it matches literally.
                        body.setPreLink(body.getPreLink().replaceAll("&nbsp;", ""));
                    }
                    spanBuilder.append(createContentSpan(body.getPreLink(), messageColor, body, position));
                    // With no explicit link and content of at least 4 characters, two characters
                    // are cut from each end. Content "[[abc]]" (length 7) gives substring(2, 5),
                    // which is "abc". Shorter content with no link passes the empty or null link
                    // on, and createLinkSpan turns that into an empty segment.
                    String linkContent = TextUtils.isEmpty(body.getLink()) && body.getContent().length() >= 4 ? body.getContent().substring(2, body.getContent().length() - 2) : body.getLink();
                    spanBuilder.append(createLinkSpan(linkContent, 0xFF4171E3, body, position));
                    msgSpan = createContentSpan(body.getSufLink(), messageColor, body, position);
                } else if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                    String msgContent = body.getContent();
                    messageColor = Color.parseColor("#4171e3");
                    int mentionColor = Color.parseColor("#3aa02c");
                    // The mention is always shown when the session user's nickname equals the
                    // sender's. For linkNickName "Bob", content "@Bob&nbsp;hi" becomes "@Bob hi",
                    // the "@Bob" span is added, and " hi" remains as content.
                    if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(body.getNickName())) {
                        String nickname = "@" + body.getLinkNickName();
                        String content = body.getContent().replaceAll("&nbsp;", " ");
                        spanBuilder.append(createPlainSpan(nickname, messageColor, body, position));

                        msgContent = content.replace(nickname, "");
                    } else {
                        String content = body.getContent().replaceAll("&nbsp;", " ");
                        String nickName = body.getLinkNickName();
                        String userId = body.getLinkUserId();
                        // Other senders get the mention span only when the nickname is non-empty.
                        // Otherwise content is kept whole, with "&nbsp;" still in it.
                        if (userId != null && !userId.isEmpty() && !TextUtils.isEmpty(nickName)) {
                            spanBuilder.append(createPlainSpan("@" + nickName, messageColor, body, position));
                            spanBuilder.append(" ");
                            // A space was appended after the mention, so for "@Bob hi" the content
                            // " hi" starts with a second space.
                            msgContent = content.replace("@" + nickName, "");
                        }
                    }

                    msgSpan = createContentSpan(msgContent, resolveContentColor(body), body, position);
                } else {
                    msgSpan = createContentSpan(body.getContent(), resolveContentColor(body), body, position);
                }
            } else {
                // Types without their own branch use the resolved body color. The link split
                // follows the same rules as type 0, and the segment ends with sufLink.
                messageColor = resolveContentColor(body);
                String msgContent;
                if ("1".equals(body.getIsLink())) {
                    if (!TextUtils.isEmpty(body.getPreLink()) && body.getPreLink().contains("&nbsp;")) {
                        body.setPreLink(body.getPreLink().replaceAll("&nbsp;", ""));
                    }
                    spanBuilder.append(createContentSpan(body.getPreLink(), messageColor, body, position));
                    String linkContent = TextUtils.isEmpty(body.getLink()) && body.getContent().length() >= 4 ? body.getContent().substring(2, body.getContent().length() - 2) : body.getLink();
                    spanBuilder.append(createLinkSpan(linkContent, 0xFF4171E3, body, position));
                    msgContent = body.getSufLink();
                } else {
                    msgContent = body.getContent();
                }
                msgSpan = createContentSpan(msgContent, messageColor, body, position);
            }
        }

        // The trailing space keeps the status icon from touching the content.
        spanBuilder.append(msgSpan);
        spanBuilder.append(space);
    }

    /**
     * The level icon always leads the row, because setMessageText calls this first on an empty
     * builder.
     */
    private void appendExperienceLevel(SpannableStringBuilder spanBuilder, ChatMsgBody body, int position) {
        spanBuilder.append(buildLevelIcon(body.getExperienceLevel()));
    }

    /**
     * Only status 2 gets an icon. It is clickable with mode 2, separate from the content spans.
     */
    private void appendActionIcon(SpannableStringBuilder spanBuilder, ChatMsgBody body, int position) {
        if (body.getStatus() == 2) {
            int start = spanBuilder.length();
            spanBuilder.append(buildDefaultIcon());
            int end = spanBuilder.length();
            // If the status drawable failed to load, nothing was appended, and a span over an
            // empty range is not set.
            if (end > start) {
                spanBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onMessageClick(body, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            // Paints the placeholder text transparent with no underline, so only
                            // the icon is seen.
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Called from convert and again from imageCallback. Each call rebuilds the whole text from the
     * body, so a rerun after images load replaces the earlier text instead of adding to it.
     */
    private void setMessageText(final TextView textView, final ChatMsgBody body, final int position) {
        // Type 13 uses its own layout: no level icon, no click spans and no padding change.
        if (13 == body.getMsgType()) {
            String iconUrl = body.getWealthImgUrl();
            Drawable wealthDrawable = imageLoader.getCachedDrawable(iconUrl);
            textView.setText(buildWealthUpgradeMessage(body, wealthDrawable));
            return;
        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        appendExperienceLevel(spanBuilder, body, position);
        appendMessageContent(spanBuilder, body, position);
        appendActionIcon(spanBuilder, body, position);
        textView.setText(spanBuilder);

        // The line count is only known after layout, so padding is set in a posted task. Several
        // lines get top and bottom padding, and a single line gets none.
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() > 1) {
                    textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                } else {
                    textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                }
            }
        });
    }

    /**
     * Sets the same value as top and bottom margin. It does nothing unless the params are
     * RecyclerView.LayoutParams, because other params have no margins to set here.
     */
    private void setVerticalMargin(View view, int top) {
        ViewGroup.LayoutParams raw = view.getLayoutParams();
        if (raw == null || !(raw instanceof RecyclerView.LayoutParams)) {
            return;
        }
        ((RecyclerView.LayoutParams) raw).topMargin = top;
        ((RecyclerView.LayoutParams) raw).bottomMargin = top;
        view.setLayoutParams(raw);
    }

    // Whole text is clickable; mode is passed on to the click listener
    private SpannableString createClickableSpan(String content, @ColorInt final int contentColor, final ChatMsgBody body, final int position, final int mode) {
        // Null content becomes an empty string, and no span is set on an empty string. The color
        // is applied without underline on every redraw of the span.
        SpannableString contentSpan = new SpannableString(ValueUtils.nullToEmpty(content));
        if (contentSpan.length() > 0) {
            contentSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onMessageClick(body, mode, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(contentColor);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, contentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return contentSpan;
    }

    /**
     * Views are recycled, so every branch sets background, visibility, minimum height and margin
     * again instead of relying on defaults.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ChatMsgBody body, final int position) {
        ViewGroup layout = helper.getView(ViewIds.item_root);
        ViewGroup selfLayout = helper.getView(ViewIds.self_layout);
        TextView selfMsg = helper.getView(ViewIds.self_msg);

        TextView msg = helper.getView(ViewIds.msg_text);
        UserInfo userInfo = UserSession.getUserInfo();
        // The row is treated as the user's own when the body user id equals the session uid as a
        // string. With no session user, every message uses the general layout.
        boolean isMineInner = userInfo != null && TextUtils.equals(body.getUserId(), userInfo.getUidForString());
        if (isMineInner) {
            int selfContentColor = ColorUtils.getColor(msg.getContext(), ColorIds.color_67B6FF);
            layout.setBackgroundColor(ColorUtils.getColor(layout.getContext(), ColorIds.skin_E1EFFE_1fffffff));
            msg.setVisibility(View.GONE);
            selfLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            String msgContent;
            // The "&nbsp;" cleanup is used only in the mention branch. Without a mention, the raw
            // content is shown.
            String replace = body.getContent().replaceAll("&nbsp;", " ");
            if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                int messageColor = Color.parseColor("#4171e3");
                // The mention uses linkNickName as given, and its text is removed from the cleaned
                // content. For "Ann" and "@Ann&nbsp;ok" the content becomes " ok".
                String nickname = "@" + body.getLinkNickName();
                spanBuilder.append(createPlainSpan(nickname, messageColor, body, position));
                msgContent = replace.replace(nickname, "");
            } else {
                msgContent = body.getContent();
            }
            spanBuilder.append(createContentSpan(msgContent, selfContentColor, body, position));
            appendActionIcon(spanBuilder, body, position);
            selfMsg.setText(spanBuilder);
            // Own rows are 33 high with a 2 margin. The other branch resets both to 28 and 0, so a
            // recycled view does not keep them.
            layout.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
            setVerticalMargin(layout, (int) ResourceUtils.getDimension(DimenIds.dp_2));
        } else {
            layout.setBackgroundColor(Color.TRANSPARENT);
            msg.setVisibility(View.VISIBLE);
            selfLayout.setVisibility(View.GONE);
            layout.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_28));
            setVerticalMargin(layout, 0);
            // Image loading runs before the type check, so rows of type -1 also cancel and may
            // issue requests.
            loadEmojiImages(msg, body, position);

            /** 开启可点击 */
            msg.setMovementMethod(LinkMovementHelper.getInstance());

            // msgType 为 -1 的消息单独渲染
            if (body.getMsgType() == -1) {
                // Type -1 shows only its content, in a fixed color on its own background, with no
                // icons or click spans.
                layout.setBackgroundColor(ColorUtils.getColor(mContext, ColorIds.color_fff8faff_0affffff));
                boolean night = SkinManager.getInstance().isNightMode();
                int contentColor = ColorUtils.getColor(mContext, ColorIds.color_f26161);

                msg.setText(SpanUtils.createColorSpan(body.getContent(), contentColor));
                // Cleared because a recycled view may still hold the long-click handler set by
                // another branch.
                msg.setOnLongClickListener(null);

                layout.setMinimumHeight((int) ResourceUtils.getDimension(DimenIds.dp_33));
                setVerticalMargin(layout, (int) ResourceUtils.getDimension(DimenIds.dp_2));
                // Same line-count padding rule as setMessageText, applied after layout.
                msg.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg.getLineCount() > 1) {
                            msg.setPadding(msg.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenIds.dp_6), msg.getPaddingRight(), (int) ResourceUtils.getDimension(DimenIds.dp_8));
                        } else {
                            msg.setPadding(msg.getPaddingLeft(), 0, msg.getPaddingRight(), 0);
                        }
                    }
                });
            } else {
                setMessageText(msg, body, position);
                // Long clicks go through onBodyLongClick, which uses mode 0 and the bound
                // position.
                msg.setOnLongClickListener(view -> onBodyLongClick(body, position, view));
                // For types 10 and 1 the text view is hidden after its text is set, and the
                // minimum height is cleared. Other types keep it visible with a minimum of 28
                // converted by DensityUtils.dp2px.
                if (body.getMsgType() == 10
                        || body.getMsgType() == 1) {
                    layout.setMinimumHeight(0);
                    msg.setVisibility(View.GONE);
                } else {
                    msg.setVisibility(View.VISIBLE);
                    layout.setMinimumHeight(DensityUtils.dp2px(28));
                }
            }
        }
    }
}
