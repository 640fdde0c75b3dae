/*
 * Binds the l62 layout, a LinearLayout root holding a list, four text views, a refresh layout and
 * a placeholder, to typed public fields. Both inflate overloads funnel into bind, which looks each
 * child up by id in a fixed order. It either builds the binding with all seven or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the private constructor, so a binding always refers to the views of the one root it was built
 * from.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class L62Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PlaceholderView placeholderView;

  private L62Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.refreshLayout = refreshLayout;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L62Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // own layout_ attributes are not turned into LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L62Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams while attachToParent false
    // keeps it from attaching. Attaching is done separately below, which means a true flag with a
    // null parent throws on the addView call.
    View root = inflater.inflate(LayoutIds.l62, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the same root view that was added is the one
    // searched.
    return bind(root);
  }

  @NonNull
  public static L62Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the failing lookup;
    // if the list is found but ViewIds.jcl is not, the error names the jcl resource.
    missingId: {
      id = ViewIds.jae;
      // findChildViewById returns null instead of throwing when nothing matches, which is what
      // lets each step fall out of the block.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.jcl;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.jjb;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.jjd;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.jjo;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = ViewIds.l3;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.me;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-view message.
      return new L62Binding((LinearLayout) rootView, recyclerView, firstTextView, secondTextView,
          thirdTextView, fourthTextView, refreshLayout, placeholderView);
    }
    // Turns the numeric id into its resource name for the message, so the error shows the layout's
    // id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
