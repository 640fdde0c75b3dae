/*
 * Wraps the view tree of layout activity_member_exchange and holds thirteen required child views:
 * a title bar, two MemAmountView instances, an EditText and nine TextViews. The inflate overloads
 * only inflate the layout and delegate to bind, which resolves every child by id in the same order
 * as the constructor's parameters. The constructor is called only inside bind and only after every
 * lookup has succeeded, so all fields are non-null for the binding's whole life.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.member.weight.gally.MemAmountView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.R;

/**
 * Binds layout activity_member_exchange: a LinearLayout root with the views below.
 */
public final class ActivityMemberExchangeBinding implements ViewBinding {
  /**
   * getRoot returns this object, which is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final MemAmountView amountView1;

  @NonNull
  public final MemAmountView amountView2;

  /**
   * findChildViewById is generic and unchecked, so the cast to EditText happens at the assignment
   * in bind; a view with this id that is not an EditText raises a ClassCastException there rather
   * than the missing-view error.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView rateTipTextView;

  @NonNull
  public final TextView tipTextView;

  /**
   * textView2 through textView14 keep the layout's ids as their names; adding a view here means
   * adding a field, a constructor parameter and a lookup in bind, all kept in the same order.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  private ActivityMemberExchangeBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull MemAmountView amountView1, @NonNull MemAmountView amountView2, @NonNull EditText editText, @NonNull TextView rateTipTextView, @NonNull TextView tipTextView, @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView11, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.amountView1 = amountView1;
    this.amountView2 = amountView2;
    this.editText = editText;
    this.rateTipTextView = rateTipTextView;
    this.tipTextView = tipTextView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView11 = textView11;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; when attachToParent is
    // true the root is then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberExchangeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the missing view's id. The checks
    // run top to bottom and stop at the first gap: if both amountView2 and textView8 are absent,
    // only amountView2 is reported.
    int id;
    missingId: {
      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.amountView1;
      MemAmountView amountView1 = ViewBindings.findChildViewById(rootView, id);
      if (amountView1 == null) {
        break missingId;
      }

      id = R.id.amountView2;
      MemAmountView amountView2 = ViewBindings.findChildViewById(rootView, id);
      if (amountView2 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.rateTipTextView;
      TextView rateTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTipTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new ActivityMemberExchangeBinding((LinearLayout) rootView, titleBar, amountView1, amountView2, editText, rateTipTextView, tipTextView, textView2, textView4, textView5, textView7, textView8, textView11, textView14);
    }
    // getResourceName gives the full package:type/entry form, so for the case above the message
    // ends in id/amountView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
