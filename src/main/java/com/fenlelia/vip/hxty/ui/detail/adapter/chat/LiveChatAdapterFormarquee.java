/*
 * Renders live-room chat messages as single rich-text rows for a RecyclerView list. convert sets
 * each row's background and height through applyRowBackground and starts any missing image
 * downloads through loadImages. It then has bindContent build the text as a prefix of icons, a
 * coloured clickable message body and an optional status icon. Each clickable piece reports the
 * message, a numeric type code and the position to the click listener. Drawables come from
 * ImageLoader's cache, and when a download finishes, bindConsumer reruns bindContent so the row is
 * rebuilt with the newly cached images.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter.chat;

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

import skin.ColorUtils;
import listener.MessageClickListener;
import listener.MessageLongClickListener;
import request.ImageRequestTag;
import live.gift.overlay.LinkMovementHelper;
import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.config3.SkinManager;
import text.SpanUtils;
import app.support.ImageLoader;
import app.support.NobleIcons;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 滚动数据
 */
public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    /**
     * Each image span is placed over this single full-width space, so one icon takes up one
     * character of the text.
     */
    private static String ideographicSpace = "　";
    /**
     * Plain separator appended after a leading icon or before a trailing one.
     */
    private static String space = " ";
    /**
     * Opaque near-black used for day-mode text when no other colour applies.
     */
    private static int defaultTextColor = 0xff111111;

    /**
     * Pixel sizes read once from dimension resources in the constructor and truncated to int; they
     * set the bounds of every icon drawable.
     */
    private int levelIconSize;
    private int wealthIconHeight;
    private int smallIconSize;

    /**
     * Width of the type-15 badge, read from a 51dp dimension.
     */
    private int bigIconWidth;
    private Context context;
    private MessageLongClickListener longClickListener;
    /**
     * Receives taps on clickable spans; when null, the spans still exist but taps do nothing.
     */
    private MessageClickListener clickListener;
    private ImageLoader imageLoader;
    /**
     * Compared with message user ids to tell whether a row belongs to the owner; stored as an
     * empty string when null, so comparisons never see null.
     */
    private String ownerUserId;
    /**
     * URL of the owner's image, shown in place of the wealth icon on the owner's own rows; when
     * empty, nothing is requested or drawn.
     */
    private String ownerAvatar;
    /**
     * Callback handed to ImageLoader.load. When the target's view and message are both present, it
     * rebuilds that view's text, so drawables that were missing from the cache during the first
     * bind now appear.
     */
    private ValueConsumer<ImageLoader.ImageBindingTarget> bindConsumer = new ValueConsumer<ImageLoader.ImageBindingTarget>() {
        @Override
        public void accept(@NonNull ImageLoader.ImageBindingTarget target) {
            if (target != null) {
                TextView bindView = target.view;
                if (bindView != null) {
                    ChatMsgBody body = target.body;
                    if (body != null) {
                        bindContent(bindView, body, target.position);
                    }
                }
            }
        }
    };

    /**
     * Starts with an empty list and the row layout; data is added through the base adapter. A null
     * uid or profile becomes an empty string.
     */
    public LiveChatAdapterFormarquee(Context context, String uid, String profile) {
        super(LayoutRes2.mgx, new ArrayList<>());
        this.context = context;
        this.imageLoader = new ImageLoader(context);
        this.ownerAvatar = profile == null ? "" : profile;
        this.ownerUserId = uid == null ? "" : uid;
        this.levelIconSize = (int) context.getResources().getDimension(DimenRes.dp_22);
        this.wealthIconHeight = (int) context.getResources().getDimension(DimenRes.dp_24);
        this.smallIconSize = (int) context.getResources().getDimension(DimenRes.dp_16);
        this.bigIconWidth = (int) context.getResources().getDimension(DimenRes.dp_51);
    }


    /**
     * Picks the row tint from the message type. Types 13 and 15 always get the skin tint. Type 11
     * gets it at night, and by day a colour parsed from the message, staying transparent if that
     * colour is empty or unparsable. Other types are tinted when the linked user id equals the
     * logged-in uid, or the sender is noble or has a wealth image. Because && binds tighter than
     * ||, the null check on the session user guards only the uid comparison.
     */
    private void applyRowBackground(ViewGroup layout, ChatMsgBody msg) {
        int bgColor = Color.TRANSPARENT;
        if (13 == msg.getMsgType() || 15 == msg.getMsgType()) {
            bgColor = ColorUtils.getColor(layout.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
        } else if (11 == msg.getMsgType()) {
            boolean isNight = SkinManager.getInstance().isNightMode();
            if (isNight) {
                bgColor = ColorUtils.getColor(layout.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
            } else {
                String colorBar = msg.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(colorBar)) {
                    try {
                        bgColor = Color.parseColor(colorBar);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else if (UserSession.getUserInfo() != null
                && ("" + UserSession.getUserInfo().getUid()).equals(msg.getLinkUserId())
                || isNoble(msg) || hasWealthImage(msg)) {
            bgColor = ColorUtils.getColor(layout.getContext(), ColorRes2.skin_EFF8FF_0AFFFFFF);
        }
        layout.setBackgroundColor(bgColor);
        // A tinted row gets a taller minimum height (33dp instead of 28dp) and 2dp top and bottom
        // margins. Transparent rows reset both, because recycled views keep the values from
        // earlier binds.
        if (bgColor != Color.TRANSPARENT) {
            layout.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargins(layout, (int) ResourceUtils.getDimension(DimenRes.dp_2));
        } else {
            layout.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_28));
            setVerticalMargins(layout, 0);
        }
    }

    /**
     * Type 13 is a wealth-upgrade notice and replaces the whole text. Every other type is
     * assembled in the order prefix, body, suffix, since each step appends to the end of the same
     * builder.
     */
    private void bindContent(final TextView view, final ChatMsgBody msg, final int pos) {
        if (13 == msg.getMsgType()) {
            view.setText(buildWealthUpgradeText(msg, imageLoader.getCachedDrawable(msg.getWealthImgUrl())));
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendPrefix(builder, msg, pos);
        appendMessageContent(builder, msg, pos);
        appendStatusSuffix(builder, msg, pos);
        view.setText(builder);
        // The line count is known only after the new text is laid out, so the padding check runs
        // in a posted task. Wrapped text gets 6dp top and 8dp bottom padding; single-line text
        // gets none.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (view.getLineCount() > 1) {
                    view.setPadding(view.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes.dp_6), view.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes.dp_8));
                } else {
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
                }
            }
        });
    }

    /**
     * Only RecyclerView.LayoutParams are changed; other or absent params are left alone. Setting
     * the params again makes the new margins take effect.
     */
    private void setVerticalMargins(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams recyclerLp = (RecyclerView.LayoutParams) lp;
            recyclerLp.topMargin = margin;
            recyclerLp.bottomMargin = margin;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Wraps the whole text in one clickable span that draws in the given colour without an
     * underline and reports the type code to the click listener. Null becomes empty text, and
     * empty text gets no span, so nothing clickable is added.
     */
    private SpannableString buildClickSpan(String text, int color, final ChatMsgBody msg, final int pos, final int type) {
        SpannableString str = new SpannableString(ValueUtils.nullToEmpty(text));
        if (str.length() > 0) {
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(msg, type, pos);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /**
     * Type code 3 marks message body pieces.
     */
    private SpannableString buildSpanType3(String text, int color, ChatMsgBody msg, int pos) {
        return buildClickSpan(text, color, msg, pos, 3);
    }

    private SpannableString buildUnderlineSpanType4(String text, int color, ChatMsgBody msg, int pos) {
        return buildUnderlineSpan(text, color, msg, pos, 4);
    }

    /**
     * Same as buildClickSpan except that it draws an underline; used with type code 4 for link
     * text.
     */
    private SpannableString buildUnderlineSpan(String text, int color, final ChatMsgBody msg, final int pos, final int type) {
        SpannableString str = new SpannableString(ValueUtils.nullToEmpty(text));
        if (str.length() > 0) {
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(msg, type, pos);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /**
     * Type code 0 marks the sender's nickname.
     */
    private SpannableString buildSpanType0(String text, int color, ChatMsgBody msg, int pos) {
        return buildClickSpan(text, color, msg, pos, 0);
    }

    /**
     * Sizes the owner image as a box 1.5 times as wide as wealthIconHeight is tall, so a 24dp
     * height gives a 36dp width. A null drawable gives an empty builder.
     */
    private SpannableStringBuilder buildSizedIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (wealthIconHeight * 1.5f), wealthIconHeight);
            builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
            builder.append(space);
        }
        return builder;
    }

    /**
     * Only type 15 gets this badge, bigIconWidth wide and levelIconSize tall; other types yield an
     * empty builder.
     */
    private SpannableStringBuilder appendTypeIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableIds.my0);
            if (drawable != null) {
                drawable.setBounds(0, 0, bigIconWidth, levelIconSize);
                builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
                builder.append(space);
            }
        }
        return builder;
    }

    /**
     * Trailing variant: the space comes before the icon because the icon follows text.
     */
    private SpannableStringBuilder appendTrailingIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, smallIconSize, smallIconSize);
            builder.append(space);
            builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
        }
        return builder;
    }

    /**
     * Identities 1, 2 and 3 each map to a badge drawn twice as wide as it is tall. Any other value
     * leaves resId at -1 and adds nothing.
     */
    private SpannableStringBuilder appendIdentityIcon(int identity) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int resId = -1;
        if (identity == 2) {
            resId = DrawableIds.meu;
        } else if (identity == 3) {
            resId = DrawableIds.meb;
        } else if (identity == 1) {
            resId = DrawableIds.meo;
        }
        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) (smallIconSize * 2.0f), smallIconSize);
                builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
                builder.append(space);
            }
        }
        return builder;
    }

    /**
     * Types 17 and 18 get a square 20dp icon; other types add nothing.
     */
    private SpannableStringBuilder appendMsgIcon(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable drawable = mContext.getResources().getDrawable(DrawableIds.mj2);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) ResourceUtils.getDimension(DimenRes.dp_20), (int) ResourceUtils.getDimension(DimenRes.dp_20));
                builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
                builder.append(space);
            }
        }
        return builder;
    }

    /**
     * Levels 1 through 9 each select their own drawable, and any other level, including zero or
     * negative, falls to the default drawable. Every branch uses the same box, 2.25 times
     * levelIconSize wide by wealthIconHeight tall. With 22dp and 24dp that is 49.5dp by 24dp
     * before truncation.
     */
    private SpannableStringBuilder appendLevelIcon(int experienceLevel) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        switch (experienceLevel) {
            case 1:
                Drawable drawable = context.getResources().getDrawable(DrawableIds.ljy);
                if (drawable != null) {
                    drawable.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
                    builder.append(space);
                }
                break;
            case 2:
                Drawable drawable1 = context.getResources().getDrawable(DrawableIds.lj5);
                if (drawable1 != null) {
                    drawable1.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable1));
                    builder.append(space);
                }
                break;
            case 3:
                Drawable drawable2 = context.getResources().getDrawable(DrawableIds.lj2);
                if (drawable2 != null) {
                    drawable2.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable2));
                    builder.append(space);
                }
                break;
            case 4:
                Drawable drawable3 = context.getResources().getDrawable(DrawableIds.lj7);
                if (drawable3 != null) {
                    drawable3.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable3));
                    builder.append(space);
                }
                break;
            case 5:
                Drawable drawable4 = context.getResources().getDrawable(DrawableIds.ljs);
                if (drawable4 != null) {
                    drawable4.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable4));
                    builder.append(space);
                }
                break;
            case 6:
                Drawable drawable5 = context.getResources().getDrawable(DrawableIds.lje);
                if (drawable5 != null) {
                    drawable5.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable5));
                    builder.append(space);
                }
                break;
            case 7:
                Drawable drawable6 = context.getResources().getDrawable(DrawableIds.ljr);
                if (drawable6 != null) {
                    drawable6.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable6));
                    builder.append(space);
                }
                break;
            case 8:
                Drawable drawable7 = context.getResources().getDrawable(DrawableIds.lj4);
                if (drawable7 != null) {
                    drawable7.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable7));
                    builder.append(space);
                }
                break;
            case 9:
                Drawable drawable8 = context.getResources().getDrawable(DrawableIds.ljk);
                if (drawable8 != null) {
                    drawable8.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable8));
                    builder.append(space);
                }
                break;
            default:
                Drawable drawable9 = context.getResources().getDrawable(DrawableIds.ljm);
                if (drawable9 != null) {
                    drawable9.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
                    builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable9));
                    builder.append(space);
                }
                break;
        }
        return builder;
    }

    /**
     * Small square icon placed after the text, with its separating space first.
     */
    private SpannableStringBuilder appendStatusIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = ResourceUtils.getDrawable(DrawableIds.my8);
        if (drawable != null) {
            drawable.setBounds(0, 0, smallIconSize, smallIconSize);
            builder.append(space);
            builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
        }
        return builder;
    }

    /**
     * Shows the noble badge only when the parsed level is above zero and its drawable resolves.
     * The clickable span covers only the image character, uses type code 1 and paints transparent.
     * The trailing space is appended after the span is set, so it is not clickable.
     */
    private SpannableStringBuilder appendNobleIcon(final ChatMsgBody msg, final int pos) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int level = NumberUtils.parseInt(msg.getNobleLevel());
        if (level > 0) {
            Drawable drawable = ResourceUtils.getDrawable(NobleIcons.getIconRes(level));
            if (drawable != null) {
                drawable.setBounds(0, 0, levelIconSize, levelIconSize);
                builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onMessageClick(msg, 1, pos);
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
                builder.append(space);
            }
        }
        return builder;
    }

    /**
     * Uses the same box as the level icons. The drawable is whatever the cache returned, so an
     * image not yet downloaded adds nothing until bindConsumer rebinds the row.
     */
    private SpannableStringBuilder appendWealthIcon(Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (levelIconSize * 2.25f), wealthIconHeight);
            builder.append(SpanUtils.createImageSpan(ideographicSpace, drawable));
            builder.append(space);
        }
        return builder;
    }

    /**
     * Builds "恭喜", the nickname in blue, "财富等级晋升到" and the level with "级" in orange, led by the
     * cached wealth image if there is one. These are plain colour spans, so this row has no
     * clickable parts.
     */
    private SpannableStringBuilder buildWealthUpgradeText(ChatMsgBody msg, Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(appendWealthIcon(drawable));
        builder.append("恭喜");
        builder.append(SpanUtils.createColorSpan(msg.getNickName(), 0xff5383ff));
        builder.append("财富等级晋升到");
        builder.append(SpanUtils.createColorSpan(msg.getWealthLevel() + "级", 0xfffe9100));
        return builder;
    }

    /**
     * Starts from defaultTextColor. An empty content colour, or one equal to #32343a with or
     * without alpha, becomes orange for noble or wealth-image senders; any other value is parsed,
     * keeping the current colour if parsing throws. Night mode then replaces the result with
     * translucent white. Finally, an empty content colour with a noble level above zero returns
     * orange anyway. So a noble sender with no colour stays orange at night, while a "#32343a"
     * colour at night gives the white.
     */
    private int resolveContentColor(ChatMsgBody msg) {
        int color = defaultTextColor;
        String contentColor = msg.getContentColor();
        // #32343a is treated like an unset content color
        if (TextUtils.isEmpty(contentColor) || "#32343a".equalsIgnoreCase(contentColor) || "#ff32343a".equalsIgnoreCase(contentColor)) {
            if (isNoble(msg) || hasWealthImage(msg)) {
                color = 0xfff54e11;
            }
        } else {
            try {
                color = Color.parseColor(contentColor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (SkinManager.getInstance().isNightMode()) {
            color = 0xe6ffffff;
        }
        if (!TextUtils.isEmpty(contentColor) || NumberUtils.parseInt(msg.getNobleLevel()) <= 0) {
            return color;
        }
        return 0xfff54e11;
    }

    /**
     * An empty candidate never matches, so an unset owner id, stored as empty, matches no message.
     */
    private boolean isCurrentUserMatch(String candidate) {
        return !TextUtils.isEmpty(candidate) && candidate.equals(ownerUserId);
    }

    /**
     * A sender counts as noble only when the level string is present and NobleIcons maps its
     * parsed value to a nonzero resource.
     */
    private boolean isNoble(ChatMsgBody msg) {
        return msg != null && !TextUtils.isEmpty(msg.getNobleLevel()) && NobleIcons.getIconRes(NumberUtils.parseInt(msg.getNobleLevel())) != 0;
    }

    private boolean hasWealthImage(ChatMsgBody msg) {
        return msg != null && !TextUtils.isEmpty(msg.getWealthImgUrl());
    }

    /**
     * Cancels the request tied to this view from an earlier bind and clears the tag; otherwise the
     * old target's message would be rebound into a recycled view. It then requests only images not
     * already cached: the owner image on the owner's rows, the wealth image, and the
     * colour-barrage logo for type 11, with sizes passed as given. The returned handle is stored
     * as the tag; with nothing to fetch, the tag stays null.
     */
    private void loadImages(TextView view, ChatMsgBody msg, int pos) {
        Object tag = view.getTag();
        if (tag != null && tag instanceof ImageRequestTag) {
            imageLoader.cancelRequest((ImageRequestTag) tag);
        }
        view.setTag(null);
        List<ImageLoader.ImageRequest> requests = new ArrayList<>();
        if (isCurrentUserMatch(msg.getUserId()) && !TextUtils.isEmpty(ownerAvatar) && imageLoader.getCachedDrawable(ownerAvatar) == null) {
            requests.add(new ImageLoader.ImageRequest(ownerAvatar, 183, 108));
        }
        if (!TextUtils.isEmpty(msg.getWealthImgUrl()) && imageLoader.getCachedDrawable(msg.getWealthImgUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(msg.getWealthImgUrl(), 282, 108));
        }
        if (msg.getMsgType() == 11 && !TextUtils.isEmpty(msg.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(msg.getColorBarrageLogoUrl()) == null) {
            requests.add(new ImageLoader.ImageRequest(msg.getColorBarrageLogoUrl(), 108, 108));
        }
        if (!requests.isEmpty()) {
            ImageLoader.ImageBindingTarget target = new ImageLoader.ImageBindingTarget(view, msg, pos);
            view.setTag(imageLoader.load(requests, target, bindConsumer));
        }
    }

    /**
     * Every row body starts with the clickable "nickname:" and two spaces, then the body is chosen
     * by type. Each branch sets contentSpan, which is appended last with a trailing space; some
     * branches append extra pieces before it.
     */
    private void appendMessageContent(SpannableStringBuilder builder, ChatMsgBody msg, int pos) {
        builder.append(buildSpanType0(msg.getNickName() + ":", 0xff4171e3, msg, pos));
        builder.append("  ");
        CharSequence contentSpan;
        String moneyText;
        // Type 1 is orange for noble or wealth-image senders, otherwise translucent white at night
        // or grey by day.
        if (1 == msg.getMsgType()) {
            String messageText;
            if (isNoble(msg) || hasWealthImage(msg)) {
                messageText = msg.getContent();
                contentSpan = buildSpanType3(messageText, 0xfff54e11, msg, pos);
            } else if (SkinManager.getInstance().isNightMode()) {
                messageText = msg.getContent();
                contentSpan = buildSpanType3(messageText, 0x66ffffff, msg, pos);
            } else {
                messageText = msg.getContent();
                contentSpan = buildSpanType3(messageText, 0xffb6bfce, msg, pos);
            }
        } else if (4 == msg.getMsgType() || 9 == msg.getMsgType() || 8 == msg.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                moneyText = "送给主播 ";
                builder.append(buildSpanType3(moneyText, 0xe6ffffff, msg, pos));
                moneyText = msg.getContent() + " x" + msg.getCount();
                contentSpan = buildSpanType3(moneyText, 0xfffe9100, msg, pos);
            } else {
                moneyText = "送给主播 ";
                builder.append(buildSpanType3(moneyText, defaultTextColor, msg, pos));
                moneyText = msg.getContent() + " x" + msg.getCount();
                contentSpan = buildSpanType3(moneyText, 0xfffe9100, msg, pos);
            }
        } else if (10 == msg.getMsgType()) {
            // Type 10 wraps the mount name between "骑着 " and " 驾临".
            moneyText = "骑着 " + msg.getMountName() + " 驾临";
            contentSpan = buildSpanType3(moneyText, 0xff3cbccc, msg, pos);
        } else if (15 == msg.getMsgType()) {
            moneyText = msg.getContent();
            contentSpan = buildSpanType3(moneyText, 0xff3e2cbd, msg, pos);
        } else if (14 == msg.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(buildSpanType3("通过赠送返奖礼物，获得" + msg.getMultiple() + "倍返奖", 0xe6ffffff, msg, pos));
            } else {
                builder.append(buildSpanType3("通过赠送返奖礼物，获得" + msg.getMultiple() + "倍返奖", defaultTextColor, msg, pos));
            }
            // Type 14 shows the multiple inside its fixed sentence, then the qzNum value followed
            // by "球钻" in gold.
            moneyText = msg.getQzNum() + "球钻";
            contentSpan = buildSpanType3(moneyText, 0xffd8ad66, msg, pos);
        } else if (17 == msg.getMsgType() || 18 == msg.getMsgType()) {
            moneyText = msg.getContent();
            contentSpan = buildSpanType3(moneyText, 0xffd8ad66, msg, pos);
        } else if (11 == msg.getMsgType()) {
            if (SkinManager.getInstance().isNightMode()) {
                builder.append(buildSpanType3(msg.getContent(), 0xe6ffffff, msg, pos));
            } else {
                builder.append(buildSpanType3(msg.getContent(), defaultTextColor, msg, pos));
            }
            // Type 11 shows its content, then the logo from the cache. An uncached logo yields an
            // empty builder, which is filled in on the rebind after download.
            contentSpan = appendTrailingIcon(imageLoader.getCachedDrawable(msg.getColorBarrageLogoUrl()));
        } else {
            String bodyText;
            // Type 0 splits three ways: link messages, messages that mention a user through
            // linkUserId, and plain text.
            if (msg.getMsgType() == 0) {
                if ("1".equals(msg.getIsLink())) {
                    int linkColor = resolveContentColor(msg);
                    builder.append(buildSpanType3(msg.getPreLink(), linkColor, msg, pos));
                    // without an explicit link, the link text is the content minus its two-character wrappers
                    bodyText = TextUtils.isEmpty(msg.getLink()) && msg.getContent().length() >= 4 ? msg.getContent().substring(2, msg.getContent().length() - 2) : msg.getLink();
                    // With an empty link and content "##abcd##" (8 characters), substring(2, 6)
                    // gives "abcd". With content under four characters the empty link itself is
                    // used, and empty text adds no span.
                    builder.append(buildUnderlineSpanType4(bodyText, 0xff4171e3, msg, pos));
                    // Prefix, link and suffix are three separate spans. The prefix and suffix use
                    // the content colour with type 3; the link uses blue with an underline and
                    // type 4.
                    bodyText = msg.getSufLink();
                    contentSpan = buildSpanType3(bodyText, linkColor, msg, pos);
                } else if (msg.getLinkUserId() != null && !msg.getLinkUserId().isEmpty()) {
                    int mentionColor = Color.parseColor("#4171e3");
                    Color.parseColor("#3aa02c");
                    // The sender is matched to the logged-in user by nickname, not by id. Their
                    // own mention shows "@name" with no following space, and &nbsp; in the content
                    // is turned into spaces first.
                    if (UserSession.getUserInfo() != null && UserSession.getUserInfo().getNickName().equals(msg.getNickName())) {
                        // For example, linkNickName "Tom" and content "@Tom&nbsp;hi" become "@Tom"
                        // as a blue type-0 span and " hi" as the body.
                        String linkPrefix = "@" + msg.getLinkNickName();
                        String content = msg.getContent().replaceAll("&nbsp;", " ");
                        builder.append(buildSpanType0(linkPrefix, mentionColor, msg, pos));
                        bodyText = content.replace(linkPrefix, "");
                        contentSpan = buildSpanType3(bodyText, resolveContentColor(msg), msg, pos);
                    } else {
                        bodyText = msg.getContent();
                        String linkNickName = msg.getLinkNickName();
                        String linkUserId = msg.getLinkUserId();
                        if (linkUserId != null && !linkUserId.isEmpty()) {
                            // Other senders get "@name" plus one space, and every "@name"
                            // occurrence is removed from the body, so "hi @Tom" becomes "hi ".
                            builder.append(buildSpanType0("@" + linkNickName, mentionColor, msg, pos));
                            builder.append(" ");
                            bodyText = bodyText.replace("@" + linkNickName, "");
                        }
                        contentSpan = buildSpanType3(bodyText, resolveContentColor(msg), msg, pos);
                    }
                } else {
                    bodyText = msg.getContent();
                    contentSpan = buildSpanType3(bodyText, resolveContentColor(msg), msg, pos);
                }
            } else {
                // Every type not matched above uses the content colour for all its pieces. A link
                // message ends on its suffix text; other messages end on their content.
                int fallbackColor = resolveContentColor(msg);
                if ("1".equals(msg.getIsLink())) {
                    builder.append(buildSpanType3(msg.getPreLink(), fallbackColor, msg, pos));
                    // Same rule as the type 0 link branch: an empty link cuts the content only when it
                    // has at least four characters.
                    bodyText = TextUtils.isEmpty(msg.getLink()) && msg.getContent().length() >= 4 ? msg.getContent().substring(2, msg.getContent().length() - 2) : msg.getLink();
                    builder.append(buildUnderlineSpanType4(bodyText, 0xff4171e3, msg, pos));
                    bodyText = msg.getSufLink();
                } else {
                    bodyText = msg.getContent();
                }
                contentSpan = buildSpanType3(bodyText, fallbackColor, msg, pos);
            }
        }
        builder.append(contentSpan);
        builder.append(space);
    }

    /**
     * Builds the leading icons in the order level, message-type icon, identity, type-15 badge.
     * Rows by the owner force identity 3, skip the noble badge and use the cached owner image in
     * place of the wealth image. Other rows parse the sender's identity and add the noble badge
     * and wealth image. Missing drawables contribute nothing.
     */
    private void appendPrefix(SpannableStringBuilder builder, ChatMsgBody msg, int pos) {
        SpannableStringBuilder wealthIcon;
        SpannableStringBuilder identityIcon;
        if (isCurrentUserMatch(msg.getUserId())) {
            builder.append(appendLevelIcon(msg.getExperienceLevel()))
                    .append(appendMsgIcon(msg.getMsgType()))
                    .append(appendIdentityIcon(3))
                    .append(appendTypeIcon(msg.getMsgType()));
            wealthIcon = buildSizedIcon(imageLoader.getCachedDrawable(ownerAvatar));
        } else {
            builder.append(appendLevelIcon(msg.getExperienceLevel()))
                    .append(appendMsgIcon(msg.getMsgType()))
                    .append(appendIdentityIcon(NumberUtils.parseInt(msg.getIdentity())))
                    .append(appendTypeIcon(msg.getMsgType()))
                    .append(appendNobleIcon(msg, pos));
            wealthIcon = appendWealthIcon(imageLoader.getCachedDrawable(msg.getWealthImgUrl()));
        }
        identityIcon = wealthIcon;
        builder.append(identityIcon);
    }

    /**
     * Only status 2 gets the trailing icon. The span starts at the builder length before the
     * append, so it covers both the separating space and the icon, reports type code 2 and paints
     * transparent. If no drawable was found, nothing is appended and no span is set.
     */
    private void appendStatusSuffix(SpannableStringBuilder builder, final ChatMsgBody msg, final int pos) {
        if (msg.getStatus() == 2) {
            int start = builder.length();
            builder.append(appendStatusIcon());
            if (builder.length() > start) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onMessageClick(msg, 2, pos);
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
     * Binds one row. loadImages runs for every row, type -1 included, so any request left from
     * this view's previous message is cancelled. Type -1 rows show only the content in the theme
     * colour on a fixed tint, with the tinted-row height and margins, and clear the long-click
     * listener. Other rows go through applyRowBackground and bindContent and report long clicks
     * with code 0, consuming them only when a listener exists.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final ChatMsgBody msg, final int pos) {
        ViewGroup layout = holder.getView(IdRes2.ms);
        final TextView textView = holder.getView(IdRes2.e8);
        loadImages(textView, msg, pos);
        // The movement method is what makes the ClickableSpans respond to taps.
        textView.setMovementMethod(LinkMovementHelper.getInstance());
        if (msg.getMsgType() == -1) {
            layout.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_fff8faff_0affffff));
            SkinManager.getInstance().isNightMode();
            textView.setText(SpanUtils.createColorSpan(msg.getContent(), ColorUtils.getColor(mContext, ColorRes2.color_theme_color)));
            textView.setOnLongClickListener(null);
            layout.setMinimumHeight((int) ResourceUtils.getDimension(DimenRes.dp_33));
            setVerticalMargins(layout, (int) ResourceUtils.getDimension(DimenRes.dp_2));
            // Same wrap-dependent padding rule as in bindContent, applied after layout for the
            // same reason.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) ResourceUtils.getDimension(DimenRes.dp_6), textView.getPaddingRight(), (int) ResourceUtils.getDimension(DimenRes.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }
        applyRowBackground(layout, msg);
        bindContent(textView, msg, pos);
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onMessageLongClick(msg, 0, pos);
                    return true;
                }
                return false;
            }
        });
    }

}
