/*
 * A dialog fixed to the bottom of the screen that shows three wheels side by side, each listing an
 * array of PayTypeOption subtypes. Its confirm and cancel buttons report the selected item of each
 * visible wheel. onCreate lays out the window and then builds the wheels, so setTitle,
 * setConfirmButton, setCancelButton and setItems throw until show has triggered that creation.
 * textSize and itemVerticalSpace are read only while the wheels are built, so they must be set
 * before the first show. A wheel given a null or empty array is hidden and reports null to the
 * listeners.
 */
package com.fenlelia.vip.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ColorRes;
import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

import bo.PayTypeOption;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import jsc.kit.wheel.base.WheelItemView;

public class ThreeColumnWheelDialog<T0 extends PayTypeOption, T1 extends PayTypeOption, T2 extends PayTypeOption> extends Dialog
{
  private TextView titleView;
  private TextView confirmButton;
  private TextView cancelButton;
  private WheelItemView firstWheel;
  private WheelItemView secondWheel;
  private WheelItemView thirdWheel;
  private float textSize;
  private int itemVerticalSpace;
  private boolean initialized = false;
  /**
   * While this is non-empty, a button click is ignored if any visible wheel is still scrolling.
   */
  private CharSequence scrollingMessage = "Scrolling, wait a minute.";
  private ColumnSelectListener<T0, T1, T2> confirmListener = null;
  private ColumnSelectListener<T0, T1, T2> cancelListener = null;
  private int lineColor = Color.parseColor("#dddddd");

  public ThreeColumnWheelDialog(Context context)
  {
    this(context, StyleRes.common_dialog);
  }

  private ThreeColumnWheelDialog(Context context, int themeResId)
  {
    super(context, themeResId);
  }

  /**
   * isShown is true only when the wheel and all of its ancestors are visible, so a wheel hidden by
   * setItems is skipped.
   */
  private void addIfShown(List<WheelItemView> list, WheelItemView itemView)
  {
    if (itemView.isShown())
    {
      list.add(itemView);
    }
  }

  private void checkInitialized()
  {
    if (!initialized)
    {
      throw new IllegalStateException("View wasn't initialized, call show() first.");
    }
  }

  private void scrollIfShown(WheelItemView itemView, int index, boolean smoothly)
  {
    if (itemView.isShown())
    {
      itemView.setSelectedIndex(index, smoothly);
    }
  }

  /**
   * initialized is set first, which allows the setters to run once this method has finished.
   */
  private void initViews()
  {
    initialized = true;
    LinearLayout wheelContainer = (LinearLayout) findViewById(IdRes2.wheel_container);
    wheelContainer.setGravity(Gravity.CENTER);
    // Each wheel has width 0 and weight 1, so the three wheels split the container width equally.
    wheelContainer.addView(firstWheel = new WheelItemView(wheelContainer.getContext()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    wheelContainer.addView(secondWheel = new WheelItemView(wheelContainer.getContext()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    wheelContainer.addView(thirdWheel = new WheelItemView(wheelContainer.getContext()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    // A value of 0 or less keeps the wheel's own default size. The same holds for
    // itemVerticalSpace below.
    if (textSize > 0)
    {
      firstWheel.setTextSize(textSize);
      secondWheel.setTextSize(textSize);
      thirdWheel.setTextSize(textSize);
    }

    firstWheel.setTextColor(ColorUtils.getColor(getContext(), ColorRes.skin_505B71_CCFFFFFF));
    secondWheel.setTextColor(ColorUtils.getColor(getContext(), ColorRes.skin_505B71_CCFFFFFF));
    thirdWheel.setTextColor(ColorUtils.getColor(getContext(), ColorRes.skin_505B71_CCFFFFFF));

    if (itemVerticalSpace > 0)
    {
      firstWheel.setItemVerticalSpace(itemVerticalSpace);
      secondWheel.setItemVerticalSpace(itemVerticalSpace);
      thirdWheel.setItemVerticalSpace(itemVerticalSpace);
    }
    firstWheel.setMaskLineColor(ColorUtils.getColor(getContext(), ColorRes.skin_E9EDF4_181920));
    secondWheel.setMaskLineColor(ColorUtils.getColor(getContext(), ColorRes.skin_E9EDF4_181920));
    thirdWheel.setMaskLineColor(ColorUtils.getColor(getContext(), ColorRes.skin_E9EDF4_181920));
    // Offsets start at zero; setItems applies the real values once it knows which wheels are
    // visible.
    firstWheel.setTotalOffsetX(0);
    secondWheel.setTotalOffsetX(0);
    thirdWheel.setTotalOffsetX(0);
    titleView = (TextView) findViewById(IdRes2.tv_title);
    confirmButton = (TextView) findViewById(IdRes2.tv_confirm);
    cancelButton = (TextView) findViewById(IdRes2.tv_cancel);
    confirmButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Without a listener, a click simply closes the dialog.
        if (confirmListener == null)
        {
          dismiss();
        }
        else
        {
          if (isAnyWheelScrolling() && !TextUtils.isEmpty(scrollingMessage))
          {
            return;
          }
          // Each visible wheel's selected index is looked up in the array passed to setItems, so
          // that array must be in the same order as the wheel's items. The dialog closes only if
          // the listener returns false.
          if (!confirmListener.onSelected(view, firstWheel.isShown() ? firstItems[firstWheel.getSelectedIndex()] : null,
            secondWheel.isShown() ? secondItems[secondWheel.getSelectedIndex()] : null,
            thirdWheel.isShown() ? thirdItems[thirdWheel.getSelectedIndex()] : null))
          {
            dismiss();
          }
        }
      }
    });
    cancelButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (cancelListener == null)
        {
          dismiss();
        }
        else
        {
          if (isAnyWheelScrolling() && !TextUtils.isEmpty(scrollingMessage))
          {
            return;
          }
          // The same rules apply to cancel: clicks are ignored while scrolling, hidden wheels
          // report null, and a false return closes the dialog.
          if (!cancelListener.onSelected(view, firstWheel.isShown() ? firstItems[firstWheel.getSelectedIndex()] : null,
            secondWheel.isShown() ? secondItems[secondWheel.getSelectedIndex()] : null,
            thirdWheel.isShown() ? thirdItems[thirdWheel.getSelectedIndex()] : null))
          {
            dismiss();
          }
        }
      }
    });
  }

