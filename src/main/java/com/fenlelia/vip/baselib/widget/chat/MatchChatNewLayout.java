/*
 * A slimmer chat input bar with no keyboard or emoji-panel logic: it inflates its own layout,
 * applies the same length filter and three-line height cap, and enables send only while there is
 * text. The edit text and emoji icon are exposed so a host can wire them up, and send clicks are
 * attached through setOnSendListener.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import text.ChineseLengthFilter;

import density.DensityUtils;

public class MatchChatNewLayout extends FrameLayout {

    protected EditText inputEt;
    private TextView sendTv;
    private ImageView emojiIcon;

    public MatchChatNewLayout(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so views are set up exactly
        // once.
        this(context, null);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupListeners();
    }

    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_match_chat_new, this, true);
        inputEt = findViewById(IdRes2.et_chat_input);
        sendTv = findViewById(IdRes2.tv_chat_send);
        emojiIcon = findViewById(IdRes2.iv_chat_emoji);
        // setFilters replaces any filters declared in the layout.
        inputEt.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
    }

    private void setupListeners() {
        inputEt.addTextChangedListener(new SimpleTextWatcher() {
            private int paddingPx = DensityUtils.dp2px(getContext(), 6f);
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sendTv.setEnabled(!TextUtils.isEmpty(inputEt.getText()));
                // Past three lines, the height is pinned to the last three lines plus 6dp, so the
                // field scrolls instead of growing.
                if (inputEt.getLineCount() > 3) {
                    int maxHeight = calcTextHeight(inputEt) + paddingPx;
                    if (inputEt.getMaxHeight() != maxHeight) {
                        inputEt.setMaxHeight(maxHeight);
                    }
                }
            }
        });
    }

    private int calcTextHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int textPaddingVertical = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        Layout textLayout = textView.getLayout();
        // Under four lines, the whole text height is used. Otherwise it spans the last three
        // lines; for 4 lines that is getLineTop(4) − getLineTop(1).
        if (lineCount < 4) {
            return textLayout.getLineTop(lineCount) + textPaddingVertical;
        } else {
            int lineTop = textLayout.getLineTop(lineCount - 3);
            int lineBottom = textLayout.getLineTop(lineCount);
            return lineBottom - lineTop + textPaddingVertical;
        }
    }

    public String getInputContent() {
        try {
            // Trimmed text, or "" if reading the field throws.
            return this.inputEt.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public EditText getEditTextView() {
        // Exposed so a host can attach emoji or keyboard behaviour, which this class does not
        // provide itself.
        return inputEt;
    }

    public ImageView getEmojiIconView() {
        return emojiIcon;
    }

    public void setOnSendListener(OnClickListener onClickListener) {
        if (sendTv != null) {
            // The send view starts with no click listener; this sets or replaces it.
            sendTv.setOnClickListener(onClickListener);
        }
    }
}
