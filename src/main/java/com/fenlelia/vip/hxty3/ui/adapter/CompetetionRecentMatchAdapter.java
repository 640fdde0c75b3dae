/*
 * Shows a competition's recent matches as a tree of header, match and battle nodes, with
 * getItemType mapping each node class to the provider that has the same view type. The expandable
 * flag picks one of two modes. Expandable mode shows colored scores and lets a tap on a match
 * expand or collapse its children. The other mode shows a follow icon and opens the game's detail
 * screen on tap. matchType, compared with MatchEnum codes, picks both the detail activity and the
 * set of battle icons.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty3.model.CompetetionRecentMatchBean;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.DotaDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.KogDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.LolMatchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import res.Colors;
import app.res2.LayoutIds;
import res.Mipmaps;
import app.res2.ViewIds;

import codec.StringDecoder;
import density.DensityUtil;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import text.SpanUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

public class CompetetionRecentMatchAdapter extends BaseNodeAdapter {
    private boolean expandable;
    private int matchType;

    public CompetetionRecentMatchAdapter(boolean expandable, int matchType) {
        this.expandable = expandable;
        this.matchType = matchType;
        // 头部
        addItemProvider(new HeadTitleProvider());

        // 比赛信息
        addItemProvider(new MatchInfoProvider());

        // 双方对战
        addItemProvider(new TeamBattleProvider());

        // Only the follow mode registers the icon for child clicks, so taps on it reach the
        // adapter's child-click listener; in expandable mode the same view is an arrow, and the
        // row tap handles it.
        if (!expandable) {
            addChildClickViewIds(ViewIds.ivFollowStatus);
        }
    }


    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Each node class maps to the view type returned by the matching provider's
        // getItemViewType (1, 2, 3); any other node gets -1, and no provider is added for that
        // type.
        BaseNode bean = data.get(position);
        if (bean instanceof CompetetionRecentMatchBean.HeadTiltle) {
            return 1;
        } else if (bean instanceof CompetetionRecentMatchBean.MatchMainInfo) {
            return 2;
        } else if (bean instanceof CompetetionRecentMatchBean.TeamBattle) {
            return 3;
        }
        return -1;
    }


    /**
     * Binds a header node's formatted match time and its name; it reads no adapter state.
     */
    static class HeadTitleProvider extends BaseNodeProvider {


        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_competetion_main_head;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CompetetionRecentMatchBean.HeadTiltle headTiltle = (CompetetionRecentMatchBean.HeadTiltle) item;
            helper.setText(ViewIds.tvTime, DateUtils.formatTimestamp(DateUtils.parseDateTimeMillis(headTiltle.matchTime), StringDecoder.decode("", "")));
            helper.setText(ViewIds.tvEvent, headTiltle.matchName);
        }

    }


    /**
     * Binds a match row; it reads expandable and matchType from the enclosing adapter.
     */
    class MatchInfoProvider extends BaseNodeProvider {


        /**
         * Both fields are rewritten on every convert call, so they hold only the most recently
         * bound row's values; the follow-icon check below reads the matchTimeMillis set earlier in
         * the same call.
         */
        private String matchTimeText;
        private long matchTimeMillis;

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_competetion_main_info;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CompetetionRecentMatchBean.MatchMainInfo matchMainInfo = (CompetetionRecentMatchBean.MatchMainInfo) item;
            matchTimeMillis = DateUtils.parseDateTimeMillis(matchMainInfo.matchTime);
            matchTimeText = DateUtils.formatTimestamp(matchTimeMillis, StringDecoder.decode("", ""));
            helper.setText(ViewIds.tvTime, matchTimeText);

            helper.setText(ViewIds.tvHomeName, matchMainInfo.homeTeamName);
            ImageLoader.displayPlaceholderTeam(getContext(), matchMainInfo.homeTeamLogo, helper.getView(ViewIds.teamHomeLogo));

            ImageLoader.displayPlaceholderTeam(getContext(), matchMainInfo.awayTeamLogo, helper.getView(ViewIds.ivAwayLogo));

            helper.setText(ViewIds.tvAwayName, matchMainInfo.awayTeamName);
            if (expandable) {
                // Expandable mode shows a colored score, plus an arrow that appears only when the
                // match has child nodes and points up when expanded, down when collapsed.
                helper.setText(ViewIds.tvScore, buildScoreText("" + matchMainInfo.homeTeamScore, "" + matchMainInfo.awayTeamScore));
                helper.setVisible(ViewIds.ivFollowStatus, true);
                if (matchMainInfo.getChildNode() == null || matchMainInfo.getChildNode().size() == 0) {
                    helper.setVisible(ViewIds.ivFollowStatus, false);
                } else {
                    helper.setVisible(ViewIds.ivFollowStatus, true);
                }
                helper.setImageResource(ViewIds.ivFollowStatus, matchMainInfo.isExpanded() ? Mipmaps.arrowtop : Mipmaps.arrowdown);
            } else {

                helper.setText(ViewIds.tvScore, StringDecoder.decode("", ""));
                // hasFollow 0 shows the not-followed icon; any other value shows the followed
                // icon.
                helper.setImageResource(ViewIds.ivFollowStatus, matchMainInfo.hasFollow == 0 ? Mipmaps.notattentionred : Mipmaps.attentionred2);
                // The follow icon is shown only when the match starts more than five minutes
                // (300000 ms) from now: a start ten minutes ahead gives 600000 and shows it, while
                // three minutes ahead or any past start hides it.
                helper.setVisible(ViewIds.ivFollowStatus, (matchTimeMillis - System.currentTimeMillis()) > 5 * 60 * 1000);
            }
        }

        /**
         * Colors the two scores by comparing their parsed ints. A draw paints both in
         * color_b6bccb; otherwise the higher side gets the -898745 color and the lower side gets
         * color_b6bccb. A StringDecoder result is appended to the home text on a draw or an away
         * win, and prepended to the away text on a home win. Example: "3" and "1" take the last
         * branch, so home is drawn in -898745 and away in color_b6bccb.
         */
        private SpannableStringBuilder buildScoreText(String score1, String score2) {
            boolean isEqual = false;
            boolean isAwayWin = false;
            if (NumberUtils.parseInt(score1) == NumberUtils.parseInt(score2)) {
                isEqual = true;
                score1 = score1 + StringDecoder.decode("", "");
            } else if (NumberUtils.parseInt(score1) < NumberUtils.parseInt(score2)) {
                score1 = score1 + StringDecoder.decode("", "");
                isAwayWin = true;
            } else {
                score2 = StringDecoder.decode("", "") + score2;
            }
            SpannableStringBuilder scoreText = new SpannableStringBuilder();
            if (isEqual) {
                scoreText.append(SpanUtils.createColorSpan(score1, Colors.color_b6bccb));
                scoreText.append(SpanUtils.createColorSpan(score2, Colors.color_b6bccb));
            } else {
                scoreText.append(SpanUtils.createColorSpan(score1, isAwayWin ? Colors.color_b6bccb : -898745));
                scoreText.append(SpanUtils.createColorSpan(score2, isAwayWin ? -898745 : Colors.color_b6bccb));
            }
            return scoreText;
        }


        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // Expandable mode toggles this match's children at its adapter position; otherwise the
            // detail screen for matchType opens, and an unmatched matchType does nothing.
            if (expandable) {
                getAdapter().expandOrCollapse(position);
            } else {
                CompetetionRecentMatchBean.MatchMainInfo bean = (CompetetionRecentMatchBean.MatchMainInfo) data;
                if (matchType == MatchEnum.CS.code) {
                    CsDetailActivity.start(getContext(),bean.matchId );
                } else if (matchType == MatchEnum.DOTA.code) {
                    DotaDetailActivity.startDotaDetail(getContext(),bean.matchId );
                }else if (matchType == MatchEnum.KOG.code) {
                    KogDetailActivity.startKogDetail(getContext(),bean.matchId );
                }else if (matchType == MatchEnum.LOL.code) {
                    LolMatchDetailActivity.start(getContext(),bean.matchId );
                }
            }
        }
    }


    /**
     * Binds one battle: winner badge, round label, score and a row of game-specific event icons;
     * tapping it opens its match's detail screen.
     */
    class TeamBattleProvider extends BaseNodeProvider {

        /**
         * Characters indexed by formatRoundLabel with the battle's last id digit, counted from 1.
         */
        private char[] headStrList = new char[]{};


        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // A battle tap opens its match's detail screen in both modes; an unmatched matchType
            // does nothing.
            super.onClick(helper, view, data, position);
            CompetetionRecentMatchBean.TeamBattle item = (CompetetionRecentMatchBean.TeamBattle) data;
            if (matchType == MatchEnum.CS.code) {
                CsDetailActivity.start(getContext(),item.matchId );
            } else if (matchType == MatchEnum.DOTA.code) {
                DotaDetailActivity.startDotaDetail(getContext(),item.matchId );
            }else if (matchType == MatchEnum.KOG.code) {
                KogDetailActivity.startKogDetail(getContext(),item.matchId );
            }else if (matchType == MatchEnum.LOL.code) {
                LolMatchDetailActivity.start(getContext(),item.matchId );
            }

        }

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return LayoutIds.item_competetion_battle;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            CompetetionRecentMatchBean.TeamBattle battle = (CompetetionRecentMatchBean.TeamBattle) item;
            // isWinner 1 selects the home-win badge and text; any other value, including 0,
            // selects the away-win ones.
            helper.setBackgroundResource(ViewIds.tvResultResurt, battle.isWinner == 1 ? Mipmaps.homewindlables : Mipmaps.awaywindlables);
            helper.setText(ViewIds.tvResultResurt, StringDecoder.decode(battle.isWinner == 1 ? "" : "", battle.isWinner == 1 ? "" : ""));
            helper.setText(ViewIds.tvBattleName, formatRoundLabel(battle.battleId));
            helper.setText(ViewIds.tvScore, battle.hostScore + StringDecoder.decode("", "") + battle.awayScore);

            LinearLayout rowOne = helper.getView(ViewIds.llRowLabels);

            // Icons are rebuilt on every bind because the holder may be recycled from another
            // battle.
            addIconsToGroup(rowOne, buildIconList(battle));
        }


        /**
         * Adds one icon per event flag, using the highlighted icon when the flag is 1. DOTA and CS
         * get four icons each; KOG and LOL get six each, sharing the first four and differing in
         * the last two. Any other matchType gets none.
         */
        public List<Integer> buildIconList(CompetetionRecentMatchBean.TeamBattle battle) {
            List<Integer> list = new ArrayList<>();
            if (matchType == MatchEnum.DOTA.code) {
                list.add(battle.isFirstBlood == 1 ? Mipmaps.firstblood : Mipmaps.notfirstblood);
                list.add(battle.isFirstTower == 1 ? Mipmaps.firsttower : Mipmaps.notfirsttower);
                list.add(battle.isFiveKills == 1 ? Mipmaps.fivekills : Mipmaps.notfivekills);
                list.add(battle.isTenKills == 1 ? Mipmaps.tenkills : Mipmaps.nottenkills);
            }else if (matchType == MatchEnum.CS.code) {
                list.add(battle.periodOneFirstWin== 1 ? Mipmaps.nsideprobsfirst : Mipmaps.nsideprobs);
                list.add(battle.periodTwoFirstWin == 1 ? Mipmaps.twsideprobsfisrt : Mipmaps.twsideprobs);
                list.add(battle.fiveRoundFirstWin == 1  ? Mipmaps.fiveroundsfisrt : Mipmaps.fiveroundswin);
                list.add(battle.tenRoundFirstWin == 1  ? Mipmaps.tenroundsfisrt: Mipmaps.tenroundswin);
            }else if (matchType == MatchEnum.KOG.code) {
                list.add(battle.isFirstBlood == 1 ? Mipmaps.firstblood : Mipmaps.notfirstblood);
                list.add(battle.isFirstTower  == 1 ? Mipmaps.lolfirsttower : Mipmaps.lolnotfirsttower);
                list.add(battle.isFiveKills == 1 ? Mipmaps.lolfivekills : Mipmaps.lonotfivekills);
                list.add(battle.isTenKills == 1 ? Mipmaps.loltenkills : Mipmaps.lolnottenkills);
                list.add(battle.isFirstTyrant == 1 ? Mipmaps.firsttyrant : Mipmaps.tyrant);
                list.add(battle.isFirstDominates == 1 ? Mipmaps.firstlord : Mipmaps.lord);
            } else if(matchType == MatchEnum.LOL.code ) {
                list.add(battle.isFirstBlood == 1 ? Mipmaps.firstblood : Mipmaps.notfirstblood);
                list.add(battle.isFirstTower  == 1 ? Mipmaps.lolfirsttower : Mipmaps.lolnotfirsttower);
                list.add(battle.isFiveKills == 1 ? Mipmaps.lolfivekills : Mipmaps.lonotfivekills);
                list.add(battle.isTenKills == 1 ? Mipmaps.loltenkills : Mipmaps.lolnottenkills);
                list.add(battle.isFirstDragon == 1 ? Mipmaps.lolfirstdratyrant : Mipmaps.lolratyrant);
                list.add(battle.isFirstNashor == 1 ? Mipmaps.lolfirstlord : Mipmaps.lollord);
            }

            return list;
        }

        /**
         * Each icon is 12dp square, and every icon after the first is set 18dp to the right of the
         * previous one; for example, icons at index 0, 1 and 2 get left margins of 0, 18 and 18
         * dp.
         */
        private ImageView createIconView(int index, int resId) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(12), DensityUtil.dpToPx(12));
            if (index != 0) {
                lp.leftMargin = DensityUtil.dpToPx(18);
            }
            iv.setImageResource(resId);
            iv.setLayoutParams(lp);
            return iv;
        }

        private void addIconsToGroup(ViewGroup group, List<Integer> icons) {
            // Clearing first matters, because a recycled row still holds the previous battle's
            // icons, and without removeAllViews they would pile up.
            group.removeAllViews();
            for (int i = 0; i < icons.size(); i++) {
                group.addView(createIconView(i, icons.get(i)));
            }
        }

        // Label of a battle, picked by the last digit of its id
        private String formatRoundLabel(String code) {
            // code must be non-empty, since substring(length - 1) throws on an empty string. If
            // the last char of "1003" parses to 3, idx is 2 and headStrList[2] is used; a last
            // digit of 0 gives idx -1, which falls back to index 0.
            String s = code.substring(code.length() - 1);
            int idx = NumberUtils.parseInt(s) - 1;
            if (idx >= 0) {
                return StringDecoder.decode("", "") + headStrList[idx] + StringDecoder.decode("", "");
            }else {
                return StringDecoder.decode("", "") + headStrList[0] + StringDecoder.decode("", "");
            }
        }
    }
}
