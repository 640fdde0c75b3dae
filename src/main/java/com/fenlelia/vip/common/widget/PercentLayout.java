/*
 * Creates two PercentView children in the constructor and places them side by side. Each gets
 * weight 1 and zero width, so the layout splits its width evenly between them, and both match its
 * height.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PercentLayout extends LinearLayout {

    PercentView leftView;
    PercentView rightView;
    private static int grayColor=Color.parseColor("#e0e0e0");
    private static int blueColor=Color.parseColor("#2684e5");
    private static int lightGrayColor=Color.parseColor("#f3f3f3");


    public PercentLayout(Context context) {
        super(context);
        initViews();
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }




    private void initViews(){
        leftView=new PercentView(getContext());
        rightView=new PercentView(getContext());
        LayoutParams leftParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        leftParams.weight=1;
        // Zero width lets the weight alone decide the size, replacing the WRAP_CONTENT passed
        // above.
        leftParams.width=0;
        LayoutParams rightParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        rightParams.weight=1;
        rightParams.width=0;
        addView(leftView,leftParams);
        addView(rightView,rightParams);
    }

}
