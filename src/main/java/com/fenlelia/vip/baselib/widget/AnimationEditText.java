/*
 * Wraps an inflated input field in a relative layout and shows a small label above it. The label
 * slides and fades in once text appears and out when the field is cleared. The field can also
 * group typed characters into blocks separated by spaces, which runs only when hasSpace is false.
 * Construction reads attributes, applies them to the inner field, then installs one focus listener
 * and one text watcher. After that the watcher drives everything: each change updates the label,
 * typeface and text size, and when grouping it rebuilds the text with spaces, writes it back and
 * restores the cursor. A caller's own watcher is forwarded from inside that watcher rather than
 * added to the field.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatRelativeLayout;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.Styleable;

/**
 * 带上方提示文字的输入框，输入框使用 CommonEditText。
 * 有输入时上方提示文字显示，清空时隐藏；可按固定长度插入空格分隔。
 */
public class AnimationEditText extends SkinCompatRelativeLayout {


    /**
     * Its text doubles as a flag: empty means the label is hidden, and only then does a non-blank
     * change fade it in.
     */
    private TextView hintView;
    private CommonEditText editText;
    /**
     * Used both as the field's hint and, once text is entered, as the label text.
     */
    private CharSequence hint;
    /**
     * When false the watcher never shows or hides the label.
     */
    private boolean hasTopHints;
    private int hintColor;

    private int inputType;
    private int maxLines;
    private int maxLength;
    private String digits;
    /**
     * Characters per block when grouping; it also divides maxLength in applyAttributes, so it must
     * be non-zero whenever hasSpace is false.
     */
    private int spaceLength;
    /**
     * Extra listener called after whatever focus listener the inner field had at construction.
     */
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Reaches the field only while it holds non-blank text; the default typeface is used
     * otherwise.
     */
    private Typeface typeface = null;

    private int paddingTop;
    private boolean showDelete;
    private float height;
    /**
     * Grouping with spaces runs only when this is false; true, the default, leaves text as typed.
     */
    private boolean hasSpace;
    /**
     * Pixel size used while the field is blank; editTextSize takes over once text is present and
     * the two differ.
     */
    private float editTextHintSize;
    private float hintSize;
    private float editTextSize;
    private int hintTopColor;
    private int gravity;

    /**
     * Only one caller watcher is held, and each setTextWatcher call replaces it.
     */
    private TextWatcher textWatcher;

    public AnimationEditText(Context context) {
        this(context, null);
    }

