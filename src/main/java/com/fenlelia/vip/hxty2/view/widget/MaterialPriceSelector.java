/*
 * Extends the shared Selector so that some item positions refuse selection and show a toast
 * instead. onClick ignores a tap on the item already selected and blocks any index found in the
 * list given to setCanSelectItems. Every other tap is passed on to Selector.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.Selector;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import app.resources.StringRes2;

public class MaterialPriceSelector extends Selector {

  /**
   * Indexes in this list are blocked from selection, whatever its name says; an empty or null list
   * leaves every item selectable.
   */
  private List<Integer> canSelectIndexes = new ArrayList<>();

  public MaterialPriceSelector(Context context) {
    this(context, null);
  }

  public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onClick(View v) {
    int index = indexOfChild(v);
    // Tapping the child at Selector's current position returns early, with no toast and no
    // reselect.
    View current = getChildAt(getCurrentSelected());
    if (current != null && v == current) return;
    if (canSelectIndexes != null && !canSelectIndexes.isEmpty()) {
      for (int idx = 0; idx < canSelectIndexes.size(); ++idx) {
        if (index == canSelectIndexes.get(idx)) {
          ToastUtils.show(ResourceUtils.getString(StringRes2.price_not_selectable));
          return;
        }
      }
    }

    super.onClick(v);
  }

  public void setCanSelectItems(List<Integer> indexes) {
    // The caller's list is stored as is; a null is tolerated by the check in onClick.
    canSelectIndexes = indexes;
  }
}
