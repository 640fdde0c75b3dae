/*
 * Binds the Layouts.mij layout's views to typed fields: a SmartRefreshLayout root, a RecyclerView,
 * a PlaceholderView and seven TextViews. inflate produces a detached root, may add it to the given
 * parent, and passes it to bind. bind resolves every child by id in a fixed order. It returns the
 * binding only when all nine children are found; otherwise it throws, naming the first missing id.
 */
package com.fenlelia.vip.hxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import resources.Ids;
import resources.Layouts;

public final class MijBinding implements ViewBinding {
  /**
   * This is the same instance as refreshLayout, because bind casts the root into both fields.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The label fields are numbered by position, not by id. From first to seventh they come from
   * Ids.tv1, Ids.tv2, Ids.tvVipEndTime, Ids.tvVipTime, Ids.tvWithdrawBalance, Ids.tvWithdrawAmount
   * and Ids.tvSpreadNum.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * Unlike the other fields, this is not looked up by id; it is the root view cast to
   * SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final PlaceholderView placeholderView;

  private MijBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView seventhLabel,
      @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.refreshLayout = refreshLayout;
    this.seventhLabel = seventhLabel;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MijBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a standalone root that it must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MijBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it supply layout params without
    // attaching. When attachToParent is true, the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(Layouts.mij, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MijBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id pointing at the failed lookup.
      // For example, if only Ids.tvVipTime is missing, the first four lookups succeed and the
      // message names Ids.tvVipTime.
      id = Ids.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.tv1;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = Ids.tv2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = Ids.tvVipEndTime;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = Ids.tvVipTime;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = Ids.tvWithdrawBalance;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = Ids.tvWithdrawAmount;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // A root that is not a SmartRefreshLayout throws a ClassCastException here, before the
      // remaining two lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = Ids.tvSpreadNum;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = Ids.vp;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameters. refreshLayout sits between
      // sixthLabel and seventhLabel, and that order differs from the lookup order above.
      return new MijBinding((SmartRefreshLayout) rootView, recyclerView, firstLabel, secondLabel,
          thirdLabel, fourthLabel, fifthLabel, sixthLabel, refreshLayout, seventhLabel,
          placeholderView);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
