/*
 * A ViewBinding whose root is a FrameLayout; getRoot returns the private rootView field.
 */
package com.fenlelia.vip.hxty.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsbBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
