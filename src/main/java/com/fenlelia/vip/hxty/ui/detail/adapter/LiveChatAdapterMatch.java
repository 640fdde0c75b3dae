/*
 * Renders each chat message as one styled row in a RecyclerView, building a single spannable text
 * of inline icons, a clickable nickname and type-specific content, and tinting the row's
 * background. convert() first asks loadImages() to fetch any remote images that are not cached
 * yet, then styles the row and calls bindContent(), which reads the images from the loader cache.
 * When a load request finishes, bindingConsumer calls bindContent() again so the row is redrawn
 * with the images it now has. Taps on the spans reach clickListener with a numeric type: 0
 * nickname, 1 noble icon, 2 status badge, 3 content, 4 underlined link.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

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
import app.support.ImageLoader.ImageBindingTarget;
import app.support.ImageLoader.ImageRequest;
import app.support.NobleIcons;

import java.util.ArrayList;
import java.util.List;

import request.ImageRequestTag;

import listener.MessageClickListener;
import listener.MessageLongClickListener;

import live.gift.overlay.LinkMovementHelper;

import text.SpanUtils;

import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class LiveChatAdapterMatch extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * Placeholder character that each image span covers; SPACE separates an icon from the next
     * part.
     */
    private static String IDEOGRAPHIC_SPACE = "　";
    private static String SPACE = " ";
    /**
     * Fallback text colour, used when a message has no usable colour of its own.
     */
    private static int DEFAULT_COLOR = 0xff111111;
    /**
     * Handed to imageLoader.load() with a target holding the view, message and position captured
     * at request time; when invoked it rebuilds that row's text, skipping targets that lack a view
     * or message.
     */
    private ValueConsumer<ImageBindingTarget> bindingConsumer = new ValueConsumer<ImageBindingTarget>() {

        @Override
        public void accept(@NonNull ImageBindingTarget o) {
            if (o != null && o.view != null && o.body != null) {
                bindContent(o.view, o.body, o.position);
            }
        }
    };
    /**
     * Used for identity drawables; the medal and type icons use the base adapter's mContext
     * instead.
     */
    private Context context;
    private ImageLoader imageLoader;
    private MessageClickListener clickListener;
    private MessageLongClickListener longClickListener;
    /**
     * Pixel sizes read once in the constructor; every image span's bounds are derived from them.
     */
    private int nobleIconSize;
    private int badgeSize;
    private int smallSize;
    private int wideSize;
    /**
     * Both user fields are normalised to "" so that equalsNonEmpty() never treats a message as the
     * user's own when no id was given, and no avatar request is made when no URL was given.
     */
    private String currentUserId;
    private String currentUserAvatarUrl;


    /**
     * Starts with an empty list; rows use a single layout, from which convert() reads the llMsg
     * container and the tvMessage text view.
     */
    public LiveChatAdapterMatch(Context context,String currentUserId,String avatarUrl) {
        super(LayoutRes2.item_years_race_list, new ArrayList<>());
        this.context = context;
        imageLoader = new ImageLoader(context);
        this.currentUserAvatarUrl = avatarUrl == null ? "" : avatarUrl;
        this.currentUserId = currentUserId == null ? "" : currentUserId;
        nobleIconSize = (int) context.getResources().getDimension(DimenRes.dp_22);
        badgeSize = (int) context.getResources().getDimension(DimenRes.dp_24);
        smallSize = (int) context.getResources().getDimension(DimenRes.dp_16);
        wideSize = (int) context.getResources().getDimension(DimenRes.dp_51);
    }

    /**
     * Type 13 replaces the whole text with the wealth message and returns before the padding step,
     * so such a row keeps whatever padding the view already had. Every other type is built in a
     * fixed order: prefix icons, nickname and content, then the status badge.
     */
    private void bindContent(TextView tvMessage, ChatMsgBody msg, int position) {
        if (13 == msg.getMsgType()) {
            tvMessage.setText(createWealthMessage(msg, imageLoader.get(msg.getWealthImgUrl())));
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        appendPrefix(spannableStringBuilder, msg, position);
        appendContent(spannableStringBuilder, msg, position);
        appendStatusIcon(spannableStringBuilder, msg, position);
        tvMessage.setText(spannableStringBuilder);
        // Posted so that it runs after layout, when getLineCount() reflects the wrapped text.
        // Wrapped rows get dp_6 top and dp_8 bottom padding, and single-line rows get none.
        tvMessage.post(new Runnable() {
            @Override
            public void run() {
                if (tvMessage.getLineCount() > 1) {
                    tvMessage.setPadding(tvMessage.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes.dp_6),
                            tvMessage.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes.dp_8));
                } else {
                    tvMessage.setPadding(tvMessage.getPaddingLeft(), 0, tvMessage.getPaddingRight(), 0);
                }
            }
        });
    }

    /**
     * Sets the top and bottom margins, not the padding, and only when the view sits directly in a
     * RecyclerView. Reassigning the params makes the change take effect.
     */
    private void setRowPadding(View view, int padding) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
            params.topMargin = padding;
            params.bottomMargin = padding;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Null text becomes an empty string and gets no span. Otherwise the whole text is clickable,
     * drawn in textColor with no underline, and reports the given type and adapter position to
     * clickListener.
     */
    private SpannableString createClickableSpan(String text, int textColor, final ChatMsgBody msg, final int position, final int type) {
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onClick(msg, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Content spans report click type 3.
     */
    private SpannableString createClickableSpanType3(String text, int textColor, final ChatMsgBody msg, final int position) {
        return createClickableSpan(text, textColor, msg, position, 3);
    }

    /**
     * Link text is reported as click type 4 and, unlike the other spans, drawn underlined.
     */
    private SpannableString createUnderlineSpanType4(String text, int textColor, final ChatMsgBody msg, final int position) {
        return createUnderlineClickable(text, textColor, msg, position, 4);
    }

    /**
     * Same as createClickableSpan except that updateDrawState turns the underline on.
     */
    private SpannableString createUnderlineClickable(String text, int textColor, final ChatMsgBody msg, final int position, final int type) {
        SpannableString spannableString = new SpannableString(ValueUtils.nullToEmpty(text));
        if (spannableString.length() > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onClick(msg, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The nickname reports click type 0.
     */
    private SpannableString createNameSpan(String text, int textColor, final ChatMsgBody msg, final int position) {
        return createClickableSpan(text, textColor, msg, position, 0);
    }

    /**
     * Produces nothing while the avatar is not cached yet. Otherwise the image is 1.5 × badgeSize
     * wide and badgeSize high; for example, a badgeSize of 60 px gives 90 × 60.
     */
    private SpannableStringBuilder createAvatarSpan(Drawable drawable) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (badgeSize * 1.5f), badgeSize);
            stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
            stringBuilder.append(SPACE);
        }
        return stringBuilder;
    }

    /**
     * Only message type 15 gets this badge, sized wideSize × nobleIconSize; any other type yields
     * an empty builder.
     */
    private SpannableStringBuilder createMedalSpan(int type) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (type == 15) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableIds.ic_chat_type_badge);
            if (drawable != null) {
                drawable.setBounds(0, 0, wideSize, nobleIconSize);
                stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                stringBuilder.append(SPACE);
            }
        }
        return stringBuilder;
    }

    /**
     * The space comes before the image because this logo is appended after the message text rather
     * than before a name.
     */
    private SpannableStringBuilder createBarrageLogoSpan(Drawable drawable) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, smallSize, smallSize);
            stringBuilder.append(SPACE);
            stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return stringBuilder;
    }

    /**
     * Identity values 1, 2 and 3 each map to a drawable, and any other value, including the -1
     * default, produces nothing. The image is twice smallSize wide and smallSize high.
     */
    private SpannableStringBuilder createIdentitySpan(int type) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int id = -1;
        if (type == 2) {
            id = DrawableIds.ic_identity_type2;
        } else if (type == 3) {
            id = DrawableIds.ic_identity_type3;
        } else if (type == 1) {
            id = DrawableIds.ic_identity_type1;
        }
        if (id != -1) {
            Drawable drawable = context.getResources().getDrawable(id);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (smallSize * 2f), smallSize);
                stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                stringBuilder.append(SPACE);
            }
        }
        return stringBuilder;
    }

    /**
     * Types 17 and 18 get a square dp_20 icon at the very start of the row.
     */
    private SpannableStringBuilder createMsgTypeIcon(int type) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (type == 17 || type == 18) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableIds.ic_chat_highlight);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenRes.dp_20), (int) ResourceUtils.getDimension(DimenRes.dp_20));
                stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                stringBuilder.append(SPACE);
            }
        }
        return stringBuilder;
    }

    /**
     * Leading space and then a smallSize square icon; appendStatusIcon makes both clickable.
     */
    private SpannableStringBuilder createBadgeSpan() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(DrawableIds.ic_chat_status);
        if (drawable != null) {
            drawable.setBounds(0, 0, smallSize, smallSize);
            stringBuilder.append(SPACE);
            stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
        }
        return stringBuilder;
    }

    /**
     * The level is parsed from the message string, and only a level above 0 with a drawable
     * produces output. The clickable span covers just the image character, coloured transparent,
     * and is reported as type 1. The trailing space is appended after setSpan, so it lies outside
     * the span.
     */
    private SpannableStringBuilder createNobleSpan(final ChatMsgBody msg, final int position) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int level = NumberUtils.parseInt(msg.getNobleLevel());
        if (level > 0) {
            Drawable drawable = ResourceUtils.getDrawable(NobleIcons.getNobleIcon(level));
            if (drawable != null) {
                drawable.setBounds(0, 0, nobleIconSize, nobleIconSize);
                stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (clickListener != null) {
                            clickListener.onClick(msg, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(SPACE);
            }
        }
        return stringBuilder;
    }

    /**
     * Sized 2.25 × nobleIconSize wide by badgeSize high; for example, 40 px and 48 px give a 90 ×
     * 48 image. A null drawable (not cached yet) yields nothing.
     */
    private SpannableStringBuilder createWealthSpan(Drawable drawable) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (nobleIconSize * 2.25f), badgeSize);
            stringBuilder.append(SpanUtils.createImageSpan(IDEOGRAPHIC_SPACE, drawable));
            stringBuilder.append(SPACE);
        }
        return stringBuilder;
    }

    /**
     * Used for type 13. It has optional wealth image, fixed text, the nickname in blue, more fixed
     * text and the level followed by a fixed suffix in orange. It adds no ClickableSpan, so taps
     * on this text never reach clickListener.
     */
    private SpannableStringBuilder createWealthMessage(ChatMsgBody msg, Drawable drawable) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(createWealthSpan(drawable));
        stringBuilder.append("恭喜");
        stringBuilder.append(SpanUtils.createColorSpan(msg.getNickName(), 0xff5383ff));
        stringBuilder.append("财富等级晋升到");
        stringBuilder.append(SpanUtils.createColorSpan(msg.getWealthLevel() + "级", 0xfffe9100));
        return stringBuilder;
    }

    /**
     * An explicit contentColor wins unless it is empty or one of the two excluded grey values,
     * compared case-insensitively; for example, "#FF0000" gives red, while "#32343A" falls
     * through. If parsing fails the default colour stays. Without an explicit colour, noble or
     * wealth senders get orange.
     */
    private int resolveTextColor(ChatMsgBody msg) {
        int textColor = DEFAULT_COLOR;
        if (!TextUtils.isEmpty(msg.getContentColor()) &&
                !"#32343a".equalsIgnoreCase(msg.getContentColor()) &&
                !"#ff32343a".equalsIgnoreCase(msg.getContentColor())) {
            try {
                textColor = Color.parseColor(msg.getContentColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isNoble(msg) || hasWealthImage(msg)) {
                textColor = 0xfff54e11;
            }
        }
        return textColor;
    }

    /**
     * False whenever a is empty, so two empty ids never count as a match.
     */
    private boolean equalsNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) && a.equals(b);
    }

    /**
     * A message counts as noble only when its parsed level maps to a non-zero icon resource.
     */
    private boolean isNoble(ChatMsgBody msg) {
        return msg != null && !TextUtils.isEmpty(msg.getNobleLevel()) &&
                NobleIcons.getNobleIcon(NumberUtils.parseInt(msg.getNobleLevel())) != 0;
    }

    private boolean hasWealthImage(ChatMsgBody msg) {
        if (msg == null) {
            return false;
        }
        return !TextUtils.isEmpty(msg.getWealthImgUrl());
    }

    /**
     * Cancels the request stored in the view's tag by the previous bind, since a recycled view may
     * still be waiting on another message's images. Only images missing from the cache are
     * requested: the user's avatar only for their own messages, and the barrage logo only for type
     * 11. When anything is queued, the returned handle becomes the new tag; otherwise the tag
     * stays null.
     */
    private void loadImages(TextView tvMessage, ChatMsgBody msg, int position) {
        Object object = tvMessage.getTag();
        if (object != null && object instanceof ImageRequestTag) {
            imageLoader.cancel((ImageRequestTag) object);
        }
        tvMessage.setTag(null);
        List<ImageRequest> imageRequests = new ArrayList<>();
        if (equalsNonEmpty(currentUserId, msg.getUserId()) && !TextUtils.isEmpty(currentUserAvatarUrl) &&
                imageLoader.get(currentUserAvatarUrl) == null) {
            imageRequests.add(new ImageRequest(currentUserAvatarUrl, 183, 108));
        }
        if (!TextUtils.isEmpty(msg.getWealthImgUrl()) && imageLoader.get(msg.getWealthImgUrl()) == null) {
            imageRequests.add(new ImageRequest(msg.getWealthImgUrl(), 282, 108));
        }
        if (msg.getMsgType() == 11) {
            if (!TextUtils.isEmpty(msg.getColorBarrageLogoUrl()) &&
                    imageLoader.get(msg.getColorBarrageLogoUrl()) == null) {
                imageRequests.add(new ImageRequest(msg.getColorBarrageLogoUrl(), 108, 108));
            }
        }
        if (!imageRequests.isEmpty()) {
            ImageBindingTarget target = new ImageBindingTarget(tvMessage, msg, position);
            tvMessage.setTag(imageLoader.load(imageRequests, target, bindingConsumer));
        }
    }

    /**
     * Every message starts with the clickable "nickname:" and two spaces. The branches then choose
     * contentSequence by message type, some appending an extra span first. The chosen content and
     * a trailing space always close the text.
     */
    private void appendContent(SpannableStringBuilder stringBuilder, final ChatMsgBody msg, final int position) {
        stringBuilder.append(createNameSpan(msg.getNickName() + ":", 0xff4171e3, msg, position));
        stringBuilder.append("  ");
        final CharSequence contentSequence;
        // Plain text is orange for noble or wealth senders, else the default colour; any
        // contentColor is ignored here.
        if (1 == msg.getMsgType()) {
            String content = msg.getContent();
            int color = isNoble(msg) || hasWealthImage(msg) ? 0xfff54e11 : DEFAULT_COLOR;
            contentSequence = createClickableSpanType3(content, color, msg, position);
        } else if (4 == msg.getMsgType() || 9 == msg.getMsgType() || 8 == msg.getMsgType()) {
            stringBuilder.append(createClickableSpanType3("送给主播 ", DEFAULT_COLOR, msg, position));
            contentSequence = createClickableSpanType3(msg.getContent() + " x" + msg.getCount(), 0xfffe9100,
                    msg, position);
        } else if (10 == msg.getMsgType()) {
            contentSequence = createClickableSpanType3("骑着 " + msg.getMountName() + " 驾临", 0xff3cbccc,
                    msg, position);
        } else if (15 == msg.getMsgType()) {
            contentSequence = createClickableSpanType3(msg.getContent(), 0xff3e2cbd, msg, position);
        } else if (14 == msg.getMsgType()) {
            stringBuilder.append(createClickableSpanType3("通过赠送返奖礼物，获得" + msg.getMultiple() + "倍返奖",
                    DEFAULT_COLOR, msg, position));
            contentSequence = createClickableSpanType3(msg.getQzNum() + "球钻", 0xffd8ad66, msg, position);
        } else if (17 == msg.getMsgType() || 18 == msg.getMsgType()) {
            contentSequence = createClickableSpanType3(msg.getContent(), 0xffd8ad66, msg, position);
        } else if (11 == msg.getMsgType()) {
            stringBuilder.append(createClickableSpanType3(msg.getContent(), DEFAULT_COLOR, msg, position));
            contentSequence = createBarrageLogoSpan(imageLoader.get(msg.getColorBarrageLogoUrl()));
        }else if (msg.getMsgType() == 0) {
            String suffix;
            if (    msg.getLinkUserId() != null && !msg.getLinkUserId().isEmpty()) {
                int myColor = Color.parseColor("#4171e3");
                int otherColor = Color.parseColor("#3aa02c");
                if(UserSession.getUserInfo() != null
                        && UserSession.getUserInfo().getNickName().equals(msg.getNickName())){
                    String nickName = msg.getLinkNickName();
                    nickName = "@"+nickName;
                    String contentTemp =  msg.getContent();
                    contentTemp =contentTemp.replaceAll("&nbsp;"," ");
                    stringBuilder.append(createNameSpan(nickName, myColor, msg, position));
                    suffix =  contentTemp.replace(nickName,"");
                } else {
                    String content =  msg.getContent();
                    String nickName = msg.getLinkNickName();
                    String linkUserId = msg.getLinkUserId();
                    if(linkUserId != null && !linkUserId.isEmpty()){
                        stringBuilder.append(createNameSpan("@" + nickName, otherColor, msg, position));
                        stringBuilder.append(" ");
                        suffix =  content.replace("@"+nickName,"");
                    } else {
                        suffix =  msg.getContent();
                    }
                }
            } else {
                suffix =  msg.getContent();
            }
            // Type 0 text honours contentColor through resolveTextColor.
            int textColor = resolveTextColor(msg);
            contentSequence = createClickableSpanType3(suffix, textColor, msg, position);
        }else {
            // Every other type. When isLink is "1", the text is split into preLink (plain), a link
            // part (underlined blue, click type 4) and sufLink, all but the link in the resolved
            // colour.
            String prefix;
            String suffix;
            int color = resolveTextColor(msg);

            if ("1".equals(msg.getIsLink())) {//有超链接
                String url;
                url = msg.getPreLink();
                stringBuilder.append(createClickableSpanType3(url, color, msg, position));
                // For example, content "abcdef" with no link gives the link text "cd".
                if (TextUtils.isEmpty(msg.getLink()) && msg.getContent().length() >= 4) {
                    // With no explicit link text, the first two and last two characters of the
                    // content are dropped. Shorter content keeps the empty link.
                    prefix = msg.getContent().substring(2, msg.getContent().length() - 2);
                } else {
                    prefix = msg.getLink();
                }
                stringBuilder.append(createUnderlineSpanType4(prefix, 0xff4171e3, msg, position));
                suffix = msg.getSufLink();
            } else {
                //没有超链接
                suffix = msg.getContent();
            }
            contentSequence = createClickableSpanType3(suffix, color, msg, position);
        }

        // Appended last, so any lead-in added inside a branch comes before it.
        stringBuilder.append(contentSequence);
        stringBuilder.append(SPACE);
    }

    /**
     * Icons in fixed order: type icon, identity, medal, then owner-specific images. Own messages
     * always use identity 3 and the cached avatar, and skip the noble and wealth icons. Other
     * senders use their parsed identity, noble icon and wealth image.
     */
    private void appendPrefix(SpannableStringBuilder stringBuilder, ChatMsgBody msg, int position) {
        if (equalsNonEmpty(currentUserId, msg.getUserId())) {
            stringBuilder.append(createMsgTypeIcon(msg.getMsgType()))
                    .append(createIdentitySpan(3))
                    .append(createMedalSpan(msg.getMsgType()))
                    .append(createAvatarSpan(imageLoader.get(currentUserAvatarUrl)));
        } else {
            stringBuilder.append(createMsgTypeIcon(msg.getMsgType()))
                    .append(createIdentitySpan(NumberUtils.parseInt(msg.getIdentity())))
                    .append(createMedalSpan(msg.getMsgType()))
                    .append(createNobleSpan(msg, position))
                    .append(createWealthSpan(imageLoader.get(msg.getWealthImgUrl())));
        }
    }

    /**
     * Only status 2 adds the badge. start is recorded before appending so the clickable span (type
     * 2, transparent) covers exactly the badge and its leading space, and is set only if the badge
     * was actually added.
     */
    private void appendStatusIcon(SpannableStringBuilder stringBuilder, final ChatMsgBody msg, final int position) {
        if (msg.getStatus() == 2) {
            int start = stringBuilder.length();
            stringBuilder.append(createBadgeSpan());
            if (stringBuilder.length() > start) {
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onClick(msg, 2, position);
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
                }, start, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Default background is a light tint. Types 13 and 15 have fixed colours. Type 11 uses its own
     * colour, becoming transparent when that colour is missing or fails to parse. Any other
     * message that names the signed-in user in linkNickName, from a sender who is neither noble
     * nor has a wealth image, gets green.
     */
    private void applyRowStyle(ViewGroup itemView, ChatMsgBody msg) {
        int backgroundColor = 0xfffff8f4;
        if (13 == msg.getMsgType()) {
            backgroundColor = 0xfff3f7ff;
        } else if (15 == msg.getMsgType()) {
            backgroundColor = 0xffe7e7ff;
        } else if (11 == msg.getMsgType()) {
            String colorBarrageBotColor = msg.getColorBarrageBotColor();
            if (!TextUtils.isEmpty(colorBarrageBotColor)) {
                try {
                    backgroundColor = Color.parseColor(colorBarrageBotColor);
                } catch (Exception e) {
                    e.printStackTrace();
                    backgroundColor = Color.TRANSPARENT;
                }
            } else {
                backgroundColor = Color.TRANSPARENT;
            }
        } else if (!isNoble(msg) && !hasWealthImage(msg) &&
                UserSession.getUserInfo() != null &&
                UserSession.getUserInfo().getNickName().equals(msg.getLinkNickName())) {
            backgroundColor = 0xffe9fadd;
        }
        itemView.setBackgroundColor(backgroundColor);
        // Coloured rows get a taller minimum height (dp_33) and dp_2 margins, and transparent rows
        // get dp_28 and no margins, so the spacing follows the background decision.
        if (backgroundColor != Color.TRANSPARENT) {
            itemView.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setRowPadding(itemView, (int) ResourceUtils.getDimension(DimenRes.dp_2));
        } else {
            itemView.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_28));
            setRowPadding(itemView, 0);
        }
    }

    /**
     * Images are requested before binding, so bindContent() already sees any cached drawables and
     * a later load redraws the row through bindingConsumer.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatMsgBody msg, int position) {
        final ViewGroup itemView = (ViewGroup) baseViewHolder.getView(IdRes2.llMsg);
        final TextView tvMessage = (TextView) baseViewHolder.getView(IdRes2.tvMessage);
        loadImages(tvMessage, msg, position);
        // Needed for the ClickableSpans to receive taps at all.
        tvMessage.setMovementMethod(LinkMovementHelper.getInstance());
        // Type -1 rows get a fixed background and red text with no icons or clickable parts. The
        // long-click listener is removed, since a recycled view may carry one from an earlier row,
        // and the method returns before the normal styling.
        if (msg.getMsgType() == -1) {
            itemView.setBackgroundColor(0xfff8faff);
            tvMessage.setText(SpanUtils.createColorSpan(msg.getContent(), 0xfff26161));
            tvMessage.setOnLongClickListener(null);
            itemView.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setRowPadding(itemView, (int) ResourceUtils.getDimension(DimenRes.dp_2));
            tvMessage.post(new Runnable() {
                @Override
                public void run() {
                    if (tvMessage.getLineCount() > 1) {
                        tvMessage.setPadding(tvMessage.getPaddingLeft(),
                                (int) ResourceUtils.getDimension(DimenRes.dp_6), tvMessage.getPaddingRight(),
                                (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {
                        tvMessage.setPadding(tvMessage.getPaddingLeft(), 0, tvMessage.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }
        applyRowStyle(itemView,  msg);
        bindContent(tvMessage,  msg, position);
        // Reports click type 0 and consumes the long press only when a listener is set; otherwise
        // it returns false so the view's default handling continues.
        tvMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(msg, 0, position);
                    return true;
                }
                return false;
            }
        });
    }

}
