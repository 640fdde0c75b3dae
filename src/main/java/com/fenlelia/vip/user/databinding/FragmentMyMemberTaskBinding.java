/*
 * Binds layout fragment_my_member_task and keeps five required views found under its LinearLayout
 * root: a title TextView, a TabSelector, a NestedScrollView and two RecyclerViews. Instances come
 * from inflate, which inflates and delegates, or straight from bind for an existing root. bind
 * stops at the first id it cannot find and throws, so a returned binding has no null fields.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlelia.vip.common.widget.TabSelector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.R;

/**
 * Binds layout fragment_my_member_task: a LinearLayout root with the views below.
 */
public final class FragmentMyMemberTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabSelector tabSelector;

  /**
   * scrollView and the two RecyclerViews are stored as independent references; the lookups search
   * the whole tree under the root, so the lists are found whether or not they sit inside
   * scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  private FragmentMyMemberTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TabSelector tabSelector, @NonNull NestedScrollView scrollView, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tabSelector = tabSelector;
    this.scrollView = scrollView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMemberTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMemberTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's layout params here because attachToRoot is false; attaching
    // happens in the addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_member_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMemberTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so the thrown message names the first missing view in
    // this order: titleText, tabSelector, scrollView, firstRecyclerView, secondRecyclerView.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabSelector;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException.
      return new FragmentMyMemberTaskBinding((LinearLayout) rootView, titleText, tabSelector, scrollView, firstRecyclerView, secondRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
