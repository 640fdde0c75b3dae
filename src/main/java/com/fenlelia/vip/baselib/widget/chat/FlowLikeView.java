/*
 * Shows short floating texts that rise from the bottom centre of this layout and shrink away. Each
 * showFloatingText call adds a new TextView, runs a rise animation and a horizontal scale
 * animation together, and removes the view when the scale animation ends. onMeasure sets the
 * bottom margin of the one LayoutParams object that every floating text uses.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import constants.AppConstants;

public class FlowLikeView extends RelativeLayout {

   public FlowLikeView(Context context) {
      this(context, null);
   }

   public FlowLikeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initLayout();
   }

   /**
    * One instance shared by all floating views; each showFloatingText call overwrites its width
    * and height, and those values apply to every view that uses it.
    */
   private RelativeLayout.LayoutParams layoutParams;

   private void initLayout() {
      layoutParams =
            new RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.MATCH_PARENT,
                  RelativeLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
   }


   private int totalHeight;

   public void showFloatingText(String num, int width, int height) {
      final TextView imageView = new TextView(getContext());
      imageView.setText(num);
      imageView.setTextColor(Color.parseColor("#9f6324"));
      layoutParams.width = width;
      layoutParams.height = height;

      imageView.setTextSize(12);

      imageView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
      imageView.setLayoutParams(layoutParams);

      addView(imageView);

      // Animates the property named by AppConstants.TRANSLATION_Y from 0 to minus half this
      // layout's height over one second; the half is taken in int, so a height of 301px gives
      // -150.
      ObjectAnimator translationY = ObjectAnimator.ofFloat(imageView, AppConstants.TRANSLATION_Y, 0f, -getHeight() / 2);
      translationY.setDuration(1000);

      // Runs 0 to 1 to 0 over 1.5s, outlasting the rise by half a second; its end listener is what
      // removes the view.
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, AppConstants.SCALE_X, 0.0f, 1.0f, 0.0f);
      scaleX.setDuration(1500);
      scaleX.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(imageView);
         }
      });

      translationY.start();
      scaleX.start();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // Sums the children's heights only until the total is positive, then keeps that value; with
      // no children, or only zero-height ones, the sum is tried again on the next measure.
      if (totalHeight > 0) {
         return;
      }

      int childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
         View child = getChildAt(i);
         measureChild(child, widthMeasureSpec, heightMeasureSpec);
         totalHeight += child.getMeasuredHeight();
      }

      layoutParams.bottomMargin = totalHeight;
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
   }
}
