/*
 * Binds live-chat messages to the rows of a RecyclerView marquee list, turning each ChatMsgBody
 * into one styled, partly clickable line of text. convert first cancels any image request left on
 * the row and queues the badge images that are not cached yet. It then either renders the fixed
 * type -1 notice, or sets the row background and calls bindContent. bindContent joins header
 * icons, the sender name with type-specific message text, and an optional recall icon into one
 * SpannableStringBuilder. Missing images are drawn on a later pass, when imageCallback calls
 * bindContent again for the same view. Span clicks and long clicks go to clickListener and
 * longClickListener with a numeric click type, and night mode from SkinManager switches several
 * colours.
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
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.manager.UserSession;

import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ViewIds;

import app.support.ImageLoader;
import app.support.NobleIcons;

import app.config3.SkinManager;

import skin.ColorUtils;

import request.ImageRequestTag;

import listener.MessageClickListener;
import listener.MessageLongClickListener;

import live.gift.overlay.LinkMovementHelper;

import text.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 告示栏弹幕适配器
 */
public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    /**
     * Text passed with every icon drawable to SpanUtils.createImageSpan. The click ranges in
     * buildNobleIcon and appendRecallIcon are taken from builder lengths, so they cover whatever
     * that call produces.
     */
    private static String ideographicSpace = "　";
    /**
     * Separator placed after leading icons, before trailing icons and after each message body.
     */
    private static String space = " ";
    /**
     * Day-mode colour for neutral prefix text, and the value resolveContentColor starts from when
     * no usable content colour is given.
     */
    private static int defaultTextColor = 0xFF301313;
    private ImageLoader imageLoader;
    /**
     * The constructor turns null into "". isSameId rejects an empty target, so when no anchor id
     * is given, no message is treated as the anchor's.
     */
    private String anchorId;
    private String anchorBadgeUrl;
    /**
     * Receives every span click with a click type: 0 for name or mention, 1 for the noble icon, 2
     * for the recall icon, 3 for message text and 4 for underlined link text. While it is null,
     * span clicks do nothing.
     */
    private MessageClickListener clickListener;
    /**
     * Receives long clicks on the text view with type 0. While it is null, the long click returns
     * false and is not consumed.
     */
    private MessageLongClickListener longClickListener;
    private Context context;

    // 图标尺寸
    private int nobleIconSize;
    /**
     * Pixel sizes are read once in the constructor. getDimension returns pixels as a float, and
     * the int cast truncates it, so all icon bounds use whole pixels.
     */
    private int iconHeight;
    private int iconSize;
    private int wideIconWidth;

    /**
     * Starts with an empty list, so rows only appear after data is given to the base adapter. A
     * null anchor id or badge URL is replaced by "", so later string checks never receive null.
     */
    public LiveChatAdapterFormarquee(Context context, String anchorId,
                                     String anchorBadgeUrl) {
        super(LayoutIds.item_live_chat_marquee, new ArrayList<>());
        this.context = context;
        this.imageLoader = new ImageLoader(context);
        if (anchorBadgeUrl == null) {
            anchorBadgeUrl = "";
        }
        if (anchorId == null) {
            anchorId = "";
        }
        this.anchorId = anchorId;
        this.anchorBadgeUrl = anchorBadgeUrl;

        nobleIconSize = (int) context.getResources().getDimension(DimenRes.dp_22);//贵族尺寸
        iconHeight = (int) context.getResources().getDimension(DimenRes.dp_24);
        iconSize = (int) context.getResources().getDimension(DimenRes.dp_16);
        wideIconWidth = (int) context.getResources().getDimension(DimenRes.dp_51);
    }

    /**
     * Completion callback for the requests submitted in loadBadgeImages. It re-runs bindContent
     * for the view, message and position captured in the binding target, so icons that have just
     * been cached get drawn. It does not reapply the row background, and a target missing any part
     * is dropped.
     */
    private ValueConsumer<ImageLoader.ImageBindingTarget> imageCallback = new ValueConsumer<ImageLoader.ImageBindingTarget>() {
        @Override
        public void accept(@NonNull ImageLoader.ImageBindingTarget t) {
            if (t == null || t.view == null || t.body == null) {
                return;
            }
            bindContent(t.view, t.body, t.position);
        }
    };

    /**
     * Picks the row background and spacing. Types 13 and 15 get the tinted skin colour. Type 11
     * uses the tinted colour at night and the parsed colorBarrageBotColor by day. Other messages
     * are tinted when they mention the current user, come from a noble sender or carry a wealth
     * badge. Every other case gives 0, which leaves the row transparent.
     */
    private void applyRowBackground(ViewGroup container, ChatMsgBody body) {
        int color;

        if (13 == body.getMsgType() || 15 == body.getMsgType()) {
            color = ColorUtils.getColor(container.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
        }
        // 彩字
        else if (11 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                color = ColorUtils.getColor(container.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
            } else {
                String body2 = body.getColorBarrageBotColor();
                // An empty or unparsable bar colour falls back to 0, so a bad server value gives a
                // plain row instead of failing the bind.
                if (!TextUtils.isEmpty(body2)) {
                    try {
                        color = Color.parseColor(body2);
                    } catch (Exception e) {
                        color = 0;
                        e.printStackTrace();
                    }
                } else {
                    color = 0;
                }
            }
        }
        // @自己 / 贵族 / 财富
        else if ((UserSession.getUserInfo() != null && ("" + UserSession.getUserInfo().getUid()).equals(body.getLinkUserId())) || isNoble(body) || hasWealthBadge(body)) {
            color = ColorUtils.getColor(container.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
        } else {
            color = 0;
        }
        container.setBackgroundColor(color);

        // A coloured row gets a minimum height of dp_33 and dp_2 margins above and below. A plain
        // row gets dp_28 and no margins. A bar colour that parses to exactly 0 counts as plain.
        if (color != 0) {
            container.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargin(container, (int) ResourceUtils.getDimension(DimenRes.dp_2));
        } else {
            container.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_28));
            setVerticalMargin(container, 0);
        }
    }

    /**
     * Type 13 shows only the wealth level-up line. Every other type is built as header icons, then
     * name and content, then the recall icon, and that append order is the on-screen order. Called
     * from convert, and again from imageCallback after images arrive.
     */
    private void bindContent(TextView textView, ChatMsgBody body, int position) {

        if (13 == body.getMsgType()) {
            Drawable wealthDrawable = imageLoader.getDrawable(body.getWealthImgUrl());
            textView.setText(buildWealthLevelUpText(body, wealthDrawable));
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            appendHeaderIcons(ssb, body, position);
            appendMessageContent(ssb, body, position);
            appendRecallIcon(ssb, body, position);
            textView.setText(ssb);
            // The line count is only known after layout, so the padding check is posted to run
            // after this pass. Wrapped text gets dp_6 top and dp_8 bottom padding, and single-line
            // text gets none.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int)ResourceUtils.getDimension(DimenRes.dp_6), textView.getPaddingRight(), (int)ResourceUtils.getDimension(DimenRes.dp_8));
                    }else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        }

    }

    /**
     * Only RecyclerView.LayoutParams are adjusted; a view with missing or other params keeps its
     * margins. The params are set back on the view so the new margins are applied.
     */
    private void setVerticalMargin(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || !(lp instanceof RecyclerView.LayoutParams)) {
            return;
        }
        ((RecyclerView.LayoutParams) lp).topMargin = margin;
        ((RecyclerView.LayoutParams) lp).bottomMargin = margin;
        view.setLayoutParams(lp);
    }

    /**
     * 消息正文的点击事件
     */
    private SpannableString createPrimarySpan(String text, int textColor, ChatMsgBody data, int position) {
        // Message body text uses click type 3 and no underline.
        return createClickableText(text, textColor, data, position, 3);
    }

    /**
     * 用户消息里面带下划线文字的点击事件
     */
    private SpannableString createUnderlinedSpan(String text, int textColor, ChatMsgBody data, int position) {
        // Underlined link text inside link messages uses click type 4.
        return createUnderlinedText(text, textColor, data, position, 4);
    }

    /** 带下划线文字的点击事件 */
    private SpannableString createUnderlinedText(String text, final int textColor, final ChatMsgBody data,
                                                 final int position, final int clickType) {
        // The span covers the whole string. Text that is empty after null handling gets no span,
        // and an empty string is returned, so callers can append the result without checking it.
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            // Overriding updateDrawState replaces ClickableSpan's default link styling with
            // textColor and keeps the underline.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(data, clickType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    if (textPaint != null) {
                        // 设置文本的颜色
                        textPaint.setColor(textColor);
                        // 显示下划线
                        textPaint.setUnderlineText(true);
                    }
                }
            }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 用户名的点击事件
     */
    private SpannableString createNameSpan(String text, int textColor, ChatMsgBody data, int position) {
        // Sender names and @mentions use click type 0.
        return createClickableText(text, textColor, data, position, 0);

    }

    /**
     * 点击事件
     */
    private SpannableString createClickableText(String text, final int textColor, final ChatMsgBody data,
                                                final int position, final int clickType) {
        // Works like createUnderlinedText, except that the underline is turned off. Names and body
        // text therefore look like plain coloured text while still being clickable.
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(data, clickType, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    if (textPaint != null) {
                        // 设置文本的颜色
                        textPaint.setColor(textColor);
                        // 无下划线
                        textPaint.setUnderlineText(false);
                    }
                }
            }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 主播徽章图标
     */
    private SpannableStringBuilder buildLeadingIcon(Drawable iconDrawable) {
        // Anchor badge bounds are 1.5 times iconHeight wide: for example, an iconHeight of 48 px
        // gives 72×48. A null drawable (not yet cached) yields an empty builder, so the badge
        // appears only after imageCallback rebinds.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, (int) (iconHeight * 1.5f), iconHeight);
            ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
            ssb.append(space);
        }
        return ssb;
    }

    /**
     * 消息类型 15 的图标
     */
    private SpannableStringBuilder buildMsgTypeIcon(int msgType) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (msgType == 15) {
            // The type 15 badge is wideIconWidth wide by nobleIconSize high. Its drawable comes
            // from the adapter's own mContext rather than the context field.
            Drawable iconDrawable = mContext.getResources().getDrawable(DrawableIds.ic_chat_type_badge);
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, wideIconWidth, nobleIconSize);
                ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
                ssb.append(space);
            }
        }
        return ssb;
    }

    /**
     * 尾部图标
     */
    private SpannableStringBuilder buildTrailingIcon(Drawable iconDrawable) {
        // Trailing icons put the space before the image, the reverse of leading icons, so it
        // separates the icon from the text before it.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, iconSize, iconSize);
            ssb.append(space);
            ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
        }
        return ssb;
    }

    private SpannableStringBuilder buildIdentityIcon(int identity) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // Identities 1, 2 and 3 map to their drawables; any other value leaves resId at -1, and an
        // empty builder is returned. Bounds are twice iconSize wide: for example, an iconSize of
        // 32 px gives 64×32.
        int resId = -1;
        if (identity == 2) {
            resId = DrawableIds.ic_identity_2;
        } else if (identity == 3) {
            resId = DrawableIds.ic_identity_3;
        } else if (identity == 1) {
            resId = DrawableIds.ic_identity_1;
        }

        if (resId != -1) {
            Drawable iconDrawable = context.getResources().getDrawable(resId);
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, (int) (iconSize * 2f), iconSize);

                ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
                ssb.append(space);
            }
        }
        return ssb;
    }

    private SpannableStringBuilder buildStatusIcon(int type) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Types 17 and 18 get a square dp_20 tag icon; other types get nothing.
        if (type == 17 || type == 18) {
            Drawable iconDrawable = mContext.getResources().getDrawable(DrawableIds.ic_tag_message);
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenRes.dp_20), (int) ResourceUtils.getDimension(DimenRes.dp_20));
                ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
                ssb.append(space);
            }
        }
        return ssb;
    }


    private SpannableStringBuilder buildExperienceIcon(int level) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable iconDrawable;

        // Levels 1 to 9 have their own drawable. Zero, negative numbers and values above 9 fall to
        // the default icon, so every non-type-13 message gets an experience icon whenever the
        // drawable loads.
        switch (level) {
            case 1:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_1);
                break;
            case 2:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_2);
                break;
            case 3:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_3);
                break;
            case 4:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_4);
                break;
            case 5:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_5);
                break;
            case 6:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_6);
                break;
            case 7:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_7);
                break;
            case 8:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_8);
                break;
            case 9:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_9);
                break;
            default:
                iconDrawable = context.getResources().getDrawable(DrawableIds.ic_experience_level_default);
                break;
        }

        if (iconDrawable != null) {
            // Same bounds as the wealth badge: 2.25 times nobleIconSize wide by iconHeight high.
            // For example, 44 px and 48 px give 99×48.
            iconDrawable.setBounds(0, 0, (int) (nobleIconSize * 2.25f), iconHeight);
            ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
            ssb.append(space);
        }
        return ssb;
    }


    /**
     * 默认尾部图标
     */
    private SpannableStringBuilder buildDefaultTrailingIcon() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Drawable iconDrawable = ResourceUtils.getDrawable(DrawableIds.ic_recall);
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, iconSize, iconSize);
            ssb.append(space);
            ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
        }
        return ssb;
    }

    /**
     * 构建贵族图标
     */
    private SpannableStringBuilder buildNobleIcon(final ChatMsgBody data, final int position) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The noble level arrives as a string and is parsed; only values above 0 produce an icon.
        int nobelLevel = NumberUtils.parseInt(data.getNobleLevel());
        if (nobelLevel > 0) {
            Drawable iconDrawable = ResourceUtils.getDrawable(NobleIcons.getIconRes(nobelLevel));
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, nobleIconSize, nobleIconSize);
                ssb.append(SpanUtils.createImageSpan(ideographicSpace, iconDrawable));
                // The span is set before the trailing space is appended, so only the icon is
                // clickable (click type 1). Its text is painted transparent rather than in a link
                // colour.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onMessageClick(data, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint textPaint) {
                        if (textPaint != null) {
                            // 设置文本的颜色
                            textPaint.setColor(Color.TRANSPARENT);
                            // 无下划线
                            textPaint.setUnderlineText(false);
                        }
                    }
                }, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(space);

            }
        }
        return ssb;
    }

    /**
     * 构建财富徽章图标
     */
    private SpannableStringBuilder buildWealthIcon(Drawable wealthDrawable) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Wealth badges take the drawable from the image cache; while it is null, nothing is
        // added.
        if (wealthDrawable != null) {
            wealthDrawable.setBounds(0, 0, (int) (nobleIconSize * 2.25f), iconHeight);
            ssb.append(SpanUtils.createImageSpan(ideographicSpace, wealthDrawable));
            ssb.append(space);
        }
        return ssb;
    }

    /** 构建财富等级晋升文案 */
    private SpannableStringBuilder buildWealthLevelUpText(ChatMsgBody data, Drawable wealthDrawable) {
        // The level-up line has colour spans only and no click spans. For example, nickname "A" at
        // wealth level 5 gives the icon followed by "恭喜A财富等级晋升到5级", with the name in blue and "5级"
        // in orange.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(buildWealthIcon(wealthDrawable));
        ssb.append("恭喜");
        ssb.append(SpanUtils.createColorSpan(data.getNickName(), 0xFF5383FF));
        ssb.append("财富等级晋升到");
        ssb.append(SpanUtils.createColorSpan(data.getWealthLevel() + "级", 0xFFFE9100));
        return ssb;
    }

    /**
     * Gives the colour for body and link-surround text. A given colour is parsed; otherwise noble
     * or wealth senders get orange; otherwise the default is kept. Night mode then replaces the
     * result with 0xE6FFFFFF, with one exception below. For example, "#FF0000" gives 0xFFFF0000 by
     * day and 0xE6FFFFFF at night.
     */
    private int resolveContentColor(final ChatMsgBody data) {
        int resolvedColor = defaultTextColor;
        String rawColor = data.getContentColor();
        // "#32343a" and "#ff32343a" (case ignored) are handled like no colour. They fall through
        // to the noble/wealth check instead of being parsed, and a parse failure keeps
        // defaultTextColor.
        if (!TextUtils.isEmpty(rawColor) && !"#32343a".equalsIgnoreCase(rawColor) && !"#ff32343a".equalsIgnoreCase(rawColor)) {
            try {
                resolvedColor = Color.parseColor(rawColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isNoble(data) || hasWealthBadge(data)) {
            resolvedColor = 0xFFF54E11;
        }
        int themedColor = SkinManager.getInstance().isNightMode() ? 0xE6FFFFFF : resolvedColor;
        // An empty colour from a sender with noble level above 0 returns orange in both modes.
        // "#32343a" is not empty, so a noble sender with that colour still gets 0xE6FFFFFF at
        // night.
        if (TextUtils.isEmpty(rawColor) && NumberUtils.parseInt(data.getNobleLevel()) > 0) {
            return 0xFFF54E11;
        }
        return themedColor;
    }

    private boolean isSameId(String target, String candidate) {
        // An empty target never matches, so a blank anchorId matches no sender even when the
        // candidate is also empty.
        return !TextUtils.isEmpty(target) && target.equals(candidate);
    }

    private boolean isNoble(ChatMsgBody data) {
        // A sender counts as noble only when the level string is non-empty and NobleIcons maps the
        // parsed level to a non-zero resource.
        return data != null && !TextUtils.isEmpty(data.getNobleLevel())
                && NobleIcons.getIconRes(NumberUtils.parseInt(data.getNobleLevel())) != 0;
    }

    private boolean hasWealthBadge(ChatMsgBody data) {
        if (data == null) {
            return false;
        }
        // Wealth status depends only on the URL being present, whether or not the image has
        // loaded.
        return !TextUtils.isEmpty(data.getWealthImgUrl());
    }

    private void loadBadgeImages(TextView targetTextView, ChatMsgBody data, int position) {
        // RecyclerView reuses row views, so the request left by the view's previous message is
        // cancelled and the tag cleared first. Otherwise its completion could call bindContent on
        // this view with the earlier message.
        Object previousTag = targetTextView.getTag();
        if (previousTag instanceof ImageRequestTag) {
            imageLoader.cancelRequest((ImageRequestTag) previousTag);
        }
        targetTextView.setTag(null);

        List<ImageLoader.ImageRequest> requests = new ArrayList<>();
        // Only images missing from the cache are requested: the anchor badge for the anchor's own
        // messages, the sender's wealth badge, and, for type 11, the colour-barrage logo.
        if (isSameId(anchorId, data.getUserId()) && !TextUtils.isEmpty(anchorBadgeUrl)
                && imageLoader.getDrawable(anchorBadgeUrl) == null) {
            requests.add(new ImageLoader.ImageRequest(anchorBadgeUrl, 183, 108));
        }
        if (!TextUtils.isEmpty(data.getWealthImgUrl())
                && imageLoader.getDrawable(data.getWealthImgUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(data.getWealthImgUrl(), 282, 108));
        }

        if (data.getMsgType() == 11 && !TextUtils.isEmpty(data.getColorBarrageLogoUrl())
                && imageLoader.getDrawable(data.getColorBarrageLogoUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(data.getColorBarrageLogoUrl(), 108, 108));
        }
        // With nothing missing, the tag stays null and no callback will fire for this bind.
        if (requests.isEmpty()) {
            return;
        }

        ImageLoader.ImageBindingTarget target = new ImageLoader.ImageBindingTarget(targetTextView, data, position);
        // The handle returned by submitRequests is kept as the view tag so the next bind can
        // cancel it.
        targetTextView.setTag(imageLoader.submitRequests(requests, target, imageCallback));
    }

    /**
     * Appends the red "nick:" name span and two spaces, then content chosen by message type. Some
     * branches append a prefix first; every branch sets rightSpan, which is appended last with a
     * space.
     */
    private void appendMessageContent(SpannableStringBuilder ssb, ChatMsgBody data, int position) {
        SpannableString rightSpan;


        // 名称
        ssb.append(createNameSpan(data.getNickName() + ":", 0xFFF26161, data, position));
        ssb.append("  ");

        // 普通消息
        if (1 == data.getMsgType()) {
            // Plain chat text is orange for noble or wealth senders, and otherwise a muted grey
            // whose shade depends on night mode.
            rightSpan = createPrimarySpan(
                    data.getContent(),
                    (isNoble(data) || hasWealthBadge(data))
                            ? 0xFFF54E11
                            : (SkinManager.getInstance().isNightMode() ? 0x66FFFFFF : 0xFFBFA6A6),
                    data,
                    position
            );
        }

        // 礼物
        else if (4 == data.getMsgType() || 9 == data.getMsgType() || 8 == data.getMsgType()) {
            // Gift types 4, 8 and 9 show a neutral "送给主播 " prefix and then orange content with the
            // count. For example, content "rose" with count 3 gives "rose x3".
            ssb.append(SkinManager.getInstance().isNightMode() ? createPrimarySpan("送给主播 ", 0xE6FFFFFF, data, position) : createPrimarySpan("送给主播 ", defaultTextColor, data, position));
            rightSpan = createPrimarySpan(
                    data.getContent() + " x" + data.getCount(),
                    0xFFFE9100,
                    data,
                    position
            );
        }

        // 坐骑
        else if (10 == data.getMsgType()) {
            // Mount arrivals wrap the mount name in fixed text, in one teal span.
            rightSpan = createPrimarySpan(
                    "骑着 " + data.getMountName() + " 驾临",
                    0xFF3CBCCC,
                    data,
                    position
            );
        }

        else if (15 == data.getMsgType()) {
            rightSpan = createPrimarySpan(
                    data.getContent(),
                    0xFF3E2CBD,
                    data,
                    position
            );
        }

        // 彩字
        else if (11 == data.getMsgType()) {
            // Colour barrage shows the content in neutral text, followed by the cached logo as a
            // trailing icon with no click span. The logo is empty until imageCallback rebinds.
            ssb.append(SkinManager.getInstance().isNightMode() ? createPrimarySpan(data.getContent(), 0xE6FFFFFF, data, position) : createPrimarySpan(data.getContent(), defaultTextColor, data, position));
            rightSpan = new SpannableString(buildTrailingIcon(imageLoader.getDrawable(data.getColorBarrageLogoUrl())));
        }

        // 返奖
        else if (14 == data.getMsgType()) {
            // Rebate messages put the multiple into the prefix and show qzNum in gold.
            ssb.append(SkinManager.getInstance().isNightMode() ? createPrimarySpan("通过赠送返奖礼物，获得" + data.getMultiple() + "倍返奖", 0xE6FFFFFF, data, position) : createPrimarySpan("通过赠送返奖礼物，获得" + data.getMultiple() + "倍返奖", defaultTextColor, data, position));

            rightSpan = createPrimarySpan(
                    data.getQzNum() + "球钻",
                    0xFFD8AD66,
                    data,
                    position
            );
        }

        else if (17 == data.getMsgType() || 18 == data.getMsgType()) {
            rightSpan = createPrimarySpan(
                    data.getContent(),
                    0xFFD8AD66,
                    data,
                    position
            );
        }

        else {
            if (data.getMsgType() == 0) {
                // When isLink is "1", a type 0 message is built as preLink, underlined link text
                // and sufLink. The text before and after the link share one resolveContentColor
                // result.
                if ("1".equals(data.getIsLink())) {
                    final int baseColor = resolveContentColor(data);

                    ssb.append(createPrimarySpan(
                            data.getPreLink(),
                            baseColor,
                            data,
                            position
                    ));
                    String link = data.getLink();

                    if (TextUtils.isEmpty(link) && data.getContent().length() >= 4) {
                        // With no explicit link, the link text is the content minus two characters
                        // at each end. For example, content of length 9 gives chars 2..6. Content
                        // shorter than four characters keeps the empty link.
                        link = data.getContent().substring(2, data.getContent().length() - 2);
                    }
                    ssb.append(
                            createUnderlinedSpan(
                                    link,
                                    0xFFF26161,
                                    data,
                                    position
                            )
                    );
                    rightSpan = createPrimarySpan(
                            data.getSufLink(),
                            baseColor,
                            data,
                            position
                    );
                } else {
                    String content = data.getContent();
                    // A non-empty linkUserId marks a mention. The "@name" becomes its own red
                    // clickable span and is removed from the body so it is not printed twice.
                    if (data.getLinkUserId() != null && !data.getLinkUserId().isEmpty()) {
                        int linkColor = Color.parseColor("#F26161");
                        int nickColor = Color.parseColor("#3AA02C");
                        // 判断消息是否是自己发送的
                        if (UserSession.getUserInfo() != null &&
                                UserSession.getUserInfo().getNickName().equals(data.getNickName())) {
                            String linkNickName = "@" + data.getLinkNickName();
                            // "&nbsp;" is turned into spaces before the mention is removed, so the
                            // removal matches text with ordinary spaces.
                            content = data.getContent().replaceAll("&nbsp;", " ");
                            ssb.append(createNameSpan(linkNickName, linkColor, data, position));
                            // String.replace removes every occurrence, not just the first: "@Bob
                            // hi @Bob" becomes " hi ".
                            content = content.replace(linkNickName, "");
                            rightSpan = createPrimarySpan(
                                    content,
                                    resolveContentColor(data),
                                    data,
                                    position
                            );
                        } else {
                            String linkNickName = data.getLinkNickName();
                            String linkUserId = data.getLinkUserId();
                            if (linkUserId != null && !linkUserId.isEmpty()) {
                                // In this branch, a space follows the mention, and "&nbsp;" in the
                                // content is left unconverted.
                                ssb.append(createNameSpan("@" + linkNickName, linkColor, data, position));
                                ssb.append(" ");
                                content = content.replace("@" + linkNickName, "");
                            }
                            rightSpan = createPrimarySpan(
                                    content,
                                    resolveContentColor(data), data, position
                            );
                        }
                    } else {
                        rightSpan = createPrimarySpan(
                                content,
                                resolveContentColor(data), data, position
                        );
                    }
                }

            } else {
                // Non-zero types not handled above resolve their colour once and use it for all
                // parts.
                final int baseColor = resolveContentColor(data);
                if ("1".equals(data.getIsLink())) {

                    ssb.append(createPrimarySpan(
                            data.getPreLink(),
                            baseColor,
                            data, position
                    ));
                    String link = data.getLink();

                    // The same trimming as in the type 0 link branch: content of length 9 gives
                    // characters 2 to 6, and shorter than 4 keeps the empty link.
                    if (TextUtils.isEmpty(link) && data.getContent().length() >= 4) {
                        link = data.getContent().substring(2, data.getContent().length() - 2);
                    }
                    ssb.append(
                            createUnderlinedSpan(
                                    link,
                                    0xFFF26161,
                                    data, position
                            )
                    );
                    rightSpan = createPrimarySpan(
                            data.getSufLink(),
                            baseColor,
                            data, position
                    );
                } else {
                    rightSpan = createPrimarySpan(
                            data.getContent(),
                            baseColor,
                            data, position
                    );
                }
            }
        }

        // Every branch above assigns rightSpan before this point, so it is safe to append
        // unconditionally.
        ssb.append(rightSpan);
        ssb.append(space);
    }

    private void appendHeaderIcons(SpannableStringBuilder ssb, ChatMsgBody data, int position) {
        // Icon order is experience, status tag, identity, type 15 badge, then either the anchor
        // badge or the noble and wealth icons. The anchor's own messages always show identity 3
        // and never noble or wealth icons.
        if (isSameId(anchorId, data.getUserId())) {
            ssb.append(buildExperienceIcon(data.getExperienceLevel()))
                    .append(buildStatusIcon(data.getMsgType()))
                    .append(buildIdentityIcon(3))
                    .append(buildMsgTypeIcon(data.getMsgType()))
                    .append(buildLeadingIcon(imageLoader.getDrawable(anchorBadgeUrl)));
        } else {

            ssb.append(buildExperienceIcon(data.getExperienceLevel()))
                    .append(buildStatusIcon(data.getMsgType()))
                    .append(buildIdentityIcon(NumberUtils.parseInt(data.getIdentity())))
                    .append(buildMsgTypeIcon(data.getMsgType()))
                    .append(buildNobleIcon(data, position))
                    .append(buildWealthIcon(imageLoader.getDrawable(data.getWealthImgUrl())));
        }
    }

    private void appendRecallIcon(SpannableStringBuilder ssb, final ChatMsgBody data, final int position) {
        // Status 2 adds the recall icon. The click span (type 2) starts at startIndex, so it
        // covers only the icon. If no drawable is available, nothing is appended and no span is
        // set.
        if (data.getStatus() == 2) {
            int startIndex = ssb.length();
            ssb.append(buildDefaultTrailingIcon());
            if (ssb.length() > startIndex) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        if (clickListener != null) {
                            clickListener.onMessageClick(data, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint textPaint) {
                        // Unlike the other spans, this calls super first, then overrides the
                        // colour with transparent and removes the underline.
                        super.updateDrawState(textPaint);
                        if (textPaint != null) {
                            // 设置文本的颜色
                            textPaint.setColor(Color.TRANSPARENT);
                            // 无下划线
                            textPaint.setUnderlineText(false);
                        }
                    }
                }, startIndex, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBody body, int position) {
        ViewGroup container = helper.getView(ViewIds.chat_container);
        TextView textView = helper.getView(ViewIds.chat_text);
        // Stale requests are cancelled and missing images queued before binding; drawables already
        // cached are used by bindContent straight away.
        loadBadgeImages(textView, body, position);
        // ClickableSpan clicks are only dispatched through the text view's movement method, so it
        // is set on every row.
        textView.setMovementMethod(LinkMovementHelper.getInstance());

        // Rows of type -1 get a fixed tinted background and plain coloured text with no click
        // spans. The long-click listener is cleared on this path.
        if (body.getMsgType() == 0xffffffff) {
            // Type -1 uses fixed skin colours for the background and text, with no click spans.
            container.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_fff8faff_0affffff));
            SkinManager.getInstance().isNightMode();
            textView.setText(SpanUtils.createColorSpan(body.getContent(), ColorUtils.getColor(mContext, ColorRes2.color_f26161)));
            textView.setOnLongClickListener(null);
            // Spacing matches the tinted rows in applyRowBackground.
            container.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargin(container, (int) ResourceUtils.getDimension(DimenRes.dp_2));

            // The same post-layout padding check as in bindContent, since the line count is
            // unknown until layout.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int)ResourceUtils.getDimension(DimenRes.dp_6), textView.getPaddingRight(), (int)ResourceUtils.getDimension(DimenRes.dp_8));
                    }else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
        } else {
            // The background is set before content. The long-click listener is replaced on each
            // bind so it captures this row's message and position.
            applyRowBackground(container, body);
            bindContent(textView, body, position);
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long clicks report type 0 and are consumed only when a listener is set.
                    if (longClickListener != null) {
                        longClickListener.onMessageLongClick(body, 0, position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
