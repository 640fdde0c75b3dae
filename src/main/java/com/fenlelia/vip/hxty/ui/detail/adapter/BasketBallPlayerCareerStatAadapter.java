/*
 * Binds a player's career statistic rows into a list with two view types. The seasonMode flag is
 * fixed at construction and decides both the layout inflated for type 1 and how type 0 rows are
 * filled. Season mode writes basketball figures such as games, points, rebounds and plus-minus.
 * The other mode reuses the same view ids for appearances, starts, minutes, goals, assists, cards
 * and a colour-coded rating. Only type 0 rows receive data; type 1 rows are inflated and left as
 * laid out.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.ImageLoader;

import values.ValueUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerCareerStat;

public class BasketBallPlayerCareerStatAadapter extends BaseMultiItemQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> {

    private boolean seasonMode;

    public BasketBallPlayerCareerStatAadapter(boolean seasonMode) {
        // The adapter is created without data; rows are provided later through the base adapter.
        super(null);
        this.seasonMode = seasonMode;
        addItemType(0, LayoutRes2.item_player_career_stat);
        addItemType(1, seasonMode ? LayoutRes2.item_player_career_stat_basketball : LayoutRes2.layout_data_match_league_content2);
    }

    @Override
    protected void convert(BaseViewHolder holder, BasketBallPlayerCareerStat item, int position) {
        if (holder.getItemViewType() == 0) {

            if (seasonMode){
                holder.setText(IdRes2.tv_season, item.getSeasonName());
                holder.setText(IdRes2.tv_team, item.getTeamName());
                // Any empty value shows "-", so a cell never renders blank.
                holder.setText(IdRes2.tv_games, ValueUtils.isEmpty(item.playerCount) ? "-" : item.playerCount); //上场
                holder.setText(IdRes2.tv_points, ValueUtils.isEmpty(item.points) ? "-" : item.points);//得分
                holder.setText(IdRes2.tv_rebounds, ValueUtils.isEmpty(item.rebounds) ? "-" : item.rebounds);//篮板
                holder.setText(IdRes2.tv_assists, ValueUtils.isEmpty(item.assists) ? "-" : item.assists);//助攻
                holder.setText(IdRes2.tv_steals, ValueUtils.isEmpty(item.steals) ? "-" : item.steals);//抢断
                holder.setText(IdRes2.tv_blocks, ValueUtils.isEmpty(item.blocks) ? "-" : item.blocks);//盖帽
                holder.setText(IdRes2.tv_turnovers, ValueUtils.isEmpty(item.turnovers) ? "-" : item.turnovers);//失误
                holder.setText(IdRes2.tv_fouls, ValueUtils.isEmpty(item.personalFouls) ? "-" : item.personalFouls);//犯规
                holder.setText(IdRes2.tv_plus_minus, ValueUtils.isEmpty(item.plusMinus) ? "-" : item.plusMinus);//正负值
                holder.setTextColor(IdRes2.tv_plus_minus, Color.parseColor("#f26161"));
            } else {
                holder.setText(IdRes2.tv_season, item.getSeasonName());
                holder.setText(IdRes2.tv_team, item.getTournamentName());
                // In setGone the boolean sets visibility, so this hides the games column and the
                // next line shows the team logo container.
                holder.setGone(IdRes2.tv_games, false);
                holder.setGone(IdRes2.ll_team_logo, true);
                ImageLoader.displayMdp(mContext, item.teamLogo, holder.getView(IdRes2.iv_career_team_logo));

                // In this mode, ids named for basketball figures carry other values, as the
                // trailing notes show: tv_points holds appearances, tv_rebounds starts, and so on.
                holder.setText(IdRes2.tv_points, ValueUtils.isEmpty(item.playerCount) ? "-" : item.playerCount); //出场
                holder.setText(IdRes2.tv_rebounds, ValueUtils.isEmpty(item.firstCount) ? "-" : item.firstCount);//首发

                // playerTime is numeric; 0 shows "-", and any other value loses its fraction, so
                // 73.6 shows "73".
                holder.setText(IdRes2.tv_assists, item.playerTime == 0 ? "-" : (int) item.playerTime + "");//时间

                holder.setText(IdRes2.tv_steals, ValueUtils.isEmpty(item.goals) ? "-" : item.goals);//进球
                holder.setText(IdRes2.tv_blocks, ValueUtils.isEmpty(item.assists) ? "-" : item.assists);//助攻
                holder.setText(IdRes2.tv_turnovers, ValueUtils.isEmpty(item.yellowCards) ? "-" : item.yellowCards);//黄牌
                holder.setText(IdRes2.tv_fouls, ValueUtils.isEmpty(item.redCards) ? "-" : item.redCards);//红牌
                // The thresholds are strict. 9.6 is red, 9.0 yellow, 8.0 blue and 7.0 green, while
                // 0 shows a dark "-". Anything else is grey, including exactly 6.5, and likewise
                // 9.5 falls to yellow.
                float score = item.score;
                String cts = score > 9.5 ? "<font color=#fd5b5b>" + score + "</font>" : score > 8.5 ? "<font color=#f5a623>" + score + "</font>" :
                        score > 7.5 ? "<font color=#639ef0>" + score + "</font>" : score > 6.5 ? "<font color=#36c899>" + score + "</font>"
                                : score == 0 ? "<font color=#222222>-</font>" :
                                "<font color=#666666>" + score + "</font>";  //红 黄 蓝 绿
                ((TextView) holder.getView(IdRes2.tv_plus_minus)).setText(Html.fromHtml(cts));//评分
            }
        }

    }
}
