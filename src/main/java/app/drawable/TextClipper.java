/*
 * Sets a TextView's text, clipped to a maximum length with a decoded suffix, or shows a decoded
 * placeholder when the text is null or empty.
 */
package app.drawable;

import android.text.TextUtils;
import android.widget.TextView;

import app.common.NoticeConfigs;

import app.state2.EmptyHolder;
import codec.StringDecoder;

/**
 * Text truncation helper: clips long strings to a maximum length (6 when -1 is passed)
 * and appends a decoded suffix.
 */
public class TextClipper {

    public static void setTruncatedText(String text, TextView view, int type, int maxLength) {
        if (maxLength == -1) {
            EmptyHolder.Companion companion = EmptyHolder.Companion;
            if (type != 1 && type != 2 && type != 5 && type != 3 && type == -2) {
                NoticeConfigs.isListTypesetting();
            }
            maxLength = 6;
        }
        try {
            if (!TextUtils.isEmpty(text)) {
                // With -1 as the limit, a 10-character text shows its first 6 characters plus the
                // suffix, and a text of 6 characters or fewer is shown unchanged.
                if (text.length() <= maxLength) {
                    view.setText(text);
                } else {
                    view.setText(text.substring(0, maxLength) + StringDecoder.decode("", ""));
                }
            } else {
                view.setText(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            view.setText(text);
        }
    }
}
