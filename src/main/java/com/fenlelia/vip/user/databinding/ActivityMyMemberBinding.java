/*
 * Wraps layout activity_my_member and holds six required children of its LinearLayout root: two
 * ImageViews, two TextViews and two RecyclerViews. inflate inflates the layout and delegates to
 * bind. bind checks each id in field order and constructs the binding only when none is missing,
 * so callers can use every field without null checks.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.R;

/**
 * Binds layout activity_my_member: a LinearLayout root with the views below.
 */
public final class ActivityMyMemberBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot hands it back typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Nothing here configures topList or bottomList; the binding only stores the references found in
   * bind.
   */
  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final RecyclerView bottomList;

  private ActivityMyMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImage, @NonNull ImageView filterImage, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull RecyclerView topList, @NonNull RecyclerView bottomList) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.filterImage = filterImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.topList = topList;
    this.bottomList = bottomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root's layout params come from parent when one is given, because parent is passed to
    // inflate even though attachToRoot is false. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_my_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the failing id. Order matters for
    // the message: with filterImage and topList both missing, the exception names filterImage,
    // because the lookups stop at the first null.
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.topList;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.bottomList;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      return new ActivityMyMemberBinding((LinearLayout) rootView, badgeImage, filterImage, firstText, secondText, topList, bottomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
