/*
 * Binds chat messages into RecyclerView rows. Each row shows one TextView holding a
 * SpannableStringBuilder made of inline image badges, a clickable nickname, type-specific body
 * text and an optional failed-send marker. convert drives each bind: it restarts image loading for
 * the view, tints and sizes the row, builds the text and sets a long-click listener. Remote badge
 * images that are not cached yet appear only after imageCallback rebuilds the text for the same
 * view. Every clickable span reports the message, a click type number and the position through the
 * messageClickListener field, which is read at click time.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.manager.UserSession;

import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.support.ImageLoader;
import app.support.NobleIcons;
import app.config3.SkinManager;

import skin.ColorUtils;

import request.ImageRequestTag;

import live.gift.overlay.LinkMovementHelper;

import listener.MessageClickListener;
import listener.MessageLongClickListener;

import text.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item layout must provide chat_row, which convert casts to a ViewGroup, and chat_text, which
 * it uses as a TextView.
 */
public class LiveChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    /**
     * Fallback body color by day, used when a message gives no usable color; night mode replaces
     * it with 0xE6FFFFFF in most branches.
     */
    private static int defaultTextColor = 0xFF301313;
    /**
     * Text passed to SpanUtils.createImageSpan under every image badge built here.
     */
    private static String IDEOGRAPHIC_SPACE = "\u3000";
    /**
     * The constructor turns a null id into an empty string, and isSameUser rejects empty ids, so a
     * missing anchor id never marks a message as the anchor's.
     */
    private String anchorUserId;
    private String anchorLogoUrl;
    private Context context;
    private MessageClickListener messageClickListener;
    private MessageLongClickListener messageLongClickListener;
    private ImageLoader imageLoader;
    /**
     * Passed to imageLoader.load as the callback for a batch. When invoked, it rebuilds the text
     * for the stored view, message and position, so icons whose drawables were null during the
     * first bind can now be drawn. A target missing any part is dropped.
     */
    private ValueConsumer<ImageLoader.ImageBindingTarget> imageCallback = new ValueConsumer<ImageLoader.ImageBindingTarget>() {
        @Override
        public void accept(@NonNull ImageLoader.ImageBindingTarget value) {
            if (value != null && value.view != null && value.body != null) {
                bindMessageText(value.view, value.body, value.position);
            }
        }
    };

    /**
     * Starts with an empty list. Icon sizes are read once here in pixels and reused for every row.
     */
    public LiveChatAdapter(Context context, String anchorUserId, String anchorLogoUrl) {
        super(LayoutIds.item_live_chat, new ArrayList<ChatMsgBody>());
        this.context = context;
        this.imageLoader = new ImageLoader(context);
        // Null logo and id become empty strings, so the later isEmpty and equals checks need no
        // null guard.
        this.anchorLogoUrl = anchorLogoUrl == null ? "" : anchorLogoUrl;
        this.anchorUserId = anchorUserId == null ? "" : anchorUserId;
        // Example: if dp_22 resolves to 44 px, level and wealth icons are (int)(44*2.25f)=99 px
        // wide, the noble icon is 44 by 44 px, and the type 15 icon is giftIconWidth wide by 44 px
        // tall.
        levelIconWidth = (int) context.getResources().getDimension(DimenRes.dp_22);
        iconHeight = (int) context.getResources().getDimension(DimenRes.dp_24);
        iconSize = (int) context.getResources().getDimension(DimenRes.dp_16);
        giftIconWidth = (int) context.getResources().getDimension(DimenRes.dp_51);
    }

    private static String SPACE_TEXT = " ";
    private int levelIconWidth;
    private int iconHeight;
    private int iconSize;
    private int giftIconWidth;

    /**
     * Picks the row tint from the message type and the sender, then sizes the row to match. Any
     * non-transparent tint gets the taller dp_33 minimum height and dp_2 margins; otherwise the
     * row gets dp_28 and no margin.
     */
    private void applyRowBackground(ViewGroup row, ChatMsgBody item) {
        if (item.isMute()) {
            EnvConfig.isRelease();
        }
        int backgroundColor = Color.TRANSPARENT;
        if (13 == item.getMsgType() || 15 == item.getMsgType()) {
            backgroundColor = ColorUtils.getColor(row.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
        } else if (11 == item.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                backgroundColor = ColorUtils.getColor(row.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
            } else {
                String colorHex = item.getColorBarrageBotColor();
                backgroundColor = 0;
                if (!TextUtils.isEmpty(colorHex)) {
                    try {
                        backgroundColor = Color.parseColor(colorHex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if ((UserSession.getUserInfo() != null && ("" + UserSession.getUserInfo().getUid()).equals(item.getLinkUserId()))
                || isNoble(item) || hasWealthImage(item)) {
            // Reached for all other types when the linked user id equals the logged-in user's uid
            // as a string, or when the sender has a noble icon or a wealth image. Example: uid
            // 1024 matches linkUserId "1024".
            backgroundColor = ColorUtils.getColor(row.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
        }

        row.setBackgroundColor(backgroundColor);
        // 有背景色时加高并留上下边距
        if (backgroundColor != Color.TRANSPARENT) {
            row.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            this.setVerticalMargin(row, (int) ResourceUtils.getDimension(DimenRes.dp_2));
        } else {
            row.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_28));
            this.setVerticalMargin(row, 0);
        }
    }

    /**
     * Builds the whole text in a fixed order: badges, then nickname and body, then the failed-send
     * marker, all in one builder so their spans share one TextView. Type 13 skips this and shows
     * only the wealth upgrade line. Called from both convert and imageCallback, so its result
     * depends only on the message, the position and the drawables the loader currently returns.
     */
    private void bindMessageText(final TextView displayText, final ChatMsgBody body, int position) {
        int msgType = body.getMsgType();
        if (13 == msgType) {
            // When getDrawable returns null, buildWealthIcon adds nothing and the line starts
            // directly with text until a later rebind.
            displayText.setText(buildWealthUpgradeMessage(body, imageLoader.getDrawable(body.getWealthImgUrl())));
            return;
        }
        // 等级、身份等图标
        SpannableStringBuilder badges = new SpannableStringBuilder();
        appendBadges(badges, body, position);
        // 昵称与消息内容
        appendMessageContent(badges, body, position);
        // 发送状态显示
        appendClickableStatus(badges, body, position);

        displayText.setText(badges);

        // Line count is only known after layout, so padding is chosen in a posted runnable. More
        // than one line gets dp_6 top and dp_8 bottom; a single line gets none.
        displayText.post(new Runnable() {
            @Override
            public void run() {
                if (displayText.getLineCount() > 1) {
                    // 内容多于一行
                    displayText.setPadding(displayText.getPaddingLeft(),
                            (int) ResourceUtils.getDimension(DimenRes.dp_6),
                            displayText.getPaddingRight(),
                            (int) ResourceUtils.getDimension(DimenRes.dp_8));
                } else {
                    displayText.setPadding(displayText.getPaddingLeft(), 0,
                            displayText.getPaddingRight(), 0);
                }
            }
        });
    }

    /**
     * 设置指定View上下边距
     */
    private void setVerticalMargin(View view, int px) {
        // Only RecyclerView.LayoutParams are changed; a view with other params or none keeps its
        // margins. Setting the params again makes the new margins apply on the next layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) params;
            layoutParams.topMargin = px;
            layoutParams.bottomMargin = px;
            view.setLayoutParams(params);
        }
    }

    /**
     * Wraps the whole text in one ClickableSpan that reports clickType with the message and
     * position, and paints it in the given color without underline. Null text becomes empty, and
     * empty text gets no span, so a missing field adds nothing to the line. Taps reach these spans
     * through the movement method that convert installs.
     */
    private SpannableString buildLinkSpan(String text, final int color, final ChatMsgBody body,
                                          final int position, final int clickType) {
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (messageClickListener != null) {
                        messageClickListener.onMessageClick(body, clickType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Click type 3 is used for body text, 4 for the underlined link, 0 for names and mentions, 1
     * for the noble icon and 2 for the status marker.
     */
    private SpannableString buildPlainSpan(String text, int color, ChatMsgBody body, int position) {
        return buildLinkSpan(text, color, body, position, 3);
    }

    private SpannableString buildUnderlinedSpan(String text, int color, ChatMsgBody body, int position) {
        return buildUnderlinedLinkSpan(text, color, body, position, 4);
    }

    /**
     * Same as buildLinkSpan except that the text is underlined.
     */
    private SpannableString buildUnderlinedLinkSpan(String text, final int color,
                                                    final ChatMsgBody body, final int position, final int clickType) {
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (messageClickListener != null) {
                        messageClickListener.onMessageClick(body, clickType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private SpannableString buildNameSpan(String text, int color, ChatMsgBody body, int position) {
        return buildLinkSpan(text, color, body, position, 0);
    }

    /**
     * The anchor logo is drawn 1.5 times as wide as it is tall; with iconHeight 48 px that is 72
     * by 48 px. A null drawable, such as a logo the loader has not returned yet, yields an empty
     * builder.
     */
    private SpannableStringBuilder buildAnchorBadge(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (iconHeight * 1.5f), iconHeight);
            builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
            builder.append(SPACE_TEXT);
        }
        return builder;
    }

    /**
     * Only type 15 gets an icon; every other type returns an empty builder, so appendBadges can
     * append it unconditionally.
     */
    private SpannableStringBuilder buildSpecialTypeIcon(int msgType) {
        Drawable drawable;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            drawable = mContext.getResources().getDrawable(DrawableIds.ic_special_msg);
            if (drawable != null) {
                drawable.setBounds(0, 0, giftIconWidth, levelIconWidth);
                builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                builder.append(SPACE_TEXT);
            }
        }
        return builder;

    }

    /**
     * Unlike the leading badges, the space comes before the image, because this icon follows the
     * text it trails.
     */
    private SpannableStringBuilder buildTrailingIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSize, iconSize);
            builder.append(SPACE_TEXT);
            builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return builder;
    }

    /**
     * Roles 1, 2 and 3 map to drawables drawn twice as wide as tall; any other value adds nothing.
     */
    private SpannableStringBuilder buildRoleIcon(int role) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int resId = -1;
        if (role == 2) {
            resId = DrawableIds.ic_identity_2;
        } else if (role == 3) {
            resId = DrawableIds.ic_identity_anchor;
        } else if (role == 1) {
            resId = DrawableIds.ic_identity_1;
        }
        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, iconSize * 2, iconSize);
                builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                builder.append(SPACE_TEXT);
            }
        }
        return builder;
    }

    /**
     * Types 17 and 18 get a square dp_20 icon; other types return an empty builder.
     */
    private SpannableStringBuilder buildEventIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableIds.ic_event_msg);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenRes.dp_20),
                        (int) ResourceUtils.getDimension(DimenRes.dp_20));
                builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                builder.append(SPACE_TEXT);
            }
        }
        return builder;
    }

    /**
     * Levels 1 to 9 each pick their own drawable, and every other level, including 0 and
     * negatives, gets the default one. A badge is therefore added whenever the looked-up drawable
     * is non-null.
     */
    private SpannableStringBuilder buildExperienceLevelIcon(int level) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = null;
        switch (level) {
            case 1:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_1);
                break;
            case 2:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_2);
                break;
            case 3:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_3);
                break;
            case 4:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_4);
                break;
            case 5:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_5);
                break;
            case 6:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_6);
                break;
            case 7:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_7);
                break;
            case 8:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_8);
                break;
            case 9:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_9);
                break;
            default:
                drawable = context.getResources().getDrawable(DrawableIds.ic_level_default);
                break;
        }

        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (levelIconWidth * 2.25f), iconHeight);
            builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
            builder.append(SPACE_TEXT);
        }
        return builder;
    }

    /**
     * Marker drawable for the status 2 case; appendClickableStatus makes it clickable. Empty when
     * the resource lookup yields null.
     */
    private SpannableStringBuilder buildStatusIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(DrawableIds.ic_msg_status);
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSize, iconSize);
            builder.append(SPACE_TEXT);
            builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return builder;
    }

    /**
     * The parsed level must be positive. The ClickableSpan covers only the image character and is
     * set before the trailing space is appended, so only the icon reports click type 1. Its
     * transparent draw color keeps the span from tinting anything.
     */
    private SpannableStringBuilder buildNobleIcon(final ChatMsgBody body, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int nobleLevel = NumberUtils.parseInt(body.getNobleLevel());
        if (nobleLevel > 0) {
            Drawable drawable = ResourceUtils.getDrawable(NobleIcons.getIconRes(nobleLevel));
            if (drawable != null) {
                drawable.setBounds(0, 0, levelIconWidth, levelIconWidth);
                builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (messageClickListener != null) {
                            messageClickListener.onMessageClick(body, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(SPACE_TEXT);
            }
        }
        return builder;
    }

    private SpannableStringBuilder buildWealthIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (levelIconWidth * 2.25f), iconHeight);
            builder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
            builder.append(SPACE_TEXT);
        }
        return builder;
    }

    /**
     * Fixed Chinese congratulation line: wealth icon, then the nickname in red and the level with
     * a 级 suffix in orange. Its spans only set color, so nothing on this line is clickable.
     */
    private SpannableStringBuilder buildWealthUpgradeMessage(ChatMsgBody body, Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildWealthIcon(drawable));
        builder.append("恭喜");
        builder.append(SpanUtils.createColorSpan(body.getNickName(), 0xFFF26161));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.createColorSpan(body.getWealthLevel() + "级", 0xFFFE9100));
        return builder;
    }

    /**
     * Body color for generic messages. An empty color or one of the two listed values counts as
     * unset: nobles and wealth holders get orange, everyone else the default. Night mode then
     * overrides the result to 0xE6FFFFFF, except that a truly empty color with a positive noble
     * level is forced back to orange. Examples: empty color, noble level 3, night mode gives
     * 0xFFF54E11; "#32343a" with the same noble at night gives 0xE6FFFFFF.
     */
    private int resolveContentColor(ChatMsgBody body) {
        if (body.isMute()) {
            EnvConfig.isRelease();
        }
        int nameColor = defaultTextColor;
        String colorHex = body.getContentColor();
        if (TextUtils.isEmpty(colorHex) || "#32343a".equalsIgnoreCase(colorHex) || "#ff32343a".equalsIgnoreCase(colorHex)) {
            nameColor = (isNoble(body) || hasWealthImage(body)) ? 0xFFF54E11 : defaultTextColor;
        } else {
            try {
                // An unparsable color keeps defaultTextColor.
                nameColor = Color.parseColor(colorHex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SkinManager.getInstance().isNightMode()) {
            nameColor = 0xE6FFFFFF;
        }
        if (TextUtils.isEmpty(colorHex) && NumberUtils.parseInt(body.getNobleLevel()) > 0) {
            nameColor = 0xFFF54E11;
        }
        return nameColor;
    }

    /**
     * False when left is empty or null, so two empty ids never count as a match.
     */
    private boolean isSameUser(String left, String right) {
        return !TextUtils.isEmpty(left) && left.equals(right);
    }

    /**
     * True only when the level string is non-empty and NobleIcons maps its parsed value to a
     * non-zero resource, so unmapped levels count as non-noble.
     */
    private boolean isNoble(ChatMsgBody body) {
        return body != null && !TextUtils.isEmpty(body.getNobleLevel()) && NobleIcons.getIconRes(NumberUtils.parseInt(body.getNobleLevel())) != 0;
    }

    private boolean hasWealthImage(ChatMsgBody body) {
        if (body == null) {
            return false;
        }
        return !TextUtils.isEmpty(body.getWealthImgUrl());
    }

    /**
     * Runs before the text is built. It cancels the request still tagged on this possibly recycled
     * TextView, then queues only those images for the current message that getDrawable does not
     * yet return. The handle from load becomes the view's tag, for the next bind to cancel; when
     * nothing needs loading, the tag stays null.
     */
    private void loadSpanImages(TextView displayText, ChatMsgBody body, int position) {
        Object tag = displayText.getTag();
        if (tag != null && tag instanceof ImageRequestTag) {
            imageLoader.cancel((ImageRequestTag) tag);
        }
        displayText.setTag(null);
        List<ImageLoader.ImageRequest> imageRequests = new ArrayList<>();
        if (isSameUser(anchorUserId, body.getUserId()) && !TextUtils.isEmpty(anchorLogoUrl)
                && imageLoader.getDrawable(anchorLogoUrl) == null) {
            imageRequests.add(new ImageLoader.ImageRequest(anchorLogoUrl, 183, 108));
        }
        if (!TextUtils.isEmpty(body.getWealthImgUrl()) && imageLoader.getDrawable(body.getWealthImgUrl()) == null) {
            imageRequests.add(new ImageLoader.ImageRequest(body.getWealthImgUrl(), 282, 108));
        }
        // The color bar logo is fetched only for type 11, the only type that draws it.
        if (body.getMsgType() == 11
                && !TextUtils.isEmpty(body.getColorBarrageLogoUrl())
                && imageLoader.getDrawable(body.getColorBarrageLogoUrl()) == null) {
            imageRequests.add(new ImageLoader.ImageRequest(body.getColorBarrageLogoUrl(), 108, 108));
        }
        if (!imageRequests.isEmpty()) {
            ImageLoader.ImageBindingTarget target = new ImageLoader.ImageBindingTarget(displayText, body, position);
            displayText.setTag(imageLoader.load(imageRequests, target, imageCallback));
        }
    }

    /**
     * Appends the clickable nickname followed by a colon and two spaces, then type-specific text.
     * The last piece is held in currentSpan and appended with one trailing space. Types 4, 8, 9,
     * 14 and 11 append extra text before it. Branches are tested in order, so a type 0 message
     * with isLink "1" takes the link branch, not the mention branch.
     */
    private void appendMessageContent(SpannableStringBuilder badges, ChatMsgBody body, int position) {
        CharSequence currentSpan;
        int contentColor = 0;
        badges.append(buildNameSpan(body.getNickName() + ":", 0xFFF26161, body, position));
        badges.append("  ");
        if (1 == body.getMsgType()) {
            // Type 1 body: orange for nobles and wealth holders, otherwise a muted color that
            // differs by day and night.
            contentColor = isNoble(body) || hasWealthImage(body) ? 0xFFF54E11
                    : (SkinManager.getInstance().isNightMode() ? 0x66FFFFFF : 0xFFBFA6A6);
            currentSpan = buildPlainSpan(body.getContent(), contentColor, body, position);
        } else if (4 == body.getMsgType()
                || 9 == body.getMsgType()
                || 8 == body.getMsgType()) {
            badges.append(SkinManager.getInstance().isNightMode() ? buildPlainSpan("送给主播 ", 0xE6FFFFFF, body, position)
                    : buildPlainSpan("送给主播 ", defaultTextColor, body, position));
            // Example: content "Rose" and count 3 give "Rose x3" in orange after the fixed gift
            // prefix.
            String giftCount = "x" + body.getCount();
            // 拼接礼物名和次数
            currentSpan = buildPlainSpan(body.getContent() + " " + giftCount, 0xFFFE9100, body, position);
        } else if (10 == body.getMsgType()) {
            String welcome = "骑着 " + body.getMountName() + " 驾临";
            contentColor = 0xFF3CBCCC;
            currentSpan = buildPlainSpan(welcome, contentColor, body, position);
        } else if (15 == body.getMsgType()) {
            contentColor = 0xFF3E2CBD;

            currentSpan = buildPlainSpan(body.getContent(), contentColor, body, position);
        } else if (14 == body.getMsgType()) {
            // The prefix embeds the multiple, and the gold tail is the qzNum value followed by a
            // fixed unit.
            badges.append(SkinManager.getInstance().isNightMode() ? buildPlainSpan("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", 0xE6FFFFFF,
                    body, position) : buildPlainSpan("通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖", defaultTextColor, body, position));
            contentColor = 0xFFD8AD66;
            currentSpan = buildPlainSpan(body.getQzNum() + "球钻", contentColor, body, position);
        } else if (17 == body.getMsgType()
                || 18 == body.getMsgType()) {
            contentColor = 0xFFD8AD66;
            String content = body.getContent();
            currentSpan = buildPlainSpan(content, contentColor, body, position);
        } else if (11 == body.getMsgType()) {
            badges.append(SkinManager.getInstance().isNightMode() ? buildPlainSpan(body.getContent(), 0xE6FFFFFF, body, position)
                    : buildPlainSpan(body.getContent(), 0xFFF26161, body, position));
            // Type 11 ends with the color bar logo instead of body text; when getDrawable returns
            // null nothing is added.
            currentSpan = buildTrailingIcon(imageLoader.getDrawable(
                    body.getColorBarrageLogoUrl()));
        } else if ("1".equals(body.getIsLink())) {
            // 消息中间含公共链接特殊显示
            contentColor = resolveContentColor(body);
            String preLink = body.getPreLink();
            if (!TextUtils.isEmpty(preLink) && preLink.contains("&nbsp;")) {
                // Writes the cleaned prefix back into the message, so later binds of the same item
                // see it without &nbsp;.
                body.setPreLink(preLink.replaceAll("&nbsp;", ""));
            }
            // Prefix, link and suffix each become their own span. Only the link is underlined and
            // reports click type 4.
            badges.append(buildPlainSpan(body.getPreLink(), contentColor, body, position));

            // Without an explicit link, two characters are cut from each end of the content, so
            // "[[abc]]" gives "abc". Content shorter than 4 characters leaves the empty link,
            // which adds nothing.
            String link = TextUtils.isEmpty(body.getLink()) && body.getContent().length() >= 4 ? body.getContent().substring(2, body
                    .getContent().length() - 2) : body.getLink();

            badges.append(buildUnderlinedSpan(link, 0xFFF26161, body, position));
            currentSpan = buildPlainSpan(body.getSufLink(), contentColor, body, position);
        } else if (body.getMsgType() == 0) {
            String content;
            // @提及的用户单独高亮，并从正文中去掉
            if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                // The mention span reports click type 0, the same as the nickname.
                int mentionColor = Color.parseColor("#f26161");
                Color.parseColor("#3aa02c");
                // When the sender's nickname equals the current user's, &nbsp; becomes a space
                // before the mention is removed, and no space follows the mention span.
                if (UserSession.getUserInfo() != null
                        && UserSession.getUserInfo().getNickName().equals(body.getNickName())) {
                    String mention = "@" + body.getLinkNickName();
                    String text = body.getContent().replaceAll("&nbsp;", " ");
                    badges.append(buildNameSpan(mention, mentionColor, body, position));
                    content = text.replace(mention, "");
                } else {
                    String rawContent = body.getContent();
                    String linkNickName = body.getLinkNickName();
                    String linkUserId = body.getLinkUserId();
                    if (linkUserId != null && !linkUserId.isEmpty()) {
                        badges.append(buildNameSpan("@" + linkNickName, mentionColor, body, position));
                        badges.append(" ");
                        // Example: content "@Ann hi" with linkNickName "Ann" shows a red "@Ann", a
                        // space, then " hi". String.replace removes every occurrence of "@Ann"
                        // from the body, not just the first.
                        content = rawContent.replace("@" + linkNickName, "");
                    } else {
                        content = body.getContent();
                    }
                }
            } else {
                content = body.getContent();
            }
            contentColor = resolveContentColor(body);
            currentSpan = buildPlainSpan(content, contentColor, body, position);
        } else {
            contentColor = resolveContentColor(body);
            currentSpan = buildPlainSpan(body.getContent(), contentColor, body, position);
        }

        badges.append(currentSpan);
        badges.append(SPACE_TEXT);

    }

    /**
     * Badges come in a fixed order: experience level, event, role, special type. Messages from the
     * anchor always show role 3 and the anchor logo. Other senders show their own role, then the
     * noble and wealth icons instead. Each builder returns an empty result when it has nothing to
     * show, so the chain needs no checks.
     */
    private void appendBadges(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        if (isSameUser(anchorUserId, body.getUserId())) {
            builder.append(buildExperienceLevelIcon(body.getExperienceLevel()))
                    .append(buildEventIcon(body.getMsgType()))
                    .append(buildRoleIcon(3))
                    .append(buildSpecialTypeIcon(body.getMsgType()))
                    // 主播标识
                    .append(buildAnchorBadge(imageLoader.getDrawable(anchorLogoUrl)));
        } else {
            builder.append(buildExperienceLevelIcon(body.getExperienceLevel()))
                    .append(buildEventIcon(body.getMsgType()))
                    .append(buildRoleIcon(NumberUtils.parseInt(body.getIdentity())))
                    .append(buildSpecialTypeIcon(body.getMsgType()))
                    // 贵族等级
                    .append(buildNobleIcon(body, position))
                    // 财富等级
                    .append(buildWealthIcon(imageLoader.getDrawable(body.getWealthImgUrl())));
        }
    }

    /**
     * Only status 2 gets the marker. The length check skips the span when buildStatusIcon returned
     * nothing, since a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span is rejected by Android. The span
     * starts at the old end, so it covers both the leading space and the icon.
     */
    private void appendClickableStatus(SpannableStringBuilder builder, final ChatMsgBody body, final int position) {
        if (body.getStatus() == 2) {
            int start = builder.length();
            builder.append(buildStatusIcon());
            if (builder.length() > start) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (messageClickListener != null) {
                            messageClickListener.onMessageClick(body,
                                    2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Read when a span is tapped, not when bound, so a listener set after binding still receives
     * taps on rows already shown.
     */
    public void setMessageClickListener(MessageClickListener l) {
        messageClickListener = l;
    }

    /**
     * Also read at click time. With no listener, the long click returns false and is not consumed.
     */
    public void setMessageLongClickListener(MessageLongClickListener l) {
        messageLongClickListener = l;
    }

    /**
     * Each bind first cancels and restarts image loading for this view, then installs the movement
     * method that lets the ClickableSpans receive taps.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgBody body, final int position) {
        ViewGroup row = (ViewGroup) helper.getView(ViewIds.chat_row);
        final TextView displayText = helper.getView(ViewIds.chat_text);
        loadSpanImages(displayText, body, position);
        displayText.setMovementMethod(LinkMovementHelper.getInstance());
        // Type -1 is shown as a single red line on a fixed background and returns early. It skips
        // the badges and applyRowBackground, and clears the long-click listener.
        if (body.getMsgType() == -1) {
            displayText.setVisibility(View.VISIBLE);
            row.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_fff8faff_0affffff));
            SkinManager.getInstance().isNightMode();
            int colorRed = ColorUtils.getColor(mContext, ColorRes2.color_f26161);
            // 高亮
            displayText.setText(SpanUtils.createColorSpan(body.getContent(), colorRed));
            // Clears any listener left by a recycled row that bound a normal message.
            displayText.setOnLongClickListener(null);
            row.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            this.setVerticalMargin(row, (int) ResourceUtils.getDimension(DimenRes.dp_2));
            displayText.post(new Runnable() {
                @Override
                public void run() {
                    if (displayText.getLineCount() > 1) {
                        // 内容多于一行
                        displayText.setPadding(displayText.getPaddingLeft(),
                                (int) ResourceUtils.getDimension(DimenRes.dp_6),
                                displayText.getPaddingRight(),
                                (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {
                        displayText.setPadding(displayText.getPaddingLeft(), 0,
                                displayText.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }
        applyRowBackground(row, body);
        bindMessageText(displayText, body, position);
        // The long click reports click type 0, and consumes the event only when a listener is set.
        displayText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (messageLongClickListener != null) {
                    messageLongClickListener.onMessageLongClick(body, 0, position);
                    return true;
                }
                return false;
            }
        });
        // Types 10 and 1 hide the text and drop the minimum height, even though their text was
        // built. Other types keep at least 28 dp, taking the larger of that and the height
        // applyRowBackground set.
        if (body.getMsgType() == 10
                || body.getMsgType() == 1) {

            row.setMinimumHeight(0);
            displayText.setVisibility(View.GONE);
        } else {
            displayText.setVisibility(View.VISIBLE);
            row.setMinimumHeight(Math.max(row.getMinimumHeight(), (int) DensityUtils.dpToPx(28)));
        }
    }
}
