/*
 * Gives typed access to the views of layout LayoutIds.lnr, so screens reach them through fields
 * rather than repeated lookups. The inflate overloads build the view tree without attaching it,
 * optionally add it to the parent, and then pass the root to bind. bind looks up 22 child views by
 * ID in a fixed order and builds the object only when every one is found. At the first absent view
 * it stops and throws a NullPointerException naming that view's resource. The root view must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.member.weight.gally.MemAmountView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

/**
 * Holds the root and 22 child views in final fields that are set once by the private constructor,
 * so a binding can only be obtained through bind or inflate.
 */
public final class LnrBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final MemAmountView amountView1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final CommonEditText editText;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final MemAmountView amountView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView14;

  /**
   * Parameters arrive in the same order that bind resolves the views, and the call at the end of
   * bind must keep that order to pair each view with the matching field.
   */
  private LnrBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull MemAmountView amountView1,
      @NonNull TextView textView7, @NonNull LinearLayout linearLayout1, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull CommonEditText editText,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull MemAmountView amountView2, @NonNull FrameLayout frameLayout,
      @NonNull CommonTitleBar titleBar, @NonNull ImageView imageView, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.amountView1 = amountView1;
    this.textView7 = textView7;
    this.linearLayout1 = linearLayout1;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.editText = editText;
    this.linearLayout2 = linearLayout2;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.amountView2 = amountView2;
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve layout parameters for the root against any
    // container, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so LayoutInflater returns the inflated root
    // rather than the parent; the parent is used only to resolve the root's layout parameters.
    // Attaching is done separately below, which keeps the value handed to bind the layout root.
    View root = inflater.inflate(LayoutIds.lnr, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, since this call goes through it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnrBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup leaves this labeled block on a null result, and only a run that gets through all
    // 22 lookups reaches the return. For example, if the lookup for ViewIds.j26 finds nothing, id
    // still equals ViewIds.j26 when control reaches the exception below.
    missingId: {
      id = ViewIds.b2;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type on assignment, so a view with a matching ID but a different class throws
      // ClassCastException instead of breaking out.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.eo;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.j26;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.j2d;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.j2n;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.j50;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.j52;
      MemAmountView amountView1 = ViewBindings.findChildViewById(rootView, id);
      if (amountView1 == null) {
        break missingId;
      }

      id = ViewIds.j54;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.j55;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.j57;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.j58;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.j5e;
      CommonEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.j5g;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.j5i;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.j5k;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.j5l;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.j5r;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = ViewIds.j5s;
      MemAmountView amountView2 = ViewBindings.findChildViewById(rootView, id);
      if (amountView2 == null) {
        break missingId;
      }

      id = ViewIds.j5y;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.lf;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.mnm;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.zc;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new LnrBinding((RelativeLayout) rootView, textView1, textView2, textView3, textView4,
          textView5, textView6, amountView1, textView7, linearLayout1, textView8, textView9, editText,
          linearLayout2, textView10, textView11, textView12, textView13, amountView2, frameLayout,
          titleBar, imageView, textView14);
    }
    // Converts the failed ID into its full resource name for the message; an ID unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a half-bound object whose
    // non-null fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
