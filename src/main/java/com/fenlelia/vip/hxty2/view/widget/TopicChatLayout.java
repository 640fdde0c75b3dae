/*
 * Chat input bar inflated from layout_topic_chat: an input field, a send button and an emoji icon,
 * with the field restyled according to an input-type code. setInputType and setNickName both go
 * through changeInputStyle. It picks the text color and length filter, builds a prefix (empty, a
 * horn icon with a count, or a barrage label), passes it to setFixedText and rewrites the visible
 * text. Several base ChatLayout callbacks reset the color and switch the type: hideKeyboardPanel
 * to 0, updateSendState to 2, setSelectBarrage to 3. A text watcher enables send only for
 * non-empty text and caps the field height beyond three lines.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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
import com.fenlelia.vip.baselib.widget.chat.ChatLayout;
import com.fenlelia.vip.baselib.widget.chat.LiveChatEditText;

import toast.ToastUtils;

import java.util.List;

import app.ui2.MaxLengthFilter;

import resources.Dimens;
import app.resources.DrawableRes2;
import resources.IdRes;
import resources.LayoutRes;
import app.resources.StringRes2;

import app.config3.SkinManager;

import text.SpanUtils;

import text.ChineseLengthFilter;

import density.DensityUtils;

public class TopicChatLayout extends ChatLayout {
    protected LiveChatEditText inputEt;
    private ImageView emojiIcon;
    private TextView sendTextView;


    /**
     * Style code: 0 and 1 behave the same (plain), 2 is horn, 3 is barrage and 4 shows a nickname
     * prefix; setNickName uses 4 without storing it here.
     */
    private int inputType = 0;

    /* 选择颜色 */
    private String chatColor = "#956A6A";
    private LivePackData selectBarrage = new LivePackData();
    /**
     * 横幅次数
     */
    private long hornCount = 0L;
    /**
     * 简单文本字符串
     */
    private SpannableStringBuilder plainText;

    /**
     * Built on first barrage use and then returned as the same instance, so the prefix string is
     * read from resources only once.
     */
    private SpannableStringBuilder barrageText;
    /**
     * 横幅图片对象
     */
    private SpannableString hornIcon;

    /**
     * A single builder that buildNickPrefix clears and refills, so every call returns the same
     * object and a later call changes text returned earlier.
     */
    private SpannableStringBuilder nickNameText;
    private String nickName;

    public TopicChatLayout(@NonNull Context context) {
        super(context);
        // initView must run before addTextWatcher because the watcher is attached to inputEt,
        // which initView looks up.
        initView();
        addTextWatcher();
    }

    public TopicChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        addTextWatcher();
    }

    public TopicChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        addTextWatcher();
    }

    /**
     * 改变输入框样式
     *
     * @param style
     */
    private void changeInputStyle(int style) {
        // The typed content is read before any setText, so a restyle carries the user's text over,
        // except in style 4.
        String inputContent = inputEt.getContentText();
        Log.e("getInputContent", "changeInputStyle: " + inputContent);
        int curLength = 0;
        /* @ 昵称 */
        if (4 == style) {
            setInputChatColor(chatColor);

            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

            SpannableStringBuilder fixedStringBuilder = buildNickPrefix(style, nickName);

            inputEt.setText(fixedStringBuilder);
            inputContent = inputEt.getContentText();
            inputEt.setSelection(inputContent.length());
            return;
            /* 默认 */
        } else if (style == 0) {
            setInputChatColor(chatColor);
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});


            // For styles 0 and 1 the fixed text is the shared empty builder, so only the
            // carried-over content is shown.
            SpannableStringBuilder fixedStringBuilder = buildFixedText(style);
            inputEt.setFixedText(fixedStringBuilder);
            SpannableStringBuilder showBuilder = new SpannableStringBuilder();
            showBuilder.append(inputContent);
            inputEt.setText(showBuilder);
            curLength = showBuilder.length();
        } else if (1 == style) {
            setInputChatColor(chatColor);
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

            SpannableStringBuilder fixedStringBuilder = buildFixedText(style);
            inputEt.setFixedText(fixedStringBuilder);
            SpannableStringBuilder showBuilder = new SpannableStringBuilder();
            showBuilder.append(inputContent);
            inputEt.setText(showBuilder);
            curLength = showBuilder.length();

            /* 横幅 */
        } else if (2 == style) {
            setInputChatColor(chatColor);
            SpannableStringBuilder fixedStringBuilder = buildFixedText(style);
            inputEt.setFixedText(fixedStringBuilder);
            SpannableStringBuilder showBuilder = new SpannableStringBuilder();
            // Horn and barrage show their prefix first, followed by the content or, when a
            // nickname is set, the nickname prefix in place of the content.
            showBuilder.append(fixedStringBuilder);

            if (nickName == null || nickName.isEmpty()) {
                showBuilder.append(inputContent);
            } else {
                SpannableStringBuilder ssb = buildNickPrefix(style, nickName);
                showBuilder.append(ssb);
            }
            // 只能输入20个字（不计前缀）
            MaxLengthFilter maxLengthFilter = new MaxLengthFilter(fixedStringBuilder.length() + 20);
            if (inputContent.length() > 20) {
                ToastUtils.show(getContext().getString(StringRes2.horn_input_limit));
                maxLengthFilter.setLimitReached(true);
            }
            inputEt.setText(showBuilder);
            inputEt.setFilters(new InputFilter[]{maxLengthFilter});
            curLength = showBuilder.length();

            /* 弹幕 */
        } else if (3 == style) {
            setInputChatColor(chatColor);

            // Barrage keeps the plain 400-character limit and does not use the 20-character horn
            // limit.
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

            SpannableStringBuilder fixedStringBuilder = buildFixedText(style);
            inputEt.setFixedText(fixedStringBuilder);
            SpannableStringBuilder showBuilder = new SpannableStringBuilder();
            showBuilder.append(fixedStringBuilder);
            if (nickName == null || nickName.isEmpty()) {
                showBuilder.append(inputContent);
            } else {
                SpannableStringBuilder ssb = buildNickPrefix(style, nickName);
                showBuilder.append(ssb);
            }
            inputEt.setText(showBuilder);
            curLength = showBuilder.length();
        } else {
            return;
        }
        // Places the cursor after all the rebuilt text; setSelection swallows an out-of-range
        // index.
        setSelection(curLength);
    }


    /**
     * 计算文字高度（超过3行时只计最后3行），加上上下内边距
     *
     * @param textView
     * @return
     */
    private int computeLineHeight(TextView textView) {
        int padding;
        // Below 4 lines, the full text height getLineTop(line) is used. With 5 lines,
        // getLineTop(2)=100 and getLineTop(5)=250 give 150 px, the last three lines, before the
        // compound top and bottom padding is added. getLayout must be non-null, so this works only
        // after the view has been laid out.
        int line = textView.getLineCount();

        if (line < 4) {
            padding = textView.getLayout().getLineTop(line);
        } else {
            padding = textView.getLayout().getLineTop(line - 3);
            padding = textView.getLayout().getLineTop(line) - padding;
        }

        padding = padding + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());

        return padding;
    }

    private void addTextWatcher() {
        inputEt.addTextChangedListener(new SimpleTextWatcher() {
            // Extra 6 dp added to the computed height so the three visible lines are not clipped.
            private int padding = DensityUtils.dpToPx(getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sendTextView.setEnabled(!TextUtils.isEmpty(inputEt.getText()));
                /* 超过3行 */
                if (inputEt.getLineCount() > 3) {
                    int h = computeLineHeight(inputEt) + padding;
                    int maxHeight = inputEt.getMaxHeight();
                    if (maxHeight != h) {
                        inputEt.setMaxHeight(h);
                    }
                }
            }
        });
    }

    private void setInputChatColor(String color) {
        try {
            // 夜间模式判斷
            final boolean isNightMode = SkinManager.getInstance().isNightMode();
            // Night mode always uses a fixed light text color, whatever chatColor holds; a bad
            // color string is caught and leaves the color unchanged.
            if (isNightMode) {
                inputEt.setTextColor(Color.parseColor("#CCFFFFFF"));
                return;
            }
            inputEt.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSelection(int length) {
        try {
            inputEt.setSelection(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitLayout() {
        // Initial layout puts the bar into the plain type 0 with the default color.
        hideKeyboardPanel();
    }

    @Override
    public void showEmojiPanel() {
        TextView inputEditText = inputEt;
        if (inputEditText != null) {
            // Clears the text and the nickname, then reapplies the current type so its prefix is
            // rebuilt around empty content.
            inputEditText.setText("");
        }
        if (nickName != null && !nickName.isEmpty()) {
            nickName = "";
        }

        setInputType(inputType);
    }

    @Override
    public void hideEmojiPanel() {
    }

    @Override
    public void onResetInput() {

    }

    @Override
    public void updateSendState() {
        // Switches to the horn type, whose prefix shows the current hornCount.
        chatColor = "#956A6A";
        setInputType(2);
    }

    @Override
    public void onLayoutChanged() {
    }

    @Override
    public void hideKeyboardPanel() {
        chatColor = "#956A6A";
        setInputType(0);
    }

    @Override
    public EditText getEditTextView() {
        return inputEt;
    }

    @Override
    public ImageView getEmojiIconView() {
        return emojiIcon;
    }

    @Override
    public String getInputContent() {
        // Falls back to an empty string if reading the content throws.
        try {
            return inputEt.getContentText();
        } catch (Exception e) {
            Log.e("TopicChatLayout", "getInputContent: ", e);
            return "";
        }
    }

    public LiveChatEditText getInputEt() {
        return inputEt;
    }

    @Override
    public int getInputType() {
        return inputType;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public LivePackData getSelectBarrage() {
        return selectBarrage;
    }

    @Override
    public String getSelectChatColor() {
        return chatColor;
    }

    public TextView getSendTv() {
        return sendTextView;
    }

    public SpannableStringBuilder buildFixedText(int style) {
        /* 横幅 */
        if (2 == style) {
            // A new builder is made on every horn call. The icon span is cached, but the count
            // span is rebuilt, so it shows the latest setHornCount value.
            SpannableStringBuilder fixedStringBuilder = new SpannableStringBuilder();
            if (hornIcon == null) {
                Drawable drawable = getResources().getDrawable(DrawableRes2.ic_horn);
                drawable.setBounds(0, 0, (int) getResources().getDimension(Dimens.dp_20), (int) getResources().getDimension(Dimens.dp_20));
                hornIcon = SpanUtils.createImageSpan("\u3000", drawable);
            }

            SpannableString ss = SpanUtils.createColorSpan("x" + hornCount + " ", Color.parseColor("#cb9a66"));

            fixedStringBuilder.append(hornIcon).append(ss);
            return fixedStringBuilder;
        } else if (3 == style) {
            /* 弹幕 */
            if (barrageText == null) {
                barrageText = new SpannableStringBuilder();
                SpannableString ss = SpanUtils.createColorSpan(getContext().getString(StringRes2.barrage_prefix), Color.parseColor("#cb9a66"));
                barrageText.append(ss);
            }
            return barrageText;

        } else {
            if (plainText == null) {
                // Plain styles share one empty builder.
                plainText = new SpannableStringBuilder("");
            }
            return plainText;
        }

    }

    public SpannableStringBuilder buildNickPrefix(int style, String nickName) {
        // The name span is colored and followed by ":" plus the mention suffix string; see
        // nickNameText for the sharing of the returned builder.
        if (nickNameText == null) {
            nickNameText = new SpannableStringBuilder("");
        } else {
            nickNameText.clear();
        }
        SpannableString ss1 = SpanUtils.createColorSpan(nickName, Color.parseColor("#4171e3"));
        nickNameText.append(ss1);
        nickNameText.append(":" + getContext().getString(StringRes2.mention_suffix));
        return nickNameText;
    }

    protected void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_topic_chat, this, true);
        inputEt = findViewById(IdRes.input_et);
        sendTextView = findViewById(IdRes.send_tv);
        emojiIcon = findViewById(IdRes.emoji_iv);
        // This initial filter is replaced by whatever filter changeInputStyle installs on the next
        // type change.
        inputEt.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
    }

    @Override
    public void setHornCount(long count) {
        // Only stored; the horn prefix picks up the new count the next time changeInputStyle runs
        // for type 2.
        this.hornCount = count;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        changeInputStyle(inputType);
    }

    @Override
    public void setNickName(String name) {
        this.nickName = name;
        // A non-empty name switches the display to style 4 while inputType stays unchanged; a null
        // or empty name redraws the current type, which is how the dialog clears a mention.
        changeInputStyle((name == null || TextUtils.isEmpty(name)) ? this.inputType : 4);
    }

    @Override
    public void setOnBarrageClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnColorClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnHornClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnHornShowClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnSendListener(View.OnClickListener listener) {
        // The listener is set only if the send view was found during inflation.
        View sendView = sendTextView;
        if (sendView != null) {
            sendView.setOnClickListener(listener);
        }
    }

    @Override
    public void setOnTextClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setSelectBarrage(LivePackData data) {
        // A null selection is ignored. Otherwise the color is reset and the bar switches to
        // barrage type 3.
        if (data != null) {
            selectBarrage = data;
            // 恢复默认颜色
            chatColor = "#956A6A";
            setInputType(3);
        }
    }

    @Override
    public void setTextColors(List<ChatTxtColor.ColorList> list) {

    }
}
