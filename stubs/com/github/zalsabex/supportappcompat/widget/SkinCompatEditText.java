// Stand-in for skin-support's SkinCompatEditText (renamed package; library not served): a plain AppCompatEditText
// without skin switching. 
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class SkinCompatEditText extends AppCompatEditText {

    public SkinCompatEditText(Context context) {
        this(context, null);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
