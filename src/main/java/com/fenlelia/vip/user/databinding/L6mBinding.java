/*
 * Binds the l6m layout, a RelativeLayout root holding a title text, an icon, two RecyclerViews, a
 * LinearLayout and a placeholder, to typed fields. Both inflate overloads end in bind, after an
 * optional addView to the parent. bind resolves the six children in a fixed order and constructs
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class L6mBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Two RecyclerViews of the same type are kept apart only by their ids, jwa for this one and jww
   * for secondRecyclerView.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final PlaceholderView placeholderView;

  private L6mBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull RecyclerView firstRecyclerView,
      @NonNull LinearLayout innerLayout, @NonNull RecyclerView secondRecyclerView,
      @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstRecyclerView = firstRecyclerView;
    this.innerLayout = innerLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L6mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L6mBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies LayoutParams; the manual
    // addView that follows needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(LayoutIds.l6m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L6mBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup so that after a break it names the view that failed;
    // for a missing icon the message names ViewIds.js4 even if later views are also absent.
    missingId: {
      id = ViewIds.b2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.js4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.jwa;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout is looked up between the two lists, so a layout missing both it and the
      // second list reports jwv.
      id = ViewIds.jwv;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.jww;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.l9;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // All six children are found before the cast, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new L6mBinding((RelativeLayout) rootView, titleText, iconImage, firstRecyclerView,
          innerLayout, secondRecyclerView, placeholderView);
    }
    // Resolves the failing id to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
