/*
 * A chat input bar that inflates its own layout, caps how tall the text field grows, and switches
 * a bottom panel between the soft keyboard and an emoji grid. While the view is attached, a
 * global-layout listener compares successive visible window frames. A shrink above one fifth of
 * the screen counts as the keyboard; its height is stored and persisted. The emoji panel is then
 * resized to hold the keyboard's space, to show at its fixed height, or to collapse. The emoji
 * icon toggles between keyboard and emoji, a tap outside closes whichever is open, a nickname
 * fills the field with a coloured reply prefix, and an optional horizontal colour list sets the
 * text colour.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.base.adapter.LiveChatColorAdapter;
import com.fenlelia.vip.baselib.data.EmojiDataProvider;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;
import app.util.MmkvUtils;

import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;

import toast.ToastUtils;

import text.ChineseLengthFilter;
import text.SpanUtils;

import density.DensityUtils;

public class MatchChatLayout extends FrameLayout {
    /**
     * Text colour used in reply mode, parsed by setInputChatColor.
     */
    private String defaultTextColor = "#32343a";
    /**
     * Mode used when no nickname is set; applyNickMode only acts on 4, so this value leaves the
     * input untouched.
     */
    private int defaultInputMode = 0;
    private OnSizeChangeListener sizeChangeListener = null;
    private String nickName;
    //是否显示选色
    private boolean showColor = false;
    protected RecyclerView colorRecycler;
    protected List<ChatTxtColor.ColorList> colors = new ArrayList<>();
    protected LiveChatColorAdapter colorAdapter;
    protected ChatTxtColor.ColorList selectedColor = null;
    protected RelativeLayout colorLayout;
    protected boolean initialized = false;
    protected ViewGroup toolContainer;
    private TextView sendTv;
    protected ViewGroup menuContainer;
    protected ImageView giftIcon;
    protected ViewGroup barContainer;
    protected ImageView reportIcon;
    protected EditText inputEt;
    protected ImageView emojiIcon;
    private EmojiLayout emojiLayout;
    private LinearLayout keyboardPanel;
    private LinearLayout chatContentLayout;
    protected RelativeLayout bgLayout;
    /**
     * Storage key for the keyboard height, read at init so the emoji panel can size to the last
     * known height before the keyboard opens this session.
     */
    protected final static String SP_KEYBOARD_HEIGHT = "SP_KEYBOARD_HEIGHT";
    private boolean emojiShown = false;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private boolean keyboardShown = false;
    private int keyboardHeight = 0;
    /**
     * Last height handled by adjustForKeyboard; repeated layout passes with the same height skip
     * resizing.
     */
    private int lastPanelHeight = 0;
    private int emojiPanelHeight = 0;
    /**
     * One listener instance, so the same object added on attach can be removed on detach.
     */
    private final KeyboardListener keyboardListener = new KeyboardListener();

    public MatchChatLayout(@NonNull Context context) {
        super(context);
        // initViews must run first, because setupListeners uses the views it looks up.
        initViews();
        setupListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setupListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupListeners();
    }

    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_match_chat, this, true);
        inputEt = findViewById(IdRes2.et_chat_input);
        emojiIcon = findViewById(IdRes2.iv_chat_emoji);
        chatContentLayout = findViewById(IdRes2.ll_chat_content);
        toolContainer = findViewById(IdRes2.fl_chat_tool);
        sendTv = findViewById(IdRes2.tv_chat_send);
        menuContainer = findViewById(IdRes2.fl_chat_menu);
        giftIcon = findViewById(IdRes2.iv_chat_gift);
        barContainer = findViewById(IdRes2.fl_chat_bar);
        emojiLayout = findViewById(IdRes2.chat_emoji_layout);
        keyboardPanel = findViewById(IdRes2.ll_chat_keyboard_panel);
        reportIcon = findViewById(IdRes2.iv_chat_report);
        emojiLayout.addEditTexts(inputEt);
        // setFilters replaces every filter from the layout; applyNickMode later swaps this for a
        // plain 400-character limit.
        inputEt.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
        emojiPanelHeight = getContext().getResources().getDimensionPixelSize(DimenRes.dp_246);
        // Starts from the persisted value; KeyboardListener overwrites it whenever it detects the
        // keyboard.
        keyboardHeight = MmkvUtils.getInt(SP_KEYBOARD_HEIGHT);
        bgLayout = findViewById(IdRes2.rl_chat_bg_color);
        colorLayout = findViewById(IdRes2.rl_chat_color);
        colorRecycler = findViewById(IdRes2.rv_chat_color);
        LinearLayoutManager colorLinearLayoutManager = new LinearLayoutManager(getContext());
        colorLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecycler.setLayoutManager(colorLinearLayoutManager);
        colorAdapter = new LiveChatColorAdapter(colors);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks on positions outside the current list.
                if (position < colors.size()) {
                    ChatTxtColor.ColorList color = colors.get(position);
                    // A non-empty nobility value produces a toast whether or not the colour can be
                    // used; only status "1" actually changes the text colour.
                    String nobility = color.getNobility();
                    if (!TextUtils.isEmpty(nobility)) {
                        ToastUtils.show(nobility + getContext().getString(StringRes2.chat_color_nobility_suffix));
                    }
                    if ("1".equals(color.getStatus())) {
                        selectedColor = color;
                        applySelectedColor();
                    }
                    // The highlight moves to the clicked item even when it was not selectable, and
                    // only that item is flagged.
                    for (int index = 0; index < colors.size(); index++) {
                        ChatTxtColor.ColorList currentColor = colors.get(index);
                        if (position == index) {
                            currentColor.setClick(true);
                        } else {
                            currentColor.setClick(false);
                        }
                    }
                    // Full refresh, since both the old and the new highlighted items change.
                    colorAdapter.notifyDataSetChanged();
                }
            }
        });
        colorRecycler.setAdapter(colorAdapter);
    }

    private void setupListeners() {
        KeyboardUtils.bindPanel(keyboardPanel, emojiLayout);
        KeyboardUtils.setOnTouchOutsideListener(outsideClickListener);
        inputEt.addTextChangedListener(new SimpleTextWatcher() {
            // Extra 6dp added on top of the measured three-line height.
            private int paddingPx = DensityUtils.dp2px(getContext(), 6f);
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Send is enabled only while the field holds at least one character.
                sendTv.setEnabled(!TextUtils.isEmpty(inputEt.getText()));
                // Past three lines, the max height is pinned to the last three lines plus padding,
                // so the field stops growing and scrolls instead.
                if (inputEt.getLineCount() > 3) {
                    int maxHeight = calcTextHeight(inputEt) + paddingPx;
                    // Only sets the max height when the value differs, avoiding a new layout
                    // request on every keystroke.
                    if (inputEt.getMaxHeight() != maxHeight) {
                        inputEt.setMaxHeight(maxHeight);
                    }
                }
            }
        });
        emojiIcon.setOnClickListener(view -> {
            onIconClick(view);
        });
        sendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and removed in onDetachedFromWindow, so the listener lives only while
        // the view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        super.onDetachedFromWindow();
    }

    private class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Previous visible frame; it starts empty, so the first pass gives a negative difference
         * that is clamped to 0.
         */
        private Rect windowFrame = new Rect();
        private int keyboardThreshold = 0;
        @Override
        public void onGlobalLayout() {
            Resources resources = getResources();
            // Keyboard detection runs only in portrait.
            if (resources == null || resources.getConfiguration() == null || resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }

            // The cast requires the view's context to be an Activity.
            Rect windowVisibleFrame = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(windowVisibleFrame);

            // Layout passes that leave the frame size unchanged are ignored.
            if (windowVisibleFrame.height() == windowFrame.height() && windowVisibleFrame.width() == windowFrame.width()) {
                return;
            }

            if (keyboardThreshold == 0) {
                // Computed once; for example, a 2000px screen gives 400px.
                keyboardThreshold = DisplayUtils.getScreenHeight(getContext()) / 5;
            }

            // The height is measured against the previous frame, not the full screen. Example:
            // 2000 → 1200 gives 800 > 400, so the keyboard is shown with height 800. Going back
            // from 1200 → 2000 gives -800, which is clamped to 0, so it is hidden.
            int visibleHeight = windowFrame.height() - windowVisibleFrame.height();
            visibleHeight = visibleHeight < 0 ? 0 : visibleHeight;
            windowFrame = windowVisibleFrame;
            boolean visible = false;
            if (visibleHeight > keyboardThreshold) {
                visible = true;
                keyboardHeight = visibleHeight;
                // Writes to storage only when the height changed.
                if (keyboardHeight != MmkvUtils.getInt(SP_KEYBOARD_HEIGHT)) {
                    MmkvUtils.putInt(SP_KEYBOARD_HEIGHT, keyboardHeight);
                }
            }

            // Emoji flags are re-read from the real visibility, since toggleEmojiPanel and
            // adjustForKeyboard change it outside this listener.
            if (emojiLayout.getVisibility() == View.VISIBLE) {
                emojiIcon.setSelected(true);
                emojiShown = true;
            } else {
                emojiIcon.setSelected(false);
                emojiShown = false;
            }
            keyboardShown = visible;
            onKeyboardVisibilityChanged(visible);
            adjustForKeyboard(visibleHeight);
        }
    }

    /**
     * Empty hook for subclasses, called before the panel is resized.
     */
    protected void onKeyboardVisibilityChanged(boolean visible) {

    }

    private void adjustForKeyboard(int visibleHeight) {
        if (lastPanelHeight == visibleHeight) return;

        int newHeight;
        // With the keyboard up, the emoji panel is invisible but sized to the keyboard, so it
        // holds that space when the keyboard later closes.
        if (keyboardShown) {
            emojiLayout.setVisibility(View.INVISIBLE);
            newHeight = keyboardHeight;
        } else if (!emojiShown) {
            emojiLayout.setVisibility(View.GONE);
            visibleHeight = 0;
            newHeight = 0;
        } else {
            // Emoji shown without the keyboard: fixed dp_246 height.
            newHeight = emojiPanelHeight;
        }
        setEmojiLayoutHeight(newHeight);
        lastPanelHeight = visibleHeight;
    }

    private void setEmojiLayoutHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        layoutParams.height = height;
        emojiLayout.setLayoutParams(layoutParams);
    }

    private void toggleEmojiPanel() {
        // Going from emoji to keyboard, the keyboard opens first and the panel hides 200 ms later,
        // so its space stays filled while the keyboard opens.
        if (emojiShown) {
            KeyboardUtils.showKeyboard(inputEt);
            postDelayed(this::hideEmojiPanel, 200);
        } else {
            // Opening emoji hides the keyboard, shows the panel at its fixed height and keeps
            // focus in the input.
            KeyboardUtils.hideKeyboard(getContext());
            emojiLayout.setVisibility(View.VISIBLE);
            emojiIcon.setSelected(true);
            inputEt.setFocusable(true);
            inputEt.requestFocus();
            emojiShown = true;
            setEmojiLayoutHeight(emojiPanelHeight);
            onEmojiVisibilityChanged(true);
        }
    }

    private void hideEmojiPanel() {
        // INVISIBLE keeps the panel's height; the next KeyboardListener pass decides its final
        // size.
        emojiLayout.setVisibility(View.INVISIBLE);
        emojiIcon.setSelected(false);
        emojiShown = false;
        onEmojiVisibilityChanged(false);
    }

    protected void onEmojiVisibilityChanged(boolean visible) {

    }

    private void applyNickMode(int inputMode) {
        // Only mode 4 (a nickname was set) does anything; other modes leave the field as is.
        if (inputMode == 4) {
            KeyboardUtils.showKeyboard(inputEt);
            setInputChatColor(defaultTextColor);
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder nickSpan = buildNickSpan(4, nickName);
            inputEt.setText(nickSpan);
            // Moves the cursor to the end of the trimmed text, after the reply prefix.
            String contentText = getContentText();
            inputEt.setSelection(contentText.length());
        }
    }
    private void setInputChatColor(String colorValue) {
        try {
            inputEt.setTextColor(Color.parseColor(colorValue));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showColorLayout() {
        // Shows only when enabled and at least one colour is loaded.
        if (!showColor) return;
        if (colors != null && colors.size() > 0) {
            colorLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void hideColorLayout() {
        colorLayout.setVisibility(View.GONE);
    }

    public void applySelectedColor() {
        if (selectedColor != null) {
            try {
                inputEt.setTextColor(Color.parseColor(selectedColor.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single builder reused by buildNickSpan; each call clears it, so an earlier returned value
     * changes too.
     */
    private SpannableStringBuilder nickBuilder;

    //点击图标
    private void onIconClick(View view) {
        toggleEmojiPanel();
    }
    public void setOnGiftDialogListener(OnClickListener onClickListener) {
        // A null listener is ignored, and any existing listener is kept.
        if (onClickListener != null && giftIcon != null) {
            giftIcon.setOnClickListener(onClickListener);
        }
    }
    public void setOnReportListener(OnClickListener onClickListener) {
        if (onClickListener != null && reportIcon != null) {
            reportIcon.setOnClickListener(onClickListener);
        }
    }

    public String getContentText() {
        // For text of 400 characters or fewer, the result is the whole trimmed input.
        String contentStr = this.inputEt.getText().toString().trim();
        return contentStr.length() > 400 ? contentStr.substring(400).trim() : contentStr;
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

    public EditText getInputEt() {
        return inputEt;
    }

    public LinearLayout getLl_chat_content() {
        return chatContentLayout;
    }

    public String getNickName() {
        return nickName;
    }

    public TextView getSendTv() {
        return sendTv;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fires after every size change, including the ones caused by the emoji panel resizing.
        if (sizeChangeListener != null) {
            sizeChangeListener.onChange();
        }
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        if (inputEt != null || !nickName.isEmpty()) {
            this.inputEt.setText("");
        }
        // The reply target is cleared to empty rather than null; the colour and length filter set
        // in reply mode stay in place.
        if (nickName == null || nickName.isEmpty()) return;
        nickName = "";
    }

    /**
     * 整理输入框回复对象信息
     */
    public SpannableStringBuilder buildNickSpan(int level, String nickName) {
        // Reuses the shared builder instead of allocating one per reply.
        if (nickBuilder == null) {
            nickBuilder = new SpannableStringBuilder("");
        } else {
            nickBuilder.clear();
        }
        // The nickname is coloured with a fixed blue.
        SpannableString ss1 = SpanUtils.createColorSpan(nickName, Color.parseColor("#4171e3"));
        nickBuilder.append(ss1);

        // A colon and a localized suffix follow the coloured nickname.
        nickBuilder.append(":" + getContext().getString(StringRes2.chat_reply_suffix));

        return nickBuilder;

    }


    /**
     * 设置昵称
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;

        // A null or empty name selects defaultInputMode (0), which applyNickMode ignores, so the
        // current text stays.
        boolean nickNameMode = this.nickName != null && !TextUtils.isEmpty(this.nickName);
        int inputMode = nickNameMode ? 4 : defaultInputMode;
        applyNickMode(inputMode);
    }

    public void setOnBgColorListener(OnClickListener onClickListener) {
        if (bgLayout != null) {
            // A null listener is passed straight through, clearing any earlier one.
            bgLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置发送按钮监听
     */
    public void setOnSendListener(OnClickListener onClickListener) {
        if (sendTv != null) {
            // Replaces the empty click listener set in setupListeners.
            sendTv.setOnClickListener(onClickListener);
        }
    }

    public void setInputEt(EditText inputEt) {
        // Replaces only the reference; the watchers and listeners from setupListeners stay on the
        // view found in initViews.
        this.inputEt = inputEt;
    }

    public void setLl_chat_content(LinearLayout ll_chat_content) {
        this.chatContentLayout = ll_chat_content;
    }

    public interface OnSizeChangeListener {
        void onChange();
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void setSendTv(TextView sendTv) {
        this.sendTv = sendTv;
    }

    public void setShowColor(boolean showColor) {
        this.showColor = showColor;
    }

    private int calcTextHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int textPaddingVertical = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        Layout textLayout = textView.getLayout();
        if (lineCount < 4) {
            return textLayout.getLineTop(lineCount) + textPaddingVertical;
        } else {
            int lineTop = textLayout.getLineTop(lineCount - 3);
            int lineBottom = textLayout.getLineTop(lineCount);
            return lineBottom - lineTop + textPaddingVertical;
        }
    }

    /**
     * If the keyboard is up, it is only hidden, and KeyboardListener updates the state. If only
     * emoji is open, the panel is removed directly and the state cleared here.
     */
    private OnClickListener outsideClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            inputEt.clearFocus();
            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(getContext());
            } else if (emojiShown) {
                emojiLayout.setVisibility(View.GONE);
                emojiIcon.setSelected(false);
                keyboardShown = false;
                emojiShown = false;
                onEmojiVisibilityChanged(false);
            }
        }
    };

    public void hideInput() {
        // Calls both keyboard helpers, one given the context and one given this view.
        KeyboardUtils.hideKeyboard(getContext());
        KeyboardUtils.hideKeyboardFrom(this);
    }

    public boolean isEmojiShown() {
        return emojiShown;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }
}
