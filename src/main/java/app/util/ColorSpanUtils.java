/*
 * Returns a SpannableString copy of the given text with one foreground color over a range. The
 * color resource is resolved through the skin ColorUtils. The regex patterns are compiled once,
 * when the class loads.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import skin.ColorUtils;

import java.util.regex.Pattern;

public class ColorSpanUtils {
    /**
     * Because of the "*", this pattern also matches the empty string when used with matches().
     */
    private static Pattern digitsPattern = Pattern.compile("[0-9]*");
    private static Pattern letterPattern = Pattern.compile("[a-zA-Z]");
    private static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");
    private static Pattern upperPattern = Pattern.compile("[A-Z]");
    private static Pattern lowerPattern = Pattern.compile("[a-z]");

    
    /**
     * 为字符串的指定区间设置颜色
     */
    @Nullable
    public static Spannable colorSpan(Context context, CharSequence chars, @ColorRes int colorId, int start, int end) {
        // A null context returns null, hence @Nullable. start and end must satisfy 0 ≤ start ≤ end
        // ≤ length, or setSpan throws. For example, "Score 3:1" with 6 and 9 colors "3:1".
        if (context == null) return null;
        Spannable spanText = new SpannableString(chars);
        ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, colorId));
        spanText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }


    
       

}
