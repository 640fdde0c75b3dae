/*
 * An abstract three-column grid of price options; subclasses supply the options through
 * createPrices. initView inflates the layout, computes the item spacing, installs a
 * MaterialPublishPriceAdapter and routes taps to onPriceClicked, which keeps at most one enabled
 * option selected. setMaxInput rebuilds the list and disables any price above a limit.
 * getSelectedPrice returns the chosen price string, or "" when nothing is chosen.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishPrice;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialPublishPriceAdapter;

import java.util.List;

import app.util.ScreenUtils;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public abstract class MaterialPriceBaseSelectorView extends LinearLayout {

  public MaterialPublishPriceAdapter priceAdapter;
  /**
   * Null until an enabled price is tapped, and reset by clearSelection; setMaxInput replaces the
   * adapter data but leaves this reference unchanged.
   */
  private MaterialPublishPrice selectedPrice;

  public MaterialPriceBaseSelectorView(Context context) {
    this(context, null);
  }

  public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }


  private void initView() {
    LayoutInflater.from(getContext()).inflate(LayoutRes2.view_material_price_selector, this, true);
    RecyclerView recyclerView = findViewById(IdRes2.price_list);
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    // The dp_1 dimension serves as one dp in pixels; content is 318dp plus 12dp on each side, and
    // half of the remaining screen width is passed on. At density 2 on a 720px screen: (720-684)/2
    // = 18px.
    float itemMargin = getResources().getDimension(DimenRes.dp_1);
    float horizMargin = 12 * itemMargin;
    float totalWidth = 318 * itemMargin + horizMargin * 2;
    int spaceVert = (int) ((ScreenUtils.getScreenWidth(getContext()) - totalWidth) / 2);
    recyclerView.addItemDecoration(
        new BaseFilterView.GridSpaceItemDecoration(3, (int) (12 * itemMargin), spaceVert));
    recyclerView.setAdapter(priceAdapter = new MaterialPublishPriceAdapter(createPrices()));
    priceAdapter.setOnItemClickListener((adapter1, view, position) ->
        onPriceClicked(adapter1, view, position));
  }

  private void onPriceClicked(BaseQuickAdapter adapter, View view, int position) {
    List<MaterialPublishPrice> list = priceAdapter.getData();
    // Taps on disabled options change nothing, and the current choice stays selected.
    if (!list.get(position).isEnable()) return;
    // Every flag is cleared before one is set, so at most one option is selected.
    for (MaterialPublishPrice p : list) {
      p.setSelected(false);
    }
    selectedPrice = list.get(position);
    selectedPrice.setSelected(true);
    priceAdapter.notifyDataSetChanged();
  }

  /**
   * Clears the flags and selectedPrice, so getSelectedPrice returns "" until a price is picked again.
   */
  public void clearSelection() {
    for (MaterialPublishPrice p : priceAdapter.getData()) {
      p.setSelected(false);
    }
    selectedPrice = null;
    priceAdapter.notifyDataSetChanged();
  }

  /**
   * Runs from the base constructor through initView, before subclass field initializers, so
   * implementations cannot rely on their own instance fields.
   */
  protected abstract List<MaterialPublishPrice> createPrices();

  public String getSelectedPrice() {
    return selectedPrice != null ? selectedPrice.getPrice() : "";
  }

  public void setMaxInput(long input) {
    // Starts from a freshly created list, so options disabled by an earlier call become enabled
    // again.
    priceAdapter.setNewData(createPrices());
    List<MaterialPublishPrice> list = priceAdapter.getData();
    for(int i = 0;i < list.size();i++){
      MaterialPublishPrice p = list.get(i);
      // Each price string is parsed as an int and compared with the limit; for example, with an
      // input of 5, a price of "10" is disabled and "0" stays enabled.
      if(NumberUtils.parseInt(p.getPrice()) > input){
        p.setEnable(false);
      }
    }
    priceAdapter.notifyDataSetChanged();
  }
}
