/*
 * Builds a horizontal row of tabs from title strings and tracks which one is selected; each tab
 * has a title view and an inner indicator view. setItems inflates one child per title and wires
 * every child to the shared click listener, and setCurrentItem selects a tab by simulating a click
 * on it. Clicking a different tab deselects the previous tab and its indicator, selects the new
 * one, and reports onTabSelected and then onTabStateChanged. Clicking the current tab again only
 * toggles its indicator, which is reported as an open/closed change. setTabBackground works only
 * after setItems has filled tabViews.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.widget.SelectorTextView;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils;
import density.DensityUtil;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class MaterialHomeTab extends LinearLayout {

  /**
   * -1 means no tab has been selected yet; only the click listener changes it, to the child index
   * of the tapped tab.
   */
  private int currentIndex = -1;
  private TabClickListener tabClickListener;
  private OnClickListener clickListener = new OnClickListener() {
    @Override public void onClick(View v) {
      // The index is the child's position in this layout, so it lines up with tabViews only while
      // setItems is the only thing adding children.
      int index = indexOfChild(v);
      View indicator = v.findViewById(IdRes2.tab_indicator);
      if (currentIndex != index) {
        if (currentIndex > -1) {
          View oldChild = getChildAt(currentIndex);
          View oldIndicator = oldChild.findViewById(IdRes2.tab_indicator);
          oldChild.setSelected(false);
          oldIndicator.setSelected(false);
          if (tabClickListener != null) {
            // The indicator was cleared just above, so the old tab is always reported with false
            // (closed).
            tabClickListener.onTabStateChanged(currentIndex, oldIndicator.isSelected());
          }
        }
        v.setSelected(true);
        indicator.setSelected(true);
        currentIndex = index;
        if (tabClickListener != null) {
          tabClickListener.onTabSelected(index);
          tabClickListener.onTabStateChanged(index, indicator.isSelected());
        }
      } else {
        // Tapping the current tab toggles its indicator without firing onTabSelected; for example,
        // a selected indicator becomes unselected and the listener gets onTabStateChanged(index,
        // false).
        indicator.setSelected(!indicator.isSelected());
        if (tabClickListener != null) {
          tabClickListener.onTabStateChanged(index, indicator.isSelected());
        }
      }
    }
  };
  private SelectorTextView lastTitleView;
  private List<View> tabViews = new ArrayList<>();

  public MaterialHomeTab(Context context) {
    super(context);
  }

  public MaterialHomeTab(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MaterialHomeTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  /**
   * 设置tab背景
   */
  public void setTabBackground(int resourceId) {
    // lastTitleView is set only inside setItems, so a null here means no tabs exist yet.
    if (lastTitleView == null) return;
    for (int i = 0; i < tabViews.size(); i++) {
      try {
        // The tab at index 1 gets 30dp of horizontal padding instead of the drawable; every other
        // tab's title gets the background.
        if (i == 1) {
          tabViews.get(i).findViewById(IdRes2.tab_title)
              .setPadding(DensityUtil.dpToPx(30.0F), 0, DensityUtil.dpToPx(30.0F), 0);
        } else {
          tabViews.get(i)
              .findViewById(IdRes2.tab_title)
              .setBackground(ColorUtils.getDrawable(getContext(), resourceId));
        }
      } catch (Exception e) {
        // If looking up the drawable through ColorUtils throws, the same per-tab layout is applied
        // with setBackgroundResource instead.
        if (i == 1) {
          tabViews.get(i).findViewById(IdRes2.tab_title)
              .setPadding(DensityUtil.dpToPx(30.0F), 0, DensityUtil.dpToPx(30.0F), 0);
        } else {
          tabViews.get(i).findViewById(IdRes2.tab_title).setBackgroundResource(resourceId);
        }
      }
    }
  }


  /**
   * 清除第一个item选中状态
   */
  public void clearFirstSelection() {
    try {
      // Clears only the first tab's indicator; currentIndex and the tab's own selected flag stay
      // as they were.
      View child = getChildAt(0);
      View indicator = child.findViewById(IdRes2.tab_indicator);
      indicator.setSelected(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface TabClickListener {
    void onTabSelected(int index);

    /**
     * isOpen carries the indicator's selected state after the click has been handled.
     */
    void onTabStateChanged(int index, boolean isOpen);
  }

  public int getCurrentItem() {
    return currentIndex;
  }

  public void setCurrentItem(int index) {
    // Out-of-range indexes are ignored without any callback.
    if (index > -1 && index < getChildCount()) {
      View v = getChildAt(index);
      if (v != null) {
        // Goes through the click listener, so callbacks fire as for a tap, including the indicator
        // toggle when index is already current.
        v.performClick();
      }
    }
  }

  public void setItems(String... items) {
    // Each call appends tabs after any existing ones rather than replacing them.
    setOrientation(LinearLayout.HORIZONTAL);
    if (items != null && items.length > 0) {
      for (int index = 0; index < items.length; index++) {
        View root = LayoutInflater.from(getContext())
            .inflate(LayoutRes2.item_material_home_tab, this, false);
        root.setOnClickListener(clickListener);
        lastTitleView = root.findViewById(IdRes2.tab_title);
        lastTitleView.setText(ValueUtils.nullToEmpty(items[index]));
        tabViews.add(root);
        addView(root);
      }
    }
  }

  public void setTabClickListener(TabClickListener tabClickListener) {
    this.tabClickListener = tabClickListener;
  }
}
