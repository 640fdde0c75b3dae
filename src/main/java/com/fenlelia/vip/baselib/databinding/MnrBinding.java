/*
 * Holds a FrameLayout as the root of a view binding. The private constructor stores it once, and
 * getRoot returns that same view.
 */
package com.fenlelia.vip.baselib.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MnrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MnrBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
