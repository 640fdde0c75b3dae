/*
 * LinearSmoothScroller that IndexDetailActivity uses to bring its highlighted row into view.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

class PositionSmoothScroller extends LinearSmoothScroller {

  /**
   * Constructor accepting a context for creating the {@code LinearSmoothScroller}.
   */
  PositionSmoothScroller(IndexDetailActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected int getVerticalSnapPreference() {
    // Returns -1, which is SNAP_TO_START, so the target row ends aligned with the top edge.
    return -1;
  }

  final IndexDetailActivity activity;
}
