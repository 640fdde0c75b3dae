/*
 * Inflates the anchor_info_header layout into itself. The shorter constructors chain to the
 * three-argument one, so inflation happens exactly once whichever constructor runs.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.res.LayoutIds;

public class AnchorInfoHeader extends LinearLayout {

    public AnchorInfoHeader(Context context) {
        this(context, null);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent();
    }

    private void inflateContent() {
        // The two-argument inflate attaches the layout under this LinearLayout.
        LayoutInflater.from(this.getContext()).inflate(LayoutIds.anchor_info_header, this);
    }

}
