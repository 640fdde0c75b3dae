/*
 * Inflates the head-refresh layout into this RelativeLayout and keeps references to its text view,
 * its indicator view and a Handler created on the looper of the thread that builds the view.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import refreshres.RefreshIds;
import refreshres.RefreshLayouts;

public class HeadRefreshShowView  extends RelativeLayout {
    private Context context;

    private Handler handler;

    private TextView refreshText;
    private View refreshView;


    public HeadRefreshShowView(Context context) {
        this(context,null);
    }

    public HeadRefreshShowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRefreshShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Clears any existing children first, so only one copy of the inflated layout is attached.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with this as parent but not attached, so the layout params from the XML apply,
        // then added explicitly.
        View view = inflater.inflate(RefreshLayouts.view_head_refresh, HeadRefreshShowView.this, false);
        addView(view);

        handler = new Handler();

        refreshText = (TextView) view.findViewById(RefreshIds.refresh_text);
        refreshView = view.findViewById(RefreshIds.refresh_view);
    }

}
