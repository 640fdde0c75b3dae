/*
 * Shows the point-by-point record of a tennis match, one row per game event. Each row shows the
 * two scores, a marker for whichever side is serving, and up to eleven point pairs. The pairs are
 * laid out as matching child views in a home row and an away row. For each pair the code works out
 * which side leads, then colours the leader's text with one skin colour and the other side with a
 * second colour; when the two are level, both sides get the second colour.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.TennisMatchEventBean;

import skin.ColorUtils;

import java.util.ArrayList;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;

/**
 * 网球逐球
 */
public class TennisMatchOutsAdapter extends BaseQuickAdapter<TennisMatchEventBean, BaseViewHolder> {

    public TennisMatchOutsAdapter() {
        super(LayoutRes2.item_tennis_match_outs, new ArrayList<TennisMatchEventBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, TennisMatchEventBean item, int position) {
        ((TextView) holder.getView(IdRes2.tv_home_score)).setText(item.getScore().getHomeScore() + "");//主队
        ((TextView) holder.getView(IdRes2.tv_away_score)).setText(item.getScore().getAwayScore() + "");//客队

        // Both serve markers are hidden first because holders are reused. A serving value of 1
        // then shows the home marker, 2 shows the away marker, and any other value leaves both
        // hidden.
        holder.getView(IdRes2.iv_home_serving).setVisibility(View.INVISIBLE);
        holder.getView(IdRes2.iv_away_serving).setVisibility(View.INVISIBLE);
        if (item.getScore().getServing() == 1) {//主队发球
            holder.getView(IdRes2.iv_home_serving).setVisibility(View.VISIBLE);
        } else if (item.getScore().getServing() == 2) {//客队发球
            holder.getView(IdRes2.iv_away_serving).setVisibility(View.VISIBLE);
        }

        LinearLayout homeGames = holder.getView(IdRes2.ll_home_points);
        LinearLayout awayGames = holder.getView(IdRes2.ll_away_points);
        // Each row has eleven point slots, held from child index 2 onward in each layout. Points
        // past the eleventh are not shown, and slots without a point are made INVISIBLE so the
        // rows keep their width.
        for (int i = 0; i < 11; i++) {
            if (item.getPoints().size() > i) {
                String homePoint = item.getPoints().get(i).getHomePoint();
                String awayPoint = item.getPoints().get(i).getAwayPoint();
                ((TextView) homeGames.getChildAt(i + 2)).setText(homePoint);
                ((TextView) awayGames.getChildAt(i + 2)).setText(awayPoint);

                //1 主队领先, 2 客队领先, 3 持平
                int winner;
                // "A" marks advantage and beats any number: "A" against "40" gives home the lead,
                // while "A" on both sides counts as level.
                if (homePoint.equals("A") || awayPoint.equals("A")) {
                    if (homePoint.equals("A") && !awayPoint.equals("A")) {
                        winner = 1;
                    } else if (!homePoint.equals("A") && awayPoint.equals("A")) {
                        winner = 2;
                    } else {
                        winner = 3;
                    }
                } else {
                    // All other points are compared as integers, so "30" against "15" gives 1 and
                    // "40" against "40" gives 3.
                    if (Integer.parseInt(homePoint) > Integer.parseInt(awayPoint)) {
                        winner = 1;
                    } else if (Integer.parseInt(homePoint) < Integer.parseInt(awayPoint)) {
                        winner = 2;
                    } else {
                        winner = 3;
                    }
                }
                TextView textView1 = (TextView) homeGames.getChildAt(i + 2);
                TextView textView2 = (TextView) awayGames.getChildAt(i + 2);
                //字体颜色
                if (winner == 1) {
                    // The leading side gets the first skin colour and the trailing side the
                    // second; each call also passes a colour resource alongside the skin id.
                    ColorUtils.setSkinTextColor(textView1, SkinTextColorIds.skin_text_333333_e6ffffff, ColorRes2.color_301313);
                    ColorUtils.setSkinTextColor(textView2, SkinTextColorIds.skin_text_9BA7BD_66ffffff, ColorRes2.color_BFA6A6);
                } else if (winner == 2) {
                    ColorUtils.setSkinTextColor(textView2, SkinTextColorIds.skin_text_333333_e6ffffff, ColorRes2.color_301313);
                    ColorUtils.setSkinTextColor(textView1, SkinTextColorIds.skin_text_9BA7BD_66ffffff, ColorRes2.color_BFA6A6);
                } else {
                    ColorUtils.setSkinTextColor(textView2, SkinTextColorIds.skin_text_9BA7BD_66ffffff, ColorRes2.color_BFA6A6);
                    ColorUtils.setSkinTextColor(textView1, SkinTextColorIds.skin_text_9BA7BD_66ffffff, ColorRes2.color_BFA6A6);
                }

                // Shown slots are set VISIBLE again, since a reused holder may have hidden them
                // for a shorter row.
                awayGames.getChildAt(i + 2).setVisibility(View.VISIBLE);
                homeGames.getChildAt(i + 2).setVisibility(View.VISIBLE);
            } else {
                awayGames.getChildAt(i + 2).setVisibility(View.INVISIBLE);
                homeGames.getChildAt(i + 2).setVisibility(View.INVISIBLE);
            }

        }

    }


}
