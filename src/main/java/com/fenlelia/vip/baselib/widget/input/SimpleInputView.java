/*
 * Provides a chat input bar with a text field, a send button, an emoji toggle and an emoji panel
 * that is sized to stand in for the soft keyboard. The constructor inflates the layout, finds the
 * child views and binds listeners. It then posts initAfterLayout so that the emoji layout's
 * measured height can be read and a keyboard watcher registered. Keyboard events, the emoji button
 * and background taps all drive the shared panelShowing flag and the emoji button's selected
 * state; together these decide whether the panel is shown, how tall it is and whether it is
 * opaque. Sending reads the filtered text, optionally clears it and notifies the OnSendListener.
 */
package com.fenlelia.vip.baselib.widget.input;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.fenlelia.vip.baselib.widget.chat.LiveChatEditText;

import app.support2.ActivityKeyBoardWatcher;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;

import density.DensityUtils;

public class SimpleInputView extends FrameLayout {

    private LiveChatEditText inputEditText;
    private View emojiButton;
    private EmojiLayout emojiLayout;
    private TextView sendButton;
    private ViewGroup emojiContainer;
    private View emojiPanelBackground;
    private InputMethodManager inputMethodManager;
    private boolean keyboardVisible;
    /**
     * Used as the emoji panel height when the panel is opened from the emoji button;
     * initAfterLayout replaces it with the emoji layout's measured height, and keyboard events
     * never update it.
     */
    private int keyboardHeight = 100;
    /**
     * Set whenever the panel area is shown and cleared only by hideEmojiPanel; it decides whether
     * a keyboard hide or a non-portrait orientation must hide the panel.
     */
    private boolean panelShowing = false;
    private OnSendListener sendListener;
    private boolean clearAfterSend = true;