    /**
     * Every constructor inflates the layout, reads the attributes and wires the listeners.
     * setHint and setText still check editText for null.
     */
    public AnimationEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
        applyAttributes();
        setupListeners();
        onViewReady();
    }

    public AnimationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyAttributes();
        setupListeners();
        onViewReady();
    }


    //view加载完成后执行的方法
    private void onViewReady() {

    }

    /**
     * Inflates into this view first so the label and field can be looked up; the attributes are
     * recycled in finally even if inflation throws. Dimensions come back in pixels, which is why
     * later setTextSize calls use COMPLEX_UNIT_PX.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AnimationEditText);
        try {
            LayoutInflater.from(context).inflate(LayoutRes2.view_animation_edit_text, this);
            hintView = findViewById(IdRes2.tv_top_hint);
            editText = findViewById(IdRes2.et_input);
            hint = a.getString(Styleable.AnimationEditText_android_hint);
            digits = a.getString(Styleable.AnimationEditText_android_digits);
            hintColor = a.getColor(Styleable.AnimationEditText_android_textColorHint, 0xFF959DB0);
            hintTopColor = a.getColor(Styleable.AnimationEditText_hintTopColor, context.getColor(ColorResources.color_BFA6A6));
            height = a.getDimension(Styleable.AnimationEditText_android_height, getResources().getDimension(DimenRes.dp_68));
            paddingTop = a.getDimensionPixelSize(Styleable.AnimationEditText_android_paddingTop, (int) getResources().getDimension(DimenRes.dp_32));
            inputType = a.getInteger(Styleable.AnimationEditText_android_inputType, 0);
            gravity = a.getInteger(Styleable.AnimationEditText_android_gravity, Gravity.CENTER);
            maxLines = a.getInteger(Styleable.AnimationEditText_android_maxLines, 1);
            showDelete = a.getBoolean(Styleable.AnimationEditText_show_delete, false);
            // maxLength counts characters without the inserted spaces; applyAttributes widens the
            // filter to leave room for them.
            maxLength = a.getInteger(Styleable.AnimationEditText_android_maxLength, 15);
            spaceLength = a.getInteger(Styleable.AnimationEditText_space_length, 4);
            hasSpace = a.getBoolean(Styleable.AnimationEditText_has_space, true);
            hasTopHints = a.getBoolean(Styleable.AnimationEditText_hasTopHints, true);
            editTextSize = a.getDimension(Styleable.AnimationEditText_editTextSize, getResources().getDimension(DimenRes.sp_16));
            editTextHintSize = a.getDimension(Styleable.AnimationEditText_editTextHintSize, getResources().getDimension(DimenRes.sp_16));
            hintSize = a.getDimension(Styleable.AnimationEditText_hintSize, getResources().getDimension(DimenRes.sp_10));


        } finally {
            a.recycle();
        }
    }

    private void applyAttributes() {

        hintView.setTextColor(hintTopColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        editText.setInputType(inputType);
        editText.setHintTextColor(hintColor);
        editText.setMaxLines(maxLines);
        // When grouping, the filter allows one extra character per full block: maxLength 15 and
        // spaceLength 4 give 15 + 15/4 = 18. With hasSpace true no room is added.
        int spacelength = hasSpace ? 0 : maxLength / spaceLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength + spacelength)});
        // Starts in blank-field mode with the hint size and the stored hint.
        this.setEditTextHintSize(false);
        editText.setDelete(showDelete);
        // Only a non-empty digits attribute replaces the key listener with one that accepts just
        // those characters.
        if (!TextUtils.isEmpty(digits)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }


    }

    /**
     * Uses editTextSize only when show is true and it differs from the hint size; otherwise
     * editTextHintSize, so a blank field shows its hint at hint size. The hint is re-set on every
     * call, so the stored hint field wins over one set directly on the inner field.
     */
    private void setEditTextHintSize(boolean show) {
        if (editTextSize != editTextHintSize && show) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        } else {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextHintSize);
        }
        editText.setHint(hint);
    }

    //上方隐藏并消失
    private void fadeOutAndHide(final TextView view) {

        // Slides the label down by its own height while fading it out over 300 ms; the animation
        // does not change visibility, so the timer below hides it after the same 300 ms.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);// 向下位移
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1f, 0f);
        animationSet.addAnimation(mTranslateAnimation);
        animationSet.addAnimation(mAlphaAnimation);
        animationSet.setRepeatMode(Animation.REVERSE);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
        CountDownTimer timer = new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The label is cleared and hidden only if the field is still blank when the timer
                // ends, so text typed during the animation keeps it. Clearing its text lets the
                // next non-blank change fade it in again.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    view.setText("");
                    view.setVisibility(GONE);
                }
            }
        };
        timer.start();
    }

    //从下方显示
    private void fadeInAndShow(final TextView view) {
        // Made visible before animating, then it rises from one own height below into place while
        // fading in.
        view.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);// 向上位移
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0f, 1f);
        animationSet.addAnimation(mTranslateAnimation);
        animationSet.addAnimation(mAlphaAnimation);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
    }

    private void setupListeners() {
        // The field's existing focus listener is captured before it is replaced, so both it and
        // the extra listener keep receiving focus changes.
        final View.OnFocusChangeListener originalListener = editText.getOnFocusChangeListener();
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (originalListener != null) {
                    originalListener.onFocusChange(view, b);
                }
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(view, b);
                }
            }
        });
        // The state below is shared by the three callbacks of one edit and by the nested edit that
        // setText in afterTextChanged causes.
        editText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            // True from an onTextChanged that wants regrouping to the end of afterTextChanged. It
            // also makes the nested callbacks from setText skip regrouping, which stops endless
            // recursion.
            boolean isChanged = false;
            int index = 0;        // 光标位置
            private char[] tempChar;
            // 用于格式化的字符缓冲变量
            private StringBuffer buffer = new StringBuffer();
            // Spaces present before the edit; compared later with the spaces inserted, to move the
            // cursor.
            int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // With grouping on, records the old length, empties the buffer and counts the old
                // spaces. The buffer must be empty here because onTextChanged appends the whole
                // new text.
                if (!hasSpace) {
                    beforeTextLength = s.length();
                    if (buffer.length() > 0) {
                        buffer.delete(0, buffer.length());
                    }
                    spaceCount = 0;
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == ' ')
                            spaceCount++;
                    }
                }
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!hasSpace) {
                    onTextLength = s.length();
                    buffer.append(s.toString());
                    // Skips regrouping when the length is unchanged, the text is shorter than one
                    // block (spaceLength 4 and "123"), or this is the nested call from setText,
                    // and resets isChanged in each case. Returning here also skips the caller's
                    // onTextChanged.
                    if (onTextLength == beforeTextLength || onTextLength <= spaceLength - 1 || isChanged) {
                        isChanged = false;
                        return;
                    }
                    isChanged = true;
                }
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }


            }

            @Override
            public void afterTextChanged(Editable inputNumber) {
                // The caller first sees the text before spaces are inserted. The regrouping
                // setText then runs the caller's beforeTextChanged and afterTextChanged again, but
                // not its onTextChanged.
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(inputNumber);
                }
                String contents = inputNumber.toString();
                // Blankness is judged on trimmed text, so input of only spaces counts as empty.
                int length = contents.trim().length();
                if (hasTopHints) {
                    if (length == 0) {
                        fadeOutAndHide(hintView);
                    } else {
                        // Only the first non-blank change after the label was cleared sets its
                        // text and animates it.
                        if (TextUtils.isEmpty(hintView.getText())) {
                            hintView.setText(hint);
                            fadeInAndShow(hintView);
                        }
                    }
                }
                // A blank field uses the default typeface, so the hint is unaffected.
                editText.setTypeface(length == 0 ? null : typeface);
                setEditTextHintSize(length != 0);
                if (isChanged && !hasSpace) {
                    // Cursor position in the old spaced text, before regrouping.
                    index = editText.getSelectionEnd();
                    // 去掉所有空格
                    for (int i = 0; i < buffer.length(); ) {
                        if (buffer.charAt(i) == ' ') {
                            buffer.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }
                    // 转成账号形式, 每隔一个长度补上一个空格
                    int tmpCount = 0;
                    // The k-th space goes at (spaceLength+1)*k + spaceLength, counting earlier
                    // spaces. With spaceLength 4, "123456789" gets spaces at 4 and then 9, giving
                    // "1234 5678 9". The bound uses the growing length, so text ending on a block
                    // boundary gets no trailing space: "12345678" becomes "1234 5678".
                    for (int i = 0; i < buffer.length(); i++) {
                        if (i == spaceLength + spaceLength * tmpCount + tmpCount) {
                            buffer.insert(i, ' ');
                            tmpCount++;
                        }
                    }
                    // The cursor only moves forward, by the number of added spaces. Typing "5"
                    // after "1234" gives selection end 5; with one space now and none before,
                    // index becomes 6 in "1234 5".
                    if (tmpCount > spaceCount) {
                        index = index + (tmpCount - spaceCount);
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamped to the new text's bounds before setSelection.
                    if (index > str.length()) {
                        index = str.length();
                    } else if (index < 0) {
                        index = 0;
                    }
                    // Re-enters this watcher; the nested onTextChanged sees isChanged true and
                    // returns without regrouping.
                    editText.setText(str);
                    Editable etable = editText.getText();
                    Selection.setSelection(etable, index);
                    // Reset so the next user edit starts clean.
                    isChanged = false;
                }
            }
        });
    }

    /**
     * 获取输入框文字
     *
     * @return 最终文字 无空格
     */
    public String getText() {
        // Removes every space, including ones the user typed, not only inserted ones.
        return editText.getText().toString().replaceAll(" ", "");
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setHint(CharSequence hint) {
        // Stored so later changes and the label use the new hint; a label that is already showing
        // keeps its old text until it is shown again from blank.
        this.hint = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }


    public void setInputTypeFace(Typeface face) {

        // Only stored; it reaches the field on the next change that leaves non-blank text.
        typeface = face;
    }

    /**
     * 额外的焦点监听，在输入框原有的焦点监听之后回调
     */
    public void setOnEditTextFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setSelection(int i) {
        // Ignored when i exceeds the current length, which includes inserted spaces; otherwise it
        // moves the cursor, makes the field focusable and requests focus.
        if (editText != null && editText.getText().length() >= i) {
            editText.setSelection(i);
            editText.setFocusable(true);
            editText.requestFocus();
        }
    }

    public void setText(String text) {
        if (editText != null) {
            // Passes through the watcher like typing, so the label, size and grouping update as
            // they do for user input.
            editText.setText(text);
        }
    }
}
