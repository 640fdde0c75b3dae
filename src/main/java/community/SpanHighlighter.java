/*
 * Colors each literal occurrence of each keyword in a text by attaching foreground color spans to
 * a SpannableString built from that text.
 */
package community;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 高亮颜色处理类
 */
public class SpanHighlighter {

    public static SpannableString highlightKeywords(int mColorKeyWord, String content, String[] searchContent) {

        // Spans do not change the characters, so matching the span-bearing msp finds the same
        // positions as matching content would.
        SpannableString msp = new SpannableString(content);
        try {
            for (int i = 0; i < searchContent.length; i++) {
                String keyWord = searchContent[i];
                // Each keyword is matched as literal text. An exception stops the
                // loop, and spans already set are kept.
                Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
                Matcher matcher = pattern.matcher(msp);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // A new span is made for each match, because setting one span object again
                    // moves it instead of adding a highlight. Text matched by two keywords gets
                    // two spans.
                    msp.setSpan(new ForegroundColorSpan(mColorKeyWord), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msp;
    }


}
