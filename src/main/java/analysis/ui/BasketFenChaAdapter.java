/*
 * Shows basketball point-gap rows under a fixed header that is inflated from m71, and shows the
 * msj view when there is no data. The only way to load data is update. It drops null entries,
 * stores the remaining ones and notifies the list. getView then binds home totals, gap and away
 * totals for each row and stripes the background by position. getItem returns null, so callers
 * cannot get beans through the adapter.
 */
package analysis.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.widget.HeaderAdapter;
import com.fenlelia.vip.baselib.api.entity.BasketFenChaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球走势-分差
 */
public class BasketFenChaAdapter extends HeaderAdapter{
	
	/**
	 * This stays null until update is first called, and getCount reports 0 while it is null.
	 */
	private List<BasketFenChaBean> items;
	

	@Override
	public int getCount() {
		return null == items ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		if (null == convertView) {
			// A recycled row is reused as it is, and a new row is inflated only when none is
			// passed in.
			convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.m79, parent, false);
		}
		// The position comes from getCount, so it is always within the stored list.
		BasketFenChaBean item = items.get(position);
		LinearLayout llOdds1 =(LinearLayout) convertView.findViewById(IdRes2.l5n);
		LinearLayout llOdds2 =(LinearLayout) convertView.findViewById(IdRes2.l56);
		TextView tvHomeAll = (TextView) convertView.findViewById(IdRes2.la7);
		TextView tvHomeWin = (TextView) convertView.findViewById(IdRes2.las);
		TextView tvHomeLose = (TextView) convertView.findViewById(IdRes2.lxl);
		TextView tvGap =(TextView) convertView.findViewById(IdRes2.l5d);
		TextView tvAwayAll = (TextView) convertView.findViewById(IdRes2.l5g);
		TextView tvAwayWin = (TextView) convertView.findViewById(IdRes2.l5c);
		TextView tvAwayLose = (TextView) convertView.findViewById(IdRes2.m13);
		tvHomeAll.setText(item.getHomeTotal());
		tvHomeWin.setText(item.getHomeWin());
		tvHomeLose.setText(item.getHomeLose());
		tvGap.setText(item.getGap());
		tvAwayAll.setText(item.getAwayTotal());
		tvAwayWin.setText(item.getAwayWin());
		tvAwayLose.setText(item.getAwayLose());
		
		if(position % 2 == 0){
			llOdds1.setBackgroundColor(Color.WHITE);
			llOdds2.setBackgroundColor(Color.WHITE);
		}else{
			llOdds1.setBackgroundColor(Color.parseColor("#FFF6F7F9"));
			llOdds2.setBackgroundColor(Color.parseColor("#FFF6F7F9"));
		}
		// Even rows get color_fffbfbfb and odd rows get skin_f6f7f9_14ffffff, and both inner
		// layouts are set the same way.
		llOdds1.setBackgroundResource(position%2 == 0 ? ColorRes2.color_fffbfbfb : ColorRes2.skin_f6f7f9_14ffffff);
		llOdds2.setBackgroundResource(position%2 == 0 ? ColorRes2.color_fffbfbfb : ColorRes2.skin_f6f7f9_14ffffff);
		return convertView;
	}

	@Override
	public boolean hasHeadView() {
		return true;
	}

	@Override
	public View getHeadView(View headView, ViewGroup parent) {
		if (headView == null) {
			headView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.m71, parent, false);
		}
		return headView;
	}

	@Override
	public View getEmptyView(View headView, ViewGroup parent){
		// A new empty view is inflated on every call, and the passed view is not reused.
		return LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.msj, parent, false);
	}

	public void update(List<BasketFenChaBean> items) {

		if (items == null) {
			items = new ArrayList<>();
		}

		// isEmpty stays true when the list is empty or holds only nulls.
		boolean isEmpty = true;

		for (BasketFenChaBean item : items) {
			if (item != null) {
				isEmpty = false;
				break;
			}
		}

		// The non-null entries are copied into a new list; the caller's list is not changed.
		List<BasketFenChaBean> kept = new ArrayList<>();
		for (BasketFenChaBean item : items) {
			if (item != null) {
				kept.add(item);
			}
		}
		// In both cases the stored list contains no nulls, for example [null, a, null] is stored
		// as [a] and [null, null] is stored as an empty list.
		this.items = isEmpty ? new ArrayList<BasketFenChaBean>() : kept;

		// The notify call makes the list ask for the new count and redraw its rows.
		notifyDataSetChanged();
	}
}
