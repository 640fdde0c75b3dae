/*
 * Full-screen landscape dialog for typing a chat message, with a soft keyboard and an emoji panel
 * taking turns in the space under the input bar. showWithKeyboard creates the dialog, sets the
 * soft-input mode and chooses whether the keyboard or the emoji panel shows first. A layout
 * listener on the root measures how much of the screen the keyboard covers and records the result
 * in keyboardVisible and keyboardHeight. It then swaps the panel's visibility and resizes the
 * panel to match. Sending needs a logged-in UserSession. The trimmed text goes to
 * OnTextSendListener after the dialog has closed, and dismiss resets the keyboard state and the
 * panel height.
 */
package com.fenlelia.vip.common.dialog;

import router.Router;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;
import resources.StyleRes2;

import com.fenlelia.vip.baselib.data.EmojiDataProvider;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.widget.chat.LandscapeEmojiItemAdapter;
import com.fenlelia.vip.baselib.widget.chat.LandscapeEmojiLayout;
import com.fenlelia.vip.common.manager.UserSession;

import java.util.List;

public class InputTextMsgDialog extends Dialog {

    private EditText inputEditText;
    private TextView sendButton;
    private Context context;
    private OnTextSendListener textSendListener;
    private ViewGroup rootLayout;
    /**
     * Last measured gap in pixels between the screen bottom and the bottom of the visible frame.
     * Written on every layout change and reset to 0 on dismiss.
     */
    private int keyboardHeight = 0;
    private LandscapeEmojiLayout emojiLayout;
    /**
     * Panel height used while the keyboard is hidden. It starts at 100 px and is replaced by the
     * panel's laid-out height once the runnable posted in onCreate runs.
     */
    private int defaultEmojiHeight = 100;
    private ImageView emojiToggle;
    private InputMethodManager inputMethodManager;
    /**
     * Keyboard state as last inferred by the root layout listener. Only a change of this flag
     * triggers the panel swap.
     */
    private boolean keyboardVisible;

    /**
     * Known emoji strings. endsWithEmoji looks up the last two chars here to decide whether a
     * delete press removes two chars or one.
     */
    private List<String> emojiList = EmojiDataProvider.providerEmoji();

