/*
 * Full-screen input dialog that hosts a ChatLayout supplied by the caller and lets the user switch
 * between the soft keyboard and an EmojiLayout panel. Its views exist only after the first show,
 * which runs onCreate: findViews places the ChatLayout and takes its edit text and emoji toggle,
 * then bindListeners wires them. The host reports keyboard changes through adjustEmojiPanel, which
 * resizes the panel or dismisses the dialog. The chat bar's height is posted on a LiveEventBus
 * channel keyed by the context's hash, and 0 is posted on dismiss.
 */
package com.fenlelia.vip.baselib.widget.chat;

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
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import resources.StyleRes2;

public class LiveChatInputDialog extends Dialog {

    private Context context;
    private EditText editText;
    private View emojiToggle;
    private EmojiLayout emojiLayout;
    private InputMethodManager inputMethodManager;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();

    /**
     * Fallback panel height until findViews' post reads the laid-out height; dismiss and the
     * toggled-on path of adjustEmojiPanel restore the panel to this value.
     */
    private int emojiPanelHeight = 100;
    private ViewGroup rootContainer;
    private ChatLayout chatLayout;

    public LiveChatInputDialog(Activity activity, ChatLayout chatLayout) {
        this(activity, StyleRes2.LiveInputTextDialog);
        this.chatLayout = chatLayout;
    }

    public LiveChatInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void bindListeners() {
        this.rootContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            private Rect rect = new Rect();
            private int offset = 0;
            private int lastHeight = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = rootContainer.getHeight();
                // lastHeight starts at -1, so the first layout while showing always posts; after
                // that, only real changes of the root height post. The value posted is the chat
                // layout's height, not the root's.
                if (height != lastHeight && isShowing()) {
                    lastHeight = height;
                    LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(chatLayout.getHeight());
                }
            }
        });

        this.emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the emoji panel is chosen: selecting drops focus and hides the
                // keyboard, and deselecting restores focus and the keyboard.
                boolean isCheck = v.isSelected();
                v.setSelected(!isCheck);

                if(!isCheck) {
                    editText.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                } else {
                    editText.requestFocus();
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }

            }
        });

        // With these listeners set, EmojiLayout's own insert and delete are bypassed, and edits go
        // to this dialog's edit text whether or not it has focus.
        this.emojiLayout.setOnEmojiClickListener(s -> insertEmoji(s));
        this.emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sent through dispatchKeyEvent so any key handling the edit text overrides,
                    // as LiveChatEditText does, applies just as for a real delete key.
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    editText.dispatchKeyEvent(keyEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(IdRes2.v_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Needs setContentView to have run; the panel height is read in a post because it is 0 before
     * the first layout.
     */
    private void findViews() {
        ViewGroup frameLayout = findViewById(IdRes2.fl_chat_container);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.addView(chatLayout, layoutParams);
        editText = chatLayout.getEditTextView();
        emojiToggle = chatLayout.getEmojiIconView();
        emojiLayout = findViewById(IdRes2.emoji_layout);
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiPanelHeight = emojiLayout.getHeight();
            }
        });

        rootContainer = findViewById(IdRes2.root_container);
    }

    /**
     * Inserts before the selection start, without replacing a selected range.
     */
    private void insertEmoji(String emoji) {
        // 编辑框插入表情
        int pos = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if(editable != null) {
            editable.insert(pos, emoji);
        }
    }

    private void updateEmojiToggle(boolean toggle) {
        emojiToggle.setSelected(toggle);
        // Alpha only hides the panel; it keeps its height and its layout space.
        emojiLayout.setAlpha(toggle ? 1.0f : 0f);
    }

    private void clearNickName() {
        if(chatLayout != null) {
            chatLayout.setNickName("");
        }
    }

    private void setNickNameTag(String nickName) {
        if(chatLayout != null) {
            try {
                chatLayout.setNickName("@" + nickName);
            } catch (Exception e) {
                Logger.debugTagged("morgan2", "e:" + e.toString());
            }
        }
    }


    /**
     * Set by adjustEmojiPanel from its isShow argument in portrait; dismiss uses it to decide
     * whether to hide the keyboard, then resets it.
     */
    private boolean emojiPanelVisible = false;
    @Override
    public void dismiss() {
        super.dismiss();
        // The catch covers a dismiss before the first show, when the views are still null.
        try {
            if(emojiPanelVisible) {
                editText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }

            emojiPanelVisible = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            layoutParams.height = emojiPanelHeight;
            emojiLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(chatLayout != null) {
            chatLayout.setNickName("");
        }
        // Tells listeners on this context's channel that the chat bar now takes no height.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(0);
    }

    /**
     * In portrait, isShow gives the panel the passed height and clears the toggle; otherwise a
     * cleared toggle dismisses the dialog, and a set toggle shows the panel at its measured
     * height. In any other orientation a showing dialog is dismissed. A call before the first show
     * is ignored.
     */
    public void adjustEmojiPanel(int height, boolean isShow) {
        if(emojiLayout == null) return;

        Resources resources = context.getResources();
        if (resources != null && resources.getConfiguration() != null) {
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                emojiPanelVisible = isShow;
                ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
                if (emojiPanelVisible) {
                    updateEmojiToggle(false);
                    layoutParams.height = height;
                } else if (!emojiToggle.isSelected()) {
                    if (isShowing()) {
                       dismiss();
                    }
                } else {
                    updateEmojiToggle(true);
                    layoutParams.height = emojiPanelHeight;
                }

                emojiLayout.setLayoutParams(layoutParams);
            } else {
                if (isShowing()) {
                    dismiss();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_live_chat_input);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        this.setCancelable(true);
        this.inputMethodManager = (InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.findViews();
        this.bindListeners();
    }

    /**
     * show() runs onCreate on the first call, so editText is set only after it. bee true focuses
     * the field and clears the toggle; false drops focus and selects the toggle so the emoji panel
     * shows. Any nick tag is cleared.
     */
    public void showInput(boolean bee) {
        if (this.getWindow() != null) {
            this.getWindow().setSoftInputMode(!bee ? 2 : 5);
        }

        this.show();
        EditText editText = this.editText;
        if (bee) {
            if (editText != null) {
                editText.requestFocus();
            }
        } else if (editText != null) {
            editText.clearFocus();
        }

        this.updateEmojiToggle(!bee);
        clearNickName();
    }

    /**
     * Same as showInput, except that it puts "@" plus nickName in the chat layout instead of
     * clearing the tag.
     */
    public void showInputWithNick(boolean bee,String nickName) {
        if (this.getWindow() != null) {
            this.getWindow().setSoftInputMode(!bee ? 2 : 5);
        }

        this.show();
        EditText editText = this.editText;
        if (bee) {
            if (editText != null) {
                editText.requestFocus();
            }
        } else if (editText != null) {
            editText.clearFocus();
        }

        this.updateEmojiToggle(!bee);
        setNickNameTag(nickName);
    }

    @Override
    public void show() {
        super.show();
    }


}
