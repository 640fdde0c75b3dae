/*
 * Supplies three "QP" price options to the base grid, all enabled: a "0" entry and two entries
 * with the same text label.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenlelia.vip.hxty2.model.entity.MaterialPublishPrice;

import java.util.ArrayList;
import java.util.List;

public class MaterialPriceQpSelectorView extends MaterialPriceBaseSelectorView {
  public MaterialPriceQpSelectorView(Context context) {
    this(context, null);
  }

  public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Returns a new list with new objects on every call, which setMaxInput relies on to reset the
   * enabled flags. The order zero, price1, price2 sets the grid positions 0 to 2.
   */
  @Override
  protected List<MaterialPublishPrice> createPrices() {
    List<MaterialPublishPrice> list = new ArrayList<>();
    MaterialPublishPrice zero = new MaterialPublishPrice();
    zero.setPrice("0");
    zero.setEnable(true);
    zero.setType("QP");
    MaterialPublishPrice price1 = new MaterialPublishPrice();
    price1.setPrice("输入0-");
    price1.setEnable(true);
    price1.setType("QP");
    MaterialPublishPrice price2 = new MaterialPublishPrice();
    price2.setPrice("输入0-");
    price2.setEnable(true);
    price2.setType("QP");
    list.add(zero);
    list.add(price1);
    list.add(price2);
    return list;
  }
}
