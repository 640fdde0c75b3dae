/*
 * Holds a ConstraintLayout as the root of a view binding. The private constructor stores it once,
 * and getRoot returns that same view each time.
 */
package com.fenlelia.vip.baselib.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Mj3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private Mj3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