  private boolean isAnyWheelScrolling()
  {
    // Short-circuits at the first visible wheel that is scrolling.
    return isWheelScrolling(firstWheel) || isWheelScrolling(secondWheel) || isWheelScrolling(thirdWheel);
  }

  private boolean isWheelScrolling(WheelItemView col)
  {
    return col.isShown() && col.isScrolling();
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    try
    {
      // Failures while configuring the window are logged, and the content view is still set.
      setCanceledOnTouchOutside(true);
      Window window = getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.gravity = Gravity.BOTTOM;
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(lp);
      // A transparent window background leaves any background to the layout itself.
      window.setBackgroundDrawableResource(ColorRes.transparent);
      window.setWindowAnimations(StyleRes.dialog_bottom);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    setContentView(LayoutRes2.dialog_three_column_wheel);
    initViews();
  }

  public void setConfirmButton(CharSequence text, ColumnSelectListener<T0, T1, T2> listener)
  {
    checkInitialized();
    confirmButton.setText(text);
    this.confirmListener = listener;
  }
  /** item spacing height **/
  public void setItemVerticalSpace(int half)
  {
    // Stored only; it takes effect when the wheels are built, so it must be called before the
    // first show.
    this.itemVerticalSpace = half;
  }

  private T0[] firstItems;
  private T1[] secondItems;
  private T2[] thirdItems;
  public void setItems(T0[] firstItems, T1[] secondItems,T2[] thirdItems, int totalOffsetX)
  {
    checkInitialized();
    // -1 selects the offset from the dimension resource; any other value is used directly in
    // pixels.
    if (totalOffsetX == -1)
    {
      totalOffsetX = getContext().getResources().getDimensionPixelSize(DimenRes.wheel_picker_total_offset_x);
    }
    this.firstItems = firstItems;
    this.secondItems = secondItems;
    this.thirdItems = thirdItems;
    // Visibility is set first, so the offset pass below only counts wheels that actually have
    // items.
    setWheelItems(firstWheel,firstItems);
    setWheelItems(secondWheel,secondItems);
    setWheelItems(thirdWheel,thirdItems);
    applyTotalOffsetX(totalOffsetX);
  }

  private void applyTotalOffsetX(int totalOffsetX)
  {
    List<WheelItemView> list = new ArrayList<>();
    addIfShown(list, firstWheel);
    addIfShown(list, secondWheel);
    addIfShown(list, thirdWheel);
    for (int i = 0; i < list.size(); i++)
    {
      list.get(i).setTotalOffsetX(0);
    }
    // The offset applies only when all three wheels are visible. With an offset of 40 px, the
    // first wheel gets +40, the last gets -40 and the middle one stays at 0. With two visible
    // wheels, all offsets stay at 0.
    if (list.size() > 2)
    {
      list.get(0).setTotalOffsetX(totalOffsetX);
      list.get(list.size() - 1).setTotalOffsetX(-totalOffsetX);
    }
  }

  private void setWheelItems(WheelItemView wheelItemView, PayTypeOption[] items)
  {
    // A null or empty array hides the wheel and leaves its previous items in place.
    boolean empty = items == null || items.length == 0;
    wheelItemView.setVisibility(empty ? View.GONE : View.VISIBLE);
    if (!empty)
    {
      wheelItemView.setItems(items);
    }
  }

  @Override
  public void setTitle(CharSequence title)
  {
    checkInitialized();
    titleView.setText(title);
  }

  @Override
  public void show()
  {
    super.show();
    if (getWindow() != null)
    {
      // Runs after super.show, so it overrides any window size set during creation: full width,
      // height wrapping the content.
      getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  public void setCancelButton(CharSequence text, ColumnSelectListener<T0, T1, T2> listener)
  {
    checkInitialized();
    cancelButton.setText(text);
    this.cancelListener = listener;
  }

  public void scrollTo(int firstIndex, int secondIndex, int thirdIndex, boolean smoothly)
  {
    // Needs the wheels to exist, so call it only after the dialog has been created. Wheels that
    // are hidden are left unchanged.
    scrollIfShown(firstWheel, firstIndex, smoothly);
    scrollIfShown(secondWheel, secondIndex, smoothly);
    scrollIfShown(thirdWheel, thirdIndex, smoothly);
  }

  public void setTextSize(float textSize)
  {
    this.textSize = textSize;
  }

  public interface ColumnSelectListener<D0, D1, D2>
  {
    /**
     * @param view  the button that was clicked.
     * @return true if you don't want to dismiss dialog automatically.
     */
    boolean onSelected(View view, D0 data0, D1 data1,D2 data2);
  }
}
