/*
 * Gives every grid item half the spacing on its left and right and the full spacing below it. The
 * spacing is given in dp and converted to pixels on each call: 10 at density 2.0 is 20 px, so left
 * and right get 10 and bottom gets 20, which leaves neighbouring items 20 px apart.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutDividerItemDecoration extends RecyclerView.ItemDecoration {
	private int spacing;

	private Context context;

	public GridLayoutDividerItemDecoration(Context context, int spacing) {
		this.context = context;
		this.spacing = spacing;
	}


	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
		lp.getSpanIndex();
		int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics());

		// Both casts truncate: 5dp at density 1.5 is 7.5, which becomes 7, and col then becomes 3.
		int col = (int) ((1.0f * space) / 2);

		outRect.left = col;
		outRect.right = col;
		outRect.bottom = space;

	}


}
