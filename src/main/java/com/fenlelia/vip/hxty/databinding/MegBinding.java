/*
 * Gives the comparison screen ordinal-named handles onto the views of a PointsDetailsBinding.
 * inflate builds that inner binding, and the private constructor copies each of its view
 * references into a final field. getRoot returns the inner root, so both bindings share one view
 * tree. The three-argument inflate is the only way to create an instance; there is no bind from an
 * existing view.
 */
package com.fenlelia.vip.hxty.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlelia.vip.common.widget.PointsView;
import com.fenlelia.vip.common.widget.RecordDetails;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.SelectorView;
import com.fenlelia.vip.widget.PeriodResultView;
import com.fenlelia.vip.widget.PowerTextView;
import com.fenlelia.vip.widget.RangeSeekBar;

/**
 * The comparison screen's binding: the points_details layout, bound by PointsDetailsBinding, with
 * its views under the ordinal names the comparison screen reads (firstPoints is pointsView1, and
 * so on for each view type).
 */
public final class MegBinding implements ViewBinding {
  /**
   * Kept so getRoot can delegate. The view fields below are references taken from this object, not
   * separate views.
   */
  @NonNull
  private final PointsDetailsBinding binding;

  @NonNull public final PointsView firstPoints;
  @NonNull public final PointsView secondPoints;
  @NonNull public final PointsView thirdPoints;
  @NonNull public final PointsView fourthPoints;
  @NonNull public final PointsView fifthPoints;
  @NonNull public final PointsView sixthPoints;
  @NonNull public final PointsView seventhPoints;
  @NonNull public final PointsView eighthPoints;
  @NonNull public final PointsView ninthPoints;
  @NonNull public final PointsView tenthPoints;
  @NonNull public final PointsView eleventhPoints;
  @NonNull public final PointsView twelfthPoints;

  /**
   * Only powerText1, 2, 3, 5, 7 and 8 are mapped, each to the ordinal of its number.
   */
  @NonNull public final PowerTextView firstPowerText;
  @NonNull public final PowerTextView secondPowerText;
  @NonNull public final PowerTextView thirdPowerText;
  @NonNull public final PowerTextView fifthPowerText;
  @NonNull public final PowerTextView seventhPowerText;
  @NonNull public final PowerTextView eighthPowerText;

  @NonNull public final RecordDetails firstRecordDetails;
  @NonNull public final RecordDetails secondRecordDetails;
  @NonNull public final RecordDetails thirdRecordDetails;

  @NonNull public final SelectorView firstSelector;
  @NonNull public final SelectorView secondSelector;
  @NonNull public final SelectorView thirdSelector;
  /**
   * Unlike the three selectorView fields, this is the inner binding's single selector, typed
   * Selector rather than SelectorView.
   */
  @NonNull public final Selector selector;

  @NonNull public final PeriodResultView firstPeriodResult;
  @NonNull public final PeriodResultView secondPeriodResult;
  @NonNull public final RangeSeekBar rangeSeekBar;

  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;
  @NonNull public final TextView thirdText;

  /**
   * Runs once per inflate. The fields are final and set from b here, so they keep pointing at the
   * same views for the whole life of this binding.
   */
  private MegBinding(@NonNull PointsDetailsBinding b) {
    this.binding = b;
    firstPoints = b.pointsView1;
    secondPoints = b.pointsView2;
    thirdPoints = b.pointsView3;
    fourthPoints = b.pointsView4;
    fifthPoints = b.pointsView5;
    sixthPoints = b.pointsView6;
    seventhPoints = b.pointsView7;
    eighthPoints = b.pointsView8;
    ninthPoints = b.pointsView9;
    tenthPoints = b.pointsView10;
    eleventhPoints = b.pointsView11;
    twelfthPoints = b.pointsView12;
    firstPowerText = b.powerText1;
    secondPowerText = b.powerText2;
    thirdPowerText = b.powerText3;
    fifthPowerText = b.powerText5;
    seventhPowerText = b.powerText7;
    eighthPowerText = b.powerText8;
    firstRecordDetails = b.recordDetails1;
    secondRecordDetails = b.recordDetails2;
    thirdRecordDetails = b.recordDetails3;
    firstSelector = b.selectorView1;
    secondSelector = b.selectorView2;
    thirdSelector = b.selectorView3;
    selector = b.selector;
    firstPeriodResult = b.periodResult1;
    secondPeriodResult = b.periodResult2;
    rangeSeekBar = b.rangeSeekBar;
    firstText = b.textView1;
    secondText = b.textView2;
    thirdText = b.textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inner binding's root, so attaching or removing it moves the same views that the
    // fields refer to.
    return binding.getRoot();
  }

  @NonNull
  public static MegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent and attach flag pass straight through, so the attach step and its need for a non-null
    // parent follow PointsDetailsBinding.inflate.
    return new MegBinding(PointsDetailsBinding.inflate(inflater, parent, attachToParent));
  }
}
