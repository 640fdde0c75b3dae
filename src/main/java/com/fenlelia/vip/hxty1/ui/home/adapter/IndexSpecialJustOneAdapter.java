/*
 * Binds a match card from MatchData: the league name, both team logos, names and scores, a status
 * line and a live icon, and a tap opens the match through LoginHelper. Unlike IndexSpecialAdapter,
 * it leaves the card's size and margins to its layout. It also reads the away score from a
 * different view id and takes the not-started text from a string resource.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.home.bean.MatchData;

import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.StringRes2;

import helper.LoginHelper;

public class IndexSpecialJustOneAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {

    
    protected IndexSpecialJustOneAdapter() {
        super(0);
    }
    
    
    private String orEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
    
    
    @Override
    protected void convert(BaseViewHolder helper, MatchData data, int position) {
        
        
        TextView field = helper.getView(IdRes2.lvz);
        TextView tvState = helper.getView(IdRes2.lvv);
        ImageView logo1 = helper.getView(IdRes2.lvw);
        TextView t1 = helper.getView(IdRes2.lvt);
        TextView n1 = helper.getView(IdRes2.lvx);
    
        // The away score is looked up under a different id than in IndexSpecialAdapter, so the
        // layout used with this adapter must contain that view.
        TextView n2 = helper.getView(IdRes2.lv1);
    
        ImageView logo2 = helper.getView(IdRes2.lvf);
        
        TextView t2 = helper.getView(IdRes2.lvq);
        
        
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
        
        // Each branch resets both the icon's visibility and the status text, so a recycled view
        // carries nothing over from its previous match.
        if(status == 1) {
            livingGif.setVisibility(View.GONE);
            tvState.setText(ResourceUtils.getString(StringRes2.ka));
        }else if(status == 2) {
            livingGif.setVisibility(View.VISIBLE);
            // hasLive 1 shows one icon and hasLive 0 with a non-zero lmtMode shows the other;
            // otherwise the image resource set earlier stays.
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
            // Status 3 takes its text from a string resource; any status other than 1, 2 or 3
            // shows an empty line.
            switch (status) {
                case 3:
                    tvState.setText(ResourceUtils.getString(StringRes2.kv));
                    break;
                default:
                    tvState.setText("");
                    break;
            }
        }
    
        int matchId = data.getMatchId();
        int sportId = data.getSportId();
        
        // Set on every bind with this item's ids captured, so tapping a recycled card opens the
        // match it currently shows.
        helper.getView(IdRes2.lvb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.openMatch(mContext,matchId,sportId);
            }
        });
        
    }
}
