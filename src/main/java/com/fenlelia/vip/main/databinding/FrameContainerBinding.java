/*
 * Wraps an inflated view whose root is a FrameLayout so it can be used through the ViewBinding
 * interface; the private constructor leaves bind as the only way to create one.
 */
package com.fenlelia.vip.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException; no
    // child views are looked up.
    return new FrameContainerBinding((FrameLayout) rootView);
  }
}
