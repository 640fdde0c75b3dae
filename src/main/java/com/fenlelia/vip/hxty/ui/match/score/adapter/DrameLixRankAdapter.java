/*
 * Renders a multi-type ranking list from one data model, where each item's type picks a layout.
 * Type 3 is a team row, type 4 is a footer, and types 1 and 2 are header rows whose column
 * captions are built in code. Header captions are TextOrderView widgets, and the source value
 * decides whether they report sort clicks to the injected Function2. Team rows and the footer link
 * navigate through ARouter. The footer sentence reads the name given to setRankingName at bind
 * time, so that name should be set before the footer binds.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixRankDataModel;
import com.fenlelia.vip.hxty.ui.detail.widget.TextOrderView;
import com.fenlelia.vip.hxty.ui.match.score.activity.BBB;

import skin.ColorUtils;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.util.DisplayUtils;
import app.util.ImageLoader;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

public class DrameLixRankAdapter extends BaseMultiItemQuickAdapter<DrameLixRankDataModel, BaseViewHolder> {

    /**
     * Read only when a non-first-page footer binds; getRankingName completes it before display.
     */
    private String rankingName = "";
    /**
     * Sort callback handed to each sortable header column; it stays null when the two-argument
     * constructor is used.
     */
    Function2<Integer, Integer, Integer> funClick;
    /**
     * When 1, header columns are never sortable; any other value makes type 1 headers sortable.
     */
    int source;

    public DrameLixRankAdapter(@Nullable List<DrameLixRankDataModel> data,
                               int source) {
        super(data);
        // Type numbers map to layouts out of order: type 1 uses rank item 2 and type 2 uses rank
        // item 1, and the branches in convert test these numbers.
        addItemType(1, LayoutRes.MATCH_LIB_RANK_ITEM_2);
        addItemType(2, LayoutRes.MATCH_LIB_RANK_ITEM_1);
        addItemType(3, LayoutRes.MATCH_LIB_RANK_ITEM_3);
        addItemType(4, LayoutRes.MATCH_LIB_RANK_ITEM_4);
        this.source = source;
    }

    public DrameLixRankAdapter(@Nullable List<DrameLixRankDataModel> data,
                               int source,
                               Function2<Integer, Integer, Integer> fun) {
        super(data);
        addItemType(1, LayoutRes.MATCH_LIB_RANK_ITEM_2);
        addItemType(2, LayoutRes.MATCH_LIB_RANK_ITEM_1);
        addItemType(3, LayoutRes.MATCH_LIB_RANK_ITEM_3);
        addItemType(4, LayoutRes.MATCH_LIB_RANK_ITEM_4);
        this.source = source;
        this.funClick = fun;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrameLixRankDataModel item, int i) {
        // Team row: fills logo, name, rank index and three values, then picks the third value's
        // colour.
        if (item.getItemType() == 3) {
            ImageLoader.displayUrl(mContext, item.getLogo(), (ImageView) helper.itemView.findViewById(IdRes.IV_ITEM_TEAM_ICON));
            helper.setText(IdRes.TV_MATCH_DETAIL_DATA_NAME, item.getName());
            helper.setText(IdRes.GROUP_ORDER, item.getIndex() + "");
            helper.setText(IdRes.TEXT_VP_SCORE, item.getValue1());
            helper.setText(IdRes.TV_MATCH_LIB_RANK_ITEM_TEXT1, item.getValue2());
            helper.setText(IdRes.TV_MATCH_LIB_RANK_ITEM_TEXT2, item.getValue3());

            // A null colour on the item falls back to the default colour resource, so items need
            // not carry one.
            if (item.getValue3Color() != null)
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_RANK_ITEM_TEXT2).setTextColor(mContext.getResources().getColor(item.getValue3Color()));
            else
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_RANK_ITEM_TEXT2).setTextColor(mContext.getResources().getColor(ColorRes.color_956A6A));

            // alternate row background
            LinearLayout layout = (LinearLayout) helper.getView(IdRes.TV_MATCH_LIB_RANK_ITEM_TEXT2).getParent();
            // Odd adapter positions get one skin colour and even positions the other, giving
            // striped rows; position 3 takes skin_ffffff_0affffff and position 4 takes
            // skin_fcfbfa_14ffffff.
            layout.setBackgroundColor(ColorUtils.getColor(i % 2 == 1 ?
                    mContext : mContext, i % 2 == 1 ? ColorRes.skin_ffffff_0affffff : ColorRes.skin_fcfbfa_14ffffff));

            // The listener is replaced on every bind, so a recycled view opens the team it
            // currently shows, passing that item's sport and team ids.
            helper.getView(IdRes.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/SCORE/DrameLixDetailTeamActivity")
                            .withSerializable("sportId", item.getSportId())
                            .withSerializable("teamId", item.getTeamId())
                            .navigation(mContext);
                }
            });
        }

        if (item.getItemType() == 4) {
            // The first page shows a fixed note on value units and hides the second footer view;
            // INVISIBLE keeps that view's space in the layout.
            if (item.getPageIndex() == 1) {
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_RANK_TEAM_FOOTER_1)
                        .setText("身价单位为欧元，M=百万欧元、B=十亿欧元");
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_RANK_TEAM_FOOTER_2).setVisibility(View.INVISIBLE);

            } else {
                // Other pages build HTML: the sentence in colour #956A6A, followed by a link
                // phrase in the theme colour, rendered through Html.fromHtml.
                String string = "#为球队在" + getRankingName() + "，点击查看";
                String colorName = "<font color=\"" + ColorUtils.getColor(mContext,
                        ColorRes.color_theme_color) + "\">";
                String desString = "<font color=\"#956A6A\">" + string + "</font>";
                desString += colorName + "完整排名</font>";
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_RANK_TEAM_FOOTER_1)
                        .setText(Html.fromHtml(desString));
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_RANK_TEAM_FOOTER_2).setVisibility(View.VISIBLE);
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_RANK_TEAM_FOOTER_2)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Country items open the FOOTBALL ranking type; all other items
                                // open the CLUB type.
                                int type = item.getIsCountry() == 1 ? BBB.RankType.FOOTBALL : BBB.RankType.CLUB;

                                ARouter.getInstance()
                                        .build("/SCORE/BBB")
                                        .withInt("type", type)
                                        .navigation(mContext);
                            }
                        });
            }
        }

        //排行
        String[] itemColumns = null;
        // Only types 1 and 2 get caption arrays; for other types itemColumns stays null and the
        // header block below is skipped.
        if (item.getItemType() == 2)
            itemColumns = new String[]{"积分", "上期积分", "排名变动"};
        if (item.getItemType() == 1)
            itemColumns = new String[]{"球员数", "总身价", "平均身价"};
        if (item.getItemType() == 1 || item.getItemType() == 2) {
            LinearLayout layout = ((LinearLayout) helper.getView(IdRes.llColumns));
            // Removing old children first keeps a recycled header from piling up columns across
            // binds.
            layout.removeAllViews();
            // Each column takes 83/375 of the screen width in integer maths; on a 1080-pixel
            // screen that is 1080*83/375 = 239 pixels.
            int width = DisplayUtils.getScreenWidth(mContext) * 83 / 375;
            for (int i1 = 0; i1 < itemColumns.length; i1++) {
                String itemColumn = itemColumns[i1];
                TextOrderView view = new TextOrderView(mContext);
                view.setWidth(width);
                view.setIndex(i1);
                view.setText(itemColumn);
                // With source 1 or a type 2 header, every column gets state 0 and no sort
                // listener. Otherwise the column whose index equals statausIndex takes
                // statausValue, the rest take 1, and each column reports clicks to funClick.
                if (source == 1 || item.getItemType() == 2) {
                    view.setStatue(0);
                } else {
                    if (item.getStatausIndex() == i1)
                        view.setStatue(item.getStatausValue());
                    else view.setStatue(1);
                    view.setSortListener(funClick);
                }
                view.bind();
                layout.addView(view);
            }
        }
    }

    /**
     * Returns the name unchanged if it already contains 排名; otherwise it appends 的排名, so a name
     * "X" yields "X的排名".
     */
    public String getRankingName() {
        if (TextUtils.isEmpty(rankingName) || !rankingName.contains("排名"))
            return rankingName + "的排名";
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }
}
