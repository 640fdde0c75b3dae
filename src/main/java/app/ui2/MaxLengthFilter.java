package app.ui2;

import android.text.InputFilter;
import android.text.Spanned;

import toast.ToastUtils;

/**
 * Caps the length in UTF-16 chars, so a character made of a surrogate pair counts as two.
 */
public class MaxLengthFilter implements InputFilter {
    private final int maxLength;
    /**
     * Keeps the toast to once per run of rejected input. It is cleared as soon as there is room
     * again.
     */
    private boolean limitReached;

    public MaxLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setLimitReached(boolean limitReached) {
        this.limitReached = limitReached;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Calculate the remaining allowed characters
        int currentLength = dest.length() - (dend - dstart);
        // Example: dest length 10 with chars 2..5 being replaced leaves 7; with maxLength 8, one
        // more char fits.
        int allowedChars = maxLength - currentLength;

        if (allowedChars <= 0) {
            if (!limitReached) {
                // Trigger toast and set limit reached
                ToastUtils.show("您输入的文字已达上限！");
                limitReached = true;
            }
            return "";
        }

        // Reset limitReached if there is space available for new characters
        limitReached = false;

        // Returning null accepts the source unchanged.
        if (allowedChars >= end - start) {
            // No need to truncate the new text
            return null;
        }

        // Truncate the new text to fit within the allowed number of characters
        int newEnd = start + allowedChars;

        // Avoid cutting a surrogate pair in half
        if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
            newEnd--;
            // Only one char fitted and it was a high surrogate, so nothing can be inserted.
            if (newEnd == start) {
                // It's not possible to add this character, return empty string
                return "";
            }
        }

        return source.subSequence(start, newEnd);
    }
}
