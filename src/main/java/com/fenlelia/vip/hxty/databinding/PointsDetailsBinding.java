/*
 * Binds a points-details layout, whose root is a ConstraintLayout, to typed references for its 40
 * required child views. inflate builds the view tree from LayoutRes2.points_details and hands the
 * root to bind. bind looks up each child by its IdRes2 id in a fixed order, stops at the first one
 * not found, and turns that id into a resource name for the exception message. The private
 * constructor runs only when every lookup has succeeded, so a returned binding never holds a null
 * view.
 */
package com.fenlelia.vip.hxty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.common.widget.PointsView;
import com.fenlelia.vip.common.widget.RecordDetails;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.SelectorView;
import com.fenlelia.vip.widget.PeriodResultView;
import com.fenlelia.vip.widget.PowerTextView;
import com.fenlelia.vip.widget.RangeSeekBar;
import com.fenlelia.vip.widget.TextArrayLineView;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * Every field is final and assigned once, so a binding keeps the references it found at bind time;
 * views removed from the tree later are still held here.
 */
public final class PointsDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes its type, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields match the layout ids one to one by suffix: powerText1 comes from
   * power_text_1, pointsView12 from points_view_12, divider5 from divider_5.
   */
  @NonNull
  public final PowerTextView powerText1;

  @NonNull
  public final PointsView pointsView1;

  @NonNull
  public final PowerTextView powerText2;

  @NonNull
  public final RecordDetails recordDetails1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RecordDetails recordDetails2;

  @NonNull
  public final PointsView pointsView2;

  /**
   * Held as plain View, so a view of any class with this id satisfies bind; the same holds for the
   * other dividers.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final PointsView pointsView3;

  @NonNull
  public final PowerTextView powerText3;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecordDetails recordDetails3;

  @NonNull
  public final SelectorView selectorView1;

  @NonNull
  public final PowerTextView powerText4;

  @NonNull
  public final PointsView pointsView4;

  @NonNull
  public final PowerTextView powerText5;

  @NonNull
  public final PointsView pointsView5;

  @NonNull
  public final PeriodResultView periodResult1;

  @NonNull
  public final PointsView pointsView6;

  @NonNull
  public final PointsView pointsView7;

  @NonNull
  public final SelectorView selectorView2;

  @NonNull
  public final PointsView pointsView8;

  @NonNull
  public final View divider3;

  @NonNull
  public final PointsView pointsView9;

  @NonNull
  public final PointsView pointsView10;

  @NonNull
  public final PowerTextView powerText6;

  /**
   * Of type Selector, distinct from the SelectorView used by the three selectorView fields.
   */
  @NonNull
  public final Selector selector;

  @NonNull
  public final PointsView pointsView11;

  @NonNull
  public final PointsView pointsView12;

  @NonNull
  public final PowerTextView powerText7;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final PeriodResultView periodResult2;

  @NonNull
  public final SelectorView selectorView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextArrayLineView textArrayLine;

  @NonNull
  public final PowerTextView powerText8;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final PowerTextView powerText9;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument list in bind exactly; many neighbours share a type,
   * such as pointsView6 and pointsView7, so a swap there would still compile and cross the two
   * fields.
   */
  private PointsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull PowerTextView powerText1,
      @NonNull PointsView pointsView1, @NonNull PowerTextView powerText2,
      @NonNull RecordDetails recordDetails1, @NonNull TextView textView1,
      @NonNull RecordDetails recordDetails2, @NonNull PointsView pointsView2,
      @NonNull View divider1, @NonNull PointsView pointsView3, @NonNull PowerTextView powerText3,
      @NonNull View divider2, @NonNull RecordDetails recordDetails3,
      @NonNull SelectorView selectorView1, @NonNull PowerTextView powerText4,
      @NonNull PointsView pointsView4, @NonNull PowerTextView powerText5,
      @NonNull PointsView pointsView5, @NonNull PeriodResultView periodResult1,
      @NonNull PointsView pointsView6, @NonNull PointsView pointsView7,
      @NonNull SelectorView selectorView2, @NonNull PointsView pointsView8, @NonNull View divider3,
      @NonNull PointsView pointsView9, @NonNull PointsView pointsView10,
      @NonNull PowerTextView powerText6, @NonNull Selector selector,
      @NonNull PointsView pointsView11, @NonNull PointsView pointsView12,
      @NonNull PowerTextView powerText7, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull PeriodResultView periodResult2, @NonNull SelectorView selectorView3,
      @NonNull TextView textView2, @NonNull TextArrayLineView textArrayLine,
      @NonNull PowerTextView powerText8, @NonNull TextView textView3,
      @NonNull PowerTextView powerText9, @NonNull View divider4, @NonNull View divider5) {
    // Plain assignments with no checks; non-null holds only because bind never calls this with a
    // missing view.
    this.rootView = rootView;
    this.powerText1 = powerText1;
    this.pointsView1 = pointsView1;
    this.powerText2 = powerText2;
    this.recordDetails1 = recordDetails1;
    this.textView1 = textView1;
    this.recordDetails2 = recordDetails2;
    this.pointsView2 = pointsView2;
    this.divider1 = divider1;
    this.pointsView3 = pointsView3;
    this.powerText3 = powerText3;
    this.divider2 = divider2;
    this.recordDetails3 = recordDetails3;
    this.selectorView1 = selectorView1;
    this.powerText4 = powerText4;
    this.pointsView4 = pointsView4;
    this.powerText5 = powerText5;
    this.pointsView5 = pointsView5;
    this.periodResult1 = periodResult1;
    this.pointsView6 = pointsView6;
    this.pointsView7 = pointsView7;
    this.selectorView2 = selectorView2;
    this.pointsView8 = pointsView8;
    this.divider3 = divider3;
    this.pointsView9 = pointsView9;
    this.pointsView10 = pointsView10;
    this.powerText6 = powerText6;
    this.selector = selector;
    this.pointsView11 = pointsView11;
    this.pointsView12 = pointsView12;
    this.powerText7 = powerText7;
    this.rangeSeekBar = rangeSeekBar;
    this.periodResult2 = periodResult2;
    this.selectorView3 = selectorView3;
    this.textView2 = textView2;
    this.textArrayLine = textArrayLine;
    this.powerText8 = powerText8;
    this.textView3 = textView3;
    this.powerText9 = powerText9;
    this.divider4 = divider4;
    this.divider5 = divider5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that was passed to bind, i.e. the top of the inflated tree.
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params suited to it, but the
    // attach flag is false: with true, the inflater would return the parent instead of the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(LayoutRes2.points_details, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a child id is absent, the exception is thrown after
      // the view has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well; rootView must be the layout's top ConstraintLayout,
   * since its children are searched and rootView itself is cast to that type.
   */
  @NonNull
  public static PointsDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; it is set before each lookup so that after a
    // failed lookup it still names the view that was absent.
    int id;
    // The labelled block is a single failure exit: any break skips the return and falls through to
    // the throw, giving one error path for all 40 lookups.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself. Lookups run in this fixed order and the first absent id wins: if both
      // points_view_1 and divider_5 are missing, id holds IdRes2.points_view_1 at the break, and
      // the message names that view.
      id = IdRes2.power_text_1;
      // The result is cast to the declared type at this assignment, so a view with the right id
      // but a different class fails with ClassCastException, not with the missing-view message.
      PowerTextView powerText1 = ViewBindings.findChildViewById(rootView, id);
      if (powerText1 == null) {
        break missingId;
      }

      id = IdRes2.points_view_1;
      PointsView pointsView1 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView1 == null) {
        break missingId;
      }

      id = IdRes2.power_text_2;
      PowerTextView powerText2 = ViewBindings.findChildViewById(rootView, id);
      if (powerText2 == null) {
        break missingId;
      }

      id = IdRes2.record_details_1;
      RecordDetails recordDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails1 == null) {
        break missingId;
      }

      id = IdRes2.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes2.record_details_2;
      RecordDetails recordDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails2 == null) {
        break missingId;
      }

      id = IdRes2.points_view_2;
      PointsView pointsView2 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView2 == null) {
        break missingId;
      }

      id = IdRes2.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = IdRes2.points_view_3;
      PointsView pointsView3 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView3 == null) {
        break missingId;
      }

      id = IdRes2.power_text_3;
      PowerTextView powerText3 = ViewBindings.findChildViewById(rootView, id);
      if (powerText3 == null) {
        break missingId;
      }

      id = IdRes2.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = IdRes2.record_details_3;
      RecordDetails recordDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (recordDetails3 == null) {
        break missingId;
      }

      id = IdRes2.selector_view_1;
      SelectorView selectorView1 = ViewBindings.findChildViewById(rootView, id);
      if (selectorView1 == null) {
        break missingId;
      }

      id = IdRes2.power_text_4;
      PowerTextView powerText4 = ViewBindings.findChildViewById(rootView, id);
      if (powerText4 == null) {
        break missingId;
      }

      id = IdRes2.points_view_4;
      PointsView pointsView4 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView4 == null) {
        break missingId;
      }

      id = IdRes2.power_text_5;
      PowerTextView powerText5 = ViewBindings.findChildViewById(rootView, id);
      if (powerText5 == null) {
        break missingId;
      }

      id = IdRes2.points_view_5;
      PointsView pointsView5 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView5 == null) {
        break missingId;
      }

      id = IdRes2.period_result_1;
      PeriodResultView periodResult1 = ViewBindings.findChildViewById(rootView, id);
      if (periodResult1 == null) {
        break missingId;
      }

      id = IdRes2.points_view_6;
      PointsView pointsView6 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView6 == null) {
        break missingId;
      }

      id = IdRes2.points_view_7;
      PointsView pointsView7 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView7 == null) {
        break missingId;
      }

      id = IdRes2.selector_view_2;
      SelectorView selectorView2 = ViewBindings.findChildViewById(rootView, id);
      if (selectorView2 == null) {
        break missingId;
      }

      id = IdRes2.points_view_8;
      PointsView pointsView8 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView8 == null) {
        break missingId;
      }

      id = IdRes2.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = IdRes2.points_view_9;
      PointsView pointsView9 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView9 == null) {
        break missingId;
      }

      id = IdRes2.points_view_10;
      PointsView pointsView10 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView10 == null) {
        break missingId;
      }

      id = IdRes2.power_text_6;
      PowerTextView powerText6 = ViewBindings.findChildViewById(rootView, id);
      if (powerText6 == null) {
        break missingId;
      }

      id = IdRes2.selector;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = IdRes2.points_view_11;
      PointsView pointsView11 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView11 == null) {
        break missingId;
      }

      id = IdRes2.points_view_12;
      PointsView pointsView12 = ViewBindings.findChildViewById(rootView, id);
      if (pointsView12 == null) {
        break missingId;
      }

      id = IdRes2.power_text_7;
      PowerTextView powerText7 = ViewBindings.findChildViewById(rootView, id);
      if (powerText7 == null) {
        break missingId;
      }

      id = IdRes2.range_seek_bar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = IdRes2.period_result_2;
      PeriodResultView periodResult2 = ViewBindings.findChildViewById(rootView, id);
      if (periodResult2 == null) {
        break missingId;
      }

      id = IdRes2.selector_view_3;
      SelectorView selectorView3 = ViewBindings.findChildViewById(rootView, id);
      if (selectorView3 == null) {
        break missingId;
      }

      id = IdRes2.text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes2.text_array_line;
      TextArrayLineView textArrayLine = ViewBindings.findChildViewById(rootView, id);
      if (textArrayLine == null) {
        break missingId;
      }

      id = IdRes2.power_text_8;
      PowerTextView powerText8 = ViewBindings.findChildViewById(rootView, id);
      if (powerText8 == null) {
        break missingId;
      }

      id = IdRes2.text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = IdRes2.power_text_9;
      PowerTextView powerText9 = ViewBindings.findChildViewById(rootView, id);
      if (powerText9 == null) {
        break missingId;
      }

      id = IdRes2.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 40 children were found.
      id = IdRes2.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout fails with ClassCastException, and only when all the children are
      // present.
      return new PointsDetailsBinding((ConstraintLayout) rootView, powerText1, pointsView1,
          powerText2, recordDetails1, textView1, recordDetails2, pointsView2, divider1,
          pointsView3, powerText3, divider2, recordDetails3, selectorView1, powerText4,
          pointsView4, powerText5, pointsView5, periodResult1, pointsView6, pointsView7,
          selectorView2, pointsView8, divider3, pointsView9, pointsView10, powerText6, selector,
          pointsView11, pointsView12, powerText7, rangeSeekBar, periodResult2, selectorView3,
          textView2, textArrayLine, powerText8, textView3, powerText9, divider4, divider5);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so that the message is readable, and it throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws; callers never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
