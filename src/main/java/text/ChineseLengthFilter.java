package text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input by length where a Chinese (non-ASCII) character weighs maxLength / maxChinese
 * units and any other character one: with (400, 200), 400 letters or 200 Chinese characters.
 */
public class ChineseLengthFilter implements InputFilter {
    private final int maxLength;
    private final int chineseWeight;

    public ChineseLengthFilter(int maxLength, int maxChinese) {
        this.maxLength = maxLength;
        this.chineseWeight = maxChinese > 0 ? Math.max(1, maxLength / maxChinese) : 1;
    }

    private int weight(char c) {
        return c < 128 ? 1 : chineseWeight;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) kept += weight(dest.charAt(i));
        }
        int i = start;
        for (; i < end; i++) {
            int w = weight(source.charAt(i));
            if (kept + w > maxLength) break;
            kept += w;
        }
        return i == end ? null : source.subSequence(start, i);
    }
}
