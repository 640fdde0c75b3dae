/*
 * Drives a multi-type team info list, with convert branching on item.titleType. Type 0 is a
 * labelled stat row, highlighted when leftText contains the highlight constant. Type 2 is an honor
 * row that uses the same rank rules as the honor adapter. Types 1 and 3 are header variants that
 * show either the description area or the transfer selector, and type 4 is a member row. A type-3
 * header stores its transfer value in a field. Type-4 rows read that field to choose which team
 * and time to show, so they depend on a header having been bound first.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty3.model.CompetetionTeamInfoBean;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.strings.StringConstants;

import app.util.ImageLoader;

import app.config3.SkinManager;

import skin.ColorUtils;

import codec.StringDecoder;

/**
 * 赛事属性适配器
 */
public class CompetetionTeamInfoAdapter extends BaseMultiItemQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    /**
     * Copied from the last bound type-3 header and 0 until one is bound. When it is 0, member rows
     * show fromTeamName and joinTime; any other value shows toTeamName and leaveTime.
     */
    private int transfer;


    public CompetetionTeamInfoAdapter() {
        super(null);
        // These ids must exist in the header layout for the host's child click listener to receive
        // clicks on the description area and the two transfer options.
        addChildClickViewIds(ViewIds.descLl, ViewIds.opt2, ViewIds.rep);
        // Types 0 and 2 share one layout and types 1 and 3 share another; convert tells each pair
        // apart by titleType.
        addItemType(0, LayoutIds.item_competetion_member_data);
        addItemType(1, LayoutIds.item_competetion_team_info_head);
        addItemType(2, LayoutIds.item_competetion_member_data);
        addItemType(3, LayoutIds.item_competetion_team_info_head);
        addItemType(4, LayoutIds.item_competetion_member_info);

    }


    @Override
    protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item) {
        switch (item.titleType) {
            case 0:
                helper.setImageResource(ViewIds.badgeResIv, item.leftDrawable);
                helper.setText(ViewIds.fontRankingTv, item.leftText);
                helper.setText(ViewIds.fontTitleTv, "");
                helper.setText(ViewIds.fontDescTv, item.rightText);
                // A highlighted row uses the theme color in both night and day mode. Other rows
                // use a night or a day text color.
                helper.setTextColor(ViewIds.fontDescTv, SkinManager.getInstance().isNightMode() ?
                        item.leftText.contains(StringConstants.highlightText) ? ColorUtils.getColor(getContext(),
                                ColorRes2.color_theme_color) : ColorUtils.getColor(getContext(),
                                ColorRes2.transparent90_white) :
                        item.leftText.contains(StringConstants.highlightText) ? ColorUtils.getColor(getContext(),
                                ColorRes2.color_theme_color) : ColorUtils.getColor(getContext(), ColorRes2.color_222222));
                // Highlighted rows also get a gradient background in place of the plain rounded
                // one.
                helper.setBackgroundResource(ViewIds.containerRl, item.leftText.contains(StringConstants.highlightText) ?
                        DrawableRes2.common_gradient_fff0cc_fff6e4 : DrawableRes2.common_corner_16_f6f7f9);
                break;
            case 1:
                // Type 1 shows the description area and hides the transfer selector; type 3 below
                // does the reverse.
                helper.setText(ViewIds.descTv, StringDecoder.decode("", ""));
                helper.setGone(ViewIds.descLl, false);
                helper.setGone(ViewIds.transferLl, true);
                break;
            case 2:
                String ranking = item.ranking.replaceAll(StringDecoder.decode("", ""), "");
                // A ranking that is empty after cleaning leaves the rank badge, background and
                // ranking text unset.
                if (!TextUtils.isEmpty(ranking)) {
                    int rank = NumberUtils.parseInt(ranking.contains(StringDecoder.decode("", ""))
                            ? ranking.split(StringDecoder.decode("", ""))[0] : ranking);

                    // -1 joins ranks of 4 and above. Ranks 1 to 3 get their own gradient and
                    // badge, and 0 matches no case.
                    if (rank >= 4 || rank == -1) {
                        helper.setText(ViewIds.fontRankingTv, item.ranking);
                        helper.setBackgroundResource(ViewIds.containerRl, DrawableRes2.common_corner_16_f6f7f9);
                        helper.setImageResource(ViewIds.badgeResIv, DrawableRes2.icon_rank_other);
                    } else {
                        helper.setText(ViewIds.fontRankingTv, item.ranking);
                        switch (rank) {
                            case 1:
                                helper.setBackgroundResource(ViewIds.containerRl, DrawableRes2.common_gradient_fff3d6_f6f7f9);
                                helper.setImageResource(ViewIds.badgeResIv, DrawableRes2.icon_rank_first);
                                break;
                            case 2:
                                helper.setBackgroundResource(ViewIds.containerRl, DrawableRes2.common_gradient_f6f7f9_eff5ff);
                                helper.setImageResource(ViewIds.badgeResIv, DrawableRes2.icon_rank_second);
                                break;
                            case 3:
                                helper.setBackgroundResource(ViewIds.containerRl, DrawableRes2.common_gradient_f6f7f9_ffefe5);
                                helper.setImageResource(ViewIds.badgeResIv, DrawableRes2.icon_rank_third);
                                break;
                        }
                    }
                }
                helper.setText(ViewIds.fontTitleTv, item.middleText);
                // The honor time is trimmed by cleanHonorTime before it is shown.
                helper.setText(ViewIds.fontDescTv, cleanHonorTime(item.honorTime));
                // Color.parseColor throws IllegalArgumentException if the decoded string is not a
                // valid color.
                helper.setTextColor(ViewIds.fontDescTv, Color.parseColor(StringDecoder.decode("", "")));
                break;
            case 3:
                helper.setText(ViewIds.descTv, StringDecoder.decode("", ""));
                helper.setGone(ViewIds.descLl, true);
                helper.setGone(ViewIds.transferLl, false);
                // Saved so that the type-4 rows bound after this header pick the matching team and
                // time fields.
                transfer = item.transfer;
                // A value of 0 or 1 selects exactly one option; any other value leaves both
                // unselected.
                helper.getView(ViewIds.opt2).setSelected(item.transfer == 0);
                helper.getView(ViewIds.rep).setSelected(item.transfer == 1);
                break;
            case 4:
                helper.setText(ViewIds.fontTv, item.leftText);
                helper.setText(ViewIds.fontDescTv1, item.postion);
                ImageLoader.displayPlaceholderAvatar(getContext(), item.playerLogo, helper.getView(ViewIds.badgeResIv));
                helper.setText(ViewIds.fontDescTv, transfer == 0 ? item.fromTeamName : item.toTeamName);
                helper.setText(ViewIds.timeTv, firstSegment(transfer == 0 ? item.joinTime : item.leaveTime));
                break;
        }
    }

    // 取空格前的部分
    private String firstSegment(String str) {
        // Returns the text before the first space, so "x y z" gives "x". Null, empty, or a
        // case-insensitive match of the decoded value gives "", and text without a space is
        // returned unchanged.
        if (TextUtils.isEmpty(str) || str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return "";
        }
        if (str.contains(" ")) {
            return str.split(" ")[0];

        }
        return str;
    }

    /**
     * Applies the same empty and decoded-value checks as firstSegment. It keeps the text before
     * the first space, then drops everything through the start of the first decoded separator. A
     * value with no space is returned whole, even if it contains the separator.
     */
    private String cleanHonorTime(String honorTime) {
        if (TextUtils.isEmpty(honorTime) || honorTime.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return "";
        }
        String cleanTime = honorTime;

        // 1. 先提取时间（去空格前半部分）
        if (cleanTime.contains(" ")) {
            cleanTime = cleanTime.split(" ")[0];
            // 2. 去掉分隔符及其之前的部分
            if (cleanTime.contains(StringDecoder.decode("", ""))) {
                // The +1 skips exactly one character from where the separator starts. Writing the
                // separator as S, "aSb c" becomes "aSb" and then "b".
                cleanTime = cleanTime.substring(cleanTime.indexOf(StringDecoder.decode("", "")) + 1);
            }
        }
        return cleanTime;
    }

}
