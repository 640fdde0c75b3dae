/*
 * Binds the l6c layout, a LinearLayout root holding a CommonTitleBar and a FrameLayout content
 * area, to typed fields. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, then call bind. bind looks up the title bar and then the frame, and throws a
 * NullPointerException naming the first id it cannot find. The same two ids are used by L6gBinding
 * under a FrameLayout root.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class L6cBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final FrameLayout contentFrame;

  private L6cBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L6cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L6cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for LayoutParams here; attaching happens in the next step, so a true
    // flag with a null parent fails on addView.
    View root = inflater.inflate(LayoutIds.l6c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L6cBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The title bar is checked before the frame, so if both are missing the error names
    // ViewIds.lf.
    missingId: {
      id = ViewIds.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.mg4;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout variant with another root type fails on this
      // cast, not on the missing-view path.
      return new L6cBinding((LinearLayout) rootView, titleBar, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
