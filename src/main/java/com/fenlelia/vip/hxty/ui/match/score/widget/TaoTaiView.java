/*
 * Plain View that, on construction, inflates a layout and stores references to a header block
 * (layout, icon, title, subtitle), a left value and label, and a bottom block (layout, icon,
 * title, value, extra). All three constructors chain into the three-argument one, so initViews
 * runs exactly once per instance, using the context that was passed in.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class TaoTaiView extends View {

    private Context context;
    private View contentView;
    private RelativeLayout headerLayout;
    private ImageView headerIcon;
    private TextView headerTitle;
    private TextView headerSubtitle;
    private TextView leftValue;
    private TextView leftLabel;
    private RelativeLayout bottomLayout;
    private ImageView bottomIcon;
    private TextView bottomTitle;
    private TextView bottomValue;
    private TextView bottomExtra;


    public TaoTaiView(Context context) {
        this(context, null);
    }

    public TaoTaiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoTaiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the XML root's layout params are not applied; every lookup
        // below searches within contentView.
        contentView = LayoutInflater.from(context).inflate(LayoutRes2.m0s, null);
        headerLayout = contentView.findViewById(IdRes2.jok);
        headerIcon = contentView.findViewById(IdRes2.jo0);
        headerTitle = contentView.findViewById(IdRes2.jo8);
        headerSubtitle = contentView.findViewById(IdRes2.jol);
        leftValue = contentView.findViewById(IdRes2.jbn);
        leftLabel = contentView.findViewById(IdRes2.jb6);
        bottomLayout = contentView.findViewById(IdRes2.jbd);
        bottomIcon = contentView.findViewById(IdRes2.jbg);
        bottomTitle = contentView.findViewById(IdRes2.jbh);
        bottomValue = contentView.findViewById(IdRes2.jbp);
        bottomExtra = contentView.findViewById(IdRes2.jbu);
    }

}
