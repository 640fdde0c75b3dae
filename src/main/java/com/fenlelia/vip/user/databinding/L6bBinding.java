/*
 * Minimal ViewBinding exposing only a FrameLayout root through getRoot, with no inflate or bind
 * factory.
 */
package com.fenlelia.vip.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class L6bBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
