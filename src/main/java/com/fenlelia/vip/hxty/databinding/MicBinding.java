/*
 * Binds the Layouts.mic layout's views to typed fields. Both inflate overloads produce a detached
 * root, may add it to the parent, and then pass it to bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.fenlelia.vip.hxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.widget.TabSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import resources.Ids;
import resources.Layouts;

public final class MicBinding implements ViewBinding {
  /**
   * This is the same instance as refreshLayout, because bind casts the one root view into both
   * fields.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PlaceholderView placeholderView;

  private MicBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TabSelector tabSelector, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabSelector = tabSelector;
    this.refreshLayout = refreshLayout;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so the root is what gets
    // bound. The caller must pass a non-null parent when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(Layouts.mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing child view.
    int id;
    missingId: {
      // If several views are missing, the message names the earliest id in this order: with both
      // Ids.rv and Ids.vp absent, it reports Ids.rv.
      id = Ids.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.tabSelector;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      // The root itself is the refresh layout. A root of any other type fails here with a
      // ClassCastException, not the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = Ids.vp;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      return new MicBinding((SmartRefreshLayout) rootView, recyclerView, tabSelector,
          refreshLayout, placeholderView);
    }
    // At this point id still holds the id whose lookup returned null, and getResourceName expands
    // it to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
