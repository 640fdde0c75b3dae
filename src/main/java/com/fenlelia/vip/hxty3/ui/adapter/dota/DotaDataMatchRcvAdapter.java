/*
 * Binds a two-kind list of DotaDataMatch items: team summary rows keyed by AppCounters.retryLimit
 * and match rows keyed by AppCounters.total, each tied to its own layout in the constructor.
 * convert picks a binder from the holder's view type, so any type other than retryLimit is bound
 * as a match row. Both binders load logos through ImageLoader with the Context given at
 * construction. A child click on home_title_team_lly is registered for every non-null row, and the
 * summary binder decides whether that view is shown.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.dota.DotaDataMatch;

import java.util.ArrayList;

import app.config2.AppCounters;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.strings.StringConstants;
import app.util.BigDecimalUtils;
import app.util.ImageLoader;

import codec.StringDecoder;

/**
 * @desc dota资料库的近期比赛列表
 */
public class DotaDataMatchRcvAdapter
    extends BaseMultiItemQuickAdapter<DotaDataMatch, BaseViewHolder> {

    /**
     * Context from the constructor, used only as the first argument of the ImageLoader calls.
     */
    private Context context;

    public DotaDataMatchRcvAdapter(Context context) {
        // The adapter starts with an empty list, so nothing is bound until data is supplied
        // through the base adapter.
        super(new ArrayList<DotaDataMatch>());
        addItemType(AppCounters.retryLimit, LayoutIds.health_item_dota_data_match_title);//近期比赛 队伍title
        addItemType(AppCounters.total, LayoutIds.health_item_dota_data_match);//dota资料库  赛程
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataMatch item, int position) {
        // A null item returns before the click listener is added, so the holder keeps whatever it
        // showed before.
        if (item == null) {
            return;
        }
        helper.addOnClickListener(ViewIds.home_title_team_lly);
        // Only retryLimit selects the summary layout; every other view type falls through to the
        // match binder.
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindTeamSummary(helper, item);
        } else {
            bindMatch(helper, item);
        }
    }



    private void bindMatch(BaseViewHolder helper, DotaDataMatch item) {
        // The league header appears only on items flagged isShowLeague. For other items, setGone
        // with false removes group_title from the layout entirely, not just hides it.
        if (item.isShowLeague()) {
            helper.setVisible(ViewIds.group_title, true);
            helper.setText(ViewIds.tv_item_content, item.getLeagueName());
            ImageLoader.displayPlaceholderTeam(context, item.getLeagueLogo(),
                helper.getView(ViewIds.iv_item_logo));
        } else {
            helper.setGone(ViewIds.group_title, false);
        }

        // The round label is a decoded prefix joined to getBo(), and the match time is shown as
        // the item supplies it.
        helper.setText(ViewIds.txt_match_time, item.getMatchTimeStr())
            .setText(ViewIds.txt_round_number, StringDecoder.decode("", "") + item.getBo());
        ImageLoader.displayPlaceholderTeam(context, item.getHomeTeamLogo(),
            helper.getView(ViewIds.home_team_logo));
        ImageLoader.displayPlaceholderTeam(context, item.getAwayTeamLogo(),
            helper.getView(ViewIds.away_team_logo));
        helper.setText(ViewIds.home_team_name, item.getHomeTeamName())
            .setText(ViewIds.away_team_name, item.getAwayTeamName())
            .setText(ViewIds.home_score, item.getHomeTeamScore())
            .setText(ViewIds.away_score, item.getAwayTeamScore())
            .setText(ViewIds.tv_home_value, item.getHomeValue())
            .setText(ViewIds.tv_away_value, item.getAwayValue());
        // With a host win flag of 1, only the home trophy is visible, and with -1 only the away
        // one. Any other value, such as 0, hides both. setVisible keeps their space in the layout.
        helper.setVisible(ViewIds.iv_home_win, item.getHostWinFlag() == 1);
        helper.setVisible(ViewIds.iv_away_win, item.getHostWinFlag() == -1);
    }

    /**
     * @desc 参与队伍的title
     */
    private void bindTeamSummary(BaseViewHolder helper, DotaDataMatch item) {
        // setGone shows txt_replay only when isHostFlag is true and removes it otherwise.
        helper.setGone(ViewIds.txt_replay, item.isHostFlag())
            .setText(ViewIds.txt_score, StringConstants.text139);
        helper.setText(ViewIds.tv_scroll_hint, StringDecoder.decode("", "")).setText(ViewIds.tv_msg, item.getTitleTeamName());
        ImageLoader.displayPlaceholderTeam(context, item.getTitleTeamLogo(),
            helper.getView(ViewIds.iv_ico));
        String win = item.getWinCount();
        String count = item.getMatchCount();
        String winRate;
        String duo = item.getDrawCount();

        // When the match count equals the decoded constant, the division is skipped and winRate
        // takes another decoded string.
        if (StringDecoder.decode("", "").equals(count)) {
            winRate = StringDecoder.decode("", "");
        } else {
            // Win and count go to divide3 with 2 and then multiply5 with 100 and 0, and a decoded
            // suffix is appended. For example, 3 wins in 4 matches gives 0.75, then 75.
            winRate = BigDecimalUtils.multiply5(BigDecimalUtils.divide3(win, count, 2), 100, 0)
                + StringDecoder.decode("", "");
        }
        // A draw count equal to the decoded constant removes both draw views. Otherwise both are
        // made visible and the count is written.
        if (StringDecoder.decode("", "").equals(duo)) {
            helper.setGone(ViewIds.tv_duo_title, false);
            helper.setGone(ViewIds.tv_duo, false);
        } else {
            helper.setVisible(ViewIds.tv_duo_title, true);
            helper.setVisible(ViewIds.tv_duo, true);
            helper.setText(ViewIds.tv_duo, duo);
        }
        helper.setText(ViewIds.tv_win, win)
            .setText(ViewIds.tv_failed, item.getFailCount())
            .setText(ViewIds.tv_s_rate, winRate);
        // The filter view is touched only when isShowFilterLeague is true. Its selected state then
        // mirrors isFilterLeague, and it is left as it was when the flag is false.
        if (item.isShowFilterLeague()) {
            LinearLayout group_title = helper.getView(ViewIds.home_title_team_lly);
            group_title.setVisibility(View.VISIBLE);
            group_title.setSelected(item.isFilterLeague());
        }

    }


}
