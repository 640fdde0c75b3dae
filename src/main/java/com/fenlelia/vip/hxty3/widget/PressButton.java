/*
 * Button that shows its state through opacity: half transparent while disabled, 0.8 while a finger
 * is down, and fully opaque after release or cancel.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class PressButton extends AppCompatButton {

  public PressButton(Context context) {
    super(context);
    updateAlpha();
  }

  public PressButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    updateAlpha();
  }

  public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    updateAlpha();
  }

  /**
   * 使能的透明度
   */
  private void updateAlpha() {
    setAlpha(isEnabled() ? 1f : 0.5f);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Disabled buttons skip the pressed effect, so the 0.5 alpha set by updateAlpha stays.
    if (!isEnabled()) {
      return super.onTouchEvent(event);
    }
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      setAlpha(0.8f);
    } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
      setAlpha(1f);
    }
    return super.onTouchEvent(event);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Alpha is recomputed after every enable change, so toggling the state also updates the look.
    super.setEnabled(enabled);
    updateAlpha();
  }
}
