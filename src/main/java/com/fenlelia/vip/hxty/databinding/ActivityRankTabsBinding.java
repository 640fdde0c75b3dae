/*
 * Binds the rank tabs layout to typed fields. inflate builds the view tree and hands it to bind,
 * which looks up six required children by id and wraps them together with the root. A missing
 * child stops construction with a NullPointerException naming its id, so any binding that is
 * returned has all of its fields set.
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

import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.flyco.tablayout.SlidingTabLayout;

/** Binds R.layout.activity_rank_tabs (the ranking tabs page BY). */
public final class ActivityRankTabsBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PlaceholderView placeholder;

  private ActivityRankTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
      @NonNull TextView title, @NonNull ImageView rightIcon, @NonNull SlidingTabLayout tabs,
      @NonNull ViewPager pager, @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.title = title;
    this.rightIcon = rightIcon;
    this.tabs = tabs;
    this.pager = pager;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityRankTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so the root view, not the parent, is
    // what reaches bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rank_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on a break, id holds the first missing view's id. For
    // example, a layout lacking the pager breaks with id = R.id.pager, and the placeholder lookup
    // never runs.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.tabs;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      return new ActivityRankTabsBinding((LinearLayout) rootView, leftIcon, title, rightIcon, tabs,
          pager, placeholder);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
