/*
 * Builds SpannableStringBuilders from a main text and a secondary text, styled with size, color or
 * typeface spans. Colors are resolved from resource ids through ResourceUtils.getColor and applied
 * by ColorTextUtils.createColorSpan. Sizes are in dp because each AbsoluteSizeSpan is created with
 * dip set to true.
 */
package app.util;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.font.FontLoader;
import app.font.FontType;
import app.text.ColorTextUtils;

public class SpanUtils {

    /**
     * @param textSize 尺寸
     * @param msg      主要内容
     * @param subMsg   尾部次要内容
     * @return Span
     */
    public static SpannableStringBuilder appendSizedText(int textSize, String msg, String subMsg) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // msg comes first, so the span from msg.length() to the end sizes only subMsg. For
        // example, "12" and "分" give "12分" with only "分" resized.
        ssb.append(msg).append(subMsg);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        // INCLUSIVE_INCLUSIVE also sizes text appended later at the end.
        ssb.setSpan(absoluteSizeSpan, msg.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * 带颜色的次要内容在前，主要内容在后，整体设置字号
     */
    public static SpannableStringBuilder appendSizedNumber(int textSize, String msg, String subMsg, int subMsgColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The colored subMsg goes first and msg after it, and the size span then covers both.
        ssb.append(ColorTextUtils.createColorSpan(subMsg, ResourceUtils.getColor(subMsgColor)));
        ssb.append(msg);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        ssb.setSpan(absoluteSizeSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return ssb;
    }

    /**
     * 主要内容在前，带颜色的次要内容在后
     */
    public static SpannableStringBuilder appendNumber(String msg, String subMsg, int subMsgColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(msg);
        // No size span here; only subMsg is colored.
        ssb.append(ColorTextUtils.createColorSpan(subMsg, ResourceUtils.getColor(subMsgColor)));

        return ssb;
    }

    /**
     * 自定义Typeface样式
     */
    public static SpannableStringBuilder appendTypefaceText(String msg, String subMsg) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Only msg is appended. The spans cover the first subMsg.length() characters of msg, so
        // subMsg must not be longer than msg or setSpan throws.
        ssb.append(msg);
        TypefaceSpan typefaceSpan;
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(25, true);
        // TypefaceSpan(Typeface) exists only from API 28 (P); the size is fixed at 25 dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            typefaceSpan = new TypefaceSpan(FontLoader.loadTypeface(FontType.IMPACT));
        } else {
            typefaceSpan = null;
        }
        ssb.setSpan(typefaceSpan, 0, subMsg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(absoluteSizeSpan, 0, subMsg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
