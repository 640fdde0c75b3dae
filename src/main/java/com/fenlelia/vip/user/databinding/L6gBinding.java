/*
 * Binds the l6g layout, a FrameLayout root holding a CommonTitleBar, a FrameLayout content area
 * and a LinearLayout, to typed fields. Inflation goes through the same path as the other bindings
 * here: inflate without attaching, optionally addView, then bind. bind finds children in the order
 * lf, mg4 and then mh8. It throws a NullPointerException naming the first missing id, and reuses
 * the title bar and content ids seen in L6cBinding.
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

public final class L6gBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout listLayout;

  private L6gBinding(@NonNull FrameLayout rootView, @NonNull CommonTitleBar titleBar,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentFrame = contentFrame;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L6gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L6gBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built; attachment is done explicitly
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.l6g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L6gBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first failure, so with both mg4 and mh8 absent the message names only
    // mg4.
    missingId: {
      id = ViewIds.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The content frame is typed FrameLayout here and the root is also a FrameLayout, so the two
      // are told apart only by id, not by type.
      id = ViewIds.mg4;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.mh8;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Unlike L6cBinding, the root is cast to FrameLayout, so the two layouts cannot be bound
      // with each other's class even though they share ids.
      return new L6gBinding((FrameLayout) rootView, titleBar, contentFrame, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
