/*
 * Gives typed access to the views of layout activity_member_rights: a LinearLayout root, a
 * CommonTitleBar and a FrameLayout. Callers get an instance from inflate, which inflates and then
 * delegates, or from bind on an existing root. bind resolves both children by id and only then
 * calls the private constructor, so every field is non-null.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenlelia.vip.common.widget.CommonTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.R;

/**
 * Binds layout activity_member_rights: a LinearLayout root with the views below.
 */
public final class ActivityMemberRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityMemberRightsBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull FrameLayout contentFrame) {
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
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root's layout_ attributes get no params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRightsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so the exception below can name
    // whichever of titleBar or contentFrame was missing first.
    missingId: {
      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ActivityMemberRightsBinding((LinearLayout) rootView, titleBar, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
