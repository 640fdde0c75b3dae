/*
 * Holds a TextView as the root of a view binding. The private constructor stores it once, and
 * getRoot returns that view.
 */
package com.fenlelia.vip.baselib.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MgaBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MgaBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
