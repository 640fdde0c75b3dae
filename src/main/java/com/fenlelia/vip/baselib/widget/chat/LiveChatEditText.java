/*
 * Treats the first getFixLen chars of the text as a fixed prefix. Delete keys that would touch the
 * prefix are swallowed, the cursor is pushed out of it, and getContentText returns only the text
 * after it. The prefix text is never written into the field here; only its length is used.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText;

public class LiveChatEditText extends SkinCompatEditText {

    private SpannableStringBuilder fixedText = new SpannableStringBuilder();

    public LiveChatEditText(Context context) {
        super(context);
    }

    public LiveChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // swallow deletes that would touch the fixed prefix
            if(!isEditableSelection()) {
                // Returning true marks the key as handled, so it never reaches the editor.
                return !isEditableSelection();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A collapsed cursor must sit strictly past the prefix, while a range may start right at its
     * end. Example: with a 5-char prefix, a cursor at 5 is refused because DEL would remove char
     * 4, a cursor at 6 is allowed, and a range 5 to 8 is allowed.
     */
    private boolean isEditableSelection() {
        int fromIndex = getSelectionStart(), toIndex = getSelectionEnd();
        if(fromIndex == toIndex) {
            return getSelectionStart() > getFixLen();
        } else {
            return getSelectionStart() >= getFixLen();
        }
    }

    private int getFixLen() {
        // A null prefix counts as length 0, which leaves all text editable.
        return fixedText != null ? fixedText.length() : 0;
    }

    public String getContentText() {
        // Trims both before and after cutting: a 5-char prefix followed by "hi " gives "hi", and
        // text that is no longer than the prefix after trimming gives "".
        String content = getText().toString().trim();
        if(content.length() > getFixLen()) {
            return content.substring(getFixLen()).trim();
        }
        return "";
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {
            // A cursor at or inside the prefix, or a range starting inside it, is moved to the prefix
            // end, or to the text end when the text is shorter than the prefix.
            if (!isEditableSelection()) {
                Editable text = this.getText();
                if (null != text) {
                    int offset = text.length();
                    int rightOffset = offset > getFixLen() ? getFixLen() : offset;
                    setSelection(rightOffset);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only its length is used in this class; setting it does not change the displayed text.
     */
    public void setFixedText(SpannableStringBuilder fixedText) {
        this.fixedText = fixedText;
    }
}