    public InputTextMsgDialog(Context context) {
        this(context, StyleRes2.InputTextDialog);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Returns true when the last two chars of the string match a listed emoji. For a string
     * shorter than two chars the start index is negative, the exception is caught and printed, and
     * the result is false.
     */
    private boolean endsWithEmoji(String strUnEscaped) {
        try {
            String substr = TextUtils.substring(strUnEscaped, strUnEscaped.length() - 2, strUnEscaped.length());
            if (emojiList.contains(substr)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hides the panel by alpha only, so it keeps its layout space either way. The toggle's
     * selected state mirrors visibility, and the toggle's click handler reads it back.
     */
    private void setEmojiVisible(boolean visible) {
        emojiToggle.setSelected(visible);
        if (visible) {
            emojiLayout.setAlpha(1);
        } else {
            emojiLayout.setAlpha(0);
        }
    }

    @Override
    public void dismiss() {
        // The dialog closes before cleanup. Any exception in the cleanup is caught and printed,
        // for example when dismiss is called before onCreate has assigned the views.
        super.dismiss();
        try {
            if (keyboardVisible) {
                inputEditText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
            if (inputEditText != null) {
                inputEditText.setText("");
            }
            // Clearing both keyboard fields and restoring the default panel height makes the next
            // show start from the hidden-keyboard layout.
            keyboardHeight = 0;
            keyboardVisible = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            layoutParams.height = defaultEmojiHeight;
            emojiLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens with either the keyboard (true) or the emoji panel (false). For false: the input mode
     * is HIDDEN, focus is cleared, and the panel gets alpha 1 with the toggle selected.
     */
    public void showWithKeyboard(boolean hasKeyBoard) {
        // onCreate sets the always-visible mode, so it runs before the mode below is set.
        create();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(hasKeyBoard ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE :
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        show();
        if (hasKeyBoard) {
            if (inputEditText != null) {
                inputEditText.requestFocus();
            }
        } else {
            if (inputEditText != null) {
                inputEditText.clearFocus();
            }
        }
        setEmojiVisible(!hasKeyBoard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_input_text_msg);
        // The hosting activity is forced into landscape whenever the dialog's context is an
        // Activity.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window fills the whole screen in both directions.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.setCancelable(true);
        // Tapping this area hides the keyboard, clears the text and closes. Any exception is
        // caught and printed.
        final View viewById = findViewById(IdRes2.dismiss_area);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    inputEditText.setText("");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        inputEditText = (EditText) findViewById(IdRes2.input_edit_text);
        inputEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        emojiToggle = (ImageView) findViewById(IdRes2.emoji_toggle);
        sendButton = (TextView) findViewById(IdRes2.send_button);
        emojiLayout = (LandscapeEmojiLayout) findViewById(IdRes2.emoji_layout);
        // Posting defers the read until after layout, when getHeight returns the panel's real size
        // rather than 0.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                defaultEmojiHeight = emojiLayout.getHeight();
            }
        });
        rootLayout = (ViewGroup) findViewById(IdRes2.root_layout);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is routed to the login screen. The dialog stays open and keeps
                // its text.
                if (!UserSession.isLoggedIn()) {
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                } else {
                    // The text is trimmed, so whitespace-only input counts as empty and shows the
                    // toast.
                    String content = inputEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                        inputEditText.setText("");
                        // The listener runs after dismiss and receives the content captured before
                        // the field was cleared.
                        dismiss();
                        // 回调信息
                        if (textSendListener != null) {
                            textSendListener.onTextSend(content);
                        }
                    } else {
                        Toast.makeText(context, context.getString(StringRes2.send_content_empty),
                                Toast.LENGTH_LONG).show();
                    }
                    // Clears the field in both the sent case and the empty case.
                    inputEditText.setText(null);
                }
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action only closes the dialog and returns false, so default
                // handling still runs. Done, or an id equal to KEYCODE_ENTER, closes without
                // calling the send listener and only when the field has text; otherwise it shows a
                // toast. That branch consumes the action. Here the text is not trimmed, so "  "
                // counts as non-empty.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        return false;
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        String msg = inputEditText.getText().length() > 0 ?
                                inputEditText.getText().toString() : null;
                        if (msg != null) {
                            inputMethodManager.hideSoftInputFromWindow
                                    (inputEditText.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(context, context.getString(StringRes2.input_content_empty), Toast.LENGTH_SHORT).show();
                        }
                        return true;
                }
                return false;
            }
        });


        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        final View touchOutsideView = (LinearLayout) findViewById(IdRes2.outside_layout);
        // Keyboard detection. For example, a root height of 1080 with a visible bottom of 680
        // gives a difference of 400. That is above the 10 px threshold, so the keyboard counts as
        // shown, and the panel is resized to 400 and faded out. When the difference drops to 0,
        // the panel goes back to defaultEmojiHeight and becomes visible.
        rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - rect.bottom;
                Log.d("xyz", "r.bottom=" + rect.bottom + "heightDifference=" + heightDifference);
                // 判断键盘是否显示
                boolean isKeyboardShown = heightDifference > 10;
                // Only a change of state does the swap, so repeated layout passes with the
                // keyboard open leave the panel alone.
                if (isKeyboardShown != keyboardVisible) {
                    keyboardVisible = isKeyboardShown;
                    setEmojiVisible(!keyboardVisible);
                    ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
                    if (keyboardVisible) {
                        layoutParams.height = heightDifference;
                    } else {
                        layoutParams.height = defaultEmojiHeight;
                    }
                    emojiLayout.setLayoutParams(layoutParams);
                }
                keyboardHeight = heightDifference;
            }
        });

        // A tap outside the input bar hides the keyboard and closes the dialog.
        touchOutsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                dismiss();
            }
        });


        emojiToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unselected means the keyboard is up, so a click hides it. Selected means the
                // panel is up, so a click brings the keyboard back. The panel itself is then
                // switched by the layout listener when the window resizes.
                if (!v.isSelected()) {
                    inputEditText.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                } else {
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        emojiLayout.setOnEmojiClickListener(new LandscapeEmojiItemAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // The emoji is inserted at the selection start, so any selected text is kept and
                // the emoji goes before it.
                int selectionStart = inputEditText.getSelectionStart();
                Editable editableText = inputEditText.getEditableText();
                if (editableText != null) {
                    editableText.insert(selectionStart, emoji);
                }
            }
        });

        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int selectionStart = inputEditText.getSelectionStart();
                    Editable editableText = inputEditText.getEditableText();
                    if (editableText != null) {
                        String content = editableText.toString();
                        // The text cut at the cursor by StringUtils.truncate is checked. A
                        // trailing two-char emoji is deleted whole, otherwise one char is removed.
                        // Exceptions are caught and printed.
                        String substr = StringUtils.truncate(content, selectionStart);
                        if (endsWithEmoji(substr)) {
                            editableText.delete(selectionStart - 2, selectionStart);
                        } else {
                            editableText.delete(selectionStart - 1, selectionStart);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnTextSendListener(OnTextSendListener l) {
        textSendListener = l;
    }

    /**
     * Receives the trimmed message, once for each successful send from the send button, after the
     * dialog has closed.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
