/*
 * Sets text on a TextView only when the view is non-null and the string is non-empty; the outer
 * method just delegates to the nested helper.
 */
package ui.textutil;

import android.widget.TextView;

public class TextViews
{
    public static void setTextIfNotEmpty(TextView textView, String str)
    {
        TextHelper.setTextSafely(textView, str);
    }


    public static class TextHelper
    {
        public static String nullToEmpty(String str) {
            return isEmpty(str) ? "" : str;
        }

        public static boolean isEmpty(CharSequence charSequence) {
            return charSequence == null || charSequence.length() == 0;
        }

        public static void setTextSafely( TextView textView,String str)
        {
            // nullToEmpty turns null into "", so isEmpty rejects both null and "" and setText
            // never receives null.
            if (textView != null && !isEmpty(nullToEmpty(str))) {
                textView.setText(str);
            }
        }
    }
}
