/*
 * Hosts a ChatLayout inside a full-screen dialog and coordinates the soft keyboard with an emoji
 * panel below it. onCreate inflates the layout, binds views and then wires listeners; bindViews
 * must run first because the listeners use the fields it fills. Callers open the dialog through
 * showInput or showMention and pass keyboard-height changes to updatePanelHeight, which resizes
 * the emoji panel or dismisses the dialog. Root-layout height changes and dismissal are posted on
 * a LiveEventBus channel keyed by the context's hash code: the chat layout height on a change, 0
 * on dismiss.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.app.Activity;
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

import com.fenlelia.vip.baselib.data.EmojiDataProvider;
import com.fenlelia.vip.baselib.widget.chat.ChatLayout;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.log.Logger;
import res.Ids;
import res.Layouts;
import res.Styles;

public class TopicChatInputDialog extends Dialog {
    private ChatLayout chatLayout;
    private EditText inputEditText;
    private Context context;
    private View emojiIconView; // 表情图标

    /**
     * Set by updatePanelHeight in portrait from its requestKeyboard argument; dismiss reads it to
     * decide whether to hide the keyboard, then resets it to false.
     */
    private boolean keyboardRequested;
    /**
     * Stays 100 px until the runnable posted in bindViews stores the emoji layout's measured
     * height; updatePanelHeight and dismiss restore the panel to this value.
     */
    private int emojiPanelHeight = 100;
    private EmojiLayout emojiLayout;
    private ViewGroup layoutContainer;
    private InputMethodManager inputMethodManager;

    private List<String> emojiList = EmojiDataProvider.providerEmoji();


    /**
     * The given ChatLayout is added into the dialog by bindViews during onCreate, so it must not
     * already have a parent, or addView throws.
     */
    public TopicChatInputDialog(Activity activity, ChatLayout chatLayout) {
        this(activity, Styles.LiveInputTextDialog);
        this.chatLayout = chatLayout;
    }

    public TopicChatInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void setupListeners() {
        layoutContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private Rect tempRect = new Rect();
            private int unusedValue = 0;
            // Starting at -1 makes the first layout pass while showing always post an event.
            // Layout passes while the dialog is hidden are skipped without updating lastHeight.
            private int lastHeight = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int newHeight = layoutContainer.getHeight();
                // 只有高度变化且弹窗可见才处理
                if (newHeight != lastHeight && isShowing()) {
                    lastHeight = newHeight;
                    // 发送聊天布局高度事件
                    LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class)
                            .post(chatLayout.getHeight());
                }
            }
        });

        emojiIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old state is read before toggling. Selected means the emoji panel is up, so
                // the tap refocuses and forces the keyboard. Otherwise focus is dropped and the
                // keyboard hidden; the now-selected icon then makes updatePanelHeight show the
                // panel instead of dismissing.
                boolean isSelected = view.isSelected();
                view.setSelected(!isSelected);
                EditText editText = inputEditText;
                // 切换表情面板显示状态
                if (isSelected) {
                    editText.requestFocus();
                    // 从表情面板切换到键盘
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                } else {
                    editText.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                }
            }
        });
        emojiLayout.setOnEmojiClickListener((emoji) -> {
            insertEmoji(emoji);
        });
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only a key-down DEL is dispatched, which the EditText handles like one
                    // backspace press before the cursor.
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    inputEditText.dispatchKeyEvent(keyEventDown);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(Ids.dismiss_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // 隐藏键盘并关闭对话框
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindViews() {
        // The ChatLayout is attached full width with wrapped height. The edit text and emoji icon
        // are taken from that layout, not from the dialog's own XML.
        ViewGroup contentRoot = findViewById(Ids.chat_container);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentRoot.addView(chatLayout, lp);

        inputEditText = chatLayout.getEditTextView();
        emojiIconView = chatLayout.getEmojiIconView();
        emojiLayout = findViewById(Ids.emoji_layout);
        // The height is read in a posted runnable because the panel has not been measured yet
        // during onCreate.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiPanelHeight = emojiLayout.getHeight();
            }
        });
        layoutContainer = findViewById(Ids.root_layout);
    }


    /**
     * 插入表情
     *
     * @param emoji
     */
    private void insertEmoji(String emoji) {
        // Inserts at the selection start, so when text is selected the emoji goes before the
        // selection instead of replacing it.
        int cursor = inputEditText.getSelectionStart();
        Editable editable = inputEditText.getEditableText();
        if (editable == null) return;
        editable.insert(cursor, emoji);
    }


    /**
     * 更新表情面板显示状态
     */
    private void updateEmojiState(boolean state) {
        // Only alpha changes, so the panel keeps its layout space; its height is set separately by
        // updatePanelHeight and dismiss.
        if (state) {
            // 选中表情图标
            emojiIconView.setSelected(true);
            // 显示表情面板
            emojiLayout.setAlpha(1.0f);
        } else {
            // 取消选中表情图标
            emojiIconView.setSelected(false);
            // 隐藏表情面板
            emojiLayout.setAlpha(0.0f);
        }
    }

    private void clearNickName() {
        if (chatLayout != null) {
            chatLayout.setNickName("");
        }
    }

    /**
     * 在输入框中 @ 指定昵称
     *
     * @param nickName
     */
    private void mentionNickName(String nickName) {
        if (chatLayout != null) {
            try {
                // An exception from the layout is only logged, so showMention still finishes.
                chatLayout.setNickName("@" + nickName);
            } catch (Exception e) {
                Logger.debugTagged("dev2", "e:" + e.toString());
            }
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. The cleanup after it hides the keyboard only if the last
        // portrait update requested it, restores the panel to its measured height for the next
        // open, clears any @ nickname and posts 0 on the height channel.
        super.dismiss();
        try {
            if (keyboardRequested) {
                // 隐藏键盘
                inputEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            keyboardRequested = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            layoutParams.height = emojiPanelHeight;
            emojiLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (chatLayout != null) {
            chatLayout.setNickName("");
        }
        // 重置聊天布局高度
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(0);
    }


    /**
     * 更新面板高度
     *
     * @param panelHeight      面板高度
     * @param requestKeyboard  是否请求显示键盘
     */
    public void updatePanelHeight(int panelHeight, boolean requestKeyboard) {
        // Returns early until onCreate has bound the views.
        if (emojiLayout == null) return;
        Resources res = context.getResources();
        if (res == null || res.getConfiguration() == null) return;

        // 确保是竖屏状态
        if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboardRequested = requestKeyboard;
            // 表情面板布局参数
            ViewGroup.LayoutParams layoutParam = emojiLayout.getLayoutParams();

            // With the keyboard up, the panel takes the keyboard height: a 600 px keyboard makes
            // the emoji area 600 px. When the keyboard goes down, the panel gets the measured
            // emoji height if the icon is selected; otherwise the dialog closes.
            if (keyboardRequested) {
                // 显示键盘
                updateEmojiState(false);
                layoutParam.height = panelHeight;
            } else {
                // 显示表情面板
                if (emojiIconView.isSelected()) {
                    updateEmojiState(true);
                    layoutParam.height = emojiPanelHeight;
                } else {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
            emojiLayout.setLayoutParams(layoutParam);
        } else {
            // In landscape there is no panel handling and the dialog is closed.
            if (isShowing()) {
                dismiss();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.dialog_topic_chat_input);
        // 全屏显示
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT in both directions makes the dialog window fill the screen, so dismiss_area
        // can cover everything above the input.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCancelable(true);
        // Obtained before bindViews and setupListeners because their listeners and dismiss use it.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 绑定输入框
        bindViews();
        setupListeners();
    }

    /**
     * 显示键盘输入
     */
    public void showInput(boolean isShowInput) {
        if (getWindow() != null) {
            // The soft-input mode is set before show, so the window opens with the keyboard either
            // visible or hidden. The emoji icon is then selected exactly when no keyboard is asked
            // for, so showInput(false) opens onto the emoji panel.
            getWindow().setSoftInputMode(isShowInput ?
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE :
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        show();

        EditText inputField = inputEditText;
        if (isShowInput) {
            if (inputField != null) {
                inputField.requestFocus();
            }
        } else {
            if (inputField != null) {
                inputField.clearFocus();
            }
        }
        updateEmojiState(!isShowInput);

        // 清除 @ 昵称
        clearNickName();
    }

    /**
     * 显示键盘输入(@名字)
     *
     * @param nickName
     */
    public void showMention(boolean isShowInput, String nickName) {
        // Same sequence as showInput, except that it ends by writing @nickName into the layout
        // instead of clearing it.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(isShowInput ?
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE :
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        show();
        EditText inputField = inputEditText;
        if (isShowInput) {
            if (inputField != null) {
                inputField.requestFocus();
            }
        } else {
            if (inputField != null) {
                inputField.clearFocus();
            }
        }
        updateEmojiState(!isShowInput);
        mentionNickName(nickName);
    }

    @Override
    public void show() {
        super.show();
    }
}
