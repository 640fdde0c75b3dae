/*
 * Binds a basketball standings list with three row kinds registered in the constructor: 1 is a
 * title, 2 is a column header, and anything else is a team row. convert dispatches on
 * getItemType(). Header rows copy the bean's text fields as they are. Team rows add a rank-color
 * strip, a skin background, the team logo, "-" placeholders, and a tap on the team name that opens
 * the team detail screen through Router.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import router.Router;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.IntegralBasketballUseData;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import skin.ColorUtils;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class BasketRankingAdapter extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean,BaseViewHolder> {
   private Context context;
    public BasketRankingAdapter(List<IntegralBasketballUseData.IntegralBean> data,Context context) {
        super(data);
        this.context=context;
        //标题
        addItemType(1, LayoutRes2.item_basketball_ranking_title);
        //表头
        addItemType(2, LayoutRes2.item_basketball_ranking_header);
        //数据
        addItemType(3, LayoutRes2.item_basketball_ranking_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int position) {
        // Every type other than 1 and 2, not only 3, is bound as a team row. An exception there is
        // logged and leaves the row partly bound.
        switch (item.getItemType()) {
            case 1:  //标题
                helper.setText(IdRes2.tv_ranking_title, item.getTitle());
                break;
            case 2:
                setHeaderData(helper, item);
                break;
            default:
                try {
                    setItemData(helper, item);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 设置头部数据
     */
    private void setHeaderData(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item) {

        // The header reuses the team row's view ids but shows getWRateString() as-is, whereas team
        // rows append "%" to getWRate().
        helper.setText(IdRes2.tv_rank,item.getRank()).setText(IdRes2.tv_math, item.getMath());
        helper.setText(IdRes2.tv_team_name,item.getTeamName()).setText(IdRes2.tv_win_rate,item.getWRateString());
        helper.setText(IdRes2.tv_game_behind, item.getGameBehind());
        helper.setText(IdRes2.tv_recent_ten, item.getRecentTen());
        helper.setText(IdRes2.tv_win_type, item.getWinType());
    }

    /**
     * 设置中间数据
     */
    private void setItemData(BaseViewHolder helper, final IntegralBasketballUseData.IntegralBean item) {
        TextView rank = (TextView) helper.getView(IdRes2.tv_rank);
        // The strip shows only for tab type 1 with a non-empty color string. Color.parseColor
        // throws on a malformed value; that is caught, leaving the strip visible with its old
        // background.
        if (!TextUtils.isEmpty(item.getRankColor()) && item.getTabType() == 1) {/*排名背景颜色*/
            helper.setVisible(IdRes2.view_rank_color, true);
            try {
                helper.getView(IdRes2.view_rank_color).setBackgroundColor(Color.parseColor(item.getRankColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            helper.setVisible(IdRes2.view_rank_color, false);
        }
        //背景色
        if (!TextUtils.isEmpty(item.getBgColor())) {
            helper.getView(IdRes2.layout_ranking_item).setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_f6f7f9_14ffffff));
        }else {
            helper.getView(IdRes2.layout_ranking_item).setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_ffffff_05ffffff));
        }
        rank.setText(item.getRank());
        // getGameBehind() may be null here. Further down, an empty value is shown as "-".
        helper.setTextColor(IdRes2.tv_recent_ten,Color.parseColor("-".equals(item.getGameBehind()) ? "#cbcbcb" : "#666666"));
        //队Logo
       if(helper.getView(IdRes2.iv_team_logo)!=null){
           ImageLoader.displayNoPlaceholder(context, item.getTeamLogo(), (ImageView) helper.getView(IdRes2.iv_team_logo));
       }

        //胜率//
        helper.setText(IdRes2.tv_win_rate, item.getWRate()+"%");
        helper.setTextColor(IdRes2.tv_team_name, ColorUtils.getColor(mContext, ColorRes2.color_2c2a29_e6ffffff));
        //设置值//
        helper.setText(IdRes2.tv_team_name,item.getTeamName())
                .setText(IdRes2.tv_math,item.getMath()).
                setText(IdRes2.tv_game_behind, TextUtils.isEmpty(item.getGameBehind()) ? "-" : item.getGameBehind())
                .setText(IdRes2.tv_recent_ten, item.getRecentTen()).setText(IdRes2.tv_win_type, !TextUtils.isEmpty(item.getWinType()) ? item.getWinType() : "-");
        //点击事件
        helper.getView(IdRes2.tv_team_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTeamId() is parsed when tapped. A non-numeric id is ignored and no navigation
                // happens. sportId 2 is always sent.
                int teamId = NumberUtils.parseInt(item.getTeamId(), -1);
                if (teamId == -1) return;
                Router.getInstance()
                        .build("/SCORE/DrameLixDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", teamId)
                        .navigation(mContext);
            }
        });
    }
}
