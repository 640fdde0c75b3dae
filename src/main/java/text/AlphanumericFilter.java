/*
 * Strips every character outside 0-9, a-z and A-Z from an edit, then lets the platform
 * LengthFilter cut what is left so the text fits within maxLength beside the text already there.
 */
package text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only ASCII letters and digits in, up to maxLength characters in all.
 */
public class AlphanumericFilter implements InputFilter {
    private final InputFilter.LengthFilter lengthFilter;

    public AlphanumericFilter(int maxLength) {
        lengthFilter = new InputFilter.LengthFilter(maxLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                kept.append(c);
            }
        }
        // When nothing was stripped, the source range is passed on so its spans are kept.
        CharSequence input = kept.length() == end - start ? source.subSequence(start, end) : kept;
        CharSequence limited = lengthFilter.filter(input, 0, input.length(), dest, dstart, dend);
        if (limited != null) {
            return limited;
        }
        // Null from both steps lets the edit in unchanged; otherwise the stripped text replaces
        // it, e.g. pasting "a-b" inserts "ab".
        return kept.length() == end - start ? null : kept;
    }
}
