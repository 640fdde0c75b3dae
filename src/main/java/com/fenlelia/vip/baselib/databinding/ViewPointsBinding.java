/*
 * Binds the view_points layout to typed fields for its seven child views under one LinearLayout
 * root. inflate builds the view tree unattached and then passes the root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.fenlelia.vip.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.widget.RateBarView;

/** View binding of layout view_points (PointsView's content). */
public final class ViewPointsBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final RateBarView homeRateBar;

  @NonNull
  public final TextView tvDuplicateSeqLeft;

  @NonNull
  public final TextView tvDuplicateSeqRight;

  @NonNull
  public final RateBarView awayRateBar;

  @NonNull
  public final TextView tvAway;

  /**
   * The constructor is private, so instances come only from bind after all seven lookups succeed,
   * which is why every field can be marked non-null.
   */
  private ViewPointsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvHome, @NonNull RateBarView homeRateBar, @NonNull TextView tvDuplicateSeqLeft, @NonNull TextView tvDuplicateSeqRight, @NonNull RateBarView awayRateBar, @NonNull TextView tvAway) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvHome = tvHome;
    this.homeRateBar = homeRateBar;
    this.tvDuplicateSeqLeft = tvDuplicateSeqLeft;
    this.tvDuplicateSeqRight = tvDuplicateSeqRight;
    this.awayRateBar = awayRateBar;
    this.tvAway = tvAway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then adds the view
    // itself below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so inflate fails the same way bind does when a child is
    // absent.
    return bind(root);
  }

  @NonNull
  public static ViewPointsBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each step stores its id before the lookup, so any break leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.home_rate_bar;
      RateBarView homeRateBar = ViewBindings.findChildViewById(rootView, id);
      if (homeRateBar == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_seq_left;
      TextView tvDuplicateSeqLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateSeqLeft == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_seq_right;
      TextView tvDuplicateSeqRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateSeqRight == null) {
        break missingId;
      }

      id = R.id.away_rate_bar;
      RateBarView awayRateBar = ViewBindings.findChildViewById(rootView, id);
      if (awayRateBar == null) {
        break missingId;
      }

      id = R.id.tv_away;
      TextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned a view. The cast throws
      // ClassCastException if the root given to bind is not a LinearLayout.
      return new ViewPointsBinding((LinearLayout) rootView, tvName, tvHome, homeRateBar, tvDuplicateSeqLeft, tvDuplicateSeqRight, awayRateBar, tvAway);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message,
    // so a missing tv_away is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
