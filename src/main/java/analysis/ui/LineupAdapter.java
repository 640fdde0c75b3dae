/*
 * Binds lineup rows to the mku layout under the mko head: shirt number, a shortened player name,
 * usual position, reason and avatar. setData replaces the list and notifies the view, and getCount
 * treats a null list as empty. The head needs no binding.
 */
package analysis.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import skin.ColorUtils;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.ImageLoader;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.List;

public class LineupAdapter extends BaseHeadAdapter<MatchLineupItemBean> {

	@Override
	protected int getItemLayoutId() {
		return LayoutRes2.mku;
	}

	@Override
	protected int getHeadLayoutId() {
		return LayoutRes2.mko;
	}

	@Override
	protected void bindHeadView(View headView, ViewGroup parent) {
	}

	@Override
	protected void bindItemView(int position, View itemView, ViewGroup parent,
			MatchLineupItemBean item) {
		if(null == item){
			return;
		}
		TextView tvNumber = (TextView) itemView.findViewById(IdRes2.la7);
		TextView tvName = (TextView) itemView.findViewById(IdRes2.j6y);
		TextView tvPosition = (TextView) itemView.findViewById(IdRes2.lxl);
		TextView tvDate = (TextView) itemView.findViewById(IdRes2.l5c);
		View llItem = itemView.findViewById(IdRes2.jj3);
		ImageView iv = (ImageView) itemView.findViewById(IdRes2.lpd);

		String shirtNumber = item.getShirtNumber();//球员球衣号码

		tvNumber.setText(shirtNumber);

		String playerName = item.getPlayerName();//球员名称
		// Names longer than six characters are cut to six followed by "...", so "ABCDEFGHIJ" shows
		// as "ABCDEF...". A null name is passed through as it is.
		if(null != playerName && playerName.length() > 6){
			playerName = playerName.substring(0, 6) + "...";
		}
		tvName.setText(playerName);
		tvPosition.setText(item.getPositionOften());//常用位置
		tvDate.setText(item.getReason());//原因
		// The picture URL and the row's ImageView are passed to ImageLoader.displayUserAvatar with
		// the parent's context.
		ImageLoader.displayUserAvatar(parent.getContext(), item.getPicUrl(), iv);

		// Rows alternate between color_fffbfbfb on even positions and the skin colour on odd
		// positions.
		llItem.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getAppContext(),  position % 2 == 0 ? ColorRes2.color_fffbfbfb : ColorRes2.skin_F6F7F9_05ffffff));

	}

	@Override
	public void setData(List<MatchLineupItemBean> items) {
		// The list is stored by reference and may be null.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == items ? 0 : items.size();
	}
	
	 

}
