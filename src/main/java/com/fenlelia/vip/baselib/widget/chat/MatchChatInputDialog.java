/*
 * Shows a full-screen input dialog that hosts a MatchChatNewLayout and switches the area below it
 * between the soft keyboard and an emoji panel. onCreate inflates the frame, attaches the chat
 * layout, records the emoji panel height after layout and installs the listeners. A layout-change
 * listener on the root compares the visible window frame between passes to detect the keyboard
 * opening or closing, resizes the emoji area to match, and posts the root height on a LiveEventBus
 * key tied to the context's hash. dismiss posts 0 on the same key. The dialog closes itself when
 * the device leaves portrait, or when the keyboard closes while the emoji toggle is off.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.util.DisplayUtils;
import resources.StyleRes2;

public class MatchChatInputDialog extends Dialog {

    private Context context;
    private EditText inputEditText;
    private ViewGroup layoutRoot;
    private EmojiLayout emojiLayout;
    private MatchChatNewLayout chatLayout;
    private View emojiToggleView;
    /**
     * The last keyboard state seen by the layout listener; dismiss uses it to decide whether to
     * hide the keyboard.
     */
    private boolean keyboardShowing;
    private InputMethodManager inputMethodManager;
    /**
     * Stays 0 until the first layout pass. It is put back on the emoji layout when the keyboard
     * closes with emojis chosen, and on dismiss.
     */
    private int emojiPanelHeight; // 表情面板高度

    private void setupListeners() {
        // 监听根布局 layout 变化（键盘弹出/收起）
        layoutRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // State private to the listener: r is the visible frame from the previous pass (empty
            // at first), maxHeight is the keyboard threshold, and h is the last height posted.
            private Rect r = new Rect();
            private int maxHeight = 0;
            private int h = -1;

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The height is posted only when it changes while the dialog is showing, so
                // repeated layouts at the same height send nothing.
                int nowHeight = layoutRoot.getHeight();

                // 根布局高度变化时，通知外部
                if (nowHeight != h && isShowing()) {
                    h = nowHeight;
                    LiveEventBus
                            .get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class)
                            .post(nowHeight);
                }

                // 检查横屏
                Resources resources = view.getContext().getResources();
                if (resources != null && resources.getConfiguration() != null) {
                    // Any orientation other than portrait closes the dialog and skips the keyboard
                    // logic.
                    if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        if (isShowing()) {
                            dismiss();
                        }
                        return;
                    }

                    // 获取新的可视区域
                    Rect rect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // An unchanged visible frame means the keyboard did not move, so there is
                    // nothing more to do.
                    if (rect.height() == r.height() && rect.width() == r.width()) {
                        return;
                    }

                    // The threshold is a fifth of the screen height; on a 2000 px screen, only a
                    // shrink of more than 400 px counts as a keyboard.
                    if (maxHeight == 0) {
                        int screenHeight = DisplayUtils.getScreenHeight(getContext());
                        maxHeight = screenHeight / 5;
                    }

                    // 键盘占用多少
                    int height = r.height() - rect.height();
                    // A shrink of the visible frame gives the keyboard height, and growth is
                    // clamped to 0. On the first pass r is empty, so the result is 0 and only r is
                    // recorded.
                    int keyboard = height < 0 ? 0 : height;
                    r = rect;

                    boolean newStatus = keyboard > maxHeight;

                    if (newStatus != keyboardShowing) {
                        keyboardShowing = newStatus;

                        ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
                        // Keyboard up: hide the emojis and size their area to the keyboard height.
                        // Keyboard down: show the emojis at their saved height if the toggle is
                        // on, otherwise close the dialog.
                        if (keyboardShowing) {
                            // 键盘弹起，隐藏表情区域
                            setEmojiPanelVisible(false);
                            layoutParams.height = keyboard;
                        } else {
                            if (emojiToggleView.isSelected()) {
                                setEmojiPanelVisible(true);
                                layoutParams.height = emojiPanelHeight;
                            } else if (isShowing()) {
                                dismiss();
                            }
                        }
                        emojiLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        });

        // 表情图标点击：切换键盘/表情
        emojiToggleView.setOnClickListener(view -> {
            // Selected means emoji mode. Hiding the keyboard here lets the layout listener reveal
            // the panel; showing it makes the listener hide the panel again.
            boolean selected = view.isSelected(); // 当前是否选中=表情
            view.setSelected(!selected);          // 取反

            if (!selected) {
                // 现在要切换到表情 → 收起键盘
                inputEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            } else {
                // 切回键盘 → 显示键盘
                inputEditText.requestFocus();
                inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
            }
        });

        // 点击表情
        emojiLayout.setOnEmojiClickListener(emojiStr -> {
            insertEmoji(emojiStr);
        });

        // 点击表情删除：发送一个删除键事件
        emojiLayout.setOnEmojiDeleteClickListener(view -> {
            try {
                // Deletion is done by sending a DEL key-down, so the EditText removes the char
                // before the cursor as it would for a hardware key.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                inputEditText.dispatchKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 关闭按钮
        findViewById(IdRes2.outside_area).setOnClickListener(v -> {
            // Hides the keyboard before dismissing, so it does not remain open once the dialog is
            // gone.
            try {
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * 初始化 View
     */
    private void initViews() {
        // 把 chatLayout 加进容器里
        ViewGroup container = findViewById(IdRes2.content_container);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(chatLayout, params);

        inputEditText = chatLayout.getEditTextView();
        emojiToggleView = chatLayout.getEmojiIconView();

        emojiLayout = findViewById(IdRes2.emoji_layout);

        // 布局完成后记录表情面板高度
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                // The height is known only after the layout pass, which is why it is read inside a
                // post.
                emojiPanelHeight = emojiLayout.getHeight();
            }
        });
        layoutRoot = findViewById(IdRes2.layout_root);
    }

    /**
     * -------- 辅助方法 --------
     */
    // 插入表情
    private void insertEmoji(String str) {
        // Inserts at the selection start; with a selection active, the emoji goes before it and
        // the selected text stays.
        int pos = inputEditText.getSelectionStart();
        Editable text = inputEditText.getEditableText();
        if (null != text) {
            text.insert(pos, str);
        }
    }

    // 设置显示 隐藏表情
    private void setEmojiPanelVisible(boolean visible) {
        // Alpha 0 hides the emojis but keeps their area's space. The toggle's selected state
        // follows the panel.
        emojiToggleView.setSelected(visible);
        emojiLayout.setAlpha(visible ? 1f : 0f);
    }

    /**
     * After closing, the keyboard is hidden if it was up, keyboardShowing is reset and the emoji
     * area gets its panel height back, so the next show starts in the same shape. The final post
     * of 0 is sent on every dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (keyboardShowing) {
                inputEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            keyboardShowing = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();

            layoutParams.height = emojiPanelHeight;
            emojiLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveEventBus
                .get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class)
                .post(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_match_chat_input);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        // 允许点击外部 / 返回键关闭
        setCancelable(true);
        // Fetched before setupListeners, whose handlers use it to show and hide the keyboard.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        setupListeners();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The chat layout is attached in initViews during onCreate, so it must not already have a
     * parent.
     */
    protected MatchChatInputDialog(Context context, MatchChatNewLayout chatLayout) {
        super(context, StyleRes2.LiveInputTextDialog);
        this.context = context;
        this.chatLayout = chatLayout;
    }

}
