/*
 * Binds the power_text_item layout: inflate builds the view tree and hands it to bind, which finds
 * three required children by id and keeps them with the ConstraintLayout root as final fields. Any
 * missing child stops construction with a NullPointerException that names the absent resource.
 */
package com.fenlelia.vip.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.widget.PowerTextView;

import app.res.LayoutIds;
import res.ViewIds;

public final class PowerTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerTextView powerTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private PowerTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull PowerTextView powerTextView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.powerTextView = powerTextView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the root is added by hand afterwards, so bind always receives the
    // layout's own root rather than the parent. Passing attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(LayoutIds.power_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the first child that was not found, and the later lookups are skipped.
    missingId: {
      id = ViewIds.power_text_view;
      PowerTextView powerTextView = ViewBindings.findChildViewById(rootView, id);
      if (powerTextView == null) {
        break missingId;
      }

      id = ViewIds.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new PowerTextItemBinding((ConstraintLayout) rootView, powerTextView, firstTextView,
          secondTextView);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
