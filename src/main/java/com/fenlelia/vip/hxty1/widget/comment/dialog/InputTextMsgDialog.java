/*
 * A bottom-anchored comment input dialog whose emoji panel and soft keyboard take turns below the
 * text field. The constructor runs initViews, which wires the listeners and then either opens the
 * emoji panel or schedules the keyboard, and then configureWindow, which sizes and anchors the
 * window; onCreate reapplies height and gravity on first show. The emoji switch's selected flag is
 * the shared state: the layout listener reads it to tell a keyboard closed for the emoji panel
 * from one closed to leave. Text reaches the caller only through the send button, and each dismiss
 * call also notifies the listener when one is set.
 */
package com.fenlelia.vip.hxty1.widget.comment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import resources.StyleRes2;

import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.fenlelia.vip.common.utils.softkey.KPSwitchFSPanelLinearLayout;

import toast.ToastUtils;


/**
 * 评论输入框dailog
 */
public class InputTextMsgDialog extends AppCompatDialog {
    /**
     * Callback pair for the host: onSend gets the trimmed, non-empty text from the send button,
     * and dismiss is called from every dismiss of the dialog, including right after a send.
     */
    public interface OnTextSendListener {
        void onSend(String msg);

        void dismiss();
    }

    /**
     * Keyboard height seen at the previous layout change; compared with the new one to detect the
     * keyboard closing, and reset to 0 in dismiss.
     */
    private int lastKeyboardHeight = 0;
    private View decorView;
    private EditText editText;
    private TextView wordCountText;
    private InputMethodManager inputMethodManager;
    private OnTextSendListener textSendListener;
    private RelativeLayout outsideLayout;
    private int maxLength = 300;
    TextView sendButton;
    /**
     * Time of the last empty-input toast from the send button, so further empty taps within 3000
     * ms of it show nothing.
     */
    long lastToastTime = 0;
    private KPSwitchFSPanelLinearLayout panelLayout;
    private EmojiLayout emojiLayout;
    private ImageView emojiSwitch;
    private ImageView extraButton;

    private int emojiLayoutHeight;//表情布局的高度

    private Context context;

    /**
     * Static, so shared by all instances: initViews reads it and then clears it, so a caller sets
     * it just before constructing a dialog and it affects only that one.
     */
    public static boolean openEmojiOnShow = false;

