/*
 * Binds a layout rooted in a ConstraintLayout to typed fields for two MatchOutcomeChart views,
 * three text views and two image views. inflate loads the layout, may add it to the parent, and
 * calls bind. bind checks each child id in turn and throws a NullPointerException that names the
 * first id it cannot find. innerLayout is not looked up by id: it is the root view itself, so
 * innerLayout and getRoot return the same object.
 */
package com.fenlelia.vip.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.widget.MatchOutcomeChart;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public final class Mh7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MatchOutcomeChart leftChart;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView homeNameView;

  @NonNull
  public final TextView awayNameView;

  @NonNull
  public final MatchOutcomeChart rightChart;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private Mh7Binding(@NonNull ConstraintLayout rootView, @NonNull MatchOutcomeChart leftChart,
      @NonNull TextView leftLabel, @NonNull ConstraintLayout innerLayout,
      @NonNull TextView homeNameView, @NonNull TextView awayNameView,
      @NonNull MatchOutcomeChart rightChart, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.leftChart = leftChart;
    this.leftLabel = leftLabel;
    this.innerLayout = innerLayout;
    this.homeNameView = homeNameView;
    this.awayNameView = awayNameView;
    this.rightChart = rightChart;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mh7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflated root is returned. When attachToParent is true, parent must not
    // be null, because addView is called on it directly.
    View root = inflater.inflate(LayoutRes2.mh7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mh7Binding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that was missing and the error
    // names that view.
    int id;
    missingId: {
      id = IdRes2.zb;
      MatchOutcomeChart leftChart = ViewBindings.findChildViewById(rootView, id);
      if (leftChart == null) {
        break missingId;
      }

      id = IdRes2.zc;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      // The root view doubles as the inner layout
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      // The root cast just above does no lookup and sets no id. A root that is not a
      // ConstraintLayout throws ClassCastException there, before the remaining lookups run.
      id = IdRes2.zh;
      TextView homeNameView = ViewBindings.findChildViewById(rootView, id);
      if (homeNameView == null) {
        break missingId;
      }

      id = IdRes2.zj;
      TextView awayNameView = ViewBindings.findChildViewById(rootView, id);
      if (awayNameView == null) {
        break missingId;
      }

      id = IdRes2.zo;
      MatchOutcomeChart rightChart = ViewBindings.findChildViewById(rootView, id);
      if (rightChart == null) {
        break missingId;
      }

      id = IdRes2.zp;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = IdRes2.zu;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Passes the same cast root twice, once as rootView and once as innerLayout.
      return new Mh7Binding((ConstraintLayout) rootView, leftChart, leftLabel, innerLayout,
          homeNameView, awayNameView, rightChart, leftIcon, rightIcon);
    }
    // Reached only through a break. Converts the stored id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
