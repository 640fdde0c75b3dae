/*
 * Binds layout fragment_member_level_detail and exposes four required descendants of its
 * LinearLayout root: an ImageView, two RecyclerViews and a PlaceholderView. The inflate overloads
 * inflate the layout and hand the root to bind. bind performs the four id lookups in the order the
 * fields are declared and reaches the private constructor only when every one succeeds, so a
 * missing view surfaces as an exception naming its id.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.R;

/**
 * Binds layout fragment_member_level_detail: a LinearLayout root with the views below.
 */
public final class FragmentMemberLevelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final PlaceholderView placeholderView;

  private FragmentMemberLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params generated by parent
    // without adding it; the addView below attaches only when attachToParent is true, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberLevelDetailBinding bind(@NonNull View rootView) {
    int id;
    // id mirrors the current lookup: if iconImage is present but secondRecyclerView is missing,
    // the break leaves id at the secondRecyclerView id and placeholderView is never searched.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws a
      // ClassCastException even when all four children exist.
      return new FragmentMemberLevelDetailBinding((LinearLayout) rootView, iconImage, firstRecyclerView, secondRecyclerView, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
