/*
 * Presents a fixed set of odds buttons, taken from the inflated container's children, and keeps
 * them in step by position with a list of MaterialOddViewModel. updateOdds copies each model's
 * label, selected, enabled and shown flags onto the button at the same index. It then rebuilds
 * selectedModels and sizes and spaces the buttons by how many are visible. onClick toggles a
 * button and its model; when more than maxSelectCount are selected, the oldest entry in
 * selectedModels is cleared in both the view and the model. The listener then receives the
 * selected models, recomputed from oddModels.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.hxty2.model.entity.MaterialOddViewModel;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class MaterialOddView extends LinearLayout implements View.OnClickListener {
  /**
   * Every direct child is treated as a TextView by getOddTextView, updateOdds and onClick.
   */
  private LinearLayout oddContainer;

  /**
   * Limit on how many odds can be selected at once; with the default of 1, a new pick replaces the
   * old one.
   */
  private int maxSelectCount = 1;
  /**
   * Kept in pick order, so index 0 is the oldest selection and is the one evicted when the limit
   * is exceeded.
   */
  private List<MaterialOddViewModel> selectedModels = new ArrayList<>();
  private OnSelectListener selectListener;
  private List<MaterialOddViewModel> oddModels = new ArrayList<>();

  public MaterialOddView(Context context) {
    this(context, null);
  }

  public MaterialOddView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaterialOddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews();
  }


  private void initViews() {
    LayoutInflater.from(getContext()).inflate(LayoutRes2.view_material_odd, this, true);
    oddContainer = findViewById(IdRes2.odd_container);  //赔率

    int oddCount = oddContainer.getChildCount();
    // Listeners are attached once here; the buttons come from the layout and are not recreated
    // later.
    for (int idx = 0; idx < oddCount; ++idx) {
      View odd = oddContainer.getChildAt(idx);
      if (odd != null) {
        odd.setOnClickListener(this);
      }
    }
  }


  public TextView getOddTextView(int index) {
    return (TextView) oddContainer.getChildAt(index);
  }

  /**
   * 更新赔率
   */
  public void updateOdds(List<MaterialOddViewModel> lists, int maxSelectCount) {
    // A null list keeps the previous models and limit, but views are still resynced and recounted
    // below.
    if (lists != null) {
      this.oddModels = lists;
      this.maxSelectCount = maxSelectCount;
    }

    // Rebuilt in model order, so right after updateOdds the eviction order follows list position,
    // not click order.
    selectedModels = new ArrayList<MaterialOddViewModel>();
    int childCount = oddContainer.getChildCount();
    int showCount = 0;

    for (int idx = 0; idx < childCount; ++idx) {
      // Model i drives child i, so the model list needs at least as many entries as the container
      // has children.
      MaterialOddViewModel odd = oddModels.get(idx);

      if (odd != null) {
        if (odd.isSelected()) {
          selectedModels.add(odd);
        }

        final TextView oddView = (TextView) oddContainer.getChildAt(idx);
        oddView.setSelected(odd.isSelected());
        String value = odd.getValue();
        // The label is title, a space, then value; onClick later finds a button by this exact
        // string.
        oddView.setText(odd.getTitle() + " " + value);
        oddView.setEnabled(odd.isCanSelect());

        odd.isCanSelect();

        if (oddModels.get(idx).isShow()) {
          oddView.setVisibility(VISIBLE);
          showCount++;
        } else {
          oddView.setVisibility(GONE);
        }
      }
    }
    //根据赔率个数来对赔率进行布局计算
    if (showCount == 3) {
      //三个
      float screenWidth = ScreenUtils.getScreenWidth(getContext());
      // With three visible, each button is 112dp wide and the gap is the screen width minus all
      // widths and a 24dp inset, split over childCount-1 gaps; at density 2 on a 1080px screen
      // that is (1080-672-48)/2 = 180px.
      float alloddWidth = childCount * getResources().getDimension(DimenRes.dp_112);  //所有赔率宽度的总和
      float odd1leftMargin = getResources().getDimension(DimenRes.dp_24);
      //设置赔率之间的间隔
      int oddMargin = (int) (screenWidth - alloddWidth - odd1leftMargin) / (childCount - 1);

      ////从第二个赔率开始处理margin
      for (int i = 0; i < childCount; i++) {
        // The first button only gets its width set here; it never receives a left margin.
        View odd0 = oddContainer.getChildAt(0);
        ViewGroup.LayoutParams params1 = odd0.getLayoutParams();
        params1.width = (int) getResources().getDimension(DimenRes.dp_112);
        odd0.setLayoutParams(params1);

        if (i > 0) {
          View odd = oddContainer.getChildAt(i);
          LayoutParams params2 = (LayoutParams) odd.getLayoutParams();
          params2.width = (int) getResources().getDimension(DimenRes.dp_112);
          params2.leftMargin = oddMargin;
          odd.setLayoutParams(params2);
        }
      }
    } else {
      // Otherwise buttons are 170dp wide and the gap is split over showCount-1 gaps; at density 2
      // with two shown on 1080px this gives (1080-680-48)/1 = 352px, and one or zero shown gives
      // 0.
      float oddWidthTotal = showCount * getResources().getDimension(DimenRes.dp_170);
      float allodds = ScreenUtils.getScreenWidth(getContext()) - oddWidthTotal;
      //设置赔率之间的间隔
      int oddMargin = showCount > 1
          ? (int) (allodds - getResources().getDimension(DimenRes.dp_24)) / ( showCount-1) : 0;

      ////从第二个赔率开始处理margin
      for (int i = 0; i < childCount; i++) {
        View odd = oddContainer.getChildAt(i);
        LayoutParams params2 = (LayoutParams) odd.getLayoutParams();
        // The child at index 1 gets width 0, the others 170dp, and only the child at index 2 takes
        // the computed gap as its left margin.
        if (i==1){
          params2.width = 0;
        }else {
          params2.width = (int) getResources().getDimension(DimenRes.dp_170);
        }

        if (i == 2) {
          params2.leftMargin = oddMargin;
        } else {
          params2.leftMargin = 0;
        }
        odd.setLayoutParams(params2);
      }
    }
  }


  /**
   * Built from the model flags in list order, so it does not depend on selectedModels' pick order.
   */
  public List<MaterialOddViewModel> getSelectList() {
    List<MaterialOddViewModel> list = new ArrayList<MaterialOddViewModel>();
    int size = oddModels.size();
    for (int idx = 0; idx < size; ++idx) {
      MaterialOddViewModel model = oddModels.get(idx);
      if (model != null && model.isSelected()) {
        list.add(model);
      }
    }

    return list;
  }

  @Override
  public void onClick(View view) {
    int index = oddContainer.indexOfChild(view);           //角标
    if (view == null) {
      return;
    }
    // The view is toggled first, and the model's flag is copied from the view's new state.
    view.setSelected(!view.isSelected());

    //选择后改变集合内的赔率状态
    if (!oddModels.isEmpty() && index < oddModels.size()) {
      oddModels.get(index).setSelected(view.isSelected());
      MaterialOddViewModel odd = oddModels.get(index);
      if (view.isSelected()) {
        if (!selectedModels.contains(odd)) {
          selectedModels.add(odd);
        }
      } else {
        if (selectedModels.contains(odd)) {
          selectedModels.remove(odd);
        }
      }
    }

    // Example with a limit of 1: A is selected and B is tapped, so selectedModels is [A, B]; A is
    // removed, its button is found by label and deselected, and A's model is cleared.
    if (selectedModels.size() > maxSelectCount) {
      MaterialOddViewModel oldOdd = selectedModels.remove(0);
      String oldValue = oldOdd.getValue();
      String oldTitle = oldOdd.getTitle();

      {
        //选中超过了最大数，去掉第一个选中的
        for (int idx = 0; idx < oddContainer.getChildCount(); ++idx) {
          final TextView oddView = (TextView) oddContainer.getChildAt(idx);

          if (oddView != null) {
            CharSequence value = oddView.getText();
            // The first button whose text equals the dropped model's title and value string is the
            // one deselected.
            if (value.equals(oldTitle + " " + oldValue)) {
              oddView.setSelected(false);
              break;
            }
          }

        }
      }
      {
        // 从集合里找到第一个选中的赔率，并设置它的状态
        for (int idx = 0; idx < oddModels.size(); ++idx) {
          MaterialOddViewModel model = oddModels.get(idx);
          if (model != null) {
            // Matched by identity, so only the dropped model is cleared.
            if (model == oldOdd) {
              model.setSelected(false);
              break;
            }
          }
        }
      }
    }

    // Fires on every tap, including ones that deselect.
    if (selectListener != null) {
      List<MaterialOddViewModel> oddList = getSelectList();
      selectListener.onSelectionChanged(oddList);
    }
  }


  public void setOnSelectListener(OnSelectListener listener) {
    this.selectListener = listener;
  }

  public interface OnSelectListener {
    void onSelectionChanged(List<MaterialOddViewModel> models);
  }
}
