/*
 * Binds the l6y layout, a LinearLayoutCompat root holding two RecyclerViews, a placeholder, a
 * horizontal scroll view, a title text and a TabSelector, to typed fields. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, then call bind. bind checks
 * the six children in the order j2h, js0, js8, jsk, mcy and y. It builds the binding only when
 * every one is found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.widget.MyHorizontalScrollView;
import com.fenlelia.vip.common.widget.TabSelector;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class L6yBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final MyHorizontalScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabSelector tabSelector;

  private L6yBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull PlaceholderView placeholderView,
      @NonNull MyHorizontalScrollView scrollView, @NonNull TextView titleText,
      @NonNull TabSelector tabSelector) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.placeholderView = placeholderView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.tabSelector = tabSelector;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static L6yBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L6yBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes LayoutParams only; attachment is done by the explicit addView below, which
    // dereferences the parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.l6y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L6yBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup records its id first, so the label's break carries the failing id to the
    // message; if only the tab selector is missing, the error names ViewIds.y.
    missingId: {
      id = ViewIds.j2h;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      // The two RecyclerViews share a type and are distinguished solely by ids j2h and js0;
      // swapping those ids would bind each list to the other's field without any error.
      id = ViewIds.js0;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.js8;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = ViewIds.jsk;
      MyHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.mcy;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The TabSelector is looked up last, so it is reported only when every earlier view exists.
      id = ViewIds.y;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails on this cast after all
      // lookups have succeeded.
      return new L6yBinding((LinearLayoutCompat) rootView, firstRecyclerView, secondRecyclerView,
          placeholderView, scrollView, titleText, tabSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
