/*
 * Binds a tab-and-pager layout whose root is a LinearLayout, giving typed access to a text view, a
 * ViewPager, a placeholder view, a sliding tab strip and two images. inflate builds the tree from
 * LayoutRes2.tab_pager and passes the root to bind. bind finds the six children by id in order
 * and, if any is absent, throws an exception naming the first one missing. container is not looked
 * up: it is the root itself, so it and getRoot return the same object.
 */
package com.fenlelia.vip.hxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The same object as rootView, published under a public name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull ViewPager viewPager, @NonNull LinearLayout container,
      @NonNull PlaceholderView placeholderView, @NonNull SlidingTabLayout tabLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewPager = viewPager;
    this.container = container;
    this.placeholderView = placeholderView;
    this.tabLayout = tabLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attachment; with a null parent, the inflater gives the root no
   * parent-derived layout params.
   */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag stays false so that the inflater returns the layout root rather than the
    // parent, which is the tree bind must search.
    View root = inflater.inflate(LayoutRes2.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes2.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes2.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // findChildViewById never tests the root, so the container is taken by casting rootView. A
      // root of another class throws ClassCastException here, after text_view and view_pager were
      // found but before placeholder_view is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = IdRes2.placeholder_view;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = IdRes2.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes2.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = IdRes2.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // rootView and container receive the same object, so the two fields alias.
      return new TabPagerBinding((LinearLayout) rootView, textView, viewPager, container,
          placeholderView, tabLayout, firstImage, secondImage);
    }
    // id still holds the last id tried, which is the one that was absent; getResourceName renders
    // it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