    public SimpleInputView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_simple_input, this, true);
        initViews(context);
    }


    private void bindListeners() {
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {

            private final int offset = DensityUtils.dpToPx(ResourceUtils.getAppContext(), 6f);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                // Past three lines, the field is capped at the height of its last three lines plus
                // padding and a 6 dp margin, so it stops growing.
                if (inputEditText.getLineCount() > 3) {
                    int targetHeight = calculateTextHeight(inputEditText) + offset;
                    if (inputEditText.getMaxHeight() != targetHeight) {
                        inputEditText.setMaxHeight(targetHeight);
                    }
                }
            }
        });
        sendButton.setOnClickListener(this::onSendClick);
        emojiPanelBackground.setOnClickListener(this::onPanelBackgroundClick);
        emojiButton.setOnClickListener(this::onEmojiButtonClick);
        emojiLayout.setOnEmojiClickListener(this::onEmojiInsert);
        emojiLayout.setOnEmojiDeleteClickListener(this::onEmojiDeleteClick);
    }

    /**
     * For fewer than 4 lines, the top of line index lines is the full text height; otherwise the
     * top of line lines minus the top of line lines-3 covers the last three lines. For example, 5
     * lines of 40 px give 200 - 80 = 120, to which the compound top and bottom padding are added.
     * A non-null layout is needed; the watcher's call satisfies this because getLineCount returns
     * 0 without a layout.
     */
    private int calculateTextHeight(TextView textView) {
        int measuredHeight, topPadding, bottomPadding, lines;
        Layout textLayout = textView.getLayout();
        lines = textView.getLineCount();
        if (lines < 4) {
            measuredHeight = textLayout.getLineTop(lines);
        } else {
            measuredHeight = textLayout.getLineTop(lines)
                    - textLayout.getLineTop(lines - 3);
        }
        topPadding = textView.getCompoundPaddingTop();
        bottomPadding = textView.getCompoundPaddingBottom();
        return measuredHeight + topPadding + bottomPadding;
    }


    private void onSendClick(View view) {
        sendButton.setEnabled(false);
        // The content is read before clearInput runs, so the listener still receives the text.
        String content = getInputContent();
        if (this.clearAfterSend) {
            clearInput();
        }
        if (sendListener != null) {
            sendListener.onSend(content);
        }
    }

    private void onPanelBackgroundClick(View view) {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        hideEmojiPanel();
        // Leaving with an empty field also hides the whole input view.
        if (TextUtils.isEmpty(getInputContent())) {
            setVisibility(GONE);
        }
    }

    private void onEmojiButtonClick(View view) {
        boolean checked = view.isSelected();
        view.setSelected(!checked);
        // Opening gives the emoji panel the stored height, makes it opaque and dismisses the
        // keyboard. Closing asks for the keyboard, whose shown event then turns the panel into a
        // transparent spacer at keyboard height.
        if (!checked) {
            //不在显示键盘，显示表情
            Log.e("SimpleInputView", "ivEmoji.setOnClickListener: v.isSelected = " + !checked);
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            setIvEmojiSelected(true);
            layoutParams.height = keyboardHeight;
            panelShowing = true;
            emojiLayout.setVisibility(VISIBLE);
            emojiPanelBackground.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            inputEditText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        } else {
            //键盘要显示出来，隐藏表情盘
            inputEditText.requestFocus();
            inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
        }
    }

    private void onEmojiInsert(String emoji) {
        // Inserts at the selection start, so any selected text is kept and the emoji goes before
        // it.
        int position = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getEditableText();
        if (editable != null) {
            editable.insert(position, emoji);
        }

    }

    private void onEmojiDeleteClick(View view) {
        try {
            // A synthetic delete key-down lets the field remove text as a backspace would, instead
            // of editing the Editable directly.
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            inputEditText.dispatchKeyEvent(keyEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIvEmojiSelected(boolean selected) {
        emojiButton.setSelected(selected);
        // When deselected, the layout stays visible but fully transparent, so it still reserves
        // its height under the text field.
        emojiLayout.setAlpha(selected ? 1.0f : 0.0f);
    }


    private void onKeyboardChanged(boolean shown, int height) {
        handleKeyboardChange(height, shown);
    }

    private void initAfterLayout(Context context) {
        // Keyboard events are observed only when the context is an AppCompatActivity; otherwise
        // only the button, the background tap and the public methods change the panel.
        if (context instanceof AppCompatActivity) {
            new ActivityKeyBoardWatcher((AppCompatActivity) context)
                    .addKeyBoardChangeListener(this::onKeyboardChanged);
        }
        keyboardHeight = emojiLayout.getHeight();
        hideEmojiPanel();
    }

    private void initViews(@NonNull Context context) {
        inputEditText = findViewById(IdRes2.et_input);
        emojiButton = findViewById(IdRes2.iv_emoji);
        emojiLayout = findViewById(IdRes2.emoji_layout);
        emojiContainer = findViewById(IdRes2.emoji_container);
        emojiPanelBackground = findViewById(IdRes2.view_panel_background);
        sendButton = findViewById(IdRes2.tv_send);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted because the emoji layout has no measured height until the view has been laid out.
        post(() -> initAfterLayout(context));
        bindListeners();

    }

    /**
     * The keyboardHeight parameter shadows the field: the shown branch sizes the panel to the
     * reported keyboard height, while the emoji-selected branch uses the stored field.
     */
    private void handleKeyboardChange(int keyboardHeight, boolean shown) {
        if (emojiLayout == null) {
            return;
        }
        Resources res = getContext().getResources();
        if (res == null || res.getConfiguration() == null) {
            return;
        }
        // Outside portrait the keyboard does not drive the panel; an open panel is simply hidden.
        if (res.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (panelShowing) {
                hideEmojiPanel();
            }
            return;
        }
        keyboardVisible = shown;
        ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
        if (keyboardVisible) {
            setIvEmojiSelected(false);
            layoutParams.height = keyboardHeight;
            panelShowing = true;
            emojiLayout.setVisibility(VISIBLE);
            emojiPanelBackground.setVisibility(VISIBLE);
        } else {
            Log.e("SimpleInputView", "processKeyboardChangedEvent: ivEmoji.isSelected() = " + emojiButton.isSelected());
            // If the keyboard went down because the user switched to emoji, the panel stays and
            // becomes opaque. Otherwise an open panel is hidden, and the whole view too when the
            // field is empty.
            if (emojiButton.isSelected()) {
                setIvEmojiSelected(true);
                layoutParams.height = this.keyboardHeight;
            } else if (panelShowing) {
                hideEmojiPanel();
                if (TextUtils.isEmpty(getInputContent())) {
                    setVisibility(GONE);
                }
            }
        }
        emojiLayout.setLayoutParams(layoutParams);
    }

    public String getInputContent() {
        try {
            // replaceAll treats the string resource as a regular expression and removes every
            // match; any exception is logged and an empty string is returned.
            return inputEditText.getContentText().replaceAll(getContext().getString(StringRes2.input_filter_text), "");
        } catch (Exception e) {
            Log.e("SimpleInputView", "getInputContent: ", e);
        }
        return "";
    }


    public void clearInput() {
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }

    public void hideEmojiPanel() {
        // Does not reset the emoji button's selected state or the layout's alpha.
        panelShowing = false;
        emojiLayout.setVisibility(GONE);
        emojiPanelBackground.setVisibility(GONE);
    }

    public void setClearNow(boolean clearNow) {
        this.clearAfterSend = clearNow;
    }

    public void setOnSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface OnSendListener {
        void onSend(String content);
    }

    /**
     * Shows the panel area before requesting the keyboard; when a keyboard watcher is registered,
     * the shown event then sizes the panel and makes it transparent.
     */
    public void showInput() {
        panelShowing = true;
        emojiLayout.setVisibility(VISIBLE);
        emojiPanelBackground.setVisibility(VISIBLE);
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
    }


}