    /**
     * The context is cast to Activity in initViews and showSoftInputDelayed, so it must be one;
     * views and listeners are built before configureWindow sizes the window.
     */
    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        getWindow().setWindowAnimations(StyleRes2.main_menu_animstyle);
        initViews();
        configureWindow();
    }

    /**
     * 延迟打开软键盘
     */
    private void showSoftInputDelayed() {
        editText.setFocusable(true);
        editText.requestFocus();
        // The keyboard is requested 200 ms later on the main thread. The isFinishing check
        // skips it if the host activity is closing by then.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                InputMethodManager inputManager = (InputMethodManager) ((Activity) context).
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200L);
    }

    private void initViews() {
        setContentView(LayoutRes2.v3_dialog_bottom_input_common);

        decorView = ((Activity) context).getWindow().getDecorView();
        emojiSwitch = (ImageView) findViewById(IdRes2.iv_ic_switch_emoji);
        extraButton = findViewById(IdRes2.iv_ic_extra);
        panelLayout = findViewById(IdRes2.panelLayout);
        emojiLayout = findViewById(IdRes2.emojiLayout);
        // Posting defers the read until after layout, when getHeight returns the measured value
        // instead of 0.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiLayoutHeight = emojiLayout.getHeight();
            }
        });
        editText = (EditText) findViewById(IdRes2.et_content);
        wordCountText = (TextView) findViewById(IdRes2.tv_comment_word_count);
        LinearLayout inputLL = findViewById(IdRes2.inputLL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, e.g. 12 characters show "12/300"; the send button takes the
                // first color for any length above 0, even whitespace that the send button's trim
                // still rejects.
                wordCountText.setText(s.length() + "/" + maxLength);
                if (s.length() > 0) {
                    sendButton.setTextColor(Color.parseColor("#cb9a66"));
                } else {
                    sendButton.setTextColor(Color.parseColor("#4cd8d8da"));
                }
            }
        });

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendButton = (TextView) findViewById(IdRes2.tv_publish);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so "  " goes to the toast
                // branch.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // onSend is called here without a null check, so the listener must be set
                    // before the user can send text.
                    textSendListener.onSend(content);
                    // The forced show followed at once by the hide leaves the keyboard closed
                    // before the dialog is dismissed.
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    editText.setText("");
                    dismiss();
                } else {
                    long currentTime = System.currentTimeMillis();
                    // With the first empty tap at time T shown, a tap at T+2000 shows nothing and
                    // one at T+3500 shows the toast again.
                    if (currentTime - lastToastTime > 3000) {
                        Toast.makeText(context, ResourceUtils.getString(StringRes2.input_empty), Toast.LENGTH_SHORT).show();
                        lastToastTime = currentTime;
                    }
                }
                // Runs after both branches, so the field is emptied after a send and after a
                // rejected empty tap alike.
                editText.setText(null);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path never calls onSend: text over maxLength or empty keeps the dialog open
                // with a toast and consumes the action, while valid text only hides the keyboard
                // and dismisses. Other actions return false so the editor handles them itself.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (editText.getText().length() > maxLength) {
                            Toast.makeText(context, ResourceUtils.getString(StringRes2.input_too_long), Toast.LENGTH_LONG).show();
                            return true;
                        } else if (editText.getText().length() > 0) {
                            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(context, ResourceUtils.getString(StringRes2.input_empty), Toast.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return false;
                    default:
                        return false;
                }
                return true;
            }
        });
        // Touching the field brings the keyboard back and hides the emoji panel; returning false
        // lets the EditText still handle the touch, e.g. to place the cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                toggleKeyboard(true);
                setEmojiPanelVisible(false);
                return false;
            }
        });


        outsideLayout = (RelativeLayout) findViewById(IdRes2.rl_outside);
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != IdRes2.inputLL) {
                    dismiss();
                }
            }
        });
        // Keyboard height is root height minus the bottom of the visible frame, e.g. 2340 - 1500 =
        // 840. A drop to 0 after a positive height means the keyboard was closed, and the dialog
        // closes with it unless the emoji panel is being opened. The first layout, before the
        // keyboard appears, does not close it.
        inputLL.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取当前界面可视部分
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                //获取屏幕的高度
                int keyboardHeight = screenHeight - r.bottom;
                if (keyboardHeight <= 0) {
                    if (lastKeyboardHeight > 0 && !emojiSwitch.isSelected()) {
                        dismiss();
                    }
                }
                lastKeyboardHeight = keyboardHeight;


            }
        });

        // A click on the input row itself also closes the dialog, hiding the keyboard first.
        inputLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                dismiss();
            }
        });

        // 返回键关闭dialog
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only events with repeat count 0 dismiss, so holding back does not repeat the
                // call; returning false leaves the event to the dialog's own handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getRepeatCount() == 0) {
                        dismiss();
                    }

                }
                return false;
            }
        });

        // The switch is marked selected at once, before the panel appears 200 ms later, so when
        // hiding the keyboard shrinks the layout the layout listener keeps the dialog open.
        // Closing clears the flag first, then reopens the keyboard.
        emojiSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    setEmojiPanelVisible(false);
                    toggleKeyboard(true);
                } else {
                    v.setSelected(true);
                    setEmojiPanelVisible(true);
                    toggleKeyboard(false);
                }
            }
        });

        emojiLayout.addEditTexts(editText);

        extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.extra_button_tip));
            }
        });
        KeyboardUtils.setupKeyboardToggle(emojiSwitch);
        // With openEmojiOnShow the field is unfocused while the switch click opens the panel, then
        // 100 ms later it regains focus with the keyboard hidden, leaving a cursor beside the open
        // panel. Otherwise the keyboard opens after the usual delay.
        if (openEmojiOnShow) {
            editText.clearFocus();
            emojiSwitch.performClick();
            emojiSwitch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    toggleKeyboard(false);
                }
            }, 100);
        } else {
            showSoftInputDelayed();
        }
        openEmojiOnShow = false;
    }

    /**
     * Showing waits 200 ms and marks the switch selected again when it runs, while hiding is
     * immediate, so a pending show still runs after a hide issued within that window.
     */
    private void setEmojiPanelVisible(boolean show) {
        if (show) {
            panelLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    panelLayout.setVisibility(View.VISIBLE);
                    emojiSwitch.setSelected(true);
                }
            }, 200);
        } else {
            panelLayout.setVisibility(View.GONE);
            emojiSwitch.setSelected(false);
        }
    }

    public void setHintText(String text){

        editText.setHint(text);
    }

    /**
     * 设置监听
     */
    public void setmOnTextSendListener(OnTextSendListener textSendListener) {
        this.textSendListener = textSendListener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 配置窗口大小
     */
    private void configureWindow() {

        // Bottom gravity with full width and content height lays the dialog along the bottom edge
        // of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();

        //拿到Dialog的Window,修改Window的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setCancelable(true);

        // Asks for the keyboard when the window gains focus, alongside the delayed request made in
        // initViews.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }


    /**
     * false hides the keyboard from the field's window; true forces it shown, then calls
     * toggleSoftInput with SHOW_FORCED, and clears the extra button's selected state.
     */
    private void toggleKeyboard(boolean on) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!on) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            extraButton.setSelected(false);
        }
    }

    /**
     * super.dismiss runs first; the height reset means the next layout change starts with no
     * keyboard recorded, so it cannot read as a keyboard closing. After a send the host gets
     * onSend and then dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        lastKeyboardHeight = 0;
        if (textSendListener != null) {
            textSendListener.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on first show, after configureWindow in the constructor; it sets only height and
        // gravity, so the MATCH_PARENT width set earlier stays.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
    }
}
