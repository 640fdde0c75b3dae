/*
 * Shows a player's match history as an expandable node tree. There are tournament header nodes,
 * match result nodes that expand or collapse on tap, and one child node per battle. getItemType
 * maps each node to one of three providers by view type 0, 1 or 2. A PlayerDetailMatchRecord
 * carries its own itemType, so one record class serves as both header and result. Battle nodes
 * bind either a CS layout or a hero-game layout, and tapping them opens a detail screen through
 * CsDetailActivity or MatchNavigator.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty3.model.PlayerDetailMatchBattleInfo;
import com.fenlelia.vip.hxty3.model.PlayerDetailMatchRecord;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaEquipmentRcvAdapter;
import com.fenlelia.vip.hxty3.widget.HistoryPercentLayout;
import com.fenlelia.vip.hxty3.widget.PercentThreeColorLayout;

import java.util.List;

import codec.StringDecoder;

import app.link.MatchNavigator;

import res.DimenIds;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import text.SpanUtils;

import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StringDefaults;

import com.chad.library.adapternew.base.entity.node.BaseNode;

public class PlayerMatchRecordAdapter extends BaseNodeAdapter {

    public PlayerMatchRecordAdapter() {
        super();
        // The order of registration does not matter; each provider is matched by its
        // getItemViewType, which must equal a value returned by getItemType.
        this.addItemProvider(new TournamentTitleProvider());
        this.addItemProvider(new MatchResultProvider());
        this.addItemProvider(new BattleInfoProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        // Records choose their type through the itemType field, and battle info is always 2. Any
        // other node returns -1, which no registered provider declares.
        BaseNode item = list.get(position);
        if (item instanceof PlayerDetailMatchRecord) {
            return ((PlayerDetailMatchRecord)item).itemType;
        } else if (item instanceof PlayerDetailMatchBattleInfo) {
            return 2;
        }
        return -1;
    }


    /**
     * Header row: match time and tournament name taken from a record whose itemType is 0.
     */
    static class TournamentTitleProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_match_record_tournament;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            PlayerDetailMatchRecord item = (PlayerDetailMatchRecord) data;
            // matchTime is a date-time string. It is parsed to milliseconds and then formatted
            // again with a decoded pattern.
            String matchTimeStr = DateUtils.formatTimestamp(DateUtils.parseDateTimeMillis(item.matchTime), StringDecoder.decode("", ""));
            helper.setText(ViewIds.tv_match_time, matchTimeStr);
            helper.setText(ViewIds.tv_tournament_name, item.tournamentName);
        }
    }

    /**
     * Result row for records whose itemType is 1. It shows both teams, the score and an expand
     * arrow, and a tap toggles its battle children.
     */
    static class MatchResultProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_match_record_result;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            PlayerDetailMatchRecord item = (PlayerDetailMatchRecord) data;

            String matchTimeStr = DateUtils.formatTimestamp(DateUtils.parseDateTimeMillis(item.matchTime), StringDecoder.decode("", ""));
            helper.setText(ViewIds.tv_match_time, matchTimeStr);

            helper.setText(ViewIds.tv_home_team_name, item.homeTeamName);
            ImageLoader.displayPlaceholderTeam(getContext(), item.hostLogo, helper.getView(ViewIds.iv_home_logo));
            ImageLoader.displayPlaceholderTeam(getContext(), item.awayLogo, helper.getView(ViewIds.iv_away_logo));
            helper.setText(ViewIds.tv_away_team_name, item.awayTeamName);

            // Both scores go through orZero, so buildScoreText always receives strings to compare.
            String hostNameStr = StringDefaults.orZero(item.hostScore);
            String awayNameStr = StringDefaults.orZero(item.awayScore);
            helper.setText(ViewIds.tv_score, this.buildScoreText(hostNameStr, awayNameStr));


            helper.setVisible(ViewIds.iv_expand, true);
            // The arrow is chosen from isExpanded, which expandOrCollapse in onClick flips, so the
            // row shows up when expanded and down when collapsed.
            helper.setImageResource(ViewIds.iv_expand, item.isExpanded() ? DrawableRes2.ic_arrow_up : DrawableRes2.ic_arrow_down);
        }

        /**
         * Compares the scores as integers. For "1" and "2", homeLose is true: the separator is
         * appended to the home score, the home side gets the first color constant and the away
         * side the second. For "2" and "1", or a tie such as "2" and "2", the separator is
         * prepended to the away score instead and the two colors swap.
         */
        private SpannableStringBuilder buildScoreText(String hostScore, String awayScore) {
            boolean homeLose = NumberUtils.parseInt(hostScore) < NumberUtils.parseInt(awayScore);
            if (homeLose) {
                hostScore = hostScore + StringDecoder.decode("", "");
            } else {
                awayScore = StringDecoder.decode("", "") + awayScore;
            }
            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            spanStr.append(SpanUtils.createColorSpan(hostScore, homeLose ? -6710887 : -898745));
            spanStr.append(SpanUtils.createColorSpan(awayScore, homeLose ? -898745 : -6710887));
            return spanStr;
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // A tap anywhere on the result row expands or collapses the child battle nodes at this
            // adapter position.
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * Battle child row. It shows one of two detail containers, depending on whether matchType is
     * the CS code.
     */
    static class BattleInfoProvider extends BaseNodeProvider {

        /**
         * Looked up by roundLabel at index round number minus one.
         */
        private final char[] roundLabels = {};


        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_match_record_battle;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            PlayerDetailMatchBattleInfo item = (PlayerDetailMatchBattleInfo) data;
            // Both containers are hidden before one is shown again, so a view recycled from
            // another game type never shows both containers.
            helper.setGone(ViewIds.layout_battle_detail, true);
            helper.setGone(ViewIds.layout_cs_detail, true);

            if (item.matchType == MatchEnum.CS.code) {
                // The listener is replaced on every bind, so a recycled view always opens the item
                // it currently shows.
                helper.getView(ViewIds.layout_cs_detail).setOnClickListener( v -> {
                    openMatchDetail(item, v);
                });
                helper.setGone(ViewIds.layout_cs_detail, false);
                helper.setBackgroundResource(ViewIds.tv_cs_result, item.win ? DrawableRes2.bg_result_win : DrawableRes2.bg_result_lose);
                helper.setText(ViewIds.tv_cs_result, item.win ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                helper.setText(ViewIds.tv_cs_round, roundLabel(item.battleId));
                helper.setText(ViewIds.tv_cs_kd, StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(item.kd));
                helper.setText(ViewIds.tv_cs_avg, StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(item.avg));
                helper.setText(ViewIds.tv_cs_kpr_dpr, StringDefaults.orZeroDecimal(item.kpr) + StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(item.dpr));
                helper.setText(ViewIds.tv_cs_rating, StringDefaults.orZeroDecimal(item.rating));
                helper.setText(ViewIds.tv_cs_adr, StringDefaults.orZeroDecimal(item.adr));
                // The bar compares kills per round on the left with deaths per round on the right,
                // with fixed bar colors on each side.
                HistoryPercentLayout layout = helper.getView(ViewIds.cs_percent_layout);
                layout.setShowAll(true);
                layout.setLeftValue(StringDefaults.orZeroDecimal(item.kpr));
                layout.setRightValue(StringDefaults.orZeroDecimal(item.dpr));
                layout.setBarColors(-609491, -609491, -12091688, -12091688);
            } else {
                // Non-CS battles open a replay or detail screen through MatchNavigator instead of
                // CsDetailActivity.
                helper.getView(ViewIds.layout_battle_detail).setOnClickListener(v -> {
                    openReplay(item, v);
                });
                helper.setGone(ViewIds.layout_battle_detail, false);
                helper.setBackgroundResource(ViewIds.tv_result, item.win ? DrawableRes2.bg_result_win : DrawableRes2.bg_result_lose);
                helper.setText(ViewIds.tv_result, item.win ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                helper.setText(ViewIds.tv_round, roundLabel(item.battleId));
                helper.setText(ViewIds.tv_hero_name, item.heroName);
                helper.setText(ViewIds.tv_kda, StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(item.kda));
                helper.setText(ViewIds.tv_kda_detail, StringDefaults.orZeroDecimal(item.statKill) + StringDecoder.decode("", "") +StringDefaults.orZeroDecimal(item.statDeath) + StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(item.statAssists));
                // setGone(id, true) hides a view. For DOTA, the generic hero, level and spell
                // views hide and the DOTA hero and level views show; for any other game the
                // reverse happens.
                helper.setGone(ViewIds.iv_hero, item.matchType == MatchEnum.DOTA.code);
                helper.setGone(ViewIds.tv_level, item.matchType == MatchEnum.DOTA.code);
                helper.setGone(ViewIds.iv_spell_one, item.matchType == MatchEnum.DOTA.code);
                helper.setGone(ViewIds.iv_spell_two, item.matchType == MatchEnum.DOTA.code);

                helper.setGone(ViewIds.iv_dota_hero, item.matchType != MatchEnum.DOTA.code);
                helper.setGone(ViewIds.tv_dota_level, item.matchType != MatchEnum.DOTA.code);

                if (item.matchType == MatchEnum.DOTA.code) {
                    ImageLoader.displayPlaceholderHero(getContext(), item.heroImg, helper.getView(ViewIds.iv_dota_hero));
                    helper.setText(ViewIds.tv_dota_level, StringDefaults.orZeroDecimal(item.statLevel));
                } else {
                    ImageLoader.displayPlaceholderHero(getContext(), item.heroImg, helper.getView(ViewIds.iv_hero));
                    ImageLoader.displayPlaceholderM3r(getContext(), item.summonerSpellsOneImg, helper.getView(ViewIds.iv_spell_one));
                    ImageLoader.displayPlaceholderM3r(getContext(), item.summonerSpellsTwoImg, helper.getView(ViewIds.iv_spell_two));
                    helper.setText(ViewIds.tv_level, StringDefaults.orZeroDecimal(item.statLevel));
                }
                PercentThreeColorLayout percentThreeColorLayout = helper.getView(ViewIds.kda_percent_layout);
                // The three-color bar takes raw kills, deaths and assists, not the text shown in
                // the labels.
                percentThreeColorLayout.setValues(item.statKill, item.statDeath, item.statAssists);
                // The equipment grid is built only when the list has entries. It has 3 columns,
                // shows every image, and uses an icon size of dp_20 for DOTA or dp_16 otherwise.
                if (item.equipmentImgList != null && !item.equipmentImgList.isEmpty()) {
                    RecyclerView equipmentRecyclerView = helper.getView(ViewIds.rv_equipment);
                    equipmentRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    DotaEquipmentRcvAdapter equipmentAdapter = new DotaEquipmentRcvAdapter(getContext(), item.equipmentImgList, item.equipmentImgList.size(),
                            getContext().getResources().getDimensionPixelOffset(DimenIds.dp_16),
                            item.matchType == MatchEnum.DOTA.code?
                                    getContext().getResources().getDimensionPixelOffset(DimenIds.dp_20)
                                    : getContext().getResources().getDimensionPixelOffset(DimenIds.dp_16)
                    );
                    equipmentRecyclerView.setAdapter(equipmentAdapter);
                }
            }
        }

        // The last character of the battle id is the 1-based round number
        private String roundLabel(String battle) {
            // Reads only the last character. For example, "1234" gives 4 and index 3, and "12"
            // gives 2. battleId must be non-null and non-empty, because substring(-1) throws on an
            // empty string.
            int index = NumberUtils.parseInt(battle.substring(battle.length() - 1));
            return StringDecoder.decode("", "") + roundLabels[index - 1] + StringDecoder.decode("", "");
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Delegates to the base provider, since battle taps are handled by the listeners set
            // in convert.
            super.onClick(helper, view, data, position);
        }

        private void openMatchDetail(PlayerDetailMatchBattleInfo battleInfo, View view) {
            // CS battles open CsDetailActivity with the match id and battle id.
            CsDetailActivity.start(getContext(), battleInfo.matchId, battleInfo.battleId);
        }
        private void openReplay(PlayerDetailMatchBattleInfo battleInfo, View view) {
            // Other games pass their matchType to MatchNavigator so it can choose the screen, with
            // the final flag fixed to false.
            MatchNavigator.openMatchDetail(getContext(), battleInfo.matchType, battleInfo.matchId, battleInfo.battleId, false);
        }
    }
}
