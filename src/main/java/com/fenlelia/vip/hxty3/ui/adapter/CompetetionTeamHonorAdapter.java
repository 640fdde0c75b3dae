/*
 * Binds one recent-honor row per item. The ranking text has a decoded pattern stripped, and its
 * leading number is parsed up to a second decoded separator. Places 1 to 3 get their own
 * background and badge; place 4 and above, or -1, get a plain background and a generic badge. The
 * title comes from price and the description from middleText.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty3.model.CompetetionTeamInfoBean;

import codec.StringDecoder;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * 赛事属性-最近荣誉适配器
 */
public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {


    /**
     * Every item uses the same row layout.
     */
    public CompetetionTeamHonorAdapter() {
        super(LayoutIds.item_competetion_team_honor);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item) {
        // Only the cleaned copy is parsed; the row still shows the original item.ranking text.
        String ranking = item.ranking.replaceAll(StringDecoder.decode("", ""), "");
        if (!TextUtils.isEmpty(ranking)) {
            // If the separator is present, only the part before its first occurrence is parsed, so
            // a value split into two numbers ranks by the first one.
            int rank = NumberUtils.parseInt(ranking.contains(StringDecoder.decode("", ""))
                    ? ranking.split(StringDecoder.decode("", ""))[0] : ranking);
            // -1 goes with ranks of 4 and above. A rank of 0 or below -1 matches no case in the
            // switch, so only the text is set. An empty cleaned ranking skips all three setters.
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
        // A null or empty price shows as an empty title.
        helper.setText(ViewIds.fontTitleTv, TextUtils.isEmpty(item.price) ? "" : item.price);
        helper.setText(ViewIds.fontDescTv, item.middleText);
    }


}
