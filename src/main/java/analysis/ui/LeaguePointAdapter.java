/*
 * Lists league standing rows under a header inflated from m4v, and shows the msj view when there
 * is no data. update stores the list and notifies the view. For each row, getView builds the
 * title, the team name, the games played, the win/draw/loss split, goals for and against, and
 * points, and it alternates the row background.
 */
package analysis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import skin.ColorUtils;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.widget.HeaderAdapter;
import com.fenlelia.vip.baselib.api.entity.LeaguePoint;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *联赛积分
 */
public class LeaguePointAdapter extends HeaderAdapter {


	/**
	 * This is null before update is first called, and getCount then returns 0.
	 */
	private List<LeaguePoint> items;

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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.m4z, parent, false);
		}
		TextView tvTitle = (TextView) convertView.findViewById(IdRes2.la7);
		TextView tvTeamName = (TextView) convertView.findViewById(IdRes2.las);
		TextView tvFight = (TextView) convertView.findViewById(IdRes2.lxl);
		TextView tvWDJ = (TextView) convertView.findViewById(IdRes2.l5d);
		TextView tvJQ = (TextView) convertView.findViewById(IdRes2.l5g);
		TextView tvJF = (TextView) convertView.findViewById(IdRes2.l5c);
		View llItem = convertView.findViewById(IdRes2.jj3);

		LeaguePoint item = items.get(position);
		// League name and rank are joined with no separator.
		tvTitle.setText(item.getLeagueName() + item.getTeamRank());
		tvTeamName.setText(item.getCurrTeamNameLen4());
		String total = "0";
		// Games played is the sum of the parsed win, draw and loss counts, for example "10", "5"
		// and "3" give "18". If any count is null or not an integer, parseInt throws, and the cell
		// keeps "0".
		try {
			total = String.valueOf(Integer.parseInt(item.getWin())
					+ Integer.parseInt(item.getDraw())
					+ Integer.parseInt(item.getLost())
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
		tvFight.setText(total);
		// The raw strings are shown even when the sum failed, for example "10/5/3".
		tvWDJ.setText(item.getWin() + "/" + item.getDraw() + "/" + item.getLost());
		tvJQ.setText(item.getGoal() + "/" + item.getLostGoal());
		tvJF.setText(item.getPoint());

		// Even and odd positions switch between the two skin colours to stripe the rows.
		llItem.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getAppContext(), position % 2 == 0 ? ColorRes2.skin_ffffff_66131823 : ColorRes2.skin_F6F7F9_66121212));

		return convertView;
	}

	@Override
	public boolean hasHeadView() {
		return true;
	}

	@Override
	public View getHeadView(View headView, ViewGroup parent) {
		if (headView == null) {
			headView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.m4v, parent, false);
		}
		return headView;
	}

	@Override
	public View getEmptyView(View headView, ViewGroup parent) {
		return LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.msj, parent, false);
	}

	public void update(List<LeaguePoint> items) {

		// A null list becomes an empty list, and any other list is kept by reference, so later
		// changes to it appear after the next notify.
		this.items = items == null ? new ArrayList<LeaguePoint>() : items;

		notifyDataSetChanged();
	}

}
