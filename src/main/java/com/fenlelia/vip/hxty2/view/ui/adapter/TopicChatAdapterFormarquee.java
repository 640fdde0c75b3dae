/*
 * Renders chat messages as single spannable lines in a RecyclerView, with inline icon images,
 * colored clickable text and a background chosen by message type. convert starts loading any
 * remote images that are not yet cached. It then either draws a msgType -1 row as a plain red
 * notice, or sets the background and calls bindText. bindText builds prefix icons, then nickname
 * and content, then a status icon, using only drawables already in imageLoader's cache. The loader
 * callback later calls bindText again so that newly cached icons appear. Clickable spans pass a
 * type code (0 user, 1 noble, 2 recall, 3 chat, 4 link) and the position to clickListener.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.config3.SkinManager;

import listener.MessageClickListener;
import listener.MessageLongClickListener;

import live.gift.overlay.LinkMovementHelper;

import text.SpanUtils;

import skin.ColorUtils;

import request.ImageRequestTag;

public class TopicChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody,BaseViewHolder> {
    /**
     * A single full-width space passed to SpanUtils.createImageSpan as the text under every icon,
     * so each icon takes one character of the built text.
     */
    private static String ideographicSpacePlaceholder="　";
    /**
     * Plain space used to separate icons from each other and from the message text.
     */
    private static String space=" ";
    private Context context;
    /**
     * Pixel sizes are read once in the constructor from dimension resources. iconWidth also serves
     * as the height of the level and noble icons, and badgeSize sizes the recall, trailing and
     * identity icons.
     */
    private int iconWidth;
    private int iconHeight;
    private int badgeSize;
    private int levelIconWidth;

    private ImageLoader imageLoader;
    /**
     * Passed to imageLoader.loadImages with each request batch. When invoked, it redraws the row
     * that asked for the images.
     */
    private ValueConsumer<ImageLoader.ImageBindingTarget> imageLoadCallback = new ValueConsumer<ImageLoader.ImageBindingTarget>() {
        @Override
        public void accept(@NonNull ImageLoader.ImageBindingTarget target) {
            // bindText dereferences the view and the body, so an incomplete target is ignored
            // rather than bound.
            if (target == null || target.view == null || target.body == null) {
                return;
            }
            // Rebuilds the whole line, so icons whose drawables are now cached replace the gaps
            // left at the first bind. The position is the one captured when the request was made.
            bindText(target.view, target.body, target.position);
        }
    };

    /**
     * Opaque near-black text color used in day mode when no other color rule applies.
     */
    private static int defaultTextColor=0xff111111;

    public TopicChatAdapterFormarquee(Context context) {
        // Starts with an empty list, so rows come from data later handed to the base adapter.
        super(LayoutRes2.mgx,new ArrayList<>());
        this.context=context;
        imageLoader = new ImageLoader(context);
        // getDimension returns a float in pixels and the cast truncates it. For example, 22dp at
        // density 2.75 gives 60.5, which becomes 60.
        iconWidth = (int) context.getResources().getDimension(DimenRes.dp_22);
        iconHeight = (int) context.getResources().getDimension(DimenRes.dp_24);
        badgeSize = (int) context.getResources().getDimension(DimenRes.dp_16);
        levelIconWidth = (int) context.getResources().getDimension(DimenRes.dp_51);
    }

    private MessageClickListener clickListener;
    private MessageLongClickListener longClickListener;
    //给VH的View设置纵向外边距
    private void setVerticalMargin(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && (params instanceof RecyclerView.LayoutParams)) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) params;
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    /**
     * Wraps the whole text in one ClickableSpan. Null text becomes empty, and empty text is
     * returned with no span. updateDrawState forces the given color and no underline, so the
     * span's color wins over the TextView's own text color.
     */
    private SpannableString buildClickSpan(final String text, final int color, final ChatMsgBody body, final int position, final int type) {
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener field is read at click time, so a listener assigned after
                    // binding still receives the click. A null listener makes the tap do nothing.
                    if (null != clickListener) {
                        clickListener.onMessageClick(body, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Message body text, reported to the listener as click type 3.
     */
    private SpannableString buildChatSpan(String text, int color, ChatMsgBody body, int position) {
        return buildClickSpan(text, color, body, position, 3);
    }

    /**
     * Link text, drawn underlined and reported as click type 4.
     */
    private SpannableString buildUnderlinedChatSpan(String text, int color, ChatMsgBody body, int position) {
        return buildUnderlinedClickSpan(text, color, body, position, 4);
    }

    /**
     * Same as buildClickSpan except that the paint keeps an underline, which marks the link part
     * of a link message.
     */
    private SpannableString buildUnderlinedClickSpan(String text, final int color, final ChatMsgBody body, final int position, final int type) {
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != clickListener) {
                        clickListener.onMessageClick(body, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Sender or mentioned nickname, reported as click type 0.
     */
    private SpannableString buildUserSpan(String text, int color, ChatMsgBody body, int position) {
        return buildClickSpan(text, color, body, position, 0);
    }

    /**
     * Produces an icon only for msgType 15, sized levelIconWidth by iconWidth. It reads resources
     * through the base adapter's mContext rather than the context field.
     */
    private SpannableStringBuilder buildLevelIcon(int type) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (type == 15) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableRes2.my0);
            if (drawable != null) {
                drawable.setBounds(0, 0, levelIconWidth, iconWidth);
                builder.append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable)).append(space);
            }
        }
        return builder;
    }

    /**
     * Appends a space before the icon, so it trails the text. A null drawable, for example a logo
     * not yet cached, gives an empty builder and the row is redrawn when loading ends.
     */
    private SpannableStringBuilder buildTrailingIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, badgeSize, badgeSize);
            builder.append(space).append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable));
        }
        return builder;
    }

    /**
     * Identity values 1, 2 and 3 each map to a drawable. Any other value leaves the -1 sentinel
     * and yields an empty builder. The icon is twice as wide as it is tall: a badgeSize of 44 px
     * gives 88 by 44.
     */
    private SpannableStringBuilder buildIdentityIcon(int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int resId=-1;
        if (identity == 2) {
            resId = DrawableRes2.meu;
        } else if (identity == 3) {
            resId = DrawableRes2.meb;
        } else if (identity == 1) {
            resId = DrawableRes2.meo;
        }
        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, badgeSize * 2, badgeSize);
                builder.append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable)).append(space);
            }
        }
        return builder;
    }

    /**
     * Only msgType 17 and 18 get this 20dp square icon. All other types add nothing.
     */
    private SpannableStringBuilder buildMsgTypeIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableRes2.mj2);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenRes.dp_20), (int) ResourceUtils.getDimension(DimenRes.dp_20));
                builder.append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable)).append(space);
            }

        }
        return builder;
    }

    /**
     * Levels 1 to 9 each pick their own drawable. Any other value, including 0 and negatives,
     * falls to the default drawable, so every message gets an experience icon.
     */
    private SpannableStringBuilder buildExperienceIcon(int exLevel) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int id;
        switch (exLevel){
            case 1:
                id = DrawableRes2.ljy;
                break;
            case 2:
                id = DrawableRes2.lj5;
                break;
            case 3:
                id = DrawableRes2.lj2;
                break;
            case 4:
                id = DrawableRes2.lj7;
                break;
            case 5:
                id = DrawableRes2.ljs;
                break;
            case 6:
                id = DrawableRes2.lje;
                break;
            case 7:
                id = DrawableRes2.ljr;
                break;
            case 8:
                id = DrawableRes2.lj4;
                break;
            case 9:
                id = DrawableRes2.ljk;
                break;
            default:
                id = DrawableRes2.ljm;
                break;
        }
        Drawable drawable = context.getResources().getDrawable(id);
        if (drawable != null) {
            // The width is iconWidth times 2.25, truncated after the multiplication. An iconWidth
            // of 60 gives 135 px.
            drawable.setBounds(0, 0, (int) (iconWidth*2.25F), iconHeight);
            builder.append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable)).append(space);
        }
        return builder;
    }

    /**
     * Square badge preceded by a space, placed after the message text.
     */
    private SpannableStringBuilder buildRecallIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(DrawableRes2.my8);
        if (drawable != null) {
            drawable.setBounds(0, 0, badgeSize, badgeSize);
            builder.append(space).append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable));
        }
        return builder;
    }

    /**
     * The noble level arrives as a string and is parsed. Only values above zero get an icon, taken
     * from NobleIcons and sized iconWidth square.
     */
    private SpannableStringBuilder buildNobleIcon(final ChatMsgBody body, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int nobleLevel = NumberUtils.parseInt(body.getNobleLevel());
        if (nobleLevel > 0) {
            Drawable drawable = ResourceUtils.getDrawable(NobleIcons.getIcon(nobleLevel));
            if (drawable != null) {
                drawable.setBounds(0, 0, iconWidth, iconWidth);
                builder.append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable));
                // The click span covers just the icon character and reports type 1. Its paint is
                // set transparent with no underline so the span adds no visible color.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != clickListener) {
                            clickListener.onMessageClick(body, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The space is appended after the span is set, so the gap after the icon is not
                // clickable.
                builder.append(space);
            }
        }
        return builder;
    }

    /**
     * Uses the same 2.25 by 1 size as the experience icon. A null drawable (not yet cached)
     * produces nothing.
     */
    private SpannableStringBuilder buildWealthIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (iconWidth*2.25F), iconHeight);
            builder.append(SpanUtils.createImageSpan(ideographicSpacePlaceholder, drawable)).append(space);
        }
        return builder;
    }

    /**
     * Used for msgType 13: the wealth icon, then fixed phrases with the nickname in blue and the
     * level number plus a suffix in orange. These are plain color spans, so nothing in this line
     * is clickable.
     */
    private SpannableStringBuilder buildWealthLevelUpText(ChatMsgBody body, Drawable wealthImageDrawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildWealthIcon(wealthImageDrawable));
        builder.append("恭喜");
        builder.append(SpanUtils.createColorSpan(body.getNickName(), 0xFF5383FF));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.createColorSpan(body.getWealthLevel() + "级", 0xFFFE9100));
        return builder;
    }

    /**
     * A custom content color is used unless it is empty or one of the two default values; an
     * unparsable value keeps the default. Without a custom color, noble or wealth senders get
     * orange. Night mode then overrides all of this with translucent white, and finally an empty
     * custom color with a parsed noble level above zero forces orange again. So night mode with
     * "#ff0000" gives 0xe6ffffff, but night mode, no color and noble level "3" gives orange.
     */
    private int getContentTextColor(ChatMsgBody body) {
        int color = defaultTextColor;
        String tempColor = body.getContentColor();
        if (!TextUtils.isEmpty(tempColor) && !"#32343a".equalsIgnoreCase(tempColor) && !"#ff32343a".equalsIgnoreCase(tempColor)) {
            try {
                // 自定义的字体颜色
                color = Color.parseColor(tempColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (hasNobleLevel(body) || hasWealthImage(body)) {
            color = 0xfff54e11;
        }
        if (SkinManager.getInstance().isNightMode()) {
            color = 0xe6ffffff;
        }
        if (TextUtils.isEmpty(tempColor) && NumberUtils.parseInt(body.getNobleLevel()) > 0) {
            color = 0xfff54e11;
        }
        return color;
    }

    /**
     * True only when the level string is non-empty and NobleIcons maps its parsed value to a
     * non-zero icon id. A null body gives false.
     */
    private boolean hasNobleLevel(ChatMsgBody body) {
        if (body != null && !TextUtils.isEmpty(body.getNobleLevel()) && NobleIcons.getIcon(NumberUtils.parseInt(body.getNobleLevel())) != 0) {
            return true;
        }
        return false;
    }

    private boolean hasWealthImage(ChatMsgBody body) {
        return body != null && !TextUtils.isEmpty(body.getWealthImgUrl());
    }

    /**
     * Views are recycled, so any request still pending for this TextView (kept in its tag) is
     * cancelled first and the tag is cleared. Only URLs missing from the cache are queued, and the
     * color-barrage logo is requested only for msgType 11. When nothing needs loading, the tag
     * stays null and no callback follows.
     */
    private void loadWealthImages(TextView textView, ChatMsgBody body, int position) {
        Object tag = textView.getTag();
        if (tag != null && (tag instanceof ImageRequestTag)) {
            imageLoader.cancel((ImageRequestTag) tag);
        }
        textView.setTag(null);
        List<ImageLoader.ImageRequest> requests = new ArrayList<>();
        if (!TextUtils.isEmpty(body.getWealthImgUrl()) && imageLoader.getCachedDrawable(body.getWealthImgUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(body.getWealthImgUrl(), 282, 108));
        }
        if (body.getMsgType() == 11 && !TextUtils.isEmpty(body.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(body.getColorBarrageLogoUrl(), 108, 108));
        }
        if (!requests.isEmpty()) {
            // The target carries the view, body and position that the callback hands back to
            // bindText.
            ImageLoader.ImageBindingTarget target = new ImageLoader.ImageBindingTarget(textView, body, position);
            textView.setTag(imageLoader.loadImages(requests, target, imageLoadCallback));
        }
    }

    /**
     * Always starts with "nickname:" as a type-0 span followed by two spaces. Each branch may
     * append a leading segment, then sets contentSpan, which is appended last with a trailing
     * space.
     */
    private void appendMessageContent(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        builder.append(buildUserSpan(body.getNickName()+":", 0xff4171e3, body, position));
        builder.append("  ");

        CharSequence contentSpan;
        if (1 == body.getMsgType()) {
            int color;
            String content;
            // The noble or wealth check comes before night mode, so those senders stay orange at
            // night.
            if (hasNobleLevel(body) || hasWealthImage(body)) {
                color = 0xfff54e11;
                content = body.getContent();
            } else if (SkinManager.getInstance().isNightMode()) {
                color = 0x66ffffff;
                content = body.getContent();
            } else {
                color = 0xffb6bfce;
                content = body.getContent();
            }
            contentSpan = buildChatSpan(content, color, body, position);
        } else if (4 == body.getMsgType() || 9 == body.getMsgType() || 8 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(buildChatSpan("送给主播 ", 0xe6ffffff, body, position));
            } else {
                builder.append(buildChatSpan("送给主播 ", defaultTextColor, body, position));
            }
            String content = body.getContent() + " x" + body.getCount();
            contentSpan = buildChatSpan(content, 0xfffe9100, body, position);
        } else if (10 == body.getMsgType()) {
            String content = "骑着 " + body.getMountName() + " 驾临";
            contentSpan = buildChatSpan(content, 0xff3cbccc, body, position);
        } else if (15 == body.getMsgType()) {
            String content = body.getContent();
            contentSpan = buildChatSpan(content, 0xff3e2cbd, body, position);
        } else if (14 == body.getMsgType()) {
            int color;
            String content;
            if (SkinManager.getInstance().isNightMode()) {
                color = 0xe6ffffff;
                content = "通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖";
            } else {
                color = defaultTextColor;
                content = "通过赠送返奖礼物，获得" + body.getMultiple() + "倍返奖";
            }
            // The multiplier sentence goes in first, and the contentSpan slot then holds the
            // amount in gold.
            builder.append(buildChatSpan(content, color, body, position));
            contentSpan = buildChatSpan(body.getQzNum() + "球钻", 0xffd8ad66, body, position);
        } else if (17 == body.getMsgType() || 18 == body.getMsgType()) {
            String content = body.getContent();
            contentSpan = buildChatSpan(content, 0xffd8ad66, body, position);
        } else if (11 == body.getMsgType()) {
            // The content goes in first, so the contentSpan slot holds the trailing logo icon.
            // That icon is empty until the logo is cached and the callback redraws the row.
            builder.append(SkinManager.getInstance().isNightMode() ? buildChatSpan(body.getContent(), 0xe6ffffff, body, position)
                    : buildChatSpan(body.getContent(), defaultTextColor, body, position));
            contentSpan = buildTrailingIcon(imageLoader.getCachedDrawable(body.getColorBarrageLogoUrl()));
        } else if (body.getMsgType() == 0 && !"1".equals(body.getIsLink())) {
            if (body.getLinkUserId() != null && !body.getLinkUserId().isEmpty()) {
                int color = Color.parseColor("#4171e3");
                int color2 = Color.parseColor("#3aa02c");
                String content = "";
                // When the sender's nickname equals the logged-in user's, the mention gets no
                // trailing space and "&nbsp;" entities become plain spaces before the mention is
                // stripped.
                if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(body.getNickName())) {
                    SpannableString spannableString = buildUserSpan("@" + body.getLinkNickName(), color, body, position);
                    builder.append(spannableString);
                    content = body.getContent().replaceAll("&nbsp;", " ");
                    // replace removes every occurrence of the mention. For example, "@Bob hi" with
                    // linkNickName "Bob" becomes " hi".
                    content = content.replace("@" + body.getLinkNickName(), "");
                } else {
                    content = body.getContent();
                    String linkNickName = body.getLinkNickName();
                    String leftUid = body.getLinkUserId();
                    if (leftUid != null && !leftUid.isEmpty()) {
                        builder.append(buildUserSpan("@" + linkNickName, color, body, position));
                        builder.append(" ");
                        // In this branch "&nbsp;" entities are left as they are and only the
                        // mention text is removed.
                        String mContent = content.replace("@" + linkNickName, "");
                        content = mContent;
                    }
                }
                int color3 = getContentTextColor(body);
                contentSpan = buildChatSpan(content, color3, body, position);
            } else {
                int color4 = getContentTextColor(body);
                contentSpan = buildChatSpan(body.getContent(), color4, body, position);
            }
        } else {
            // Also reached by msgType 0 when isLink is "1". A link message is drawn as prefix,
            // underlined link (type 4), then suffix, with the prefix and suffix in the content
            // color.
            int color = getContentTextColor(body);
            if ("1".equals(body.getIsLink())) {
                builder.append(buildChatSpan(body.getPreLink(), color, body, position));
                // With no link value and content of at least 4 characters, two characters are cut
                // from each end. For example, "[[abc]]" becomes "abc". Otherwise the link value is
                // used as it is, and a null value becomes an empty, span-free string.
                String content = TextUtils.isEmpty(body.getLink()) && body.getContent().length() >= 4 ? body.getContent().substring(2, body.getContent().length() - 2) : body.getLink();
                builder.append(buildUnderlinedChatSpan(content, 0xff4171e3, body, position));
                contentSpan = buildChatSpan(body.getSufLink(), color, body, position);
            } else {
                contentSpan = buildChatSpan(body.getContent(), color, body, position);
            }
        }
        // Every branch assigns contentSpan, so it is never unset here.
        builder.append(contentSpan).append(space);
    }

    /**
     * Order on screen: experience, message type, identity, level, noble, wealth. Icons that do not
     * apply add nothing, so they leave no gap.
     */
    private void appendPrefixIcons(SpannableStringBuilder builder, ChatMsgBody body, int position) {
        builder.append(buildExperienceIcon(body.getExperienceLevel()));
        builder.append(buildMsgTypeIcon(body.getMsgType()));
        builder.append(buildIdentityIcon(NumberUtils.parseInt(body.getIdentity())));
        builder.append(buildLevelIcon(body.getMsgType()));
        builder.append(buildNobleIcon(body, position));
        // Returns null until loadWealthImages has fetched the URL. The icon is then added on the
        // callback's redraw.
        Drawable wealthImageDrawable = imageLoader.getCachedDrawable(body.getWealthImgUrl());
        builder.append(buildWealthIcon(wealthImageDrawable));
    }

    /**
     * Status 2 alone adds the trailing icon. The click span runs from the old end of the text, so
     * it covers both the space and the icon and reports type 2.
     */
    private void appendStatusIcon(SpannableStringBuilder builder, final ChatMsgBody body, final int position) {
        if (body.getStatus() == 2) {
            int start = builder.length();
            builder.append(buildRecallIcon());
            // If the drawable failed to load, nothing was appended and no span is set.
            if (builder.length() > start) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != clickListener) {
                            clickListener.onMessageClick(body, 2, position);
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
                }, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Types 13 and 15 always get the skin highlight color. Type 11 gets it at night, and by day
     * gets its own bottom color, or stays transparent if that color is empty or cannot be parsed.
     * Other types are highlighted for the rules below.
     */
    private void updateBackground(ViewGroup vg, ChatMsgBody body) {
        int bgColor = 0x00000000;
        if (13 == body.getMsgType() || 15 == body.getMsgType()) {
            bgColor = ColorUtils.getColor(vg.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        } else if (11 == body.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                bgColor = ColorUtils.getColor(vg.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
            } else {
                String tempColor = body.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(tempColor)) {
                    try {
                        bgColor = Color.parseColor(tempColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (UserSession.getUserInfo() != null && (UserSession.getUserInfo().getUid() + "").equals(body.getLinkUserId()) || hasNobleLevel(body) || hasWealthImage(body)) {
            bgColor = ColorUtils.getColor(vg.getContext(), ColorIds.skin_EFF8FF_0AFFFFFF);
        }
        vg.setBackgroundColor(bgColor);
        // A parsed color whose value is 0 is treated like no background. Highlighted rows get a
        // 33dp minimum height and 2dp vertical margins; others get 28dp and no margin.
        if (bgColor != 0) {
            vg.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargin(vg, (int) ResourceUtils.getDimension(DimenRes.dp_2));
        } else {
            vg.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_28));
            setVerticalMargin(vg, 0);
        }
    }

    /**
     * A msgType 13 row is replaced wholesale by the level-up text. Every other type goes through
     * the three append steps below. The click spans only respond because convert set the movement
     * method.
     */
    private void bindText(final TextView tvContent, ChatMsgBody body, final int position) {
        if (13 == body.getMsgType()) {//财富等级晋升
            Drawable wealthImageDrawable = imageLoader.getCachedDrawable(body.getWealthImgUrl());
            tvContent.setText(buildWealthLevelUpText(body, wealthImageDrawable));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendPrefixIcons(builder, body, position);//添加前置图标（经验等级、消息类型、身份、等级、贵族等级、财富图标）
            appendMessageContent(builder, body, position);//添加核心内容（昵称 + 内容）
            appendStatusIcon(builder, body, position);//添加尾部状态图标
            tvContent.setText(builder);
            // getLineCount is 0 before the TextView has a layout, so the check is posted to run
            // after layout. Rows with more than one line get 6dp top and 8dp bottom padding.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (tvContent.getLineCount() > 1) {//文字超过一行
                        tvContent.setPadding(tvContent.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes.dp_6), tvContent.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {//文字不超过一行
                        tvContent.setPadding(tvContent.getPaddingLeft(), 0, tvContent.getPaddingRight(), 0);
                    }

                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgBody body, final int position) {
        // Loading starts before the text is built, so any stale request from the recycled view is
        // cancelled before this body's text is bound.
        ViewGroup vg = (ViewGroup) helper.getView(IdRes2.ms);
        final TextView tvContent = (TextView) helper.getView(IdRes2.e8);
        loadWealthImages(tvContent, body, position);
        tvContent.setMovementMethod(LinkMovementHelper.getInstance());
        // msgType -1 rows use a fixed background and red text with no click spans or icons, and
        // return before the normal path.
        if (body.getMsgType() == -1) {
            vg.setBackgroundColor(ColorUtils.getColor(mContext,ColorIds.color_fff8faff_0affffff));
            SkinManager.getInstance().isNightMode();
            int color = ColorUtils.getColor(mContext,ColorIds.color_f26161);
            tvContent.setText(SpanUtils.createColorSpan(body.getContent(), color));
            // A recycled view may still carry the long-click listener from a normal row, so it is
            // cleared here.
            tvContent.setOnLongClickListener(null);
            vg.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargin(vg, (int) ResourceUtils.getDimension(DimenRes.dp_2));
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (tvContent.getLineCount() > 1) {
                        tvContent.setPadding(tvContent.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes.dp_6), tvContent.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {
                        tvContent.setPadding(tvContent.getPaddingLeft(), 0, tvContent.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }

        //根据不同类型update背景
        updateBackground(vg, body);
        bindText(tvContent, body, position);
        // Reports long-click type 0 and consumes the event only when a listener is set. Otherwise
        // it returns false so other handling can proceed.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != longClickListener) {
                    longClickListener.onMessageLongClick(body, 0, position);
                    return true;
                }
                return false;
            }
        });
    }
}
