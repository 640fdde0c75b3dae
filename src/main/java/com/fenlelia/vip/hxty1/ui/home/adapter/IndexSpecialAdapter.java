/*
 * Fills one card per MatchData with the league name, both team logos, names and scores, and a
 * status line, and sizes each card so that two fit across containerWidth. Score colors mark the
 * trailing side. The match status picks the status display: not-started text, a live icon with the
 * status description, a string resource for status 3, or a blank line. Tapping a card opens its
 * match through LoginHelper. containerWidth has to be set before binding, because each card's
 * width is derived from it.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.home.bean.MatchData;

import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.StringRes2;

import density.DensityUtil;

import helper.LoginHelper;

public class IndexSpecialAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {

    int containerWidth;
    protected IndexSpecialAdapter() {
        super(0);
    }
    
    
    private String orEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
    
    
    @Override
    protected void convert(BaseViewHolder helper, MatchData data, int position) {
        View commonContainer = helper.getView(IdRes2.lvb);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) commonContainer.getLayoutParams();
        // Half of what is left after 32dp is taken off, so two cards fit side by side; for
        // example, with containerWidth 1080 and dp2px(32) returning 96, each card is (1080 - 96) /
        // 2 = 492 px wide.
        layoutParams.width = (containerWidth - DensityUtil.dp2px(32)) / 2;
        // The first card gets a 12dp left margin and later ones 8dp, so the gap between cards is
        // smaller than the leading inset.
        layoutParams.leftMargin = position == 0 ? DensityUtil.dp2px(12) : DensityUtil.dp2px(8);
        commonContainer.setLayoutParams(layoutParams);

        TextView field = helper.getView(IdRes2.lvz);
        TextView tvState = helper.getView(IdRes2.lvv);
        ImageView logo1 = helper.getView(IdRes2.lvw);
        TextView t1 = helper.getView(IdRes2.lvt);
        TextView n1 = helper.getView(IdRes2.lvx);
        
        ImageView logo2 = helper.getView(IdRes2.lvf);
        TextView t2 = helper.getView(IdRes2.lvq);
        TextView n2 = helper.getView(IdRes2.lv3);
        
        ImageView livingGif = helper.getView(IdRes2.lva);
    
    
        int status = data.getMatchStatus();
        
        String statusDesc = data.getMatchStatusDesc();
        
        data.getMatchTime();
        
        String leagueName = data.getLeagueName();
        String homeTeamLogo = data.getHostTeamLogo();
        String homeTeamName = data.getHostTeamName();
        int homeTeamScore = data.getHostTeamScore();
        String awayTeamLogo = data.getGuestTeamLogo();
        String awayTeamName = data.getGuestTeamName();
        int awayTeamScore = data.getGuestTeamScore();
        int matchId = data.getMatchId();
        int sportId = data.getSportId();
        
    
        field.setText(orEmpty(leagueName));

        ImageLoader.loadTeamLogo(mContext,homeTeamLogo,logo1);
        t1.setText(orEmpty(homeTeamName));

        ImageLoader.loadTeamLogo(mContext,awayTeamLogo,logo2);
        t2.setText(orEmpty(awayTeamName));
        
        // 比分颜色：领先或持平的一方用深色，落后的一方用浅色
        if (homeTeamScore > awayTeamScore) {
            n1.setTextColor(mContext.getResources().getColor(ColorIds.color_1e1e1e));
            n2.setTextColor(mContext.getResources().getColor(ColorIds.color_999999));
        }else if(homeTeamScore == awayTeamScore){
            n1.setTextColor(mContext.getResources().getColor(ColorIds.color_1e1e1e));
            n2.setTextColor(mContext.getResources().getColor(ColorIds.color_1e1e1e));
        } else {
            n1.setTextColor(mContext.getResources().getColor(ColorIds.color_999999));
            n2.setTextColor(mContext.getResources().getColor(ColorIds.color_1e1e1e));
        }
        
        n1.setText(orEmpty(homeTeamScore + ""));
        n2.setText(orEmpty(awayTeamScore + ""));
        
        // Every branch sets both the icon's visibility and the status text, because views are
        // recycled and must not keep the previous match's state.
        if (status == 1) {
            livingGif.setVisibility(View.GONE);
            tvState.setText("未开始");
        } else if (status == 2) {
            livingGif.setVisibility(View.VISIBLE);
             // hasLive 1 picks one icon and hasLive 0 with a non-zero lmtMode picks the other; any
             // other combination leaves the image resource as it was.
             if(1== data.getHasLive()){
                 livingGif.setImageResource(DrawableRes2.m79);
             }else if(data.getHasLive()==0&&data.getLmtMode()!=0){
                 livingGif.setImageResource(DrawableRes2.m73);
             }
            if(!TextUtils.isEmpty(statusDesc)){
            tvState.setText(statusDesc);
            }else{
                tvState.setText("");
            }
        } else {
            livingGif.setVisibility(View.GONE);
            switch (status) {
                case 3:
                    tvState.setText(ResourceUtils.getString(StringRes2.kv));
                    break;
                default:
                    tvState.setText("");
                    break;
            }
        }
    
        // The listener is replaced on each bind and captures this item's matchId and sportId, so a
        // recycled card opens the match it now shows.
        helper.getView(IdRes2.lvb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.openMatch(mContext,matchId,sportId);
            }
        });
        
    }
}
