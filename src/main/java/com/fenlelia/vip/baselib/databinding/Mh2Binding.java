/*
 * Binds a layout rooted in a ConstraintLayout to typed fields for its five text views and two
 * RateBarView children. inflate loads the layout resource, may attach it to the parent, and then
 * passes the root to bind. bind looks up each child by id in a fixed order. The first lookup that
 * returns null stops the search and throws a NullPointerException that names that resource id. The
 * binding is built only when all seven views are found.
 */
package com.fenlelia.vip.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.common.widget.RateBarView;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public final class Mh2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RateBarView firstRateBar;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final RateBarView secondRateBar;

  private Mh2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull RateBarView firstRateBar,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull RateBarView secondRateBar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstRateBar = firstRateBar;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.secondRateBar = secondRateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mh2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the root view is returned rather than the parent, and
    // it is added by hand below. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(LayoutRes2.mh2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mh2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message names the view
    // that was missing.
    int id;
    missingId: {
      id = IdRes2.r0;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdRes2.r8;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IdRes2.ri;
      RateBarView firstRateBar = ViewBindings.findChildViewById(rootView, id);
      if (firstRateBar == null) {
        break missingId;
      }

      id = IdRes2.rk;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdRes2.z6;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = IdRes2.zd;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = IdRes2.zn;
      RateBarView secondRateBar = ViewBindings.findChildViewById(rootView, id);
      if (secondRateBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Mh2Binding((ConstraintLayout) rootView, firstText, secondText, firstRateBar,
          thirdText, fourthText, fifthText, secondRateBar);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
