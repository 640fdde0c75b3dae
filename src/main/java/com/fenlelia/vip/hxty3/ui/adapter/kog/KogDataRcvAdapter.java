/*
 * Renders a RecyclerView list of KogData in two layouts chosen by view type. One type binds a team
 * summary block: title, win and lose counts, rate, an optional average and a host-flag color bar.
 * The other type binds a match row: league, teams, logos, scores and time. The constructor
 * registers both layouts against their view-type keys, and convert sends each row to the matching
 * binder. Match rows compare league ids with the previous item in getData() to decide whether the
 * league header shows, so the header depends on list order.
 */
package com.fenlelia.vip.hxty3.ui.adapter.kog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.kog.KogData;

import java.util.ArrayList;

import util.IdUtil;
import app.config2.AppCounters;
import codec.StringDecoder;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.strings.StringConstants;
import app.util.ImageLoader;

public class KogDataRcvAdapter extends BaseMultiItemQuickAdapter<KogData, BaseViewHolder> {
    /**
     * Context handed to ImageLoader for every logo load in both binders.
     */
    private Context context;

    public KogDataRcvAdapter(Context context) {
        super(new ArrayList<>());

        // Items whose type equals AppCounters.retryLimit inflate the team-data layout and items of
        // type AppCounters.total the match layout; convert checks the same retryLimit key, so both
        // places must change together.
        addItemType(AppCounters.retryLimit, LayoutIds.item_kog_team_data);
        addItemType(AppCounters.total, LayoutIds.item_kog_match);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KogData item,int index) {
        if (item == null){
            return;
        }
        // Every view type other than the team-data one falls through to the match binder.
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindTeamStats(helper, item);
            return;
        }
        bindMatchItem(helper, item);
    }

    private void bindMatchItem(BaseViewHolder helper, KogData item) {
        // For position 0, and for a holder with no position, the header visibility is not touched,
        // so it keeps whatever the inflated or recycled view already had.
        int pos = helper.getAdapterPosition();
        FrameLayout imageL = helper.getView(ViewIds.fl_header);
        // 与上一条的联赛不同时才显示联赛头部
        if (pos > 0) {
            // The size check guards get(pos - 1). For example, at position 3 the item is compared
            // with item 2, and the header shows only when IdUtil.isSame says the two league ids
            // differ.
            if (pos - 1 < getData().size() &&
                    !IdUtil.isSame(item.getLeagueId(), getData().get(pos - 1).getLeagueId())) {
                imageL.setVisibility(View.VISIBLE);
            }else {
                imageL.setVisibility(View.GONE);
            }
        }
        helper.setText(ViewIds.tv_league_name, item.getLeagueName());
        ImageLoader.displayPlaceholderTeam(context, item.getLeagueLogo(), (ImageView) helper.getView(ViewIds.iv_league_logo));
        helper.setText(ViewIds.tv_bo, StringDecoder.decode("", "").concat(item.getBo()));
        helper.setText(ViewIds.tv_home_team_name, item.getHomeTeamName());
        helper.setText(ViewIds.tv_away_team_name, item.getAwayTeamName());
        ImageLoader.displayPlaceholderTeam(context, item.getHomeTeamLogo(), (ImageView) helper.getView(ViewIds.iv_home_team_logo));
        ImageLoader.displayPlaceholderTeam(context, item.getAwayTeamLogo(), (ImageView) helper.getView(ViewIds.iv_away_team_logo));
        helper.setText(ViewIds.tv_home_score,String.valueOf(item.getHomeTeamScore()));
        helper.setText(ViewIds.tv_away_score,String.valueOf(item.getAwayTeamScore()));
        helper.setText(ViewIds.tv_match_time, item.getMatchTime());
    }
    private void bindTeamStats(BaseViewHolder helper, KogData item) {
        String title = item.getTitle();
        // The title bar and the title text are switched as a pair: both get false when the title
        // is null or empty, and both get true, with the text set, otherwise.
        if (TextUtils.isEmpty(title)){
            helper.setGone(ViewIds.view_title_bar,false);
            helper.setGone(ViewIds.tv_title,false);
        }else {
            helper.setGone(ViewIds.view_title_bar,true);
            helper.setGone(ViewIds.tv_title,true);
            helper.setText(ViewIds.tv_title, title);
        }
        helper.setText(ViewIds.tv_label, StringConstants. text139);
        helper.setText(ViewIds.tv_team_name, item.getTitleTeamName());
        helper.setText(ViewIds.tv_win_count, item.getWinCount());
        helper.setText(ViewIds.tv_lose_count, item.getLoseCount());
        helper.setText(ViewIds.tv_win_rate, item.getWRate());
        ImageLoader.displayPlaceholderTeam(context, item.getTitleTeamLogo(), (ImageView) helper.getView(ViewIds.iv_team_logo));
        // The average value and its label are shown together only when getAvgCount() differs from
        // the decoded comparison string; otherwise both are hidden, so a label never appears
        // without its value.
        if (!StringDecoder.decode("", "").equals( item.getAvgCount())){
            helper.setText(ViewIds.tv_avg_count, item.getAvgCount());
            helper.setVisibleGone(ViewIds.tv_avg_count_label,true);
            helper.setVisibleGone(ViewIds.tv_avg_count,true);
        }else {
            helper.setVisibleGone(ViewIds.tv_avg_count_label,false);
            helper.setVisibleGone(ViewIds.tv_avg_count,false);
        }
        boolean isRed = item.isHostFlag();
        // The host flag picks one of two fixed ARGB color ints for the flag view's background.
        int color = isRed ? -11960079 : -506814;
        helper.getView(ViewIds.view_host_flag).setBackgroundColor(color);
    }

}
