/*
 * Binds a match's per-player outcome list, where a summary row per team (AppCounters.retryLimit)
 * precedes player rows (AppCounters.total). The layout for player rows and several per-row choices
 * depend on the match type read from the MatchInfo passed in, with separate branches for DOTA, LOL
 * and KOG. Each player row builds nested horizontal lists: bindEquipment sets one up through
 * DotaEquipmentRcvAdapter or LolEquipmentRcvAdapter, and DOTA rows add a rune list through
 * DotaOutsSubRcvAdapter. Text and icon colors come from MatchResources by match type and the
 * item's camp.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.model.dota.DotaOutsPlayer;
import com.fenlelia.vip.hxty3.model.dota.PlayerRune;

import app.common2.TextFormatUtils;
import app.config2.AppCounters;
import app.drawable.DrawableFactory;
import app.drawable.MatchResources;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

public class DotaOutsRcvAdapter
    extends BaseMultiItemQuickAdapter<DotaOutsPlayer, BaseViewHolder> {

    private Context context;

    /**
     * The constructor reads the match type from it, so a null MatchInfo fails at construction.
     */
    private final MatchInfo matchInfo;
    /**
     * Cached once, so every binder branches on the same match type for the adapter's lifetime.
     */
    private final int matchType;

    /**
     * Four values passed to DrawableFactory.createSolidWithRadii as its radii argument for the
     * level badge background.
     */
    private final float[] padding =
        new float[]{0.0F, 7.0F, 0.0F, 0.0F};


    public DotaOutsRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<DotaOutsPlayer>());
        this.matchInfo = matchInfo;
        this.matchType = matchInfo.getMatchType();
        addItemType(AppCounters.retryLimit, LayoutIds.health_item_outs_title);
        // Only DOTA gets the key-players layout. Every other match type, KOG included, uses the
        // lol layout for player rows.
        if (matchType == MatchEnum.DOTA.code) {
            addItemType(AppCounters.total, LayoutIds.health_item_key_players);
        } else {
            addItemType(AppCounters.total, LayoutIds.health_item_lol_key_players);
        }

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindSummary(helper, item);
        } else {
            bindPlayerStats(helper, item);
        }
        // Registered after either binder runs, so both row kinds report clicks on iv_expands.
        helper.addOnClickListener(ViewIds.iv_expands);
    }

    private void bindSummary(BaseViewHolder helper, DotaOutsPlayer item) {
        if (matchInfo == null) {
            return;
        }
        // The joined kill, death and assist text goes to the view with id tv_economy, and the gold
        // text goes to the view with id txt_c_detail.
        TextView txt_destroy_hr =
            helper.getView(ViewIds.tv_economy);
        TextView tv_economy =
            helper.getView(ViewIds.txt_c_detail);
        tv_economy.setText(item.getStatGold());
        txt_destroy_hr.setText(
            TextFormatUtils.joinDate(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));
        // Both texts take the team color looked up from the match type and the item's camp.
        int resColor = MatchResources.getTeamColor(matchType, item.getCamp());
        tv_economy.setTextColor(resColor);
        txt_destroy_hr.setTextColor(resColor);

        // The host flag chooses whether the row shows the host or the away team's logo and name
        // from MatchInfo, not from the item.
        if (item.isHostFlag()) {
            ImageLoader
                .displayPlaceholderTeam(context, matchInfo.getHostLogo(), helper.getView(ViewIds.group_ico));
            helper.setText(ViewIds.txt_head_title, matchInfo.getHostName());
        } else {
            ImageLoader
                .displayPlaceholderTeam(context, matchInfo.getAwayLogo(), helper.getView(ViewIds.group_ico));
            helper.setText(ViewIds.txt_head_title, matchInfo.getAwayName());
        }
        helper.setVisible(ViewIds.iv_win, item.isWin());
    }

    private void bindPlayerStats(BaseViewHolder helper, DotaOutsPlayer item) {
        ImageLoader.displayPlaceholderHero(this.context,
            item.getHeroImg(), helper.getView(ViewIds.ic_hero));
        // The Chinese name is preferred, and the English name is used when the Chinese one is null
        // or empty.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            helper.setText(ViewIds.match_title, item.getPlayerCnName());
        }else {
            helper.setText(ViewIds.match_title, item.getPlayerEnName());
        }
        helper.setText(ViewIds.tv_level, item.getStatLevel());
        // isExpandSub drives both the sub-panel's visibility and which decoded label iv_expands
        // shows, so the two stay in step on rebind.
        helper.setVisibleGone(ViewIds.ll_expand_sub, item.isExpandSub());
        helper.setText(ViewIds.iv_expands, item.isExpandSub() ? StringDecoder.decode("", "")
            : StringDecoder.decode("", ""));
        TextView tv_fight_report = helper.getView(ViewIds.test_0);
        TextView tv_v = helper.getView(ViewIds.name_0);
        ImageView iv_testview =
            helper.getView(ViewIds.iv_testview);
        ImageView iv_testview_right = helper.getView(ViewIds.iv_testview_right);
        // This is the same tv_level view that got the level text above. Here it receives the
        // team-colored rounded background.
        TextView mTv_economy = helper.getView(ViewIds.tv_level);
        tv_v.setText(
            TextFormatUtils.joinDate(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));

        tv_fight_report.setText(item.getStatGold());

        int camp = item.getCamp();
        int cMainColorTeam = MatchResources.getTeamColor(matchType, camp);
        GradientDrawable drawable = DrawableFactory.createSolidWithRadii(cMainColorTeam, padding);
        tv_fight_report.setTextColor(cMainColorTeam);
        tv_v.setTextColor(cMainColorTeam);
        iv_testview.setColorFilter(cMainColorTeam);
        iv_testview_right.setColorFilter(cMainColorTeam);
        mTv_economy.setBackground(drawable);
        bindEquipment(helper, item);
        // Each branch sets all four views' visibility. A match type outside DOTA, LOL and KOG
        // changes none of them, so they keep their layout or recycled state. LOL fills both
        // summoner spell images, while KOG fills only the first.
        if (matchType == MatchEnum.DOTA.code) {
            helper.setVisible(ViewIds.tv_level_lol, true);
            helper.setVisible(ViewIds.sv_expand_sub, true);
            helper.setVisible(ViewIds.inflater_view, false);
            helper.setVisible(ViewIds.iv_champ_b, false);
            helper.setText(ViewIds.old_test_1, item.getStatXpPerMin())
                .setText(ViewIds.old_test_2, item.getStatGoldPerMin());
        } else if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(ViewIds.tv_level_lol, false);
            helper.setVisible(ViewIds.sv_expand_sub, false);
            helper.setVisible(ViewIds.inflater_view, true);
            helper.setVisible(ViewIds.iv_champ_b, true);
            ImageLoader.displayUrlWithPlaceholder(context, item.getSummonerSpellsOneImg(), (ImageView) helper.getView(ViewIds.inflater_view)
                ,DrawableRes2.common_grey_f8fafd);
            ImageLoader.displayUrlWithPlaceholder(context, item.getSummonerSpellsTwoImg(), (ImageView) helper.getView(ViewIds.iv_champ_b)
            ,DrawableRes2.common_grey_f8fafd);
        } else if (matchType == MatchEnum.KOG.code) {
            helper.setVisible(ViewIds.tv_level_lol, false);
            helper.setVisible(ViewIds.sv_expand_sub, false);
            helper.setVisible(ViewIds.inflater_view, true);
            helper.setVisible(ViewIds.iv_champ_b, false);
            ImageLoader.displayUrlWithPlaceholder(context, item.getSummonerSpellsOneImg(), (ImageView) helper.getView(ViewIds.inflater_view)
                ,DrawableRes2.common_grey_f8fafd);
        }
        // Detail text splits only on DOTA. LOL, KOG and any other type go through bindLolDetails.
        if (matchType == MatchEnum.DOTA.code) {
            bindDotaDetails(helper, item);
        } else {
            bindLolDetails(helper, item);
        }
    }

    private void bindDotaDetails(BaseViewHolder helper, DotaOutsPlayer item) {
        // The soldier text joins the item's kill-soldier and kill-self-soldier values with a
        // decoded separator, and participation rate gets a decoded suffix.
        helper.setText(ViewIds.tv_kda, item.getKda())
            .setText(ViewIds.tv_soldiers, item.getStatKillSoldier() + StringDecoder.decode("", "")
                + item.getStatKillSelfSoldier())
            .setText(ViewIds.tv_join_rate, item.getParticipationRate() + StringDecoder.decode("", ""));
        RecyclerView detailRcv = helper.getView(ViewIds.sv_expand2_sub_rcv);
        // A new layout manager and rune adapter are attached on every bind, so a recycled row
        // never shows the previous player's runes.
        detailRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<PlayerRune> playerRunes = item.getPlayerRuneList();
        // A null rune list becomes empty because DotaOutsSubRcvAdapter reads its size in every
        // bind.
        if (playerRunes == null) {
            playerRunes = new ArrayList<>();
        }
        DotaOutsSubRcvAdapter detailAdapter = new DotaOutsSubRcvAdapter(context, playerRunes);
        detailRcv.setAdapter(detailAdapter);
    }

    private void bindLolDetails(BaseViewHolder helper, DotaOutsPlayer item) {
        helper.setText(ViewIds.tv_kda, item.getKda())
            .setText(ViewIds.tv_soldiers, item.getStatKillSoldier())
            .setText(ViewIds.tv_join_rate, item.getParticipationRate() + StringDecoder.decode("", ""))
            .setText(ViewIds.tv_outputs, item.getStatHeroDamage())
            .setText(ViewIds.tv_bears, item.getBear());
    }

    private void bindEquipment(BaseViewHolder helper, DotaOutsPlayer item) {
        RecyclerView recyclerView = helper.getView(ViewIds.equipment_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off so the inner horizontal list does not join the outer
        // list's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        if (this.matchType == MatchEnum.DOTA.code) {
            // The two-argument constructor gives six DOTA slots at the layout's own icon size.
            adapter = new DotaEquipmentRcvAdapter(context, item.getEquipmentImgList());
        } else {
            // For example, LOL shows 7 equipment slots, while KOG and any other non-DOTA type show
            // 6.
            int lolCount = this.matchType == MatchEnum.LOL.code ? 7 : 6;
            adapter = new LolEquipmentRcvAdapter(context, item.getEquipmentImgList(), lolCount);
        }
        recyclerView.setAdapter(adapter);
    }


}
