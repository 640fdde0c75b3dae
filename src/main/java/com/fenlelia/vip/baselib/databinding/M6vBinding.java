/*
 * Holds a DefaultAddView as the root of a view binding. The private constructor stores it once,
 * and getRoot returns that same view each time.
 */
package com.fenlelia.vip.baselib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lzf.easyfloat.widget.DefaultAddView;

public final class M6vBinding implements ViewBinding {
  @NonNull
  private final DefaultAddView rootView;

  private M6vBinding(@NonNull DefaultAddView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DefaultAddView getRoot() {
    return rootView;
  }
}
