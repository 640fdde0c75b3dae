/*
 * Live-room chat input bar whose text field runs in one of five modes: 0 default, 1 colored text,
 * 2 horn, 3 barrage and 4 nickname reply. The mode decides the fixed prefix, the length filter,
 * the text color and the initial content of the LiveChatEditText. Public entry points such as
 * setInputType, setNickName, setSelectBarrage, updateSendState and hideKeyboardPanel update shared
 * state (inputType, chatColor, nickName, hornCount, selectedBarrage). Each then rebuilds the field
 * through applyInputType, which takes its prefixes from buildHintText and buildNickText. The top
 * layout holds the color, barrage and horn tabs, and a color picked there comes back as mode 1. A
 * text watcher enables sending and caps the field at about three lines of height.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;

import skin.ColorUtils;

import toast.ToastUtils;

import java.util.List;

import app.ui2.MaxLengthFilter;

import app.config3.SkinManager;

import text.ChineseLengthFilter;
import text.SpanUtils;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;

import density.DensityUtils;

public class LiveChatNewLayout extends ChatLayout {
    private ImageView animPrefButton;
    protected LiveChatEditText editText;
    private ImageView emojiButton;
    /**
     * Number of horns. At 0, updateSendState does nothing; otherwise the count appears as "xN" in
     * the horn prefix.
     */
    private long hornCount = 0;
    /**
     * Cached builders reused across calls by buildNickText and buildHintText. nickText is cleared
     * and refilled on every buildNickText call.
     */
    private SpannableStringBuilder nickText, barrageText, defaultText;
    /**
     * Mode as last set by setInputType. setNickName switches the field to mode 4 without changing
     * this value, so clearing the nickname returns to this mode.
     */
    private int inputType = 0;

    private LiveChatTopLayout topLayout;
    private TextView sendButton;
    private SpannableString hornPrefix;
    private ImageView vipButton;
    /**
     * Default text color. hideKeyboardPanel, updateSendState and setSelectBarrage reset it to this
     * value, and a color picked in the top layout replaces it.
     */
    private String chatColor = "#301313";
    private String nickName;
    /**
     * Starts as an empty LivePackData, so getSelectBarrage does not return null before a barrage
     * is chosen.
     */
    private LivePackData selectedBarrage = new LivePackData();


    public LiveChatNewLayout(@NonNull Context context) {
        super(context);
        // Views must be inflated before setupListeners runs, because it registers listeners on
        // editText and topLayout.
        inflateViews();
        setupListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
        setupListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
        setupListeners();
    }

    /**
     * 根据输入类型配置输入框的文本、过滤器和光标。
     * 类型：0 默认，1 彩色文字，2 喇叭，3 弹幕，4 昵称回复。
     *
     * @param type 新的输入类型
     */
    private void applyInputType(int type) {
        // The content is captured before any filter or text change, so modes 0 to 3 can carry the
        // typed text over.
        final String originalText = editText.getContentText();

        // Mode 4 replaces the whole text with the nickname reply prefix and does not call
        // setFixedText. The cursor is placed after the prefix.
        if (4 == type) {
            setInputChatColor(chatColor);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder prefix = buildNickText(4, nickName);
            editText.setText(prefix);
            String text = editText.getContentText();
            editText.setSelection(text.length());
        } else if (0 == type) {
            setInputChatColor(chatColor);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder prefix = buildHintText(type);
            editText.setFixedText(prefix);
            SpannableStringBuilder displayText = new SpannableStringBuilder();
            displayText.append(originalText);
            editText.setText(displayText);
            setSelection(displayText.length());
        } else if (1 == type) {
            setInputChatColor(chatColor);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder prefix = buildHintText(type);
            editText.setFixedText(prefix);
            SpannableStringBuilder displayText = new SpannableStringBuilder();
            displayText.append(originalText);
            editText.setText(displayText);
            setSelection(displayText.length());
        } else if (3 == type) {
            setInputChatColor(chatColor);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder prefix = buildHintText(type);
            editText.setFixedText(prefix);
            SpannableStringBuilder displayText = new SpannableStringBuilder();
            displayText.append(prefix);
            String mNickName = nickName;
            if (mNickName == null || mNickName.isEmpty()) {
                displayText.append(originalText);
            } else {
                SpannableStringBuilder nickPrefix = buildNickText(type, nickName);
                displayText.append(nickPrefix);
            }
            editText.setText(displayText);
            setSelection(displayText.length());
        } else if (2 == type) {
            setInputChatColor(chatColor);
            // Horn content is limited to 20 characters on top of the prefix. Example: with
            // hornCount 5 the prefix is one image character plus "x5 ", four characters in all, so
            // the filter allows 24.
            final int maxLength = 20;

            SpannableStringBuilder prefix = buildHintText(type);
            editText.setFixedText(prefix);
            SpannableStringBuilder displayText = new SpannableStringBuilder();
            displayText.append(prefix);

            MaxLengthFilter maxLengthFilter = new MaxLengthFilter(maxLength + prefix.length());

            String mNickName = nickName;
            if (mNickName == null || mNickName.isEmpty()) {
                displayText.append(originalText);
            } else {
                SpannableStringBuilder nickPrefix = buildNickText(type, nickName);
                displayText.append(nickPrefix);
            }

            // Carried-over text longer than 20 characters is not cut here. A toast tells the user,
            // and the filter is flagged as already at its limit.
            if (originalText.length() > maxLength) {
                ToastUtils.show(getContext().getString(StringRes2.horn_content_limit));
                maxLengthFilter.setLimitReached(true);
            }

            editText.setText(displayText);
            // The horn filter is installed only after setText, so the rebuilt text passes through
            // the previous filters rather than the new limit.
            editText.setFilters(new InputFilter[]{maxLengthFilter});
            setSelection(displayText.length());

        }
    }

    /**
     * 计算 TextView 文本在指定行数内的总高度，包括内边距。
     * 如果文本行数超过 3 行，只计算最后 3 行的高度。
     *
     * @param textView    要测量的 TextView
     * @return 文本高度
     */
    private int measureTextHeight(TextView textView) {
        // getLayout must be non-null, so this only works once the view has been laid out.
        int lineCount = textView.getLineCount();

        int textHeight;

        // With fewer than four lines, the full text height is the top of the line after the last
        // one; otherwise only the last three lines count. Example: five 40 px lines give
        // getLineTop(5) = 200 minus getLineTop(2) = 80, so 120 px plus the compound paddings.
        if (lineCount < 4) {
            textHeight = textView.getLayout().getLineTop(lineCount);
        } else {
            Layout layout = textView.getLayout();
            int startHeight = layout.getLineTop(lineCount - 3);
            int endHeight = layout.getLineTop(lineCount);
            textHeight = endHeight - startHeight;
        }
        return textHeight + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    /**
     * 配置输入框的监听器和通用回调。
     */
    private void setupListeners() {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            // 6 dp of slack added to the measured three-line height.
            private int padding = DensityUtils.dp2px(getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sendButton.setEnabled(!TextUtils.isEmpty(editText.getText()));
                // Beyond three lines the max height is pinned to three lines plus padding, so the
                // field stops growing. setMaxHeight is skipped when the value is unchanged, since
                // it requests a new layout.
                if (editText.getLineCount() > 3) {
                    int currentHeight = measureTextHeight(editText);
                    int maxHeight = currentHeight + padding;
                    if (editText.getMaxHeight() != maxHeight) {
                        editText.setMaxHeight(maxHeight);
                    }
                }
            }
        });

        topLayout.setOnChatColorItemSelectListener(new LiveChatTopLayout.OnChatColorItemSelectListener() {
            @Override
            public void onColorSelected(ChatTxtColor.ColorList color) {
                // Null colors and empty values are ignored. Otherwise the pick becomes chatColor
                // and the field is rebuilt in colored-text mode 1.
                if (color != null) {
                    String value = color.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        chatColor = value;
                        setInputType(1);
                    }
                }
            }
        });
    }

    /**
     * 设置输入框文字颜色。
     *
     * @param color 颜色值字符串
     */
    private void setInputChatColor(String color) {
        try {
            // Night mode replaces the chosen color with a fixed translucent white, so chatColor
            // only shows in day mode. An unparseable color string makes parseColor throw; the
            // exception is logged and the previous text color stays.
            if (SkinManager.getInstance().isNightMode()) {
                editText.setTextColor(Color.parseColor("#CCFFFFFF"));
            } else {
                editText.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置光标位置，处理越界异常。
     *
     * @param position 光标位置
     */
    private void setSelection(int position) {
        // A position outside the current text makes setSelection throw; the exception is logged
        // and the cursor stays where it was.
        try {
            editText.setSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitLayout() {
        // Starts on the default tab with the default color in mode 0.
        hideKeyboardPanel();
    }

    @Override
    public void showEmojiPanel() {
        // The text and any nickname are cleared before the current mode is reapplied, so a pending
        // reply prefix is dropped. nickName becomes an empty string, which modes 2 and 3 treat the
        // same as null.
        if (editText != null) {
            editText.setText("");
        }
        String mNickName = nickName;
        if (mNickName != null && !mNickName.isEmpty()) {
            nickName = "";
        }
        setInputType(inputType);
    }

    @Override
    public void hideEmojiPanel() {
        if (topLayout != null) {
            topLayout.selectColorTab();
        }
    }

    @Override
    public void onResetInput() {
        if (topLayout != null) {
            topLayout.showColorPanelIfHasColors();
        }
    }

    @Override
    public void updateSendState() {
        if (topLayout != null) {
            // With no horns nothing changes. Otherwise the barrage tab is selected and the field
            // switches to horn mode 2 with the default color.
            if (hornCount == 0) {
                return;
            }
            topLayout.selectBarrageTab();
            this.chatColor = "#301313";
            setInputType(2);
        }
    }

    @Override
    public void onLayoutChanged() {
        if (topLayout != null) {
            topLayout.onBarrageCleared();
        }
    }

    @Override
    public void hideKeyboardPanel() {
        // All of this, including the reset to mode 0, is skipped while topLayout is null.
        if (topLayout != null) {
            topLayout.selectDefaultTab();
            this.chatColor = "#301313";
            setInputType(0);
        }
    }


    @Override
    public EditText getEditTextView() {
        return editText;
    }

    @Override
    public ImageView getEmojiIconView() {
        return emojiButton;
    }

    @Override
    public String getInputContent() {
        // Any exception while reading the content yields an empty string instead.
        try {
            return editText.getContentText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public LiveChatEditText getInputEt() {
        return editText;
    }

    @Override
    public int getInputType() {
        return inputType;
    }

    @Override
    public LiveChatTopLayout getLivChatTop() {
        return topLayout;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public LivePackData getSelectBarrage() {
        return selectedBarrage;
    }

    @Override
    public String getSelectChatColor() {
        return chatColor;
    }

    /**
     * 构建输入框的固定前缀文本。
     */
    public SpannableStringBuilder buildHintText(int type) {
        // The horn prefix is rebuilt on every call so the count matches the current hornCount. The
        // 20 dp image span inside it is created once and reused.
        if (2 == type) {
            SpannableStringBuilder hintText = new SpannableStringBuilder();
            if (hornPrefix == null) {
                Drawable drawable = ColorUtils.getDrawable(getContext(), DrawableIds.ic_horn);
                drawable.setBounds(0, 0, (int) getResources().getDimension(DimenRes.dp_20), (int) getResources().getDimension(DimenRes.dp_20));
                hornPrefix = SpanUtils.createImageSpan("\u3000", drawable);
            }
            SpannableString count = SpanUtils.createColorSpan("x" + hornCount + " ", Color.parseColor("#cb9a66"));
            hintText.append(hornPrefix).append(count);
            return hintText;
        } else if (3 == type) {
            // The barrage prefix and the empty default prefix are cached, and the same instances
            // are returned every time. applyInputType appends them to a new builder rather than
            // editing them.
            if (barrageText == null) {
                barrageText = new SpannableStringBuilder();
                SpannableString tip = SpanUtils.createColorSpan(getContext().getString(StringRes2.barrage_prefix), Color.parseColor("#cb9a66"));
                barrageText.append(tip);
            }
            return barrageText;
        } else {
            if (defaultText == null) {
                defaultText = new SpannableStringBuilder("");
            }
            return defaultText;
        }

    }


    public SpannableStringBuilder buildNickText(int type, String nickName) {
        // One builder is cleared and refilled on each call, so a value returned earlier changes as
        // well. The result is the nickname in color_301313, followed by ":" and the
        // nick_reply_suffix string.
        if (nickText == null) {
            nickText = new SpannableStringBuilder("");
        } else {
            nickText.clear();
        }
        SpannableString nick = SpanUtils.createColorSpan(nickName, ColorUtils.getColor(getContext(), ColorResources.color_301313));
        nickText.append(nick);
        nickText.append(":" + getContext().getString(StringRes2.nick_reply_suffix));
        return nickText;
    }

    protected void inflateViews() {
        // The layout is inflated with attach set to true, so the views found below are children of
        // this layout. The initial ChineseLengthFilter stays until the first applyInputType call
        // replaces the filters.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_live_chat_new, this, true);
        editText = findViewById(IdRes2.et_chat_input);
        sendButton = findViewById(IdRes2.tv_chat_send);
        emojiButton = findViewById(IdRes2.iv_chat_emoji);
        animPrefButton = findViewById(IdRes2.iv_chat_anim_pref);
        vipButton = findViewById(IdRes2.iv_chat_vip);
        topLayout = findViewById(IdRes2.live_chat_top);
        editText.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
    }

    public void setAnimationPrefSelected(boolean selected) {
        if (animPrefButton != null) {
            animPrefButton.setSelected(selected);
        }
    }


    @Override
    public void setHornCount(long count) {
        // The count is only stored here; the horn prefix picks it up the next time mode 2 is
        // applied.
        this.hornCount = count;
    }

    public void setInputType(int type) {
        // inputType is recorded before the field is rebuilt, so a later showEmojiPanel, or a
        // setNickName with an empty name, returns to this mode.
        this.inputType = type;
        applyInputType(type);
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
        // A non-empty name forces mode 4 without changing inputType; a null or empty name
        // reapplies the current mode.
        int newType = (nickName != null && !TextUtils.isEmpty(nickName))
                ? 4
                : inputType;
        applyInputType(newType);
    }

    public void setOnAnimationPrefClickListener(View.OnClickListener listener) {
        if (animPrefButton != null && listener != null) {
            animPrefButton.setOnClickListener(listener);
        }
    }

    @Override
    public void setOnBarrageClickListener(View.OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnBarrageClickListener(listener);
        }
    }

    @Override
    public void setOnColorClickListener(View.OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnColorClickListener(listener);
        }
    }

    @Override
    public void setOnHornClickListener(View.OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnHornClickListener(listener);
        }
    }

    @Override
    public void setOnHornShowClickListener(View.OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnHornShowClickListener(listener);
        }
    }

    @Override
    public void setOnSendListener(View.OnClickListener listener) {
        if (sendButton != null) {
            sendButton.setOnClickListener(listener);
        }
    }

    @Override
    public void setOnTextClickListener(View.OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnTextClickListener(listener);
        }
    }

    @Override
    public void setOnVipListener(View.OnClickListener listener) {
        if (vipButton != null) {
            vipButton.setOnClickListener(listener);
        }
    }


    @Override
    public void setSelectBarrage(LivePackData selectBarrage) {
        // Null is ignored. Otherwise the barrage is stored, the color reset, the field switched to
        // barrage mode 3 and the top layout told of the selection.
        if(selectBarrage!=null){
            this.selectedBarrage = selectBarrage;
            this.chatColor = "#301313";
            setInputType(3);
            if(topLayout!=null){
                topLayout.setSelectBarrage(selectBarrage);
            }
        }
    }

    @Override
    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        // The color list is passed through to the top layout, which offers it as the colored-text
        // choices.
        if(topLayout!=null){
            topLayout.setTextColors(colors);
        }
    }
}
