/*
 * Shows a standings table as a flat multi-type list, where each MatchIntegral's item type picks a
 * stage title row (0), a column header row (1) or a team row (2). Each type gets its own layout in
 * the constructor. roundMode is fixed at construction and switches the header text and whether the
 * fifth data column shows the round difference or the score. Team rows are filled by child
 * position inside the row layout, so the cell order in item_integral_row must match the indexes
 * used here.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.MatchIntegral;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;

import app.util.StringDefaults;
import app.util.ImageLoader;

import codec.StringDecoder;

// 积分与淘汰
public class MatchIntegralAdapter extends BaseMultiItemQuickAdapter<MatchIntegral, BaseViewHolder> {
    private boolean roundMode;

    public MatchIntegralAdapter(Context context,boolean roundMode) {
        // Starts with an empty list; items are supplied later through the base adapter.
        super(new ArrayList<>());
        this.roundMode = roundMode;
        addItemType(0, LayoutIds.item_integral_title);// 标题
        addItemType(1, LayoutIds.item_integral_header);// 头部
        addItemType(2, LayoutIds.item_integral_row);// 主体
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIntegral el) {
        // Item types other than 0, 1 and 2 bind nothing.
        if(el.getItemType()==0){//标题
            helper.setText(ViewIds.tv_stage_name,el.getShowStageName());
        } else if(el.getItemType()==1){//头部
            helper.setText(ViewIds.tv_header_title,roundMode?StringDecoder.decode("",""):StringDecoder.decode("",""));
        } else if(el.getItemType()==2){//主体
            LinearLayout llContent = helper.findView(ViewIds.ll_integral_row);
            // A row without the content layout is left unbound instead of failing on the child
            // lookups below.
            if(llContent==null) return;
            // Children 0 and 2 to 6 are cast to text cells and child 1 to a nested layout with the
            // logo and team name, so these casts depend on that exact child order.
            TextView tvContent0 = (TextView) llContent.getChildAt(0);
            TextView tvContent2 = (TextView) llContent.getChildAt(2);
            TextView tvContent3 = (TextView) llContent.getChildAt(3);
            TextView tvContent4 = (TextView) llContent.getChildAt(4);
            TextView tvContent5 = (TextView) llContent.getChildAt(5);
            TextView tvContent6 = (TextView) llContent.getChildAt(6);

            LinearLayout llContent1 = (LinearLayout) llContent.getChildAt(1);
            ImageView imLogo = (ImageView) llContent1.getChildAt(0);
            TextView tvLogo = (TextView) llContent1.getChildAt(1);

            tvContent0.setText(StringDefaults.orZero(""+el.getRank())); // 排名

            tvContent2.setText(""+el.getWinCount()); //胜
            tvContent3.setText(""+el.getAvgCount()); // 平
            tvContent4.setText(""+el.getLoseCount()); // 负

            // In round mode the column shows getRoundDif converted with String.valueOf; otherwise
            // the score goes through StringDefaults.orEmpty.
            tvContent5.setText(roundMode?String.valueOf(el.getRoundDif()):StringDefaults.orEmpty(el.getScore())); // 净胜球/积分
            tvContent6.setText(""+el.getTotalScore()); // 积分

            ImageLoader.displayPlaceholderTeam(getContext(),el.getTeamLogo(),imLogo);
            tvLogo.setText(el.getTeamName());

        }
    }
}
