/*
 * Row showing two team logos beside a ScoreListEventView. bind passes the match time and event
 * data straight to the event view. When both logo URLs are empty, it clears the images and loads
 * static match info asynchronously. bindSeq counts binds, so a late callback from an earlier bind
 * is dropped once the row has been bound again.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import app.data.MatchRepository;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.fenlelia.vip.baselib.data.match.MatchEventBean;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;

import app.util.ImageLoader;

import app.matchdata.MatchStaticInfoCache;

import res.Ids;
import res.LayoutIds;

public class ScoreListEventLayout extends SkinCompatLinearLayout {


    public ScoreListEventLayout(Context context) {
        super(context);
        init();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreListEventLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ImageView homeLogo, guestLogo;
    private ScoreListEventView eventView;
    private String homeLogoUrl;
    private String guestLogoUrl;
    /**
     * Raised on every bind; a callback applies its logos only if this still equals the value it
     * captured.
     */
    private int bindSeq;

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.layout_score_list_event, this);
        homeLogo = view.findViewById(Ids.iv_host_logo);
        guestLogo = view.findViewById(Ids.iv_guest_logo);
        eventView = view.findViewById(Ids.event_view);
    }


    public void bind(String homelogo, String guestLogo, long matchId, long matchTime, MatchEventBean bindObj) {
        homeLogoUrl = homelogo;
        guestLogoUrl = guestLogo;
        final int seq = ++bindSeq;
        eventView.setMatchData(matchTime, bindObj);
        // The fetch runs only when both URLs are empty. If just one is empty, the else branch
        // loads both as given.
        if (TextUtils.isEmpty(homelogo) && TextUtils.isEmpty(guestLogo)) {
            // Cleared so a recycled row does not show the previous match's logos while the fetch
            // is pending.
            homeLogo.setImageDrawable(null);
            this.guestLogo.setImageDrawable(null);
            // The callback may arrive later. It replaces both stored URLs and images only when
            // data is non-null and the row has not been bound again since.
            MatchStaticInfoCache.loadStaticInfo(matchId, new MatchRepository.Callback2<MatchStaticInfoEntity>() {
                @Override
                public void onSuccess(@Nullable MatchStaticInfoEntity data) {
                    if (data != null && seq == bindSeq) {
                        homeLogoUrl = data.hostTeamLogo;
                        guestLogoUrl = data.guestTeamLogo;
                        ImageLoader.displayMdp(getContext(), homeLogoUrl, homeLogo);
                        ImageLoader.displayMdp(getContext(), guestLogoUrl, ScoreListEventLayout.this.guestLogo);
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }else{
            // The stored URLs equal the arguments at this point.
            ImageLoader.displayMdp(getContext(), homeLogoUrl, homeLogo);
            ImageLoader.displayMdp(getContext(), guestLogoUrl, this.guestLogo);
        }
    }
}
