/*
 * Draws a single comparison row with a title, a number on each side, and a 4dp bar. The bar is
 * sized to the larger side's share of a given pixel width. Each addRow call replaces the previous
 * row, so the view holds at most one row. The XML constructors show the view's tag as the title
 * with no values.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.DisplayUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class LeftRightProgressView extends LinearLayout {

    public LeftRightProgressView(Context context) {
        super(context);
    }

    public LeftRightProgressView(Context context, @Nullable
    AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightProgressView(Context context, @Nullable
    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Needs android:tag in the XML, because getTag() is dereferenced to build the initial
        // title; the zero width and counts leave the numbers and bar at their layout defaults.
        setData(0,getTag().toString(),0,0);
    }

    public void setData(int width, String leftTitle, int left, int right) {
        addRow(width,leftTitle,left,right,null,null);
    }

    /**
     * left and right drive the bar sizes; left2 and right2, when both are non-null, replace only
     * the displayed numbers, so formatted text can show while the bar still follows the integer
     * counts.
     */
    public void addRow(int width,String leftTitle,int left,int right ,String left2, String right2){
        removeAllViews();
        View row = LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_left_right_progress,this,false);
        TextView title = row.findViewById(IdRes2.tv_title);
        title.setText(leftTitle);
        // When both counts are zero, the numbers and bar keep their layout defaults; for
        // non-negative counts this also keeps the divisor below non-zero.
        if(left!=0||right!=0){
            if (left2!=null&&right2!=null){
                TextView leftNum = row.findViewById(IdRes2.tv_left_num);
                leftNum.setText(""+left2);
                TextView rightNum = row.findViewById(IdRes2.tv_right_num);
                rightNum.setText(""+right2);
            }else {
                TextView leftNum = row.findViewById(IdRes2.tv_left_num);
                leftNum.setText(""+left);
                TextView rightNum = row.findViewById(IdRes2.tv_right_num);
                rightNum.setText(""+right);
            }

            RelativeLayout progressL = row.findViewById(IdRes2.rl_progress);
            // A width of 0 skips bar sizing, and the bar keeps its size from the layout.
            if (width!=0){
                // Integer shares of the width: with width 200, left 3 and right 1, l is 200*3/4 =
                // 150 and r is 200*1/4 = 50, and any remainder is truncated.
                int l = width*left/(left+right);
                int r = width*right/(left+right);
                // Only the larger side's bar is drawn, and a tie goes to the left. The left case
                // anchors at the start of the parent, while the right case sets ALIGN_PARENT_RIGHT
                // so the bar grows from the opposite edge in the other color.
                if(left>=right){
                    progressL.setLayoutParams(new RelativeLayout.LayoutParams(l, DisplayUtils.dipToPx(4f)));
                    progressL.setBackgroundColor(Color.parseColor("#ff4343"));
                }else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(r, DisplayUtils.dipToPx(4f));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    progressL.setLayoutParams(layoutParams);
                    progressL.setBackgroundColor(Color.parseColor("#647aef"));
                }

            }
        }

        addView(row);
    }

}
