/*
 * Fills each match row with date, league, day interval and the host and guest names, using the
 * item and head layouts that BaseHeadAdapter asks for through the overrides here.
 * setAnalysisHistory is the entry point: it passes the AnalysisHistory's match list to setData.
 * teamId decides which name is coloured color_301313. getCount limits the list to the first two
 * matches.
 */
package analysis.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import skin.ColorUtils;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import com.fenlelia.vip.baselib.api.entity.AnalysisHistory;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.List;

public class AnalysisMatchAdapter extends BaseHeadAdapter<MatchTeamInfo>{

	private String teamId;
	private AnalysisHistory history;

	public AnalysisMatchAdapter(String teamId){
		// teamId is compared with equals on every bound row, so it must not be null.
		this.teamId = teamId;
	}

	@Override
	protected int getItemLayoutId() {
		return LayoutRes2.mkc;
	}

	@Override
	protected int getHeadLayoutId() {
		return LayoutRes2.mkj;
	}

	@Override
	protected void bindHeadView(View headView, ViewGroup parent) {
	}

	@Override
	protected void bindItemView(int position, View itemView, ViewGroup parent, MatchTeamInfo item) {
		if (null == item){
			return;
		}
		TextView tvDate = (TextView) itemView.findViewById(IdRes2.la7);
		TextView tvLeague = (TextView) itemView.findViewById(IdRes2.las);
		TextView tvDays = (TextView) itemView.findViewById(IdRes2.lxl);
		TextView tvTeam1 = (TextView) itemView.findViewById(IdRes2.l5g);
		TextView tvTeam2 = (TextView) itemView.findViewById(IdRes2.l5c);
		View llItem = itemView.findViewById(IdRes2.jj3);
		tvDate.setText(formatDate(item.getMatchTime()));
		tvLeague.setText(item.getLeagueName());
		// The interval is given the 天 suffix, so an interval of 7 shows as "7天".
		tvDays.setText(item.getTimeInterval() + "天");
		tvTeam1.setText(item.getHostTeamName());
		tvTeam2.setText(item.getGuestTeamName());

		//根据当前队伍设置队名颜色
		if (teamId.equals(item.getGuestTeamId())){
			tvTeam1.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.color_301313));
		}else{
			tvTeam1.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.skin_74829B_99ffffff));
		}
		if (teamId.equals(item.getHostTeamId())){
			tvTeam2.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.color_301313));
		}else{
			tvTeam2.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorRes2.skin_74829B_99ffffff));
		}
		// Even positions (0, 2, ...) use color_fffbfbfb and odd positions use the skin colour,
		// which gives alternating stripes.
		llItem.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getAppContext(),  position % 2 == 0 ? ColorRes2.color_fffbfbfb : ColorRes2.skin_F6F7F9_05ffffff));
	}

	@Override
	public int getCount() {
		if(null == items || items.isEmpty())return 0;
		int count = items.size();
		// At most two rows are reported, so a list of five matches shows only matches 0 and 1.
		return Math.min(count,2);
	}

	public void setAnalysisHistory(AnalysisHistory data){
		if (null == data){
			// A null history becomes an empty AnalysisHistory so that getMatches can still be
			// called on it.
			data = new AnalysisHistory();
		}
		history = data;

		List<MatchTeamInfo> matchlist = data.getMatches();
		setData(matchlist);

	}

}
