/*
 * A ViewBinding whose root is a LinearLayout; getRoot returns the private rootView field.
 */
package com.fenlelia.vip.hxty.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Ms3Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
