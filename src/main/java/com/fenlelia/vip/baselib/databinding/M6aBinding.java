/*
 * Holds a DefaultCloseView as the root of a view binding. The private constructor stores it once,
 * and getRoot returns that same view each time.
 */
package com.fenlelia.vip.baselib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lzf.easyfloat.widget.DefaultCloseView;

public final class M6aBinding implements ViewBinding {
  @NonNull
  private final DefaultCloseView rootView;

  private M6aBinding(@NonNull DefaultCloseView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DefaultCloseView getRoot() {
    return rootView;
  }
}
