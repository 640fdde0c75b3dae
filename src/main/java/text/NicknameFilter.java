/*
 * Drops each character of an edit that is not a letter, digit, underscore or in the U+4E00 to
 * U+9FA5 range, and returns null when all of them pass so the edit stays as typed.
 */
package text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps nicknames to letters, digits, underscores and Chinese characters.
 */
public class NicknameFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_' || (c >= '\u4e00' && c <= '\u9fa5')) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}
