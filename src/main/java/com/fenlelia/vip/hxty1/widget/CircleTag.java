/*
 * Compound view that shows a circle's icon next to its name. Every constructor chains to the
 * three-argument one, which inflates view_circle_tag into this layout and caches the icon and
 * title children. setData then writes the title and passes the icon URL to ImageLoader.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import resources2.IdRes2;
import resources2.LayoutRes2;
import app.util.ImageLoader;

public class CircleTag extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;

    public CircleTag(Context context) {
        this(context, null);
    }

    public CircleTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs in every construction path, so iconView and titleView are set before setData can be
        // called.
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.view_circle_tag, this);
        iconView = findViewById(IdRes2.iv_icon);
        titleView = findViewById(IdRes2.tv_name);
    }

    public void setData(String title, String icon) {
        titleView.setText(title);
        ImageLoader.displayMdp(getContext(), icon, iconView);
    }
}
